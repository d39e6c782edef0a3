/*
 * Request to remove several messages for one user; msg_ids starts as an empty list and user_id is
 * copied from Constant at creation.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

import java.util.ArrayList;

public class ReqRemoveMsgList extends BaseRequestModel {
    public String user_id = Constant.user_id;
    public ArrayList<String> msg_ids = new ArrayList<>();
}
