/*
 * Drives a message list: queryMessage loads server messages page by page into mModels and turns
 * each one into a display cell in data_Array, while the delete, single-read, batch-read and
 * read-all requests change that state only after the server confirms. Each request goes out
 * through sendRequest with a BaseObserver whose onSuccess reports back by sending string
 * directives through my_FaSheQi, such as "load_success", "no_data", "no_more", "load_failure",
 * READ_ALL_DATE and RE_INIT_DATE. Deleting and reading messages also post a RefreshMessageEvent on
 * the default EventBus. Marking one message read can also open its detail screen: skip routes on
 * the message's category name, its business name or type, and fields such as message_source,
 * control_code, from_data and eventTypeId.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.Message;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.Base.BaseModel;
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
import com.example.yanfapersagy.sgyworkorder.Controller.Message.event.RefreshMessageEvent;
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
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.ReqUpdateMessageState;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Request.ReqDeleteMessage;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Request.ReqQueryMessage;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Request.ReqUpdateBatchMessageStateAll;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Result.QueryMessageModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Result.ReqUpdateBatchMessageState;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.NetUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.StringUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * description：消息模块
 */
public class MessageVpFragmentViewModel extends Base_ViewModel {
    /**
     * Page number sent with the next query. Callers set it before calling queryMessage, and
     * onSuccess reads it again to decide whether to replace or append: 1 replaces mModels, any
     * other value appends to it.
     */
    public int page = 1;
    /**
     * Every message loaded so far across pages. The delete and read callbacks search it by msg_id.
     * After a page-1 load it is the very list the observer received, so later pages are appended
     * to that same list object.
     */
    public List<QueryMessageModel> mModels = new ArrayList<>();
    /**
     * Directive sent once "read all" succeeds, so the receiver can tell it apart from the load
     * directives.
     */
    public final static String READ_ALL_DATE = "READ_ALL_DATE";
    /**
     * Directive sent after a batch read succeeds. It is sent with data_Array left empty.
     */
    public final static String RE_INIT_DATE = "RE_INIT_DATE";

    /**
     * Passes the view callback and host activity to Base_ViewModel. The inherited mActivity,
     * data_Array and my_FaSheQi used below are presumably set up there.
     */
    public MessageVpFragmentViewModel(BaseViewModelInterface viewInterface, FatherActivity context) {
        super(viewInterface, context);
    }

    /**
     * Builds the query from the filters and the current page. When clear is true, existing cells
     * are dropped before the new page is added, which is how a refresh starts over. For example,
     * with page 2 and clear false, 10 returned messages are appended to mModels and 10 more cells
     * are added after the ones already shown. isDialogShow is not read in this method.
     */
    public void queryMessage(String msg_type, String business_type, final boolean clear, String record_state, String message_source, boolean isDialogShow) {
        ReqQueryMessage req = new ReqQueryMessage();
        req.msg_type = msg_type;
        req.record_state = record_state;
        req.message_source = message_source;
        req.business_type = business_type;
        req.page = page;
        // Runs when the server answers. Its handling of mModels depends on the value page holds at
        // that moment, not when the request was sent.
        BaseObserver<List<QueryMessageModel>> observer = new BaseObserver<List<QueryMessageModel>>(mActivity) {
            @Override
            protected void onSuccess(List<QueryMessageModel> models) {
                // Without clearing, a refresh would show the old cells followed by the same
                // messages again.
                if (clear) {
                    data_Array.clear();
                }
                // Page 1 replaces the whole list so that removed or reordered messages from an
                // earlier load do not linger. Later pages extend it. Example: 20 messages are
                // loaded, then page 2 returns 5, so mModels holds 25.
                if (page == 1) {
                    mModels = models;
                } else {
                    mModels.addAll(models);
                }
                // Only this page's messages are turned into cells, because data_Array still holds
                // the cells of earlier pages unless clear emptied it.
                initUI(models);
            }

            @Override
            protected void onFailure(String msg) {
                // Lets the base observer handle the error message first. Then "load_failure" goes
                // to the view so it is not left waiting for a success directive.
                super.onFailure(msg);
                my_FaSheQi.SendDircetive("load_failure", null);
            }
        };
        // The request object is serialised by getRequestBody before the Retrofit call. The
        // observer above then handles the reply.
        sendRequest(RetrofitFactory.getInstance().queryMessage(getRequestBody(req, 1)), observer, true);
    }

