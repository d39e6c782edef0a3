/*
 * Runs one work-order action at a time (grab, confirm, return, receive, receive-assign or ignore)
 * against the routing-control entry last passed to sendCommand. A click directive goes out through
 * the view model. Its callback in the constructor sets the shared `type` and fetches the order
 * detail. The detail result goes either to checkCanGrab, which edits the order's position slots,
 * or straight to SavaOrder, which builds the push payload and, for confirm and receive, waits for
 * network time before dealOrderData sends it. The ignore actions skip the detail fetch and, after
 * a confirmation dialog, update only the routing record in grabWoSite. sendCommand must run first,
 * because the later steps read recommend_control and project_id; success callbacks end in
 * afterAddRouting, which notifies the listener.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Controller;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.PIT;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.PushBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.InternetDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentItem;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWoExecRecord;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWorkOrder;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.ReuqestBean.OrderContentModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RoutingControlModel.RecommendControl;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RoutingControlModel.Request.AddRoutingControl;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.OrderDataHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogView;
import com.example.yanfapersagy.sgyworkorder.VMModel.GrabOrder.GrabOrderViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the state of the action in progress across several asynchronous callbacks, so starting a
 * new action overwrites the fields of any unfinished one.
 */
public class RoutingController {
    /**
     * May be null; afterAddRouting checks it before calling onRefreshUI.
     */
    private GrabControllerUIListener mListener;
    /**
     * `type` is the current action name and steers checkCanGrab, SavaOrder, dealOrderData and
     * grabWoSite_workOrder; it is compared with type.equals, so it must be set before the order
     * detail arrives.
     */
    public  String orderId, type;
    public PushBean pushBean;
    public OrderContentItem orderContent;
    /**
     * -1 means no slot was chosen and checkCanGrab takes the first free matching slot; any other
     * value is used as an index into pit_positions.
     */
    public int grabPosition=-1;
    /**
     * Set by sendCommand and read by getOrderDetail, SavaOrder and both routing-record builders
     * for order_id and routing_control_id.
     */
    private RecommendControl recommend_control;
    public GrabOrderViewModel mViewModel;
    private FatherActivity mActivity;
    /**
     * Built by SavaOrder and completed and pushed by dealOrderData, possibly later on the
     * handler's thread.
     */
    private OrderContentModel saveOrder;
    private String project_id;
    /**
     * Execution record added in SavaOrder; its operateTime is filled in only when the network time
     * returns.
     */
    private OrderContentWoExecRecord record;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds this controller, so
     * the time callback from the worker thread hands dealOrderData back to that thread; only what
     * == 1 is acted on.
     */
    private Handler mHandler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what==1){
                dealOrderData();
            }
        }
    };
    public RoutingController(FatherActivity activity, GrabControllerUIListener listener) {
        this.mListener = listener;
        this.mActivity = activity;
        // Dispatches view-model events by name; button events record the action in `type` before
        // fetching detail, and the result events continue the flow.
        mViewModel = new GrabOrderViewModel((actionName, obj) -> {
            switch (actionName) {
                case "order_btn":
                    type="grab";
                    getOrderDetail();
                    break;
                case "order_back_btn":
                    type = "back";
                     getOrderDetail();
                    break;
                case "order_sure_btn":
                    type = "sure";
                    getOrderDetail();
                    break;
                // The failure payload is cast to String for the error display.
                case "addRoutingControl_failure":
                    mActivity.showErrorWithStatus((String) obj);
                    break;
                // Ignore fetches no detail. Only the approve button sets `type` and updates the
                // routing record; reject just closes the dialog.
                case "order_cancle_btn":
                    MyDialogView myDialogView=new MyDialogView(activity) {
                        @Override
                        protected void onRejectClick() {
                            dismiss();
                        }

                        @Override
                        protected void onApproveClick() {
                            dismiss();
                            type = "ignore";
                            grabWoSite();
                        }
                    };
                    myDialogView.show();
                    myDialogView.setTitleText(true, "忽略工单");
                    myDialogView.setContentText( "忽略后该工单将不再出现，请谨慎操作");
                    myDialogView.setApproveText("确定");
                    myDialogView.setRejectText("取消");
                    break;
                // Receive and receive-assign also fetch detail first, but skip the slot checks
                // once it arrives.
                case "receive":
                    type = "receive";
                    getOrderDetail();
                    break;
                case "receive_assign":
                    type = "receive_assign";
                    getOrderDetail();
                    break;
                case "receive_ignore":
                    MyDialogView myDialogView1=new MyDialogView(activity) {
                        @Override
                        protected void onRejectClick() {
                            dismiss();
                        }

                        @Override
                        protected void onApproveClick() {
                            dismiss();
                            type = "receive_ignore";
                            grabWoSite();
                        }
                    };
                    myDialogView1.show();
                    myDialogView1.setTitleText(true, "忽略工单");
                    myDialogView1.setContentText( "忽略后该工单将不再出现，请谨慎操作");
                    myDialogView1.setApproveText("确定");
                    myDialogView1.setRejectText("取消");
                    break;
                // The payload is cast to PushBean, its order_id is kept in orderId, the listener
                // is refreshed and the loading indicator is closed.
                case "saveWorkOrder_success":
                    pushBean = (PushBean) obj;
                    orderId = pushBean.order_id;
                    afterAddRouting();
                    mActivity.dismiss();
                    break;
                // The detail is stored in orderContent, which SavaOrder later reuses as the
                // payload's work order.
                case "getOrderDetail_success":
                    orderContent = (OrderContentItem) obj;
                    if(type.equals("receive")||type.equals("receive_assign")){
                        SavaOrder();
                    }else{
                        checkCanGrab();
                    }
                    break;
                // Routing-record success only refreshes the listener; it does not dismiss the
                // loading indicator.
                case "addRoutingControl_success":
                    afterAddRouting();
                    break;
            }
        }, activity);
    }

    /**
     * Both arguments are stored even when the directive is refused, so a refused call still
     * replaces the previous entry.
     */
    public void sendCommand(String directive, RecommendControl recommend_control, String project_id) {
        this.recommend_control = recommend_control;
        this.project_id = project_id;
        if(!CommonUtils.IsNull(recommend_control)){
            mViewModel.my_FaSheQi.SendDircetive(directive, "");
        }else{
            ToastUtils.showToast("工单操作权限已失效", Toast.LENGTH_SHORT);
        }
    }

    /**
     * Reads recommend_control.order_id, so sendCommand must have stored a non-null entry first;
     * only "receive" gets its own loading text.
     */
    public void getOrderDetail() {
        if("receive".equals(type)){
            mActivity.showWithStatus("接单中");
        }else {
            mActivity.showWithStatus("正在加载数据");
        }
        mViewModel.getOrderDetail(Constant.user_id, recommend_control.order_id);

    }

    /**
     * 抢单、确认、返回  拼装数据
     */
    public void checkCanGrab(){
        // Any exception here, such as a null person id on a slot, is only printed; no toast
        // follows and the loading indicator is not dismissed.
        try {
            // The user's domain codes for this project; a slot whose asks list contains any of
            // them may be taken.
            ArrayList<String> domain_codes = FatherActivity.getDomainCodes(orderContent.workOrder.woBody.projectId);
            List<PIT> pit_positions=orderContent.workOrder.woBody.pit_positions;
            // For a grab with no slots, nothing is saved and the loading indicator stays open.
            if(type.equals("grab")){
                if(pit_positions==null||pit_positions.size()==0){
                    //没有位置信息时不做处理
                }else{
                    // If the user already holds any slot, the grab ends here: it is refused with a
                    // toast and a dismiss 500 ms later when a slot was chosen, and otherwise saved
                    // without changing the slots.
                    for (int i = 0; i < pit_positions.size(); i++) {
                        //指定了人员，判断是否是本人
                        if(pit_positions.get(i).pit_position_person_id.equals(Constant.person_id)){
                            //是本人抢
                            Log.e("tag","========="+grabPosition);
                            if(grabPosition!=-1){
                                ToastUtils.showMyToast("您已抢到过该工单！");
                                new Handler().postDelayed(()->{mActivity.dismiss();},500);
                            }else{
                                type = "grab";
                                SavaOrder();
                            }
                            return;
                        }

                    }

                    //不是本人，判断是否可以抢
                    if(grabPosition==-1){
                        // Scans slots in order and takes the first with state "0" whose asks are
                        // empty or share a code with the user. For example, with domain codes
                        // ["B"] and slots [state "1"; state "0", asks ["A"]; state "0", asks []],
                        // the first slot is skipped, the second does not match, and the third is
                        // set to this person with state "1".
                        boolean canGrab = false;
                        for (int i = 0; i < pit_positions.size(); i++) {
                            PIT pit = pit_positions.get(i);
                                if(pit.pit_position_state.equals("0")){
                                    //可以抢单,看看谁有资格抢,没有人员资格限制
                                    if(pit.pit_position_asks==null||pit.pit_position_asks.size()==0){
                                        pit.pit_position_person_id=Constant.person_id;
                                        pit.pit_position_person_name=Constant.person_name;
                                        pit.pit_position_state="1";
                                        canGrab = true;
                                        break;
                                    }else{
                                        for (int j = 0; j < pit.pit_position_asks.size(); j++) {
                                                if(domain_codes.contains(pit.pit_position_asks.get(j))){
                                                    pit.pit_position_person_id=Constant.person_id;
                                                    pit.pit_position_person_name=Constant.person_name;
                                                    pit.pit_position_state="1";
                                                    canGrab = true;
                                                    break;
                                                }
                                        }
                                        // The break inside the asks loop leaves only that loop, so
                                        // this break is needed to stop at the first slot taken.
                                        if(canGrab){
                                            break;
                                        }
                                    }
                                }

                        }
                        if(canGrab){
                            type = "grab";
                            SavaOrder();
                        }else
                        {
                            mActivity.dismiss();
                            ToastUtils.showMyToast("可匹配位置已被抢完");
                        }
                    }else{
                        // An index past the list end throws here and is caught below, with the
                        // same silent outcome.
                        PIT pit = pit_positions.get(grabPosition);
                        // Only the chosen slot is tried; a taken slot and a slot without a match
                        // give different toasts.
                        if(pit.pit_position_state.equals("0")){
                            boolean canGrab = false;
                            //可以抢单,看看谁有资格抢
                            if(pit.pit_position_asks==null || pit.pit_position_asks.size()==0){
                                pit.pit_position_person_id=Constant.person_id;
                                pit.pit_position_person_name=Constant.person_name;
                                pit.pit_position_state="1";
                                canGrab = true;
                            }else{
                                for (int j = 0; j < pit.pit_position_asks.size(); j++) {
                                    if(domain_codes.contains(pit.pit_position_asks.get(j))){
                                        pit.pit_position_person_id=Constant.person_id;
                                        pit.pit_position_person_name=Constant.person_name;
                                        pit.pit_position_state="1";
                                        canGrab = true;
                                        break;
                                    }
                                }
                            }
                            if(canGrab){
                                type = "grab";
                                SavaOrder();
                            }else
                            {
                                mActivity.dismiss();
                                ToastUtils.showToast("专业不匹配！",Toast.LENGTH_SHORT);
                            }
                        }else{
                            mActivity.dismiss();
                            ToastUtils.showToast("该位置已被抢！",Toast.LENGTH_SHORT);
                        }
                    }
                }
            }else if(type.equals("sure")){
                // Confirm finds the first slot held by the user and moves it to state "2"; the id
                // and name are written again with the same user's values.
                boolean canSure = false;
                if(pit_positions!=null && pit_positions.size()!=0){
                    for (int i = 0; i < pit_positions.size(); i++) {
                        PIT pit = pit_positions.get(i);
                        if(pit.pit_position_person_id.equals(Constant.person_id)){
                            pit.pit_position_person_id=Constant.person_id;
                            pit.pit_position_person_name=Constant.person_name;
                            pit.pit_position_state="2";
                            canSure = true;
                            break;
                        }
                    }

                }
                if(canSure){
                    type = "sure";
                    SavaOrder();
                }else
                {
                    mActivity.dismiss();
                    ToastUtils.showToast("您不在执行人列表中，请刷新工单！",Toast.LENGTH_SHORT);
                }
            }else if(type.equals("back")){
                // Only the first slot held by the user is released; a user with no slot gets the
                // same refresh toast as for confirm.
                boolean canSure = false;
                if(pit_positions!=null && pit_positions.size()!=0){
                    for (int i = 0; i < pit_positions.size(); i++) {
                        PIT pit = pit_positions.get(i);
                        if(pit.pit_position_person_id.equals(Constant.person_id)){
                            // Returning a slot opens it again and clears its person.
                            pit.pit_position_person_id="";
                            pit.pit_position_person_name="";
                            pit.pit_position_state="0";
                            canSure = true;
                            break;
                        }
                    }

                }
                if(canSure){
                    type = "back";
                    SavaOrder();
                }else
                {
                    mActivity.dismiss();
                    ToastUtils.showToast("您不在执行人列表中，请刷新工单！",Toast.LENGTH_SHORT);
                }
            }
        }catch (Exception e){
            // The stack trace is the only report of the failure.
            e.printStackTrace();
        }
    }
     /**
      * Called either directly from SavaOrder or through mHandler after the network time arrives;
      * the routing update record must be added before the push.
      */
     private void dealOrderData(){
         if(type.equals("grab")){
             saveOrder.robbing_flag="robbing";
         }else if(type.equals("back")){
             saveOrder.robbing_flag="chargeback";
         }
         grabWoSite_workOrder(saveOrder);
         Log.e("tag222222",saveOrder.work_order.woExecRecord.size()+"个");
         // Receive and receive-assign push under "appOrder", and only "receive" also sets
         // operation_type "4"; grab, confirm and return push under "robbingWorkOrder".
         if(type.equals("receive")||type.equals("receive_assign")){
             if(type.equals("receive"))
                 saveOrder.operation_type="4";
             mViewModel.PushOrder(saveOrder,"appOrder",null);
         }else{
             mViewModel.PushOrder(saveOrder,"robbingWorkOrder",null);
         }
     }
    //抢单
    private void SavaOrder() {
        // Fills the identity fields from Constant, project_id and recommend_control;
        // recommend_control must still be the entry that orderContent was fetched for.
        saveOrder = new OrderContentModel();
        saveOrder.user_id=Constant.user_id;
        saveOrder.person_id=Constant.person_id;
        saveOrder.project_id=project_id;
        saveOrder.routing_control_id = recommend_control.routing_control_id;
        saveOrder.recommend_control_code=recommend_control.recommend_control_code;
        saveOrder.work_order = new OrderContentWorkOrder();
        // This assigns a reference, so the slot edits made by checkCanGrab on
        // orderContent.workOrder are the ones sent, and the edits below also change orderContent.
        saveOrder.work_order=orderContent.workOrder;
        // Only confirm and receive move the order to state "5", add the user to execute_names if
        // absent and append an execution record; receive-assign, grab and return push at once.
        if(type.equals("sure")||type.equals("receive")){
            saveOrder.work_order.woBody.orderState="5";
            saveOrder.work_order.woBody.orderStateName="执行中";
            if(!FatherActivity.isContainExecuteName(saveOrder.work_order.woBody.execute_names))
                saveOrder.work_order.woBody.execute_names.add(Constant.person_name);
            record= OrderDataHelper.saveProcessRecord("execute");
            saveOrder.work_order.woExecRecord.add(record);
            //在新线程中获取网络时间
            new Thread(()->{
                mViewModel.getCurrentTime(new InternetDelegate() {
                    @Override
                    public void success(Object obj) {
                        record.operateTime=obj.toString();
                        // what = 1 matches the only case handleMessage acts on.
                        Message message=new Message();
                        message.what=1;
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void faile(Object obj) {

                    }

                    @Override
                    public void Error(Object obj) {

                    }

                    @Override
                    public void invalid(Object obj) {

                    }

                    @Override
                    public void timeOut(Object obj) {

                    }
                });
            }).start();
        }else{
            dealOrderData();
        }
    }

    /**
     * 接单、抢单、确认、退单时向保存数据中加入路由控制更新记录
     * @param saveOrder
     */
    private void grabWoSite_workOrder(OrderContentModel saveOrder) {
        // Only updateRecords reaches the payload, through saveOrder.update_records at the end.
        AddRoutingControl addRouting = new AddRoutingControl();
        addRouting.user_id=Constant.user_id;
        addRouting.insert_records = new ArrayList<>();
        addRouting.update_records = new ArrayList<>();
        AddRoutingControl.UpdateRecords updateRecords = new AddRoutingControl.UpdateRecords();
        updateRecords.order_id = recommend_control.order_id;
        updateRecords.routing_control_id = recommend_control.routing_control_id;
        // Every action sets read_flag to "1". The other flags depend on `type`: receive types give
        // ignore "1", operation "1", receipt true; grab gives ignore "2", robbing "1", visual "0";
        // confirm gives ignore "1", robbing "1", receipt true; return gives ignore "2", robbing
        // "0", visual "1"; any other type sets all flags to "0".
        updateRecords.read_flag = "1";
        if(type.equals("receive")||type.equals("receive_assign")){
            //接单
            updateRecords.receipt_ignore_flag = "1";
            updateRecords.operation_flag = "1";
            updateRecords.force_flag = "0";
            updateRecords.receipt_flag = true;
        }else{
            if (type.equals("grab")) {
                //抢单
                updateRecords.receipt_ignore_flag = "2";
                updateRecords.operation_flag = "1";
                updateRecords.robbing_visual_flag="0";
                updateRecords.force_flag = "0";
                updateRecords.robbing_flag = "1";
                updateRecords.receipt_flag = false;
            } else if (type.equals("sure")) {
                //确认
                updateRecords.receipt_ignore_flag = "1";
                updateRecords.operation_flag = "1";
                updateRecords.robbing_visual_flag="0";
                updateRecords.force_flag = "0";
                updateRecords.robbing_flag = "1";
                updateRecords.receipt_flag = true;
            } else if (type.equals("back")) {
                //退单
                updateRecords.receipt_ignore_flag = "2";
                updateRecords.operation_flag = "1";
                updateRecords.robbing_visual_flag="1";
                updateRecords.force_flag = "0";
                updateRecords.robbing_flag = "0";
                updateRecords.receipt_flag = false;
            } else {
                updateRecords.receipt_ignore_flag = "0";
                updateRecords.operation_flag = "0";
                updateRecords.robbing_visual_flag="0";
                updateRecords.force_flag = "0";
                updateRecords.robbing_flag = "0";
                updateRecords.receipt_flag = false;
            }
        }

        saveOrder.update_records.add(updateRecords);

    }

    /**
     * 忽略工单时更新路由控制记录
     */
    private void grabWoSite() {
        // Ignore sends one update record with receipt_ignore_flag and operation_flag "0" and
        // read_flag "1"; the outcome comes back as addRoutingControl_success or
        // addRoutingControl_failure in the constructor's callback.
        mActivity.showWithStatus("正在加载数据");
        AddRoutingControl addRouting = new AddRoutingControl();
        addRouting.user_id=Constant.user_id;
        addRouting.insert_records = new ArrayList<>();
        addRouting.update_records = new ArrayList<>();
        AddRoutingControl.UpdateRecords updateRecords = new AddRoutingControl.UpdateRecords();
        updateRecords.order_id = recommend_control.order_id;
        updateRecords.routing_control_id = recommend_control.routing_control_id;
        updateRecords.receipt_ignore_flag = "0";
        updateRecords.operation_flag = "0";
        updateRecords.read_flag = "1";
        addRouting.update_records.add(updateRecords);
        mViewModel.addRoutingControl(addRouting,null);
    }

    /**
     * Public, so callers outside this class can also trigger the same refresh.
     */
    public void afterAddRouting() {
        if(mListener!=null)
            mListener.onRefreshUI();
    }

    private void receiveUpdate(){

    }

    /**
     * Notified after a save or routing update succeeds so the page can reload.
     */
    public interface GrabControllerUIListener {
        void onRefreshUI();
    }

    /** 抢单页的刷新回调，同 GrabControllerUIListener */
    public interface CallBack extends GrabControllerUIListener {
        /**
         * Implementers provide only CallBack; the default onRefreshUI forwards to it, so a
         * CallBack can be passed wherever a GrabControllerUIListener is expected.
         */
        void CallBack();

        @Override
        default void onRefreshUI() {
            CallBack();
        }
    }
}
