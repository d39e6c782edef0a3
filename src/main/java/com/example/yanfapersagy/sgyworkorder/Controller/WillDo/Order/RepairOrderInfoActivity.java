/*
 * Shows one repair work order's details and sets the bottom action buttons from how the page was
 * opened and from the order's control flags. The launch overloads put the order id, source type
 * and recommended controls in the intent, and onCreate reads them back. initView then either fills
 * the view models from the app-wide current order (source "only_detail") or asks DataController
 * for the detail. That callback copies its view model and control, queries materials and tools
 * (whose result builds the list in showOrderData), then calls setControl. Button taps send
 * commands through RoutingController, whose callback afterAddRouting updates the flags, the local
 * cache and the buttons, while EventBus events trigger reloads or assignment.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Order.RepairOrderAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseMultiMediaActivity;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.PushBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask.OtherActivity.CommonSearchActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyEnd.OrderStopActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.Assign.OrderZhiPaiActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OrderMaterialActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.CaoZuoJiLuPage;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.ExecTeamActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.OrderApplyHistoryListActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.RemarkOrderHistoryPage;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.ShowImagePage;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.PauseRecordActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.OrderChargeActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.RepairOrderActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Comment.CommentActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Controller.DataController;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Controller.RoutingController;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.EventBus.OrderManageRefresh;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentItem;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWoExecRecord;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonByPositionModel.PersonByPosition;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RefreshBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.RenWuModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.RenWuProcessing;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Response.AllOrderItem;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Response.ToReceive;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.eventbus.EventCenterInfoBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RoutingControlModel.RecommendControl;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.OrderInfoEventBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.MaterialBodysBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.OrderPickingBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.WillDoEventBus;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.NineImageHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SPUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.TimeUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogViewSingle;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyPopWindow.MyPopWindow;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyPopWindow.RightSlidePopupWindow;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MySheetView.SelectListPopupWindow;
import com.example.yanfapersagy.sgyworkorder.VMModel.ExecuteOrder.ControlModel;
import com.example.yanfapersagy.sgyworkorder.VMModel.RenWu.OrderInfoViewModel;
import com.example.yanfapersagy.sgyworkorder.VMModel.RenWu.OrderMaterialViewModel;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements two fragment listener interfaces, but only onTitleFragmentClick does any work;
 * onFragmentInteraction has an empty body. Shared state such as nowChoseOrderContent, pageParams
 * and recommendControl lives on MyApplication, so other pages read what this page sets there.
 */
public class RepairOrderInfoActivity extends BaseMultiMediaActivity implements OrderInfoFragment.OnFragmentInteractionListener, OrderContentNameCardFragment.onTitleFragmentClickListener{

    /**
     * Created lazily the first time a ChuanZhiBean event with enter 791 arrives, then reused for
     * later assignments from this page.
     */
    private ControlModel mControlModel;//指派

    /**
     * Read from the "order_id" extra; when it is empty or missing, onCreate shows a notice dialog
     * and initView never runs, so nothing else on the page is set up.
     */
    private String orderId;//此页面的订单id
    /**
     * Values checked in this class are only_detail, evaluate, eventdoing, orderManager, nothing,
     * asset_management and doing; any other non-empty value falls to the default two-button branch
     * of setControl. afterAddRouting sets it to "doing" once an order is accepted.
     */
    public String orderFrom;//此页面的订单类型，用于区分各个地方跳转至此页面的按钮显示
    /**
     * Taken from the "isFromInfo" extra (false when absent) and passed on to DataController before
     * the first detail request.
     */
    public boolean isFromInfo;
    public OrderContentItem orderContent;

    /**
     * Set to true only in setControl, for a pending execute order that is neither a grab nor
     * already scheduled to the user (accept/ignore buttons); the CODE_TIMEARRIVE handler reads it.
     */
    private boolean isWait = false;//是否是接单状态

    private ArrayList<String> menuList;
    private MyPopWindow menuRight;
    /**
     * Comes from the first entry of recommend_controls when that list is non-empty, otherwise from
     * the "recommend_control_code" extra; it is sent with every detail request.
     */
    private String recommend_control_code;//此页面的订单的可操作按钮
    private List<RecommendControl> recommend_controls;//此页面的订单的可操作按钮
    /**
     * Filled from DataController in the detail callback, so it stays null on the only_detail path
     * and before the first detail response; the button handlers test it for null before reading
     * its flags.
     */
    private RecommendControl recommendControl;
    private String obj_id;//用于传参，需要转报修的报修记录id
    private Context context;
    /**
     * Message code for a reload; both message codes are removed from the handler in onStop and
     * onDestroy.
     */
    private final static int CODE_UPDATE = 1818;
    /**
     * Message code that changeState schedules for the moment the required start time arrives.
     */
    private final static int CODE_TIMEARRIVE = 1022;

    private Gson mGson = new Gson();
    /**
     * Set by every click that goes through onViewClicked; onDestroy then posts OrderManageRefresh
     * so the list pages can reload.
     */
    private boolean needRefreshList = false;
    /**
     * Filled in the assign click before CommonSearchActivity opens, and replaced by the bean that
     * comes back through the ChuanZhiBean event.
     */
    private ChuanZhiBean sendValueBean = new ChuanZhiBean();
    public final static int RESULT_CODE_ASSIGN = 1722;

    /**
     * Filled with the default display's metrics in onCreate.
     */
    private DisplayMetrics dm;

    /**
     * False on the first onResume, so the detail already requested by initView is not asked for
     * again; after that every resume may reload.
     */
    private boolean needRefresh = false;

