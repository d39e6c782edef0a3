/*
 * Records one workflow step, called a control, on the work order currently held in
 * MyApplication.nowChoseOrderContent, and sends it to the server. saveOrder stores the step and
 * asks for the server time on a worker thread. The result comes back through mHandler to
 * dealOrderData, which builds routing insert and update records and the changed order body from
 * the step's controlCode and enable_state, then sends them with PushOrder. Helper queries load
 * candidate persons and recommended routing controls into fields that dealOrderData reads later.
 * Results reach the view as my_FaSheQi directives.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.ExecuteOrder;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.PushBean;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Controller.MergeLocalUtiles;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Interface.InternetDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentItem;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWoExecControl;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWoExecRecord;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWorkOrder;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.PauseRecordBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.ReuqestBean.Manhour_audit;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.ReuqestBean.OrderContentModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderPlanModel.Duty;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonByPositionModel.PersonByPosition;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RefreshBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RoutingControlModel.RecommendControl;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RoutingControlModel.Request.AddRoutingControl;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.OrderDataHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;
import com.google.gson.Gson;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Inherits my_FaSheQi, mActivity and the request helpers it calls from Base_ViewModel:
 * queryPersonListByPositionIds, queryRoutingControlId, PushOrder, getCurrentTime, isHaveInternet
 * and the stop and cancel requests. Fields here carry state between the query methods, saveOrder
 * and dealOrderData, so one instance serves one order screen.
 */
public class ControlModel extends Base_ViewModel {
    //声明控制id数据
    private RecommendControl recommendControl;
    /**
     * Candidate persons loaded by queryPersonByPosition, after FatherActivity.setPersonSelect has
     * processed them. The apply* branches of dealOrderData pass this list to
     * FatherActivity.insertRecords. It stays null until that query succeeds.
     */
    private List<PersonByPosition> applyPersonByPositions;
    /**
     * A single routing payload reused on every save. dealOrderData replaces insert_records near
     * its start and update_records before the update section, and addRoutingControl() sends
     * whatever the last save left here.
     */
    private AddRoutingControl addRoutingControl = new AddRoutingControl();
    /**
     * The order of MyApplication.nowChoseOrderContent, captured once in the constructor. The
     * query, stop and cancel methods read orderId and woBody from it and fail with a
     * NullPointerException if no order was chosen. dealOrderData reads the live MyApplication
     * content instead.
     */
    private OrderContentWorkOrder workOrder;
    /**
     * Supplies next_code, which decides between the audit and the approval follow-up code in the
     * apply and audit branches. It is set by the second constructor and overwritten from
     * MyApplication.duty at the start of each dealOrderData.
     */
    private Duty duty;
    /**
     * Routing controls returned by queryRoutingControl. dealOrderData reads them when closing open
     * execute and People controls for applyClose, applyStop and stop, and when rebuilding records
     * for god_assign. They stay null if that query never ran.
     */
    public List<RecommendControl> recommend_controls;
    public OrderContentItem content;
    /**
     * The request body that PushOrder sends. It is never rebuilt, so fields set on one save stay
     * on later ones unless they are overwritten. For example, operation_type is written only by
     * the applyPause, applyClose and approvalPause branches.
     */
    public OrderContentModel saveOrder = new OrderContentModel();
    /**
     * Persons of the current position read from MyApplication. The audit* and approvalClose
     * branches use them as recipients of the next records, which distinguishes them from
     * applyPersonByPositions.
     */
    private List<PersonByPosition> personByPositions;
    /**
     * The control being saved, set by saveOrder before any other step. addRoutingControl() and the
     * PushOrder callbacks also read its controlCode, so it must be set before either runs.
     */
    private OrderContentWoExecControl execControl;
    /**
     * Optional new deadline values from setEndTime. The assign and god_assign branches write them
     * into the order body only when they are non-empty.
     */
    private String askEndTime, ask_end_limit;
    /**
     * Audited work hours from setManhourAudit, attached to the request only for auditClose and
     * approvalClose.
     */
    private ArrayList<Manhour_audit> mManhourAudit;

    /**
     * Builds the model without a duty. recommendControl and personByPositions are still filled
     * later because dealOrderData reloads them from MyApplication.
     */
    public ControlModel(BaseViewModelInterface host, FatherActivity context) {
        super(host, context);
        // When no order is chosen, content and workOrder stay null, so any later call that reads
        // workOrder throws.
        content = MyApplication.getSelf().nowChoseOrderContent;
        if (content != null) {
            workOrder = content.workOrder;//当前编辑的工单JSON
        }
    }

    /**
     * Builds the model with the duty whose code steers queryPersonByPosition. It also takes the
     * current recommendControl and personByPositions from MyApplication.
     */
    public ControlModel(Duty duty, BaseViewModelInterface mine_view_to_code, FatherActivity mFatherActivity) {
        super(mine_view_to_code, mFatherActivity);
        this.duty = duty;
        content = MyApplication.getSelf().nowChoseOrderContent;
        if (content != null) {
            workOrder = content.workOrder;//当前编辑的工单JSON
        }

        // Snapshots only: dealOrderData reads these again from MyApplication before using them.
        recommendControl = MyApplication.getSelf().recommendControl;
        personByPositions = MyApplication.getSelf().personByPositions;
    }

    /**
     * 查询岗位人员信息
     *
     * @param applyDuty ：申请的人，申请的responsibility类型
     */
    public void queryPersonByPosition(Duty applyDuty) {
        // Project id and source id come from the captured workOrder, but domain_list comes from
        // the live MyApplication order. The two empty strings and false are passed unchanged to
        // queryPersonListByPositionIds.
        queryPersonListByPositionIds(workOrder.woBody.projectId, workOrder.woBody.order_from_id,
                applyDuty, MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.domain_list, "", "", false, new InternetDelegate() {
                    @Override
                    public void success(Object object) {
                        // The success object is cast without a check, so the inherited request
                        // must deliver a List of PersonByPosition here.
                        applyPersonByPositions = (List<PersonByPosition>) object;
                        applyPersonByPositions = FatherActivity.setPersonSelect(applyPersonByPositions);
                        // For an applyClose or applyStop duty, the recommended routing controls
                        // are loaded too, before success is reported. dealOrderData needs them to
                        // close the open execute and People controls. With the first constructor
                        // duty is null and this branch is skipped.
                        if (duty != null && (duty.code.equals("applyClose") || duty.code.equals("applyStop"))) {
                            queryRoutingControl("");
                        } else {
                            // The view receives the same query_position_person_success directive
                            // from this point or from queryRoutingControl. It therefore sees one
                            // success signal whether one query or two ran.
                            my_FaSheQi.SendDircetive("query_position_person_success", null);
                        }
                    }

                    @Override
                    public void faile(Object object) {
                        // Each failure path sends load_failure with a message and leaves
                        // applyPersonByPositions as it was.
                        my_FaSheQi.SendDircetive("load_failure", "数据加载异常");
                    }

                    @Override
                    public void timeOut(Object object) {
                        my_FaSheQi.SendDircetive("load_failure", "数据加载超时");

                    }

                    @Override
                    public void Error(Object object) {
                        my_FaSheQi.SendDircetive("load_failure", "数据加载异常");

                    }

                    @Override
                    public void invalid(Object object) {
                        my_FaSheQi.SendDircetive("load_failure", "数据加载异常");

                    }
                });
    }


    /**
     * 查询流转指令
     *
     * @param recommend_control_code ：查询控制id类型
     */

    public void queryRoutingControl(String recommend_control_code) {
        // Looks up the routing controls for the captured workOrder's orderId. It passes an empty
        // second argument and the given code, which is empty when called from
        // queryPersonByPosition.
        queryRoutingControlId(workOrder.orderId, "", recommend_control_code, new InternetDelegate() {
            @Override
            public void success(Object object) {
                // Stores the list for dealOrderData. A failed call leaves any earlier list in
                // place.
                recommend_controls = (List<RecommendControl>) object;
                my_FaSheQi.SendDircetive("query_position_person_success", null);
            }

            @Override
            public void faile(Object object) {
                my_FaSheQi.SendDircetive("load_failure", "数据加载异常");

            }

            @Override
            public void timeOut(Object object) {
                my_FaSheQi.SendDircetive("load_failure", "数据加载超时");


            }

            @Override
            public void Error(Object object) {
                my_FaSheQi.SendDircetive("load_failure", "数据加载异常");

            }

            @Override
            public void invalid(Object object) {
                my_FaSheQi.SendDircetive("load_failure", "数据加载异常");
            }
        });

    }

    /**
     * 中止工单 content：原因
     */
    public void stopWorkOrderById(String content) {
        // Delegates to the inherited overload with the captured order id. The reason text travels
        // unchanged.
        stopWorkOrderById(workOrder.orderId, content);
    }

