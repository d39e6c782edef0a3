/*
 * Loads a task node (or task) for review, finds the earlier submission that may need to be
 * submitted again, and sends the user's audit result back through routing-control records. Calls
 * must follow a set order. queryTaskRoutingControlId runs first and stores the type, the project
 * id and the current person's routing records. It then loads the details, fills mModel and calls
 * initData. initData finds mTopAuditProcess and asks for the routing records of the current
 * stream. The three public addAuditResult overloads build on that shared state and send
 * audit_result "1", "2" or "0". Each outcome reaches the view as a string directive sent through
 * my_FaSheQi.SendDircetive.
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
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request.ReqAddTaskRoutingControl;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request.ReqQueryPersonsByAuditStreamId;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request.ReqQueryTaskRoutingControlId;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request.Routing_operate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request.Update_records;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Audit_process;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.GetTaskNodeByIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Modified_nodes;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.QueryPersonsByAuditStreamIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.QueryTaskRoutingControlIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Re_audit_stream_nodes;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Reasons;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.ReplacePersonInfo;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogViewSingle;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 节点申请的相关方法
 */
public class NodeApplyDetailViewModel extends BaseTaskViewModel {
    /**
     * These string keys are the directives sent through my_FaSheQi.SendDircetive; "load_success"
     * and "load_failure" are sent as literals instead. ROUTING_CONTROL_NULL follows an empty
     * routing query. INIT_DATA_SUCCESS and INIT_AUDIT_SUCCESS follow initData, and DATA_ERROR
     * follows a missing top entry. DATA_PERSON follows an empty person list,
     * INIT_CORRECT_PERSONS_SUCCESS follows the same-stream routing query, and
     * INIT_CHANGE_ROUTING_SUCCESS follows each successful submit request.
     */
    public static final String ROUTING_CONTROL_NULL = "ROUTING_CONTROL_NULL";
    public static final String INIT_AUDIT_SUCCESS = "INIT_AUDIT_SUCCESS";
    public static final String INIT_DATA_SUCCESS = "INIT_DATA_SUCCESS";
    public static final String DATA_ERROR = "DATA_ERROR";
    public static final String DATA_PERSON = "DATA_PERSON";
    public static final String INIT_CHANGE_ROUTING_SUCCESS = "INIT_CHANGE_ROUTING_SUCCESS";
    public static final String INIT_CORRECT_PERSONS_SUCCESS = "INIT_CORRECT_PERSONS_SUCCESS";
    /**
     * Set by the detail callback and read by initData, the queries and the request builders; it is
     * null until the detail request succeeds, so none of those may run before it.
     */
    private GetTaskNodeByIdModel mModel; // 节点详情数据
    /**
     * Set by queryTaskRoutingControlId and sent as project_id in the person query, in each insert
     * record and in every submit request.
     */
    private String mProjectId; // 专案id
    /**
     * Set by queryTaskRoutingControlId. In getTaskNodeById, "0" selects the node-detail request
     * and any other value the task request; a null value would throw there.
     */
    private String mType; // 计划节点类型
    /**
     * Overwritten by initRequestBean each time a submit request is built;
     * queryPersonsByAuditStreamId copies it into each insert record, so create_time equals the
     * request's audit_content.operate_time.
     */
    private String mYyyyMMddHHmmss;// 提交时的时间
    /**
     * The routing query result for the current person. Only element 0 is ever read; its
     * routing_control_id and audit_stream_id identify the step being acted on, so every consumer
     * needs the list non-empty.
     */
    private List<QueryTaskRoutingControlIdModel> mRoutingControlIdModels = new ArrayList<>();// 当前的流向数据
    /**
     * Filled by initData with the top submission's entries whose audit_result is not "3"; this
     * code appends to it but never clears it.
     */
    private ArrayList<Audit_process> reAuditList = new ArrayList<>(); // 待重新提交
    /**
     * The audit_process entry that initData matches to the first routing record; initRequestBean
     * copies its submitter fields and needs it non-null.
     */
    private Audit_process mTopAuditProcess; // 需要重新申请信息的顶层对象
    /**
     * The top submission's entry whose audit_result is "3", sent with INIT_DATA_SUCCESS; it stays
     * null when there is none, and the last one wins when there are several.
     */
    private Audit_process mCorrectAuditProcess; // 驳回的重新申请信息的对象
    /**
     * Every routing record of the current stream, filled by queryCorrectRoutingControlId;
     * initUpdateRecords turns each into an update record, so while this list is empty every submit
     * ends in showErrorDialog.
     */
    private List<QueryTaskRoutingControlIdModel> mCorrectRoutingControlIdModels = new ArrayList<>();// 同一审核流下的流向数据

