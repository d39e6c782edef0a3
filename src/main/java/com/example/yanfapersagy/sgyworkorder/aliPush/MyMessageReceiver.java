/*
 * Handles Alibaba push callbacks and, when the user taps a notification, turns its JSON extras
 * into a jump to the matching detail screen. onNotificationOpened parses the extras into a
 * QueryMessageModelPush, posts a sticky MessageReadEvent and then maps the raw msg_type and
 * business_type codes to Chinese display names. skip then switches on those two names to choose a
 * screen, and order messages go on to orderSkip, which picks the page by control_code. The other
 * callbacks only log. Shared state is read from Constant and from MyApplication's user model, and
 * skip's "growing" branch is the only one that reads the user model.
 */
package com.example.yanfapersagy.sgyworkorder.aliPush;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.CheckManage.CheckDetailsActivityHelp;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.CheckManage.WillDoCheckDetailsActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.ConsumablesManage.ConsumableDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.ConsumablesManage.InboundOrderDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.ConsumablesManage.OutboundOrderDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.ToolManage.BorrowOrderDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.ToolManage.ToolDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.emergency.EmergencyActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck.ChoseReviewAppActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck.ChoseWorkDatailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck.ChoseWorkWarningActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Message.BulletinDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Message.MessageDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyAdd.OrderApplyAddApprovalActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyAdd.OrderApplyAddExamineActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyChange.OrderApplyChangeApprovalActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyChange.OrderApplyChangeExamineActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyDelay.OrderApplyDelayApprovalActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyDelay.OrderApplyDelayExamineActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyEnd.OrderApplyPauseApprovalActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyEnd.OrderApplyPauseExamineActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyMatter.OrderApplyMatterApprovalActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyMatter.OrderApplyMatterExamimeActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyPause.ApprovalPauseActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyPause.AuditPauseActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Inventory.WillDoApprovalDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.OrderInfoActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.RepairOrderInfoActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task.NodeApplyDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task.NodeDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task.NodeMineActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.examine.ExamineAuditActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.examine.ExamineExecuteTaskListActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.examine.ExamineHandleDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Eventbus.MessageReadEvent;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Result.QueryMessageModelPush;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.NetUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.StringUtils;
import com.google.gson.Gson;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 自定义接收消息通知Receiver
 */

public class MyMessageReceiver extends MessageReceiver {

    // 消息接收部分的LOG_TAG
    public static final String REC_TAG = "receiver";

