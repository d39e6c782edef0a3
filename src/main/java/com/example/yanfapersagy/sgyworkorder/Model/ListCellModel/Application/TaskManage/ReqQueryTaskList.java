/*
 * Sets the filters, sorting and paging for the task-list query; the constructor fills user and
 * project from Constant and sets the defaults.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.TaskManage;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 任务列表参数
 */
public class ReqQueryTaskList extends BaseRequestModel implements Serializable {

    public String user_id;//用户ID
    public String project_id;//项目ID
    public String overdue_state;//过期状态
    public String department_id;//部门ID
    public String keywork;//关键字
    /**
     * Starts as an empty list, so leaving it unset sends no state filter values rather than null.
     */
    public ArrayList<String> state = new ArrayList<>(); //状态
    public String order_field;//排序字段
    public String orderby;//排序类型
    public String show_audit_step;//是否显示任务流程 默认1
    public String page_size;//每页大小 默认10

    /**
     * An int that the constructor leaves unset, so it starts at 0; the caller must set the page it
     * wants, unlike page_size, which starts as the string "10".
     */
    public int page; //页

    public String type_id;//类别ID
    public String principal_person_id;//负责人ID
    public String urgency;//紧急程度
    public String apply_extension_his_flag;//申请延期历史
    /**
     * The same range type serves both the start-time and end-time filters; both stay null unless
     * set.
     */
    public Ask_start_time_scope ask_start_time_scope; //要求开始
    public Ask_start_time_scope ask_end_time_scope; //要求完成


    /**
     * Sets show_audit_step to "1" and page_size to "10" as strings, and takes user and project
     * from Constant.
     */
    public ReqQueryTaskList(){
        this.user_id = Constant.user_id;
        this.project_id = Constant.project_id;
        this.show_audit_step = "1";
        this.page_size = "10";
    }
}
