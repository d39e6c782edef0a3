/*
 * Receives the content of a push notification opened through the auxiliary popup channel and sends
 * the user to the screen for that message. onSysNoticeOpened first scans MyApplication's mList for
 * a MainActivity or Home_Page to learn whether the main UI is in the stack, and sends the user to
 * StartActivity when the list fails its null check. When the main UI is present and a user is
 * logged in, it marks the message read through a sticky EventBus event, turns the extra map into a
 * QueryMessageModel, and translates the msg_type and business_type codes into display names. skip
 * then branches on those two names, and on fields such as control_code, message_source,
 * eventTypeId and from_data, to launch one detail screen; orderSkip handles the work-order
 * approval codes. Except on its two early returns, the activity finishes itself after routing.
 */
package com.example.yanfapersagy.sgyworkorder.aliPush;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.CheckManage.CheckDetailsActivityHelp;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.ConsumablesManage.ConsumableDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.ConsumablesManage.InboundOrderDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.ConsumablesManage.OutboundOrderDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.ToolManage.BorrowOrderDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.ToolManage.ToolDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.emergency.EmergencyActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck.ChoseReviewAppActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck.ChoseWorkDatailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck.ChoseWorkWarningActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Homepage.Home_Page;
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
import com.example.yanfapersagy.sgyworkorder.MainActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Eventbus.MessageReadEvent;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Result.QueryMessageModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.NetUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.StringUtils;
import com.example.yanfapersagy.sgyworkorder.StartActivity;
import com.google.gson.Gson;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 辅助弹窗通道通知打开后接收通知内容的Activity
 *
 */
