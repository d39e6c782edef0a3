/*
 * Request body of draft matters for a project.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.ReuqestBean;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.MatterBean;

import java.util.ArrayList;

public class RequestPreviewBean extends BaseRequestModel {
    /**
     * Unlike the other requests here, user_id has no default and stays null until assigned.
     */
    public String user_id;
    public String project_id;
    public ArrayList<MatterBean> draft_matters=new ArrayList<>();
}
