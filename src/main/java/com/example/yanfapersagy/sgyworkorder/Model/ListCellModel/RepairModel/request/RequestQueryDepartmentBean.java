/*
 * Both ids are copied from Constant at creation, so later changes to Constant don't reach an
 * existing bean.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.request;

import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

//查询部门的请求,默认值的初始化
public class RequestQueryDepartmentBean {
    public String user_id = Constant.user_id;
    public String project_id = Constant.project_id;
}
