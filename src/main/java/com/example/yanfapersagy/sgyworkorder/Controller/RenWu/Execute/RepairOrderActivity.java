/*
 * Shows a repair work order so that it can be carried out, keeping most of its state in
 * MyApplication fields such as nowChoseOrderContent, recommendControl and duty rather than in this
 * activity. initView reads the order id and project data from the Intent and lets DataController
 * load the order, while RepairOrderViewModel fills the RecyclerView adapter and reports back
 * through string-keyed callbacks. Both bottom actions call queryFlowPlanById; its success callback
 * builds the duty lists, and moreControll then picks applyEnd or applyOther by the isApplyEnd flag
 * that the tapped button set. Submitting asks for confirmation, fetches the server time on a
 * worker thread, then posts message 2 to OrderHandler so that dealOrderData saves an applyClose
 * control on the main thread. Photo and file results come back through onActivityResult and update
 * the parallel lists of the shared NineImageHelper.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Order.OrderExecuteBottomMenuRVAdapter;
import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Order.RepairOrderAdapter;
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
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OrderRejectDialog;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.CaoZuoJiLuPage;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.ExecTeamActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.OrderApplyHistoryListActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.RemarkOrderHistoryPage;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.PauseRecordActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Controller.DataController;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.EvaluateActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.OrderInfoActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.InternetDelegate;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.EventBus.RepairOrderEventBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWoExecControl;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderPlanModel.Duty;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderPlanModel.OrderPlanModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.FileRuleUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.NineImageHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.OrderDataHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.PictureUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.PreferencesUtility;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.StringUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.TimeUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Tool_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.AlertDialog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyPopWindow.RightSlidePopupWindow;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MySheetView.SelectListPopupWindow;
import com.example.yanfapersagy.sgyworkorder.VMModel.ExecuteOrder.ControlModel;
import com.example.yanfapersagy.sgyworkorder.VMModel.RenWu.RepairOrderViewModel;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.lang.ref.WeakReference;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 报修工单详情
 */
public class RepairOrderActivity extends BaseMultiMediaActivity {

    /**
     * Order id taken from the "orderId" extra; when it is empty, initView skips the DataController
     * fetch and builds the page from whatever order MyApplication already holds.
     */
    private String mOrderId;
    private String mProjectId;
    private String mRecommendControlCode;
    private String mProjectName;
    /**
     * Request code for the reject detail page; onActivityResult treats a RESULT_OK result with
     * this code as the reject having been read and sends read status "1" through the view model.
     */
    public static final int REPAIR_ORDER_REJECT = 0x384;

    //右上角更多菜单
    private RightSlidePopupWindow mPopupWindow_rightTop_more;
    /**
     * Passed to OrderApplyPauseActivity.launch when the chosen apply duty is "applyStop".
     */
    public static final int RESULT_CODE_STOP = 1815;

    @BindView(R.id.rl_reStart)
    RelativeLayout rl_reStart;
    @BindView(R.id.rl_reStart_tv)
    TextView rl_reStart_tv;
    /**
     * Set to true in initBottomPopup when pause_flag is "1" and reset to false only in its last
     * branch, so the "not yet time" branch keeps the earlier value; sureExecute acts only while
     * this is true, and the adapter's edit mode is its inverse.
     */
    private boolean isPause;

    private OrderExecuteBottomMenuRVAdapter mAdapter_bottom_menu;
    private RepairOrderAdapter mAdapter;
    private RepairOrderViewModel mViewModel;

    @BindView(R.id.repair_order_head_rl)
    RelativeLayout repairOrderHeadRl;

    @BindView(R.id.repair_order_head_iv)
    ImageView repairOrderHeadIv;

    @BindView(R.id.repair_order_head_tv)
    TextView repairOrderHeadTv;
    @BindView(R.id.rl_bottomMenu)
    RelativeLayout rl_bottomMenu;

    @BindView(R.id.centerButList)
    RelativeLayout centerButList;
    /**
     * Makes the DataController callback run initPage and addLocationOrder once; later callbacks
     * only call refreshUI.
     */
    private boolean firstInit=true;
    /**
     * Set by the tapped button before queryFlowPlanById (true for btn_commit, false for rl_apply)
     * and read by moreControll once the plan arrives, to choose between applyEnd and applyOther.
     */
    private boolean isApplyEnd = false;
    /**
     * Duties of the flow plan for the current position, filled in the queryFlowPlanById_success
     * callback.
     */
    ArrayList<Duty> dutys = new ArrayList<>();
    /**
     * The apply_items of the duty whose code is "apply"; moreControll assigns that list itself, so
     * removing applyClose from it also changes the plan's list.
     */
    ArrayList<Duty> applyDutys = new ArrayList<>();
    /**
     * Kept index-aligned with list: entry i is the duty behind label i in the apply popup.
     */
    ArrayList<Duty> listDutys = new ArrayList<>();
    /**
     * Labels shown in the apply popup, rebuilt by every moreControll call.
     */
    public ArrayList<String> list = new ArrayList<>();
    private SelectListPopupWindow mPopupPhone;
    /**
     * Completed-photo keys copied from the loaded order's repair_data on each load_success.
     */
    private ArrayList<String> mCompleted_pictures = new ArrayList<>();//完工图片

