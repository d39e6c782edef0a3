/*
 * Shows the work order chosen in MyApplication's nowChoseOrderContent as a chat timeline, held in
 * chartDatas and drawn by NewChartAdapter. On start, doExecLogicNew asks ExecOrderModel and the
 * saved SaveOrderInfo which prompts and step cards to append, and getNextCard, checkDoman and
 * doIsAllNon then add the cards of the current matter. When limit_domain is set, only cards in the
 * project's domains are added. Tapping a card goes through itemBtnClick to the camera, scanner or
 * signature page, or to a direct confirmation; onActivityResult uploads any image and submits a
 * record. doChangeState then replaces the card with a result card, and doCheckStepIsDone moves to
 * the next matter or to the order-completion prompt. A weakly held Handler pages in older records,
 * ten at a time, and runs the thirty-second content check that the model callbacks keep
 * rescheduling.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.example.yanfapersagy.sgyworkorder.Adapter.RenWu.NewChartAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewEvent.CreateEventActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.CreateOrderPage;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyAdd.OrderApplyAddActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyChange.OrderApplyChangeActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyDelay.OrderApplyDelayActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyEnd.OrderApplyPauseActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyMatter.OrderApplyMatterActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ExecEventFragment;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ExecuteMoreFragment;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.QianMingPage;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.ScanCodeActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentCurrentControl;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentItem;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWoBody;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWoExecControl;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWoExecRecord;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWorkOrder;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderPlanModel.Duty;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderPlanModel.OrderPlanModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.ExecChartBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.ExecOpBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.SaveOrderInfo;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserContent;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.KeyBoardUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.PreferencesUtility;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.RecordTools.utils.MediaManager;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SPUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.TimeUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.URIUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.AlertDialog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyPopWindow.MyPopWindow;
import com.example.yanfapersagy.sgyworkorder.VMModel.ExecuteOrder.ControlModel;
import com.example.yanfapersagy.sgyworkorder.VMModel.ExecuteOrder.ExecOrderModel;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/*
*执行工单聊天页面
* */
public class OrderExecuteTalkActivity extends FatherActivity implements ExecuteMoreFragment.OnOptionItemClickListener, NewChartAdapter.OnChartItemBtnClick
{
    @BindView(R.id.et_excuete)
    EditText etExcuete;
    @BindView(R.id.tv_execute_change)
    TextView tvExecuteChange;
    @BindView(R.id.tv_execute_more)
    ImageView tvExecuteMore;
    @BindView(R.id.refreshlayout)
    SwipeRefreshLayout refreshlayout;
    @BindView(R.id.layout_execute_option)
    RelativeLayout layoutExecuteOption;
    @BindView(R.id.layout_chart_notdone)
    RelativeLayout layoutChartNotdone;
    @BindView(R.id.tv_chart_notdonecount)
    TextView tvChartNotdonecount;
    @BindView(R.id.layout_chart_msgcount)
    RelativeLayout layoutChartMsgcount;
    @BindView(R.id.tv_chart_msgcount)
    TextView tvChartMsgcount;
    @BindView(R.id.lv_exec_chart)
    RecyclerView lvExecChart;
    @BindView(R.id.layout_exec_content)
    FrameLayout layoutExecContent;
    @BindView(R.id.layout_exec_newmsg)
    RelativeLayout layoutExecNewmsg;
    @BindView(R.id.layout_orderexec)
    LinearLayout layoutOrderexec;
    @BindView(R.id.myNavView)
    MyNavView myNavView;
    /**
     * Created only in the close-application flow of itemClick. Its callback reads this field again
     * to call saveOrder, so it has to be assigned before queryPersonByPosition runs.
     */
    ControlModel applyModel;
    private Context context;
    private NewChartAdapter chartAdapter;
    private OrderContentWoBody woBody;
    private OrderContentWorkOrder workOrder;
    /**
     * Assigned in initData before doExecLogicNew runs; the flow-plan callback and both panel
     * methods commit transactions through it.
     */
    private FragmentManager fragmentManeger;
    private InputMethodManager mInputManager;//软键盘管理类
    private ExecuteMoreFragment moreFragment;
    private KeyBoardUtils utils;//软键盘工具类
    /**
     * The one list shared with NewChartAdapter: positions in it are adapter positions, and
     * clickPosition and firstNotDoneIndex are indexes into it. Each add or remove here must be
     * followed by a matching notify call. Older history is inserted at the front, new messages at
     * the end.
     */
    public ArrayList<ExecChartBean> chartDatas;  //聊天数据源
    /**
     * Number of history pages already loaded, passed to getExecRecord as the page index. It only
     * increases after a non-empty page. For example, after two pulls it is 2, so the third pull
     * asks for page 2 of size pageCount (10).
     */
    private int pageSize = 0;  //拉一次记录加载的页数
    private static final int pageCount = 10;   //每页的记录的数目
    private ExecEventFragment eventFragment;
    /**
     * True while the operations fragment fills the bottom panel; isCanEventHiden is the same flag
     * for the event fragment. showOperationLayout's callback and showEventLayout each set one and
     * clear the other, and hidenControlLayout clears both.
     */
    boolean isCanHiden = false;  //是否隐藏弹出框
    boolean isCanEventHiden = false;
    /**
     * Adapter position of the step card last tapped, set in itemBtnClick and read by doChangeState
     * to find and remove that card once its result returns; -1 means no card has been tapped yet.
     */
    public int clickPosition = -1; //点击的卡片位置
    /**
     * Set when a step card other than signature or photo is tapped; onBackPressed then asks before
     * leaving an order that is not fully done.
     */
    private boolean isInput = false; //是否有正在输入的内容
    /**
     * Index into execModel.getMatterSteps() of the matter being worked on. It differs from a
     * matter's MatterIndex, which indexes woBody.matters and is what choiceEnd takes.
     */
    public int eventIndex = -1; //点击的事项ID
    /**
     * Only the first history page scrolls to the bottom; later pages keep the reader's place (see
     * the handler).
     */
    private boolean firstInit = true; //第一次进入页面
    /**
     * Written by openCamera just before the camera starts and read by the three camera-result
     * cases, so only one capture can be outstanding at a time.
     */
    private String filePath = ""; //照片图片
    /**
     * Assigned in doExecLogicNew only on the branch where steps remain. itemBtnClick writes the
     * tapped card's indexes into it and persists it, so a later visit can resume at that step.
     */
    private SaveOrderInfo saveInfo;
    /**
     * Set by getNotDoneCard(int) to the first unfinished step card above the visible area; a tap
     * on the not-done banner scrolls there once and resets it to -1.
     */
    private int firstNotDoneIndex = -1; //第一条未完成记录的位置
    /**
     * Message 0 loads a history page, HUD_DISMISS hides the progress HUD, and CODE_UPDATE asks the
     * model for fresh order content.
     */
    private Handler handler = new OrderExecuteTalkHandler(this);
    /**
     * Lets the close-application callback call saveOrder only once, even if the person query
     * reports success more than once; load_failure sets it back to false so a retry can save.
     */
    private boolean canClick = false;

