/*
 * Activity that lists the positions of one work order, passed in as a serialized GrabOrder_Model,
 * and lets the user grab, accept, return or cancel that order. onCreate binds views, builds the
 * view model and the routing controller in initPage, then loads the order content through
 * initData, which onResume repeats. The view model reports back through SendDircetive: a "grab"
 * click is forwarded to RoutingController, and loaded content fills the list or shows the empty
 * tip. When a routing command completes, the controller calls afterAddRouting, which branches on
 * its type to update the first recommend control of the shared model, refresh the list and post
 * RefreshBus events.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Grab;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Adapter.GrabOrder.GrabOrder_Position_Adapter;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean.FilterEventBusBean;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.OrderExecuteListActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Controller.RoutingController;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.OrderInfoActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.GrabOrderModel.GrabOrder_Model;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentItem;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RefreshBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RoutingControlModel.RecommendControl;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserContent;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.Canlender.CalenderPopupWindow;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogThreebtnView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyListView.MaintenanceDetails;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyPopWindow.MyPopWindow;
import com.example.yanfapersagy.sgyworkorder.VMModel.GrabOrder.GrabOrderPositionViewModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 岗位
 */
public class GrabOrder_Position_Page extends FatherActivity {
    private static final int REPAIR_RESULT = 1001;
    /**
     * Request code for OrderInfoActivity; onActivityResult closes this page when that request
     * returns with a non-null Intent.
     */
    private static final int RESULT_GRAP = 1813;
    @BindView(R.id.detail_Button)
    TextView detailButton;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued message so the handler cannot call initData on a destroyed page.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    public MyPopWindow navMenu;