    /**
     * Arrival of a notification is only logged; screens are opened only from onNotificationOpened,
     * when the user taps it.
     */
    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        // 处理推送通知
        Log.e("MyMessageReceiver", "Receive notification, title: " + title + ", summary: " + summary + ", extraMap: " + extraMap);


    }

    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        // Pass-through messages are only logged, and nothing is shown or opened for them.
        Log.e("MyMessageReceiver", "onMessage, messageId: " + cPushMessage.getMessageId() + ", title: " + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent());
    }

    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        Log.e("MyMessageReceiver", "onNotificationOpened, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap);

        // Gson maps the JSON keys of extraMap onto the fields of QueryMessageModelPush by name.
        // Keys missing from the JSON leave their fields null, which is why the branches below
        // compare with "constant".equals(field) rather than calling equals on the field.
        Gson gson = new Gson();
        QueryMessageModelPush model = gson.fromJson(extraMap, QueryMessageModelPush.class);

        // Nothing happens unless both Constant.user_id and msg_type are non-empty.
        // TextUtils.isEmpty is also true for null, so past this check msg_type is non-null and can
        // be switched on directly.
        if (!TextUtils.isEmpty(Constant.user_id) && !TextUtils.isEmpty(model.msg_type)) {
            // The event is posted as sticky, so EventBus keeps it and hands it to a subscriber
            // that registers later, such as a screen created after this tap, to mark msg_id as
            // read. It is posted before any navigation starts.
            EventBus.getDefault().postSticky(new MessageReadEvent(model.msg_id));

            String msgTypeName = getMsgTypeName(model.msg_type);
            // A null business_type maps to "" in getBusinessName.
            String businessName = getBusinessName(model.business_type);
            // The two display names, not the raw codes, steer skip. A code that maps to "" matches
            // no case there, so the tap opens nothing.
            skip(context, model, msgTypeName, businessName);
        }
    }

    /**
     * Maps the raw business_type code to the Chinese name that skip switches on, for example
     * "check_review" becomes "承接查验".
     */
    private String getBusinessName(String business_type) {
        String channel;
        // A switch on a null String throws NullPointerException, so null is swapped for "" first
        // and then falls into default.
        switch (business_type == null ? "" : business_type) {
            case "event":
                channel = "事件";
                break;
            case "task":
                channel = "任务";
                break;
            case "order":
                channel = "工单";
                break;
            case "check_review":
                channel = "承接查验";
                break;
            case "inventory":
                channel = "库存";
                break;
            case "examine":
                channel = "联合检查";
                break;
            default:
                // An unknown code returns "", not null, so skip's nested switch on businessName
                // cannot throw. It simply opens nothing.
                channel = "";
                break;
        }
        return channel;
    }

    /**
     * 获取消息类型名称
     */
    private String getMsgTypeName(String msg_type) {
        // Unlike getBusinessName there is no null guard here. The only caller has already checked
        // that msg_type is non-empty. For example, "review_message" gives "审核消息", which selects
        // the review branch in skip.
        String channel;
        switch (msg_type) {
            case "new_job":
                channel = "新工作";
                break;
            case "job_notice":
                channel = "工作提醒";
                break;
            case "job_exception":
                channel = "工作异常";
                break;
            case "sub_message":
                channel = "订阅消息";
                break;
            case "system_message":
                channel = "系统消息";
                break;
            case "review_message":
                channel = "审核消息";
                break;
            default:
                // An unrecognised msg_type gives "", which hits skip's outer default, and nothing
                // opens.
                channel = "";
                break;
        }
        return channel;
    }

    /**
     * A tap on a notification that has no configured action is logged and nothing more.
     */
    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        Log.e("MyMessageReceiver", "onNotificationClickedWithNoAction, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap);
    }

    /**
     * A notification that arrives while the app is in the foreground is only logged. openType,
     * openActivity and openUrl are not acted on.
     */
    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        Log.e("MyMessageReceiver", "onNotificationReceivedInApp, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap + ", openType:" + openType + ", openActivity:" + openActivity + ", openUrl:" + openUrl);
    }

    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
        // Removal of a notification is logged without its messageId, and no other state changes.
        Log.e("MyMessageReceiver", "onNotificationRemoved");
    }


    /**
     * Chooses the screen in two steps: first the message type name, then, in most branches, the
     * business name. Inside each branch, fields such as eventTypeId, control_code, message_source,
     * control_type and from_data pick the exact page. For example, msg_type "new_job" with
     * business_type "order" leads to orderSkip, and any pairing not listed here opens nothing.
     */
    private void skip(Context context, QueryMessageModelPush model, String msgTypeName, String businessName) {

        switch (msgTypeName) {
            case "新工作":    //新任务、事件、库存、联合检查
                switch (businessName) {
                    case "事件":
                        // Events whose eventTypeId is one of these two codes open
                        // WillDoCheckDetailsActivity with mode "0". Every other id, null included,
                        // goes to CheckDetailsActivityHelp.
                        if ("SJLX14000000000000".equals(model.eventTypeId) || "SJLX11000000000000".equals(model.eventTypeId)) {
                            WillDoCheckDetailsActivity.launch(context, true, model.business_id, null, model.eventTypeId, model.project_id, true, "0", false);
                        } else {
                            // The flag and mode both depend on one id. For "SJLX04000000000000"
                            // the flag is false and the mode is "2"; any other id, null included,
                            // gives true and "1".
                            CheckDetailsActivityHelp.launch(context, true, model.business_id, null, model.eventTypeId, model.project_id, !"SJLX04000000000000".equals(model.eventTypeId), !"SJLX04000000000000".equals(model.eventTypeId) ? "1" : "2", true);
                        }
                        break;
                    case "任务":
                        Intent intent = new Intent(context, NodeDetailActivity.class);
                        // Activities are started from a receiver Context, not an Activity, and
                        // Android requires FLAG_ACTIVITY_NEW_TASK in that case, so without it
                        // startActivity throws.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // "task" sends business_id as task_id with type "1"; any other value, null
                        // included, sends it as task_node_id with type "0".
                        if ("task".equals(model.control_code)) {
                            intent.putExtra("task_id", model.business_id);
                            intent.putExtra("type", "1");
                        } else {
                            intent.putExtra("task_node_id", model.business_id);
                            intent.putExtra("type", "0");
                        }
                        intent.putExtra("project_id", model.project_id);
                        context.startActivity(intent);
                        break;
                    case "库存":
                        // Only these three message_source values open a page. Outbound
                        // confirmation opens the outbound order, and the two borrow values open
                        // the same borrow page in the "keeper" or "skilledWorker" role.
                        if ("inventory_out_confirm".equals(model.message_source)) {  //物料出库
                            OutboundOrderDetailActivity.launch(context, model.business_id, true);
                        } else if ("inventory_borrow_confirm".equals(model.message_source)) { //仓库保管员处理已申请的借用单据
                            BorrowOrderDetailActivity.launch(context, model.business_id, "keeper", true);
                        } else if ("inventory_tool_lending".equals(model.message_source)) {  //发起工具借用申请，通知给管理员确认该借用单据
                            BorrowOrderDetailActivity.launch(context, model.business_id, "skilledWorker", true);
                        }
                        break;
                    case "承接查验":
                        // The review page opens only when StringUtils.checkNull returns false for
                        // the whole model. control_type is passed through as it is.
                        if (!StringUtils.checkNull(model)) {
                            ChoseReviewAppActivity.launch(context, model.business_id, model.control_type, true, model.project_id);
                        }
                        break;
                    case "联合检查":
                        // Joint-inspection work opens the task list for pending execution or the
                        // handling detail for pending rectification. Other sources open nothing.
                        if ("examine_pending_execution".equals(model.message_source)) {
                            ExamineExecuteTaskListActivity.launch(context, model.business_id, model.project_id, model.project_name, true);
                        } else if ("examine_pending_rectify".equals(model.message_source)) {
                            ExamineHandleDetailActivity.launch(context, model.business_id, true);
                        }
                        break;
                    case "工单":
                        // Order messages share orderSkip with the review-message branch, so
                        // control_code alone decides the order page.
                        orderSkip(context, model);
                        break;
                }
                break;
            case "工作异常":
                // Work-exception messages handle only events, orders and check-review. Tasks,
                // inventory and joint inspections open nothing.
                switch (businessName) {
                    case "事件":
                        if ("SJLX14000000000000".equals(model.eventTypeId) || "SJLX11000000000000".equals(model.eventTypeId)) {
                            WillDoCheckDetailsActivity.launch(context, true, model.business_id, null, model.eventTypeId, model.project_id, true, "0", false);
                        } else {
                            CheckDetailsActivityHelp.launch(context, true, model.business_id, null, model.eventTypeId, model.project_id, !"SJLX04000000000000".equals(model.eventTypeId), !"SJLX04000000000000".equals(model.eventTypeId) ? "1" : "2", true);
                        }
                        break;
                    case "工单":
                        // from_data "1" selects the repair-order page, and any other value, null
                        // included, selects the ordinary order page. Both open in "orderManager"
                        // mode with empty extra arguments.
                        if ("1".equals(model.from_data)) {
                            RepairOrderInfoActivity.launch(context, model.business_id, "orderManager", "", null, "", false, true);
                        } else {
                            OrderInfoActivity.launch(context, model.business_id, "orderManager", "", null, "", false, true);
                        }
                        break;
                    case "承接查验":
                        // Check-review exceptions open the work detail page with mode 2. The
                        // review-result reminder further down opens the same page with mode 1.
                        ChoseWorkDatailActivity.launch(context, 2, model.business_id, true);
                        break;
                }
                break;
            case "工作提醒":
                switch (businessName) {
                    case "事件":
                        if ("SJLX14000000000000".equals(model.eventTypeId) || "SJLX11000000000000".equals(model.eventTypeId)) {
                            WillDoCheckDetailsActivity.launch(context, true, model.business_id, null, model.eventTypeId, model.project_id, true, "0", false);
                        } else {
                            CheckDetailsActivityHelp.launch(context, true, model.business_id, null, model.eventTypeId, model.project_id, !"SJLX04000000000000".equals(model.eventTypeId), !"SJLX04000000000000".equals(model.eventTypeId) ? "1" : "2", true);
                        }
                        break;
                    case "任务":

                        // "task_count" opens the user's node list with no ids; every other value
                        // opens the message detail page.
                        if ("task_count".equals(model.control_code)) {
                            NodeMineActivity.launch(context, "", "", true);
                        } else {

                            // control_code is passed twice, in the third and the seventh argument
                            // slots, together with the operator name, time and from_data.
                            MessageDetailActivity.launch(context, model.project_id, model.business_id, model.control_code,
                                    model.operator_name, model.operator_time, model.control_code, true, model.from_data);
                        }
                        break;
                    case "库存":
                        // Audit results are split again by control_code: outbound, inbound or
                        // borrow. An audit result with any other control_code opens nothing.
                        if ("inventory_audit_results".equals(model.message_source)) {
                            if ("inventory_out_confirm".equals(model.control_code)) {   //物料出库申请审核结果
                                OutboundOrderDetailActivity.launch(context, model.business_id, true);
                            } else if ("inventory_in_confirm".equals(model.control_code)) {  //物料入库申请审核结果
                                InboundOrderDetailActivity.launch(context, model.business_id, true);
                            } else if ("inventory_borrow_confirm".equals(model.control_code)) {  //借用申请审核结果通知给申请人
                                BorrowOrderDetailActivity.launch(context, model.business_id, "skilledWorker", true);
                            }
                        } else if ("inventory_alarm".equals(model.message_source)) {  //库存告警
                            // Alarm, expiry and conflict messages each open a page for business_id
                            // directly, without looking at control_code.
                            ConsumableDetailActivity.launch(context, model.business_id, "Message", true);
                        } else if ("inventory_tool_expired".equals(model.message_source)) { //借用的工具即将到期
                            ToolDetailActivity.launch(context, model.business_id, false, true);
                        } else if ("inventory_tool_conflict".equals(model.message_source)) {  //有申请的工具已被借用走
                            BorrowOrderDetailActivity.launch(context, model.business_id, "skilledWorker", true);
                        }
                        break;
                    case "联合检查":
                        // The last flag is false here for a reminder. The review-message branch
                        // opens the same page with true.
                        ExamineAuditActivity.launch(context, model.business_id, "", "", "", true, false);
                        break;
                    case "承接查验":

                        if (!StringUtils.checkNull(model)) {
                            // When StringUtils.checkNull holds for both control_type and
                            // message_source, nothing opens. Otherwise only control_type picks the
                            // page, and values other than the four below open nothing.
                            if (StringUtils.checkNull(model.control_type) && StringUtils.checkNull(model.message_source)) {

                            } else {

                                if ("rejectApply".equals(model.control_type) || "agreeApply".equals(model.control_type)) {
                                    //消息列表整改通知
                                    ChoseWorkWarningActivity.launch(context, model.project_id, model.business_id, true);
                                } else if ("reviewPass".equals(model.control_type) || "reviewNoPass".equals(model.control_type)) {
                                    //消息列表复核通知进入
                                    ChoseWorkDatailActivity.launch(context, 1, model.business_id, true);
                                }
                            }
                        }
                        break;
                    case "工单":
                        if (model != null) {
                            if (!TextUtils.isEmpty(model.message_source)) {
                                // The isEmpty check above has already excluded null, so calling
                                // equals on message_source directly cannot throw here.
                                if (model.message_source.equals("suspended") || model.message_source.equals("revoked") || model.message_source.equals("add_executor")) {
                                    if ("1".equals(model.from_data)) {
                                        // These three sources open the order page in "nothing"
                                        // mode and pass control_code, with the repair-order page
                                        // chosen when from_data is "1".
                                        RepairOrderInfoActivity.launch(context, model.business_id, "nothing", "", null, model.control_code, true, true);
                                    } else {
                                        OrderInfoActivity.launch(context, model.business_id, "nothing", "", null, model.control_code, true, true);
                                    }
                                    // return leaves skip at once. No code follows the outer
                                    // switch, so this acts the same as a break.
                                    return;
                                }
                            }
                            // Any other source, or an empty one, opens the message detail. Here
                            // the seventh argument is business_type, where the task reminder above
                            // passes control_code in that slot.
                            MessageDetailActivity.launch(context, model.project_id, model.business_id, model.control_code,
                                    model.operator_name, model.operator_time, model.business_type, true, model.from_data);

                        }
                        break;
                }
                break;

            case "审核消息":
                switch (businessName) {
                    case "任务":
                        String nodeType;
                        if (!TextUtils.isEmpty(model.control_code)) {
                            // nodeType is "0" only when control_code is exactly "task_node". An
                            // empty, null or other control_code gives "1"; for example, "task"
                            // gives "1".
                            nodeType = model.control_code.equals("task_node") ? "0" : "1";
                        } else {
                            nodeType = "1";
                        }
                        // routing_control_id and application_type are passed on to the
                        // apply-detail page unchanged.
                        NodeApplyDetailActivity.launch(context, model.business_id, model.project_id, nodeType, model.routing_control_id, model.application_type, true);
                        break;
                    case "库存":
                        // Inventory review always opens the approval detail with the fixed type
                        // "1" and the operator_id from the message.
                        WillDoApprovalDetailActivity.launch(context, "1", model.business_id, model.operator_id, true);
                        break;
                    case "联合检查":
                        ExamineAuditActivity.launch(context, model.business_id, "", "", "", true, true);
                        break;
                    case "工单":

                        orderSkip(context, model);

                        break;
                    default:
                        break;
                }
                break;
            case "系统消息":
                // These three sources all open the same bulletin page by business_id. "growing"
                // builds a web page link instead, and any other source opens nothing.
                if ("announcement".equals(model.message_source) || "personal_message".equals(model.message_source) || "project_announcement".equals(model.message_source)) {  //公告和私信
                    BulletinDetailActivity.launch(context, model.business_id);
                } else if ("growing".equals(model.message_source)) {
                    String project_id;
                    // Without a current project, the ids of every project in the user model are
                    // joined with commas. For example, ids p1, p2 and p3 give "p1,p2,p3", and an
                    // empty list gives "".
                    if (TextUtils.isEmpty(Constant.project_id)) {
                        project_id = "";
                        for (int i = 0; i < MyApplication.getSelf().userModel.content.size(); i++) {
                            if (i == 0) {
                                project_id += MyApplication.getSelf().userModel.content.get(i).projectId;
                            } else {
                                project_id += "," + MyApplication.getSelf().userModel.content.get(i).projectId;
                            }
                        }
                    } else {
                        project_id = Constant.project_id;
                    }
                    // A network state of 0 is labelled "4g" and any other value "wifi".
                    String networkType = NetUtil.getNetWorkState(context) == 0 ? "4g" : "wifi";
                    // The project id string follows "?" directly with no key, and the other values
                    // are appended as named parameters. For example, link L with ids "p1,p2" gives
                    // "L?p1,p2&personId=…&platform=android&ver=…&app=…&net=wifi".
                    EmergencyActivity.launch(context, model.link + "?" + project_id + "&personId=" + Constant.person_id + "&platform=android" + "&ver=" + Build.VERSION.RELEASE + "&app=" + CommonUtils.getVersionName(context) + "&net=" + networkType);
                }
                break;
            case "订阅消息":
                // Subscription messages switch on the raw business_type, not businessName. Values
                // other than task, event and order open nothing, and neither does a null value.
                switch (model.business_type == null ? "" : model.business_type) {
                    case "task":    //任务
                        Intent intent = new Intent(context, NodeDetailActivity.class);
                        // setFlags replaces all existing flags and adds CLEAR_TOP, so an instance
                        // of NodeDetailActivity already in the task is brought to the front and
                        // the activities above it are closed. The new-work task branch only adds
                        // NEW_TASK.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        if ("task".equals(model.control_code)) {
                            intent.putExtra("task_id", model.business_id);
                            intent.putExtra("type", "1");
                        } else {
                            intent.putExtra("task_node_id", model.business_id);
                            intent.putExtra("type", "0");
                        }
                        intent.putExtra("project_id", model.project_id);
                        context.startActivity(intent);
                        break;
                    case "event": //事件
                        if ("SJLX14000000000000".equals(model.eventTypeId) || "SJLX11000000000000".equals(model.eventTypeId)) {
                            // Subscribed events for the two special ids open with mode "1", where
                            // the other message types use "0". Other ids follow the same flag and
                            // mode rule as the earlier event branches.
                            WillDoCheckDetailsActivity.launch(context, true, model.business_id, null, model.eventTypeId, model.project_id, true, "1", false);
                        } else {
                            CheckDetailsActivityHelp.launch(context, true, model.business_id, null, model.eventTypeId, model.project_id, !"SJLX04000000000000".equals(model.eventTypeId), !"SJLX04000000000000".equals(model.eventTypeId) ? "1" : "2", true);
                        }
                        break;
                    case "order":
                        if ("1".equals(model.from_data)) {
                            RepairOrderInfoActivity.launch(context, model.business_id, "orderManager", "", null, "", false, true);
                        } else {
                            OrderInfoActivity.launch(context, model.business_id, "orderManager", "", null, "", false, true);
                        }
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the order page that matches the message's control_code. Branch order matters: "robbing"
     * is checked first. A control_code that matches no branch, or a null one, opens nothing.
     */
    private void orderSkip(Context context, QueryMessageModelPush model) {
        if (model != null) {
            // typeName is worked out once from control_code before any branch runs. Only the audit
            // and approval pages below receive it, and the order info pages do not.
            final String typeName = CommonUtils.getCheckDescription(model.control_code, true);
            if ("robbing".equals(model.control_code)) {
                // model.control_code is overwritten on the shared model, so a "robbing" message
                // opens the order page in "wait" mode with "execute", exactly like an "execute"
                // message.
                model.control_code = "execute";
                if ("1".equals(model.from_data)) {
                    RepairOrderInfoActivity.launch(context, model.business_id, "wait", "", null, model.control_code, true, true);
                } else {
                    OrderInfoActivity.launch(context, model.business_id, "wait", "", null, model.control_code, true, true);
                }
            } else if ("audit_result".equals(model.control_code)) {
                // An audit result opens the order page read-only in "nothing" mode, and the
                // original control_code is kept.
                if ("1".equals(model.from_data)) {
                    RepairOrderInfoActivity.launch(context, model.business_id, "nothing", "", null, model.control_code, true, true);
                } else {
                    OrderInfoActivity.launch(context, model.business_id, "nothing", "", null, model.control_code, true, true);
                }
            } else if ("auditPause".equals(model.control_code)) {    //工单暂停申请审核
                //审核人页面
                AuditPauseActivity.launch(context, true, typeName, "", model.business_id, model.control_code, model.routing_control_id, true);
            } else if ("approvalPause".equals(model.control_code)) {  //工单暂停申请审批
                //审批人页面
                ApprovalPauseActivity.launch(context, true, typeName, "", model.business_id, model.control_code, model.routing_control_id, true);
            } else if ("auditMatters".equals(model.control_code)) { //前期事务补充审核
                OrderApplyMatterExamimeActivity.launch(context, true, typeName, "", model.business_id, model.control_code, model.routing_control_id, true);
            } else if ("approvalMatters".equals(model.control_code)) {  //前期事务补充审批
                OrderApplyMatterApprovalActivity.launch(context, true, typeName, "", model.business_id, model.control_code, model.routing_control_id, true);
            } else if ("auditAddingPeople".equals(model.control_code)) { //申请加人审核
                OrderApplyAddExamineActivity.launch(context, true, typeName, "", model.business_id, model.control_code, model.routing_control_id, true);
            } else if ("approvalAddingPeople".equals(model.control_code)) {  //申请加人审批
                OrderApplyAddApprovalActivity.launch(context, true, typeName, "", model.business_id, model.control_code, model.routing_control_id, true);
            } else if ("auditReplacePeople".equals(model.control_code)) { //申请换人审核
                OrderApplyChangeExamineActivity.launch(context, true, typeName, "", model.business_id, model.control_code, model.routing_control_id, true);
            } else if ("approvalReplacePeople".equals(model.control_code)) {  //申请换人审批
                OrderApplyChangeApprovalActivity.launch(context, true, typeName, "", model.business_id, model.control_code, model.routing_control_id, true);
            } else if ("auditDelay".equals(model.control_code)) { //申请延期审核
                OrderApplyDelayExamineActivity.launch(context, true, typeName, "", model.business_id, model.control_code, model.routing_control_id, true);
            } else if ("approvalDelay".equals(model.control_code)) {  //申请延期审批
                OrderApplyDelayApprovalActivity.launch(context, true, typeName, "", model.business_id, model.control_code, model.routing_control_id, true);
            } else if ("auditClose".equals(model.control_code)) { //申请关闭审核
                // Close and stop requests share the pause examine and approval pages. These four
                // calls alone also pass from_data, and control_code tells the pages apart.
                OrderApplyPauseExamineActivity.launch(context, true, typeName, "", model.business_id, model.control_code, model.routing_control_id, true,model.from_data);
            } else if ("approvalClose".equals(model.control_code)) {  //申请关闭审批
                OrderApplyPauseApprovalActivity.launch(context, true, typeName, "", model.business_id, model.control_code, model.routing_control_id, true,model.from_data);
            } else if ("auditStop".equals(model.control_code)) { //申请停止审核
                OrderApplyPauseExamineActivity.launch(context, true, typeName, "", model.business_id, model.control_code, model.routing_control_id, true,model.from_data);
            } else if ("approvalStop".equals(model.control_code)) {  //申请停止审批
                OrderApplyPauseApprovalActivity.launch(context, true, typeName, "", model.business_id, model.control_code, model.routing_control_id, true,model.from_data);
            } else if ("assign".equals(model.control_code)) {
                if ("1".equals(model.from_data)) {
                    RepairOrderInfoActivity.launch(context, model.business_id, "wait", "", null, model.control_code, true, true);
                } else {
                    OrderInfoActivity.launch(context, model.business_id, "wait", "", null, model.control_code, true, true);
                }
            } else if ("execute".equals(model.control_code)) {
                if ("1".equals(model.from_data)) {
                    RepairOrderInfoActivity.launch(context, model.business_id, "wait", "", null, model.control_code, true, true);
                } else {
                    OrderInfoActivity.launch(context, model.business_id, "wait", "", null, model.control_code, true, true);
                }
            }

        }
    }
}
