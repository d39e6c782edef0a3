/*
 * Loads the detail of one task or one task node, flattens it into display rows, and runs the
 * actions the detail screen offers on that item. getTaskNodeById fetches the item through the task
 * or node endpoint, chosen by type, and copies basic_infos onto the model's top-level fields. It
 * then fills derived fields through the inherited getters and may query permissions before
 * initData turns config_infos, related objects and completion requirements into
 * Universal_Cell_Class rows in data_Array. Stop, delete, remark, handover and recall calls all
 * read ids from the stored model, so they need a successful load first. Each call reports back
 * through my_FaSheQi.SendDircetive with a directive string.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Task;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.Base.BaseModel;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Interface.InternetDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request.ReqAddAuditResult;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request.ReqDeleteRemarkById;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request.ReqDeleteTask;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request.ReqDeleteTaskNodeById;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request.ReqHandoverTaskNodeSinglePerson;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request.ReqQueryTaskNodePermissions;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request.ReqQueryTaskRoutingControlId;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request.ReqStopTask;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request.ReqStopTaskNodeById;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request.Routing_operate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request.Update_records;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.AddTaskNodeRemarkModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Attachments;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Audit_stream;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Config_Infos;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Critical_times;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Executers;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.GetTaskNodeByIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.QueryTaskNodePermissionsModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.QueryTaskRoutingControlIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Remarks;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.ReplacePersonInfo;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.ReqAddTaskNodeRemark;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 任务或节点详情
 * */
public class NodeLowerDetailViewModel extends BaseTaskViewModel {
    //当前的类型0为节点 1为任务
    private String mType;
    /**
     * Set only in the success callbacks of getTaskNodeById. initData, queryPermissions and every
     * action method read task_id, task_node_id, project_id and other fields from it, so calling
     * them before a load succeeds dereferences null.
     */
    private GetTaskNodeByIdModel mModel;
    /**
     * Directive names passed to my_FaSheQi.SendDircetive so the listener can tell which request
     * finished; each string's value equals its constant name.
     */
    public static final String TASK_NODE_PERMISSION_SUCCESS="TASK_NODE_PERMISSION_SUCCESS";
    public static final String TASK_NODE_DELETE_SUCCESS="TASK_NODE_DELETE_SUCCESS";
    public static final String TASK_NODE_STOP_SUCCESS="TASK_NODE_STOP_SUCCESS";
    public static final String TASK_NODE_ADDREMARK_SUCCESS="TASK_NODE_ADDREMARK_SUCCESS";
    public static final String LOAD_DELETE_SUCCESS="LOAD_DELETE_SUCCESS";
    public static final String HANDOVER_TASK_NODE_SINGLE_PERSON="HANDOVER_TASK_NODE_SINGLE_PERSON";
    public static final String TASK_NODE_DELETED="TASK_NODE_DELETED";
    public String attribute ="";
    /**
     * Hands the listener and host activity to the base class. mType stays null until
     * getTaskNodeById stores it, and initData calls equals on it, so getTaskNodeById must run
     * before any row building.
     */
    public NodeLowerDetailViewModel(BaseViewModelInterface my_FaSheQi, FatherActivity activity) {
        super(my_FaSheQi, activity);
    }

    /**
     * Rebuilds the whole row list from the model in a fixed order: one overview header (cell2),
     * one row per displayed config entry, a related-object row (cell9) for nodes, then a
     * completion title (cell10) followed by one cell5 row per requirement. It finishes by sending
     * load_success with the model. It is reached from queryPermissions or from the permission
     * success callback.
     */
    public void initData(GetTaskNodeByIdModel model) {
        // Cleared first so a second load replaces the rows instead of appending a duplicate set
        // after the old ones.
        data_Array.clear();
        //节点详情
        HashMap<String,Object> value = new HashMap<>();
        // Only type "1" gets the task header text; "0" and any other value get the node header
        // text.
        if(mType.equals("1")){
            value.put("content", "任务概述");
        }else{
            value.put("content", "节点概述");
        }
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(value));
        // An entry produces a row only when it is non-null, has display_field "1" and has a
        // non-null entry_method; any other entry is skipped silently.
        if(!CommonUtils.IsNull(model.config_infos)){
            for (Config_Infos config_infos : model.config_infos) {
                if(config_infos != null && "1".equals(config_infos.display_field)) {
                    HashMap<String,Object> map = new HashMap<>();
                    Config_Infos.EntryMethod entry_method = config_infos.entry_method;
                    if (entry_method != null) {
                        // Adds at most one row to data_Array, at the current end of the list, so
                        // config rows keep the server's order.
                        dealConfigInfos(model, config_infos, map, entry_method);
                    }
                }
            }
        }
        //将关联对象数据添加到列表中
        if(mType.equals("0") && !CommonUtils.IsNull(mModel.obj_msg)){
            // Reached only for nodes (mType "0") whose obj_msg is non-empty. The check reads
            // mModel.obj_msg while the loop reads model.obj_msg; these are the same object when
            // initData is called from this class.
            HashMap<String,Object> hashMap = new HashMap<>();
            hashMap.put("title","关联对象");
            String text = "";
            // Names are joined as "@name" entries separated by a blank line, for example ["A","B"]
            // gives "@A\n\n@B". The choice between assigning and appending depends on the index,
            // not on whether text is still empty, and entries with an empty name are skipped.
            for (int i = 0; i < model.obj_msg.size(); i++) {
                if(!TextUtils.isEmpty(model.obj_msg.get(i).obj_name)) {
                    if (i==0) {
                        text="@"+model.obj_msg.get(i).obj_name;
                    } else {
                        text = text + "\n\n@" + model.obj_msg.get(i).obj_name;
                    }
                }
            }
            hashMap.put("value", text);
            // Tags this row with the state "objMsg" so it can be told apart from the other cell9
            // rows, which carry "audit", "executor" or "normal".
            hashMap.put("state", "objMsg");
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell9").set_Cell_Value(hashMap));
        }
        //完成项要求
        if(!CommonUtils.IsNull(model.completion_ask)){
            HashMap<String,Object> completionTitle = new HashMap<>();
            completionTitle.put("content","完成项要求");
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell10").set_Cell_Value(completionTitle));
            // Remembers where the completion title row sits. For example, with five rows already
            // in the list the title lands at index 5 and this field becomes 5.
            completeTitleItemPos = data_Array.size()-1;
            // Each requirement gets its own cell5 row directly after the title, in list order.
            for (int i = 0; i < model.completion_ask.size(); i++) {
                HashMap<String,Object> completionValue = new HashMap<>();
                completionValue.put("value",model.completion_ask.get(i));
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell5").set_Cell_Value(completionValue));
            }
        }

