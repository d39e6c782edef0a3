/*
 * Shows one repair event as a list of detail cells and lets the user act on it through a row of
 * bottom buttons. Data comes from WillDoCheckDetailsViewModel, which reports back through a single
 * callback keyed by a name string; each name makes the activity refresh the adapter, build
 * buttons, open a popup or finish. Results from other screens arrive in two ways. EventBus
 * delivers EventDetailsEventBus for closing and ChuanZhiBean for person or task-type picks, told
 * apart by the codes 768 and 808. Picked images and files come back through onActivityResult into
 * the NineImageHelper lists that the adapter and view model also read. Every exit path posts a
 * refresh EventCenterEventBus.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.CheckManage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.yanfapersagy.sgyworkorder.Adapter.Application.CheckManage.CheckDetailsLinkItemRVAdapter;
import com.example.yanfapersagy.sgyworkorder.Adapter.Application.CheckManage.WillDoCheckDetailsRVAdapter;
import com.example.yanfapersagy.sgyworkorder.Adapter.Common.CommonBottomBtnRV2Adapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseMultiMediaActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage.ReCorrectEventActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage.Repair_Detail_OtherReason_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage.SelectRepeatRepairListActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck.ChoseLocationActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck.MapLocationActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.ChoseObject.ChoseObjectActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.CreateOrderPage;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.CaoGaoBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.MatterBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask.CreateTaskActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask.OtherActivity.CommonSearchActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Historical.HistoricalRepairRecordActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Event.RepairProcessActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.OrderInfoActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.EventDetailsEventBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.QueryEventAdminBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.QueryEventDetailBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Request.ExceptionMessagePointBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryCreateFieldsBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.EventCenterEventBus.EventCenterEventBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result.GisCoordinate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Executers;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.FileRuleUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation.LocalDataOperation;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.NineImageHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.PictureUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.StringUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Tool_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.TextWatchMaxLengthListener;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyPopWindow.MyPopWindow;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MySheetView.SelectListPopupWindow;
import com.example.yanfapersagy.sgyworkorder.VMModel.Application.CheckManage.WillDoCheckDetailsViewModel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the item listener for both the linked-event adapter (click) and the detail adapter
 * (the onJumpHisActivity, onRefreshHis and onRefreshObject callbacks), so row taps in both lists
 * are routed back here.
 */
public class WillDoCheckDetailsActivity extends BaseMultiMediaActivity implements CheckDetailsLinkItemRVAdapter.ItemClickListener,WillDoCheckDetailsRVAdapter.onItemClickListenerPlus

{

    /**
     * Read in initView with a default of true when the extra is absent, as it is for the two
     * Activity overloads of launch that omit it. Together with isTake it decides whether
     * permissions are fetched after loading.
     */
    private boolean canEdit;
    /**
     * Filled from the launch intent in initView; eventId and projectId are passed into almost
     * every view-model request and every screen opened from here.
     */
    private String eventId,eventStateId,eventTypeId,projectId,isTake;
    /**
     * Both go to the detail adapter; isOrder also stops type-3 link clicks from opening order
     * info.
     */
    private boolean isEvent,isOrder;

    /**
     * Kept as a field because its own approve callback reads the typed reason back through
     * mTurnDownDialog.getEditTextString().
     */
    private MyDialogView mTurnDownDialog;//驳回
    @BindView(R.id.myNav)
    MyNavView myNav;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Built in initView from mViewModel.data_Array; every view-model step that rebuilds that data
     * is followed by notifyDataSetChanged on this adapter.
     */
    private WillDoCheckDetailsRVAdapter mAdapter;
    @BindView(R.id.ll_bottomBtn)
    LinearLayout ll_bottomBtn;
    @BindView(R.id.recyclerViewBottom)
    RecyclerView mRecyclerViewBottom;

    /**
     * Recreated on each initBottomBtn call, bound to that call's button list.
     */
    private CommonBottomBtnRV2Adapter mAdapter_bottom;
    /**
     * Holds three parallel lists (mList_image, mList_image_path, mList_image_keys) that
     * onActivityResult, initImage and the submit checks all read and change.
     */
    private NineImageHelper mNineImageHelper;//图片视频工具
    /**
     * Lets initImage run only on the first "load_success". A reload would otherwise append the
     * same completion pictures to the helper lists again.
     */
    private boolean first = true;
    public WillDoCheckDetailsViewModel mViewModel;
    /**
     * Display names for the close popup, filled only while empty so later calls don't re-add them.
     * Position i here matches position i of mViewModel.mList_closeReasons, which the click handler
     * relies on.
     */
    private List<String> mList_closeReason =new ArrayList<>();
    /**
     * Each of these popups is rebuilt every time it is shown.
     */
    private SelectListPopupWindow mPopup_selectedReason,mPopup_endTime,mPopupPhone;
    /**
     * Options of the end-time popup, loaded from a string array; the click handler switches on the
     * label text, so labels and case strings must match.
     */
    private List<String> mList_end;
    /**
     * Null until the first showMorePopup call; the null check there builds the list and
     * mPopup_more exactly once.
     */
    private ArrayList<String> mPopup_list;
    private MyPopWindow mPopup_more;
    /**
     * True while images picked in onActivityResult are still being sent. While it is set,
     * "load_success" leaves the loading indicator up; "UPDATE_PIC_SUCCESS" clears it.
     */
    private boolean mIsUpImage = false;//是否上传图片



    /**
     * Time-point picker state: pvTime is rebuilt per use, mResetCalendar is its start date, and
     * mDate remembers the last picked date so reopening the picker shows it.
     */
    private TimePickerView pvTime;
    private Calendar mResetCalendar;
    private Date mDate;


    /**
     * This is the only overload that reads isTeShuRenWu. When that is true it adds
     * FLAG_ACTIVITY_NEW_TASK, which lets a plain Context such as a service start the screen. It
     * sets neither isOrder nor isRepeat, so both read as false later.
     */
    public static void launch(Context context, boolean canEdit, String eventId, String eventStateId, String eventTypeId, String projectId, boolean isEvent, String isTake, boolean isTeShuRenWu) {
        Intent intent = new Intent(context,WillDoCheckDetailsActivity.class);
        if (isTeShuRenWu)intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("canEdit", canEdit);
        intent.putExtra("eventId", eventId);
        intent.putExtra("eventStateId", eventStateId);
        intent.putExtra("eventTypeId", eventTypeId);
        intent.putExtra("projectId", projectId);
        intent.putExtra("isEvent", isEvent);
        intent.putExtra("isTake", isTake);
        context.startActivity(intent);
    }

    /**
     * Stores isRectify under the "isRepeat" key. A screen opened this way refuses type-1 link
     * clicks in click(), so the user cannot keep drilling into linked events.
     */
    public static void launch(Activity context, String eventId, String eventStateId, String eventTypeId, String projectId, boolean isEvent, String isTake,boolean isRectify,boolean canEdit) {
        Intent intent = new Intent(context,WillDoCheckDetailsActivity.class);
        intent.putExtra("eventId", eventId);
        intent.putExtra("eventStateId", eventStateId);
        intent.putExtra("eventTypeId", eventTypeId);
        intent.putExtra("projectId", projectId);
        intent.putExtra("isEvent", isEvent);
        intent.putExtra("isTake", isTake);
        intent.putExtra("isRepeat", isRectify);
        intent.putExtra("canEdit",canEdit);
        context.startActivity(intent);
    }

