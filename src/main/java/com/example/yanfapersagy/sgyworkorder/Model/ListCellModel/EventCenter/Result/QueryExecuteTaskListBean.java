package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result;

import java.io.Serializable;

/**
 * One execute-task row. The table below names the response fields in PascalCase, while the fields
 * here are snake_case.
 */
public class QueryExecuteTaskListBean extends BaseEventPointBean implements  Serializable  {

//TaskId	String	NO	任务id
//Name	String	NO	名称
//Describe	String	NO	描述
//Type	String	NO	类型
//TypeId	String	NO	类型Id
//TypeName	String	NO	类型Name

//Urgency	String	NO	紧急程度
//UrgencyName	String	NO	紧急程度Name
//State	String	NO	状态
//CompleteSet	String	NO	完成设定
//AskStartTime	String	NO	任务起始日期
//AskEndTime	String	NO	任务结束日期
//ExtensionDays	String	NO	延期天数
//ProjectId	String	NO	工程id
//ProjectName	String	NO	工程名称
//CreateTime	String	NO	创建时间
//CreatorId	String	NO	创建人id
//CreatorName	String	NO	创建人name
//PrincipalPersonId	String	NO	负责人id
//PrincipalPersonName	String	NO	负责人Name
//TaskNodeId	String	NO	实施主键

    public String task_id;
    public String name;
    public String describe;
    public String type;
    public String type_id;
    public String type_name;
    public String urgency;
    public String urgency_name;
    public String state;
    public String complete_set;
    public String ask_start_time;
    public String ask_end_time;
    public String extension_days;
    public String project_id;
    public String project_name;
    public String create_time;
    public String creator_id;
    public String creator_name;
    public String principal_person_id;
    public String principal_person_name;
    public String task_node_id;
    /**
     * overdue_state is not in the table above. It exists alongside the inherited isOvertime, and
     * both are strings.
     */
    public String overdue_state;
    /**
     * Sets only the point and overtime fields, so the review fields stay null and false.
     */
    public QueryExecuteTaskListBean(GisCoordinate gisCoordinate,  String isOvertime){
        super(gisCoordinate,isOvertime);
    }
}
