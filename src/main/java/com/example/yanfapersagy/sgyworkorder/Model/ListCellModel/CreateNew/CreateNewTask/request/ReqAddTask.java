/*
 * Request body for adding a task, also held as the draft payload inside TaskDraftBean. It combines
 * template-derived data (template detail, time expressions, field config) with plain String fields
 * for project, type, department, urgency, times and people. Lists cover executers, critical times,
 * audit stream, photos, attachments, completion requirements, custom fields and nodes. user_id and
 * person_id are copied from Constant when the object is built. Every list starts empty, so callers
 * append instead of null-checking.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask.result.Audit_stream;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask.result.Nodes;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Ask_end_time_expression;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Ask_start_time_expression;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Attachments;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Completion_Ask;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Config_Infos;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Critical_times;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Executers;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.FieldConfig;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.TaskTempletDetailModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Because it implements Serializable, every object reachable from its fields must also be
 * Serializable for serialization to succeed.
 */
public class ReqAddTask extends BaseRequestModel implements Serializable{

    /**
     * user_id : 1139788748367355904
     * project_id : 1139776612949483520
     * name : 巡检任务草稿
     * type_id : 1145392106435674112
     * type_name : ceshi
     * department_id : 1143558318339821568
     * department_name : 资产首页14
     * project_name ; "demo项目01",//项目名称
     * urgency : low
     * urgency_name : 低
     * critical_times : []
     * task_templet_executers:"1139778194165350400", //1 选中模板中的责任部门，并以逗号拼接
     “1176207919553818624,1176207919553818622,1176207919553818616,1176207919553818611,1176207919553818605”, //2带出模板中的关键节点
     * task_templet_project_id:"1139776612949483520",  //任务模板的项目ID
     * task_templet_id:"1252999665077751808", //任务模板的ID
     * task_templet_principal_person_id:"1139778194165350400,1139778462710087680,1139778196296056832",模板中的责任人并以逗号进行拼接，
     task_from_type:"inspection", //任务来源类型:inspection-巡检
     task_from_id:"1252999665077751808", //inspection-巡检的模板ID
     * photos : http:/a.jpg;http:/b.jpg
     * attachments_ : [{"name":"a.word","url":"http://a.word"}]
     ***
     */

    public TaskTempletDetailModel taskTempletDetailModel;
    public Ask_start_time_expression ask_start_time_expression;
    public Ask_end_time_expression ask_end_time_expression;
    /**
     * Both flags default to false, and nothing in this class sets them, so their values come from
     * whoever fills the request.
     */
    public boolean isSelectPerson;
    public boolean isSelectExecuter;
    public FieldConfig fieldConfig;
    public ArrayList<String> field_extend_templet=new ArrayList<>();

    /**
     * Read from Constant.user_id at construction, so a later change to Constant.user_id does not
     * update an instance already built; person_id below behaves the same way.
     */
    public String user_id= Constant.user_id;
    public String project_id;
    public String project_name ;//项目名称
    public String name;
    public String type_id;
    public String type_name;
    public String department_id;
    public String department_name;
    public String describe;
    public String complete_set;
    public String urgency;
    public String urgency_name;
    public String task_templet_executers;
    public String task_templet_project_id;
    public String task_templet_id;
    public String task_templet_principal_person_id;
    public String task_from_type;
    public String task_from_id;
    /**
     * Start and end times are plain Strings, separate from the expression objects above, and this
     * class does not keep the two in sync.
     */
    public String ask_end_time;
    public String ask_start_time;
    public String principal_person_id;
    public String principal_person_name;
    public String person_id= Constant.person_id;;
    public String principal_position_id;
    /**
     * executersId is a single String while executers holds the executer objects; nothing here
     * derives one from the other.
     */
    public String executersId;
    public List<Executers> executers=new ArrayList<>();
    public ArrayList<Critical_times> critical_times=new ArrayList<>();
    public List<Audit_stream> audit_stream=new ArrayList<>();
    public ArrayList<String> photos=new ArrayList<>();
    public ArrayList<Attachments> attachments_=new ArrayList<>();
    public List<Completion_Ask> completion_ask=new ArrayList<>();
    public List<Custom_fields> custom_fields=new ArrayList<>();
    /**
     * Each list field gets a fresh ArrayList per instance, so two newly built requests never share
     * a list unless one is assigned.
     */
    public List<Nodes> nodes=new ArrayList<>();
    //item_name
    public List<Config_Infos> customConfigInfosList=new ArrayList<>();
}
