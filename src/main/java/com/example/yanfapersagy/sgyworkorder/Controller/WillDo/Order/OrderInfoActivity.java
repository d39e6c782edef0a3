/*
 * Shows the details of one work order and offers the actions the current user may take on it.
 * onCreate reads the order id, source and routing controls from the intent. initView builds the
 * header views and then either reuses the order already held by the application (only_detail) or
 * asks a DataController to load it; the loader's callback fills the header through showOrderData
 * and the bottom buttons through setControl. Each work item (matter) is a page in a ViewPager, and
 * the selected matter's steps are grouped into the shared parents/children lists behind an
 * expandable list. Bottom buttons either open other screens or send a command through a
 * RoutingController, whose callback afterAddRouting rewrites the routing flags, the stored order
 * and the buttons.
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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.Video;
import com.example.yanfapersagy.sgyworkorder.Adapter.RenWu.OrderApplyAdapter;
import com.example.yanfapersagy.sgyworkorder.Adapter.RenWu.OrderPositionAdapter;
import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Order.OrderInfoObjectExListAdapter;
import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Order.OrderInfoVPAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseMultiMediaActivity;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.CheckManage.CheckDetailsActivityHelp;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.PushBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask.OtherActivity.CommonSearchActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyEnd.OrderStopActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.Assign.OrderZhiPaiActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OrderMaterialActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.CaoZuoJiLuPage;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.CaoZuoLiuChengPage;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.ExecTeamActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.OrderApplyHistoryListActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.RemarkOrderHistoryPage;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.ShowImagePage;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.PauseRecordActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.OrderChargeActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.OrderExecuteListActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Comment.CommentActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Controller.DataController;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Controller.RoutingController;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryCreateFieldsBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.EventBus.OrderManageRefresh;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.Matters;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentItem;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWoExecRecord;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.RecordBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderPlanModel.Duty;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderPlanModel.OrderPlanModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonByPositionModel.PersonByPosition;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RefreshBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.RenWuModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.RenWuProcessing;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Response.AllOrderItem;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Response.ToReceive;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.eventbus.EventCenterInfoBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RoutingControlModel.RecommendControl;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.OrderInfoEventBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.WillDoEventBus;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SPUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.TimeUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.ExpandableTextView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.ListBorderView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.MaxHeightViewPager;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.QuestionDescriptionViews;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogViewSingle;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyPopWindow.MyPopWindow;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyPopWindow.RightSlidePopupWindow;
import com.example.yanfapersagy.sgyworkorder.VMModel.ExecuteOrder.ControlModel;
import com.example.yanfapersagy.sgyworkorder.VMModel.RenWu.OrderInfoEventViewModel;
import com.example.yanfapersagy.sgyworkorder.VMModel.RenWu.OrderInfoViewModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.viewpagerindicator.CirclePageIndicator;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 查看工单详情
 */