    /**
     * Appends one cell per model and reports the outcome. A non-empty page gives "load_success".
     * An empty or null page (as judged by CommonUtils.IsNull) gives "no_data" when nothing is
     * shown at all, and "no_more" when earlier cells remain. Example: page 3 comes back empty
     * while 40 cells are shown, so "no_more" is sent.
     */
    private void initUI(List<QueryMessageModel> models) {
        if (!CommonUtils.IsNull(models)) {
            for (int i = 0; i < models.size(); i++)
                data_Array.add(new Universal_Cell_Class().set_Cell_Value(models.get(i)));
            my_FaSheQi.SendDircetive("load_success", null);
        } else {
            if (CommonUtils.IsNull(data_Array))
                my_FaSheQi.SendDircetive("no_data", null);
            else
                my_FaSheQi.SendDircetive("no_more", null);
        }
    }

    /**
     * 消息单删
     *
     * @param models
     */
    public void deleteMessage(final QueryMessageModel models, final int index) {
        // Only msg_id is sent to the server. The local list is changed only in onSuccess, so a
        // failed delete leaves the list untouched.
        ReqDeleteMessage req = new ReqDeleteMessage();
        req.msg_id = models.msg_id;
        BaseObserver<BaseModel.Nothing> observer = new BaseObserver<BaseModel.Nothing>(mActivity) {
            @Override
            protected void onSuccess(BaseModel.Nothing nothing) {
                // Removes the first entry with the same msg_id and stops. The break also keeps the
                // loop from skipping an element after remove shifts the indexes.
                for (int i = 0; i < mModels.size(); i++) {
                    if (mModels.get(i).msg_id.equals(models.msg_id)) {
                        mModels.remove(i);
                        break;
                    }
                }
                // Rebuilds every cell from the updated mModels instead of removing one cell.
                // Because of this, the view receives "load_success", or "no_data" once the last
                // message is gone.
                data_Array.clear();
                // The event is posted before the cells are rebuilt. Its false argument is passed
                // as is.
                EventBus.getDefault().post(new RefreshMessageEvent(false));
                initUI(mModels);
            }
        };
        sendRequest(RetrofitFactory.getInstance().deleteMessage(getRequestBody(req, 1)), observer, true);
    }

    /**
     * 消息单读
     *
     * @param models
     */
    public void updateMessageState(final QueryMessageModel models, final String record_state, final boolean isSkip, final String msg_type_name, final String business_name, final String business_type) {
        // Sends the new record_state for one message. On success it can open the message's target
        // screen, and it copies the state into the matching mModels entry.
        ReqUpdateMessageState req = new ReqUpdateMessageState();
        req.record_state = record_state;
        req.msg_id = models.msg_id;
        BaseObserver<BaseModel.Nothing> observer = new BaseObserver<BaseModel.Nothing>(mActivity) {
            @Override
            protected void onSuccess(BaseModel.Nothing nothing) {
                // Navigation happens only when isSkip is set, and before the local state is
                // patched. The category arguments are passed to skip unchanged.
                if (isSkip) {
                    skip(models, msg_type_name, business_name, business_type);
                }
                // Updates only the first mModels entry whose msg_id matches. data_Array is not
                // rebuilt here, and "load_success" is sent afterwards.
                for (int i = 0; i < mModels.size(); i++) {
                    if (mModels.get(i).msg_id.equals(models.msg_id)) {
                        mModels.get(i).record_state = record_state;
                        break;
                    }
                }
                my_FaSheQi.SendDircetive("load_success", null);
            }
        };
        sendRequest(RetrofitFactory.getInstance().updateMessageState(getRequestBody(req, 1)), observer, true);
    }

    /**
     * 消息批量读
     *
     * @param list
     */
    public void updateBatchMessageState(final ArrayList<String> list) {
        // Sends every id in list in one request. On success each matching mModels entry gets
        // record_state "1".
        ReqUpdateBatchMessageState req = new ReqUpdateBatchMessageState();
        req.msg_id.addAll(list);
        BaseObserver<BaseModel.Nothing> observer = new BaseObserver<BaseModel.Nothing>(mActivity) {
            @Override
            protected void onSuccess(BaseModel.Nothing nothing) {
                // The nested loop compares each loaded message with each id, so it costs
                // mModels.size() times list.size() comparisons. With no break, duplicate ids in
                // list are harmless.
                for (int i = 0; i < mModels.size(); i++) {
                    for (int j = 0; j < list.size(); j++) {
                        if (mModels.get(i).msg_id.equals(list.get(j))) {
                            mModels.get(i).record_state = "1";
                        }
                    }
                }
                // Unlike deleteMessage, no cells are added back. data_Array stays empty after this
                // callback, and only the RE_INIT_DATE directive goes to the view.
                EventBus.getDefault().post(new RefreshMessageEvent(false));
                data_Array.clear();
                my_FaSheQi.SendDircetive(RE_INIT_DATE, null);
            }
        };
        sendRequest(RetrofitFactory.getInstance().updateBatchMessageState(getRequestBody(req, 1)), observer, true);
    }

