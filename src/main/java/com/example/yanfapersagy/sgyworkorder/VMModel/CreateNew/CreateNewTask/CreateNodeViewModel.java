/*
 * Builds the cell list that a node-creation form renders, filling data_Array from either a task
 * template's config_infos or a type's dynamic_config and copying each field's value into a shared
 * Nodes model. initData drives the rebuild: it passes each editable field to dealConfigInfos, then
 * adds a completion-requirement title, one row per requirement, and an object row, and finally
 * sends "load_success" through my_FaSheQi. The per-field get* helpers convert raw server values
 * only once, guarded by each Config_Infos isInit flag, so rebuilding the list keeps values the
 * user has already changed. getFieldConfigByTypeId fetches a type's field config and then reruns
 * initData. addCompletionAsks and delCompletionAsks edit requirement rows by their offset from the
 * recorded title position.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewTask;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Interface.InternetDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewEvent.request.ReqQueryGeneralDictByKey;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask.result.Audit_stream;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask.result.Nodes;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Attachments;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Audit_nodes;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Completion_Ask;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Config_Infos;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Critical_times;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Executers;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.FieldConfig;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Obj_msg;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Photos;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.QueryDeptPositionPersonTreeModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.OrderTypeModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Task.BaseTaskViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rendering state lives in data_Array and my_FaSheQi from BaseTaskViewModel; the fields below keep
 * the node being edited and lookup data between rebuilds.
 */
public class CreateNodeViewModel extends BaseTaskViewModel {


    /**
     * Stored on every initData call; a node with a non-empty name here makes the object row
     * non-batch.
     */
    private Nodes mOldNode;

    /**
     * Person and position tree that queryPersonByPosition searches when the executer and principal
     * fields expand a position into people. initData replaces it on every call.
     */
    private List<QueryDeptPositionPersonTreeModel> mPersonModels;

    public CreateNodeViewModel(BaseViewModelInterface my_FaSheQi, FatherActivity mActivity) {
        super(my_FaSheQi, mActivity);

    }

    /**
     * Set by the caller; when true, getPhotos and getAttachments convert the current field_value
     * on every render instead of once behind isInit.
     */
    public boolean isFromDraft = false;

    /**
     * The node that addCompletionAsks and delCompletionAsks change. initData sets it only while it
     * is null, and getFieldConfigByTypeId replaces it, so a later initData call with another node
     * renders that node without changing this field.
     */
    private Nodes nodes;

    /**
     * Cached major dictionary; null means it has not been fetched yet, which makes
     * sendRequest_queryMajor send a request.
     */
    private List<OrderTypeModel.Content> mList_major;

    /**
     * Written by queryPersonGroupByPosition when a node's obj_id matches the id searched for; it
     * keeps the last match found.
     */
    private QueryDeptPositionPersonTreeModel mQueryDeptPositionPersonTreeModel;

    /**
     * Same role as the field above, but filled by queryPersonGroupByPosition_executer.
     */
    private QueryDeptPositionPersonTreeModel mQueryDeptPositionPersonTreeModel_executer;

    //所跳转项目的名称
    public String project_name;

    //完成要求总项目下标
    public int completeTitleItemPos;

    /**
     * Clears and rebuilds data_Array in a fixed order: field cells, the "cell5" completion title,
     * one "cell5add" row per requirement, and the "cell7" object row. A template node with no
     * nodeTaskTempletDetailModel, or a non-template node with no fieldConfig, adds no cells and
     * sends no "load_success", so the list stays empty. The critical_times argument is not read
     * here.
     */
    public void initData(Nodes mNodes, List<QueryDeptPositionPersonTreeModel> personModels,
                         ArrayList<Critical_times> critical_times, Nodes mOldNode) {

        // Stored before any field is rendered because dealConfigInfos reads mPersonModels during
        // the executer and principal lookups.
        this.mPersonModels = personModels;
        this.mOldNode = mOldNode;

        // Clearing first lets this method be called again, for example after
        // getFieldConfigByTypeId receives a config, without duplicating rows. The per-field isInit
        // flags are not reset, so values that were already converted are kept.
        data_Array.clear();

        // A null argument is replaced by an empty Nodes, so the field accesses below never run on
        // null.
        Nodes nodes = mNodes != null ? mNodes : new Nodes();

        // Only the first node passed in becomes the model that the completion-requirement edits
        // change.
        if (this.nodes == null) {
            this.nodes = nodes;
        }

        // Template nodes read config_infos from the template detail and keep fields whose
        // edit_field is "1". Non-template nodes read fieldConfig.dynamic_config and keep fields
        // whose new_field is "1".
        if (nodes.isTaskTempletNodes) {//模板
            if (nodes.nodeTaskTempletDetailModel != null) {
                //基本信息
                if (!CommonUtils.IsNull(nodes.nodeTaskTempletDetailModel.config_infos)) {
                    Config_Infos config_infos;//动态字段model
                    Config_Infos.EntryMethod entry_method;//录入方式
                    for (int i = 0; i < nodes.nodeTaskTempletDetailModel.config_infos.size(); i++) {
                        config_infos = nodes.nodeTaskTempletDetailModel.config_infos.get(i);
                        if (config_infos != null) {
                            if ("1".equals(config_infos.edit_field)) {//可编辑

                                entry_method = config_infos.entry_method;
                                if (entry_method != null) {

                                    HashMap<String, Object> hashMap = new HashMap<>();

                                    // With Constant.appUpdateTaskTemplate set, editability follows
                                    // is_edit_new alone. Without it, a template field that already
                                    // has a value is locked unless it was editable when it was
                                    // first shown.
                                    if (Constant.appUpdateTaskTemplate) {
                                        if ("1".equals(config_infos.is_edit_new)) {//可编辑
                                            hashMap.put("canEdit", true);
                                        } else {
                                            hashMap.put("canEdit", false);
                                        }
                                    } else {
                                        // isInitCanEdit records that the field was empty and
                                        // editable at first render. Example: an empty field with
                                        // is_edit_new "1" gets canEdit true and sets the flag.
                                        // After the user enters "A" and the list is rebuilt,
                                        // field_value is no longer empty, but the flag keeps the
                                        // field editable instead of locking it.
                                        if (CommonUtils.IsNull(config_infos.field_value) || config_infos.isInitCanEdit) {
                                            if ("1".equals(config_infos.is_edit_new)) {//可编辑
                                                hashMap.put("canEdit", true);

                                                config_infos.isInitCanEdit = true;
                                            } else {
                                                hashMap.put("canEdit", false);
                                            }
                                        } else {
                                            hashMap.put("canEdit", false);
                                        }
                                    }


                                    // Every field map gets both canEdit and is_required before
                                    // dealConfigInfos runs, so the map is never empty when that
                                    // method checks it.
                                    if ("1".equals(config_infos.is_required)) {//必填
                                        hashMap.put("is_required", true);
                                    } else {
                                        hashMap.put("is_required", false);
                                    }

                                    // The final argument tells dealConfigInfos that values come
                                    // from a template, which makes the get* helpers skip server
                                    // defaults.
                                    dealConfigInfos(config_infos, hashMap, nodes, entry_method,
                                            true);
                                }

                            }

                        }
                    }
                }


                //完成项要求
                addCompletionAskTitle(nodes);

                // The title is added first so that completeTitleItemPos points at it and the
                // requirement rows follow it directly. getCompletionAskList fills
                // nodes.completion_ask from config only when that list is still empty.
                getCompletionAskList(nodes);

                Completion_Ask completion_ask;
                if (!CommonUtils.IsNull(nodes.completion_ask)) {
                    for (int i = 0; i < nodes.completion_ask.size(); i++) {
                        completion_ask = nodes.completion_ask.get(i);
                        if (completion_ask != null) {
                            HashMap<String, Object> hashMap = new HashMap<>();
                            hashMap.put("value", completion_ask);

                            // Template requirements can be edited only when
                            // Constant.appUpdateTaskTemplate is set; the non-template branch
                            // always allows editing.
                            if (Constant.appUpdateTaskTemplate) {
                                hashMap.put("canComEdit", true);
                            } else {
                                hashMap.put("canComEdit", false);
                            }

                            // Each requirement row holds the same Completion_Ask object that sits
                            // in nodes.completion_ask, so edits made in the cell change the model
                            // directly. delCompletionAsks relies on these rows following the title
                            // without a gap.
                            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell5add").set_Cell_Value(hashMap));
                        }
                    }
                }

                HashMap<String, Object> hashMap = new HashMap<>();

                // The object row is non-batch when mOldNode carries a name and batch otherwise;
                // both cases show nodes.obj_msg.
                if (mOldNode != null && !TextUtils.isEmpty(mOldNode.name)) {//如果有传mOldNode代表为分解任务节点详情显示
                    hashMap.put("value", nodes.obj_msg);
                    hashMap.put("isBatch", false);
                } else {
                    hashMap.put("value", nodes.obj_msg);
                    hashMap.put("isBatch", true);
                }


                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell7").set_Cell_Value(hashMap));

                // Sent only after every cell has been added, so the listener sees the complete
                // list.
                my_FaSheQi.SendDircetive("load_success", null);
            }
        } else {

            // Without fieldConfig nothing is rendered; getFieldConfigByTypeId supplies it and then
            // calls this method again.
            if (nodes.fieldConfig != null) {

                if (!CommonUtils.IsNull(nodes.fieldConfig.dynamic_config)) {
                    Config_Infos config_infos;//动态字段model
                    Config_Infos.EntryMethod entry_method;//录入方式
                    for (int i = 0; i < nodes.fieldConfig.dynamic_config.size(); i++) {
                        config_infos = nodes.fieldConfig.dynamic_config.get(i);
                        if (config_infos != null) {
                            if ("1".equals(config_infos.new_field)) {//动态字段

                                entry_method = config_infos.entry_method;
                                if (entry_method != null) {

                                    HashMap<String, Object> hashMap = new HashMap<>();

                                    // Here editability comes only from is_edit_new, with no
                                    // template-update check and no locking of fields that already
                                    // hold a value.
                                    if ("1".equals(config_infos.is_edit_new)) {
                                        hashMap.put("canEdit", true);
                                    } else {
                                        hashMap.put("canEdit", false);
                                    }

                                    if ("1".equals(config_infos.is_required)) {//必填
                                        hashMap.put("is_required", true);
                                    } else {
                                        hashMap.put("is_required", false);
                                    }

                                    dealConfigInfos(config_infos, hashMap, nodes, entry_method, false);
                                }

                            }

                        }
                    }
                }


                //完成项要求
                addCompletionAskTitle(nodes);
                // The same title-then-rows order as the template branch keeps completeTitleItemPos
                // valid.
                getCompletionAskList(nodes);

                Completion_Ask completion_ask;
                if (!CommonUtils.IsNull(nodes.completion_ask)) {
                    for (int i = 0; i < nodes.completion_ask.size(); i++) {
                        completion_ask = nodes.completion_ask.get(i);
                        if (completion_ask != null) {
                            HashMap<String, Object> hashMap = new HashMap<>();
                            hashMap.put("value", completion_ask);
                            // Requirements on a non-template node can always be edited.
                            hashMap.put("canComEdit", true);
                            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell5add").set_Cell_Value(hashMap));
                        }
                    }
                }

                // The object row is built the same way as in the template branch.
                HashMap<String, Object> hashMap = new HashMap<>();

                if (mOldNode != null && !TextUtils.isEmpty(mOldNode.name)) {//如果有传mOldNode代表为分解任务节点详情显示
                    hashMap.put("value", nodes.obj_msg);
                    hashMap.put("isBatch", false);
                } else {
                    hashMap.put("value", nodes.obj_msg);
                    hashMap.put("isBatch", true);
                }

                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell7").set_Cell_Value(hashMap));

                my_FaSheQi.SendDircetive("load_success", null);
            }
        }
    }

