/*
 * Request body identifying an object by id, code and name within a project, with the user id taken
 * from Constant when the object is created.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.ReuqestBean;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

/**
 * 获取视频链接
 */

public class ReqQueryObjectVideoURLBySpEqID  extends BaseRequestModel {
    public String user_id= Constant.user_id; // 当前用户id
    public String project_id; // 工程编号
    public String obj_id;   //特殊设备的id
    public String obj_code;
    public String obj_name;
}
