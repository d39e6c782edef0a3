/*
 * Loads one work order's details through a chain of asynchronous view-model calls and publishes
 * the results to MyApplication's shared state. sendCommand records the command, source and ids,
 * shows a loading dialog and fetches the order content. The callback given to OrderInfoViewModel
 * then reacts to each named result event, moving on to the routing-control query, then the
 * flow-plan query, then the person-list query when the next step needs people. The chain normally
 * ends in setControl, which stores the chosen recommended control, optionally refreshes the UI and
 * dismisses the dialog. Fields set by sendCommand, setIsFromInfo and setRoutingControlId are read
 * later by these callbacks, so they must be set before the events arrive.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Controller;

import android.text.TextUtils;
import android.util.Log;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentItem;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderPlanModel.Duty;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderPlanModel.OrderPlanModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonByPositionModel.PersonByPosition;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.RenWuModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.RenWuProcessing;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Response.AllOrderItem;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Response.ToReceive;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RoutingControlModel.RecommendControl;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.PreferencesUtility;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SPUtils;
import com.example.yanfapersagy.sgyworkorder.VMModel.RenWu.OrderInfoViewModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class DataController {
    /**
     * The registered listener is called only when the order content fails to load; with none
     * registered, that failure just dismisses the dialog.
     */
    public void setOrderNoContent(OrderNoContentListener noContentListener) {
        this.noContentListener = noContentListener;
    }

    public interface OrderNoContentListener {
        void onNoContent();
    }

    /**
     * The arguments are kept in fields because the view-model answers asynchronously and the
     * callbacks read command, orderFrom, orderId and recommend_control_code later; a second call
     * before the chain finishes overwrites them for any pending events. orderFrom chooses which
     * routing query runs, command chooses how the recommended control is picked, and needRefresh
     * decides whether setControl notifies the UI listener.
     */
    public void sendCommand(String command, String orderId, String recommend_control_code, String orderFrom, boolean needRefresh) {
        this.orderFrom = orderFrom;
        this.command = command;
        this.recommend_control_code = recommend_control_code;
        this.orderId = orderId;
        this.needRefresh = needRefresh;
        mActivity.showWithStatus("正在加载数据");
        my_ViewModel.getOrderContent(Constant.user_id, orderId);
    }

    private ApplyReceiveControllerUIListener mListener;
    private FatherActivity mActivity;
    /**
     * Recommended routing control picked for the current command; it may stay null, in which case
     * the flow-plan step computes no duty.
     */
    public RecommendControl recommendControl;
    private boolean isFromInfo;//从详情跳转来就去设置状态
    /**
     * Filled by the last successful routing query; the offline and query-failure branches reuse
     * whatever it still holds from earlier.
     */
    public ArrayList<RecommendControl> recommend_controls;
    /**
     * Passed to FatherActivity.getRecommendControl to pick the control; separate from
     * routing_control_id, which is only used to mark an evaluated order as read.
     */
    private String routingControlId;
    /**
     * type is checked against "receive" when adding a routing control fails.
     */
    public String orderFrom, type;
    /**
     * godExecute_positionId holds what getExecutePositionId returns for the latest flow plan.
     */
    public String orderId, godExecute_positionId;
    public String command;
    public OrderContentItem orderContent;
    private boolean needRefresh;
    private String recommend_control_code;
    private OrderPlanModel order_type_body;
    private Duty duty;
    private List<PersonByPosition> personByPositions;
    private String routing_control_id;
    private OrderNoContentListener noContentListener;

    public interface ApplyReceiveControllerUIListener {
        void onRefresh();
    }

    public OrderInfoViewModel my_ViewModel;

    /**
     * All network results arrive through the one callback built here, keyed by event name. values
     * carries a payload whose type depends on the event: a RecommendControl list, an
     * OrderPlanModel or a PersonByPosition list. Events with no case fall to default and are
     * ignored.
     */
    public DataController(FatherActivity activity, ApplyReceiveControllerUIListener listener, String routingControlId) {
        mListener = listener;
        this.routingControlId = routingControlId;
        mActivity = activity;
        my_ViewModel = new OrderInfoViewModel((name, values) -> {
            switch (name) {
                case "getOrderContent_success":
                    // The fetched content is stored app-wide first, since later branches read
                    // nowChoseOrderContent rather than my_ViewModel.
                    MyApplication.getSelf().nowChoseOrderContent = my_ViewModel.orderContent;
                    // addLocationOrder runs on a background thread and nothing waits for it, so
                    // the steps below run alongside it.
                    new Thread(() -> {
                        MyApplication.getSelf().addLocationOrder();
                    }).start();
                    MyApplication.getSelf().setLastWoExecRecords(my_ViewModel.orderContent.workOrder.woExecRecord);
                    // An explicit project position wins. Otherwise the user's position entries are
                    // scanned for the order's projectId. The loop has no break, so with two
                    // matches the later positionId is kept, and with none order_position keeps its
                    // earlier value. The result is saved both to preferences and to Constant.
                    if (TextUtils.isEmpty(Constant.project_position)) {
                        if (MyApplication.getSelf().userModel != null && MyApplication.getSelf().userModel.content != null) {
                            for (int i = 0; i < MyApplication.getSelf().userModel.content.size(); i++) {
                                if (my_ViewModel.woBody.projectId.equals(MyApplication.getSelf().userModel.content.get(i).projectId)) {
                                    PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("order_position", MyApplication.getSelf().userModel.content.get(i).positionId);
                                    Constant.order_position = MyApplication.getSelf().userModel.content.get(i).positionId;
                                }
                            }
                        }
                    } else {
                        PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("order_position", Constant.project_position);
                        Constant.order_position = Constant.project_position;
                    }
                    if (FatherActivity.isHaveInternet()) {
                        // orderManager queries routing without a person or control code, nothing
                        // skips routing and asks for the flow plan directly, and any other source
                        // filters by the current person and the recommended code.
                        if ("orderManager".equals(orderFrom)) {
                            my_ViewModel.queryRoutingControlId(orderId, null, null, null);
                        } else if ("nothing".equals(orderFrom)) {
                            my_ViewModel.queryFlowPlanById(my_ViewModel.woBody.orderType, false);
                        } else {
                            my_ViewModel.queryRoutingControlId(orderId, Constant.person_id, recommend_control_code, null);
                        }
                    } else {
                        // When offline, the control is picked from the list held from an earlier
                        // online query. The duty is derived from the plan cached inside the order
                        // content, and the chain finishes at once.
                        recommendControl = FatherActivity.getRecommendControl(recommend_controls, orderFrom, routingControlId);
                        order_type_body = MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file.order_type_body;
                        // An empty position_id on the control falls back to the order's resolved
                        // position; the flow-plan branches below use the same rule.
                        if (TextUtils.isEmpty(recommendControl.position_id)) {
                            duty = mActivity.getDuty(order_type_body, Constant.order_position, recommendControl.recommend_control_code);
                        } else {
                            duty = mActivity.getDuty(order_type_body, recommendControl.position_id, recommendControl.recommend_control_code);
                        }
                        MyApplication.getSelf().duty = duty;
                        setControl();
                    }
                    break;
                case "getOrderContent_failure":
                    mActivity.dismiss();
                    // Once this is cleared, code reading nowChoseOrderContent sees no order rather
                    // than the previous one.
                    MyApplication.getSelf().nowChoseOrderContent = null;
                    if (noContentListener != null) {
                        noContentListener.onNoContent();
                    }
                    break;
                case "queryRoutingControlId_success":
                    recommend_controls = (ArrayList<RecommendControl>) values;
                    // The command decides how the control is chosen. execute looks among "doing"
                    // entries and shows a notice dialog unless the chosen code is exactly
                    // "execute". audit passes an empty source. detail uses the info-specific
                    // picker when opened from the details screen.
                    if ("execute".equals(command)) {
                        recommendControl = FatherActivity.getRecommendControl(recommend_controls, "doing", routingControlId);
                        if (TextUtils.isEmpty(recommendControl.recommend_control_code) || !"execute".equals(recommendControl.recommend_control_code)) {
                            mActivity.showNoticeDialog("execute", true, orderId, "", MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.from_data);
                        }
                    } else if ("audit".equals(command)) {
                        recommendControl = FatherActivity.getRecommendControl(recommend_controls, "", routingControlId);
                    } else if ("detail".equals(command)) {
                        if (isFromInfo) {
                            recommendControl = FatherActivity.getRecommendControlForInfo(recommend_controls);
                        } else {
                            recommendControl = FatherActivity.getRecommendControl(recommend_controls);
                        }
                    }
                    // When opened from details with no recommended code and a source other than
                    // "nothing", the notice dialog is shown and the flow plan is not queried;
                    // otherwise the flow plan is loaded.
                    if (TextUtils.isEmpty(recommendControl.recommend_control_code) && !"nothing".equals(orderFrom) && isFromInfo) {
                        mActivity.showNoticeDialog(recommend_control_code, true, orderId, "", MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.from_data);
                    } else {
                        if ("audit".equals(command)) {
                            // Changing orderFrom here affects setControl and the read-tag check
                            // below, which both read it.
                            orderFrom = "doing";
                            if ("doing".equals("wait")) {
                                type = "receive";
                                my_ViewModel.receiverOrder(orderId, recommendControl);
                            } else {
                                type = "search";
                            }
                        }
                        my_ViewModel.queryFlowPlanById(my_ViewModel.woBody.orderType, false);
                    }
                    // This runs whichever branch above was taken. The order is marked read when
                    // the control is not flagged "1" and has its own id. Failing that, an order
                    // from "evaluate" uses the id given through setRoutingControlId.
                    if (recommendControl != null && !"1".equals(recommendControl.read_flag) && !TextUtils.isEmpty(recommendControl.routing_control_id)) {
                        my_ViewModel.updateReadTag(recommendControl.routing_control_id, orderId);
                    } else if ("evaluate".equals(orderFrom)) {
                        my_ViewModel.updateReadTag(routing_control_id, orderId);
                    }
                    break;
                case "queryRoutingControlId_failure":
                    activity.dismiss();
                    // Only orderManager continues after a failure, picking from the previously
                    // held list and loading the flow plan. Other sources just ask the listener to
                    // refresh, without going through setControl.
                    if ("orderManager".equals(orderFrom)) {
                        if ("execute".equals(command)) {
                            recommendControl = FatherActivity.getRecommendControl(recommend_controls, "doing", routingControlId);
                        } else if ("audit".equals(command)) {
                            recommendControl = FatherActivity.getRecommendControl(recommend_controls, "", routingControlId);
                        } else if ("detail".equals(command)) {
                            recommendControl = FatherActivity.getRecommendControl(recommend_controls, orderFrom, routingControlId);
                        }
                        my_ViewModel.queryFlowPlanById(my_ViewModel.woBody.orderType, false);
                    } else {
                        if (mListener != null) {
                            mListener.onRefresh();
                        }
                    }
                    break;
                case "queryFlowPlanById_success":
                    // The fresh plan is written back into the shared order content so the offline
                    // and failure branches can reuse it later.
                    order_type_body = (OrderPlanModel) values;
                    godExecute_positionId = mActivity.getExecutePositionId(order_type_body);
                    MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file.order_type_body = order_type_body;
                    // Without a control or a code there is no duty to compute, so the chain ends
                    // here.
                    if (recommendControl != null && recommendControl.recommend_control_code != null) {
                        Log.e("TAG", "Error: " + recommendControl.recommend_control_code);
                        if (TextUtils.isEmpty(recommendControl.position_id)) {
                            duty = activity.getDuty(order_type_body, Constant.order_position, recommendControl.recommend_control_code);
                        } else {
                            duty = activity.getDuty(order_type_body, recommendControl.position_id, recommendControl.recommend_control_code);
                        }
                        MyApplication.getSelf().duty = duty;
                        if (duty != null) {
                            Log.e("tag", "duty.name=" + duty.toString());
                        }
                        // No person list is needed when the duty is missing, has no code, has no
                        // next route per CommonUtils.IsNull, or is itself execute. In that case
                        // the shared list is reset to empty rather than keeping earlier people.
                        // Otherwise the people for the next step are fetched first, and setControl
                        // runs when they arrive.
                        if (duty == null || duty.code == null || CommonUtils.IsNull(duty.next_route) || duty.code.equals("execute")) {
                            MyApplication.getSelf().personByPositions = new ArrayList<>();
                            setControl();
                            Log.e("tag", "==============");
                        } else {
                            queryPersonListByPositionIds();
                        }
                    } else {
                        setControl();
                        Log.e("tag", "找不到推荐路由=======");
                    }
                    break;
                case "queryFlowPlanById_failure":
                    activity.dismiss();
                    // Falls back to whatever plan the shared order content already carries.
                    order_type_body = MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file.order_type_body;
                    if (recommendControl != null) {
                        if (TextUtils.isEmpty(recommendControl.position_id)) {
                            duty = activity.getDuty(order_type_body, Constant.order_position, recommendControl.recommend_control_code);
                        } else {
                            duty = activity.getDuty(order_type_body, recommendControl.position_id, recommendControl.recommend_control_code);
                        }
                        MyApplication.getSelf().duty = duty;
                    }
                    // The chain ends even without a control, so the listener still refreshes when
                    // needRefresh is set.
                    setControl();
                    break;
                //获取指定job角色所有可操作人
                case "queryPersonListByPositionIds_success":
                    mActivity.dismiss();
                    // The list is marked fully selected before being shared, so every position and
                    // person starts out chosen.
                    personByPositions = (List<PersonByPosition>) values;
                    personByPositions = setPersonSelect(personByPositions);
                    MyApplication.getSelf().personByPositions = personByPositions;
                    setControl();
                    break;
                case "addRoutingControl_success":
                    afterAddRouting();
                    break;
                case "addRoutingControl_failure":
                    // The notice dialog appears only when type is "receive"; other add failures
                    // are ignored.
                    if ("receive".equals(type)) {
                        mActivity.showNoticeDialog(recommend_control_code, false, orderId, "当前工单路由控制记录不可操作", MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.from_data);
                    }
                    break;
                default:
                    break;
            }
        }, activity);
    }

    /**
     * Ends the loading chain. The control is published app-wide only when online and orderFrom is
     * not "nothing", so offline or plan-only loads leave the earlier shared control in place. The
     * listener is called only when needRefresh was passed to sendCommand, and the loading dialog
     * is always dismissed last.
     */
    private void setControl() {
        Log.e("tag", "推荐路由！！！" + recommendControl);
        if (!"nothing".equals(orderFrom) && FatherActivity.isHaveInternet()) {
            MyApplication.getSelf().recommendControl = recommendControl;
        }
        if (mListener != null && needRefresh) {
            mListener.onRefresh();
        }
        mActivity.dismiss();
    }

    /**
     * Marks every position and every person under it as selected, changing the given objects in
     * place and returning the same list. Null or empty input is returned unchanged, and positions
     * with no persons are still marked. For example, two positions with three and zero persons end
     * with both positions and all three persons selected.
     */
    public static List<PersonByPosition> setPersonSelect(List<PersonByPosition> personByPositions) {
        if (personByPositions == null || personByPositions.size() == 0) {
            return personByPositions;
        }
        for (int i = 0; i < personByPositions.size(); i++) {
            PersonByPosition personByPosition = personByPositions.get(i);
            personByPosition.selected = true;
            if (personByPosition.persons == null || personByPosition.persons.size() == 0) {
                continue;
            }
            for (int j = 0; j < personByPosition.persons.size(); j++) {
                personByPosition.persons.get(j).selected = true;
            }
        }
        return personByPositions;
    }

    //请求活动人员
    private void queryPersonListByPositionIds() {
        // Only an assign step sends the order's requested start time; other steps send an empty
        // start, while the requested end time is always passed. duty must be non-null with a code,
        // which the flow-plan branch ensures before calling.
        String assign_time = "";
        if (duty.code.equals("assign")) {
            assign_time = my_ViewModel.woBody.askStartTime;//下一流程为委派
        } else {
            assign_time = "";//下一流程非委派
        }
        my_ViewModel.queryPersonListByPositionIds(my_ViewModel.woBody.projectId, my_ViewModel.woBody.order_from_id, duty, my_ViewModel.woBody.domain_list, assign_time, my_ViewModel.woBody.askEndTime, true, null);
    }

    private void afterAddRouting() {
    }

    /**
     * 刷新本地数据
     */
    private void changeLocalData() {
        // Moves the current order from the cached to-receive list to the front of the processing
        // list, in JSON kept through SPUtils.
        RenWuProcessing renWuProcessing = null;
        RenWuModel renWuModel;
        String local_data;
        // With no project chosen, the cache under "key_task_all" is grouped by project. Otherwise
        // it is stored under the project id itself as a flat RenWuModel.
        if (TextUtils.isEmpty(Constant.project_id)) {
            LogUtils.e("全部项目");
            local_data = (String) SPUtils.get("key_task_all", "");
            String project_id = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.projectId;
            AllOrderItem allOrderItem;
            String orderId = MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId;
            if (!TextUtils.isEmpty(local_data)) {
                allOrderItem = new Gson().fromJson(local_data, AllOrderItem.class);
                // Every to-receive group is searched, and within a group only the first order with
                // a matching id is removed. If several groups hold it, the one found last is the
                // one moved.
                for (int i = 0; allOrderItem.to_receive != null && i < allOrderItem.to_receive.size(); i++) {
                    ArrayList<RenWuProcessing> allToReceiveOrders = allOrderItem.to_receive.get(i).work_orders;
                    if (allToReceiveOrders == null || allToReceiveOrders.size() <= 0) {
                        continue;
                    }
                    for (int j = 0; j < allToReceiveOrders.size(); j++) {
                        if (allToReceiveOrders.get(j).orderId.equals(orderId)) {
                            LogUtils.e("查到了待接单删除");
                            renWuProcessing = allToReceiveOrders.get(j);
                            allToReceiveOrders.remove(j);
                            break;
                        }
                    }
                }
                // The order goes to index 0 of the first processing group whose project_id matches
                // the order's project. If no group matches, the removal is still saved. Nothing is
                // written back when the order was not found.
                if (renWuProcessing != null) {
                    LogUtils.e("处理中增加");
                    for (int i = 0; allOrderItem.processing != null && i < allOrderItem.processing.size(); i++) {
                        ToReceive processingOrder = allOrderItem.processing.get(i);
                        if (processingOrder.project_id.equals(project_id)) {
                            processingOrder.work_orders.add(0, renWuProcessing);
                            break;
                        }
                    }
                    SPUtils.put("key_task_all", new Gson().toJson(allOrderItem));
                }
            }
        } else {
            LogUtils.e("指定项目");
            local_data = (String) SPUtils.get(Constant.project_id, "");
            if (!TextUtils.isEmpty(local_data)) {
                renWuModel = new Gson().fromJson(local_data, RenWuModel.class);
                for (int i = 0; renWuModel.to_receive != null && i < renWuModel.to_receive.size(); i++) {
                    renWuProcessing = renWuModel.to_receive.get(i);
                    // orderId here is the field set by sendCommand, since this branch declares no
                    // local copy.
                    if (renWuProcessing.orderId.equals(orderId)) {
                        renWuModel.to_receive.remove(renWuProcessing);
                        renWuModel.processing.add(0, renWuProcessing);
                        break;
                    }
                }
                // The JSON is written back even when no order matched.
                SPUtils.put(Constant.project_id, new Gson().toJson(renWuModel));
            }
        }
    }

    /**
     * Read when the routing query succeeds: true selects the details picker for detail commands
     * and allows the notice dialog when no code is recommended.
     */
    public void setIsFromInfo(boolean isFromInfo) {
        this.isFromInfo = isFromInfo;
    }

    /**
     * Used only to mark an order from "evaluate" as read when the chosen control cannot supply its
     * own id.
     */
    public void setRoutingControlId(String routing_control_id) {
        this.routing_control_id = routing_control_id;
    }

}