    /**
     * @param interfaces 获取接口的activity
     * @param activity 需要弹出页面的activity
     */
    public NodeApplyDetailViewModel(BaseViewModelInterface interfaces, FatherActivity activity) {
        // Both arguments go to the base class; mActivity, data_Array, my_FaSheQi and sendRequest
        // used below are inherited, not declared here.
        super(interfaces,activity);
    }

    /**
     * 请求详情
     */
    private void getTaskNodeById(String taskNodeId, String project_id) {
        // "0" loads through the inherited getTaskNodeById, any other value through getTaskById.
        // Both callbacks post-process the result the same way, except for how task_from_type and
        // task_from_id end up set.
        if (mType.equals("0")) {
            getTaskNodeById(taskNodeId, project_id, new InternetDelegate() {
                @Override
                public void success(Object params) {
                    // The delegate passes an untyped object, cast here to the detail model;
                    // everything below mutates this one instance before it is published to the
                    // view.
                    mModel = (GetTaskNodeByIdModel) params;
                    // 将basic_infos中的数据复制到外层
                    if (mModel.basic_infos != null){
                        // When the response nests its data in basic_infos, these fields are lifted
                        // to the top level so later code reads one shape; each top-level value is
                        // overwritten by the nested one, even a null.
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
                        mModel.remarks = mModel.basic_infos.remarks;
                        mModel.audit_process = mModel.basic_infos.audit_process;
                    }
                    // These three are filled from the base-class helpers only when the copy above
                    // left them empty, so a non-empty value from basic_infos takes precedence.
                    if (TextUtils.isEmpty(mModel.task_id)) {
                        mModel.task_id = getTaskId(mModel);
                    }
                    if (TextUtils.isEmpty(mModel.task_from_type)) {
                        mModel.task_from_type = getTaskFromType(mModel);
                    }
                    if (TextUtils.isEmpty(mModel.task_from_id)) {
                        mModel.task_from_id = getTaskFromId(mModel);
                    }
                    // The rest are always recomputed by the base-class helpers; audit_stream set
                    // here is later scanned by addAuditResult and initRequestBean, and
                    // task_node_id decides the task_id fallback used in every request built here.
                    mModel.name = getTaskName(mModel);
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

                    // load_success is sent before initData runs, so the view gets the model before
                    // any INIT_DATA_SUCCESS, INIT_AUDIT_SUCCESS or DATA_ERROR that initData sends
                    // on this same call.
                    my_FaSheQi.SendDircetive("load_success", mModel);
                    // 初始化数据
                    initData();
                }

                @Override
                public void faile(Object params) {
                    // A failed or erroneous load reports load_failure with no payload; initData is
                    // skipped, and mModel keeps whatever value it had before.
                    my_FaSheQi.SendDircetive("load_failure", null);
                }

                @Override
                public void Error(Object params) {
                    my_FaSheQi.SendDircetive("load_failure", null);
                }

                // timeOut and invalid are empty, so the view gets no directive from this class for
                // those outcomes.
                @Override
                public void timeOut(Object params) { }

                @Override
                public void invalid(Object params) { }
            });
        } else {
            // The task-level request takes the same id and project arguments; its callback lifts
            // fields from basic_infos the same way as the node branch.
            getTaskById(taskNodeId, project_id, new InternetDelegate() {
                @Override
                public void success(Object params) {
                    mModel = (GetTaskNodeByIdModel) params;
                    // 将basic_infos中的数据复制到外层
                    if (mModel.basic_infos != null){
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
                        mModel.remarks = mModel.basic_infos.remarks;
                        mModel.audit_process = mModel.basic_infos.audit_process;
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
                    // In this branch task_from_type and task_from_id are reassigned from the
                    // helpers regardless of the conditional fill just above.
                    mModel.task_from_type = getTaskFromType(mModel);
                    mModel.task_from_id = getTaskFromId(mModel);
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

                    // As in the node branch, the model is published before initData derives the
                    // resubmission data.
                    my_FaSheQi.SendDircetive("load_success", mModel);
                    // 初始化数据
                    initData();
                }

                @Override
                public void faile(Object params) {
                    // The task request reports failures the same way as the node request, and
                    // initData does not run.
                    my_FaSheQi.SendDircetive("load_failure", null);
                }

                @Override
                public void Error(Object params) {
                    my_FaSheQi.SendDircetive("load_failure", null);
                }

                // No directive is sent for a timeout or an invalid response.
                @Override
                public void timeOut(Object params) { }

                @Override
                public void invalid(Object params) { }
            });
        }
    }

    /**
     * 初始化需要重新申请的数据源
     */
    private void initData() {
        // Element 0 of mRoutingControlIdModels is read without a size check; only a non-empty
        // routing list lets queryTaskRoutingControlId reach the detail load that calls this
        // method.
        List<Audit_process> audit_process = mModel.audit_process;
        if (!CommonUtils.IsNull(audit_process)) {
            // If the first routing record names no previous stream, or the last audit entry has
            // result "3", the top entry is matched by creation time and creator alone. Otherwise
            // it must also belong to last_audit_stream_id. In both cases the first match wins.
            if (TextUtils.isEmpty(mRoutingControlIdModels.get(0).last_audit_stream_id) || audit_process.get(audit_process.size() - 1).audit_result.equals("3")) {
                for (int j = 0; j < audit_process.size(); j++) {
                    // Example: a routing record with create_time T and creator_person_id P matches
                    // the entry whose operate_time is T and operator_id is P. Insert records built
                    // in queryPersonsByAuditStreamId carry those same two values as the request's
                    // operate_time and operator_id.
                    if (mRoutingControlIdModels.get(0).create_time.equals(audit_process.get(j).operate_time) && mRoutingControlIdModels.get(0).creator_person_id.equals(audit_process.get(j).operator_id)) {
                        mTopAuditProcess = audit_process.get(j);
                        break;
                    }
                }
            } else {
                for (int j = 0; j < audit_process.size(); j++) {
                    if (mRoutingControlIdModels.get(0).last_audit_stream_id.equals(audit_process.get(j).audit_stream_id) && mRoutingControlIdModels.get(0).create_time.equals(audit_process.get(j).operate_time) && mRoutingControlIdModels.get(0).creator_person_id.equals(audit_process.get(j).operator_id)) {
                        mTopAuditProcess = audit_process.get(j);
                        break;
                    }
                }
            }
            // Asks for the current stream's routing records; the answer arrives later as
            // INIT_CORRECT_PERSONS_SUCCESS, apart from the directives sent below, and submitting
            // needs it first.
            if (!CommonUtils.IsNull(mRoutingControlIdModels)) {
                queryCorrectRoutingControlId(mRoutingControlIdModels.get(0).audit_stream_id);
            }
        }
        // Logs the entry count, or 0 when the list is null.
        LogUtils.e((audit_process == null ? 0 : audit_process.size()) + "");
        // The test reads the field, which initData sets on a match but does not reset beforehand.
        if (!CommonUtils.IsNull(mTopAuditProcess)) {
            for (int i = 0; i < mModel.audit_process.size(); i++) {
                // Groups the entries that share the top entry's submitter_id and submit_time,
                // skipping those with an empty submit_time. Example: results "1", "3", "2" put the
                // first and third into reAuditList and data_Array and make the second
                // mCorrectAuditProcess.
                if (mModel.audit_process.get(i).submitter_id.equals(mTopAuditProcess.submitter_id) && !TextUtils.isEmpty(mModel.audit_process.get(i).submit_time) && mModel.audit_process.get(i).submit_time.equals(mTopAuditProcess.submit_time)) {
                    if (!mModel.audit_process.get(i).audit_result.equals("3")) {
                        reAuditList.add(mModel.audit_process.get(i));
                        data_Array.add(new Universal_Cell_Class().set_Cell_Value(mModel.audit_process.get(i)));
                    } else {
                        mCorrectAuditProcess = mModel.audit_process.get(i);
                    }
                }
            }
            // INIT_DATA_SUCCESS may carry null, and INIT_AUDIT_SUCCESS is sent even when
            // reAuditList is empty.
            my_FaSheQi.SendDircetive(INIT_DATA_SUCCESS, mCorrectAuditProcess);
            my_FaSheQi.SendDircetive(INIT_AUDIT_SUCCESS, reAuditList);
        } else {
            // With no top entry the view gets DATA_ERROR after a toast; the submit methods would
            // then fail in initRequestBean, which reads that entry.
            ToastUtils.showMyToast("数据异常");
            my_FaSheQi.SendDircetive(DATA_ERROR, null);
        }
    }

    /**
     * 获取同一审核流下的流向数据
     */
    private void queryCorrectRoutingControlId(String audit_stream_id) {
        // Sends only user, node and stream ids, with no person_id or routing_control_id; task_id
        // is used when task_node_id is empty, as in the other request builders here.
        ReqQueryTaskRoutingControlId control = new ReqQueryTaskRoutingControlId();
        control.user_id = Constant.user_id;
        if (!TextUtils.isEmpty(mModel.task_node_id)) {
            control.task_node_id = mModel.task_node_id;
        } else {
            control.task_node_id = mModel.task_id;
        }
        control.audit_stream_id = audit_stream_id;
        sendRequest(RetrofitFactory.getInstance().queryTaskRoutingControlId(getRequestBody(control, 1)), new BaseObserver<List<QueryTaskRoutingControlIdModel>>(mActivity) {
            @Override
            protected void onSuccess(List<QueryTaskRoutingControlIdModel> queryTaskRoutingControlIdModels) {
                // Replaces the list wholesale; a submit built before this arrives sees the earlier
                // list, possibly empty, and is stopped by showErrorDialog.
                mCorrectRoutingControlIdModels = queryTaskRoutingControlIdModels;
                my_FaSheQi.SendDircetive(INIT_CORRECT_PERSONS_SUCCESS, null);
            }
        }, true);
    }

    /**
     * 请求流程流向的id
     *
     * @param taskNodeId 节点id
     */
    public void queryTaskRoutingControlId(final String taskNodeId, final String project_id, String type, String routing_control_id) {
        // The screen's entry point; type and project id are stored before any request because
        // every later step reads them.
        this.mType = type;
        this.mProjectId = project_id;
        ReqQueryTaskRoutingControlId control = new ReqQueryTaskRoutingControlId();
        control.user_id = Constant.user_id;
        control.task_node_id = taskNodeId;
        // routing_control_id is set only when non-empty, so a null or empty argument leaves the
        // request field at its default.
        if (!TextUtils.isEmpty(routing_control_id)) {
            control.routing_control_id = routing_control_id;
        }
        control.person_id = Constant.person_id;
        sendRequest(RetrofitFactory.getInstance().queryTaskRoutingControlId(getRequestBody(control, 1)), new BaseObserver<List<QueryTaskRoutingControlIdModel>>(mActivity) {
            @Override
            protected void onSuccess(List<QueryTaskRoutingControlIdModel> queryTaskRoutingControlIdModels) {
                // The result is stored before the empty check, so even an empty answer replaces
                // the old list; only a non-empty one leads on to the detail load.
                mRoutingControlIdModels = queryTaskRoutingControlIdModels;
                if (CommonUtils.IsNull(queryTaskRoutingControlIdModels)) {
                    // 没有流向数据
                    my_FaSheQi.SendDircetive(ROUTING_CONTROL_NULL, null);
                } else {
                    getTaskNodeById(taskNodeId, project_id);
                }
            }
        }, true);
    }




    /**
     * 查找当前审核流之后第auditCount个可用的审核流，获取其执行人后提交；没有则直接提交
     */
    public  void  addAuditResult(final String opinion, final int auditCount, final String applicationType, final String apply_extension_days, final String replace_person_id, final String replace_person_name, final String replace_person_position_id){
        // currentIndex starts at Integer.MAX_VALUE, so "i > currentIndex" fails until the current
        // stream is found; streams before it, and the current stream itself, are never counted.
        boolean queried = false; // 是否已去获取后面审核流的执行人
        int currentIndex = Integer.MAX_VALUE; // 当前进行中的audit_stream的位置
        int count = 0; // 当前之后可用的audit_stream的计数
        for (int i = 0; i < mModel.audit_stream.size(); i++) {
            if (mModel.audit_stream.get(i).id.equals(mRoutingControlIdModels.get(0).audit_stream_id)) {
                currentIndex = i;
            }
            // Type "1" checks state, "2" checks extension_state, and any other value checks
            // replace_person_state; the flag "1" makes a stream eligible. Example, type "1" with
            // auditCount 1 and streams A (current), B "0", C "1", D "1": B is skipped, C is
            // counted as 0, and D is picked at count 1.
            if (i > currentIndex && (applicationType.equals("1")?mModel.audit_stream.get(i).state.equals("1"):"2".equals(applicationType)?mModel.audit_stream.get(i).extension_state.equals("1"):mModel.audit_stream.get(i).replace_person_state.equals("1"))) {
                if (auditCount == count) {
                    // 获取该audit_stream的执行人
                    queryPersonsByAuditStreamId(mModel.audit_stream.get(i).id,opinion,applicationType, apply_extension_days, replace_person_id, replace_person_name, replace_person_position_id);
                    queried = true;
                    break;
                }
                count++;
            }
        }
        // If no eligible stream sits at position auditCount, the result "1" is sent with no insert
        // records, only the update records made by initUpdateRecords.
        if (!queried) {
            ReqAddAuditResult reqAddAuditResult = initRequestBean(opinion,"1",applicationType, apply_extension_days, replace_person_id, replace_person_name, replace_person_position_id);
            // routing_operate must exist before initUpdateRecords appends to its update_records.
            reqAddAuditResult.routing_operate = new Routing_operate();
            addAuditResult(initUpdateRecords(reqAddAuditResult,1), new Success() {
                @Override
                public void success() {
                    // 变更后的成功（接口）
                    my_FaSheQi.SendDircetive(INIT_CHANGE_ROUTING_SUCCESS,null);
                }
            });
        }
    }

    /**
     * 根据audit_stream_id获取执行人
     * @param audit_stream_id 审核流id
     */
    private void queryPersonsByAuditStreamId(String audit_stream_id, final String opinion, final String applicationType, final String apply_extension_days, final String replace_person_id, final String replace_person_name, final String replace_person_position_id) {
        // Builds the query for the people who handle the chosen stream; task_id is sent as well
        // and doubles as task_node_id when the node id is empty.
        ReqQueryPersonsByAuditStreamId control = new ReqQueryPersonsByAuditStreamId();
        control.user_id = Constant.user_id;
        control.project_id = mProjectId;
        control.task_id = mModel.task_id;
        if (!TextUtils.isEmpty(mModel.task_node_id)) {
            control.task_node_id = mModel.task_node_id;
        } else {
            control.task_node_id = mModel.task_id;
        }
        control.audit_stream_id = audit_stream_id;
        sendRequest(RetrofitFactory.getInstance().queryPersonsByAuditStreamId(getRequestBody(control, 1)), new BaseObserver<List<QueryPersonsByAuditStreamIdModel>>(mActivity) {
            @Override
            protected void onSuccess(List<QueryPersonsByAuditStreamIdModel> queryPersonsByAuditStreamIdModels) {
                // An empty person list stops here with DATA_PERSON, and nothing is submitted.
                if (!CommonUtils.IsNull(queryPersonsByAuditStreamIdModels)) {
                    // initRequestBean runs before the loop because it sets mYyyyMMddHHmmss, which
                    // each record copies as create_time; built any earlier, the records would
                    // carry the previous timestamp or null.
                    ReqAddAuditResult request = initRequestBean(opinion, "1", applicationType, apply_extension_days, replace_person_id, replace_person_name, replace_person_position_id);
                    request.routing_operate = new Routing_operate();
                    for (int i = 0; i < queryPersonsByAuditStreamIdModels.size(); i++) {
                        // One insert record per returned person, each pointing at the chosen
                        // stream and linking back to the current routing record through
                        // last_routing_control_id and last_audit_stream_id.
                        Insert_records record = new Insert_records();
                        if (!TextUtils.isEmpty(mModel.task_node_id)){
                            record.task_node_id = mModel.task_node_id;
                        }else {
                            record.task_node_id = mModel.task_id;
                        }
                        record.task_id = mModel.task_id;
                        record.person_id = queryPersonsByAuditStreamIdModels.get(i).person_id;
                        record.audit_stream_id = audit_stream_id;
                        record.project_id = mProjectId;
                        record.creator_person_id = Constant.person_id;
                        record.last_routing_control_id = mRoutingControlIdModels.get(0).routing_control_id;
                        record.last_audit_stream_id = mRoutingControlIdModels.get(0).audit_stream_id;
                        // operation_flag "1" marks these as new records, while the update records
                        // added by initUpdateRecords use "0".
                        record.operation_flag = "1";
                        record.application_type = applicationType;
                        record.create_time = mYyyyMMddHHmmss;
                        request.routing_operate.insert_records.add(record);
                    }
                    // The current stream's update records are added after the inserts, with result
                    // 1 for the current routing record.
                    ReqAddAuditResult control = initUpdateRecords(request,1);
                    addAuditResult(control, new Success() {
                        @Override
                        public void success() {
                            my_FaSheQi.SendDircetive(INIT_CHANGE_ROUTING_SUCCESS, null);
                        }
                    });
                } else {
                    my_FaSheQi.SendDircetive(DATA_PERSON, null);
                }
            }
        }, true);
    }

    /**
     * 构造修改的record
     * @param control ReqAddAuditResult——getRouting_operate的对象
     * @param audit_result 审核结果
     * @return 返回当前初始化好的对象
     */
    private ReqAddAuditResult initUpdateRecords(ReqAddAuditResult control,int audit_result) {
        // 当前流向记录写入审核结果，同一审核流下的其他记录标记为9
        for (int i = 0; i < mCorrectRoutingControlIdModels.size(); i++) {
            // Each routing record of the current stream becomes an update record with
            // operation_flag "0". Only the one matching the first routing record gets
            // audit_result; the others get "9". Example: R1, R2, R3 with R2 current and result 2
            // give "9", "2", "9". An empty list adds nothing.
            Update_records update_records = new Update_records();
            update_records.routing_control_id = mCorrectRoutingControlIdModels.get(i).routing_control_id;
            update_records.operation_flag = "0";
            // control.routing_operate must be non-null; every caller creates it before calling
            // this.
            if (mRoutingControlIdModels.get(0).routing_control_id.equals(mCorrectRoutingControlIdModels.get(i).routing_control_id)) {
                update_records.audit_result = audit_result+"";
            } else {
                update_records.audit_result = "9";
            }
            control.routing_operate.update_records.add(update_records);
        }
        return control;
    }

    /**
     * 提交审核结果，没有可修改的记录时弹出提示
     *
     * @param control 请求对象
     */
    private void addAuditResult(ReqAddAuditResult control,Success success) {
        // A request with no update records is never sent; the dialog below lets the user reload
        // the stream's routing records and submit again.
        if (control.routing_operate == null || CommonUtils.IsNull(control.routing_operate.update_records)) {
            showErrorDialog();
        } else {
            sendRequest(RetrofitFactory.getInstance().addAuditResult(getRequestBody(control, 1)), new BaseObserver<BaseModel.Nothing>(mActivity) {
                @Override
                protected void onSuccess(BaseModel.Nothing nothing) {
                    // The caller's callback runs only from onSuccess; this code does not call it
                    // for any other outcome, so INIT_CHANGE_ROUTING_SUCCESS is not sent then.
                    success.success();
                }
            }, true);
        }
    }

    private void showErrorDialog() {
        // mActivity.dismiss() is called before the dialog is built and shown.
        mActivity.dismiss();
        // The dialog cannot be cancelled, so its single button is the way out; the button closes
        // it and asks again for the routing records of the stream initData used.
        MyDialogViewSingle dialogViewSingle = new MyDialogViewSingle(mActivity) {
            @Override
            protected void onBottomClick() {
                dismiss();
                if (!CommonUtils.IsNull(mRoutingControlIdModels)) {
                    queryCorrectRoutingControlId(mRoutingControlIdModels.get(0).audit_stream_id);
                }
            }
        };
        dialogViewSingle.setCancel(false);
        dialogViewSingle.show();
        // The button and message text are set after show().
        dialogViewSingle.setButtonNotice("我知道了");
        dialogViewSingle.setContent("数据同步中，请稍等");
    }

    /**
     * One-method callback that the private addAuditResult runs after a submit request succeeds;
     * each caller here uses it to send INIT_CHANGE_ROUTING_SUCCESS.
     */
    public interface Success {
        void success();
    }

    /**
     * 获取内部的进行json解析的bean对象
     *
     * @param opinion 意见
     * @param audit_result     审核结果
     * @param applicationType  申请类型
     * @param apply_extension_days 延期天数
     * @param replace_person_id 替换人id
     * @param replace_person_name 替换人名称
     * @param replace_person_position_id 替换人岗位id
     * @return 初始化好的请求对象
     */
    private ReqAddAuditResult initRequestBean(String opinion, String audit_result, String applicationType, String apply_extension_days, String replace_person_id, String replace_person_name, String replace_person_position_id) {
        // Builds the request shared by all three submit paths. It reads mModel, the first routing
        // record and mTopAuditProcess, so it needs a finished load and an initData run that found
        // a top entry.
        ReqAddAuditResult control = new ReqAddAuditResult();
        control.user_id = Constant.user_id;
        if (!TextUtils.isEmpty(mModel.task_node_id)){
            control.task_node_id = mModel.task_node_id;
        }else {
            control.task_node_id = mModel.task_id;
        }
        control.task_id = mModel.task_id;
        control.apply_extension_days = apply_extension_days;
        control.name = mModel.name;
        control.application_type = applicationType;
        // Only replace-person applications ("3") carry replace_person_info with replace_type "1"
        // and the current principal person id; each replacement field is set only when non-empty.
        if ("3".equals(applicationType)) {
            ReplacePersonInfo replacePerson = new ReplacePersonInfo();
            replacePerson.replace_type = "1";
            if (!TextUtils.isEmpty(replace_person_id)) {
                replacePerson.replace_person_id = replace_person_id;
            }
            if (!TextUtils.isEmpty(replace_person_name)) {
                replacePerson.replace_person_name = replace_person_name;
            }
            if (!TextUtils.isEmpty(replace_person_position_id)) {
                replacePerson.replace_person_position_id = replace_person_position_id;
            }
            control.replace_person_info = replacePerson;
            control.old_principal_person_id = mModel.principal_person_id;
        }
        control.person_id = Constant.person_id;
        control.audit_stream_id = mRoutingControlIdModels.get(0).audit_stream_id;
        control.audit_result = audit_result;
        control.project_id = mProjectId;
        // Audit_content is an inner class of ReqAddAuditResult, so it must be created through this
        // request instance.
        control.audit_content = control.new Audit_content();
        control.audit_content.operator_id = Constant.person_id;
        control.audit_content.operator_name = Constant.person_name;
        control.audit_content.operator_duty = Constant.project_position_name;
        // The head portrait comes from the first entry of the application's user content list,
        // which must not be empty.
        control.audit_content.operator_head_portrait = MyApplication.getSelf().userModel.content.get(0).headPortrait;
        // The yyyyMMddHHmmss pattern gives a 14-digit local-time string; storing it in the field
        // is a side effect that queryPersonsByAuditStreamId relies on.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        mYyyyMMddHHmmss = sdf.format(new Date());
        control.audit_content.operate_time = mYyyyMMddHHmmss;
        control.audit_content.audit_stream_id = mRoutingControlIdModels.get(0).audit_stream_id;
        // The submitter fields come from the top entry, so the result is recorded against the
        // submission that initData located.
        control.audit_content.audit_stream_name = mTopAuditProcess.audit_stream_name;
        control.audit_content.submitter_id = mTopAuditProcess.submitter_id;
        control.audit_content.submitter_name = mTopAuditProcess.submitter_name;
        control.audit_content.submitter_duty = mTopAuditProcess.submitter_duty;
        control.audit_content.submitter_head_portrait = mTopAuditProcess.submitter_head_portrait;
        control.audit_content.submit_time = mTopAuditProcess.submit_time;
        control.audit_content.submit_content = mTopAuditProcess.submit_content;
        control.audit_content.audit_result = audit_result;
        control.audit_content.opinion = opinion;
        // The stream name from mTopAuditProcess is replaced by the name of the matching stream in
        // mModel.audit_stream; with duplicates the last match wins, and with no match the earlier
        // values stay.
        for (int i = 0; i < mModel.audit_stream.size(); i++) {
            if (mModel.audit_stream.get(i).id.equals(mRoutingControlIdModels.get(0).audit_stream_id)) {
                control.audit_content.audit_stream_id = mModel.audit_stream.get(i).id;
                control.audit_content.audit_stream_name = mModel.audit_stream.get(i).name;
            }
        }
        return control;
    }

    /**
     * 提交审核结果（2），附带理由和修改的节点
     *
     * @param opinion    意见
     * @param reasons    理由
     * @param nodesList  节点
     * @param applicationType 申请类型
     * @param apply_extension_days 延期天数
     * @param replace_person_id 替换人id
     * @param replace_person_name 替换人名称
     * @param replace_person_position_id 替换人岗位id
     */
    public void addAuditResult(String opinion, Reasons reasons, ArrayList<Modified_nodes> nodesList, String applicationType, String apply_extension_days, String replace_person_id, String replace_person_name, String replace_person_position_id) {
        // Result "2" carries reasons and modified nodes and, unlike the "1" path, no insert
        // records.
        ReqAddAuditResult control = initRequestBean(opinion, "2",applicationType, apply_extension_days, replace_person_id, replace_person_name, replace_person_position_id);
        // A null reasons is replaced by a new Reasons. A non-null one is the caller's own object,
        // and nodesList is appended to its modified_nodes, so the caller sees that change.
        // nodesList must be non-null for addAll.
        if (CommonUtils.IsNull(reasons)){
            reasons = new Reasons();
        }
        control.audit_content.reasons = reasons;
        control.audit_content.reasons.modified_nodes.addAll(nodesList);
        control.routing_operate = new Routing_operate();
        // Marks the current routing record "2" and its siblings "9"; with no sibling list loaded,
        // the submit stops at the dialog.
        control = initUpdateRecords(control,2);
        addAuditResult(control, new Success() {
            @Override
            public void success() {
                // 变更后的成功（接口）
                my_FaSheQi.SendDircetive(INIT_CHANGE_ROUTING_SUCCESS,null);
            }
        });
    }

    /**
     * 新增流程流向控制
     * @param control 请求对象
     */
    private void addTaskRoutingControl(ReqAddTaskRoutingControl control){
        // Sends the routing-control request as given and reports INIT_CHANGE_ROUTING_SUCCESS when
        // it succeeds.
        sendRequest(RetrofitFactory.getInstance().addTaskRoutingControl(getRequestBody(control, 1)), new BaseObserver<BaseModel.Nothing>(mActivity) {
            @Override
            protected void onSuccess(BaseModel.Nothing nothing) {
                my_FaSheQi.SendDircetive(INIT_CHANGE_ROUTING_SUCCESS,null);
            }
        }, true);
    }

    /**
     * 提交审核结果（0），附带理由、修改的节点和需要重新审核的节点
     *
     * @param opinion    意见
     * @param reasons    理由
     * @param nodesList  节点
     * @param retList    需要重新审核的节点
     * @param applicationType 申请类型
     * @param apply_extension_days 延期天数
     * @param replace_person_id 替换人id
     * @param replace_person_name 替换人名称
     * @param replace_person_position_id 替换人岗位id
     */
    public void addAuditResult(String opinion, Reasons reasons, ArrayList<Modified_nodes> nodesList, ArrayList<Re_audit_stream_nodes> retList, String applicationType, String apply_extension_days, String replace_person_id, String replace_person_name, String replace_person_position_id) {
        // Result "0" takes the same path as "2", but also carries re_audit_stream_nodes from
        // retList, which must be non-null.
        ReqAddAuditResult control = initRequestBean(opinion, "0",applicationType, apply_extension_days, replace_person_id, replace_person_name, replace_person_position_id);
        // The caller's reasons is assigned before the null check; as in the "2" overload, a
        // non-null object has nodesList appended to it.
        control.audit_content.reasons = reasons;
        if (CommonUtils.IsNull(control.audit_content.reasons)) {
            control.audit_content.reasons = new Reasons();
        }
        control.audit_content.reasons.modified_nodes.addAll(nodesList);
        control.audit_content.re_audit_stream_nodes.addAll(retList);
        control.routing_operate = new Routing_operate();
        // Marks the current routing record "0" and the other records of the stream "9".
        control = initUpdateRecords(control,0);
        addAuditResult(control, new Success() {
            @Override
            public void success() {
                // 变更后的成功（接口）
                my_FaSheQi.SendDircetive(INIT_CHANGE_ROUTING_SUCCESS,null);
            }
        });
    }

 }
