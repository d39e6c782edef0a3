/*
 * Drives the execution screen for one work order held in
 * MyApplication.getSelf().nowChoseOrderContent. The order's matters appear as a pager of title
 * cards paired with a stack of detail fragments, and a bottom bar offers submit, apply, scan,
 * remark and resume actions. When the screen is launched with an orderId, a DataController reloads
 * the order; its callback builds the page once through initPage and refreshes it on every later
 * load, while without an orderId initPage runs at once on content already loaded.
 * OrderExecuteListViewModel, created in initPage, reports back through named directives that drive
 * refreshes, submit results and the flow-plan load feeding moreControll. OrderHandler carries
 * delayed work (a 30-second order poll, success toasts and the final close request in
 * dealOrderData), and the flags isPause, isNotStartTime and sendFlag gate which operations the
 * user may start.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Order.OrderExecuteBottomMenuRVAdapter;
import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Order.OrderInfoVPAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseMultiMediaActivity;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewEvent.CreateEventActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.CreateOrderPage;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyAdd.OrderApplyAddActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyChange.OrderApplyChangeActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyDelay.OrderApplyDelayActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyEnd.OrderApplyPauseActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyMatter.OrderApplyMatterActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyPause.ApplyPauseActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OrderMaterialActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.CaoZuoJiLuPage;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.CaoZuoLiuChengPage;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.ExecTeamActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.OrderApplyHistoryListActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.QianMingPage;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.RemarkOrderHistoryPage;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.RemarkOrderPage;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.ScanCodeActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.ShowImagePage;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.PauseRecordActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Controller.DataController;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.EvaluateActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.MaintenanceActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.OrderContentNameCardFragment;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.OrderInfoActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.OrderInfoFragment;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.OrderPickingActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Interface.InternetDelegate;
import com.example.yanfapersagy.sgyworkorder.Interface.LinePathDelegate;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.EventBus.OrderExceptionEventBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.EventBus.OrderExecuteListFinishEvent;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.EventBus.OrderExecuteRefreshEvent;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.Matters;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentCurrentControl;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWoBody;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWoExecControl;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWoExecRecord;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderPlanModel.Duty;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderPlanModel.OrderPlanModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.EventBus.OrderInfoEventBusBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.ObjectSign;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserProjectPersonsModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.OrderDataHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.PreferencesUtility;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.TimeUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Tool_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.AlertDialog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogViewSingle;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.FailView.FaileView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyPopWindow.RightSlidePopupWindow;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MySheetView.SelectListPopupWindow;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.QianMingView.LinePathView;
import com.example.yanfapersagy.sgyworkorder.VMModel.ExecuteOrder.ControlModel;
import com.example.yanfapersagy.sgyworkorder.VMModel.RenWu.OrderExecuteListViewModel;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.viewpagerindicator.CirclePageIndicator;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives taps from two kinds of child fragment: OrderInfoFragment rows call
 * onFragmentInteraction with an object index, and OrderContentNameCardFragment cards call
 * onTitleFragmentClick with an action type for photos, signatures and position confirmation. Both
 * handlers rely on my_ViewModel, which exists only after initPage has run.
 */
public class OrderExecuteListActivity extends BaseMultiMediaActivity implements OrderInfoFragment.OnFragmentInteractionListener, OrderContentNameCardFragment.onTitleFragmentClickListener {

    private static final String TAG = "OrderExecuteList";
    /**
     * REQUEST_CODE_SAO is the activity request code of the scan page opened through SCAN_CODE2,
     * and its result is matched in onActivityResult; SCAN_CODE1 and SCAN_CODE2 are only permission
     * request codes that permissionListener turns into the matching scan launch.
     */
    public static final int REQUEST_CODE_SAO=1624;
    public static final int SCAN_CODE1=1636;
    public static final int SCAN_CODE2=1637;

    /**
     * Each camera code serves twice: first as the permission request code passed to
     * CheckPermission, then as the request code of the capture intent, so onActivityResult can
     * tell a before-handling photo (saved as type "8") from an after-handling one (type "7").
     */
    public static final int CAMERA_CODE_PRE = 1634;
    public static final int CAMERA_CODE_AFT = 1635;

    public static final int RESULT_CODE_REVIEW = 943;
    public static final int RESULT_CODE_PAUSE = 1623;
    /**
     * Equal to the literal 1815 handed to OrderApplyPauseActivity.launch when a stop is applied
     * for in applyOther.
     */
    public static final int RESULT_CODE_STOP = 1815;
    public static final int RESULT_CODE_CLOSE = 1959;
    public static final int RESULT_CODE_ASSIGN = 1525;