    /**
     * Two-level dispatch. The outer switch is on msg_type_name. The inner switch is on
     * business_name for every category except "订阅消息", which switches on business_type. A name with
     * no matching case opens nothing.
     */
    private void skip(final QueryMessageModel models, String msg_type_name, String business_name, final String business_type) {
        switch (msg_type_name) {
            case "新工作":
                switch (business_name) {
                    case "工单":
                        orderSkip(models);
                        break;
                    case "库存":
                        // Inventory work. message_source chooses the outbound order detail, or the
                        // borrow order detail in the "keeper" or "skilledWorker" role. Any other
                        // source opens nothing.
                        if ("inventory_out_confirm".equals(models.message_source)) {
                            OutboundOrderDetailActivity.launch(mActivity, models.business_id);
                        } else if ("inventory_borrow_confirm".equals(models.message_source)) {
                            BorrowOrderDetailActivity.launch(mActivity, models.business_id, "keeper");
                        } else if ("inventory_tool_lending".equals(models.message_source)) {
                            BorrowOrderDetailActivity.launch(mActivity, models.business_id, "skilledWorker");
                        }
                        break;
                    case "任务":
                        // Task detail. When control_code is "task", the id goes in as task_id with
                        // type "1". Otherwise it goes in as task_node_id with type "0". project_id
                        // is added in both cases.
                        Intent intent = new Intent(mActivity, NodeDetailActivity.class);
                        if (models.control_code.equals("task")) {
                            intent.putExtra("task_id", models.business_id);
                            intent.putExtra("type", "1");
                        } else {
                            intent.putExtra("task_node_id", models.business_id);
                            intent.putExtra("type", "0");
                        }
                        intent.putExtra("project_id", models.project_id);
                        mActivity.startActivity(intent);
                        break;
                    case "事件":
                        // Event routing, repeated in several categories below. The two listed
                        // eventTypeId values open WillDoCheckDetailsActivity. Every other id opens
                        // CheckDetailsActivityHelp, where the boolean is true only for a non-empty
                        // id other than SJLX04000000000000, and the mode is "2" for that id and
                        // "1" otherwise. Example: an empty eventTypeId gives false and "1".
                        if ("SJLX14000000000000".equals(models.eventTypeId) || "SJLX11000000000000".equals(models.eventTypeId)) {
                            WillDoCheckDetailsActivity.launch(mActivity, true, models.business_id, null, models.eventTypeId, models.project_id, true, "0",false);
                        } else {
                            CheckDetailsActivityHelp.launch(mActivity, true, models.business_id, null, models.eventTypeId, models.project_id, !TextUtils.isEmpty(models.eventTypeId) && !models.eventTypeId.equals("SJLX04000000000000"), "SJLX04000000000000".equals(models.eventTypeId) ? "2" : "1", false);
                        }
                        break;
                    case "联合检查":
                        // Only these two message_source values lead anywhere. Any other
                        // joint-inspection source opens nothing.
                        if ("examine_pending_execution".equals(models.message_source)) {
                            //待执行 联合检查执行任务列表
                            ExamineExecuteTaskListActivity.launch(mActivity, models.business_id, models.project_id, models.project_name, false);
                        } else if ("examine_pending_rectify".equals(models.message_source)) {
                            //待整改 详情
                            ExamineHandleDetailActivity.launch(mActivity, models.business_id, true);
                        }


                        break;
                    // The screen opens only when StringUtils.checkNull does not flag the model.
                    // The first branch is empty.
                    case "承接查验":
                        //查验跳转  查看承接查验详情
                        if (StringUtils.checkNull(models)) {
                        } else {
                            // Passes control_type along with the business and project ids.
                            ChoseReviewAppActivity.launch(mActivity, models.business_id, models.control_type, models.project_id );
                        }
                        break;
                }
                break;
            case "工作提醒":
                switch (business_name) {
                    case "工单":

                        // For the sources "suspended", "revoked" and "add_executor", the order
                        // screen opens in "nothing" mode with the message's control_code. When
                        // from_data is "1", the repair-order variant is used instead.
                        if (models != null && !TextUtils.isEmpty(models.message_source)) {
                            if (models.message_source.equals("suspended") || models.message_source.equals("revoked") || models.message_source.equals("add_executor")) {
                                if ("1".equals(models.from_data)){
                                    RepairOrderInfoActivity.launch(mActivity, models.business_id, "nothing", "", null, models.control_code,true);
                                }else{
                                    OrderInfoActivity.launch(mActivity, models.business_id, "nothing", "", null, models.control_code,true);
                                }
                                // return leaves skip entirely so that MessageDetailActivity is not
                                // opened as well. Nothing follows the outer switch, so this acts
                                // like a break.
                                return;
                            }
                        }
                        // Any other order reminder, including one with an empty message_source,
                        // opens the generic message detail with business_type.
                        MessageDetailActivity.launch(mActivity, models.project_id, models.business_id, models.control_code, models.operator_name, models.operator_time, models.business_type, models.from_data);
                        break;
                    case "任务":
                        // "task_count" opens the caller's own node list with empty filters. Other
                        // task reminders open the message detail and pass control_code in the
                        // position where the order branch passes business_type.
                        if (models.control_code.equals("task_count")) {
                            NodeMineActivity.launch(mActivity,"","",false);
                        } else {
                            MessageDetailActivity.launch(mActivity, models.project_id, models.business_id, models.control_code, models.operator_name, models.operator_time, models.control_code, models.from_data);
                        }
                        break;
                    case "事件":
                        if ("SJLX14000000000000".equals(models.eventTypeId) || "SJLX11000000000000".equals(models.eventTypeId)) {
                            WillDoCheckDetailsActivity.launch(mActivity, true, models.business_id, null, models.eventTypeId, models.project_id, true, "0",false);
                        } else {
                            CheckDetailsActivityHelp.launch(mActivity, true, models.business_id, null, models.eventTypeId, models.project_id, !TextUtils.isEmpty(models.eventTypeId) && !models.eventTypeId.equals("SJLX04000000000000"), "SJLX04000000000000".equals(models.eventTypeId) ? "2" : "1", false);
                        }
                        break;
                    case "联合检查":
                        // Here the final flag is false. The "审核消息" branch at 351 passes true.
                        ExamineAuditActivity.launch(mActivity,models.business_id,"","","",true,false);
                        break;
                    case "承接查验":
                        //查验跳转 包含承接查验的几个推送以及跳转
                        if (StringUtils.checkNull(models) || (StringUtils.checkNull(models.control_type)&&StringUtils.checkNull(models.message_source))){
                        } else {
                            // "rejectApply" and "agreeApply" open the warning screen. "reviewPass"
                            // and "reviewNoPass" open the detail screen in mode 1. Any other
                            // control_type opens nothing.
                            if ("rejectApply".equals(models.control_type)||"agreeApply".equals(models.control_type)){
                                ChoseWorkWarningActivity.launch(mActivity,models.project_id,models.business_id);
                            }else if("reviewPass".equals(models.control_type)||"reviewNoPass".equals(models.control_type)){
                                ChoseWorkDatailActivity.launch(mActivity, 1, models.business_id);
                            }
                        }
                        break;
                    case "库存":
                        // For audit results, control_code picks the outbound, inbound or borrow
                        // order detail. Alarm, expired-tool and tool-conflict sources open the
                        // consumable, tool or borrow detail instead.
                        if ("inventory_audit_results".equals(models.message_source)) {
                            if ("inventory_out_confirm".equals(models.control_code)) {
                                OutboundOrderDetailActivity.launch(mActivity, models.business_id);
                            } else if ("inventory_in_confirm".equals(models.control_code)) {
                                InboundOrderDetailActivity.launch(mActivity, models.business_id);
                            } else if ("inventory_borrow_confirm".equals(models.control_code)) {
                                BorrowOrderDetailActivity.launch(mActivity, models.business_id, "skilledWorker");
                            }
                        } else if ("inventory_alarm".equals(models.message_source)) {
                            // The "Message" and false arguments are passed as is.
                            ConsumableDetailActivity.launch(mActivity, models.business_id, "Message", false);
                        } else if ("inventory_tool_expired".equals(models.message_source)) {
                            ToolDetailActivity.launch(mActivity, models.business_id, false);
                        } else if ("inventory_tool_conflict".equals(models.message_source)) {
                            BorrowOrderDetailActivity.launch(mActivity, models.business_id, "skilledWorker");
                        }
                        break;
                }
                break;
            case "工作异常":
                switch (business_name) {
                    case "工单":
                        // Exception messages open the order in "orderManager" mode with an empty
                        // control code. The repair-order screen is used when from_data is "1".
                        if ("1".equals(models.from_data)){
                            RepairOrderInfoActivity.launch(mActivity, models.business_id, "orderManager", "", null, "");
                        }else {
                            OrderInfoActivity.launch(mActivity, models.business_id, "orderManager", "", null, "");
                        }
                        break;
                    case "事件":
                        if ("SJLX14000000000000".equals(models.eventTypeId) || "SJLX11000000000000".equals(models.eventTypeId)) {
                            WillDoCheckDetailsActivity.launch(mActivity, true, models.business_id, null, models.eventTypeId, models.project_id, true, "0",false);
                        } else {
                            CheckDetailsActivityHelp.launch(mActivity, true, models.business_id, null, models.eventTypeId, models.project_id, !TextUtils.isEmpty(models.eventTypeId) && !models.eventTypeId.equals("SJLX04000000000000"), "SJLX04000000000000".equals(models.eventTypeId) ? "2" : "1", false);
                        }
                        break;
                    case "承接查验":
                        //查验跳转 查看查验详情
                        ChoseWorkDatailActivity.launch(mActivity, 2, models.business_id);
                        break;
                }
                break;
            case "审核消息":
                switch (business_name) {
                    case "工单":
                        // Order audit messages share the control_code dispatch in orderSkip with
                        // new-work orders.
                        orderSkip(models);
                        break;
                    case "任务":
                        // The type is "0" only when control_code is exactly "task_node". Empty or
                        // null control_code gives "1".
                        String type = !TextUtils.isEmpty(models.control_code) && models.control_code.equals("task_node") ? "0" : "1";
                        // routing_control_id and application_type come from the message, and the
                        // final flag is false.
                        NodeApplyDetailActivity.launch(mActivity, models.business_id, models.project_id, type, models.routing_control_id, models.application_type, false);
                        break;
                    case "联合检查":
                        ExamineAuditActivity.launch(mActivity,models.business_id,"","","",true,true);
                        break;
                    case "库存":
                        // The inventory approval detail opens with "1", the business id and the
                        // operator id.
                        WillDoApprovalDetailActivity.launch(mActivity, "1", models.business_id, models.operator_id);
                        break;
                }
                break;
            case "订阅消息":
                // Subscription messages are keyed by the codes "order", "task" and "event" rather
                // than by display names. Each branch repeats the routing used elsewhere.
                switch (business_type) {
                    case "order"://工单
                        if ("1".equals(models.from_data)){
                            RepairOrderInfoActivity.launch(mActivity, models.business_id, "orderManager", "", null, "");
                        }else {
                            OrderInfoActivity.launch(mActivity, models.business_id, "orderManager", "", null, "");
                        }
                        break;
                    case "task"://任务
                        Intent intent = new Intent(mActivity, NodeDetailActivity.class);
                        if (models.control_code.equals("task")) {
                            intent.putExtra("task_id", models.business_id);
                            intent.putExtra("type", "1");
                        } else {
                            intent.putExtra("task_node_id", models.business_id);
                            intent.putExtra("type", "0");
                        }
                        intent.putExtra("project_id", models.project_id);
                        mActivity.startActivity(intent);
                        break;
                    case "event"://事件
                        if ("SJLX14000000000000".equals(models.eventTypeId) || "SJLX11000000000000".equals(models.eventTypeId)) {
                            // Same as the other event branches except that this call passes "1"
                            // where the others pass "0".
                            WillDoCheckDetailsActivity.launch(mActivity, true, models.business_id, null, models.eventTypeId, models.project_id, true, "1",false);
                        } else {
                            CheckDetailsActivityHelp.launch(mActivity, true, models.business_id, null, models.eventTypeId, models.project_id, !TextUtils.isEmpty(models.eventTypeId) && !models.eventTypeId.equals("SJLX04000000000000"), "SJLX04000000000000".equals(models.eventTypeId) ? "2" : "1", false);
                        }
                        break;
                }
                break;
            case "系统消息":
                // Announcements, personal messages and single-project notices all open the
                // bulletin detail by business_id.
                if ("announcement".equals(models.message_source)//系统公告
                        || "personal_message".equals(models.message_source)//个人消息
                        || "project_announcement".equals(models.message_source)) {//单项目信息
                    BulletinDetailActivity.launch(mActivity, models.business_id);
                } else if ("growing".equals(models.message_source)) {
                    // For "growing", the project part of the link is Constant.project_id when set.
                    // Otherwise it is all of the user's projectIds joined by commas. Example:
                    // projects P1 and P2 give "P1,P2".
                    StringBuilder sb = new StringBuilder();
                    if (TextUtils.isEmpty(Constant.project_id)) {
                        for (int i = 0; i < MyApplication.getSelf().userModel.content.size(); i++) {
                            // A comma is written before every id except the first, so the joined
                            // text has no leading or trailing comma.
                            if (i == 0) {
                                sb.append(MyApplication.getSelf().userModel.content.get(i).projectId);
                            } else {
                                sb.append(",").append(MyApplication.getSelf().userModel.content.get(i).projectId);
                            }
                        }
                    } else {
                        sb = new StringBuilder(Constant.project_id);
                    }
                    // Network state 0 is reported as "4g", and any other value as "wifi".
                    String net = NetUtil.getNetWorkState(mActivity) == 0 ? "4g" : "wifi";
                    // The project text follows the '?' directly. After it come personId, platform,
                    // the OS release as ver, the app version name and net. Example:
                    // "…?P1,P2&personId=…&platform=android&ver=…&app=…&net=wifi".
                    String url = models.link + "?" + sb.toString() + "&personId=" + Constant.person_id + "&platform=android&ver=" + Build.VERSION.RELEASE + "&app=" + CommonUtils.getVersionName(mActivity) + "&net=" + net;
                    // 单项目:Constant.project_id  多项目:sb.toString()
                    EmergencyActivity.launch(mActivity, url);
                }
                break;
        }
    }

