/*
 * Request that submits executor ratings for one order. The user and person ids come from Constant;
 * the caller sets order_id and adds one ExecutorInfo per executor to executor_comments, matching
 * the JSON sample above.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

import java.util.ArrayList;

/**
 * {
 *      "user_id":"941",
 *      "order_id":"212",
 *      "person_id":"941",
 *      "executor_comments":[
 *              {"executor_person_id":"941",
 *               "score":"10",
 *               "comment":"好"
 *              }
 *          ]
 * }
 */
public class RequestCommitExecutorInfoBean extends BaseRequestModel{
    public String user_id = Constant.user_id;
    public String person_id = Constant.person_id;
    public String order_id;

    /**
     * Never null unless reassigned.
     */
    public ArrayList<ExecutorInfo> executor_comments = new ArrayList<>();

}
