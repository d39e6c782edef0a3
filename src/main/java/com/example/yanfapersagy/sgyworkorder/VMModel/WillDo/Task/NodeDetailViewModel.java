/*
 * Loads one task or task node from the server, flattens the nested response into
 * GetTaskNodeByIdModel, and turns it into a list of typed display cells for a detail screen.
 * getTaskNodeById fetches the record, then queryTaskNodePermissions loads the current user's
 * permissions, then initData and dealConfigInfos build data_Array and send "load_success". The
 * fields mModel, mType and mPermissionsModels are shared state: the edit, feedback, remark, stop,
 * delete and audit methods all read ids from mModel, so they depend on a completed load. Every
 * network result is reported back as a named directive sent through my_FaSheQi.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Task;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.Base.BaseModel;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Interface.InternetDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request.Insert_records;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request.ReqAddAuditResult;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request.ReqDeleteTask;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request.ReqDeleteTaskNodeById;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request.ReqQueryPersonsByAuditStreamId;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request.ReqQueryTaskNodePermissions;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request.ReqQueryTaskRoutingControlId;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request.ReqSetTaskNodeAskFeedBack;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request.ReqStopTask;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request.ReqStopTaskNodeById;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request.ReqUpdateCompleteSet;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request.Routing_operate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request.Update_records;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.AddTaskNodeRemarkModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Attachments;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Audit_stream;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Completion_Ask;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Config_Infos;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Critical_times;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Executers;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.GetTaskNodeByIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.QueryPersonsByAuditStreamIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.QueryTaskNodePermissionsModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.QueryTaskRoutingControlIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Remarks;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.ReplacePersonInfo;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.ReqAddTaskNodeRemark;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.TaskNodeAskFeedBackModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.RecordBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogViewSingle;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most methods handle both a top-level task and a child node. An empty mModel.task_node_id means
 * the record is a top-level task, and those methods then send task_id in the task_node_id slot.
 */
public class NodeDetailViewModel extends BaseTaskViewModel {
    /**
     * Directive names sent through my_FaSheQi when the matching request succeeds; the screen tells
     * results apart by these strings.
     */
    public final static String UPDATE_TASK_NODE_SUCCESS = "UPDATE_TASK_NODE_SUCCESS";
    public final static String SET_TASK_NODE_FEEDBACK_SUCCESS = "SET_TASK_NODE_FEEDBACK_SUCCESS";
    public final static String SET_TASK_NODE_FEEDBACK_SUCCESS_LIST = "SET_TASK_NODE_FEEDBACK_SUCCESS_LIST";
    public final static String SET_TASK_NODE_FEEDBACK_INPUT_SUCCESS = "SET_TASK_NODE_FEEDBACK_INPUT_SUCCESS";
    public final static String TASK_NODE_ADDREMARK_SUCCESS = "TASK_NODE_ADDREMARK_SUCCESS";
    public final static String TASK_NODE_PERMISSION_SUCCESS = "TASK_NODE_PERMISSION_SUCCESS";
    public final static String TASK_NODE_STOP_SUCCESS = "TASK_NODE_STOP_SUCCESS";
    public final static String TASK_NODE_DELETE_SUCCESS = "TASK_NODE_DELETE_SUCCESS";
    public final static String TASK_NODE_COMPLETE_SET_SUCCESS = "TASK_NODE_COMPLETE_SET_SUCCESS";
    public final static String TASK_NODE_ADD_ROUTING_SUCCESS = "TASK_NODE_ADD_ROUTING_SUCCESS";
    /**
     * Sent by the recall flow once the withdrawal audit result has been stored, so the screen can
     * fetch the record again.
     */
    public final static String RELOAD_DATA = "RELOAD_DATA";
    public final static String TASK_NODE_DELETED = "TASK_NODE_DELETED";

    /**
     * The loaded record after flattening by getTaskNodeById; later requests take their ids from
     * it, so it must be set before any of them run.
     */
    public GetTaskNodeByIdModel mModel;
    /**
     * Index in data_Array of the completion-requirements header cell. initData sets it only when
     * completion_ask is non-empty and otherwise keeps its previous value.
     */
    public int completeTitleItemPos;
    /**
     * Set by getTaskNodeById before any request is sent; initData and the update methods compare
     * it with "0" and "1", so calling them before a load throws on null.
     */
    private String mType;// 1项目任务 0节点
    /**
     * Permission list from the last successful permission query. It stays null when that query is
     * skipped or fails, and queryPermission then answers false for everything.
     */
    private List<QueryTaskNodePermissionsModel> mPermissionsModels;
    /**
     * One timestamp shared by the operate, submit and create times of a single audit request, so
     * all those fields carry the same value.
     */
    private String mYyyyMMddHHmmss;

    public interface Success {
        void success();
    }

    /**
     * Each constant's name must equal a server permission_id exactly, because queryPermission
     * compares permission_id with the constant's toString(), which for an enum is its declared
     * name.
     */
    public enum Permisson {
        addChildNode,//添加子节点
        delPresentNode,//删除当前节点
        checkTask,// 查阅任务
        stopNode,// 停止节点
        modifyNodeContent,// 修改节点内容
        modifyNodePrincipal,// 修改节点负责人
        modifyAskTime,// 修改要求时间
        autoSubmit,// 自动提交审核
        autoComplete,// 自动完成
        modifyAuditStream,// 修改审核流程
        updateExecutor,// 修改执行人
        addFeedBack,// 添加反馈人
        submitAudit,//提交审核

        applyExtension,// 申请延期
        cancelExtension,// 撤销延期
        applyReplacePerson,// 申请更换负责人
        cancelReplacePerson,// 撤销更换负责人
    }

    public NodeDetailViewModel(BaseViewModelInterface object, FatherActivity activity) {
        super(object, activity);
    }

    /**
     * Rebuilds the whole cell list in display order: a header, one cell per displayed config
     * field, the linked-object cell for nodes, and the completion-requirement cells. It then sends
     * "load_success" with the model. It relies on mType and, for executor editability, on
     * mPermissionsModels already being set.
     */
    public void initData(GetTaskNodeByIdModel model) {
        // Clearing first lets a reload replace the cells instead of appending duplicates.
        data_Array.clear();

        // The header text depends on mType: "1" shows the task heading, anything else shows the
        // node heading.
        HashMap map = new HashMap();
        if (mType.equals("1")) {
            map.put("content", "任务概述");
        } else {
            map.put("content", "节点概述");
        }
        Universal_Cell_Class cell2 = new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(map);
        data_Array.add(cell2);


        // Only fields whose display_field is "1" become cells. Null entries and entries without an
        // entry_method are skipped, because dealConfigInfos reads both the entry key and show_key
        // from the entry method.
        if (!CommonUtils.IsNull(model.config_infos)) {
            for (Config_Infos config_infos : model.config_infos) {
                if (config_infos == null || !"1".equals(config_infos.display_field)) {
                    continue;
                }

                HashMap<String, Object> valueMap = new HashMap<>();
                Config_Infos.EntryMethod entry_method = config_infos.entry_method;
                if (entry_method == null) {
                    continue;
                }

                // Each call builds its own fresh valueMap, so no entries carry over from one
                // field's cell to the next.
                dealConfigInfos(model, config_infos, valueMap, entry_method);

            }
        }

        //  任务关联对象
        if (mType.equals("0")) {
            // Linked objects are shown only for nodes (mType "0"). Their names are joined as
            // "@name" lines separated by a blank line; for example, names A and B give "@A\n\n@B".
            if (!CommonUtils.IsNull(mModel.obj_msg)) {
                HashMap<String, Object> objMap = new HashMap<>();
                objMap.put("title", "关联对象");

                String value = "";
                // Entries with an empty obj_name are skipped, so they add neither text nor a
                // separator.
                for (int i = 0; i < model.obj_msg.size(); i++) {
                    if (TextUtils.isEmpty(model.obj_msg.get(i).obj_name)) {
                        continue;
                    }
                    if (i == 0) {
                        value = "@" + model.obj_msg.get(i).obj_name;
                    } else {
                        value += "\n\n@" + model.obj_msg.get(i).obj_name;
                    }
                }

                objMap.put("value", value);
                // The "objMsg" state lets the cell9 renderer tell this linked-object cell apart
                // from the other cell9 uses.
                objMap.put("state", "objMsg");//objMsg  任务关联对象状态
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell9").set_Cell_Value(objMap));
            }
        }

        //完成项要求
        if (!CommonUtils.IsNull(model.completion_ask)) {
            // A cell10 header comes first, then one cell5 per requirement; each cell5 holds the
            // Completion_Ask object itself under "value".
            HashMap valueMap = new HashMap();
            valueMap.put("content", "完成项要求");
            Universal_Cell_Class cell10 = new Universal_Cell_Class().set_Cell_Type("cell10").set_Cell_Value(valueMap);
            data_Array.add(cell10);

            // 完成项要求的标题item
            completeTitleItemPos = data_Array.size() - 1;

            // The requirement cells follow the header in server order, so the header index plus k
            // + 1 locates requirement k.
            for (int i = 0; i < model.completion_ask.size(); i++) {
                HashMap<String, Object> completeMap = new HashMap<>();
                completeMap.put("value", model.completion_ask.get(i));
                Universal_Cell_Class cell5 = new Universal_Cell_Class().set_Cell_Type("cell5").set_Cell_Value(completeMap);
                data_Array.add(cell5);
            }
        }
        // Sent after data_Array is fully built, so the receiver can refresh the list at once.
        my_FaSheQi.SendDircetive("load_success", model);
    }

