/*
 * Drives the create-task screen: it turns a type-specific field configuration or a task template
 * into a ReqAddTask model plus a list of form cells in data_Array, then validates, converts and
 * submits that model. The six-argument getTaskTempletById is the entry point; it restores a draft,
 * builds from an event, or fetches a field config or template, and the template and draft paths
 * load the organization-position-person tree through queryPerson before initData runs. initData
 * hands each configured field to dealConfigInfos, whose get* helpers copy config values into the
 * model once, guarded by each Config_Infos isInit flag, and then sends "load_success". Before
 * sending, checkCanAdd fills computed times and returns the first error message, getCustomFields
 * packs custom fields and drops the config objects, and addTask posts the model, while saveToDraft
 * stores it as JSON in preferences.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewTask;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Interface.InternetDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.QueryEventDetailBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Request.ExceptionMessagePointBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewEvent.request.ReqQueryGeneralDictByKey;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask.TaskDraftBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask.request.Array_Object_Value;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask.request.Custom_fields;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask.request.ReqAddTask;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask.result.Audit_stream;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask.result.Nodes;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask.result.QueryTaskTempletListModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.AddTaskModel;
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
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.TaskTempletDetailModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.PictureBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.OrderTypeModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.PreferencesUtility;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SystemUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Task.BaseTaskViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Holds the task model being built (mModel), the inherited data_Array cell list and lookup state
 * such as the person tree; UI events arrive through its public methods and results go back as
 * directives sent through my_FaSheQi with the string keys declared below.
 */
@SuppressWarnings("WeakerAccess")
public class CreateTaskViewModel extends BaseTaskViewModel
{
    /**
     * Fallback project handed in by getTaskTempletById; initData and getProjectName use this pair
     * only when both it and projectName are non-empty and the global Constant project value is
     * empty.
     */
    private String projectId;
    private String projectName;

    /**
     * Cached result of sendRequest_queryMajor; null until the first successful response, after
     * which the same list is resent without a new request.
     */
    private List<OrderTypeModel.Content> mList_major;

    /**
     * Sent by addTask after the server answers: the failure key when the response's to_task equals
     * "failure", the success key otherwise, both with a null payload.
     */
    public static final String CREATE_TASK_SCCUESS = "CREATE_TASK_SCCUESS";
    public static final String CREATE_TASK_FAILURE = "CREATE_TASK_FAILURE";

    public static final String UPDATE_COMPLETION_ASKS = "UPDATE_COMPLETION_ASKS";
    /**
     * ADD_COMPLETION_ASKS carries the data_Array index of the inserted row and DEL_COMPLETION_ASKS
     * the index of the removed row, so the adapter can update just that position.
     */
    public static final String ADD_COMPLETION_ASKS = "ADD_COMPLETION_ASKS";
    public static final String DEL_COMPLETION_ASKS = "DEL_COMPLETION_ASKS";

    /**
     * Sent by the one-argument getFieldConfigByTypeId with the raw response object as payload.
     */
    public static final String GET_FIELD_CONFIG_BY_TYPE_ID = "GET_FIELD_CONFIG_BY_TYPE_ID";

    //新建任务实体类
    public ReqAddTask mModel = new ReqAddTask();

    /**
     * Critical times read from the field config or template by getCriticalTimes; when this list is
     * non-empty, dealConfigInfos makes each critical-time row read-only unless
     * Constant.appUpdateTaskTemplate is set.
     */
    public ArrayList<Critical_times> old_critical_times = new ArrayList<>();

    /**
     * Top-level nodes built from the template by taskTempletDetailModelToNodes; each is the same
     * object that is also added to mModel.nodes.
     */
    public List<Nodes> old_nodes = new ArrayList<>();

    /**
     * Set the first time initData runs on a template, so later calls do not convert the template
     * nodes into mModel.nodes a second time.
     */
    private boolean loadTaskTemplete = false;

    //项目下的组织岗位人员树
    public List<QueryDeptPositionPersonTreeModel> mPersonModels;

    //来源是否是查验区跳转过来的
    public boolean isCheckDetails = false;

    /**
     * Index in data_Array of the "cell5" completion-ask title row, set by addCompletionAskTitle;
     * addCompletionAsks and delCompletionAsks translate between row positions and completion_ask
     * indices with it.
     */
    public int completeTitleItemPos;

    /**
     * True once a draft has been restored; getPhotos and getAttachments then rebuild their lists
     * from the JSON-shaped maps on every call instead of applying defaults.
     */
    public boolean isDraft = false;

    public CreateTaskViewModel(BaseViewModelInterface babeUI, FatherActivity activity)
    {
        super(babeUI, activity);
    }

    /**
     * Rebuilds the whole form from model: field cells, the completion-ask title and rows, a
     * default project, node numbering, and finally "load_success" carrying the model. The field
     * config wins when both it and a template are present; with neither, only the project default
     * and node steps run. It may run more than once on the same model, so every step that reads
     * configured values relies on isInit flags to avoid overwriting user input.
     */
    public void initData(ReqAddTask model)
    {
        // Both lists are rebuilt from scratch on each call; values already copied into the
        // Config_Infos objects and the model survive, and dealConfigInfos adds each custom field
        // back to customConfigInfosList.
        model.customConfigInfosList.clear();
        data_Array.clear();
        // Field-config path: only entries flagged new_field "1" with an entry method become cells,
        // and their editability comes straight from is_edit_new.
        if (model.fieldConfig != null)
        {
            if (!CommonUtils.IsNull(model.fieldConfig.dynamic_config))
            {
                for (Config_Infos config_infos : model.fieldConfig.dynamic_config)
                {
                    if (config_infos != null && "1".equals(config_infos.new_field) && config_infos.entry_method != null)
                    {
                        HashMap<String, Object> data_Map = new HashMap<>();

                        if ("1".equals(config_infos.is_edit_new))
                        {
                            data_Map.put("canEdit", true);
                        }
                        else
                        {
                            data_Map.put("canEdit", false);
                        }

                        if ("1".equals(config_infos.is_required))
                        {
                            data_Map.put("is_required", true);
                        }
                        else
                        {
                            data_Map.put("is_required", false);
                        }

                        // isTaskTemplet false makes the get* helpers fill empty values from the
                        // config defaults through defaultsToFieldvalue.
                        dealConfigInfos(config_infos, data_Map, model, config_infos.entry_method, false);
                    }
                }
            }

            // The title row goes in after all field cells and before the ask rows, so
            // completeTitleItemPos points directly above the first ask row.
            addCompletionAskTitle(model);

            // Must run before the loop below so that an empty completion_ask is seeded from the
            // config and shown.
            getCompletionAskList(model);

            //完成要求
            if (!CommonUtils.IsNull(model.completion_ask))
            {
                for (Completion_Ask item : model.completion_ask)
                {
                    if (item != null)
                    {
                        HashMap<String, Object> data_Map = new HashMap<>();
                        data_Map.put("value", item);
                        data_Map.put("canComEdit", true);
                        // In the field-config path every ask row is editable.
                        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell5add").set_Cell_Value(data_Map));
                    }
                }
            }
        }
        else if (model.taskTempletDetailModel != null)
        {
            // Template path: the edit_field flag, not new_field, chooses which template fields
            // become cells.
            if (!CommonUtils.IsNull(model.taskTempletDetailModel.config_infos))
            {
                for (Config_Infos config_infos : model.taskTempletDetailModel.config_infos)
                {
                    if (config_infos != null && "1".equals(config_infos.edit_field) && config_infos.entry_method != null)
                    {
                        HashMap<String, Object> data_Map = new HashMap<>();

                        // With appUpdateTaskTemplate set, editability is just is_edit_new.
                        // Otherwise a field the template already filled is locked, except that a
                        // field which was empty and editable on the first pass gets isInitCanEdit,
                        // so it stays editable after the user fills it. Example: first call with
                        // field_value empty and is_edit_new "1" gives canEdit true and sets the
                        // flag; a later call with a typed value still gives canEdit true.
                        if (Constant.appUpdateTaskTemplate)
                        {
                            if ("1".equals(config_infos.is_edit_new))
                            {
                                data_Map.put("canEdit", true);
                            }
                            else
                            {
                                data_Map.put("canEdit", false);
                            }
                        }
                        else
                        {
                            if (CommonUtils.IsNull(config_infos.field_value) || config_infos.isInitCanEdit)
                            {
                                if ("1".equals(config_infos.is_edit_new))
                                {
                                    data_Map.put("canEdit", true);
                                    config_infos.isInitCanEdit = true;
                                }
                                else
                                {
                                    data_Map.put("canEdit", false);
                                }
                            }
                            else
                            {
                                data_Map.put("canEdit", false);
                            }
                        }

                        if ("1".equals(config_infos.is_required))
                        {
                            data_Map.put("is_required", true);
                        }
                        else
                        {
                            data_Map.put("is_required", false);
                        }

                        dealConfigInfos(config_infos, data_Map, model, config_infos.entry_method, true);
                    }
                }
            }

            addCompletionAskTitle(model);

            getCompletionAskList(model);

            //完成要求
            if (!CommonUtils.IsNull(model.completion_ask))
            {
                for (Completion_Ask item : model.completion_ask)
                {
                    if (item != null)
                    {
                        HashMap<String, Object> data_Map = new HashMap<>();
                        data_Map.put("value", item);
                        // Template-supplied ask rows can be edited only when
                        // Constant.appUpdateTaskTemplate is set.
                        if (Constant.appUpdateTaskTemplate)
                        {
                            data_Map.put("canComEdit", true);
                        }
                        else
                        {
                            data_Map.put("canComEdit", false);
                        }
                        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell5add").set_Cell_Value(data_Map));
                    }
                }
            }

            // Converting the template nodes appends to mModel.nodes and old_nodes, so it must
            // happen only once per view model.
            if (!loadTaskTemplete)
            {
                loadTaskTemplete = true;

                initTaskFieldAndParseTaskTempletNodes(model, model.taskTempletDetailModel);
            }
        }

        //未设置项目时使用默认项目
        if (TextUtils.isEmpty(model.project_id))
        {
            // Project fallback order: the global Constant project, then the projectId/projectName
            // pair given to getTaskTempletById, then the first project of the signed-in user; the
            // last step needs userModel.content to hold at least one entry.
            if (!TextUtils.isEmpty(Constant.project_id))
            {
                model.project_id = Constant.project_id;
                model.project_name = Constant.project_name;
            }
            else if (!TextUtils.isEmpty(projectId) && !TextUtils.isEmpty(projectName))
            {
                model.project_id = projectId;
                model.project_name = projectName;
            }
            else
            {
                model.project_id = MyApplication.getSelf().userModel.content.get(0).projectId;
                model.project_name = MyApplication.getSelf().userModel.content.get(0).projectName;
            }
        }

        //初始化下级任务序号
        if (!CommonUtils.IsNull(model.nodes))
            parseData(model.nodes, "");

        Map<String, Object> map = new HashMap<>();

        // Recurses through the node tree without descending into nodes flagged isTaskTempletNodes.
        if (!CommonUtils.IsNull(model.nodes))
            parseNodeModel(model.nodes);

        // The UI receives the model under the key "model" with the "load_success" directive;
        // data_Array is complete at this point.
        map.put("model", model);
        my_FaSheQi.SendDircetive("load_success", map);
    }

