/*
 * Carries task_id and a user_id copied from Constant.user_id at construction, and nothing else.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

public class ReqGetTaskTempletById extends BaseRequestModel {
    public String user_id= Constant.user_id;;
    public String task_id;

}
