/*
 * Loads the data for a message detail screen in two independent flows, each ending with a
 * directive sent through the inherited my_FaSheQi. The work-order flow fetches the order content
 * for one execution detail and stores it in content. It then scans that content's execution
 * controls for the entry matching a control code, operator name and operate time, and keeps that
 * entry in currentControl. The task flow chooses a node request or a task request by category,
 * then flattens the returned model. Fields under basic_infos are copied to the top level, the rest
 * are derived through inherited getters, and then mTaskModel is announced. Within this class the
 * three public fields are written only from success callbacks, so readers should wait for
 * "load_success".
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.Message;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Interface.InternetDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.GetTaskNodeByIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentItem;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWoExecControl;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Task.BaseTaskViewModel;

/**
 * The request helpers (getOrderContent, the three-argument getTaskNodeById, getTaskById) and every
 * get* derivation used here are inherited, since none of them is declared in this class.
 */
public class MessageDetailViewModel extends BaseTaskViewModel {
    /**
     * Adds no setup of its own; the three fields start as null until a request succeeds.
     */
    public MessageDetailViewModel(BaseViewModelInterface baseViewModelInterface, FatherActivity fatherActivity) {
        super(baseViewModelInterface, fatherActivity);
    }

    /**
     * Filled by the task flow, replaced on each successful response, and left untouched when a
     * request fails.
     */
    public GetTaskNodeByIdModel mTaskModel;
    /**
     * Order content from the most recent successful queryWorkOrderById; findCurrentControl reads
     * it from this field rather than from a parameter.
     */
    public OrderContentItem content;
    /**
     * The matched execution control, or its earlier value when nothing matched.
     */
    public OrderContentWoExecControl currentControl;

    /******以下是控制工单********/

    //查看控制步骤后面的详情
    public void queryWorkOrderById(String woId, String woExecDetailId, String ControlCode, String operatorName, String operateTime) {
        // The request is keyed by Constant.user_id and woExecDetailId only; the control code,
        // operator name and operate time are used afterwards, to pick one control from the
        // response.
        getOrderContent(Constant.user_id, woExecDetailId, new InternetDelegate() {
            @Override
            public void success(Object object) {
                // Must be assigned before findCurrentControl runs, because that method reads the
                // field and returns early while it is null.
                content = (OrderContentItem) object;
                // Runs before the directive below, so a listener reacting to "load_success"
                // already sees the updated currentControl.
                findCurrentControl(ControlCode, operatorName, operateTime);
                // This flow sends an empty string as the argument, whereas the task flow sends
                // null for the same directive.
                my_FaSheQi.SendDircetive("load_success", "");
            }

            // This callback and the three below send no directive, so in this flow a listener is
            // notified only on success, and content and currentControl keep their previous values.
            @Override
            public void faile(Object object) {

            }

            @Override
            public void Error(Object object) {

            }

            @Override
            public void invalid(Object object) {

            }

            @Override
            public void timeOut(Object object) {

            }
        });
    }


    //找到当前控制步骤
    private void findCurrentControl(String ControlCode, String operatorName, String operateTime) {
        // The guard returns before the loop when any link of content.workOrder.woBody is null or
        // when CommonUtils.IsNull flags the control list, and in those cases currentControl is not
        // reset.
        if (content == null || content.workOrder == null || content.workOrder.woBody == null || CommonUtils.IsNull(content.workOrder.woBody.woExecControls))
            return;
        // The list is read through the full field chain on every pass, so it must not be replaced
        // while the loop runs.
        for (int i = 0; i < content.workOrder.woBody.woExecControls.size(); i++) {
            OrderContentWoExecControl control = content.workOrder.woBody.woExecControls.get(i);
            // All three fields must match, and the loop does not break, so when several controls
            // match, the last one in list order wins. If none match, currentControl keeps whatever
            // it held before. A null controlCode, operateTime or operatorName on a list entry
            // does not match a non-null argument, because the comparison accepts null on either
            // side.
            if (TextUtils.equals(control.controlCode, ControlCode) && TextUtils.equals(control.operateTime, operateTime) && TextUtils.equals(control.operatorName, operatorName)) {
                // Example: with controls [A(code X, time t1, name n), B(X, t2, n), C(X, t1, n)]
                // and the arguments X, n, t1, A is assigned first and C then overwrites it,
                // leaving C.
                currentControl = control;
            }
        }
    }