    @BindView(R.id.myNav)
    MyNavView mMyNav;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Created fresh when the submit dialog is confirmed, timestamped in the time callback, then
     * filled and saved by dealOrderData.
     */
    OrderContentWoExecControl nextExecControl;
    /**
     * Model that looks up position staff and saves nextExecControl; assigned in dealOrderData
     * before its callback refers to it.
     */
    ControlModel applyModel;
    /**
     * The "applyClose" duty taken out of applyDutys by moreControll; while it is null, applyEnd
     * only shows an error.
     */
    Duty applyCloseDuty;

    private NineImageHelper mNineImageHelper;

    /**
     * Created while the activity is constructed on the main thread, so dealOrderData runs on that
     * thread even when the message comes from a worker thread.
     */
    Handler mHandler = new OrderHandler(this);

    /**
     * Static with a weak reference so a queued message does not keep a finished activity
     * reachable; once the activity is collected, the message is dropped.
     */
    private static class OrderHandler extends Handler {
        WeakReference<RepairOrderActivity> weakReference;

        private OrderHandler(RepairOrderActivity nowContext) {
            weakReference = new WeakReference<>(nowContext);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            RepairOrderActivity orderExecuteActivity = weakReference.get();
            // Only what == 2 (server time obtained for submit) does anything; other values, such
            // as the 1 sent after the save finishes, are ignored.
            if (orderExecuteActivity != null && msg.what == 2) {
                orderExecuteActivity.dealOrderData();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_order);
        MyLog.getCassName();
        // Views must be bound before initView, which uses mRecyclerView, mMyNav and the header
        // views.
        ButterKnife.bind(this);
        MyApplication.getSelf().pageBlock_Execute = this;

        MyApplication.getSelf().executeoorderaddActivity(this);

        // Created before initView because the adapter is built with this helper and shares its
        // image lists.
        mNineImageHelper = new NineImageHelper(this);
        initView();
    }

    /**
     * 避免重复点击
     *
     * @param activity
     * @param orderId
     * @param recommendControlCode
     */
    public static void launch(Context activity, String orderId, String recommendControlCode, String projectName, String projectId) {
        // Repeated taps within CommonUtils' fast-double-click window start nothing; the extra keys
        // here must match the ones initView reads.
        LogUtils.e("falseskip");
        if (!CommonUtils.isFastDoubleClick()) {
            LogUtils.e("trueskip");
            Intent intent = new Intent(activity, RepairOrderActivity.class);
            intent.putExtra("orderId", orderId);
            intent.putExtra("recommend_control_code", recommendControlCode);
            intent.putExtra("project_name", projectName);
            intent.putExtra("project_id", projectId);
            activity.startActivity(intent);
        }
    }