    /**
     * Turns one config field into a cell. It first fills valueMap with "value", "state" and, for
     * some fields, "canEdit" and "executor", and then picks the cell type from the field key, the
     * entry method key and show_key. Custom fields are formatted by entry method; general fields
     * are formatted by field_key.
     */
    private void dealConfigInfos(GetTaskNodeByIdModel model, Config_Infos config_infos, HashMap<String, Object> valueMap, Config_Infos.EntryMethod entry_method) {
        String show_key = entry_method.show_key;
        String entry_method_key = entry_method.entry_method_key;
        // Any customize_field other than "0", including null, counts as a custom field.
        boolean isCustomField = !"0".equals(config_infos.customize_field);
        if (isCustomField) {
            valueMap.put("state", "normal");
            // This normalizes config_infos.field_value in place first, so the String and List
            // checks below see the converted value rather than the raw server list of maps.
            getCustomFieldShowValue(config_infos, entry_method_key);
            // Empty strings become "--". Time, date and item begin/end keys are reformatted with
            // their own patterns, and each falls back to "--" when DateUtil returns an empty
            // string.
            if (config_infos.field_value instanceof String) {//字符串
                if (TextUtils.isEmpty((String) config_infos.field_value)) {
                    valueMap.put("value", "--");
                } else if ("T_time".equals(entry_method_key)) {// 时分
                    String s = DateUtil.fromatSysData((String) config_infos.field_value, "HH:mm:ss");
                    valueMap.put("value", TextUtils.isEmpty(s) ? "--" : s);
                } else if ("T_date".equals(entry_method_key)) {// 年月日
                    String s = DateUtil.fromatSysData((String) config_infos.field_value, "yyyy.MM.dd");
                    valueMap.put("value", TextUtils.isEmpty(s) ? "--" : s);
                } else if ("T_item_time_begin".equals(entry_method_key) || "T_item_time_end".equals(entry_method_key)) {
                    String s = DateUtil.fromatSysData((String) config_infos.field_value, "yyyy.MM.dd HH:mm:ss");
                    valueMap.put("value", TextUtils.isEmpty(s) ? "--" : s);
                } else {
                    valueMap.put("value", config_infos.field_value);
                }
            } else if (config_infos.field_value instanceof List) {//多选
                // Lists, meaning the T_file attachments and T_image keys built by
                // getCustomFieldShowValue, are passed through unchanged for the image and file
                // cells.
                valueMap.put("value", config_infos.field_value);
            }
        } else {// 不是自定义字段 是通用字段
            // The name, project, type and principal-person fields skip the branches below and show
            // the server value as is. Every other general field is formatted by its field_key.
            if (!"name".equals(config_infos.field_key)
                    && !"project_name".equals(config_infos.field_key)
                    && !"type_name".equals(config_infos.field_key)
                    && !"principal_person_name".equals(config_infos.field_key)) {// 名称  所属项目  所属专项  负责人 直接展示服务器的值
                // The state code is turned into display text by getStatusText; unknown codes show
                // "--".
                if ("state".equals(config_infos.field_key)) {// 状态
                    if (config_infos.field_value instanceof String) {
                        valueMap.put("value", getStatusText((String) config_infos.field_value));
                    }
                    valueMap.put("state", "normal");
                } else if ("task_from_type".equals(config_infos.field_key)) {// 来源
                    if (config_infos.field_value instanceof String) {
                        // Along with the display text, the source id, source type and project id
                        // go into the map so the cell can open the source record when tapped.
                        valueMap.put("value", initFromType((String) config_infos.field_value));
                    }
                    valueMap.put("state", "normal");
                    //跳转需要的参数
                    valueMap.put("task_from_id", model.task_from_id);
                    valueMap.put("task_from_type", model.task_from_type);
                    valueMap.put("project_id", model.project_id);
                } else if ("specialty_name".equals(config_infos.field_key) // 专业
                        || "department_name".equals(config_infos.field_key)// 部门
                        || "urgency_name".equals(config_infos.field_key)// 紧急度
                        || "describe".equals(config_infos.field_key)//工作内容
                ) {// value为服务器传过来的值
                    // These keys show the server string, or "--" when it is empty. A non-String
                    // value leaves "value" unset.
                    if (config_infos.field_value instanceof String) {
                        valueMap.put("value", !TextUtils.isEmpty((String) config_infos.field_value) ? config_infos.field_value : "--");
                    }
                    valueMap.put("state", "normal");

                } else if ("complete_set".equals(config_infos.field_key)) {// 完成设置
                    if (config_infos.field_value instanceof String) {
                        // complete_set is shown as its display label from getCompleteSet, and the
                        // cell is marked "submit" with canEdit false, so it is shown as read-only.
                        valueMap.put("value", getCompleteSet((String) config_infos.field_value));
                    }
                    valueMap.put("state", "submit");
                    valueMap.put("canEdit", false);// 完成设置不可编辑
                } else if ("audit_stream".equals(config_infos.field_key)) {// 审核流程
                    valueMap.put("state", "audit");
                    // The audit stream names are joined with " > " in list order; for example, the
                    // steps Check and Approve give "Check > Approve". An empty or null stream
                    // shows "--".
                    String value = "--";
                    if (!CommonUtils.IsNull(model.audit_stream)) {
                        value = "";
                        for (Audit_stream audit_stream : model.audit_stream) {
                            if (audit_stream != null) {
                                if (TextUtils.isEmpty(value)) {
                                    value = audit_stream.name;
                                } else {
                                    value += " > " + audit_stream.name;
                                }
                            }
                        }
                    }

                    valueMap.put("value", value);
                } else if ("photos".equals(config_infos.field_key)) {
                    // Photos get no "state" entry; the cell is chosen from show_key below.
                    valueMap.put("value", model.photos);
                } else if ("attachments_".equals(config_infos.field_key)) {
                    valueMap.put("value", model.attachments_);
                    valueMap.put("state", "normal");
                } else if ("ask_start_time".equals(config_infos.field_key)) {
                    // Both required-time fields are cut to yyyy.MM.dd; an empty format result
                    // shows "--".
                    if (config_infos.field_value instanceof String) {
                        String s = DateUtil.fromatSysData((String) config_infos.field_value, "yyyy.MM.dd");
                        valueMap.put("value", TextUtils.isEmpty(s) ? "--" : s);//要求开始时间
                    }
                    valueMap.put("state", "normal");
                } else if ("ask_end_time".equals(config_infos.field_key)) {
                    if (config_infos.field_value instanceof String) {
                        String s = DateUtil.fromatSysData((String) config_infos.field_value, "yyyy.MM.dd");
                        valueMap.put("value", TextUtils.isEmpty(s) ? "--" : s);//要求结束时间
                    }
                    valueMap.put("state", "normal");
                } else if ("executers".equals(config_infos.field_key)) {
                    // "value" holds the executor list for editing, and "executor" holds the joined
                    // names for display.
                    valueMap.put("value", model.executers);// 执行人
                    valueMap.put("state", "executor");

                    // While an extension or a principal-person replacement is pending (flag "1"),
                    // executors are locked no matter what permissions the user holds.
                    if ("1".equals(model.extension_flag) || "1".equals(model.replace_person_flag)) {

                        valueMap.put("canEdit", false);// 延期或更换负责人审核中不可编辑执行人
                    } else if (queryPermission(Permisson.updateExecutor)) {  //有修改执行人权限
                        // With the updateExecutor permission, a preset field (not listed in
                        // field_extend_templet) is editable only when is_edit_edit is "1". A
                        // template-extended field also needs Constant.appUpdateTaskTemplate to be
                        // true.
                        if (!model.field_extend_templet.contains("executers")) {// 预置字段
                            if ("1".equals(config_infos.is_edit_edit)) {
                                valueMap.put("canEdit", true);//是否可编辑 0不可编辑 1可编辑
                            } else {
                                valueMap.put("canEdit", false);
                            }
                        } else {
                            if (Constant.appUpdateTaskTemplate && "1".equals(config_infos.is_edit_edit)) {
                                valueMap.put("canEdit", true);//是否可编辑 0不可编辑 1可编辑
                            } else {
                                valueMap.put("canEdit", false);
                            }
                        }
                    } else {
                        valueMap.put("canEdit", false);
                    }

                    // Names are joined with " 、 ". A separator follows each name unless that entry
                    // equals the last element of the list; for example, A, B and C give "A 、 B 、
                    // C".
                    StringBuilder executer = new StringBuilder();
                    if (!CommonUtils.IsNull(model.executers)) {
                        for (Executers executers : model.executers) {
                            if (executers != null) {
                                executer.append(executers.person_name);
                                if (!executers.equals(model.executers.get(mModel.executers.size() - 1))) {
                                    executer.append(" 、 ");
                                }

                            }
                        }
                        valueMap.put("executor", executer.toString());
                    } else {
                        valueMap.put("executor", "--");
                    }

                } else if ("critical_times".equals(config_infos.field_key)) {
                    // Each milestone becomes one line, "yyyy.MM.dd name". A missing or
                    // unformattable time shows "-- " and a missing name shows "--". For example, 2
                    // entries give "2020.01.02 Start\n-- Review".
                    StringBuilder criticalTime = new StringBuilder();

                    if (!CommonUtils.IsNull(mModel.critical_times)) {
                        int size = mModel.critical_times.size();
                        for (Critical_times critical_times : mModel.critical_times) {
                            if (critical_times != null) {
                                if (TextUtils.isEmpty(critical_times.time)) {
                                    criticalTime.append("-- ");
                                } else {
                                    String s = DateUtil.fromatSysData(critical_times.time, "yyyy.MM.dd");
                                    if (TextUtils.isEmpty(s)) {
                                        criticalTime.append("-- ");
                                    } else {
                                        criticalTime.append(s);
                                        criticalTime.append(" ");
                                    }
                                }

                                if (TextUtils.isEmpty(critical_times.name)) {
                                    criticalTime.append("--");
                                } else {
                                    criticalTime.append(critical_times.name);
                                }

                                // The check is by object identity against the list's last element,
                                // so no newline is added after the final line.
                                if (critical_times != mModel.critical_times.get(size - 1)) {
                                    criticalTime.append("\n");
                                }
                            }
                        }
                        valueMap.put("value", criticalTime.toString());
                    } else {
                        valueMap.put("value", "--");
                    }

                    valueMap.put("state", "normal");
                }
            } else {
                // Name, project, type and principal person show field_value exactly as the server
                // sent it.
                valueMap.put("value", config_infos.field_value);
                valueMap.put("state", "normal");
            }
        }


        // Every field cell gets its config field_name as "title", whichever branch filled the
        // value.
        if (!CommonUtils.IsNull(valueMap)) {
            valueMap.put("title", config_infos.field_name);

            // Audit stream, executers, describe, rich text (T_textfile) and card multi-select
            // (T_item_tree_multiple) always use cell9, before show_key is looked at.
            if ("audit_stream".equals(config_infos.field_key)
                    || "executers".equals(config_infos.field_key)
                    || "describe".equals(config_infos.field_key) // 审核流程、执行人和工作内容走cell9
                    || "T_textfile".equals(entry_method_key)//富文本走cell9
                    || "T_item_tree_multiple".equals(entry_method_key)) {//卡片多选 走cell9
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell9").set_Cell_Value(valueMap));
            } else {
                // M_text and M_Date_Time use cell1, M_image cell8, M_file cell11 and M_link cell9.
                // Any other show_key adds no cell, so that field is not shown.
                if ("M_text".equals(show_key)
                        || "M_Date_Time".equals(show_key)) {//普通文本 以及 年月日时分
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(valueMap));
                } else if ("M_image".equals(show_key)) {
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell8").set_Cell_Value(valueMap));
                } else if ("M_file".equals(show_key)) {
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell11").set_Cell_Value(valueMap));
                } else if ("M_link".equals(show_key)) {
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell9").set_Cell_Value(valueMap));
                }
            }
        }
    }

    /**
     * Rewrites a custom field's field_value in place into the form dealConfigInfos expects: a
     * String for text kinds, a list of Attachments for T_file, or a list of keys for T_image. The
     * change stays on the config object.
     */
    private void getCustomFieldShowValue(Config_Infos config_infos, String entry_method_key) {
        // Only a list whose first element is a Map is converted. A value that is already a plain
        // string passes through untouched.
        if (!CommonUtils.IsNull(config_infos.field_value)) {
            if (config_infos.field_value instanceof List && ((List) config_infos.field_value).get(0) instanceof Map) {
                List field_value = (List) config_infos.field_value;
                if (!CommonUtils.IsNull(field_value)) {
                    // T_object joins each map's "name" as "@name", with a blank line between
                    // names; maps without a name are skipped.
                    if ("T_object".equals(entry_method_key)) {
                        StringBuilder builder = new StringBuilder();
                        for (Map map : (List<Map>) field_value) {
                            if (map.get("name") != null) {
                                if (TextUtils.isEmpty(builder.toString())) {
                                    builder.append("@");
                                    builder.append((String) map.get("name"));
                                } else {
                                    builder.append("\n\n@");
                                    builder.append((String) map.get("name"));
                                }
                            }
                        }
                        config_infos.field_value = builder.toString();
                    } else if ("T_file".equals(entry_method_key)) {
                        // The maps are turned into Attachments objects by the base-class helper
                        // getAttachmentsBase, which fills the list passed in.
                        ArrayList<Attachments> list = new ArrayList<>();

                        getAttachmentsBase(field_value, list);
                        config_infos.field_value = list;
                    } else if ("T_image".equals(entry_method_key)) {
                        // For images each map gives its "value", or its "key" when value is null
                        // or empty; maps with neither are dropped.
                        ArrayList list = new ArrayList<>();
                        for (Map map : (List<Map>) field_value) {
                            if (map.get("value") != null && !TextUtils.isEmpty((CharSequence) map.get("value"))) {
                                list.add(map.get("value"));
                            } else {
                                if (map.get("key") != null && !TextUtils.isEmpty((CharSequence) map.get("key"))) {
                                    list.add(map.get("key"));
                                }
                            }
                        }
                        config_infos.field_value = list;
                    } else {
                        // Other kinds join each map's "value" with "、"; for example,
                        // [{value:A},{value:B}] becomes "A、B".
                        StringBuilder builder = new StringBuilder();
                        for (Map map : (List<Map>) field_value) {
                            if (map.get("value") != null) {
                                if (TextUtils.isEmpty(builder)) {
                                    builder.append((String) map.get("value"));
                                } else {
                                    builder.append("、");
                                    builder.append((String) map.get("value"));
                                }
                            }
                        }
                        config_infos.field_value = builder.toString();
                    }
                }
            }
        } else {
            // An empty value is replaced with an empty list for file and image kinds and with ""
            // otherwise, so the instanceof checks in dealConfigInfos always find a known type.
            if ("T_file".equals(entry_method_key)) {
                config_infos.field_value = new ArrayList<Attachments>();
            } else if ("T_image".equals(entry_method_key)) {
                config_infos.field_value = new ArrayList<String>();
            } else {
                config_infos.field_value = "";
            }
        }
    }

    /**
     * Maps both ways between complete_set codes and their display labels: "auto_submit" gives its
     * label, and that label gives "auto_submit" back. Any other input gives "". This String
     * overload is separate from the base-class getCompleteSet(model) used during load.
     */
    private String getCompleteSet(String complete_set) {
        switch (complete_set) {
            case "auto_complete":
                return "自动完成";
            case "auto_submit":
                return "自动提交";
            case "manual_submit":
                return "手动提交";
            case "自动完成":
                return "auto_complete";
            case "自动提交审核":
                return "auto_submit";
            case "手动提交审核":
                return "manual_submit";
            default:
                return "";
        }
    }

    /**
     * Stores type in mType, then fetches either a node (type "0") or a whole task (any other
     * value). Both branches flatten the response and continue to queryTaskNodePermissions.
     * complete_set is not used here.
     */
    public void getTaskNodeById(String task_node_id, String project_id, String task_id, String type, String complete_set) {

        // mType must be assigned before the request, because initData reads it when the response
        // arrives.
        mType = type;
        if (type.equals("0")) {
            getTaskNodeById(task_node_id, project_id, new InternetDelegate() {
                @Override
                public void success(Object success) {
                    mModel = (GetTaskNodeByIdModel) success;
                    // The node response nests its data in basic_infos; copying each field onto the
                    // top level lets every other method read one flat model. The node branch also
                    // copies parent_task_node_id.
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
                    // task_id, task_from_type and task_from_id come from base-class helpers only
                    // when basic_infos left them empty. The fields below are always overwritten by
                    // helper results.
                    if (TextUtils.isEmpty(mModel.task_id)) {
                        mModel.task_id = getTaskId(mModel);
                    }
                    if (TextUtils.isEmpty(mModel.task_from_type)) {
                        mModel.task_from_type = getTaskFromType(mModel);
                    }
                    if (TextUtils.isEmpty(mModel.task_from_id)) {
                        mModel.task_from_id = getTaskFromId(mModel);
                    }
                    mModel.name = getTaskName(mModel);
                    // Only the node branch sets task_node_id here; the task branch leaves it as
                    // deserialized, and later methods treat an empty value as a top-level task.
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
                    // This is the base-class getCompleteSet overload that takes the model, not the
                    // private label and code mapper below.
                    mModel.complete_set = getCompleteSet(mModel);
                    mModel.audit_stream = getAuditStream(mModel);
                    mModel.describe = getDescribe(mModel);
                    mModel.photos = getPhotos(mModel);
                    mModel.attachments_ = getAttachments(mModel);

                    // Permissions are queried only after the model is flattened, because the
                    // request needs state, project_id, task_id and complete_set.
                    queryTaskNodePermissions();
                }

                @Override
                public void faile(Object faile) {
                    // faile and Error both send "load_failure"; timeOut and invalid send nothing,
                    // so the screen gets no directive in those cases.
                    my_FaSheQi.SendDircetive("load_failure", null);
                }

                @Override
                public void timeOut(Object timeOut) {

                }


                @Override
                public void invalid(Object invalid) {

                }

                @Override
                public void Error(Object error) {
                    my_FaSheQi.SendDircetive("load_failure", null);
                }
            });
        } else {
            getTaskById(task_id, project_id, new InternetDelegate() {
                @Override
                public void success(Object success) {
                    mModel = (GetTaskNodeByIdModel) success;
                    // The task branch also copies the delete, create and stop times and persons,
                    // and it does not copy parent_task_node_id.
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

                    if (TextUtils.isEmpty(mModel.task_id)) {
                        mModel.task_id = getTaskId(mModel);
                    }
                    if (TextUtils.isEmpty(mModel.task_from_type)) {
                        mModel.task_from_type = getTaskFromType(mModel);
                    }
                    if (TextUtils.isEmpty(mModel.task_from_id)) {
                        mModel.task_from_id = getTaskFromId(mModel);
                    }
                    mModel.name = getTaskName(mModel);
                    mModel.project_name = getProjectName(mModel);
                    mModel.project_id = getProjectId(mModel);
                    mModel.state = getProjectState(mModel);
                    mModel.type_name = getTypeName(mModel);
                    mModel.type_id = getTypeId(mModel);
                    mModel.executers = getExecuters(mModel);
                    // Milestones are filled only in the task branch; dealConfigInfos reads them
                    // from mModel for the critical_times field.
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

                    // As in the node branch, this leads on to initData once the permissions are
                    // settled.
                    queryTaskNodePermissions();
                }

                @Override
                public void faile(Object faile) {
                    my_FaSheQi.SendDircetive("load_failure", null);
                }

                @Override
                public void timeOut(Object timeOut) {

                }


                @Override
                public void invalid(Object invalid) {

                }

                @Override
                public void Error(Object error) {
                    my_FaSheQi.SendDircetive("load_failure", null);
                }
            });
        }

    }

    //查询任务节点权限
    private void queryTaskNodePermissions() {

        // States 1, 3, 4 and 7 (completed, terminated, deleted, expired), an empty state or a null
        // model skip the permission request and build the page at once, leaving mPermissionsModels
        // as it was.
        if (mModel == null || TextUtils.isEmpty(mModel.state) || mModel.state.equals("1") || mModel.state.equals("3") || mModel.state.equals("4") || mModel.state.equals("7")) {// 已完成1 已终止3 已删除4 已失效7
            initData(mModel);
            return;
        }


        // The request carries the record's project, task and complete_set; a top-level task sends
        // its task_id as task_node_id because it has no node id.
        ReqQueryTaskNodePermissions req = new ReqQueryTaskNodePermissions();
        req.user_id = Constant.user_id;
        req.person_id = Constant.person_id;
        req.project_id = mModel.project_id;  //节点对应的项目id
        req.task_id = mModel.task_id;//节点对应的任务id
        req.complete_set = mModel.complete_set;//节点完成集设置
        if (!TextUtils.isEmpty(mModel.task_node_id)) {
            req.task_node_id = mModel.task_node_id;//节点id
        } else {
            req.task_node_id = mModel.task_id;//顶层无节点id 用任务id

        }

        sendRequest(RetrofitFactory.getInstance().queryTaskNodePermissions(getRequestBody(req, 1)),
                new BaseObserver<List<QueryTaskNodePermissionsModel>>(mActivity) {
                    @Override
                    protected void onSuccess(List<QueryTaskNodePermissionsModel> model) {
                        // Permissions are stored before initData runs, because dealConfigInfos
                        // calls queryPermission to decide whether executors can be edited.
                        mPermissionsModels = model;
                        initData(mModel);
                        my_FaSheQi.SendDircetive(TASK_NODE_PERMISSION_SUCCESS, model);
                    }

                    @Override
                    protected void onFailure(String msg) {
                        super.onFailure(msg);
                        // On failure the page is still built, just without any permissions, so the
                        // user sees read-only data instead of an error screen.
                        initData(mModel);
                    }
                }, true);
    }

    /**
     * Returns true only if some entry's permission_id equals the constant's name; for example,
     * Permisson.stopNode matches "stopNode". A null or empty list gives false, and a null
     * permission_id in an entry would throw.
     */
    public boolean queryPermission(Permisson permission) {
        if (CommonUtils.IsNull(mPermissionsModels)) {
            return false;
        }

        for (int i = 0; i < mPermissionsModels.size(); i++) {
            if (mPermissionsModels.get(i).permission_id.equals(permission.toString())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps the state code to display text: 0 not submitted, 1 completed, 2 rejected, 3 terminated,
     * 4 deleted, 5 in review, 6 disagreed, 7 expired. Any other code gives "--".
     */
    private String getStatusText(String state) {// 节点状态: 0未提交 1完成 2驳回 3终止 4已删除 5审核中 6不同意 7失效
        String stateText = "--";
        switch (state) {
            case "0":
                stateText = "未提交";
                break;
            case "1":
                stateText = "已完成";
                break;
            case "2":
                stateText = "已驳回";
                break;
            case "3":
                stateText = "已终止";
                break;
            case "4":
                stateText = "已删除";
                break;
            case "5":
                stateText = "审核中";
                break;
            case "6":
                stateText = "不同意";
                break;
            case "7":
                stateText = "已失效";
                break;
        }
        return stateText;
    }

    /**
     * Sends the new executor list to the node or task update endpoint, picked by mType.
     * mModel.executers is replaced only on success, so a failed request leaves the local model
     * unchanged.
     */
    public void updateTaskNode(final List<Executers> executers) {
        // The JSON overload of prepareReq is used here; the ReqUpdateCompleteSet overload serves
        // updateCompleteSet.
        JSONObject jsonObject = prepareReq(executers);
        sendRequest(mType.equals("0") // 判断是节点还是任务 0节点
                ? RetrofitFactory.getInstance().updateTaskNodeByPermission(getRequestBody(jsonObject, 1))
                : RetrofitFactory.getInstance().updateTaskByPermission(getRequestBody(jsonObject, 1)),
                new BaseObserver<BaseModel.Nothing>(mActivity) {
            @Override
            protected void onSuccess(BaseModel.Nothing baseModel) {
                // The success directive carries the same list, so the screen can redraw the
                // executor cell without reloading.
                mModel.executers = executers;
                my_FaSheQi.SendDircetive(UPDATE_TASK_NODE_SUCCESS, executers);
            }
        }, true);
    }

    /**
     * Builds the update body from the current user, mModel's ids and each executor's person_id,
     * person_name and position_id. A JSONException is only printed, and the object built so far is
     * returned.
     */
    private JSONObject prepareReq(List<Executers> executers) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("user_id", Constant.user_id);
            jsonObject.put("person_id", Constant.person_id);
            jsonObject.put("task_node_id", mModel.task_node_id);
            jsonObject.put("task_id", mModel.task_id);
            jsonObject.put("project_id", mModel.project_id);
            JSONArray executersArray = new JSONArray();

            // The array keeps the caller's order; an empty list sends an empty "executers" array.
            for (int i = 0; i < executers.size(); i++) {
                JSONObject object = new JSONObject();
                object.put("person_id", executers.get(i).person_id);
                object.put("person_name", executers.get(i).person_name);
                object.put("position_id", executers.get(i).position_id);
                executersArray.put(object);
            }

            jsonObject.put("executers", executersArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    //反馈完成项完成情况
    public void setTaskNodeAskFeedBack(final boolean isChecked, Completion_Ask completion_ask) {
        // Checkbox variant: marks one requirement done ("1") or not done ("0") and echoes
        // isChecked back on success so the screen can keep the checkbox in step.
        mActivity.showWithStatus("保存中");
        ReqSetTaskNodeAskFeedBack req = new ReqSetTaskNodeAskFeedBack();
        req.user_id = Constant.user_id;
        req.project_id = mModel.project_id;//所属项目id
        req.task_id = mModel.task_id;//所属任务id
        if (!TextUtils.isEmpty(mModel.task_node_id)) {
            req.task_node_id = mModel.task_node_id;//所属节点id 如果是任务就填所属任务id
        } else {
            req.task_node_id = mModel.task_id;//所属节点id 如果是任务就填所属任务id

        }
        req.person_id = Constant.person_id;//执行人id
        req.person_name = Constant.person_name;//执行人名称
        // The state is written onto the caller's object before sending, so it stays changed even
        // if the request fails.
        completion_ask.state = isChecked ? "1" : "0";
        req.completion_ask.add(completion_ask);
        // The final false argument differs from most calls here, which pass true; what it controls
        // lies in sendRequest.
        sendRequest(RetrofitFactory.getInstance().setTaskNodeAskFeedBack(getRequestBody(req, 1)),
                new BaseObserver<TaskNodeAskFeedBackModel>(mActivity) {

                    @Override
                    protected void onSuccess(TaskNodeAskFeedBackModel model) {
                        my_FaSheQi.SendDircetive(SET_TASK_NODE_FEEDBACK_SUCCESS, isChecked);

                    }
                }, false);
    }

    //反馈完成项完成情况 输入类型的反馈
    public void setTaskNodeAskFeedBack(Completion_Ask completion_ask) {
        // Input variant: sends one typed-in requirement with an empty state and reports success
        // with no payload.
        ReqSetTaskNodeAskFeedBack req = new ReqSetTaskNodeAskFeedBack();
        req.user_id = Constant.user_id;
        req.project_id = mModel.project_id;//所属项目id
        req.task_id = mModel.task_id;//所属任务id
        if (!TextUtils.isEmpty(mModel.task_node_id)) {
            req.task_node_id = mModel.task_node_id;//所属节点id 如果是任务就填所属任务id
        } else {
            req.task_node_id = mModel.task_id;//所属节点id 如果是任务就填所属任务id

        }
        req.person_id = Constant.person_id;//执行人id
        req.person_name = Constant.person_name;//执行人名称
        completion_ask.state = "";
        req.completion_ask.add(completion_ask);
        sendRequest(RetrofitFactory.getInstance().setTaskNodeAskFeedBack(getRequestBody(req, 1)),
                new BaseObserver<TaskNodeAskFeedBackModel>(mActivity) {

                    @Override
                    protected void onSuccess(TaskNodeAskFeedBackModel model) {
                        my_FaSheQi.SendDircetive(SET_TASK_NODE_FEEDBACK_INPUT_SUCCESS, null);

                    }
                }, false);
    }

    //反馈完成项完成情况
    public void setTaskNodeAskFeedBack(final String type, final List<Completion_Ask> completion_asks) {
        // Bulk variant: marks every given requirement as "1" in place, sends them in one request,
        // and echoes type back on success.
        ReqSetTaskNodeAskFeedBack req = new ReqSetTaskNodeAskFeedBack();
        req.user_id = Constant.user_id;
        req.project_id = mModel.project_id;//所属项目id
        req.task_id = mModel.task_id;//所属任务id
        if (!TextUtils.isEmpty(mModel.task_node_id)) {
            req.task_node_id = mModel.task_node_id;//所属节点id 如果是任务就填所属任务id
        } else {
            req.task_node_id = mModel.task_id;//所属节点id 如果是任务就填所属任务id

        }
        req.person_id = Constant.person_id;//执行人id
        req.person_name = Constant.person_name;//执行人名称
        int size = completion_asks.size();
        for (int i = 0; i < size; i++) {
            completion_asks.get(i).state = "1";
        }
        // addAll adds the same objects, so the state change above is what the server receives.
        req.completion_ask.addAll(completion_asks);
        sendRequest(RetrofitFactory.getInstance().setTaskNodeAskFeedBack(getRequestBody(req, 1)),
                new BaseObserver<TaskNodeAskFeedBackModel>(mActivity) {

                    @Override
                    protected void onSuccess(TaskNodeAskFeedBackModel model) {
                        my_FaSheQi.SendDircetive(SET_TASK_NODE_FEEDBACK_SUCCESS_LIST, type);

                    }
                }, false);
    }

    //添加任务节点备注
    public void addTaskNodeRemark(final String description, final ArrayList<String> photos, final ArrayList<Attachments> attachments) {
        // Posts one remark with text, photos and attachments. On success it builds a local Remarks
        // object so the screen can show the new remark without reloading.
        ReqAddTaskNodeRemark req = new ReqAddTaskNodeRemark();
        req.user_id = Constant.user_id;//用户id
        if (!TextUtils.isEmpty(mModel.task_node_id)) {
            req.task_node_id = mModel.task_node_id;//节点id
        } else {
            req.task_node_id = mModel.task_id;//节点id

        }

        req.task_id = mModel.task_id;//任务id
        req.project_id = mModel.project_id;//节点所属项目id
        req.person_id = Constant.person_id;//操作人id
        req.person_name = Constant.person_name;//操作人名称
        // Remarks is an inner class of the request, so it is created through the request instance.
        ReqAddTaskNodeRemark.Remarks remasks = req.new Remarks();
        remasks.attachments_ = attachments;//附件列表
        remasks.description = description;//正文
        remasks.photos = photos;

        req.remarks.add(remasks);
        sendRequest(RetrofitFactory.getInstance().addTaskNodeRemark(getRequestBody(req, 1)),
                new BaseObserver<List<AddTaskNodeRemarkModel>>(mActivity) {

                    @Override
                    protected void onSuccess(List<AddTaskNodeRemarkModel> model) {
                        // The id and operate time come from the first element of the server
                        // response. The author fields come from the current user in Constant, not
                        // from the server.
                        Remarks remarks = new Remarks();
                        remarks.remark_id = model.get(0).remark_id;
                        remarks.operate_time = model.get(0).operate_time;
                        remarks.executor_id = Constant.person_id;
                        remarks.executor_name = Constant.person_name;
                        remarks.description = description;
                        // Only key, name and type are copied into fresh Attachments objects; other
                        // fields of the caller's attachments are not carried over.
                        for (int i = 0; i < attachments.size(); i++) {
                            Attachments attachment = new Attachments();
                            attachment.key = attachments.get(i).key;
                            attachment.name = attachments.get(i).name;
                            attachment.type = attachments.get(i).type;
                            remarks.attachments_.add(attachment);
                        }
                        // The caller's photo list is reused as is, not copied.
                        remarks.photos = photos;
                        my_FaSheQi.SendDircetive(TASK_NODE_ADDREMARK_SUCCESS, remarks);
                    }
                }, true);
    }

    //停止任务节点
    public void stopTaskNodeById() {
        // An empty task_node_id means a top-level task, so it is stopped through the task endpoint
        // with only task_id; nodes use the node endpoint with user, person, node and project ids.
        if (TextUtils.isEmpty(mModel.task_node_id)) { // 顶层任务标题
            ReqStopTask req = new ReqStopTask();
            req.task_id = mModel.task_id;

            // Both endpoints report TASK_NODE_STOP_SUCCESS, so the screen handles stopping a task
            // and a node the same way.
            sendRequest(RetrofitFactory.getInstance().stopTask(getRequestBody(req, 1)),
                    new BaseObserver<BaseModel.Nothing>(mActivity) {

                        @Override
                        protected void onSuccess(BaseModel.Nothing model) {
                            my_FaSheQi.SendDircetive(TASK_NODE_STOP_SUCCESS, null);
                        }
                    }, true);
            return;
        }

        ReqStopTaskNodeById req = new ReqStopTaskNodeById();
        req.user_id = Constant.user_id;//用户id
        req.person_id = Constant.person_id;
        req.task_node_id = mModel.task_node_id;//节点id
        req.project_id = mModel.project_id;//节点所属项目id

        sendRequest(RetrofitFactory.getInstance().stopTaskNodeById(getRequestBody(req, 1)),
                new BaseObserver<BaseModel.Nothing>(mActivity) {

                    @Override
                    protected void onSuccess(BaseModel.Nothing model) {
                        my_FaSheQi.SendDircetive(TASK_NODE_STOP_SUCCESS, null);
                    }
                }, true);
    }

    //删除任务节点
    public void deleteTaskNodeById() {
        // Same split as stopping: a top-level task is deleted by task_id alone, a node through the
        // node endpoint, and both report TASK_NODE_DELETE_SUCCESS.
        if (TextUtils.isEmpty(mModel.task_node_id)) { // 顶层任务标题
            ReqDeleteTask req = new ReqDeleteTask();
            req.task_id = mModel.task_id;

            sendRequest(RetrofitFactory.getInstance().deleteTask(getRequestBody(req, 1)),
                    new BaseObserver<BaseModel.Nothing>(mActivity) {

                        @Override
                        protected void onSuccess(BaseModel.Nothing model) {
                            my_FaSheQi.SendDircetive(TASK_NODE_DELETE_SUCCESS, null);
                        }
                    }, true);
            return;
        }


        ReqDeleteTaskNodeById req = new ReqDeleteTaskNodeById();
        req.user_id = Constant.user_id;//用户id
        req.person_id = Constant.person_id;
        req.task_node_id = mModel.task_node_id;//节点id
        req.project_id = mModel.project_id;//节点所属项目id

        sendRequest(RetrofitFactory.getInstance().deleteTaskNodeById(getRequestBody(req, 1)),
                new BaseObserver<BaseModel.Nothing>(mActivity) {

                    @Override
                    protected void onSuccess(BaseModel.Nothing model) {
                        my_FaSheQi.SendDircetive(TASK_NODE_DELETE_SUCCESS, null);
                    }
                }, true);
    }

    /**
     * Sends a new completion setting through the node or task update endpoint, picked by mType. On
     * success the local complete_set and audit stream are updated from the request that was sent.
     */
    public void updateCompleteSet(String complete_set) {
        // req is final so the success callback can copy back the audit stream that was actually
        // sent.
        final ReqUpdateCompleteSet req = prepareReq(complete_set);
        sendRequest(mType.equals("0") // 判断是节点还是任务 0节点
                ? RetrofitFactory.getInstance().updateTaskNodeByPermission(getRequestBody(req, 1))
                : RetrofitFactory.getInstance().updateTaskByPermission(getRequestBody(req, 1)),
                new BaseObserver<BaseModel.Nothing>(mActivity) {
            @Override
            protected void onSuccess(BaseModel.Nothing baseModel) {
                // complete_set is stored in the form the caller passed, not the code produced by
                // getCompleteSet.
                mModel.complete_set = complete_set;
                // Clearing and refilling keeps the same list object in mModel, so holders of that
                // reference see the new stream.
                mModel.audit_stream.clear();
                mModel.audit_stream.addAll(req.audit_stream);
                my_FaSheQi.SendDircetive(TASK_NODE_COMPLETE_SET_SUCCESS, mModel);
            }
        }, true);
    }

    /**
     * Builds the completion-setting request. The caller's value goes through getCompleteSet, so
     * the label for automatic completion becomes "auto_complete".
     */
    private ReqUpdateCompleteSet prepareReq(String complete_set) {
        ReqUpdateCompleteSet req = new ReqUpdateCompleteSet();

        req.user_id = Constant.user_id;
        req.person_id = Constant.person_id;
        req.task_node_id = mModel.task_node_id;
        req.task_id = mModel.task_id;
        req.project_id = mModel.project_id;
        req.complete_set = getCompleteSet(complete_set);
        // Automatic completion needs no reviewers, so it sends an empty audit stream; the other
        // settings resend the current stream from mModel.
        if (getCompleteSet(complete_set).equals("auto_complete")) {
            req.audit_stream = new ArrayList<>();
        } else {
            req.audit_stream.addAll(mModel.audit_stream);
        }
        return req;
    }

    /**
     * Submits an audit application with result "3". It adds one insert record per reviewer
     * returned for the chosen audit step. application_type "2" adds the extension days and "3"
     * adds the principal-replacement details.
     */
    private void addAuditResult(List<QueryPersonsByAuditStreamIdModel> persons, String editTextString, String audit_stream_id, String application_type, List<String> photos, List<RecordBean> sounds, String day,
                                String replace_person_id, String replace_person_name, String replace_person_position_id) {

        final ReqAddAuditResult req = new ReqAddAuditResult();
        req.user_id = Constant.user_id;
        if (!TextUtils.isEmpty(mModel.task_node_id)) {
            req.task_node_id = mModel.task_node_id;
        } else {
            req.task_node_id = mModel.task_id;
        }

        req.task_id = mModel.task_id;
        req.name = mModel.name;
        req.person_id = Constant.person_id;
        // The audit result code "3" is set both on the request and on the audit content below.
        req.audit_result = "3";
        req.application_type = application_type;
        if (application_type.equals("2")) {
            req.apply_extension_days = day;
        } else if ("3".equals(application_type)) {
            // A replacement request records the proposed person, but only the non-empty parts,
            // plus the current principal as old_principal_person_id. replace_type "1" marks a
            // single replacement.
            ReplacePersonInfo replacePersonInfo = new ReplacePersonInfo();
            replacePersonInfo.replace_type = "1";//1单项替换 2批量替换
            if (!TextUtils.isEmpty(replace_person_id)) {
                replacePersonInfo.replace_person_id = replace_person_id;
            }
            if (!TextUtils.isEmpty(replace_person_name)) {
                replacePersonInfo.replace_person_name = replace_person_name;
            }
            if (!TextUtils.isEmpty(replace_person_position_id)) {
                replacePersonInfo.replace_person_position_id = replace_person_position_id;
            }

            req.replace_person_info = replacePersonInfo;
            req.old_principal_person_id = mModel.principal_person_id;
        }

        req.project_id = mModel.project_id;
        ReqAddAuditResult.Audit_content auditContent = req.new Audit_content();
        auditContent.operator_id = Constant.person_id;
        auditContent.operator_name = Constant.person_name;
        auditContent.operator_duty = Constant.project_position_name;
        auditContent.operator_head_portrait = MyApplication.getSelf().userModel.content.get(0).headPortrait;
        // Formatted once and stored in mYyyyMMddHHmmss, so operate_time, submit_time and every
        // record's create_time carry the same value.
        auditContent.operate_time = mYyyyMMddHHmmss = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
        // Photos and sounds are attached only for extension ("2") and replacement ("3")
        // applications; other types send none.
        if (application_type.equals("2") || "3".equals(application_type)) {
            auditContent.submit_photos.addAll(photos);
            auditContent.submit_sounds.addAll(sounds);
        }


        auditContent.submitter_id = Constant.person_id;
        auditContent.submitter_name = Constant.person_name;
        auditContent.submitter_duty = Constant.project_position_name;
        // The head portrait is read from the first entry of the stored user model, as for
        // operator_head_portrait above.
        auditContent.submitter_head_portrait = MyApplication.getSelf().userModel.content.get(0).headPortrait;
        auditContent.submit_time = mYyyyMMddHHmmss;
        auditContent.opinion = editTextString;
        auditContent.submit_content = editTextString;
        auditContent.audit_result = "3";//1已同意 2已驳回 3不同意
        req.audit_content = auditContent;
        Routing_operate routingOperate = new Routing_operate();
        // Each reviewer gets a new routing record (operation_flag "1") tied to this node, falling
        // back to task_id, and to the chosen audit_stream_id. An empty person list sends no
        // records.
        for (int i = 0; i < persons.size(); i++) {
            Insert_records insert_records = new Insert_records();
            if (!TextUtils.isEmpty(mModel.task_node_id)) {
                insert_records.task_node_id = mModel.task_node_id;
            } else {
                insert_records.task_node_id = mModel.task_id;
            }
            insert_records.person_id = persons.get(i).person_id; //传新增审核人
            insert_records.application_type = application_type;
            insert_records.audit_stream_id = audit_stream_id; // 新增的 audit_stream_id
            insert_records.project_id = mModel.project_id;
            insert_records.creator_person_id = Constant.person_id;
            insert_records.task_id = mModel.task_id;
            insert_records.operation_flag = "1"; //0更新 1新增
            insert_records.create_time = mYyyyMMddHHmmss;
            routingOperate.insert_records.add(insert_records);
        }
        req.routing_operate = routingOperate;

        sendRequest(RetrofitFactory.getInstance().addAuditResult(getRequestBody(req, 1)),
                new BaseObserver<BaseModel.Nothing>(mActivity) {
                    @Override
                    protected void onSuccess(BaseModel.Nothing model) {
                        my_FaSheQi.SendDircetive(TASK_NODE_ADD_ROUTING_SUCCESS, null);
                    }
                }, true);
    }

    //添加审批结果
    public void queryPersonsByAuditStreamId(final String editTextString, int currentProgress, final String application_type, final List<String> photos, final List<RecordBean> sounds, final String day,
                                            final String replace_person_id, final String replace_person_name, final String replace_person_position_id) {
        // Finds which audit step the application goes to, fetches that step's reviewers, and hands
        // them to addAuditResult. currentProgress picks the step among those whose state flag for
        // this application type is "1".
        final ReqQueryPersonsByAuditStreamId req = new ReqQueryPersonsByAuditStreamId();
        req.user_id = Constant.user_id;
        if (!TextUtils.isEmpty(mModel.task_node_id)) {
            req.task_node_id = mModel.task_node_id;
        } else {
            req.task_node_id = mModel.task_id;
        }

        req.task_id = mModel.task_id;
        // Example: application_type "1", currentProgress 1, step states ["1","0","1"]. Step 0
        // matches with loop 0, step 1 is skipped, and step 2 matches with loop 1, so step 2's id
        // is used. Type "2" tests extension_state, and any other type tests replace_person_state.
        if (!CommonUtils.IsNull(mModel.audit_stream)) {
            boolean has = false;
            int loop = 0;
            for (int i = 0; i < mModel.audit_stream.size(); i++) {
                if ("1".equals(application_type)) {
                    if ("1".equals(mModel.audit_stream.get(i).state)) {
                        if (loop == currentProgress) {
                            req.audit_stream_id = mModel.audit_stream.get(i).id;
                            has = true;
                            break;
                        }
                        loop++;
                    }
                } else if ("2".equals(application_type)) {
                    if ("1".equals(mModel.audit_stream.get(i).extension_state)) {
                        if (loop == currentProgress) {
                            req.audit_stream_id = mModel.audit_stream.get(i).id;
                            has = true;
                            break;
                        }
                        loop++;
                    }

                } else {
                    if ("1".equals(mModel.audit_stream.get(i).replace_person_state)) {
                        if (loop == currentProgress) {
                            req.audit_stream_id = mModel.audit_stream.get(i).id;
                            has = true;
                            break;
                        }
                        loop++;
                    }
                }
            }
            // When fewer matching steps exist than currentProgress + 1, "no_data" is sent with
            // false and nothing is submitted.
            if (!has) {
                my_FaSheQi.SendDircetive("no_data", has);
                return;
            }
        } else {
            // With no audit stream there are no reviewers to look up, so the result is submitted
            // at once with an empty person list and an audit_stream_id that this method never set.
            addAuditResult(new ArrayList<QueryPersonsByAuditStreamIdModel>(), editTextString, req.audit_stream_id, application_type, photos, sounds, day, replace_person_id,
                    replace_person_name, replace_person_position_id);
            return;
        }

        req.project_id = mModel.project_id;
        sendRequest(RetrofitFactory.getInstance().queryPersonsByAuditStreamId(getRequestBody(req, 1)),
                new BaseObserver<List<QueryPersonsByAuditStreamIdModel>>(mActivity) {
                    @Override
                    protected void onSuccess(List<QueryPersonsByAuditStreamIdModel> model) {
                        // An empty reviewer list from the server sends "no_data" with true instead
                        // of submitting.
                        if (!CommonUtils.IsNull(model)) {
                            addAuditResult(model, editTextString, req.audit_stream_id, application_type, photos, sounds, day, replace_person_id,
                                    replace_person_name, replace_person_position_id);
                        } else {
                            my_FaSheQi.SendDircetive("no_data", true);
                        }
                    }
                }, true);
    }


    /**
     * Removes the first remark whose remark_id equals remark_id. mModel is replaced by the passed
     * model only when a match is removed; otherwise the model is returned unchanged and mModel
     * keeps its value.
     */
    public GetTaskNodeByIdModel updateTaskNodeRemark(GetTaskNodeByIdModel model, String remark_id) {
        // remark_id.equals is called on each stored remark, so a remark with a null id would throw
        // before a later match is reached.
        for (int i = 0; i < model.remarks.size(); i++) {
            if (model.remarks.get(i).remark_id.equals(remark_id)) {
                model.remarks.remove(i);
                mModel = model;
                return model;
            }
        }
        return model;
    }

    //撤回申请
    public void recallDelay(String application_type, String replace_person_id, String replace_person_name, String replace_person_position_id) {
        // Withdraws a pending application: it first fetches the routing control ids for this node,
        // falling back to task_id, then submits result "4" through the second addAuditResult
        // overload.
        ReqQueryTaskRoutingControlId req = new ReqQueryTaskRoutingControlId();

        req.user_id = Constant.user_id;
        if (!TextUtils.isEmpty(mModel.task_node_id)) {
            req.task_node_id = mModel.task_node_id;
        } else {
            req.task_node_id = mModel.task_id;
        }

        sendRequest(RetrofitFactory.getInstance().queryTaskRoutingControlId(getRequestBody(req, 1)),
                new BaseObserver<List<QueryTaskRoutingControlIdModel>>(mActivity) {
                    @Override
                    protected void onSuccess(List<QueryTaskRoutingControlIdModel> model) {
                        // An empty id list brings up a dialog that cannot be dismissed by
                        // cancelling; its button closes it and calls recallDelay again with the
                        // same arguments, so the user retries until ids arrive.
                        if (!CommonUtils.IsNull(model)) {
                            addAuditResult(model, application_type, replace_person_id,
                                    replace_person_name, replace_person_position_id);
                        } else {
                            // The loading status is dismissed first, so it is not left showing
                            // behind the dialog.
                            NodeDetailViewModel.this.mActivity.dismiss();
                            MyDialogViewSingle dialogViewSingle = new MyDialogViewSingle(NodeDetailViewModel.this.mActivity) {
                                @Override
                                protected void onBottomClick() {
                                    dismiss();
                                    recallDelay(application_type, replace_person_id,
                                            replace_person_name, replace_person_position_id);
                                }
                            };
                            dialogViewSingle.setCancel(false);
                            dialogViewSingle.show();
                            dialogViewSingle.setButtonNotice("我知道了");
                            dialogViewSingle.setContent("数据同步中，请稍等");

                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        super.onFailure(msg);
                        // On failure the base observer's handling runs first, then "load_failure"
                        // is sent.
                        my_FaSheQi.SendDircetive("load_failure", null);
                    }
                }, true);
    }

    /**
     * Builds the withdrawal audit result: audit result "4", replacement details when
     * application_type is "3", and one update record per routing control id. Success sends
     * RELOAD_DATA.
     */
    private void addAuditResult(List<QueryTaskRoutingControlIdModel> model, final String application_type,
                                final String replace_person_id, final String replace_person_name, final String replace_person_position_id) {
        final ReqAddAuditResult req = new ReqAddAuditResult();
        req.user_id = Constant.user_id;
        if (!TextUtils.isEmpty(mModel.task_node_id)) {
            req.task_node_id = mModel.task_node_id;
        } else {
            req.task_node_id = mModel.task_id;
        }
        req.task_id = mModel.task_id;
        req.application_type = application_type;

        if ("3".equals(application_type)) {
            ReplacePersonInfo replacePersonInfo = new ReplacePersonInfo();
            replacePersonInfo.replace_type = "1";//1单项替换 2批量替换
            if (!TextUtils.isEmpty(replace_person_id)) {
                replacePersonInfo.replace_person_id = replace_person_id;
            }
            if (!TextUtils.isEmpty(replace_person_name)) {
                replacePersonInfo.replace_person_name = replace_person_name;
            }
            if (!TextUtils.isEmpty(replace_person_position_id)) {
                replacePersonInfo.replace_person_position_id = replace_person_position_id;
            }

            req.replace_person_info = replacePersonInfo;
            req.old_principal_person_id = mModel.principal_person_id;
        }
        req.name = mModel.name;
        req.person_id = Constant.person_id;
        // Audit result "4" is set on both the request and its audit content.
        req.audit_result = "4";
        req.project_id = mModel.project_id;
        req.audit_content = req.new Audit_content();
        req.audit_content.operator_id = Constant.person_id;
        req.audit_content.operator_name = Constant.person_name;
        req.audit_content.operator_duty = Constant.project_position_name;
        req.audit_content.operator_head_portrait = MyApplication.getSelf().userModel.content.get(0).headPortrait;
        // Unlike the submit path, this timestamp is formatted with the default locale and is not
        // stored in mYyyyMMddHHmmss.
        req.audit_content.operate_time = new SimpleDateFormat("yyyyMMddHHmmss").format(new java.sql.Date(System.currentTimeMillis()));
        req.audit_content.submitter_id = Constant.person_id;
        req.audit_content.submitter_name = Constant.person_name;
        req.audit_content.submitter_duty = Constant.project_position_name;
        req.audit_content.submitter_head_portrait = MyApplication.getSelf().userModel.content.get(0).headPortrait;
        // The submit time is copied from the first audit_process entry, so the withdrawal refers
        // back to the original submission.
        req.audit_content.submit_time = mModel.audit_process.get(0).submit_time;
        req.audit_content.audit_result = "4";
        Routing_operate ro = new Routing_operate();

        // Every returned routing id becomes an update record (operation_flag "0").
        for (int i = 0; i < model.size(); i++) {
            Update_records update_records = new Update_records();
            update_records.routing_control_id = model.get(i).routing_control_id;
            update_records.operation_flag = "0"; //0更新 1新增
            // Records whose id equals the first id get "4" and all others get "9"; for example,
            // ids [a, b, a] give 4, 9, 4.
            if (model.get(0).routing_control_id.equals(model.get(i).routing_control_id)) {
                update_records.audit_result = "4";
            } else {
                update_records.audit_result = "9";
            }
            ro.update_records.add(update_records);
        }

        req.routing_operate = ro;

        sendRequest(RetrofitFactory.getInstance().addAuditResult(getRequestBody(req, 1)),
                new BaseObserver<BaseModel.Nothing>(mActivity) {
                    @Override
                    protected void onSuccess(BaseModel.Nothing baseModel) {
                        my_FaSheQi.SendDircetive(RELOAD_DATA, null);
                    }
                }, true);
    }


}
