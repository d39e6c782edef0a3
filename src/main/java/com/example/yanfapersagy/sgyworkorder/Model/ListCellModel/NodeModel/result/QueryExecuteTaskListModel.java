package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result.GisCoordinate;

import java.io.Serializable;

/**
 * One execute-task row. Ids, times, counts and flags all arrive as text.
 */
public class QueryExecuteTaskListModel implements Serializable{

    /**
     * task_node_id : f50d6ea5-5d1f-4533-a6a7-e19a5bac9334
     * task_id : 399b6146-6fae-4952-91ad-79623c7f7026
     * describe : 节点新增时任务描述
     * name : 节点新建
     * ask_start_time : 2017-12-06 17:19:13
     * principal_person_id : 8caa36cc-7033-444f-83cd-bf490bea183b
     * project_name : 1228
     * current_audit_step : 1
     * type_name : 下达任务
     * project_id : 538dbfa1-f0d4-4055-a204-670d146ad968
     * urgency_name : 普通
     * overdue_state : 未逾期
     * complete_set : 1
     * task_urgency_id : 3
     * creator_id : 281af6c1-73ca-491d-a009-f00a4656d876
     * urgency_id : 3
     * create_time : 2017-12-06 17:00:12
     * update_time : 2017-12-06 17:00:12
     * isOvertime : true
     * ask_end_time : 2018-01-06 17:19:13
     * type_id : 1
     * audit_step_count : 0
     * type : 1
     * state : 1
     */

    public String task_node_id;
    public String task_id;
    public String describe;
    public String name;
    /**
     * Times use the yyyy-MM-dd HH:mm:ss text shown in the sample.
     */
    public String ask_start_time;
    public String creator_name;
    public String principal_person_id;
    public String project_name;
    public String current_audit_step;
    public String type_name;
    public String project_id;
    public String urgency_name;
    public String overdue_state;
    public String complete_set;
    public String creator_id;
    public String urgency_id;
    public String create_time;
    public String update_time;
    /**
     * Holds text such as "true", not a boolean, so test it with equals rather than as a flag.
     */
    public String isOvertime;
    public String ask_end_time;
    public String type_id;
    public String audit_step_count;
    public String principal_person_name;
    public String type;
    public String state;
    /**
     * Absent from the sample above, so it stays null unless set.
     */
    public GisCoordinate gisCoordinate;



}
