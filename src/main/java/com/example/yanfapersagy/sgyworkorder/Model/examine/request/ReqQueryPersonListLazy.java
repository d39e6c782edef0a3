/*
 * Lists the people under one position by dept_position_id, with controlFlag preset to a fixed
 * string and user_id copied from Constant.user_id at construction.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

/**
 * 根据岗位编号获取岗位下的人员列表
 */
public class ReqQueryPersonListLazy extends BaseRequestModel
{
    public String controlFlag="1";
    public String dept_position_id;
    public String user_id= Constant.user_id;
}
