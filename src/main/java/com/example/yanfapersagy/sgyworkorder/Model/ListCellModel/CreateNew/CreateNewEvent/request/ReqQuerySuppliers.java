/*
 * Request body for a supplier search filtered by system classes, supplier classes and a project
 * id, with the user id copied from Constant when the object is built.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewEvent.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

import java.util.ArrayList;

public class ReqQuerySuppliers extends BaseRequestModel {
    public String user_id = Constant.user_id;
    /**
     * Both lists start empty rather than null, so callers can add ids without a null check.
     */
    public ArrayList<String> systemClazz = new ArrayList<>();
    public ArrayList<String> supplierClazz = new ArrayList<>();
    public String project_id;
}