    /**
     * 拍照上传相关参数
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 1023;
    private static int REQUEST_ORIGINAL = 2;
    private static int REQUEST_THUMBNAIL = 1;
    private static final File PHOTO_DIR = new File(Uri.decode(Environment
            .getExternalStorageDirectory() + "/JianDan/Camera"));
    /**
     * The feedback and remark codes match the literals 100 and 200 passed to
     * RemarkOrderPage.launch from the bottom menu, so onActivityResult routes those results to
     * sendRecord; changing one side without the other breaks that routing.
     */
    public  final static int RESULT_CODE_FEEDBACK=100;
    public  final static int RESULT_CODE_REMARK=200;//备注
    /**
     * Request code for QianMingPage; its result carries the saved signature image path in the
     * imgPath_camera extra.
     */
    public  final static int RESULT_CODE_SIGN=300;//签字
    public static final int RESULT_CODE_SCAN=400;
    AlertDialog alertDialog;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.fineImageView)
    ImageView fineImageView;
    @BindView(R.id.QianZiView)
    RelativeLayout QianZiView;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.baoCuoView)
    FaileView baoCuoView;
    @BindView(R.id.yicaozuoView)
    FaileView yicaozuoView;
    @BindView(R.id.linePathView)
    LinePathView linePathView;
    @BindView(R.id.qianMing_Delete)
    ImageView qianMingDelete;
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.next_iv)
    ImageView next_iv;
    @BindView(R.id.order_matter_title)
    TextView order_matter_title;
    @BindView(R.id.pageState_1)
    RelativeLayout pageState1;
    @BindView(R.id.pageState_2)
    RelativeLayout pageState2;
    @BindView(R.id.pageState_3)
    RelativeLayout pageState3;

    @BindView(R.id.rv_bottomMenu)
    RecyclerView rv_bottomMenu;
    @BindView(R.id.ll_title)
    LinearLayout mLl_title;
    @BindView(R.id.rl_bottomMenu)
    RelativeLayout rl_bottomMenu;

    public ArrayList<Universal_Cell_Class> data_Array = new ArrayList<Universal_Cell_Class>();
    public int selectIndex = 1;
    public Boolean isSave = true;
    /**
     * Rebuilt on each applyOther call from the current list, so it always shows the labels of the
     * flow plan just loaded.
     */
    public SelectListPopupWindow mPopupWindow_rightBottom_apply;//弹出项选择
    /**
     * Rebuilt on every tap of nav item 7 with the labels that apply to the current order.
     */
    public RightSlidePopupWindow mPopupWindow_rightTop_more;
    /**
     * Created in initPage; handler message CODE_UPDATE and the click handlers dereference it, so
     * they rely on initPage having run.
     */
    public OrderExecuteListViewModel my_ViewModel;
    public String lastKnowLoc;
    @BindView(R.id.centerButList)
    RelativeLayout centerButList;
    @BindView(R.id.rl_apply)
    RelativeLayout rl_apply;
    private int offset = 0;
    private int scrollViewWidth = 0;
    /**
     * Labels for the apply popup, rebuilt by moreControll; entry i always describes
     * listDutys.get(i).
     */
    public ArrayList<String> list = new ArrayList<String>();
    public ArrayList<OrderContentCurrentControl> controlList = new ArrayList<OrderContentCurrentControl>();
    private String moreStatus = "";
    private boolean threadStatus = false;
    @BindView(R.id.fl_content)
    FrameLayout mFl_content;

    @BindView(R.id.tiShiTextView)
    TextView tiShiTextView;

    private OrderExecuteBottomMenuRVAdapter mAdapter_bottom_menu;
    @BindView(R.id.vp_content)
    ViewPager mVp_content;
    @BindView(R.id.circlePageIndicatorView)
    CirclePageIndicator mCirclePageIndicator;

    File mCurrentPhotoFile;
    File mCurrentPhotooOrgFile;
    private String sdPath;
    private String picPath;
    /**
     * Path the camera intent is told to write to; onActivityResult reads the full-size image back
     * from it, so it must still hold the same path when the capture returns.
     */
    private String filePath = "";

    /**
     * moRenChoseIndex is the selected object inside the current matter, updated from a scan
     * result; moRenChoseMatterIndex is the current matter and is kept equal to the pager page by
     * showFragment.
     */
    public int moRenChoseIndex = 0;
    public int moRenChoseMatterIndex = 0;
    /**
     * Lets the DataController callback build the page only on its first successful load; later
     * loads only refresh the visible matter.
     */
    private boolean firstInit = true;
    /**
     * Replaced in objectSignInit by the JSON stored under "ObjectSign" plus the person id, or set
     * to null when nothing is stored, so code reading it while Constant.ObjectSign is on must
     * allow null.
     */
    public ObjectSign objectSign = new ObjectSign();
    /**
     * Steps of the matter that was current when the scan started; the scan result is matched
     * against it by obj_id to find the object index.
     */
    private ArrayList<MatterSteps> matterStepses;
    private OrderContentWoBody woBody;

    private DataController dataController;
    private String orderId;
    /**
     * False until the first onResume; from then on a resume may reload this order if the shared
     * content now belongs to another order.
     */
    private boolean needRefresh=false;
    //添加Fragment数据源
    private List<OrderInfoFragment> fragments = new ArrayList<>();
    //添加事项标题
    private List<OrderContentNameCardFragment> mList_fragmentTitle = new ArrayList<OrderContentNameCardFragment>();
    /**
     * Pager page last selected, equal to the index of the matter shown; the arrow buttons and
     * refreshUI read it.
     */
    private int currentPos;
    @BindView(R.id.order_execute_rl)
    RelativeLayout order_execute_rl;
    @BindView(R.id.order_execute_fl)
    FrameLayout order_execute_fl;
    /**
     * Lets onResume skip the refresh on the very first resume, which follows onCreate directly,
     * and refresh on every later one.
     */
    private boolean initIsFinished;

    @Override
    protected void onSaveInstanceState(Bundle oldInstanceState) {
        super.onSaveInstanceState(oldInstanceState);
        // Clearing the bundle after super has filled it leaves nothing for a recreated activity to
        // restore, so the FragmentManager starts empty and the fragments are rebuilt from the
        // shared order content instead of being restored.
        oldInstanceState.clear();
        Log.e("tag","onSaveInstanceState");
    }

    @Override
    protected void onStart(){
        super.onStart();
        Log.e("tag","onStart");

    }

    @Override
    public void onResume(){
        super.onResume();
        // On the first resume nothing is refreshed and needRefresh only becomes true. Later
        // resumes refresh the current matter and, when this screen has an orderId and the shared
        // content now holds a different orderId, reload this order with the "doing" argument so
        // the shared content matches the screen again.
        if(initIsFinished){
            refreshUI(currentPos);
        }
        initIsFinished = true;
        Log.e("tag","onResume");
        if(needRefresh && !TextUtils.isEmpty(orderId)){
            if(MyApplication.getSelf().nowChoseOrderContent!=null && !orderId.equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId)){
                dataController.sendCommand("execute", orderId, recommend_control_code, "doing", false);
            }
        }else{
            needRefresh = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderExecuteRefreshEvent bean){
        if(dataController!=null) {
            dataController.sendCommand("execute", orderId, recommend_control_code, "",true);
        }
    }
    /**
     * Both are set by initBottomPopup from the order's pause flag and start time; isPause blocks
     * the data-changing title-card actions, isNotStartTime blocks every title-card action, and
     * either one makes the flow page open read-only.
     */
    private boolean isNotStartTime;
    private boolean isPause;

    private String recommend_control_code;
    /**
     * Set when a stored photo is opened for viewing and read back by pageBackDelegate as the
     * feedback type of a retaken photo.
     */
    private int type_camera;// 8代表处理前，7代表处理后

    public static void launch(Activity activity, String orderId, String recommend_control_code) {
        // Callers already drop repeat taps through CommonUtils.is1Time; a second check here would
        // see the caller's own tap as a repeat and never open the screen.
        Intent intent = new Intent(activity, OrderExecuteListActivity.class);
        // orderId may be null; onCreate then builds the page from order content already loaded
        // into MyApplication instead of fetching it.
        intent.putExtra("orderId", orderId);
        intent.putExtra("recommend_control_code", recommend_control_code);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhi_xing_chu_li);

        MyLog.getCassName();
        // The subscriber is registered before any load starts, so refresh and finish events posted
        // while the order loads reach this screen; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // Binding must follow setContentView, since the annotated fields are looked up in that
        // layout.
        ButterKnife.bind(this);
        MyApplication.getSelf().executeoorderaddActivity(this);
        orderId = getIntent().getStringExtra("orderId");
        recommend_control_code = getIntent().getStringExtra("recommend_control_code");

        // Until initPage runs, the back arrow simply closes the screen, so the user can leave
        // while the order is still loading.
        initTopClickListener();
        if (Constant.ObjectSign) {
            objectSignInit();
        }

        // Without an orderId the shared content is used as it stands; with one, the page is built
        // only after DataController has reloaded the order.
        if (CommonUtils.IsNull(orderId)) {
            initPage();
        }else{
            //传了orderId，就重新获取整个工单
            dataController = new DataController(this, () -> {
                if(MyApplication.getSelf().nowChoseOrderContent!=null) {
                    if (firstInit) {
                        new Thread(() -> {
                            MyApplication.getSelf().addLocationOrder();
                        }).start();
                        initPage();
                        firstInit = false;
                    }
                    refreshUI(currentPos);
                }else{
                    ToastUtils.showMyToast(getString(R.string.warming));
                }
            }, "");
            dataController.sendCommand("execute", orderId, recommend_control_code, "doing", true);
        }

    }

    private void initTopClickListener() {
        MyNavView myNavView = (MyNavView) findViewById(R.id.myNavView);
        myNavView.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view, int vIndex) {
                finish();
            }
        });
    }

    /**
     * Reads the saved ObjectSign JSON for the current person; a non-empty string is parsed with
     * Gson, and an empty or missing one leaves objectSign null.
     */
    private void objectSignInit() {
        Gson gson = new Gson();
        String str = PreferencesUtility.getInstance(MyApplication.getContext()).getSomething("ObjectSign" + Constant.person_id);
        if (!TextUtils.isEmpty(str)) {
            objectSign = gson.fromJson(str, ObjectSign.class);
        } else {
            objectSign = null;
        }
    }

    /**
     * Builds the page from the shared order content: nav actions, the view model and its directive
     * handling, the matter pager and fragments, the apply button, the signature pad and the bottom
     * bar. It must come before anything that uses my_ViewModel.
     */
    public void initPage() {
        MyNavView myNavView = (MyNavView) findViewById(R.id.myNavView);
        myNavView.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view, int vIndex) {
                canBack();
            }

            @Override
            public void rightClick(View view, int vIndex) {
                // Item 6 opens the create popup; item 7 opens the side menu of records and details
                // for this order.
                if (vIndex == 6) {
                    showCreateNewPopup(view);
                } else if (vIndex == 7) {
                    ArrayList<String> data = new ArrayList<>();
                    data.add("工单详情");
                    data.add("团队成员");
                    data.add("评价记录");
                    data.add("处理过程");
                    data.add("申请记录");
                    data.add("暂停记录");
                    data.add("历史备注");
                    // Charge details appear only when the order type's time_limit has
                    // import_outlay_flag "1"; hasCharge is only ever set to true, here and in
                    // initBottomPopup, so once set it stays for the life of the screen.
                    if (MyApplication.getSelf().nowChoseOrderContent.workOrder != null && MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file != null && MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file.order_type_body != null && MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file.order_type_body.time_limit != null)
                    {
                        if ("1".equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file.order_type_body.time_limit.import_outlay_flag)) {
                            hasCharge = true;
                        }
                    }
                    if (hasCharge) {
                        data.add("收费明细");
                    }
                    data.add("领料记录");

                    // Items are dispatched by their label text, not by position, so each label
                    // added above must match a case below exactly.
                    mPopupWindow_rightTop_more = new RightSlidePopupWindow(OrderExecuteListActivity.this, data) {
                        @Override
                        protected void onItemClick(int positon) {
                            // is1Time drops rapid repeat taps so a double tap cannot open two
                            // screens.
                            if (CommonUtils.is1Time())
                                return;
                            String projectId = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.projectId;
                            String projectName = FatherActivity.getProjectName(projectId);
                            String projectPosition = FatherActivity.getProjectPosition(projectId);
                            switch (data.get(positon)) {
                                case "新建工单":
                                    CreateOrderPage.launch(OrderExecuteListActivity.this, projectId, projectName, projectPosition);
                                    break;
                                case "新建报修":
                                    CreateEventActivity.launch(OrderExecuteListActivity.this, true, projectId, projectName);
                                    break;
                                case "领料记录":
                                    OrderMaterialActivity.launch(OrderExecuteListActivity.this,orderId,projectId, "process");
                                    break;
                                case "工单详情":
                                    OrderInfoActivity.launch(OrderExecuteListActivity.this, MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.orderId,"only_detail","", null, "");
                                    break;
                                case "团队成员":
                                    ExecTeamActivity.launch(OrderExecuteListActivity.this,MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.orderId,MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.projectId);
                                    break;
                                case "评价记录":
                                    EvaluateActivity.launch(OrderExecuteListActivity.this,orderId);
                                    break;
                                case "收费明细":
                                    OrderChargeActivity.launch(OrderExecuteListActivity.this,MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.orderId, false);
                                    break;
                                case "处理过程":
                                    CaoZuoJiLuPage.launch(OrderExecuteListActivity.this);
                                    break;
                                case "暂停记录":
                                    PauseRecordActivity.launch(OrderExecuteListActivity.this, MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.pause);
                                    break;
                                case "历史备注":
                                    RemarkOrderHistoryPage.launch(OrderExecuteListActivity.this, 0);
                                    break;
                                case "执行反馈":
                                    RemarkOrderHistoryPage.launch(OrderExecuteListActivity.this, 1);
                                    break;
                                case "申请记录":
                                    OrderApplyHistoryListActivity.launch(OrderExecuteListActivity.this);
                                    break;
                                default:
                                    break;
                            }
                        }
                    };
                    if (mPopupWindow_rightTop_more.isShowing()) {
                        mPopupWindow_rightTop_more.dismiss();
                    } else {
                        mPopupWindow_rightTop_more.showAtLocation(myNavView, Gravity.RIGHT, 0, 0);
                    }
                }
            }
        });
        // Every directive from the view model is moved onto the UI thread before the switch, so
        // the handlers may touch views directly.
        my_ViewModel = new OrderExecuteListViewModel(new BaseViewModelInterface() {
            @Override
            public void SendDircetive(String name, Object returnBody) {
                runOnUiThread(() -> {
                    switch (name) {
                        case "LoadList":
                            runOnUiThread(() -> {
                                refreshUI(currentPos);
                            });
                            break;
                        // The result string chooses the follow-up: "上传文件" shows an upload status,
                        // "无文件" toasts at once and re-enables sendFlag, and anything else posts
                        // message 0, which does the same after 500 ms. A null result skips all of
                        // this.
                        case "saveWorkOrder_success":
                            dismiss();
                            if (returnBody != null) {
                                // With object signing on and no stored marker for this order, a
                                // marker holding both positions as -1 and the current step id is
                                // saved under the same preferences key objectSignInit reads.
                                if (Constant.ObjectSign) {
                                    if (!nowOrderHasObj()) {
                                        LogUtils.e("我存了");
                                        Gson gson = new Gson();
                                        objectSign = new ObjectSign();
                                        objectSign.order_id = orderId;
                                        objectSign.mCurrentPos_matter = -1;
                                        objectSign.mCurrentPos_obj = -1;
                                        objectSign.obj_step_id = my_ViewModel.my_Step.step_id;
                                        objectSign.matter_id = ""; // 记录结束时的事项id
                                        String str = gson.toJson(objectSign);
                                        PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("ObjectSign" + Constant.person_id, str);
                                    }
                                }
                                String returnBodys = (String) returnBody;
                                if (returnBodys.equals("上传文件")) {//有上传文件部分成功
                                    dismiss();
                                    showWithStatus("上传文件");
                                } else if (returnBodys.equals("无文件")) {//提交成功，提示用户
                                    dismiss();
                                    ToastUtils.showMyToast("提交成功");
                                    sendFlag = true;
                                } else {
                                    dismiss();
                                    mHandler.sendEmptyMessageDelayed(0,500);
                                }
                            }
                            break;
                        // Success and failure both schedule the next fetch 30 seconds later, so
                        // together with handler message CODE_UPDATE this forms a polling loop that
                        // onStop interrupts by removing the pending message.
                        case "getOrderContent_success":
                            doCheckUpdate();
                            break;
                        case "saveWorkOrder_failure":
                            dismiss();
                            if(returnBody!=null){
                                showErrorWithStatus((String) returnBody);
                            }
                            sendFlag = true;
                            break;
                        case "getOrderContent_failure":
                            doCheckUpdate();
                            break;
                        // This answer follows a tap on commit or apply. The plan replaces the
                        // order type body, the duties are taken for the recommended position or,
                        // when that is empty, for Constant.order_position, and moreControll then
                        // opens either the close flow or the apply list according to isApplyEnd.
                        case "queryFlowPlanById_success":
                            dismiss();
                            OrderPlanModel model = (OrderPlanModel) returnBody;
                            MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file.order_type_body = model;
                            if(TextUtils.isEmpty(MyApplication.getSelf().recommendControl.position_id)){
                                dutys = getDutys(model, Constant.order_position);
                            }else{
                                dutys = getDutys(model, MyApplication.getSelf().recommendControl.position_id);
                            }
                            moreControll();
                            break;
                        case "load_success":
                            // Answer to queryRecentProjectForUser: the nearest project's local
                            // name is sent with the project, user and current date and time as an
                            // analytics event.
                            UserProjectPersonsModel nearestPro = (UserProjectPersonsModel) returnBody;
                            Log.e(TAG, "success: " + nearestPro.project_local_name);
                            HashMap<String, String> map_9 = new HashMap<>();
                            map_9.put("geographical_position", nearestPro.project_local_name);
                            map_9.put("project_id", MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.projectId);
                            map_9.put("user_id", Constant.user_id);
                            map_9.put("operation_date", TimeUtils.getCurrentDate());
                            map_9.put("operation_time", TimeUtils.getCurrentHour());
                            MobclickAgent.onEvent(OrderExecuteListActivity.this, "jiandanevent_10", map_9);
                            break;
                        default:
                            break;
                    }
                });
            }
        }, this);

        if(MyApplication.getSelf().nowChoseOrderContent!=null) {
            addContentTitle();
        }
        // The commit button's label depends on work_type: "2" gets one wording, and every other
        // value or missing data gets the other.
        if (MyApplication.getSelf().nowChoseOrderContent != null && (MyApplication.getSelf().nowChoseOrderContent.workOrder != null && (MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody != null)) && "2".equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.work_type)) {
            btnCommit.setText("提交工单");
        } else {
            btnCommit.setText("提交审核");
        }
        sdPath = Environment.getExternalStorageDirectory().getPath();

        // 有申请类操作时显示申请按钮，没有CurrentControl数据时隐藏
        if (MyApplication.getSelf().nowChoseOrderContent != null) {

            // The apply button turns visible if any current control code is one of the listed
            // codes; with a non-null list and no match its visibility is left as the layout set
            // it, and only a null list hides it.
            if (MyApplication.getSelf().nowChoseOrderContent.workOrder.currentControl != null) {
                for (int i = 0; i < MyApplication.getSelf().nowChoseOrderContent.workOrder.currentControl.size(); i++) {
                    OrderContentCurrentControl model = MyApplication.getSelf().nowChoseOrderContent.workOrder.currentControl.get(i);
                    if (model.controlCode.equals("assign") || model.controlCode.equals("apply") || model.controlCode.equals("apply_stop") || model.controlCode.equals("apply_close") || model.controlCode.equals("audit") || model.controlCode.equals("stop") || model.controlCode.equals("close")) {
                        rl_apply.setVisibility(View.VISIBLE);
                    }
                }
            }else{
                rl_apply.setVisibility(View.GONE);
            }

            // The view model learns the current matter before initUIData, which runs only when the
            // order has at least one matter.
            my_ViewModel.setNowChoseMatterIndex(moRenChoseMatterIndex);
            if (MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters != null && MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.size() != 0) {
                my_ViewModel.initUIData(moRenChoseIndex);//初始化页面数据
            }
        }
        // A zero latitude or longitude is taken as no location fix, so the nearest-project query
        // only runs with both coordinates set.
        if (Constant.Location.latitude != 0 && Constant.Location.longitude != 0) {

            String longitude = "" + Constant.Location.longitude;
            String latitude = "" + Constant.Location.latitude;
            Log.e("FLY.LocationUtils", "纬度：" + Constant.Location.latitude + "经度：" + Constant.Location.longitude);
            queryRecentProjectForUser(longitude, latitude);
        }

        // On the first stroke of the signature pad the hint is hidden and the delete icon shown;
        // the other touch callbacks do nothing.
        linePathView.setBlock(new LinePathDelegate() {

            @Override
            public void TouchMove(Object returnBody) {
            }

            @Override
            public void TouchEnd(Object returnBody) {
            }

            @Override
            public void TouchBegin(Object returnBody) {
                tiShiTextView.setVisibility(View.GONE);
                qianMingDelete.setVisibility(View.VISIBLE);
                if (linePathView.canMove) {
                } else {
                }
            }

        });
        initBottomPopup();
    }

    private void initBottomPopup() {
        // Leaves the bar untouched when the order, its workOrder or woBody is missing; otherwise
        // it sets isPause and isNotStartTime and chooses between the resume button and the normal
        // button row with its menu.
        if(MyApplication.getSelf().nowChoseOrderContent==null || MyApplication.getSelf().nowChoseOrderContent.workOrder==null || MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody==null) return;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        // Both times are compared as plain numbers in yyyyMMddHHmmss form; since each field is
        // fixed width and ordered from year down to second, a later moment always gives a larger
        // number. askStartTime must therefore parse as a long in the same form, and it is parsed
        // before any branch, even for a paused order.
        long nowTime = Long.parseLong(sdf.format(new Date(System.currentTimeMillis())));
        long startTime = Long.parseLong(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.askStartTime);
        // A paused order takes precedence over the start-time check. Each of the first two
        // branches sets only its own flag; only the last branch clears both.
        if (MyApplication.getSelf().nowChoseOrderContent != null && MyApplication.getSelf().nowChoseOrderContent.workOrder != null && MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody != null && "1".equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.pause_flag)) {
            isPause = true;
            rl_reStart.setVisibility(View.VISIBLE);
            centerButList.setVisibility(View.GONE);
            rl_reStart_tv.setText("恢复执行");
        } else if (MyApplication.getSelf().nowChoseOrderContent != null && MyApplication.getSelf().nowChoseOrderContent.workOrder != null && MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody != null && MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.do_after_start_time && nowTime < startTime) {
            isNotStartTime = true;
            rl_reStart.setVisibility(View.VISIBLE);
            centerButList.setVisibility(View.GONE);
            rl_reStart_tv.setText("开始执行");
        } else {
            isPause = false;
            isNotStartTime = false;
            rl_reStart.setVisibility(View.GONE);
            centerButList.setVisibility(View.VISIBLE);
            // The menu always has material request and remark, with charging inserted between them
            // when the order type enables charges.
            List<String> data = new ArrayList<>();
            data.add("申请领料");
            if (MyApplication.getSelf().nowChoseOrderContent != null && MyApplication.getSelf().nowChoseOrderContent.workOrder != null && MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file != null && MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file.order_type_body != null && MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file.order_type_body.time_limit != null) {
                if ("1".equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file.order_type_body.time_limit.import_outlay_flag)) {
                    hasCharge = true;
                    data.add("收费");
                }
            }
            data.add("备注");
            mAdapter_bottom_menu = new OrderExecuteBottomMenuRVAdapter(this, data);
            rv_bottomMenu.setLayoutManager(new LinearLayoutManager(this));
            rv_bottomMenu.setAdapter(mAdapter_bottom_menu);
            mAdapter_bottom_menu.setOnItemClickListener((adapter, view, position) -> {
                rl_bottomMenu.setVisibility(View.GONE);
                iv_more.setRotation(0);
                // Entries are matched by label; the panel is closed and the arrow reset before any
                // screen opens.
                switch (data.get(position)) {
                    case "申请领料":
                         // Which material screen opens depends on whether the configured server
                         // address in Constant.NewServerIP contains a fixed value.
                         if (Constant.NewServerIP.contains("203.0.113.10")) {
                            OrderPickingActivity.launch(this,MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.orderId);
                         }else{
                             OrderMaterialActivity.launch(OrderExecuteListActivity.this,MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.orderId,MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.projectId, "apply");
                         }

                        break;
                    case "收费":
                        OrderChargeActivity.launch(this, MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.orderId, true);
                        break;
                    case "反馈":
                        RemarkOrderPage.launch(this, 100, 1);
                        break;
                    case "备注":
                        // Remarks open only while sendFlag is set. WATER_MARK is raised for the
                        // remark page, and the request code 200 equals RESULT_CODE_REMARK, so the
                        // result leads to sendRecord.
                        if (sendFlag) {
                            Constant.WATER_MARK=true;
                            RemarkOrderPage.launch(this, 200, 0);
                        }
                        break;
                    default:
                        break;
                }
            });
        }
    }

    private void showFragment(int position) {
        Log.e("tag","showFragment"+position);
        // Both matter indices are updated before the bounds check, so an index past the fragment
        // list still changes them although nothing is shown.
        my_ViewModel.nowChoseMatterIndex = position;

        moRenChoseMatterIndex = position;
        if(position>=fragments.size()) return;
        OrderInfoFragment orderInfoFragment = fragments.get(position);
        // A fragment is added on first use only; afterwards switching matters just hides every
        // other fragment and shows this one. commitAllowingStateLoss lets these transactions run
        // even after the state has been saved, where commit would throw.
        if (!orderInfoFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, orderInfoFragment).commitAllowingStateLoss();
        }
        for (Fragment fragment : fragments) {
            if (fragment != orderInfoFragment) {
                getSupportFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
            }
        }
        getSupportFragmentManager().beginTransaction().show(orderInfoFragment).commitAllowingStateLoss();
    }

    private void refreshUI(int position) {
        Log.e("tag","refreshUI");
        // The fragment and card refresh run 500 ms later on the looper of the calling thread,
        // while the bottom bar is rebuilt at once. The bounds check covers the fragment list only,
        // and the card list is indexed at the same position, so it must have an entry there too.
        new Handler().postDelayed(() -> {
            if(fragments.size()>position) {
                fragments.get(position).refreshUI();
                mList_fragmentTitle.get(position).initView();
            }
        }, 500);
        initBottomPopup();
    }


    private void addFragment() {
        // Fills the list only when it is empty, so repeat calls keep the existing instances; there
        // is one fragment per matter, created with the matter's index.
        if (CommonUtils.IsNull(fragments)) {
            ArrayList<Matters> matters = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters;
            if (!CommonUtils.IsNull(matters)) {
                for (int i = 0; i < matters.size(); i++) {
                    OrderInfoFragment fragment = OrderInfoFragment.newInstance(i);
                    if (!fragment.isAdded()) {
                        fragments.add(fragment);
                    }
                }
            }
        }
    }

    public void addContentTitle() {
        // Titles come from the view model, but cards are built from woBody.matters at the same
        // indexes, so the matter list must be at least as long as the title list.
        ArrayList<String> titles = my_ViewModel.getContentTitleList();

        String[] matter = new String[titles.size()];
        for (int i = 0; i < titles.size(); i++) {
            matter[i] = titles.get(i);
        }
        mList_fragmentTitle.clear();
        for (int i = 0; i < titles.size(); i++) {
            // For each card the fourth argument is false only on the first card and the fifth only
            // on the last, followed by the 1-based number and the total; with three titles, card 0
            // gets false, true, 1, 3 and card 2 gets true, false, 3, 3.
            mList_fragmentTitle.add(OrderContentNameCardFragment.newInstance(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(i), true, false, (i == 0) ? false : true, (i == titles.size() - 1) ? false : true, i + 1, titles.size()));
        }
        // A single matter needs no arrows; otherwise the pager starts on page 0, where only the
        // back arrow is hidden.
        if (mList_fragmentTitle.size() == 1) {
            back_iv.setVisibility(View.GONE);
            next_iv.setVisibility(View.GONE);

        } else {
            back_iv.setVisibility(View.GONE);
        }
        order_matter_title.setText("执行以下工作事项（" + (currentPos + 1) + "/" + mList_fragmentTitle.size() + "）");

        // The arrows only move the pager; onPageSelected then updates the arrows, the heading and
        // currentPos.
        next_iv.setOnClickListener(view -> {
            mVp_content.setCurrentItem(currentPos + 1);
        });

        back_iv.setOnClickListener(view -> {
            mVp_content.setCurrentItem(currentPos - 1);
        });

        mVp_content.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Arrow visibility follows the page: the last page hides next, the first hides
                // back, and any page between shows both.
                if (position + 1 == mList_fragmentTitle.size()) {
                    next_iv.setVisibility(View.GONE);
                    back_iv.setVisibility(View.VISIBLE);
                } else if (position == 0) {
                    back_iv.setVisibility(View.GONE);
                    next_iv.setVisibility(View.VISIBLE);
                } else {
                    next_iv.setVisibility(View.VISIBLE);
                    back_iv.setVisibility(View.VISIBLE);
                }
                order_matter_title.setText("执行以下工作事项（" + (position + 1) + "/" + mList_fragmentTitle.size() + "）");
                currentPos = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // State 0 is the idle state, so the detail fragment switches only after the swipe
                // settles. The arrival prompt then appears if that matter's item is neither
                // step_finish nor PeiEn_isEnd and the order is not waiting for its start time.
                if(state==0){
                    showFragment(currentPos);
                    MatterSteps2 item = my_ViewModel.getPositionIsNowItem(currentPos);
                    if(item!=null && !item.step_finish && !item.PeiEn_isEnd) {
                        if(!isNotStartTime){
                            showPositionIsNowDialog();
                        }
                    }
                }
            }
        });

        // The adapter gets both the titles and the card fragments, and the indicator is tied to
        // the same pager so its dots track the page.
        OrderInfoVPAdapter adapter = new OrderInfoVPAdapter(getSupportFragmentManager(), matter, mList_fragmentTitle);

        mVp_content.setAdapter(adapter);

        mCirclePageIndicator.setViewPager(mVp_content);
        mCirclePageIndicator.setRadius(DensityUtils.dp2px(this, 3));
        mCirclePageIndicator.setBackgroundColor(getResources().getColor(R.color.BgGray_f7f7f7));
        mCirclePageIndicator.setPageColor(getResources().getColor(R.color.bgGray_bbbed6));
        mCirclePageIndicator.setFillColor(getResources().getColor(R.color.BgBlue_303b8a));
        mCirclePageIndicator.setStrokeColor(getResources().getColor(R.color.bgGray_bbbed6));
        mCirclePageIndicator.setStrokeWidth(1);
        /**
         * fragment初始化
         */
        addFragment();
        // The first matter's fragment is shown at once and the arrival prompt is checked for the
        // view model's default item; no isNotStartTime test is made here, but
        // showPositionIsNowDialog itself returns early while the start time lies ahead.
        showFragment(currentPos);
        MatterSteps2 item = my_ViewModel.getPositionIsNowItem();
        if(item!=null && !item.step_finish && !item.PeiEn_isEnd) {
            showPositionIsNowDialog();
        }
    }

    private void showPositionIsNowDialog() {
        // When the order waits for its start time and now is still earlier, no prompt appears; the
        // numeric comparison works as in initBottomPopup.
        if(MyApplication.getSelf().nowChoseOrderContent!=null && MyApplication.getSelf().nowChoseOrderContent.workOrder!=null && MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody!=null && MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.do_after_start_time){
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
            long nowTime=Long.parseLong(sdf.format(new Date(System.currentTimeMillis())));
            long startTime=Long.parseLong(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.askStartTime);
            if(nowTime<startTime){
                return;
            }
        }
        mShowPositionDialog = new MyDialogView(this) {

            @Override
            protected void onRejectClick() {
                dismiss();
            }

            @Override
            protected void onApproveClick() {
                dismiss();
                // Approving clears the paused object position with -1, -1 before saving the
                // arrival, the same reset the photo and signature results make before saving.
                my_ViewModel.setObjPause(-1, -1);
                my_ViewModel.savePositionCertain();
            }
        };
        mShowPositionDialog.show();
        mShowPositionDialog.setTitleText(false, "确认已到达指定位置");
        mShowPositionDialog.setApproveText("确定");
        mShowPositionDialog.setRejectText("取消");
    }

    private void showPositionInfo() {
        mPopupLocationDialog = new MyDialogViewSingle(this) {

            @Override
            protected void onBottomClick() {

            }
        };

        // The loop keeps overwriting content, so the last record with the arrival text wins; with
        // none, the dialog shows an empty body. The time is reformatted from yyyyMMddHHmmss to
        // yyyy.MM.dd HH:mm.
        List<OrderContentWoExecRecord> woExecRecords = MyApplication.getSelf().nowChoseOrderContent.workOrder.woExecRecord;
        String content = "";
        for (int i = 0; i < woExecRecords.size(); i++) {
            if ("已到达指定位置".equals(woExecRecords.get(i).record)) {
                content = "执行人：" + woExecRecords.get(i).operatorName   + "\n确认时间：" + CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", woExecRecords.get(i).operateTime);
            }
        }
        // The dialog cannot be cancelled from outside, and its own button adds no action here.
        mPopupLocationDialog.setCancel(false);
        mPopupLocationDialog.show();
        mPopupLocationDialog.setInfo(content);
        mPopupLocationDialog.setButtonNotice("我知道了");
        mPopupLocationDialog.setContent("指定位置信息");
    }

    private MyDialogView mShowPositionDialog;
    private MyDialogViewSingle mPopupLocationDialog;
    /**
     * Built fresh when a close is confirmed, given apply_time from the server clock, then
     * completed by dealOrderData.
     */
    OrderContentWoExecControl nextExecControl;

    public void doCheckUpdate(){
        // 30 * 1000 = 30000 ms until handler message CODE_UPDATE fetches the order again.
        mHandler.sendEmptyMessageDelayed(CODE_UPDATE,30*1000);
    }

    private void dealOrderData(){
        // Runs on the main thread from handler message 2, after apply_time is set, so
        // nextExecControl and applyCloseDuty must already exist. The stored ObjectSign marker is
        // cleared first, then the control is filled as a normal close request by the current user.
        PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("ObjectSign" + Constant.person_id, null);
        nextExecControl.controlCode = "applyClose";
        nextExecControl.controlName = "申请结束";
        nextExecControl.operatorId = Constant.person_id;
        nextExecControl.operatorName = MyApplication.getSelf().my_UserModel.name;
        nextExecControl.apply_person_id = Constant.person_id;
        nextExecControl.apply_person_name = MyApplication.getSelf().my_UserModel.name;
        nextExecControl.apply_control_code = "applyClose";
        nextExecControl.apply_head_portrait = MyApplication.getSelf().my_UserModel.headPortrait;
        nextExecControl.apply_control_name = OrderDataHelper.getControlName(nextExecControl.apply_control_code);
        nextExecControl.apply_content = "申请正常结束工单";
        nextExecControl.applyType = "finish";
        nextExecControl.apply_click = "Android手动提交";
        nextExecControl.opinion = "申请正常结束工单";
        // The applying position is the recommended one, or Constant.order_position when that is
        // empty, the same fallback the duty lookup uses.
        if(TextUtils.isEmpty(MyApplication.getSelf().recommendControl.position_id)){
            nextExecControl.apply_position_id = Constant.order_position;
        }else{
            nextExecControl.apply_position_id = MyApplication.getSelf().recommendControl.position_id;
        }
        MyApplication.getSelf().duty = applyCloseDuty;
        // The ControlModel first looks up the people for the close duty; on success the order is
        // saved once, with canClick blocking repeats, and a load failure clears canClick so the
        // user can try again.
        applyModel = new ControlModel(applyCloseDuty, (name, returnBody) -> {
            switch (name) {
                case "query_position_person_success":
                    Log.e(TAG, "SendDircetive: 申请正常结束");
                    if (!canClick) {
                        canClick = true;
                        applyModel.saveOrder(nextExecControl, 0);
                    }
                    break;
                case "show_progressbar":
                    showWithStatus("正在请求");
                    break;
                // Hiding the progress bar marks the end of the request: message 1 toasts success
                // after 500 ms, and the execute screens are closed through executeoorderexit.
                case "hide_progressbar":
                    dismiss();
                    mHandler.sendEmptyMessageDelayed(1,500);
                    MyApplication.getSelf().executeoorderexit();
                    break;
                case "load_failure":
                    canClick = false;
                    showErrorWithStatus(returnBody.toString());
                    break;
            }
        }, this);
        applyModel.queryPersonByPosition(applyCloseDuty);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderInfoEventBusBean bus) {
        // Only a refresh-flagged bean closes this screen; other beans are ignored.
        if (bus.isRefresh) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderExecuteListFinishEvent bus) {
        finish();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removing the pending fetch stops the polling loop while the screen is hidden.
        mHandler.removeMessages(CODE_UPDATE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderExceptionEventBus.PauseException bean) {
        // A resumed-order event toasts and refreshes, which rebuilds the bottom bar from the new
        // pause flag.
        if (bean.isException) {
            ToastUtils.showMyToast("该工单已恢复执行");
            refreshUI(currentPos);
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // WATER_MARK is a global flag, so it is cleared here to keep a pending stamp from applying
        // to photos taken on other screens; pending handler messages are removed so none run after
        // the screen is gone.
        Constant.WATER_MARK=false;
        threadStatus = false;
        if(mHandler!=null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * The result comes back as the load_success directive.
     */
    public void queryRecentProjectForUser(String long_, String lati_) {
        my_ViewModel.queryRecentProjectForUser(long_, lati_);
    }// 查询离最近的项目

    /**
     * The request code chosen in CheckPermission picks the follow-up once the camera permission is
     * granted: photo before, photo after, scan of the current object, or scan over the current
     * matter.
     */
    private final PermissionListener permissionListener=new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            if(CommonUtils.is1Time())
                return;
            switch (requestCode){
                case CAMERA_CODE_PRE:
                    openCamera(1);
                    break;
                case CAMERA_CODE_AFT:
                    openCamera(3);
                    break;
                case SCAN_CODE1:
                    // The current object is taken from the view model's matter and object indexes,
                    // and its obj_id goes to the scan page.
                    if(MyApplication.getSelf().nowChoseOrderContent!=null&&MyApplication.getSelf().nowChoseOrderContent.workOrder!=null&&MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody!=null){
                        Intent intent =new Intent(OrderExecuteListActivity.this, ScanCodeActivity.class);
                        intent.putExtra("odj_id",MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(my_ViewModel.nowChoseMatterIndex).matter_steps.get(my_ViewModel.nowChoseIndex).obj_id);
                        startActivityForResult(intent,RESULT_CODE_SCAN);
                    }
                    break;
                case SCAN_CODE2:
                    // The current matter's steps are kept both here and in
                    // MyApplication.pageMatterStepses, so the scan page and the result handler see
                    // the same list.
                    matterStepses = getMatterSteps(moRenChoseMatterIndex);
                    Intent intent =new Intent(OrderExecuteListActivity.this, ScanCodeActivity.class);
                    MyApplication.getSelf().pageMatterStepses = matterStepses;
                    startActivityForResult(intent,REQUEST_CODE_SAO);
                    break;
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // All four codes fail the same way, with a camera permission toast.
            switch (requestCode){
                case CAMERA_CODE_PRE:
                case CAMERA_CODE_AFT:
                case SCAN_CODE1:
                case SCAN_CODE2:
                    ToastUtils.showMyToast("相机权限获取失败");
                    break;
            }
        }
    };
    /**
     * Asks for the camera permission under the given request code; the library shows a rationale
     * dialog when it needs one, and the outcome arrives in permissionListener.
     */
    public void CheckPermission(int RequestCode){
        AndPermission.with(this).requestCode(RequestCode)
                .permission(Permission.CAMERA)
                .callback(permissionListener)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(OrderExecuteListActivity.this, rationale).show();
                    }
                }).start();
    }
    private  void openCamera(int type) {
        mCurrentPhotooOrgFile = new File(getFilePath());
        // Types 1 and 3 start the same capture with different request codes, writing the image to
        // a fresh path from getFilePath; type 2 opens the gallery picker instead.
        if(type==1){
            // Raising WATER_MARK makes onActivityResult stamp the captured image before saving it.
            Constant.WATER_MARK=true;
            Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
            filePath = getFilePath();
            LogUtils.e("图片地址："+ filePath);
            Uri photoUri = Uri.fromFile(new File(filePath));
            getImageByCamera.putExtra("orientation", 0);
            // With EXTRA_OUTPUT the camera writes the full-size image to filePath, which is read
            // back on return.
            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            getImageByCamera.putExtra("return-data", true);
            startActivityForResult(getImageByCamera, CAMERA_CODE_PRE);
        }else if(type==2){
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
        }else if(type==3){
            Constant.WATER_MARK=true;
            Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
            filePath = getFilePath();
            LogUtils.e("图片地址："+ filePath);
            Uri photoUri = Uri.fromFile(new File(filePath));
            getImageByCamera.putExtra("orientation", 0);
            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            getImageByCamera.putExtra("return-data", true);
            startActivityForResult(getImageByCamera, CAMERA_CODE_AFT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Anything but RESULT_OK, a cancelled capture or scan included, is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CAMERA_CODE_AFT||requestCode==CAMERA_CODE_PRE) {
                // The photo is loaded from filePath through MyApplication.getScaledBitmap with
                // MyApplication.width, stamped if WATER_MARK is set, and the flag is cleared so
                // the next image is stamped only when asked for again.
                Bitmap bitmap2 = MyApplication.getScaledBitmap(filePath, MyApplication.width);
                if (Constant.WATER_MARK) {
                    bitmap2 = CommonUtils.canvasOnPic(this, bitmap2);
                    Constant.WATER_MARK=false;
                }
                Log.e(TAG, "onActivityResult: 事项拍照返回");
                my_ViewModel.setObjPause(-1, -1);
                // Nothing is saved if no bitmap came back; otherwise the request code picks
                // feedback type "8" or "7".
                if (bitmap2 != null) {
                    if (requestCode == CAMERA_CODE_PRE) {//	处理前
                        my_ViewModel.saveCameraFeed(bitmap2, "8");
                    } else {//处理后
                        my_ViewModel.saveCameraFeed(bitmap2, "7");
                    }
                }
            } else if (requestCode == REQUEST_CODE_SAO) {
                if (data != null) {
                    ArrayList<MatterSteps> Arr = (ArrayList<MatterSteps>) data
                            .getSerializableExtra("HasObjList");
                    // Only a result with exactly one scanned object is used; it is matched by
                    // obj_id against the steps captured when the scan started, and the first match
                    // selects that object.
                    if (Arr != null && Arr.size() == 1) {
                        MatterSteps ms = Arr.get(0);
                        my_ViewModel.setObjPause(-1, -1);
                        if (matterStepses != null) {
                            for (int i = 0; i < matterStepses.size(); i++) {
                                if (matterStepses.get(i).obj_id.equals(ms.obj_id)) {//一致有了对象，刷新，并且开启指定强制模式
                                    moRenChoseIndex = i;
                                    my_ViewModel.initUIData(moRenChoseIndex);
                                    Log.e(TAG, "onActivityResult: moRenChoseIndex---"+moRenChoseIndex);
                                    // 是否通过预处理
                                    my_ViewModel.getFinished();
                                    Log.e("tag","currentObj="+moRenChoseIndex+",currentMatter="+moRenChoseMatterIndex);
                                    // The flow page opens editable only when the matter's
                                    // preparation is done and the order is neither paused nor
                                    // waiting for its start; otherwise it opens read-only. The
                                    // fifth argument is true here and false when the page is
                                    // opened from a fragment row.
                                    if (my_ViewModel.prePareIsFinished[my_ViewModel.nowChoseMatterIndex] ) {
                                        /*
										 * 通过预处理，并且可以发送数据
										 */
                                        CaoZuoLiuChengPage.launch(OrderExecuteListActivity.this,moRenChoseIndex,moRenChoseMatterIndex, !isPause && !isNotStartTime, true, true, recommend_control_code);
                                        // This activity is registered as the flow page's callback
                                        // target in both branches.
                                        MyApplication.getSelf().pageBlock_Execute = this;
                                    } else {
                                        /*
                                         * 未通过预处理，但是需要强制打开上个步骤
										 */
                                        CaoZuoLiuChengPage.launch(OrderExecuteListActivity.this,moRenChoseIndex,moRenChoseMatterIndex, false, true, true, recommend_control_code);
                                        MyApplication.getSelf().pageBlock_Execute = this;
                                        Log.e("tag","你有未完成的事项");
                                    }

                                    break;
                                }
                            }
                        }
                    }
                }
            } else if (requestCode == RESULT_CODE_REMARK) {//备注返回
                // Remark and feedback results both force a refresh and resubmit the record.
                my_ViewModel.needFresh = true;
                sendRecord();
            } else if (requestCode == RESULT_CODE_FEEDBACK) {//反馈返回
                my_ViewModel.needFresh = true;
                sendRecord();
            } else if (requestCode == RESULT_CODE_SIGN) {//签名返回
                if (data != null) {
                    // The signature page returns the image path; an empty path saves nothing.
                    String imgPath_camera = data.getStringExtra("imgPath_camera");
                    LogUtils.e("签名图片地址："+ imgPath_camera);
                    if (!TextUtils.isEmpty(imgPath_camera)) {
                        my_ViewModel.setObjPause(-1, -1);
                        my_ViewModel.saveQianMingFeed(new File(imgPath_camera));
                    }
                }
            }
        }
    }

    /**
     * Both scan views ask for the camera permission under SCAN_CODE2, which then opens the scan
     * over the current matter.
     */
    public void saoClick(View btn) {
        CheckPermission(SCAN_CODE2);
    }
    public void saoTextClick(View view){
        CheckPermission(SCAN_CODE2);
    }
    /**
     * Checked before remarks, submissions and the apply menu; the submit result paths, handler
     * message 0 and sureExecute set it back to true.
     */
    private boolean sendFlag = true;

    public void sendRecord() {
        if (sendFlag) {
            HashMap<String, String> map = new HashMap<>();
            // The network labels map netMobile 1 to "01" and 0 to "02", any other value to an
            // empty string; wifi_type is added only while online.
            String netType = "02";
            map.put("result_number", "02");
            map.put("project_id", MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.projectId);
            map.put("user_id", Constant.user_id);
            map.put("operation_date", TimeUtils.getCurrentDate());
            map.put("operation_time", TimeUtils.getCurrentHour());
            map.put("wifi_status", my_ViewModel.isHaveInternet() ? "1" : "0");
            if (my_ViewModel.isHaveInternet()) {
                if (my_ViewModel.netMobile == 1) {
                    netType = "01";
                } else if (my_ViewModel.netMobile == 0) {
                    netType = "02";
                } else {
                    netType = "";
                }
                map.put("wifi_type", netType);
            }
            MobclickAgent.onEvent(this, "jiandanevent_09", map);
            // After the analytics event, unsaved object data is stored, progress is shown only
            // when a refresh was requested, and the order is submitted; the outcome comes back as
            // a saveWorkOrder directive.
            my_ViewModel.saveObjectNoGuoCheng();
            if (my_ViewModel.needFresh) {
                showWithStatus("提交数据中...");
            }
            my_ViewModel.submitOrder();
        }
    }

    @BindView(R.id.btn_commit)
    TextView btnCommit;

    @BindView(R.id.rl_reStart)
    RelativeLayout rl_reStart;
    @BindView(R.id.rl_reStart_tv)
    TextView rl_reStart_tv;
    private boolean hasCharge;

    public void fineClick(View btn) {
        qianMingDelete.setVisibility(View.VISIBLE);
        // The pad is locked before checking for strokes; with no stroke only a toast appears.
        linePathView.canMove = false;
        if (!linePathView.getTouched()) {
            ToastUtils.showMyToast("请完成签名!");
        } else {
            // Each signature is written into its own new directory under Constant.RootPath named
            // by a UUID, so files from different signatures never share a folder.
            File directory = new File(Constant.RootPath, Tool_Class.getUUID());
            directory.mkdirs();
            String rootDir = directory.getAbsolutePath();
            File file = directory;
            try {
                file = linePathView.save(rootDir, false, 10);
            } catch (IOException e) {
                e.printStackTrace();
            }

            my_ViewModel.saveQianMingFeed(file);
        }
    }

    public void moreControll() {
        if (sendFlag) {
            // Both lists are rebuilt on each call so the popup matches the flow plan just loaded.
            list = new ArrayList<String>();
            listDutys = new ArrayList<>();
            if (dutys != null && dutys.size() != 0) {
                // The apply items come from the duty whose code is "apply"; with several such
                // duties, the last one wins.
                for (int i = 0; i < dutys.size(); i++) {
                    if (dutys.get(i).code.equals("apply")) {
                        applyDutys = dutys.get(i).apply_items;
                    }
                }
            }
            if (applyDutys != null && applyDutys.size() != 0) {
                // 申请结束单独处理，不放在申请列表中
                for (int i=0;i<applyDutys.size();i++) {
                    if (applyDutys.get(i).code.equals("applyClose")) {
                        applyCloseDuty=applyDutys.get(i);
                        // Removing the item here also removes it from that duty's apply_items,
                        // since applyDutys refers to the same list object; applyEnd needs the duty
                        // kept in applyCloseDuty.
                        applyDutys.remove(i);
                        break;
                    }
                }
                // The labels are appended in applyDutys order, and listDutys gets the duty behind
                // each label, so applyOther maps the tapped row index to listDutys.get(vIndex).
                for (int i = 0; i < applyDutys.size(); i++) {
                    if (applyDutys.get(i).code.equals("applyMatters")) {
                        list.add("申请事项");
                    } else if (applyDutys.get(i).code.equals("applyAddingPeople")) {
                        list.add("申请加人");
                    } else if (applyDutys.get(i).code.equals("applyReplacePeople")) {
                        list.add("申请换人");
                    } else if (applyDutys.get(i).code.equals("applyDelay")) {
                        list.add("申请延期");
                    } else if (applyDutys.get(i).code.equals("applyStop")) {
                        list.add("申请终止");
                    } else if (applyDutys.get(i).code.equals("applyPause")) {
                        list.add("申请暂停");
                    }
                    // Example: items applyDelay, an unknown code and applyPause give the labels
                    // 申请延期 and 申请暂停, with listDutys holding just those two duties, because a duty
                    // is kept only when its label was just added.
                    if (list.size() > listDutys.size()) {
                        listDutys.add(applyDutys.get(i));
                    }
                }
            }
            // isApplyEnd was set by the button that started the flow-plan load: commit leads to
            // applyEnd, apply to applyOther.
            if(isApplyEnd){
                applyEnd();
            }else{
                applyOther();
            }
        } else {
            ToastUtils.showMyToast("暂无更多操作");
        }
    }

    /**
     * 申请正常结束
     */
    private void applyEnd() {
        // Without a close duty in the plan, only an error saying submission is not configured for
        // this user appears.
        if(applyCloseDuty!=null){
            // The required step codes are checked in the order 9, 8, 7, 6, and the first one not
            // finished shows its own message and stops the submission.
            if(!my_ViewModel.isMatterMustStepEnd("9")) {
                showFail("开始该事项前未确认已到达指定位置");
                return;
            }
            if(!my_ViewModel.isMatterMustStepEnd("8")) {
                showFail("开始该事项前未拍照");
                return;
            }
            if(!my_ViewModel.isMatterMustStepEnd("7")) {
                showFail("结束该事项后未拍照");
                return;
            }
            if(!my_ViewModel.isMatterMustStepEnd("6")) {
                showFail("结束该事项后未签字");
                return;
            }
            try{
                AlertDialog dialog = new AlertDialog((Activity) this);
                /*
                    是否可以直接申请结束,不能的话，弹框提示用户。
                 */
                if(my_ViewModel.isALLStepEnd()){//全完成，允许提交
                    // readyToSubmit returns true when it showed a maintenance-feedback prompt
                    // instead, which ends the flow here.
                    if (readyToSubmit(dialog)) {
                        return;
                    }
                    dialog.show();
                }else {//事项没完成
                    // Counts objects with a non-empty obj_id that are not obj_finish over every
                    // matter; steps without an obj_id are never counted. For example, matters with
                    // 1 and 2 unfinished objects give 3.
                    int num = 0;
                    for (int i = 0; i < MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.size(); i++) {
                        for (int j = 0; j < MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(i).matter_steps.size(); j++) {
                            if(!TextUtils.isEmpty(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(i).matter_steps.get(j).obj_id)){
                                if(!MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(i).matter_steps.get(j).obj_finish){
                                    num=num+1;
                                }
                            }
                        }
                    }
                    if(num!=0){
                        dialog.showErrorData("", "有" + num + "个漏检对象");

                            dialog.setConfirmText("继续执行");
                            // The same server and build flags decide both the cancel label and its
                            // action: where it reads "提交" the order can be submitted despite
                            // missed objects, and where it reads "取消" it only dismisses, after the
                            // maintenance check below.
                            if (!Constant.NewServerIP.contains("203.0.113.20") && !Constant.WANDA && !Constant.XINCHENG && !Constant.NewServerIP.contains("203.0.113.10")) {
                                dialog.setCancleText("提交");
                            } else {
                                dialog.setCancleText("取消");
                            }
                            dialog.getTv_dialog_confirm().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.getTv_dialog_cancle().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    boolean canAddDialog = true;
                                    // When maintenance_configuration_flag is "2", the first matter
                                    // picked out by this condition gets a maintenance-feedback
                                    // prompt and the submission stops.
                                    if (MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file.order_type_body.time_limit != null && "2".equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file.order_type_body.time_limit.maintenance_configuration_flag)){
                                        for (int i = 0; i < MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.size(); i++) {
                                            if (!TextUtils.isEmpty(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(i).matter_id) && TextUtils.isEmpty(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(i).has_maintenance_item) || "0".equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(i).has_maintenance_item)) {
                                                showNeedFeedbackDialog(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(i));
                                                canAddDialog = false;
                                                break;
                                            }
                                        }
                                    }

                                    if (!canAddDialog) {
                                        return;
                                    }
                                    if(!Constant.NewServerIP.contains("203.0.113.20") && !Constant.WANDA && !Constant.XINCHENG && !Constant.NewServerIP.contains("203.0.113.10")){
                                        try {
                                            nextExecControl = new OrderContentWoExecControl();
                                            // The server time is fetched on a background thread;
                                            // on success apply_time falls back to local time when
                                            // empty, and handler message 2 hands over to
                                            // dealOrderData on the main thread. The other
                                            // callbacks do nothing, so the flow simply ends there.
                                            new Thread(() -> {
                                                my_ViewModel.getCurrentTime(new InternetDelegate() {
                                                    @Override
                                                    public void success(Object returnBody) {
                                                        nextExecControl.apply_time = returnBody.toString();
                                                        if ("".equals(nextExecControl.apply_time)) {//如果为空，再获取一次
                                                            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                                                            nextExecControl.apply_time = sdf.format(new Date(System.currentTimeMillis()));
                                                        }
                                                        mHandler.sendEmptyMessage(2);

                                                    }

                                                    @Override
                                                    public void Error(Object returnBody) {

                                                    }

                                                    @Override
                                                    public void faile(Object returnBody) {

                                                    }

                                                    @Override
                                                    public void timeOut(Object returnBody) {

                                                    }

                                                    @Override
                                                    public void invalid(Object returnBody) {

                                                    }
                                                });
                                            }).start();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                        dialog.show();
                    }else{
                        readyToSubmit(dialog);
                    }
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }else{
            showErrorWithStatus("您未配置提交工单的权限");
        }
    }

    private boolean readyToSubmit(AlertDialog dialog) {
        // Returns true when a maintenance-feedback prompt was shown and nothing else should
        // happen; otherwise it sets up and shows the confirm dialog and returns false.
        boolean canAddDialog = true;
        if (MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file.order_type_body.time_limit != null && "2".equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file.order_type_body.time_limit.maintenance_configuration_flag)) {
            for (int i = 0; i < MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.size(); i++) {
                if (!TextUtils.isEmpty(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(i).matter_id) && TextUtils.isEmpty(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(i).has_maintenance_item) || "0".equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(i).has_maintenance_item)) {
                    showNeedFeedbackDialog(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(i));
                    canAddDialog = false;
                    break;
                }
            }
        }
        if (!canAddDialog) {
            return true;
        }
        dialog.setShowData("", "确定提交工单");
        dialog.setConfirmText("提交");
        dialog.setCancleText("取消");
        dialog.getTv_dialog_confirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                try {
                    // Confirming builds a fresh close control each time so no field from an
                    // earlier attempt is reused, then fetches apply_time the same way as the
                    // missed-objects path.
                    nextExecControl = new OrderContentWoExecControl();
                    new Thread(() -> {
                        my_ViewModel.getCurrentTime(new InternetDelegate() {
                            @Override
                            public void success(Object returnBody) {
                                nextExecControl.apply_time = returnBody.toString();
                                if (TextUtils.isEmpty(nextExecControl.apply_time)) {//如果为空，再获取一次
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                                    nextExecControl.apply_time = sdf.format(new Date(System.currentTimeMillis()));
                                }
                                mHandler.sendEmptyMessage(2);

                            }

                            @Override
                            public void Error(Object returnBody) {

                            }

                            @Override
                            public void faile(Object returnBody) {

                            }

                            @Override
                            public void timeOut(Object returnBody) {

                            }

                            @Override
                            public void invalid(Object returnBody) {

                            }
                        });
                    }).start();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        dialog.getTv_dialog_cancle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
        return false;
    }

    private void applyOther() {
        // An empty label list means the plan grants no apply operations.
        if (CommonUtils.IsNull(list)) {
            ToastUtils.showMyToast("无申请操作权限");
        }else{
            // The popup's button listener only dismisses it; items are handled in onItemClick
            // below.
            mPopupWindow_rightBottom_apply = new SelectListPopupWindow(this, v -> mPopupWindow_rightBottom_apply.dismiss());
            mPopupWindow_rightBottom_apply.setBtn(false, "");
            mPopupWindow_rightBottom_apply.setTitle(false, "");
            mPopupWindow_rightBottom_apply.setBtnbottom(false, "");// 设置底部文字
            mPopupWindow_rightBottom_apply.setList(list, "String");
            mPopupWindow_rightBottom_apply.setOnItemClickListener(new SelectListPopupWindow.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(int vIndex) {
                    // vIndex is a row of list, which lines up one to one with listDutys as built
                    // in moreControll.
                    Duty currentDuty = listDutys.get(vIndex);
                    // The chosen duty is published globally before the matching apply screen
                    // opens, and WATER_MARK is raised for photos taken there; a code with no
                    // branch still records the analytics event.
                    MyApplication.getSelf().duty = currentDuty;
                    Log.e(TAG, "onItemClick: "+currentDuty.code);
                    HashMap<String, String> map = new HashMap<>();
                    if (currentDuty.code.equals("applyStop")) {
                        Constant.WATER_MARK=true;
                        OrderApplyPauseActivity.launch(OrderExecuteListActivity.this,currentDuty,1815);
                    } else if (currentDuty.code.equals("applyMatters")) {
                        Constant.WATER_MARK=true;
                        OrderApplyMatterActivity.launch(OrderExecuteListActivity.this, currentDuty);
                    } else if (currentDuty.code.equals("applyAddingPeople")) {
                        Constant.WATER_MARK=true;
                        OrderApplyAddActivity.launch(OrderExecuteListActivity.this, currentDuty, orderId);
                    } else if (currentDuty.code.equals("applyReplacePeople")) {
                        Constant.WATER_MARK=true;
                        OrderApplyChangeActivity.launch(OrderExecuteListActivity.this, currentDuty, orderId);
                    } else if (currentDuty.code.equals("applyDelay")) {
                        Constant.WATER_MARK=true;
                        OrderApplyDelayActivity.launch(OrderExecuteListActivity.this, currentDuty);
                    } else if (currentDuty.code.equals("applyPause")) {
                        Constant.WATER_MARK=true;
                        ApplyPauseActivity.launch(OrderExecuteListActivity.this, currentDuty);
                    }
                    map.put("project_id", MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.projectId);
                    map.put("user_id", Constant.user_id);
                    map.put("operation_date", TimeUtils.getCurrentDate());
                    map.put("operation_time", TimeUtils.getCurrentHour());
                    // wifi_type is added only while online, as in sendRecord, with any netMobile
                    // other than 1 or 0 giving an empty string.
                    map.put("wifi_status", my_ViewModel.isHaveInternet() ? "1" : "0");
                    if (my_ViewModel.isHaveInternet()) {
                        String netType = "";
                        if (my_ViewModel.netMobile == 1) {
                            netType = "01";
                        } else if (my_ViewModel.netMobile == 0) {
                            netType = "02";
                        }
                        map.put("wifi_type", netType);
                    }
                    MobclickAgent.onEvent(OrderExecuteListActivity.this, "jiandanevent_09", map);
                }
            });
            mPopupWindow_rightBottom_apply.showAtLocation(findViewById(R.id.root),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of back is consumed, and it goes through the same unsent-data check as
        // the nav arrow.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            canBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public void canBack() {
        // Unsent execution records trigger a choice: the reject button, labelled "提交", forces a
        // refresh and submits, while the approve button, labelled "离开", closes without sending.
        if (MyApplication.getInstance().getWoExecRecord() != null && MyApplication.getInstance().getWoExecRecord().size() != 0) {
            Log.e(TAG, "canBack: "+MyApplication.getInstance().getWoExecRecord().toString());
            MyDialogView myDialogView = new MyDialogView(this) {

                @Override
                protected void onRejectClick() {
                    my_ViewModel.needFresh = true;
                    sendRecord();
                    dismiss();
                }

                @Override
                protected void onApproveClick() {
                    dismiss();
                    finish();
                }
            };
            myDialogView.show();
            myDialogView.setTitleText(true, "是否提交执行内容");
            myDialogView.setContentText("您还有未提交的执行内容，会造成部分数据丢失");
            myDialogView.setApproveText("离开");
            myDialogView.setRejectText("提交");
        } else {
            finish();
        }
    }

    public void onClick(View v) {
        // Handles the bar's clicks by view id.
        switch (v.getId()) {
            case R.id.btn_commit:
                // Commit needs a connection and, when the order waits for its start time and a
                // recommended control code is present, that time must have arrived; it then loads
                // the flow plan with isApplyEnd set, which ends in applyEnd.
                if(!isHaveInternet()){
                    showErrorWithStatus("当前网络异常，请检查网络设置");
                }else{
                    if(MyApplication.getSelf().recommendControl!=null && MyApplication.getSelf().recommendControl.recommend_control_code!=null && MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.do_after_start_time && !DateUtil.isTimeArrive(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.askStartTime)){
                        ToastUtils.showMyToast("未到执行时间");
                    }else{
                        if(MyApplication.getSelf().nowChoseOrderContent!=null && MyApplication.getSelf().nowChoseOrderContent.workOrder!=null && MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody!=null){
                            isApplyEnd=true;
                            my_ViewModel.queryFlowPlanById(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.orderType,true);
                        }
                    }
                }
                break;
            case R.id.rl_bottomMenu:
                rl_bottomMenu.setVisibility(View.GONE);
                iv_more.setRotation(0);
                break;
            case R.id.rl_more:
                // The more button toggles the menu panel and turns the arrow by 180 degrees to
                // match.
                if (rl_bottomMenu.getVisibility() == View.VISIBLE) {
                    rl_bottomMenu.setVisibility(View.GONE);
                    iv_more.setRotation(0);
                } else {
                    rl_bottomMenu.setVisibility(View.VISIBLE);
                    iv_more.setRotation(180);
                }
                break;
            case R.id.rl_apply:
                if(!isHaveInternet()){
                    showErrorWithStatus("请检查网络设置");
                }else{
                    // Apply follows the same checks as commit but clears isApplyEnd, so the loaded
                    // plan opens the apply list.
                    if(MyApplication.getSelf().recommendControl.recommend_control_code!=null && MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.do_after_start_time && !DateUtil.isTimeArrive(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.askStartTime)){
                        ToastUtils.showMyToast("未到执行时间");
                    }else{
                        isApplyEnd=false;
                        if(my_ViewModel!=null && MyApplication.getSelf().nowChoseOrderContent!=null && MyApplication.getSelf().nowChoseOrderContent.workOrder!=null && MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody!=null) {
                            my_ViewModel.queryFlowPlanById(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.orderType,true);
                        }
                    }
                }
                break;
            case R.id.rl_scan:
                CheckPermission(SCAN_CODE2);
                break;
        }

    }

    private void showNeedFeedbackDialog(Matters matters) {
        // Confirming opens the maintenance screen for the given matter; cancelling only closes the
        // prompt, leaving the order unsubmitted.
        AlertDialog dialog = new AlertDialog((Activity) this);
        dialog.setShowData("","请完成维修反馈再提交");
        dialog.setConfirmText("维修反馈");
        dialog.setCancleText("暂不提交");
        dialog.hideTitle();
        dialog.show();
        dialog.getTv_dialog_confirm().setOnClickListener(view -> {
            MaintenanceActivity.launch(OrderExecuteListActivity.this, MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.projectId, MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId, matters.matter_id, MyApplication.getSelf().nowChoseOrderContent.workOrder.wo_number,matters.matter_name,true);
            dialog.dismiss();
        });
        dialog.getTv_dialog_cancle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    private void sureExecute(){
        // Before the start time the time is checked again, since it may have passed since the bar
        // was built; once reached, the order is resubmitted with isReStart so execution starts. A
        // paused order first asks for confirmation, then does the same after clearing the paused
        // object position. With neither flag set nothing happens.
        if(isNotStartTime){
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
            if(Long.parseLong(sdf.format(new Date(System.currentTimeMillis()))) < Long.parseLong(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.askStartTime)){
                showErrorWithStatus("未到执行时间");
            }else{
                my_ViewModel.needFresh=true;
                my_ViewModel.isReStart = true;
                sendFlag = true;
                sendRecord();
            }
        }else if(isPause){
            MyDialogView dialogView = new MyDialogView(this){
                @Override
                protected void onRejectClick() {
                    dismiss();
                }

                @Override
                protected void onApproveClick() {
                    dismiss();
                    my_ViewModel.setObjPause(-1, -1);
                    my_ViewModel.needFresh = true;
                    my_ViewModel.isReStart = true;
                    sendFlag = true;
                    sendRecord();
                }
            };
            dialogView.show();
            dialogView.setTitleText(false, " 确定继续执行工单");
            dialogView.setApproveText("确定");
            dialogView.setRejectText("取消");
        }
    }

    @Override
    public void onFragmentInteraction(int position) {
        // 获取这个事项是否全部流程都完成了
        my_ViewModel.getFinished();
        Log.e("tag","currentObj="+position+",currentMatter="+my_ViewModel.nowChoseMatterIndex);
        // The flow page opens editable only when the matter's preparation is done and the order is
        // neither paused nor waiting for its start; the fifth argument is false here and true on
        // the scan path.
        if (my_ViewModel.prePareIsFinished[my_ViewModel.nowChoseMatterIndex] ) {
            /*
             * 通过预处理，并且可以发送数据
             */
            CaoZuoLiuChengPage.launch(this,position,my_ViewModel.nowChoseMatterIndex, !isPause && !isNotStartTime, false, true, recommend_control_code);
            MyApplication.getSelf().pageBlock_Execute = this;
        } else {
            /*
             * 未通过预处理，但是需要强制打开上个步骤
            */
            CaoZuoLiuChengPage.launch(this,position,my_ViewModel.nowChoseMatterIndex, false, false, true, recommend_control_code);
            MyApplication.getSelf().pageBlock_Execute = this;
            Log.e("tag","你有未完成的事项");
        }
    }

    @Override
    public void pageBackDelegate(String page_flag, Object returnBody) {
        super.pageBackDelegate(page_flag, returnBody);
        // A reload re-runs addLocationOrder in the background and re-inits the page data for the
        // selected object; a retaken photo from the image viewer is saved with the type remembered
        // in type_camera.
        if (page_flag.equals("LoadList")) {
            new Thread(() -> MyApplication.getSelf().addLocationOrder()).start();
            my_ViewModel.initUIData(moRenChoseIndex);
        }else if(page_flag.equals("saveCamera")) {
            showWithStatus("提交数据中");
            Bitmap bitmap2 = (Bitmap) returnBody;
            if (bitmap2 != null) {
                Log.e("tag", "bitmap不是null");
            }
            my_ViewModel.saveCameraFeed(bitmap2, type_camera + "");
        }

    }

    /**
     * type : 1处理前拍照 2处理后拍照 3签字 4查看处理前图片 5查看处理后图片 6查看签字 7确认到达指定位置 8查看位置信息
     * matterStep:对象
     */
    @Override
    public void onTitleFragmentClick(int type, MatterSteps matterStep) {
        // Pausing blocks only the data-changing types 1, 2, 3 and 7, so viewing stays allowed,
        // while a pending start time blocks every type. Since the start-time case has already
        // returned, the editable flag passed to ShowImagePage below depends on isPause alone.
        if(isPause&&(type==1||type==2||type==3||type==7)){
            ToastUtils.showMyToast("工单已暂停，禁止操作");
            return;
        }
        if(isNotStartTime){
            showErrorWithStatus("未到执行时间");
            return;
        }
        switch (type) {
            case 1://处理前拍照
                CheckPermission(CAMERA_CODE_PRE);
                break;
            case 2://处理后拍照
                // After-photos and signatures are allowed only once every feedback matter is done.
                if(my_ViewModel.isALLEnd()){
                    CheckPermission(CAMERA_CODE_AFT);
                }else{
                    ToastUtils.showMyToast("您还未完成所有反馈事项，请先完成所有反馈事项再拍照");
                }
                break;
            case 3://签字
                if(my_ViewModel.isALLEnd()) {
                    QianMingPage.launch(this, RESULT_CODE_SIGN);
                }else{
                    ToastUtils.showMyToast("您还未完成所有反馈事项，请先完成所有反馈事项再签字");
                }
                break;
            case 4://查看处理前图片
                // The viewer reads the first feedback entry, so the step must have at least one;
                // types 4 and 5 also register this screen as the callback that receives a retaken
                // photo.
                MyApplication.getSelf().pageParams = matterStep.feedback.get(0);
                MyApplication.getSelf().pageBlock = this;
                type_camera = 8;
                Constant.WATER_MARK = true;
                ShowImagePage.launch(this, 8, isPause||isNotStartTime?false:true);
                break;
            case 5://查看处理后图片
                MyApplication.getSelf().pageParams = matterStep.feedback.get(0);
                MyApplication.getSelf().pageBlock = this;
                type_camera = 7;
                Constant.WATER_MARK = true;
                ShowImagePage.launch(this, 7, isPause||isNotStartTime?false:true);
                break;
            case 6://查看签字
                MyApplication.getSelf().pageParams = matterStep.feedback.get(0);
                ShowImagePage.launch(this, 6, isPause||isNotStartTime?false:true);
                break;
            case 7://确认到达指定位置
                showPositionIsNowDialog();
                break;
            case 8://查看当前到达位置信息
                showPositionInfo();
                break;
            default:
                break;
        }
    }

    /**
     * Click handler of the resume bar.
     */
    public void reStart(View view) {
        sureExecute();
    }

    public void leftClick() {
        // ViewPager clamps the index, so stepping past the first or last page leaves the pager
        // where it is.
        mVp_content.setCurrentItem(currentPos - 1);
    }

    public void rightClick() {
        mVp_content.setCurrentItem(currentPos + 1);
    }

    private static final int CODE_UPDATE=1706;
    /**
     * The handler holds the activity only weakly, so pending delayed messages do not keep a
     * finished screen alive and are dropped once it is collected.
     */
    Handler mHandler= new OrderHandler(this);

    private static class OrderHandler extends Handler{
        WeakReference<OrderExecuteListActivity> weakReference;

        private OrderHandler(OrderExecuteListActivity activity){
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg){
            super.handleMessage(msg);
            OrderExecuteListActivity activity = weakReference.get();
            if(activity != null) {
                // Code 0 ends a successful submit, CODE_UPDATE fetches the order for the poll, 1
                // toasts a successful close request, and 2 runs dealOrderData once apply_time is
                // known.
                switch (msg.what) {
                    case 0:
                        ToastUtils.showMyToast("提交成功");
                        activity.sendFlag = true;
                        break;
                    case CODE_UPDATE:
                        activity.my_ViewModel.getOrderContent();
                        break;
                    case 1:
                        ToastUtils.showMyToast("申请成功");
                        break;
                    case 2:
                        activity.dealOrderData();
                        break;
                    default:

                }
            }
        }
    }

    /**
     * dutys holds the plan duties for the current position, applyDutys the apply items of its
     * "apply" duty, and listDutys the items that got a label, index for index with list.
     */
    ArrayList<Duty> dutys=new ArrayList<>();
    ArrayList<Duty> applyDutys =new ArrayList<>();
    ArrayList<Duty> listDutys =new ArrayList<>();
    private boolean canClick=false;//用于防止提交多次
    /**
     * Set by the commit and apply buttons before the plan loads, so moreControll knows which flow
     * to open.
     */
    private boolean isApplyEnd=false;
    /**
     * Taken out of the apply items by moreControll; applyEnd refuses to submit without it, and
     * dealOrderData passes it to ControlModel.
     */
    Duty applyCloseDuty;
    ControlModel applyModel;
}