public class PopupPushActivity extends AndroidPopupActivity {
    final static String TAG = PopupPushActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates activity_popup_push; on most paths the activity closes again at the end of
        // onSysNoticeOpened.
        setContentView(R.layout.activity_popup_push);
    }

    /**
     * Invoked through the AndroidPopupActivity base class when the notification is opened;
     * extraMap carries the payload's custom key-value pairs, and every routing field below is read
     * from it.
     */
    @Override
    protected void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap) {
        LogUtil.d("OnMiPushSysNoticeOpened, title: " + title +
                ", content: " + summary + ", extMap: " + extraMap);
        // flag becomes true if any entry of mList is a MainActivity or Home_Page; the loop keeps
        // scanning after a match, which only costs iterations.
        boolean flag = false;
        // The else branch of this check, not the flag, is what opens StartActivity; when mList
        // passes the check but holds neither main screen, flag stays false and nothing is opened
        // before finish().
        if (!CommonUtils.IsNull(MyApplication.getSelf().mList)) {
            for (int i = 0; i < MyApplication.getSelf().mList.size(); i++) {
                if (MyApplication.getSelf().mList.get(i) instanceof MainActivity ||
                        MyApplication.getSelf().mList.get(i) instanceof Home_Page) {
                    flag = true;
                }
            }
            if (flag) {
                // Both guards return before the finish() call below, so with no logged-in user_id
                // or no msg_type the activity stays open and no read event is posted.
                if (TextUtils.isEmpty(Constant.user_id)) {
                    return;
                }
                if (TextUtils.isEmpty(extraMap.get("msg_type"))) {
                    return;
                }
                // Posted as sticky, so a MessageReadEvent subscriber that registers after this
                // call still receives the last event; the id is whatever msg_id holds in the map,
                // possibly null.
                EventBus.getDefault().postSticky(new MessageReadEvent(extraMap.get("msg_id")));
                Gson gson = new Gson();
                // Round-trips the map through JSON: each entry becomes a string property, and Gson
                // fills the QueryMessageModel fields whose names match the keys, so a key missing
                // from the payload leaves its field unset.
                QueryMessageModel model = gson.fromJson(gson.toJson(extraMap), QueryMessageModel.class);
                // business_type may be absent. A missing or unrecognised code maps to "", which
                // opens nothing unless the message type needs no business name.
                skip(this, model, getMsgTypeName(model.msg_type), getBusinessName(model.business_type));
            }
        } else {
            // Reached only when mList fails the IsNull check; the message itself is not routed in
            // this case.
            startActivity(new Intent(this, StartActivity.class));
        }
        // Runs on every path except the two early returns above.
        finish();
    }

    /**
     * Dispatches on msgTypeName first and busName second; both come from the lookup methods, so
     * neither is null, and an unknown code falls through every case without opening anything.
     * Inside a branch, message_source, control_code, control_type, eventTypeId or from_data choose
     * the screen and its mode. Example: msg_type "job_notice", business_type "inventory" and
     * message_source "inventory_alarm" map to 工作提醒 and 库存 and open ConsumableDetailActivity for
     * business_id with "Message". The 订阅消息 branch ignores busName and reads business_type
     * directly.
     */
    private void skip(Context mContext, QueryMessageModel queryMessageModel, String msgTypeName, String busName) {
        switch (msgTypeName) {
            case "新工作":
                if ("事件".equals(busName)) {
                    // eventTypeId SJLX14000000000000 or SJLX11000000000000 opens
                    // WillDoCheckDetailsActivity with mode "0". Any other value, including null,
                    // goes to CheckDetailsActivityHelp, where SJLX04000000000000 sets the seventh
                    // argument to false and the mode to "2", and every other id gives true and
                    // "1". The same split recurs in the job-notice, job-exception and subscription
                    // branches.
                    if ("SJLX14000000000000".equals(queryMessageModel.eventTypeId) ||
                            "SJLX11000000000000".equals(queryMessageModel.eventTypeId)) {
                        com.example.yanfapersagy.sgyworkorder.Controller.Application.CheckManage.WillDoCheckDetailsActivity.launch(mContext, true, queryMessageModel.business_id, null, queryMessageModel.eventTypeId,
                                queryMessageModel.project_id, true, "0", true);
                    } else {
                        CheckDetailsActivityHelp.launch(mContext, true, queryMessageModel.business_id, null, queryMessageModel.eventTypeId,
                                queryMessageModel.project_id, !"SJLX04000000000000".equals(queryMessageModel.eventTypeId), !"SJLX04000000000000".equals(queryMessageModel.eventTypeId) ? "1" : "2", true);
                    }
                } else if ("任务".equals(busName)) {
                    // Builds the NodeDetailActivity intent by hand rather than through a launch
                    // helper, and unlike the subscription branch below it sets no intent flags.
                    Intent intent = new Intent(mContext, NodeDetailActivity.class);
                    // "task" sends business_id as task_id with type "1", and any other code,
                    // including null, sends it as task_node_id with type "0".
                    if ("task".equals(queryMessageModel.control_code)) {
                        intent.putExtra("task_id", queryMessageModel.business_id);
                        intent.putExtra("type", "1");
                    } else {
                        intent.putExtra("task_node_id", queryMessageModel.business_id);
                        intent.putExtra("type", "0");
                    }
                    intent.putExtra("project_id", queryMessageModel.project_id);
                    mContext.startActivity(intent);
                } else if ("工单".equals(busName)) {
                    orderSkip(mContext, queryMessageModel);
                } else if ("库存".equals(busName)) {
                    /*消耗品出库单*/
                    if ("inventory_out_confirm".equals(queryMessageModel.message_source)) {
                        OutboundOrderDetailActivity.launch(mContext, queryMessageModel.business_id, true);
                    }
                    /*工具借用单（库管）*/
                    else if ("inventory_borrow_confirm".equals(queryMessageModel.message_source)) {
                        BorrowOrderDetailActivity.launch(mContext, queryMessageModel.business_id, "keeper", true);
                    }
                    /*工具借用单（技工）*/
                    else if ("inventory_tool_lending".equals(queryMessageModel.message_source)) {
                        BorrowOrderDetailActivity.launch(mContext, queryMessageModel.business_id, "skilledWorker", true);
                    }
                } else if ("联合检查".equals(busName)) {/*如果是联合检查*/
                    // Any other message_source for this business opens nothing.
                    if ("examine_pending_execution".equals(queryMessageModel.message_source)) {
                        ExamineExecuteTaskListActivity.launch(mContext, queryMessageModel.business_id, queryMessageModel.project_id,
                                queryMessageModel.project_name, true);
                    } else if ("examine_pending_rectify".equals(queryMessageModel.message_source)) {
                        ExamineHandleDetailActivity.launch(mContext, queryMessageModel.business_id, true);
                    }
                } else if ("承接查验".equals(busName)) {/*如果是承接查验*/
                    // Only the model itself is checked; control_type is forwarded to
                    // ChoseReviewAppActivity as it stands, even when the payload lacks it.
                    if (!StringUtils.checkNull(queryMessageModel)) {
                        ChoseReviewAppActivity.launch(mContext, queryMessageModel.business_id, queryMessageModel.control_type, true, queryMessageModel.project_id);
                    }
                }
                break;
            case "工作提醒":
                // busName is "" for unknown business codes, which matches no case, so this string
                // switch never sees null.
                switch (busName) {
                    case "事件":
                        if ("SJLX14000000000000".equals(queryMessageModel.eventTypeId) ||
                                "SJLX11000000000000".equals(queryMessageModel.eventTypeId)) {
                            com.example.yanfapersagy.sgyworkorder.Controller.Application.CheckManage.WillDoCheckDetailsActivity.launch(mContext, true, queryMessageModel.business_id, null, queryMessageModel.eventTypeId,
                                    queryMessageModel.project_id, true, "0", true);
                        } else {
                            CheckDetailsActivityHelp.launch(mContext, true, queryMessageModel.business_id, null, queryMessageModel.eventTypeId,
                                    queryMessageModel.project_id, !"SJLX04000000000000".equals(queryMessageModel.eventTypeId), !"SJLX04000000000000".equals(queryMessageModel.eventTypeId) ? "1" : "2", true);
                        }
                        break;
                    case "库存":
                        // For audit results the subject comes from control_code instead of
                        // message_source: outbound and inbound confirms open their order screens,
                        // and a borrow confirm opens the borrow order in the skilledWorker role.
                        if ("inventory_audit_results".equals(queryMessageModel.message_source)) {
                            if ("inventory_out_confirm".equals(queryMessageModel.control_code)) {
                                /*消耗品出库*/
                                OutboundOrderDetailActivity.launch(mContext, queryMessageModel.business_id, true);
                            } else if ("inventory_in_confirm".equals(queryMessageModel.control_code)) {
                                /*消耗品入库*/
                                InboundOrderDetailActivity.launch(mContext, queryMessageModel.business_id, true);
                            } else if ("inventory_borrow_confirm".equals(queryMessageModel.control_code)) {
                                /*工具借用*/
                                BorrowOrderDetailActivity.launch(mContext, queryMessageModel.business_id, "skilledWorker", true);
                            }
                        } else if ("inventory_alarm".equals(queryMessageModel.message_source)) {
                            ConsumableDetailActivity.launch(mContext, queryMessageModel.business_id, "Message", true);
                        } else if ("inventory_tool_expired".equals(queryMessageModel.message_source)) {
                            // An expired tool opens the tool itself with false as the third
                            // argument, while a tool conflict opens the borrow order instead.
                            ToolDetailActivity.launch(mContext, queryMessageModel.business_id, false, true);
                        } else if ("inventory_tool_conflict".equals(queryMessageModel.message_source)) {
                            BorrowOrderDetailActivity.launch(mContext, queryMessageModel.business_id, "skilledWorker", true);
                        }
                        break;
                    case "承接查验":
                        // Both the model check and the control_type-or-message_source check must
                        // pass, yet only control_type picks the screen: rejectApply or agreeApply
                        // opens ChoseWorkWarningActivity, reviewPass or reviewNoPass opens
                        // ChoseWorkDatailActivity with 1, so a message with only message_source
                        // set opens nothing.
                        if (!StringUtils.checkNull(queryMessageModel)) {
                            if (!StringUtils.checkNull(queryMessageModel.control_type) || !StringUtils.checkNull(queryMessageModel.message_source)) {
                                if ("rejectApply".equals(queryMessageModel.control_type) || "agreeApply".equals(queryMessageModel.control_type)) {
                                    ChoseWorkWarningActivity.launch(mContext, queryMessageModel.project_id, queryMessageModel.business_id, true);
                                } else if ("reviewPass".equals(queryMessageModel.control_type) || "reviewNoPass".equals(queryMessageModel.control_type)) {
                                    ChoseWorkDatailActivity.launch(mContext, 1, queryMessageModel.business_id, true);
                                }
                            }
                        }
                        break;
                    case "任务":
                        // "task_count" opens the user's own node list with empty filters instead
                        // of a single item.
                        if ("task_count".equals(queryMessageModel.control_code)) {

                            NodeMineActivity.launch(mContext, "", "", true);

                        } else {
                            // control_code is passed both as the control code and in the later
                            // slot that the order branch below fills with business_type.
                            MessageDetailActivity.launch(mContext, queryMessageModel.project_id,
                                    queryMessageModel.business_id, queryMessageModel.control_code, queryMessageModel.operator_name, queryMessageModel.operator_time, queryMessageModel.control_code, true, queryMessageModel.from_data);
                        }

                        break;

                    case "工单":
                        if (queryMessageModel != null) {
                            // Suspended or revoked orders open the order itself in "nothing" mode,
                            // choosing RepairOrderInfoActivity when from_data is "1" and
                            // OrderInfoActivity otherwise; any other source, including an empty
                            // one, opens MessageDetailActivity.
                            if (!TextUtils.isEmpty(queryMessageModel.message_source) && (queryMessageModel.message_source.equals("suspended") || queryMessageModel.message_source.equals("revoked"))) {
                                if ("1".equals(queryMessageModel.from_data)) {
                                    RepairOrderInfoActivity.launch(mContext, queryMessageModel.business_id, "nothing", "", null, queryMessageModel.control_code, true, true);
                                } else {
                                    OrderInfoActivity.launch(mContext, queryMessageModel.business_id, "nothing", "", null, queryMessageModel.control_code, true, true);
                                }
                            } else {
                                MessageDetailActivity.launch(mContext, queryMessageModel.project_id,
                                        queryMessageModel.business_id, queryMessageModel.control_code, queryMessageModel.operator_name, queryMessageModel.operator_time, queryMessageModel.business_type, true, queryMessageModel.from_data);
                            }
                        }
                        break;
                    case "联合检查":
                        // Opens the audit screen with empty strings for the three middle arguments
                        // and false as the last, where the review-message branch passes true.
                        ExamineAuditActivity.launch(mContext, queryMessageModel.business_id, "", "", "", true, false);
                        break;
                }

                break;
            case "工作异常":
                // Order exceptions open the order in "orderManager" mode with an empty control
                // code and false as the seventh argument, again choosing the repair screen when
                // from_data is "1".
                if (busName.equals("工单")) {
                    if ("1".equals(queryMessageModel.from_data)) {
                        RepairOrderInfoActivity.launch(mContext, queryMessageModel.business_id, "orderManager", "", null, "", false, true);
                    } else {
                        OrderInfoActivity.launch(mContext, queryMessageModel.business_id, "orderManager", "", null, "", false, true);
                    }
                } else if ("事件".equals(busName)) {
                    if ("SJLX14000000000000".equals(queryMessageModel.eventTypeId) ||
                            "SJLX11000000000000".equals(queryMessageModel.eventTypeId)) {
                        com.example.yanfapersagy.sgyworkorder.Controller.Application.CheckManage.WillDoCheckDetailsActivity.launch(mContext, true, queryMessageModel.business_id, null, queryMessageModel.eventTypeId,
                                queryMessageModel.project_id, true, "0", true);
                    } else {
                        CheckDetailsActivityHelp.launch(mContext, true, queryMessageModel.business_id, null, queryMessageModel.eventTypeId,
                                queryMessageModel.project_id, !"SJLX04000000000000".equals(queryMessageModel.eventTypeId), !"SJLX04000000000000".equals(queryMessageModel.eventTypeId) ? "1" : "2", true);
                    }
                } else if ("承接查验".equals(busName)) {
                    // Acceptance-inspection exceptions open ChoseWorkDatailActivity with 2, where
                    // the job-notice branch passes 1.
                    ChoseWorkDatailActivity.launch(mContext, 2, queryMessageModel.business_id, true);
                }
                break;
            case "审核消息":
                switch (busName) {
                    case "工单":
                        // Review messages for orders use orderSkip, the same routing as new-job
                        // order messages.
                        orderSkip(mContext, queryMessageModel);
                        break;
                    case "任务":
                        // FlagType stays "1" unless control_code is exactly "task_node"; for
                        // example "task", "" or null all give "1". This tests for the node code,
                        // where the new-job task branch tests for "task".
                        String FlagType = "1";
                        if (!TextUtils.isEmpty(queryMessageModel.control_code)) {
                            if (queryMessageModel.control_code.equals("task_node")) {
                                FlagType = "0";
                            }
                        }
                        NodeApplyDetailActivity.launch(mContext, queryMessageModel.business_id, queryMessageModel.project_id, FlagType, queryMessageModel.routing_control_id, queryMessageModel.application_type, true);
                        break;
                    case "库存":
                        // Inventory review messages always open WillDoApprovalDetailActivity with
                        // "1", business_id and the message's operator_id.
                        WillDoApprovalDetailActivity.launch(mContext, "1", queryMessageModel.business_id, queryMessageModel.operator_id, true);
                        break;
                    case "联合检查":
                        ExamineAuditActivity.launch(mContext, queryMessageModel.business_id, "", "", "", true, true);
                        break;
                }
                break;
            case "系统消息":
                // Three sources share BulletinDetailActivity, which receives only business_id;
                // other sources except "growing" open nothing.
                if ("announcement".equals(queryMessageModel.message_source) || "personal_message".equals(queryMessageModel.message_source) || "project_announcement".equals(queryMessageModel.message_source)) {
                    BulletinDetailActivity.launch(mContext, queryMessageModel.business_id);
                } else if ("growing".equals(queryMessageModel.message_source)) {
                    // projectIds is Constant.project_id when that is set; otherwise it joins every
                    // projectId in the user's content list with commas, so two projects p1 and p2
                    // give "p1,p2", and an empty list leaves "".
                    String projectIds = "";
                    if (TextUtils.isEmpty(Constant.project_id)) {
                        for (int i = 0; i < MyApplication.getSelf().userModel.content.size(); i++) {
                            if (i == 0) {
                                projectIds = projectIds + MyApplication.getSelf().userModel.content.get(i).projectId;
                            } else {
                                projectIds = projectIds + "," + MyApplication.getSelf().userModel.content.get(i).projectId;
                            }
                        }
                    } else {
                        projectIds = Constant.project_id;
                    }
                    String net = "wifi";
                    // net is "4g" only when NetUtil.getNetWorkState returns 0, and "wifi" for any
                    // other value.
                    if (NetUtil.getNetWorkState(mContext) == 0) {
                        net = "4g";
                    }
                    // The URL is link, then "?" directly followed by the project ids with no
                    // parameter name, then personId, platform, the Android release, the app's
                    // version name and net.
                    EmergencyActivity.launch(mContext, queryMessageModel.link + "?" + projectIds + "&personId=" + Constant.person_id +
                            "&platform=android&ver=" + Build.VERSION.RELEASE + "&app=" + CommonUtils.getVersionName(mContext) + "&net=" + net);
                }
                break;
            case "订阅消息":
                // Switches on the raw business_type code rather than busName; null is mapped to ""
                // so the string switch cannot throw, and it matches no case.
                switch (queryMessageModel.business_type == null ? "" : queryMessageModel.business_type) {
                    case "task":
                        Intent intent = new Intent(mContext, NodeDetailActivity.class);
                        // Sets FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_CLEAR_TOP, which the
                        // new-job task branch does not; the extras follow the same rule, with
                        // "task" giving task_id and type "1".
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        if ("task".equals(queryMessageModel.control_code)) {
                            intent.putExtra("task_id", queryMessageModel.business_id);
                            intent.putExtra("type", "1");
                        } else {
                            intent.putExtra("task_node_id", queryMessageModel.business_id);
                            intent.putExtra("type", "0");
                        }
                        intent.putExtra("project_id", queryMessageModel.project_id);
                        mContext.startActivity(intent);
                        break;
                    case "order":
                        // Same order routing as the job-exception branch: "orderManager" mode,
                        // empty control code, and the repair screen when from_data is "1".
                        if ("1".equals(queryMessageModel.from_data)) {
                            RepairOrderInfoActivity.launch(mContext, queryMessageModel.business_id, "orderManager", "", null, "", false, true);
                        } else {
                            OrderInfoActivity.launch(mContext, queryMessageModel.business_id, "orderManager", "", null, "", false, true);
                        }
                        break;
                    case "event":
                        if ("SJLX14000000000000".equals(queryMessageModel.eventTypeId) ||
                                "SJLX11000000000000".equals(queryMessageModel.eventTypeId)) {
                            // Here WillDoCheckDetailsActivity receives mode "1" instead of the "0"
                            // used by the other event branches.
                            com.example.yanfapersagy.sgyworkorder.Controller.Application.CheckManage.WillDoCheckDetailsActivity.launch(mContext, true, queryMessageModel.business_id, null, queryMessageModel.eventTypeId,
                                    queryMessageModel.project_id, true, "1", true);
                        } else {
                            CheckDetailsActivityHelp.launch(mContext, true, queryMessageModel.business_id, null, queryMessageModel.eventTypeId,
                                    queryMessageModel.project_id, !"SJLX04000000000000".equals(queryMessageModel.eventTypeId), !"SJLX04000000000000".equals(queryMessageModel.eventTypeId) ? "1" : "2", true);
                        }
                        break;
                }
                break;
        }
    }

    /**
     * The order of these checks decides the screen. "robbing" is tested first, then the other
     * control_code values. A null control_code matches none of them, so nothing opens for it.
     */
    private void orderSkip(Context mContext, QueryMessageModel queryMessageModel) {
        if (queryMessageModel != null) {
            // checkDescription is computed from the original control code, before the robbing case
            // rewrites it, and only the audit and approval branches pass it on.
            String checkDescription = CommonUtils.getCheckDescription(queryMessageModel.control_code, true);
            if ("robbing".equals(queryMessageModel.control_code)) {
                // Mutates the model so the order screen receives "execute" as its control code,
                // which gives the same arguments as an "execute" message below.
                queryMessageModel.control_code = "execute";
                if ("1".equals(queryMessageModel.from_data)) {
                    RepairOrderInfoActivity.launch(mContext, queryMessageModel.business_id, "wait", "", null, queryMessageModel.control_code, true, true);
                } else {
                    OrderInfoActivity.launch(mContext, queryMessageModel.business_id, "wait", "", null, queryMessageModel.control_code, true, true);
                }
            } else if ("audit_result".equals(queryMessageModel.control_code)) {
                // Audit results open the order in "nothing" mode; as in every order branch here,
                // from_data "1" chooses RepairOrderInfoActivity.
                if ("1".equals(queryMessageModel.from_data)) {
                    RepairOrderInfoActivity.launch(mContext, queryMessageModel.business_id, "nothing", "", null, queryMessageModel.control_code, true, true);
                } else {
                    OrderInfoActivity.launch(mContext, queryMessageModel.business_id, "nothing", "", null, queryMessageModel.control_code, true, true);
                }
            } else if ("auditPause".equals(queryMessageModel.control_code)) {
                // Each audit or approval code opens its own screen with checkDescription,
                // business_id, the control code and routing_control_id, in the argument order
                // these launch helpers share.
                AuditPauseActivity.launch(mContext, true, checkDescription, "", queryMessageModel.business_id, queryMessageModel.control_code, queryMessageModel.routing_control_id, true);
            } else if ("approvalPause".equals(queryMessageModel.control_code)) {
                ApprovalPauseActivity.launch(mContext, true, checkDescription, "", queryMessageModel.business_id, queryMessageModel.control_code, queryMessageModel.routing_control_id, true);
            } else if ("auditMatters".equals(queryMessageModel.control_code)) {
                /*待运维审核执行*/
                OrderApplyMatterExamimeActivity.launch(mContext, true, checkDescription, "", queryMessageModel.business_id, queryMessageModel.control_code, queryMessageModel.routing_control_id, true);
            } else if ("approvalMatters".equals(queryMessageModel.control_code)) {
                /*待工程审批*/
                OrderApplyMatterApprovalActivity.launch(mContext, true, checkDescription, "", queryMessageModel.business_id, queryMessageModel.control_code, queryMessageModel.routing_control_id, true);
            } else if ("auditAddingPeople".equals(queryMessageModel.control_code)) {
                /*待运维审核新增人员*/
                OrderApplyAddExamineActivity.launch(mContext, true, checkDescription, "", queryMessageModel.business_id, queryMessageModel.control_code, queryMessageModel.routing_control_id, true);
            } else if ("approvalAddingPeople".equals(queryMessageModel.control_code)) {
                /*待工程审批新增人员*/
                OrderApplyAddApprovalActivity.launch(mContext, true, checkDescription, "", queryMessageModel.business_id, queryMessageModel.control_code, queryMessageModel.routing_control_id, true);
            } else if ("auditReplacePeople".equals(queryMessageModel.control_code)) {
                /*待运维审核更换人员*/
                OrderApplyChangeExamineActivity.launch(mContext, true, checkDescription, "", queryMessageModel.business_id, queryMessageModel.control_code, queryMessageModel.routing_control_id, true);
            } else if ("approvalReplacePeople".equals(queryMessageModel.control_code)) {
                /*待工程审批更换人员*/
                OrderApplyChangeApprovalActivity.launch(mContext, true, checkDescription, "", queryMessageModel.business_id, queryMessageModel.control_code, queryMessageModel.routing_control_id, true);
            } else if ("auditDelay".equals(queryMessageModel.control_code)) {
                /*待运维审核延期申请*/
                OrderApplyDelayExamineActivity.launch(mContext, true, checkDescription, "", queryMessageModel.business_id, queryMessageModel.control_code, queryMessageModel.routing_control_id, true);
            } else if ("approvalDelay".equals(queryMessageModel.control_code)) {
                /*待工程审批延期申请*/
                OrderApplyDelayApprovalActivity.launch(mContext, true, checkDescription, "", queryMessageModel.business_id, queryMessageModel.control_code, queryMessageModel.routing_control_id, true);
            } else if ("auditClose".equals(queryMessageModel.control_code)) {/*待运维审核结束申请*/
                // Close and stop requests share the pause examine and approval screens, and these
                // four launches also pass from_data.
                OrderApplyPauseExamineActivity.launch(mContext, true, checkDescription, "", queryMessageModel.business_id, queryMessageModel.control_code, queryMessageModel.routing_control_id, true, queryMessageModel.from_data);
            } else if ("approvalClose".equals(queryMessageModel.control_code)) {/*待工程审批结束申请*/

                OrderApplyPauseApprovalActivity.launch(mContext, true, checkDescription, "", queryMessageModel.business_id, queryMessageModel.control_code, queryMessageModel.routing_control_id, true, queryMessageModel.from_data);
            } else if ("auditStop".equals(queryMessageModel.control_code)) {/*待运维审核终止申请*/
                OrderApplyPauseExamineActivity.launch(mContext, true, checkDescription, "", queryMessageModel.business_id, queryMessageModel.control_code, queryMessageModel.routing_control_id, true, queryMessageModel.from_data);
            } else if ("approvalStop".equals(queryMessageModel.control_code)) {/*待工程审批终止申请*/
                OrderApplyPauseApprovalActivity.launch(mContext, true, checkDescription, "", queryMessageModel.business_id, queryMessageModel.control_code, queryMessageModel.routing_control_id, true, queryMessageModel.from_data);
            } else if ("assign".equals(queryMessageModel.control_code)) {
                if ("1".equals(queryMessageModel.from_data)) {
                    RepairOrderInfoActivity.launch(mContext, queryMessageModel.business_id, "wait", "", null, queryMessageModel.control_code, true, true);
                } else {
                    OrderInfoActivity.launch(mContext, queryMessageModel.business_id, "wait", "", null, queryMessageModel.control_code, true, true);
                }
            } else if ("execute".equals(queryMessageModel.control_code)) {
                if ("1".equals(queryMessageModel.from_data)) {
                    RepairOrderInfoActivity.launch(mContext, queryMessageModel.business_id, "wait", "", null, queryMessageModel.control_code, true, true);
                } else {
                    OrderInfoActivity.launch(mContext, queryMessageModel.business_id, "wait", "", null, queryMessageModel.control_code, true, true);
                }
            }
        }
    }

    /**
     * This maps backend business codes to the display names that skip switches on. Unknown codes
     * give "", which matches no branch, and a null code gives "" as well.
     */
    private String getBusinessName(String business_type) {
        switch (business_type == null ? "" : business_type) {
            case "order":
                return "工单";
            case "task":
                return "任务";
            case "event":
                return "事件";
            case "inventory":
                return "库存";
            case "check_review":
                return "承接查验";
            case "examine":
                return "联合检查";
            default:
                return "";
        }

    }

    /**
     * Maps msg_type codes to the names skip switches on, with "" for any other code. A null
     * argument makes this string switch throw NullPointerException; onSysNoticeOpened returns
     * early when the map's msg_type is empty, before the model is built.
     */
    private String getMsgTypeName(String msg_type) {
        switch (msg_type) {
            case "new_job":
                return "新工作";
            case "job_notice":
                return "工作提醒";
            case "job_exception":
                return "工作异常";
            case "system_message":
                return "系统消息";
            case "review_message":
                return "审核消息";
            case "sub_message":
                return "订阅消息";
        }
        return "";
    }
}
