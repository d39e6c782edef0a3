/*
 * Request body whose only own field is the user id, copied from Constant at construction.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.ReuqestBean;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

public class RequestQueryProblemTypeBean  extends BaseRequestModel {
    public String user_id= Constant.user_id;
}