    /**
     * Sets isOrder but not canEdit, so initView falls back to canEdit = true.
     */
    public static void launch(Activity context,String eventId,String eventStateId,String eventTypeId,String projectId,boolean isEvent,String isTake,boolean isOrder){
        Intent intent = new Intent(context,WillDoCheckDetailsActivity.class);
        intent.putExtra("eventId", eventId);
        intent.putExtra("eventStateId", eventStateId);
        intent.putExtra("eventTypeId", eventTypeId);
        intent.putExtra("projectId", projectId);
        intent.putExtra("isEvent", isEvent);
        intent.putExtra("isTake", isTake);
        intent.putExtra("isOrder",isOrder);
        context.startActivity(intent);
    }

    /**
     * ButterKnife must bind before initView because initView uses myNav and the RecyclerViews. The
     * NineImageHelper must exist before the adapter is built, and EventBus registration comes
     * before the first request so no reply event is missed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN keeps the detail list from resizing when the keyboard opens, and STATE_HIDDEN
        // keeps the keyboard closed on entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.activity_check_details);
        ButterKnife.bind(this);
        MyLog.getCassName();
        mNineImageHelper = new NineImageHelper(this);
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; otherwise the bus would keep a reference to
        // the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Finishes a close started from the close-reason popup. A non-empty event.eventId means "close
     * as duplicate of that event" and uses type "1". Otherwise clostType 2 or 0 pick types "2" or
     * "0" with the typed remark. Note event.eventId (the other event) versus the field eventId
     * (this event). The request runs whenever isClose is true, and its reply is
     * "success_close_event".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventDetailsEventBus event) {
        if(event.isClose){//处理完成关闭事件
            if(!TextUtils.isEmpty(event.eventId)){
                mViewModel.initCloseEventParams(eventId,mViewModel.getCloseTypeId("1"),event.eventId,null);
            }else if(event.clostType == 2){
                mViewModel.initCloseEventParams(eventId,mViewModel.getCloseTypeId("2"),null,event.closeRemark);
            }else if(event.clostType == 0){
                mViewModel.initCloseEventParams(eventId,mViewModel.getCloseTypeId("0"),null,event.closeRemark);
            }
            mViewModel.sendRequest_closeEvent();
        }
    }

    /**
     * Opens the history screen only after "getListRepeatedProjectEvents" has found repeats and the
     * view model has filled historicalepairRecordBean.
     */
    @Override
    public void onJumpHisActivity() {
        if(mViewModel.historicalepairRecordBean!=null){
            HistoricalRepairRecordActivity.launch(mViewModel.historicalepairRecordBean,projectId,this,true,eventId);

        }
    }

    /**
     * Drops the history row from the view model's data, then redraws the list.
     */
    @Override
    public void onRefreshHis() {
        mViewModel.deleteHis();
        mAdapter.notifyDataSetChanged();

    }

    /**
     * Request code handed to ChoseObjectActivity for the related-object pick.
     */
    private static final int ADD_execPerson = 44444;
    /**
     * psotion indexes mViewModel.data_Array. For "execPerson" it opens the person search with
     * enter code 808, seeded with the adapter's current picks so they show as selected; the pick
     * returns as a ChuanZhiBean handled in onEvent. For "relationObjs" a project id is required
     * first.
     */
    @Override
    public void onRefreshObject(int psotion) {
        if(mViewModel.data_Array==null){
            return;
        }
        Universal_Cell_Class ucc = mViewModel.data_Array.get(psotion);
        if(StringUtils.checkNull(ucc)){
            return;
        }
        // Every cell reaching this callback is expected to hold a QueryCreateFieldsBean; any other
        // type would fail the cast.
        QueryCreateFieldsBean cell_Value = (QueryCreateFieldsBean)ucc.cell_Value;
        if(cell_Value.fieldKey.equals("execPerson")) {
            ChuanZhiBean chuanZhiBean = new ChuanZhiBean();
            chuanZhiBean.project_id = projectId;
            chuanZhiBean.childBean.addAll(mAdapter.personByPositions);
            CommonSearchActivity.launch(this, true, false, projectId, 808, chuanZhiBean);
        }else if (cell_Value.fieldKey.equals("relationObjs")){
            if(TextUtils.isEmpty(projectId)){
                ToastUtils.showMyToast("请选择项目");
                return;
            }
            ChoseObjectActivity.launch(this, ADD_execPerson, projectId, "3" ,false);
        }

    }


