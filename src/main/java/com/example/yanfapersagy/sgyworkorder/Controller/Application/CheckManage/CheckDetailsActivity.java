/*
 * Shows one event or handover-inspection item and lets the user act on it: review it, reject or
 * close it, turn it into a work order or task, and manage its completion photos. The launch
 * methods put the ids and flags into the intent, and initView reads them to set the title, the nav
 * buttons and which list layout is used. CheckDetailsViewModel reports each result through one
 * callback keyed by a string. onResume requests the details, "load_success" then asks for the
 * allowed actions, and those come back as the bottom buttons. Child screens send their choices
 * back through EventBus to the two onEvent methods. Completion photos are kept in NineImageHelper
 * and uploaded through updateEventCompletedPictures.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.CheckManage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.yanfapersagy.sgyworkorder.Adapter.Application.CheckManage.CheckDetailsLinkItemRVAdapter;
import com.example.yanfapersagy.sgyworkorder.Adapter.Application.CheckManage.CheckDetailsRVAdapter;
import com.example.yanfapersagy.sgyworkorder.Adapter.Common.CommonBottomBtnRVAdapter;
import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Inventory.WillDoApprovalDetailTopAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseMultiMediaActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage.ReCorrectEventActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage.Repair_Detail_OtherReason_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage.SelectRepeatRepairListActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck.ChoseLocationActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck.MapLocationActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.CreateOrderPage;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.CaoGaoBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.MatterBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask.CreateTaskActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask.OtherActivity.CommonSearchActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Event.RepairProcessActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.OrderInfoActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.EventDetailsEventBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.QueryEventAdminBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.QueryEventDetailBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.ResultHandleReviewProblemBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Request.ExceptionMessagePointBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryCreateFieldsBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.EventCenterEventBus.EventCenterEventBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result.GisCoordinate;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.FileRuleUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation.LocalDataOperation;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.NineImageHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.PictureUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Tool_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.DragBottomView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyPopWindow.MyPopWindow;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MySheetView.SelectListPopupWindow;
import com.example.yanfapersagy.sgyworkorder.VMModel.Application.CheckManage.CheckDetailsViewModel;
import com.yuyh.library.imgsel.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 事件详情
 */
