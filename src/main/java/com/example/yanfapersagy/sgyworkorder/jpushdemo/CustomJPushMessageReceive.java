/*
 * Routes a tapped push notification to the matching screen of the app. When a notification is
 * opened, its extras JSON is parsed with Gson into a QueryMessageModelPush, and the raw msg_type
 * and business_type codes are turned into Chinese labels. skip then branches on those labels to
 * pick and launch a detail Activity, handing order messages to orderSkip, which chooses by
 * control_code. Navigation needs a logged-in user (Constant.user_id) and a non-empty msg_type, and
 * a sticky MessageReadEvent is posted before any screen opens. The tag, alias and mobile-number
 * callbacks only log a fixed marker and defer to the JPush base class.
 */
package com.example.yanfapersagy.sgyworkorder.jpushdemo;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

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
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.NetUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.StringUtils;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

public class CustomJPushMessageReceive extends JPushMessageReceiver {
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // Logs a fixed marker and then lets JPushMessageReceiver handle the result; the
        // JPushMessage is not read here. The check-tag, alias and mobile-number callbacks below
        // follow the same two steps.
        LogUtils.e("1111111111111111111111");
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        LogUtils.e("1111111111111111111111");
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        LogUtils.e("1111111111111111111111");
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        LogUtils.e("1111111111111111111111");
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }


    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        // The base handling runs first, so it still happens when the guard below returns early and
        // no screen is opened.
        super.onNotifyMessageOpened(context, message);
        // The extras are expected to be a JSON object whose fields match QueryMessageModelPush.
        // For a null or empty string Gson returns null, which the guard catches; malformed JSON
        // makes fromJson throw JsonSyntaxException out of this callback.
        String extra = message.notificationExtras;

        Gson gson = new Gson();
        QueryMessageModelPush messageModel = gson.fromJson(extra, QueryMessageModelPush.class);

        //未登录,msg_type为空不能跳转
        if (TextUtils.isEmpty(Constant.user_id) || messageModel == null || TextUtils.isEmpty(messageModel.msg_type))
            return;

        // Posted only after the guard, so a notification tapped while logged out marks nothing
        // read. Because it is sticky, EventBus keeps the last MessageReadEvent, and a subscriber
        // that registers later, such as a screen created after this navigation, still receives it.
        EventBus.getDefault().postSticky(new MessageReadEvent(messageModel.msg_id));

        // msg_type is known to be non-empty here, which getMsgTypeName depends on. business_type
        // may still be null, and getBusinessName maps that to "". Example: msg_type
        // "review_message" with business_type "order" becomes "审核消息" and "工单", and skip then calls
        // orderSkip.
        String msg_type = getMsgTypeName(messageModel.msg_type);
        String business_type = getBusinessName(messageModel.business_type);

        // An unknown code becomes "", which matches no case in skip, so the tap only posts the
        // read event and opens nothing.
        skip(context,messageModel,msg_type,business_type);
    }

    /**
     * Maps a raw business code to the label that skip switches on. A switch on a null String
     * throws NullPointerException, so null is first replaced by "". Example: "check_review" gives
     * "承接查验", and an unlisted code such as "report" gives "".
     */
    private String getBusinessName(String business_type){
        String business_name = "";
        switch (business_type == null ? "" : business_type) {
            case "order":
                business_name = "工单";
                break;
            case "task":
                business_name = "任务";
                break;
            case "event":
                business_name = "事件";
                break;
            case "inventory":
                business_name = "库存";
                break;
            case "examine":
                business_name = "联合检查";
                break;
            case "check_review":
                business_name = "承接查验";
                break;
        }

        return business_name;
    }

    /**
     * There is no null guard here, so a null msg_type would throw NullPointerException in the
     * switch. onNotifyMessageOpened only calls this after TextUtils.isEmpty has rejected null and
     * "". Unlisted codes return "".
     */
    private String getMsgTypeName(String msg_type){
        String msg_type_name = "";
        switch (msg_type) {
            case "new_job":
                msg_type_name = "新工作";
                break;
            case "job_notice":
                msg_type_name = "工作提醒";
                break;
            case "job_exception":
                msg_type_name = "工作异常";
                break;
            case "review_message":
                msg_type_name = "审核消息";
                break;
            case "system_message":
                msg_type_name = "系统消息";
                break;
            case "sub_message":
                msg_type_name = "订阅消息";
                break;
        }

        return msg_type_name;
    }



    /**
     * The outer switch is on the msg_type label. The inner switches use the business_type label,
     * except under "订阅消息", which switches on the raw business_type code. messageModel is non-null
     * on entry because the caller has already checked it. Any pair of labels that has no case
     * falls through every switch and launches nothing.
     */
    private void skip(Context mContext,QueryMessageModelPush messageModel,String msg_type,String business_type){


        switch (msg_type){
            case "新工作":
                switch (business_type){
                    case "工单":
                        orderSkip(mContext,messageModel);
                        break;

                    case "任务":
                        // This Intent is started from the receiver's Context, which is not an
                        // Activity, so Android requires FLAG_ACTIVITY_NEW_TASK.
                        Intent intent = new Intent(mContext, NodeDetailActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // control_code "task" means business_id is a task id, sent as "task_id"
                        // with type "1". Any other control_code, including null, sends it as
                        // "task_node_id" with type "0". Example: control_code "task_node" gives
                        // task_node_id plus type "0".
                        if ("task".equals(messageModel.control_code)) {
                            intent.putExtra("task_id", messageModel.business_id);
                            intent.putExtra("type", "1");
                        } else {
                            intent.putExtra("task_node_id", messageModel.business_id);
                            intent.putExtra("type", "0");
                        }
                        intent.putExtra("project_id", messageModel.project_id);
                        mContext.startActivity(intent);
                        break;

                    case "事件":
                        // The eventTypeIds SJLX14000000000000 and SJLX11000000000000 open
                        // WillDoCheckDetailsActivity. Every other id opens
                        // CheckDetailsActivityHelp, where SJLX04000000000000 makes the boolean
                        // argument false and the string "2", and any other id gives true and "1".
                        // The same block appears under four message types, so a change to the
                        // mapping must be made in each copy.
                        if ("SJLX14000000000000".equals(messageModel.eventTypeId) ||
                                "SJLX11000000000000".equals(messageModel.eventTypeId)) {
                            WillDoCheckDetailsActivity.launch(mContext, true, messageModel.business_id, null, messageModel.eventTypeId, messageModel.project_id, true,"0", false);
                        } else {
                            CheckDetailsActivityHelp.launch(mContext, true, messageModel.business_id, null, messageModel.eventTypeId, messageModel.project_id, !"SJLX04000000000000".equals(messageModel.eventTypeId), !"SJLX04000000000000".equals(messageModel.eventTypeId) ? "1" : "2", true);
                            }
                        break;

                    case "联合检查":
                        // Only these two message_source values lead to a screen. Any other source,
                        // or null, leaves the tap without navigation.
                        if ("examine_pending_execution".equals(messageModel.message_source)){
                            //待执行点位列表
                            ExamineExecuteTaskListActivity.launch(mContext,messageModel.business_id,
                                    messageModel.project_id,messageModel.project_name,true);
                        }else if ("examine_pending_rectify".equals(messageModel.message_source)){
                            //待整改
                            ExamineHandleDetailActivity.launch(mContext,messageModel.business_id,true);
                        }
                        break;

                    case "承接查验":
                        // The screen opens only when StringUtils.checkNull reports false for the
                        // model. control_type is passed through as the screen's mode.
                        if(!StringUtils.checkNull(messageModel)){

                            ChoseReviewAppActivity.launch(mContext, messageModel.business_id, messageModel.control_type,
                                    true, messageModel.project_id);
                        }
                        break;

                    case "库存":
                        // Both borrow sources open BorrowOrderDetailActivity, but with different
                        // origin tags: "ToolManageActivity" for a borrow confirmation and
                        // "PersonBorrowApprovalFragment" for tool lending. Any other inventory
                        // source opens nothing.
                        if ("inventory_out_confirm".equals(messageModel.message_source)){
                            OutboundOrderDetailActivity.launch(mContext,messageModel.business_id,true);
                        }else if ("inventory_borrow_confirm".equals(messageModel.message_source)){
                            BorrowOrderDetailActivity.launch(mContext,messageModel.business_id,"ToolManageActivity",true);
                        }else if ("inventory_tool_lending".equals(messageModel.message_source)){
                            BorrowOrderDetailActivity.launch(mContext,messageModel.business_id,"PersonBorrowApprovalFragment",true);
                        }
                        break;

                }
                break;

            case "工作提醒":
                switch (business_type){
                    case "联合检查":
                        // The last argument is false here, while the "审核消息" branch passes true for
                        // the same screen, so that flag tells the two message types apart.
                        ExamineAuditActivity.launch(mContext,messageModel.business_id,"","",
                                "",true,false);
                        break;

                    case "承接查验":
                        // Two early exits come first: the whole model failing
                        // StringUtils.checkNull, then both control_type and message_source failing
                        // it. After that, control_type picks the screen.
                        if (StringUtils.checkNull(messageModel)) {
                            break;
                        }
                        if (StringUtils.checkNull(messageModel.control_type) && StringUtils.checkNull(messageModel.message_source)) {
                            break;
                        }
                        // rejectApply and agreeApply open the warning screen. reviewPass and
                        // reviewNoPass open ChoseWorkDatailActivity with mode 1, while "工作异常" uses
                        // mode 2. Any other control_type opens nothing.
                        if ("rejectApply".equals(messageModel.control_type) || "agreeApply".equals(messageModel.control_type)) {
                            ChoseWorkWarningActivity.launch(mContext, messageModel.project_id, messageModel.business_id, true);
                        } else if ("reviewPass".equals(messageModel.control_type) || "reviewNoPass".equals(messageModel.control_type)) {
                            ChoseWorkDatailActivity.launch(mContext, 1, messageModel.business_id, true);
                        }
                        break;

                    case "任务":
                        // task_count opens the user's own node list with empty filters. Every
                        // other code opens MessageDetailActivity, with control_code passed both as
                        // the control code and as the seventh argument; the "工单" case below passes
                        // business_type in that seventh position instead.
                        if ("task_count".equals(messageModel.control_code)) {
                            NodeMineActivity.launch(mContext, "", "", true);
                        } else {
                            MessageDetailActivity.launch(mContext, messageModel.project_id, messageModel.business_id, messageModel.control_code, messageModel.operator_name, messageModel.operator_time, messageModel.control_code, true,messageModel.from_data);
                        }
                        break;
                    case "事件":
                        if ("SJLX14000000000000".equals(messageModel.eventTypeId) ||
                                "SJLX11000000000000".equals(messageModel.eventTypeId)) {
                            WillDoCheckDetailsActivity.launch(mContext, true, messageModel.business_id, null, messageModel.eventTypeId, messageModel.project_id, true,"0", false);
                        } else {
                            CheckDetailsActivityHelp.launch(mContext, true, messageModel.business_id, null, messageModel.eventTypeId, messageModel.project_id, !"SJLX04000000000000".equals(messageModel.eventTypeId), !"SJLX04000000000000".equals(messageModel.eventTypeId) ? "1" : "2", true);
                        }
                        break;

                    case "工单":
                        // Suspended or revoked orders open the order information screen directly
                        // in "nothing" mode. from_data "1" selects RepairOrderInfoActivity. The
                        // break inside this block ends the case, so MessageDetailActivity below is
                        // not launched as well.
                        if (messageModel != null && !TextUtils.isEmpty(messageModel.message_source) && (messageModel.message_source.equals("suspended") || messageModel.message_source.equals("revoked"))) {
                            if ("1".equals(messageModel.from_data)) {
                                RepairOrderInfoActivity.launch(mContext, messageModel.business_id, "nothing", "", null, messageModel.control_code, true, true);
                            } else {
                                OrderInfoActivity.launch(mContext, messageModel.business_id, "nothing", "", null, messageModel.control_code, true, true);
                            }
                            break;
                        }
                        // Used for every other order reminder, including a null or empty
                        // message_source.
                        MessageDetailActivity.launch(mContext, messageModel.project_id, messageModel.business_id, messageModel.control_code, messageModel.operator_name, messageModel.operator_time, messageModel.business_type, true,messageModel.from_data);
                        break;

                    case "库存":
                        // Inventory reminders are chosen by message_source, and audit results are
                        // then chosen again by control_code. Example: message_source
                        // "inventory_audit_results" with control_code "inventory_in_confirm" opens
                        // InboundOrderDetailActivity. An unlisted code at either level opens
                        // nothing.
                        if ("inventory_alarm".equals(messageModel.message_source)){
                            ConsumableDetailActivity.launch(mContext,messageModel.business_id,"Message",true);
                        }else if ("inventory_audit_results".equals(messageModel.message_source)){
                            if ("inventory_out_confirm".equals(messageModel.control_code)){
                                OutboundOrderDetailActivity.launch(mContext,messageModel.business_id,true);
                            }else if ("inventory_in_confirm".equals(messageModel.control_code)){
                                InboundOrderDetailActivity.launch(mContext,messageModel.business_id,true);
                            }else if ("inventory_borrow_confirm".equals(messageModel.control_code)){
                                BorrowOrderDetailActivity.launch(mContext,messageModel.business_id,"PersonBorrowApprovalFragment",true);
                            }
                        }else if ("inventory_tool_expired".equals(messageModel.message_source)){
                            // The false argument is passed for tool-expiry messages; the other
                            // inventory screens here take only the id and the true flag or an
                            // origin tag.
                            ToolDetailActivity.launch(mContext,messageModel.business_id,false,true);
                        } else if ("inventory_tool_conflict".equals(messageModel.message_source)){
                            BorrowOrderDetailActivity.launch(mContext,messageModel.business_id,"PersonBorrowApprovalFragment",true);
                        }
                        break;
                }
                break;

            case "订阅消息":
                // This branch works from the raw business_type, not the label, so it compares with
                // "order", "task" and "event". Null is turned into "" first so the switch cannot
                // throw. Other codes open nothing.
                switch (messageModel.business_type == null ? "" : messageModel.business_type){
                    case "order":
                        if ("1".equals(messageModel.from_data)) {
                            RepairOrderInfoActivity.launch(mContext, messageModel.business_id, "orderManager", "", null, "", false, true);
                        } else {
                            OrderInfoActivity.launch(mContext, messageModel.business_id, "orderManager", "", null, "", false, true);
                        }
                        break;

                    case "task":
                        Intent task_intent = new Intent(mContext, NodeDetailActivity.class);
                        // setFlags replaces any existing flags. NEW_TASK is needed from a
                        // non-Activity Context, and CLEAR_TOP finishes any Activities above an
                        // existing NodeDetailActivity in its task instead of stacking a second
                        // copy. The "新工作" task branch adds only NEW_TASK.
                        task_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        if ("task".equals(messageModel.control_code)) {
                            task_intent.putExtra("task_id", messageModel.business_id);
                            task_intent.putExtra("type", "1");
                        } else {
                            task_intent.putExtra("task_node_id", messageModel.business_id);
                            task_intent.putExtra("type", "0");
                        }
                        task_intent.putExtra("project_id", messageModel.project_id);
                        mContext.startActivity(task_intent);
                        break;

                    case "event":
                        if ("SJLX14000000000000".equals(messageModel.eventTypeId) ||
                                "SJLX11000000000000".equals(messageModel.eventTypeId)) {
                            WillDoCheckDetailsActivity.launch(mContext, true, messageModel.business_id, null, messageModel.eventTypeId, messageModel.project_id, true,"0", false);
                        } else {
                            CheckDetailsActivityHelp.launch(mContext, true, messageModel.business_id, null, messageModel.eventTypeId, messageModel.project_id, !"SJLX04000000000000".equals(messageModel.eventTypeId), !"SJLX04000000000000".equals(messageModel.eventTypeId) ? "1" : "2", true);
                        }
                        break;


                }
                break;

            case "工作异常":
                switch (business_type){
                    case "工单":
                        // from_data "1" picks the repair-order screen, and any other value, null
                        // included, picks the general order screen. Both open in "orderManager"
                        // mode with an empty control code.
                        if ("1".equals(messageModel.from_data)) {
                            RepairOrderInfoActivity.launch(mContext, messageModel.business_id, "orderManager", "", null, "", false, true);
                        } else {
                            OrderInfoActivity.launch(mContext, messageModel.business_id, "orderManager", "", null, "", false, true);
                        }
                        break;

                    case "承接查验":
                        // Mode 2 is used for exception messages, while reviewPass and reviewNoPass
                        // reminders open the same screen with mode 1.
                        ChoseWorkDatailActivity.launch(mContext, 2, messageModel.business_id, true);
                        break;

                    case "事件":
                        if ("SJLX14000000000000".equals(messageModel.eventTypeId) ||
                                "SJLX11000000000000".equals(messageModel.eventTypeId)) {
                            WillDoCheckDetailsActivity.launch(mContext, true, messageModel.business_id, null, messageModel.eventTypeId, messageModel.project_id, true,"0", false);
                        } else {
                            CheckDetailsActivityHelp.launch(mContext, true, messageModel.business_id, null, messageModel.eventTypeId, messageModel.project_id, !"SJLX04000000000000".equals(messageModel.eventTypeId), !"SJLX04000000000000".equals(messageModel.eventTypeId) ? "1" : "2", true);
                        }
                        break;
                }
                break;

            case "审核消息":
                switch (business_type){
                    case "工单":
                        orderSkip(mContext,messageModel);
                        break;

                    case "任务":
                        // task_type is "0" only when control_code is exactly "task_node"; null,
                        // empty or any other code gives "1". Example: control_code "task" gives
                        // "1", so NodeApplyDetailActivity treats business_id as a task.
                        String task_type = TextUtils.isEmpty(messageModel.control_code) ||
                                !messageModel.control_code.equals("task_node") ? "1" : "0";
                        NodeApplyDetailActivity.launch(mContext, messageModel.business_id, messageModel.project_id, task_type, messageModel.routing_control_id, messageModel.application_type, true);
                        break;

                    case "联合检查":
                        ExamineAuditActivity.launch(mContext,messageModel.business_id,"","",
                                "",true,true);
                        break;

                    case "库存":
                        // The first argument is the constant "1", and operator_id is forwarded
                        // along with the business id.
                        WillDoApprovalDetailActivity.launch(mContext, "1", messageModel.business_id, messageModel.operator_id, true);
                    break;
                }
                break;
            case "系统消息":
                // "announcement" opens the bulletin detail and "growing" opens a web page. Any
                // other source does nothing.
                if ("announcement".equals(messageModel.message_source)) {
                    BulletinDetailActivity.launch(mContext, messageModel.business_id);

                } else if ("growing".equals(messageModel.message_source)) {

                    String projectIds = "";
                    // With no current project selected, the ids of every project in
                    // MyApplication's userModel.content are joined with commas. Example: projects
                    // A, B and C give "A,B,C", and an empty list leaves "". With a current
                    // project, only Constant.project_id is used.
                    if(TextUtils.isEmpty(Constant.project_id)){
                        for (int i = 0; i < MyApplication.getSelf().userModel.content.size(); i++) {
                            if(i == 0){
                                projectIds = projectIds + MyApplication.getSelf().userModel.content.get(i).projectId;
                            }else{
                                projectIds = projectIds + "," + MyApplication.getSelf().userModel.content.get(i).projectId;
                            }
                        }
                    }else{
                        projectIds  = Constant.project_id;
                    }

                    String net = "wifi";
                    // A network state of 0 is reported as "4g", and any other value as "wifi".
                    int netWorkstate = NetUtil.getNetWorkState(mContext);
                    if (netWorkstate == 0) {
                        net = "4g";
                    }

                    // The query string is built by plain concatenation with no URL encoding, and
                    // the project ids come right after "?" without a parameter name. Example: link
                    // L, projects A and B, and wifi give
                    // L?A,B&personId=<person_id>&platform=android&ver=<Android
                    // release>&app=<version name>&net=wifi.
                    EmergencyActivity.launch(mContext,messageModel.link+"?"+projectIds
                            +"&"+"personId="+ Constant.person_id
                            +"&"+"platform="+"android"
                            +"&"+"ver="+Build.VERSION.RELEASE
                            +"&"+"app="+ CommonUtils.getVersionName(mContext)
                            +"&"+"net="+net);

                }
                break;
        }
    }


    /**
     * Picks an order screen from control_code. The chain is
     * checked in order, the first match wins, and a code that matches nothing opens nothing.
     */
    private void orderSkip(Context mContext,QueryMessageModelPush messageModel){
        // A null model opens nothing. Within the chain, from_data "1" always means the
        // repair-order variant of the order information screen.
        if (messageModel != null) {
            // The description is worked out once from control_code before any branch. It is passed
            // only to the pause, matter, add-person, change-person, delay, close and stop screens,
            // which take it as their third argument.
            String check_description = CommonUtils.getCheckDescription(messageModel.control_code, true);
            if ("robbing".equals(messageModel.control_code)) {
                // The shared model is changed in place, so the order screen receives "execute"
                // rather than "robbing" and opens in "wait" mode, just as an execute message
                // would.
                messageModel.control_code = "execute";
                if ("1".equals(messageModel.from_data)) {
                    RepairOrderInfoActivity.launch(mContext, messageModel.business_id, "wait", "",
                            null, messageModel.control_code, true, true);
                } else {
                    OrderInfoActivity.launch(mContext, messageModel.business_id, "wait", "",
                            null, messageModel.control_code, true, true);
                }
            } else
            //审核结果
            if ("audit_result".equals(messageModel.control_code)) {
                // Audit results open the order read-only in "nothing" mode, with the original
                // control_code passed through.
                if ("1".equals(messageModel.from_data)) {
                    RepairOrderInfoActivity.launch(mContext, messageModel.business_id, "nothing", "",
                            null, messageModel.control_code, true, true);
                } else {
                    OrderInfoActivity.launch(mContext, messageModel.business_id, "nothing", "",
                            null, messageModel.control_code, true, true);
                }
            } else
            //审核暂停
            if ("auditPause".equals(messageModel.control_code)) {
                // From here on, each audit or approval code opens its own Activity with the same
                // arguments: the description, business_id, control_code and routing_control_id.
                AuditPauseActivity.launch(mContext, true, check_description, "",
                        messageModel.business_id, messageModel.control_code
                        , messageModel.routing_control_id, true);

                //审批暂停
            } else if ("approvalPause".equals(messageModel.control_code)) {
                ApprovalPauseActivity.launch(mContext, true, check_description, "",
                        messageModel.business_id, messageModel.control_code
                        , messageModel.routing_control_id, true);

                //审核事宜
            } else if ("auditMatters".equals(messageModel.control_code)) {
                OrderApplyMatterExamimeActivity.launch(mContext, true, check_description, "",
                        messageModel.business_id, messageModel.control_code
                        , messageModel.routing_control_id, true);

                //审批事宜
            } else if ("approvalMatters".equals(messageModel.control_code)) {
                OrderApplyMatterApprovalActivity.launch(mContext, true, check_description, "",
                        messageModel.business_id, messageModel.control_code
                        , messageModel.routing_control_id, true);

                //审核加人
            } else if ("auditAddingPeople".equals(messageModel.control_code)) {
                OrderApplyAddExamineActivity.launch(mContext, true, check_description, "",
                        messageModel.business_id, messageModel.control_code
                        , messageModel.routing_control_id, true);

                //审批加人
            } else if ("approvalAddingPeople".equals(messageModel.control_code)) {
                OrderApplyAddApprovalActivity.launch(mContext, true, check_description, "",
                        messageModel.business_id, messageModel.control_code
                        , messageModel.routing_control_id, true);

                //审核换人
            } else if ("auditReplacePeople".equals(messageModel.control_code)) {
                OrderApplyChangeExamineActivity.launch(mContext, true, check_description, "",
                        messageModel.business_id, messageModel.control_code
                        , messageModel.routing_control_id, true);

                //审批换人
            } else if ("approvalReplacePeople".equals(messageModel.control_code)) {
                OrderApplyChangeApprovalActivity.launch(mContext, true, check_description, "",
                        messageModel.business_id, messageModel.control_code
                        , messageModel.routing_control_id, true);

                //审核延期
            } else if ("auditDelay".equals(messageModel.control_code)) {
                OrderApplyDelayExamineActivity.launch(mContext, true, check_description, "",
                        messageModel.business_id, messageModel.control_code
                        , messageModel.routing_control_id, true);

                //审批延期
            } else if ("approvalDelay".equals(messageModel.control_code)) {
                OrderApplyDelayApprovalActivity.launch(mContext, true, check_description, "",
                        messageModel.business_id, messageModel.control_code
                        , messageModel.routing_control_id, true);

                //审核结束
            } else if ("auditClose".equals(messageModel.control_code)) {
                // auditClose and auditStop both open OrderApplyPauseExamineActivity, and
                // approvalClose and approvalStop both open OrderApplyPauseApprovalActivity. These
                // four calls also forward from_data, so only control_code tells close and stop
                // apart on those screens.
                OrderApplyPauseExamineActivity.launch(mContext, true, check_description, "",
                        messageModel.business_id, messageModel.control_code
                        , messageModel.routing_control_id, true,messageModel.from_data);

                //审批结束
            } else if ("approvalClose".equals(messageModel.control_code)) {
                OrderApplyPauseApprovalActivity.launch(mContext, true, check_description, "",
                        messageModel.business_id, messageModel.control_code
                        , messageModel.routing_control_id, true,messageModel.from_data);

                //审核终止
            } else if ("auditStop".equals(messageModel.control_code)) {
                OrderApplyPauseExamineActivity.launch(mContext, true, check_description, "",
                        messageModel.business_id, messageModel.control_code
                        , messageModel.routing_control_id, true,messageModel.from_data);

                //审批终止
            } else if ("approvalStop".equals(messageModel.control_code)) {
                OrderApplyPauseApprovalActivity.launch(mContext, true, check_description, "",
                        messageModel.business_id, messageModel.control_code
                        , messageModel.routing_control_id, true,messageModel.from_data);
            } else
            // 分配任务
            if ("assign".equals(messageModel.control_code)) {
                // assign opens the order in "wait" mode, just like execute below.
                if ("1".equals(messageModel.from_data)) {
                    RepairOrderInfoActivity.launch(mContext, messageModel.business_id, "wait", "",
                            null, messageModel.control_code, true, true);
                } else {
                    OrderInfoActivity.launch(mContext, messageModel.business_id, "wait", "",
                            null, messageModel.control_code, true, true);
                }
            } else {
                // execute is the last code checked. Any control_code that matches none of the
                // branches, including null, opens no screen.
                if ("execute".equals(messageModel.control_code)) {
                    if ("1".equals(messageModel.from_data)) {
                        RepairOrderInfoActivity.launch(mContext, messageModel.business_id, "wait",
                                "", null, messageModel.control_code, true, true);
                    } else {
                        OrderInfoActivity.launch(mContext, messageModel.business_id, "wait",
                                "", null, messageModel.control_code, true, true);
                    }
                }
            }
        }
    }
}