    /**
     * Reads the launch extras, wires the toolbar, builds the view model with its reply callback
     * and the detail adapter, and starts the first detail request. The adapter needs the view
     * model's data_Array, so the view model is created first.
     */
    private void initView(){

        eventId = getIntent().getStringExtra("eventId");
        eventStateId = getIntent().getStringExtra("eventStateId");
        eventTypeId = getIntent().getStringExtra("eventTypeId");
        projectId = getIntent().getStringExtra("projectId");
        isEvent = getIntent().getBooleanExtra("isEvent",false);
        // Defaults to true, so callers that omit the extra get an editable screen.
        canEdit = getIntent().getBooleanExtra("canEdit",true);
        isTake = getIntent().getStringExtra("isTake");
        isOrder = getIntent().getBooleanExtra("isOrder",false);
        //初始化ToolBar
        myNav.setTitle("报修");
        myNav.setRightImage(R.mipmap.more_icon);
        myNav. setRight_1_Image(0);

        // The left button runs the same exit logic as the back button; tags 6 and 7 are the two
        // right-hand icons.
        myNav.menuClick(new MyNavClickDelegate() {

            @Override
            public void leftClick(View view, int tag) {
                //返回
                showsingledialog();
            }

            @Override
            public void rightClick(View view, int tag) {
                if (tag == 6){
                    // For this one event type id, tag 6 shows the same "more" popup as tag 7;
                    // every other type gets showCreateNewPopup instead.
                    if ("SJLX14000000000000".equals(eventTypeId)) {
                        showMorePopup(view);
                    } else {
                        showCreateNewPopup(view);
                    }
                }
                if (tag == 7) {
                    //更多
                    showMorePopup(view);
                }

            }
        });

        (mViewModel = new WillDoCheckDetailsViewModel((name, params) -> {
            // Dispatches on the reply name sent by the view model; params carries the reply
            // payload, typed differently per name.
            switch (name) {
                case "load_success":
                    // With a non-empty isTake and canEdit, the permission request runs and its
                    // reply is "update_success". Otherwise the screen is read-only: the data is
                    // rebuilt, the button bar is hidden and completion-photo editing is switched
                    // off. For example, isTake "0" with canEdit true asks for permissions, while
                    // isTake null always goes read-only.
                    if(!TextUtils.isEmpty(isTake)&&canEdit) {
                        mViewModel.sendRequest_getRight();
                    }else{
                        mViewModel.initData(mViewModel.mList_queryCheckDetailsBeans);
                        ll_bottomBtn.setVisibility(View.GONE);
                        mAdapter.setComPicEdit(false);
                        mAdapter.notifyDataSetChanged();
                        // Keeps the loading indicator up while a picture upload is still pending;
                        // "UPDATE_PIC_SUCCESS" closes it.
                        if(!mIsUpImage) {
                            dismiss();
                        }
                    }
                    if (first) {
                        first = false;
                        initImage();
                    }
                    break;
                // params is the permission list. It is stored on the view model before initData so
                // the rebuilt cells reflect it, and then it drives the bottom buttons.
                case "update_success":
                    //更新底部按钮
                    List<QueryEventAdminBean> list_bottom = (List<QueryEventAdminBean>) params;
                    mViewModel.queryEventAdminBeanList = list_bottom;
                    mViewModel.initData(mViewModel.mList_queryCheckDetailsBeans);
                    mAdapter.notifyDataSetChanged();
                    initBottomBtn(list_bottom);
                    // When the event has related objects, the loader stays up until
                    // "getListRepeatedProjectEvents" replies; otherwise it is closed here.
                    if(mViewModel.hasRelationObjs){
                        mViewModel.getListRepeatedProjectEvents(mViewModel.relationObjs_id,projectId,eventId);
                    }else{
                        dismiss();
                    }
                    break;
                // Reply to checkInventoryOutState, sent both from submit and from leaving the
                // screen; params is a status string.
                case "checkInventoryOutState":
                    String flag = (String) params;
                    // "0" means the inventory work is not finished. A dialog lets the user stay
                    // (reject only closes it) or leave, which posts a refresh and finishes. Any
                    // other value leaves at once.
                    if("0".equals(flag)){
                        //未完成
                        MyDialogView myDialogView = new MyDialogView(this) {
                            @Override
                            protected void onRejectClick() {
                                dismiss();
                            }

                            @Override
                            protected void onApproveClick() {
                                dismiss();
                                EventBus.getDefault().post(new EventCenterEventBus().setRefresh(true));
                                WillDoCheckDetailsActivity.this.finish();
                            }
                        };
                        myDialogView.show();
                        // The dialog is configured after show(), so these setters run on a dialog
                        // that is already displayed.
                        myDialogView.setTitleContentGone();
                        myDialogView.setApproveText("离开");
                        myDialogView.setContentText("当前未完成，是否离开");
                        myDialogView.setCanceledOnTouchOutside(false);
                    }else {
                        EventBus.getDefault().post(new EventCenterEventBus().setRefresh(true));
                        finish();//关闭页面
                    }
                    break;
                case "getListRepeatedProjectEvents":
                    // True when other events on the same related objects exist; then the history
                    // row is inserted into the list. The loader closes either way.
                    Boolean isShow = (Boolean) params;
                    if(isShow){//有重复事件
                       mViewModel.insertHistoricalepairRecordItem();
                       mAdapter.notifyDataSetChanged();
                    }
                    dismiss();
                    break;
                // Close reasons are fetched only on the first close tap; this reply opens the
                // popup that later taps open straight from the cache.
                case "success_get_close_reason":
                    dismiss();
                    showCloseReasonPopup();
                    break;
                // Reply to sendRequest_queryEventDetail; setParams branches on turnOrder, which
                // the tapped "task" or "order" button set just before the request.
                case "success_get_event_details":
                    dismiss();
                    setParams((QueryEventDetailBean) params);//设置
                    break;
                case "success_close_event":
                    // Both replies fall into the same exit. finish() does not return early, so the
                    // refresh event is still posted after it.
                    case "updateRepairEventExecPersonsAndAskEndTime":
                    dismiss();
                    ToastUtils.showMyToast("提交成功");
                    finish();//关闭页面
                    EventBus.getDefault().post(new EventCenterEventBus().setRefresh(true));
                    break;
                // End of the picture upload started from onActivityResult; clearing the flag lets
                // later "load_success" replies close the loader.
                case "UPDATE_PIC_SUCCESS":
                    mIsUpImage = false;
                    dismiss();
                    break;
            }
        },this)).initParams(eventId,eventStateId,eventTypeId,isTake,canEdit);

        // The list scrolls vertically; the adapter gets the view model's data_Array plus the flags
        // and helper it needs to draw cells.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new WillDoCheckDetailsRVAdapter
                (this, mViewModel.data_Array,isEvent,isOrder,mNineImageHelper,projectId);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListenerPlus(this);
        // Reset here so that the first 768 pick after this screen is built opens
        // CreateTaskActivity.
        isChooseTaskType = false;
        // Starts the detail load; its reply is "load_success".
        mViewModel.sendRequest_getCheckDetails(true);


        // 注册接口回调
        mAdapter.setOnUpdateCompletePictures(() ->runOnUiThread(() -> mViewModel.updateEventCompletedPictures(mNineImageHelper.mList_image_keys,eventId)));
        // 注册点击回调
        mAdapter.setOnClickItem((value, obj) -> {
            // A tapped phone number is shown as a one-item list with title and cancel button;
            // tapping the item dials it through callPhone.
            if ("contactPhone".equals(value)) {
                    if (obj instanceof  String){
                        String phone = obj.toString();
                        if (!TextUtils.isEmpty(phone)){
                            List<String> list  = new ArrayList<>();
                            list.add(phone);
                            mPopupPhone = new SelectListPopupWindow(this,(x)->mPopupPhone.dismiss());
                            mPopupPhone.setBtn(false,"全部");
                            mPopupPhone.setTitle(true,"拨打电话");
                            mPopupPhone.setBtnbottom(true,"取消");
                            mPopupPhone.setOnItemClickListener((position)->callPhone(list.get(position)));
                            mPopupPhone.setSelect(-1);
                            mPopupPhone.setList(list,"String");
                            mPopupPhone.showAtLocation(myNav, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
                        }
                    }
            } else if ("askEndTime".equals(value)) {
                    initAskEndTimePopWindow((QueryCreateFieldsBean) obj);
                    mPopup_endTime.showAtLocation(myNav, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
            }
        });

    }
    /**
     * Builds the popup and its single "处理记录" (processing record) entry on first use, then toggles
     * it: a second tap while it is showing closes it.
     */
    private void showMorePopup(View view){

        if(mPopup_list == null){
            mPopup_list = new ArrayList<>();

            mPopup_list.add("处理记录");//处理记录
            mPopup_more = new MyPopWindow(this){
                @Override
                protected void onItemClick(int position) {
                    // Matches on the label text, so the case string must equal the text added to
                    // mPopup_list.
                    switch (mPopup_list.get(position)){
                        case "处理记录"://处理记录
                            RepairProcessActivity.launch(WillDoCheckDetailsActivity.this,eventId,projectId);
                            break;
                    }
                }
            };
            mPopup_more.addPopWindow(  mPopup_list,R.drawable.men_bg,7,true);
        }

        //是否显示弹窗
        if(  mPopup_more.isShowing()){
            mPopup_more.dismiss();
        }else{
            mPopup_more.showPopWindowByDown2(view);

        }
    }
    /**
     * 判断关闭的菜单项
     */
    private void showCloseReasonPopup(){

        // Fills names only once, in the same order as mList_closeReasons, so a popup position maps
        // to the reason at that index.
        if(CommonUtils.IsNull(mList_closeReason)){
            for (int i = 0; i < mViewModel.mList_closeReasons.size(); i++) {
                mList_closeReason.add(mViewModel.mList_closeReasons.get(i).closeTypeName);
            }
        }
        // The outside-tap callback closes the popup; the title is shown and the "全部" (all) button
        // hidden.
        mPopup_selectedReason = new SelectListPopupWindow(this,(x)-> mPopup_selectedReason.dismiss());
        mPopup_selectedReason.setBtn(false,"全部");
        mPopup_selectedReason.setTitle(true,"请选择");
        mPopup_selectedReason.setOnItemClickListener((position)->{
            // The reason's type picks the next screen: "0" opens the reason page in mode 1, "1"
            // lets the user pick the duplicate event, and "2" or any other type opens the reason
            // page in mode 2. The close itself is sent when an EventDetailsEventBus with isClose
            // arrives.
            switch (mViewModel.mList_closeReasons.get(position).type){
                case "0":
                    Repair_Detail_OtherReason_Page.launch(WillDoCheckDetailsActivity.this,"", 1);
                    break;
                case "1":
                    SelectRepeatRepairListActivity.launch(this,eventId,projectId);
                    break;
                case "2":
                    Repair_Detail_OtherReason_Page.launch(WillDoCheckDetailsActivity.this,"", 2);
                    break;
                default:
                    Repair_Detail_OtherReason_Page.launch(WillDoCheckDetailsActivity.this,"", 2);

                    break;

            }
        });
        mPopup_selectedReason.setSelect(-1);
        mPopup_selectedReason.setList(mList_closeReason,"String");
        mPopup_selectedReason.showAtLocation(myNav, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
    }

    /**
     * Event details stored between setParams and the task-type pick, because CreateTaskActivity
     * needs them only after the 768 ChuanZhiBean event arrives.
     */
    private QueryEventDetailBean taskQueryEventDetailBean;
    /**
     * Set by the "order" (true) and "task" (false) buttons just before the detail request, and
     * read when its reply comes back.
     */
    private boolean turnOrder;//转工单
    /**
     * Turns the fetched event into either an order draft (CaoGaoBean) for CreateOrderPage or, for
     * a task, a task-type search whose pick finishes in onEvent(ChuanZhiBean).
     */
    private void setParams(QueryEventDetailBean bean){
        if(turnOrder){//转工单
            CaoGaoBean caoGaoBean = new CaoGaoBean();
            caoGaoBean.project_id =  bean.project_id;
            caoGaoBean.project_name =  bean.project_name;
            caoGaoBean.wo_name =  bean.eventTitle;
            caoGaoBean.position_id = new ArrayList<>();
            caoGaoBean.domainName = mViewModel.domainName;
            caoGaoBean.domainId = mViewModel.domainId;
            caoGaoBean.execute_count = bean.executeCount;
            // The matter name joins title and problem type: both present gives "title-type", one
            // present gives that one, none gives "". For example, title "Leak" with type "Pipe"
            // gives "Leak-Pipe".
            StringBuffer stringBuffer = new StringBuffer();
            // Starts with the event's related objects; the exception object may be appended below.
            ArrayList list_executers = new ArrayList<>();
            list_executers.addAll(bean.relationObjs);
            // Holds a reference to bean.pictures itself, so adding exception pictures below also
            // grows the bean's own list.
            ArrayList list_picture = bean.pictures;
            String eventDescribe = bean.eventDescribe;

            if(TextUtils.isEmpty(bean.eventTitle)&&TextUtils.isEmpty(bean.problemTypeName)){

            }else if(!TextUtils.isEmpty(bean.eventTitle)&&!TextUtils.isEmpty(bean.problemTypeName)){
                stringBuffer.append(bean.eventTitle+"-"+bean.problemTypeName);
            }else if(!TextUtils.isEmpty(bean.eventTitle)){
                stringBuffer.append(bean.eventTitle);
            }else if(!TextUtils.isEmpty(bean.problemTypeName)){
                stringBuffer.append(bean.problemTypeName);
            }

            // Only this event type id gets the exception-point handling that can split the draft
            // into several matters.
            if (bean.eventTypeId.equals("SJLX02000000000000")) {

                String matter_name = "";
                String description_foot = "";
                String description = eventDescribe;
                matter_name  = stringBuffer.toString();

                // Appends the exception object only when isSame reports that the related objects
                // don't already match it.
                if (!mViewModel.isSame(list_executers)){
                    list_executers.add(mViewModel.getExceptionObject());
                }

                ExceptionMessagePointBean exceptionMessagePointBean = mViewModel.getPointBean();

                // Several matters are produced only when the first info point has a non-empty
                // remark list, one per remark. With 3 remarks and name "Leak", the matters are
                // "Leak1", "Leak2" and "Leak3". The first gets the event pictures plus exception
                // pictures 0 and all related objects; each later one gets only its own exception
                // pictures and the exception object.
                if(exceptionMessagePointBean!=null
                        && exceptionMessagePointBean.obj_msg!=null
                        && !CommonUtils.IsNull(exceptionMessagePointBean.obj_msg.info_points)
                        && !CommonUtils.IsNull(exceptionMessagePointBean.obj_msg.info_points.get(0)
                                    .remark)){
                                for (int i = 0; i < exceptionMessagePointBean.obj_msg.info_points.get(0)
                                        .remark.size(); i++) {
                                    if(i==0){
                                        description_foot = mViewModel.getDescription(0);
                                        list_picture.addAll(mViewModel.getExceptionPictures(0));

                                        MatterBean newMatterBean =  new MatterBean();
                                        newMatterBean.matter_name =matter_name+"1";
                                        // Only the first matter's description is trimmed; later
                                        // matters keep the raw text.
                                        newMatterBean.description=description.trim();//描述
                                        newMatterBean.desc_photos=list_picture;//图片id
                                        newMatterBean.desc_objs =list_executers;//对象id
                                        newMatterBean.description_foot = description_foot;
                                        caoGaoBean.matters.add(newMatterBean);
                                        caoGaoBean.order_from_id = eventId;
                                        caoGaoBean.order_type = bean.woFlowPlanId;
                                        caoGaoBean.execute_count = bean.executeCount;
                                    }else{
                                        // Rebuilt every pass so the number appended below starts
                                        // from a fresh name, e.g. pass i = 1 gives "Leak2".
                                        StringBuffer stringBuffer_1 = new StringBuffer();
                                        if(TextUtils.isEmpty(bean.eventTitle)&&TextUtils.isEmpty(bean.problemTypeName)){

                                        }else if(!TextUtils.isEmpty(bean.eventTitle)&&!TextUtils.isEmpty(bean.problemTypeName)){
                                            stringBuffer_1.append(bean.eventTitle+"-"+bean.problemTypeName);
                                        }else if(!TextUtils.isEmpty(bean.eventTitle)){
                                            stringBuffer_1.append(bean.eventTitle);
                                        }else if(!TextUtils.isEmpty(bean.problemTypeName)){
                                            stringBuffer_1.append(bean.problemTypeName);
                                        }
                                        description_foot   = mViewModel.getDescription(i);
                                        MatterBean newMatterBean =  new MatterBean();
                                        newMatterBean.matter_name =stringBuffer_1.append((i+1) + "").toString();
                                        newMatterBean.desc_photos=mViewModel.getExceptionPictures(i);//图片id
                                        newMatterBean.desc_objs.add( mViewModel.getExceptionObject());
                                        newMatterBean.description=description;//描述
                                        newMatterBean.description_foot = description_foot;
                                        caoGaoBean.matters.add(newMatterBean);
                                        caoGaoBean.order_from_id = eventId;
                                        caoGaoBean.order_type = bean.woFlowPlanId;
                                        caoGaoBean.execute_count = bean.executeCount;
                                    }
                                }
                }else {
                    // Without remarks there is one matter, numbered "1", with footer text from
                    // description 0 and all pictures and objects.
                    description_foot = mViewModel.getDescription(0);

                    MatterBean newMatterBean =  new MatterBean();
                    newMatterBean.matter_name =matter_name+"1";
                    newMatterBean.description=description;//描述
                    newMatterBean.description_foot = description_foot;
                    newMatterBean.desc_photos=list_picture;//图片id
                    newMatterBean.desc_objs=list_executers;//对象id
                    caoGaoBean.matters.add(newMatterBean);
                    caoGaoBean.order_from_id = eventId;
                    caoGaoBean.order_type = bean.woFlowPlanId;
                    caoGaoBean.execute_count = bean.executeCount;
                }

                Log.e("tag===========","图片数量="+list_picture.size()+",对象数量="+list_executers.size());
            }else {

                // Other event types get one matter named without a number suffix and without
                // footer text.
                MatterBean newMatterBean =  new MatterBean();
                newMatterBean.matter_name =stringBuffer.toString();
                newMatterBean.description=eventDescribe;//描述
                newMatterBean.desc_photos=list_picture;//图片id
                newMatterBean.desc_objs=list_executers;//对象id
                caoGaoBean.matters.add(newMatterBean);
                caoGaoBean.order_from_id = eventId;
                caoGaoBean.order_type = bean.woFlowPlanId;
                caoGaoBean.execute_count = bean.executeCount;
            }
            // Logs the whole draft as JSON through mGson.
            Log.e("tag===========",mGson.toJson(caoGaoBean));
            CreateOrderPage.launch(this,caoGaoBean,true);

        }else{//转任务

            // Attaches the exception point data before stashing the bean, so the task screen
            // receives it too.
            bean.exceptionMessagePointBean = mViewModel.getPointBean();
            taskQueryEventDetailBean = bean;
            ChuanZhiBean chuanZhiBean = new ChuanZhiBean();
            chuanZhiBean.taskNodeType = 1;
            chuanZhiBean.addTaskFlag = true;
            chuanZhiBean.canEmpty = false;
            // Enter code 768 marks this search's reply for the task-type branch of
            // onEvent(ChuanZhiBean); canEmpty is false.
            CommonSearchActivity.launch(this,false,false,projectId, 768,chuanZhiBean);
        }
    }


    /**
     * Stops more than one CreateTaskActivity opening when 768 replies repeat; initView is the only
     * place that resets it.
     */
    private boolean isChooseTaskType;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChuanZhiBean chuanZhiBean) {
        if(chuanZhiBean.enter == 768){
            // The first picked child is taken as the task type; an empty pick does nothing.
            if(!CommonUtils.IsNull(chuanZhiBean.childBean)) {
                if (!isChooseTaskType) {
                    isChooseTaskType = true;
                    CreateTaskActivity.launch(this,taskQueryEventDetailBean, chuanZhiBean.childBean.get(0).obj_id, chuanZhiBean.childBean.get(0).obj_name);
                }
            }
        }else if (chuanZhiBean.enter == 808){
            // Without an execPerson cell the pick is dropped.
            QueryCreateFieldsBean bean = mViewModel.getItemBeanByIdPlus("execPerson",mViewModel.mList_queryCheckDetailsBeans);
            if (bean == null){
                return;
            }

            // An existing list object is reused (cleared and refilled) rather than replaced, so
            // whatever already holds it sees the new people.
            ArrayList<Executers> executersList = (ArrayList<Executers>)bean.returnFieldValue;

            if (executersList == null){
                executersList = new ArrayList<>();
            }else {
                executersList.clear();
            }
            // The old picks are cleared before the reference is replaced with the new pick list.
            // onRefreshObject passes it back into the next search so earlier picks show as
            // selected.
            mAdapter.personByPositions.clear();
            mAdapter.personByPositions = chuanZhiBean.childBean;//保存一份原始数据用于下次回显

            if (!CommonUtils.IsNull(mAdapter.personByPositions)) {
                for (int i = 0; i < mAdapter.personByPositions.size(); i++) {
                    Executers executers = new Executers();
                    executers.person_id = mAdapter.personByPositions.get(i).obj_id;
                    executers.person_name = mAdapter.personByPositions.get(i).obj_name;
                    executers.position_id = mAdapter.personByPositions.get(i).multiplePositionId;
                    // The position name is taken from each pick's parent node, so every picked
                    // child needs a parent here.
                    executers.position_name = mAdapter.personByPositions.get(i).parent.obj_name;
                    executersList.add( executers);
                }
            }

            // The cell's display value and submit value point to the same executor list.
            bean.returnFieldValue = executersList;
            bean.fieldValue = executersList;




            // Picking executors also stamps the maintenance start time with the current moment, on
            // the cell and the view model alike. For example, 14:05:09 ends the value in "140509".
            QueryCreateFieldsBean bean1 = mViewModel.getItemBeanByIdPlus("maintainStartTime",mViewModel.mList_queryCheckDetailsBeans);
            if (bean1!=null){
                String time = CommonUtils.translateMillionToCertain(System.currentTimeMillis(),"yyyyMMddHHmmss");
                bean1.fieldValue = time;
                mViewModel.maintainStartTime = time;
            }
            mAdapter.notifyDataSetChanged();
        }
    }



    /**
     * Builds the bottom bar from the permission list. A null or empty list hides the bar and locks
     * completion-photo editing.
     */
    private void initBottomBtn(List<QueryEventAdminBean> list_bottom){

        if(!CommonUtils.IsNull(list_bottom)){
            for (QueryEventAdminBean bean: list_bottom
                 ) {
                // When the user may reject or agree, completion photos become read-only. One match
                // is enough, so the loop stops there.
                if(("reject").equals(bean.fieldKey)||("agree").equals(bean.fieldKey)){
                    mAdapter.setComPicEdit(false);
                    mAdapter.notifyDataSetChanged();
                    break;
                }
            }



            if(!CommonUtils.IsNull(list_bottom)) {
                ll_bottomBtn.setVisibility(View.VISIBLE);
            }else{
                ll_bottomBtn.setVisibility(View.GONE);
            }
            // One grid column per button gives each an equal share of the width; 3 buttons make 3
            // columns.
            mRecyclerViewBottom.setLayoutManager(new GridLayoutManager(this,list_bottom.size()));

            // With Constant.WANDA and exactly two buttons, a horizontal layout that cannot scroll
            // is used, and changeData may move "submit" into the second slot.
            if (Constant.WANDA&&(!StringUtils.checkNull(list_bottom))&& list_bottom.size()==2) {
                LinearLayoutManager gridLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
                    @Override
                    public boolean canScrollHorizontally() {
                        return false;
                    }
                };
                changeData(list_bottom);
                mRecyclerViewBottom.setLayoutManager(gridLayoutManager);
                mRecyclerViewBottom.setNestedScrollingEnabled(false);
            }
            // Created after changeData so the adapter shows the reordered list.
            mAdapter_bottom = new CommonBottomBtnRV2Adapter(this,list_bottom);
            mRecyclerViewBottom.setAdapter(mAdapter_bottom);
            //设置点击事件
            mAdapter_bottom.setOnItemClickListener((adapter, view, position) -> {
                // Switches on the tapped button's key; the list is the one this call captured.
                switch (list_bottom.get(position).fieldKey) {
                    case "confirm"://修正
                    {
                        // isGod is "" when isTake is empty, "0" when isTake is "0", and "1" for
                        // any other value; isTake "2", for example, gives "1".
                        String isGod = "";
                        if(!TextUtils.isEmpty(isTake)){
                            if(isTake.equals("0")){
                                isGod = "0";
                            }else{
                                isGod = "1";
                            }
                        }
                        Log.e("TAG", "isGod: "+isGod );
                        ReCorrectEventActivity.launch(this,eventTypeId,1,mViewModel.getAllList(),isGod);

                    }
                        break;
                    case "modify"://修正
                        // Same correction screen in mode 0, with no isGod value.
                        ReCorrectEventActivity.launch(this,eventTypeId,0 ,mViewModel.getAllList(),"");
                        break;
                    case "reject"://驳回
                        // The reason typed in the dialog is sent through turnDownEventById.
                        showSubmitDialog();

                        break;
                    case "agree"://同意
                        mViewModel.agreeEventById(eventId);
                        break;
                    case "task"://转任务
                        // Both conversions fetch the event details first; the
                        // "success_get_event_details" reply then runs setParams with this flag.
                        turnOrder = false;
                        mViewModel.sendRequest_queryEventDetail();
                        break;
                    case "order"://转工单
                        turnOrder = true;
                        mViewModel.sendRequest_queryEventDetail();
                        break;
                    case "repairclose"://关闭
                    case "close"://关闭
                        // Reasons are requested once; after that the cached list opens the popup
                        // directly.
                        if(CommonUtils.IsNull( mViewModel.mList_closeReasons)){
                            mViewModel.sendRequest_queryCloseReason();
                        }else{
                            showCloseReasonPopup();
                        }
                        break;
                    case "submit"://提交
                        // The upload starts before the checks below, so it runs even when a check
                        // then stops the submit.
                        mNineImageHelper.upLoadImage();

                        // Flag "0" is the assignment path. It needs at least one executor, plus an
                        // optional required end time that, when set, must be later than now. Its
                        // reply is "updateRepairEventExecPersonsAndAskEndTime".
                        if ("0".equals(mViewModel.self_repair_flag)) {
                            if (CommonUtils.IsNull(mAdapter.executersList)) {
                                showFail("执行人不能为空");
                                return;
                            }

                            String askEndTime = "";

                            QueryCreateFieldsBean bean_askEndTime = mViewModel.getItemBeanByIdPlus("askEndTime",mViewModel.mList_queryCheckDetailsBeans);
                            // Only a String submit value is used; any other type leaves askEndTime
                            // empty, so no time is sent.
                            if (bean_askEndTime!=null && bean_askEndTime.returnFieldValue!= null && bean_askEndTime.returnFieldValue instanceof String ){
                                askEndTime = (String) bean_askEndTime.returnFieldValue;
                                if (!TextUtils.isEmpty(askEndTime)){
                                    if (CommonUtils.dateToMillisecond("yyyyMMddHHmmss",askEndTime)<System.currentTimeMillis()){
                                        showErrorWithStatus("要求完成时间不能小于当前时间");
                                        return;
                                    }
                                }
                            }


                            mViewModel.updateRepairEventExecPersonsAndAskEndTime(eventId,mAdapter.executersList,askEndTime);

                        }else{
                            // Otherwise the repair-content path: the content must be a non-empty
                            // String and at least one completion photo key must exist. A missing
                            // cell or a non-String value ends the tap without a message.
                            QueryCreateFieldsBean bean_repairContent = mViewModel.getItemBeanByIdPlus("repairContent",mViewModel.mList_queryCheckDetailsBeans);
                            String repairContent;
                            if (bean_repairContent!=null){
                                if (bean_repairContent.fieldValue == null){
                                    showFail("维修内容不能为空");
                                    return;
                                }

                                if (bean_repairContent.fieldValue instanceof String){
                                    repairContent = (String) bean_repairContent.fieldValue;

                                    if (TextUtils.isEmpty(repairContent)){
                                        showFail("维修内容不能为空");
                                        return;
                                    }

                                    if(CommonUtils.IsNull(mNineImageHelper.mList_image_keys)){
                                        showFail("完工照片不能为空");
                                        return;
                                    }


                                    // When materials or tools were taken out, the inventory state
                                    // is checked first and its reply decides what follows;
                                    // otherwise the event is submitted at once.
                                    if (mViewModel.hasInventoryMaterial||mViewModel.hasInventoryTool){//判断是否有出库物品,true 有
                                        mViewModel.checkInventoryOutState(eventId,repairContent,mNineImageHelper,"submit");
                                    }else{
                                        mViewModel.submitEventById(eventId,repairContent,mNineImageHelper);//提交
                                    }
                                }


                            }

                        }
                        break;
                }


            });
        }else{
            mAdapter.setComPicEdit(false);
            ll_bottomBtn.setVisibility(View.GONE);
            mAdapter.notifyDataSetChanged();
        }

    }

    /**
     * If "submit" is first, a copy of it is made, every "submit" entry is removed and the copy is
     * inserted at index 1. So [submit, close] becomes [close] and then [close, submit].
     */
    private void changeData(List<QueryEventAdminBean> list_bottom){
        QueryEventAdminBean info = list_bottom.get(0);
        if(StringUtils.checkNull(info)){
            return;
        }
        if("submit".equals(info.fieldKey)){
            // The copy is taken before deleteList removes the original; any failure in cloning or
            // inserting is caught and logged.
            try {
                QueryEventAdminBean newInfo = (QueryEventAdminBean) deepClone(info);
                if (!StringUtils.checkNull(newInfo)) {
                    deleteList(list_bottom, "submit");
                    list_bottom.add(1, newInfo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the iterator's own remove so entries can be dropped mid-loop without a
     * ConcurrentModificationException. Every entry with the key goes, and a null list returns
     * early.
     */
    public static void deleteList(List<QueryEventAdminBean> list_bottom,String fieldKey){
        if(StringUtils.checkNull(list_bottom)){
            return;
        }

        Iterator<QueryEventAdminBean> it = list_bottom.iterator();
        while (it.hasNext()) {
            if (fieldKey.equals(it.next().fieldKey)) {
                it.remove();
            }
        }
    }

    /**
     * Copies by writing the object to an in-memory stream and reading it back. The bean and
     * everything it references must be Serializable, or writeObject throws.
     */
    private Object deepClone(QueryEventAdminBean zhiBeans) throws Exception {
        // 将对象写到流里
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ObjectOutputStream oo = new ObjectOutputStream(bo);
        oo.writeObject(zhiBeans);
        // 从流里读出来
        ByteArrayInputStream bi = new ByteArrayInputStream(bo.toByteArray());
        ObjectInputStream oi = new ObjectInputStream(bi);
        return (oi.readObject());
    }

    private  void initImage(){
        // Seeds the helper from the completion-photo cell: upload keys from returnFieldValue and
        // local cache paths from image_caches. Runs once because addAll would duplicate entries.
        QueryCreateFieldsBean bean = mViewModel.getCompletedPicturesBean();
        //完工照片
        if(bean!=null){
            ArrayList<String> list_picture = (ArrayList<String>)bean.returnFieldValue;
            if(!CommonUtils.IsNull(list_picture)){
                mNineImageHelper.mList_image_keys.addAll(list_picture);
            }

            if(!CommonUtils.IsNull(bean.image_caches)){
                mNineImageHelper.mList_image_path.addAll(bean.image_caches);
            }
        }
    }

    private  void upLoadPic(){
        QueryCreateFieldsBean bean = mViewModel.getCompletedPicturesBean();
        if(bean!=null){

            mNineImageHelper.mList_image_path.addAll(bean.image_caches);
            List<String> list_url = (List<String>)bean.returnFieldValue;
            mNineImageHelper.mList_image_keys.addAll(list_url);
        }
    }

    //显示驳回弹窗
    private void showSubmitDialog(){
        // Approve closes the dialog and sends the reject request with the typed reason; the other
        // button only closes it.
        mTurnDownDialog =  new MyDialogView(this) {
            @Override
            protected void onRejectClick() {
                dismiss();
            }

            @Override
            protected void onApproveClick() {
                dismiss();
                mViewModel.turnDownEventById(eventId,mTurnDownDialog.getEditTextString());
            }
        };
        mTurnDownDialog.show();
        // The edit box, title and button texts are set after show().
        mTurnDownDialog.setEditShow();
        mTurnDownDialog.setTitleText(false,"驳回理由");
        mTurnDownDialog.setApproveText("提交");
        mTurnDownDialog.setRejectText("取消");
    }


    /**
     * Type codes come from the linked-item adapter: 1 opens the linked event, 0 and 2 open its
     * reason page in mode 0, 3 opens the order and 5 shows the location. Any other type is
     * ignored.
     */
    @Override
    public void click(int type, String id, GisCoordinate coordinate) {
        if(type == 1){//跳到下一个页面
            // The fast-double-click check keeps one tap from opening two detail screens.
            if(!CommonUtils.isFastDoubleClick()){
                if(getIntent().getBooleanExtra("isRepeat",false)) return;
                // Passes true as isRectify, so the opened screen gets isRepeat and will not follow
                // links any further.
                CheckDetailsActivityHelp.launch(this,id,eventStateId,eventTypeId,projectId,isEvent,isTake,true,canEdit);
            }
        }else if(type == 0){//查看原因
            Repair_Detail_OtherReason_Page.launch(this,id, 0);

        }else if(type == 2){//查看原因
            Repair_Detail_OtherReason_Page.launch(this,id, 0);

        }else if(type == 3){//查看工单
            // Skipped when this screen was itself opened with isOrder.
            if(!isOrder) {
                Log.e("orderId ----", "" + id);
                OrderInfoActivity.launch(this, id, "nothing", "", null,"");
            }

        }else if (type == 5){

            // Projects with a digital map show the location on the map screen; others use the
            // location picker. Both get the id and coordinate.
            if (LocalDataOperation.getInstance().isDigitalMap(projectId)) {

                MapLocationActivity.Companion.launch(this,id,coordinate,false);

            } else {

                ChoseLocationActivity.launch(this,id,coordinate,false);

            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10012 returns picked images, 10022 a deleted image position, and 10032 a picked file.
        if (resultCode == RESULT_OK) {
            // Each picked image is compressed and decoded on a worker thread, while every change
            // to the helper lists is posted back to the main thread. Images whose bitmap cannot be
            // loaded are skipped.
            if(requestCode == 10012){
                if(data!=null) {
                    List<String> imgs = data.getStringArrayListExtra("result");
                    showWithStatus("加载中");
                    // Makes "load_success" keep the loader open until "UPDATE_PIC_SUCCESS"
                    // arrives.
                    mIsUpImage = true;
                    new Thread(() -> {
                        for (String s : imgs) {
                            runOnUiThread(() -> showWithStatus("加载中"));
                            Log.e("已选择图片的路径为-----", s);
                            String path = PictureUtils.compressImage(s, getFilePath(), 100);
                            Bitmap bitmap = Tool_Class.getLoacalBitmap(path);
                            if (bitmap != null) {
                                runOnUiThread(() -> {
                                HashMap<String, Object> item = new HashMap<>();
                                item.put("Is_Show", false);
                                item.put("Image_Bit", bitmap);
                                // When the add icon is present it sits in the last slot, so new
                                // images go before it; otherwise they are appended.
                                if (mNineImageHelper.IsNeedAddIcon) {
                                    mNineImageHelper.mList_image.add(mNineImageHelper.mList_image.size() - 1, item);
                                } else {
                                    mNineImageHelper.mList_image.add(mNineImageHelper.mList_image.size(), item);
                                }
                                mNineImageHelper.mList_image_path.add(mNineImageHelper.mList_image_path.size(), path);
                                // The long and the int are added before the string is joined. At
                                // millis 1000 with 2 keys the key is "1002.png", not "10002.png".
                                String image_keyPath = System.currentTimeMillis() + mNineImageHelper.mList_image_keys.size() + ".png";

                                mNineImageHelper.mList_image_keys.add(image_keyPath);
                                });
                            }
                        }
                        // Posted after every per-image runnable, so it runs on the main thread
                        // once those have all been applied.
                        runOnUiThread(()->{
                            //图片已满时移除添加图标
                            if (mNineImageHelper.mList_image_path.size() == maxNum) {
                                mNineImageHelper.mList_image.remove(maxNum);
                            }
                            mNineImageHelper.mAdapter_image.setItems(mNineImageHelper.mList_image, this, 1);
                            mNineImageHelper.mAdapter_image.notifyDataSetChanged();
                            // The counter subtracts one for the add-icon slot and shows a fixed
                            // limit of 9.
                            int number = mNineImageHelper.mList_image.size() - 1;
                            mNineImageHelper.quesDesView.setNumText("添加图片（" + number + "/9）");
                             LogUtils.e("mList_image_pathmList_image_path" + mNineImageHelper.mList_image_path.size());
                             LogUtils.e("mList_imagemList_imagemList_image" + mNineImageHelper.mList_image.size());
                            mNineImageHelper.upLoadImage();
                            if (null != mNineImageHelper.confirmClick) {
                                mNineImageHelper.confirmClick.confirmClick(mNineImageHelper.mList_image_path.size());
                            }
                            // Sends the new key list for this event; the reply
                            // "UPDATE_PIC_SUCCESS" ends the upload state.
                            mViewModel.updateEventCompletedPictures(mNineImageHelper.mList_image_keys,eventId);
                        });
                    }).start();
                }
            }else if (requestCode==10022&&data!=null){
                Log.e("tag","=========================================");
                // Removes the same index from all three helper lists so they stay aligned; a
                // missing extra means index 0.
                int position = data.getIntExtra("position",0);
                mNineImageHelper.mList_image.remove(position);
                mNineImageHelper.mList_image_path.remove(position);
                mNineImageHelper.mList_image_keys.remove(position);
                // A drop from a full set to maxNum-1 restores the add icon at the end; with maxNum
                // 9, deleting from 9 images leaves 8 and brings the icon back.
                if (mNineImageHelper.mList_image_path.size()==mNineImageHelper.maxNum-1){
                    HashMap<String,Object> item = new HashMap<>();
                    item.put("Is_Show",true);
                    item.put("Image_Bit",null);
                    mNineImageHelper.mList_image.add(item);
                }
                mNineImageHelper.mAdapter_image.setItems( mNineImageHelper.mList_image,this,1);
                mNineImageHelper.mAdapter_image.notifyDataSetChanged();
                int number = mNineImageHelper.mList_image.size()-1;
                mNineImageHelper.quesDesView.setNumText("添加图片（"+number+"/9）");
                if (null!=mNineImageHelper.confirmClick){
                    // After a delete, the key count is reported, while the add branch reports the
                    // path count.
                    mNineImageHelper.confirmClick.confirmClick(mNineImageHelper.mList_image_keys.size());
                }
            }else if (requestCode == 10032){
                // A direct "path" extra is used when present; otherwise the path is resolved from
                // the returned URI. Either way the file name must pass
                // FileRuleUtils.conformityRule before upload.
                if (data!=null&&!TextUtils.isEmpty(data.getStringExtra("path"))) {
                    String path = data.getStringExtra("path");
                    File file = new File(path);
                    if (!FileRuleUtils.conformityRule(file.getName())){
                        ToastUtils.showMyToast("文件格式不支持");
                        return;
                    }
                    mNineImageHelper.uploadFile(file);
                }else{
                    String path = FileRuleUtils.getRealPathFromURI(this,data.getData());
                    if (TextUtils.isEmpty(path)){
                        ToastUtils.showMyToast("文件格式不支持");
                        return;
                    }
                    File file = new File(path);
                    if (!FileRuleUtils.conformityRule(file.getName())){
                        ToastUtils.showMyToast("文件格式不支持");
                        return;
                    }
                    mNineImageHelper.uploadFile(file);
                }
            }

        }

    }

    //记住时间的最后一次选择
    private void initAskEndTimePopWindow(QueryCreateFieldsBean bean){

        // Rebuilt for each tapped cell so the handlers write into that bean; the outside-tap
        // callback closes it.
        mPopup_endTime = new SelectListPopupWindow(this,(x)-> mPopup_endTime.dismiss());
        mPopup_endTime.setOnItemClickListener((position)->{
            switch (mList_end.get(position)) {
                // A custom duration sets type "1" and opens the days/hours popup.
                case "自定义时间段":
                    bean.endTime.type = "1";
                    setEndTimePopup(bean);
                    break;
                case "自定义时间点":
                {
                    // The picker is built first because the saved date is applied to it below.
                    // Type "2" clears hour and day so an old duration doesn't linger.
                    initChooseTimePopwindow(bean);
                    bean.endTime.type = "2";
                    bean.endTime.hour = null;
                    bean.endTime.day = null;
                    // Restores the last picked date over the "now" that initChooseTimePopwindow
                    // just set.
                    if(!CommonUtils.IsNull(mDate)){
                        mResetCalendar.setTime(mDate);
                        pvTime.setDate(mResetCalendar);
                    }
                    pvTime.show(myNav, true);
                }
                break;
                default:
                    break;
            }
        });
        // Title and both buttons are hidden; only the option rows show.
        mPopup_endTime.setTitle(false,"");
        mPopup_endTime.setBtn(false,"");
        mPopup_endTime.setBtnbottom(false,"");
        // Filled after the listener is set; the listener reads it only when an option is tapped.
        mList_end = Arrays.asList(getResources().getStringArray(R.array.array_event_endtime_type_ex1));
        mPopup_endTime.setList(mList_end,"String");
    }

    //初始化选择时间的滚轮弹窗
    private void initChooseTimePopwindow(QueryCreateFieldsBean bean){
        //时间选择器
        mResetCalendar = Calendar.getInstance();
        // The range ends on 31 December twenty years ahead (Calendar months count from zero, so 11
        // is December) and starts now.
        Calendar endDate = Calendar.getInstance();
        endDate.set(mResetCalendar.get(Calendar.YEAR)+20,11,31);
        // mDate is saved even when the pick is rejected, so reopening shows it. A time at or
        // before now is refused. Otherwise the display value uses "yyyy.MM.dd HH:mm" and the
        // submit value "yyyyMMddHHmmss".
        pvTime = new TimePickerBuilder(this, (date, view) -> {
            mDate = date;
            if(date.getTime()<=System.currentTimeMillis()){
                showErrorWithStatus("要求完成时间不能小于当前时间");
                return;
            }
            bean.fieldValue = getTime(date);
            bean.returnFieldValue = CommonUtils.translateDateToCertain(date, "yyyyMMddHHmmss");
            mAdapter.notifyDataSetChanged();

        }).setLayoutRes(R.layout.pickerview_custom_time, v -> {

            // The custom layout's buttons: submit calls returnData, which runs the callback above,
            // then closes; cancel only closes.
            Button btnSubmit = (Button) v.findViewById(R.id.btnSubmit);
            Button btnCancel = (Button) v.findViewById(R.id.btnCancel);
            //完成
            btnSubmit.setOnClickListener(v12 -> {
                pvTime.returnData();
                pvTime.dismiss();
            });
            //取消
            btnCancel.setOnClickListener(v1 -> pvTime.dismiss());

        })

                .setType(new boolean[]{true,true,true,true,true,false})
                .setLabel("年", "月", "日", "时", "分","")
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(20)
                .setDate(mResetCalendar)
                .setRangDate(mResetCalendar,endDate)
                .setDecorView((ViewGroup) findViewById(R.id.rl_root))
                .setBackgroundId(0xB0000000)
                .setOutSideCancelable(false)
                .build();
        // The back key cannot close the picker; only its buttons can, and outside taps are off as
        // well.
        pvTime.setKeyBackCancelable(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press, without repeats, posts a refresh and finishes here directly,
        // without the inventory check in showsingledialog. The method returns false for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            EventBus.getDefault().post(new EventCenterEventBus().setRefresh(true));//刷新
            finish();
        }
        return false;
    }

    /**
     * Display format for the picked time; the submit value is formatted separately.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        return format.format(date);
    }


    /**
     * 自定义结束时间
     */
    private void setEndTimePopup(QueryCreateFieldsBean bean) {

        // Inflated only to act as the anchor view for showAtLocation.
        View parent = LayoutInflater.from(this).inflate(
                R.layout.activity_create_order_page, null);

        // The popup is 275dp wide and placed 160dp below the top. The screen dims while it shows,
        // and dismissing it restores the brightness and the keyboard state.
        int popupWidth = DensityUtils.dp2px(this, 275);
        //自定义布局文件
        View popwindow = LayoutInflater.from(this).inflate(
                R.layout.endtime_popuwindow, null);
        //宽高
        PopupWindow pop = new PopupWindow(popwindow, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop.setWidth(popupWidth);
        pop.setFocusable(true);

        pop.setOutsideTouchable(true);
        pop.setOnDismissListener(() -> {
            setScreenBgLight();
            changedSoftKeyboard();
        });
        // 透明背景
        pop.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.BgTransparentWhite_00000000)));
        pop.showAtLocation(parent, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, DensityUtils.dp2px(this, 160));
        setScreenBgDarken();
        TextView quedingtv = (TextView) popwindow.findViewById(R.id.quedingtv);
        TextView quxiaotv = (TextView) popwindow.findViewById(R.id.quxiaotv);

        // tv1 holds hours and tv2 holds days, each capped at 2 characters.
        EditText tv1 = (EditText) popwindow.findViewById(R.id.orderendtime_tv1);
        EditText tv2 = (EditText) popwindow.findViewById(R.id.orderendtime_tv2);
        tv1.addTextChangedListener(new TextWatchMaxLengthListener(tv1,2,null,this));
        tv2.addTextChangedListener(new TextWatchMaxLengthListener(tv2,2,null,this));



        quxiaotv.setOnClickListener(v -> {
            pop.dismiss();
            setScreenBgLight();
        });


        quedingtv.setOnClickListener(v -> {//自定义结束时间点击确定事件
            String longorder = tv1.getText().toString().trim();
            String shortorder = tv2.getText().toString();

            // Total hours = days × 24 + hours. Days "1" with hours "6" gives 30, shown as
            // "30小时后结束" (ends after 30 hours), and the submit value is now + 30 h.
            int endTotalTime = 0;
            if (!TextUtils.isEmpty(shortorder)){
                endTotalTime = Integer.parseInt(shortorder)*24;
            }

            if (!TextUtils.isEmpty(longorder)){
                endTotalTime = endTotalTime + Integer.parseInt(longorder);
            }

            String timeStr = endTotalTime+"";

            // The 1000L turns the last multiplication into long. At most 99 days and 99 hours is
            // 2475 h, or 8,910,000,000 ms, beyond the int range.
            String value = CommonUtils.translateMillionToCertain(System.currentTimeMillis()+endTotalTime*60*60*1000L,"yyyyMMddHHmmss");

            // A total of 0 changes nothing and leaves the popup open.
            if(!timeStr.equals("0")){
                // Raw hour and day strings are stored on the bean so the last choice can be
                // remembered.
                bean.endTime.hour = longorder;
                bean.endTime.day = shortorder;
                bean.fieldValue = timeStr+"小时后结束";
                bean.returnFieldValue = value;
                mAdapter.notifyDataSetChanged();
                pop.dismiss();
                setScreenBgLight();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the framework's own back handling.
        showsingledialog();
    }

    /**
     * For self-repair flag "1" with materials or tools taken out, leaving waits for
     * checkInventoryOutState in "back" mode, and the reply case decides. In every other case it
     * posts a refresh and finishes.
     */
    public   void showsingledialog(){
        if("1".equals(mViewModel.self_repair_flag)){
            if (mViewModel.hasInventoryMaterial||mViewModel.hasInventoryTool){//判断是否有出库物品,true 有
                mViewModel.checkInventoryOutState(eventId,"",null,"back");
            }else{
                EventBus.getDefault().post(new EventCenterEventBus().setRefresh(true));//刷新
                finish();//关闭页面
            }
        }else {
            EventBus.getDefault().post(new EventCenterEventBus().setRefresh(true));//刷新
            finish();//关闭页面
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object obj) {}


}
