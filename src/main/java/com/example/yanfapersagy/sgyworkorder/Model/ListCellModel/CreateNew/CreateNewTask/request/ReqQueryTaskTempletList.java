/*
 * Carries a user_id copied from Constant.user_id at construction and a project_ids list that
 * starts empty, so ids are added rather than assigned.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

import java.util.ArrayList;
import java.util.List;

public class ReqQueryTaskTempletList extends BaseRequestModel {
    public String user_id=Constant.user_id;
    public List<String> project_ids=new ArrayList<>();
}