public class OrderInfoActivity extends BaseMultiMediaActivity implements OrderInfoFragment.OnFragmentInteractionListener
        , OrderContentNameCardFragment.onTitleFragmentClickListener {

    public static final int CODE_IGNORE = 1203;
    public static final int CODE_RECEVER = 1202;
    /**
     * Message codes handled by OrderInfoHandler. onStop and onDestroy remove both of them, so no
     * queued update or start-time message runs while the screen is hidden or gone.
     */
    private static final int CODE_UPDATE = 1818; //刷新列表
    private static final int CODE_TIMEARRIVE = 1022; //时间达到
    public static final int RESULT_CODE_ASSIGN = 1722;
    @BindView(R.id.btn_changed)
    TextView btn_changed;
    @BindView(R.id.btn_comment)
    TextView btn_comment;
    @BindView(R.id.btn_stop)
    TextView btn_stop;
    @BindView(R.id.btn_cancel)
    TextView btn_cancel;
    @BindView(R.id.btn_assign)
    TextView btn_assign;
    /**
     * These header rows are not bound by ButterKnife. initExListView looks them up in the inflated
     * order header, so they stay null until initView has called it.
     */
    ListBorderView itemView_orderId;
    ListBorderView itemView_orderName;
    ListBorderView itemView_orderDomain;
    ListBorderView itemView_orderState;
    ListBorderView itemView_orderType;
    ListBorderView itemView_orderException;
    ListBorderView itemView_orderNotice;
    ListBorderView itemView_orderNoticeNum;
    ListBorderView itemView_taskLength;
    ListBorderView itemView_tools;
    ListBorderView itemView_material;
    ListBorderView itemView_orderRank;
    ListBorderView itemView_createPerson;
    ListBorderView itemView_createDept;
    ListBorderView itemView_createTime;
    ListBorderView itemView_orderFinishedNum;
    ListBorderView itemView_personCount;
    RecyclerView lvOrderinfoPosition;
    ListBorderView itemView_startTime;
    ListBorderView itemView_endTime;
    ListBorderView itemView_eventResource;
    LinearLayout itemView_linear;
    ListBorderView itemView_actual_hour;
    ListBorderView itemView_guide_hour;
    @BindView(R.id.ll_bottom4Btn)
    LinearLayout ll_bottom4Btn;
    @BindView(R.id.layout_orderinfo_bottom_join)
    LinearLayout ll_bottom2Btn;
    @BindView(R.id.myNavView)
    MyNavView myNavView;
    @BindView(R.id.tv_bottom_btn1)
    TextView tvBottomBtn1;
    @BindView(R.id.tv_bottom_btn2)
    TextView tvBottomBtn2;
    @BindView(R.id.tv_bottom_canotdoing_time)
    TextView tvBottomCanotdoingTime;
    @BindView(R.id.view_bottom_space)
    View view_bottom_space;
    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;
    private View mHeader_order;
    private View mHeader_common;
    /**
     * Analytics parameters. setControl replaces this map on each run, and onBackPressed fills it
     * before logging the exit event for a received order.
     */
    HashMap<String, String> map;
    QuestionDescriptionViews mQuesDesView;
    ExpandableTextView tv_event_desc;
    TextView tvTaskState;
    //图片左右切换的
    private TextView  order_matter_title;
    private ImageView back_iv;
    private ImageView next_iv;
    //配置
    private RelativeLayout mOrderRlMaintenance;
    private ImageView mOrderIvArrow;
    private TextView mOrderTvState;
    private TextView mOrderTvNone;

    //两个view
    CirclePageIndicator mCirclePageIndicator;
    MaxHeightViewPager mVp_content;
    LinearLayout ll_sv_content, ll_contentTitle;
    private ControlModel mControlModel;
    /**
     * Holds one title-card fragment per matter, in matter order. Its size drives the "n/total"
     * page title and the arrow visibility, and initEvent rebuilds it for every load.
     */
    List<OrderContentNameCardFragment> mList_fragmentTitle = new ArrayList<>();
    private Gson mGson = new Gson();
    //extraParam
    public String orderFrom;
    private String orderId;
    /**
     * Taken from the first recommend control when a list was passed, otherwise from the
     * recommend_control_code extra. It is sent with every detail request and passed on to the
     * execute and step-detail screens.
     */
    private String recommend_control_code;
    //数据相关
    private List<RecommendControl> recommend_controls;
    /**
     * Set by any click handled in onViewClicked. onDestroy then posts OrderManageRefresh so the
     * order lists reload.
     */
    private boolean needRefreshList = false;
    /**
     * isReceverOK becomes true once the order counts as received (receipt_ignore_flag 1 or a
     * receive result). isWait is set when the receive/ignore pair is shown. CODE_TIMEARRIVE only
     * recolours the start button when the order is received or not waiting.
     */
    private boolean isReceverOK = false;
    private boolean isWait = false;
    private OrderInfoObjectExListAdapter mAdapter;
    private DataController mDataController;
    public RoutingController routingController;
    private ChuanZhiBean sendValueBean = new ChuanZhiBean();
    public OrderInfoViewModel my_ViewModel;
    private OrderInfoEventViewModel mEventViewModel;
    /**
     * False until the first onResume, so the detail request already sent from initView is not
     * repeated at once. Later resumes may reload.
     */
    private boolean needRefresh = false;
    private Handler handler = new OrderInfoHandler(this);
    /**
     * Routing flags for this order, copied from DataController after each load. afterAddRouting
     * edits its string flags in place so that the next setControl and button handlers see the new
     * state.
     */
    private RecommendControl recommendControl;
    public OrderContentItem orderContent;
    private MyPopWindow menuRight;
    public PushBean pushBean;
    private Context context;
    private DisplayMetrics dm;
    private Duty duty;
    private OrderPlanModel order_type_body;
    private OrderApplyAdapter applyAdapter;


    private OrderPositionAdapter positionAdapter;
    private ArrayList<String> menuList;
    private RightSlidePopupWindow mRightPop;

    /**
     * Holds the activity only weakly, so queued messages do not keep a finished activity in
     * memory. A message that arrives after the activity was collected is ignored.
     */
    private static class OrderInfoHandler extends Handler {
        WeakReference<OrderInfoActivity> weakReference;

        private OrderInfoHandler(OrderInfoActivity orderInfoActivity) {
            this.weakReference = new WeakReference<>(orderInfoActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            OrderInfoActivity mActivity = weakReference.get();
            if (mActivity == null) return;
            switch (msg.what) {
                case CODE_UPDATE:
                    // Reloads the detail when the view model reports a network; otherwise it
                    // defers to doCheckUpdate.
                    if (mActivity.my_ViewModel.isHasNet(mActivity)) {
                        LogUtils.e("刷新---");
                        mActivity.initData(true);
                    } else {
                        mActivity.doCheckUpdate();
                    }
                    break;
                case CODE_TIMEARRIVE:
                    // Turns the start button green only when all of these hold: the control is
                    // execute, the order is received (flag 1), it may only start after its ask
                    // start time, it is received or not waiting, and that time has now come.
                    // changeState queues this message for when the wait ends.
                    if (mActivity.recommendControl.recommend_control_code != null && mActivity.recommendControl.recommend_control_code.equals("execute") &&
                            mActivity.recommendControl.receipt_ignore_flag.equals("1") && mActivity.my_ViewModel.woBody.do_after_start_time && (mActivity.isReceverOK || !mActivity.isWait) && DateUtil.isTimeArrive(mActivity.my_ViewModel.woBody.askStartTime)) {
                        mActivity.tvBottomBtn1.setBackgroundResource(R.drawable.shape_rectangle_green_3);
                    }
                    break;
            }
        }
    }

    /**
     * Opens the detail screen with the extras that getParams_2 reads back. A second call inside
     * CommonUtils' fast-double-click window is dropped, so a double tap cannot open two screens.
     */
    public static void launch(Context activity, String orderId, String orderFrom, String obj_id, ArrayList<RecommendControl> recommend_controls
            , String recommend_control_code) {
        LogUtils.e("falseskip");
        if (!CommonUtils.isFastDoubleClick()) {
            LogUtils.e("trueskip");
            Intent mIntent = new Intent(activity, OrderInfoActivity.class);
            mIntent.putExtra("order_id", orderId);
            mIntent.putExtra("order_type", orderFrom);
            mIntent.putExtra("obj_id", obj_id);
            mIntent.putExtra("recommend_controls", recommend_controls);
            mIntent.putExtra("recommend_control_code", recommend_control_code);
            activity.startActivity(mIntent);
        }
    }

    /**
     * Same as the overload above, and also passes isFromInfo, which initView forwards to
     * DataController before the first detail request.
     */
    public static void launch(Context activity, String orderId, String orderFrom, String obj_id, ArrayList<RecommendControl> recommend_controls
            , String recommend_control_code, boolean isFromInfo) {
        LogUtils.e("falseskip");
        if (!CommonUtils.isFastDoubleClick()) {
            LogUtils.e("trueskip");
            Intent mIntent = new Intent(activity, OrderInfoActivity.class);
            mIntent.putExtra("order_id", orderId);
            mIntent.putExtra("order_type", orderFrom);
            mIntent.putExtra("obj_id", obj_id);
            mIntent.putExtra("recommend_controls", recommend_controls);
            mIntent.putExtra("recommend_control_code", recommend_control_code);
            mIntent.putExtra("isFromInfo", isFromInfo);
            activity.startActivity(mIntent);
        }
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK, so the screen can be started from a context that is not an
     * activity. The other extras match the isFromInfo overload.
     */
    public static void launch(Context activity, String orderId, String orderFrom, String obj_id, ArrayList<RecommendControl> recommend_controls
            , String recommend_control_code, boolean isFromInfo, boolean isJpush) {
        LogUtils.e("falseskip");
        if (!CommonUtils.isFastDoubleClick()) {
            LogUtils.e("trueskip");
            Intent mIntent = new Intent(activity, OrderInfoActivity.class);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mIntent.putExtra("order_id", orderId);
            mIntent.putExtra("order_type", orderFrom);
            mIntent.putExtra("obj_id", obj_id);
            mIntent.putExtra("recommend_controls", recommend_controls);
            mIntent.putExtra("recommend_control_code", recommend_control_code);
            mIntent.putExtra("isFromInfo", isFromInfo);
            activity.startActivity(mIntent);
        }
    }

    /**
     * Read from the intent in getParams_2 and handed to DataController.setIsFromInfo before the
     * detail request is sent.
     */
    public boolean isFromInfo;

    /**
     * EventBus registration comes first so that refresh and assign events are received while
     * loading; onDestroy unregisters. Without an order id, only a non-cancelable dialog is shown
     * and its button finishes the screen. initView is then skipped, so header rows, view models
     * and controllers all stay unset.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderinfo);
        EventBus.getDefault().register(this);
        MyLog.getCassName();
        context = this;
        dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        ButterKnife.bind(this);
        getParams_2();
        MyApplication.getSelf().executeoorderaddActivity(this);
        if (TextUtils.isEmpty(orderId)) {
            MyDialogViewSingle mMyDialogViewSingle = new MyDialogViewSingle(this) {
                @Override
                protected void onBottomClick() {
                    dismiss();
                    OrderInfoActivity.this.finish();
                }
            };
            mMyDialogViewSingle.setCancel(false);
            mMyDialogViewSingle.show();
            mMyDialogViewSingle.setButtonNotice("我知道了");
            mMyDialogViewSingle.setContent("未查询到关联工单信息");
        } else {
            initView();
        }
    }

    /**
     * Copies the intent extras into fields. recommend_controls may be null when the caller passed
     * none; initView checks for that before reading its first element.
     */
    private void getParams_2() {
        orderId = getIntent().getStringExtra("order_id");
        orderFrom = getIntent().getStringExtra("order_type");
        recommend_controls = (List<RecommendControl>) getIntent().getSerializableExtra("recommend_controls");
        isFromInfo = getIntent().getBooleanExtra("isFromInfo", false);
        obj_id = getIntent().getStringExtra("obj_id");

    }

    /**
     * Must run after ButterKnife.bind and getParams_2. It inflates the headers, which need
     * orderFrom to decide whether the description header is added. It then sets row titles,
     * creates the view models, wires the pager and starts loading the order.
     */
    private void initView() {
        initExListView();
        itemView_orderId.setTitle("工单编号");
        itemView_orderName.setTitle("工单名称");
        itemView_orderState.setTitle(getString(R.string.orderinfo_lable1));
        itemView_orderType.setTitle(getString(R.string.orderinfo_lable2));
        itemView_orderException.setTitle(getString(R.string.orderinfo_lable_isexception));
        itemView_orderNotice.setTitle(getString(R.string.orderinfo_lable_isforget));
        itemView_orderNoticeNum.setTitle("漏检对象数量");
        itemView_orderFinishedNum.setTitle("对象完成度");
        itemView_personCount.setTitle(getString(R.string.orderinfo_lable_renshu));
        itemView_tools.setTitle(getString(R.string.orderinfo_lable6));
        itemView_material.setTitle("所需物料");
        itemView_startTime.setTitle(getString(R.string.orderinfo_lable3));
        itemView_taskLength.setTitle(getString(R.string.orderinfo_lable33));
        itemView_endTime.setTitle(getString(R.string.orderinfo_lable4));
        itemView_eventResource.setTitle(getString(R.string.orderinfo_source));
        itemView_orderRank.setTitle(getString(R.string.orderinfo_lable5));
        itemView_createPerson.setTitle("创建人");
        itemView_createDept.setTitle("创建部门");
        itemView_createTime.setTitle("发布时间");
        itemView_orderDomain.setTitle("工单专业");
        itemView_actual_hour.setTitle("实际工时");
        itemView_guide_hour.setTitle("指导工时");
        // Right-side nav buttons are told apart by position: 7 opens the slide-out record menu and
        // 6 opens the create popup. Other positions do nothing.
        myNavView.menuClick(new MyNavClick() {
            @Override
            public void centerClick(View view, int centerViewPos) {
            }

            @Override
            public void leftClick(View view, int leftViewPos) {
                onBackPressed();
            }

            @Override
            public void rightClick(View view, int rightViewPos) {
                switch (rightViewPos) {
                    case 7:
                        showRightMenu(view);
                        break;
                    case 6:
                        showCreateNewPopup(view);
                        break;
                    default:
                        break;
                }
            }
        });
        // The callback is empty. Outside only_detail this instance is replaced by DataController's
        // model in the load callback, so code that runs after loading reads that model instead.
        my_ViewModel = new OrderInfoViewModel((name, params) -> {

        }, OrderInfoActivity.this);
        // Receives the event details that setInfo asks for when the order came from an event. Only
        // the video and voice fields are attached to the source row, and the loading indicator is
        // dismissed first.
        mEventViewModel = new OrderInfoEventViewModel((name, params) -> {
            switch (name) {
                case "EVENT_DETAILS":
                    dismiss();
                    // params is expected to be a list of QueryCreateFieldsBean. The Gson round
                    // trip turns the untyped returnFieldValue into a typed list: video becomes
                    // Video, voice becomes RecordBean. Other keys are ignored.
                    for (QueryCreateFieldsBean bean : (List<QueryCreateFieldsBean>) params) {
                        Type myType1;
                        if ("video".equals(bean.returnFieldKey)) {
                            myType1 = new TypeToken<ArrayList<Video>>() {
                            }.getType();
                            ArrayList<Video> values = mGson.fromJson(mGson.toJson(bean.returnFieldValue), myType1);
                            itemView_eventResource.setVideo(values);
                        }
                        if ("voice".equals(bean.returnFieldKey)) {
                            myType1 = new TypeToken<List<RecordBean>>() {
                            }.getType();
                            ArrayList<RecordBean> values = mGson.fromJson(mGson.toJson(bean.returnFieldValue), myType1);
                            itemView_eventResource.setVoice(values);
                        }
                    }
                    itemView_eventResource.resetBackground();
                    break;
            }
        }, OrderInfoActivity.this);
        // The first routing control wins when a list was passed. The plain recommend_control_code
        // extra is only a fallback.
        if (!CommonUtils.IsNull(recommend_controls)) {
            recommend_control_code = recommend_controls.get(0).recommend_control_code;
        } else {
            recommend_control_code = getIntent().getStringExtra("recommend_control_code");
        }
        // The arrows move the pager one page from currentPos, which onPageSelected keeps in step
        // with the pager. ViewPager clamps an index past either end, so extra taps stay on the
        // first or last page.
        next_iv.setOnClickListener(v -> {
            mVp_content.setCurrentItem(currentPos + 1);
        });
        back_iv.setOnClickListener(v -> {
            mVp_content.setCurrentItem(currentPos - 1);
        });

        mVp_content.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // The first test hides next on the last page, the second hides back on page 0, and any
            // page in between shows both. For example, with 3 matters, selecting position 2 gives
            // index 3, hides next and sets the title to 3/3.
            @Override
            public void onPageSelected(int position) {
                int index = position + 1;//防止取到 0
                if (index == mList_fragmentTitle.size()) {
                    next_iv.setVisibility(View.GONE);
                    back_iv.setVisibility(View.VISIBLE);
                } else if (position == 0) {
                    back_iv.setVisibility(View.GONE);
                    next_iv.setVisibility(View.VISIBLE);
                } else {
                    next_iv.setVisibility(View.VISIBLE);
                    back_iv.setVisibility(View.VISIBLE);
                }
                order_matter_title.setText("工作事项（" + index + "/" + mList_fragmentTitle.size() + "）");
                currentPos = position;
                Log.e("tag", "position11111111=" + currentPos);
                // Rebuilds the step groups for the selected matter 400 ms after selection rather
                // than at once. The size check skips the rebuild if matters no longer holds that
                // index by then.
                handler.postDelayed(() -> {
                    if (my_ViewModel.woBody.matters.size() > currentPos) {
                        initExListViewData(my_ViewModel.woBody.matters.get(currentPos));
                    }
                }, 400);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == 0) {
                    Log.e("tag", "position2222222222=" + currentPos);
                }
            }
        });

        // only_detail reuses the order already held by the application and sends no request. The
        // right nav image is cleared and setControl is never called, so the action buttons keep
        // their layout defaults.
        if ("only_detail".equals(orderFrom)) {
            my_ViewModel.woBody = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody;
            my_ViewModel.workOrder = MyApplication.getSelf().nowChoseOrderContent.workOrder;
            my_ViewModel.orderContent = MyApplication.getSelf().nowChoseOrderContent;
            if (my_ViewModel.woBody == null || my_ViewModel.workOrder == null || my_ViewModel.orderContent == null) {
                return;
            }

            myNavView.setRight_1_Image(0);
            showOrderData();
        } else {

            // This callback runs after every detail load, not only the first. It swaps in the
            // loaded view model and routing control, then redraws the header and the bottom
            // buttons in that order, because setControl reads the woBody that the load provides.
            mDataController = new DataController(this, () -> {
                my_ViewModel = mDataController.my_ViewModel;
                recommendControl = mDataController.recommendControl;
                showOrderData();
                setControl();
            }, "");
            mDataController.setIsFromInfo(isFromInfo);
            // An evaluate screen needs the routing control id of the first passed control. The id
            // stays empty when no controls were passed.
            if ("evaluate".equals(orderFrom)) {
                String routing_control_id = "";
                if (!CommonUtils.IsNull(recommend_controls)) {
                    routing_control_id = recommend_controls.get(0).routing_control_id;
                }
                mDataController.setRoutingControlId(routing_control_id);
            }
            mDataController.sendCommand("detail", orderId, recommend_control_code, orderFrom, true);
            // Results of the routing commands sent by the bottom buttons come back through
            // afterAddRouting.
            routingController = new RoutingController(this, () -> {
                afterAddRouting();
            });
        }
    }

    /**
     * Shows a loading message and repeats the detail request. The redraw then happens in
     * mDataController's load callback set up in initView.
     */
    private void initData(boolean isDelayed) {
        showWithStatus("正在加载数据");
        mDataController.sendCommand("detail", orderId, recommend_control_code, orderFrom, true);
    }

    /**
     * Runs when a routing command sent from button1 or button2 finishes, and
     * routingController.type names which one it was. Receive-type results mark the order received
     * and may go straight on to executing. Cancel removes the order and closes the screen. grab,
     * sure and back adjust the robbing flags, and any other type removes the order and leaves.
     */
    public void afterAddRouting() {
        dismiss();
        pushBean = routingController.pushBean;
        // button1 sets this before sending receive. It is cleared here so WillDoEventBus is posted
        // only once for that receive.
        if (receiveAfterExecute) {
            receiveAfterExecute = false;
            EventBus.getDefault().post(new WillDoEventBus().setRefresh(true));
        }
        if (routingController.type.equals("receive") || routingController.type.equals("order_cancle_btn") || routingController.type.equals("receive_assign")) {
            if (routingController.type.equals("receive") || routingController.type.equals("receive_assign")) {
                isReceverOK = true;
                recommendControl.receipt_ignore_flag = "1";
                orderFrom = "doing";
                // Without a returned work order, only the buttons are redrawn from the updated
                // flags. The stored order, state label and local caches keep their old values.
                if (pushBean == null || pushBean.workOrder == null) {
                    setControl();
                    return;
                }
                // The returned order replaces the application's current order and the view model's
                // copy. changeState and changeLocalData then read these new values, so this order
                // of steps matters.
                MyApplication.getSelf().nowChoseOrderContent.workOrder = pushBean.workOrder;
                my_ViewModel.woBody = pushBean.workOrder.woBody;
                my_ViewModel.workOrder = pushBean.workOrder;
                itemView_orderState.setContent(my_ViewModel.woBody.orderStateName);
                setControl();
                changeState();
                changeLocalData();
                // For execute orders, this continues into button1_dealOrder. That method now sees
                // receipt_ignore_flag 1 and opens the execute list, or waits for the start time.
                if ("execute".equals(recommendControl.recommend_control_code)) {
                    button1_dealOrder();
                }
            } else {
                // order_cancle_btn means ignore. Clearing both flags keeps this control from
                // offering receive or operate again before the screen closes.
                recommendControl.receipt_ignore_flag = "0";
                recommendControl.operation_flag = "0";
                ToastUtils.showToast("工单已被移除列表！", 0);
                finish();
            }

            // Posted for both receive and cancel results, so the lists reload; for cancel it is
            // posted after finish() has been called.
            EventBus.getDefault().post(new RefreshBus(true, false, false));

        } else {
            if (routingController.type.equals("grab")) {

                // A successful grab makes the order this user's own: robbing is no longer visible
                // or forced and robbing_flag is 1. With those flags, setControl shows start/return
                // and button2 sends a return command.
                recommendControl.robbing_visual_flag = "0";
                recommendControl.force_flag = "0";
                recommendControl.robbing_flag = "1";
                ToastUtils.showToast("抢单成功", 0);
                EventBus.getDefault().post(new RefreshBus(false, true, false));
                MyApplication.getSelf().exitCreateAllOrderPages();

            } else if (routingController.type.equals("sure")) {

                // A sure result counts as receiving. The flag becomes 1 and orderFrom becomes
                // doing, then execute orders continue into the execute flow as with receive.
                changeState();
                recommendControl.receipt_ignore_flag = "1";
                orderFrom = "doing";
                ToastUtils.showToast("接单成功", 0);
                EventBus.getDefault().post(new RefreshBus(true, true, false));
                MyApplication.getSelf().exitCreateAllOrderPages();
                if ("execute".equals(recommendControl.recommend_control_code)) {
                    button1_dealOrder();
                }

            } else if (routingController.type.equals("back")) {
                // A return restores the grab state, so setControl would offer grab again.
                recommendControl.robbing_visual_flag = "1";
                recommendControl.force_flag = "1";
                recommendControl.robbing_flag = "0";
                ToastUtils.showToast("退单成功", 0);
                EventBus.getDefault().post(new RefreshBus(false, true, false));
            } else {
                // Any other type clears all four flags. The application's execute-order pages are
                // closed through executeoorderexit and this screen finishes.
                recommendControl.receipt_ignore_flag = "0";
                recommendControl.operation_flag = "0";
                recommendControl.robbing_visual_flag = "0";
                recommendControl.force_flag = "0";
                ToastUtils.showToast("工单已被移除列表！", 0);
                MyApplication.getSelf().executeoorderexit();
                finish();
                EventBus.getDefault().post(new RefreshBus(false, true, false));
            }
            // For every type except ignore, pushBean.workOrder replaces the stored order, so grab,
            // sure and back results must carry a work order. The position list adapter is then
            // rebuilt from the new woBody.
            if (!routingController.type.equals("ignore")) {
                MyApplication.getSelf().nowChoseOrderContent.workOrder = pushBean.workOrder;
                my_ViewModel.woBody = pushBean.workOrder.woBody;
                my_ViewModel.workOrder = pushBean.workOrder;
                itemView_orderState.setContent(my_ViewModel.woBody.orderStateName);
                setControl();
                positionAdapter  = new OrderPositionAdapter(OrderInfoActivity.this,my_ViewModel.woBody.pit_positions);
                lvOrderinfoPosition.setLayoutManager(new LinearLayoutManager(this));
                lvOrderinfoPosition.setNestedScrollingEnabled(false);
                lvOrderinfoPosition.setAdapter(positionAdapter);
            }
        }
    }


    /**
     * Delivered on the main thread. Any screen that posts OrderInfoEventBus with isRefresh set
     * makes this screen request the detail again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderInfoEventBus bean) {
        if (bean.isRefresh) {
            //去接口重新查
            mDataController.sendCommand("detail", orderId, recommend_control_code, orderFrom, true);
        }
    }

    private List<PersonByPosition> personByPositions = null;

    /**
     * Only enter 791 is handled. That is the code the assign button passes to
     * CommonSearchActivity, so this event carries the assignees the user picked. The ControlModel
     * is created on the first such event and reused afterwards. Each event stores the new pick in
     * sendValueBean, sets the end time and queries routing again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChuanZhiBean bus) {
        switch (bus.enter) {
            case 791:
                sendValueBean = bus;
                if (mControlModel == null) {
                    mControlModel = new ControlModel(duty, (name, params) -> {
                        switch (name) {

                            // A failure shows the server message as an error, then hides the
                            // loading indicator.
                            case "load_failure":
                                showErrorWithStatus(params.toString());
                                dismiss();
                                break;
                            /**开始加载***/
                            case "show_progressbar":
                                showWithStatus("正在请求");
                                break;
                            /**隐藏加载***/
                            case "hide_progressbar":
                                // Reaching this point means the assignment succeeded. The screen
                                // finishes at once, while the toast and the eventdoing close event
                                // run 500 ms later on the base class's mHandler. For eventdoing,
                                // that event carries the close flag with close type 5.
                                dismiss();
                                mHandler.postDelayed(() -> {
                                    ToastUtils.showMyToast("指派成功");
                                    if (orderFrom.equals("eventdoing")) {
                                        EventBus.getDefault().post(new EventCenterInfoBus().setIsCloseOrder(true).setCloseType("5"));
                                    }
                                }, 500L);
                                //先关闭当前页面
                                finish();
                                MyApplication.getSelf().executeoorderexit();
                                break;
                            // Each picked child becomes a person under its parent position,
                            // keeping its routing flag. The list goes to setGodAssign only when
                            // DataController has a god-execute position id and at least one person
                            // was picked.
                            case "query_position_person_success":
                                if (!TextUtils.isEmpty(mDataController.godExecute_positionId)) {
                                    List<PersonByPosition.Persons> persons = new ArrayList<>();
                                    if (!CommonUtils.IsNull(sendValueBean.childBean)) {
                                        for (int i = 0; i < sendValueBean.childBean.size(); i++) {
                                            PersonByPosition.Persons object1 = new PersonByPosition.Persons();
                                            object1.position_id = sendValueBean.childBean.get(i).parent.obj_id;
                                            object1.person_id = sendValueBean.childBean.get(i).obj_id;
                                            object1.name = sendValueBean.childBean.get(i).obj_name;
                                            object1.isOrderInner = sendValueBean.childBean.get(i).routing_flag;
                                            persons.add(object1);
                                        }
                                    }
                                    if (!CommonUtils.IsNull(persons)) {
                                        mControlModel.setGodAssign(persons, mDataController.godExecute_positionId);
                                    }
                                }
                                break;
                        }

                    }, OrderInfoActivity.this);
                }
                /*给状态机设置结束时间，再查询流转*/
                mControlModel.setEndTime(bus.askEndTime, bus.ask_end_time);
                mControlModel.queryRoutingControl("");
                break;
        }
    }


    public void doCheckUpdate() {

    }

    @Override
    public void onFragmentInteraction(int currentPos) {

    }


    /**
     * The first resume only arms needRefresh. A later resume requests the detail again, with the
     * last flag false, only when the application's current order has an id other than this
     * screen's orderId; only_detail screens never reload here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        doCheckUpdate();
        if (!"only_detail".equals(orderFrom)) {
            if (needRefresh && !TextUtils.isEmpty(orderId) && MyApplication.getSelf().nowChoseOrderContent != null && !orderId.equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId)) {
                mDataController.sendCommand("detail", orderId, recommend_control_code, orderFrom, false);
            } else {
                needRefresh = true;
            }
        }
    }

    /**
     * Clears the bundle after the base class has filled it, so a recreated activity gets nothing
     * back, including the fragment manager's saved pager fragments.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.clear();
    }


    /**
     * Called by the matter title-card fragments. Types 4, 5 and 6 open ShowImagePage in modes 8, 7
     * and 6 on the step's first feedback entry, handed over through the application's pageParams;
     * types 4 and 5 also set pageBlock to this screen. Type 8 shows the arrival dialog. For types
     * 4 to 6, feedback must hold at least one entry.
     */
    @Override
    public void onTitleFragmentClick(int type, MatterSteps item) {

        switch (type) {
            /*查看异常点*/
            case 4:
                MyApplication.getSelf().pageParams = item.feedback.get(0);
                MyApplication.getSelf().pageBlock = this;
                ShowImagePage.launch(this, 8, false);
                break;
            /*查看拍照*/
            case 5:
                MyApplication.getSelf().pageParams = item.feedback.get(0);
                MyApplication.getSelf().pageBlock = this;
                ShowImagePage.launch(this, 7, false);
                break;

            case 6:
                MyApplication.getSelf().pageParams = item.feedback.get(0);
                ShowImagePage.launch(this, 6, false);
                break;
            case 8:
                showPositionInfo();
                break;

        }
    }

    /**
     * Scans every execution record of the current order and keeps the last one whose text is the
     * arrival record. Its operator and time, reformatted from yyyyMMddHHmmss to yyyy.MM.dd HH:mm,
     * fill the dialog. With no match, the dialog shows an empty info text. The button callback is
     * empty, so the button leaves the dialog open.
     */
    private void showPositionInfo() {
        MyDialogViewSingle mMyDialogViewSingle = new MyDialogViewSingle(this) {
            @Override
            protected void onBottomClick() {

            }
        };
        List<OrderContentWoExecRecord> woExecRecords = MyApplication.getSelf().nowChoseOrderContent.workOrder.woExecRecord;
        String str = "";
        for (int i = 0; i < woExecRecords.size(); i++) {
            if ("已到达指定位置".equals(woExecRecords.get(i).record)) {
                str = "执行人：" + woExecRecords.get(i).operatorName + "\n确认时间：" + CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", woExecRecords.get(i).operateTime);
            }
        }
        mMyDialogViewSingle.setCancel(false);
        mMyDialogViewSingle.show();
        mMyDialogViewSingle.setInfo(str);
        mMyDialogViewSingle.setButtonNotice("我知道了");
        mMyDialogViewSingle.setContent("指定位置信息");
    }

    /**
     * 展示工单顶层的数据
     */
    private void showOrderData() {
        // Every row falls back to "--" when its value is empty. Nothing is drawn when woBody is
        // null, apart from the order number set at the end.
        if (my_ViewModel.woBody != null) {

            itemView_orderState.setContent(my_ViewModel.woBody.orderStateName);
            itemView_orderType.setContent(my_ViewModel.woBody.orderTypeName);
            if (!TextUtils.isEmpty(my_ViewModel.woBody.custom_state_name)) {
                tvTaskState.setVisibility(View.VISIBLE);
                tvTaskState.setText(my_ViewModel.woBody.custom_state_name);
            } else {
                tvTaskState.setVisibility(View.GONE);
            }
            //时间
            if (!TextUtils.isEmpty(my_ViewModel.woBody.askStartTime)) {
                itemView_startTime.setContent(DateUtil.fromatSysData(my_ViewModel.woBody.askStartTime, "yyyy.MM.dd HH:mm"));
            } else {
                itemView_startTime.setContent("--");
            }
            if (!TextUtils.isEmpty(my_ViewModel.woBody.askEndTime)) {
                itemView_endTime.setContent(DateUtil.fromatSysData(my_ViewModel.woBody.askEndTime, "yyyy.MM.dd HH:mm"));
            } else {
                itemView_endTime.setContent("--");
            }
            if (!TextUtils.isEmpty(my_ViewModel.woBody.creatorName)) {
                itemView_createPerson.setContent(my_ViewModel.woBody.creatorName);
            } else {
                itemView_createPerson.setContent("--");
            }
            if (!TextUtils.isEmpty(my_ViewModel.woBody.responsible_department_name)) {
                itemView_createDept.setContent(my_ViewModel.woBody.responsible_department_name);
            } else {
                itemView_createDept.setContent("--");
            }
            if (!TextUtils.isEmpty(my_ViewModel.woBody.createTime)) {
                itemView_createTime.setContent(DateUtil.fromatSysData(my_ViewModel.woBody.createTime, "yyyy.MM.dd HH:mm"));
            } else {
                itemView_createTime.setContent("--");
            }
            //仅对这几个服务器地址显示工时
            if (Constant.NewServerIP.contains("203.0.113.10") || Constant.NewServerIP.contains("10.130.217.192") || Constant.NewServerIP.contains("192.168.100.107")) {
                itemView_actual_hour.setVisibility(View.VISIBLE);
                if (my_ViewModel.woBody != null && !TextUtils.isEmpty(my_ViewModel.woBody.actual_hour) && !"0".equals(my_ViewModel.woBody.actual_hour)) {
                    String tilme = "";
                    // actual_hour is a count of minutes, split into days, hours and minutes, and
                    // zero parts are left out. For example, 1505 gives 25 hours and 5 minutes,
                    // then 1 day and 1 hour, shown as 1天1小时5分钟. A value of "0" shows 0分钟, and text
                    // that is not a number makes parseInt throw NumberFormatException.
                    int hour_Time = Integer.parseInt(my_ViewModel.woBody.actual_hour);
                    int hour = hour_Time / 60;
                    int min = hour_Time - (hour * 60);
                    int day = hour / 24;
                    hour = hour - (day * 24);
                    if (day != 0) {
                        tilme = day + "天";
                    }
                    if (hour != 0) {
                        tilme += hour + "小时";
                    }
                    if (min != 0) {
                        tilme += min + "分钟";
                    }
                    itemView_actual_hour.setContent(tilme);
                } else {
                    // This branch is reached when the value is empty or exactly "0". Only "0" gets
                    // a text; an empty value falls through to "--".
                    if (my_ViewModel.woBody != null && !TextUtils.isEmpty(my_ViewModel.woBody.actual_hour)) {
                        if ("0".equals(my_ViewModel.woBody.actual_hour)) {
                            itemView_actual_hour.setContent("0分钟");
                        }
                    } else {
                        itemView_actual_hour.setContent("--");
                    }
                }
                //指导工时
                itemView_guide_hour.setVisibility(View.VISIBLE);
                // Guide hours use the same minute breakdown as the actual hours. For example, 90
                // gives 1 hour and 30 minutes, shown as 1小时30分钟, and 1440 gives 1天.
                if (my_ViewModel.woBody != null && !TextUtils.isEmpty(my_ViewModel.woBody.guide_hour) && !"0".equals(my_ViewModel.woBody.guide_hour)) {
                    String tilme = "";
                    int hour_Time = Integer.parseInt(my_ViewModel.woBody.guide_hour);
                    int hour = hour_Time / 60;
                    int min = hour_Time - (hour * 60);
                    int day = hour / 24;
                    hour = hour - (day * 24);
                    if (day != 0) {
                        tilme = day + "天";
                    }
                    if (hour != 0) {
                        tilme += hour + "小时";
                    }
                    if (min != 0) {
                        tilme += min + "分钟";
                    }
                    itemView_guide_hour.setContent(tilme);
                } else {
                    if (my_ViewModel.woBody != null && !TextUtils.isEmpty(my_ViewModel.woBody.guide_hour)) {
                        if ("0".equals(my_ViewModel.woBody.guide_hour)) {
                            itemView_guide_hour.setContent("0分钟");
                        }
                    } else {
                        itemView_guide_hour.setContent("--");
                    }
                }

            }
            // This sets the internal orderId for now. The block at the end of the method
            // overwrites the row with wo_number, or "--" when that is missing.
            if (!TextUtils.isEmpty(my_ViewModel.orderContent.workOrder.orderId)) {
                itemView_orderId.setContent(my_ViewModel.orderContent.workOrder.orderId);
            } else {
                itemView_orderId.setContent("--");
            }
            if (!TextUtils.isEmpty(my_ViewModel.orderContent.workOrder.woBody.wo_name)) {
                itemView_orderName.setContent(my_ViewModel.orderContent.workOrder.woBody.wo_name);
            } else {
                itemView_orderName.setContent("--");
            }
            // Domain names are joined with "、" and no separator before the first. For example,
            // ["A", "B"] becomes A、B.
            if (!CommonUtils.IsNull(my_ViewModel.woBody.domain_names)) {
                StringBuilder s = new StringBuilder();
                for (int i = 0; i < my_ViewModel.woBody.domain_names.size(); i++) {
                    if (i != 0) {
                        s.append("、");
                    }
                    s.append(my_ViewModel.woBody.domain_names.get(i));
                }
                itemView_orderDomain.setContent(s.toString());
            } else {
                itemView_orderDomain.setContent("--");
            }
            // Each custom field becomes a new row appended to itemView_linear, with "--" for an
            // empty value. Rows added by earlier calls are not removed here.
            if (!CommonUtils.IsNull(my_ViewModel.woBody.customField)) {
                for (int i = 0; i < my_ViewModel.woBody.customField.size(); i++) {
                    ListBorderView customItemView = new ListBorderView(this);
                    customItemView.setTitle(my_ViewModel.woBody.customField.get(i).fieldName);
                    customItemView.setContent(TextUtils.isEmpty(my_ViewModel.woBody.customField.get(i).value) ? "--" : my_ViewModel.woBody.customField.get(i).value);
                    itemView_linear.addView(customItemView);
                }
            }

            // A missing count or "0" shows "--"; otherwise the count is shown with the people
            // suffix, so "3" becomes 3人.
            itemView_personCount.setContent(!TextUtils.isEmpty(my_ViewModel.woBody.execute_count) && !my_ViewModel.woBody.execute_count.equals("0") ? my_ViewModel.woBody.execute_count + "人" : "--");
            Log.e("TAG", "showOrderData: " + my_ViewModel.woBody.pit_positions.size() );
            // The position list is rebuilt on each call. Nested scrolling is turned off so it
            // scrolls with the expandable list that hosts the header.
            positionAdapter  = new OrderPositionAdapter(OrderInfoActivity.this,my_ViewModel.woBody.pit_positions);
            lvOrderinfoPosition.setLayoutManager(new LinearLayoutManager(this));
            lvOrderinfoPosition.setNestedScrollingEnabled(false);
            lvOrderinfoPosition.setAdapter(positionAdapter);

            itemView_orderRank.setContent(my_ViewModel.woBody.urgency);
            // The missed-check row is shown only for order states 6 to 9. The missed-detection
            // check below can still hide it again.
            if (!TextUtils.isEmpty(my_ViewModel.woBody.orderState)) {
                if (my_ViewModel.woBody.orderState.equals("6") || my_ViewModel.woBody.orderState.equals("7") || my_ViewModel.woBody.orderState.equals("8") || my_ViewModel.woBody.orderState.equals("9")) {
                    itemView_orderNotice.setVisibility(View.VISIBLE);
                } else {
                    itemView_orderNotice.setVisibility(View.GONE);
                }
            } else {
                itemView_orderNotice.setVisibility(View.GONE);
            }
            // Only a flag of "1" shows the missed-check answer as yes, together with the
            // missed-object count; the count row is hidden when no count was sent. Any other flag
            // hides both rows.
            if (!TextUtils.isEmpty(my_ViewModel.workOrder.head_file.missed_detection_flag) && my_ViewModel.workOrder.head_file.missed_detection_flag.equals("1")) {
                itemView_orderNotice.setContent("是");
                if (!TextUtils.isEmpty(my_ViewModel.woBody.undetected_obj_count)) {
                    itemView_orderNoticeNum.setContent(my_ViewModel.woBody.undetected_obj_count);
                } else {
                    itemView_orderNoticeNum.setVisibility(View.GONE);
                }
            } else {
                itemView_orderNotice.setVisibility(View.GONE);
                itemView_orderNoticeNum.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(my_ViewModel.workOrder.head_file.info_point_flag) && my_ViewModel.workOrder.head_file.info_point_flag.equals("1")) {
                itemView_orderException.setContent("是");
            } else {
                itemView_orderException.setContent("否");
            }
            // The completed count defaults to "0" so that the parseInt below never sees an empty
            // string.
            if (TextUtils.isEmpty(my_ViewModel.woBody.complete_obj_count)) {
                my_ViewModel.woBody.complete_obj_count = "0";
            }

            // counts every step that has an object id, across all matters. The percentage is
            // completed times 100 over that count, with two decimals. For example, 3 completed of
            // 8 counted gives 300/8 = 37.5, shown as 37.50% (3/8). With no counted steps it shows
            // --% (n/0) instead of dividing by zero.
            int count = 0;
            for (int i = 0; my_ViewModel.woBody.matters != null && i < my_ViewModel.woBody.matters.size(); i++) {
                for (int j = 0; j < my_ViewModel.woBody.matters.get(i).matter_steps.size(); j++) {
                    if (!TextUtils.isEmpty(my_ViewModel.woBody.matters.get(i).matter_steps.get(j).obj_id)) {
                        count++;
                    }
                }
            }
            if (count != 0) {
                double d = (double) (Integer.parseInt(my_ViewModel.woBody.complete_obj_count) * 100) / count;
                DecimalFormat df = new DecimalFormat("#0.00");
                String number = df.format(d);
                itemView_orderFinishedNum.setContent(number + "% (" + my_ViewModel.woBody.complete_obj_count + "/" + count + ")");
            } else {
                itemView_orderFinishedNum.setContent("--% (" + my_ViewModel.woBody.complete_obj_count + "/" + count + ")");
            }
            // Materials are joined with "、" between items and none after the last.
            if (CommonUtils.IsNull(my_ViewModel.woBody.required_material)) {
                itemView_material.setContent("--");
            } else {
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < my_ViewModel.woBody.required_material.size(); i++) {
                    stringBuffer.append(my_ViewModel.woBody.required_material.get(i));
                    stringBuffer.append(i == my_ViewModel.woBody.required_material.size() - 1 ? "" : "、");
                }
                itemView_material.setContent(stringBuffer.toString());
            }
            // setInfo goes on to initEvent, so one showOrderData call also builds the matter pager
            // and the first matter's step groups.
            setInfo();

        }
        if (my_ViewModel.workOrder != null) {
            itemView_orderId.setContent(!TextUtils.isEmpty(my_ViewModel.workOrder.wo_number) ? my_ViewModel.workOrder.wo_number : "--");
        } else {
            itemView_orderId.setContent("--");
        }
    }


    /**
     * Fills the tools and the order source, then builds the matter pager through initEvent. Source
     * type 1 means normal creation; types 2 (plan) and 3 (event) are drawn in blue as links, and
     * type 3 also requests the event details whose media arrive in mEventViewModel's callback. Any
     * other value leaves the source text empty. order_from_type must not be null, because a switch
     * on a String calls its hashCode.
     */
    private void setInfo() {
        if ((my_ViewModel.woBody.requiredTools != null) && (my_ViewModel.woBody.requiredTools.size() > 0)) {
            StringBuffer tools = new StringBuffer();
            for (int i = 0; i < my_ViewModel.woBody.requiredTools.size(); i++) {
                String tool = my_ViewModel.woBody.requiredTools.get(i);
                // Tools are joined with "、" between items. For example, ["a", "b", "c"] becomes
                // a、b、c.
                if (i < (my_ViewModel.woBody.requiredTools.size() - 1)) {
                    tools.append(tool + "、");
                } else {
                    tools.append(tool);
                }
            }
            itemView_tools.setContent(tools.toString());
        } else {
            itemView_tools.setContent("--");
        }
        String source_string = "";
        switch (my_ViewModel.woBody.order_from_type) {
            case "1":
                source_string = "正常创建";
                break;
            case "2":
                itemView_eventResource.setContentColor(R.color.blue_2F48B7);
                source_string = "工单计划（查看详情）";
                break;
            case "3":
                itemView_eventResource.setContentColor(R.color.blue_2F48B7);
                source_string = "事件（查看详情）";
                mEventViewModel.queryEventDetails(my_ViewModel.woBody.order_from_id, null);
                break;

        }
        Log.e("tag", "类型=" + my_ViewModel.woBody.order_from_type);
        itemView_eventResource.setContent(source_string);
        initEvent();
    }

    /**
     * With matters present, it builds one title fragment per matter. Each gets flags for whether a
     * previous and a next page exist, its 1-based index and the total. It then resets to page 0
     * and groups the first matter's steps. With no matters, the description header is removed and
     * an adapter is set on the empty lists, so only the order header shows.
     */
    public void initEvent() {
        if (my_ViewModel.woBody != null) {
            if (!CommonUtils.IsNull(my_ViewModel.woBody.matters)) {
                String[] titles = new String[my_ViewModel.woBody.matters.size()];
                for (int i = 0; i < my_ViewModel.woBody.matters.size(); i++) {
                    titles[i] = my_ViewModel.woBody.matters.get(i).matter_name;
                }
                int size = my_ViewModel.woBody.matters.size();
                mList_fragmentTitle = new ArrayList<>();
                for (int j = 0; j < size; j++) {
                    mList_fragmentTitle.add(OrderContentNameCardFragment.newInstance(my_ViewModel.woBody.matters.get(j), false
                            , false, j != 0, j != (size - 1), j + 1, size));
                }
                // A single matter needs no arrows. With more than one, only back is hidden,
                // because the pager starts on the first page.
                if (mList_fragmentTitle.size() == 1) {
                    back_iv.setVisibility(View.GONE);
                    next_iv.setVisibility(View.GONE);
                } else {
                    back_iv.setVisibility(View.GONE);
                }
                // currentPos is reset here because setAdapter does not always call onPageSelected
                // for page 0, and the arrows and step clicks rely on this value.
                currentPos = 0;
                int index = currentPos + 1;//防止取到 0
                order_matter_title.setText("工作事项（" + index + "/" + mList_fragmentTitle.size() + "）");
                OrderInfoVPAdapter mPagerAdapter = new OrderInfoVPAdapter(getSupportFragmentManager(), titles, mList_fragmentTitle);
                mVp_content.setAdapter(mPagerAdapter);
                mCirclePageIndicator.setViewPager(mVp_content);
                mCirclePageIndicator.setRadius(DensityUtils.dp2px(this, 3));
                mCirclePageIndicator.setBackgroundColor(getResources().getColor(R.color.BgGray_f7f7f7));
                mCirclePageIndicator.setPageColor(getResources().getColor(R.color.bgGray_bbbed6));
                mCirclePageIndicator.setFillColor(getResources().getColor(R.color.BgBlue_303b8a));
                mCirclePageIndicator.setStrokeColor(getResources().getColor(R.color.bgGray_bbbed6));
                mCirclePageIndicator.setStrokeWidth(1);
                // The dot indicator is set up but kept hidden; the page position shows only in the
                // "n/total" title.
                mCirclePageIndicator.setVisibility(View.GONE);
                if(my_ViewModel.woBody.matters.size()>0){
                    initExListViewData(my_ViewModel.woBody.matters.get(0));
                }
            } else {//没有工作事项时只显示对象列表
                expandableListView.removeHeaderView(mHeader_common);
                if (mAdapter == null) {
                    mAdapter = new OrderInfoObjectExListAdapter(this, parents, children, R.layout.common_single_text_item2, R.layout.common_item_children, false);
                    expandableListView.setAdapter(mAdapter);
                    expandableListView.setGroupIndicator(null);
                }
                mVp_content.setVisibility(View.GONE);
            }
        } else {
            mVp_content.setVisibility(View.GONE);
        }
    }


    /**
     * Group headers and the matching per-group step lists for the expandable list; index i of
     * children holds the steps under parents[i]. They are cleared and refilled in place for each
     * matter, and the adapter is notified after each change.
     */
    private List<MatterSteps.Parent> parents = new ArrayList<>();
    private List<List<MatterSteps>> children = new ArrayList<>();
    /**
     * Index of the selected matter page. It is also sent to CaoZuoLiuChengPage to say which matter
     * a clicked step belongs to.
     */
    public int currentPos;
    private int firstPos;

    /**
     * Rebuilds the step groups for one matter. The adapter is created once on the shared lists,
     * which are emptied first. In only_detail mode nothing else happens. Otherwise it fills the
     * description header, the maintenance row and the scene photos, then groups the steps.
     */
    private void initExListViewData(Matters mData) {
        if (mAdapter == null) {
            mAdapter = new OrderInfoObjectExListAdapter(this, parents, children, R.layout.common_single_text_item2, R.layout.common_item_children, false);
            expandableListView.setAdapter(mAdapter);
            expandableListView.setGroupIndicator(null);
        }
        parents.clear();
        children.clear();
        if ("only_detail".equals(orderFrom)) return;
        if (mData != null) {
            /*处置数据描述*/
            tv_event_desc.reSet();
            tv_event_desc.setContent(mData.description);
            tv_event_desc.setMaxLine(3);
            tv_event_desc.setTitle("");
            // The maintenance row is shown only when the order type's
            // maintenance_configuration_flag is "1" or "2". Each object in the chain is checked
            // for null before that flag is read.
            if (MyApplication.getSelf().nowChoseOrderContent != null
                    && MyApplication.getSelf().nowChoseOrderContent.workOrder != null
                    && MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file != null
                    && MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file.order_type_body != null
                    && MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file.order_type_body.time_limit != null
                    && ("1".equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file.order_type_body.time_limit.maintenance_configuration_flag)
                    || "2".equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file.order_type_body.time_limit.maintenance_configuration_flag)
            )) {
                mOrderRlMaintenance.setVisibility(View.VISIBLE);
                if ("1".equals(mData.has_maintenance_item)) {//已完成 有保养内容
                    mOrderRlMaintenance.setOnClickListener(v -> MaintenanceActivity.launch(this
                            , MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.projectId, MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId
                            , mData.matter_id, MyApplication.getSelf().nowChoseOrderContent.workOrder.wo_number, mData.matter_name, false));
                    mOrderTvState.setText("已完成");
                    mOrderIvArrow.setVisibility(View.VISIBLE);
                    mOrderTvNone.setVisibility(View.GONE);
                    mOrderTvState.setVisibility(View.VISIBLE);
                    mOrderTvState.setTextColor(getResources().getColor(R.color.TextGreen_2C989E));
                    mOrderTvState.setBackgroundResource(R.drawable.bg_green_2c989e);
                } else if ("0".equals(mData.has_maintenance_item)) {//无保养内容
                    mOrderRlMaintenance.setOnClickListener(v -> {
                    });
                    mOrderTvNone.setVisibility(View.VISIBLE);
                    mOrderIvArrow.setVisibility(View.GONE);
                    mOrderTvState.setVisibility(View.GONE);
                }
            } else {
                mOrderRlMaintenance.setVisibility(View.GONE);
            }
            /*设置现场描述的图片*/
            setOnlyReadMediaType(2, mQuesDesView, null, mData.desc_photos);
        }
        if (mData != null && !CommonUtils.IsNull(mData.matter_steps)) {
            ArrayList<MatterSteps> matterSteps = mData.matter_steps;
            MatterSteps.Parent parent = null;
            if (!CommonUtils.IsNull(matterSteps)) {
                // asset_management shows only the first step whose object id equals the obj_id
                // extra, as one group. The group is headed by the step's own parent or, if it has
                // none, by the project named by getProjectName.
                if ("asset_management".equals(orderFrom)) {//部分对象
                    String obj_id = getIntent().getStringExtra("obj_id");
                    for (int i = 0; i < matterSteps.size(); i++) {
                        if (!TextUtils.isEmpty(matterSteps.get(i).obj_id) && matterSteps.get(i).obj_id.equals(obj_id)) {
                            List<MatterSteps> steps = new ArrayList<>();
                            steps.add(matterSteps.get(i));
                            children.add(steps);
                            if (matterSteps.get(i).parents != null && !TextUtils.isEmpty(matterSteps.get(i).parents.parent_id)) {
                                parent = matterSteps.get(i).parents;
                                parents.add(parent);
                            } else {
                                String project_id = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.projectId;
                                String project_name = getProjectName(project_id);
                                parent = new MatterSteps.Parent();
                                parent.parent_name = project_name;
                                parent.parent_id = project_id;
                                parents.add(parent);
                            }
                            break;
                        }
                    }
                } else {
                    // The first step with a non-empty object id seeds the first group. Steps
                    // before it are left out.
                    firstPos = getFirstObject(matterSteps);
                    // The adapter is notified after the lists were cleared, so a matter with no
                    // object steps shows an empty list when the method returns below.
                    mAdapter.notifyDataSetChanged();
                    if (firstPos == -1) return;
                    // The first group is headed by the first object step's parent or, lacking one,
                    // by the current project. The step itself then goes into that group.
                    if (matterSteps.get(firstPos).parents != null && !TextUtils.isEmpty(matterSteps.get(firstPos).parents.parent_id)) {//第一个组织不为空 按 group和child形式来
                        parent = matterSteps.get(firstPos).parents;
                        parents.add(matterSteps.get(firstPos).parents);
                        List<MatterSteps> steps = new ArrayList<>();
                        children.add(steps);
                    } else {//第一个为空
                        String project_id = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.projectId;
                        String project_name = getProjectName(project_id);
                        parent = new MatterSteps.Parent();
                        parent.parent_name = project_name;
                        parent.parent_id = project_id;
                        parents.add(parent);
                        List<MatterSteps> steps = new ArrayList<>();
                        children.add(steps);
                    }
                    if (!TextUtils.isEmpty(matterSteps.get(firstPos).obj_id)) {
                        children.get(0).add(matterSteps.get(firstPos));
                    }
                    // Walks the remaining steps and skips those without an object id. A step with
                    // no parent, or whose object id already appeared earlier, joins the last
                    // group. Otherwise it joins the last group when its parent id equals the
                    // object id of the step that opened that group, or equals the parent id that
                    // opened it; any other parent opens a new group. For example, parents A, A, B,
                    // A give groups A(2), B(1), A(1), because only the last opened parent is
                    // compared.
                    String temp = parents.get(0).parent_id;
                    String tem_tudi_id = "";
                    for (int i = firstPos + 1; i < matterSteps.size(); i++) {
                        if (TextUtils.isEmpty(matterSteps.get(i).obj_id)) {
                            continue;
                        }
                        MatterSteps.Parent parent1 = matterSteps.get(i).parents;
                        if (parent1 == null || TextUtils.isEmpty(parent1.parent_id)) {
                            if (!TextUtils.isEmpty(matterSteps.get(i).obj_id)) {
                                children.get(children.size() - 1).add(matterSteps.get(i));
                            }
                            continue;
                        }
                        if (isContainChild(matterSteps, i)) {
                            if (!TextUtils.isEmpty(matterSteps.get(i).obj_id)) {
                                children.get(children.size() - 1).add(matterSteps.get(i));
                            }
                        } else {
                            if (childBelongParent(tem_tudi_id, parent1)) {
                                children.get(children.size() - 1).add(matterSteps.get(i));
                            } else if (!isContainParent(temp, parent1)) {
                                temp = parent1.parent_id;
                                tem_tudi_id = matterSteps.get(i).obj_id;
                                parents.add(parent1);
                                List<MatterSteps> steps = new ArrayList<>();
                                steps.add(matterSteps.get(i));
                                children.add(steps);
                            } else {
                                if (!TextUtils.isEmpty(matterSteps.get(i).obj_id)) {
                                    children.get(children.size() - 1).add(matterSteps.get(i));
                                }
                            }
                        }
                    }

                }
                mAdapter.notifyDataSetChanged();

                // Only steps that have sub-steps open the step-detail page, and the click is
                // always consumed. The last flag passed is false for asset_management and true
                // otherwise.
                expandableListView.setOnChildClickListener((parent1, v, groupPosition, childPosition, id) -> {

                    MatterSteps step = children.get(groupPosition).get(childPosition);
                    if (!CommonUtils.IsNull(step.steps)) {
                        // The index into matter_steps is the clicked step's own position, so
                        // steps without an object id are counted too. For asset_management it is
                        // looked up by object id instead, because that list holds a single step.
                        int currentObjPos = mData.matter_steps.indexOf(step);
                        if ("asset_management".equals(orderFrom)) {
                            for (int i = 0; i < mData.matter_steps.size(); i++) {
                                if (step.obj_id.equals(mData.matter_steps.get(i).obj_id)) {
                                    currentObjPos = i;
                                    break;
                                }
                            }
                        }
                        CaoZuoLiuChengPage.launch(OrderInfoActivity.this, currentObjPos, currentPos, false, false, !"asset_management".equals(orderFrom), recommend_control_code, false, "对象详情");
                    }
                    return true;
                });
            }
            mAdapter.notifyDataSetChanged();
            // Every group is expanded after each rebuild, so all steps are visible without tapping
            // the group headers.
            for (int i = 0; i < mAdapter.getGroupCount(); i++) {
                expandableListView.expandGroup(i);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * True when the step's parent id equals the object id that opened the current group, so the
     * step is nested under that object. It is false when either id is empty, such as before any
     * new group has been opened by a step.
     */
    private boolean childBelongParent(String tem_tudi_id, MatterSteps.Parent parents) {
        if (!TextUtils.isEmpty(tem_tudi_id) && !TextUtils.isEmpty(parents.parent_id)) {
            return tem_tudi_id.equals(parents.parent_id);
        }
        return false;
    }

    /**
     * Compares only against the parent id of the last opened group, not against all groups. temp
     * comes from parents[0] or from a step's parent id and must not be null.
     */
    private boolean isContainParent(String temp, MatterSteps.Parent parent1) {
        return temp.equals(parent1.parent_id);
    }

    /**
     * True when a step before index firstPos has the same object id, which keeps a repeated object
     * in the current group. The step at firstPos must have a non-empty object id, and callers skip
     * steps without one.
     */
    private boolean isContainChild(ArrayList<MatterSteps> matterSteps, int firstPos) {

        if (firstPos > matterSteps.size() - 1) {
            return false;
        }
        String id = matterSteps.get(firstPos).obj_id;
        for (int i = 0; i < firstPos; i++) {
            if (id.equals(matterSteps.get(i).obj_id)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Returns the index of the first step with a non-empty object id, or -1 when none has one. For
     * example, ids ["", "", "x"] give 2.
     */
    private int getFirstObject(ArrayList<MatterSteps> steps) {
        for (int i = 0; i < steps.size(); i++) {
            if (!TextUtils.isEmpty(steps.get(i).obj_id)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Inflates the order header and the description header and looks up their views. The order
     * header is always added, while the description header is added only outside only_detail,
     * which also decides whether the matter title bar shows. Headers are added here, before
     * initEvent or initExListViewData sets the list's adapter.
     */
    private void initExListView() {
        //头部布局
        mHeader_order = LayoutInflater.from(this).inflate(R.layout.activity_orderinfo_header, null);
        ll_contentTitle = mHeader_order.findViewById(R.id.ll_contentTitle);
        itemView_orderId = (ListBorderView) mHeader_order.findViewById(R.id.itemView_orderId);
        itemView_orderName = (ListBorderView) mHeader_order.findViewById(R.id.itemView_orderName);
        itemView_orderState = (ListBorderView) mHeader_order.findViewById(R.id.itemView_orderState);
        itemView_orderType = (ListBorderView) mHeader_order.findViewById(R.id.itemView_orderType);
        itemView_orderException = (ListBorderView) mHeader_order.findViewById(R.id.itemView_orderException);
        itemView_orderNotice = (ListBorderView) mHeader_order.findViewById(R.id.itemView_orderNotice);
        itemView_orderNoticeNum = (ListBorderView) mHeader_order.findViewById(R.id.itemView_orderNoticeNum);
        itemView_orderFinishedNum = (ListBorderView) mHeader_order.findViewById(R.id.itemView_orderFinishedNum);
        itemView_personCount = (ListBorderView) mHeader_order.findViewById(R.id.itemView_personCount);
        lvOrderinfoPosition = (RecyclerView)mHeader_order.findViewById(R.id.lv_orderinfo_position);
        itemView_tools = (ListBorderView) mHeader_order.findViewById(R.id.itemView_tools);
        itemView_material = (ListBorderView) mHeader_order.findViewById(R.id.itemView_material);
        itemView_taskLength = (ListBorderView) mHeader_order.findViewById(R.id.itemView_taskLength);
        itemView_startTime = (ListBorderView) mHeader_order.findViewById(R.id.itemView_startTime);
        itemView_endTime = (ListBorderView) mHeader_order.findViewById(R.id.itemView_endTime);
        itemView_eventResource = (ListBorderView) mHeader_order.findViewById(R.id.itemView_eventResource);
        itemView_linear = (LinearLayout) mHeader_order.findViewById(R.id.itemView_linear);
        itemView_actual_hour = mHeader_order.findViewById(R.id.itemView_actual_hour);
        itemView_guide_hour = mHeader_order.findViewById(R.id.itemView_guide_hour);
        // The hour rows are made visible early for some of the server addresses that showOrderData
        // later checks.
        if (Constant.NewServerIP.contains("203.0.113.10") || Constant.NewServerIP.contains("10.130.217.192")) {
            itemView_actual_hour.setVisibility(View.VISIBLE);
            itemView_guide_hour.setVisibility(View.VISIBLE);
        }
        // A source of type 3 opens the event detail screen for order_from_id. A source of type 2
        // opens the plan detail screen, or shows a toast when its id is empty. Any other source
        // does nothing on click.
        itemView_eventResource.setOnClickListener(v -> {
            if ("3".equals(my_ViewModel.woBody.order_from_type) && !TextUtils.isEmpty(my_ViewModel.woBody.order_from_id)) {
                if (TextUtils.isEmpty(my_ViewModel.woBody.order_from_id)) {
                    ToastUtils.showMyToast("无法查看事件详情");
                    return;
                }
                CheckDetailsActivityHelp.launch(this, my_ViewModel.woBody.order_from_id, null, null
                        , my_ViewModel.woBody.projectId, true, "", false);


            } else if ("2".equals(my_ViewModel.woBody.order_from_type)) {
                if (TextUtils.isEmpty(my_ViewModel.woBody.order_from_id)) {
                    ToastUtils.showMyToast("无法查看计划详情");
                    return;
                }

                OrderPlanDetailActivity.launch(this, my_ViewModel.woBody.order_from_id);

            }
        });  //事件来源
        itemView_orderRank = (ListBorderView) mHeader_order.findViewById(R.id.itemView_orderRank);
        itemView_createPerson = (ListBorderView) mHeader_order.findViewById(R.id.itemView_createPerson);
        itemView_createDept = (ListBorderView) mHeader_order.findViewById(R.id.itemView_createDept);
        itemView_createTime = (ListBorderView) mHeader_order.findViewById(R.id.itemView_createTime);
        itemView_orderDomain = (ListBorderView) mHeader_order.findViewById(R.id.itemView_orderDomain);

        //工作状态
        tvTaskState = mHeader_order.findViewById(R.id.tv_task_state);
        ll_sv_content = (LinearLayout) mHeader_order.findViewById(R.id.ll_sv_content);
        mCirclePageIndicator = (CirclePageIndicator) mHeader_order.findViewById(R.id.mCirclePageIdx);
        mVp_content = (MaxHeightViewPager) mHeader_order.findViewById(R.id.mVp_content);
        //左右箭头 和标题
        back_iv = mHeader_order.findViewById(R.id.back_iv);
        order_matter_title = mHeader_order.findViewById(R.id.order_matter_title);
        next_iv = mHeader_order.findViewById(R.id.next_iv);

        expandableListView.addHeaderView(mHeader_order);
        mHeader_common = LayoutInflater.from(this).inflate(R.layout.fragment_order_info_header, null);
        tv_event_desc = mHeader_common.findViewById(R.id.tv_event_desc);
        //配置
        mOrderRlMaintenance = mHeader_common.findViewById(R.id.order_rl_maintenance);
        mOrderIvArrow = mHeader_common.findViewById(R.id.order_iv_arrow);
        mOrderTvState = mHeader_common.findViewById(R.id.order_tv_state);
        mOrderTvNone = mHeader_common.findViewById(R.id.order_tv_none);
        mQuesDesView = mHeader_common.findViewById(R.id.mQuesDesView);
        mQuesDesView.setBackGroundColor(R.color.white_FFFFFF);
        if (!"only_detail".equals(orderFrom)) {//仅查看详情时隐藏描述头部
            expandableListView.addHeaderView(mHeader_common);
            ll_contentTitle.setVisibility(View.VISIBLE);
        } else {
            ll_contentTitle.setVisibility(View.GONE);
        }

    }

    /**
     * Only logs the result. Screens opened from here report back through EventBus and onResume,
     * not through a result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.e("OrderInfoResult" + requestCode + "**" + resultCode + "**" + data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Chooses the bottom buttons from orderFrom, the order state and the routing flags. It also
     * publishes recommendControl to the application unless orderFrom is nothing. An empty
     * orderFrom, nothing or asset_management hides both single buttons.
     */
    private void setControl() {
        if (!"nothing".equals(orderFrom)) {
            MyApplication.getSelf().recommendControl = recommendControl;
        }

        map = new HashMap<>();
        if (!TextUtils.isEmpty(orderFrom) &&
                ((TextUtils.isEmpty(orderFrom) || !orderFrom.equals("nothing")) &&
                        (TextUtils.isEmpty(orderFrom) || !orderFrom.equals("asset_management")))) {
            // An evaluate screen shows only the rate-executor button, which button1_dealOrder
            // handles by opening CommentActivity.
            if (orderFrom.equals("evaluate")) {
                ll_bottom2Btn.setVisibility(View.VISIBLE);
                ll_bottom4Btn.setVisibility(View.GONE);
                tvBottomBtn1.setVisibility(View.VISIBLE);
                tvBottomBtn1.setText("评价执行人");
            } else if (orderFrom.equals("eventdoing")) {
                ll_bottom4Btn.setVisibility(View.GONE);
                ll_bottom2Btn.setVisibility(View.VISIBLE);
                if (my_ViewModel.woBody.orderState.equals("2") || my_ViewModel.woBody.orderState.equals("3") || my_ViewModel.woBody.orderState.equals("4")) {
                    tvBottomBtn1.setVisibility(View.VISIBLE);
                    tvBottomBtn1.setText("指派");
                } else {
                    tvBottomBtn1.setVisibility(View.GONE);
                    tvBottomBtn1.setText("指派");
                }
                if (my_ViewModel.woBody.orderState.equals("7") || my_ViewModel.woBody.orderState.equals("8") || my_ViewModel.woBody.orderState.equals("9")) {
                    tvBottomBtn2.setVisibility(View.GONE);
                    tvBottomBtn2.setText("终止");
                } else {
                    tvBottomBtn2.setVisibility(View.VISIBLE);
                    tvBottomBtn2.setText("终止");
                }
            } else if (orderFrom.equals("orderManager")) {
                ll_bottom4Btn.setVisibility(View.VISIBLE);
                ll_bottom2Btn.setVisibility(View.GONE);

                if (Constant.assign_status && (my_ViewModel.woBody.orderState.equals("2") || my_ViewModel.woBody.orderState.equals("3")
                        || my_ViewModel.woBody.orderState.equals("4"))) {

                    btn_assign.setVisibility(View.VISIBLE);
                } else {
                    btn_assign.setVisibility(View.GONE);
                }
                if (Constant.stop_status && (my_ViewModel.woBody.orderState.equals("2") || my_ViewModel.woBody.orderState.equals("3")
                        || my_ViewModel.woBody.orderState.equals("4") || my_ViewModel.woBody.orderState.equals("5")
                        || my_ViewModel.woBody.orderState.equals("6"))) {
                    btn_stop.setVisibility(View.VISIBLE);
                } else {
                    btn_stop.setVisibility(View.GONE);
                }
                if (Constant.cancel_status && (my_ViewModel.woBody.orderState.equals("2") || my_ViewModel.woBody.orderState.equals("3")
                        || my_ViewModel.woBody.orderState.equals("4") || my_ViewModel.woBody.orderState.equals("5")
                        || my_ViewModel.woBody.orderState.equals("6"))) {
                    btn_cancel.setVisibility(View.VISIBLE);
                } else {
                    btn_cancel.setVisibility(View.GONE);
                }
                if (Constant.comment_status && (my_ViewModel.woBody.orderState.equals("7") || my_ViewModel.woBody.orderState.equals("8"))) {
                    btn_comment.setVisibility(View.VISIBLE);
                } else {
                    btn_comment.setVisibility(View.GONE);
                }
                if (Constant.deliver_status && !my_ViewModel.woBody.orderState.equals("7") && !my_ViewModel.woBody.orderState.equals("8") && !my_ViewModel.woBody.orderState.equals("9") && !my_ViewModel.woBody.orderState.equals("10")) {
                    btn_changed.setVisibility(View.VISIBLE);
                } else {
                    btn_changed.setVisibility(View.GONE);
                }
                if (btn_assign.getVisibility() == View.GONE && btn_stop.getVisibility() == View.GONE && btn_cancel.getVisibility() == View.GONE
                        && btn_comment.getVisibility() == View.GONE && btn_changed.getVisibility() == View.GONE) {
                    ll_bottom4Btn.setVisibility(View.GONE);
                }

            } else {
                ll_bottom2Btn.setVisibility(View.VISIBLE);
                ll_bottom4Btn.setVisibility(View.GONE);
                // A null control or empty receipt flag leaves the buttons as they are. Flag 1
                // (received) shows one button named after the control, or none when the control
                // has no code.
                if (recommendControl == null || TextUtils.isEmpty(recommendControl.receipt_ignore_flag)) {
                } else {
                    if (recommendControl.receipt_ignore_flag.equals("1")) {
                        isReceverOK = true;
                        tvBottomBtn1.setVisibility(View.VISIBLE);
                        tvBottomBtn2.setVisibility(View.GONE);
                        if (recommendControl == null || TextUtils.isEmpty(recommendControl.recommend_control_code)) {//底部按钮也要隐藏
                            tvBottomBtn1.setVisibility(View.GONE);
                        } else {
                            tvBottomBtn1.setText(recommendControl.recommend_control_name);
                        }
                    } else {
                        Log.e("TAG", "recommendControl.recommend_control_code: " + recommendControl.recommend_control_code);
                        Log.e("TAG", "recommendControl.robbing_visual_flag: " + recommendControl.robbing_visual_flag);
                        Log.e("TAG", "recommendControl.robbing_flag: " + recommendControl.robbing_flag);
                        // For an execute order not yet received: robbing not visible with
                        // robbing_flag 1 offers start and return; robbing not visible with any
                        // other robbing_flag offers receive and ignore, and marks the screen as
                        // waiting; robbing visible offers grab and ignore. button1_dealOrder and
                        // button2_dealOrder test the same flags in the same order.
                        if (recommendControl.recommend_control_code.equals("execute")) {
                            if (recommendControl.robbing_visual_flag.equals("0")) {
                                if (recommendControl.robbing_flag.equals("1")) {//退单
                                    tvBottomBtn1.setVisibility(View.VISIBLE);
                                    tvBottomBtn2.setVisibility(View.VISIBLE);
                                    tvBottomBtn1.setText("开始执行");
                                    tvBottomBtn2.setText("退单");
                                } else {//忽略
                                    isWait = true;
                                    tvBottomBtn1.setVisibility(View.VISIBLE);
                                    tvBottomBtn2.setVisibility(View.VISIBLE);
                                    tvBottomBtn1.setText("接单");
                                    tvBottomBtn2.setText("忽略");
                                }
                            } else {
                                tvBottomBtn1.setVisibility(View.VISIBLE);
                                tvBottomBtn2.setVisibility(View.VISIBLE);
                                tvBottomBtn1.setText("抢单");
                                tvBottomBtn2.setText("忽略");
                            }
                        } else if (recommendControl.recommend_control_code.equals("assign")) {

                            tvBottomBtn1.setVisibility(View.VISIBLE);
                            tvBottomBtn2.setVisibility(View.GONE);
                            if (recommendControl  == null || TextUtils.isEmpty(recommendControl.recommend_control_code)) {//底部按钮也要隐藏
                                tvBottomBtn1.setVisibility(View.GONE);
                            } else {
                                tvBottomBtn1.setText(recommendControl.recommend_control_name);
                            }
                        }
                    }
                }
            }

            // Two visible buttons get the spacer between them. A single visible button instead
            // gets 12 left and right margins.
            if (tvBottomBtn1.getVisibility() == View.VISIBLE && tvBottomBtn2.getVisibility() == View.VISIBLE) {
                view_bottom_space.setVisibility(View.VISIBLE);
            } else {
                view_bottom_space.setVisibility(View.GONE);
                if (tvBottomBtn1.getVisibility() == View.VISIBLE) {
                    CommonUtils.setMargins(tvBottomBtn1, 12, 0, 12, 0);
                } else if (tvBottomBtn2.getVisibility() == View.VISIBLE) {
                    CommonUtils.setMargins(tvBottomBtn2, 12, 0, 12, 0);
                }
            }

        } else {
            tvBottomBtn1.setVisibility(View.GONE);
            tvBottomBtn2.setVisibility(View.GONE);
        }
    }


    /**
     * Object id from the intent. The asset_management filter reads the extra again directly.
     */
    private String obj_id;



    /**
     * Every click marks the lists for a refresh in onDestroy. Assign fills sendValueBean and opens
     * the person search with enter code 791, and the pick comes back in onEvent(ChuanZhiBean).
     * Stop and cancel open OrderStopActivity in modes 2 and 1.
     */
    @OnClick({R.id.btn_assign, R.id.btn_stop, R.id.btn_cancel, R.id.btn_comment
            , R.id.btn_changed, R.id.tv_bottom_btn1, R.id.tv_bottom_btn2})
    public void onViewClicked(View view) {
        needRefreshList = true;
        switch (view.getId()) {
            case R.id.btn_assign://指派
                sendValueBean.project_id = my_ViewModel.woBody.projectId;
                sendValueBean.order_id = my_ViewModel.woBody.orderId;
                sendValueBean.order_type = my_ViewModel.woBody.orderType;
                sendValueBean.control_code = "execute";
                sendValueBean.canEmpty = false;
                CommonSearchActivity.launch(this, true, false, sendValueBean.project_id, 791, sendValueBean);
                break;
            case R.id.btn_stop://终止
                OrderStopActivity.launch(this, 2, false);
                break;
            case R.id.btn_cancel://作废
                OrderStopActivity.launch(this, 1, false);
                break;
            case R.id.btn_comment://评价
                CommentActivity.launch(this, orderId, 0, "");
                break;
            case R.id.btn_changed://转派
                OrderDeliverActivity.launch(this, mDataController.recommend_controls, my_ViewModel.woBody.projectId, my_ViewModel.woBody.orderId,my_ViewModel.woBody.orderType);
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
     * Handles the right-hand button. On an event-centre screen it opens the stop screen. For
     * execute orders with robbing not visible, robbing_flag 1 sends return and anything else sends
     * ignore. In every other case, ignore is sent only while receipt_ignore_flag is "2"; a null
     * control or code does nothing.
     */
    private void button2_dealOrder() {
        if (orderFrom.equals("eventdoing")) {
            OrderStopActivity.launch(this, 2, true);
        } else {
            if (recommendControl == null || recommendControl.recommend_control_code == null) {
                return;
            } else if (recommendControl.recommend_control_code.equals("execute")) {
                if (recommendControl.robbing_visual_flag.equals("0")) {
                    if (recommendControl.robbing_flag.equals("1")) {
                        showExitDialog();
                    } else {//忽略
                        routingController.sendCommand("order_cancle_btn", recommendControl, my_ViewModel.orderContent.workOrder.woBody.projectId);
                    }
                } else if (recommendControl.robbing_visual_flag.equals("1")) {
                    if (recommendControl.receipt_ignore_flag.equals("2"))
                        routingController.sendCommand("order_cancle_btn", recommendControl, my_ViewModel.orderContent.workOrder.woBody.projectId);
                }
            } else {//忽略
                if (recommendControl.receipt_ignore_flag.equals("2")) {
                    routingController.sendCommand("order_cancle_btn", recommendControl, my_ViewModel.orderContent.workOrder.woBody.projectId);
                }
            }


        }
    }

    /**
     * Handles the left-hand button, following the labels that setControl chose. Assign controls
     * open the assign screen. A received order (flag 1) with an execute control opens the execute
     * list, right away or only once the start time has come; before then the tap does nothing. An
     * unreceived order (flag 2) with an execute control sends sure, receive or grab depending on
     * the robbing flags, and any other control sends receive_assign.
     */
    private void button1_dealOrder() {
        if (my_ViewModel.workOrder == null) {
            ToastUtils.showMyToast(getString(R.string.warming));
            return;
        }
        if (orderFrom.equals("eventdoing")) {
            OrderZhiPaiActivity.launch(this, 4, true, my_ViewModel.woBody.orderId);
        } else if (orderFrom.equals("evaluate")) {
            CommentActivity.launch(this, orderId, 0, "");
        } else {
            if (recommendControl == null || recommendControl.recommend_control_code == null) {
                return;
            }
            if (recommendControl.recommend_control_code.equals("assign")) {
                OrderZhiPaiActivity.launch(this, 2, false, my_ViewModel.woBody.orderId);
                return;
            }
            if (recommendControl.receipt_ignore_flag.equals("1")) {
                Log.e("可以执行", "onViewClicked: 可以执行了");
                if (recommendControl.recommend_control_code.equals("execute") && recommendControl.receipt_ignore_flag.equals("1")) {
                    // The current order reaches the execute list through the application's
                    // pageParams. The launch also needs the application to hold a current order,
                    // otherwise a warning toast is shown.
                    if (!my_ViewModel.woBody.do_after_start_time) {
                        MyApplication.getSelf().pageParams = my_ViewModel.orderContent;
                        if (MyApplication.getSelf().nowChoseOrderContent != null) {
                            OrderExecuteListActivity.launch(this, my_ViewModel.orderContent.workOrder.orderId, recommend_control_code);
                        } else {
                            ToastUtils.showMyToast(getString(R.string.warming));
                        }
                    } else {//开始时间到了才能执行
                        if (DateUtil.isTimeArrive(my_ViewModel.woBody.askStartTime)) {
                            MyApplication.getSelf().pageParams = my_ViewModel.orderContent;
                            if (MyApplication.getSelf().nowChoseOrderContent != null) {
                                OrderExecuteListActivity.launch(this, my_ViewModel.orderContent.workOrder.orderId, recommend_control_code);
                            } else {
                                ToastUtils.showMyToast(getString(R.string.warming));
                            }
                        }
                    }

                } else if (recommendControl.recommend_control_code.equals("assign"))
                {

                    OrderZhiPaiActivity.launch(this, 2, false, my_ViewModel.woBody.orderId);
                }


            } else if (recommendControl.receipt_ignore_flag.equals("2")) {
                if (recommendControl.recommend_control_code.equals("execute")) {
                    if (recommendControl.robbing_visual_flag.equals("0")) {
                        if (recommendControl.robbing_flag.equals("1")) {
                            routingController.sendCommand("order_sure_btn", recommendControl, my_ViewModel.orderContent.workOrder.woBody.projectId);
                        } else {//接单后直接执行
                            // This flag makes afterAddRouting post the WillDoEventBus refresh once
                            // the receive result arrives.
                            receiveAfterExecute = true;
                            routingController.sendCommand("receive", recommendControl, my_ViewModel.orderContent.workOrder.woBody.projectId);
                        }
                    } else if (recommendControl.robbing_visual_flag.equals("1")) {
                        routingController.sendCommand("order_btn", recommendControl, my_ViewModel.orderContent.workOrder.woBody.projectId);
                    }
                } else {//指派
                    routingController.sendCommand("receive_assign", recommendControl, my_ViewModel.orderContent.workOrder.woBody.projectId);
                }

            }
        }
    }

    /**
     * Sends the order_back_btn routing command straight away; no dialog is shown here. The result
     * comes back to afterAddRouting with type back.
     */
    private void showExitDialog() {
        routingController.sendCommand("order_back_btn", recommendControl, my_ViewModel.orderContent.workOrder.woBody.projectId);
    }

    /**
     * True between sending a receive command from button1 and handling its result in
     * afterAddRouting.
     */
    private boolean receiveAfterExecute;

    /**
     * Moves the order from the to-receive list to the top of the processing list in the cached
     * task lists, so the list screens match without reloading. With no project selected, it
     * searches the combined key_task_all cache by project group, and saves the cache again only if
     * the order was found. With a project selected, it uses that project's cache entry and always
     * saves it again.
     */
    private void changeLocalData() {//根据规则在本地更改数据，把工单从待接单移动到处理中
        if (TextUtils.isEmpty(Constant.project_id)) {
            LogUtils.e("全部项目");
            String value = (String) SPUtils.get("key_task_all", "");
            String mProject_id = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.projectId;
            String mOrder_id = MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId;
            if (!TextUtils.isEmpty(value)) {
                AllOrderItem all_data = null;
                RenWuProcessing dd = null;
                Gson gson = new Gson();
                all_data = gson.fromJson(value, AllOrderItem.class);
                if (all_data.to_receive != null) {//待接单
                    for (int i = 0; i < all_data.to_receive.size(); i++) {//ToReceive
                        ArrayList<RenWuProcessing> react = all_data.to_receive.get(i).work_orders;
                        if (react != null && react.size() > 0) {
                            for (int j = 0; j < react.size(); j++) {
                                if (react.get(j).orderId.equals(mOrder_id)) {
                                    LogUtils.e("查到了待接单删除");
                                    dd = react.get(j);
                                    react.remove(j);
                                    break;
                                }
                            }
                        }
                    }
                }
                if (dd != null) {//待接单里找到了该工单
                    LogUtils.e("处理中增加");
                    if (all_data.processing != null) {//处理中的增加
                        for (int i = 0; i < all_data.processing.size(); i++) {
                            ToReceive inside = all_data.processing.get(i);
                            // The order goes to index 0 of the processing group whose project id
                            // matches the current order's project.
                            if (inside.project_id.equals(mProject_id)) {//查到了处理中
                                inside.work_orders.add(0, dd);
                                break;
                            }
                        }
                    }
                    value = gson.toJson(all_data);
                    SPUtils.put("key_task_all", value);//修改完后重新放到本地
                }
            }
        } else {//个人项目 方法
            LogUtils.e("指定项目");
            String mValue = (String) SPUtils.get(Constant.project_id, "");
            if (!TextUtils.isEmpty(mValue)) {
                RenWuModel model = null;
                Gson gson = new Gson();
                model = gson.fromJson(mValue, RenWuModel.class);

                if (model.to_receive != null) {
                    for (int i = 0; i < model.to_receive.size(); i++) {//ToReceive
                        RenWuProcessing mData3 = model.to_receive.get(i);
                        if (mData3.orderId.equals(orderId)) {
                            model.to_receive.remove(mData3);
                            model.processing.add(0, mData3);
                            break;
                        }
                    }
                }
                String json = gson.toJson(model);
                SPUtils.put(Constant.project_id, json);
            }
        }

    }

    /**
     * For a received order, logs an analytics event with the current date and hour before leaving.
     * In every case the screen just finishes.
     */
    @Override
    public void onBackPressed() {
        if (isReceverOK) {
            map.put("exit_order_date", TimeUtils.getCurrentDate());
            map.put("exit_order_time", TimeUtils.getCurrentHour());
            MobclickAgent.onEvent(this, "jiandanevent_08", map);
            finish();
        } else {
            finish();
        }
    }

    /**
     * Applies only to received execute orders. When the order may start any time, or its start
     * time has come, the start button is green. Otherwise it is light blue, the wait text replaces
     * @@ in the label with the remaining time, and CODE_TIMEARRIVE is queued for timeDiff plus 500
     * ms; for example, a timeDiff of 60000 queues it at 60500 ms.
     */
    private void changeState() {
        if (recommendControl.recommend_control_code.equals("execute") && recommendControl.receipt_ignore_flag.equals("1")) {
            if (my_ViewModel.woBody.do_after_start_time) {
                if (DateUtil.isTimeArrive(my_ViewModel.woBody.askStartTime)) {
                    tvBottomBtn1.setBackgroundResource(R.drawable.shape_rectangle_green_3);
                } else {
                    tvBottomBtn1.setBackgroundResource(R.drawable.bg_btn_blue_light);
                    String diffTime = DateUtil.getDiffCustome(my_ViewModel.woBody.askStartTime);
                    tvBottomCanotdoingTime.setText(getString(R.string.orderinfo_lable23).replace("@@", diffTime));
                    long timeDiff = DateUtil.timeDiff(my_ViewModel.woBody.askStartTime);
                    handler.sendEmptyMessageDelayed(CODE_TIMEARRIVE, timeDiff + 500);
                }
            } else {
                tvBottomBtn1.setBackgroundResource(R.drawable.shape_rectangle_green_3);
            }
        }
    }

    /**
     * Builds the record menu again on each call, and adds the charge-details item only when the
     * order type's import_outlay_flag is "1". Clicks are dispatched by item text, so each label
     * here must match a case in the switch below. CommonUtils.is1Time drops repeated taps, and no
     * menu item opens without a loaded work order.
     */
    private void showRightMenu(View view) {
        menuList = new ArrayList<>();
        menuList.add("团队成员");
        menuList.add("评价记录");
        menuList.add("处理过程");
        menuList.add("申请记录");
        menuList.add("暂停记录");
        menuList.add("历史备注");
        //判断是否展示收费明细
        if (MyApplication.getSelf().nowChoseOrderContent != null
                && MyApplication.getSelf().nowChoseOrderContent.workOrder != null
                && MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file != null
                && MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file.order_type_body != null
                && MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file.order_type_body.time_limit != null
                && MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file.order_type_body.time_limit.import_outlay_flag != null
                && "1".equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file.order_type_body.time_limit.import_outlay_flag)
        ) {
            menuList.add("收费明细");
        }

        menuList.add("领料记录");
        mRightPop = new RightSlidePopupWindow(this, menuList) {
            @Override
            protected void onItemClick(int position) {
                if (!CommonUtils.is1Time()) {
                    if (my_ViewModel.workOrder == null) {
                        ToastUtils.showMyToast(getString(R.string.warming));
                        return;
                    }
                    switch (menuList.get(position)) {
                        case "团队成员":
                            ExecTeamActivity.launch(OrderInfoActivity.this,
                                    MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.orderId,
                                    MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.projectId);
                            break;
                        case "评价记录":
                            EvaluateActivity.launch(OrderInfoActivity.this, orderId);
                            break;
                        case "处理过程":
                            CaoZuoJiLuPage.launch(OrderInfoActivity.this);
                            break;
                        case "申请记录":
                            OrderApplyHistoryListActivity.launch(OrderInfoActivity.this);
                            break;
                        case "执行反馈":
                            RemarkOrderHistoryPage.launch(OrderInfoActivity.this, 1);
                            break;
                        case "历史备注":
                            RemarkOrderHistoryPage.launch(OrderInfoActivity.this, 0);
                            break;
                        case "领料记录":
                            OrderMaterialActivity.launch(OrderInfoActivity.this, orderId, MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.projectId, "process");
                            break;
                        case "暂停记录":
                            PauseRecordActivity.launch(OrderInfoActivity.this, MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.pause);
                            break;
                        case "收费明细":
                            OrderChargeActivity.launch(OrderInfoActivity.this, MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.orderId, false);
                            break;
                    }
                }
            }
        };
        if (mRightPop.isShowing()) {
            mRightPop.dismiss();
        } else {
            mRightPop.showAtLocation(myNavView, Gravity.RIGHT, 0, 0);
        }
    }


    /**
     * Posts OrderManageRefresh when a bottom button was used, unregisters from EventBus and drops
     * the queued handler messages.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (needRefreshList) {
            OrderManageRefresh mOrderManageRefresh = new OrderManageRefresh();
            EventBus.getDefault().post(mOrderManageRefresh);
        }
        EventBus.getDefault().unregister(this);
        if (handler != null) {
            handler.removeMessages(CODE_UPDATE);
            handler.removeMessages(CODE_TIMEARRIVE);
        }
    }

    /**
     * A start-time message queued by changeState is dropped once the screen is hidden. It is
     * queued again only when changeState runs.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (handler != null) {
            handler.removeMessages(CODE_UPDATE);
            handler.removeMessages(CODE_TIMEARRIVE);
        }
    }

    /**
     * Public counterparts of the arrow listeners. They move the pager one page back or forward
     * from currentPos, and ViewPager clamps the index at either end.
     */
    public void leftClick() {
        mVp_content.setCurrentItem(currentPos - 1);
    }

    public void rightClick() {
        mVp_content.setCurrentItem(currentPos + 1);
    }
}