    private OrderContentItem orderContent;
    public MyNavView myNavView;
    public MyPopWindow leftMenu;
    public RoutingController routingController;
    public MaintenanceDetails maintenanceDetails;
    public ArrayList<UserContent> list = new ArrayList<UserContent>();
    DisplayMetrics dm;
    public int page = 1;
    public int page_size = 10;
    public Boolean pageStatus = true;
    public UserContent myModel;
    public GrabOrderPositionViewModel my_ViewModel;
    public String projectId = "";
    @BindView(R.id.tip_nodata)
    TextView tipNodata;
    /**
     * Message what 0 makes this handler reload the order content; it holds the page only weakly.
     */
    private Handler mHandler = new GrabOrderHandler(this);
    private GrabOrder_Model model;
    // 记录当前工单处于可抢单还是待接单
    private String ORDERTYPE = "grab";
    public CalenderPopupWindow calenderPopupWindow;
    /**
     * Set by the "grab" directive and copied to the routing controller before the grab command is
     * sent.
     */
    private int grabPosition;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.graborder_position_list);
        MyLog.getCassName();
        ButterKnife.bind(this);    //绑定ButterKnife

        MyApplication.getSelf().executeoorderaddActivity(this);
        MyApplication.getSelf().addCreateOrderPageActivity(this);

        // Screen density from these metrics converts the per-row list height from dp to pixels.
        dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);// 获得手机分辨率
        // The model extra is dereferenced without a null check here and in every later handler, so
        // the page must be started with it, as launch does.
        model = (GrabOrder_Model) getIntent().getSerializableExtra("model");
        // initPage must run first, because initData calls my_ViewModel, which initPage creates.
        initPage();
        initData();
        // With no recommend control there is nothing to mark as read. The grab and cancel handlers
        // below then pass a null control, which the routing controller reports with a toast.
        if (CommonUtils.IsNull(model.recommend_control)) {
            return;
        }
        // Only the first recommend control is checked; unless its read_flag is "1", the view model
        // is asked to mark it read for this order.
        if (!"1".equals(model.recommend_control.get(0).read_flag)) {
            my_ViewModel.updateReadTag(model.recommend_control.get(0).routing_control_id, model.order_id);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        /**刷新数据*/
        initData();
    }


    public void initPage() {
        myNavView = findViewById(R.id.myNavView);
        myNavView.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View v, int index) {
                finish();
            }

            @Override
            public void rightClick(View v, int index) {
                // Only menu index 5 is handled, sending the cancel command with the first
                // recommend control, or null when there is none.
                if (index == 5) {
                    RecommendControl recommendControl = CommonUtils.IsNull(model.recommend_control) ? null : model.recommend_control.get(0);
                    routingController.sendCommand("order_cancle_btn", recommendControl, model.project_id);
                }
            }
        });

        my_ViewModel = new GrabOrderPositionViewModel(new BaseViewModelInterface() {
            @Override
            public void SendDircetive(String type, Object params) {
                switch (type) {
                    case "grab":
                        //点击-抢，params 为 item 的位置
                        grabPosition = (int) params;
                        routingController.grabPosition = grabPosition;
                        RecommendControl recommendControl = CommonUtils.IsNull(model.recommend_control) ? null : model.recommend_control.get(0);
                        routingController.sendCommand("order_btn", recommendControl, model.project_id);
                        break;
                    case "getOrderContent_success":
                        dismiss();
                        try {
                            orderContent = (OrderContentItem) params;
                            // Any missing link from the content down to pit_positions shows the
                            // empty tip instead of the list.
                            if (orderContent == null || orderContent.workOrder == null || orderContent.workOrder.woBody == null || orderContent.workOrder.woBody.pit_positions == null) {
                                setNodata();
                                return;
                            }
                            setDataList();
                            ViewGroup.LayoutParams lp = maintenanceDetails.getLayoutParams();
                            int size = orderContent.workOrder.woBody.pit_positions.size();
                            // The list is made tall enough for every row at 65dp each; for example
                            // 3 positions at density 2.0 give 65 * 3 * 2.0 = 390 pixels.
                            lp.height = (int) (65 * size * dm.density);
                            maintenanceDetails.setLayoutParams(lp);
                            my_ViewModel.initUIData(orderContent.workOrder.woBody.pit_positions);
                            maintenanceDetails.shuaXin_Data(my_ViewModel.data_Array);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case "getOrderContent_failure":
                        setNodata();
                        break;
                    case "addRoutingControl_success":
                        //数据更新状态可见可读
                        EventBus.getDefault().post(new FilterEventBusBean().setUpDateReadFlag(true));
                        break;
                }
            }

        }, this);
        // The controller runs this callback after a routing command completes; afterAddRouting
        // then reads the controller's type to decide the outcome.
        routingController = new RoutingController(GrabOrder_Position_Page.this,()->{
            afterAddRouting();
        });

        //初始化列表
        maintenanceDetails = findViewById(R.id.myRecyclerview);
        // The adapter and the list share the view model's data_Array, which initUIData rebuilds
        // before each shuaXin_Data refresh.
        maintenanceDetails.init_Data(my_ViewModel.data_Array, new GrabOrder_Position_Adapter(my_ViewModel.data_Array));
        // 设置事件点击监听器
        maintenanceDetails.setOnItemClickListener(new MaintenanceDetails.ItemClickListener() {
            @Override
            public void onItemClick(View view, Universal_Cell_Class data) {

            }
        });
        // Paging is off because one request returns every position of the order.
        maintenanceDetails.my_RecyclerView.setLoadMoreEnable(false);
        maintenanceDetails.my_RecyclerView.setFooterResource(R.layout.recyclerview_item_footer);
    }

    public void afterAddRouting() {
        dismiss();
        // The grab branch rebuilds the list from the routing controller's orderContent, while the
        // sure and back branches use the content this page loaded.
        if (routingController.type.equals("grab")) {
            ToastUtils.showToast("抢单成功", 0);
            // Every branch but the last writes to the first recommend control, so it assumes the
            // model holds at least one; grab sets receipt_ignore_flag "2" and robbing_flag "1".
            model.recommend_control.get(0).receipt_ignore_flag = "2";
            model.recommend_control.get(0).robbing_flag = "1";
            my_ViewModel.initUIData(routingController.orderContent.workOrder.woBody.pit_positions);
            maintenanceDetails.shuaXin_Data(my_ViewModel.data_Array);
            MyDialogThreebtnView myDialogThreebtnView = new MyDialogThreebtnView(GrabOrder_Position_Page.this) {
                @Override
                protected void onDetailClick() {
                    // Closes this page before starting the detail page.
                    dismiss();
                    finish();
                    Intent intent = new Intent(GrabOrder_Position_Page.this, OrderInfoActivity.class);
                    intent.putExtra("order_id", model.order_id);
                    intent.putExtra("order_type", ORDERTYPE);
                    intent.putExtra("recommend_controls", model.recommend_control);
                    startActivityForResult(intent, RESULT_GRAP);
                }

                @Override
                protected void onSureClick() {
                    dismiss();
                    // Starting execution or returning the order from the dialog goes back through
                    // the routing controller, which calls afterAddRouting again with type "sure"
                    // or "back".
                    RecommendControl recommendControl = model.recommend_control.get(0);
                    routingController.sendCommand("order_sure_btn", recommendControl, model.project_id);
                }

                @Override
                protected void onBackClick() {
                    dismiss();
                    RecommendControl recommendControl = model.recommend_control.get(0);
                    routingController.sendCommand("order_back_btn", recommendControl, model.project_id);
                }
            };
            // The dialog can be closed only through its three buttons.
            myDialogThreebtnView.setCancelable(false);
            myDialogThreebtnView.setCanceledOnTouchOutside(false);
            myDialogThreebtnView.show();
            myDialogThreebtnView.setTitleText(true, "抢单成功！");
            myDialogThreebtnView.setContentText("成功抢到工单，如已确认请开始执行该工单");
            myDialogThreebtnView.setDetailButtonText("查看详情");
            myDialogThreebtnView.setDetailTextColor(getResources().getColor(R.color.black_272727));
            myDialogThreebtnView.setSureButtonText("开始执行");
            myDialogThreebtnView.setSureTextColor(getResources().getColor(R.color.black_272727));
            myDialogThreebtnView.setBackButtonText("退单");
            myDialogThreebtnView.setBackTextColor(getResources().getColor(R.color.TextBlue_3895f3));
            EventBus.getDefault().post(new RefreshBus(false, true, false));
        } else if (routingController.type.equals("sure")) {
            ToastUtils.showToast("接单成功", 0);
            // Later detail requests pass "doing" as order_type instead of "grab".
            ORDERTYPE = "doing";
            model.recommend_control.get(0).receipt_ignore_flag = "1";
            model.recommend_control.get(0).robbing_flag = "1";
            my_ViewModel.initUIData(orderContent.workOrder.woBody.pit_positions);
            maintenanceDetails.shuaXin_Data(my_ViewModel.data_Array);
            // Accepting opens the execution list for the order and closes this page.
            OrderExecuteListActivity.launch(this, routingController.orderId, "execute");
            finish();
            EventBus.getDefault().post(new RefreshBus(true, true, false));
        } else if (routingController.type.equals("back")) {
            ToastUtils.showToast("退单成功", 0);
            // Returning sets receipt_ignore_flag "2" and robbing_flag "0" and keeps the page open
            // with the list refreshed.
            model.recommend_control.get(0).receipt_ignore_flag = "2";
            model.recommend_control.get(0).robbing_flag = "0";
            my_ViewModel.initUIData(orderContent.workOrder.woBody.pit_positions);
            maintenanceDetails.shuaXin_Data(my_ViewModel.data_Array);
            EventBus.getDefault().post(new RefreshBus(false, true, false));
        } else {
            ToastUtils.showToast("工单已被移除列表！", 0);
            finish();
            EventBus.getDefault().post(new RefreshBus(false, true, false));
        }
    }


    /**
     * Shows the list and hides the empty tip; setNodata does the reverse.
     */
    public void setDataList() {
        tipNodata.setVisibility(View.GONE);
        maintenanceDetails.setVisibility(View.VISIBLE);
    }

    public void setNodata() {
        tipNodata.setVisibility(View.VISIBLE);
        maintenanceDetails.setVisibility(View.GONE);
    }

    public void initData() {
        // The loading dialog is dismissed in the success handler.
        showWithStatus("正在加载数据");
        // Fetches the order content for the current user and this order; the view model answers
        // with "getOrderContent_success" or "getOrderContent_failure".
        my_ViewModel.getOrderContent(Constant.user_id, model.order_id, null);
    }


    @Override
    public void onStart() {
        super.onStart();

    }


    @OnClick(R.id.detail_Button)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.detail_Button:
                // Opens the order detail page with the current order type and recommend controls,
                // waiting for a result under RESULT_GRAP.
                Intent intent = new Intent(this, OrderInfoActivity.class);
                intent.putExtra("order_id", model.order_id);
                intent.putExtra("order_type", ORDERTYPE);
                intent.putExtra("recommend_controls", model.recommend_control);
                startActivityForResult(intent, RESULT_GRAP);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result without an Intent is ignored, so the page stays open.
        if (data == null) {
            return;
        }
        if (requestCode == RESULT_GRAP) {
            finish();
        }
    }

    /**
     * Entry point that puts the model in the "model" extra read by onCreate; GrabOrder_Model must
     * be Serializable for this.
     */
    public static void launch(Activity activity, GrabOrder_Model model) {
        Intent intent = new Intent(activity, GrabOrder_Position_Page.class);
        intent.putExtra("model", model);
        activity.startActivity(intent);
    }

    /**
     * The weak reference keeps queued messages from holding a finished activity in memory.
     */
    private static class GrabOrderHandler extends Handler {
        WeakReference<GrabOrder_Position_Page> weakReference;

        private GrabOrderHandler(GrabOrder_Position_Page context) {
            weakReference = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            GrabOrder_Position_Page context = weakReference.get();
            // The page was already collected, so the message is dropped.
            if (context == null) {
                return;
            }
            // Only what 0 is handled; any other message is ignored.
            switch (msg.what) {
                case 0:
                    context.initData();
                    break;
            }
        }
    }
}