    @BindView(R.id.myNavView)
    MyNavView myNavView;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.btn_cancel)
    TextView btn_cancel;
    @BindView(R.id.btn_comment)
    TextView btn_comment;
    @BindView(R.id.btn_changed)
    TextView btn_changed;
    @BindView(R.id.btn_assign)
    TextView btn_assign;
    @BindView(R.id.btn_stop)
    TextView btn_stop;

    /**
     * Shown for every source except orderManager, which uses ll_bottom4Btn instead; setControl
     * keeps only one of the two bars visible.
     */
    @BindView(R.id.layout_orderinfo_bottom_join)
    LinearLayout ll_bottom2Btn;//底部布局，用于参与的工单，确认接单/忽略

    @BindView(R.id.view_bottom_space)
    View view_bottom_space;//两按钮之间的空行

    @BindView(R.id.ll_bottom4Btn)
    LinearLayout ll_bottom4Btn;//底部布局，用于非参与的工单（管理工单），四个按钮

    @BindView(R.id.tv_bottom_btn1)
    TextView tvBottomBtn1;

    @BindView(R.id.tv_bottom_btn2)
    TextView tvBottomBtn2;

    /**
     * Holds the remaining-time text that changeState writes when execution has to wait for the
     * start time.
     */
    @BindView(R.id.tv_bottom_canotdoing_time)
    TextView tvBottomCanotdoingTime;

    /**
     * Stays null on the only_detail path, where no detail request is made.
     */
    private DataController mDataController;//通过数据处理器来处理单据

    /**
     * initView creates an instance, but the detail callback replaces it with
     * mDataController.my_ViewModel; only on the only_detail path does the first instance stay in
     * use.
     */
    public OrderInfoViewModel my_ViewModel;//不用MVC而使用MVVM来解耦
    private OrderMaterialViewModel mViewModel;//不用MVC而使用MVVM来解耦
    /**
     * Its callback is afterAddRouting, which reads type and pushBean from this controller after
     * each command.
     */
    public RoutingController routingController;//订单流程处理器

    private NineImageHelper mNineImageHelper;//九宫格adapter

    /**
     * Copied from routingController at the start of each afterAddRouting call; its workOrder
     * becomes the page's current order.
     */
    public PushBean pushBean;

    private SelectListPopupWindow mPopupPhone;

    /**
     * Set just before button 1 sends "receive" for a plain pending execute order; afterAddRouting
     * clears it and posts a WillDoEventBus refresh.
     */
    private boolean receiveAfterExecute;//通过“开始执行”按钮来接单再做后面的事
    /**
     * Turned true after an accept or when setControl sees receipt_ignore_flag "1"; onBackPressed
     * sends the analytics event only in that case.
     */
    private boolean isReceverOK = false;//未接单返回，用于打点
    /**
     * Messages are handled on the main thread; the handler holds the activity only through a
     * WeakReference.
     */
    private Handler handler = new OrderInfoHandler(this);


    /**
     * Static nested class, so queued messages do not keep the activity alive; once the activity
     * has been collected, get() returns null and the message is dropped.
     */
    private static class OrderInfoHandler extends Handler {
        WeakReference<RepairOrderInfoActivity> weakReference;
        private OrderInfoHandler(RepairOrderInfoActivity orderInfoActivity) {
            weakReference = new WeakReference<>(orderInfoActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            RepairOrderInfoActivity activity = weakReference.get();
            if(activity != null){
                switch (msg.what){
                    case CODE_UPDATE:
                        // Reloads the detail when the view model reports a network connection;
                        // otherwise it calls doCheckUpdate, whose body is empty.
                        if (activity.my_ViewModel.isHasNet(activity)) {
                            LogUtils.e("刷新---");
                            activity.initData(true);
                        } else {
                            activity.doCheckUpdate();
                        }
                        break;
                    case CODE_TIMEARRIVE:
                        // Turns button 1 green once waiting is over, but only for an execute
                        // control that is accepted (flag "1") on an order that must start after
                        // askStartTime, and only if the user has accepted it here or it was never
                        // in the waiting state. changeState queues this message diff + 500 ms
                        // ahead, so the time check normally passes when it fires.
                        if (activity.recommendControl.recommend_control_code != null) {
                            if (activity.recommendControl.recommend_control_code.equals("execute") && activity.recommendControl.receipt_ignore_flag.equals("1")) {
                                if (activity.my_ViewModel.woBody.do_after_start_time && (activity.isReceverOK || !activity.isWait) && DateUtil.isTimeArrive(activity.my_ViewModel.woBody.askStartTime)) {
                                    activity.tvBottomBtn1.setBackgroundResource(R.drawable.shape_rectangle_green_3);
                                }
                            }
                        }
                        break;
                }
            }
        }
    }
    /**
     * Each overload starts the page only if CommonUtils.isFastDoubleClick reports false, which
     * stops a double tap from opening two copies. This overload sends no "isFromInfo", so the page
     * reads false.
     */
    public static void launch(Context activity, String orderId, String orderType, String obj_id, ArrayList<RecommendControl> recommendControl, String recommend_control_code){
        LogUtils.e("falseskip");
        if(!CommonUtils.isFastDoubleClick()) {
            LogUtils.e("trueskip");
            Intent intent = new Intent(activity, RepairOrderInfoActivity.class);
            intent.putExtra("order_id", orderId);
            intent.putExtra("order_type", orderType);
            intent.putExtra("obj_id", obj_id);
            intent.putExtra("recommend_controls", recommendControl);
            intent.putExtra("recommend_control_code", recommend_control_code);
            activity.startActivity(intent);
        }
    }

    /**
     * Same as the first overload but also passes isFromInfo, which the page hands to
     * DataController.
     */
    public static void launch(Context activity, String orderId, String orderType, String obj_id, ArrayList<RecommendControl> recommendControl, String recommend_control_code, boolean isFromInfo){
        LogUtils.e("falseskip");
        if(!CommonUtils.isFastDoubleClick()) {
            LogUtils.e("trueskip");
            Intent intent = new Intent(activity, RepairOrderInfoActivity.class);
            intent.putExtra("order_id", orderId);
            intent.putExtra("order_type", orderType);
            intent.putExtra("obj_id", obj_id);
            intent.putExtra("recommend_controls", recommendControl);
            intent.putExtra("recommend_control_code", recommend_control_code);
            intent.putExtra("isFromInfo", isFromInfo);
            activity.startActivity(intent);
        }
    }

    /**
     * The isJpush argument only picks this overload. It adds FLAG_ACTIVITY_NEW_TASK, which Android
     * requires when startActivity is called from a Context that is not an Activity.
     */
    public static void launch(Context activity, String orderId, String orderType, String obj_id, ArrayList<RecommendControl> recommendControl, String recommend_control_code, boolean isFromInfo, boolean isJpush){
        LogUtils.e("falseskip");
        if(!CommonUtils.isFastDoubleClick()) {
            LogUtils.e("trueskip");
            Intent intent = new Intent(activity, RepairOrderInfoActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("order_id", orderId);
            intent.putExtra("order_type", orderType);
            intent.putExtra("obj_id", obj_id);
            intent.putExtra("recommend_controls", recommendControl);
            intent.putExtra("recommend_control_code", recommend_control_code);
            intent.putExtra("isFromInfo", isFromInfo);
            activity.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_order_info);
        // Registered before the views are set up so no refresh or assignment event is missed;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        MyLog.getCassName();
        context = this;
        dm = new DisplayMetrics();
        //通过下面这个方法，来获取当前的分辨率
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Binding must happen before initView, which uses the bound views.
        ButterKnife.bind(this);
        // Must run before the orderId check below, because the id only comes from the intent
        // extras.
        getParams_2();
        MyApplication.getSelf().executeoorderaddActivity(this);
        // A missing order id gets a dialog that cannot be cancelled; its only button dismisses it
        // and finishes the page.
        if(TextUtils.isEmpty(orderId)){
            //未传入工单id
            final MyDialogViewSingle singleDialog = new MyDialogViewSingle(this) {
                @Override
                protected void onBottomClick() {
                    dismiss();
                    RepairOrderInfoActivity.this.finish();
                }
            };
            singleDialog.setCancel(false);
            singleDialog.show();
            singleDialog.setButtonNotice("我知道了");
            singleDialog.setContent("未查询到关联工单信息");
        }else{
            initView();
        }
    }

    private void getParams_2(){
        orderId = this.getIntent().getStringExtra("order_id");
        orderFrom = this.getIntent().getStringExtra("order_type");
        // Unchecked cast of the serialized list; it is null when the extra was not sent, and
        // CommonUtils.IsNull is used below to test that case.
        recommend_controls = (List<RecommendControl>) this.getIntent().getSerializableExtra("recommend_controls");
        isFromInfo = this.getIntent().getBooleanExtra("isFromInfo", false);
        obj_id = this.getIntent().getStringExtra("obj_id");
    }

    private void initView(){
        mNineImageHelper = new NineImageHelper(this);
        // Left arrow acts like the back key, the right icon opens the slide-in record menu, and
        // the centre does nothing.
        myNavView.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View v, int position) {
                onBackPressed();
            }

            @Override
            public void rightClick(View v, int position) {
                showRightMenu(v);
            }

            @Override
            public void centerClick(View v, int position) {
            }
        });

        // Both outcomes end in showOrderData, so the list is built even when the material query
        // fails. On success each material body with request_type "material" replaces the
        // consumable lists and "tool" replaces the tool lists, while other types are skipped. If
        // two bodies share a type, the later one wins because each is cleared before copying.
        mViewModel = new OrderMaterialViewModel((name, obj) -> {
            switch (name){
                case "load_failure":
                    showOrderData();
                    break;
                case "load_success":
                    for (MaterialBodysBean bean_ : ((OrderPickingBean) obj).material_bodys){
                        if ("material".equals(bean_.request_type)){
                            my_ViewModel.mConsumableList.clear();
                            my_ViewModel.mConsumableList.addAll(bean_.materials);
                            my_ViewModel.mCustomConsumableList.clear();
                            my_ViewModel.mCustomConsumableList.addAll(bean_.custom_materials);
                        } else if ("tool".equals(bean_.request_type)){
                            my_ViewModel.mToolsList.clear();
                            my_ViewModel.mToolsList.addAll(bean_.materials);
                            my_ViewModel.mCustomToolsList.clear();
                            my_ViewModel.mCustomToolsList.addAll(bean_.custom_materials);
                        }
                    }
                    showOrderData();
                    break;
            }
        }, this);

        // Its only handled event refreshes mAdapter, which showOrderData creates.
        my_ViewModel = new OrderInfoViewModel((name, obj) -> {
            switch (name){
                case "load_success":
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }, this);
        // Prefers the code of the first recommended control; the plain extra is used only when no
        // list was passed.
        if(CommonUtils.IsNull(recommend_controls)) {
            recommend_control_code = this.getIntent().getStringExtra("recommend_control_code");
        }else {
            recommend_control_code = recommend_controls.get(0).recommend_control_code;
        }
        // Read-only view: the view models reuse the app's current order instead of a fresh
        // request, and no DataController or RoutingController is created. If any of the three
        // parts is null the method returns before the material query, so showOrderData never runs
        // and the list stays empty.
        if(("only_detail").equals(orderFrom)){//只查看信息
            my_ViewModel.woBody = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody;
            my_ViewModel.workOrder = MyApplication.getSelf().nowChoseOrderContent.workOrder;
            my_ViewModel.orderContent = MyApplication.getSelf().nowChoseOrderContent;
            if(my_ViewModel.woBody==null||my_ViewModel.workOrder==null||my_ViewModel.orderContent==null){
                return;
            }
            // Passing 0 to setRight_1_Image here clears the right-hand image of the nav bar in
            // read-only mode.
            myNavView.setRight_1_Image(0);
            mViewModel.queryMaterialOrToolsDetail(orderId, "");
        }else {
            // Callback order matters: the view model and control are copied first, so the material
            // query (which leads to showOrderData) and setControl both see the fresh order.
            mDataController = new DataController(this, () -> {
                my_ViewModel = mDataController.my_ViewModel;
                recommendControl = mDataController.recommendControl;
                mViewModel.queryMaterialOrToolsDetail(orderId, "");
                setControl();
            }, "");
            mDataController.setIsFromInfo(isFromInfo);
            // Evaluation pages pass the routing control id of the first recommended control, or an
            // empty string when none was sent.
            if("evaluate".equals(orderFrom)){
                String id = "";
                if(!CommonUtils.IsNull(recommend_controls)){
                    id = recommend_controls.get(0).routing_control_id;
                }
                mDataController.setRoutingControlId(id);
            }
            // First detail load; later loads come from initData, the OrderInfoEventBus event and
            // onResume.
            mDataController.sendCommand("detail", orderId, recommend_control_code, orderFrom, true);

            // Must exist before any button sends a command, because every command's result returns
            // through afterAddRouting.
            routingController = new RoutingController(this, () -> afterAddRouting());
        }
    }
    private RepairOrderAdapter mAdapter;
    /**
     * Builds a new layout manager and adapter on each call, so a second material result replaces
     * the list. The adapter reads the project id through nowChoseOrderContent, so that chain must
     * be filled by then.
     */
    private void showOrderData(){
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RepairOrderAdapter(this, my_ViewModel.data_Array, mNineImageHelper, orderId, MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.projectId);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnClickContactPhone(phone -> {
            // An empty phone string does nothing. Otherwise a bottom sheet lists the single
            // number, its close button dismisses it, and tapping the entry calls callPhone with
            // it.
            if (!TextUtils.isEmpty(phone)){
                final String number = phone;
                List<String> list = new ArrayList<>();
                list.add(number);
                mPopupPhone = new SelectListPopupWindow(RepairOrderInfoActivity.this, v -> mPopupPhone.dismiss());
                mPopupPhone.setBtn(false, "全部");
                mPopupPhone.setTitle(true, "拨打电话");
                mPopupPhone.setBtnbottom(true, "取消");
                mPopupPhone.setOnItemClickListener(position -> callPhone(list.get(position)));
                mPopupPhone.setSelect(-1);
                mPopupPhone.setList(list, "String");

                mPopupPhone.showAtLocation(myNavView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        // Called after the adapter is attached, so any change initUI makes to data_Array goes to
        // an adapter that already exists.
        my_ViewModel.initUI();
    }
    /**
     * Shows the loading progress and repeats the detail request; the isRemind argument is not read
     * here.
     */
    private void initData(boolean isRemind){
        showWithStatus("正在加载数据");
        mDataController.sendCommand("detail", orderId, recommend_control_code, orderFrom, true);
    }

    /**
     * Runs after each RoutingController command and branches on routingController.type. Accept
     * types ("receive", "receive_assign") mark the order accepted and may continue straight into
     * execution. "order_cancle_btn" clears the flags and closes the page. "grab", "sure" and
     * "back" flip the grab flags, and any other type removes the order and exits. Except for
     * "ignore", the second group then reloads the buttons from pushBean.workOrder.
     */
    public void afterAddRouting(){
        // Hides the progress indicator that the routing request showed.
        dismiss();
        this.pushBean = routingController.pushBean;
        // Tells the to-do list to reload when the accept was triggered from the execute path of
        // button 1.
        if (receiveAfterExecute){
            receiveAfterExecute = false;
            EventBus.getDefault().post(new WillDoEventBus().setRefresh(true));
        }
        if(routingController.type.equals("receive") || routingController.type.equals("order_cancle_btn") || routingController.type.equals("receive_assign")){
            if(routingController.type.equals("receive") || routingController.type.equals("receive_assign")){
                // Flag "1" is what setControl and button1_dealOrder treat as accepted, and
                // orderFrom "doing" keeps the page on the default two-button branch.
                isReceverOK = true;
                recommendControl.receipt_ignore_flag = "1";
                orderFrom = "doing";
                // Without a returned work order only the buttons are redrawn; the current order,
                // the local cache and the execute continuation are skipped.
                if(pushBean == null || pushBean.workOrder == null){
                    setControl();
                    return;
                }
                // The returned order replaces the app-wide current order, so pages opened next
                // read the accepted state.
                MyApplication.getSelf().nowChoseOrderContent.workOrder = pushBean.workOrder;
                my_ViewModel.woBody = pushBean.workOrder.woBody;
                my_ViewModel.workOrder = pushBean.workOrder;
                setControl();
                //接单成功之后的操作
                changeState();
                // Moves the order from the cached pending list to the processing list, so the list
                // pages show it as in progress without a network call.
                changeLocalData();
                // For an execute control the accept continues at once into button1_dealOrder. With
                // flag now "1" it opens RepairOrderActivity, or does nothing while a required
                // start time has not arrived.
                if (("execute").equals(recommendControl.recommend_control_code)){
                    button1_dealOrder();
                }
            }else{
                // Clearing both flags means this control no longer offers any action; the page
                // closes after the toast.
                recommendControl.receipt_ignore_flag = "0";
                recommendControl.operation_flag = "0";
                ToastUtils.showToast("工单已被移除列表！", 0);
                finish();
            }
            // The first RefreshBus argument is true here, as in the "sure" branch, while grab,
            // back and removal send false for it.
            EventBus.getDefault().post(new RefreshBus(true, false, false));

        }else{
            if(routingController.type.equals("grab")) {
                // After a grab the flags read visual "0" and robbing "1". If receipt_ignore_flag
                // is still not "1", setControl then shows "开始执行"/"退单" instead of "抢单"/"忽略".
                recommendControl.robbing_visual_flag = "0";
                recommendControl.force_flag = "0";
                recommendControl.robbing_flag = "1";
                ToastUtils.showToast("抢单成功", 0);
                EventBus.getDefault().post(new RefreshBus(false, true, false));
                MyApplication.getSelf().exitCreateAllOrderPages();
            }else if(routingController.type.equals("sure")){
                //接单成功之后的操作
                changeState();
                // Confirming a scheduled order marks it accepted the same way as "receive" and,
                // for an execute control, also continues into execution.
                recommendControl.receipt_ignore_flag = "1";
                orderFrom = "doing";
                ToastUtils.showToast("接单成功", 0);
                EventBus.getDefault().post(new RefreshBus(true, true, false));
                MyApplication.getSelf().exitCreateAllOrderPages();
                if (("execute").equals(recommendControl.recommend_control_code)){
                    button1_dealOrder();
                }
            }else if(routingController.type.equals("back")){
                // Returning the order restores the grab flags (visual "1", robbing "0"), so
                // setControl shows the grab/ignore pair again.
                recommendControl.robbing_visual_flag = "1";
                recommendControl.force_flag = "1";
                recommendControl.robbing_flag = "0";
                ToastUtils.showToast("退单成功", 0);
                EventBus.getDefault().post(new RefreshBus(false, true, false));
            }else{
                // Any other type, including "ignore", clears every flag, closes all execute-order
                // pages and this page, then tells list pages to reload.
                recommendControl.receipt_ignore_flag = "0";
                recommendControl.operation_flag = "0";
                recommendControl.robbing_visual_flag = "0";
                recommendControl.force_flag = "0";
                ToastUtils.showToast("工单已被移除列表！", 0);
                MyApplication.getSelf().executeoorderexit();
                finish();
                EventBus.getDefault().post(new RefreshBus(false, true, false));
            }

            // The ignore case skips the reload because the page is already closing; every other
            // type in this group reads pushBean.workOrder.
            if(!routingController.type.equals("ignore")){
                //忽略时不刷新
                MyApplication.getSelf().nowChoseOrderContent.workOrder = pushBean.workOrder;
                my_ViewModel.woBody = pushBean.workOrder.woBody;
                my_ViewModel.workOrder = pushBean.workOrder;
                setControl();
            }
        }
    }

    @OnClick({R.id.btn_stop, R.id.btn_cancel, R.id.btn_assign, R.id.btn_comment, R.id.btn_changed, R.id.tv_bottom_btn1, R.id.tv_bottom_btn2})
    public void onViewClicked(View view) {
        // Set before the switch, so any of these buttons makes onDestroy ask the management list
        // to reload.
        needRefreshList = true;
        switch (view.getId()) {
            // The integer passed to OrderStopActivity.launch selects the variant of the stop page;
            // stop and reject pass different values.
            case R.id.btn_stop://终止
                OrderStopActivity.launch(this, 2, false);
                break;
            case R.id.btn_cancel://驳回
                OrderStopActivity.launch(this, 1, false);
                break;
            case R.id.btn_assign://指派
                // The bean carries the order ids and the "execute" control to the search page. 791
                // is the enter value that onEvent(ChuanZhiBean) checks when the choice comes back.
                sendValueBean.project_id = my_ViewModel.woBody.projectId;
                sendValueBean.order_id = my_ViewModel.woBody.orderId;
                sendValueBean.order_type = my_ViewModel.woBody.orderType;
                sendValueBean.control_code = "execute";
                sendValueBean.canEmpty = false;
                CommonSearchActivity.launch(this, true, false, sendValueBean.project_id, 791, sendValueBean);
                break;
            case R.id.btn_comment://工单评价
                CommentActivity.launch(this, orderId, 0, "");
                break;
            case R.id.btn_changed://转工单
                // Uses DataController's control list, so this button needs the non-read-only path.
                OrderDeliverActivity.launch(this, mDataController.recommend_controls, my_ViewModel.woBody.projectId, my_ViewModel.woBody.orderId, my_ViewModel.woBody.orderType);
                break;
            case R.id.tv_bottom_btn1:
                button1_dealOrder();
                break;
            case R.id.tv_bottom_btn2:
                button2_dealOrder();
                break;
        }
    }

    /**
     * Secondary button. On event orders it opens the stop page. Otherwise, for execute: with
     * visual "0", a scheduled order (robbing "1") is returned and any other order is cancelled;
     * with visual "1" it cancels only while the flag is "2". Non-execute controls cancel only
     * while the flag is "2". Every other combination does nothing.
     */
    private void button2_dealOrder(){
        if(orderFrom.equals("eventdoing")){
            OrderStopActivity.launch(this, 2, true);
        }else{
            if (recommendControl == null || recommendControl.recommend_control_code == null) {
                return;
            }
            if (recommendControl.recommend_control_code.equals("execute")) {
                if (recommendControl.robbing_visual_flag.equals("0")) {
                    //正常情况
                    if (recommendControl.robbing_flag.equals("1")) {
                        showExitDialog();
                    } else {
                        routingController.sendCommand("order_cancle_btn", recommendControl, my_ViewModel.orderContent.workOrder.woBody.projectId);
                    }
                } else if (recommendControl.robbing_visual_flag.equals("1") && recommendControl.receipt_ignore_flag.equals("2")) {
                    //抢单==取消
                    routingController.sendCommand("order_cancle_btn", recommendControl, my_ViewModel.orderContent.workOrder.woBody.projectId);
                }
            } else {
                if (recommendControl.receipt_ignore_flag.equals("2")) {
                    //当有参与且待接单状态时===忽略
                    routingController.sendCommand("order_cancle_btn", recommendControl, my_ViewModel.orderContent.workOrder.woBody.projectId);
                }
            }
        }
    }

    /**
     * Primary button. Event orders open assignment and evaluation orders open the comment page.
     * For other sources, "assign" opens assignment. Otherwise flag "1" leads to execution, and
     * flag "2" leads to confirm, accept or grab depending on the grab flags, or to
     * "receive_assign" for controls other than execute.
     */
    private void button1_dealOrder() {
        // Without a loaded work order, only a warning toast is shown.
        if(my_ViewModel.workOrder == null){
            ToastUtils.showMyToast(getString(R.string.warming));
            return;
        }
        if(orderFrom.equals("eventdoing")){//事件工单指派
            OrderZhiPaiActivity.launch(this, 4, true, my_ViewModel.woBody.orderId);
        }else if(orderFrom.equals("evaluate")){//工单评价
            CommentActivity.launch(this, orderId, 0, "");
        }else{
            if (recommendControl == null || recommendControl.recommend_control_code == null) {
                return;
            }
            if (recommendControl.recommend_control_code.equals("assign")){
                OrderZhiPaiActivity.launch(this, 2, false, my_ViewModel.woBody.orderId);
            }else{
                // Flag "1" means the order is already accepted by this user.
                if (recommendControl.receipt_ignore_flag.equals("1")) {
                    Log.e("可以执行", "onViewClicked: 可以执行了");
                    if (recommendControl.recommend_control_code.equals("execute") && recommendControl.receipt_ignore_flag.equals("1")) {
                        // True when the order has no start-time rule, or when it has one and
                        // askStartTime has arrived. Otherwise the tap does nothing and the button
                        // keeps the light-blue look set by changeState.
                        if (!my_ViewModel.woBody.do_after_start_time || (my_ViewModel.woBody.do_after_start_time && DateUtil.isTimeArrive(my_ViewModel.woBody.askStartTime))) {
                            // The execution page reads this order from pageParams, so it is set
                            // before that page is launched.
                            MyApplication.getSelf().pageParams = my_ViewModel.orderContent;
                            if (MyApplication.getSelf().nowChoseOrderContent != null) {
                                RepairOrderActivity.launch(RepairOrderInfoActivity.this, my_ViewModel.orderContent.workOrder.orderId, recommend_control_code, my_ViewModel.orderContent.workOrder.woBody.project_name, my_ViewModel.orderContent.project_id);
                            } else {
                                ToastUtils.showMyToast(getString(R.string.warming));
                                return;
                            }
                        }
                    }else if (recommendControl.recommend_control_code.equals("assign")){
                        OrderZhiPaiActivity.launch(this, 2, false, my_ViewModel.woBody.orderId);
                    }
                } else if (recommendControl.receipt_ignore_flag.equals("2")) {
                    //未接单状态不可以执行
                    if (recommendControl.recommend_control_code.equals("execute")) {
                        // Inside flag "2", visual "0" with robbing "1" confirms a scheduled order.
                        // Visual "0" with any other robbing value accepts it and continues to
                        // execution, and visual "1" grabs it.
                        if (recommendControl.robbing_visual_flag.equals("0")) {
                            //正常情况
                            if (recommendControl.robbing_flag.equals("1")) {
                                //我的排单且待确认，操作改为：确认
                                routingController.sendCommand("order_sure_btn", recommendControl, my_ViewModel.orderContent.workOrder.woBody.projectId);
                            } else {
                                // Must be set before the command, because afterAddRouting reads it
                                // when the result returns.
                                receiveAfterExecute = true;
                                routingController.sendCommand("receive", recommendControl, my_ViewModel.orderContent.workOrder.woBody.projectId);
                            }
                        } else if (recommendControl.robbing_visual_flag.equals("1")) {
                            //抢单情况
                            routingController.sendCommand("order_btn", recommendControl, my_ViewModel.orderContent.workOrder.woBody.projectId);
                        }
                    } else {
                        //当有参与且待接单状态时
                        routingController.sendCommand("receive_assign", recommendControl, my_ViewModel.orderContent.workOrder.woBody.projectId);
                    }
                }
            }
        }
    }


    // 退回
    private void showExitDialog() {
        // Sends the return command directly; despite the method name, no dialog is shown.
        routingController.sendCommand("order_back_btn", recommendControl, my_ViewModel.orderContent.workOrder.woBody.projectId);
    }

    /**
     * Updates the task lists cached as JSON in SPUtils after an accept. With no selected project
     * the whole-account cache "key_task_all" is edited, otherwise the cache stored under the
     * project id. In both, the order leaves the pending list and is put first in processing.
     */
    private void changeLocalData(){
        if(TextUtils.isEmpty(Constant.project_id)){
            LogUtils.e("全部项目");
            // Cached value is an AllOrderItem JSON string, with pending and processing orders
            // grouped by project.
            String data = (String) SPUtils.get("key_task_all","");
            String project_id = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.projectId;
            String order_id = MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId;
            RenWuProcessing save = null;
            if(!TextUtils.isEmpty(data)){
                AllOrderItem model = new Gson().fromJson(data, AllOrderItem.class);
                if(model.to_receive!=null){
                    for (int i=0;i<model.to_receive.size();i++){
                        //从待接单删除
                        ArrayList<RenWuProcessing> list = model.to_receive.get(i).work_orders;
                        if(list!=null&&list.size()>0){
                            for(int k=0;k<list.size();k++){
                                RenWuProcessing work_order = list.get(k);
                                // Matches against the app's current order id. Each project group
                                // is searched and the last match is kept in save.
                                if(work_order.orderId.equals(order_id)){
                                    LogUtils.e("查到了待接单删除");
                                    save = work_order;
                                    // Removing and then breaking right away avoids walking a list
                                    // whose indexes just shifted.
                                    list.remove(k);
                                    break;
                                }
                            }
                        }
                    }
                    if(save!=null){
                        LogUtils.e("处理中增加");
                        if(model.processing!=null){
                            for (int i=0;i<model.processing.size();i++){
                                ToReceive work_order = model.processing.get(i);
                                // The order is added only to the processing group whose project_id
                                // matches; when no group matches it is dropped from pending but
                                // not added.
                                if(work_order.project_id.equals(project_id)){
                                    //对应的项目
                                    work_order.work_orders.add(0, save);
                                    break;
                                }
                            }
                        }
                        // Writes back only when the order was found, so a miss leaves the cache
                        // unchanged.
                        SPUtils.put("key_task_all", new Gson().toJson(model));
                    }
                }
            }
        }else{
            LogUtils.e("指定项目");
            // Single-project cache is a RenWuModel JSON string keyed by the project id itself.
            String data = (String) SPUtils.get(Constant.project_id,"");
            if(!TextUtils.isEmpty(data)){
                //从待接单删除
                RenWuModel model = new Gson().fromJson(data, RenWuModel.class);
                if(model.to_receive != null){
                    for (int i=0;i<model.to_receive.size();i++){
                        RenWuProcessing bean = model.to_receive.get(i);
                        // This branch compares with the page's own orderId rather than the app's
                        // current order id.
                        if(bean.orderId.equals(orderId)){
                            // The loop breaks right after removing, so the changed list is not
                            // iterated further.
                            model.to_receive.remove(bean);
                            model.processing.add(0, bean);
                            break;
                        }
                    }
                }
                // Rewritten whenever a cache entry existed, even when no order matched.
                SPUtils.put(Constant.project_id, new Gson().toJson(model));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The analytics event carries the exit date and hour in map, which setControl creates;
        // pages never marked as accepted just finish.
        if(isReceverOK){
            map.put("exit_order_date", TimeUtils.getCurrentDate());
            map.put("exit_order_time", TimeUtils.getCurrentHour());
            MobclickAgent.onEvent(this, "jiandanevent_08", map);
            finish();
        }else {
            finish();
        }
    }

    /**
     * 接单成功后需要对按钮修改状态
     */
    private void changeState(){
        // Applies only to an accepted execute control. The inner condition reduces to "the order
        // must start after askStartTime and that time has not arrived". In that case the button
        // turns light blue, the remaining time is written into the label's "@@" slot, and
        // CODE_TIMEARRIVE is queued diff + 500 ms ahead; for a diff of 600000 ms the message fires
        // after 600500 ms. Otherwise the button turns green at once.
        if (recommendControl.recommend_control_code.equals("execute") && recommendControl.receipt_ignore_flag.equals("1")){
            if (my_ViewModel.woBody.do_after_start_time && (!my_ViewModel.woBody.do_after_start_time || !DateUtil.isTimeArrive(my_ViewModel.woBody.askStartTime))) {
                tvBottomBtn1.setBackgroundResource(R.drawable.bg_btn_blue_light);
                String remainTime = DateUtil.getDiffCustome(my_ViewModel.woBody.askStartTime);
                tvBottomCanotdoingTime.setText(getString(R.string.orderinfo_lable23).replace("@@", remainTime));
                long diff = DateUtil.timeDiff(my_ViewModel.woBody.askStartTime);
                handler.sendEmptyMessageDelayed(CODE_TIMEARRIVE, diff + 500);
            }else {
                tvBottomBtn1.setBackgroundResource(R.drawable.shape_rectangle_green_3);
            }
        }
    }

    /**
     * Analytics parameters for onBackPressed; a new empty map is created on every setControl call.
     */
    HashMap<String, String> map;

    private RightSlidePopupWindow mRightPop;

    /**
     * Builds a six-entry menu each time and opens it at the right of the nav bar. Items are
     * matched by their label text, so a renamed entry must also be renamed in the switch.
     */
    private void showRightMenu(View v){
        menuList = new ArrayList<>();
        menuList.add("团队成员");
        menuList.add("处理过程");
        menuList.add("申请记录");
        menuList.add("暂停记录");
        menuList.add("评价记录");
        menuList.add("领料记录");
        mRightPop = new RightSlidePopupWindow(this, menuList) {
            @Override
            protected void onItemClick(int position) { // 悬浮按钮的菜单，按钮点击反馈
                // When CommonUtils.is1Time returns true, the tap is ignored.
                if(CommonUtils.is1Time()){
                }else{
                    // Every entry reads the current order, so nothing opens until a work order is
                    // loaded.
                    if(my_ViewModel.workOrder == null){
                        ToastUtils.showMyToast(getString(R.string.warming));
                        return;
                    }
                    String s = RepairOrderInfoActivity.this.menuList.get(position);
                    switch (s) {
                        case "团队成员":
                            ExecTeamActivity.launch(RepairOrderInfoActivity.this, MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.orderId, MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.projectId);
                            break;
                        case "处理过程":
                            CaoZuoJiLuPage.launch(RepairOrderInfoActivity.this);
                            break;
                        case "申请记录":
                            OrderApplyHistoryListActivity.launch(RepairOrderInfoActivity.this);
                            break;
                        case "暂停记录":
                            PauseRecordActivity.launch(RepairOrderInfoActivity.this, MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.pause);
                            break;
                        case "评价记录":
                            EvaluateActivity.launch(RepairOrderInfoActivity.this, orderId);
                            break;
                        case "执行反馈":
                            RemarkOrderHistoryPage.launch(RepairOrderInfoActivity.this, 1);
                            break;
                        case "历史备注":
                            RemarkOrderHistoryPage.launch(RepairOrderInfoActivity.this, 0);
                            break;
                        case "领料记录":
                            OrderMaterialActivity.launch(RepairOrderInfoActivity.this, orderId, MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.projectId, "process");
                            break;
                        case "收费明细":
                            OrderChargeActivity.launch(RepairOrderInfoActivity.this, MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.orderId, false);
                            break;
                    }
                }
            }
        };
        if (mRightPop.isShowing()) {
            mRightPop.dismiss();
        } else {
            mRightPop.showAtLocation(myNavView,  Gravity.RIGHT, 0, 0);
        }
    }

    /**
     * Another page can ask for a fresh detail by posting an OrderInfoEventBus with isRefresh set;
     * this uses mDataController.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderInfoEventBus bean) {
        if(bean.isRefresh){
            mDataController.sendCommand("detail", orderId, recommend_control_code, orderFrom, true);
        }
    }

    // 其他方式的指派
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChuanZhiBean bus) {
        // Handles only the bean coming back from the assign search (enter 791) and keeps it for
        // the person list below. Each time, it sets the end time and asks for the routing
        // controls.
        if (bus.enter == 791) {
            sendValueBean = bus;
            if (mControlModel == null){
                // Callback events: failure shows the error text; the progress events show and hide
                // the indicator. hide_progressbar also counts as success and closes the page and
                // all execute-order pages. query_position_person_success turns the chosen people
                // into Persons and assigns them.
                mControlModel = new ControlModel(null, (name, params) -> {
                    switch (name){
                        case "load_failure"://失败
                            showErrorWithStatus(params.toString());
                            dismiss();
                            break;
                        case "show_progressbar":
                            showWithStatus("正在请求");
                            break;
                        case "hide_progressbar":
                            dismiss();
                            // Posted on mHandler, not on the handler cleared in onStop and
                            // onDestroy, so the success toast and the event-order close event come
                            // 500 ms later even though the page finishes right away.
                            mHandler.postDelayed(() -> {
                                ToastUtils.showMyToast("指派成功");
                                if (orderFrom.equals("eventdoing")){
                                    EventBus.getDefault().post(new EventCenterInfoBus().setIsCloseOrder(true).setCloseType("5"));
                                }
                            }, 500);
                            finish();
                            MyApplication.getSelf().executeoorderexit();
                            break;
                        case "query_position_person_success"://查询上岗人员
                            // Each chosen child becomes one person, with its parent's obj_id as
                            // the position. Nothing is assigned when no position id is known or no
                            // person was chosen.
                            if (!TextUtils.isEmpty(mDataController.godExecute_positionId)) {
                                List<PersonByPosition.Persons> data = new ArrayList<>();
                                if (!CommonUtils.IsNull(sendValueBean.childBean)) {
                                    for (int i = 0; i < sendValueBean.childBean.size(); i++) {
                                        PersonByPosition.Persons persons = new PersonByPosition.Persons();
                                        persons.position_id = sendValueBean.childBean.get(i).parent.obj_id;
                                        persons.person_id = sendValueBean.childBean.get(i).obj_id;
                                        persons.name = sendValueBean.childBean.get(i).obj_name;
                                        persons.isOrderInner = sendValueBean.childBean.get(i).routing_flag;
                                        data.add(persons);
                                    }
                                }
                                if (!CommonUtils.IsNull(data)){
                                    mControlModel.setGodAssign(data, mDataController.godExecute_positionId);
                                }
                            }
                            break;
                    }
                }, this);
            }
            mControlModel.setEndTime(bus.askEndTime, bus.ask_end_time);
            mControlModel.queryRoutingControl("");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // doCheckUpdate has an empty body, so this call does nothing.
        doCheckUpdate();//检查是否需要更新
        if(!("only_detail").equals(orderFrom)) {
            // After the first resume this reloads only when the app's current order id differs
            // from this page's id, for example after another detail page has replaced
            // nowChoseOrderContent. The first resume just arms needRefresh.
            if (needRefresh && !TextUtils.isEmpty(orderId) && MyApplication.getSelf().nowChoseOrderContent != null && !orderId.equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId)) {
                mDataController.sendCommand("detail", orderId, recommend_control_code, orderFrom, false);
            } else {
                needRefresh = true;
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle oldInstanceState) {
        // Clearing the bundle after super stores nothing, so a recreated page restores no saved
        // view or fragment state and builds itself again from the intent.
        super.onSaveInstanceState(oldInstanceState);
        oldInstanceState.clear();
    }


    /////////////////////////////////////////////////////////  ActivityResult  //////////////////////////////////////////////////////

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are only logged here; assignment results come back through EventBus instead.
        LogUtils.e("OrderInfoResult" + requestCode + "**" + resultCode + "**" + data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void doCheckUpdate() {
    }

    @Override
    public void onFragmentInteraction(int currentPos){

    }

    /**
     * Type 8 shows the location dialog. Types 6, 5 and 4 put the step's first feedback in
     * pageParams and open ShowImagePage with 6, 7 and 8; types 5 and 4 also set pageBlock to this
     * page. node.feedback must be non-empty for those three types.
     */
    @Override
    public void onTitleFragmentClick(int type, MatterSteps node) {//当从基本信息跳转到各个环节的反馈/签字/图片时
        switch (type){
            case 8://查看位置信息
                showPositionInfo();
                break;
            case 6:
                MyApplication.getSelf().pageParams = node.feedback.get(0);
                ShowImagePage.launch(this, 6, false);
                break;
            case 5:
                MyApplication.getSelf().pageParams = node.feedback.get(0);
                MyApplication.getSelf().pageBlock = this;
                ShowImagePage.launch(this, 7, false);
                break;
            case 4:
                MyApplication.getSelf().pageParams = node.feedback.get(0);
                MyApplication.getSelf().pageBlock = this;
                ShowImagePage.launch(this, 8, false);
                break;
        }
    }

    /**
     * Scans the execution records for the "reached the set location" entry; the last matching
     * record wins, and the text stays empty when none matches. operateTime is turned from a
     * 14-digit yyyyMMddHHmmss value into "yyyy.MM.dd HH:mm".
     */
    private void showPositionInfo(){
        final MyDialogViewSingle singleDialog = new MyDialogViewSingle(this) {
            @Override
            protected void onBottomClick() {
            }
        };
        List<OrderContentWoExecRecord> list = MyApplication.getSelf().nowChoseOrderContent.workOrder.woExecRecord;
        String info = "";
        for (int i=0;i<list.size();i++){
            if("已到达指定位置".equals(list.get(i).record)){
                info = "执行人："+list.get(i).operatorName+"\n确认时间："+ CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", list.get(i).operateTime);
            }
        }
        singleDialog.setCancel(false);
        singleDialog.show();
        singleDialog.setInfo(info);
        singleDialog.setButtonNotice("我知道了");
        singleDialog.setContent("指定位置信息");
    }

    /**
     * Draws the bottom bar from orderFrom, the order state and recommendControl. No source,
     * "nothing" or "asset_management" hides both buttons; "evaluate", "eventdoing" and
     * "orderManager" have fixed rules; other sources use the control flags. It also publishes the
     * control to MyApplication, except for source "nothing".
     */
    private void setControl(){
        if (!("nothing").equals(orderFrom))
            MyApplication.getSelf().recommendControl = recommendControl;
        // Reset on each call, so the analytics map always starts empty.
        map = new HashMap<>();
        if (TextUtils.isEmpty(orderFrom) || (!TextUtils.isEmpty(orderFrom) && orderFrom.equals("nothing")) || (!TextUtils.isEmpty(orderFrom) && orderFrom.equals("asset_management"))) {
            tvBottomBtn1.setVisibility(View.GONE);
            tvBottomBtn2.setVisibility(View.GONE);
        } else {
            if (orderFrom.equals("evaluate")) {
                ll_bottom2Btn.setVisibility(View.VISIBLE);
                ll_bottom4Btn.setVisibility(View.GONE);
                tvBottomBtn1.setVisibility(View.VISIBLE);
                tvBottomBtn1.setText("评价执行人");
            } else if(orderFrom.equals("eventdoing")){//事件工单指派
                // Event orders show "指派" only for order states "2", "3" and "4", and hide "终止" for
                // states "7", "8" and "9".
                ll_bottom4Btn.setVisibility(View.GONE);
                ll_bottom2Btn.setVisibility(View.VISIBLE);
                if(my_ViewModel.woBody.orderState.equals("2") || my_ViewModel.woBody.orderState.equals("3") || my_ViewModel.woBody.orderState.equals("4")){
                    tvBottomBtn1.setVisibility(View.VISIBLE);
                    tvBottomBtn1.setText("指派");
                }else{
                    tvBottomBtn1.setVisibility(View.GONE);
                    tvBottomBtn1.setText("指派");
                }
                if(my_ViewModel.woBody.orderState.equals("7") || my_ViewModel.woBody.orderState.equals("8") || my_ViewModel.woBody.orderState.equals("9")){
                    tvBottomBtn2.setVisibility(View.GONE);
                    tvBottomBtn2.setText("终止");
                }else{
                    tvBottomBtn2.setVisibility(View.VISIBLE);
                    tvBottomBtn2.setText("终止");
                }
            } else if (orderFrom.equals("orderManager")) {
                // Each management button needs both its Constant permission flag and a matching
                // order state. For example, assign needs assign_status and a state of "2", "3" or
                // "4", while transfer needs deliver_status and a state other than "7" to "10".
                ll_bottom4Btn.setVisibility(View.VISIBLE);
                ll_bottom2Btn.setVisibility(View.GONE);
                if (Constant.assign_status && (my_ViewModel.woBody.orderState.equals("2") || my_ViewModel.woBody.orderState.equals("3") || my_ViewModel.woBody.orderState.equals("4"))){
                    btn_assign.setVisibility(View.VISIBLE);
                }else {
                    btn_assign.setVisibility(View.GONE);
                }
                if (Constant.stop_status && (my_ViewModel.woBody.orderState.equals("2") || my_ViewModel.woBody.orderState.equals("3") || my_ViewModel.woBody.orderState.equals("4")|| my_ViewModel.woBody.orderState.equals("5")|| my_ViewModel.woBody.orderState.equals("6"))){
                    btn_stop.setVisibility(View.VISIBLE);
                }else {
                    btn_stop.setVisibility(View.GONE);
                }
                if (Constant.cancel_status && (my_ViewModel.woBody.orderState.equals("2") || my_ViewModel.woBody.orderState.equals("3") || my_ViewModel.woBody.orderState.equals("4") || my_ViewModel.woBody.orderState.equals("5") || my_ViewModel.woBody.orderState.equals("6"))){
                    btn_cancel.setVisibility(View.VISIBLE);
                }else {
                    btn_cancel.setVisibility(View.GONE);
                }
                if (Constant.comment_status && (my_ViewModel.woBody.orderState.equals("7") || my_ViewModel.woBody.orderState.equals("8"))){
                    btn_comment.setVisibility(View.VISIBLE);
                }else {
                    btn_comment.setVisibility(View.GONE);
                }
                if (Constant.deliver_status && !my_ViewModel.woBody.orderState.equals("7") && !my_ViewModel.woBody.orderState.equals("8") && !my_ViewModel.woBody.orderState.equals("9") && !my_ViewModel.woBody.orderState.equals("10")){
                    btn_changed.setVisibility(View.VISIBLE);
                }else {
                    btn_changed.setVisibility(View.GONE);
                }
                // With no management button left, the whole four-button bar is hidden as well.
                if (btn_assign.getVisibility() == View.GONE && btn_stop.getVisibility() == View.GONE && btn_cancel.getVisibility() == View.GONE && btn_comment.getVisibility() == View.GONE && btn_changed.getVisibility() == View.GONE){
                    ll_bottom4Btn.setVisibility(View.GONE);
                }
            } else {
                // Default branch for sources such as "doing"; it does nothing when the control or
                // its receipt flag is missing.
                ll_bottom2Btn.setVisibility(View.VISIBLE);
                ll_bottom4Btn.setVisibility(View.GONE);
                //底部按钮
                if (recommendControl != null && !TextUtils.isEmpty(recommendControl.receipt_ignore_flag)) {
                    // An accepted order shows one button labelled with the control's own name, or
                    // none when the control has no code.
                    if (recommendControl.receipt_ignore_flag.equals("1")) {
                        isReceverOK = true;
                        tvBottomBtn1.setVisibility(View.VISIBLE);
                        tvBottomBtn2.setVisibility(View.GONE);

                        if (recommendControl != null && !TextUtils.isEmpty(recommendControl.recommend_control_code)) {
                            tvBottomBtn1.setText(recommendControl.recommend_control_name);
                        }else {
                            tvBottomBtn1.setVisibility(View.GONE);
                        }
                    } else {
                        // 参与里面的，待接单状态===确认接单/忽略
                        Log.e("TAG", "recommendControl.recommend_control_code: " + recommendControl.recommend_control_code);
                        Log.e("TAG", "recommendControl.robbing_visual_flag: " + recommendControl.robbing_visual_flag);
                        Log.e("TAG", "recommendControl.robbing_flag: " + recommendControl.robbing_flag);
                        // Pending order: execute with visual "0" shows "开始执行"/"退单" when robbing is
                        // "1" and "接单"/"忽略" otherwise, and execute with visual "1" shows
                        // "抢单"/"忽略". Assign shows one button with the control's name, and other
                        // codes leave the buttons unchanged.
                        if (recommendControl.recommend_control_code.equals("execute")) {
                            if (recommendControl.robbing_visual_flag.equals("0")) {
                                //正常情况
                                if (recommendControl.robbing_flag.equals("1")) {
                                    //我的排单且待确认，操作改为：开始执行，退单
                                    tvBottomBtn1.setVisibility(View.VISIBLE);
                                    tvBottomBtn2.setVisibility(View.VISIBLE);
                                    tvBottomBtn1.setText("开始执行");
                                    tvBottomBtn2.setText("退单");
                                } else {
                                    // Only this case marks the page as waiting, which the
                                    // CODE_TIMEARRIVE handler checks.
                                    isWait = true;
                                    tvBottomBtn1.setVisibility(View.VISIBLE);
                                    tvBottomBtn2.setVisibility(View.VISIBLE);
                                    tvBottomBtn1.setText("接单");
                                    tvBottomBtn2.setText("忽略");
                                }
                            } else {
                                //抢单情况
                                tvBottomBtn1.setVisibility(View.VISIBLE);
                                tvBottomBtn2.setVisibility(View.VISIBLE);
                                tvBottomBtn1.setText("抢单");
                                tvBottomBtn2.setText("忽略");
                            }
                        } else if (recommendControl.recommend_control_code.equals("assign")) {
                            tvBottomBtn1.setVisibility(View.VISIBLE);
                            tvBottomBtn2.setVisibility(View.GONE);
                            if (recommendControl != null && !TextUtils.isEmpty(recommendControl.recommend_control_code)) {
                                tvBottomBtn1.setText(recommendControl.recommend_control_name);
                            }else {
                                tvBottomBtn1.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
            // Runs for every source except the hidden ones. The spacer appears only between two
            // visible buttons; a lone button gets 12 as its left and right margin instead.
            if (tvBottomBtn1.getVisibility() == View.VISIBLE && tvBottomBtn2.getVisibility() == View.VISIBLE) {
                view_bottom_space.setVisibility(View.VISIBLE);
            } else {
                view_bottom_space.setVisibility(View.GONE);
                if(tvBottomBtn1.getVisibility() == View.VISIBLE){
                    CommonUtils.setMargins(tvBottomBtn1, 12, 0, 12, 0);
                }else if(tvBottomBtn2.getVisibility() == View.VISIBLE){
                    CommonUtils.setMargins(tvBottomBtn2, 12, 0, 12, 0);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posted only when one of the onViewClicked buttons was used on this page.
        if (needRefreshList) {
            EventBus.getDefault().post(new OrderManageRefresh());
        }
        // Pairs with the register call in onCreate; without it EventBus would keep a reference to
        // the finished page.
        EventBus.getDefault().unregister(this);
        if(handler!=null){
            handler.removeMessages(CODE_UPDATE);
            handler.removeMessages(CODE_TIMEARRIVE);
        }

    }

    /**
     * Dropping CODE_TIMEARRIVE here means a pending switch to green is lost once the page stops,
     * until changeState queues it again.
     */
    @Override
    public void onStop() {
        super.onStop();
        if(handler!=null){
            handler.removeMessages(CODE_UPDATE);
            handler.removeMessages(CODE_TIMEARRIVE);
        }
    }
}