    /**
     * Opens the order-related screen chosen by control_code. A null model opens nothing, and a
     * control_code not listed below also opens nothing.
     */
    private void orderSkip(QueryMessageModel models) {
        if (models != null) {
            // The description is worked out once, before the chain, and passed to every audit and
            // approval screen below.
            String controlCode = CommonUtils.getCheckDescription(models.control_code, true);

            // "robbing" is rewritten to "execute" on the model object itself before launching.
            // Both the screen and any later reader of this model therefore see "execute".
            if (models.control_code.equals("robbing")) {
                models.control_code = "execute";
                // "robbing", "assign" and "execute" all open the order in "wait" mode, using the
                // repair-order screen when from_data is "1".
                if ("1".equals(models.from_data)) {
                    RepairOrderInfoActivity.launch(mActivity, models.business_id, "wait", "", null, models.control_code, true);
                } else {
                    OrderInfoActivity.launch(mActivity, models.business_id, "wait", "", null, models.control_code, true);
                }
            } else if (models.control_code.equals("audit_result")) {
                // Audit results open in "nothing" mode, just as the suspended and revoked
                // reminders do.
                if ("1".equals(models.from_data)) {
                    RepairOrderInfoActivity.launch(mActivity, models.business_id, "nothing", "", null, models.control_code, true);
                } else {
                    OrderInfoActivity.launch(mActivity, models.business_id, "nothing", "", null, models.control_code, true);
                }
            } else if (models.control_code.equals("auditPause")) {                    //审核暂停申请
                // Each audit or approval code maps to its own screen. All of them get the same
                // argument list: description, business id, control_code and routing_control_id.
                AuditPauseActivity.launch(mActivity, true, controlCode, "", models.business_id, models.control_code, models.routing_control_id, false);
            } else if (models.control_code.equals("approvalPause")) {                //审批暂停申请
                ApprovalPauseActivity.launch(mActivity, true, controlCode, "", models.business_id, models.control_code, models.routing_control_id, false);
            } else if (models.control_code.equals("auditMatters")) {                    //审核申请
                OrderApplyMatterExamimeActivity.launch(mActivity, true, controlCode, "", models.business_id, models.control_code, models.routing_control_id, false);
            } else if (models.control_code.equals("approvalMatters")) {                //审批申请
                OrderApplyMatterApprovalActivity.launch(mActivity, true, controlCode, "", models.business_id, models.control_code, models.routing_control_id, false);
            } else if (models.control_code.equals("auditAddingPeople")) {       //审核增加人员
                OrderApplyAddExamineActivity.launch(mActivity, true, controlCode, "", models.business_id, models.control_code, models.routing_control_id, false);
            } else if (models.control_code.equals("approvalAddingPeople")) {    //审批增加人员
                OrderApplyAddApprovalActivity.launch(mActivity, true, controlCode, "", models.business_id, models.control_code, models.routing_control_id, false);
            } else if (models.control_code.equals("auditReplacePeople")) {      //审核替换人员
                OrderApplyChangeExamineActivity.launch(mActivity, true, controlCode, "", models.business_id, models.control_code, models.routing_control_id, false);
            } else if (models.control_code.equals("approvalReplacePeople")) {   //审批替换人员
                OrderApplyChangeApprovalActivity.launch(mActivity, true, controlCode, "", models.business_id, models.control_code, models.routing_control_id, false);
            } else if (models.control_code.equals("auditDelay")) {              //审核延期
                OrderApplyDelayExamineActivity.launch(mActivity, true, controlCode, "", models.business_id, models.control_code, models.routing_control_id, false);
            } else if (models.control_code.equals("approvalDelay")) {           //审批延期
                OrderApplyDelayApprovalActivity.launch(mActivity, true, controlCode, "", models.business_id, models.control_code, models.routing_control_id, false);
            } else if (models.control_code.equals("auditClose")) {           //审核关闭
                // Close and stop requests share the pause screens, told apart by control_code.
                // Only these four calls also pass from_data.
                OrderApplyPauseExamineActivity.launch(mActivity, true, controlCode, "", models.business_id, models.control_code, models.routing_control_id, false, models.from_data);
            } else if (models.control_code.equals("approvalClose")) {                //审批关闭
                OrderApplyPauseApprovalActivity.launch(mActivity, true, controlCode, "", models.business_id, models.control_code, models.routing_control_id, false, models.from_data);
            } else if (models.control_code.equals("auditStop")) {                    //审核中止
                OrderApplyPauseExamineActivity.launch(mActivity, true, controlCode, "", models.business_id, models.control_code, models.routing_control_id, false, models.from_data);
            } else if (models.control_code.equals("approvalStop")) {                //审批中止
                OrderApplyPauseApprovalActivity.launch(mActivity, true, controlCode, "", models.business_id, models.control_code, models.routing_control_id, false, models.from_data);
            } else if (models.control_code.equals("assign")) {                  //待分配
                if ("1".equals(models.from_data)) {
                    RepairOrderInfoActivity.launch(mActivity, models.business_id, "wait", "", null, models.control_code, true);
                } else {
                    OrderInfoActivity.launch(mActivity, models.business_id, "wait", "", null, models.control_code, true);
                }
            } else if (models.control_code.equals("execute")) {
                if ("1".equals(models.from_data)) {
                    RepairOrderInfoActivity.launch(mActivity, models.business_id, "wait", "", null, models.control_code, true);
                } else {
                    OrderInfoActivity.launch(mActivity, models.business_id, "wait", "", null, models.control_code, true);
                }
            }
        }
    }

    /**
     * 消息全部已读
     *
     * @param msg_type
     */
    public void updateBatchMessageStateAll(String msg_type, String business_type) {
        // Marks every message of one type and business type read. When msg_type is
        // "system_message", project_id is set to empty text. Other types keep whatever project_id
        // the request object starts with.
        ReqUpdateBatchMessageStateAll req = new ReqUpdateBatchMessageStateAll();
        req.msg_type = msg_type;
        req.business_type = business_type;
        if ("system_message".equals(req.msg_type)) req.project_id = "";
        BaseObserver<BaseModel.Nothing> observer = new BaseObserver<BaseModel.Nothing>(mActivity) {
            @Override
            protected void onSuccess(BaseModel.Nothing nothing) {
                EventBus.getDefault().post(new RefreshMessageEvent(false));
                my_FaSheQi.SendDircetive(READ_ALL_DATE, null);
            }
        };
        sendRequest(RetrofitFactory.getInstance().updateBatchMessageStateAll(getRequestBody(req, 1)), observer, true);
    }
}