    /**
     * category must be non-null, since equals is called on it. Only the exact string "task_node"
     * selects the node request, and any other value falls through to the task request, with
     * task_node_id passed as that request's id.
     */
    public void getTaskNodeById(String category, String task_node_id, String project_id) {
        if (category.equals("task_node")) {
            // Calls the inherited three-argument overload, not this method, so there is no
            // recursion.
            getTaskNodeById(task_node_id, project_id, new InternetDelegate() {
                @Override
                public void success(Object object) {
                    // The response replaces mTaskModel before it is filled in, so a listener
                    // should read it only after the directive.
                    mTaskModel = (GetTaskNodeByIdModel) object;
                    // When basic_infos is missing, the top-level fields keep whatever the response
                    // itself carried, and only the get* derivations below fill the rest.
                    if (mTaskModel.basic_infos != null) {
                        mTaskModel.field_extend_templet = mTaskModel.basic_infos.field_extend_templet;
                        mTaskModel.task_templet_id = mTaskModel.basic_infos.task_templet_id;
                        mTaskModel.task_templet_project_id = mTaskModel.basic_infos.task_templet_project_id;
                        mTaskModel.task_templet_principal_person_id = mTaskModel.basic_infos.task_templet_principal_person_id;
                        mTaskModel.task_id = mTaskModel.basic_infos.task_id;
                        mTaskModel.task_from_type = mTaskModel.basic_infos.task_from_type;
                        mTaskModel.task_from_id = mTaskModel.basic_infos.task_from_id;
                        mTaskModel.parent_task_node_id = mTaskModel.basic_infos.parent_task_node_id;
                        mTaskModel.overdue_state = mTaskModel.basic_infos.overdue_state;
                        mTaskModel.ask_start_time_expression = mTaskModel.basic_infos.ask_start_time_expression;
                        mTaskModel.ask_end_time_expression = mTaskModel.basic_infos.ask_end_time_expression;
                        mTaskModel.finish_time = mTaskModel.basic_infos.finish_time;
                        mTaskModel.completion_ask = mTaskModel.basic_infos.completion_ask;
                        mTaskModel.obj_msg = mTaskModel.basic_infos.obj_msg;
                        mTaskModel.creator_id = mTaskModel.basic_infos.creator_id;
                        mTaskModel.creator_name = mTaskModel.basic_infos.creator_name;
                        mTaskModel.update_person_id = mTaskModel.basic_infos.update_person_id;
                        mTaskModel.update_person_name = mTaskModel.basic_infos.update_person_name;
                        mTaskModel.update_time = mTaskModel.basic_infos.update_time;
                        mTaskModel.extension_flag = mTaskModel.basic_infos.extension_flag;
                        mTaskModel.extension_total_days = mTaskModel.basic_infos.extension_total_days;
                        mTaskModel.replace_person_flag = mTaskModel.basic_infos.replace_person_flag;
                        mTaskModel.replace_person_info = mTaskModel.basic_infos.replace_person_info;
                        mTaskModel.audit_process = mTaskModel.basic_infos.audit_process;
                        mTaskModel.update_infos = mTaskModel.basic_infos.update_infos;
                        mTaskModel.remarks = mTaskModel.basic_infos.remarks;
                    }
                    // TextUtils.isEmpty treats null and "" alike. For example, a
                    // basic_infos.task_id of "" is replaced by getTaskId(mTaskModel), while a
                    // non-empty copied value is kept and the getter is skipped. task_from_type and
                    // task_from_id follow the same rule.
                    if (TextUtils.isEmpty(mTaskModel.task_id))
                        mTaskModel.task_id = getTaskId(mTaskModel);
                    if (TextUtils.isEmpty(mTaskModel.task_from_type))
                        mTaskModel.task_from_type = getTaskFromType(mTaskModel);
                    if (TextUtils.isEmpty(mTaskModel.task_from_id))
                        mTaskModel.task_from_id = getTaskFromId(mTaskModel);
                    // From here on each field is overwritten unconditionally with its getter's
                    // result, after the basic_infos copy, so these getters take precedence over
                    // anything the response held at the top level.
                    mTaskModel.name = getTaskName(mTaskModel);
                    // Only the node branch sets task_node_id and specialty_name, and only it
                    // copies parent_task_node_id; the task branch sets critical_times instead.
                    mTaskModel.task_node_id = getTaskNodeId(mTaskModel);
                    mTaskModel.project_name = getProjectName(mTaskModel);
                    mTaskModel.project_id = getProjectId(mTaskModel);
                    mTaskModel.state = getProjectState(mTaskModel);
                    mTaskModel.type_name = getTypeName(mTaskModel);
                    mTaskModel.type_id = getTypeId(mTaskModel);
                    mTaskModel.specialty_name = getSpecialtyName(mTaskModel);
                    mTaskModel.executers = getExecuters(mTaskModel);
                    mTaskModel.principal_person_name = getPrincipalPersonName(mTaskModel);
                    mTaskModel.principal_person_id = getPrincipalPersonId(mTaskModel);
                    mTaskModel.ask_start_time = getAskStartTime(mTaskModel);
                    mTaskModel.ask_end_time = getAskEndTime(mTaskModel);
                    mTaskModel.department_name = getDepartmentName(mTaskModel);
                    mTaskModel.department_id = getDepartmentId(mTaskModel);
                    mTaskModel.urgency_name = getUrgencyName(mTaskModel);
                    mTaskModel.urgency = getUrgency(mTaskModel);
                    mTaskModel.complete_set = getCompleteSet(mTaskModel);
                    mTaskModel.audit_stream = getAuditStream(mTaskModel);
                    mTaskModel.describe = getDescribe(mTaskModel);
                    mTaskModel.photos = getPhotos(mTaskModel);
                    mTaskModel.attachments_ = getAttachments(mTaskModel);
                    // Sent only after every field is assigned, so listeners see the complete
                    // model.
                    my_FaSheQi.SendDircetive("load_success", null);
                }

                @Override
                public void faile(Object object) {
                    // faile and Error both report "load_failure", while invalid and timeOut below
                    // send nothing, leaving the screen without a result signal in those two cases.
                    my_FaSheQi.SendDircetive("load_failure", null);
                }

                @Override
                public void Error(Object object) {
                    my_FaSheQi.SendDircetive("load_failure", null);
                }

                // No directive is sent here or from timeOut, and mTaskModel keeps its previous
                // value.
                @Override
                public void invalid(Object object) {

                }

                @Override
                public void timeOut(Object object) {

                }
            });
        } else {
            // Uses the same callback shape as the node branch, but the response is expected to be
            // a whole task rather than a node.
            getTaskById(task_node_id, project_id, new InternetDelegate() {
                @Override
                public void success(Object object) {
                    // Cast to the same model type as the node branch, so both branches fill one
                    // shared mTaskModel field.
                    mTaskModel = (GetTaskNodeByIdModel) object;
                    // Beyond the node branch's copies, this list also takes delete_time,
                    // create_time and the three stop_* fields, and it omits parent_task_node_id.
                    if (mTaskModel.basic_infos != null) {
                        mTaskModel.field_extend_templet = mTaskModel.basic_infos.field_extend_templet;
                        mTaskModel.task_templet_id = mTaskModel.basic_infos.task_templet_id;
                        mTaskModel.task_templet_project_id = mTaskModel.basic_infos.task_templet_project_id;
                        mTaskModel.task_templet_principal_person_id = mTaskModel.basic_infos.task_templet_principal_person_id;
                        mTaskModel.task_id = mTaskModel.basic_infos.task_id;
                        mTaskModel.task_from_type = mTaskModel.basic_infos.task_from_type;
                        mTaskModel.task_from_id = mTaskModel.basic_infos.task_from_id;
                        mTaskModel.overdue_state = mTaskModel.basic_infos.overdue_state;
                        mTaskModel.ask_start_time_expression = mTaskModel.basic_infos.ask_start_time_expression;
                        mTaskModel.ask_end_time_expression = mTaskModel.basic_infos.ask_end_time_expression;
                        mTaskModel.completion_ask = mTaskModel.basic_infos.completion_ask;
                        mTaskModel.finish_time = mTaskModel.basic_infos.finish_time;
                        // These task-only timestamps and the stop_* fields exist only on this
                        // path, so they stay at their response values after a node load.
                        mTaskModel.delete_time = mTaskModel.basic_infos.delete_time;
                        mTaskModel.creator_id = mTaskModel.basic_infos.creator_id;
                        mTaskModel.creator_name = mTaskModel.basic_infos.creator_name;
                        mTaskModel.create_time = mTaskModel.basic_infos.create_time;
                        mTaskModel.update_person_id = mTaskModel.basic_infos.update_person_id;
                        mTaskModel.update_person_name = mTaskModel.basic_infos.update_person_name;
                        mTaskModel.update_time = mTaskModel.basic_infos.update_time;
                        mTaskModel.stop_person_id = mTaskModel.basic_infos.stop_person_id;
                        mTaskModel.stop_person_name = mTaskModel.basic_infos.stop_person_name;
                        mTaskModel.stop_time = mTaskModel.basic_infos.stop_time;
                        mTaskModel.extension_flag = mTaskModel.basic_infos.extension_flag;
                        mTaskModel.extension_total_days = mTaskModel.basic_infos.extension_total_days;
                        mTaskModel.replace_person_flag = mTaskModel.basic_infos.replace_person_flag;
                        mTaskModel.replace_person_info = mTaskModel.basic_infos.replace_person_info;
                        mTaskModel.audit_process = mTaskModel.basic_infos.audit_process;
                        mTaskModel.update_infos = mTaskModel.basic_infos.update_infos;
                        mTaskModel.remarks = mTaskModel.basic_infos.remarks;
                    }
                    // The same empty-check fallback as the node branch: a copied non-empty value
                    // wins over the getter.
                    if (TextUtils.isEmpty(mTaskModel.task_id))
                        mTaskModel.task_id = getTaskId(mTaskModel);
                    if (TextUtils.isEmpty(mTaskModel.task_from_type))
                        mTaskModel.task_from_type = getTaskFromType(mTaskModel);
                    if (TextUtils.isEmpty(mTaskModel.task_from_id))
                        mTaskModel.task_from_id = getTaskFromId(mTaskModel);
                    mTaskModel.name = getTaskName(mTaskModel);
                    mTaskModel.project_name = getProjectName(mTaskModel);
                    mTaskModel.project_id = getProjectId(mTaskModel);
                    mTaskModel.state = getProjectState(mTaskModel);
                    mTaskModel.type_name = getTypeName(mTaskModel);
                    mTaskModel.type_id = getTypeId(mTaskModel);
                    mTaskModel.executers = getExecuters(mTaskModel);
                    // critical_times is derived only for tasks; a node load leaves it as the
                    // response delivered it.
                    mTaskModel.critical_times = getCriticalTimes(mTaskModel);
                    mTaskModel.principal_person_name = getPrincipalPersonName(mTaskModel);
                    mTaskModel.principal_person_id = getPrincipalPersonId(mTaskModel);
                    mTaskModel.ask_start_time = getAskStartTime(mTaskModel);
                    mTaskModel.ask_end_time = getAskEndTime(mTaskModel);
                    mTaskModel.department_name = getDepartmentName(mTaskModel);
                    mTaskModel.department_id = getDepartmentId(mTaskModel);
                    mTaskModel.urgency_name = getUrgencyName(mTaskModel);
                    mTaskModel.urgency = getUrgency(mTaskModel);
                    mTaskModel.complete_set = getCompleteSet(mTaskModel);
                    mTaskModel.audit_stream = getAuditStream(mTaskModel);
                    mTaskModel.describe = getDescribe(mTaskModel);
                    mTaskModel.photos = getPhotos(mTaskModel);
                    mTaskModel.attachments_ = getAttachments(mTaskModel);
                    // Sends null as the argument, the same as the node branch.
                    my_FaSheQi.SendDircetive("load_success", null);
                }

                @Override
                public void faile(Object object) {
                    // Failure reporting matches the node branch: faile and Error send
                    // "load_failure".
                    my_FaSheQi.SendDircetive("load_failure", null);
                }

                @Override
                public void Error(Object object) {
                    my_FaSheQi.SendDircetive("load_failure", null);
                }

                // Like the node branch, this callback and timeOut send no directive.
                @Override
                public void invalid(Object object) {

                }

                @Override
                public void timeOut(Object object) {

                }
            });
        }

    }
}
