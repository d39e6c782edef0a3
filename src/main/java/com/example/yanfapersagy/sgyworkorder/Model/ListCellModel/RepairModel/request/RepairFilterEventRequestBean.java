package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

/**
 * 维修报修过滤事件的请求
 */
public class RepairFilterEventRequestBean {


    /**
     * 查询部门
     */
    public static class QueryDepartment extends BaseRequestModel{
        //用户
        public String user_id = Constant.user_id;

        //项目id
        public String project_id = Constant.project_id;
    }
}