        // Sent only after all rows are in data_Array, so the listener sees the complete list when
        // it refreshes.
        my_FaSheQi.SendDircetive("load_success",model);

    }

    /**
     * Fills the map for one config entry and appends it as a row. Built-in fields (customize_field
     * "0") are matched by field_key and read mostly from the model's top-level fields. Custom
     * fields are first normalised by getCustomFieldShowValue and then formatted by
     * entry_method_key. The cell type is chosen afterwards: a fixed set of keys always uses the
     * multi-line cell9, and every other field is chosen by show_key.
     */
    private void dealConfigInfos(GetTaskNodeByIdModel model, Config_Infos config_infos, HashMap<String, Object> map, Config_Infos.EntryMethod entry_method) {
        String show_key = entry_method.show_key;
        String entry_method_key = entry_method.entry_method_key;
        // Only the exact string "0" counts as built-in. A null or any other customize_field value
        // goes to the custom branch.
        if("0".equals(config_infos.customize_field)){
            // These three built-in fields show field_value exactly as the server sent it, with no
            // "--" fallback.
            if("name".equals(config_infos.field_key) || "project_name".equals(config_infos.field_key) || "type_name".equals(config_infos.field_key)){
                //name:任务名称名节点名称
                map.put("value",config_infos.field_value);
                map.put("state","normal");
            }else if("principal_person_name".equals(config_infos.field_key)){
                //任务：负责人姓名节点：执行人名称
                map.put("value",model.principal_person_name);
                map.put("state","normal");
            }else if("state".equals(config_infos.field_key )){
                //状态：0-未提交 1-已完成 2-已驳回 3-已终止 4-已删除 5-审核中 6-不同意 7已失效
                if(config_infos.field_value instanceof String) {
                    // Maps the state code to display text, for example "5" becomes 审核中; an unknown
                    // code becomes "--".
                    map.put("value",getStatusText((String)config_infos.field_value));
                }
                map.put("state","normal");
            }else if("task_from_type".equals(config_infos.field_key)){
                //1页面显示来源
                if(config_infos.field_value instanceof String) {
                    // initFromType comes from the base class. The source id, type and project id
                    // are stored on the same map so the row has what it needs to open the source.
                    map.put("value",initFromType((String)config_infos.field_value));
                }
                map.put("state","normal");
                //存储来源ID
                map.put("task_from_id",model.task_from_id);
                //存储来源类型
                map.put("task_from_type",model.task_from_type);
                //存储项目ID
                map.put("project_id",model.project_id);
            }else if("specialty_name".equals(config_infos.field_key)||"department_name".equals(config_infos.field_key)||"urgency_name".equals(config_infos.field_key) || "describe".equals(config_infos.field_key)){
                //专业名称//部门//紧急程度//描述：字符串
                if(config_infos.field_value instanceof String) {
                    // An empty string is shown as "--"; a non-empty one is shown as it is.
                    map.put("value",!TextUtils.isEmpty((String)config_infos.field_value)?config_infos.field_value:"--");
                }
                map.put("state","normal");
            }else if("complete_set".equals(config_infos.field_key)){
                //完成设置
                if(config_infos.field_value instanceof String){
                    // For example "auto_submit" becomes 自动提交, and any other code becomes "--".
                    map.put("value",getCompleteSet((String)config_infos.field_value));
                }
                // The state "submit" marks this row apart from the plain "normal" rows.
                map.put("state","submit");
            }else if("audit_stream".equals(config_infos.field_key)){
                //审核流程
                map.put("state","audit");
                // "--" is kept when audit_stream is null or empty.
                String audit_process = "--";
                if(!CommonUtils.IsNull(model.audit_stream)){
                    String temp = "";
                    // Joins the step names with " > " and skips null entries, so [A, null, B]
                    // gives "A > B". An empty first name leaves temp empty, and the next name then
                    // starts the string without a separator.
                    for (Audit_stream audit_stream : model.audit_stream) {
                        if (audit_stream == null) {
                            continue;
                        }
                        if (TextUtils.isEmpty(temp)) {
                            temp = audit_stream.name;
                        } else {
                            temp = temp + " > " + audit_stream.name;
                        }

                    }
                    // When every entry is null, temp is still "" here, so the value becomes an
                    // empty string rather than "--".
                    audit_process = temp;
                }
                map.put("value",audit_process);
            }else if("photos".equals(config_infos.field_key)){
                //自定义照片:字符串集合
                map.put("value",model.photos);
            }else if("attachments_".equals(config_infos.field_key)){
                //自定义文件
                map.put("value",model.attachments_);
                map.put("state","normal");
            }else if("ask_start_time".equals(config_infos.field_key)){
                //期望开始时间
                if(config_infos.field_value instanceof String) {
                    // Reformats the server time string to yyyy.MM.dd. An empty result is shown as
                    // "--".
                    String result = DateUtil.fromatSysData((String) config_infos.field_value,"yyyy.MM.dd");
                    map.put("value",!TextUtils.isEmpty(result)?result:"--");
                }
                map.put("state","normal");
            }else if("ask_end_time".equals(config_infos.field_key)){
                //期望完成时间
                if(config_infos.field_value instanceof String) {
                    String result = DateUtil.fromatSysData((String) config_infos.field_value,"yyyy.MM.dd");
                    map.put("value",!TextUtils.isEmpty(result)?result:"--");
                }
                map.put("state","normal");
            }else if("executers".equals(config_infos.field_key)){
                // The raw list goes under value, and the joined names go under the separate
                // executor key.
                map.put("value",model.executers);
                map.put("state","executor");
                StringBuilder builder = new StringBuilder();
                if(!CommonUtils.IsNull(model.executers)){
                    // Names are joined with " 、 ". The separator is added after every element that
                    // does not equal the list's last element, so [Li, Wang] gives "Li 、 Wang".
                    // Null entries are skipped.
                    for (Executers executers : model.executers) {
                        if (executers == null){
                            continue;
                        }
                        builder.append(executers.person_name);
                        if(!executers.equals(model.executers.get(model.executers.size()-1)))
                        builder.append(" 、 ");
                    }
                    map.put("executor",builder.toString());
                }else{
                    map.put("executor","--");
                }

            }else if ("critical_times".equals(config_infos.field_key)){
                // Reads mModel.critical_times rather than model.critical_times. Each entry becomes
                // one line of "date name": a missing or unparsable time gives "-- " and a missing
                // name gives "--". For example, an entry with an empty time and the name X gives
                // "-- X".
                if(!CommonUtils.IsNull(mModel.critical_times)) {
                    StringBuilder criticalBuilder = new StringBuilder();
                    int count = mModel.critical_times.size();
                    for (Critical_times critical_times : mModel.critical_times) {
                        if (critical_times == null) {
                            continue;
                        }
                        if(TextUtils.isEmpty(critical_times.time)){
                            criticalBuilder.append("-- ");
                        }else {
                            String result = DateUtil.fromatSysData(critical_times.time, "yyyy.MM.dd");
                            if (TextUtils.isEmpty(result)) {
                                criticalBuilder.append("-- ");
                            } else {
                                criticalBuilder.append(result);
                                criticalBuilder.append(" ");
                            }
                        }
                        if(TextUtils.isEmpty(critical_times.name)){
                            criticalBuilder.append("--");
                        }else{
                            criticalBuilder.append(critical_times.name);
                        }
                        // Compares references with the last element, so a newline goes between
                        // entries but not after the entry that is the last list element.
                        if (critical_times != mModel.critical_times.get(count - 1)) {
                            criticalBuilder.append("\n");
                        }
                    }

                    map.put("value", criticalBuilder.toString());
                }else{
                    // A null or empty list shows a single "--".
                    map.put("value", "--");
                }
                map.put("state","normal");
            }
        }else {
            // Custom fields always get the state "normal". Their display value depends on
            // field_value's type after normalisation.
            map.put("state", "normal");
            // Rewrites config_infos.field_value in place, to a String or a List. The checks below
            // see the converted value, and the config object stays changed afterwards.
            getCustomFieldShowValue(config_infos, entry_method_key);
            //其余数据当成数组存入数组中
            if (config_infos.field_value instanceof String) {
                // An empty string, including one produced by normalisation, shows "--".
                if(TextUtils.isEmpty((String)config_infos.field_value)){
                    map.put("value", "--");
                }else {
                    // The time format follows entry_method_key: T_time gives HH:mm:ss, T_date
                    // gives yyyy.MM.dd, and the item begin and end times give yyyy.MM.dd HH:mm:ss.
                    // A failed parse falls back to "--".
                    if ("T_time".equals(entry_method_key)) {
                        String result = DateUtil.fromatSysData((String) config_infos.field_value, "HH:mm:ss");
                        map.put("value", !TextUtils.isEmpty(result) ? result : "--");
                    } else if ("T_date".equals(entry_method_key)) {
                        String result = DateUtil.fromatSysData((String) config_infos.field_value, "yyyy.MM.dd");
                        map.put("value", !TextUtils.isEmpty(result) ? result : "--");
                    } else if ("T_item_time_begin".equals(entry_method_key) || "T_item_time_end".equals(entry_method_key)) {
                        String result = DateUtil.fromatSysData((String) config_infos.field_value, "yyyy.MM.dd HH:mm:ss");
                        map.put("value", !TextUtils.isEmpty(result) ? result : "--");
                    } else {
                        map.put("value", config_infos.field_value);
                    }
                }
            } else if (config_infos.field_value instanceof List) {
                // Lists, such as converted attachments or image values, are stored unchanged. A
                // field_value that is neither a String nor a List leaves no value key.
                map.put("value", config_infos.field_value);
            }
        }

        // An unrecognised built-in field_key leaves the map empty, so no row is added. Otherwise
        // the map gets the field's display name as its title.
        if(!CommonUtils.IsNull(map)) {
            map.put("title", config_infos.field_name);
            if ("audit_stream".equals(config_infos.field_key) || "executers".equals(config_infos.field_key)|| "describe".equals(config_infos.field_key)
                    || "T_textfile".equals(entry_method_key) || "T_item_tree_multiple".equals(entry_method_key)
            ) {//多行文本输入
                // These keys always use the multi-line cell9 row, whatever show_key says.
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell9").set_Cell_Value(map));
            } else {
                // The row type follows show_key. A show_key other than the four handled here adds
                // no row, even though the map is filled.
                if ("M_text".equals(show_key) || "M_Date_Time".equals(show_key)) {//单行输入
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(map));
                } else if ("M_image".equals(show_key)) {//图片
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell8").set_Cell_Value(map));

                } else if ("M_file".equals(show_key)) {//文件
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell11").set_Cell_Value(map));
                } else if("M_link".equals(show_key)){
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell9").set_Cell_Value(map));
                }
            }
        }
    }

    private void getCustomFieldShowValue(Config_Infos config_infos, String entry_method_key) {
        if(!CommonUtils.IsNull(config_infos.field_value)){
            if(config_infos.field_value instanceof List){
                // The element type is decided from the first element alone, and every later
                // element is then treated as a Map.
                if(((List)config_infos.field_value).get(0)instanceof Map) {
                    List<Map<String,Object>> mapList = (List<Map<String,Object>>)config_infos.field_value;
                    if(!CommonUtils.IsNull(mapList)){
                        // For example, [{name:A},{name:B}] becomes "@A\n\n@B". Maps without a name
                        // are skipped.
                        if ("T_object".equals(entry_method_key)) {//对象
                            StringBuilder builder = new StringBuilder();
                            for (Map<String,Object> map : mapList) {
                                if(map.get("name") != null) {
                                    if (TextUtils.isEmpty(builder.toString())) {
                                        builder.append("@");
                                        builder.append((String)map.get("name"));
                                    } else {
                                        builder.append("\n\n@");
                                        builder.append((String)map.get("name"));
                                    }
                                }
                            }
                            config_infos.field_value = builder.toString();
                        } else if ("T_file".equals(entry_method_key)) {//文件
                            ArrayList<Attachments> attachments = new ArrayList<>();
                            // getAttachmentsBase comes from the base class and fills the
                            // attachments list from the raw maps.
                            getAttachmentsBase((List) mapList,attachments);
                            config_infos.field_value =attachments;
                        } else if ("T_image".equals(entry_method_key)) {//图片
                            // Keeps only non-null "value" entries, in order.
                            List<Object> images = new ArrayList<>();
                            for (Map<String,Object> map : mapList) {
                                if(map.get("value") != null) {
                                    images.add(map.get("value"));
                                }
                            }
                            config_infos.field_value =images;
                        } else {//其余
                            // For example, [{value:x},{value:y}] becomes "x、y". Each value is cast
                            // to String.
                            StringBuilder stringBuilder = new StringBuilder();
                            for (Map<String,Object> map : mapList) {
                                if(map.get("value") != null) {
                                    if (TextUtils.isEmpty(stringBuilder)) {
                                        stringBuilder.append((String)map.get("value"));
                                    } else {
                                        stringBuilder.append("、");
                                        stringBuilder.append((String)map.get("value"));
                                    }
                                }
                            }
                            config_infos.field_value = stringBuilder.toString();
                        }
                    }
                }
            }
        }else{
            // Gives file and image fields an empty list, so later code finds a List rather than
            // null.
            if ("T_file".equals(entry_method_key)) {//文件
                config_infos.field_value =  new ArrayList<>();
            } else if ("T_image".equals(entry_method_key)) {//图片
                config_infos.field_value =new ArrayList<>();
            } else{//其余
                config_infos.field_value="";
            }
        }
    }

    /**
     * 获取具体详情
     * */
    public void getTaskNodeById(String nodeId, final String project_id, final String type, final boolean onlyRead){
        // Stored before the request so initData and handoverTaskNodeSinglePerson can branch on it
        // later.
        mType=type;
        // A non-empty type other than "0" loads through the task endpoint, while "0" or an empty
        // type loads through the node endpoint. For example, type "2" is loaded as a task, but
        // initData still gives it the node header.
        if(!TextUtils.isEmpty(type) && !type.equals("0")){
            getTaskById(nodeId, project_id, new InternetDelegate() {
                @Override
                public void success(Object result) {
                    // Copies every basic_infos field onto the model's top level, because the
                    // getters, initData and the actions read only the top-level fields.
                    mModel = (GetTaskNodeByIdModel) result;
                    if (mModel.basic_infos != null) {
                        mModel.field_extend_templet = mModel.basic_infos.field_extend_templet;
                        mModel.task_templet_id = mModel.basic_infos.task_templet_id;
                        mModel.task_templet_project_id = mModel.basic_infos.task_templet_project_id;
                        mModel.task_templet_principal_person_id = mModel.basic_infos.task_templet_principal_person_id;
                        mModel.task_id = mModel.basic_infos.task_id;
                        mModel.task_from_type = mModel.basic_infos.task_from_type;
                        mModel.task_from_id = mModel.basic_infos.task_from_id;
                        mModel.overdue_state = mModel.basic_infos.overdue_state;
                        mModel.ask_start_time_expression = mModel.basic_infos.ask_start_time_expression;
                        mModel.ask_end_time_expression = mModel.basic_infos.ask_end_time_expression;
                        mModel.completion_ask = mModel.basic_infos.completion_ask;
                        mModel.finish_time = mModel.basic_infos.finish_time;
                        mModel.delete_time = mModel.basic_infos.delete_time;
                        mModel.creator_id = mModel.basic_infos.creator_id;
                        mModel.creator_name = mModel.basic_infos.creator_name;
                        mModel.create_time = mModel.basic_infos.create_time;
                        mModel.update_person_id = mModel.basic_infos.update_person_id;
                        mModel.update_person_name = mModel.basic_infos.update_person_name;
                        mModel.update_time = mModel.basic_infos.update_time;
                        mModel.stop_person_id = mModel.basic_infos.stop_person_id;
                        mModel.stop_person_name = mModel.basic_infos.stop_person_name;
                        mModel.stop_time = mModel.basic_infos.stop_time;
                        mModel.extension_flag = mModel.basic_infos.extension_flag;
                        mModel.extension_total_days = mModel.basic_infos.extension_total_days;
                        mModel.replace_person_flag = mModel.basic_infos.replace_person_flag;
                        mModel.replace_person_info = mModel.basic_infos.replace_person_info;
                        mModel.audit_process = mModel.basic_infos.audit_process;
                        mModel.update_infos = mModel.basic_infos.update_infos;
                        mModel.remarks = mModel.basic_infos.remarks;
                    }
                    //这里有可能basic_infos为空值，所以判断下
                    if (TextUtils.isEmpty(mModel.task_id)) {
                        // When basic_infos is missing or gave an empty task_id, the inherited
                        // getter derives it from the rest of the response. The same fallback
                        // applies to the source type and source id.
                        mModel.task_id = getTaskId(mModel);
                    }
                    if (TextUtils.isEmpty(mModel.task_from_type)) {
                        mModel.task_from_type = getTaskFromType(mModel);
                    }
                    if (TextUtils.isEmpty(mModel.task_from_id)) {
                        mModel.task_from_id = getTaskFromId(mModel);
                    }
                    // Overwrites the display fields with values derived by the inherited getters,
                    // whatever the response held there before.
                    mModel.name = getTaskName(mModel);
                    mModel.project_name = getProjectName(mModel);
                    mModel.project_id = getProjectId(mModel);
                    mModel.state = getProjectState(mModel);
                    mModel.type_name = getTypeName(mModel);
                    mModel.type_id = getTypeId(mModel);
                    mModel.executers = getExecuters(mModel);
                    mModel.critical_times = getCriticalTimes(mModel);
                    mModel.principal_person_name = getPrincipalPersonName(mModel);
                    mModel.principal_person_id = getPrincipalPersonId(mModel);
                    mModel.ask_start_time = getAskStartTime(mModel);
                    mModel.ask_end_time = getAskEndTime(mModel);
                    mModel.department_name = getDepartmentName(mModel);
                    mModel.department_id = getDepartmentId(mModel);
                    mModel.urgency_name = getUrgencyName(mModel);
                    mModel.urgency = getUrgency(mModel);
                    mModel.complete_set = getCompleteSet(mModel);
                    mModel.audit_stream = getAuditStream(mModel);
                    mModel.describe = getDescribe(mModel);
                    mModel.photos = getPhotos(mModel);
                    mModel.attachments_ = getAttachments(mModel);
                    // Hands off to the permission step, which always ends in initData. For a
                    // read-only view or a closed state it does so without a request.
                    queryPermissions(mModel,onlyRead);
                }

                @Override
                public void faile(Object error) {
                    // Both failure callbacks send load_failure, while invalid and timeOut send no
                    // directive.
                    my_FaSheQi.SendDircetive("load_failure", null);
                }

                @Override
                public void Error(Object error) {
                    my_FaSheQi.SendDircetive("load_failure", null);
                }

                @Override
                public void invalid(Object error) {

                }

                @Override
                public void timeOut(Object error) {

                }
            });
        }else{
            // Node path. Unlike the task path, it also copies parent_task_node_id and obj_msg and
            // derives task_node_id and specialty_name. It does not derive critical_times, nor copy
            // the create, delete or stop fields.
            getTaskNodeById(nodeId, project_id, new InternetDelegate() {
                @Override
                public void success(Object result) {
                    mModel = (GetTaskNodeByIdModel) result;
                    if (mModel.basic_infos != null) {
                        mModel.field_extend_templet = mModel.basic_infos.field_extend_templet;
                        mModel.task_templet_id = mModel.basic_infos.task_templet_id;
                        mModel.task_templet_project_id = mModel.basic_infos.task_templet_project_id;
                        mModel.task_templet_principal_person_id = mModel.basic_infos.task_templet_principal_person_id;
                        mModel.task_id = mModel.basic_infos.task_id;
                        mModel.task_from_type = mModel.basic_infos.task_from_type;
                        mModel.task_from_id = mModel.basic_infos.task_from_id;
                        mModel.parent_task_node_id = mModel.basic_infos.parent_task_node_id;
                        mModel.overdue_state = mModel.basic_infos.overdue_state;
                        mModel.ask_start_time_expression = mModel.basic_infos.ask_start_time_expression;
                        mModel.ask_end_time_expression = mModel.basic_infos.ask_end_time_expression;
                        mModel.finish_time = mModel.basic_infos.finish_time;
                        mModel.completion_ask = mModel.basic_infos.completion_ask;
                        mModel.obj_msg = mModel.basic_infos.obj_msg;
                        mModel.creator_id = mModel.basic_infos.creator_id;
                        mModel.creator_name = mModel.basic_infos.creator_name;
                        mModel.update_person_id = mModel.basic_infos.update_person_id;
                        mModel.update_person_name = mModel.basic_infos.update_person_name;
                        mModel.update_time = mModel.basic_infos.update_time;
                        mModel.extension_flag = mModel.basic_infos.extension_flag;
                        mModel.extension_total_days = mModel.basic_infos.extension_total_days;
                        mModel.replace_person_flag = mModel.basic_infos.replace_person_flag;
                        mModel.replace_person_info = mModel.basic_infos.replace_person_info;
                        mModel.audit_process = mModel.basic_infos.audit_process;
                        mModel.update_infos = mModel.basic_infos.update_infos;
                        mModel.remarks = mModel.basic_infos.remarks;
                    }
                        if (TextUtils.isEmpty(mModel.task_id)) {
                            mModel.task_id = getTaskId(mModel);
                        }
                        //这里有可能basic_infos为空值，所以判断下
                        if (TextUtils.isEmpty(mModel.task_from_type)) {
                            mModel.task_from_type = getTaskFromType(mModel);
                        }
                        if (TextUtils.isEmpty(mModel.task_from_id)) {
                            mModel.task_from_id = getTaskFromId(mModel);
                        }
                    mModel.name = getTaskName(mModel);
                        // A non-empty task_node_id from this path makes the stop, delete, remark
                        // and handover calls use their node-specific form.
                        mModel.task_node_id = getTaskNodeId(mModel);
                        mModel.project_name = getProjectName(mModel);
                        mModel.project_id = getProjectId(mModel);
                        mModel.state = getProjectState(mModel);
                        mModel.type_name = getTypeName(mModel);
                        mModel.type_id = getTypeId(mModel);
                        mModel.specialty_name = getSpecialtyName(mModel);
                        mModel.executers = getExecuters(mModel);
                        mModel.principal_person_name = getPrincipalPersonName(mModel);
                        mModel.principal_person_id = getPrincipalPersonId(mModel);
                        mModel.ask_start_time = getAskStartTime(mModel);
                        mModel.ask_end_time = getAskEndTime(mModel);
                        mModel.department_name = getDepartmentName(mModel);
                        mModel.department_id = getDepartmentId(mModel);
                        mModel.urgency_name = getUrgencyName(mModel);
                        mModel.urgency = getUrgency(mModel);
                        mModel.complete_set = getCompleteSet(mModel);
                        mModel.audit_stream = getAuditStream(mModel);
                        mModel.describe = getDescribe(mModel);
                        mModel.photos = getPhotos(mModel);
                        mModel.attachments_ = getAttachments(mModel);

                        // Continues exactly as the task path does.
                        queryPermissions(mModel, onlyRead);
                    }

                    @Override
                    public void faile (Object error){
                        my_FaSheQi.SendDircetive("load_failure", null);
                    }

                    @Override
                    public void Error (Object error){
                        my_FaSheQi.SendDircetive("load_failure", null);
                    }

                    @Override
                    public void invalid (Object error){

                    }

                    @Override
                    public void timeOut (Object error){

                    }
                });
            }

    }

    /**
     * The result parameter is not read here; mModel is used instead. mModel.state must be
     * non-null, because equals is called on it.
     */
    private void queryPermissions(GetTaskNodeByIdModel result, boolean onlyRead) {
        //如果只读，或者状态为1或3或4或7，不查询权限，页面显示默认值
        if(onlyRead || mModel.state.equals("1")||mModel.state.equals("3")||mModel.state.equals("4")||mModel.state.equals("7")){
            // Builds the rows directly, so mPermissionsModels keeps its previous value, which is
            // null on a first load.
            initData(mModel);
            return;
        }
        queryTaskNodePermissions();
    }

    /**
     * Asks which permissions the current user has on this item. It sends the user and person ids
     * from Constant together with the model's project, task and completion setting.
     */
    private void queryTaskNodePermissions() {
        ReqQueryTaskNodePermissions reqQueryTaskNodePermissions = new ReqQueryTaskNodePermissions();
        reqQueryTaskNodePermissions.user_id = Constant.user_id;
        reqQueryTaskNodePermissions.person_id = Constant.person_id;
        reqQueryTaskNodePermissions.project_id = mModel.project_id;
        reqQueryTaskNodePermissions.task_id = mModel.task_id;
        reqQueryTaskNodePermissions.complete_set = mModel.complete_set;
        // A task has no node id, so its task_id is sent in the task_node_id field instead. The
        // same choice is repeated in every request below that needs a node id.
        if(!TextUtils.isEmpty(mModel.task_node_id)) {
            reqQueryTaskNodePermissions.task_node_id = mModel.task_node_id;
        }else {
            reqQueryTaskNodePermissions.task_node_id = mModel.task_id;
        }
        // Only onSuccess is overridden, so a failed request goes to BaseObserver's own handling
        // and initData is not called.
        sendRequest(RetrofitFactory.getInstance().queryTaskNodePermissions(getRequestBody(reqQueryTaskNodePermissions, 1)),
                new BaseObserver<List<QueryTaskNodePermissionsModel>>(mActivity) {

                    @Override
                    protected void onSuccess(List<QueryTaskNodePermissionsModel> result) {
                        // Stored before the directive is sent, so the listener can call
                        // queryPermission while handling TASK_NODE_PERMISSION_SUCCESS.
                        mPermissionsModels = result;
                        my_FaSheQi.SendDircetive(TASK_NODE_PERMISSION_SUCCESS,result);
                        initData(mModel);
                    }
                },true);
    }

    /**
     * Set only when the permission query succeeds. queryPermission iterates over it, so it must be
     * non-null when that method is called.
     */
    private List<QueryTaskNodePermissionsModel> mPermissionsModels;

    /**
     * Scans the list linearly and returns true on the first permission_id equal to
     * permisson.toString(), or false when there is no match or the list is empty.
     */
    public boolean queryPermission(NodeDetailViewModel.Permisson permisson){
        for (int i = 0; i <mPermissionsModels.size() ; i++) {
            if(mPermissionsModels.get(i).permission_id.equals(permisson.toString())){
                return true;
            }
        }
        return false;
    }

    /**
     * 终止节点或任务
     * 
     * **/
    public void stopTaskNodeById() {
        //如果没有任务节点ID则通过stopTask接口，否则通过stopTaskNodeById接口
        if(TextUtils.isEmpty(mModel.task_node_id)){
            // Task form: only task_id is sent.
            ReqStopTask reqStopTask = new ReqStopTask();
            reqStopTask.task_id = mModel.task_id;
            sendRequest(RetrofitFactory.getInstance().stopTask(getRequestBody(reqStopTask, 1)),
                    new BaseObserver<BaseModel.Nothing>(mActivity) {
                        @Override
                        protected void onSuccess(BaseModel.Nothing result) {
                            my_FaSheQi.SendDircetive(TASK_NODE_STOP_SUCCESS, null);
                        }
                    }, true);
        }else{
            // Node form: the node id and project id are sent with the current user.
            ReqStopTaskNodeById reqStopTaskNodeById = new ReqStopTaskNodeById();
            reqStopTaskNodeById.user_id = Constant.user_id;
            reqStopTaskNodeById.person_id = Constant.person_id;
            reqStopTaskNodeById.task_node_id = mModel.task_node_id;
            reqStopTaskNodeById.project_id = mModel.project_id;
            sendRequest(RetrofitFactory.getInstance().stopTaskNodeById(getRequestBody(reqStopTaskNodeById, 1)),
                    new BaseObserver<BaseModel.Nothing>(mActivity) {

                        @Override
                        protected void onSuccess(BaseModel.Nothing result) {
                            // Both forms send the same directive, so the listener does not need to
                            // know which endpoint was used.
                            my_FaSheQi.SendDircetive(TASK_NODE_STOP_SUCCESS, null);
                        }
                    }, true);
        }

    }

    /**
     * 根据节点ID和项目ID删除节点或任务
     * 
     * **/

    public void deleteTaskNodeById() {
        //如果没有任务节点ID则通过deleteTask接口，否则通过deleteTaskNodeById接口
        if(TextUtils.isEmpty(mModel.task_node_id)){
            // Task form: only task_id is sent, with no project or user.
            ReqDeleteTask reqDeleteTask = new ReqDeleteTask();
            reqDeleteTask.task_id = mModel.task_id;
            sendRequest(RetrofitFactory.getInstance().deleteTask(getRequestBody(reqDeleteTask, 1)),
                    new BaseObserver<BaseModel.Nothing>(mActivity) {
                        @Override
                        protected void onSuccess(BaseModel.Nothing result) {
                            my_FaSheQi.SendDircetive(TASK_NODE_DELETE_SUCCESS, null);
                        }
                    }, true);
        }else {
            // Node form, which mirrors the stop request's fields.
            ReqDeleteTaskNodeById reqDeleteTaskNodeById = new ReqDeleteTaskNodeById();
            reqDeleteTaskNodeById.user_id = Constant.user_id;
            reqDeleteTaskNodeById.person_id = Constant.person_id;
            reqDeleteTaskNodeById.task_node_id = mModel.task_node_id;
            reqDeleteTaskNodeById.project_id = mModel.project_id;
            sendRequest(RetrofitFactory.getInstance().deleteTaskNodeById(getRequestBody(reqDeleteTaskNodeById, 1)),
                    new BaseObserver<BaseModel.Nothing>(mActivity) {
                        @Override
                        protected void onSuccess(BaseModel.Nothing result) {
                            my_FaSheQi.SendDircetive(TASK_NODE_DELETE_SUCCESS, null);
                        }
                    }, true);
        }
    }

    /**
     * 删除节点下的历史记录
     * */
    public void deleteRemarkById(final Remarks mRemarkModel, String projectId) {
        // Uses the project id the caller passes rather than mModel, and reads only the remark
        // itself.
        ReqDeleteRemarkById reqDeleteRemarkById=new ReqDeleteRemarkById();
        reqDeleteRemarkById.project_id=projectId;
        reqDeleteRemarkById.user_id= Constant.user_id;
        reqDeleteRemarkById.remark_id=mRemarkModel.remark_id;
        sendRequest(RetrofitFactory.getInstance().deleteRemarkById((getRequestBody(reqDeleteRemarkById, 1))),
                new BaseObserver<BaseModel.Nothing>(mActivity) {

                    @Override
                    protected void onSuccess(BaseModel.Nothing result) {
                        // Echoes the deleted remark_id so the listener can remove exactly that
                        // entry from its list.
                        my_FaSheQi.SendDircetive(LOAD_DELETE_SUCCESS, mRemarkModel.remark_id);
                    }
                },true);
    }

    /**
     * 任务状态获取
     * 0-未提交 1-已完成 2-已驳回 3-已终止 4-已删除 5-审核中 6-不同意 7-已失效
     * */
    private String getStatusText(String status) {
        // Any code outside "0" to "7" gives "--". Callers pass only values that passed instanceof
        // String, because a switch on a null String throws NullPointerException.
        String text = "--";
        switch (status){
            case "0":
                text = "未提交";
                break;
            case "1":
                text = "已完成";
                break;
            case "2":
                text = "已驳回";
                break;
            case "3":
                text = "已终止";
                break;
            case "4":
                text = "已删除";
                break;
            case "5":
                text = "审核中";
                break;
            case "6":
                text = "不同意";
                break;
            case "7":
                text = "已失效";
                break;
        }
        return text;
    }
    /**
     * 完成设置 manual_submit-手动提交 auto_submit-自动提交 auto_complete-自动完成
     * */
    private String getCompleteSet(String complete_set) {
        // Unknown settings give "--". Like getStatusText, it must not receive null.
        String text = "--";
        switch (complete_set){
            case "manual_submit":
                text = "手动提交";
                break;
            case "auto_submit":
                text = "自动提交";
                break;
            case "auto_complete":
                text = "自动完成";
                break;
        }
        return text;
    }

    /**
     * Posts one remark with its text, photos and attachments. On success it builds a local Remarks
     * from the first response element and the inputs, so the listener can show the new remark
     * without reloading. attachments must be non-null, because the success callback iterates it.
     */
    public void addTaskNodeRemark(String description, ArrayList<String> uploadPhotos, ArrayList<Attachments> attachments) {
        ReqAddTaskNodeRemark reqAddTaskNodeRemark = new ReqAddTaskNodeRemark();
        reqAddTaskNodeRemark.user_id = Constant.user_id;
        if(!TextUtils.isEmpty(mModel.task_node_id)) {
            reqAddTaskNodeRemark.task_node_id = mModel.task_node_id;
        }else {
            reqAddTaskNodeRemark.task_node_id = mModel.task_id;
        }
        reqAddTaskNodeRemark.task_id = mModel.task_id;
        reqAddTaskNodeRemark.project_id = mModel.project_id;
        reqAddTaskNodeRemark.person_id = Constant.person_id;
        reqAddTaskNodeRemark.person_name = Constant.person_name;
        // Remarks is an inner class of the request, so it has to be created through an existing
        // request instance.
        ReqAddTaskNodeRemark.Remarks result = reqAddTaskNodeRemark.new Remarks();
        result.attachments_ = attachments;
        result.description = description;
        result.photos = uploadPhotos;
        // The request carries a list of remarks, and this call always adds exactly one.
        reqAddTaskNodeRemark.remarks.add(result);
        sendRequest(RetrofitFactory.getInstance().addTaskNodeRemark(getRequestBody(reqAddTaskNodeRemark, 1)),
                new BaseObserver<List<AddTaskNodeRemarkModel>>(mActivity) {
                    @Override
                    protected void onSuccess(List<AddTaskNodeRemarkModel> baseModels) {
                        Remarks remarks = new Remarks();
                        // Only the first response element is read, for the server-assigned id and
                        // operate time.
                        remarks.remark_id = baseModels.get(0).remark_id;
                        remarks.operate_time = baseModels.get(0).operate_time;
                        remarks.executor_id = Constant.person_id;
                        remarks.executor_name = Constant.person_name;
                        remarks.description = description;
                        // Copies only key, name and type into new Attachments objects, which are
                        // added to the remark's own attachments_ list.
                        for (int i = 0; i < attachments.size(); i++) {
                            Attachments attachments1 = new Attachments();
                            attachments1.key = attachments.get(i).key;
                            attachments1.name = attachments.get(i).name;
                            attachments1.type = attachments.get(i).type;
                            remarks.attachments_.add(attachments1);
                        }
                        remarks.photos = uploadPhotos;
                        my_FaSheQi.SendDircetive(TASK_NODE_ADDREMARK_SUCCESS, remarks);
                    }
                }, true);
    }

    /**
     * 召回审批
     * */

    public void recallDelay(final String application_type,
                            final String replace_person_id, final String replace_person_name, final String replace_person_position_id){
        // Looks up the routing control ids for this node, or for the task when there is no node
        // id. A failure runs the base failure handling and then sends load_failure.
        ReqQueryTaskRoutingControlId reqQueryTaskRoutingControlId = new ReqQueryTaskRoutingControlId();
        reqQueryTaskRoutingControlId.user_id=Constant.user_id;
        if(!TextUtils.isEmpty(mModel.task_node_id)) {
            reqQueryTaskRoutingControlId.task_node_id = mModel.task_node_id;
        }else {
            reqQueryTaskRoutingControlId.task_node_id = mModel.task_id;
        }
        sendRequest(RetrofitFactory.getInstance().queryTaskRoutingControlId((getRequestBody(reqQueryTaskRoutingControlId, 1))),
                new BaseObserver<List<QueryTaskRoutingControlIdModel>>(mActivity) {
                    @Override
                    protected void onSuccess(List<QueryTaskRoutingControlIdModel> queryTaskRoutingControlIdModels) {
                    }


                    @Override
                    protected void onFailure(String content) {
                        super.onFailure(content);
                        // Runs after super.onFailure, so the base handling happens before the
                        // listener is told the load failed.
                        my_FaSheQi.SendDircetive("load_failure", null);
                    }
                },true);
    }

    /**
     * Builds and posts an audit result of "4" for the current node or task. Each routing record
     * whose id equals the first record's id gets "4", and the others get "9". For example, ids
     * [r1, r2, r1] give 4, 9, 4. On success it sends RELOAD_DATA. The list must be non-empty,
     * because element 0 is read.
     */
    private void addAuditResult(List<QueryTaskRoutingControlIdModel> queryTaskRoutingControlIdModels, String application_type, String replace_person_id, String replace_person_name, String replace_person_position_id) {
        ReqAddAuditResult reqAddAuditResult = new ReqAddAuditResult();
        reqAddAuditResult.user_id=Constant.user_id;
        if(!TextUtils.isEmpty(mModel.task_node_id)) {
            reqAddAuditResult.task_node_id = mModel.task_node_id;
        }else {
            reqAddAuditResult.task_node_id = mModel.task_id;
        }
        reqAddAuditResult.task_id=mModel.task_id;
        reqAddAuditResult.application_type=application_type;
        // Only application_type "3" carries replacement-person details and the current principal's
        // id.
        if("3".equals(application_type)) {
            ReplacePersonInfo replacePersonInfo = new ReplacePersonInfo();
            replacePersonInfo.replace_type = "1";//换人类型
            // Only non-empty replacement values are copied, so missing ones keep
            // ReplacePersonInfo's defaults.
            if(!TextUtils.isEmpty(replace_person_id)) {
                replacePersonInfo.replace_person_id = replace_person_id;
            }
            if(!TextUtils.isEmpty(replace_person_name)) {
                replacePersonInfo.replace_person_name = replace_person_name;
            }
            if(!TextUtils.isEmpty(replace_person_position_id)) {
                replacePersonInfo.replace_person_position_id = replace_person_position_id;
            }
            reqAddAuditResult.replace_person_info = replacePersonInfo;
            //老负责人ID
            reqAddAuditResult.old_principal_person_id = mModel.principal_person_id;
        }
        reqAddAuditResult.name=mModel.name;
        reqAddAuditResult.person_id=Constant.person_id;
        reqAddAuditResult.audit_result="4";
        reqAddAuditResult.project_id=mModel.project_id;


        ReqAddAuditResult.Audit_content audit_content=reqAddAuditResult.new Audit_content();
        audit_content.operator_id=Constant.person_id;
        audit_content.operator_name=Constant.person_name;
        audit_content.operator_duty=Constant.project_position_name;
        // Formats the current time as a 14-digit yyyyMMddHHmmss string. java.sql.Date extends
        // java.util.Date, so SimpleDateFormat accepts it.
        audit_content.operate_time=new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
        // The operator and the submitter are the same current user, so both portraits come from
        // the first content entry of the application's user model.
        audit_content.operator_head_portrait= MyApplication.getSelf().userModel.content.get(0).headPortrait;
        audit_content.submitter_id=Constant.person_id;
        audit_content.submitter_name=Constant.person_name;
        audit_content.submitter_duty=Constant.project_position_name;
        audit_content.submitter_head_portrait= MyApplication.getSelf().userModel.content.get(0).headPortrait;
        // Reuses the submit time of the first audit_process entry, so audit_process must be
        // non-empty.
        audit_content.submit_time=mModel.audit_process.get(0).submit_time;
        audit_content.audit_result="4";
        reqAddAuditResult.audit_content=audit_content;
        Routing_operate routing_operate=new Routing_operate();
        // Every routing record is marked with operation_flag "0", and its audit_result is decided
        // by comparing its id with the first record's id.
        for (int i = 0; i < queryTaskRoutingControlIdModels.size(); i++) {
            Update_records update_records = new Update_records();
            update_records.routing_control_id = queryTaskRoutingControlIdModels.get(i).routing_control_id;
            update_records.operation_flag = "0";
            if (queryTaskRoutingControlIdModels.get(0).routing_control_id.equals(queryTaskRoutingControlIdModels.get(i).routing_control_id)) {
                update_records.audit_result = "4";
            } else {
                update_records.audit_result = "9";
            }
            routing_operate.update_records.add(update_records);
        }
        reqAddAuditResult.routing_operate=routing_operate;
        sendRequest(RetrofitFactory.getInstance().addAuditResult((getRequestBody(reqAddAuditResult, 1))),
                new BaseObserver<BaseModel.Nothing>(mActivity) {
                    @Override
                    protected void onSuccess(BaseModel.Nothing baseModels) {
                        // Asks the listener to reload the detail, since the audit changes the
                        // item's state.
                        my_FaSheQi.SendDircetive("RELOAD_DATA", null);
                    }
                },true);
    }

    /**
     * 转交任务节点，和项目无关
     * */
    public void handoverTaskNodeSinglePerson(String from,String to){
        // Hands the node, or the task when there is no node id, from one person to another. It
        // sends the from and to values inside the request's handover_info and sends
        // HANDOVER_TASK_NODE_SINGLE_PERSON on success.
        ReqHandoverTaskNodeSinglePerson reqHandoverTaskNodeSinglePerson=new ReqHandoverTaskNodeSinglePerson();
        if(!TextUtils.isEmpty(mModel.task_node_id)) {
            reqHandoverTaskNodeSinglePerson.task_node_id = mModel.task_node_id;
        }else {
            reqHandoverTaskNodeSinglePerson.task_node_id = mModel.task_id;
        }
        // mType "0" gives "node", and any other value, including "1", gives "task". This matches
        // the endpoint choice made when loading.
        if(mType.equals("0")){
            reqHandoverTaskNodeSinglePerson.type = "node";
        }else{
            reqHandoverTaskNodeSinglePerson.type = "task";
        }
        reqHandoverTaskNodeSinglePerson.handover_person = "1";
        reqHandoverTaskNodeSinglePerson.handover_info.from=from;
        reqHandoverTaskNodeSinglePerson.handover_info.to=to;
        sendRequest(RetrofitFactory.getInstance().handoverTaskNodeSinglePerson((getRequestBody(reqHandoverTaskNodeSinglePerson, 1))),
                new BaseObserver<BaseModel.Nothing>(mActivity) {
                    @Override
                    protected void onSuccess(BaseModel.Nothing queryTaskRoutingControlIdModels) {
                        my_FaSheQi.SendDircetive(HANDOVER_TASK_NODE_SINGLE_PERSON,null);
                    }
                },true);
    }

    /**
     * Index of the completion title row in data_Array, set by initData. It is not reset when
     * completion_ask is empty, so it keeps the value from the last load that had requirements, or
     * 0 if none did.
     */
    public int completeTitleItemPos;

}
