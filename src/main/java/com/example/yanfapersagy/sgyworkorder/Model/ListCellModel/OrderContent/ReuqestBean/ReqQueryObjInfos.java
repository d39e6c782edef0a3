/*
 * Request body for one object in a project, listing the info codes wanted; the user id is copied
 * from Constant when built.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.ReuqestBean;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

import java.util.ArrayList;

public class ReqQueryObjInfos extends BaseRequestModel {
    public String user_id= Constant.user_id;    //用户id
    public String project_id;                   //工程id
    public String obj_id;                       //客体ID
    /**
     * Empty by default, so add codes before sending.
     */
    public ArrayList<String> info_codes = new ArrayList<>();   //信息编码集
}