    /**
     * The card whose result is being submitted. doSubmitOrder sends it to the model, and the
     * upload callbacks write the image key into it, so it must still hold the tapped card when
     * those callbacks run.
     */
    public ExecChartBean opbean; //点击卡片的信息
    OrderContentItem content;
    /**
     * Built lazily on the first tap of the right nav button and reused; each tap then toggles it.
     */
    private MyPopWindow menuRight;           //显示右侧按钮弹出框
    /**
     * Request codes for the signature and scanner pages; onActivityResult switches on these
     * values.
     */
    public static final int RESULT_CODE_SIGN = 300;//签名
    public static final int RESULT_CODE_SCAN = 400;//扫码
    private static final int REQUEST_CODE_PICK_IMAGE = 2103;//相册
    /**
     * Handler message codes; CODE_UPDATE drives the periodic content check.
     */
    private static final int CODE_UPDATE = 1706; //CheckUpdate
    private static final int HUD_DISMISS = 1707; //隐藏HUD
    /**
     * Permission request codes. permissionListener maps CAMERA_CODE, CAMERA_CODE_MATTER and
     * CAMERA_CODE_MORE to RESULT_CODE_CAMERA, RESULT_CODE_CAMERA_MATTER and
     * RESULT_CODE_CAMERA_MORE before it opens the camera, so each capture comes back to its own
     * result case.
     */
    public static final int CAMERA_CODE = 1634;
    public static final int RESULT_CODE_STOP = 1815;
    private static final int RESULT_CODE_CAMERA = 1452;
    public static final int CAMERA_CODE_MATTER = 1635;
    /**
     * Same number as HUD_DISMISS. Activity results reach onActivityResult and handler messages
     * reach handleMessage, so the two uses never meet.
     */
    private static final int REQUEST_CODE_SETTING = HUD_DISMISS;
    private static final int RESULT_CODE_CAMERA_MATTER = 1453;
    public static final int CAMERA_CODE_MORE = 1651;
    private static final int RESULT_CODE_CAMERA_MORE = 1920;
    private MediaManager mMediaManager; // 音频
    /**
     * Duties from the loaded flow plan for the user's position; they become the entries of
     * ExecuteMoreFragment.
     */
    ArrayList<Duty> dutys = new ArrayList<>();
    private ExecOrderModel execModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clearing the window background leaves the layout as the only thing drawn behind the
        // content.
        getWindow().setBackgroundDrawable(null);//去掉窗口背景
        setContentView(R.layout.activity_order_exec);
        MyLog.getCassName();  //获取当前类名
        ButterKnife.bind(this);
        //统一管理工单处理相关页面
        MyApplication.getSelf().executeoorderaddActivity(this);
        // Must exist before initData, because NewChartAdapter receives it for voice playback;
        // onResume, onPause and onDestroy drive its lifecycle.
        mMediaManager = new MediaManager(this,null);
        context = this;
        initView();
        initData();
    }

    //ui
    private void initView() {
        // Left button closes the page, right button toggles the menu built in showRightMenu, and
        // the centre does nothing.
        myNavView.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View view, int position) {
                finish();
            }

            @Override
            public void rightClick(View view, int position) {
                showRightMenu(view); //显示右边菜单
            }

            @Override
            public void centerClick(View view, int position) {
            }
        });
        refreshlayout.setColorSchemeResources(R.color.TextGreen_40b9a4); //设置颜色
        // A pull does not fetch right away: message 0 arrives 1.5 s later, loads the next older
        // page from the snapshot taken in onResume and stops the spinner.
        refreshlayout.setOnRefreshListener(() -> {
            handler.sendEmptyMessageDelayed(0,1500);
        });
        initSoftInput();
    }

    //添加软键盘监听
    private void initSoftInput() {
        //添加软键盘监听
        layoutOrderexec.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            //根布局与内容高度差小于200dp时认为软键盘已收起
            if ((layoutOrderexec.getRootView().getHeight() - layoutOrderexec.getHeight()) < DensityUtils.dp2px(this, 200))
            {
                etExcuete.clearFocus();   //取消焦点
            }
        });
    }
    //30秒后检查一次工单更新
    public void doCheckUpdate() {
        // 30 × 1000 = 30000 ms. The handler then calls execModel.getOrderContent, and both its
        // success and failure callbacks call this method again, which keeps the check repeating.
        handler.sendEmptyMessageDelayed(CODE_UPDATE, 30 * 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMediaManager.resume();
        // Copies the order's current records into a new list and stores it as the application's
        // last records, which history paging reads. A null record list becomes an empty list, not
        // null.
        ArrayList<OrderContentWoExecRecord> list = new ArrayList<>();
        if (MyApplication.getSelf().nowChoseOrderContent.workOrder.woExecRecord != null)
        {
            list.addAll(MyApplication.getSelf().nowChoseOrderContent.workOrder.woExecRecord); //获取本地记录
        }
        MyApplication.getSelf().setLastWoExecRecords(list);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMediaManager.stop();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Drops any pending content check while the page is hidden. onResume does not reschedule
        // it, so checking resumes only when a model callback calls doCheckUpdate again.
        handler.removeMessages(CODE_UPDATE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMediaManager.release();
        if (handler != null) {
            // A null token removes every message and posted runnable, including delayed history
            // loads and the delayed success toast, so none run after destruction.
            handler.removeCallbacksAndMessages(null);
        }
    }

    private void initData() {
        // content, woBody and workOrder all point into the shared application object, so changes
        // the model makes to that object show up here without copying.
        content = MyApplication.getSelf().nowChoseOrderContent;
        woBody = content.workOrder.woBody;
        workOrder = content.workOrder;
        // The model reports results through string names; each case below decides what the chat
        // does next.
        execModel = new ExecOrderModel((name, params) -> {
            switch (name) {
                case "queryFlowPlanById_success": //模板加载完成
                    dismiss();
                    OrderPlanModel model = (OrderPlanModel) params;
                    MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file.order_type_body = (model);
                    // An empty recommended position_id means the duties come from
                    // Constant.order_position; otherwise the recommended position picks them.
                    if (TextUtils.isEmpty(MyApplication.getSelf().recommendControl.position_id)) {  //这个字段为空代表项目经理推荐
                        dutys = getDutys(model, Constant.order_position);
                    } else {
                        dutys = getDutys(model, MyApplication.getSelf().recommendControl.position_id);
                    }
                    //展开操作框逻辑
                    unlockContentHeightDelayed();
                    moreFragment = new ExecuteMoreFragment(dutys, OrderExecuteTalkActivity.this);
                    // replace swaps out whatever fragment sits in the panel, including an event
                    // fragment, which is why the flags are flipped right after.
                    fragmentManeger.beginTransaction().replace(R.id.layout_exec_content, moreFragment).commit();
                    isCanHiden = true;
                    isCanEventHiden = false;
                    break;
                case "getOrderContent_success":
                    // New content has arrived: records not yet in the chat are appended, then the
                    // next 30 s check is scheduled.
                    getNewRecored();
                    doCheckUpdate();
                    break;
                case "saveWorkOrder_success":  //保存操作成功
                    dismiss();
                    // After a successful save, the just-saved record is pulled into the chat
                    // through getNewRecored, and hiddenDoneCard may remove the card it completes.
                    getNewRecored();
                    break;
                case "saveWorkOrder_failure":  //保存操作失败
                    dismiss();
                    break;
                case "getOrderContent_failure": //更新工单失败
                    doCheckUpdate();
                    break;
            }
        }, OrderExecuteTalkActivity.this);
        utils = new KeyBoardUtils(this);
        chartDatas = new ArrayList<>();
        // The adapter holds the same chartDatas list, not a copy, which is why every change to
        // chartDatas below is followed by a notify call.
        chartAdapter = new NewChartAdapter(context, chartDatas,this,mMediaManager);
        initListener();
        lvExecChart.setLayoutManager(new LinearLayoutManager(this));
        lvExecChart.setAdapter(chartAdapter);
        //关闭滑动冲突
        lvExecChart.requestDisallowInterceptTouchEvent(true);
        //关闭刷新动画
        closeRecyclerViewAnimation();
        fragmentManeger = getSupportFragmentManager(); // 获取fragment管理类
        mInputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); // 获取系统输入法管理类
        // The panel takes the keyboard height saved under "keybork_hight", or 803 px when nothing
        // is saved, so panel and keyboard take up the same space when they swap.
        layoutExecContent.getLayoutParams().height = (int) SPUtils.get("keybork_hight", 803); // 操作区域高度取保存的软键盘高度
        // Any exception from the start-up logic is logged and swallowed, so the page still opens
        // and loads its history.
        try {
            doExecLogicNew(); //执行逻辑处理
        } catch (Exception e) {
            LogUtils.e("执行逻辑处理出错"+e.toString());
            e.printStackTrace();
        }
        // Loads the first history page 1.5 s after start; because firstInit is still true, it
        // scrolls to the bottom.
        handler.sendEmptyMessageDelayed(0,1500);  //延迟加载操作记录
    }

    //监听RecyviewView显示
    private void initListener() {
        // While the keyboard is up, a touch on the list closes it and returns true, so the list
        // does not act on that touch. Otherwise a finger-up closes whichever panel is open, and
        // false is returned so scrolling and item taps still work.
        lvExecChart.setOnTouchListener((v, event) -> {
            if (new KeyBoardUtils(OrderExecuteTalkActivity.this).isSoftInputShown())  //根据 显示高度 和 根布局高度的差值
            {
                LogUtil.e("isSoftInputShown");
                dismissSoftKeyboard();
                return true;
            } else {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    layoutOrderexec.performClick();
                    if (isCanHiden) {
                        hidenControlLayout();
                    } else if (isCanEventHiden) {
                        hidenControlLayout();
                    }
                }
                return false;
            }
        });
        //键盘变化时候滑动位置
        lvExecChart.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // A smaller bottom edge means the list was squeezed, for example by the keyboard. The
            // scroll to the last item is posted so it runs after the new layout is done.
            if (bottom < oldBottom) {   //键盘升起
                lvExecChart.post(() -> {
                    if (chartAdapter.getItemCount() > 0)
                        lvExecChart.smoothScrollToPosition(chartAdapter.getItemCount() - 1);
                });
            }
        });
        //滚动监听
        lvExecChart.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // When scrolling stops, the new-message banner is hidden if the last visible
                // position equals the child count minus one. The not-done banner is recomputed
                // from the first visible position.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) { //停止滚动
                    LinearLayoutManager linearManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (linearManager.findLastVisibleItemPosition() == recyclerView.getChildCount() - 1) {
                        if (layoutChartMsgcount.getVisibility() == View.VISIBLE)
                            layoutChartMsgcount.setVisibility(View.GONE);
                    }
                    //拿到当前屏显示Item中第一个的position
                    final int firstVisiblePosition = linearManager.findFirstVisibleItemPosition();
                    // Only cards above the screen are counted. For example, with the first visible
                    // item at 12 and open step cards at 3 and 7, the banner shows 2 and
                    // firstNotDoneIndex becomes 3.
                    if (firstVisiblePosition > 0) {
                        int cardcount = getNotDoneCard(firstVisiblePosition);
                        if (cardcount > 0) {
                            layoutChartNotdone.setVisibility(View.VISIBLE);
                            tvChartNotdonecount.setText(getString(R.string.execute_not_done).replace("%A", cardcount + ""));
                        } else {
                            layoutChartNotdone.setVisibility(View.GONE);
                        }
                    } else {
                        layoutChartNotdone.setVisibility(View.GONE);
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    //关闭动画
    private void closeRecyclerViewAnimation() {
        // Zero durations and no change animations, so the frequent notifyItemChanged, insert and
        // remove calls redraw without flicker.
        lvExecChart.getItemAnimator().setChangeDuration(0); // 关闭动画
        lvExecChart.getItemAnimator().setMoveDuration(0);
        ((SimpleItemAnimator) lvExecChart.getItemAnimator()).setSupportsChangeAnimations(false); // 解决notifyItemChanged闪烁的问题
    }

    /**
     * 工单执行页面埋点
     * 事件名称：jiandanevent_10
     * 参数详情：
     * project_id  项目ID
     * user_id  用户ID
     * operation_date  操作日期
     * operation_time  操作时间
     * geographical_position  地理位置
     */
    private void addMaidian() {
        HashMap<String, String> map = new HashMap<>();
        map.put("project_id", Constant.project_id);
        map.put("user_id", Constant.user_id);
        map.put("operation_date", TimeUtils.getCurrentDate());
        map.put("operation_time", TimeUtils.getCurrentHour());
        // The location field is filled with the project name parsed from the stored user JSON on
        // each call.
        map.put("geographical_position", new Gson().fromJson(Constant.my_UserModel, UserContent.class).projectName);
        MobclickAgent.onEvent(OrderExecuteTalkActivity.this, "jiandanevent_10", map);
    }

    /**
     *  执行逻辑处理
     *
     **/
    private void doExecLogicNew() throws Exception {
        // Whole order already done: the completion prompt (doOrderDown) is added only when
        // isOnlySteptype1 returns false; otherwise nothing is appended.
        if (execModel.isAllStepDone()) {
            LogUtils.e("工单处理完成，执行完成逻辑");
            if (!execModel.isOnlySteptype1()) {
                LogUtils.e("工单除了步骤1有其他事项");
                doOrderDown(); //执行完成逻辑处理
            }
        } else {
            // First visit: log the analytics event, create a fresh SaveOrderInfo, then choose the
            // opening prompt by the number of matters.
            if (execModel.isFirstDoThisOrder(woBody.orderId)) { //是否第一次处理此工单
                addMaidian();  //第一次处理此工单的时候增加埋点
                LogUtils.e("第一次执行此工单");
                saveInfo = execModel.getSaveInfo(woBody.orderId); //创建新的保存工单操作记录model
                checkMatterStepCount();
            } else {
                saveInfo = execModel.getSaveInfo(woBody.orderId); //获取保存的model
                // Resume only when a tap was recorded earlier (isStart) and both indexes are real
                // (not -1); otherwise the visit is treated like a first one by matter count.
                if (saveInfo.isStart && saveInfo.matterStepId != -1 && saveInfo.matterId != -1) {
                    LogUtils.e("以前执行过，判断当前事项步骤是否已经完成matterId" + saveInfo.matterId+ "matterStepId" + saveInfo.matterStepId);
                    // The saved step is finished. If choiceEnd adds no signature or photo card,
                    // the remaining matters decide the next step: one left gets the help0018
                    // prompt and its cards, several get the choose-a-matter prompt.
                    if (execModel.isEventDone(saveInfo.matterId, saveInfo.matterStepId)) {
                        LogUtils.e("以前执行过，已经做完检查是否可签名");
                        if (!choiceEnd(saveInfo.matterId)) {   //是否可以给这件事签名 false:不可签名
                            LogUtils.e("不可签名");
                            ArrayList<MatterSteps> notDonestep = execModel.getNotDonestep(); //获取未完成的事项
                            if (notDonestep != null && notDonestep.size() > 0) {
                                if (notDonestep.size() == 1) {
                                    LogUtils.e("点击取消--还有1项未完成");
                                    ExecChartBean bean = new ExecChartBean();
                                    bean.msgType = 0;
                                    MatterSteps matterSteps = notDonestep.get(0);
                                    matterSteps.isClicked = true;
                                    eventIndex = matterSteps.eventIndex;
                                    String event_des = matterSteps.description + " -- " + matterSteps.obj_name;
                                    bean.msg = getString(R.string.help0018).replace("%A", event_des);
                                    bean.uName = getString(R.string.dannier);
                                    addMsg(bean);
                                    getNextCard(false);
                                } else {
                                    LogUtils.e("点击取消--还有+" + notDonestep.size()+"+项未完成");
                                    showChangeAlert(); //显示弹出选择事项
                                }
                            } else {
                                LogUtils.e("工单还有--项未完成");
                            }
                        } else {
                            LogUtils.e("可以签名或者可以签字");
                        }
                    } else {
                        LogUtils.e("以前执行过，步骤没有执行完了--");
                        // The saved step is not finished. If it is the only open matter, the
                        // help0017 prompt is shown and its cards are added at once. Otherwise a
                        // msgType 13 card asks whether to continue; itemBtnClick handles its
                        // confirm and cancel.
                        if (execModel.isOnlyThisNotDone(saveInfo.eventId)) {
                            LogUtils.e("以前未执行完,工单只有此未完成事项-----HELP0017");
                            ExecChartBean bean = new ExecChartBean(); //卡片Mode
                            bean.msgType = 0;
                            String event_des = execModel.getEventDes(saveInfo.matterId, saveInfo.matterStepId);
                            bean.msg = getString(R.string.help0017).replace("%A", event_des);
                            bean.uName = getString(R.string.dannier);
                            addMsg(bean);
                            eventIndex = saveInfo.eventId;
                            getNextCard(false);
                        } else {
                            LogUtils.e("以前未执行完,工单还有其他未完成事项");
                            eventIndex = saveInfo.eventId;
                            ExecChartBean bean = new ExecChartBean(); //卡片Mode
                            String event_des = execModel.getEventDes(saveInfo.matterId, saveInfo.matterStepId);
                            bean.msgType = 13;
                            bean.content = (event_des);
                            bean.matterIndex = saveInfo.matterId;
                            bean.matterStepsIndex = saveInfo.matterStepId;
                            addMsg(bean);
                        }
                    }
                } else {
                    isOnlyOneEvent(); //判断工单事项是否只有一个
                }
            }
        }
    }
    /**
     * 第一次进入页面的时候 判断工单事项个数
     * */
    private void checkMatterStepCount() {
        // One matter: it is selected at index 0 and marked clicked. Two or more: the user is asked
        // to choose. None: choiceEnd(0) checks the first entry of woBody.matters for a signature
        // or photo step.
        final ArrayList<MatterSteps> matterSteps = execModel.getMatterSteps();
        if (matterSteps != null) {
            final int size = matterSteps.size();
            LogUtils.e("当前工单事项个数========="+size);
            if (size == 1) {
                this.eventIndex = 0;
                matterSteps.get(0).isClicked = true;
                LogUtils.e("获取此事件可做的所有工作");
                ArrayList<MatterSteps2> notDoneStep = execModel.getMatterSteps2(matterSteps, 0);
                if (notDoneStep != null && notDoneStep.size() > 0) {
                    if (woBody.limit_domain) { //开启专业限制
                        LogUtils.e("开启专业限制--是否有可以做的事情");
                        // A null result here counts as "there is work in the user's domains" and
                        // the cards are added. A non-null step is named in the help0022 prompt by
                        // its domain_name, and no cards are added.
                        MatterSteps2 stepCard = execModel.getDomainStep(notDoneStep); //是否有可做的事情
                        if (stepCard == null) {
                            LogUtils.e("有可以做的事情");
                            getNextCard(false);
                        } else {
                            LogUtils.e("没有可以做的事情---卡片HELP0022");
                            ExecChartBean bean = new ExecChartBean();
                            bean.msgType = 0;
                            String content = getString(R.string.help0022).replace("%A", stepCard.domain_name);
                            bean.msg = content;
                            bean.uName = getString(R.string.dannier);
                            addMsg(bean);
                        }

                    } else {
                        LogUtils.e("没有开启专业限制");
                        getNextCard(false);
                    }
                }

            } else if (size > 1) {
                showChangeAlert(); //提示选择事项卡片
            } else {
                choiceEnd(0);
            }
        }
    }
    /**
     * 1.根据权限提示工单结束操作
     * */
    private void doOrderDown() {
        // Three outcomes: with close permission, help0009 only. With an apply permission, help0010
        // or help0011 depending on assign permission, naming the next route. With neither,
        // help0012 or help0013, again by assign permission.
        if (execModel.isHasPermissions(workOrder.currentControl, "close")) { //有结束工单权限
            LogUtils.e("有权限结束工单");
            ExecChartBean bean = new ExecChartBean();
            bean.msgType = 0;
            bean.msg = (getString(R.string.help0009));
            bean.uName = getString(R.string.dannier);
            addMsg(bean);
        } else {
            LogUtils.e("没有权限结束工单--判断是否可以申请");
            OrderContentCurrentControl isHasApply = execModel.isHasApply(workOrder.currentControl); //若有该申请权限，返回该申请权限
            if (isHasApply != null) {
                LogUtils.e("有申请权限--判断是否有指派权限");
                ExecChartBean bean = new ExecChartBean();
                bean.msgType = 0;
                String duty = "";
                // Only the first next-route entry is named; a null or empty route list leaves an
                // empty string in the prompt.
                if(isHasApply.finish_next_route != null && isHasApply.finish_next_route.size()>0)
                   duty = isHasApply.finish_next_route.get(0).name; //执行完成后的下一节点名称
                if (execModel.isHasPermissions(workOrder.currentControl, "assign")) { //有指派权限
                    LogUtils.e("有指派权限--HELP0011");
                    String content = getString(R.string.help0011).replace("%A" , duty);
                    bean.msg = (content);
                } else {
                    LogUtils.e("有指派权限--HELP0010");
                    String content = getString(R.string.help0010).replace("%A" , duty);
                    bean.msg = (content);
                }
                bean.uName = getString(R.string.dannier);
                addMsg(bean);
                showMsgCountLayout(1);
            } else {
                ExecChartBean bean = new ExecChartBean();
                bean.msgType = 0;
                bean.uName = getString(R.string.dannier);
                LogUtils.e("没有申请权限--判断是否有指派权限");
                if (execModel.isHasPermissions(workOrder.currentControl, "assign")) { //有指派权限
                    LogUtils.e("有指派权限--HELP0012");
                    bean.msg = (getString(R.string.help0012));
                } else {
                    LogUtils.e("有指派权限--HELP0013");
                    bean.msg = (getString(R.string.help0013));
                }
                addMsg(bean);
                showMsgCountLayout(1);
            }
        }
    }
    /**
     * 2.判断工单事项是否只有一个
     * */
    private void isOnlyOneEvent() {
        LogUtils.e("判断操作事项个数");
        // Same count rule as checkMatterStepCount, but no domain check, and the prompt is shown
        // before the cards are fetched.
        final ArrayList<MatterSteps> matterSteps = execModel.getMatterSteps();
        int size = matterSteps.size();
        if (size == 1) {
            eventIndex = 0;
            ExecChartBean bean = new ExecChartBean();
            bean.msgType = 0;
            MatterSteps matterSteps1 = matterSteps.get(0);
            matterSteps1.isClicked = true;
            String event_des;
            // A matter with no object and one single step of type "6" gets a fixed description.
            // doCheckStepIsDone compares against that same literal so it does not also show the
            // help0008 prompt for it.
            if (TextUtils.isEmpty(matterSteps1.obj_id) && matterSteps1.steps != null && matterSteps1.steps.size() == 1 && matterSteps1.steps.get(0).step_type.equals("6")) {
                event_des = ("确认事项完成后签字");
            } else {
                event_des = matterSteps1.description + " -- " + matterSteps1.obj_name;
            }
            bean.msg = (getString(R.string.help0018).replace("%A", event_des));
            bean.uName = (getString(R.string.dannier));
            addMsg(bean);
            getNextCard(false); //获取下一张卡片
        } else if (matterSteps.size() > 1) {
            showChangeAlert(); //提示选择事项卡片
        } else {
            choiceEnd(0);
        }
    }

    /**
     * 3.获取下一张卡片
     * */
    public void getNextCard(boolean isget) {
        // eventIndex must be a valid index into getMatterSteps(); an out-of-range value throws,
        // and the catch below only logs it, so no card is added.
        LogUtils.e("当前点击的事项ID"+eventIndex);
        try
        {
            ArrayList<MatterSteps> matterStepss = execModel.getMatterSteps();
            MatterSteps matterSteps = matterStepss.get(eventIndex);
            // Matters made only of optional steps get all their cards plus a confirm-done card at
            // once. For other matters, cards are added only when choiceEnd did not just add a
            // signature or photo card.
            if (matterSteps.isAllStepNon) { //当前事项只有非必需反馈的操作
                LogUtils.e("当前事项只有非必需反馈的操作");
                doIsAllNon(matterSteps, eventIndex); //事项是否完成
            } else {
                if (!choiceEnd(matterSteps.MatterIndex)) {
                    LogUtils.e("当前事项不是只有非必需反馈的操作");
                    int matterStepIndex = matterSteps.MatterStepIndex;
                    int matterIndex = matterSteps.MatterIndex;
                    // Cards come from the matter's unfinished steps only. isget is passed on
                    // unchanged: false when a matter is first entered, true when continuing after
                    // a step was completed.
                    ArrayList<MatterSteps2> notDoneSteps = execModel.getNotDoneStep(matterSteps); //最佳处理
                    ArrayList<ExecChartBean> chartCard = execModel.getChartCard(notDoneSteps, matterIndex, matterStepIndex, eventIndex);
                    if (chartCard != null && chartCard.size() > 0) {
                        checkDoman(chartCard, isget);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("获取下一张卡片出错："+e.toString());
        }
    }


    /*
* 事项反馈步骤只有非必需反馈的（步骤1，步骤3，步骤5只有非必需反馈的选项才能进行签名操作，其他选项则添加完卡片后提示点击步骤（本地默认提示）
* 1：文字输入类型
* 2：上传照片类型
* 3：实时拍照类型
* 4：扫码类型
* 5：确认完成类型
* 6：签名类型
* 7：到指定拍照类型
*
* */
    public void doIsAllNon(MatterSteps matterSteps, int deqIndex) throws Exception {
        // With domain limits, this branch runs once per matter, because the flag is set first.
        // Cards are added in order until the first one outside the user's domains, and cards with
        // no step are skipped. With domain limits and the flag already set, neither branch runs
        // and nothing is added.
        if (execModel.content.workOrder.woBody.limit_domain && !matterSteps.isAllStepNonAddCard) { //开启专业限制
            //所有的事项卡片都添加完
            matterSteps.isAllStepNonAddCard = true;
            LogUtils.e("开启专业限制HELP0021----------------添加所有卡片");
            int count = 0;     //定义当前专属个数
            String domain_name = "";
            ArrayList<MatterSteps2> notDoneSteps = matterSteps.steps;
            int matterStepIndex = matterSteps.MatterStepIndex;
            int matterIndex = matterSteps.MatterIndex;
            ArrayList<ExecChartBean> chartCard = execModel.getChartCard(notDoneSteps, matterIndex, matterStepIndex, deqIndex);
            if (chartCard != null && chartCard.size() > 0) {
                for (int i = 0; i < chartCard.size(); i++) {
                    ExecChartBean chartbean = chartCard.get(i);
                    if (chartbean.step != null) {
                        if (isHasDomain(chartbean.step.domain)) {
                            count++;
                            addMsg(chartbean);
                            domain_name = chartbean.step.domain_name;
                        } else {
                            break;
                        }
                    }
                }
            }
            //添加确认完成卡片
            ExecChartBean okBean = new ExecChartBean();
            okBean.msgType = 6;
            okBean.msg = getString(R.string.help0021).replace("%A", domain_name);
            // These indexes let eventDone remove the matter's cards and pass MatterIndex to
            // choiceEnd when the card is confirmed.
            okBean.eventIndex = deqIndex;
            okBean.matterIndex = matterIndex;
            okBean.matterStepsIndex = matterStepIndex;
            okBean.content = domain_name;
            addMsg(okBean);
            showMsgCountLayout(count + 1);

        } else if (!execModel.content.workOrder.woBody.limit_domain) {
            LogUtils.e("没有开启专业限制HELP0006-----------添加所有卡片");
            //所有的事项卡片都添加完
            matterSteps.isAllStepNonAddCard = true;
            // Without domain limits, every card of the matter is added in one batch, followed by a
            // confirm-done card that names "description -- obj_name".
            ArrayList<ExecChartBean> chartCard = execModel.getChartCard(matterSteps.steps, matterSteps.MatterIndex, matterSteps.MatterStepIndex, deqIndex);
            int count = 0;
            if (chartCard != null && chartCard.size() > 0) {
                addMsg(chartCard);
                count = count + chartCard.size();
            }
            ExecChartBean okBean = new ExecChartBean();
            okBean.msgType = 6;
            String dec = matterSteps.description + " -- " + matterSteps.obj_name;
            okBean.msg = getString(R.string.help0006).replace("%A", dec);
            okBean.eventIndex = deqIndex;
            okBean.content = dec;
            okBean.matterIndex = matterSteps.MatterIndex;
            okBean.matterStepsIndex = matterSteps.MatterStepIndex;
            addMsg(okBean);
            showMsgCountLayout(count + 1);
        }
    }
    /**
     * 按专业限制添加步骤卡片
     * */
    public void checkDoman(ArrayList<ExecChartBean> chartBean, boolean isget) {
        // With domain limits: cards in the user's domains are added if not already in the chat.
        // The loop stops at the first card outside the domains, but a prompt is shown only when
        // that card is first in the list. For example, with [A in domain, B outside], A is added
        // and the loop stops at B without a prompt.
        if (woBody.limit_domain) {
            LogUtils.e("开启专业限制");
            int count = 0;
            for (int i = 0; i < chartBean.size(); i++) {
                ExecChartBean chart = chartBean.get(i);
                if (chart.step != null) {
                    if (isHasDomain(chart.step.domain)) {
                        if (isAddedCard(chart)) {//之前是否有添加过
                            LogUtils.e("之前没有添加过卡片");
                            addMsg(chart);
                            count++;
                        }
                    } else {
                        if (i == 0) {
                            // On first entry (isget false), help0022 names the blocking domain.
                            // When continuing, help0020 is shown if the current matter still has
                            // optional steps, otherwise help0019.
                            if (!isget) {
                                LogUtils.e("判断还有非必需完成的卡片----------help0022");
                                ExecChartBean bean = new ExecChartBean(); //卡片Mode
                                bean.msgType = 0;
                                String dec = getString(R.string.help0022);
                                // A null domain_name shows as "--" in this prompt only; the
                                // help0020 and help0019 prompts use the name as it is.
                                bean.msg = (dec.replace( "%A", chart.step.domain_name == null ? "--" : chart.step.domain_name));
                                bean.uName = (getString(R.string.dannier)); //人员名称
                                addMsg(bean);
                                break;
                            }
                            if (isHasNotNeedCard()) { //判断是否还有非必需反馈的步骤
                                LogUtils.e("判断还有非必需完成的卡片----------help0020");
                                ExecChartBean bean = new ExecChartBean(); //卡片Mode
                                bean.msgType = 0;
                                String dec = getString(R.string.help0020).replace("%A",chart.step.domain_name);
                                bean.msg = (dec);
                                bean.uName = (getString(R.string.dannier)); //人员名称
                                addMsg(bean);
                            } else {
                                LogUtils.e("判断还有非必需完成的卡片----------help0019");
                                ExecChartBean bean = new ExecChartBean(); //卡片Mode
                                bean.msgType = 0;
                                String dec = getString(R.string.help0019);
                                bean.msg = (dec.replace("%A",chart.step.domain_name));
                                bean.uName = (getString(R.string.dannier)); //人员名称
                                addMsg(bean);
                            }
                        }
                        break;
                    }
                }
            }
            if (count > 0) {
                showMsgCountLayout(count);
            }
        } else {
            // Without domain limits, every card not already in the chat is added; the banner
            // counts only the cards actually added.
            LogUtils.e("没有开启专业限制");
            int count = 0;
            for (int i = 0; i < chartBean.size(); i++) {
                ExecChartBean chart = chartBean.get(i);
                if (chart.step != null) {
                    if (isAddedCard(chart)) { //判断之前有没有添加过
                        LogUtils.e("之前没有添加过卡片");
                        addMsg(chart);
                        count++;
                    } else {
                        LogUtils.e("之前添加过卡片");
                    }
                }
            }
            if (count > 0) {
                showMsgCountLayout(count);
            }
        }
    }
    /**
     * 判断当前事项是否有非必需反馈的步骤
     * */
    private boolean isHasNotNeedCard() {
        // True when the current matter has a type "1" step, or a type "5" step with an empty
        // pre_conform and no confirm_result entries, the same test doChangeState uses to pick
        // msgType 20.
        ArrayList<MatterSteps> steps = execModel.getMatterSteps(); //获取全部事项
        MatterSteps matterSteps = steps.get(eventIndex);  //当前点击的事项
        if (matterSteps.steps != null && matterSteps.steps.size() > 0) {
            for (int i = 0; i < matterSteps.steps.size(); i++)
            {
                MatterSteps2 steps2 = matterSteps.steps.get(i);
                if ("1".equals(steps2.step_type)) {
                    return true;
                } else if ("5".equals(steps2.step_type)) {
                    if (TextUtils.isEmpty(steps2.pre_conform)) {
                        if (steps2.confirm_result == null || steps2.confirm_result.size() <= 0) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
    /**
     * 是否还没有添加这张卡片
     * */
    private boolean isAddedCard(ExecChartBean chart) {
        // Returns true when no step card (direction 2) in the chat has this card's step_id, so
        // callers add a card only in that case. The check is a linear scan of the whole chat.
        LogUtils.e("对比ID"+chart.step.step_sequence);
        for (int i = 0; i < chartDatas.size(); i++) {
            ExecChartBean cardBean = chartDatas.get(i);
            if (cardBean.direction == 2) {
                LogUtils.e("=============="+cardBean.step.step_sequence);
                if (cardBean.step.step_id.equals(chart.step.step_id)) {
                    LogUtils.e("--------------"+cardBean.step.step_sequence);
                    return false;
                }
            }
        }
        return true;
    }
    /**
     * 是否包含这个 专业
     * */
    private boolean isHasDomain(String domainCode) {
        // A step with no domain code is always allowed. Otherwise its code must appear in the
        // project's domain list, and a null or empty list allows nothing.
        if (TextUtils.isEmpty(domainCode)) return true;
        ArrayList<String> domainCodes = FatherActivity.getDomainCodes(woBody.projectId); //获取项目的专业列表
        if (domainCodes!=null&&domainCodes.size()>0){
            for (int i = 0; i < domainCodes.size(); i++) {
                LogUtils.e("isHasDomain: " + domainCode + "--" +domainCodes.get(i));
                if (domainCode.equals(domainCodes.get(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 显示事项切换提示
     * */
    private void showChangeAlert() {
        // Leaves eventIndex unchanged; the user picks a matter through the event panel.
        ExecChartBean bean = new ExecChartBean(); //卡片Mode
        bean.msgType = 0;
        bean.msg = getString(R.string.help0001);
        bean.uName = getString(R.string.dannier); //人员名称
        addMsg(bean);
    }

    /**
     * Sets sendDate to the current time prefix, replacing any value the caller set, then appends
     * the card and scrolls to the end.
     */
    public void addMsg(ExecChartBean bean) {
        String today = "今天" + DateUtil.formatDate(new Date(), "timehm");
        bean.sendDate = today;
        chartDatas.add(bean);   // 增加数据源
        chartAdapter.notifyItemInserted(chartDatas.size());  // 刷新最后一条记录
        lvExecChart.scrollToPosition(chartAdapter.getItemCount() - 1);  // 滚动到刷新位置
    }
    /**
     * The batch form does not set sendDate and inserts a range starting at the old size; for
     * example, size 5 plus 3 cards notifies positions 5 to 7.
     */
    public void addMsg(ArrayList<ExecChartBean> datas) {
        int start = chartDatas.size();
        chartDatas.addAll(datas);   // 增加数据源
        chartAdapter.notifyItemRangeInserted(start, datas.size());
        lvExecChart.scrollToPosition(chartAdapter.getItemCount() - 1);  // 滚动到刷新位置
    }

    @OnClick({R.id.tv_execute_change, R.id.tv_execute_more, R.id.layout_chart_notdone, R.id.layout_chart_msgcount})
    public void onViewClicked(View view) {
        // The change and more buttons each toggle their own panel after closing the keyboard. The
        // two banners jump to the first unfinished card or to the newest message and then hide.
        switch (view.getId()) {
            case R.id.tv_execute_change:
                dismissSoftKeyboard();
                if (isCanEventHiden) {
                    hidenControlLayout();
                } else {
                    showEventLayout();
                }
                break;
            case R.id.tv_execute_more:
                dismissSoftKeyboard();
                if (isCanHiden) {
                    hidenControlLayout();
                } else {
                    showOperationLayout();
                }
                break;
            case R.id.layout_chart_notdone:
                layoutChartNotdone.setVisibility(View.GONE);

                //定位到第一条未完成的记录
                if (firstNotDoneIndex != -1) {
                    lvExecChart.scrollToPosition(firstNotDoneIndex);
                    firstNotDoneIndex = -1;
                }
                break;
            case R.id.layout_chart_msgcount:  //新的没读
                lvExecChart.scrollToPosition(chartDatas.size() - 1);
                layoutChartMsgcount.setVisibility(View.GONE);
                break;
        }
    }
    //显示操作区域
    private void showOperationLayout() {
        // If the keyboard is up, the message area is frozen at its current height before the
        // keyboard closes, so the list does not resize twice. The plan is requested on every open,
        // and its callback adds the fragment.
        if (utils.isSoftInputShown()) {  // 判断显示
            lockContentHeight();
            dismissSoftKeyboard();
        }
        if (layoutExecContent.getVisibility() == View.GONE) {
            layoutExecContent.setVisibility(View.VISIBLE);
        }
        execModel.queryFlowPlanById(woBody.orderType,true); //加载更多操作选项
    }

    //显示编辑区域
    private void showEventLayout() {
        // Same keyboard handling as showOperationLayout, but the event fragment is created and
        // shown at once, with no model call.
        if (utils.isSoftInputShown()) {  // 判断显示
            lockContentHeight();
            dismissSoftKeyboard();
        }
        if (layoutExecContent.getVisibility() == View.GONE) { // 编辑展示
            layoutExecContent.setVisibility(View.VISIBLE);
        }
        unlockContentHeightDelayed();
        eventFragment = new ExecEventFragment(this,woBody);
        fragmentManeger.beginTransaction().replace(R.id.layout_exec_content, eventFragment).commit();  //更新显示页面
        isCanEventHiden = true;   //是否显示编辑区域
        isCanHiden = false;  //其他操作区域
    }

    public void hidenControlLayout() {
        isCanHiden = false;
        isCanEventHiden = false;

        // Fragments are removed only while the panel is visible; if it was already hidden, both
        // flags are cleared but any fragment reference is kept.
        if (layoutExecContent.getVisibility() == View.VISIBLE) {
            layoutExecContent.setVisibility(View.GONE);
            if (eventFragment != null) {
                fragmentManeger.beginTransaction().remove(eventFragment).commit();
                eventFragment = null;
            }
            if (moreFragment != null) {
                fragmentManeger.beginTransaction().remove(moreFragment).commit();
                moreFragment = null;
            }
        }
    }

    //输入框点击事件
    @OnTouch(R.id.et_excuete)
    boolean onTouch(MotionEvent event) {
        // On finger-up, an open panel is hidden under a height lock that is released 200 ms later,
        // so the keyboard takes its place without the list jumping. The keyboard is shown in a
        // posted call, after focus has been taken. The send listener is set again on each tap,
        // replacing the previous one.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (layoutExecContent.getVisibility() == View.VISIBLE) {
                lockContentHeight();
                layoutExecContent.setVisibility(View.GONE);
                unlockContentHeightDelayed();
            }
            etExcuete.requestFocus();
            etExcuete.post(() -> mInputManager.showSoftInput(etExcuete, 0));
            etExcuete.setInputType(InputType.TYPE_CLASS_TEXT);
            etExcuete.setOnEditorActionListener((view, actionId, event1) -> {
                // Other actions than send return false and get default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    // Empty input only shows a toast. Otherwise the text appears as the user's
                    // bubble (msgType 1), is submitted as a free record with no image or code, and
                    // the field is cleared.
                    if (TextUtils.isEmpty(etExcuete.getText())) {
                        ToastUtils.showMyToast("请输入要发送的内容");
                    } else {
                        ExecChartBean bean = new ExecChartBean();
                        bean.msgType = 1;
                        bean.msg = etExcuete.getText().toString();
                        addMsg(bean);
                        doSubmitRecord(bean.msg, null, null, null);
                        etExcuete.setText("");
                    }
                    return true;
                }
                return false;
            });
            return true;
        }
        return false;
    }

    /**
     * Turns the weight-based message area into a fixed pixel height with weight 0, so showing or
     * hiding the panel or keyboard does not resize it until the weight is set back.
     */
    private void lockContentHeight() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutExecNewmsg.getLayoutParams();
        params.height = layoutExecNewmsg.getHeight();
        params.weight = 0.0f;
    }

    private void unlockContentHeightDelayed() {
        // After 200 ms the weight goes back to 1, so the message area again takes up the free
        // space once the panel or keyboard has settled.
        etExcuete.postDelayed(() -> ((LinearLayout.LayoutParams)layoutExecNewmsg
                .getLayoutParams()).weight = 1.0f, 200L);
    }

    @Override
    public void onBackPressed() {
        // The first back press only closes an open panel. After that, unsaved step work on an
        // unfinished order asks before leaving, and any exception while checking just closes the
        // page.
        if (layoutExecContent.getVisibility() == View.VISIBLE) {
            hidenControlLayout();
        } else {
            try {
                if (isInput && !execModel.isAllStepDone()) {
                    AlertDialog dialog = new AlertDialog(this);
                    dialog.setShowData("", "您还有正在填写的内容，如果离开，这些内容将会丢失");
                    dialog.setCancleText("离开");
                    dialog.setConfirmText("留在本页");
                    dialog.show();
                    // The confirm button means stay, so it only closes the dialog; the cancel
                    // button leaves the page.
                    dialog.getTv_dialog_confirm().setOnClickListener(v ->{

                        dialog.dismiss();
                    });
                    dialog.getTv_dialog_cancle().setOnClickListener(v -> {
                        dialog.dismiss();
                        finish();
                    });
                } else {
                    finish();
                }
            } catch (Exception e) {
                finish();
            }
        }
    }

    //显示右边菜单
    private void showRightMenu(View view) {
        // Menu positions: 0 creates an order, 1 creates a repair report, 2 switches to list mode.
        // The project id is read at tap time, so it always matches the order being shown.
        if (menuRight == null) {
            ArrayList<String> data = new ArrayList<>();
            data.add("新建工单");
            data.add("新建报修");
            data.add("切换模式");
            (menuRight = new MyPopWindow(this) {
                @Override
                protected void onItemClick(int position) {
                    String porjectId = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.projectId;
                    String projectName = FatherActivity.getProjectName(porjectId);
                    String projectPosition = FatherActivity.getProjectPosition(porjectId);
                    if (position == 0) {
                        //新建工单
                        CreateOrderPage.launch(OrderExecuteTalkActivity.this, porjectId, projectName, projectPosition);
                    } else if (position == 1) {
                        //新建报修
                        CreateEventActivity.launch(OrderExecuteTalkActivity.this, true, porjectId, projectName);

                    } else if (position == 2) {
                        //切换模式
                        Intent intent1 = new Intent(OrderExecuteTalkActivity.this, OrderExecuteListActivity.class);
                        OrderExecuteTalkActivity.this.startActivity(intent1);
                        // The list mode is stored in both Constant and preferences, so later
                        // launches open the list page; this page then finishes.
                        Constant.execute_status = "execute_type2";
                        PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("execute_status","execute_type2"); //保存执行模式
                        OrderExecuteTalkActivity.this.finish();
                    }
                }
            }).addPopWindow(data, R.drawable.men_bg, 7);
        }
        if (menuRight.isShowing()) {
            menuRight.dismiss();
        } else {
            menuRight.showPopWindowByDown(view);
        }
    }

    /*
    *
    * 更多操作项目点击
     */
    @Override
    public void itemClick(final ExecOpBean opBean) {
        // Only the panel's visibility changes here; the fragment and the isCanHiden flag stay as
        // they are. The switch matches on the entry's title text.
        layoutExecContent.setVisibility(View.GONE);
        Intent intent;
        HashMap<String, String> map = new HashMap<>();
        switch (opBean.title) {
            case "申请事项":
                intent = new Intent(OrderExecuteTalkActivity.this, OrderApplyMatterActivity.class);
                intent.putExtra("duty", opBean.duty);
                startActivity(intent);
                break;
            case "拍照":
                CheckPermission(CAMERA_CODE_MORE);
                break;
            case "上传照片":
                openPhoto();
                break;

            case "申请结束":
                // Closing is refused while the mandatory signature (type "6") or photo (type "7")
                // step of a matter is unfinished; these returns also skip the analytics event at
                // the end.
                if (!execModel.isMatterMustStepEnd("6")) {
                    showErrorWithStatus("结束该事项后未签字");
                    return;
                }
                if (!execModel.isMatterMustStepEnd("7")) {
                    showErrorWithStatus("结束该事项后未拍照");
                    return;
                }
                map.put("result_number", "04"); //埋点
                try {
                    AlertDialog dialog = new AlertDialog(this);
                    if (!execModel.isAllStepDone()) {
                        dialog.setShowData("", "该工单中尚有重要工作事项未执行，您确认要申请正常结束工单吗？");
                    } else {
                        dialog.setShowData("", "您确认已完成该工单所有工作事项，并申请正常结束吗？");
                    }
                    dialog.show();
                    dialog.getTv_dialog_confirm().setOnClickListener(v -> {
                        dialog.dismiss();
                        try {
                            OrderContentWoExecControl control = new OrderContentWoExecControl();
                            control.controlCode = ("applyClose");
                            control.controlName = ("申请结束");
                            control.operatorId = Constant.person_id;
                            control.operatorName = MyApplication.getSelf().my_UserModel.name;
                            control.apply_person_id = Constant.person_id;
                            control.apply_person_name = MyApplication.getSelf().my_UserModel.name;
                            // A 14-digit timestamp, from year down to second, in the device's time
                            // zone.
                            control.apply_time = (new SimpleDateFormat("yyyyMMddHHmmss")).format(new java.sql.Date(System.currentTimeMillis()));
                            control.apply_content = ("申请正常结束工单");
                            control.applyType = ("finish");
                            control.opinion = ("申请正常结束工单");
                            // Persons for the duty are queried first, and the close request is
                            // saved only when that query succeeds; hide_progressbar shows a
                            // delayed success toast and calls the application's executeoorderexit.
                            applyModel = new ControlModel(opBean.duty, (name, params)  -> {
                                switch (name) {
                                    case "query_position_person_success": //岗位对应的人员信息
                                        if (!canClick) {
                                            canClick = true;
                                            applyModel.saveOrder(control, 0);
                                        }
                                        dismiss();
                                        break;
                                    case "show_progressbar": //显示
                                        showWithStatus("正在请求");
                                        break;
                                    case "hide_progressbar": //隐藏
                                        dismiss();
                                        handler.postDelayed(() -> {
                                            ToastUtils.showMyToast("申请成功");
                                        }, 500);
                                        MyApplication.getSelf().executeoorderexit();
                                        break;
                                    case "load_failure"://请求失败
                                        canClick = false;
                                        showErrorWithStatus(params.toString());
                                        dismiss();
                                        break;
                                }
                            }, OrderExecuteTalkActivity.this);
                            applyModel.queryPersonByPosition(opBean.duty);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                    dialog.getTv_dialog_cancle().setOnClickListener(v -> dialog.dismiss());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "申请加人":
                intent = new Intent(this, OrderApplyAddActivity.class);
                intent.putExtra("duty", opBean.duty);
                startActivity(intent);
                break;
            case "申请换人":
                intent = new Intent(this, OrderApplyChangeActivity.class);
                intent.putExtra("duty", opBean.duty);
                startActivity(intent);
                break;
            case "申请延期":
                intent = new Intent(this, OrderApplyDelayActivity.class);
                intent.putExtra("duty", opBean.duty);
                startActivity(intent);
                break;
            case "申请终止":
                intent = new Intent(this, OrderApplyPauseActivity.class);
                intent.putExtra("duty", opBean.duty);
                startActivity(intent);
                break;
        }
        // Analytics for every entry that gets this far. wifi_status is 1 when online. wifi_type is
        // "01" for netMobile 1 and "02" for netMobile 0, and is empty for any other value.
        map.put("project_id", woBody.orderId);
        map.put("user_id", Constant.user_id);
        map.put("operation_date", TimeUtils.getCurrentDate());
        map.put("operation_time", TimeUtils.getCurrentHour());
        map.put("wifi_status", execModel.isHaveInternet() ? "1" : "0");//wifi状态
        if (execModel.isHaveInternet()) {   //1代表移动网络 0 代表Wi-Fi
            String wifi_type = "";
            if (execModel.netMobile == 1) {
                wifi_type = "01";
            } else if (execModel.netMobile == 0) {
                wifi_type = "02";
            }
            map.put("wifi_type", wifi_type);
        }
        MobclickAgent.onEvent(OrderExecuteTalkActivity.this, "jiandan_07", map);
    }

    /*
    * 确认事项完成
    * */
    private void eventDone(ExecChartBean chartBean) throws Exception {
        // Builds the completion bubble (msgType 7) and removes the confirm-done card. It then
        // closes and submits every remaining step card of that matter, and appends the bubble.
        // When the whole order is now done, the completion prompt adds a second message, so the
        // banner reports 2 instead of 1.
        ExecChartBean bean = new ExecChartBean();
        bean.msgType = 7;
        bean.matterIndex = chartBean.matterIndex;
        bean.content = ("我已经完成" + chartBean.content + "的全部工作");
        bean.sendDate = "今天" + DateUtil.formatDate(new Date(), "timehm"); //当前时间
        int removedIndex = chartDatas.indexOf(chartBean);
        chartDatas.remove(chartBean);   //删除此卡片
        chartAdapter.notifyItemRemoved(removedIndex);

        //1.删除本事项下的所有卡片
        int msgCount = 1;
        removeAllCard(chartBean.eventIndex);
        //2.插入事项完成卡片
        chartDatas.add(bean);
        chartAdapter.notifyItemInserted(chartDatas.size());

        //判断整个工单是否处理完成
        if (execModel.isAllStepDone()) {
            LogUtils.e("工单都已经处理完成 执行完成逻辑");
            doOrderDown();
            msgCount++;
        }

        showMsgCountLayout(msgCount);
        lvExecChart.scrollToPosition(chartAdapter.getItemCount() - 1);
        // Runs after the completion bubble, so a signature or photo card for this matter appears
        // below it.
        choiceEnd(chartBean.matterIndex);
    }
    //删除本事项下的所有卡片
    private void removeAllCard(int eventIndex) {
        // Marks every step of the matter ended (PeiEn_isEnd), so taps on its cards are refused
        // from now on.
        ArrayList<MatterSteps> matterStepss = execModel.getMatterSteps();
        if(matterStepss!=null&&matterStepss.size()>0){
            MatterSteps matterSteps = matterStepss.get(eventIndex);
            ArrayList<MatterSteps2> steps = matterSteps.steps;
            if(steps!=null&&steps.size()>0){
                for (int i = 0; i < steps.size(); i++) {
                    MatterSteps2 steps1 = steps.get(i);
                    steps1.PeiEn_isEnd = true;

                }
            }
        }
        //处理事项的完成判断
        if (chartDatas != null && chartDatas.size() > 0) {
            // Each matching card in turn becomes opbean and is submitted as confirmed, then
            // removed. i-- makes the loop check again the card that moved into the freed index;
            // for example, matching cards at 4 and 5 are both removed.
            for (int i = 0; i < chartDatas.size(); i++) {
                ExecChartBean bean = chartDatas.get(i);
                if (bean.eventIndex == eventIndex&&bean.step!=null) {
                    opbean = bean;
                    //上传事项完成
                    showWithStatus("提交数据中...");
                    doSubmitOrder("我已确认", null, null);
                    chartDatas.remove(bean);
                    chartAdapter.notifyItemRemoved(i);
                    i--;
                }
            }
        }
    }

    /**
     * 判断事项中的步骤，执行相应的操作
     * */
    private boolean choiceEnd(int MatterIndex) {
        boolean isCanEnd = false;
        // MatterIndex indexes woBody.matters directly, unlike eventIndex. The first step group
        // whose first step is type "6" or "7" and for which showSign or showPhoto adds a card ends
        // the loop. The method returns true only when such a card was added.
        ArrayList<MatterSteps> matter_steps = woBody.matters.get(MatterIndex).matter_steps;
        if (matter_steps != null && matter_steps.size() != 0) {
            for (int j = 0; j < matter_steps.size(); j++)
            {
                if (matter_steps.get(j).steps.size() != 0 && matter_steps.get(j).steps.get(0).step_type.equals("6")) {
                    if (showSign(MatterIndex)) { //显示签名操作的流程
                        isCanEnd = true;
                        break;
                    }
                }
                if (matter_steps.get(j).steps.size() != 0 && matter_steps.get(j).steps.get(0).step_type.equals("7")) {
                    if (showPhoto(MatterIndex)) {   //显示照相操作
                        isCanEnd = true;
                        break;
                    }
                }
            }
        }
        return isCanEnd;
    }

    //显示签名
    private boolean showSign(int matterIndex) {
        // Needs both a signature step and the model's permission to sign. The loop keeps the last
        // group whose first step is type "6", or 0 if none matches; for example, groups [1, 6, 6]
        // give index 2.
        if (execModel.isHasSignStep(matterIndex) && execModel.isCanSign(matterIndex)) {
            LogUtils.e("事项完成，可以签名--显示签名卡片");
            ArrayList<MatterSteps> matter_steps = woBody.matters.get(matterIndex).matter_steps;
            if (matter_steps != null && matter_steps.size() != 0) {
                MatterSteps matterSteps;
                int matterStepsIndex = 0;
                for (int j = 0; j < matter_steps.size(); j++) {
                    if (matter_steps.get(j).steps.size() != 0 && matter_steps.get(j).steps.get(0).step_type.equals("6"))
                    {
                        matterStepsIndex = j;
                    }
                }
                matterSteps = matter_steps.get(matterStepsIndex);
                MatterSteps2 steps = matterSteps.steps.get(0);
                //添加签名卡片
                ExecChartBean bean = new ExecChartBean();
                bean.uName = ("单妮儿");     //人员名称
                bean.step = steps;
                bean.matterStepsIndex = matterStepsIndex;
                bean.matterIndex = matterIndex;
                // direction 2 marks step cards; isAddedCard, hiddenDoneCard and getNotDoneCard
                // find cards by this value.
                bean.direction = 2;
                bean.msgType = 4;
                addMsg(bean);
                return true;
            }
        }
        return false;
    }
    //显示照相
    private boolean showPhoto(int matterIndex) {
        // Mirrors showSign for type "7" photo steps and adds a msgType 22 card. It also uses
        // isCanSign as its gate.
        if (execModel.isHasPhotoStep(matterIndex) && execModel.isCanSign(matterIndex)) {
            LogUtils.e("事项完成，可以拍照--显示拍照卡片");
            ArrayList<MatterSteps> matter_steps = woBody.matters.get(matterIndex).matter_steps;
            if (matter_steps != null && matter_steps.size() != 0) {
                MatterSteps matterSteps;
                int matterStepsIndex = 0;
                for (int j = 0; j < matter_steps.size(); j++) {
                    if (matter_steps.get(j).steps.size() != 0 && matter_steps.get(j).steps.get(0).step_type.equals("7"))
                    {
                        matterStepsIndex = j;
                    }
                }
                matterSteps = matter_steps.get(matterStepsIndex);
                MatterSteps2 steps = matterSteps.steps.get(0);
                //添加拍照卡片
                ExecChartBean bean = new ExecChartBean();
                bean.uName = ("单妮儿");     //人员名称
                bean.step = steps;
                bean.matterStepsIndex = matterStepsIndex;
                bean.matterIndex = matterIndex;
                bean.direction = 2;
                bean.msgType = 22;
                addMsg(bean);
                return true;
            }
        }
        return false;
    }

    /*
    * 按钮点击 isStep:步骤处理还是完成事项处理 isConfirm: 是否点击确定
    *
    * */
    @Override
    public void itemBtnClick(int where, ExecChartBean chartBean, boolean isStep, boolean isConfirm) {
        // clickPosition is recorded first, because doChangeState later reads it to find this card.
        Log.e("tag","====================");
        clickPosition = where;
        HashMap<String, String> map = new HashMap<>();
        map.put("project_id", Constant.project_id);
        map.put("user_id", Constant.user_id);
        map.put("operation_date", TimeUtils.getCurrentDate());
        map.put("operation_time", TimeUtils.getCurrentHour());
        // Non-step cards: a confirm-done card (msgType 6) completes its matter. A continue card
        // (msgType 13) either resumes the saved matter or, on cancel, offers the remaining
        // matters, and is removed from the chat in both cases.
        if (!isStep) {
            if (chartBean.msgType == 6)
            {
                //确定事项已完成
                try {
                    eventDone(chartBean); //事件完成
                    // onClickNo is recorded only when eventDone did not throw.
                    map.put("onClickNo", "02"); //埋点
                } catch (Exception e) {
                    LogUtils.e("确认完成事项是出错"+e.toString());
                }
            }
            else if (chartBean.msgType == 13)
            {
                LogUtils.e("是否继续");
                if (isConfirm) {
                    LogUtils.e("点击确定");
                    eventIndex = saveInfo.eventId;  //点击ID
                    getNextCard(false);
                } else {
                    ArrayList<MatterSteps> notDonestep = execModel.getNotDonestep();
                    if(notDonestep!=null){
                        if (notDonestep.size() == 1) {
                            LogUtils.e("点击取消--还有1项未完成");
                            ExecChartBean bean = new ExecChartBean();
                            bean.msgType = 0;
                            MatterSteps matterSteps = notDonestep.get(0);
                            matterSteps.isClicked = true;
                            eventIndex = matterSteps.eventIndex;
                            String event_des = matterSteps.description + " -- " + matterSteps.obj_name;
                            bean.msg = getString(R.string.help0018).replace("%A", event_des);
                            bean.uName = getString(R.string.dannier);
                            addMsg(bean);
                            getNextCard(false);
                        } else if (notDonestep.size() > 1) {
                            LogUtils.e("点击取消--还有+" + notDonestep.size()+"+项未完成");
                            showChangeAlert();
                        }
                    }
                }
                int removedIndex = chartDatas.indexOf(chartBean);
                chartDatas.remove(chartBean);
                chartAdapter.notifyItemRemoved(removedIndex);
                lvExecChart.scrollToPosition(chartAdapter.getItemCount() - 1);
            }
        } else {
            opbean = chartBean; //点击的事项
            // A step already ended, by its own result or by its matter's completion, cannot start
            // again.
            if(chartBean.step.PeiEn_isEnd){
                ToastUtils.showMyToast("请勿重复操作");
                return;
            }
            String step_type = chartBean.step.step_type;   //卡片上的步骤类型
            String msg = "点击步骤类型 " + step_type + " 1-文字输入,2-上传照片,3-拍照,4-扫码,5-工作内容,6-签字";
            LogUtils.e(msg);
            // Only steps that need filling in record the resume position and set isInput.
            // Signature and photo-after-matter cards do not, so a later visit resumes at the last
            // such step.
            if (!"6".equals(step_type) && !"7".equals(step_type)){   //不为签名类型和拍照类型的卡片
                saveInfo.isStart = true;   //卡片执行开始状态
                isInput = true;
                saveInfo.matterStepId = chartBean.matterStepsIndex;  //事项Id
                saveInfo.matterId = chartBean.matterIndex;  //事项ID
                saveInfo.eventId = chartBean.eventIndex; //点击的事项Id
                execModel.saveOrderInfo(saveInfo); //保存执行工单卡片
            }
            // Type 3 and 7 open the camera after a permission check, type 4 opens the scanner,
            // type 6 opens the signature page, and type 5 submits at once. Other types start
            // nothing here.
            switch (step_type) {
                case "3":
                    map.put("onClickNo", "01");
                    CheckPermission(CAMERA_CODE);
                    break;
                case "4":
                    map.put("onClickNo", "01");
                    Intent intent = new Intent(context, ScanCodeActivity.class);
                    String obj_id = "";
                    try {
                        obj_id = execModel.getEventObjId(chartBean.matterIndex, chartBean.matterStepsIndex); //事项中第一步objId
                        LogUtils.e("obj_id:" + obj_id);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The extra key is spelled "odj_id"; the scanner page must read the same key.
                    intent.putExtra("odj_id", obj_id);
                    startActivityForResult(intent, RESULT_CODE_SCAN); //启动扫码页面
                    break;
                case "5":
                    map.put("onClickNo", "01");
                    try {
                        showWithStatus("提交数据中...");
                        doSubmitOrder("我已确认", null, null);
                        doChangeState(null, "5");
                    } catch (Exception e) {
                        LogUtils.e("修改步骤类型5的时候出错："+e.toString());
                    }
                    break;
                case "6":  //签名类型的卡片
                    map.put("onClickNo", "01");
                    Intent intentsign = new Intent(context, QianMingPage.class);
                    startActivityForResult(intentsign, RESULT_CODE_SIGN);
                    break;
                case "7":
                    map.put("onClickNo", "01");
                    CheckPermission(CAMERA_CODE_MATTER);
                    break;
            }
        }
        // execModel is "0" when no mode is stored, "2" for list mode, and "1" for anything else.
        String execType = "1";
        if (TextUtils.isEmpty(Constant.execute_status)) {
            execType = "0";
        } else if (Constant.execute_status.equals("execute_type2")) {
            execType = "2";
        } else {
            execType = "1";
        }
        map.put("execModel", execType);
        map.put("wifi_status", execModel.isHaveInternet() ? "1" : "0");//wifi状态
        if (execModel.isHaveInternet()) {   //1代表移动网络 0 代表Wi-Fi
            String wifi_type = "";
            if (execModel.netMobile == 1) {
                wifi_type = "01";
            } else if (execModel.netMobile == 0) {
                wifi_type = "02";
            }
            map.put("wifi_type", wifi_type);
        }
        MobclickAgent.onEvent(OrderExecuteTalkActivity.this, "jiandanevent_09", map);
    }
    //页面返回结果处理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // requestCode is the only thing checked. The signature, scan and album cases look only at
        // whether data is null, while the camera cases return on RESULT_CANCELED.
        switch (requestCode) {
            case RESULT_CODE_SIGN:// 1.签名
                if (data != null) {
                    String imgPath = data.getStringExtra("imgPath_camera");
                    LogUtils.e("签名图片地址：" + imgPath);
                    if (!TextUtils.isEmpty(imgPath)) {
                        try {
                            showWithStatus("提交数据中...");
                            //上传图片
                            execModel.upLoadImg(new File(imgPath), new ExecOrderModel.UpLoadListener() {
                                @Override
                                public void upLoadSuccess(String Inurl, String key) {
                                    LogUtils.e("上传图片成功***********" + key);
                                    opbean.urlPath = key;
                                    doSubmitOrder("已签字", Inurl, key);
                                }

                                @Override
                                public void upLoadFail() {
                                }
                            });
                            //修改签名
                            doChangeState(imgPath, "6");
                        } catch (Exception e) {
                            LogUtils.e("执行签名出错："+e.toString());
                        }
                    }
                }
                break;

            case RESULT_CODE_SCAN: //1.扫码
                LogUtils.e("扫码返回");
                // Any returned intent counts as a successful scan; its contents are not read here.
                if (data != null) {
                    try {
                        showWithStatus("提交数据中...");
                        doSubmitOrder("已扫码", null, null);
                        doChangeState(null, "4");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case REQUEST_CODE_PICK_IMAGE://相册图片
                if (data != null) {
                    // The picked image is shown at once as a photo bubble (msgType 12) from its
                    // local path; once uploaded, it is submitted as a free record not tied to any
                    // step.
                    Uri uri = data.getData();
                    String realPathFromUri = URIUtils.getRealPathFromUri(context, uri);
                    LogUtils.e("根据uri获取图片地址：" + realPathFromUri);
                    ExecChartBean bean = new ExecChartBean();
                    bean.msgType = 12;
                    //本地路径
                    bean.photoPath = realPathFromUri;
                    addMsg(bean);
                    //上传图片
                    try {
                        showWithStatus("提交数据中...");
                        execModel.upLoadImg(new File(realPathFromUri), new ExecOrderModel.UpLoadListener() {
                            @Override
                            public void upLoadSuccess(String localPath, String key) {
                                LogUtils.e("上传图片成功***********" + key);
                                bean.urlPath = key;
                                doSubmitRecord(null, localPath, key, null);
                            }

                            @Override
                            public void upLoadFail() {
                            }
                        });

                    } catch (Exception e) {
                        LogUtils.e("执行拍照返回处理出错："+e.toString());
                    }
                }
                break;

            case REQUEST_CODE_SETTING: //权限设置返回
                // Back from the settings screen, the camera permission is checked again, and a
                // toast reports if it is still missing.
                if (!AndPermission.hasPermission(this, "android.permission.CAMERA")) {
                    ToastUtils.showMyToast("权限获取失败");
                }
                break;

            case RESULT_CODE_CAMERA: //拍照回调
                if (resultCode == RESULT_CANCELED) {
                    return;
                }
                try {
                    showWithStatus("提交数据中...");
                    // Uses the filePath set when this capture started; the record text and the
                    // state type ("3" here, "7" below) are the only differences between the two
                    // step-photo cases.
                    execModel.upLoadImg(new File(filePath), new ExecOrderModel.UpLoadListener() {
                        @Override
                        public void upLoadSuccess(String localPath, String key) {
                            LogUtils.e("上传图片成功***********" + key);
                            opbean.urlPath = key;
                            doSubmitOrder("我已到达指定位置照片送上", localPath, key);
                        }

                        @Override
                        public void upLoadFail() {
                        }
                    });
                    //修改拍照
                    doChangeState(filePath, "3");
                } catch (Exception e) {
                    LogUtils.e("执行拍照返回处理出错："+e.toString());
                }
                break;

            case RESULT_CODE_CAMERA_MATTER: //事项完成后拍照回调
                if (resultCode == RESULT_CANCELED) {
                    return;
                }
                try {
                    showWithStatus("提交数据中...");
                    execModel.upLoadImg(new File(filePath), new ExecOrderModel.UpLoadListener() {
                        @Override
                        public void upLoadSuccess(String localPath, String key) {
                            LogUtils.e("上传图片成功***********" + key);
                            opbean.urlPath = key;
                            doSubmitOrder("已拍照", localPath, key);
                        }

                        @Override
                        public void upLoadFail() {
                        }
                    });
                    //修改拍照
                    doChangeState(filePath, "7");
                } catch (Exception e) {
                    LogUtils.e("执行拍照返回处理出错："+e.toString());
                }
                break;

            case RESULT_CODE_CAMERA_MORE:
                if (resultCode == RESULT_CANCELED) {
                    return;
                }
                // A free photo from the operations panel: shown at once, then uploaded and
                // submitted as a record with no step.
                ExecChartBean bean = new ExecChartBean();
                bean.msgType = 12;
                bean.photoPath = filePath;
                addMsg(bean);
                try {
                    showWithStatus("提交数据中...");
                    execModel.upLoadImg(new File(filePath), new ExecOrderModel.UpLoadListener() {
                        @Override
                        public void upLoadSuccess(String localPath, String key) {
                            LogUtils.e("拍照上传图片成功***********" + key);
                            bean.urlPath = key;
                            doSubmitRecord(null, localPath, key, null);
                        }

                        @Override
                        public void upLoadFail() {
                        }
                    });
                } catch (Exception e) {
                    LogUtils.e("执行拍照返回处理出错："+e.toString());
                }
                break;
        }
    }

    //提交操作记录
    private void doSubmitRecord(String content, String imgPath, String imgUrl, String exec_code) {
        // Free records carry no card. exec_code is null except for system notes such as the ME0001
        // one sent from addMsgForUser.
        execModel.saveOrderRecord(content, imgPath, imgUrl, exec_code);
    }

    //获取新的操作记录
    public void getNewRecored() {
        try {
            LogUtils.e("获取新的操作记录");
            // The model returns records not yet in chartDatas. They are appended, hiddenDoneCard
            // removes the card they complete, and the whole list is redrawn because that removal
            // sends no notify call.
            ArrayList<ExecChartBean> beans = execModel.getNotAddRecord(chartDatas);
            if (beans != null && beans.size() > 0) {
                LogUtils.e("有新的操作记录");
                chartDatas.addAll(beans);
                hiddenDoneCard(beans);
                chartAdapter.notifyDataSetChanged();
                lvExecChart.scrollToPosition(chartAdapter.getItemCount() - 1);
                showMsgCountLayout(beans.size());
            } else {
                LogUtils.e("没有新的操作记录");
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("获取新的操作记录出错了："+e.toString());
        }
    }

    //隐藏刚做完的卡片
    private void hiddenDoneCard(ArrayList<ExecChartBean> beans) {
        // For each new record, only the first step card in the chat is checked, and it is removed
        // when its step_id matches the record's. For example, a record for step S removes the
        // oldest step card only if that card is S.
        if (beans != null && beans.size() > 0) {
            for (int i = 0; i < beans.size(); i++) {
                ExecChartBean bean = beans.get(i);
                if (bean.record != null) {
                    for (int j = 0; j < chartDatas.size(); j++) {
                        ExecChartBean chartBean = chartDatas.get(j);
                        if (chartBean.direction == 2) {
                            if (chartBean.step.step_id.equals(bean.record.step_id)) {
                                chartDatas.remove(chartBean);
                            }
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * 提交步骤操作记录
     */
    private void doSubmitOrder(String content, String localPath, String imgUrl) {
        // Tied to opbean, so the record is linked to the tapped step card.
        execModel.saveOrderRecord(opbean, content, localPath, imgUrl);
    }
    /*
    * 改变步骤执行状态
    * */
    public void doChangeState(String localPath, String type) throws Exception {
        // clickPosition must still point at the tapped card. Its step is copied into a result card
        // and marked ended; the result card is appended and the original removed. The type picks
        // the result msgType: 6→5, 4→9, 3→3, 7→23, 5→11 or 20.
        ExecChartBean bean = new ExecChartBean();
        if (!TextUtils.isEmpty(localPath)) {
            bean.photoPath = localPath;
        }
        LogUtils.e("点击的卡片位置doChangeState: " + clickPosition );
        if (clickPosition != -1) {
            chartDatas.get(clickPosition).step.PeiEn_isEnd = true;  //卡片步骤状态设置为end true
            bean.step = chartDatas.get(clickPosition).step;
            bean.step.PeiEn_isEnd = true ;
        }

        switch (type) {
            //签名
            case "6":
                bean.msgType = 5;
                break;
            //扫码
            case "4":
                bean.msgType = 9;
                break;
            //拍照
            case "3":
                bean.msgType = 3;
                break;
            //工作内容
            case "5":
                // Type 5 gives 20 only when pre_conform is empty and confirm_result is empty or
                // null; any preset or any confirm result gives 11.
                if (TextUtils.isEmpty(bean.step.pre_conform)) {
                    if (bean.step.confirm_result != null && bean.step.confirm_result.size() > 0) {
                        bean.msgType = 11;
                    } else {
                        bean.msgType = 20;
                    }
                } else {
                    bean.msgType = 11;
                }
                break;
            //到指定拍照
            case "7":
                bean.msgType = 23;
                break;
        }
        addMsg(bean); //增加消息
        // The original card sits before the new one, so removing it does not affect where the
        // appended result card ends up.
        chartDatas.remove(clickPosition);
        execModel.changeChartBeanState(chartDatas);
        chartAdapter.notifyItemRemoved(clickPosition);
        lvExecChart.scrollToPosition(chartAdapter.getItemCount() - 1); //滑动到最后一个
        LogUtils.e("操作成功后判断工单完成情况");
        doCheckStepIsDone(opbean); //检查事项是否完成
    }
    /*
    * 操作成功检查事项是否做完 选择完成
    * */
    private void doCheckStepIsDone(ExecChartBean opbean) throws Exception {
        // A card with a -1 index belongs to no matter, so there is nothing to check.
        if(opbean.matterIndex==-1||opbean.matterStepsIndex==-1){
            LogUtils.e("点击的卡片无效不继续处理");
            return;
        }
        if (execModel.isEventDone(opbean.matterIndex, opbean.matterStepsIndex)) {  //判断事件是否全部完成
            LogUtils.e("工单第" + opbean.matterIndex + "个事项都已完成");
            String content = execModel.getEventDes(opbean.matterIndex, opbean.matterStepsIndex); //获取事项名称
            boolean choiceEnd = choiceEnd(opbean.matterIndex); //显示签名或拍照逻辑
            int msgCount = 0;
            // No signature or photo card was added. help0008 is shown, then the first matter with
            // isObjectDone false becomes the current one: leftover cards of other matters are
            // flagged, a ME0001 note is submitted, and its cards are added.
            if (choiceEnd == false && !"确认事项完成后签字".equals(content)) {  //步骤不签名或者不拍照
                //2.如果不弹出签字卡片，提示选择事项继续执行，选择要做的事项
                ExecChartBean bean = new ExecChartBean();
                bean.msgType = 0;
                bean.msg = getString(R.string.help0008).replace("%A", content);
                bean.uName = (getString(R.string.dannier)); //人员名称
                addMsg(bean);
                showMsgCountLayout(1);

                //跳转至下一个未完成的事项
                ArrayList<MatterSteps> matterStepss = execModel.getMatterSteps();
                if(matterStepss!=null){
                    for (int i = 0; i < matterStepss.size(); i++) {
                        if (!execModel.isObjectDone(i)) {
                            eventIndex = i;
                            LogUtils.e("doCheckStepIsDone: " + eventIndex);
                            MatterSteps matterSteps = matterStepss.get(i);
                            getNotDoneCard(matterSteps.MatterIndex,matterSteps.MatterStepIndex);
                            content = matterSteps.description + " -- " + matterSteps.obj_name; //事项描述 类型 "地点名 -- 设备名"
                            //提示没有做的
                            ExecChartBean bean1 = new ExecChartBean();
                            bean1.msgType = 1;
                            bean1.msg = (getString(R.string.me0003).replace("%A", content));
                            addMsgForUser(bean1, "ME0001");
                            getNextCard(false);
                            break;
                        }
                    }
                }
                // Set to 1 even when no unfinished matter was found, so the completion banner
                // below reports 2.
                msgCount = 1;
            }
            //判断整个工单是否处理完成
            if (execModel.isAllStepDone()) {
                LogUtils.e("工单都已经处理完成 执行完成逻辑");
                doOrderDown();
                showMsgCountLayout(msgCount + 1);
            }

        } else {
            LogUtils.e("工单第" + opbean.matterIndex + "个事项还没有做完，获取下一张卡片");
            eventIndex = opbean.eventIndex; //卡片对应的
            // The matter still has steps: continue with its next cards, passing isget true so a
            // blocking out-of-domain card gets help0020 or help0019 instead of help0022.
            getNextCard(true);
        }
    }

    private void showMsgCountLayout(int count) {
        // Shows only when the user has scrolled away from the bottom: first visible above 2 and
        // before the last item. For example, with 30 items and the first visible at 10, the banner
        // shows; with the first visible at 1, it does not.
        int firstVisibleItemPosition = ((LinearLayoutManager) lvExecChart.getLayoutManager()).findFirstVisibleItemPosition();
        if (firstVisibleItemPosition > 2) {
            if (firstVisibleItemPosition < chartDatas.size() - 1) {
                layoutChartMsgcount.setVisibility(View.VISIBLE);
                tvChartMsgcount.setText("您有" + count + "条新消息");
            }
        }
    }
    //启动拍照
    private void openCamera(int request_code) {
        // 启动系统相机
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A new file path is made for each capture and kept in filePath for the result case; the
        // camera writes to it through a file URI.
        filePath = getFilePath();// 获取拍照文件
        Uri uri = Uri.fromFile(new File(filePath));
        openCameraIntent.putExtra(MediaStore.Images.Media.ORIENTATION, 0);
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        openCameraIntent.putExtra("return-data", true);
        startActivityForResult(openCameraIntent, request_code);
    }
    //打开相册
    private void openPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
    }
    //获取拍照文件路径
    @Override
    public String getFilePath() {  //照片路径为 存储SDCARD/JianDan/Camera
        // Photos go to a JianDan/Camera folder on external storage, created if missing, with a
        // name made of the current millisecond count plus ".png".
        String file_url = Environment.getExternalStorageDirectory() + "/JianDan/Camera";
        File file = new File(file_url);
        if (!file.exists()) {
            file.mkdirs();
        }
        String fileName = System.currentTimeMillis() + ".png";
        file_url = file_url + "/" + fileName;
        return file_url;
    }

    /*
    * 不滑动到最后一个时候 检查未完成卡片
    * */
    private int getNotDoneCard(int position) {
        // Counts step cards in [0, position) that are neither ended nor step_finish, and stores
        // the first one's index. firstNotDoneIndex is left unchanged when none is found.
        int count = 0;
        boolean isGet = false;
        if (chartDatas != null && chartDatas.size() > 0) {
            for (int i = 0; i < position ; i++) {
                ExecChartBean chartBean = chartDatas.get(i);
                if (chartBean.direction == 2) {
                    if (!chartBean.step.PeiEn_isEnd) {
                        if (!chartBean.step.step_finish) {
                            if (isGet == false) {
                                isGet = true;
                                firstNotDoneIndex = i;
                            }
                            count++;
                        }
                    }
                }
            }
        }
        return count;
    }
    //检查授权拍照
    public void CheckPermission(int RequestCode) {
        //申请拍照权限
        AndPermission.with(this)
                .requestCode(RequestCode)
                .permission(Permission.CAMERA)
                .callback(permissionListener)
                .rationale((requestCode, rationale) -> AndPermission.rationaleDialog(OrderExecuteTalkActivity.this, rationale).show()).start();
    }
    //相机权限回调
    private PermissionListener permissionListener = new PermissionListener() {

        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // Maps each permission code to the camera result code that handles its capture.
            switch (requestCode) {
                case CAMERA_CODE: //拍照权限监听回调
                    openCamera(RESULT_CODE_CAMERA);
                    break;

                case CAMERA_CODE_MATTER:
                    openCamera(RESULT_CODE_CAMERA_MATTER);

                    break;
                case CAMERA_CODE_MORE:
                    openCamera(RESULT_CODE_CAMERA_MORE);
                    break;
            }

        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // Each failure shows the camera-permission toast.
            switch (requestCode) {
                case CAMERA_CODE:
                    ToastUtils.showMyToast("相机权限获取失败");

                    break;
                case CAMERA_CODE_MATTER:
                    ToastUtils.showMyToast("相机权限获取失败");

                    break;
                case CAMERA_CODE_MORE:
                    ToastUtils.showMyToast("相机权限获取失败");

                    break;
            }

            ToastUtils.showMyToast("相机权限获取失败");
        }
    };
    //添加用户发出的消息并提交记录
    public void addMsgForUser(ExecChartBean bean, String me0001) {
        // Unlike addMsg, sendDate is not set; the message is submitted as a record with the given
        // exec code.
        chartDatas.add(bean);   // 增加数据源
        chartAdapter.notifyItemInserted(chartDatas.size());  // 刷新最后一条记录
        lvExecChart.scrollToPosition(chartAdapter.getItemCount() - 1);  // 滚动到刷新位置
        doSubmitRecord(bean.msg, null, null, me0001);
    }

    /*
* 获取这个事项有没有没做完的事项
* */
    public void getNotDoneCard(int matterIndex,int matterStepIndex) {
        if (chartDatas != null && chartDatas.size() > 0) {
            boolean isget = false;
            // isget becomes true if any step card in the chat belongs to a different matter or
            // step group than the one passed in; the loop stops after the first such card.
            for (int i = 0; i < chartDatas.size(); i++) {
                if (isget==false) {
                    ExecChartBean chartBean = chartDatas.get(i);
                    if (chartBean.direction == 2) {
                        if (chartBean.matterIndex!=matterIndex||chartBean.matterStepsIndex!=matterStepIndex) {
                            isget = true;
                        }
                    }
                } else {
                    break;
                }
            }
            if (isget) {
                ExecChartBean bean = new ExecChartBean();
                bean.msgType = 0;
                String content = null;
                try {
                    content = execModel.getEventDes(matterIndex, matterStepIndex);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The prompt names the matter passed in, with a generic text in its place when the
                // description is empty or could not be read.
                bean.msg = (getString(R.string.help0015).replace("%A", TextUtils.isEmpty(content)?"有事项":content));
                bean.uName = (getString(R.string.dannier)); //人员名称
                addMsg(bean);
                showMsgCountLayout(1);
            }
        }
    }

  //建立弱引用Handler
    private static class  OrderExecuteTalkHandler extends Handler{
        /**
         * A weak reference, so delayed messages do not keep a closed page in memory; each message
         * is ignored once the page is gone.
         */
        WeakReference<OrderExecuteTalkActivity> weakReference;
        private   OrderExecuteTalkHandler(OrderExecuteTalkActivity orderExecuteTalkActivity){
             this.weakReference =  new WeakReference<OrderExecuteTalkActivity>(orderExecuteTalkActivity);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final OrderExecuteTalkActivity orderExecuteTalkActivity = weakReference.get();
            if(orderExecuteTalkActivity!=null){
                switch (msg.what)
                {
                    case 0:
                        // The spinner stops before any check, so a pull that finds nothing still
                        // ends cleanly.
                        orderExecuteTalkActivity.refreshlayout.setRefreshing(false);
                        if (orderExecuteTalkActivity.workOrder == null || MyApplication.getSelf().getLastWoExecRecords() == null) {
                            ToastUtils.showMyToast("没有更多操作记录");
                            return;
                        }
                        LogUtils.e("handleMessage: pageSize--" + orderExecuteTalkActivity.pageSize);
                        LogUtils.e("handleMessage: woexecRecords--" + MyApplication.getSelf().getLastWoExecRecords().size());
                        // Pages come from the snapshot stored in onResume, pageCount (10) per
                        // page, starting at pageSize.
                        ArrayList<ExecChartBean> beans = orderExecuteTalkActivity.execModel.getExecRecord(MyApplication.getSelf().getLastWoExecRecords() ,orderExecuteTalkActivity.pageSize, OrderExecuteTalkActivity.pageCount);
                        if (beans == null || beans.size() <= 0 || orderExecuteTalkActivity.chartDatas ==null) {
                            ToastUtils.showMyToast("没有更多操作记录");
                            return;
                        }
                        orderExecuteTalkActivity.pageSize++;
                        for (int i = 0; i < beans.size(); i++)
                        {
                            // Each record is inserted at index 0 in turn, so the page's last
                            // record ends up on top; for example, a page [a, b, c] becomes [c, b,
                            // a, …existing].
                            orderExecuteTalkActivity.chartDatas.add(0, beans.get(i));
                        }
                        if (orderExecuteTalkActivity.firstInit) {
                            orderExecuteTalkActivity. chartAdapter.notifyItemRangeInserted(0, beans.size());
                            orderExecuteTalkActivity.lvExecChart.scrollToPosition(orderExecuteTalkActivity.chartAdapter.getItemCount() - 1);
                            orderExecuteTalkActivity.firstInit = false;
                        } else {
                            orderExecuteTalkActivity. chartAdapter.notifyItemRangeInserted(0, beans.size());
                            // Scrolling to the page size brings back into view the item that was
                            // on top before the insert.
                            orderExecuteTalkActivity.lvExecChart.scrollToPosition(beans.size());
                        }
                        break;
                    case HUD_DISMISS: //Hud 消失
                        orderExecuteTalkActivity.dismiss();
                        break;
                    case CODE_UPDATE:  //请求网络，获取新的操作记录
                        // Requests fresh content; the model's success or failure callback
                        // schedules the next check.
                        orderExecuteTalkActivity. execModel.getOrderContent();
                    default:
                        break;
                }
            }
        }
    }
}