    /**
     * Reads the four launch extras, wires the view model and adapter, then either builds the page
     * at once or waits for the order to load.
     */
    private void initView() {
        mOrderId = getIntent().getStringExtra("orderId");
        mRecommendControlCode = getIntent().getStringExtra("recommend_control_code");
        mProjectName = getIntent().getStringExtra("project_name");
        mProjectId = getIntent().getStringExtra("project_id");
        // The view model reports back by method name; only the two names below are handled,
        // anything else is ignored.
        mViewModel = new RepairOrderViewModel((method, object) -> {
            switch (method) {
                case "queryFlowPlanById_success":
                    dismiss();
                    // Stores the plan in the order's head file for the more-operations pages, then
                    // picks duties for recommendControl.position_id, or Constant.order_position
                    // when that id is empty.
                    OrderPlanModel planModel = (OrderPlanModel) object;
                    //用于更多操作
                    MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file.order_type_body = planModel;
                    if(TextUtils.isEmpty(MyApplication.getSelf().recommendControl.position_id)){
                        dutys = getDutys(planModel, Constant.order_position);
                    }else{
                        dutys = getDutys(planModel, MyApplication.getSelf().recommendControl.position_id);
                    }
                    // Builds the apply labels and opens either the submit dialog or the apply
                    // popup, depending on isApplyEnd.
                    moreControll();
                    break;
                case "load_success":
                    // The adapter holds mViewModel.data_Array itself, so notifying is enough to
                    // show what the view model loaded.
                    mAdapter.notifyDataSetChanged();
                    if (MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody != null
                            && MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.repair_data != null
                            && !CommonUtils.IsNull(MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.repair_data.completed_pictures)) {

                        // Appends the saved picture keys to the helper's key list so later uploads
                        // and the completed_pictures field include them.
                        mNineImageHelper.mList_image_keys.addAll(MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.repair_data.completed_pictures);
                        mCompleted_pictures.addAll(MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.repair_data.completed_pictures);
                    }
                    //被驳回
                    if (!TextUtils.isEmpty(MyApplication.getInstance().nowChoseOrderContent.workOrder.overrule_read_status)&&
                            ("1".equals(MyApplication.getInstance().nowChoseOrderContent.workOrder.overrule_read_status)||
                                    "0".equals(MyApplication.getInstance().nowChoseOrderContent.workOrder.overrule_read_status))) {
                        // The reject header shows for read status "1" or "0"; status "2", which
                        // closing the header sets, keeps it hidden.
                        repairOrderHeadRl.setVisibility(View.VISIBLE);

                        // 如果是被驳回未阅状态，则提示详情
                        if("0".equals(MyApplication.getInstance().nowChoseOrderContent.workOrder.overrule_read_status)){
                            // Status "0" means the reject has not been read, so its details open
                            // at once as well.
                            showRejectDetailDialog();
                        }
                    }
                    break;
            }
        }, this, mProjectName);

        // Linear list of order sections; the adapter also gets the order and project ids for its
        // own actions.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RepairOrderAdapter(this, mViewModel.data_Array, mNineImageHelper, mOrderId, mProjectId);
        mRecyclerView.setAdapter(mAdapter);
        //通话
        mAdapter.setOnClickContactPhone(phoneNumber -> {
            if (!TextUtils.isEmpty(phoneNumber)) {
                List<String> phoneList = new ArrayList<>();
                phoneList.add(phoneNumber);
                mPopupPhone = new SelectListPopupWindow(this, v -> {
                    mPopupPhone.dismiss();
                });
                mPopupPhone.setBtn(false, "全部");
                mPopupPhone.setTitle(true, "拨打电话");
                mPopupPhone.setBtnbottom(true, "取消");
                mPopupPhone.setOnItemClickListener(x -> {

                    // The index comes from phoneList, which always holds exactly one entry here.
                    callPhone(phoneList.get(x));
                });
                mPopupPhone.setSelect(-1);
                mPopupPhone.setList(phoneList, "String");
                mPopupPhone.showAtLocation(mMyNav, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        // Without an order id nothing is fetched; initBottomPopup then returns early unless
        // MyApplication already holds a loaded order.
        if (CommonUtils.IsNull(mOrderId)) {
            initPage();
        } else {
            final DataController[] controller = new DataController[1];
            // Runs when DataController finishes; a null nowChoseOrderContent means the load failed
            // and only a warning toast is shown.
            controller[0] = new DataController(this, () -> {
                if (MyApplication.getSelf().nowChoseOrderContent != null) {
                    if(firstInit){
                        //添加分组
                        new Thread(()->{
                            MyApplication.getSelf().addLocationOrder();
                        }).start();
                        initPage();
                        firstInit = false;
                    }
                    mViewModel.refreshUI();
                } else {
                    ToastUtils.showMyToast(getString(R.string.warming));
                }
            }, "");
            // Starts loading the order with the recommended control code; the callback above runs
            // when it completes.
            controller[0].sendCommand("execute", mOrderId, mRecommendControlCode, "doing", true);
        }
    }

    /**
     * Wires the navigation bar's back and more-menu actions, then sets up the bottom buttons for
     * the loaded order.
     */
    private void initPage() {
        //导航栏
        MyNavView myNav = findViewById(R.id.myNav);
        myNav.menuClick(new MyNavClickDelegate() {

            @Override
            public void leftClick(View leftView, int status) {
                // The nav back arrow goes through the same unsaved-content check as the system
                // back key.
                backDialog();
            }

            @Override
            public void rightClick(View rightView, int status) {
                //组装数据
                ArrayList<String> strings = new ArrayList<>();
                // The switch below matches these exact strings, so a renamed label must be renamed
                // in its case as well.
                strings.add("团队成员");
                strings.add("处理过程");
                strings.add("申请记录");
                strings.add("暂停记录");
                strings.add("评价记录");
                strings.add("领料记录");

                mPopupWindow_rightTop_more = new RightSlidePopupWindow(RepairOrderActivity.this, strings) {
                    @Override
                    protected void onItemClick(int position) {
                    // is1Time returning true means a repeat tap came too soon, so the item is
                    // ignored.
                    if (CommonUtils.is1Time()) {//防重复点击
                        return;
                    }
                        String name = strings.get(position);

                        // Project id, name and position come from the loaded order, so the menu
                        // needs nowChoseOrderContent to be set.
                        String projectId = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.projectId;
                        String projectName = FatherActivity.getProjectName(projectId);
                        String projectPosition = FatherActivity.getProjectPosition(projectId);
                        switch (name) {
                            case "历史备注":
                                RemarkOrderHistoryPage.launch(RepairOrderActivity.this, 0);
                                break;
                            case "新建报修":
                                CreateEventActivity.launch(RepairOrderActivity.this, true, projectId, projectName);
                                break;
                            case "执行反馈":
                                RemarkOrderHistoryPage.launch(RepairOrderActivity.this, 1);
                                break;
                            case "新建工单":
                                CreateOrderPage.launch(RepairOrderActivity.this, projectId, projectName, projectPosition);
                                break;
                            case "工单详情":
                                OrderInfoActivity.launch(RepairOrderActivity.this, MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.orderId, "only_detail", "", null, "");
                                break;
                            case "团队成员":
                                ExecTeamActivity.launch(RepairOrderActivity.this, MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.orderId, MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.projectId);
                                break;
                            case "处理过程":
                                CaoZuoJiLuPage.launch(RepairOrderActivity.this);
                                break;
                            case "申请记录":
                                OrderApplyHistoryListActivity.launch(RepairOrderActivity.this);
                                break;
                            case "暂停记录":
                                PauseRecordActivity.launch(RepairOrderActivity.this, MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.pause);
                                break;
                            case "收费明细":
                                OrderChargeActivity.launch(RepairOrderActivity.this, MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.orderId, false);
                                break;
                            case "评价记录":
                                EvaluateActivity.launch(RepairOrderActivity.this, mOrderId);
                                break;
                            case "领料记录":
                                OrderMaterialActivity.launch(RepairOrderActivity.this, mOrderId, projectId, "process");
                                break;
                        }
                    }
                };
                // Opens the menu from the right edge anchored on the nav bar.
                if (mPopupWindow_rightTop_more.isShowing()) {
                    mPopupWindow_rightTop_more.dismiss();
                } else {
                    mPopupWindow_rightTop_more.showAtLocation(myNav, Gravity.RIGHT, 0, 0);
                }
            }
        });

        //底部菜单
        initBottomPopup();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a cancelled picker, delete page or reject page
        // changes nothing.
        if (resultCode == RESULT_OK) {
            // Picked photos: each file is compressed and decoded on a worker thread, and every UI
            // list change is posted to the main thread in order.
            if (requestCode == 10012&&data!=null) {
                List<String> result = data.getStringArrayListExtra("result");
                showWithStatus("加载中");

                final List<String> results = result;
                new Thread(() -> {
                    for (String url : results) {
                        runOnUiThread(() -> showWithStatus("加载中"));
                        Log.e("已选择图片的路径为-----", url);
                        String filePath = PictureUtils.compressImage(url, getFilePath(), 100);
                        Bitmap bitmap = Tool_Class.getLoacalBitmap(filePath);
                        if (bitmap != null) {
                            runOnUiThread(() -> {
                            HashMap<String, Object> temp = new HashMap<>();
                            temp.put("Is_Show", false);
                            temp.put("Image_Bit", bitmap);
                            // While the trailing "add" tile is present, a new photo goes just
                            // before it so the tile stays last.
                            if (mNineImageHelper.IsNeedAddIcon) {
                                mNineImageHelper.mList_image.add(mNineImageHelper.mList_image.size() - 1, temp);
                            } else {
                                mNineImageHelper.mList_image.add(mNineImageHelper.mList_image.size(), temp);
                            }
                            mNineImageHelper.mList_image_path.add(mNineImageHelper.mList_image_path.size(), filePath);

                            //拼接objectCode
                            String key = System.currentTimeMillis() + mNineImageHelper.mList_image_keys.size() + ".png";
                            mNineImageHelper.mList_image_keys.add(key);
                            });
                        }
                    }

                    // Runs after all per-photo posts, because they were queued earlier on the same
                    // main-thread queue.
                    runOnUiThread(() -> {
                        // At the limit the add tile sits at index maxNum and is removed; if maxNum
                        // were 9, nine photos plus the tile make ten entries and index 9 is
                        // dropped.
                        if (mNineImageHelper.mList_image_path.size() == maxNum) {
                            mNineImageHelper.mList_image.remove(maxNum);
                        }
                        mNineImageHelper.mAdapter_image.setItems(mNineImageHelper.mList_image, RepairOrderActivity.this, 1);
                        mNineImageHelper.mAdapter_image.notifyDataSetChanged();
                        // Subtracting one assumes the add tile is present; the label shows that
                        // count out of 9.
                        int currentSize = mNineImageHelper.mList_image.size() - 1;
                        mNineImageHelper.quesDesView.setNumText("完工照片（" + currentSize + "/9）");

                        LogUtils.e("mList_image_pathmList_image_path" + mNineImageHelper.mList_image_path.size());
                        LogUtils.e("mList_imagemList_imagemList_image" + mNineImageHelper.mList_image.size());
                        mNineImageHelper.upLoadImage();
                        if (mNineImageHelper.confirmClick != null) {
                            mNineImageHelper.confirmClick.confirmClick(mNineImageHelper.mList_image_path.size());
                        }
                        // Assigns the helper's key list itself, so later key changes are also seen
                        // in the order's completed_pictures.
                        MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.repair_data.completed_pictures = mNineImageHelper.mList_image_keys;
                        dismiss();
                        mAdapter.notifyDataSetChanged();
                        // Marks photos as changed so backDialog asks before leaving.
                        mNineImageHelper.hasPicChange = true;
                    });
                }).start();

            }
            // Photo deleted on the preview page: the same index is removed from the image, path
            // and key lists, which must stay parallel; a missing "position" extra means index 0.
            if (requestCode == 10022 && data != null) {
                Log.e("tag", "=========================================");
                int position = data.getIntExtra("position", 0);

                mNineImageHelper.mList_image.remove(position);
                mNineImageHelper.mList_image_path.remove(position);
                mNineImageHelper.mList_image_keys.remove(position);

                // Dropping from the limit to one below it adds the add tile back; if maxNum were
                // 9, going from 9 to 8 photos appends it again.
                if (mNineImageHelper.mList_image_path.size() == mNineImageHelper.maxNum - 1) {//图片数回到上限以下时补回添加按钮
                    HashMap<String, Object> temp = new HashMap<>();
                    temp.put("Image_Bit", null);
                    temp.put("Is_Show", true);
                    mNineImageHelper.mList_image.add(temp);
                }
                mNineImageHelper.mAdapter_image.setItems(mNineImageHelper.mList_image, RepairOrderActivity.this, 1);
                mNineImageHelper.mAdapter_image.notifyDataSetChanged();
                int currentSize = mNineImageHelper.mList_image.size() - 1;
                mNineImageHelper.quesDesView.setNumText("添加图片（" + currentSize + "/9）");
                if (mNineImageHelper.confirmClick != null) {
                    mNineImageHelper.confirmClick.confirmClick(mNineImageHelper.mList_image_keys.size());
                }
                mNineImageHelper.hasPicChange = true;
            }
            // Picked file: the "path" extra is used when present, otherwise the returned content
            // URI is resolved to a path.
            if (requestCode == 10032 && data != null) {
                if (data == null || TextUtils.isEmpty(data.getStringExtra("path"))) {
                    String filePath = FileRuleUtils.getRealPathFromURI(this, data.getData());
                    // An unresolvable URI or a name that fails FileRuleUtils.conformityRule gets
                    // the same unsupported-format toast, and nothing is uploaded.
                    if (TextUtils.isEmpty(filePath)) {
                        ToastUtils.showMyToast("文件格式不支持");
                        return;
                    }
                    File file = new File(filePath);
                    if (FileRuleUtils.conformityRule(file.getName())) {//符合内容规则
                        mNineImageHelper.uploadFile(file);
                    } else {
                        ToastUtils.showMyToast("文件格式不支持");
                    }
                } else {
                    String filePath = data.getStringExtra("path");
                    File file = new File(filePath);
                    if (FileRuleUtils.conformityRule(file.getName())) {//符合内容规则
                        mNineImageHelper.uploadFile(file);
                    } else {
                        ToastUtils.showMyToast("文件格式不支持");
                    }
                }
            }


            //工单被驳回看详情
            if(requestCode==REPAIR_ORDER_REJECT){
                // 阅读结束后置为已读
                mViewModel.overruleReadStatus(mOrderId,"1");
            }

        }

    }

    /**
     * 下面的那个底部的按钮
     */
    private void initBottomPopup() {
        // Without a loaded order body there is nothing to decide, so the bottom bar keeps its
        // layout state.
        if (MyApplication.getSelf().nowChoseOrderContent == null || MyApplication.getSelf().nowChoseOrderContent.workOrder == null || MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody == null) {
            return;
        }
        //获取当前时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        // Local time as a yyyyMMddHHmmss number; two 14-digit values of that layout compare in
        // time order because the largest unit comes first.
        long startTime = Long.parseLong(sdf.format(new Date(System.currentTimeMillis())));
        //获取设置时间
        long arriveTime = 0;
        if (!StringUtils.checkNull(MyApplication.getSelf().nowChoseOrderContent) && !StringUtils.checkNull(MyApplication.getSelf().nowChoseOrderContent.workOrder) && !StringUtils.checkNull(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody) && !StringUtils.checkNull(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.askStartTime)) {
            String time = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.askStartTime;
            // askStartTime is expected in the same 14-digit layout; a value that is not all digits
            // makes parseLong throw NumberFormatException, and a missing one leaves arriveTime at
            // 0, so that branch is skipped.
            arriveTime = Long.parseLong(time);
        }
        //暂停中，显示恢复执行
        if(MyApplication.getSelf().nowChoseOrderContent != null&&MyApplication.getSelf().nowChoseOrderContent.workOrder != null&&MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody != null&& "1".equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.pause_flag)){
            // Paused orders show only the resume bar; the normal button row is hidden.
            isPause = true;
            rl_reStart.setVisibility(View.VISIBLE);
            centerButList.setVisibility(View.GONE);
            rl_reStart_tv.setText("恢复执行");
        }else if(MyApplication.getSelf().nowChoseOrderContent != null&&MyApplication.getSelf().nowChoseOrderContent.workOrder != null&&MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody != null&&MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.do_after_start_time && startTime < arriveTime) {//没有到时间
            //显示开始执行
            rl_reStart.setVisibility(View.VISIBLE);
            centerButList.setVisibility(View.GONE);
            rl_reStart_tv.setText("开始执行");
        } else {//已到时间
            isPause = false;
            //显示正常
            rl_reStart.setVisibility(View.GONE);
            centerButList.setVisibility(View.VISIBLE);
        }
        // Sections are editable only while not paused; notifying redraws them with the new mode.
        mAdapter.setEditItemEdit(!isPause);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Shared click handler for the bottom buttons, the reject header and the bottom menu overlay.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit://提交
                // Submitting needs the network, so it stops here with an error when offline.
                if (!isHaveInternet()) {
                    showErrorWithStatus("当前网络异常，请检查网络设置");
                    break;
                }
                // The start-time limit is checked only when a recommended control code exists.
                if (MyApplication.getSelf().recommendControl != null && MyApplication.getSelf().recommendControl.recommend_control_code != null) {
                    if (MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.do_after_start_time) {//判断是否限制开始执行时间
                        if (!DateUtil.isTimeArrive(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.askStartTime)) {//没有到时间
                            ToastUtils.showMyToast("未到执行时间");
                            break;
                        }
                    }
                }
                if (MyApplication.getSelf().nowChoseOrderContent != null && MyApplication.getSelf().nowChoseOrderContent.workOrder != null && MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody != null) {
                    // Marks this as an end request; the queryFlowPlanById_success callback reads
                    // the flag to open the submit dialog.
                    isApplyEnd = true;
                    mViewModel.queryFlowPlanById(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.orderType, true);
                }

                break;
            case R.id.repair_order_head_iv:
                // Closing the header records the reject as dismissed with status "2", which keeps
                // it hidden on the next load.
                repairOrderHeadRl.setVisibility(View.GONE);
                // 阅读结束后置为已读
                mViewModel.overruleReadStatus(mOrderId,"2");
                break;
            case R.id.repair_order_head_tv:
                // The header text reopens the latest rejected close request.
                showRejectDetailDialog();

                break;
            case R.id.rl_apply:
                if (!isHaveInternet()) {
                    showErrorWithStatus("请检查网络设置");
                    break;
                }
                // Same start-time gate as submit, but the null check covers only the code, not
                // recommendControl.
                if (MyApplication.getSelf().recommendControl.recommend_control_code != null) {
                    if (MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.do_after_start_time) {//判断是否限制开始执行时间
                        if (!DateUtil.isTimeArrive(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.askStartTime)) {//没有到时间
                            ToastUtils.showMyToast("未到执行时间");
                            break;
                        }
                    }
                }
                // Marks this as a normal apply request, so the plan callback shows the apply list.
                isApplyEnd = false;
                if (mViewModel != null && MyApplication.getSelf().nowChoseOrderContent != null && MyApplication.getSelf().nowChoseOrderContent.workOrder != null && MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody != null) {
                    mViewModel.queryFlowPlanById(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.orderType, true);
                }
                break;
            case R.id.rl_bottomMenu://隐藏底部菜单
                // Tapping the overlay hides the bottom menu.
                rl_bottomMenu.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 显示被驳回填写意见
     */
    private void showRejectDetailDialog() {
        // Needs the order and its exec controls; when there are none, no dialog opens.
        if(MyApplication.getInstance().nowChoseOrderContent==null
                ||MyApplication.getInstance().nowChoseOrderContent.workOrder==null
                ||CommonUtils.IsNull(MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.woExecControls)){
            return;
        }
        // Walks from the last control backward so the newest match wins: for [rejected applyClose,
        // applyDelay, rejected applyClose] the entry at index 2 is shown.
        for(int i = MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.woExecControls.size()-1;i>=0;i--){
            OrderContentWoExecControl control = MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.woExecControls.get(i);
            // A rejected close request is a control whose apply_control_code contains "Close" and
            // whose auditResult is "0".
            if(control.apply_control_code.contains("Close")&&"0".equals(control.auditResult)){
                OrderRejectDialog.launch(RepairOrderActivity.this,control.opinion,control.photos,control.sounds);
                return;
            }
        }
    }

    /**
     * 申请弹框
     * 功能：
     *        处理申请权限；申请中弹框只显示申请框，申请结束显示结束对话框
     */
    public void moreControll(){
        // Resets the labels and their duties, but applyDutys keeps what an earlier call set when
        // no "apply" duty is found.
        list = new ArrayList<>();
        listDutys = new ArrayList<>();
        if(dutys != null && dutys.size() != 0){
            for (int t = 0;t < dutys.size();t++){
                if(dutys.get(t).code.equals("apply")){
                    applyDutys = dutys.get(t).apply_items;
                }
            }
        }
        //过滤结束
        if(applyDutys != null && applyDutys.size() != 0) {
            for (int o = 0;o<applyDutys.size();o++){
                // Only the first "applyClose" entry is taken out, and it is kept for the submit
                // path so it never appears as an apply option.
                if(applyDutys.get(o).code.equals("applyClose")) {
                    applyCloseDuty = applyDutys.get(o);
                    applyDutys.remove(o);
                    break;
                }
            }

            //提取所有申请的权限
            for (int i = 0; i < applyDutys.size(); i++) {
                // Known codes map to fixed labels; codes not listed here get no label.
                if (applyDutys.get(i).code.equals("applyMatters")) {
                    list.add("申请事项");

                } else  if (applyDutys.get(i).code.equals("applyAddingPeople")) {
                    list.add("申请加人");

                } else if(applyDutys.get(i).code.equals("applyReplacePeople")) {
                    list.add("申请换人");

                } else if(applyDutys.get(i).code.equals("applyDelay")) {
                    list.add("申请延期");

                } else if(applyDutys.get(i).code.equals("applyStop")) {
                    list.add("申请终止");

                } else if(applyDutys.get(i).code.equals("applyPause")) {
                    list.add("申请暂停");

                }
                // A duty is kept only when its code added a label, which keeps the two lists
                // aligned: codes [applyDelay, applyX, applyPause] give two labels and duties, and
                // position 1 is the pause duty.
                if (list.size() > listDutys.size()) {
                    listDutys.add(applyDutys.get(i));
                }
            }
        }

        if(isApplyEnd){//结束处理
            applyEnd();
        }else{//处理其他申请
            applyOther();
        }
    }

    /**
     * Apply-options popup, rebuilt on each applyOther call.
     */
    private SelectListPopupWindow mPopupWindow_rightBottom_apply;

    /**
     * 处理申请，申请暂停，申请终止，申请事项，申请加人，申请换人，申请延期
     */
    private void applyOther(){
        //如果list为null，就不显示了
        if(!CommonUtils.IsNull(list)){
            mPopupWindow_rightBottom_apply = new SelectListPopupWindow(this, v -> {
                mPopupWindow_rightBottom_apply.dismiss();//消失
            });
            // A plain list: no top button, title or bottom button.
            mPopupWindow_rightBottom_apply.setBtn(false, "");
            mPopupWindow_rightBottom_apply.setTitle(false, "");
            mPopupWindow_rightBottom_apply.setBtnbottom(false, "");
            mPopupWindow_rightBottom_apply.setList(list, "String");
            mPopupWindow_rightBottom_apply.setOnItemClickListener(new SelectListPopupWindow.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The popup position indexes listDutys, which holds the duty behind each
                    // label in the same order as the labels.
                    Duty duty = listDutys.get(position);
                    // The chosen duty is stored application-wide and also passed to the page being
                    // launched.
                    MyApplication.getSelf().duty = duty;
                    HashMap<String, String> map = new HashMap<>();
                    if (duty.code.equals("applyStop")) {//申请终止
                        OrderApplyPauseActivity.launch(RepairOrderActivity.this, duty, RESULT_CODE_STOP);
                    } else if (duty.code.equals("applyMatters")) {//处理申请事项

                        OrderApplyMatterActivity.launch(RepairOrderActivity.this, duty);
                    } else if (duty.code.equals("applyAddingPeople")) {//处理申请加人

                        OrderApplyAddActivity.launch(RepairOrderActivity.this, duty, mOrderId);
                    } else if (duty.code.equals("applyReplacePeople")) {//处理申请换人

                        OrderApplyChangeActivity.launch(RepairOrderActivity.this, duty, mOrderId);
                    } else if (duty.code.equals("applyDelay")) {//处理申请延期

                        OrderApplyDelayActivity.launch(RepairOrderActivity.this, duty);
                    } else if (duty.code.equals("applyPause")) {//申请工单暂停执行

                        ApplyPauseActivity.launch(RepairOrderActivity.this, duty);
                    }

                    // Analytics event with project, user, date and time and network state;
                    // wifi_type is "01" for netMobile 1, "02" for 0, empty otherwise, and is sent
                    // only when online.
                    map.put("project_id", MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.projectId);
                    map.put("user_id", com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant.user_id);
                    map.put("operation_date", TimeUtils.getCurrentDate());
                    map.put("operation_time", TimeUtils.getCurrentHour());
                    map.put("wifi_status", mViewModel.isHaveInternet()?"1":"0");
                    if(mViewModel.isHaveInternet()) {
                        map.put("wifi_type", mViewModel.netMobile == 1 ? "01" : mViewModel.netMobile == 0 ? "02" : "");
                    }
                    MobclickAgent.onEvent(RepairOrderActivity.this, "jiandanevent_09", map);
                }
            });
            // Shown at the bottom of the root layout.
            mPopupWindow_rightBottom_apply.showAtLocation(findViewById(R.id.root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }else{//没有申请权限
            ToastUtils.showMyToast("无申请操作权限");
        }
    }

    /**
     * 申请结束时处理工单数据
     */
    private void dealOrderData() {
        // Clears the stored "ObjectSign" value for this person before the close request is built.
        PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("ObjectSign" + Constant.person_id, null);
        // Fills the control created in readyToSubmit as a normal-finish "applyClose" request from
        // the current user, with its apply time already set by the time callback.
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
        // The applying position is recommendControl.position_id, falling back to
        // Constant.order_position when that is empty.
        if(TextUtils.isEmpty(MyApplication.getSelf().recommendControl.position_id)){
            nextExecControl.apply_position_id = Constant.order_position;
        }else{
            nextExecControl.apply_position_id = MyApplication.getSelf().recommendControl.position_id;
        }
        //需要的信息对象duty
        MyApplication.getSelf().duty = applyCloseDuty;
        applyModel = new ControlModel(applyCloseDuty,(method, object) -> {
            switch (method) {
                // Failure messages from the model are shown as an error toast.
                case "load_failure":
                    showErrorWithStatus(object.toString());
                    break;
                case "show_progressbar":
                    showWithStatus("正在请求");
                    break;
                case "hide_progressbar":
                    dismiss();
                    // After the save, a sticky RepairOrderEventBus is posted for whoever
                    // subscribes later, and executeoorderexit is called on the application.
                    mHandler.sendEmptyMessageDelayed(1, 500);
                    EventBus.getDefault().postSticky(new RepairOrderEventBus());
                    MyApplication.getSelf().executeoorderexit();
                    break;
                case "query_position_person_success":
                    // Copies the edited repair text and the current photo keys into the order
                    // before uploading images and saving, so the saved order has the latest input.
                    if (mAdapter.mMulContentTv != null) {
                        MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.repair_data.repair_content = mAdapter.mMulContentTv.getText().toString();
                    }
                    MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.repair_data.completed_pictures = mNineImageHelper.mList_image_keys;
                    mNineImageHelper.upLoadImage();
                    // The control is saved with mode 0.
                    applyModel.saveOrder(nextExecControl, 0);
                    break;
            }
        }, RepairOrderActivity.this);
        // Starts the chain: once the position lookup succeeds, the callback above saves the order.
        applyModel.queryPersonByPosition(applyCloseDuty);
    }

    /**
     * 申请结束
     */
    private void applyEnd() {
        // Without a close duty the plan grants no submit right, so only an error is shown.
        if(applyCloseDuty != null){
            try {
                // readyToSubmit returns false in every path, so this only opens the confirm
                // dialog.
                if(readyToSubmit(new AlertDialog(this))){
                    return;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }else{
            showErrorWithStatus("您未配置提交工单的权限");
        }
    }

    /**
     * 提交工单确认弹框
     */
    private boolean readyToSubmit(AlertDialog dialog) {

        // Confirm and cancel handlers are set before showing; only confirm starts the submit.
        dialog.setShowData("", "确定提交工单");
        dialog.setConfirmText("提交");
        dialog.setCancleText("取消");
        dialog.getTv_dialog_confirm().setOnClickListener(v -> {
            dialog.dismiss();
            try {
                showWithStatus("提交中");
                // A fresh control for each confirm, so values from an earlier attempt are not
                // reused.
                nextExecControl = new OrderContentWoExecControl();
                new Thread(() -> {
                    // Server time is requested off the main thread; only success continues the
                    // submit, and the other callbacks do nothing.
                    mViewModel.getCurrentTime(new InternetDelegate() {
                        @Override
                        public void success(Object data) {
                            nextExecControl.apply_time = data.toString();
                            // An empty server time falls back to the device clock in the same
                            // yyyyMMddHHmmss layout.
                            if (TextUtils.isEmpty(nextExecControl.apply_time)) {
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                                nextExecControl.apply_time = sdf.format(new Date(System.currentTimeMillis()));
                            }
                            //发送成功
                            mHandler.sendEmptyMessage(2);
                        }

                        @Override
                        public void faile(Object data) {
                        }

                        @Override
                        public void Error(Object data) {
                        }

                        @Override
                        public void invalid(Object data) {
                        }

                        @Override
                        public void timeOut(Object data) {
                        }
                    });
                }).start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        dialog.getTv_dialog_cancle().setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        return false;
    }

    //恢复执行，开始执行
    public void reStart(View view) {
        // Click handler for the resume/start bar; all handling happens in sureExecute.
        sureExecute();
    }


    //正常继续执行保存数据
    private void sureExecute() {
        // Only a paused order gets the resume confirmation; otherwise the tap does nothing.
        if (isPause) {
            MyDialogView mAlertDialog = new MyDialogView(RepairOrderActivity.this) {
                @Override
                protected void onRejectClick() {
                    dismiss();
                }

                @Override
                protected void onApproveClick() {
                    dismiss();

                    // Flags the view model that the coming submit is a resume before the record is
                    // sent.
                    mViewModel.isReStart = true;
                    sendRecord();

                }
            };
            mAlertDialog.show();
            mAlertDialog.setTitleText(false, " 确定继续执行工单");
            mAlertDialog.setApproveText("确定");
            mAlertDialog.setRejectText("取消");
        }
    }

    /**
     * Logs a "02" result analytics event with project, user, time and network state, then shows
     * progress and submits the order through the view model.
     */
    public void sendRecord(){
        //记录
        HashMap<String, String> map = new HashMap();
        map.put("result_number", "02");
        map.put("project_id", MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.projectId);
        map.put("user_id", com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant.user_id);
        map.put("operation_date", TimeUtils.getCurrentDate());
        map.put("operation_time", TimeUtils.getCurrentHour());
        map.put("wifi_status", mViewModel.isHaveInternet()?"1":"0");
        if(mViewModel.isHaveInternet()) {
            map.put("wifi_type", mViewModel.netMobile == 1 ? "01" : mViewModel.netMobile == 0 ? "02" : "");
        }
        MobclickAgent.onEvent(RepairOrderActivity.this, "jiandanevent_09", map);
        showWithStatus("提交数据中...");
        mViewModel.submitOrder();
    }


    /**
     * When a child page reports "LoadList", the bottom bar is rebuilt from the refreshed order and
     * the list redrawn.
     */
    @Override
    public void pageBackDelegate(String type, Object data) {
        super.pageBackDelegate(type, data);
        if(type.equals("LoadList")){
            //添加分组
            new Thread(()->{
                // Runs addLocationOrder off the main thread, as on the first load.
                MyApplication.getSelf().addLocationOrder();
            }).start();
            dismiss();
            initBottomPopup();
            mAdapter.notifyDataSetChanged();
        }
    }


    //返回前检查是否有未保存的内容
    public void backDialog() {
        // The saved repair text, or "" when any level of the order is missing or the text is
        // empty.
        String srcContent = MyApplication.getInstance().nowChoseOrderContent != null && MyApplication.getInstance().nowChoseOrderContent.workOrder != null && MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody != null && MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.repair_data != null && !TextUtils.isEmpty(MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.repair_data.repair_content) ? MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.repair_data.repair_content : "";
        // Without the adapter's text view, the saved text counts as current, so only photo changes
        // can block leaving.
        String currentContent = mAdapter.mMulContentTv != null ? mAdapter.mMulContentTv.getText().toString() : srcContent;//当前显示的问题描述
        // Leaves at once when the text matches the saved value and no photo changed; a null saved
        // text and an empty field both give "", so they count as equal.
        if (currentContent.equals(MyApplication.getInstance().nowChoseOrderContent != null && MyApplication.getInstance().nowChoseOrderContent.workOrder != null && MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody != null && MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.repair_data != null && !TextUtils.isEmpty(MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.repair_data.repair_content) ? MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.repair_data.repair_content : "")
                && !mNineImageHelper.hasPicChange) {
            finish();
        } else {
            // Otherwise asks before leaving; cancel keeps the page open with its edits.
            AlertDialog dialog = new AlertDialog(this);
            dialog.setShowData("", "当前内容未保存，是否离开");
            dialog.setConfirmText("离开");
            dialog.setCancleText("取消");
            dialog.getTv_dialog_confirm().setOnClickListener(v -> {
                dialog.dismiss();
                finish();
            });
            dialog.getTv_dialog_cancle().setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // System back goes through the unsaved check, and super is not called, so the page closes
        // only through finish in backDialog.
        backDialog();
    }
}
