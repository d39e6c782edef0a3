/*
 * Lists a department's positions by obj_id, with controlFlag and personFlag preset to fixed
 * strings and user_id taken from Constant.user_id at construction.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

/**
 * 根据部门编号获取部门岗位列表
 */
public class ReqQueryDeptPositionListLazy extends BaseRequestModel
{
    public String controlFlag="0";
    public String user_id= Constant.user_id;
    public String obj_id;
    public String personFlag="1";
}