    /**
     * Fills one field's cell map and then appends the cell. For known field_key values it stores
     * "field_value" as the display text and "style" as "1" for a real value or "2" for the "请选择"
     * placeholder. It writes the normalized value back into config_infos.field_value so that later
     * rebuilds and form submission see it. Any other field with customize_field "1" goes through
     * getCustomFieldShowValue. The cell type then depends on the entry method key.
     */
    private void dealConfigInfos(Config_Infos config_infos, HashMap<String, Object> hashMap, Nodes mNodes,
                                 Config_Infos.EntryMethod entry_method,
                                 boolean isTaskTemplet) {
        // entry_method is not null-checked here; both callers pass it only after checking it.
        String T_entry_method = entry_method.entry_method_key;
        String S_data_sources;
        // With no data source the key is "", so the S_custom checks below are false.
        if (config_infos.data_sources != null) {
            S_data_sources = config_infos.data_sources.data_sources_key;
        } else {
            S_data_sources = "";
        }
        // The public project_name set by the caller replaces this field's value on every render.
        if ("project_name".equals(config_infos.field_key)) {//项目名称
            hashMap.put("field_value", project_name);
            hashMap.put("style", "1");
            config_infos.field_value = project_name;
        } else if ("name".equals(config_infos.field_key)) {//任务名称
            hashMap.put("style", "1");
            // getTaskName is called twice; the second call only returns mNodes.name because the
            // first call set isInit.
            hashMap.put("field_value", getTaskName(mNodes, config_infos, isTaskTemplet));

            config_infos.field_value = getTaskName(mNodes, config_infos, isTaskTemplet);
        } else if ("type_name".equals(config_infos.field_key)) {//任务类别

            // getTypeName returns mNodes.type_name directly once it is set, so the repeated calls
            // give the same text.
            if (!TextUtils.isEmpty(getTypeName(mNodes, config_infos, isTaskTemplet))) {
                hashMap.put("field_value", getTypeName(mNodes, config_infos, isTaskTemplet));
                hashMap.put("style", "1");
            } else {
                hashMap.put("field_value", "请选择");
                hashMap.put("style", "2");
            }

            config_infos.field_value = getTypeName(mNodes, config_infos, isTaskTemplet);
        } else if ("executers".equals(config_infos.field_key)) {//执行人
            // Executer cells are always editable, replacing the canEdit value that initData chose.
            hashMap.put("canEdit", true);

            // Converts the raw executer maps into mNodes.executers once, before the one-time
            // position expansion below.
            getExecuters(mNodes, config_infos, isTaskTemplet);

            // isSelectExecuter makes the expansion run once per node. The first executer id is
            // looked up as a position, and that position's children replace the executers.
            // Example: executers [P1], where P1 has children X and Y, become [X, Y] with
            // position_id set to task_templet_node_executers, and the cell shows "X、Y". If no
            // match or no children are found, the executers are cleared and the placeholder is
            // shown.
            if (!mNodes.isSelectExecuter) {
                mNodes.isSelectExecuter = true;
                if (!CommonUtils.IsNull(mNodes.executers) && !TextUtils.isEmpty(mNodes.executers.get(0).person_id)) {
                    List<QueryDeptPositionPersonTreeModel> list =
                            queryPersonByPosition(mPersonModels, mNodes.executers.get(0).person_id);

                    if (!CommonUtils.IsNull(list)) {
                        mNodes.executers.clear();

                        int size = list.size();
                        for (int i = 0; i < size; i++) {
                            Executers executers = new Executers();
                            executers.person_id = list.get(i).obj_id;
                            executers.person_name = list.get(i).obj_name;
                            executers.position_id = mNodes.task_templet_node_executers;
                            mNodes.executers.add(executers);
                        }

                        // Names are joined with "、" and no separator comes before the first one,
                        // so [X, Y, Z] gives "X、Y、Z".
                        String name = "";
                        int length = mNodes.executers.size();
                        for (int i = 0; i < length; i++) {
                            name = TextUtils.isEmpty(name) ? mNodes.executers.get(i).person_name :
                                    name + "、" + mNodes.executers.get(i).person_name;
                        }

                        hashMap.put("field_value", name);
                        hashMap.put("style", "1");
                    } else {
                        mNodes.executers.clear();

                        hashMap.put("field_value", "请选择");
                        hashMap.put("style", "2");
                    }
                } else {
                    hashMap.put("field_value", "请选择");
                    hashMap.put("style", "2");
                }
            } else {
                // After the expansion has run, each rebuild shows whatever executers the model
                // holds now, including any the user chose.
                if (CommonUtils.IsNull(mNodes.executers)) {
                    hashMap.put("field_value", "请选择");
                    hashMap.put("style", "2");
                } else {
                    String name = "";
                    int length = mNodes.executers.size();
                    for (int i = 0; i < length; i++) {
                        name = TextUtils.isEmpty(name) ? mNodes.executers.get(i).person_name :
                                name + "、" + mNodes.executers.get(i).person_name;
                    }

                    hashMap.put("field_value", name);
                    hashMap.put("style", "1");
                }
            }


            // field_value now refers to the same list as mNodes.executers, so a later change to
            // either one is seen in both.
            config_infos.field_value = mNodes.executers;
        } else if ("principal_person_name".equals(config_infos.field_key)) {
            // Principal cells are always editable. getPrincipalPersonName copies the name and id
            // from config, and in template mode it also sets
            // task_templet_node_principal_person_id.
            hashMap.put("canEdit", true);

            getPrincipalPersonName(mNodes, config_infos, isTaskTemplet);

            // isSelectPerson makes the lookup run once. The template principal id is treated as a
            // position, and its first child becomes the principal, with principal_position_id set
            // to that position id. If the position is not found, the name and id are cleared and
            // the placeholder is shown.
            if (!mNodes.isSelectPerson) {
                mNodes.isSelectPerson = true;
                if (!TextUtils.isEmpty(mNodes.task_templet_node_principal_person_id)) {
                    List<QueryDeptPositionPersonTreeModel> list =
                            queryPersonByPosition(mPersonModels, mNodes.task_templet_node_principal_person_id);


                    if (!CommonUtils.IsNull(list)) {
                        mNodes.principal_person_name = list.get(0).obj_name;
                        mNodes.principal_person_id = list.get(0).obj_id;
                        mNodes.principal_position_id = mNodes.task_templet_node_principal_person_id;

                        hashMap.put("field_value", list.get(0).obj_name);
                        hashMap.put("style", "1");
                    } else {
                        mNodes.principal_person_name = "";
                        mNodes.principal_person_id = "";

                        hashMap.put("field_value", "请选择");
                        hashMap.put("style", "2");
                    }
                } else if (!TextUtils.isEmpty(mNodes.principal_person_id)) {
                    hashMap.put("field_value", mNodes.principal_person_name);
                    hashMap.put("style", "1");
                } else {
                    hashMap.put("field_value", "请选择");
                    hashMap.put("style", "2");
                }
            } else {
                if (TextUtils.isEmpty(mNodes.principal_person_id)) {
                    hashMap.put("field_value", "请选择");
                    hashMap.put("style", "2");
                } else {
                    hashMap.put("field_value", mNodes.principal_person_name);
                    hashMap.put("style", "1");
                }
            }


            // Stores the name, not the id, as the field value; the id stays in
            // mNodes.principal_person_id.
            config_infos.field_value = mNodes.principal_person_name;
        } else if ("ask_start_time".equals(config_infos.field_key)) {//计划开始时间
            // Copies field_value into mNodes.ask_start_time once. For template nodes with an empty
            // value, it also takes the relative time expression from the template.
            getAskStartTime(mNodes, config_infos, isTaskTemplet);

            //任务模板传过来的特殊形式
            if (isTaskTemplet) {//任务模板创建节点
                // When a template node has only a relative start time, the field is locked unless
                // appUpdateTaskTemplate is set, and only if the expression has a name, an around
                // and a day. Otherwise it stays editable.
                if (TextUtils.isEmpty(mNodes.ask_start_time)) {//只配置相对时间，则不能编辑
                    if (Constant.appUpdateTaskTemplate) {//需要编辑
                        hashMap.put("canEdit", true);
                    } else {
                        if (mNodes.ask_start_time_expression != null && !TextUtils.isEmpty(mNodes.ask_start_time_expression.name)
                                && !TextUtils.isEmpty(mNodes.ask_start_time_expression.around) &&
                                !TextUtils.isEmpty(mNodes.ask_start_time_expression.day))//模板的相对时间
                        {
                            hashMap.put("canEdit", false);
                        } else {
                            hashMap.put("canEdit", true);
                        }
                    }
                }
            }

            // The placeholder is used when there is neither an absolute time nor a named relative
            // expression.
            if (TextUtils.isEmpty(mNodes.ask_start_time) && (mNodes.ask_start_time_expression == null
                    || TextUtils.isEmpty(mNodes.ask_start_time_expression.name))) {
                hashMap.put("field_value", "请选择");
                hashMap.put("style", "2");
            } else {
                if (!TextUtils.isEmpty(mNodes.ask_start_time)) {
                    // An absolute time stored as yyyyMMddHHmmss is shown as yyyy.MM.dd, keeping
                    // only the date part.
                    hashMap.put("field_value", CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd",
                            mNodes.ask_start_time));
                    hashMap.put("style", "1");
                } else if (mNodes.ask_start_time_expression != null && !TextUtils.isEmpty(mNodes.ask_start_time_expression.name)) {
                    // A relative time is shown as name, around word and day joined by dots. For
                    // example, name "X", around "after" and day "3" give "X.后.3".
                    hashMap.put("field_value", mNodes.ask_start_time_expression.name + "." +
                            getAroundString(mNodes.ask_start_time_expression.around) + "." + mNodes.ask_start_time_expression.day);
                    hashMap.put("style", "1");
                }


                // field_value is replaced by the display text only when a value exists; in the
                // placeholder case it is left unchanged.
                config_infos.field_value = hashMap.get("field_value");

            }
        } else if ("ask_end_time".equals(config_infos.field_key)) {//计划完成时间

            // The end-time handling below follows the start-time steps above, field for field.
            getAskEndTime(mNodes, config_infos, isTaskTemplet);

            //任务模板传过来的特殊形式
            if (isTaskTemplet) {//任务模板创建节点
                // A template end time that is only relative is locked under the same three-part
                // check as the start time.
                if (TextUtils.isEmpty(mNodes.ask_end_time)) {//只配置相对时间，则不能编辑
                    if (Constant.appUpdateTaskTemplate) {//需要编辑
                        hashMap.put("canEdit", true);
                    } else {
                        if (mNodes.ask_end_time_expression != null && !TextUtils.isEmpty(mNodes.ask_end_time_expression.name)
                                && !TextUtils.isEmpty(mNodes.ask_end_time_expression.around) &&
                                !TextUtils.isEmpty(mNodes.ask_end_time_expression.day))//模板的相对时间
                        {
                            hashMap.put("canEdit", false);
                        } else {
                            hashMap.put("canEdit", true);
                        }
                    }
                }
            }

            // The placeholder is used when there is no absolute end time and no named expression.
            if (TextUtils.isEmpty(mNodes.ask_end_time) && (mNodes.ask_end_time_expression == null
                    || TextUtils.isEmpty(mNodes.ask_end_time_expression.name))) {
                hashMap.put("field_value", "请选择");
                hashMap.put("style", "2");
            } else {
                if (!TextUtils.isEmpty(mNodes.ask_end_time)) {
                    // The same yyyyMMddHHmmss to yyyy.MM.dd conversion as for the start time.
                    hashMap.put("field_value", CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd",
                            mNodes.ask_end_time));
                    hashMap.put("style", "1");
                } else if (mNodes.ask_end_time_expression != null && !TextUtils.isEmpty(mNodes.ask_end_time_expression.name)) {
                    // The same "name.around.day" text as for the start time, using the end
                    // expression.
                    hashMap.put("field_value", mNodes.ask_end_time_expression.name + "." +
                            getAroundString(mNodes.ask_end_time_expression.around) + "." + mNodes.ask_end_time_expression.day);
                    hashMap.put("style", "1");
                }

                // Written back only when something was shown, as for the start time.
                config_infos.field_value = hashMap.get("field_value");

            }
        } else if ("department_name".equals(config_infos.field_key)) {//所属部门

            // Copies the department name from field_value and the department id from
            // return_field_value once.
            getDepartmentName(mNodes, config_infos, isTaskTemplet);

            if (!TextUtils.isEmpty(mNodes.department_name)) {
                hashMap.put("field_value", mNodes.department_name);
                hashMap.put("style", "1");
            } else {
                hashMap.put("field_value", "请选择");
                hashMap.put("style", "2");
            }


            // The display name, not department_id, becomes the field value.
            config_infos.field_value = mNodes.department_name;


        } else if ("urgency_name".equals(config_infos.field_key)) {//紧急程度
            // The urgency display name comes from field_value, and the urgency key from
            // return_field_value.
            getUrgencyName(mNodes, config_infos, isTaskTemplet);

            if (TextUtils.isEmpty(mNodes.urgency_name)) {
                hashMap.put("field_value", "请选择");
                hashMap.put("style", "2");
            } else {
                hashMap.put("field_value", mNodes.urgency_name);
                hashMap.put("style", "1");
            }

            config_infos.field_value = mNodes.urgency_name;

        } else if ("specialty_name".equals(config_infos.field_key)) {//所属专业

            // The specialty name and specialty_code are filled once from the value and key pair.
            getSpecialtyName(mNodes, config_infos, isTaskTemplet);

            if (!TextUtils.isEmpty(mNodes.specialty_name)) {
                hashMap.put("field_value", mNodes.specialty_name);
                hashMap.put("style", "1");
            } else {
                hashMap.put("field_value", "请选择");
                hashMap.put("style", "2");
            }


            config_infos.field_value = mNodes.specialty_name;

        } else if ("complete_set".equals(config_infos.field_key)) {//完成集合 radiobutton

            // complete_set keeps the raw key. For this field defaultsToFieldvalue puts the
            // default's "key" into field_value, and getComplete turns it into display text.
            getCompleteSet(mNodes, config_infos, isTaskTemplet);

            hashMap.put("field_value", getComplete(mNodes.complete_set));
            hashMap.put("style", "1");
            config_infos.field_value = mNodes.complete_set;
        } else if ("audit_stream".equals(config_infos.field_key)) {//所选审阅流程

            // Turns the raw stream maps into Audit_stream objects once, then builds the summary
            // text from the first node of each stream.
            getAuditStream(mNodes, config_infos, isTaskTemplet);

            if (CommonUtils.IsNull(mNodes.audit_stream)) {
                hashMap.put("field_value", "请选择");
                hashMap.put("style", "2");
            } else {
                String str = "";
                int length = mNodes.audit_stream.size();
                for (int i = 0; i < length; i++) {
                    if (CommonUtils.IsNull(mNodes.audit_stream.get(i).audit_nodes)) {
                        continue;
                    }
                    if (TextUtils.isEmpty(str)) {
                        // Only the first audit node of each stream is shown, so streams [A, B] and
                        // [C] give "A > C". Streams without audit nodes are skipped.
                        str = mNodes.audit_stream.get(i).audit_nodes.get(0).name;
                    } else {
                        str = str + " > " + mNodes.audit_stream.get(i).audit_nodes.get(0).name;
                    }
                }

                hashMap.put("field_value", str);
                hashMap.put("style", "1");
            }

            config_infos.field_value = mNodes.audit_stream;

        } else if ("describe".equals(config_infos.field_key)) {//任务描述

            // Describe sets no style; the cell gets mNodes.describe as it is, even when it is
            // null.
            getDescribe(mNodes, config_infos, isTaskTemplet);


            hashMap.put("field_value", mNodes.describe);

            config_infos.field_value = mNodes.describe;

        } else if ("photos".equals(config_infos.field_key)) {//图片
            // Passing false selects the standard-field path, which also fills mNodes.photos;
            // field_value becomes a list of Photos.
            getPhotos(mNodes, config_infos, false, isTaskTemplet);


            hashMap.put("field_value", config_infos.field_value);


        } else if ("attachments_".equals(config_infos.field_key)) {//附件
            // The key has a trailing underscore, matching the mNodes.attachments_ field it fills.
            getAttachments(mNodes, config_infos, false, isTaskTemplet);


            hashMap.put("field_value", config_infos.field_value);
        } else if ("1".equals(config_infos.customize_field)) {//自定义字段

            // Custom fields of non-template nodes are collected on the node; this runs on every
            // render.
            if (!mNodes.isTaskTempletNodes) {
                mNodes.customConfigInfosList.add(config_infos);
            }

            // Normalizes field_value for the entry method and, for multi-value lists, builds
            // temp_value.
            getCustomFieldShowValue(mNodes, config_infos, T_entry_method, isTaskTemplet);


            // Multi-select trees and S_custom sources show temp_value, the "、"-joined text. Other
            // lists, such as Photos, Attachments or Obj_msg, are passed to the cell as they are.
            if (config_infos.field_value instanceof List) {
                if ("T_item_tree_multiple".equals(T_entry_method)) {
                    if (TextUtils.isEmpty(config_infos.temp_value)) {
                        hashMap.put("field_value", "请选择");
                        hashMap.put("style", "2");
                    } else {
                        hashMap.put("style", "1");
                        hashMap.put("field_value", config_infos.temp_value);
                    }
                } else {
                    if ("S_custom".equals(S_data_sources)) {
                        if (TextUtils.isEmpty(config_infos.temp_value)) {
                            hashMap.put("field_value", "请选择");
                            hashMap.put("style", "2");
                        } else {
                            hashMap.put("style", "1");
                            hashMap.put("field_value", config_infos.temp_value);
                        }
                    } else {
                        hashMap.put("style", "1");
                        hashMap.put("field_value", config_infos.field_value);
                    }
                }
            } else if ("T_textfile".equals(T_entry_method)) {
                hashMap.put("field_value", config_infos.field_value);
            } else {
                // The cast relies on getCustomFieldShowValue having left a non-list value, which
                // is "" when there was nothing to show. Text and map inputs show that empty value
                // so the input starts blank, while picker inputs show the placeholder.
                if (TextUtils.isEmpty((String) config_infos.field_value)) {
                    hashMap.put("style", "2");

                    if ("T_item_map".equals(T_entry_method) || "T_text".equals(T_entry_method)) {
                        hashMap.put("field_value", config_infos.field_value);
                    } else {
                        hashMap.put("field_value", "请选择");
                    }
                } else {
                    hashMap.put("style", "1");
                    // Times, dates and start or end timestamps are reformatted by DateUtil using
                    // each display pattern. Any other scalar is shown as stored.
                    if ("T_time".equals(T_entry_method)) {//时间

                        hashMap.put("field_value",
                                DateUtil.fromatSysData((String) config_infos.field_value, "HH:mm:ss"));

                    } else if ("T_date".equals(T_entry_method)) {

                        hashMap.put("field_value",
                                DateUtil.fromatSysData((String) config_infos.field_value, "yyyy.MM.dd"));

                    } else if ("T_item_time_begin".equals(T_entry_method) ||
                            "T_item_time_end".equals(T_entry_method)) {
                        hashMap.put("field_value",
                                DateUtil.fromatSysData((String) config_infos.field_value,
                                        "yyyy.MM.dd HH:mm:ss"));

                    } else {
                        hashMap.put("field_value", config_infos.field_value);
                    }
                }
            }


        }

        // Every cell map receives its label, its key and the Config_Infos itself, so the cell can
        // write the user's input back into the config.
        if (!CommonUtils.IsNull(hashMap)) {
            hashMap.put("field_name", config_infos.field_name);
            hashMap.put("field_key", config_infos.field_key);
            hashMap.put("config_infos", config_infos);

            // Text and map fields use "cell6", long text "cell2", images "cell3", files "cell4",
            // pickers and time entries "cell1", and objects "cell8". A field whose entry method
            // matches none of these adds no cell, unless its key is audit_stream, which falls back
            // to "cell1".
            if ("T_text".equals(T_entry_method) || "T_item_map".equals(T_entry_method)) {
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell6").set_Cell_Value(hashMap));
            } else if ("T_textfile".equals(T_entry_method)) {
                // The long-text cell is given "num" as "200".
                hashMap.put("num", "200");
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(hashMap));
            } else if ("T_image".equals(T_entry_method)) {
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell3").set_Cell_Value(hashMap));
            } else if ("T_file".equals(T_entry_method)) {
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell4").set_Cell_Value(hashMap));
            } else if ("T_item_time_begin".equals(T_entry_method) ||
                    "T_item_time_end".equals(T_entry_method) || "T_date".equals(T_entry_method)//时间
                    || "T_time".equals(T_entry_method) || "T_item_message".equals(T_entry_method) ||
                    "T_item_tree".equals(T_entry_method) ||
                    "T_item_tree_multiple".equals(T_entry_method)
                    || "T_critical_time".equals(T_entry_method) || "T_choose_time".equals(T_entry_method)
                    || "T_audit_stream".equals(T_entry_method)) {
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(hashMap));
            } else if ("T_object".equals(T_entry_method)) {
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell8").set_Cell_Value(hashMap));
            } else if ("audit_stream".equals(config_infos.field_key)) {
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(hashMap));
            }
        }
    }

    /**
     * Replaces the model node, requests the "node" field config for type_id, and rebuilds the list
     * when it arrives. Only success does anything; on failure, error, invalid or timeout the list
     * and model stay as they were and no "load_success" is sent.
     */
    public void getFieldConfigByTypeId(Nodes nodes, String type_id,
                                       List<QueryDeptPositionPersonTreeModel> personModels,
                                       ArrayList<Critical_times> critical_times, Nodes mOldNode) {
        this.nodes = nodes != null ? nodes : new Nodes();

        getFieldConfigByTypeId(type_id, "node", new InternetDelegate() {
            @Override
            public void success(Object t) {
                // The response is stored on the current model before initData reads fieldConfig
                // from it.
                CreateNodeViewModel.this.nodes.fieldConfig = (FieldConfig) t;
                // Rebuilds from this.nodes, which is the node set above, so the new config is
                // rendered.
                initData(CreateNodeViewModel.this.nodes, personModels, critical_times, mOldNode);
            }

            @Override
            public void faile(Object t) {

            }

            @Override
            public void Error(Object t) {

            }

            @Override
            public void invalid(Object t) {

            }

            @Override
            public void timeOut(Object t) {

            }
        });
    }


    //完成要求列表
    private void getCompletionAskList(Nodes mNodes) {
        //任务模板 + 自定义 + 标准
        if (mNodes != null && CommonUtils.IsNull(mNodes.completion_ask)) {
            // Runs only when completion_ask is empty, so requirements the user has already added
            // or changed are not replaced on rebuild. A node with fieldConfig takes its
            // requirements from it; otherwise they come from the template's basic_infos.
            if (mNodes.fieldConfig != null) {//自定义/标准

                if (!CommonUtils.IsNull(mNodes.fieldConfig.completion_ask)) {
                    mNodes.completion_ask.addAll(mNodes.fieldConfig.completion_ask);
                }
            } else {//模板
                if (mNodes.nodeTaskTempletDetailModel != null && mNodes.nodeTaskTempletDetailModel.basic_infos !=
                        null &&
                        !CommonUtils.IsNull(mNodes.nodeTaskTempletDetailModel.basic_infos.completion_ask)) {
                    mNodes.completion_ask.addAll(mNodes.nodeTaskTempletDetailModel.basic_infos.completion_ask);
                }
            }
        }
    }


    /**
     * Adds the "cell5" title row and records its index. canComEdit is false only for a template
     * node whose basic_infos has requirements while appUpdateTaskTemplate is off. A template
     * detail without basic_infos leaves canComEdit unset.
     */
    private void addCompletionAskTitle(Nodes mNodes) {
        HashMap<String, Object> hashMap = new HashMap<>();

        hashMap.put("title", "完成项要求");

        if (mNodes.isTaskTempletNodes) {//模板创建节点时
            if (mNodes.nodeTaskTempletDetailModel != null) {
                if (mNodes.nodeTaskTempletDetailModel.basic_infos != null) {
                    if (!CommonUtils.IsNull(mNodes.nodeTaskTempletDetailModel.basic_infos.completion_ask)) {
                        if (Constant.appUpdateTaskTemplate) {
                            hashMap.put("canComEdit", true);
                        } else {
                            hashMap.put("canComEdit", false);
                        }
                    } else {
                        hashMap.put("canComEdit", true);
                    }
                }
            } else {
                hashMap.put("canComEdit", true);
            }
        } else {
            hashMap.put("canComEdit", true);
        }

        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell5").set_Cell_Value(hashMap));

        // This index is the anchor that addCompletionAsks and delCompletionAsks use to map list
        // rows to requirement indexes.
        completeTitleItemPos = data_Array.size() - 1;
    }

    //完成要求新增项目
    public void addCompletionAsks() {
        // Inserts a blank requirement both as the first row under the title and at index 0 of
        // nodes.completion_ask, so row title+1+k still matches list index k. Example: with the
        // title at 5 and two rows at 6 and 7, the new item goes to row 6 and index 0, and the old
        // ones move to rows 7 and 8.
        Completion_Ask completion_ask = new Completion_Ask();
        HashMap<String, Object> hashMap = new HashMap<>();

        hashMap.put("value", completion_ask);
        hashMap.put("canComEdit", true);

        data_Array.add(completeTitleItemPos + 1, new Universal_Cell_Class().set_Cell_Type("cell5add").set_Cell_Value(hashMap));
        if (!CommonUtils.IsNull(nodes.completion_ask)) {
            nodes.completion_ask.add(0, completion_ask);
        } else {
            nodes.completion_ask.add(completion_ask);
        }

        // The listener receives the inserted row index so it can update only that row.
        my_FaSheQi.SendDircetive("ADD_COMPLETION_ASKS", completeTitleItemPos + 1);
    }

    //完成要求删除项目
    public void delCompletionAsks(int pos) {
        // pos is a row index in data_Array and must be a requirement row. The list index is pos
        // minus (title+1); for example, with the title at 5, row 7 removes index 1. Both removals
        // keep the rows and the list in step.
        data_Array.remove(pos);

        nodes.completion_ask.remove(pos - (completeTitleItemPos + 1));
        my_FaSheQi.SendDircetive("DEL_COMPLETION_ASKS", pos);
    }

    /**
     * Depth-first search that returns the child_objs of the first node whose obj_id equals the
     * given id, or null if no node matches. A matching branch is searched once to test for a
     * result and again to return it.
     */
    private List<QueryDeptPositionPersonTreeModel> queryPersonByPosition(List<QueryDeptPositionPersonTreeModel>
                                                                                 personModels, String principal_person_id) {
        if (!CommonUtils.IsNull(personModels)) {
            int size = personModels.size();
            for (int i = 0; i < size; i++) {
                if (personModels.get(i).obj_id.equals(principal_person_id)) {
                    return personModels.get(i).child_objs;
                }

                if (!CommonUtils.IsNull(personModels.get(i).child_objs)) {
                    if (!CommonUtils.IsNull(queryPersonByPosition(personModels.get(i).child_objs, principal_person_id))) {
                        return queryPersonByPosition(personModels.get(i).child_objs, principal_person_id);
                    }
                }
            }
        }

        return null;
    }

    /**
     * Depth-first search that stores a matching node in mQueryDeptPositionPersonTreeModel. It does
     * not descend into a matched node, and it keeps scanning, so a later match replaces an earlier
     * one.
     */
    private void queryPersonGroupByPosition(List<QueryDeptPositionPersonTreeModel> personModels, String principal_person_id) {
        if (!CommonUtils.IsNull(personModels)) {
            int size = personModels.size();
            for (int i = 0; i < size; i++) {
                if (personModels.get(i).obj_id.equals(principal_person_id)) {
                    mQueryDeptPositionPersonTreeModel = personModels.get(i);
                    continue;
                }

                if (!CommonUtils.IsNull(personModels.get(i).child_objs)) {
                    queryPersonGroupByPosition(personModels.get(i).child_objs, principal_person_id);
                    if (!CommonUtils.IsNull(mQueryDeptPositionPersonTreeModel)) {
                        queryPersonGroupByPosition(personModels.get(i).child_objs, principal_person_id);
                    }
                }
            }
        }
    }

    /**
     * Counterpart of the method above that stores its match in
     * mQueryDeptPositionPersonTreeModel_executer.
     */
    private void queryPersonGroupByPosition_executer(List<QueryDeptPositionPersonTreeModel> personModels,
                                                     String principal_person_id) {
        if (!CommonUtils.IsNull(personModels)) {
            int size = personModels.size();
            for (int i = 0; i < size; i++) {
                if (personModels.get(i).obj_id.equals(principal_person_id)) {
                    mQueryDeptPositionPersonTreeModel_executer = personModels.get(i);
                    continue;
                }

                if (!CommonUtils.IsNull(personModels.get(i).child_objs)) {
                    queryPersonGroupByPosition_executer(personModels.get(i).child_objs, principal_person_id);
                    if (!CommonUtils.IsNull(mQueryDeptPositionPersonTreeModel)) {
                        queryPersonGroupByPosition_executer(personModels.get(i).child_objs, principal_person_id);
                    }
                }
            }
        }
    }


    /**
     * Fetches the major dictionary once and caches it. Each later call resends the cached list
     * under the same "success_query_major" directive, so listeners handle both cases the same way.
     */
    public void sendRequest_queryMajor() {
        if (mList_major == null) {//如果没有，则请求数据
            ReqQueryGeneralDictByKey requestParams = new ReqQueryGeneralDictByKey();

            sendRequest(RetrofitFactory.getInstance().queryGeneralDictByKey(getRequestBody(requestParams, 1)),
                    new BaseObserver<List<OrderTypeModel.Content>>(mActivity) {
                @Override
                protected void onSuccess(List<OrderTypeModel.Content> t) {
                    // Cached before notifying, so a call made from the listener is answered from
                    // the cache.
                    mList_major = t;
                    my_FaSheQi.SendDircetive("success_query_major", mList_major);
                }
            }, true);
        } else {
            my_FaSheQi.SendDircetive("success_query_major", mList_major);
        }
    }

    /**
     * Maps "after" to "后" and "front" to "前"; anything else, including null, gives "".
     */
    private String getAroundString(String around) {
        String str = "";
        // A null around is mapped to "" before the switch because switching on a null String
        // throws NullPointerException.
        switch (around == null ? "" : around) {
            case "after":
                str = "后";
                break;
            case "front":
                str = "前";
                break;
        }

        return str;
    }

    //如果field_value没值，则取默认值
    private void defaultsToFieldvalue(Config_Infos config_infos) {
        // Applies defaults only when field_value is empty. The defaults must be a list of maps,
        // and each entry overwrites the previous one, so the last entry wins. Example: [{key:"k1",
        // value:"v1"}] gives field_value "v1" and return_field_value "k1". For complete_set only
        // "key" is used, and it goes into field_value.
        if (CommonUtils.IsNull(config_infos.field_value) && !CommonUtils.IsNull(config_infos.defaults)) {
            List list = (List) config_infos.defaults;
            if (!CommonUtils.IsNull(list)) {
                for (int i = 0; i < list.size(); i++) {
                    Map map = (Map) list.get(i);
                    if ("complete_set".equals(config_infos.field_key)) {
                        if (map.get("key") != null) {
                            config_infos.field_value = map.get("key");
                        }
                    } else {
                        if (map.get("value") != null) {
                            config_infos.field_value = map.get("value");
                        }

                        if (map.get("key") != null) {
                            config_infos.return_field_value = map.get("key");
                        }
                    }
                }
            }
        }
    }

    //获取任务名
    private String getTaskName(Nodes mNodes, Config_Infos config_infos, boolean isTaskTemplet) {
        // On first use this applies defaults (skipped for templates) and copies a String value
        // into mNodes.name. Later calls return mNodes.name alone, so a name the user has changed
        // survives a rebuild. A null node gives "".
        if (mNodes != null) {
            if (!config_infos.isInit) {
                if (!isTaskTemplet) {
                    //如果field_value没值，则取默认值
                    defaultsToFieldvalue(config_infos);
                }

                if ((config_infos.field_value instanceof String)) {
                    mNodes.name = (String) config_infos.field_value;
                }

                config_infos.isInit = true;
            }

            return mNodes.name;
        } else {
            return "";
        }
    }

    //获取任务类别
    private String getTypeName(Nodes mNodes, Config_Infos config_infos, boolean isTaskTemplet) {
        // A type name already on the node is returned at once without running the init step.
        // Otherwise the defaults and the value are copied once, and the key becomes
        // mNodes.type_id.
        if (mNodes != null) {
            if (!TextUtils.isEmpty(mNodes.type_name)) {
                return mNodes.type_name;
            } else {
                if (!config_infos.isInit) {
                    if (!isTaskTemplet) {
                        //如果field_value没值，则取默认值
                        defaultsToFieldvalue(config_infos);
                    }

                    if ((config_infos.field_value instanceof String)) {
                        mNodes.type_name = (String) config_infos.field_value;
                    }


                    if ((config_infos.return_field_value instanceof String)) {
                        mNodes.type_id = (String) config_infos.return_field_value;
                    }

                    config_infos.isInit = true;
                }
            }

            return mNodes.type_name;
        } else {
            return "";
        }
    }

    //获取执行人
    private void getExecuters(Nodes mNodes, Config_Infos config_infos, boolean isTaskTemplet) {
        // Converts a list of maps with person_id and person_name into Executers once. The node's
        // executers are replaced only when at least one map was non-null. isInit is set even when
        // field_value is not a list, so conversion is never attempted again.
        if (mNodes != null) {
            if (!config_infos.isInit) {
                if (config_infos.field_value instanceof List) {
                    List list = (List) config_infos.field_value;
                    if (!CommonUtils.IsNull(list)) {
                        Map map;

                        List<Executers> newList = new ArrayList<>();

                        for (int i = 0; i < list.size(); i++) {
                            map = (Map) list.get(i);
                            if (map != null) {
                                Executers executers = new Executers();
                                if (map.get("person_id") != null) {
                                    executers.person_id = (String) map.get("person_id");
                                }
                                if (map.get("person_name") != null) {
                                    executers.person_name = (String) map.get("person_name");
                                }

                                newList.add(executers);
                            }
                        }

                        if (!CommonUtils.IsNull(newList)) {
                            mNodes.executers = newList;

                            // For templates the first person's id is kept as
                            // task_templet_node_executers; the expansion in dealConfigInfos uses
                            // it as the position_id of each expanded executer.
                            if (isTaskTemplet) {//任务模板情况下，需要从执行人里面取人员id作为默认值
                                mNodes.task_templet_node_executers = mNodes.executers.get(0).person_id;
                            }
                        }
                    }
                }

                config_infos.isInit = true;
            }
        }
    }

    //负责人
    private void getPrincipalPersonName(Nodes mNodes, Config_Infos config_infos, boolean isTaskTemplet) {
        // Copies the principal's name and id from the value and key pair once; templates skip
        // defaults.
        if (mNodes != null) {
            if (!config_infos.isInit) {
                if (!isTaskTemplet) {
                    //如果field_value没值，则取默认值
                    defaultsToFieldvalue(config_infos);
                }

                if ((config_infos.field_value instanceof String)) {
                    mNodes.principal_person_name = (String) config_infos.field_value;
                }

                if ((config_infos.return_field_value instanceof String)) {
                    mNodes.principal_person_id = (String) config_infos.return_field_value;

                    // In template mode the id is also kept as the position id that dealConfigInfos
                    // expands into the first person under that position.
                    if (isTaskTemplet && !TextUtils.isEmpty(mNodes.principal_person_id)) {//任务模板情况下，需要从负责人里面取人员id作为默认值
                        mNodes.task_templet_node_principal_person_id = mNodes.principal_person_id;
                    }
                }

                config_infos.isInit = true;
            }
        }
    }

    //计划开始时间
    private void getAskStartTime(Nodes mNodes, Config_Infos config_infos, boolean isTaskTemplet) {
        // Copies a String value into ask_start_time once; a non-String value leaves the node
        // unchanged.
        if (mNodes != null) {
            if (!config_infos.isInit) {
                if (!isTaskTemplet) {
                    //如果field_value没值，则取默认值
                    defaultsToFieldvalue(config_infos);
                }

                if ((config_infos.field_value instanceof String)) {
                    mNodes.ask_start_time = (String) config_infos.field_value;


                    //任务模板传过来的特殊形式
                    if (TextUtils.isEmpty(mNodes.ask_start_time)) {//只配置相对时间
                        // Only a template node with an empty start time takes the relative
                        // expression from the template's basic_infos. On the template path
                        // initData has already checked that nodeTaskTempletDetailModel is not
                        // null.
                        if (isTaskTemplet) {//任务模板节点
                            if (mNodes.nodeTaskTempletDetailModel.basic_infos != null) {
                                mNodes.ask_start_time_expression = mNodes.nodeTaskTempletDetailModel.basic_infos.ask_start_time_expression;
                            }
                        }
                    }
                }


                config_infos.isInit = true;
            }
        }
    }


    //计划完成时间
    private void getAskEndTime(Nodes mNodes, Config_Infos config_infos, boolean isTaskTemplet) {
        // Mirrors getAskStartTime for the end time and its expression.
        if (mNodes != null) {
            if (!config_infos.isInit) {
                if (!isTaskTemplet) {
                    //如果field_value没值，则取默认值
                    defaultsToFieldvalue(config_infos);
                }

                if ((config_infos.field_value instanceof String)) {
                    mNodes.ask_end_time = (String) config_infos.field_value;

                    //任务模板传过来的特殊形式
                    if (TextUtils.isEmpty(mNodes.ask_end_time)) {//只配置相对时间
                        // On the template path the relative end expression is copied only when the
                        // absolute end time is empty.
                        if (isTaskTemplet) {//任务模板节点
                            if (mNodes.nodeTaskTempletDetailModel.basic_infos != null) {
                                mNodes.ask_end_time_expression = mNodes.nodeTaskTempletDetailModel.basic_infos.ask_end_time_expression;
                            }
                        }
                    }


                }

                config_infos.isInit = true;
            }
        }
    }


    //获取部门名称
    private void getDepartmentName(Nodes mNodes, Config_Infos config_infos, boolean isTaskTemplet) {
        // Copies the department name and id once, after non-template defaults have been applied.
        if (mNodes != null) {
            if (!config_infos.isInit) {
                if (!isTaskTemplet) {
                    //如果field_value没值，则取默认值
                    defaultsToFieldvalue(config_infos);
                }

                if ((config_infos.field_value instanceof String)) {
                    mNodes.department_name = (String) config_infos.field_value;
                }

                if ((config_infos.return_field_value instanceof String)) {
                    mNodes.department_id = (String) config_infos.return_field_value;
                }

                config_infos.isInit = true;
            }
        }
    }

    //获取紧急程度
    private void getUrgencyName(Nodes mNodes, Config_Infos config_infos, boolean isTaskTemplet) {
        // Copies the urgency name and key once; templates skip defaults.
        if (mNodes != null) {
            if (!config_infos.isInit) {
                if (!isTaskTemplet) {
                    //如果field_value没值，则取默认值
                    defaultsToFieldvalue(config_infos);
                }

                if ((config_infos.field_value instanceof String)) {
                    mNodes.urgency_name = (String) config_infos.field_value;
                }

                if ((config_infos.return_field_value instanceof String)) {
                    mNodes.urgency = (String) config_infos.return_field_value;
                }

                config_infos.isInit = true;
            }
        }
    }

    //获取完成项
    private void getCompleteSet(Nodes mNodes, Config_Infos config_infos, boolean isTaskTemplet) {
        // Copies the complete_set key once. For this field defaultsToFieldvalue fills field_value
        // from the default's "key".
        if (mNodes != null) {
            if (!config_infos.isInit) {
                if (!isTaskTemplet) {
                    //如果field_value没值，则取默认值
                    defaultsToFieldvalue(config_infos);
                }

                if ((config_infos.field_value instanceof String)) {
                    mNodes.complete_set = (String) config_infos.field_value;
                }

                config_infos.isInit = true;
            }
        }
    }

    //获取审阅流程
    private void getAuditStream(Nodes mNodes, Config_Infos config_infos, boolean isTaskTemplet) {
        // Unlike the other helpers, a non-template list default replaces field_value even when a
        // value is present. Each stream map's audit_nodes list becomes Audit_nodes with id and
        // name. A stream whose audit_nodes is not a list still gets added, with no nodes taken
        // from it. The node's streams are replaced only when the new list is non-empty.
        if (mNodes != null) {
            if (!config_infos.isInit) {
                if (!isTaskTemplet && config_infos.defaults instanceof List) {
                    config_infos.field_value = config_infos.defaults;
                }

                if ((config_infos.field_value instanceof List)) {
                    List list = (List) config_infos.field_value;
                    if (!CommonUtils.IsNull(list)) {
                        Map map;

                        List<Audit_stream> newList = new ArrayList<>();

                        for (int i = 0; i < list.size(); i++) {
                            map = (Map) list.get(i);
                            if (map != null) {
                                Audit_stream audit_stream = new Audit_stream();
                                Object object = map.get("audit_nodes");
                                if (object instanceof List) {
                                    List list2 = (List) object;
                                    if (!CommonUtils.IsNull(list2)) {
                                        Map map2;
                                        for (int p = 0; p < list2.size(); p++) {
                                            map2 = (Map) list2.get(p);
                                            if (map2 != null) {
                                                Audit_nodes audit_nodes = new Audit_nodes();
                                                audit_nodes.id = (String) map2.get("id");
                                                audit_nodes.name = (String) map2.get("name");

                                                audit_stream.audit_nodes.add(audit_nodes);
                                            }
                                        }
                                    }
                                }

                                newList.add(audit_stream);
                            }
                        }

                        if (!CommonUtils.IsNull(newList)) {
                            mNodes.audit_stream = newList;
                        }
                    }
                }

                config_infos.isInit = true;
            }
        }
    }

    //任务描述
    private void getDescribe(Nodes mNodes, Config_Infos config_infos, boolean isTaskTemplet) {
        // Copies the description once; templates skip defaults.
        if (mNodes != null) {
            if (!config_infos.isInit) {
                if (!isTaskTemplet) {
                    //如果field_value没值，则取默认值
                    defaultsToFieldvalue(config_infos);
                }

                if ((config_infos.field_value instanceof String)) {
                    mNodes.describe = (String) config_infos.field_value;
                }

                config_infos.isInit = true;
            }
        }
    }

    //获取所属专业
    private void getSpecialtyName(Nodes mNodes, Config_Infos config_infos, boolean isTaskTemplet) {
        // Copies the specialty name and specialty_code once; templates skip defaults.
        if (mNodes != null) {
            if (!config_infos.isInit) {
                if (!isTaskTemplet) {
                    //如果field_value没值，则取默认值
                    defaultsToFieldvalue(config_infos);
                }

                if ((config_infos.field_value instanceof String)) {
                    mNodes.specialty_name = (String) config_infos.field_value;
                }

                if ((config_infos.return_field_value instanceof String)) {
                    mNodes.specialty_code = (String) config_infos.return_field_value;
                }

                config_infos.isInit = true;
            }
        }
    }

    //获取图片
    private void getPhotos(Nodes mNodes, Config_Infos config_infos, boolean isCoustomField, boolean isTaskTemplet) {
        // In draft mode this runs on every call. A list of maps becomes Photos built from each
        // "key"; a list that already holds Photos is left as it is, so repeated rebuilds do not
        // convert it twice. An empty list is replaced by a new empty list. mNodes.photos is not
        // touched here.
        if (isFromDraft) {//草稿转正进来，那么直接使用当前值作为默认值
            if ((config_infos.field_value instanceof List)) {
                List list = (List) config_infos.field_value;
                if (!CommonUtils.IsNull(list)) {
                    if (list.get(0) instanceof Map) {
                        List<Photos> photos = new ArrayList<>();

                        List list1 = (List) config_infos.field_value;
                        List<String> photos_str = new ArrayList<>();
                        Map map;
                        for (int i = 0; i < list1.size(); i++) {
                            map = (Map) list1.get(i);

                            if (map.get("key") != null) {
                                photos_str.add((String) map.get("key"));
                            }
                        }

                        strListToPhotosList(photos_str, photos);

                        config_infos.field_value = photos;
                    }
                } else {
                    config_infos.field_value = new ArrayList<>();
                }
            }
        } else {
            // Outside draft mode the conversion runs once per config, and the isInit check guards
            // both the standard and the custom path.
            if (!config_infos.isInit) {
                if (!isCoustomField) {//不是自定义字段，默认图片
                    List<Photos> photos = new ArrayList<>();
                    if (!isTaskTemplet) {
                        // Non-template list defaults replace field_value. They may be plain URL
                        // strings or maps whose "key" holds the URL.
                        if ((config_infos.defaults instanceof List)) {//默认值（集合）
                            if (!CommonUtils.IsNull(config_infos.defaults)) {
                                List list = (List) config_infos.defaults;

                                List<String> strings = new ArrayList<>();

                                if (list.get(0) instanceof String) {//字符串类型
                                    strings = (List<String>) config_infos.defaults;
                                } else if (list.get(0) instanceof Map) {//自定义对象类型
                                    Map map;
                                    for (int i = 0; i < ((List) config_infos.defaults).size(); i++) {
                                        map = (Map) ((List) config_infos.defaults).get(i);

                                        if (map.get("key") != null) {//图片URL
                                            strings.add((String) map.get("key"));
                                        }
                                    }
                                }

                                config_infos.field_value = strings;
                            }
                        }
                    }

                    // Ensures a list is present so the conversion below always ends with a list of
                    // Photos, even an empty one.
                    if (CommonUtils.IsNull(config_infos.field_value)) {
                        config_infos.field_value = new ArrayList<>();
                    }

                    if ((config_infos.field_value instanceof List)) {
                        List list = (List) config_infos.field_value;
                        if (!CommonUtils.IsNull(list)) {
                            List<String> strings = new ArrayList<>();

                            // Whether the values are strings or maps is decided from the first
                            // element alone.
                            if (list.get(0) instanceof String) {//字符串类型
                                strings = (List<String>) config_infos.field_value;
                            } else if (list.get(0) instanceof Map) {//自定义对象类型
                                Map map;
                                for (int i = 0; i < ((List) config_infos.field_value).size(); i++) {
                                    map = (Map) ((List) config_infos.field_value).get(i);

                                    if (map.get("key") != null) {//图片URL
                                        strings.add((String) map.get("key"));
                                    }
                                }
                            }

                            // The node gets its own copy of the URL strings, and the Photos are
                            // built from that copy.
                            if (mNodes != null) {//使用新数组
                                mNodes.photos = new ArrayList<>(strings);
                                strListToPhotosList(mNodes.photos, photos);
                            }
                        }

                        config_infos.field_value = photos;
                    }
                } else {//自定义字段
                    // Custom image fields are converted the same way but never write to
                    // mNodes.photos, and they apply no defaults here, since
                    // getCustomFieldShowValue handles defaults.
                    List<Photos> photos = new ArrayList<>();
                    if ((config_infos.field_value instanceof List)) {
                        List list = (List) config_infos.field_value;
                        if (!CommonUtils.IsNull(list)) {
                            List<String> strings = new ArrayList<>();

                            if (list.get(0) instanceof String) {//字符串类型
                                strings = (List<String>) config_infos.field_value;
                            } else if (list.get(0) instanceof Map) {//自定义对象类型
                                Map map;
                                for (int i = 0; i < ((List) config_infos.field_value).size(); i++) {
                                    map = (Map) ((List) config_infos.field_value).get(i);

                                    if (map.get("key") != null) {//图片URL
                                        strings.add((String) map.get("key"));
                                    }
                                }
                            }

                            strListToPhotosList(strings, photos);
                        }

                        config_infos.field_value = photos;
                    }
                }

                config_infos.isInit = true;
            }
        }

    }

    /**
     * Appends one Photos per string to toList, with itemType 0 and the string as key; an empty
     * source adds nothing.
     */
    private void strListToPhotosList(List<String> fromList, List<Photos> toList) {
        if (!CommonUtils.IsNull(fromList)) {
            Photos photos;
            for (String string : fromList) {
                photos = new Photos();
                photos.itemType = 0;
                photos.key = string;
                toList.add(photos);
            }
        }
    }

    //获取附件
    private void getAttachments(Nodes mNodes, Config_Infos config_infos, boolean isCoustomField, boolean isTaskTemplet) {
        // In draft mode this converts on every call. A list of maps is turned into Attachments by
        // getAttachmentsBase; an empty list becomes a new empty list.
        if (isFromDraft) {//草稿转正，则添加上默认值
            if ((config_infos.field_value instanceof List)) {
                List list = (List) config_infos.field_value;
                if (!CommonUtils.IsNull(list)) {
                    if (list.get(0) instanceof Map) {
                        ArrayList<Attachments> attachments = new ArrayList<>();

                        getAttachmentsBase((List) config_infos.field_value, attachments);

                        config_infos.field_value = attachments;
                    }
                } else {
                    config_infos.field_value = new ArrayList<>();
                }
            }
        } else {
            if (!config_infos.isInit) {
                if (!isCoustomField) {//不是自定义字段
                    ArrayList<Attachments> attachments = new ArrayList<>();

                    // A non-empty non-template list default replaces field_value even when a value
                    // is already set.
                    if (!isTaskTemplet) {
                        if ((config_infos.defaults instanceof List)) {//默认值（集合）
                            if (!CommonUtils.IsNull(config_infos.defaults)) {
                                config_infos.field_value = config_infos.defaults;
                            }
                        }
                    }

                    if (CommonUtils.IsNull(config_infos.field_value)) {
                        config_infos.field_value = new ArrayList<>();
                    }

                    if ((config_infos.field_value instanceof List)) {
                        List list = (List) config_infos.field_value;
                        if (!CommonUtils.IsNull(list)) {

                            getAttachmentsBase(list, attachments);

                            if (mNodes != null) {
                                // mNodes.attachments_ is updated only when there was at least one
                                // item; field_value becomes the converted list either way.
                                mNodes.attachments_ = attachments;
                            }
                        }

                        config_infos.field_value = attachments;
                    }
                } else {//自定义字段
                    // Custom file fields convert their value without writing anything to the node.
                    ArrayList<Attachments> attachments = new ArrayList<>();

                    if ((config_infos.field_value instanceof List)) {
                        List list = (List) config_infos.field_value;
                        if (!CommonUtils.IsNull(list)) {

                            getAttachmentsBase(list, attachments);
                        }

                        config_infos.field_value = attachments;
                    }
                }

                config_infos.isInit = true;
            }
        }
    }

    //获取自定义的值
    private void getCustomFieldShowValue(Nodes mNodes, Config_Infos config_infos, String T_entry_method,
                                         boolean isTaskTemplet) {
        // Works in two phases. A one-time init, guarded by isInit, takes non-template values from
        // defaults and keeps existing template values. A post-processing step then runs on every
        // call whenever field_value is a list, converting files, images and objects and building
        // multi-select text.
        String S_data_sources;
        if (config_infos.data_sources != null) {
            S_data_sources = config_infos.data_sources.data_sources_key;
        } else {
            S_data_sources = "";
        }

        if (!isTaskTemplet) {
            if (!config_infos.isInit) {
                // List-type entries take the defaults as they are, or a new empty list, so
                // post-processing always gets a list.
                if ("T_file".equals(T_entry_method) || "T_image".equals(T_entry_method) ||
                        "T_item_tree_multiple".equals(T_entry_method) ||
                        "T_object".equals(T_entry_method)) {
                    if (!CommonUtils.IsNull(config_infos.defaults)) {
                        config_infos.field_value = config_infos.defaults;
                    } else {
                        if ("T_file".equals(T_entry_method)) {
                            config_infos.field_value = new ArrayList<>();
                        } else if ("T_image".equals(T_entry_method)) {
                            config_infos.field_value = new ArrayList<Photos>();
                        } else if ("T_item_tree_multiple".equals(T_entry_method)) {
                            config_infos.field_value = new ArrayList<Map>();
                        } else {
                            config_infos.field_value = new ArrayList<Map>();
                        }
                    }
                } else {
                    // Scalar entries take the last "value" and "key" from a list of default maps.
                    // With no defaults the value becomes "", which dealConfigInfos shows as blank
                    // or as the placeholder.
                    if (!CommonUtils.IsNull(config_infos.defaults)) {
                        if (config_infos.defaults instanceof List) {//默认值（集合）
                            if ((((List) config_infos.defaults).get(0) instanceof Map)) {
                                Map map;
                                for (int i = 0; i < ((List) config_infos.defaults).size(); i++) {
                                    map = (Map) ((List) config_infos.defaults).get(i);

                                    if (map.get("key") != null) {
                                        config_infos.return_field_value = map.get("key");
                                    }

                                    if (map.get("value") != null) {//显示值
                                        config_infos.field_value = map.get("value");
                                    }
                                }
                            }
                        }
                    } else {
                        config_infos.field_value = "";
                    }
                }

                // Files and images leave isInit false here so that getAttachments and getPhotos,
                // called below with their own isInit check, still do their one-time conversion and
                // then set the flag.
                if (!("T_file".equals(T_entry_method) || "T_image".equals(T_entry_method))) {
                    config_infos.isInit = true;
                }
            }
        } else {
            // Template fields keep their existing value; an empty list-type value is given a new
            // empty list.
            if (!config_infos.isInit) {
                if ("T_file".equals(T_entry_method) || "T_image".equals(T_entry_method) ||
                        "T_item_tree_multiple".equals(T_entry_method)
                        || "T_object".equals(T_entry_method)) {
                    //file、image、树状多选等类型下没有值时，直接创建实例
                    if (CommonUtils.IsNull(config_infos.field_value)) {
                        if ("T_file".equals(T_entry_method)) {
                            config_infos.field_value = new ArrayList<>();
                        } else if ("T_image".equals(T_entry_method)) {
                            config_infos.field_value = new ArrayList<Photos>();
                        } else if ("T_item_tree_multiple".equals(T_entry_method)) {
                            config_infos.field_value = new ArrayList<Map>();
                        } else {
                            config_infos.field_value = new ArrayList<Map>();
                        }
                    }
                } else {
                    // An empty scalar becomes "". A list of maps is reduced to the last entry's
                    // "value" for display and its "key" as the return value.
                    if (CommonUtils.IsNull(config_infos.field_value)) {
                        config_infos.field_value = "";
                    } else {
                        if ((config_infos.field_value instanceof List)) {//值（集合）
                            if ((((List) config_infos.field_value).get(0) instanceof Map)) {
                                Map map;
                                for (int i = 0; i < ((List) config_infos.field_value).size(); i++) {
                                    map = (Map) ((List) config_infos.field_value).get(i);

                                    if (map.get("value") != null) {//显示值
                                        config_infos.field_value = map.get("value");
                                    }

                                    if (map.get("key") != null) {
                                        config_infos.return_field_value = map.get("key");
                                    }
                                }
                            }
                        }
                    }
                }

                if (!("T_file".equals(T_entry_method) || "T_image".equals(T_entry_method))) {
                    config_infos.isInit = true;
                }
            }
        }

        // Runs on every render, so each branch must accept a list it has already converted.
        if (config_infos.field_value instanceof List) {
            if ("T_file".equals(T_entry_method)) {
                getAttachments(mNodes, config_infos, true, isTaskTemplet);
            } else if ("T_image".equals(T_entry_method)) {
                getPhotos(mNodes, config_infos, true, isTaskTemplet);
            } else if ("T_item_tree_multiple".equals(T_entry_method)) {
                getMultipleValue(mNodes, config_infos);
            } else if ("T_object".equals(T_entry_method)) {
                // Object maps become Obj_msg. When both are present, the id, code, name and type
                // keys override the obj_-prefixed keys, so {obj_id:"1", id:"2"} gives obj_id "2".
                // A list whose first element is not a map is treated as already converted.
                List list = (List) config_infos.field_value;

                if (!CommonUtils.IsNull(list)) {
                    if (list.get(0) instanceof Map) {

                        List<Obj_msg> newList = new ArrayList<>();
                        Map map;
                        for (int i = 0; i < ((List) config_infos.field_value).size(); i++) {
                            map = (Map) ((List) config_infos.field_value).get(i);

                            if (map != null) {

                                Obj_msg obj_msg = new Obj_msg();

                                if (map.get("obj_id") != null) {
                                    obj_msg.obj_id = (String) map.get("obj_id");
                                }

                                if (map.get("obj_code") != null) {
                                    obj_msg.obj_code = (String) map.get("obj_code");
                                }

                                if (map.get("obj_name") != null) {
                                    obj_msg.obj_name = (String) map.get("obj_name");
                                }

                                if (map.get("obj_type") != null) {
                                    obj_msg.obj_type = (String) map.get("obj_type");
                                }

                                if (map.get("id") != null) {
                                    obj_msg.obj_id = (String) map.get("id");
                                }

                                if (map.get("code") != null) {
                                    obj_msg.obj_code = (String) map.get("code");
                                }

                                if (map.get("name") != null) {
                                    obj_msg.obj_name = (String) map.get("name");
                                }

                                if (map.get("type") != null) {
                                    obj_msg.obj_type = (String) map.get("type");
                                }

                                newList.add(obj_msg);
                            }
                        }

                        config_infos.field_value = newList;
                    }
                }
            } else if ("S_custom".equals(S_data_sources)) {
                getMultipleValue(mNodes, config_infos);
            }
        }
    }

    //以"、"分割的多个值
    private void getMultipleValue(Nodes mNodes, Config_Infos config_infos) {
        // Joins each entry's "value" with "、" into temp_value and skips entries without one, so
        // [{value:"A"}, {key:"k"}, {value:"B"}] gives "A、B". An empty list gives "". A value that
        // is not a list leaves temp_value unchanged.
        if (mNodes != null) {
            if ((config_infos.field_value instanceof List)) {
                List list = (List) config_infos.field_value;
                if (!CommonUtils.IsNull(list)) {

                    StringBuilder builder = new StringBuilder();

                    Map map;
                    for (int i = 0; i < ((List) config_infos.field_value).size(); i++) {
                        map = (Map) ((List) config_infos.field_value).get(i);
                        if (map.get("value") != null) {
                            if (TextUtils.isEmpty(builder.toString())) {
                                builder.append((String) map.get("value"));
                            } else {
                                builder.append("、");
                                builder.append((String) map.get("value"));
                            }
                        }
                    }

                    config_infos.temp_value = builder.toString();
                } else {
                    config_infos.temp_value = "";
                }

            }
        }
    }


}