public class CheckDetailsActivity extends BaseMultiMediaActivity implements CheckDetailsLinkItemRVAdapter.ItemClickListener {
    /**
     * Nav bar. The right-side clicks arrive in rightClick with tag 5, 6 or 7, and the bar is also
     * the anchor for the bottom popups and for delayed finish calls.
     */
    @BindView(R.id.myNav)
    MyNavView myNav;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.recyclerViewBottom)
    RecyclerView mRecyclerViewBottom;
    /**
     * Holds mRecyclerViewBottom. It is hidden when no actions come back and for the
     * handover-inspection roles, whose actions are loaded by getReviewProblemOperationsByEventId
     * instead.
     */
    @BindView(R.id.ll_bottomBtn)
    LinearLayout ll_bottomBtn;
    /**
     * Shown instead of mRecyclerView only when isTake is "5" and reCheckStatus is "0". Its top
     * list holds the review inputs and its bottom list holds the event details.
     */
    @BindView(R.id.checkReviewDragBV)
    DragBottomView checkReviewDragBV;
    private CheckDetailsRVAdapter mAdapter;
    private WillDoApprovalDetailTopAdapter mTopAdapter;
    private SelectListPopupWindow mPopup_selectedReason;
    private MyPopWindow mPopup_more;
    private ArrayList<String> mPopup_list;
    /**
     * Close-reason names, filled once from mViewModel.mList_closeReasons in the same order, so a
     * popup position also indexes the reason objects.
     */
    private List<String> mList_closeReason = new ArrayList<>();
    public CheckDetailsViewModel mViewModel;
    private MyDialogView mTurnDownDialog, myDialogView;
    /**
     * Lets initImage run only on the first "load_success". Every resume reloads the details, and
     * merging the picture keys again would duplicate them.
     */
    private boolean first = true;
    /**
     * reCheckStatus, problemId and isPhoto are only read when isTake is "4" or "5"; in every other
     * case they stay null.
     */
    private String eventId, eventStateId, eventTypeId, problemId, projectId, isPhoto, reCheckStatus;
    /**
     * turnOrder is set by the "order" and "task" buttons just before the detail request, and
     * setParams reads it to choose between a work-order draft and task creation.
     */
    private boolean isEvent, canEdit, turnOrder;
    private String isTake;
    /**
     * Kept from the task branch of setParams until onEvent(ChuanZhiBean) hands it to
     * CreateTaskActivity.
     */
    private QueryEventDetailBean taskQueryEventDetailBean;
    /**
     * Blocks a second CreateTaskActivity launch if another matching ChuanZhiBean arrives. onResume
     * clears it.
     */
    private boolean isChooseTaskType;
    private SelectListPopupWindow mPopupPhone;

    /**
     * When true, tag 3 clicks on linked items do not open the order detail, and the detail adapter
     * also receives it.
     */
    private boolean isOrder;//是否由工单进入




    /**
     * @param activity
     * @param eventId
     * @param eventStateId
     * @param eventTypeId
     * @param projectId
     * @param isEvent      是否是事件
     * @param canEdit      事件是否能操作
     * @param isTake       是否是待领取状态
     * @param isRepeat
     */
    public static void launch(Activity activity, String eventId, String eventStateId, String eventTypeId, String projectId, boolean isEvent, String isTake, boolean isRepeat, boolean canEdit) {
        Intent intent = new Intent(activity, CheckDetailsActivity.class);
        intent.putExtra("eventId", eventId);
        intent.putExtra("eventStateId", eventStateId);
        intent.putExtra("eventTypeId", eventTypeId);
        intent.putExtra("projectId", projectId);
        intent.putExtra("isEvent", isEvent);
        intent.putExtra("isTake", isTake);
        // isRepeat is only put by this overload. click() reads it, and when it is true a linked
        // event opened from here cannot open yet another one, so the chain stops at one level.
        intent.putExtra("isRepeat", isRepeat);
        intent.putExtra("canEdit", canEdit);
        activity.startActivity(intent);
    }

    /**
     * @param activity
     * @param eventId
     * @param eventStateId
     * @param eventTypeId
     * @param projectId
     * @param isEvent      是否是事件
     * @param canEdit      事件是否能操作
     * @param isTake       是否是待领取状态
     * @param isPush       是否是推送
     */
    public static void launch(Context activity, boolean canEdit, String eventId, String eventStateId, String eventTypeId, String projectId, boolean isEvent, String isTake, boolean isPush) {
        Intent intent = new Intent(activity, CheckDetailsActivity.class);
        if (isPush) {
            // A start from a push may use a Context that is not an Activity, and starting an
            // activity from such a Context needs FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // This overload never puts isRepeat or isOrder, so initView and click() read both as
        // false.
        intent.putExtra("canEdit", canEdit);
        intent.putExtra("eventId", eventId);
        intent.putExtra("eventStateId", eventStateId);
        intent.putExtra("eventTypeId", eventTypeId);
        intent.putExtra("projectId", projectId);
        intent.putExtra("isEvent", isEvent);
        intent.putExtra("isTake", isTake);
        activity.startActivity(intent);
    }

    /**
     * 由工单进入
     * @param activity
     * @param eventId
     * @param eventStateId
     * @param eventTypeId
     * @param projectId
     * @param isEvent
     * @param isTake
     * @param isOrder
     */
    public static void launch(Activity activity, String eventId, String eventStateId, String eventTypeId, String projectId, boolean isEvent, String isTake, boolean isOrder) {
        Intent intent = new Intent(activity, CheckDetailsActivity.class);
        intent.putExtra("eventId", eventId);
        intent.putExtra("eventStateId", eventStateId);
        intent.putExtra("eventTypeId", eventTypeId);
        intent.putExtra("projectId", projectId);
        intent.putExtra("isEvent", isEvent);
        intent.putExtra("isTake", isTake);
        // canEdit is not put here, so initView falls back to its default of true.
        intent.putExtra("isOrder", isOrder);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden when the screen opens and resizes the layout when it shows, so
        // the input fields stay visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.activity_check_details);
        ButterKnife.bind(this);
        MyLog.getCassName();
        // Must be created before initView, because both detail adapters are built with this
        // helper.
        mNineImageHelper = new NineImageHelper(this);
        // Registered here and unregistered in onDestroy. While registered, the screen receives
        // EventDetailsEventBus and ChuanZhiBean posts on the main thread.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventDetailsEventBus bus) {
        // Picks the close type from what the child screen returned. A related event id uses type
        // "1" and passes that id. Otherwise clostType 2 or 0 uses type "2" or "0" and passes the
        // typed remark.
        if (bus.isClose) {
            if (!TextUtils.isEmpty(bus.eventId)) {
                mViewModel.initCloseEventParams(eventId, mViewModel.getCloseTypeId("1"), bus.eventId, null);
            } else if (bus.clostType == 2) {
                mViewModel.initCloseEventParams(eventId, mViewModel.getCloseTypeId("2"), null, bus.closeRemark);
            } else if (bus.clostType == 0) {
                mViewModel.initCloseEventParams(eventId, mViewModel.getCloseTypeId("0"), null, bus.closeRemark);
            }
            // On success the callback case "success_close_event" shows a toast, finishes the
            // screen and posts a refresh.
            mViewModel.sendRequest_closeEvent();
        }
    }

    /**
     * True while picked photos are being compressed and uploaded. During that time the load and
     * review callbacks leave the progress indicator up, and "UPDATE_PIC_SUCCESS" clears the flag
     * and dismisses it.
     */
    private boolean mIsUpImage = false;
    private void initView() {
        eventId = getIntent().getStringExtra("eventId");
        eventStateId = getIntent().getStringExtra("eventStateId");
        eventTypeId = getIntent().getStringExtra("eventTypeId");
        projectId = getIntent().getStringExtra("projectId");
        isEvent = getIntent().getBooleanExtra("isEvent", false);
        // Defaults to true, so callers that do not pass canEdit get an editable screen.
        canEdit = getIntent().getBooleanExtra("canEdit", true);
        isTake = getIntent().getStringExtra("isTake");
        isOrder = getIntent().getBooleanExtra("isOrder", false);
        if ("4".equals(isTake) || "5".equals(isTake)) {
            reCheckStatus = getIntent().getStringExtra("reCheckStatus");
            problemId = getIntent().getStringExtra("problemId");
            isPhoto = getIntent().getStringExtra("isPhoto");//是否能上传完成照片
        }
        // Sets the title and right icons from the event flag, isTake and the event type. Titles
        // may change again in initBottomBtn once the actions are known.
        if (isEvent) {//是事件
            if ("1".equals(isTake)) {//待领取显示事件详情，右侧无按钮
                myNav.setTitle("事件详情");
            }else if("SJLX14000000000000".equals(eventTypeId)||"SJLX11000000000000".equals(eventTypeId)){//自助报修||自主报修
                myNav.setTitle("报修");
                myNav.setRightImage(R.mipmap.more_icon);
                myNav.setRight_1_Image(0);
            } else {
                myNav.setTitle("事件详情");
            }
        } else {
            myNav.setTitle("承接查验详情");
            if ("4".equals(isTake)) {//查验人承接
                myNav.setRightImage(R.mipmap.more_icon);
                myNav.setRight_1_Image(0);
            } else if ("5".equals(isTake)) {//责任人承接
                // "0" means the responsible party has not submitted a review yet. Only in this
                // case does the right title become "提交", the more icon move to the second slot,
                // and the Glide loader and key/file lists get created.
                if ("0".equals(reCheckStatus)) {//责任人提交按钮
                    myNav.setRightImage(0);
                    myNav.setRightTitle("提交");
                    myNav.setRight_1_Image(R.mipmap.more_icon);
                    loader = (context, path, imageView) -> Glide.with(context).load(path).into(imageView);
                    mKeyList = new ArrayList<>();
                    mFileList = new ArrayList<>();
                } else {
                    myNav.setRightImage(R.mipmap.more_icon);
                    myNav.setRight_1_Image(0);
                }
            }
        }
        myNav.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view, int tag) {
                // The isTake and reCheckStatus checks come first, so getOpinion is only called in
                // the one case where mTopAdapter was created. Leaving with an unsent opinion asks
                // for confirmation first.
                if ("5".equals(isTake) && "0".equals(reCheckStatus) && !TextUtils.isEmpty(mTopAdapter.getOpinion())) {//责任人意见已经填写但未提交
                    myDialogView = new MyDialogView(CheckDetailsActivity.this) {
                        @Override
                        protected void onRejectClick() {
                            dismiss();
                        }

                        @Override
                        protected void onApproveClick() {
                            dismiss();

                            EventBus.getDefault().post(new EventCenterEventBus().setRefresh(true));
                            finish();
                        }
                    };
                    myDialogView.show();
                    myDialogView.setTitleContentGone();
                    myDialogView.setApproveText("离开");
                    myDialogView.setContentText("您的审核尚未提交确定要离开吗");
                    myDialogView.setCanceledOnTouchOutside(false);
                } else {
                    // Posts a refresh before closing so that the list which opened this screen can
                    // reload.
                    EventBus.getDefault().post(new EventCenterEventBus().setRefresh(true));
                    finish();
                }
            }

            @Override
            public void rightClick(View view, int tag) {
                // Tag 5 submits the review, tag 6 opens the more menu for the handover-inspection
                // roles and otherwise the create-new menu, and tag 7 always opens the more menu.
                switch (tag) {
                    case 5:
                        // The verdict is "1" only when getCheck() equals "agree". Any other value,
                        // including null, sends "0".
                        mViewModel.handleReviewProblem(projectId, problemId, mList_image_keys, mTopAdapter.getOpinion(), "agree".equals(mTopAdapter.getCheck()) ? "1" : "0");
                        break;
                    case 6:
                        if ("4".equals(isTake) || "5".equals(isTake)) {
                            showMorePopup(view);
                        } else {
                            showCreateNewPopup(view);
                        }
                        break;
                    case 7:
                        showMorePopup(view);
                        break;

                }
            }
        });

        (mViewModel = new CheckDetailsViewModel((viewType, o) -> {
            switch (viewType) {
                // Reply to sendRequest_queryEventDetail, sent by the "order" and "task" buttons.
                // setParams then uses turnOrder to decide what to build.
                case "success_get_event_details":
                    dismiss();
                    setParams((QueryEventDetailBean) o);
                    break;
                case "success_get_close_reason":
                    dismiss();
                    // Close reasons were fetched on the first close press, so the popup opens only
                    // now.
                    showCloseReasonPopup();
                    break;
                case "success_close_event":
                    dismiss();
                    ToastUtils.showMyToast("提交成功");
                    finish();
                    EventBus.getDefault().post(new EventCenterEventBus().setRefresh(true));
                    break;
                // Review operations loaded for the "4" and "5" roles. The bottom bar stays hidden,
                // and the indicator stays up while a photo upload runs.
                case "success_getReviewProblemOperations":
                    if (!mIsUpImage) {
                        dismiss();
                    }
                    ll_bottomBtn.setVisibility(View.GONE);
                    mAdapter.notifyDataSetChanged();
                    break;
                // If the operations cannot be loaded, completion-photo editing is also turned off.
                case "fail_getReviewProblemOperations":
                    ll_bottomBtn.setVisibility(View.GONE);
                    mAdapter.setComPicEdit(false);
                    mAdapter.notifyDataSetChanged();
                    break;
                case "update_success":
                    // The allowed actions returned by sendRequest_getRight become the bottom
                    // buttons.
                    initBottomBtn((List<QueryEventAdminBean>) o);
                    break;
                case "UPDATE_PIC_SUCCESS":
                    mIsUpImage = false;
                    dismiss();
                    break;
                // Actions are only looked up when isTake is non-empty and canEdit is true. Roles
                // "4" and "5" ask for review operations; the others request rights, which answer
                // "update_success". In every other case the screen stays read-only.
                case "load_success":
                    if (!TextUtils.isEmpty(isTake) && canEdit) {//状态有值并且可编辑的情况下按钮才生效
                        if ("4".equals(isTake) || "5".equals(isTake)) {//查验人或责任人承接
                            mViewModel.getReviewProblemOperationsByEventId(eventId);
                        } else {//其他
                            if (!mIsUpImage) {
                                dismiss();
                            }
                            mAdapter.notifyDataSetChanged();
                            mViewModel.sendRequest_getRight();
                        }


                    } else {
                        if (!mIsUpImage) {
                            dismiss();
                        }
                        ll_bottomBtn.setVisibility(View.GONE);
                        mAdapter.setComPicEdit(false);
                        mAdapter.notifyDataSetChanged();
                    }
                    //首次加载时初始化完成照片
                    if (first) {
                        first = false;
                        initImage();
                    }
                    break;

                case "init_check_review_data":
                    mTopAdapter.notifyDataSetChanged();
                    break;
                case "success_handleReviewProblem":
                    // A null result takes the plain success path.
                    ResultHandleReviewProblemBean bean = (ResultHandleReviewProblemBean) o;
                    if (bean != null) {
                        //已提交且返回了完成率时,提示复核不合格
                        if ("5".equals(bean.reviewStatus) && !TextUtils.isEmpty(bean.completeRatio)) {
                            dismiss();
                            // Example: completeRatio "0.856" gives 85.6, which floors to 85 and
                            // shows as "85%". A ratio that is not numeric makes parseFloat throw.
                            int completeRatio = (int) Math.floor(Float.parseFloat(bean.completeRatio) * 100);
                            myDialogView = new MyDialogView(CheckDetailsActivity.this) {
                                @Override
                                protected void onRejectClick() {

                                }

                                @Override
                                protected void onApproveClick() {
                                    dismiss();
                                    // Posts setBack(true) rather than a refresh.
                                    EventBus.getDefault().post(new EventCenterEventBus().setBack(true));
                                    finish();
                                }
                            };
                            myDialogView.show();
                            // Only the approve button remains and outside taps do not close the
                            // dialog, so the user has to confirm before the screen finishes.
                            myDialogView.setRejectButtonGone();
                            myDialogView.setContentText("本期本次复核合格率低于" + completeRatio + "%，" + "复核不合格，验收未达到合格要求，已清空本次待办任务");
                            myDialogView.setContentTextColor(getResources().getColor(R.color.gray_646C73));

                            myDialogView.setApproveText("我知道了");
                            myDialogView.setTitleText(true, "复核不合格");
                            myDialogView.setCanceledOnTouchOutside(false);
                        } else {
                            showSuccessWithStatus("审核已提交");
                            // Finishes after one second so the success message stays visible.
                            myNav.postDelayed(() -> finish(), 1000);
                        }
                    } else {
                        showSuccessWithStatus("审核已提交");
                        myNav.postDelayed(() -> finish(), 1000);
                    }

                    break;

            }
        }, this)).initParams(eventId, eventStateId, eventTypeId, isTake, canEdit);
        // mAdapter is created in both branches, so the code after this block can use it whichever
        // layout is shown.
        if ("5".equals(isTake) && "0".equals(reCheckStatus)) {//责任人未提交审核
            checkReviewDragBV.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            checkReviewDragBV.getBottomRv().setLayoutManager(new LinearLayoutManager(this));
            mAdapter = new CheckDetailsRVAdapter(this, mViewModel.data_Array, isEvent, isOrder, mNineImageHelper, projectId);
            checkReviewDragBV.getBottomRv().setAdapter(mAdapter);
            checkReviewDragBV.getTopRv().setLayoutManager(new LinearLayoutManager(this));
            mTopAdapter = new WillDoApprovalDetailTopAdapter(this, mViewModel.check_review_data_Array, isPhoto);
            checkReviewDragBV.getTopRv().setAdapter(mTopAdapter);
            // Fills check_review_data_Array. The "init_check_review_data" callback then refreshes
            // the top list.
            mViewModel.initCheckReviewData();
            // While the top review panel is shown, isRefresh is false, so onResume skips the
            // reload that would rebuild the data. Hiding the panel turns reloading back on and
            // closes the keyboard.
            checkReviewDragBV.setOnTopStateListener(new DragBottomView.TopState() {
                @Override
                public void beHide() {
                    isRefresh = true;
                    dismissSoftKeyboard();
                    mTopAdapter.isShow(false);

                }

                @Override
                public void beShow() {
                    isRefresh = false;
                    mTopAdapter.isShow(true);
                }
            });
        } else {
            checkReviewDragBV.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mAdapter = new CheckDetailsRVAdapter(this, mViewModel.data_Array, isEvent, isOrder, mNineImageHelper, projectId);
            mRecyclerView.setAdapter(mAdapter);
        }
        // The adapter asks for the completion photos to be saved. The call is moved onto the UI
        // thread and sends the helper's current keys for this event.
        mAdapter.setOnUpdateCompletePictures(() -> runOnUiThread(() -> {
            mViewModel.updateEventCompletedPictures(mNineImageHelper.mList_image_keys,eventId);
        }));
        // Only "contactPhone" is handled. A non-empty string opens a one-number popup, and
        // choosing the number calls it.
        mAdapter.setOnClickItem((s, o) -> {
            if ("contactPhone".equals(s)) {
                if (o instanceof String) {
                    String content = o.toString();
                    if (!TextUtils.isEmpty(content)) {
                        List<String> list = new ArrayList<>();
                        list.add(content);
                        mPopupPhone = new SelectListPopupWindow(this, v -> {
                            mPopupPhone.dismiss();
                        });
                        mPopupPhone.setBtn(false, "全部");
                        mPopupPhone.setTitle(true, "拨打电话");
                        mPopupPhone.setBtnbottom(true, "取消");
                        mPopupPhone.setOnItemClickListener(position -> callPhone(list.get(position)));
                        mPopupPhone.setSelect(-1);
                        mPopupPhone.setList(list, "String");
                        mPopupPhone.showAtLocation(myNav, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                }
            }
        });
    }

    /**
     * The popup is built once, on the first call while mPopup_list is null, with a single history
     * entry. Later calls only toggle it shown or hidden. Entries are matched by their text.
     */
    private void showMorePopup(View v) {
        if (mPopup_list == null) {
            mPopup_list = new ArrayList<>();
            mPopup_list.add("处理记录");
            mPopup_more = new MyPopWindow(this) {
                @Override
                protected void onItemClick(int position) {
                    switch (mPopup_list.get(position)) {
                        case "处理记录":
                            RepairProcessActivity.launch(CheckDetailsActivity.this, eventId, projectId);
                            break;
                    }
                }
            };
            mPopup_more.addPopWindow(mPopup_list, R.drawable.men_bg, 7, true);
        }
        if (mPopup_more.isShowing()) {
            mPopup_more.dismiss();
        } else {
            mPopup_more.showPopWindowByDown2(v);
        }
    }

    /**
     * Cleared by the review panel's beShow and set again by beHide, so it decides whether onResume
     * reloads.
     */
    private boolean isRefresh = true;

    @Override
    protected void onResume() {
        super.onResume();

        // When the image picker is returning, this resume skips the reload once and clears the
        // flag, so the picked photos are not lost to a reload.
        if (isChoosePic) {
            isChoosePic = false;
            return;
        }
        // Clears the duplicate guard so that a new task-type choice can launch CreateTaskActivity
        // again.
        isChooseTaskType = false;
        if (isRefresh) {
            // Each reload starts the chain "load_success", then the actions, then the bottom
            // buttons.
            mViewModel.sendRequest_getCheckDetails();
        }
    }

    private void showCloseReasonPopup() {
        // The names are added only while IsNull reports the list empty, so later calls reuse them
        // in the same order as mList_closeReasons.
        if (CommonUtils.IsNull(mList_closeReason)) {
            for (int i = 0; i < mViewModel.mList_closeReasons.size(); i++) {
                mList_closeReason.add(mViewModel.mList_closeReasons.get(i).closeTypeName);
            }
        }
        // A new popup is built on each call; only the reason names are cached.
        mPopup_selectedReason = new SelectListPopupWindow(this, v -> {
            mPopup_selectedReason.dismiss();
        });
        mPopup_selectedReason.setBtn(false, "全部");
        mPopup_selectedReason.setTitle(true, "请选择");
        // Type "0" opens the reason page in mode 1, type "1" opens the repeat-repair list, and
        // type "2" or any other type opens the reason page in mode 2.
        mPopup_selectedReason.setOnItemClickListener(position -> {
            switch (mViewModel.mList_closeReasons.get(position).type) {
                case "0":
                    Repair_Detail_OtherReason_Page.launch(this, "", 1);
                    break;
                case "1":
                    SelectRepeatRepairListActivity.launch(this, eventId, projectId);
                    break;
                case "2":
                    Repair_Detail_OtherReason_Page.launch(this, "", 2);
                    break;
                default:
                    Repair_Detail_OtherReason_Page.launch(this, "", 2);
                    break;
            }
        });
        mPopup_selectedReason.setSelect(-1);
        mPopup_selectedReason.setList(mList_closeReason, "String");
        mPopup_selectedReason.showAtLocation(myNav, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * When turnOrder is true, builds a work-order draft from the details and opens
     * CreateOrderPage. Otherwise it keeps the details and opens a search screen whose choice comes
     * back in onEvent(ChuanZhiBean).
     */
    private void setParams(QueryEventDetailBean bean) {
        if (turnOrder) {
            CaoGaoBean caoGaoBean = new CaoGaoBean();
            caoGaoBean.project_id = bean.project_id;
            caoGaoBean.project_name = bean.project_name;
            caoGaoBean.wo_name = bean.eventTitle;
            caoGaoBean.position_id = new ArrayList<>();
            caoGaoBean.domainName = mViewModel.domainName;
            caoGaoBean.domainId = mViewModel.domainId;
            caoGaoBean.execute_count = bean.executeCount;
            // Title example: eventTitle "A" and problemTypeName "B" give "A-B". If one is empty
            // the other is used alone, and if both are empty the title is empty.
            StringBuffer tittle = new StringBuffer();
            ArrayList images = new ArrayList<>();
            // addAll throws NullPointerException when relationObjs is null, so the details must
            // carry that list.
            images.addAll(bean.relationObjs);
            ArrayList Descriptionimages = bean.pictures;
            String Description = bean.eventDescribe;
            if(!TextUtils.isEmpty(bean.eventTitle)&&!TextUtils.isEmpty(bean.problemTypeName)){
                tittle.append(bean.eventTitle+"-"+bean.problemTypeName);
            }else  if(!TextUtils.isEmpty(bean.eventTitle)){
                tittle.append(bean.eventTitle);
            }else  if(!TextUtils.isEmpty(bean.problemTypeName)){
                tittle.append(bean.problemTypeName);
            }
            // For this event type there is one matter per remark of the first info point, and the
            // titles get suffixes from 1 up. For example, three remarks give "A-B1", "A-B2" and
            // "A-B3".
            if (bean.eventTypeId.equals("SJLX02000000000000")) {
                if(!TextUtils.isEmpty(tittle.toString())){
                   if(CommonUtils.IsNull(bean.relationObjs)){
                   }
                }

                // The exception object goes into the first matter's objects unless isSame reports
                // it is already among them.
                if (!mViewModel.isSame(images)) {
                    images.add(mViewModel.getExceptionObject());
                }
                ExceptionMessagePointBean exceptionMessagePointBean = mViewModel.getPointBean();
                // The checks short-circuit, so get(0) is only reached once info_points is known to
                // be non-empty.
                if (exceptionMessagePointBean != null && exceptionMessagePointBean.obj_msg != null && !CommonUtils.IsNull(exceptionMessagePointBean.obj_msg.info_points) && !CommonUtils.IsNull(exceptionMessagePointBean.obj_msg.info_points.get(0).remark)) {
                    tittle.append("1");
                    String description_foot = mViewModel.getDescription(0);
                    // Adds the pictures for remark 0 to the first matter's photo list.
                    Descriptionimages.addAll(mViewModel.getExceptionPictures(0));
                    MatterBean matterBean = new MatterBean();
                    matterBean.matter_name = tittle.toString();
                    matterBean.description = Description.trim();
                    matterBean.desc_photos = Descriptionimages;
                    matterBean.desc_objs = images;
                    matterBean.description_foot = description_foot;
                    caoGaoBean.matters.add(matterBean);
                    caoGaoBean.order_from_id = eventId;
                    caoGaoBean.order_type = bean.woFlowPlanId;
                    caoGaoBean.execute_count = bean.executeCount;
                    // Starts at 1 because remark 0 is already the first matter. Each later matter
                    // gets its own pictures, only the exception object as its object, and a
                    // rebuilt title.
                    for (int i = 1; i < exceptionMessagePointBean.obj_msg.info_points.get(0).remark.size(); i++) {
                        StringBuffer tittle_i = new StringBuffer();
                        if(!TextUtils.isEmpty(bean.eventTitle)&&!TextUtils.isEmpty(bean.problemTypeName)){
                            tittle_i.append(bean.eventTitle+"-"+bean.problemTypeName);
                        }else  if(!TextUtils.isEmpty(bean.eventTitle)){
                            tittle_i.append(bean.eventTitle);
                        }else  if(!TextUtils.isEmpty(bean.problemTypeName)){
                            tittle_i.append(bean.problemTypeName);
                        }
                        // Index i gets suffix i+1, so the numbering continues after the first
                        // matter's "1".
                        tittle_i.append((i + 1)+"");
                        String description_foot_i = mViewModel.getDescription(i);
                        MatterBean matterBeani = new MatterBean();
                        matterBeani.matter_name = tittle_i.toString();
                        matterBeani.desc_photos = mViewModel.getExceptionPictures(i);
                        matterBeani.desc_objs.add(mViewModel.getExceptionObject());
                        matterBeani.description = Description;
                        matterBeani.description_foot = description_foot_i;
                        caoGaoBean.matters.add(matterBeani);
                        caoGaoBean.order_from_id = eventId;
                        caoGaoBean.order_type = bean.woFlowPlanId;
                        caoGaoBean.execute_count = bean.executeCount;
                    }
                } else {
                    // With no remarks there is still a single matter with suffix "1" and the foot
                    // text for index 0, but no extra exception pictures.
                    String description_foot = mViewModel.getDescription(0);
                    tittle.append("1");
                    MatterBean matterBean = new MatterBean();
                    matterBean.matter_name = tittle.toString();
                    matterBean.description = Description;
                    matterBean.description_foot = description_foot;
                    matterBean.desc_photos = Descriptionimages;
                    matterBean.desc_objs = images;
                    caoGaoBean.matters.add(matterBean);
                    caoGaoBean.order_from_id = eventId;
                    caoGaoBean.order_type = bean.woFlowPlanId;
                    caoGaoBean.execute_count = bean.executeCount;
                }
                Log.e("tag===========", "图片数量="+Descriptionimages.size()+",对象数量="+images.size());
            } else {
                // Other event types get one matter with the plain title, no number suffix and no
                // foot text.
                MatterBean matterBean = new MatterBean();
                matterBean.matter_name = tittle.toString();
                matterBean.description = Description;
                matterBean.desc_photos = Descriptionimages;
                matterBean.desc_objs = images;
                caoGaoBean.matters.add(matterBean);
                caoGaoBean.order_from_id = eventId;
                caoGaoBean.order_type = bean.woFlowPlanId;
                caoGaoBean.execute_count = bean.executeCount;
            }


            Log.e("tag===========", mGson.toJson(caoGaoBean));
            CreateOrderPage.launch(this, caoGaoBean, true);
        } else {
            // The point data travels with the kept details, so CreateTaskActivity receives it
            // later.
            bean.exceptionMessagePointBean=mViewModel.getPointBean();
            taskQueryEventDetailBean = bean;
            ChuanZhiBean chuanZhiBean = new ChuanZhiBean();
            chuanZhiBean.taskNodeType = 1;
            chuanZhiBean.addTaskFlag = true;
            chuanZhiBean.canEmpty = false;
            // 768 is the same enter code that onEvent(ChuanZhiBean) matches to pick up the chosen
            // task type.
            CommonSearchActivity.launch(this, false, false, projectId, 768, chuanZhiBean);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChuanZhiBean bean) {
        // Only enter code 768 is handled. The first chosen child's id and name set the task type.
        switch (bean.enter) {
            case 768:
                if (!CommonUtils.IsNull(bean.childBean) && !isChooseTaskType) {
                    isChooseTaskType = true;
                    CreateTaskActivity.launch(this, taskQueryEventDetailBean, bean.childBean.get(0).obj_id, bean.childBean.get(0).obj_name);
                }
                break;
        }


    }

    /**
     * 底部button按钮处理.
     */
    private CommonBottomBtnRVAdapter mAdapter_bottom;

    /**
     * An empty list makes the screen read-only: photo editing is off, the bar is hidden, and the
     * title is set by role.
     */
    private void initBottomBtn(List<QueryEventAdminBean> list_bottom) {
        if (CommonUtils.IsNull(list_bottom)) {
            mAdapter.setComPicEdit(false);
            ll_bottomBtn.setVisibility(View.GONE);
            if ("1".equals(isTake)) {
                myNav.setTitle("事件详情");
            } else {
                if (isEvent && !"4".equals(isTake) && !"5".equals(isTake)) {
                    myNav.setTitle("报修详情");
                } else {
                    myNav.setTitle("承接查验详情");
                }
            }
            mAdapter.notifyDataSetChanged();
        } else {
            // If any action is "reject" or "agree", the title becomes the approval title for this
            // role and photo editing is turned off. The loop stops at the first match.
            for (QueryEventAdminBean item : list_bottom) {
                if ("reject".equals(item.fieldKey) || "agree".equals(item.fieldKey)) {
                    if ("1".equals(isTake)) {
                        myNav.setTitle("事件详情");
                    } else {
                        if ("4".equals(isTake) || "5".equals(isTake)) {
                            myNav.setTitle("承接查验详情");
                        } else {
                            myNav.setTitle("报修审批");
                        }
                    }

                    mAdapter.setComPicEdit(false);
                    mAdapter.notifyDataSetChanged();
                    break;
                }
            }
            ll_bottomBtn.setVisibility(View.VISIBLE);
            // The span count equals the number of actions, so all buttons share one row; three
            // actions give three equal columns.
            mRecyclerViewBottom.setLayoutManager(new GridLayoutManager(this, list_bottom.size()));
            mAdapter_bottom = new CommonBottomBtnRVAdapter(this, list_bottom);
            mRecyclerViewBottom.setAdapter(mAdapter_bottom);
            mAdapter_bottom.setOnItemClickListener((adapter, view, position) -> {
                switch (list_bottom.get(position).fieldKey) {
                    case "reject"://驳回
                        showSubmitDialog();
                        break;
                    // "task" and "order" both fetch the event details. The reply reaches
                    // setParams, where turnOrder selects the path.
                    case "task"://生成待办任务
                        turnOrder = false;
                        mViewModel.sendRequest_queryEventDetail();
                        break;
                    case "order"://生成待办工单
                        turnOrder = true;
                        mViewModel.sendRequest_queryEventDetail();
                        break;
                    case "close"://关闭事件
                    case "repairclose"://关闭事件
                        // Close reasons load lazily. The first press requests them and
                        // "success_get_close_reason" opens the popup; later presses open it
                        // directly.
                        if (CommonUtils.IsNull(mViewModel.mList_closeReasons)) {
                            mViewModel.sendRequest_queryCloseReason();
                            return;
                        }
                        showCloseReasonPopup();
                        break;
                    case "agree"://同意
                        mViewModel.agreeEventById(eventId);
                        break;
                    case "modify"://进入编辑
                        ReCorrectEventActivity.launch(CheckDetailsActivity.this, eventTypeId, 0, mViewModel.getAllList(),"");//进入事件编辑页面
                        break;
                    case "submit":

                        // When the completion-photo field has viewFlag "1" or "2" and no image
                        // keys exist, submitting is blocked with a message.
                        QueryCreateFieldsBean completedPicturesBean = mViewModel.getCompletedPicturesBean();
                        if (completedPicturesBean != null && ("1".equals(completedPicturesBean.viewFlag) || "2".equals(completedPicturesBean.viewFlag)) && CommonUtils.IsNull(mNineImageHelper.mList_image_keys)) {
                            showFail("完工照片不能为空");
                            return;
                        }
                        // Images are uploaded before the inventory-out check, which receives the
                        // same helper.
                        mNineImageHelper.upLoadImage();
                        mViewModel.checkInventoryOutState(eventId, mNineImageHelper);
                        break;
                    case "confirm":
                        //事件待领取/待确认     （责任人)
                        //判断事件的状态是否为领取
                        String isGod="";

                        // isGod is "" when isTake is null or empty, "0" when isTake is "0", and
                        // "1" otherwise; for example, isTake "1" gives "1". The edit page is
                        // opened in mode 1, while "modify" uses mode 0.
                        if(!TextUtils.isEmpty(isTake)){
                            if(isTake.equals("0")){
                                isGod = "0";
                            }else {
                                isGod = "1";
                            }
                        }

                        Log.e("TAG", "isGod: "+isGod);
                        ReCorrectEventActivity.launch(CheckDetailsActivity.this, eventTypeId, 1,mViewModel.getAllList(),isGod);
                        break;
                }
            });
        }
    }

    /**
     * Copies the saved picture keys and cached paths from the completion-photo field into the
     * helper, skipping lists that IsNull reports empty. It runs once, on the first load.
     */
    private void initImage() {//初始化照片
        QueryCreateFieldsBean completedPicturesBean = mViewModel.getCompletedPicturesBean();
        if (completedPicturesBean != null) {
            // The cast needs returnFieldValue to be an ArrayList or null; anything else throws
            // ClassCastException.
            ArrayList<String> keys = (ArrayList<String>) completedPicturesBean.returnFieldValue;
            if (!CommonUtils.IsNull(keys)) {
                mNineImageHelper.mList_image_keys.addAll(keys);
            }
            if (!CommonUtils.IsNull(completedPicturesBean.image_caches)) {
                mNineImageHelper.mList_image_path.addAll(completedPicturesBean.image_caches);
            }
        }


    }

    /**
     * Does the same merge as initImage without its null and empty checks, so the field's cache and
     * key lists must both be present.
     */
    private void upLoadPic() {
        QueryCreateFieldsBean completedPicturesBean = mViewModel.getCompletedPicturesBean();
        if (completedPicturesBean != null) {
            mNineImageHelper.mList_image_path.addAll(completedPicturesBean.image_caches);
            List<String> keys = (List<String>) completedPicturesBean.returnFieldValue;
            mNineImageHelper.mList_image_keys.addAll(keys);
        }
    }

    /**
     * Reject dialog with a text field. Approve sends the typed reason with turnDownEventById.
     */
    private void showSubmitDialog() {//驳回事件
        mTurnDownDialog = new MyDialogView(this) {
            @Override
            protected void onRejectClick() {
                dismiss();
            }

            @Override
            protected void onApproveClick() {
                dismiss();
                // Reads the text through the field, which is assigned before the dialog is shown
                // and so before any click.
                mViewModel.turnDownEventById(eventId, mTurnDownDialog.getEditTextString());
            }
        };
        mTurnDownDialog.show();
        mTurnDownDialog.setEditShow();
        mTurnDownDialog.setTitleText(false, "驳回理由");
        mTurnDownDialog.setApproveText("提交");
        mTurnDownDialog.setRejectText("取消");

    }


    /**
     * Handles clicks on linked items. Tag 1 opens the linked event as a repeat, tags 0 and 2 open
     * the reason page in mode 0, tag 3 opens the order unless the screen was entered from an
     * order, and tag 5 opens a location screen.
     */
    @Override
    public void click(int tag, String eventId,GisCoordinate gisCoordinate) {
        if (tag == 1) {
            // Fast double taps and screens that were themselves opened as a repeat are ignored, so
            // at most one nested level opens.
            if (!CommonUtils.isFastDoubleClick() && !getIntent().getBooleanExtra("isRepeat", false)) {
                CheckDetailsActivity.launch(CheckDetailsActivity.this, eventId, eventStateId, eventTypeId, projectId, isEvent, isTake, true, canEdit);
            }
        } else if (tag == 0) {
            Repair_Detail_OtherReason_Page.launch(this, eventId, 0);
        } else if (tag == 2) {
            Repair_Detail_OtherReason_Page.launch(this, eventId, 0);
        } else if (tag == 3) {//获取工单
            if (!isOrder) {
                Log.e("orderId ----", "" + eventId);
                OrderInfoActivity.launch(this, eventId, "nothing", "", null,"");//进入工单详情
            }
        } else if (5 == tag) {
            // Projects with a digital map get the map screen; all others get the location chooser.
            if (LocalDataOperation.getInstance().isDigitalMap(projectId)) {
                MapLocationActivity.Companion.launch(CheckDetailsActivity.this, eventId, gisCoordinate, false);
            } else {
                ChoseLocationActivity.launch(CheckDetailsActivity.this, eventId, gisCoordinate, false);
            }
        }
    }

    //==========================================完成照片操作===============================================
    private NineImageHelper mNineImageHelper;//九宫格工具类
    /**
     * 是否正在选择图片
     */
    private boolean isChoosePic;
    /**
     * These three are only set in the responsible-party submit case and stay null otherwise.
     */
    private ImageLoader loader;
    private ArrayList<String> mKeyList;
    private ArrayList<File> mFileList;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored. Each request code is told apart by what it
        // carries.
        if (resultCode == RESULT_OK) {
            // This result carries the picked image paths under "result".
            if (requestCode == 10012 && data != null) {

                List<String> paths = data.getStringArrayListExtra("result");
                showWithStatus("加载中");

                // 显示选择后的图片
                mIsUpImage = true;
                // Compressing and decoding the images runs off the main thread. List updates are
                // posted to the UI thread per image, and adapter and counter updates after the loop ends.
                new Thread(() -> {
                    // Each image's list changes are posted as their own UI runnable. The final
                    // runnable is posted after the loop, and the main thread runs posts in order,
                    // so it sees every added image.
                    for (String s : paths) {
                        runOnUiThread(() -> showWithStatus("加载中"));
                        Log.e("已选择图片的路径为-----", s);
                        String tmp = PictureUtils.compressImage(s, getFilePath(), 100);
                        Bitmap bg = Tool_Class.getLoacalBitmap(tmp);
                        if (bg != null) {
                            runOnUiThread(() -> {
                            HashMap<String, Object> hashMap = new HashMap<>();
                            hashMap.put("Is_Show", false);
                            hashMap.put("Image_Bit", bg);

                            // The add icon is kept as the last entry. Example: with [img, img,
                            // add], the new image goes in at index 2, giving [img, img, new, add].
                            if (mNineImageHelper.IsNeedAddIcon) {
                                mNineImageHelper.mList_image.add(mNineImageHelper.mList_image.size() - 1, hashMap);
                            } else {
                                mNineImageHelper.mList_image.add(mNineImageHelper.mList_image.size(), hashMap);
                            }
                            mNineImageHelper.mList_image_path.add(mNineImageHelper.mList_image_path.size(), tmp);
                            // The milliseconds and the key count are added as numbers before
                            // ".png" is appended; for example, 5000 with 2 keys gives "5002.png".
                            String key = System.currentTimeMillis() + mNineImageHelper.mList_image_keys.size() + ".png";
                            mNineImageHelper.mList_image_keys.add(key);
                            });
                        }
                    }
                    runOnUiThread(() -> {
                        // With maxNum 9, nine paths plus the icon make ten entries, and removing
                        // index 9 drops the icon so no more can be added.
                        if (mNineImageHelper.mList_image_path.size() == maxNum) {
                            mNineImageHelper.mList_image.remove(maxNum);
                        }
                        mNineImageHelper.mAdapter_image.setItems(mNineImageHelper.mList_image, this, 1);
                        mNineImageHelper.mAdapter_image.notifyDataSetChanged();
                        // One entry is subtracted for the add icon, and the label's upper limit is
                        // fixed at 9.
                        int picture_num = mNineImageHelper.mList_image.size() - 1;
                        mNineImageHelper.quesDesView.setNumText("添加图片（" + picture_num + "/" + "9）");
                        LogUtils.e("mList_image_pathmList_image_path" + mNineImageHelper.mList_image_path.size());
                        LogUtils.e("mList_imagemList_imagemList_image" + mNineImageHelper.mList_image.size());
                        mNineImageHelper.upLoadImage();
                        if (mNineImageHelper.confirmClick != null) {
                            mNineImageHelper.confirmClick.confirmClick(mNineImageHelper.mList_image_path.size());
                        }
                        //直接上传照片的接口
                        mViewModel.updateEventCompletedPictures(mNineImageHelper.mList_image_keys,eventId);

                    });
                }).start();


            } else if (requestCode == 10022 && data != null) {
                Log.e("tag", "=========================================");

                // Removes the same position from the image, path and key lists together so their
                // indices stay aligned. A missing position defaults to 0.
                int position = data.getIntExtra("position", 0);
                mNineImageHelper.mList_image.remove(position);
                mNineImageHelper.mList_image_path.remove(position);
                mNineImageHelper.mList_image_keys.remove(position);
                // Putting the add icon back when the count drops to maxNum-1 undoes its removal at
                // full count; with maxNum 9, going from 9 images to 8 restores it.
                if (mNineImageHelper.mList_image_path.size() == mNineImageHelper.maxNum - 1) {
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("Is_Show", true);
                    hashMap.put("Image_Bit", null);
                    mNineImageHelper.mList_image.add(hashMap);
                }
                mNineImageHelper.mAdapter_image.setItems(mNineImageHelper.mList_image, this, 1);
                mNineImageHelper.mAdapter_image.notifyDataSetChanged();
                int picture_num = mNineImageHelper.mList_image.size() - 1;
                mNineImageHelper.quesDesView.setNumText("添加图片（" + picture_num + "/" + "9）");
                if (mNineImageHelper.confirmClick != null) {
                    mNineImageHelper.confirmClick.confirmClick(mNineImageHelper.mList_image_keys.size());
                }
            }else if(requestCode== 10032){
                // The file comes either as a direct "path" extra or as a content URI resolved to a
                // path. Either way, the name must pass conformityRule before it is uploaded.
                if(data!=null&&!TextUtils.isEmpty(data.getStringExtra("path"))){
                    String path= data.getStringExtra("path");
                    File file = new File(path);
                    boolean nameRule = FileRuleUtils.conformityRule(file.getName());
                    if (!nameRule) {//判断文件名称是否符合文件类型
                        ToastUtils.showMyToast("文件格式不支持");
                        return;
                    }
                    mNineImageHelper.uploadFile(file);
                }else {

                    String absoluteUrl = FileRuleUtils.getRealPathFromURI(this, data.getData());
                    if (TextUtils.isEmpty(absoluteUrl)) {
                        ToastUtils.showMyToast("文件格式不支持");
                        return;
                    }
                    File file = new File(absoluteUrl);
                    boolean nameRule = FileRuleUtils.conformityRule(file.getName());
                    if (!nameRule) {//判断文件名称是否符合文件类型
                        ToastUtils.showMyToast("文件格式不支持");
                        return;
                    }
                    mNineImageHelper.uploadFile(file);
                }

            }


        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of a held back key is handled. It posts a refresh and finishes, the
        // same as the nav back button without the unsent-opinion check.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            EventBus.getDefault().post(new EventCenterEventBus().setRefresh(true));
            finish();
        }
        return false;
    }
}