    /**
     * 撤销工单
     */
    public void cancelWorkOrderById(String content) {
        // Same pattern as stopWorkOrderById, through the inherited cancel request.
        sendRequest_cancelWorkOrderById(workOrder.orderId, content);
    }

    /**
     * new Handler() binds to the Looper of the thread that constructs this model, so dealOrderData
     * runs on that thread even though the time request starts on a worker thread. Only what == 1
     * is handled, and arg1 carries enable_state.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                dealOrderData(msg.arg1);
            }
        }
    };

    /**
     * Builds and sends one step. It first fills addRoutingControl.insert_records according to
     * controlCode and enable_state, then update_records, then the order body in saveOrder. Finally
     * it removes duplicate persons and calls PushOrder. Any branch that fails checkDuty or
     * checkInsert returns early, and nothing is pushed. enable_state compares against 1, 2, 3 and
     * 4 only, and each branch reads it differently.
     */
    private void dealOrderData(int enable_state) {
        // Reloads the shared selections so that the values chosen in the latest screen are used,
        // whatever was captured at construction.
        recommendControl = MyApplication.getSelf().recommendControl;
        personByPositions = MyApplication.getSelf().personByPositions;
        duty = MyApplication.getSelf().duty;
        // Stops before building anything when offline. saveOrder has already sent
        // show_progressbar, and load_failure is the signal the view gets here.
        if (!isHaveInternet()) {
            my_FaSheQi.SendDircetive("load_failure", "请检查网络设置");
            return;
        }

        // insert_records is reset to an empty list here. A branch that builds nothing therefore
        // leaves it empty, and a later checkInsert fails. A code with no matching branch, such as
        // god_assign, keeps the empty list.
        addRoutingControl.user_id = Constant.user_id;
        addRoutingControl.insert_records = new ArrayList<>();

        /**
         * 指派
         */
        if (execControl.controlCode.equals("assign")) {
            // assign creates one execute record per selected person. next_route_ids and
            // next_route_position_ids are read in parallel by index, so both lists must be the
            // same length. A null next_route_ids leaves the list empty, and checkInsert then
            // reports the configuration error.
            ArrayList<AddRoutingControl.InsertRecords> insertRecordsList = new ArrayList<>();
            if (execControl.next_route_ids != null) {
                for (int i = 0; i < execControl.next_route_ids.size(); i++) {

                    AddRoutingControl.InsertRecords insertRecords = new AddRoutingControl.InsertRecords();
                    insertRecords.order_id = MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId;
                    insertRecords.person_id = execControl.next_route_ids.get(i);
                    insertRecords.recommend_control_code = "execute";
                    insertRecords.control_code = recommendControl.recommend_control_code;
                    insertRecords.last_routing_control_id = recommendControl.routing_control_id;
                    insertRecords.receipt_ignore_flag = "2";
                    insertRecords.creator_person_id = Constant.person_id;
                    insertRecords.operation_flag = "1";
                    // Every record carries the total number of selected persons. For example, with
                    // three persons each record has receipt_count "3". The other branches leave it
                    // empty.
                    insertRecords.receipt_count = execControl.next_route_ids.size() + "";
                    insertRecords.robbing_visual_flag = "0";
                    insertRecords.force_flag = "0";
                    insertRecords.robbing_flag = "0";
                    insertRecords.create_time = execControl.operateTime;
                    // Each record takes its position at the same index as its person. An empty
                    // position makes checkInsert reject the whole save.
                    insertRecords.position_id = execControl.next_route_position_ids.get(i);
                    insertRecordsList.add(insertRecords);
                }
            }
            addRoutingControl.insert_records = insertRecordsList;
            // checkInsert returns false on failure and has already told the view, so returning is
            // enough.
            if (!checkInsert()) {
                return;
            }
        }
        /**
         * 申请暂停
         */
        if (execControl.controlCode.equals("applyPause")) {
            // Set before checkDuty, so even a rejected applyPause leaves operation_type "0" on the
            // reused saveOrder.
            saveOrder.operation_type = "0";
            // checkDuty returns true on failure, the opposite sense to checkInsert.
            if (checkDuty()) {
                return;
            }
            // next_code selects the recipient code. With "audit" the applicants' candidates get
            // auditPause, with "approve" they get approvalPause. Any other value leaves the list
            // empty, and checkInsert then fails.
            if (duty.next_code.equals("audit")) {
                addRoutingControl.insert_records = FatherActivity.insertRecords(applyPersonByPositions, "auditPause", recommendControl, execControl.operateTime);
            } else if (duty.next_code.equals("approve")) {
                addRoutingControl.insert_records = FatherActivity.insertRecords(applyPersonByPositions, "approvalPause", recommendControl, execControl.operateTime);
            }
            if (!checkInsert()) {
                return;
            }
        }

        /**
         * 审核暂停
         */
        if (execControl.controlCode.equals("auditPause") && enable_state == 1) {

            // Audit branches run only when enable_state is 1 and take their recipients from
            // personByPositions, not from the applicant list. Any other state skips insert
            // building entirely, so the save goes on with update records only.
            if (checkDuty()) {
                return;
            }
            if (duty.next_code.equals("audit")) {
                addRoutingControl.insert_records = FatherActivity.insertRecords(personByPositions, "auditPause", recommendControl, execControl.operateTime);
            } else if (duty.next_code.equals("approve")) {
                addRoutingControl.insert_records = FatherActivity.insertRecords(personByPositions, "approvalPause", recommendControl, execControl.operateTime);
            }
            if (!checkInsert()) {
                return;
            }

        }


        /**
         * 申请变更
         */
        if (execControl.controlCode.equals("applyMatters")) {
            // Same pattern as applyPause: for example, next_code "approve" hands
            // applyPersonByPositions to FatherActivity.insertRecords with approvalMatters.
            if (checkDuty()) {
                return;
            }
            if (duty.next_code.equals("audit")) {
                addRoutingControl.insert_records = FatherActivity.insertRecords(applyPersonByPositions, "auditMatters", recommendControl, execControl.operateTime);
            } else if (duty.next_code.equals("approve")) {
                addRoutingControl.insert_records = FatherActivity.insertRecords(applyPersonByPositions, "approvalMatters", recommendControl, execControl.operateTime);
            }
            if (!checkInsert()) {
                return;
            }
        }
        /**
         * 审核变更
         */
        if (execControl.controlCode.equals("auditMatters") && enable_state == 1) {
            // With enable_state 1, next_code "audit" passes the step to another auditor with
            // auditMatters, while "approve" moves it on to approvalMatters.
            if (checkDuty()) {
                return;
            }
            if (duty.next_code.equals("audit")) {
                addRoutingControl.insert_records = FatherActivity.insertRecords(personByPositions, "auditMatters", recommendControl, execControl.operateTime);
            } else if (duty.next_code.equals("approve")) {
                addRoutingControl.insert_records = FatherActivity.insertRecords(personByPositions, "approvalMatters", recommendControl, execControl.operateTime);
            }
            if (!checkInsert()) {
                return;
            }
        }
        /**
         * 批准变更
         */
        if (execControl.controlCode.equals("approvalMatters")) {

        }
        /**
         * 申请加人
         */
        if (execControl.controlCode.equals("applyAddingPeople")) {
            // Apply branches do not check enable_state. setGodAssign, for example, passes 0, and
            // the apply branches still run.
            if (checkDuty()) {
                return;
            }
            if (duty.next_code.equals("audit")) {
                addRoutingControl.insert_records = FatherActivity.insertRecords(applyPersonByPositions, "auditAddingPeople", recommendControl, execControl.operateTime);
            } else if (duty.next_code.equals("approve")) {
                addRoutingControl.insert_records = FatherActivity.insertRecords(applyPersonByPositions, "approvalAddingPeople", recommendControl, execControl.operateTime);
            }
            if (!checkInsert()) {
                return;
            }
        }
        /**
         * 审核加人
         */
        if (execControl.controlCode.equals("auditAddingPeople") && enable_state == 1) {
            // Same pattern as auditMatters, with the AddingPeople codes.
            if (checkDuty()) {
                return;
            }
            if (duty.next_code.equals("audit")) {
                addRoutingControl.insert_records = FatherActivity.insertRecords(personByPositions, "auditAddingPeople", recommendControl, execControl.operateTime);
            } else if (duty.next_code.equals("approve")) {
                addRoutingControl.insert_records = FatherActivity.insertRecords(personByPositions, "approvalAddingPeople", recommendControl, execControl.operateTime);
            }
            if (!checkInsert()) {
                return;
            }
        }
        /**
         * 批准加人
         */
        if (execControl.controlCode.equals("approvalAddingPeople") && enable_state == 3) {
            // With enable_state 3, the added persons get execute records. person_ids and
            // position_ids are read in parallel by index. With any other state nothing is
            // inserted, and checkInsert is not reached.
            ArrayList<AddRoutingControl.InsertRecords> insertRecordsList = new ArrayList<>();

            if (execControl.person_ids != null) {
                for (int i = 0; i < execControl.person_ids.size(); i++) {
                    AddRoutingControl.InsertRecords insertRecords = new AddRoutingControl.InsertRecords();
                    insertRecords.order_id = MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId;
                    insertRecords.person_id = execControl.person_ids.get(i);
                    insertRecords.recommend_control_code = "execute";
                    insertRecords.control_code = recommendControl.recommend_control_code;
                    insertRecords.last_routing_control_id = recommendControl.routing_control_id;
                    insertRecords.receipt_ignore_flag = "2";
                    insertRecords.creator_person_id = Constant.person_id;
                    insertRecords.operation_flag = "1";
                    insertRecords.receipt_count = "";
                    insertRecords.robbing_visual_flag = "0";
                    insertRecords.force_flag = "0";
                    insertRecords.robbing_flag = "0";
                    insertRecords.create_time = execControl.operateTime;
                    // position_ids must be at least as long as person_ids, or get(i) throws.
                    insertRecords.position_id = execControl.position_ids.get(i);
                    insertRecordsList.add(insertRecords);
                }
            }
            addRoutingControl.insert_records = insertRecordsList;
            if (!checkInsert()) {
                return;
            }
        }
        /**
         * 申请替换人
         */
        if (execControl.controlCode.equals("applyReplacePeople")) {
            // Same pattern as the other apply branches, with the ReplacePeople codes.
            if (checkDuty()) {
                return;
            }
            if (duty.next_code.equals("audit")) {
                addRoutingControl.insert_records = FatherActivity.insertRecords(applyPersonByPositions, "auditReplacePeople", recommendControl, execControl.operateTime);
            } else if (duty.next_code.equals("approve")) {
                addRoutingControl.insert_records = FatherActivity.insertRecords(applyPersonByPositions, "approvalReplacePeople", recommendControl, execControl.operateTime);
            }
            if (!checkInsert()) {
                return;
            }
        }
        /**
         * 审核替换人
         */
        if (execControl.controlCode.equals("auditReplacePeople") && enable_state == 1) {
            // Same pattern as the other audit branches, with the ReplacePeople codes.
            if (checkDuty()) {
                return;
            }
            if (duty.next_code.equals("audit")) {
                addRoutingControl.insert_records = FatherActivity.insertRecords(personByPositions, "auditReplacePeople", recommendControl, execControl.operateTime);
            } else if (duty.next_code.equals("approve")) {
                addRoutingControl.insert_records = FatherActivity.insertRecords(personByPositions, "approvalReplacePeople", recommendControl, execControl.operateTime);
            }
            if (!checkInsert()) {
                return;
            }
        }
        /**
         * 批准替换人
         */
        if (execControl.controlCode.equals("approvalReplacePeople") && enable_state == 3) {
            // With enable_state 3, exactly one execute record is built for the replacement person.
            // The update record added further down deactivates the execute control of the person
            // being replaced.
            ArrayList<AddRoutingControl.InsertRecords> insertRecordsList = new ArrayList<>();
            AddRoutingControl.InsertRecords insertRecords = new AddRoutingControl.InsertRecords();
            insertRecords.order_id = MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId;
            // replace_person_id and replace_position_id must be filled on execControl, or
            // checkInsert rejects the empty position.
            insertRecords.person_id = execControl.replace_person_id;
            insertRecords.recommend_control_code = "execute";
            insertRecords.control_code = recommendControl.recommend_control_code;
            insertRecords.last_routing_control_id = recommendControl.routing_control_id;
            insertRecords.receipt_ignore_flag = "2";
            insertRecords.creator_person_id = Constant.person_id;
            insertRecords.operation_flag = "1";
            insertRecords.receipt_count = "";
            insertRecords.robbing_visual_flag = "0";
            insertRecords.force_flag = "0";
            insertRecords.robbing_flag = "0";
            insertRecords.create_time = execControl.operateTime;
            insertRecords.position_id = execControl.replace_position_id;
            insertRecordsList.add(insertRecords);
            addRoutingControl.insert_records = insertRecordsList;
            if (!checkInsert()) {
                return;
            }
        }
        /**
         * 申请延期
         */
        if (execControl.controlCode.equals("applyDelay")) {
            // Same pattern as the other apply branches, with the Delay codes.
            if (checkDuty()) {
                return;
            }
            if (duty.next_code.equals("audit")) {
                addRoutingControl.insert_records = FatherActivity.insertRecords(applyPersonByPositions, "auditDelay", recommendControl, execControl.operateTime);
            } else if (duty.next_code.equals("approve")) {
                addRoutingControl.insert_records = FatherActivity.insertRecords(applyPersonByPositions, "approvalDelay", recommendControl, execControl.operateTime);
            }
            if (!checkInsert()) {
                return;
            }
        }
        /**
         * 审核延期
         */
        if (execControl.controlCode.equals("auditDelay") && enable_state == 1) {
            // Same pattern as the other audit branches, with the Delay codes.
            if (checkDuty()) {
                return;
            }
            if (duty.next_code.equals("audit")) {
                addRoutingControl.insert_records = FatherActivity.insertRecords(personByPositions, "auditDelay", recommendControl, execControl.operateTime);
            } else if (duty.next_code.equals("approve")) {
                addRoutingControl.insert_records = FatherActivity.insertRecords(personByPositions, "approvalDelay", recommendControl, execControl.operateTime);
            }
            if (!checkInsert()) {
                return;
            }

        }
        /**
         * 批准延期
         */
        if (execControl.controlCode.equals("approvalDelay")) {

        }
        /**
         * 申请关闭
         */
        if (execControl.controlCode.equals("applyClose")) {
            // Logs the duty's next_code before checkDuty so that a missing duty shows in the log
            // as null.
            Log.e("TAG", "addRoutingControl: " + (duty != null ? duty.next_code : null));
            // Like applyPause, this writes operation_type on the shared saveOrder before checkDuty
            // can reject the save.
            saveOrder.operation_type = "6";
            if (checkDuty()) {
                return;
            }
            if (duty.next_code.equals("audit")) {
                addRoutingControl.insert_records = FatherActivity.insertRecords(applyPersonByPositions, "auditClose", recommendControl, execControl.operateTime);
            } else if (duty.next_code.equals("approve")) {
                addRoutingControl.insert_records = FatherActivity.insertRecords(applyPersonByPositions, "approvalClose", recommendControl, execControl.operateTime);
            }
            if (!checkInsert()) {
                return;
            }
        }
        /**
         * 审核关闭
         */
        if (execControl.controlCode.equals("auditClose")) {
            // auditClose builds records for enable_state 1 or 2. checkInsert sits outside both
            // cases, so any other state leaves the list empty and the save stops there. For
            // example, auditClose with enable_state 3 ends in load_failure.
            if (enable_state == 1) {
                if (checkDuty()) {
                    return;
                }
                if (duty.next_code.equals("audit")) {
                    addRoutingControl.insert_records = FatherActivity.insertRecords(personByPositions, "auditClose", recommendControl, execControl.operateTime);
                } else if (duty.next_code.equals("approve")) {
                    addRoutingControl.insert_records = FatherActivity.insertRecords(personByPositions, "approvalClose", recommendControl, execControl.operateTime);
                }
            } else if (enable_state == 2) {
                // With enable_state 2, the step goes back to the persons in next_route_ids as
                // execute records marked overrule_exec_person.
                ArrayList<AddRoutingControl.InsertRecords> insertRecordsList = new ArrayList<>();
                if (execControl.next_route_ids != null) {
                    for (int i = 0; i < execControl.next_route_ids.size(); i++) {
                        AddRoutingControl.InsertRecords insertRecords = new AddRoutingControl.InsertRecords();
                        insertRecords.order_id = MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId;
                        insertRecords.person_id = execControl.next_route_ids.get(i);
                        insertRecords.recommend_control_code = "execute";
                        insertRecords.control_code = recommendControl.recommend_control_code;
                        insertRecords.last_routing_control_id = recommendControl.routing_control_id;
                        insertRecords.receipt_ignore_flag = "2";
                        insertRecords.overrule_exec_person = true;
                        insertRecords.creator_person_id = Constant.person_id;
                        insertRecords.operation_flag = "1";
                        insertRecords.receipt_count = "";
                        insertRecords.robbing_visual_flag = "0";
                        insertRecords.force_flag = "0";
                        insertRecords.robbing_flag = "0";
                        insertRecords.create_time = execControl.operateTime;
                        insertRecords.position_id = execControl.next_route_position_ids.get(i);
                        insertRecordsList.add(insertRecords);
                    }
                }
                addRoutingControl.insert_records = insertRecordsList;
            }
            if (!checkInsert()) {
                return;
            }
        }
        /**
         * 批准关闭
         */
        if (execControl.controlCode.equals("approvalClose")) {
            // With enable_state 3, approvalClose sends evaluate records to personByPositions
            // without calling checkInsert. With enable_state 4, it returns execute records marked
            // overrule_exec_person to next_route_ids and checks them. Other states insert nothing.
            if (enable_state == 3) {
                addRoutingControl.insert_records = FatherActivity.insertRecords(personByPositions, "evaluate", recommendControl, execControl.operateTime);
            } else if (enable_state == 4) {
                // Same record shape as the auditClose state 2 loop, including
                // overrule_exec_person.
                ArrayList<AddRoutingControl.InsertRecords> insertRecordsList = new ArrayList<>();
                if (execControl.next_route_ids != null) {
                    for (int i = 0; i < execControl.next_route_ids.size(); i++) {
                        AddRoutingControl.InsertRecords insertRecords = new AddRoutingControl.InsertRecords();
                        insertRecords.order_id = MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId;
                        insertRecords.person_id = execControl.next_route_ids.get(i);
                        insertRecords.recommend_control_code = "execute";
                        insertRecords.control_code = recommendControl.recommend_control_code;
                        insertRecords.last_routing_control_id = recommendControl.routing_control_id;
                        insertRecords.receipt_ignore_flag = "2";
                        insertRecords.overrule_exec_person = true;
                        insertRecords.creator_person_id = Constant.person_id;
                        insertRecords.operation_flag = "1";
                        insertRecords.receipt_count = "";
                        insertRecords.robbing_visual_flag = "0";
                        insertRecords.force_flag = "0";
                        insertRecords.robbing_flag = "0";
                        insertRecords.create_time = execControl.operateTime;
                        insertRecords.position_id = execControl.next_route_position_ids.get(i);
                        insertRecordsList.add(insertRecords);
                    }
                }
                addRoutingControl.insert_records = insertRecordsList;

                if (!checkInsert()) {
                    return;
                }
            }
        }

        /**
         * 申请中止
         */
        if (execControl.controlCode.equals("applyStop")) {
            // Same pattern as the other apply branches, with the Stop codes.
            if (checkDuty()) {
                return;
            }
            if (duty.next_code.equals("audit")) {
                addRoutingControl.insert_records = FatherActivity.insertRecords(applyPersonByPositions, "auditStop", recommendControl, execControl.operateTime);
            } else if (duty.next_code.equals("approve")) {
                addRoutingControl.insert_records = FatherActivity.insertRecords(applyPersonByPositions, "approvalStop", recommendControl, execControl.operateTime);
            }
            if (!checkInsert()) {
                return;
            }
        }
        /**
         * 审核中止
         */
        if (execControl.controlCode.equals("auditStop")) {
            // Mirrors auditClose, but the state 2 records do not set overrule_exec_person.
            if (enable_state == 1) {
                if (checkDuty()) {
                    return;
                }
                if (duty.next_code.equals("audit")) {
                    addRoutingControl.insert_records = FatherActivity.insertRecords(personByPositions, "auditStop", recommendControl, execControl.operateTime);
                } else if (duty.next_code.equals("approve")) {
                    addRoutingControl.insert_records = FatherActivity.insertRecords(personByPositions, "approvalStop", recommendControl, execControl.operateTime);
                }
            } else if (enable_state == 2) {
                // Execute records return to next_route_ids. A null list leaves insert_records
                // empty, and checkInsert then fails.
                ArrayList<AddRoutingControl.InsertRecords> insertRecordsList = new ArrayList<>();
                if (execControl.next_route_ids != null) {
                    for (int i = 0; i < execControl.next_route_ids.size(); i++) {
                        AddRoutingControl.InsertRecords insertRecords = new AddRoutingControl.InsertRecords();
                        insertRecords.order_id = MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId;
                        insertRecords.person_id = execControl.next_route_ids.get(i);
                        insertRecords.recommend_control_code = "execute";
                        insertRecords.control_code = recommendControl.recommend_control_code;
                        insertRecords.last_routing_control_id = recommendControl.routing_control_id;
                        insertRecords.receipt_ignore_flag = "2";
                        insertRecords.creator_person_id = Constant.person_id;
                        insertRecords.operation_flag = "1";
                        insertRecords.receipt_count = "";
                        insertRecords.robbing_visual_flag = "0";
                        insertRecords.force_flag = "0";
                        insertRecords.robbing_flag = "0";
                        insertRecords.create_time = execControl.operateTime;
                        insertRecords.position_id = execControl.next_route_position_ids.get(i);
                        insertRecordsList.add(insertRecords);
                    }
                }
                addRoutingControl.insert_records = insertRecordsList;
            }
            if (!checkInsert()) {
                return;
            }
        }
        /**
         * 批准中止
         */
        if (execControl.controlCode.equals("approvalStop")) {
            // With enable_state 3, approvalStop inserts nothing. With enable_state 4, it returns
            // execute records to next_route_ids and checks them.
            if (enable_state == 3) {

            } else if (enable_state == 4) {
                ArrayList<AddRoutingControl.InsertRecords> insertRecordsList = new ArrayList<>();
                if (execControl.next_route_ids != null) {
                    for (int i = 0; i < execControl.next_route_ids.size(); i++) {

                        AddRoutingControl.InsertRecords insertRecords = new AddRoutingControl.InsertRecords();
                        insertRecords.order_id = MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId;
                        insertRecords.person_id = execControl.next_route_ids.get(i);
                        insertRecords.recommend_control_code = "execute";
                        insertRecords.control_code = recommendControl.recommend_control_code;
                        insertRecords.last_routing_control_id = recommendControl.routing_control_id;
                        insertRecords.receipt_ignore_flag = "2";
                        insertRecords.creator_person_id = Constant.person_id;
                        insertRecords.operation_flag = "1";
                        insertRecords.receipt_count = "";
                        insertRecords.robbing_visual_flag = "0";
                        insertRecords.force_flag = "0";
                        insertRecords.robbing_flag = "0";
                        insertRecords.create_time = execControl.operateTime;
                        insertRecords.position_id = execControl.next_route_position_ids.get(i);
                        insertRecordsList.add(insertRecords);
                    }
                }
                addRoutingControl.insert_records = insertRecordsList;
                if (!checkInsert()) {
                    return;
                }
            }
        }

        // Update records are rebuilt on every save, after all insert branches have passed.
        addRoutingControl.update_records = new ArrayList<>();
        //流转更新
        if (!execControl.controlCode.equals("applyMatters") && !execControl.controlCode.equals("applyAddingPeople")
                && !execControl.controlCode.equals("applyReplacePeople") && !execControl.controlCode.equals("applyDelay")
                && !execControl.controlCode.equals("applyClose") && !execControl.controlCode.equals("applyStop") && !execControl.controlCode.equals("god_assign")
                && !execControl.controlCode.equals("applyPause")) {
            // Every code outside the seven listed, which include god_assign and applyPause, closes
            // the current routing control. The current control is recommendControl, so it must not
            // be null for these codes.
            AddRoutingControl.UpdateRecords updateRecords = new AddRoutingControl.UpdateRecords();
            updateRecords.order_id = recommendControl.order_id;
            updateRecords.routing_control_id = recommendControl.routing_control_id;/*当前控制记录id*/
            updateRecords.operation_flag = "0";
            // Passes enable_state through as text. For example, auditMatters with enable_state 2
            // sends pass_flag "2".
            updateRecords.pass_flag = enable_state + "";//通过状态
            // Pause audits and approvals always send pass_flag "1", whatever enable_state is.
            if ("auditPause".equals(execControl.controlCode) || "approvalPause".equals(execControl.controlCode)) {
                updateRecords.pass_flag = "1";
            }
            addRoutingControl.update_records.add(updateRecords);
        }

        /**
         * 如果是批准 替换人数 数据更新
         */
        if (execControl.controlCode.equals("approvalReplacePeople") && enable_state == 3) {
            // Approved replacement: the applicant's own execute control is switched off
            // (operation_flag "0", receipt_flag false), alongside the new record built above.
            AddRoutingControl.UpdateRecords updateRecords = new AddRoutingControl.UpdateRecords();
            updateRecords.order_id = MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId;
            // This id must be set on execControl before saving. It names the routing control to
            // deactivate, which is not the current one.
            updateRecords.routing_control_id = execControl.apply_replace_people_execute_routing_control_id;
            updateRecords.operation_flag = "0";
            updateRecords.robbing_visual_flag = "0";
            updateRecords.force_flag = "0";
            updateRecords.receipt_flag = false;
            addRoutingControl.update_records.add(updateRecords);
        }
        /**
         * 如果是申请关闭、申请中止或中止
         */
        if (execControl.controlCode.equals("applyClose") || execControl.controlCode.equals("applyStop")||execControl.controlCode.equals("stop")) {
            // applyClose, applyStop and stop switch off every recommended control that is still
            // active (operation_flag "1") and is either execute or has a code containing "People".
            // If recommend_controls is null no such updates are added, so queryRoutingControl
            // should have run first.
            if (recommend_controls != null) {
                for (int i = 0; i < recommend_controls.size(); i++) {
                    // contains("People") also matches the AddingPeople and ReplacePeople controls,
                    // so pending people requests are switched off together with execution.
                    if (recommend_controls.get(i).recommend_control_code.equals("execute") || recommend_controls.get(i).recommend_control_code.contains("People")) {
                        if ("1".equals(recommend_controls.get(i).operation_flag)) {
                            AddRoutingControl.UpdateRecords updateRecords = new AddRoutingControl.UpdateRecords();
                            updateRecords.order_id = recommend_controls.get(i).order_id;
                            updateRecords.routing_control_id = recommend_controls.get(i).routing_control_id;
                            updateRecords.operation_flag = "0";
                            updateRecords.robbing_visual_flag = "0";
                            updateRecords.force_flag = "0";
                            updateRecords.receipt_flag = false;
                            addRoutingControl.update_records.add(updateRecords);

                        }

                    }

                }
            }
        }
        /**
         * 强制指派
         */
        if (execControl.controlCode.equals("god_assign")) {
            // god_assign rewrites every recommended control. Ordering matters here. Records added
            // with add(0, …) go to the front in reverse visiting order, while records of
            // reassigned persons go to the end. For example, with [create c1, execute e1 for a
            // selected person, assign a1], the result is [a1, c1, e1].
            ArrayList<AddRoutingControl.InsertRecords> old_record_list = new ArrayList<>();
            // java.sql.Date is a java.util.Date subclass, so the formatter still prints the time
            // of day from the millisecond value. This timestamp comes from the device clock, not
            // from the server time used as operateTime.
            String nowTime = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
            if (recommend_controls != null) {
                for (int i = 0; i < recommend_controls.size(); i++) {
                    // position_id is copied for every recommended control, whichever case follows.
                    AddRoutingControl.UpdateRecords updateRecords = new AddRoutingControl.UpdateRecords();
                    updateRecords.position_id = recommend_controls.get(i).position_id;
                    // The checks run in this order, so an assign control is switched off even when
                    // its person is reselected. A create control whose person is reselected is
                    // reactivated instead.
                    if (recommend_controls.get(i).recommend_control_code.equals("assign")) {
                        updateRecords.order_id = recommend_controls.get(i).order_id;
                        updateRecords.routing_control_id = recommend_controls.get(i).routing_control_id;/*当前控制记录id*/
                        updateRecords.operation_flag = "0";
                        // Switched-off controls go to the front of update_records, so they come
                        // before the reactivations appended below.
                        addRoutingControl.update_records.add(0,updateRecords);
                    } else if (execControl.next_route_ids.contains(recommend_controls.get(i).person_id)) {
                        updateRecords.order_id = recommend_controls.get(i).order_id;
                        updateRecords.routing_control_id = recommend_controls.get(i).routing_control_id;/*当前控制记录id*/
                        updateRecords.receipt_ignore_flag = "1";
                        updateRecords.start_time = nowTime;
                        updateRecords.operation_flag = "1";
                        updateRecords.robbing_visual_flag = "0";
                        updateRecords.robbing_flag = "0";
                        updateRecords.force_flag = "0";
                        addRoutingControl.update_records.add(updateRecords);
                    } else if (recommend_controls.get(i).recommend_control_code.equals("create")) {
                        updateRecords.order_id = recommend_controls.get(i).order_id;
                        updateRecords.routing_control_id = recommend_controls.get(i).routing_control_id;/*当前控制记录id*/
                        updateRecords.operation_flag = "0";
                        addRoutingControl.update_records.add(0,updateRecords);
                    } else {
                        updateRecords.order_id = recommend_controls.get(i).order_id;
                        updateRecords.routing_control_id = recommend_controls.get(i).routing_control_id;/*当前控制记录id*/
                        updateRecords.operation_flag = "0";
                        addRoutingControl.update_records.add(0,updateRecords);
                    }
                }
            }
            //非内部人 需要插入
            for (int i = 0; i < execControl.next_route_position_is_inner.size(); i++) {
                // next_route_position_is_inner runs parallel to next_route_ids and
                // next_route_position_ids, as setGodAssign fills all of them with one entry per
                // person. Only persons flagged not inner get a new execute record.
                boolean isInner = execControl.next_route_position_is_inner.get(i);
                if (!isInner) {
                    // New records are built only when recommended controls exist, because the
                    // first control supplies the creator and the previous control id.
                    if (!CommonUtils.IsNull(recommend_controls)) {
                        AddRoutingControl.InsertRecords insertRecords = new AddRoutingControl.InsertRecords();
                        insertRecords.order_id = MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId;
                        insertRecords.position_id = execControl.next_route_position_ids.get(i);
                        insertRecords.person_id = execControl.next_route_ids.get(i);
                        insertRecords.recommend_control_code = "execute";
                        insertRecords.receipt_ignore_flag = "1";
                        insertRecords.operation_flag = "1";
                        insertRecords.robbing_visual_flag = "0";
                        insertRecords.create_time = execControl.operateTime;
                        insertRecords.position_id = execControl.next_route_position_ids.get(i);
                        insertRecords.robbing_flag = "1";
                        insertRecords.force_flag = "1";
                        insertRecords.start_time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
                        // The first recommended control decides the lineage. For assign the new
                        // record points at recommendControl. For create it points at that create
                        // control. For execute it copies the execute control's own lineage. Any
                        // other first code leaves these three fields unset.
                        if ("assign".equals(recommend_controls.get(0).recommend_control_code)) {
                            insertRecords.last_routing_control_id = recommendControl.routing_control_id;
                            insertRecords.creator_person_id = recommendControl.person_id;
                            insertRecords.control_code = "assign";
                        } else if ("create".equals(recommend_controls.get(0).recommend_control_code)) {
                            insertRecords.last_routing_control_id = recommend_controls.get(0).routing_control_id;//上一个control_id
                            insertRecords.creator_person_id = recommend_controls.get(0).person_id;
                            insertRecords.control_code = "create";
                        } else if ("execute".equals(recommend_controls.get(0).recommend_control_code)) {
                            insertRecords.last_routing_control_id = recommend_controls.get(0).last_routing_control_id;
                            insertRecords.creator_person_id = recommend_controls.get(0).creator_person_id;
                            insertRecords.control_code = recommend_controls.get(0).control_code;
                        }
                        // insert_records is still the empty list from the start of this method,
                        // since no earlier branch matches god_assign. Replacing it below with
                        // old_record_list therefore keeps exactly the records collected in this
                        // loop.
                        addRoutingControl.insert_records.add(insertRecords);
                        old_record_list.add(insertRecords);
                    }
                }
            }
            addRoutingControl.insert_records = old_record_list;


        }

        // The fields below identify the sender and project. They are written on every save.
        saveOrder.user_id = Constant.user_id;
        saveOrder.person_id = Constant.person_id;
        saveOrder.project_id = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.projectId;
        // The first six apply codes and god_assign have no routing control id of their own yet.
        // They are reported against the current control as execute, and god_assign uses its own
        // name for both fields. applyPause is not in this list, so it sends recommendControl's
        // code.
        if (execControl.controlCode.equals("applyMatters") || execControl.controlCode.equals("applyAddingPeople")
                || execControl.controlCode.equals("applyReplacePeople") || execControl.controlCode.equals("applyDelay")
                || execControl.controlCode.equals("applyClose") || execControl.controlCode.equals("applyStop") || execControl.controlCode.equals("god_assign")) {
            if (execControl.controlCode.equals("god_assign")) {
                saveOrder.routing_control_id = "god_assign";
                saveOrder.recommend_control_code = "god_assign";
            } else {
                saveOrder.routing_control_id = recommendControl.routing_control_id;
                saveOrder.recommend_control_code = "execute";
            }
        } else {
            // Every other code reports the current routing control id and its code.
            saveOrder.routing_control_id = recommendControl.routing_control_id;/*当前控制记录id，，，，申请的时候因为是新插入 会没有id*/
            saveOrder.recommend_control_code = recommendControl.recommend_control_code;/*控制类型，申请会没有控制id*/
        }


        // Ensures the field exists, although it is replaced with the live order a few lines below.
        if (saveOrder.work_order == null) {
            saveOrder.work_order = new OrderContentWorkOrder();
        }
        // Pending local execution records from MyApplication are moved into the live order. The
        // offline list is reset and the pending store cleared, so the same records are not added
        // twice on the next save.
        if (MyApplication.getSelf().nowChoseOrderContent.workOrder.woExecRecord==null){
            MyApplication.getSelf().nowChoseOrderContent.workOrder.woExecRecord=new ArrayList<>();
        }
        MyApplication.getSelf().nowChoseOrderContent.workOrder.woExecRecord.addAll(MyApplication.getSelf().getWoExecRecord());//添加新执行记录
        MyApplication.getSelf().nowChoseOrderContent.workOrder.offlineExecRecord=new ArrayList<>();
        MyApplication.getSelf().clearExecRecord();
        // Adds the new control to the order's control history before MergeLocalUtiles.setFinish
        // runs on the live content. setFinish returns a new item, which replaces
        // nowChoseOrderContent.
        MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.woExecControls.add(execControl);//添加新控制记录
        MyApplication.getSelf().nowChoseOrderContent = MergeLocalUtiles.setFinish(MyApplication.getSelf().nowChoseOrderContent);
        // From here on, saveOrder.work_order is the live order object, so the changes below also
        // appear in MyApplication.nowChoseOrderContent.
        saveOrder.work_order = MyApplication.getSelf().nowChoseOrderContent.workOrder;
        // Adds a process record built by OrderDataHelper for this controlCode, stamped with the
        // server operate time.
        OrderContentWoExecRecord orderContentWoExecRecord = OrderDataHelper.saveProcessRecord(execControl.controlCode);
        orderContentWoExecRecord.operateTime = execControl.operateTime;
        if (orderContentWoExecRecord != null) {
            saveOrder.work_order.woExecRecord.add(orderContentWoExecRecord);//添加新执行记录
        }
        /**
         * 申请关闭/中止
         */
        if (execControl.controlCode.equals("applyClose") || execControl.controlCode.equals("applyStop")) {
            // applyClose and applyStop move the order to state "6" with its display name and
            // record the operate time as real_finish_time. The live content then goes through
            // MergeLocalUtiles.setMissedDetectionFlag.
            saveOrder.work_order.woBody.orderState = "6";
            saveOrder.work_order.woBody.orderStateName = "审核中";
            saveOrder.work_order.woBody.real_finish_time = execControl.operateTime;
            MyApplication.getSelf().nowChoseOrderContent = MergeLocalUtiles.setMissedDetectionFlag(MyApplication.getSelf().nowChoseOrderContent);

        }
        /**
         * 审核关闭/中止
         */
        if (execControl.controlCode.equals("auditClose") || execControl.controlCode.equals("auditStop")) {
            // With enable_state 2, auditClose and auditStop set the order back to state "5". Other
            // states leave the state unchanged.
            if (enable_state == 2) {
                saveOrder.work_order.woBody.orderState = "5";
                saveOrder.work_order.woBody.orderStateName = "执行中";
            }
        }
        /**
         * 指派
         */
        if (execControl.controlCode.equals("assign")) {
            // assign sets state "4". It overwrites the deadline and time limit only with non-empty
            // values from setEndTime.
            saveOrder.work_order.woBody.orderState = "4";
            saveOrder.work_order.woBody.orderStateName = "未开始";
            if (!TextUtils.isEmpty(askEndTime)) {
                saveOrder.work_order.woBody.askEndTime = askEndTime;
            }
            if (!TextUtils.isEmpty(ask_end_limit)) {
                saveOrder.work_order.woBody.askEndLimit = ask_end_limit;
            }
        }
        /**
         * 审核或批准关闭
         */
        if (execControl.controlCode.equals("auditClose") || execControl.controlCode.equals("approvalClose")) {
            // mManhourAudit is sent as given, and may be null if setManhourAudit was never called.
            saveOrder.manhour_audit = mManhourAudit;//添加新审核的工时
        }


        /**
         * 批准延期
         */
        if (execControl.controlCode.equals("approvalDelay") && enable_state == 3) {
            // The three flags below are set only on approval with enable_state 3. They mark the
            // order as changed by a delay, replacement or added-people request.
            saveOrder.work_order.woBody.applyDelay_flag = true;//是否属于申请延期后的工单
        }
        /**
         * 批准替换人员
         */
        if (execControl.controlCode.equals("approvalReplacePeople") && enable_state == 3) {
            saveOrder.work_order.woBody.applyReplacePeople_flag = true;//是否属于申请替换人员后的工单
        }
        /**
         * 批准加人
         */
        if (execControl.controlCode.equals("approvalAddingPeople") && enable_state == 3) {
            saveOrder.work_order.woBody.applyAddPeople_flag = true;//是否属于申请加人后的工单
        }
        /**
         * 批准关闭/中止
         */
        if (recommendControl != null && recommendControl.recommend_control_code != null && (recommendControl.recommend_control_code.equals("approvalClose") || recommendControl.recommend_control_code.equals("approvalStop"))) {
            // This and the delay branch test recommendControl's code, not execControl's, so they
            // follow the control the user is acting on. With enable_state 3 the order is closed
            // and its final state is chosen. With enable_state 4 it returns to state "5".
            if (enable_state == 3) {
                // The final completion time is the apply time carried by execControl. close_time
                // uses the device clock.
                saveOrder.work_order.woBody.real_finish_time = execControl.apply_time;
                saveOrder.work_order.woBody.close_time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
                // An applyType of "finish" or empty counts as a normal finish. State "8" is used
                // when either time is missing, or when DateUtil.timeCompire(apply_time,
                // askEndTime) returns true. Otherwise state "7" is used. Any other applyType gives
                // state "9".
                if ("finish".equals(execControl.applyType) || TextUtils.isEmpty(execControl.applyType)) {
                    //手机上未选结项方式
                    if (TextUtils.isEmpty(saveOrder.work_order.woBody.askEndTime) || TextUtils.isEmpty(execControl.apply_time)) {
                        //预计完成时间空或者实际完成时间空
                        //未延迟
                        saveOrder.work_order.woBody.orderState = "8";
                        saveOrder.work_order.woBody.orderStateName = "按时完成";
                    } else if (DateUtil.timeCompire(execControl.apply_time, saveOrder.work_order.woBody.askEndTime)) {
                        //如果实际完成时间在预计结项时间之前 按时结项
                        saveOrder.work_order.woBody.orderState = "8";
                        saveOrder.work_order.woBody.orderStateName = "按时完成";
                    } else {
                        //超时处理
                        saveOrder.work_order.woBody.orderState = "7";
                        saveOrder.work_order.woBody.orderStateName = "延期完成";
                    }
                } else {
                    //异常结项
                    saveOrder.work_order.woBody.orderState = "9";
                    saveOrder.work_order.woBody.orderStateName = "异常结束";
                }
            } else if (enable_state == 4) {
                saveOrder.work_order.woBody.orderState = "5";
                saveOrder.work_order.woBody.orderStateName = "执行中";
            }

        }
        /**
         * 批准延期
         */
        if (recommendControl != null && recommendControl.recommend_control_code != null && recommendControl.recommend_control_code.equals("approvalDelay")) {
            if (!TextUtils.isEmpty(saveOrder.work_order.woBody.askEndLimit)) {
                // askEndLimit and delay_hour must both be integer strings, or parseInt throws and
                // dealOrderData ends before anything is pushed. For example, a limit of "24" with
                // delay_hour "8" becomes "32". The limit is not raised when the state is 4.
                if (enable_state != 4) {
                    saveOrder.work_order.woBody.askEndLimit = "" + (Integer.parseInt(saveOrder.work_order.woBody.askEndLimit) + Integer.parseInt(execControl.delay_hour));//添加预计进项时限
                }
            }
            // Pushes the deadline back by delay_hour hours through DateUtil.dateAdd in the
            // yyyyMMddHHmmss format, except when enable_state is 4.
            if (!TextUtils.isEmpty(saveOrder.work_order.woBody.askEndTime)) {
                if (enable_state != 4) {
                    saveOrder.work_order.woBody.askEndTime = DateUtil.dateAdd(saveOrder.work_order.woBody.askEndTime, "HH", Integer.parseInt(execControl.delay_hour), "yyyyMMddHHmmss");//添加预计进项时间
                }
            }
        }
        /**
         * 异常结项 中止
         */
        if (execControl.controlCode.equals("stop")) {
            // stop closes the order directly with state "9", using the operate time as finish time
            // and the device clock as close time.
            saveOrder.work_order.woBody.orderState = "9";
            saveOrder.work_order.woBody.orderStateName = "异常结束";
            saveOrder.work_order.woBody.real_finish_time = execControl.operateTime;
            saveOrder.work_order.woBody.close_time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
        }
        /**
         * 强制指派
         */
        if (execControl.controlCode.equals("god_assign")) {
            // god_assign puts the order straight into state "5". It adds each newly assigned name
            // to execute_names unless FatherActivity.isContainExecuteName finds it already there,
            // so repeated saves do not duplicate names.
            saveOrder.work_order.woBody.robbingToAssign_flag = true;
            saveOrder.work_order.woBody.orderState = "5";
            saveOrder.work_order.woBody.orderStateName = "执行中";
            for (int i = 0; i < execControl.next_route_names.size(); i++) {
                if (!FatherActivity.isContainExecuteName(saveOrder.work_order.woBody.execute_names, execControl.next_route_names.get(i).toString())) {
                    saveOrder.work_order.woBody.execute_names.add(execControl.next_route_names.get(i).toString());
                }
            }
            if (!TextUtils.isEmpty(askEndTime)) {
                saveOrder.work_order.woBody.askEndTime = askEndTime;
            }
            if (!TextUtils.isEmpty(ask_end_limit)) {
                saveOrder.work_order.woBody.askEndLimit = ask_end_limit;
            }
        }
        /**
         * 暂停 添加是否暂停的字段
         */
        if (execControl.controlCode.equals("approvalPause") && enable_state == 3) {
            // An approved pause with enable_state 3 adds a pause entry started at the operate time
            // and attributes it to the applicant stored on execControl. It also sets pause_flag
            // "1" and operation_type "1".
            PauseRecordBean pauseRecordBean = new PauseRecordBean();
            pauseRecordBean.startTime = execControl.operateTime;
            pauseRecordBean.applicant.person_id = execControl.apply_person_id;
            pauseRecordBean.applicant.person_name = execControl.apply_person_name;
            pauseRecordBean.applicant.head_portrait = execControl.apply_head_portrait;
            saveOrder.work_order.woBody.pause.add(pauseRecordBean);
            saveOrder.work_order.woBody.pause_flag = "1";
            saveOrder.operation_type = "1";
        }
        //按人员去重
        ArrayList<AddRoutingControl.InsertRecords> insertRecordsList = new ArrayList<>();
        // Keeps the first record for each person_id and drops later ones in order. For example,
        // records for persons A, B, A become A, B. The check is quadratic, which is fine for the
        // short lists built here.
        for (AddRoutingControl.InsertRecords insertRecords1 : addRoutingControl.insert_records) {
            boolean isIn = false;
            for (AddRoutingControl.InsertRecords insertRecords2 : insertRecordsList) {
                if (insertRecords2.person_id.equals(insertRecords1.person_id)) {
                    isIn = true;
                }
            }
            if (!isIn) {
                insertRecordsList.add(insertRecords1);
            }
        }
        // Deduplication runs after every branch, so the god_assign records and the evaluate
        // records are filtered too.
        addRoutingControl.insert_records=insertRecordsList;

        // saveOrder is a field reused across calls. saveRoutingControl replaces the contents of
        // its record lists.
        saveRoutingControl();
        // Sends saveOrder to the "appOrder" endpoint. The routing records travel inside saveOrder,
        // so nothing here calls addRoutingControl().
        PushOrder(saveOrder, "appOrder", new InternetDelegate() {
            @Override
            public void success(Object object) {
                // Any exception in this block is caught and printed, so the steps after the
                // failing line are skipped without a load_failure.
                try {
                    PushBean pushBean = (PushBean) object;
                    OrderContentItem orderContentItemAll = new OrderContentItem();
                    // Wraps the server's returned order in a new item and merges it into the live
                    // content through MergeLocalUtiles.setOrder.
                    orderContentItemAll.workOrder = pushBean.workOrder;
                    //更新数据
                    MyApplication.getSelf().nowChoseOrderContent = MergeLocalUtiles.setOrder(MyApplication.getSelf().nowChoseOrderContent, orderContentItemAll);
                    //存图片
                    ArrayList allImages = new ArrayList<>();
                    // Copies the pending images and audio recordings from MyApplication before
                    // handing them to the upload calls, so the uploads receive their own lists.
                    allImages.addAll(MyApplication.getSelf().getImageList());
                    Log.e("GifHeaderParser", "allImages.size(): " + allImages.size());
                    MyApplication.getSelf().getMyInternetRequest(mActivity).UpImage(allImages, true);//上传图片
                    //存录音
                    List allRecords = new ArrayList<>();
                    allRecords.addAll(MyApplication.getSelf().getRecordList());
                    Log.e("GifHeaderParser", "allRecords.size=" + allRecords.size());
                    MyApplication.getSelf().getMyInternetRequest(mActivity).uploadRecord(allRecords);
                    //异步
                    new Thread(() -> {
                        // Stores the order locally on a separate thread, so this callback does not
                        // wait for it.
                        MyApplication.getSelf().addLocationOrder();
                    }).start();
                    MyApplication.getSelf().nowChoseOrderContent.workOrder.offlineExecRecordRemark = new ArrayList<>();
                    MyApplication.getSelf().clearExecRecord();
                    // Hides the progress shown by saveOrder before deciding on the refresh.
                    my_FaSheQi.SendDircetive("hide_progressbar", null);
                    // god_assign and stop post RefreshBus(true, true, false). applyMatters,
                    // applyAddingPeople, applyReplacePeople and applyDelay post nothing. Every
                    // other code, including applyClose, applyStop and applyPause, posts
                    // RefreshBus(true, false, false).
                    if (execControl.controlCode.equals("applyMatters") || execControl.controlCode.equals("applyAddingPeople")
                            || execControl.controlCode.equals("applyReplacePeople") || execControl.controlCode.equals("applyDelay")
                            || execControl.controlCode.equals("god_assign")||execControl.controlCode.equals("stop")) {
                        if (execControl.controlCode.equals("god_assign")|| execControl.controlCode.equals("stop")) {
                            EventBus.getDefault().post(new RefreshBus(true, true,false));
                        } else {
                            //申请不用刷新数掂
                        }
                    } else {
                        //刷新数据
                        EventBus.getDefault().post(new RefreshBus(true, false,false));
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }

            }

            @Override
            public void faile(Object object) {
                // Unlike the other failures, faile shows the server's own message through
                // object.toString().
                my_FaSheQi.SendDircetive("load_failure", object.toString());

            }

            @Override
            public void timeOut(Object object) {
                my_FaSheQi.SendDircetive("load_failure", "数据加载超时");

            }

            @Override
            public void Error(Object object) {
                my_FaSheQi.SendDircetive("load_failure", "数据加载异常");

            }

            @Override
            public void invalid(Object object) {
                my_FaSheQi.SendDircetive("load_failure", "数据加载异常");

            }
        });
    }

    /**
     * 保存工单
     */
    public void saveOrder(OrderContentWoExecControl execControl, int enable_state) {
        // Shows progress first. Only the success path of getCurrentTime leads on to dealOrderData.
        my_FaSheQi.SendDircetive("show_progressbar", null);
        // Stored before the thread starts, because addRoutingControl() and the push callbacks read
        // this field later.
        this.execControl = execControl;
        // The time request starts on a new thread, and the result is handed back through mHandler
        // rather than handled on the callback's thread.
        new Thread(() -> {
            getCurrentTime(new InternetDelegate() {
                @Override
                public void success(Object object) {
                    // Server time becomes operateTime, and every insert record built later uses it
                    // as create_time.
                    execControl.operateTime = object.toString();
                    // Any code containing "apply" also gets apply_time. getAuditOrApprovalList
                    // later matches on apply_time to find related controls.
                    if (execControl.controlCode.contains("apply")) {
                        execControl.apply_time = execControl.operateTime;
                    }
                    execControl.apply_head_portrait = MyApplication.getSelf().my_UserModel.headPortrait;
                    // what 1 and arg1 = enable_state are the values mHandler.handleMessage checks.
                    Message message = new Message();
                    message.what = 1;
                    message.arg1 = enable_state;
                    mHandler.sendMessage(message);
                }

                @Override
                public void faile(Object object) {

                }

                @Override
                public void timeOut(Object object) {

                }

                @Override
                public void Error(Object object) {

                }

                @Override
                public void invalid(Object object) {

                }
            });

        }).start();

    }

    private void saveRoutingControl() {
        // Copies the routing lists into the reused saveOrder, clearing them first so records from
        // an earlier save are not sent again.
        saveOrder.insert_records.clear();
        saveOrder.insert_records.addAll(addRoutingControl.insert_records);
        saveOrder.update_records.clear();
        saveOrder.update_records.addAll(addRoutingControl.update_records);

    }

    /**
     * 执行流转
     */

    public void addRoutingControl() {
        // Sends the payload left by the last dealOrderData through the inherited request of the
        // same name. execControl must already be set, because the success handler reads
        // controlCode.
        addRoutingControl(addRoutingControl, new InternetDelegate() {
            @Override
            public void success(Object object) {
                my_FaSheQi.SendDircetive("hide_progressbar", null);
                // The same refresh rule as the PushOrder callback: god_assign and stop post
                // RefreshBus(true, true, false), the four apply codes post nothing, and every
                // other code posts RefreshBus(true, false, false).
                if (execControl.controlCode.equals("applyMatters") || execControl.controlCode.equals("applyAddingPeople")
                        || execControl.controlCode.equals("applyReplacePeople") || execControl.controlCode.equals("applyDelay")
                        || execControl.controlCode.equals("god_assign")||execControl.controlCode.equals("stop")) {
                    if (execControl.controlCode.equals("god_assign") || execControl.controlCode.equals("stop")) {
                        //刷新数据
                        EventBus.getDefault().post(new RefreshBus(true, true,false));
                    } else {
                        //申请不用刷新数掂
                    }
                } else {
                    //刷新数据
                    EventBus.getDefault().post(new RefreshBus(true, false,false));
                }
            }

            @Override
            public void faile(Object object) {
                my_FaSheQi.SendDircetive("load_failure", "数据加载异常");

            }

            @Override
            public void timeOut(Object object) {
                my_FaSheQi.SendDircetive("load_failure", "数据加载超时");

            }

            @Override
            public void Error(Object object) {
                my_FaSheQi.SendDircetive("load_failure", "数据加载异常");

            }

            @Override
            public void invalid(Object object) {
                my_FaSheQi.SendDircetive("load_failure", "数据加载异常");

            }
        });
    }

    /**
     * 检查流转数据
     *
     * @return
     */
    public boolean checkDuty() {
        // Returns true, meaning stop, when the duty or its next_code is missing. The caller
        // returns without building records, so apply and audit steps need a configured duty.
        if (CommonUtils.IsNull(duty) || CommonUtils.IsNull(duty.next_code)) {
            my_FaSheQi.SendDircetive("load_failure", "工单配置错误，不可操作");
            return true;
        }
        return false;
    }

    /**
     * 检查流转数据
     *
     * @return
     */
    public boolean checkInsert() {
        // Returns false when there is nothing to insert. A null or empty list sends load_failure,
        // while a record without position_id shows a toast instead of a directive.
        if (addRoutingControl.insert_records == null) {
            my_FaSheQi.SendDircetive("load_failure", "工单配置错误，不可操作");
            return false;
        } else if (addRoutingControl.insert_records.size() == 0) {
            my_FaSheQi.SendDircetive("load_failure", "工单配置错误，不可操作");
            return false;
        }else{
            // The first record with an empty position stops the check. One such record rejects the
            // whole save.
            for (int i=0;i<addRoutingControl.insert_records.size();i++){
                if (TextUtils.isEmpty(addRoutingControl.insert_records.get(i).position_id)){
                    ToastUtils.showMyToast("当前工单为历史工单，不可操作");
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 是否选择了人
     *
     * @param personByPositions
     * @return
     */
    public boolean isCheckPerson(List<PersonByPosition> personByPositions) {
        // Logs the whole list as JSON with Gson before checking it.
        LogUtils.e("指派：" + new Gson().toJson(personByPositions));
        boolean isCheck = false;
        if (!CommonUtils.IsNull(personByPositions)) {
            for (int i = 0; i < personByPositions.size(); i++) {
                // Returns true if any position group is itself selected or has a selected person.
                // For example, an unselected group with its second person selected makes isCheck
                // true and ends the outer loop on the next pass. An empty list gives false.
                if (isCheck) {
                    break;
                }
                PersonByPosition personByPosition = personByPositions.get(i);
                if (personByPosition.selected) {
                    return true;
                }
                // persons is read without a null check, so each group must carry a list.
                for (int i1 = 0; i1 < personByPosition.persons.size(); i1++) {
                    if (personByPosition.persons.get(i1).selected) {
                        isCheck = true;
                        break;
                    }
                }
            }
        }
        return isCheck;
    }

    /**
     * Collects the controls of the live order that belong to the same request as execControl. A
     * control qualifies when its apply_control_code is one of the apply codes and its apply_time
     * and apply_person_id equal those of execControl.
     */
    public ArrayList<OrderContentWoExecControl> getAuditOrApprovalList(OrderContentWoExecControl execControl) {
        ArrayList<OrderContentWoExecControl> approvalList = new ArrayList<>();
        try {
            String applyId = execControl.apply_person_id;
            String applyTime = execControl.apply_time;
            if (MyApplication.getSelf().nowChoseOrderContent != null && MyApplication.getSelf().nowChoseOrderContent.workOrder != null && MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody != null) {
                ArrayList<OrderContentWoExecControl> execControlList = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.woExecControls;
                if (!CommonUtils.IsNull(execControlList)) {
                    for (int i = 0; i < execControlList.size(); i++) {
                        OrderContentWoExecControl execControl1 = execControlList.get(i);
                        if (isApply(execControl1.apply_control_code)) {
                            //申请
                            if (applyTime.equals(execControl1.apply_time) && applyId.equals(execControl1.apply_person_id)) {
                                // Matching keeps the order of woExecControls, and the passed
                                // control itself is included when it also sits in that list.
                                approvalList.add(execControl1);
                            }
                        }

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return approvalList;
        } finally {
            // Because this return is in finally, the method always returns the list built so far,
            // and any exception thrown in the loop is dropped. The list may therefore be partial.
            return approvalList;
        }
    }

    /**
     * An empty or null code is never an apply code. Otherwise the code must equal one of the seven
     * entries from getApplyList exactly.
     */
    private boolean isApply(String apply_control_code) {
        if (TextUtils.isEmpty(apply_control_code)) {
            return false;
        }
        ArrayList<String> applyList = getApplyList();
        for (int i = 0; i < applyList.size(); i++) {
            if (apply_control_code.equals(applyList.get(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Built fresh on each call. It holds the six apply codes that dealOrderData handles specially
     * plus applyPause.
     */
    private ArrayList<String> getApplyList() {
        ArrayList<String> applyList = new ArrayList<>();
        applyList.add("applyAddingPeople");//申请加人
        applyList.add("applyMatters");//申请变更
        applyList.add("applyReplacePeople");//申请替换人
        applyList.add("applyDelay");//申请延期
        applyList.add("applyClose");//申请关闭
        applyList.add("applyStop");//申请中止
        applyList.add("applyPause");//申请暂停
        return applyList;
    }

    /**
     * Turns a forced assignment into a god_assign control and saves it with enable_state 0, which
     * no enable_state test in dealOrderData matches. The four next_route lists are filled in
     * parallel, one entry per person, as dealOrderData expects.
     */
    public void setGodAssign(List<PersonByPosition.Persons> persons, String position_id) {
        OrderContentWoExecControl control = new OrderContentWoExecControl();
        control.controlCode = "god_assign";
        control.controlName = "指派";
        control.operatorId = Constant.person_id;
        control.operatorName = MyApplication.getSelf().my_UserModel.name;
        if (!CommonUtils.IsNull(persons)) {
            for (int i = 0; i < persons.size(); i++) {
                control.next_route_ids.add(persons.get(i).person_id);
                control.next_route_names.add(persons.get(i).name);
                // A person outside the order gets the given position_id. A person inside the order
                // keeps their own. The flag stored next decides whether dealOrderData inserts a
                // new record or reactivates an existing control.
                if (!persons.get(i).isOrderInner) {
                    control.next_route_position_ids.add(position_id);
                } else {
                    control.next_route_position_ids.add(persons.get(i).position_id);
                }
                control.next_route_position_is_inner.add(persons.get(i).isOrderInner);

            }
        }
        // Runs the normal save path, so god_assign goes through server time, mHandler and
        // dealOrderData like any other step.
        saveOrder(control, 0);
    }

    /**
     * Stores the list itself. It is sent as manhour_audit on the next auditClose or approvalClose
     * save.
     */
    public void setManhourAudit(ArrayList<Manhour_audit> manhour_audit) {
        this.mManhourAudit = manhour_audit;
    }

    /**
     * Either value may be empty. dealOrderData then keeps the order's current deadline or limit
     * for assign and god_assign.
     */
    public void setEndTime(String askEndTime, String ask_end_limit) {
        this.askEndTime = askEndTime;
        this.ask_end_limit = ask_end_limit;
    }

}