    /**
     * Fills data_Map for one configured field and appends its cell or cells to data_Array. The
     * field_key picks a built-in handler that first copies the config value into the model through
     * a get* helper and then chooses the shown text; any other field flagged customize_field is
     * handled as custom. The entry method key then picks the cell type. In data_Map, style "1"
     * marks a real value, "2" the 请选择 placeholder and "3" a critical-time row, and field_value is
     * the shown value.
     */
    private void dealConfigInfos(final Config_Infos config_infos, HashMap<String, Object> data_Map, ReqAddTask model, Config_Infos.EntryMethod entryMethod, final boolean isTaskTemplet)
    {
        // customFieldDateSourceKey stays "" when the field has no data source, so only an explicit
        // "S_custom" source takes that branch below.
        String entry_method_key = entryMethod.entry_method_key;
        String customFieldDateSourceKey = "";
        if (config_infos.data_sources != null)
            customFieldDateSourceKey = config_infos.data_sources.data_sources_key;

        //任务名称
        if ("name".equals(config_infos.field_key))
        {
            data_Map.put("style", "1");
            // The first getTaskName call copies the config value into the model and sets isInit;
            // the second returns the same model.name without reading the config again.
            data_Map.put("field_value", getTaskName(model, null, config_infos, isTaskTemplet));
            config_infos.field_value = getTaskName(model, null, config_infos, isTaskTemplet);
        }
        else if ("project_name".equals(config_infos.field_key))//所属项目
        {
            data_Map.put("field_value", getProjectName(model, config_infos, isTaskTemplet));
            data_Map.put("style", "1");
            // The project cell is always read-only, overriding the canEdit set by initData.
            data_Map.put("canEdit", false);
            config_infos.field_value = getProjectName(model, config_infos, isTaskTemplet);
        }
        else if ("type_name".equals(config_infos.field_key))//任务类型
        {
            // An empty type name shows the placeholder, but field_value below still receives the
            // type name itself rather than the placeholder text.
            if (!TextUtils.isEmpty(getTypeName(model, null, config_infos, isTaskTemplet)))
            {
                data_Map.put("field_value", getTypeName(model, null, config_infos, isTaskTemplet));
                data_Map.put("style", "1");
            }
            else
            {
                data_Map.put("field_value", "请选择");
                data_Map.put("style", "2");
            }
            config_infos.field_value = getTypeName(model, null, config_infos, isTaskTemplet);
        }
        else if ("task_from_type".equals(config_infos.field_key))//任务来源
        {
            // The source text is read before the default is applied, so a task with no source
            // shows getFromType of an empty value, which is "", and the model then gets "1".
            data_Map.put("field_value", getFromType(model.task_from_type));
            data_Map.put("style", "1");
            if (TextUtils.isEmpty(model.task_from_type))
                model.task_from_type = "1";
        }
        else if ("executers".equals(config_infos.field_key))//初始下级执行人
        {
            // Executers can always be picked, whatever the config says.
            data_Map.put("canEdit", true);
            getExecuters(model, null, config_infos, isTaskTemplet);
            // On the first pass the executer's person_id is looked up as a position in
            // mPersonModels and replaced by the people under it; isSelectExecuter stops this from
            // running again. Example: person_id P whose tree node has children A and B yields
            // executers A and B, each with position_id set to task_templet_executers, shown as
            // "A、B".
            if (!model.isSelectExecuter)
            {
                model.isSelectExecuter = true;
                if (!CommonUtils.IsNull(model.executers) && !TextUtils.isEmpty(model.executers.get(0).person_id))
                {
                    List<QueryDeptPositionPersonTreeModel> tempList = queryPersonByPosition(mPersonModels, model.executers.get(0).person_id);
                    if (!CommonUtils.IsNull(tempList))
                    {
                        model.executers.clear();
                        for (int j = 0; j < tempList.size(); j++)
                        {
                            Executers executers = new Executers();
                            executers.person_id = tempList.get(j).obj_id;
                            executers.person_name = tempList.get(j).obj_name;
                            executers.position_id = model.task_templet_executers;
                            model.executers.add(executers);
                        }

                        String temp = "";
                        for (int m = 0; m < model.executers.size(); m++)
                        {
                            if (TextUtils.isEmpty(temp))
                            {
                                temp = model.executers.get(m).person_name;
                            }
                            else
                            {
                                temp = temp + "、" + model.executers.get(m).person_name;
                            }
                        }
                        data_Map.put("field_value", temp);
                        data_Map.put("style", "1");
                    }
                    else
                    {
                        // The position was not found in the tree, so the executers are dropped and
                        // the placeholder shown.
                        model.executers.clear();
                        data_Map.put("field_value", "请选择");
                        data_Map.put("style", "2");
                    }
                }
                else
                {
                    data_Map.put("field_value", "请选择");
                    data_Map.put("style", "2");
                }
            }
            else
            {
                // Later passes only render whatever executers the model holds, which the UI may
                // have changed.
                if (CommonUtils.IsNull(model.executers))
                {
                    data_Map.put("field_value", "请选择");
                    data_Map.put("style", "2");
                }
                else
                {
                    String temp = "";
                    for (int m = 0; m < model.executers.size(); m++)
                    {
                        if (TextUtils.isEmpty(temp))
                        {
                            temp = model.executers.get(m).person_name;
                        }
                        else
                        {
                            temp = temp + "、" + model.executers.get(m).person_name;
                        }
                    }
                    data_Map.put("field_value", temp);
                    data_Map.put("style", "1");
                }
            }
            // The field value becomes the executers list itself, so checkCanAdd and the UI see the
            // same object.
            config_infos.field_value = model.executers;
        }
        else if ("critical_times".equals(config_infos.field_key))//关键时间点容器
        {
            // The label is overwritten so the container cell always reads 添加关键时间点 (add critical
            // time point).
            config_infos.field_name = "添加关键时间点";
            data_Map.put("field_value", "");
            getCriticalTimes(model, config_infos, isTaskTemplet);
            if (!CommonUtils.IsNull(model.critical_times))
            {
                HashMap<String, Object> data_Map_item;
                // Each critical time becomes its own required "cell1" row with style "3", carrying
                // the Critical_times object under "data"; these rows land in data_Array before the
                // container's own cell, which is appended at the end of this method if its entry
                // method matches.
                for (int i = 0; i < model.critical_times.size(); i++)
                {
                    data_Map_item = new HashMap<>();
                    data_Map_item.put("field_name", model.critical_times.get(i).name);
                    data_Map_item.put("timeKey", model.critical_times.get(i).time_key);
                    if (!TextUtils.isEmpty(model.critical_times.get(i).time))
                    {
                        // Only the date part is shown: a stored yyyyMMddHHmmss value is
                        // reformatted as yyyy.MM.dd.
                        data_Map_item.put("field_value", CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd", model.critical_times.get(i).time));
                    }
                    else
                    {
                        data_Map_item.put("field_value", "选择时间");
                    }

                    data_Map_item.put("is_required", true);
                    // Rows are freely editable only when the config or template supplied no
                    // critical times; preset rows are locked unless Constant.appUpdateTaskTemplate
                    // is set.
                    if (CommonUtils.IsNull(old_critical_times))
                    {
                        data_Map_item.put("canEdit", true);
                    }
                    else
                    {
                        if (Constant.appUpdateTaskTemplate)
                            data_Map_item.put("canEdit", true);
                        else
                            data_Map_item.put("canEdit", false);
                    }
                    data_Map_item.put("style", "3");
                    data_Map_item.put("data", model.critical_times.get(i));
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(data_Map_item));
                }
            }

            data_Map.put("style", "1");

            config_infos.field_value = model.critical_times;
        }
        else if ("principal_person_name".equals(config_infos.field_key))//负责人
        {
            data_Map.put("canEdit", true);

            getPrincipalPersonName(model, null, config_infos, isTaskTemplet);

            // Same first-pass resolution as for executers, but only the first person under the
            // position is taken; principal_position_id keeps the original position id and
            // principal_person_id becomes that person's obj_id.
            if (!model.isSelectPerson)
            {
                model.isSelectPerson = true;
                if (!TextUtils.isEmpty(model.principal_person_id))
                {
                    List<QueryDeptPositionPersonTreeModel> tempList = queryPersonByPosition(mPersonModels, model.principal_person_id);

                    if (!CommonUtils.IsNull(tempList))
                    {
                        model.principal_position_id = model.principal_person_id;
                        model.principal_person_name = tempList.get(0).obj_name;
                        model.principal_person_id = tempList.get(0).obj_id;
                        data_Map.put("field_value", tempList.get(0).obj_name);
                        data_Map.put("style", "1");
                    }
                    else
                    {
                        // Unknown position: all three principal fields are cleared to "" so
                        // checkCanAdd reports the principal as missing.
                        model.principal_position_id = "";
                        model.principal_person_name = "";
                        model.principal_person_id = "";
                        data_Map.put("field_value", "请选择");
                        data_Map.put("style", "2");
                    }
                }
                else
                {
                    data_Map.put("field_value", "请选择");
                    data_Map.put("style", "2");
                }
            }
            else
            {
                // After the first pass, display follows the model, which the UI may have changed.
                if (TextUtils.isEmpty(model.principal_person_id))
                {
                    data_Map.put("field_value", "请选择");
                    data_Map.put("style", "2");
                }
                else
                {
                    data_Map.put("field_value", model.principal_person_name);
                    data_Map.put("style", "1");
                }
            }
            config_infos.field_value = model.principal_person_name;
        }
        else if ("ask_start_time".equals(config_infos.field_key))//要求开始时间
        {
            getAskStartTime(model, null, config_infos, isTaskTemplet);
            // For a template whose start time is empty, the cell is editable when
            // appUpdateTaskTemplate is set or when the expression is missing or lacks any of name,
            // around and day; a complete expression locks it because checkCanAdd computes the time
            // from a critical time.
            if (isTaskTemplet && TextUtils.isEmpty(model.ask_start_time))
            {
                if (Constant.appUpdateTaskTemplate || (model.ask_start_time_expression == null || TextUtils.isEmpty(model.ask_start_time_expression.name)
                        || TextUtils.isEmpty(model.ask_start_time_expression.around) || TextUtils.isEmpty(model.ask_start_time_expression.day)))
                {
                    data_Map.put("canEdit", true);
                }
                else
                {
                    data_Map.put("canEdit", false);
                }
            }

            // Shown text: an explicit time wins; otherwise the expression renders as
            // name.direction.days, e.g. name "K", around "front" and day "3" give "K.前.3".
            if (TextUtils.isEmpty(model.ask_start_time) && (model.ask_start_time_expression == null || TextUtils.isEmpty(model.ask_start_time_expression.name)))
            {
                data_Map.put("field_value", "请选择");
                data_Map.put("style", "2");
            }
            else
            {
                if (!TextUtils.isEmpty(model.ask_start_time))
                {
                    data_Map.put("field_value", CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd", model.ask_start_time));
                    data_Map.put("style", "1");
                }
                else if (model.ask_start_time_expression != null && !TextUtils.isEmpty(model.ask_start_time_expression.name))
                {
                    data_Map.put("field_value", model.ask_start_time_expression.name + "." + getAroundString(model.ask_start_time_expression.around)
                            + "." + model.ask_start_time_expression.day);
                    data_Map.put("style", "1");
                }

                // field_value is only updated when a value is shown; with neither time nor
                // expression it keeps its previous value.
                config_infos.field_value = data_Map.get("field_value");
            }
        }
        else if ("ask_end_time".equals(config_infos.field_key))//要求结束时间
        {
            // Same rules as the start time, applied to ask_end_time and its expression.
            getAskEndTime(model, null, config_infos, isTaskTemplet);
            if (isTaskTemplet && TextUtils.isEmpty(model.ask_end_time))
            {
                if (Constant.appUpdateTaskTemplate || (model.ask_end_time_expression == null || TextUtils.isEmpty(model.ask_end_time_expression.name)
                        || TextUtils.isEmpty(model.ask_end_time_expression.around) || TextUtils.isEmpty(model.ask_end_time_expression.day)))
                {
                    data_Map.put("canEdit", true);
                }
                else
                {
                    data_Map.put("canEdit", false);
                }
            }

            if (TextUtils.isEmpty(model.ask_end_time) && (model.ask_end_time_expression == null || TextUtils.isEmpty(model.ask_end_time_expression.name)))
            {
                data_Map.put("field_value", "请选择");
                data_Map.put("style", "2");
            }
            else
            {
                if (!TextUtils.isEmpty(model.ask_end_time))
                {
                    data_Map.put("field_value", CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd", model.ask_end_time));
                    data_Map.put("style", "1");
                }
                else if (model.ask_end_time_expression != null && !TextUtils.isEmpty(model.ask_end_time_expression.name))
                {
                    data_Map.put("field_value", model.ask_end_time_expression.name + "." + getAroundString(model.ask_end_time_expression.around)
                            + "." + model.ask_end_time_expression.day);
                    data_Map.put("style", "1");
                }

                config_infos.field_value = data_Map.get("field_value");
            }
        }
        else if ("department_name".equals(config_infos.field_key))//主责部门
        {
            // Shows the department name or the placeholder; department_id was set from
            // return_field_value by getDepartmentName.
            getDepartmentName(model, null, config_infos, isTaskTemplet);
            if (!TextUtils.isEmpty(model.department_name))
            {
                data_Map.put("field_value", model.department_name);
                data_Map.put("style", "1");
            }
            else
            {
                data_Map.put("field_value", "请选择");
                data_Map.put("style", "2");
            }
            config_infos.field_value = model.department_name;
        }
        else if ("urgency_name".equals(config_infos.field_key))//优先级
        {
            // Same pattern for urgency; the urgency key itself lives in model.urgency.
            getUrgencyName(model, null, config_infos, isTaskTemplet);
            if (TextUtils.isEmpty(model.urgency_name))
            {
                data_Map.put("field_value", "请选择");
                data_Map.put("style", "2");
            }
            else
            {
                data_Map.put("field_value", model.urgency_name);
                data_Map.put("style", "1");
            }
            config_infos.field_value = model.urgency_name;
        }
        else if ("complete_set".equals(config_infos.field_key))//完成设置
        {
            // The cell shows getComplete's text for the key, while field_value keeps the raw
            // complete_set key.
            getCompleteSet(model, null, config_infos, isTaskTemplet);
            data_Map.put("field_value", getComplete(model.complete_set));
            data_Map.put("style", "1");
            config_infos.field_value = model.complete_set;
        }
        else if ("audit_stream".equals(config_infos.field_key))//审核流
        {
            // getAuditStream has already turned the config's list of maps into Audit_stream
            // objects on the model.
            getAuditStream(model, null, config_infos, isTaskTemplet);
            if (CommonUtils.IsNull(model.audit_stream))
            {
                data_Map.put("field_value", "请选择");
                data_Map.put("style", "2");
            }
            else
            {
                // Each stream contributes the name of its first audit node, joined with " > ", for
                // example A > B. Streams without audit nodes are skipped.
                int size = model.audit_stream.size();
                String temp = "";
                for (int i = 0; i < size; i++)
                {
                    if (CommonUtils.IsNull(model.audit_stream.get(i).audit_nodes))
                        continue;
                    if (TextUtils.isEmpty(temp))
                    {
                        temp = model.audit_stream.get(i).audit_nodes.get(0).name;
                    }
                    else
                    {
                        temp = temp + " > " + model.audit_stream.get(i).audit_nodes.get(0).name;
                    }
                }
                data_Map.put("field_value", temp);
                data_Map.put("style", "1");
            }
            config_infos.field_value = model.audit_stream;
        }
        else if ("describe".equals(config_infos.field_key))//描述
        {
            // Description cells get no style key, so the cell decides how to show an empty value.
            getDescribe(model, null, config_infos, isTaskTemplet);
            data_Map.put("field_value", model.describe);
            config_infos.field_value = model.describe;
        }
        else if ("photos".equals(config_infos.field_key))//照片
        {
            // getPhotos leaves a list of Photos in field_value, and that list is what the cell
            // displays and edits.
            getPhotos(model, null, config_infos, false, isTaskTemplet);
            data_Map.put("field_value", config_infos.field_value);
        }
        else if ("attachments_".equals(config_infos.field_key))//附件
        {
            getAttachments(model, null, config_infos, false, isTaskTemplet);
            data_Map.put("field_value", config_infos.field_value);
        }
        else if ("1".equals(config_infos.customize_field))//自定义字段集合
        {
            // Custom fields are collected so getCustomFields can later convert them into
            // custom_fields for the request.
            model.customConfigInfosList.add(config_infos);

            getCustomFieldShowValue(model, null, config_infos, entry_method_key, isTaskTemplet);

            // For list values, tree multi-selects and S_custom sources show the joined text that
            // getMultipleValue left in temp_value; other lists such as images, files and objects
            // go to the cell as lists.
            if (config_infos.field_value instanceof List)
            {
                if ("T_item_tree_multiple".equals(entry_method_key))
                {
                    if (TextUtils.isEmpty(config_infos.temp_value))
                    {
                        data_Map.put("field_value", "请选择");
                        data_Map.put("style", "2");
                    }
                    else
                    {
                        data_Map.put("style", "1");
                        data_Map.put("field_value", config_infos.temp_value);
                    }
                }
                else if ("S_custom".equals(customFieldDateSourceKey))
                {
                    if (TextUtils.isEmpty(config_infos.temp_value))
                    {
                        data_Map.put("field_value", "请选择");
                        data_Map.put("style", "2");
                    }
                    else
                    {
                        data_Map.put("style", "1");
                        data_Map.put("field_value", config_infos.temp_value);
                    }
                }
                else
                {
                    data_Map.put("style", "1");
                    data_Map.put("field_value", config_infos.field_value);
                }
            }
            else
            {
                // Multi-line text is shown raw, even when empty.
                if ("T_textfile".equals(entry_method_key))
                {
                    data_Map.put("field_value", config_infos.field_value);
                }
                else
                {
                    // Non-list custom values are cast to String here. Empty ones get style "2";
                    // text and map inputs show the empty value so the user can type, the others
                    // show the placeholder.
                    if (TextUtils.isEmpty((String) config_infos.field_value))
                    {
                        data_Map.put("style", "2");
                        if ("T_item_map".equals(entry_method_key)
                                || "T_text".equals(entry_method_key))
                        {
                            data_Map.put("field_value", config_infos.field_value);
                        }
                        else
                            data_Map.put("field_value", "请选择");
                    }
                    else
                    {
                        data_Map.put("style", "1");
                        // Stored time values are reformatted for display: T_time as HH:mm:ss,
                        // T_date as yyyy.MM.dd, begin and end items as yyyy.MM.dd HH:mm:ss.
                        if ("T_time".equals(entry_method_key))
                        {
                            data_Map.put("field_value", DateUtil.fromatSysData((String) config_infos.field_value, "HH:mm:ss"));
                        }
                        else if ("T_date".equals(entry_method_key))
                        {
                            data_Map.put("field_value", DateUtil.fromatSysData((String) config_infos.field_value, "yyyy.MM.dd"));
                        }
                        else if ("T_item_time_begin".equals(entry_method_key) || "T_item_time_end".equals(entry_method_key))
                        {
                            data_Map.put("field_value", DateUtil.fromatSysData((String) config_infos.field_value, "yyyy.MM.dd HH:mm:ss"));
                        }
                        else
                            data_Map.put("field_value", config_infos.field_value);
                    }
                }
            }
        }

        if (CommonUtils.IsNull(data_Map))
            return;

        // These three keys are set for every cell so the adapter can label it and write edits back
        // into the Config_Infos object.
        data_Map.put("field_name", config_infos.field_name);
        data_Map.put("field_key", config_infos.field_key);
        data_Map.put("config_infos", config_infos);//config_infos作为接口参数的时候有用

        // Cell type by entry method: "cell6" single-line text, "cell2" multi-line text, "cell3"
        // images, "cell4" files, "cell1" pickers and times, "cell8" object pickers. A field whose
        // entry method matches none of these gets no cell, apart from the audit stream below.
        if ("T_text".equals(entry_method_key) || "T_item_map".equals(entry_method_key)) //文本框
        {
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell6").set_Cell_Value(data_Map));
        }
        else if ("T_textfile".equals(entry_method_key)) //多行文本
        {
            data_Map.put("num", "200");
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(data_Map));
        }
        else if ("T_image".equals(entry_method_key)) //图片
        {
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell3").set_Cell_Value(data_Map));
        }
        else if ("T_file".equals(entry_method_key)) //附件
        {
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell4").set_Cell_Value(data_Map));
        }
        else if ("T_item_time_begin".equals(entry_method_key) || "T_item_time_end".equals(entry_method_key)
                || "T_date".equals(entry_method_key) || "T_time".equals(entry_method_key) || "T_item_message".equals(entry_method_key)
                || "T_item_tree".equals(entry_method_key) || "T_item_tree_multiple".equals(entry_method_key) || "T_critical_time".equals(entry_method_key)
                || "T_choose_time".equals(entry_method_key) || "T_audit_stream".equals(entry_method_key)) //要求开始-结束时间；消息通知；树形下拉结构
        {
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(data_Map));
        }
        else if ("T_object".equals(entry_method_key)) //组织、岗位、人员、项目
        {
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell8").set_Cell_Value(data_Map));
        }
        else if ("audit_stream".equals(config_infos.field_key))//审核流
        {
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(data_Map));
        }
    }

    /**
     * Initialises a custom field's value once and then, on every call, normalises list values and
     * computes display text. For a normal task the value comes from defaults; for a template the
     * template's own value is kept. Whichever of mModel and mNodes is non-null receives the side
     * effects of the photo, file and multi-select helpers.
     */
    private void getCustomFieldShowValue(ReqAddTask mModel, Nodes mNodes, Config_Infos config_infos, String entry_method_key, boolean isTaskTemplet)
    {
        String customFieldDateSourceKey = "";
        if (config_infos.data_sources != null)
            customFieldDateSourceKey = config_infos.data_sources.data_sources_key;

        if (!isTaskTemplet)
        {
            // The isInit guard keeps defaults from overwriting what the user entered when initData
            // runs again.
            if (!config_infos.isInit)
            {
                // List-shaped entry methods take defaults as they are, or a new empty list of the
                // matching element type when there are none.
                if ("T_file".equals(entry_method_key) ||
                        "T_image".equals(entry_method_key)
                        || "T_item_tree_multiple".equals(entry_method_key)
                        || "T_object".equals(entry_method_key))
                {
                    if (!CommonUtils.IsNull(config_infos.defaults))
                    {
                        config_infos.field_value = config_infos.defaults;
                    }
                    else
                    {
                        if ("T_file".equals(entry_method_key))
                        {
                            config_infos.field_value = new ArrayList<Attachments>();
                        }
                        else if ("T_image".equals(entry_method_key))
                        {
                            config_infos.field_value = new ArrayList<String>();
                        }
                        else if ("T_item_tree_multiple".equals(entry_method_key))
                        {
                            config_infos.field_value = new ArrayList<Map>();
                        }
                        else
                        {
                            config_infos.field_value = new ArrayList<Obj_msg>();
                        }
                    }
                }
                else
                {
                    if (!CommonUtils.IsNull(config_infos.defaults))
                    {
                        // A defaults list of maps is collapsed: "key" goes to return_field_value
                        // and "value" to field_value, and with several maps the last non-null
                        // values win. Example: [{key:"k1", value:"v1"}] gives field_value "v1" and
                        // return_field_value "k1". Defaults of any other shape leave field_value
                        // unchanged.
                        if (config_infos.defaults instanceof List && ((List) config_infos.defaults).get(0) instanceof Map)
                        {
                            for (Map map : (List<Map>) config_infos.defaults)
                            {
                                if (map.get("key") != null)
                                {
                                    config_infos.return_field_value = map.get("key");
                                }

                                if (map.get("value") != null)
                                {
                                    config_infos.field_value = map.get("value");
                                }
                            }
                        }
                    }
                    else
                    {
                        config_infos.field_value = "";
                    }
                }

                // Images and files are marked later by getPhotos and getAttachments, which convert
                // the raw list before setting isInit themselves.
                if ("T_file".equals(entry_method_key) || "T_image".equals(entry_method_key))
                {
                    //图片和附件不标记为已初始化
                }
                else
                {
                    config_infos.isInit = true;
                }
            }
        }
        else
        {
            // Template path: the template's field_value is kept, an empty one becomes an empty
            // typed list or "", and a list of maps on a scalar field collapses to its value and
            // key as above.
            if (!config_infos.isInit)
            {
                if ("T_file".equals(entry_method_key) ||
                        "T_image".equals(entry_method_key)
                        || "T_item_tree_multiple".equals(entry_method_key)
                        || "T_object".equals(entry_method_key))
                {
                    if (CommonUtils.IsNull(config_infos.field_value))
                    {
                        if ("T_file".equals(entry_method_key))
                        {
                            config_infos.field_value = new ArrayList<Attachments>();
                        }
                        else if ("T_image".equals(entry_method_key))
                        {
                            config_infos.field_value = new ArrayList<String>();
                        }
                        else if ("T_item_tree_multiple".equals(entry_method_key))
                        {
                            config_infos.field_value = new ArrayList<Map>();
                        }
                        else
                        {
                            config_infos.field_value = new ArrayList<Obj_msg>();
                        }
                    }
                }
                else
                {
                    if (CommonUtils.IsNull(config_infos.field_value))
                    {
                        config_infos.field_value = "";
                    }
                    else
                    {
                        if (config_infos.field_value instanceof List && ((List) config_infos.field_value).get(0) instanceof Map)
                        {
                            for (Map map : (List<Map>) config_infos.field_value)
                            {
                                if (map.get("value") != null)
                                {
                                    config_infos.field_value = map.get("value");
                                }
                                if (map.get("key") != null)
                                {
                                    config_infos.return_field_value = map.get("key");
                                }
                            }
                        }
                    }
                }

                if ("T_file".equals(entry_method_key) || "T_image".equals(entry_method_key))
                {
                    //图片和附件不标记为已初始化
                }
                else
                {
                    config_infos.isInit = true;
                }
            }
        }

        // Runs on every call: list values are converted or summarised for display according to the
        // entry method.
        if (config_infos.field_value instanceof List)
        {
            if ("T_file".equals(entry_method_key))
            {
                if (mModel != null)
                    getAttachments(mModel, null, config_infos, true, isTaskTemplet);
                else if (mNodes != null)
                    getAttachments(null, mNodes, config_infos, true, isTaskTemplet);
            }
            else if ("T_image".equals(entry_method_key))
            {
                if (mModel != null)
                    getPhotos(mModel, null, config_infos, true, isTaskTemplet);
                else if (mNodes != null)
                    getPhotos(null, mNodes, config_infos, true, isTaskTemplet);
            }
            else if ("T_item_tree_multiple".equals(entry_method_key))
            {
                if (mModel != null)
                    getMultipleValue(mModel, null, config_infos);
                else if (mNodes != null)
                    getMultipleValue(null, mNodes, config_infos);
            }
            else if ("T_object".equals(entry_method_key))
            {
                // Object pickers arrive as maps with either obj_* keys or plain keys; plain keys
                // are read second, so they win. Example: {"obj_id":"a", "id":"b"} gives obj_id
                // "b". After conversion the first element is an Obj_msg, so later calls leave the
                // list alone.
                List pre_data = (List) config_infos.field_value;
                // An empty object list returns early, before the S_custom branch.
                if (CommonUtils.IsNull(pre_data))
                    return;
                if (pre_data.get(0) instanceof Map)
                {
                    List<Obj_msg> temp_pre_data_list = new ArrayList<>();
                    for (Map map : (List<Map>) config_infos.field_value)
                    {
                        if (map != null)
                        {
                            Obj_msg temp_pre_data = new Obj_msg();
                            if (map.get("obj_id") != null)
                            {
                                temp_pre_data.obj_id = (String) map.get("obj_id");
                            }
                            if (map.get("obj_code") != null)
                            {
                                temp_pre_data.obj_code = (String) map.get("obj_code");
                            }
                            if (map.get("obj_name") != null)
                            {
                                temp_pre_data.obj_name = (String) map.get("obj_name");
                            }
                            if (map.get("obj_type") != null)
                            {
                                temp_pre_data.obj_type = (String) map.get("obj_type");
                            }
                            if (map.get("id") != null)
                            {
                                temp_pre_data.obj_id = (String) map.get("id");
                            }
                            if (map.get("code") != null)
                            {
                                temp_pre_data.obj_code = (String) map.get("code");
                            }
                            if (map.get("name") != null)
                            {
                                temp_pre_data.obj_name = (String) map.get("name");
                            }
                            if (map.get("type") != null)
                            {
                                temp_pre_data.obj_type = (String) map.get("type");
                            }
                            temp_pre_data_list.add(temp_pre_data);
                        }
                    }
                    config_infos.field_value = temp_pre_data_list;
                }
            }
            else if ("S_custom".equals(customFieldDateSourceKey))
            {
                if (mModel != null)
                    getMultipleValue(mModel, null, config_infos);
                else if (mNodes != null)
                    getMultipleValue(null, mNodes, config_infos);
            }
        }
    }

    //完成项要求为空时从配置中补充
    private void getCompletionAskList(ReqAddTask model)
    {
        // Seeds completion_ask only when it is empty: from the field config if present, otherwise
        // from the template's basic infos. Existing asks, such as those built from an event, are
        // kept.
        if (model != null && CommonUtils.IsNull(model.completion_ask))
        {
            if (model.fieldConfig != null)
            {
                if (!CommonUtils.IsNull(model.fieldConfig.completion_ask))
                {
                    model.completion_ask.addAll(model.fieldConfig.completion_ask);
                }
            }
            else if (model.taskTempletDetailModel != null)
            {
                if (model.taskTempletDetailModel.basic_infos != null)
                {
                    if (!CommonUtils.IsNull(model.taskTempletDetailModel.basic_infos.completion_ask))
                    {
                        model.completion_ask.addAll(model.taskTempletDetailModel.basic_infos.completion_ask);
                    }
                }
            }
        }
    }

    //完成项要求标题是否可编辑
    private void addCompletionAskTitle(ReqAddTask model)
    {
        // Adds the "cell5" title row. Asks preset by a template can be edited only with
        // appUpdateTaskTemplate; a template without asks, or no template at all, allows editing; a
        // template with null basic_infos leaves canComEdit unset.
        HashMap<String, Object> data_Map;
        data_Map = new HashMap<>();
        data_Map.put("title", "完成项要求");

        if (model.taskTempletDetailModel != null)
        {
            if (model.taskTempletDetailModel.basic_infos != null)
            {
                if (!CommonUtils.IsNull(model.taskTempletDetailModel.basic_infos.completion_ask))
                {
                    if (Constant.appUpdateTaskTemplate)
                        data_Map.put("canComEdit", true);
                    else
                        data_Map.put("canComEdit", false);
                }
                else
                {
                    data_Map.put("canComEdit", true);
                }
            }
        }
        else
        {
            data_Map.put("canComEdit", true);
        }

        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell5").set_Cell_Value(data_Map));

        // The title is the last row at this point, so its index is the size minus one.
        completeTitleItemPos = data_Array.size() - 1;
    }

    /**
     * Inserts a blank ask directly below the title row and at index 0 of mModel.completion_ask, so
     * row position minus completeTitleItemPos minus one stays equal to the list index. Example:
     * with the title at 7, the new row is 8 and the ask is index 0.
     */
    public void addCompletionAsks()
    {
        Completion_Ask item = new Completion_Ask();
        HashMap<String, Object> data_Map = new HashMap<>();
        data_Map.put("value", item);
        data_Map.put("canComEdit", true);
        data_Array.add(completeTitleItemPos + 1, new Universal_Cell_Class().set_Cell_Type("cell5add").set_Cell_Value(data_Map));

        if (!CommonUtils.IsNull(mModel.completion_ask))
        {
            mModel.completion_ask.add(0, item);
        }
        else
        {
            mModel.completion_ask.add(item);
        }

        // The payload is the insertion index for the adapter.
        my_FaSheQi.SendDircetive(ADD_COMPLETION_ASKS, completeTitleItemPos + 1);
    }

    /**
     * Removes the row and its ask with the same mapping: with the title at 7, position 10 removes
     * completion_ask index 2. It depends on the ask rows following the title row in list order
     * with no other rows between them.
     */
    public void delCompletionAsks(int position)
    {
        data_Array.remove(position);

        mModel.completion_ask.remove(position - completeTitleItemPos - 1);

        my_FaSheQi.SendDircetive(DEL_COMPLETION_ASKS, position);
    }

    /**
     * 遍历模板数据
     *
     * @param model
     * @param taskTempletDetailModel
     */
    private void initTaskFieldAndParseTaskTempletNodes(ReqAddTask model, TaskTempletDetailModel taskTempletDetailModel)
    {
        // Records in field_extend_templet every basic or configured field the template supplied,
        // then converts the template's nodes into model.nodes. The list is cleared first, so it
        // reflects only the latest template.
        if (taskTempletDetailModel == null)
            return;
        model.field_extend_templet.clear();

        if (taskTempletDetailModel.basic_infos != null)
        {
            if (taskTempletDetailModel.basic_infos.ask_start_time_expression != null && !TextUtils.isEmpty(taskTempletDetailModel.basic_infos.ask_start_time_expression.name))
            {
                model.field_extend_templet.add("ask_start_time_expression");
            }

            if (taskTempletDetailModel.basic_infos.ask_end_time_expression != null && !TextUtils.isEmpty(taskTempletDetailModel.basic_infos.ask_end_time_expression.name))
            {
                model.field_extend_templet.add("ask_end_time_expression");
            }

            if (!CommonUtils.IsNull(taskTempletDetailModel.basic_infos.completion_ask))
            {
                model.field_extend_templet.add("completion_ask");
            }

            if (!TextUtils.isEmpty(taskTempletDetailModel.basic_infos.creator_id))
            {
                model.field_extend_templet.add("creator_id");
            }

            if (!TextUtils.isEmpty(taskTempletDetailModel.basic_infos.creator_name))
            {
                model.field_extend_templet.add("creator_name");
            }

            if (!TextUtils.isEmpty(taskTempletDetailModel.basic_infos.create_time))
            {
                model.field_extend_templet.add("create_time");
            }

            if (!TextUtils.isEmpty(taskTempletDetailModel.basic_infos.update_person_id))
            {
                model.field_extend_templet.add("update_person_id");
            }

            if (!TextUtils.isEmpty(taskTempletDetailModel.basic_infos.update_person_name))
            {
                model.field_extend_templet.add("update_person_name");
            }

            if (!TextUtils.isEmpty(taskTempletDetailModel.basic_infos.update_time))
            {
                model.field_extend_templet.add("update_time");
            }
        }

        //任务模板详情config_infos
        if (!CommonUtils.IsNull(taskTempletDetailModel.config_infos))
        {
            for (Config_Infos config_infos : taskTempletDetailModel.config_infos)
            {
                // A configured field counts as supplied by the template only when it has a value.
                if (config_infos != null && !CommonUtils.IsNull(config_infos.field_value))
                {
                    model.field_extend_templet.add(config_infos.field_key);
                }
            }
        }

        //任务模板节点nodes
        if (!CommonUtils.IsNull(taskTempletDetailModel.nodes))
            taskTempletDetailModelToNodes(model, null, taskTempletDetailModel.nodes, false);
    }

    /**
     * 遍历任务模板节点数据
     *
     * @param model
     * @param nodes
     * @param taskTempletDetailModelList
     * @param isNodeNode
     */
    private void taskTempletDetailModelToNodes(ReqAddTask model, Nodes nodes, List<TaskTempletDetailModel> taskTempletDetailModelList, boolean isNodeNode)
    {
        // Converts each template node into a Nodes object: copies basic infos, records supplied
        // fields, routes each config field through the same get* helpers with isTaskTemplet true,
        // then recurses into child templates. Top-level results go to model.nodes and old_nodes;
        // nested results go to the parent's nodes list.
        for (TaskTempletDetailModel data : taskTempletDetailModelList)
        {
            // The first entry already converted ends the whole call, not just that entry, so a
            // second pass over the same template adds nothing.
            if (data.isInit)
                return;
            data.isInit = true;
            Nodes node_nodes = new Nodes();
            node_nodes.nodeTaskTempletDetailModel = data;
            node_nodes.isTaskTempletNodes = true;
            // Each node records the task's project id as it stands at conversion time.
            if (!TextUtils.isEmpty(model.project_id))
                node_nodes.task_templet_node_project_id = model.project_id;
            if (data.basic_infos != null)
            {
                node_nodes.ask_start_time_expression = data.basic_infos.ask_start_time_expression;
                node_nodes.ask_end_time_expression = data.basic_infos.ask_end_time_expression;
                if (!CommonUtils.IsNull(data.basic_infos.completion_ask))
                {
                    node_nodes.completion_ask.addAll(data.basic_infos.completion_ask);
                }

                if (node_nodes.ask_start_time_expression != null && !TextUtils.isEmpty(node_nodes.ask_start_time_expression.name))
                {
                    node_nodes.field_extend_templet.add("ask_start_time_expression");
                }

                if (node_nodes.ask_end_time_expression != null && !TextUtils.isEmpty(node_nodes.ask_end_time_expression.name))
                {
                    node_nodes.field_extend_templet.add("ask_end_time_expression");
                }

                if (!CommonUtils.IsNull(node_nodes.completion_ask))
                {
                    node_nodes.field_extend_templet.add("completion_ask");
                }
            }

            if (!CommonUtils.IsNull(data.config_infos))
            {
                for (Config_Infos config_infos : data.config_infos)
                {
                    if (config_infos == null)
                        continue;

                    if (!CommonUtils.IsNull(config_infos.field_value))
                    {
                        node_nodes.field_extend_templet.add(config_infos.field_key);
                    }

                    // Every node inherits the task's source type and source id; these lines run
                    // once per config field but always copy the same values.
                    if (!TextUtils.isEmpty(model.task_from_type))
                    {
                        node_nodes.task_from_type = model.task_from_type;
                    }

                    if (!TextUtils.isEmpty(model.task_from_id))
                    {
                        node_nodes.task_from_id = model.task_from_id;
                    }

                    //任务名称
                    if ("name".equals(config_infos.field_key))
                    {
                        getTaskName(null, node_nodes, config_infos, true);
                    }
                    //任务类型
                    else if ("type_name".equals(config_infos.field_key))
                    {
                        getTypeName(null, node_nodes, config_infos, true);
                    }
                    //初始成员
                    else if ("executers".equals(config_infos.field_key))
                    {
                        getExecuters(null, node_nodes, config_infos, true);
                    }
                    //负责人
                    else if ("principal_person_name".equals(config_infos.field_key))
                    {
                        getPrincipalPersonName(null, node_nodes, config_infos, true);
                    }
                    //要求开始时间
                    else if ("ask_start_time".equals(config_infos.field_key))
                    {
                        getAskStartTime(null, node_nodes, config_infos, true);
                    }
                    //要求结束时间
                    else if ("ask_end_time".equals(config_infos.field_key))
                    {
                        getAskEndTime(null, node_nodes, config_infos, true);
                    }
                    //主责部门
                    else if ("department_name".equals(config_infos.field_key))
                    {
                        getDepartmentName(null, node_nodes, config_infos, true);
                    }
                    //专业类别
                    else if ("specialty_name".equals(config_infos.field_key))
                    {
                        // Specialty is handled only for nodes; the top-level form has no handler
                        // for it.
                        getSpecialtyName(node_nodes, config_infos);
                    }
                    //优先级
                    else if ("urgency_name".equals(config_infos.field_key))
                    {
                        getUrgencyName(null, node_nodes, config_infos, true);
                    }
                    // Set that task done or not  完成设置
                    else if ("complete_set".equals(config_infos.field_key))
                    {
                        getCompleteSet(null, node_nodes, config_infos, true);
                    }
                    //审核流
                    else if ("audit_stream".equals(config_infos.field_key))
                    {
                        getAuditStream(null, node_nodes, config_infos, true);
                    }
                    //描述
                    else if ("describe".equals(config_infos.field_key))
                    {
                        getDescribe(null, node_nodes, config_infos, true);
                    }
                    //图片
                    else if ("photos".equals(config_infos.field_key))
                    {
                        getPhotos(null, node_nodes, config_infos, false, true);
                    }
                    //附件
                    else if ("attachments_".equals(config_infos.field_key))
                    {
                        getAttachments(null, node_nodes, config_infos, false, true);
                    }
                    //自定义字段集合
                    else if ("1".equals(config_infos.customize_field))
                    {
                        node_nodes.customConfigInfosList.add(config_infos);
                        // Custom fields without an entry method are still kept for submission but
                        // get no initial value processing.
                        if (config_infos.entry_method != null)
                            getCustomFieldShowValue(null, node_nodes, config_infos, config_infos.entry_method.entry_method_key, true);
                    }
                }
            }

            // The node is attached before its children are converted, so the node lists keep the
            // template's order, which parseData numbering then follows.
            if (!isNodeNode)
            {
                model.nodes.add(node_nodes);
                old_nodes.add(node_nodes);
            }
            else
            {
                if (nodes != null)
                    nodes.nodes.add(node_nodes);
            }

            if (!CommonUtils.IsNull(data.nodes))
            {
                taskTempletDetailModelToNodes(model, node_nodes, data.nodes, true);
            }
        }
    }

    /**
     * Resolves position ids on every node, recursively, into real people using mPersonModels, as
     * dealConfigInfos does for the top-level task. checkCanAdd calls it first so validation sees
     * the resolved people.
     */
    private void initNode(List<Nodes> nodes)
    {
        if (CommonUtils.IsNull(nodes))
            return;
        for (int i = 0; i < nodes.size(); i++)
        {
            // The principal id is replaced by the first person under that position, or cleared
            // when the position is not found; isSelectPerson is only set when there was an id, so
            // a node without one is checked again on the next call.
            if (!nodes.get(i).isSelectPerson)
            {
                if (!TextUtils.isEmpty(nodes.get(i).principal_person_id))
                {
                    List<QueryDeptPositionPersonTreeModel> tempList = queryPersonByPosition(mPersonModels, nodes.get(i).principal_person_id);
                    if (!CommonUtils.IsNull(tempList))
                    {
                        nodes.get(i).principal_person_name = tempList.get(0).obj_name;
                        nodes.get(i).principal_person_id = tempList.get(0).obj_id;
                    }
                    else
                    {
                        nodes.get(i).principal_person_name = "";
                        nodes.get(i).principal_person_id = "";
                    }
                    nodes.get(i).isSelectPerson = true;
                }
            }

            // Executers are replaced by all people under the first executer's position; unlike the
            // top-level task, no position_id is stored on them.
            if (!nodes.get(i).isSelectExecuter)
            {
                if (!CommonUtils.IsNull(nodes.get(i).executers) && !TextUtils.isEmpty(nodes.get(i).executers.get(0).person_id))
                {
                    List<QueryDeptPositionPersonTreeModel> tempList = queryPersonByPosition(mPersonModels, nodes.get(i).executers.get(0).person_id);
                    if (!CommonUtils.IsNull(tempList))
                    {
                        nodes.get(i).executers.clear();
                        for (int j = 0; j < tempList.size(); j++)
                        {
                            Executers executers = new Executers();
                            executers.person_id = tempList.get(j).obj_id;
                            executers.person_name = tempList.get(j).obj_name;
                            nodes.get(i).executers.add(executers);
                        }
                    }
                    else
                    {
                        nodes.get(i).executers.clear();
                    }
                    nodes.get(i).isSelectExecuter = true;
                }
            }

            initNode(nodes.get(i).nodes);
        }
    }

    private void parseNodeModel(List<Nodes> nodes)
    {
        for (int i = 0; i < nodes.size(); i++)
        {
            if (nodes.get(i).isTaskTempletNodes)
                continue;

            if (!CommonUtils.IsNull(nodes.get(i).nodes))
                parseNodeModel(nodes.get(i).nodes);
        }
    }

    /**
     * 返回间隔方向的文字
     *
     * @param str
     * @return
     */
    public String getAroundString(String str)
    {
        // Maps the interval direction to its Chinese word: "front" to 前 (before), "after" to 后
        // (after), anything else to "". The argument must be non-null, because a switch on a null
        // String throws NullPointerException.
        switch (str)
        {
            case "front": {
                return "前";
            }
            case "after":
                return "后";
        }

        return "";
    }

    /**
     * Depth-first search of the person tree for the node whose obj_id equals id, returning that
     * node's children, the people under a position. A match without children is passed over and
     * the search goes on with its siblings; null means not found. Every visited node needs a
     * non-null obj_id. Example: tree D with child P, and P with children A and B; id P returns [A,
     * B].
     */
    private List<QueryDeptPositionPersonTreeModel> queryPersonByPosition(List<QueryDeptPositionPersonTreeModel> list, String id)
    {
        if (CommonUtils.IsNull(list))
            return null;
        for (int i = 0; i < list.size(); i++)
        {
            if (list.get(i).obj_id.equals(id))
            {
                if (!CommonUtils.IsNull(list.get(i).child_objs))
                    return list.get(i).child_objs;
            }
            else
            {
                if (!CommonUtils.IsNull(list.get(i).child_objs))
                {
                    List<QueryDeptPositionPersonTreeModel> temp = queryPersonByPosition(list.get(i).child_objs, id);
                    if (!CommonUtils.IsNull(temp))
                        return temp;
                }
            }
        }

        return null;
    }

    /**
     * Same search, but returns the matching node itself rather than its children, and again only
     * when that node has children.
     */
    private QueryDeptPositionPersonTreeModel queryPersonGroupByPosition(List<QueryDeptPositionPersonTreeModel> list, String id)
    {
        if (CommonUtils.IsNull(list))
            return null;

        for (int i = 0; i < list.size(); i++)
        {
            if (list.get(i).obj_id.equals(id))
            {
                if (!CommonUtils.IsNull(list.get(i).child_objs))
                    return list.get(i);
            }
            else
            {
                if (!CommonUtils.IsNull(list.get(i).child_objs))
                {
                    QueryDeptPositionPersonTreeModel item = queryPersonGroupByPosition(list.get(i).child_objs, id);
                    if (!CommonUtils.IsNull(item))
                        return item;
                }
            }
        }

        return null;
    }

    /**
     * Entry point for the screen. A draft replaces mModel and loads the person tree for its
     * project; with an event, the field config for mModel.type_id is fetched and the event data
     * applied; otherwise the two-argument overload loads a field config or template. Each path
     * ends in initData.
     */
    public void getTaskTempletById(final String task_templet_id, final QueryTaskTempletListModel templeModel, final QueryEventDetailBean eventDetailBean
            , String projectId, String projectName, TaskDraftBean taskDraftBean)
    {
        this.projectId = projectId;
        this.projectName = projectName;
        if (taskDraftBean != null)
        {
            isDraft = true;
            // The restored draft model still carries its Config_Infos with their isInit flags, so
            // initData shows the saved values instead of defaults.
            mModel = taskDraftBean.mTaskBean;
            queryPerson(taskDraftBean.mTaskBean.project_id);
        }
        else
        {
            if (eventDetailBean == null)
            {
                getTaskTempletById(task_templet_id, templeModel);
            }
            else
            {
                // isCheckDetails makes getTaskName, getProjectName, getAskStartTime, getAskEndTime
                // and getDescribe skip the config values, so the event-derived values set by
                // doCheckDetailData stay.
                isCheckDetails = true;

                getFieldConfigByTypeId(mModel.type_id, "task", new InternetDelegate()
                {
                    @Override
                    public void success(Object request)
                    {
                        mModel.fieldConfig = (FieldConfig) request;
                        // Event data is applied before initData so the cells show it; the Error
                        // callback still builds the form, without the field config or event data,
                        // while the other failure callbacks take no action.
                        doCheckDetailData(eventDetailBean);
                        initData(mModel);
                    }

                    @Override
                    public void faile(Object request)
                    {

                    }

                    @Override
                    public void timeOut(Object request)
                    {

                    }

                    @Override
                    public void invalid(Object request)
                    {

                    }

                    @Override
                    public void Error(Object reason)
                    {
                        initData(mModel);
                    }
                });
            }
        }
    }

    public void doCheckDetailData(QueryEventDetailBean eventDetailBean)
    {
        // Fills mModel from an event: project, required times, source type and id, name,
        // description, photos, and completion asks built from the exception info points.
        mModel.project_id = eventDetailBean.project_id;
        mModel.project_name = eventDetailBean.project_name;
        //要求开始时间
        mModel.ask_start_time = eventDetailBean.askStartTime;
        //要求完成时间
        mModel.ask_end_time = eventDetailBean.askEndTime;
        //事件类型
        if (eventDetailBean.eventTypeId.equals("SJLX04000000000000"))
        {
            // Only the event type id in the condition yields source "3", which getFromType shows
            // as 承接查验; every other event type yields "2", shown as 事件.
            mModel.task_from_type = "3";
        }
        else
        {
            mModel.task_from_type = "2";
        }
        //里面存放了事件ID
        mModel.task_from_id = eventDetailBean.eventId;
        //从事件来源新建任务的任务名称默认值为：事件标题-问题类型名称
        StringBuilder sb = new StringBuilder();
        // The name is "title-problemType" when both exist, otherwise whichever exists, otherwise
        // "". Example: title "T" and problem "P" give "T-P".
        if (!TextUtils.isEmpty(eventDetailBean.eventTitle) && !TextUtils.isEmpty(eventDetailBean.problemTypeName))
        {
            sb.append(eventDetailBean.eventTitle);
            sb.append("-");
            sb.append(eventDetailBean.problemTypeName);
        }
        else if (!TextUtils.isEmpty(eventDetailBean.eventTitle))
        {
            sb.append(eventDetailBean.eventTitle);
        }
        else if (!TextUtils.isEmpty(eventDetailBean.problemTypeName))
        {
            sb.append(eventDetailBean.problemTypeName);
        }
        mModel.name = sb.toString();

        //从事件来源新建任务的任务描述默认值为：事件描述+关联对象名称
        StringBuilder des = new StringBuilder();
        if (!TextUtils.isEmpty(eventDetailBean.eventDescribe))
        {
            des.append(eventDetailBean.eventDescribe);
        }
        // Each related object with a name adds " @name ", e.g. description "D" with objects X and
        // Y gives "D @X  @Y ".
        if (!CommonUtils.IsNull(eventDetailBean.relationObjs))
        {
            for (int k = 0; k < eventDetailBean.relationObjs.size(); k++)
            {
                if (!TextUtils.isEmpty(eventDetailBean.relationObjs.get(k).obj_name))
                {
                    des.append(" ");
                    des.append("@");
                    des.append(eventDetailBean.relationObjs.get(k).obj_name);
                    des.append(" ");
                }
            }
        }
        mModel.describe = des.toString();

        //从事件来源新建任务的照片默认值为：事件照片
        mModel.photos = eventDetailBean.pictures;
        //从事件来源新建任务的完成项要求的默认值为：
        //一条：标准作业操作内容+信息点名称+触发的异常事件类型的异常信息点点位备注(如果有的话)+触发的异常事件类型的异常信息点填报值+触发的异常事件类型的异常信息点填报图片(如果有的话)+信息点所属对象名称
        //多条：标准作业操作内容+信息点名称+触发的异常事件类型的异常信息点点位备注(如果有的话)+触发的异常事件类型的异常信息点填报值+触发的异常事件类型的异常信息点填报图片(如果有的话)+触发的异常事件类型的异常信息点填报描述(如果有的话)+信息点所属对象名称
        if (eventDetailBean.exceptionMessagePointBean != null && eventDetailBean.exceptionMessagePointBean.obj_msg != null)
        {
            // One ask is made per remark of each info point, and one per info point that has no
            // remarks. The heading always uses the first info point's description and name, and
            // the value text from getExceptionString covers all info points, so asks differ only
            // in remark description and photos.
            if (!CommonUtils.IsNull(eventDetailBean.exceptionMessagePointBean.obj_msg.info_points))
            {
                for (int m = 0; m < eventDetailBean.exceptionMessagePointBean.obj_msg.info_points.size(); m++)
                {
                    if (!CommonUtils.IsNull(eventDetailBean.exceptionMessagePointBean.obj_msg.info_points.get(m).remark))
                    {
                        for (int n = 0; n < eventDetailBean.exceptionMessagePointBean.obj_msg.info_points.get(m).remark.size(); n++)
                        {
                            Completion_Ask item_Ask = new Completion_Ask();
                            List<String> photos = new ArrayList<>();
                            // The remark's picture references become the ask's photos.
                            for (int l = 0; l < eventDetailBean.exceptionMessagePointBean.obj_msg.info_points.get(m).remark.get(n).pic_descs.size(); l++)
                            {
                                photos.add(eventDetailBean.exceptionMessagePointBean.obj_msg.info_points.get(m).remark.get(n).pic_descs.get(l).picture);
                            }
                            item_Ask.photos.addAll(photos);

                            //异常信息点填报值
                            String message = getExceptionString(eventDetailBean.exceptionMessagePointBean);
                            StringBuilder completionAsk = new StringBuilder();
                            //标准作业操作内容+信息点名称+触发的异常事件类型的异常信息点备注(如果有的话)+触发的异常事件类型的异常事件类型的异常信息点填报值++信息点所属对象名称
                            completionAsk.append("标准作业操作内容：");
                            if (!TextUtils.isEmpty(eventDetailBean.exceptionMessagePointBean.obj_msg.info_points.get(0).description))
                            {
                                completionAsk.append(eventDetailBean.exceptionMessagePointBean.obj_msg.info_points.get(0).description);
                            }
                            completionAsk.append("，信息点：");
                            if (!TextUtils.isEmpty(eventDetailBean.exceptionMessagePointBean.obj_msg.info_points.get(0).name))
                            {
                                completionAsk.append(eventDetailBean.exceptionMessagePointBean.obj_msg.info_points.get(0).name);
                            }
                            if (!TextUtils.isEmpty(message))
                            {
                                completionAsk.append(message);
                            }
                            completionAsk.append(" ");
                            completionAsk.append("异常说明：");
                            if (!TextUtils.isEmpty(eventDetailBean.exceptionMessagePointBean.obj_msg.info_points.get(m).remark.get(n).description))
                            {
                                completionAsk.append(eventDetailBean.exceptionMessagePointBean.obj_msg.info_points.get(m).remark.get(n).description);
                            }
                            // Each ask ends with "@" and the object name, e.g. a remark "R" on
                            // object "O" ends the text with "异常说明：R@O".
                            completionAsk.append("@");
                            completionAsk.append(eventDetailBean.exceptionMessagePointBean.obj_msg.obj_name);
                            item_Ask.name = completionAsk.toString();
                            mModel.completion_ask.add(item_Ask);
                        }
                    }
                    else
                    {
                        Completion_Ask item_Ask = new Completion_Ask();

                        String message = getExceptionString(eventDetailBean.exceptionMessagePointBean);
                        StringBuilder completionAsk = new StringBuilder();
                        //标准作业操作内容+信息点名称+触发的异常事件类型的异常信息点备注(如果有的话)+触发的异常事件类型的异常事件类型的异常信息点填报值+信息点所属对象名称
                        completionAsk.append("标准作业操作内容：");
                        if (!TextUtils.isEmpty(eventDetailBean.exceptionMessagePointBean.obj_msg.info_points.get(0).description))
                        {
                            completionAsk.append(eventDetailBean.exceptionMessagePointBean.obj_msg.info_points.get(0).description);
                        }
                        completionAsk.append("，信息点：");
                        if (!TextUtils.isEmpty(eventDetailBean.exceptionMessagePointBean.obj_msg.info_points.get(0).name))
                        {
                            completionAsk.append(eventDetailBean.exceptionMessagePointBean.obj_msg.info_points.get(0).name);
                        }
                        if (!TextUtils.isEmpty(message))
                        {
                            completionAsk.append(message);
                        }
                        completionAsk.append(" ");
                        // Without remarks the explanation reads 无 (none).
                        completionAsk.append("异常说明：无");
                        completionAsk.append("@");
                        completionAsk.append(eventDetailBean.exceptionMessagePointBean.obj_msg.obj_name);
                        item_Ask.name = completionAsk.toString();
                        mModel.completion_ask.add(item_Ask);
                    }
                }
            }
        }
    }

    //异常信息点填报值
    public String getExceptionString(ExceptionMessagePointBean exceptionMessagePointBean)
    {
        // Builds the reported-value text for all info points in order. A single value gets its
        // unit and, in parentheses, the wrong values or wrong ranges; a multi-value point lists
        // each value with its unit joined by "、" and then the same parenthesised part. Example:
        // value "5", unit "m" and wrongs ["3","4"] give "5m(3m、4m)，".
        StringBuilder completionAsk = new StringBuilder();

        for (int m = 0; m < exceptionMessagePointBean.obj_msg.info_points.size(); m++)
        {
            if (!TextUtils.isEmpty(exceptionMessagePointBean.obj_msg.info_points.get(m).value))
            {
                completionAsk.append(exceptionMessagePointBean.obj_msg.info_points.get(m).value);

                if (!TextUtils.isEmpty(exceptionMessagePointBean.obj_msg.info_points.get(m).unit))
                {
                    completionAsk.append(exceptionMessagePointBean.obj_msg.info_points.get(m).unit);
                }

                if (!CommonUtils.IsNull(exceptionMessagePointBean.obj_msg.info_points.get(m).wrongs))
                {
                    completionAsk.append("(");
                    for (int k = 0; k < exceptionMessagePointBean.obj_msg.info_points.get(m).wrongs.size(); k++)
                    {
                        completionAsk.append(exceptionMessagePointBean.obj_msg.info_points.get(m).wrongs.get(k));

                        if (!TextUtils.isEmpty(exceptionMessagePointBean.obj_msg.info_points.get(m).unit))
                        {
                            completionAsk.append(exceptionMessagePointBean.obj_msg.info_points.get(m).unit);
                        }

                        if (k != exceptionMessagePointBean.obj_msg.info_points.get(m).wrongs.size() - 1)
                        {
                            completionAsk.append("、");
                        }
                    }
                    // In the single-value branch the wrongs list closes with ")，" while every
                    // other parenthesised part closes with ")".
                    completionAsk.append(")，");
                }
                else if (!CommonUtils.IsNull(exceptionMessagePointBean.obj_msg.info_points.get(m).wrong_ranges))
                {
                    completionAsk.append("(");
                    for (int w = 0; w < exceptionMessagePointBean.obj_msg.info_points.get(m).wrong_ranges.size(); w++)
                    {
                        if ("range".equals(exceptionMessagePointBean.obj_msg.info_points.get(m).wrong_ranges.get(w).type))
                        {
                            @SuppressWarnings(value = "all")
                            ArrayList<String> l = (ArrayList<String>) exceptionMessagePointBean.obj_msg.info_points.get(m).wrong_ranges.get(w).values;
                            // A "range" entry prints its first two values as low~high with the
                            // unit, e.g. ["1","2"] with "m" gives "1m~2m"; it needs at least two
                            // values.
                            if (!CommonUtils.IsNull(l))
                                completionAsk.append(l.get(0) + exceptionMessagePointBean.obj_msg.info_points.get(m).unit + "~" + l.get(1)
                                        + exceptionMessagePointBean.obj_msg.info_points.get(m).unit);
                        }
                        else
                        {
                            // Other range types print the comparison symbol from
                            // getWrongRangesType, then the values object's toString, then the
                            // unit; "gt" puts ">" before the values.
                            completionAsk.append(getWrongRangesType(exceptionMessagePointBean.obj_msg.info_points.get(m).wrong_ranges.get(w).type));
                            completionAsk.append(exceptionMessagePointBean.obj_msg.info_points.get(m).wrong_ranges.get(w).values.toString()
                                    + exceptionMessagePointBean.obj_msg.info_points.get(m).unit);
                        }

                        if (w != exceptionMessagePointBean.obj_msg.info_points.get(m).wrong_ranges.size() - 1)
                        {
                            completionAsk.append("、");
                        }
                    }
                    completionAsk.append(")");
                }
            }
            else if (!CommonUtils.IsNull(exceptionMessagePointBean.obj_msg.info_points.get(m).values))
            {
                for (int n = 0; n < exceptionMessagePointBean.obj_msg.info_points.get(m).values.size(); n++)
                {
                    completionAsk.append(exceptionMessagePointBean.obj_msg.info_points.get(m).values.get(n));

                    if (!TextUtils.isEmpty(exceptionMessagePointBean.obj_msg.info_points.get(m).unit))
                    {
                        completionAsk.append(exceptionMessagePointBean.obj_msg.info_points.get(m).unit);
                    }

                    if (n != exceptionMessagePointBean.obj_msg.info_points.get(m).values.size() - 1)
                    {
                        completionAsk.append("、");
                    }
                }

                if (!CommonUtils.IsNull(exceptionMessagePointBean.obj_msg.info_points.get(m).wrongs))
                {
                    completionAsk.append("(");
                    for (int k = 0; k < exceptionMessagePointBean.obj_msg.info_points.get(m).wrongs.size(); k++)
                    {
                        completionAsk.append(exceptionMessagePointBean.obj_msg.info_points.get(m).wrongs.get(k));

                        if (!TextUtils.isEmpty(exceptionMessagePointBean.obj_msg.info_points.get(m).unit))
                        {
                            completionAsk.append(exceptionMessagePointBean.obj_msg.info_points.get(m).unit);
                        }

                        if (k != exceptionMessagePointBean.obj_msg.info_points.get(m).wrongs.size() - 1)
                        {
                            completionAsk.append("、");
                        }
                    }
                    completionAsk.append(")");
                }
                else if (!CommonUtils.IsNull(exceptionMessagePointBean.obj_msg.info_points.get(m).wrong_ranges))
                {
                    completionAsk.append("(");
                    for (int w = 0; w < exceptionMessagePointBean.obj_msg.info_points.get(m).wrong_ranges.size(); w++)
                    {
                        if ("range".equals(exceptionMessagePointBean.obj_msg.info_points.get(m).wrong_ranges.get(w).type))
                        {
                            @SuppressWarnings(value = "all")
                            ArrayList<String> l = (ArrayList<String>) exceptionMessagePointBean.obj_msg.info_points.get(m).wrong_ranges.get(w).values;
                            if (!CommonUtils.IsNull(l))
                                completionAsk.append(l.get(0) + exceptionMessagePointBean.obj_msg.info_points.get(m).unit + "~" + l.get(1)
                                        + exceptionMessagePointBean.obj_msg.info_points.get(m).unit);
                        }
                        else
                        {
                            completionAsk.append(getWrongRangesType(exceptionMessagePointBean.obj_msg.info_points.get(m).wrong_ranges.get(w).type));
                            completionAsk.append(exceptionMessagePointBean.obj_msg.info_points.get(m).wrong_ranges.get(w).values.toString()
                                    + exceptionMessagePointBean.obj_msg.info_points.get(m).unit);
                        }

                        if (w != exceptionMessagePointBean.obj_msg.info_points.get(m).wrong_ranges.size() - 1)
                        {
                            completionAsk.append("、");
                        }
                    }
                    completionAsk.append(")");
                }
            }
        }

        return completionAsk.toString();
    }

    /**
     * 拿自定义字段详情
     *
     * @param typeId
     */
    public void getFieldConfigByTypeId(String typeId)
    {
        // Fetches the field config for a type and forwards the response as
        // GET_FIELD_CONFIG_BY_TYPE_ID; every failure callback is ignored.
        getFieldConfigByTypeId(typeId, "task", new InternetDelegate()
        {
            @Override
            public void success(Object request)
            {
                my_FaSheQi.SendDircetive(GET_FIELD_CONFIG_BY_TYPE_ID, request);
            }

            @Override
            public void faile(Object request)
            {

            }

            @Override
            public void timeOut(Object request)
            {

            }

            @Override
            public void invalid(Object request)
            {

            }

            @Override
            public void Error(Object reason)
            {

            }
        });
    }

    /**
     * 获取任务模板详情
     *
     * @param task_templet_id
     * @param templeModel
     */
    public void getTaskTempletById(final String task_templet_id, final QueryTaskTempletListModel templeModel)
    {
        // Without a template id the form is built from the field config of mModel.type_id, and on
        // Error from the model alone. This path does not load the person tree.
        if (TextUtils.isEmpty(task_templet_id))
        {
            //自定义字段转化ViewModel
            getFieldConfigByTypeId(mModel.type_id, "task", new InternetDelegate()
            {
                @Override
                public void success(Object request)
                {
                    mModel.fieldConfig = (FieldConfig) request;
                    initData(mModel);
                }

                @Override
                public void faile(Object request)
                {

                }

                @Override
                public void timeOut(Object request)
                {

                }

                @Override
                public void invalid(Object request)
                {

                }

                @Override
                public void Error(Object reason)
                {
                    initData(mModel);
                }
            });
        }
        else
        {
            getTaskTempletById(task_templet_id, new InternetDelegate()
            {
                @Override
                public void success(Object request)
                {
                    // The template detail is kept on the model; initData then builds cells from it
                    // because fieldConfig is still null on this path.
                    TaskTempletDetailModel data = (TaskTempletDetailModel) request;
                    mModel.taskTempletDetailModel = data;

                    if (templeModel != null)
                    {
                        // The list item's task_id and project_id are remembered as task_templet_id
                        // and task_templet_project_id, each only when non-empty.
                        if (!TextUtils.isEmpty(templeModel.task_id))
                            mModel.task_templet_id = templeModel.task_id;

                        if (!TextUtils.isEmpty(templeModel.project_id))
                            mModel.task_templet_project_id = templeModel.project_id;
                    }

                    // Tasks created from a template always get source type "1".
                    mModel.task_from_type = "1";

                    //项目id
                    String projectId = "";
                    boolean useTemplate = false;

                    if (data != null)
                    {
                        if (!CommonUtils.IsNull(data.config_infos))
                        {
                            for (Config_Infos config_infos : data.config_infos)
                            {
                                // The project comes from the first template field whose
                                // return_field_key is "project_id", unless its value is empty or
                                // "group"; the loop stops at that field either way.
                                if ("project_id".equals(config_infos.return_field_key))
                                {
                                    if (!TextUtils.isEmpty((String) config_infos.return_field_value) && !"group".equals((String) config_infos.return_field_value))
                                    {
                                        projectId = (String) config_infos.return_field_value;
                                        useTemplate = true;
                                    }
                                    break;
                                }
                            }
                        }

                        // Fallback: the global project, else the user's first project. The
                        // projectId/projectName pair is not consulted here.
                        if (!useTemplate)
                        {
                            if (!TextUtils.isEmpty(Constant.project_id))
                            {
                                projectId = Constant.project_id;
                            }
                            else
                            {
                                projectId = MyApplication.getSelf().userModel.content.get(0).projectId;
                            }
                        }
                    }
                    else
                    {
                        if (!TextUtils.isEmpty(Constant.project_id))
                        {
                            projectId = Constant.project_id;
                        }
                        else
                        {
                            projectId = MyApplication.getSelf().userModel.content.get(0).projectId;
                        }
                    }

                    // Only the person tree is loaded for the chosen project; model.project_id
                    // itself is set later by getProjectName or initData.
                    queryPerson(projectId);
                }

                @Override
                public void faile(Object request)
                {

                }

                @Override
                public void timeOut(Object request)
                {

                }

                @Override
                public void invalid(Object request)
                {

                }

                @Override
                public void Error(Object reason)
                {

                }
            });
        }
    }

    /**
     * Loads the organization-position-person tree into mPersonModels and then runs initData, so
     * position ids in executers and principals can be resolved. Only the draft and template paths
     * call it.
     */
    private void queryPerson(String projectId)
    {
        //先查询项目下的树
        queryDeptPositionPersonTree(projectId, new InternetDelegate()
        {
            @Override
            public void success(Object request)
            {
                mPersonModels = (List<QueryDeptPositionPersonTreeModel>) request;
                initData(mModel);
            }

            @Override
            public void faile(Object request)
            {

            }

            @Override
            public void timeOut(Object request)
            {

            }

            @Override
            public void invalid(Object request)
            {

            }

            @Override
            public void Error(Object reason)
            {

            }
        });
    }

    /**
     * 查看该关键时间点是否能够删除
     *
     * @param time_key
     */
    public boolean canCriticalTimeDelete(String time_key)
    {
        // Returns false when the task's required start or end expression, or any node's at any
        // depth, refers to time_key; a null model or empty key returns true.
        if (mModel != null && !TextUtils.isEmpty(time_key))
        {
            //如果该字段参与要求开始时间间隔或者结束时间间隔计算，删除后，要求开始时间间隔或者结束时间间隔将不能被计算，请先取消对该字段的引用。

            //任务要求开始时间间隔和要求结束时间间隔
            if (mModel.ask_start_time_expression != null && !TextUtils.isEmpty(mModel.ask_start_time_expression.time_key)
                    && mModel.ask_start_time_expression.time_key.equals(time_key))
            {
                return false;
            }
            else if (mModel.ask_end_time_expression != null && !TextUtils.isEmpty(mModel.ask_end_time_expression.time_key)
                    && mModel.ask_end_time_expression.time_key.equals(time_key))
            {
                return false;
            }

            if (!CommonUtils.IsNull(mModel.nodes))
            {
                return queryChildCriticalTime(mModel.nodes, time_key);
            }
        }

        return true;
    }

    /**
     * Walks nodes depth first; the first reference found returns false.
     */
    private boolean queryChildCriticalTime(List<Nodes> nodes, String time_key)
    {
        for (int i = 0; i < nodes.size(); i++)
        {
            //任务要求开始时间间隔和要求结束时间间隔
            if (nodes.get(i).ask_start_time_expression != null && !TextUtils.isEmpty(nodes.get(i).ask_start_time_expression.time_key)
                    && nodes.get(i).ask_start_time_expression.time_key.equals(time_key))
            {
                return false;
            }
            else if (nodes.get(i).ask_end_time_expression != null && !TextUtils.isEmpty(nodes.get(i).ask_end_time_expression.time_key)
                    && nodes.get(i).ask_end_time_expression.time_key.equals(time_key))
            {
                return false;
            }

            if (!CommonUtils.IsNull(nodes.get(i).nodes))
            {
                if (!queryChildCriticalTime(nodes.get(i).nodes, time_key))
                    return false;
            }
        }

        return true;
    }

    /**
     * 是否可以新建任务，完成一些基本数据的设置
     *
     * @param model
     */
    @SuppressWarnings(value = "all")
    public String checkCanAdd(ReqAddTask model)
    {
        //初始化人
        initNode(model.nodes);

        //按参考关键时间点计算要求开始时间
        if (model.ask_start_time_expression != null)
        {
            // checkCanAdd resolves node people first, then derives required times from
            // expressions, then checks fields in a fixed order and returns the first message; ""
            // means the task can be sent. Here each critical time whose key matches the start
            // expression sets ask_start_time to that time shifted by day days. Example: "front"
            // with day "2" gives the same clock time two days earlier; the lenient Calendar rolls
            // across month ends.
            for (int i = 0; i < model.critical_times.size(); i++)
            {
                // Each critical time needs a non-null time_key, and day must parse as an integer
                // or Integer.parseInt throws NumberFormatException.
                if (!TextUtils.isEmpty(model.critical_times.get(i).time) && model.critical_times.get(i).time_key.equals(model.ask_start_time_expression.time_key))
                {
                    String ask_start_time = model.critical_times.get(i).time;
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
                    try
                    {
                        Date date = sdf.parse(ask_start_time);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        if (model.ask_start_time_expression.around.equals("front"))
                        {
                            calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - Integer.parseInt(model.ask_start_time_expression.day));
                        }
                        else//after
                        {
                            calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + Integer.parseInt(model.ask_start_time_expression.day));
                        }

                        Date date2 = calendar.getTime();
                        // The computed time replaces any ask_start_time already on the model.
                        model.ask_start_time = sdf.format(date2);
                    }
                    catch (ParseException e)
                    {
                        // An unparsable time is logged and the previous value kept.
                        e.printStackTrace();
                    }
                }
            }
        }

        //按参考关键时间点计算要求结束时间
        if (model.ask_end_time_expression != null)
        {
            // Same derivation for the required end time.
            for (int i = 0; i < model.critical_times.size(); i++)
            {
                if (!TextUtils.isEmpty(model.critical_times.get(i).time) && model.critical_times.get(i).time_key.equals(model.ask_end_time_expression.time_key))
                {
                    String ask_end_time = model.critical_times.get(i).time;
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
                    try
                    {
                        Date date = sdf.parse(ask_end_time);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        if (model.ask_end_time_expression.around.equals("front"))
                        {
                            calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - Integer.parseInt(model.ask_end_time_expression.day));
                        }
                        else
                        {
                            calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + Integer.parseInt(model.ask_end_time_expression.day));
                        }
                        Date date2 = calendar.getTime();
                        model.ask_end_time = sdf.format(date2);
                    }
                    catch (ParseException e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        }

        //任务名称是否填写
        if (TextUtils.isEmpty(model.name))
            return "任务名称未填写";

        //任务负责人是否填写
        if (TextUtils.isEmpty(model.principal_person_id))
            return "任务负责人未选择";

        //完成设置是否填写
        if (TextUtils.isEmpty(model.complete_set))
            return "任务完成设置未选择";

        //审批流程
        if (!model.complete_set.equals("auto_complete") && CommonUtils.IsNull(model.audit_stream))
            return "请选择审核流程";

        //自定义字段是否已经填写
        if (model.fieldConfig != null)
        {
            //检查动态字段里是否有未填写的数据
            if (!CommonUtils.IsNull(model.fieldConfig.dynamic_config))
            {
                // Required fields flagged new_field "1" must have a value; the audit stream is
                // skipped because it was already checked through complete_set. A filled T_item_map
                // value must pass SystemUtils.isMapData, otherwise the message asks for the
                // 000,000,000 format.
                for (Config_Infos data : model.fieldConfig.dynamic_config)
                {
                    if (data != null)
                    {
                        if ("1".equals(data.new_field) && "1".equals(data.is_required) && CommonUtils.IsNull(data.field_value))
                        {
                            if (!"audit_stream".equals(data.field_key))
                                return "请填写或选择" + data.field_name;
                        }

                        if (!CommonUtils.IsNull(data.field_value) && data.entry_method != null && "T_item_map".equals(data.entry_method.entry_method_key))
                        {
                            if (!SystemUtils.isMapData((String) data.field_value))
                                return "请输入正确英文格式(000,000,000)";
                        }
                    }
                }
            }
        }
        else if (model.taskTempletDetailModel != null)
        {
            //检查动态字段里是否有未填写的数据
            if (!CommonUtils.IsNull(model.taskTempletDetailModel.config_infos))
            {
                // Template fields are checked with the same rules.
                for (Config_Infos data : model.taskTempletDetailModel.config_infos)
                {
                    if (data != null)
                    {
                        if ("1".equals(data.new_field) && "1".equals(data.is_required) && CommonUtils.IsNull(data.field_value))
                        {
                            if (!"audit_stream".equals(data.field_key))
                                return "请填写或选择" + data.field_name;
                        }

                        if (!CommonUtils.IsNull(data.field_value) && data.entry_method != null && "T_item_map".equals(data.entry_method.entry_method_key))
                        {
                            if (!SystemUtils.isMapData((String) data.field_value))
                                return "请输入正确英文格式(000,000,000)";
                        }
                    }
                }
            }
        }

        //完成项要求
        if (!CommonUtils.IsNull(model.completion_ask))
        {
            // Every completion ask needs a description; an empty list passes.
            for (int i = 0; i < model.completion_ask.size(); i++)
            {
                if (TextUtils.isEmpty(model.completion_ask.get(i).name))
                    return "请填写完成项要求的描述";
            }
        }

        //关键时间点时间是否填写
        if (!CommonUtils.IsNull(model.critical_times))
        {
            // Every critical time needs a time.
            for (int i = 0; i < model.critical_times.size(); i++)
            {
                if (TextUtils.isEmpty(model.critical_times.get(i).time))
                    return "关键时间点未选择时间";
            }
        }

        /** 对当前的要求开始要求结束等时间进行验证 */
        //开始要求日期
        long start = 0;
        //结束要求日期
        long end = 0;

        if (!TextUtils.isEmpty(model.ask_start_time))
        {
            // Times are yyyyMMddHHmmss strings, so as longs they compare in time order; 14 digits
            // fit easily in a long.
            start = Long.parseLong(model.ask_start_time);
        }

        //要求结束日期
        if (!TextUtils.isEmpty(model.ask_end_time))
        {
            end = Long.parseLong(model.ask_end_time);
        }

        if (!TextUtils.isEmpty(model.ask_start_time) && (!TextUtils.isEmpty(model.ask_end_time)))
        {
            // A start later than the end is rejected.
            long dValue = start - end;
            if (dValue > 0)
            {
                return "任务开始时间不得早于结束时间";
            }
        }

        //当前系统时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        Date curTime = new Date();
        String style = sdf.format(curTime);
        long cur = Long.parseLong(style);
        // Today at 00:00:00 as a yyyyMMddHHmmss number: the yyyyMMdd string times 1000000. Any
        // time on the current day passes, even one already past; only earlier days fail.
        long dv = cur * 1000000;

        if (!TextUtils.isEmpty(model.ask_start_time))
        {
            //与当前日期进行比较
            long dValue = dv - start;
            if (dValue > 0)
            {
                return "任务的开始时间不得早于当前时间";
            }
        }

        if (!TextUtils.isEmpty(model.ask_end_time))
        {
            //与当前日期进行比较
            long dValue = dv - end;
            if (dValue > 0)
            {
                return "任务的结束时间不得早于当前时间";
            }
        }

        // Node checks run last and use the task's critical times.
        return checkChildNodeCanAdd(model.nodes, model);
    }

    /**
     * Validates each node in list order, depth first, after deriving its required times from the
     * task's critical times, which nodes reference by time_key. Returns the first message, naming
     * the node by its orderby number such as "2-1", or "" when all pass.
     */
    private String checkChildNodeCanAdd(List<Nodes> nodes, ReqAddTask model)
    {
        for (int i = 0; i < nodes.size(); i++)
        {
            if (nodes.get(i).ask_start_time_expression != null)
            {
                for (int j = 0; j < model.critical_times.size(); j++)
                {
                    if (model.critical_times.get(j).time_key.equals(nodes.get(i).ask_start_time_expression.time_key))
                    {
                        String ask_start_time = model.critical_times.get(j).time;
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);

                        try
                        {
                            Date date = sdf.parse(ask_start_time);
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(date);
                            if (nodes.get(i).ask_start_time_expression.around.equals("front"))
                            {
                                // The day string is trimmed for the node start time before
                                // parsing; the end time below is parsed as it is.
                                calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - Integer.parseInt(nodes.get(i).ask_start_time_expression.day.trim()));
                            }
                            else
                            {
                                calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + Integer.parseInt(nodes.get(i).ask_start_time_expression.day.trim()));
                            }

                            Date date2 = calendar.getTime();
                            nodes.get(i).ask_start_time = sdf.format(date2);
                        }
                        catch (ParseException e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
            }

            if (nodes.get(i).ask_end_time_expression != null)
            {
                for (int j = 0; j < model.critical_times.size(); j++)
                {
                    if (model.critical_times.get(j).time_key.equals(nodes.get(i).ask_end_time_expression.time_key))
                    {
                        String ask_end_time = model.critical_times.get(j).time;
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
                        try
                        {
                            Date date = sdf.parse(ask_end_time);
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(date);
                            if (nodes.get(i).ask_end_time_expression.around.equals("front"))
                            {
                                calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - Integer.parseInt(nodes.get(i).ask_end_time_expression.day));
                            }
                            else
                            {
                                calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + Integer.parseInt(nodes.get(i).ask_end_time_expression.day));
                            }

                            Date date2 = calendar.getTime();
                            nodes.get(i).ask_end_time = sdf.format(date2);
                        }
                        catch (ParseException e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
            }

            Nodes node = nodes.get(i);

            /** 对当前的要求开始要求结束等时间进行验证 */
            //开始要求日期
            long start = 0;
            //结束要求日期
            long end = 0;

            if (!TextUtils.isEmpty(node.ask_start_time))
            {
                start = Long.parseLong(node.ask_start_time);
            }

            //要求结束日期
            if (!TextUtils.isEmpty(node.ask_end_time))
            {
                end = Long.parseLong(node.ask_end_time);
            }

            if (!CommonUtils.IsNull(node.completion_ask))
            {
                for (int j = 0; j < node.completion_ask.size(); j++)
                {
                    // A node ask needs a description only if it has an item, unLoadKeys or photos;
                    // a completely empty ask is allowed.
                    if (!(CommonUtils.IsNull(node.completion_ask.get(j).item) && CommonUtils.IsNull(node.completion_ask.get(j).unLoadKeys)
                            && CommonUtils.IsNull(node.completion_ask.get(j).photos)) && TextUtils.isEmpty(node.completion_ask.get(j).name))
                        return "序号为" + node.orderby + "的节点未填写完成项要求的描述";
                }
            }

            //当前系统时间
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
            Date curTime = new Date();
            String style = sdf.format(curTime);
            long cur = Long.parseLong(style);
            long dv = cur * 1000000;

            //节点名称是否填写
            if (TextUtils.isEmpty(node.name))
                return "请为序号为" + node.orderby + "的节点名称未填写";

            if (TextUtils.isEmpty(node.principal_person_id))
                return "请为序号为" + node.orderby + "的节点选择负责人";

            if (TextUtils.isEmpty(node.complete_set))
                return "请为序号为" + node.orderby + "的完成设置未选择";

            if (!node.complete_set.equals("auto_complete") && CommonUtils.IsNull(node.audit_stream))
                return "请为序号为" + node.orderby + "的审核流未选择";

            // Zero means the time is unset, so that comparison is skipped.
            if (start != 0 && end != 0)
            {
                //开始日期与终止日期进行比较
                long dValue = start - end;
                if (dValue > 0)
                {
                    return "序号为" + node.orderby + "的节点要求完成时间不得早于要求开始时间";
                }
            }

            if (start != 0)
            {
                //与当前日期进行比较
                long dValue = dv - start;
                if (dValue > 0)
                {
                    return "序号为" + node.orderby + "的节点要求开始时间不得早于当前时间";
                }
            }

            if (end != 0)
            {
                //与当前日期进行比较
                long dValue = dv - end;
                if (dValue > 0)
                {
                    return "序号为" + node.orderby + "的节点要求完成时间不得早于当前时间";
                }
            }

            if (!CommonUtils.IsNull(node.nodes))
            {
                // The first child error is returned.
                if (!TextUtils.isEmpty(checkChildNodeCanAdd(node.nodes, model)))
                    return checkChildNodeCanAdd(node.nodes, model);
            }
        }

        return "";
    }

    /**
     * 新建任务
     *
     * @param model
     */
    public void addTask(ReqAddTask model)
    {
        // Posts the model as the request body. A to_task of "failure" in the response sends
        // CREATE_TASK_FAILURE, anything else CREATE_TASK_SCCUESS. The body includes custom_fields
        // only if getCustomFields ran beforehand.
        sendRequest(RetrofitFactory.getInstance().addTask(getRequestBody(model, 1)), new BaseObserver<AddTaskModel>(mActivity)
        {

            @Override
            protected void onSuccess(AddTaskModel addTaskModel)
            {
                if (!TextUtils.isEmpty(addTaskModel.to_task))
                {
                    if (addTaskModel.to_task.equals("failure"))
                    {
                        my_FaSheQi.SendDircetive(CREATE_TASK_FAILURE, null);
                        return;
                    }
                }
                my_FaSheQi.SendDircetive(CREATE_TASK_SCCUESS, null);
            }
        }, true);
    }

    /**
     * Removes later attachments with the same key, keeping the first, in place. The inner loop
     * runs from the end down to j+1 so removals do not shift indices still to be checked. Example:
     * keys [a,b,a,c,b] become [a,b,c]. Every key must be non-null.
     */
    private ArrayList<Attachments> removeSameAtta(ArrayList<Attachments> attas)
    {
        for (int j = 0; j < attas.size() - 1; j++)
        {
            for (int k = attas.size() - 1; k > j; k--)
            {
                if (attas.get(k).key.equals(attas.get(j).key))
                {
                    attas.remove(k);
                }
            }
        }
        return attas;
    }

    /**
     * Same in-place de-duplication for photo strings, compared with equals.
     */
    private ArrayList<String> removeSamePhoto(ArrayList<String> photos)
    {
        for (int j = 0; j < photos.size() - 1; j++)
        {
            for (int k = photos.size() - 1; k > j; k--)
            {
                if (photos.get(k).equals(photos.get(j)))
                {
                    photos.remove(k);
                }
            }
        }
        return photos;
    }

    /**
     * 解析任务来源
     *
     * @param type
     * @return
     */
    public String getFromType(String type)
    {
        // "1" maps to an empty string, so tasks not created from an event or inspection show no
        // source text.
        if (!TextUtils.isEmpty(type))
        {
            switch (type)
            {
                case "1":
                    return "";
                case "2":
                    return "事件";
                case "3":
                    return "承接查验";
                default:
                    return "";
            }
        }

        return "";
    }

    /**
     * Drafts are JSON strings in a preference string set keyed by person_id plus a string
     * resource. A currentTime of at least 13 characters, such as a draft's millisecond currentTime
     * as text, identifies an existing draft; every stored string containing it is removed first,
     * so saving again replaces that draft instead of adding a second one.
     */
    public void saveToDraft(String currentTime)
    {
        //修改草稿箱数据
        if (currentTime.length() >= 13)
        {
            Set<String> mSets = PreferencesUtility.getInstance(mActivity).getCollection(Constant.person_id + mActivity.getString(R.string.str_common_new_task));
            Iterator<String> it = mSets.iterator();
            while (it.hasNext())
            {
                String str = it.next();
                if (!TextUtils.isEmpty(currentTime))
                {
                    if (str.contains(currentTime))
                        it.remove();
                }
            }

            // The trimmed set is written back before the new draft is added, so the old entry does
            // not remain beside it.
            PreferencesUtility.getInstance(mActivity).setSetToSet(Constant.person_id + mActivity.getString(R.string.str_common_new_task), mSets);
        }

        TaskDraftBean taskDraftBean = getDraftBean();
        if (taskDraftBean != null)
        {
            // The new draft gets a fresh millisecond timestamp, which a later save can pass back
            // as currentTime to replace it.
            taskDraftBean.currentTime = System.currentTimeMillis();
            PreferencesUtility.getInstance(mActivity).setElementToSet(Constant.person_id + mActivity.getString(R.string.str_common_new_task), mGSon.toJson(taskDraftBean));
            ToastUtils.showMyToast("保存成功！");
        }
        else
        {
            ToastUtils.showMyToast("接口拉取失败，无法保存草稿箱");
        }
    }

    /**
     * Wraps mModel itself, not a copy, so the draft JSON reflects the model as it is when
     * serialised.
     */
    private TaskDraftBean getDraftBean()
    {
        TaskDraftBean bean = new TaskDraftBean();
        bean.mTaskBean = mModel;
        return bean;
    }

    /**
     * 递归生成下级任务序号
     *
     * @param nodes
     * @param index
     */
    private void parseData(List<Nodes> nodes, String index)
    {
        // Numbers nodes by position: top level "1", "2"; children of "2" become "2-1", "2-2"; a
        // child of "2-1" becomes "2-1-1". checkChildNodeCanAdd uses these numbers in its messages.
        for (int i = 0; i < nodes.size(); i++)
        {
            String temp = "";
            if (TextUtils.isEmpty(index))
                temp = i + 1 + "";
            else
                temp = index + "-" + (i + 1);

            nodes.get(i).orderby = temp;

            if (!CommonUtils.IsNull(nodes.get(i).nodes))
                parseData(nodes.get(i).nodes, temp);
        }
    }

    /**
     * Maps the comparison codes gt, gte, lt and lte to >, >=, < and <=, anything else to ""; type
     * must be non-null for the switch.
     */
    private String getWrongRangesType(String type)
    {
        switch (type)
        {
            //大于
            case "gt":
                return ">";
            //大于等于
            case "gte":
                return ">=";
            //小于
            case "lt":
                return "<";
            //小于等于
            case "lte":
                return "<=";
        }
        return "";
    }

    private void defaultsToFieldvalue(Config_Infos item)
    {
        // Applies defaults only when the field has no value and defaults exist; defaults must be a
        // list of maps. For complete_set the map's key becomes the value; for other fields value
        // becomes field_value and key becomes return_field_value. With several maps the last
        // non-null entries win.
        if (CommonUtils.IsNull(item.field_value) && !CommonUtils.IsNull(item.defaults))
        {
            List defaults = (List) item.defaults;
            if (CommonUtils.IsNull(defaults))
                return;

            for (Map obj : (List<Map>) defaults)
            {
                if ("complete_set".equals(item.field_key)) //完成设置，默认值直接是key
                {
                    if (obj.get("key") != null)
                    {
                        item.field_value = obj.get("key");
                    }
                }
                else
                {
                    if (obj.get("value") != null)
                    {
                        item.field_value = obj.get("value");
                    }
                    if (obj.get("key") != null)
                    {
                        item.return_field_value = obj.get("key");
                    }
                }
            }
        }
    }

    /**
     * Copies the task or node name from the config once, unless isCheckDetails, and returns the
     * current name. For nodes a return_field_value becomes task_node_id and, when non-empty, also
     * task_templet_node_id. The result is "" only when both targets are null.
     */
    private String getTaskName(ReqAddTask mModel, Nodes mNodes, Config_Infos config_infos, boolean isTaskTemplet)
    {
        //task_name
        if (!isCheckDetails && !config_infos.isInit)
        {
            if (!isTaskTemplet)
            {
                //特殊字段数据兼容:把空值的数据源和缺省值转为value
                defaultsToFieldvalue(config_infos);
            }

            if (config_infos.field_value instanceof String)
            {
                if (mModel != null)
                    mModel.name = (String) config_infos.field_value;
                else if (mNodes != null)
                    mNodes.name = (String) config_infos.field_value;
            }

            if (config_infos.return_field_value instanceof String)
            {
                if (mNodes != null)
                {
                    mNodes.task_node_id = (String) config_infos.return_field_value;

                    if (!TextUtils.isEmpty(mNodes.task_node_id))
                        mNodes.task_templet_node_id = mNodes.task_node_id;
                }
            }

            config_infos.isInit = true;
        }

        if (mModel != null)
        {
            return mModel.name;
        }
        else if (mNodes != null)
        {
            return mNodes.name;
        }

        return "";
    }

    /**
     * Sets the project name and id on mModel once, unless isCheckDetails. An empty configured name
     * falls back in the same order as initData, and an empty or "group" return value falls back
     * the same way for the id. mModel must be non-null.
     */
    private String getProjectName(ReqAddTask mModel, Config_Infos config_infos, boolean isTaskTemplet)
    {
        //project_name
        if (!isCheckDetails && !config_infos.isInit)
        {
            if (!isTaskTemplet)
            {
                //特殊字段数据兼容:把空值的数据源和缺省值转为value
                defaultsToFieldvalue(config_infos);
            }

            if (config_infos.field_value instanceof String)
            {
                if (TextUtils.isEmpty((String) config_infos.field_value))
                {
                    if (!TextUtils.isEmpty(Constant.project_name))
                    {
                        mModel.project_name = Constant.project_name;
                    }
                    else if (!TextUtils.isEmpty(projectId) && !TextUtils.isEmpty(projectName))
                    {
                        mModel.project_name = projectName;
                    }
                    else
                    {
                        mModel.project_name = MyApplication.getSelf().userModel.content.get(0).projectName;
                    }
                }
                else
                    mModel.project_name = (String) config_infos.field_value;
            }
            if (config_infos.return_field_value instanceof String)
            {
                if (!TextUtils.isEmpty((String) config_infos.return_field_value) && !"group".equals((String) config_infos.return_field_value))
                {
                    mModel.project_id = (String) config_infos.return_field_value;
                }
                else
                {
                    if (!TextUtils.isEmpty(Constant.project_id))
                    {
                        mModel.project_id = Constant.project_id;
                    }
                    else if (!TextUtils.isEmpty(projectId) && !TextUtils.isEmpty(projectName))
                    {
                        mModel.project_id = projectId;
                    }
                    else
                    {
                        mModel.project_id = MyApplication.getSelf().userModel.content.get(0).projectId;
                    }
                }
            }

            config_infos.isInit = true;
        }

        return mModel.project_name;
    }

    /**
     * An existing type name returns at once, before isInit is checked or set, so a type chosen
     * earlier is never overwritten by config values. The id comes from return_field_value.
     */
    private String getTypeName(ReqAddTask mModel, Nodes mNodes, Config_Infos config_infos, boolean isTaskTemplet)
    {
        //type_name
        if (mModel != null && !TextUtils.isEmpty(mModel.type_name))
            return mModel.type_name;
        else if (mNodes != null && !TextUtils.isEmpty(mNodes.type_name))
            return mNodes.type_name;

        if (!config_infos.isInit)
        {
            if (!isTaskTemplet)
            {
                //特殊字段数据兼容:把空值的数据源和缺省值转为value
                defaultsToFieldvalue(config_infos);
            }

            if (config_infos.field_value instanceof String)
            {
                if (mModel != null)
                    mModel.type_name = (String) config_infos.field_value;
                else if (mNodes != null)
                    mNodes.type_name = (String) config_infos.field_value;
            }

            if (config_infos.return_field_value instanceof String)
            {
                if (mModel != null)
                    mModel.type_id = (String) config_infos.return_field_value;
                else if (mNodes != null)
                    mNodes.type_id = (String) config_infos.return_field_value;
            }

            config_infos.isInit = true;
        }

        if (mModel != null)
        {
            return mModel.type_name;
        }
        else if (mNodes != null)
        {
            return mNodes.type_name;
        }

        return "";
    }

    /**
     * Copies specialty name and code from a template field onto a node, once.
     */
    private void getSpecialtyName(Nodes mNodes, Config_Infos config_infos)
    {
        if (!config_infos.isInit)
        {
            if (config_infos.field_value instanceof String)
            {
                mNodes.specialty_name = (String) config_infos.field_value;
            }

            if (config_infos.return_field_value instanceof String)
            {
                mNodes.specialty_code = (String) config_infos.return_field_value;
            }

            config_infos.isInit = true;
        }
    }

    /**
     * Converts a list of person maps into Executers once. For templates the first person_id is
     * kept in task_templet_executers or task_templet_node_executers, and dealConfigInfos later
     * stores it as position_id on the resolved people. An empty result leaves the existing
     * executers untouched.
     */
    private void getExecuters(ReqAddTask mModel, Nodes mNodes, Config_Infos config_infos, boolean isTaskTemplet)
    {
        if (!config_infos.isInit)
        {
            if (config_infos.field_value instanceof List)
            {
                List pre_data = (List) config_infos.field_value;
                if (!CommonUtils.IsNull(pre_data))
                {
                    List<Executers> temp_pre_data_list = new ArrayList<>();
                    for (Map map : (List<Map>) config_infos.field_value)
                    {
                        if (map != null)
                        {
                            Executers temp_pre_data = new Executers();
                            if (map.get("person_id") != null)
                            {
                                temp_pre_data.person_id = (String) map.get("person_id");
                            }

                            if (map.get("person_name") != null)
                            {
                                temp_pre_data.person_name = (String) map.get("person_name");
                            }
                            temp_pre_data_list.add(temp_pre_data);
                        }
                    }

                    if (!CommonUtils.IsNull(temp_pre_data_list))
                    {
                        if (mModel != null)
                        {
                            mModel.executers = temp_pre_data_list;

                            if (isTaskTemplet)
                                mModel.task_templet_executers = mModel.executers.get(0).person_id;
                        }
                        else if (mNodes != null)
                        {
                            mNodes.executers = temp_pre_data_list;

                            if (isTaskTemplet)
                                mNodes.task_templet_node_executers = mNodes.executers.get(0).person_id;
                        }
                    }
                }
            }

            config_infos.isInit = true;
        }
    }

    /**
     * Converts the critical-time maps once, appends them to old_critical_times and makes them the
     * model's critical_times; nodes receive none.
     */
    private void getCriticalTimes(ReqAddTask mModel, Config_Infos config_infos, boolean isTaskTemplet)
    {
        if (!config_infos.isInit)
        {
            if (config_infos.field_value instanceof List)
            {
                List pre_data = (List) config_infos.field_value;
                if (!CommonUtils.IsNull(pre_data))
                {
                    ArrayList<Critical_times> temp_pre_data_list = new ArrayList<>();
                    for (Map map : (List<Map>) config_infos.field_value)
                    {
                        if (map != null)
                        {
                            Critical_times temp_pre_data = new Critical_times();
                            if (map.get("name") != null)
                            {
                                temp_pre_data.name = (String) map.get("name");
                            }
                            if (map.get("time_key") != null)
                            {
                                temp_pre_data.time_key = (String) map.get("time_key");
                            }
                            if (map.get("time") != null)
                            {
                                temp_pre_data.time = (String) map.get("time");
                            }
                            temp_pre_data_list.add(temp_pre_data);
                        }
                    }

                    if (!CommonUtils.IsNull(temp_pre_data_list))
                    {
                        old_critical_times.addAll(temp_pre_data_list);

                        if (mModel != null)
                        {
                            mModel.critical_times = temp_pre_data_list;
                        }
                    }
                }
            }

            config_infos.isInit = true;
        }
    }

    /**
     * Copies principal name and id once; for templates a non-empty id is also kept in
     * task_templet_principal_person_id or task_templet_node_principal_person_id, since
     * dealConfigInfos and initNode later replace principal_person_id with a resolved person.
     */
    private void getPrincipalPersonName(ReqAddTask mModel, Nodes mNodes, Config_Infos config_infos, boolean isTaskTemplet)
    {
        //principal_person_name
        if (!config_infos.isInit)
        {
            if (!isTaskTemplet)
            {
                //特殊字段数据兼容:把空值的数据源和缺省值转为value
                defaultsToFieldvalue(config_infos);
            }

            if (config_infos.field_value instanceof String)
            {
                if (mModel != null)
                {
                    mModel.principal_person_name = (String) config_infos.field_value;
                }
                else if (mNodes != null)
                {
                    mNodes.principal_person_name = (String) config_infos.field_value;
                }
            }

            if (config_infos.return_field_value instanceof String)
            {
                if (mModel != null)
                {
                    mModel.principal_person_id = (String) config_infos.return_field_value;
                    if (isTaskTemplet && !TextUtils.isEmpty(mModel.principal_person_id))
                        mModel.task_templet_principal_person_id = mModel.principal_person_id;
                }
                else if (mNodes != null)
                {
                    mNodes.principal_person_id = (String) config_infos.return_field_value;
                    if (isTaskTemplet && !TextUtils.isEmpty(mNodes.principal_person_id))
                        mNodes.task_templet_node_principal_person_id = mNodes.principal_person_id;
                }
            }

            config_infos.isInit = true;
        }
    }

    /**
     * Copies the required start time once, unless isCheckDetails. For a template with an empty
     * time, the template's start expression is taken, which checkCanAdd later turns into a time;
     * this needs taskTempletDetailModel or nodeTaskTempletDetailModel to be set.
     */
    private void getAskStartTime(ReqAddTask mModel, Nodes mNodes, Config_Infos config_infos, boolean isTaskTemplet)
    {
        if (!isCheckDetails && !config_infos.isInit)
        {
            if (!isTaskTemplet)
            {
                //特殊字段数据兼容:把空值的数据源和缺省值转为value
                defaultsToFieldvalue(config_infos);
            }

            if (config_infos.field_value instanceof String)
            {
                if (mModel != null)
                {
                    mModel.ask_start_time = (String) config_infos.field_value;

                    if (TextUtils.isEmpty(mModel.ask_start_time) && isTaskTemplet && mModel.taskTempletDetailModel.basic_infos != null)
                    {
                        mModel.ask_start_time_expression = mModel.taskTempletDetailModel.basic_infos.ask_start_time_expression;
                    }
                }
                else if (mNodes != null)
                {
                    mNodes.ask_start_time = (String) config_infos.field_value;

                    if (TextUtils.isEmpty(mNodes.ask_start_time) && isTaskTemplet && mNodes.nodeTaskTempletDetailModel.basic_infos != null)
                    {
                        mNodes.ask_start_time_expression = mNodes.nodeTaskTempletDetailModel.basic_infos.ask_start_time_expression;
                    }
                }
            }

            config_infos.isInit = true;
        }
    }

    /**
     * Same as getAskStartTime, for the required end time and its expression.
     */
    private void getAskEndTime(ReqAddTask mModel, Nodes mNodes, Config_Infos config_infos, boolean isTaskTemplet)
    {
        if (!isCheckDetails && !config_infos.isInit)
        {
            if (!isTaskTemplet)
            {
                //特殊字段数据兼容:把空值的数据源和缺省值转为value
                defaultsToFieldvalue(config_infos);
            }

            if (config_infos.field_value instanceof String)
            {
                if (mModel != null)
                {
                    mModel.ask_end_time = (String) config_infos.field_value;

                    if (TextUtils.isEmpty(mModel.ask_end_time) && isTaskTemplet && mModel.taskTempletDetailModel.basic_infos != null)
                    {
                        mModel.ask_end_time_expression = mModel.taskTempletDetailModel.basic_infos.ask_end_time_expression;
                    }
                }
                else if (mNodes != null)
                {
                    mNodes.ask_end_time = (String) config_infos.field_value;

                    if (TextUtils.isEmpty(mNodes.ask_end_time) && isTaskTemplet && mNodes.nodeTaskTempletDetailModel.basic_infos != null)
                    {
                        mNodes.ask_end_time_expression = mNodes.nodeTaskTempletDetailModel.basic_infos.ask_end_time_expression;
                    }
                }
            }

            config_infos.isInit = true;
        }
    }

    /**
     * Copies department name and id once; defaults apply only to normal tasks.
     */
    private void getDepartmentName(ReqAddTask mModel, Nodes mNodes, Config_Infos config_infos, boolean isTaskTemplet)
    {
        //department_name
        if (!config_infos.isInit)
        {
            if (!isTaskTemplet)
            {
                //特殊字段数据兼容:把空值的数据源和缺省值转为value
                defaultsToFieldvalue(config_infos);
            }

            if (config_infos.field_value instanceof String)
            {
                if (mModel != null)
                    mModel.department_name = (String) config_infos.field_value;
                else if (mNodes != null)
                    mNodes.department_name = (String) config_infos.field_value;
            }

            if (config_infos.return_field_value instanceof String)
            {
                if (mModel != null)
                    mModel.department_id = (String) config_infos.return_field_value;
                else if (mNodes != null)
                    mNodes.department_id = (String) config_infos.return_field_value;
            }

            config_infos.isInit = true;
        }
    }

    /**
     * Copies the urgency name to urgency_name and its key to urgency, once.
     */
    private void getUrgencyName(ReqAddTask mModel, Nodes mNodes, Config_Infos config_infos, boolean isTaskTemplet)
    {
        //urgency_name
        if (!config_infos.isInit)
        {
            if (!isTaskTemplet)
            {
                //特殊字段数据兼容:把空值的数据源和缺省值转为value
                defaultsToFieldvalue(config_infos);
            }

            if (config_infos.field_value instanceof String)
            {
                if (mModel != null)
                    mModel.urgency_name = (String) config_infos.field_value;
                else if (mNodes != null)
                    mNodes.urgency_name = (String) config_infos.field_value;
            }

            if (config_infos.return_field_value instanceof String)
            {
                if (mModel != null)
                    mModel.urgency = (String) config_infos.return_field_value;
                else if (mNodes != null)
                    mNodes.urgency = (String) config_infos.return_field_value;
            }

            config_infos.isInit = true;
        }
    }

    /**
     * Copies complete_set once; for normal tasks defaultsToFieldvalue puts the default's key, not
     * its label, into field_value.
     */
    private void getCompleteSet(ReqAddTask mModel, Nodes mNodes, Config_Infos config_infos, boolean isTaskTemplet)
    {
        // Set that task done or not  完成设置
        if (!config_infos.isInit)
        {
            if (!isTaskTemplet)
            {
                //特殊字段数据兼容:把空值的数据源和缺省值转为value
                defaultsToFieldvalue(config_infos);
            }

            if (config_infos.field_value instanceof String)
            {
                if (mModel != null)
                    mModel.complete_set = (String) config_infos.field_value;
                else if (mNodes != null)
                    mNodes.complete_set = (String) config_infos.field_value;
            }

            config_infos.isInit = true;
        }
    }

    /**
     * Builds Audit_stream objects from a list of maps once; for normal tasks a defaults list
     * replaces field_value first. Each map's audit_nodes list becomes Audit_nodes with id and
     * name, and a map without that list still adds a stream with no nodes. An empty result leaves
     * the model's stream untouched.
     */
    private void getAuditStream(ReqAddTask mModel, Nodes mNodes, Config_Infos config_infos, boolean isTaskTemplet)
    {
        if (!config_infos.isInit)
        {
            if (!isTaskTemplet)
            {
                if (config_infos.defaults instanceof List)
                {
                    config_infos.field_value = config_infos.defaults;
                }
            }

            if (config_infos.field_value instanceof List)
            {
                List pre_data = (List) config_infos.field_value;
                if (!CommonUtils.IsNull(pre_data))
                {
                    ArrayList<Audit_stream> temp_pre_data_list = new ArrayList<>();
                    for (Map map : (List<Map>) config_infos.field_value)
                    {
                        if (map != null)
                        {
                            Audit_stream audit_stream = new Audit_stream();
                            Object temp = map.get("audit_nodes");

                            if (temp instanceof List)
                            {
                                List temp_nodes = (List) temp;
                                if (!CommonUtils.IsNull(temp_nodes))
                                {
                                    for (Map temp_map : (List<Map>) temp_nodes)
                                    {
                                        if (temp_map != null)
                                        {
                                            Audit_nodes audit_nodes = new Audit_nodes();
                                            audit_nodes.id = (String) temp_map.get("id");
                                            audit_nodes.name = (String) temp_map.get("name");
                                            audit_stream.audit_nodes.add(audit_nodes);
                                        }
                                    }
                                }
                            }
                            temp_pre_data_list.add(audit_stream);
                        }
                    }

                    if (!CommonUtils.IsNull(temp_pre_data_list))
                    {
                        if (mModel != null)
                        {
                            mModel.audit_stream = temp_pre_data_list;
                        }
                        else if (mNodes != null)
                        {
                            mNodes.audit_stream = temp_pre_data_list;
                        }
                    }
                }
            }

            config_infos.isInit = true;
        }
    }

    private void getDescribe(ReqAddTask mModel, Nodes mNodes, Config_Infos config_infos, boolean isTaskTemplet)
    {
        //describe
        if (!isCheckDetails && !config_infos.isInit)
        {
            if (!isTaskTemplet)
            {
                //特殊字段数据兼容:把空值的数据源和缺省值转为value
                defaultsToFieldvalue(config_infos);
            }

            if (config_infos.field_value instanceof String)
            {
                if (mModel != null)
                    mModel.describe = (String) config_infos.field_value;
                else if (mNodes != null)
                    mNodes.describe = (String) config_infos.field_value;
            }

            config_infos.isInit = true;
        }
    }

    /**
     * 针对从事件带过来的图片做特殊处理
     *
     * @param mModel
     * @param mNodes
     * @param config_infos
     * @param isCoustomField
     * @param isTaskTemplet
     */
    private void getPhotos(ReqAddTask mModel, Nodes mNodes, Config_Infos config_infos, boolean isCoustomField, boolean isTaskTemplet)
    {
        //事件或者查验
        if (isCheckDetails && !isCoustomField && mModel != null && !CommonUtils.IsNull(mModel.photos))
        {
            //photos
            if (!config_infos.isInit)
            {
                // Event path, once: the event's photo keys already on mModel become Photos items.
                ArrayList<Photos> photos = new ArrayList<>();

                strListToPhotosList(mModel.photos, photos);

                config_infos.field_value = photos;

                config_infos.isInit = true;
            }
        }
        else if (isDraft)//草稿箱
        {
            // Draft path, on every call: after the JSON round trip saved Photos come back as maps,
            // so they are rebuilt from their "key" entries; a list already holding Photos is left
            // alone, and an empty list becomes an empty Photos list.
            if (config_infos.field_value instanceof List)
            {
                List pre_data = (List) config_infos.field_value;
                if (!CommonUtils.IsNull(pre_data))
                {
                    if (pre_data.get(0) instanceof Map)
                    {
                        ArrayList<Photos> photos = new ArrayList<>();
                        List<String> temp = new ArrayList<>();
                        for (Map map : (List<Map>) config_infos.field_value)
                        {
                            if (map.get("key") != null)
                                temp.add((String) map.get("key"));
                        }

                        strListToPhotosList(temp, photos);

                        config_infos.field_value = photos;
                    }
                }
                else
                {
                    config_infos.field_value = new ArrayList<Photos>();
                }
            }
        }
        else
        {
            if (!config_infos.isInit)
            {
                // Built-in photo field: defaults for normal tasks, or the template value, whether
                // strings or maps with "key", become the model's or node's photos list, and
                // field_value becomes the matching Photos list.
                if (!isCoustomField)
                {
                    ArrayList<Photos> photos = new ArrayList<>();
                    if (!isTaskTemplet)
                    {
                        if (config_infos.defaults instanceof List)
                        {
                            if (!CommonUtils.IsNull(config_infos.defaults))
                            {
                                List pre_data = (List) config_infos.defaults;
                                List<String> temp = new ArrayList<>();
                                if (pre_data.get(0) instanceof String)
                                {
                                    temp = (List<String>) config_infos.defaults;
                                }
                                else if (pre_data.get(0) instanceof Map)
                                {
                                    for (Map map : (List<Map>) config_infos.defaults)
                                    {
                                        if (map.get("key") != null)
                                            temp.add((String) map.get("key"));
                                    }
                                }
                                config_infos.field_value = temp;
                            }
                        }
                    }

                    if (CommonUtils.IsNull(config_infos.field_value))
                    {
                        config_infos.field_value = new ArrayList<Photos>();
                    }

                    if (config_infos.field_value instanceof List)
                    {
                        List pre_data = (List) config_infos.field_value;
                        if (!CommonUtils.IsNull(pre_data))
                        {
                            List<String> temp = new ArrayList<>();
                            if (pre_data.get(0) instanceof String)
                            {
                                temp = (List<String>) config_infos.field_value;
                            }
                            else if (pre_data.get(0) instanceof Map)
                            {
                                for (Map map : (List<Map>) config_infos.field_value)
                                {
                                    if (map.get("key") != null)
                                        temp.add((String) map.get("key"));
                                }
                            }

                            if (mModel != null)
                            {
                                // A new list is made so the model's photos and the config value
                                // are separate objects.
                                mModel.photos = new ArrayList<>(temp);

                                strListToPhotosList(mModel.photos, photos);
                            }
                            else if (mNodes != null)
                            {
                                mNodes.photos = new ArrayList<>(temp);

                                strListToPhotosList(mNodes.photos, photos);
                            }
                        }

                        config_infos.field_value = photos;
                    }
                }
                else
                {
                    // Custom image field: the value is converted to Photos in field_value only;
                    // the model's photos are not touched.
                    ArrayList<Photos> photos = new ArrayList<>();

                    if (config_infos.field_value instanceof List)
                    {
                        List pre_data = (List) config_infos.field_value;
                        if (!CommonUtils.IsNull(pre_data))
                        {
                            List<String> temp = new ArrayList<>();
                            if (pre_data.get(0) instanceof String)
                            {
                                temp = (List<String>) config_infos.field_value;
                            }
                            else if (pre_data.get(0) instanceof Map)
                            {
                                for (Map map : (List<Map>) config_infos.field_value)
                                {
                                    if (map.get("key") != null)
                                        temp.add((String) map.get("key"));
                                }
                            }

                            strListToPhotosList(temp, photos);
                        }

                        config_infos.field_value = photos;
                    }
                }

                config_infos.isInit = true;
            }
        }
    }

    /**
     * Appends one Photos per string, with itemType 0 and the string as key; a null or empty list
     * adds nothing.
     */
    private void strListToPhotosList(List<String> list, List<Photos> photos)
    {
        if (!CommonUtils.IsNull(list))
        {
            for (String item : list)
            {
                Photos photo = new Photos();
                photo.itemType = 0;
                photo.key = item;
                photos.add(photo);
            }
        }
    }

    /**
     * Joins the "value" entries of a list of maps with "、" into temp_value, e.g. values "A" and
     * "B" give "A、B"; maps without a value are skipped and an empty list gives "". mModel and
     * mNodes only choose the branch, and both branches do the same thing.
     */
    private void getMultipleValue(ReqAddTask mModel, Nodes mNodes, Config_Infos config_infos)
    {
        if (mModel != null)
        {
            if (config_infos.field_value instanceof List)
            {
                List pre_data = (List) config_infos.field_value;
                if (!CommonUtils.IsNull(pre_data))
                {
                    StringBuilder temp = new StringBuilder();
                    for (Map map : (List<Map>) config_infos.field_value)
                    {
                        if (map.get("value") != null)
                        {
                            if (TextUtils.isEmpty(temp.toString()))
                                temp.append((String) map.get("value"));
                            else
                            {
                                temp.append("、");
                                temp.append((String) map.get("value"));
                            }
                        }
                    }
                    config_infos.temp_value = temp.toString();
                }
                else
                {
                    config_infos.temp_value = "";
                }
            }
        }
        else if (mNodes != null)
        {
            if (config_infos.field_value instanceof List)
            {
                List pre_data = (List) config_infos.field_value;
                if (!CommonUtils.IsNull(pre_data))
                {
                    StringBuilder temp = new StringBuilder();
                    for (Map map : (List<Map>) config_infos.field_value)
                    {
                        if (map.get("value") != null)
                        {
                            if (TextUtils.isEmpty(temp.toString()))
                                temp.append((String) map.get("value"));
                            else
                            {
                                temp.append("、");
                                temp.append((String) map.get("value"));
                            }
                        }
                    }
                    config_infos.temp_value = temp.toString();
                }
                else
                {
                    config_infos.temp_value = "";
                }
            }
        }
    }

    /**
     * Draft path, on every call: maps from the JSON round trip become Attachments through
     * getAttachmentsBase. Otherwise once: built-in files take defaults for normal tasks and the
     * converted list is stored on the model or node and in field_value, while custom files are
     * converted into field_value only.
     */
    private void getAttachments(ReqAddTask mModel, Nodes mNodes, Config_Infos config_infos, boolean isCoustomField, boolean isTaskTemplet)
    {
        if (isDraft)
        {
            if (config_infos.field_value instanceof List)
            {
                List pre_data = (List) config_infos.field_value;
                if (!CommonUtils.IsNull(pre_data))
                {
                    if (pre_data.get(0) instanceof Map)
                    {
                        ArrayList<Attachments> photos = new ArrayList<>();
                        getAttachmentsBase((List) config_infos.field_value, photos);
                        config_infos.field_value = photos;
                    }
                }
                else
                {
                    config_infos.field_value = new ArrayList<Attachments>();
                }
            }
        }
        else
        {
            //attachments_
            if (!config_infos.isInit)
            {
                if (!isCoustomField)
                {
                    ArrayList<Attachments> attachments = new ArrayList<>();

                    if (!isTaskTemplet)
                    {
                        if (config_infos.defaults instanceof List)
                        {
                            if (!CommonUtils.IsNull(config_infos.defaults))
                            {
                                config_infos.field_value = config_infos.defaults;
                            }
                        }
                    }

                    if (CommonUtils.IsNull(config_infos.field_value))
                    {
                        config_infos.field_value = new ArrayList<Attachments>();
                    }

                    if (config_infos.field_value instanceof List)
                    {
                        List pre_data = (List) config_infos.field_value;
                        if (!CommonUtils.IsNull(pre_data))
                        {
                            getAttachmentsBase((List) config_infos.field_value, attachments);

                            if (mModel != null)
                            {
                                mModel.attachments_ = attachments;
                            }
                            else if (mNodes != null)
                            {
                                mNodes.attachments_ = attachments;
                            }
                        }
                        config_infos.field_value = attachments;
                    }
                }
                else
                {
                    //自定义字段附件
                    ArrayList<Attachments> attachments = new ArrayList<>();

                    if (config_infos.field_value instanceof List)
                    {
                        List pre_data = (List) config_infos.field_value;
                        if (!CommonUtils.IsNull(pre_data))
                        {
                            getAttachmentsBase(pre_data, attachments);
                        }
                        config_infos.field_value = attachments;
                    }
                }

                config_infos.isInit = true;
            }
        }
    }

    /**
     * 新建任务时把自定义字段转换为提交格式
     *
     * @param model
     */
    public void getCustomFields(ReqAddTask model)
    {
        // Turns every collected custom field on the task and all its nodes into custom_fields,
        // then nulls the config lists and template objects. Run it after checkCanAdd and right
        // before addTask: checkCanAdd reads fieldConfig and taskTempletDetailModel, and initData
        // calls clear on customConfigInfosList, which is null afterwards.
        if (model != null)
        {
            if (!CommonUtils.IsNull(model.customConfigInfosList))
            {
                for (Config_Infos item : model.customConfigInfosList)
                {
                    Custom_fields custom_fields = dealCustomFieldConfigInfos(item);

                    // Entries are appended to whatever custom_fields already holds.
                    model.custom_fields.add(custom_fields);
                }
            }

            model.customConfigInfosList = null;
            model.fieldConfig = null;
            model.taskTempletDetailModel = null;

            if (!CommonUtils.IsNull(model.nodes))
            {
                for (Nodes node : model.nodes)
                {
                    getNodesCustomFields(node);
                }
            }
        }
    }

    /**
     * Same conversion for one node and, recursively, its children.
     */
    private void getNodesCustomFields(Nodes nodes)
    {
        if (nodes != null)
        {
            if (!CommonUtils.IsNull(nodes.customConfigInfosList))
            {
                for (Config_Infos item : nodes.customConfigInfosList)
                {
                    Custom_fields custom_fields = dealCustomFieldConfigInfos(item);

                    nodes.custom_fields.add(custom_fields);
                }
            }

            nodes.fieldConfig = null;
            nodes.customConfigInfosList = null;
            nodes.nodeTaskTempletDetailModel = null;

            if (!CommonUtils.IsNull(nodes.nodes))
            {
                for (Nodes node : nodes.nodes)
                {
                    getNodesCustomFields(node);
                }
            }
        }
    }

    /**
     * Builds the request form of one custom field. A non-empty String becomes one entry with id
     * from return_field_value and value from field_value; lists convert according to the entry
     * method. Empty values, and lists under any other entry method, give a field with no entries.
     */
    private Custom_fields dealCustomFieldConfigInfos(Config_Infos item)
    {
        Custom_fields custom_fields = new Custom_fields();
        custom_fields.key = item.field_key;
        custom_fields.name = item.field_name;

        //特殊类型按列表处理，其余的entry_method_key都按String处理
        if (item.field_value instanceof List)
        {
            List pre_data = (List) item.field_value;
            if (!CommonUtils.IsNull(pre_data))
            {
                Config_Infos.EntryMethod entry_method = item.entry_method;
                if (entry_method != null)
                {
                    String entry_method_key = entry_method.entry_method_key;
                    if ("T_file".equals(entry_method_key)/** 附件 */)
                    {
                        // Files must already be Attachments, as getAttachments leaves them; type,
                        // name and key are copied.
                        for (Attachments attachments : (ArrayList<Attachments>) item.field_value)
                        {
                            if (attachments != null)
                            {
                                Array_Object_Value array_Object_Value = new Array_Object_Value();
                                array_Object_Value.type = attachments.type;
                                array_Object_Value.name = attachments.name;
                                array_Object_Value.key = attachments.key;

                                custom_fields.array_object_value.add(array_Object_Value);
                            }
                        }
                    }
                    else if ("T_image".equals(entry_method_key))
                    {
                        // Each image becomes an entry whose value is the photo key.
                        for (Photos photo : (List<Photos>) item.field_value)
                        {
                            if (photo != null)
                            {
                                Array_Object_Value array_Object_Value = new Array_Object_Value();
                                array_Object_Value.value = photo.key;
                                custom_fields.array_object_value.add(array_Object_Value);
                            }
                        }
                    }
                    else if ("T_item_tree_multiple".equals(entry_method_key)/** 树形多选下拉 */)
                    {
                        // Multi-select maps: "key" becomes id and "value" becomes value.
                        for (Map obj : (List<Map>) item.field_value)
                        {
                            if (obj != null)
                            {
                                Array_Object_Value array_Object_Value = new Array_Object_Value();
                                array_Object_Value.id = (String) obj.get("key");
                                array_Object_Value.value = (String) obj.get("value");
                                custom_fields.array_object_value.add(array_Object_Value);
                            }
                        }
                    }
                    else if ("T_object".equals(entry_method_key))
                    {
                        // Objects must already be Obj_msg, as getCustomFieldShowValue leaves them;
                        // id, code, name and type are copied.
                        for (Obj_msg obj_msg : (List<Obj_msg>) item.field_value)
                        {
                            if (obj_msg != null)
                            {
                                Array_Object_Value array_Object_Value = new Array_Object_Value();
                                array_Object_Value.id = obj_msg.obj_id;
                                array_Object_Value.code = obj_msg.obj_code;
                                array_Object_Value.name = obj_msg.obj_name;
                                array_Object_Value.type = obj_msg.obj_type;
                                custom_fields.array_object_value.add(array_Object_Value);
                            }
                        }
                    }
                }
            }
        }
        else if (item.field_value instanceof String)
        {
            if (!TextUtils.isEmpty((String) item.field_value))
            {
                Array_Object_Value array_Object_Value = new Array_Object_Value();
                array_Object_Value.id = (String) item.return_field_value;
                array_Object_Value.value = (String) item.field_value;
                custom_fields.array_object_value.add(array_Object_Value);
            }
        }

        return custom_fields;
    }

    public void sendRequest_queryMajor()
    {
        // Loads the dictionary list once and caches it; later calls resend the cached list as
        // "success_query_major" without a request. Until a response arrives the cache stays null,
        // so each call in the meantime sends a new request.
        if (mList_major == null)
        {
            ReqQueryGeneralDictByKey object = new ReqQueryGeneralDictByKey();
            sendRequest(RetrofitFactory.getInstance().queryGeneralDictByKey(getRequestBody(object, 1)), new BaseObserver<List<OrderTypeModel.Content>>(mActivity)
            {

                @Override
                protected void onSuccess(List<OrderTypeModel.Content> list)
                {
                    mList_major = list;

                    my_FaSheQi.SendDircetive("success_query_major", mList_major);
                }
            }, true);
        }
        else
        {
            my_FaSheQi.SendDircetive("success_query_major", mList_major);
        }
    }
}
