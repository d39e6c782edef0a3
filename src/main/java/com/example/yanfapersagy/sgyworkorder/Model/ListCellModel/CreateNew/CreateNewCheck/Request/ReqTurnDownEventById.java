/*
 * Request body with user and person IDs read from Constant at construction and eventId and
 * approvalResult left null until set; approvalIdea defaults to the string "0", which it keeps
 * unless the caller replaces it.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

public class ReqTurnDownEventById extends BaseRequestModel {

    /**
     * user_id : 46a2b4b3759342b5be8f081486001421
     * person_id : 16bcd9f8f8074aeaab6d332f995bce50
     * eventId : 1
     * approvalResult : 1
     * approvalIdea : 0
     */

    public String user_id = Constant.user_id;
    public String person_id = Constant.person_id;
    public String eventId = null;
    public String approvalResult = null;
    public String approvalIdea = "0";
    /**
     * 自定义接口标志
     */
    public String custom_flag;

}
