/*
 * Gathers everything needed to edit a task node: its name, description, schedule, department,
 * principal, urgency, requirements, executers and audit streams, plus photos and attachments held
 * on the device. Each time window is kept twice, as a formatted string and as an expression
 * object. The list fields start empty, while the single nested objects (asks and the two time
 * expressions) start null. Code that builds a request must therefore set those objects before it
 * reads them.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Ask_end_time_expression;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Ask_start_time_expression;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Asks;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Attachments;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Audit_stream;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Executers;

import java.util.ArrayList;
import java.util.List;

public class ReqUpdateTaskNode extends BaseRequestModel{


    /**
     * ask_end_time : 2019-03-26 21:13
     * ask_end_time_expression : {"name":"场次要求完成时间","day":"2","time_key":"10:45","around":"下"}
     * ask_start_time : 2019-03-25 21:13
     * ask_start_time_expression : {"name":"场次安排时间","day":"1","time_key":"16:00","around":"上"}
     * asks : {}
     * audit_stream : []
     * complete_set : null
     * department_id : de_201802122037302858_LPh8LDMWTF
     * describe : ssssssssssssss
     * executers : []
     * name : 这个是新名称。
     * person_id : pe_00000006
     * principal_person_id : pe_00000006
     * project_id : ob_201812051409349975_GNPu2FGoSi
     * attachments : [{"name":"20190328172631.png","key":"an_20190328172647_0725317738"}]
     * task_id : ta_201903291357140283_SvABSosHYt
     * task_node_id : tn_201903312059414751_ll8E9XCoII
     * type_id : ""
     * urgency : ""
     * user_id : pe_00000006
     */

    public Asks asks;
    /**
     * Plain text in the same form as the sample above; this class does not parse it or check it
     * against ask_end_time_expression.
     */
    public String ask_end_time;
    public Ask_end_time_expression ask_end_time_expression;
    public String ask_start_time;
    public Ask_start_time_expression ask_start_time_expression;
    /**
     * Held as a String rather than a number, so its format and precision are whatever the caller
     * puts in.
     */
    public String complete_set;
    public String department_id;
    public String describe;
    public String name;
    public String person_id;
    public String principal_person_id;
    public String project_id;
    public String task_id;
    public String task_node_id;
    public String type_id;
    public String urgency;
    public String user_id;
    /**
     * Executers and audit streams start as empty lists, so callers can append to them or loop over
     * them without a null check.
     */
    public List<Executers> executers = new ArrayList<>();
    public List<Audit_stream> audit_stream = new ArrayList<>();


    //实体参数
    public ArrayList<String> photos = new ArrayList<>();


    //附件参数
    public List<Attachments> attachments_ = new ArrayList<>();



}
