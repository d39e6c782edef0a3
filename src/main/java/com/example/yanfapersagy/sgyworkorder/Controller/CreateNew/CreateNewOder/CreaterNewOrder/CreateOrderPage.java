/*
 * Drives a form for creating a work order, which starts blank for a project, prefilled from a
 * stored draft, or prefilled from a record being converted. It ends by packing the form into
 * caoGaoBean, which is either stored as a JSON draft in preferences or handed to
 * CreateYuLanActivity for preview. Loading is a chain of view-model callbacks: the person lookup
 * yields the user's position ids, those feed the order-type query, and the chosen type's
 * post-and-duty data then decides the execute mode, the person counter and the pit positions.
 * EventBus brings picks from the search screen and edited matters back into the shared caoGaoBean,
 * plan_id and position_id fields.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewOrder.CreateOrderPageRVAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.BuZouBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.CaoGaoBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.DescObjBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.MatterBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.PIT;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.SOPBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.TuiJianSopBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask.OtherActivity.CommonSearchActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.CustomField;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderPlanModel.Duty;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderPlanModel.NewOrderOrderTypeBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderPlanModel.PostAndDuty;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderPlanModel.RemindSet;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.OrderTypeModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.CreateNewOrder.BroadCast.CreateNewOrderEventBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.CreateNewOrder.ResultBean.QueryHasCreatedRightProjectListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.RObject;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Response.QueryPersonDetailByIdBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.PreferencesUtility;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.ListItemView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.NoClickRelativeLayout;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.TextWatchMaxLengthListener;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogThreebtnView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogViewSingle;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MySheetView.SelectListPopupWindow;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyToastView.MyErrorBottomToast;
import com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewOder.CreateOrderViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the click listener for the form rows, the edit-text listener for the person counter, and
 * the row-click listener for the matter adapter. Nearly all state lives in fields. Callbacks that
 * arrive later, such as view-model events, EventBus posts and popup selections, read whatever
 * those fields hold at that moment.
 */
public class CreateOrderPage extends FatherActivity implements View.OnClickListener, ListItemView.OnEditTextListener, CreateOrderPageRVAdapter.onClickListener {
    /**
     * True when the page was opened with a JSON draft. It changes where the person count and the
     * default order type come from, and it stops saveToDraft from restamping currentTime.
     */
    private boolean isFromDraft;
    private NoClickRelativeLayout root;
    private RelativeLayout rl_orderType;
    private TextView tv_orderType;
    private RelativeLayout rl_urgency;
    private TextView tv_urgency;
    private RelativeLayout rl_startTime;
    private TextView tv_startTime;
    private RelativeLayout rl_endTime;
    private TextView tv_endTime;
    private RelativeLayout rl_startTime_edit;
    private TextView tv_startTime_edit;
    private RelativeLayout rl_endTime_edit;
    private TextView tv_endTime_edit;
    private RelativeLayout rl_create_department;
    private TextView tv_department;
    private MyNavView mTitle;
    private ListItemView my_nav_personNum;
    private ListItemView my_Nav_choseMajor;
    private RecyclerView mRecyclerView;

    private SelectListPopupWindow mDomain_selected;
    private SelectListPopupWindow mPopup_selected;
    private SelectListPopupWindow mPopup_createDept;

    /**
     * Person counter value as text, set through getData. Empty or "0" counts as no count in
     * clickNext.
     */
    private String person_count;
    private RelativeLayout rl_projectName;
    private TextView tv_projectName;
    private EditText tv_order_name;
    private LinearLayout mCustomFieldLinear;//自定义字段
    public static final int ADDSOP = 200;
    public static final int ADDCONTENT = 500;

    private TimePickerView pvTime;

    private String mHour;
    private String mDay;

    /**
     * Option lists for the bottom-sheet popups. An index picked in a popup is looked up in the
     * same list, so the order filled in initView is the order the user sees.
     */
    private ArrayList<String> mList_urgency = new ArrayList<>();
    private ArrayList<ChuanZhiBean> mList_orderTypes = new ArrayList<>();
    private ArrayList<String> mList_startTimes = new ArrayList<>();
    private ArrayList<String> mList_endTimes = new ArrayList<>();
    private ArrayList<SOPBean> sopList = new ArrayList<>();
    private List<BuZouBean.ContentBean> buZouBean = new ArrayList<>();
    /**
     * Position ids of the signed-in person for the current project. Each person-detail response
     * rebuilds it with the main position first, then deputies, deduplicated by id. It is sent to
     * the order-type query and stored in the draft.
     */
    private ArrayList<String> position_id = new ArrayList<>();

    private ArrayList<String> photos = new ArrayList<>();
    private CreateOrderPageRVAdapter mAdapter;
    private TextView tv_endTime_title;
    private TextView tv_domain;

    private ArrayList<QueryHasCreatedRightProjectListBean.Content> list_hasRightContent;
    private int position;
    private int positionObject = 0;

    /**
     * Order types from the last successful load. getContent, initCustomField, initWorkOrder and
     * saveToDraft all look up the selected type here by plan_id, so they find nothing until
     * load_success has run.
     */
    private List<NewOrderOrderTypeBean.Content> orderTypeBeans = new ArrayList<>();
    /**
     * While true, taps on the end-time row do nothing.
     */
    private Boolean isviewable = false;//能不能选择时间

    private Boolean isinput = false;
    private List<String> mDomainList = new ArrayList<>();

    private ArrayList<TuiJianSopBean> tuiJianSopBeen = new ArrayList<>();

    private ArrayList<ChuanZhiBean> dxList = new ArrayList<>();//传回的电箱列表
    private CaoGaoBean caoGaoBean = new CaoGaoBean();//草稿箱

    /**
     * Slot 0 holds the custom start point and slot 1 the custom end point. The picker checks each
     * new pick against the other slot. A null slot means none is set: an immediate start, or an
     * end given as a duration.
     */
    private Date[] mDate = new Date[2];
    private Calendar mResetCalendar = Calendar.getInstance();

    private String project_id;//传过来的值

    private String project_name;
    /**
     * Empty or null means no type is chosen. getContent then returns null, and isAssign and isGrab
     * both fall back to false.
     */
    private String plan_id = "";//工单类型，传的是id
    private String repair_id;//维修事件的id
    private String workType;//工单类型的计划类型


    /**
     * Both hold yyyyMMddHHmmss strings, or null when the start is immediate or the end is a
     * duration. clickNext parses them both as plain numbers and as dates.
     */
    private String send_startTime;//传给后台的时间
    private String send_endTime;
    /**
     * End limit as a whole number of hours in text. It is set by the duration popup, by a draft's
     * ask_end_limit, or by the 24-hour preset, and saveToDraft copies it when the end label reads
     * as a duration.
     */
    private String timeHour;
    /**
     * True tells the next QUERY_PERSON_DETAIL_BY_ID response to fill the department automatically
     * and reload order types, instead of opening the department chooser. The handler sets it back
     * to false after use.
     */
    private boolean changProject;//修改项目
    /**
     * Selection holders passed into CommonSearchActivity; onEvent replaces them with the bean the
     * search screen posts back.
     */
    private ChuanZhiBean chuanZhiBean_project = new ChuanZhiBean();
    private ChuanZhiBean chuanZhiBean_orderType = new ChuanZhiBean();
    public static final int ADDDX = 1100;

    public CreateOrderViewModel my_ViewModel;

    /**
     * Reminder settings of the selected order type, copied into the draft by saveToDraft.
     */
    private RemindSet mRemindSet;
    private String mMainPositionId;
    /**
     * Millisecond timestamp of the draft being edited; updateDraft removes stored entries that
     * contain it. It stays 0 for new orders, so nothing is removed for them.
     */
    private long currentTime;
    /**
     * Also switched on by readFromDraft when a draft's order_from_type is 3. When set, saveToDraft
     * writes 3 and the source id back.
     */
    private Boolean isTurn = false;//是转工单
    private OrderTypeModel.Content currentDomain;
    private MyErrorBottomToast errorBottomToast;

    /**
     * initView must run first, because initPage uses my_ViewModel and the widgets it creates.
     * Registering with EventBus lets the search, pit and matter screens return results through the
     * onEvent methods; onDestroy unregisters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_order_page);
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.dnot_move);

        /*来源*/
        MyLog.getCassName();
        initView();
        /*读取草稿或者进入*/
        initPage();
        EventBus.getDefault().register(this);
        MyApplication.getSelf().addCreateOrderPageActivity(this);
    }

    /**
     * Resets the visible rows to their defaults: no order type, urgency 低, immediate start, no end
     * and no department.
     */
    private void clearUI() {
        tv_orderType.setText("");
        tv_urgency.setText("低");
        rl_startTime.setVisibility(View.VISIBLE);
        rl_startTime_edit.setVisibility(View.GONE);
        tv_startTime.setText("发单后立即开始");
        rl_endTime.setVisibility(View.VISIBLE);
        rl_endTime_edit.setVisibility(View.GONE);
        tv_endTime.setText("");
        tv_department.setText("");
    }

    /**
     * Drops the order type and replaces caoGaoBean with a fresh one, which discards matters,
     * department, pit positions and custom field values. The view model is rebuilt from the empty
     * bean and the list redrawn.
     */
    private void clearData() {
        chuanZhiBean_orderType = new ChuanZhiBean();
        plan_id = "";
        caoGaoBean = new CaoGaoBean();
        my_ViewModel.initData(caoGaoBean);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Binds widgets, fills the option lists, and builds both the view model with its event
     * callback and the shared time picker. The picker is built once here and reused by both time
     * rows; onTimeSelect recovers which row opened it from the view passed back.
     */
    @SuppressLint("WrongViewCast")
    public void initView() {
        mTitle = findViewById(R.id.my_nav_title);
        root = findViewById(R.id.root);
        my_nav_personNum = findViewById(R.id.my_Nav_PersonNum);
        my_Nav_choseMajor = findViewById(R.id.my_Nav_choseMajor);
        tv_orderType = findViewById(R.id.ordertype_tv);
        tv_urgency = findViewById(R.id.orderjinji_tv);
        tv_startTime = findViewById(R.id.ordersttime_tv);
        tv_projectName = findViewById(R.id.tv_project_name);
        tv_endTime = findViewById(R.id.orderendtime_tv);
        tv_startTime_edit = findViewById(R.id.ordersttime_tv5);
        tv_endTime_edit = findViewById(R.id.ordersttime_tv6);
        mCustomFieldLinear = findViewById(R.id.my_custom_field);
        rl_projectName = findViewById(R.id.my_Nav1);
        rl_orderType = findViewById(R.id.my_Nav2);
        rl_urgency = findViewById(R.id.my_Nav3);
        rl_startTime = findViewById(R.id.my_Nav4);
        rl_endTime = findViewById(R.id.my_Nav5);
        rl_startTime_edit = findViewById(R.id.my_Nav6);
        rl_endTime_edit = findViewById(R.id.my_Nav7);
        rl_create_department = findViewById(R.id.my_Nav10);
        tv_order_name = findViewById(R.id.tv_order_name);
        tv_endTime_title = findViewById(R.id.diyendtime);
        tv_domain = findViewById(R.id.domain_tv);
        tv_department = findViewById(R.id.department_tv);
        mRecyclerView = findViewById(R.id.recycleView_pictureList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(false);

        my_nav_personNum.setOnClickListener(this);
        rl_projectName.setOnClickListener(this);
        rl_orderType.setOnClickListener(this);
        rl_urgency.setOnClickListener(this);
        my_Nav_choseMajor.setOnClickListener(this);
        rl_startTime.setOnClickListener(this);
        rl_endTime.setOnClickListener(this);
        tv_domain.setOnClickListener(this);
        rl_create_department.setOnClickListener(this);

        mList_urgency.add("高");
        mList_urgency.add("中");
        mList_urgency.add("低");

        mList_startTimes.add("发单后立即开始");
        mList_startTimes.add("自定义开始时间");

        mList_endTimes.add("自定义时间段");
        mList_endTimes.add("自定义时间点");

        my_Nav_choseMajor.setBackGroundWhite();

        my_nav_personNum.setMustVisibility(View.VISIBLE);
        my_Nav_choseMajor.setMustVisibility(View.INVISIBLE);

        Integer[] hours = new Integer[20];
        for (int i = 0; i < hours.length; i++) {
            hours[i] = i + 1;
        }
        Integer[] minutes = new Integer[15];
        for (int i = 0; i < minutes.length; i++) {
            minutes[i] = i + 1;
        }
        Integer[] ss = new Integer[10];
        for (int i = 0; i < ss.length; i++) {
            ss[i] = i;
        }
        errorBottomToast = new MyErrorBottomToast(this);

        // Left item 0 is the back button and asks before leaving. Only the right item with id 5
        // submits.
        mTitle.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View v, int ID) {
                super.leftClick(v, ID);
                if (ID == 0) {
                    showsingledialog(true);
                }
            }

            @Override
            public void rightClick(View v, int ID) {
                if (ID != 5) {
                    return;
                }
                // Submission is skipped when CommonUtils.is1Time() returns true. Without a
                // network, the leave-or-save dialog is shown instead of submitting.
                if (CommonUtils.is1Time()) {
                    return;
                }
                if (!isHaveInternet()) {
                    showsingledialog(false);
                } else {
                    clickNext();
                }
            }
        });

        // Every view-model result arrives here as an event name plus an untyped payload. Each case
        // casts the payload to the type that event carries.
        my_ViewModel = new CreateOrderViewModel((eventName, eventObject) -> {
            switch (eventName) {
                case "load_success":
                    dismiss();
                    // Each order type is copied into a ChuanZhiBean, name and plan id, for the
                    // search screen. An empty result means the user may not create orders here:
                    // submit is disabled, and a blocking notice then closes the page.
                    orderTypeBeans = (List<NewOrderOrderTypeBean.Content>) eventObject;
                    if (!CommonUtils.IsNull(orderTypeBeans)) {
                        mList_orderTypes.clear();
                        for (int i = 0; i < orderTypeBeans.size(); i++) {
                            ChuanZhiBean czb = new ChuanZhiBean();
                            czb.obj_name = orderTypeBeans.get(i).plan_name;
                            czb.obj_id = orderTypeBeans.get(i).plan_id;
                            mList_orderTypes.add(czb);
                        }

                        setDefaultOrderType();
                        mTitle.setRightTextEnabled(true);
                    } else {
                        loadFailure();
                        showNoticeDialog();
                    }
                    // The counter is hidden when the create duty uses assign mode. Otherwise its
                    // value comes, in this order, from the draft, from the executeCount extra, or
                    // from what is already set, with 1 as the last fallback.
                    if (isAssign()) {
                        my_nav_personNum.setVisibility(View.GONE);
                    }else{
                        if (isFromDraft){
                            if (caoGaoBean != null){
                                person_count = caoGaoBean.execute_count;
                            }else{
                                person_count = "1";
                            }
                        }else{
                            String executeCount = getIntent().getStringExtra("executeCount");
                            if (!TextUtils.isEmpty(executeCount)){
                                person_count = executeCount;
                            }else{
                                if (TextUtils.isEmpty(person_count)){
                                    person_count = "1";
                                }
                            }
                        }
                        my_nav_personNum.setControlRight(person_count);
                        my_nav_personNum.setVisibility(View.VISIBLE);
                    }
                    // The pit row appears only in robbing mode. Work-type presets and custom field
                    // rows are then applied for the current plan_id.
                    my_Nav_choseMajor.setVisibility(isGrab() ? View.VISIBLE : View.GONE);
                    initWorkOrder(plan_id);
                    initCustomField();
                    break;
                case "INIT_DOMAIN_SUCCESS":
                    dismiss();
                    showDomainSelect();
                    break;
                // The payload holds the person's main and deputy positions. Two lists are built
                // from it: one deduplicated by PositionDeputy equality for the department choice,
                // and one deduplicated by position id for position_id.
                case "QUERY_PERSON_DETAIL_BY_ID":
                    dismiss();
                    QueryPersonDetailByIdBean queryPersonDetailByIdBean = (QueryPersonDetailByIdBean) eventObject;
                    mMainPositionId = queryPersonDetailByIdBean.position_id;
                    /*获取岗位部门*/
                    List<QueryPersonDetailByIdBean.PositionDeputy> positionDeputyList = doQueryPersonDetailByIdBeanData(queryPersonDetailByIdBean);
                    List<QueryPersonDetailByIdBean.PositionDeputy> positionDeputyList1 = doQueryPersonDetailByIdBeanDataForPosition(queryPersonDetailByIdBean);
                    // With no position at all, the handler stops here and leaves position_id and
                    // changProject as they were.
                    if (CommonUtils.IsNull(positionDeputyList1)) {
                        /*没有部门*/
                        showErrorWithStatus("暂无部门");
                        return;
                    }
                    position_id.clear();
                    for (QueryPersonDetailByIdBean.PositionDeputy positionDeputy : positionDeputyList1) {
                        position_id.add(positionDeputy.position_deputy_id);
                    }
                    // After a project load (changProject true), the department is filled only when
                    // exactly one choice exists, and order types are then requested. After a tap
                    // on the department row (changProject false), the chooser opens instead.
                    // Example: with two entries in the department list, nothing is filled and the
                    // user must pick one.
                    if (!changProject) {
                        showChoseCreateDeptPopup(queryPersonDetailByIdBean, positionDeputyList);
                    } else {
                        if (positionDeputyList.size() == 1) {
                            tv_department.setText(positionDeputyList.get(0).dept_deputy_name);
                            caoGaoBean.responsible_department_id = positionDeputyList.get(0).dept_deputy_id;
                            caoGaoBean.responsible_department_name = positionDeputyList.get(0).dept_deputy_name;
                        }
                        my_ViewModel.getOrderType(position_id, isTurn, project_id);
                    }
                    changProject = false;
                    break;
                // Stores the control requirement list and re-enables submit.
                case "get_controller_requirements":
                    buZouBean = (List<BuZouBean.ContentBean>) eventObject;
                    mTitle.setRightTextEnabled(true);
                    if (!CommonUtils.IsNull(buZouBean) && buZouBean.size() == 6) {
                        if (isFromDraft && caoGaoBean != null && !CommonUtils.IsNull(caoGaoBean.matters)) {
                            CommonUtils.IsNull(caoGaoBean.matters.get(0).required_control);
                        }
                    }

                    break;
                case "load_failure":
                    loadFailure();
                    break;
                default:
                    break;
            }
        }, this);
        // The picker range runs from now to the last day of the year twenty years ahead. Month
        // index 11 is December because Calendar months start at 0.
        Calendar selectedDate = Calendar.getInstance();
        mResetCalendar = selectedDate;
        Calendar endDate = Calendar.getInstance();
        endDate.set(selectedDate.get(Calendar.YEAR) + 20, 11, 31);
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // v is the row passed to pvTime.show, so my_Nav4 means a start pick and my_Nav5 an
                // end pick.
                switch (v.getId()) {
                    case R.id.my_Nav4:
                        // A positive result from compareTimeNew marks the pick as past, and it is
                        // rejected. A start is accepted when no end point is set (time2 is 0) or
                        // when it lies before the end point. Example: with the end at 14:00, a
                        // start at 15:00 is rejected.
                        long lt = CommonUtils.compareTimeNew(DateUtil.formatDate(date, "yyyy.MM.dd HH:mm"), "yyyy.MM.dd HH:mm");

                        if (lt > 0) {
                            showErrorWithStatus("开始时间不得早于当前时间");
                            return;
                        }
                        long time = date.getTime();
                        long time2 = !CommonUtils.IsNull(mDate[1]) ? mDate[1].getTime() : 0;
                        if ((time2 > 0 && time < time2) || time2 == 0) {
                            mDate[0] = date;
                            tv_startTime.setText("自定义开始时间");
                            rl_startTime_edit.setVisibility(View.VISIBLE);
                            tv_startTime_edit.setText(getTime(date));
                            send_startTime = CommonUtils.translateDateToCertain(date, "yyyyMMddHHmmss");
                        } else {
                            showErrorWithStatus("开始时间不得晚于完成时间");
                        }
                        break;
                    case R.id.my_Nav5:
                        long lt_end = CommonUtils.compareTimeNew(DateUtil.formatDate(date, "yyyy.MM.dd HH:mm"), "yyyy.MM.dd HH:mm");

                        if (lt_end > 0) {
                            showErrorWithStatus("完成时间不得早于当前时间");
                            return;
                        }
                        // The end must be strictly later than the start point, or later than 0
                        // when no start point is set. Picking a point here replaces any duration.
                        // The label then shows a formatted point without 天 or 小时, which is how
                        // saveToDraft recognizes a fixed end.
                        long time1 = date.getTime();
                        long time3 = !CommonUtils.IsNull(mDate[0]) ? mDate[0].getTime() : 0;

                        if (time1 > time3) {
                            mDate[1] = date;
                            tv_endTime.setText(getTime(date));
                            tv_endTime_edit.setText(getTime(date));
                            send_endTime = CommonUtils.translateDateToCertain(date, "yyyyMMddHHmmss");
                            rl_endTime_edit.setVisibility(View.GONE);
                        } else {
                            showErrorWithStatus("完成时间不得早于开始时间");
                        }
                        break;
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final Button tvSubmit = v.findViewById(R.id.btnSubmit);
                        Button ivCancel = v.findViewById(R.id.btnCancel);
                        // Confirm first forgets the typed duration fields. returnData then makes
                        // the picker call onTimeSelect with the chosen date.
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mHour = "";
                                mDay = "";
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(20)
                .setDate(selectedDate)
                .setRangDate(selectedDate, endDate)
                .setDecorView(findViewById(R.id.root))
                .setBackgroundId(0xB0000000)
                .setOutSideCancelable(false)
                .build();
        // Neither the back key nor outside touches close the picker; only the two custom buttons
        // do.
        pvTime.setKeyBackCancelable(false);
    }

    /**
     * Formats a date for display as yyyy.MM.dd HH:mm in the default locale and time zone. The
     * picker uses the same pattern when it compares picks with the current time.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        return format.format(date);
    }


    /**
     * Chooses one of three starts from the intent: a JSON draft, a converted record carried as a
     * serialized CaoGaoBean (isTurn), or a plain project id and name. Each start requests the
     * person detail with changProject true, and that response in turn triggers the order-type
     * load. It then adds an optional object matter, requests control requirements, and builds the
     * matter list adapter with its row clicks.
     */
    public void initPage() {

        Intent intent = getIntent();
        isFromDraft = intent.getBooleanExtra("isFromDraft", false);
        isTurn = intent.getBooleanExtra("isTurn", false);
        if (isFromDraft) {
            readFromDraft();
        } else {
            if (isTurn) {
                // In convert mode the bean arrives ready made. Its order type is placed in the
                // search selection, so the type picker starts on that type.
                caoGaoBean = (CaoGaoBean) intent.getSerializableExtra("caoGaoBean");
                project_id = caoGaoBean.project_id;
                currentDomain = caoGaoBean.domain;
                mRemindSet = caoGaoBean.remindSet;
                project_name = caoGaoBean.project_name;
                position_id = caoGaoBean.position_id;
                repair_id = caoGaoBean.order_from_id;
                plan_id = caoGaoBean.order_type;
                ChuanZhiBean chuanZhiBean = new ChuanZhiBean();
                chuanZhiBean.obj_id = plan_id;
                chuanZhiBean_orderType.childBean.add(chuanZhiBean);
                person_count = caoGaoBean.execute_count;
                // Replaces the domain copied a few lines above with one rebuilt from domainName
                // and domainId.
                OrderTypeModel.Content content = new OrderTypeModel.Content();
                content.name = caoGaoBean.domainName;
                content.code = caoGaoBean.domainId;
                currentDomain = content;
                tv_domain.setText(caoGaoBean.domainName);
                tv_department.setText(caoGaoBean.responsible_department_name);
                my_ViewModel.queryPersonDetailById(Constant.person_id, project_id, false);
                changProject = true;
                tv_order_name.setText(TextUtils.isEmpty(caoGaoBean.wo_name) ? "" : caoGaoBean.wo_name);
            } else {
                project_id = intent.getStringExtra("project_id");

                my_ViewModel.queryPersonDetailById(Constant.person_id, project_id, false);
                changProject = true;
                project_name = intent.getStringExtra("project_name");
                MyLog.e("project_id=" + project_id + "," + project_name);

            }
        }
        /*传入的对象数据*/
        String objectName = intent.getStringExtra("objectName");
        // When an objectId extra is present, a matter named after the object, with that object as
        // its only described object, is appended. saveMatter builds its description text at once.
        String objectId = intent.getStringExtra("objectId");
        String objectCode = intent.getStringExtra("objectCode");
        String objectType = intent.getStringExtra("objectType");
        if (!TextUtils.isEmpty(objectId)) {
            MatterBean matterBean = new MatterBean();
            matterBean.matter_name = objectName;
            DescObjBean descObjBean = new DescObjBean();
            descObjBean.obj_id = objectId;
            descObjBean.obj_code = objectCode;
            descObjBean.obj_type = objectType;
            descObjBean.obj_name = objectName;
            matterBean.desc_objs.add(descObjBean);
            caoGaoBean.matters.add(matterBean);
            saveMatter(caoGaoBean.matters);
        }

        if (currentDomain != null && !TextUtils.isEmpty(currentDomain.name)) {
            tv_domain.setText(currentDomain.name);
        }
        tv_projectName.setText(project_name);
        mList_orderTypes.clear();
        // Without a connection, submit stays disabled. Control requirements are requested only
        // when a project id is known.
        if (isHaveInternet()) {
            if (project_id != null) {
                my_ViewModel.queryControlRequirements(project_id);
            }
        } else {
            mTitle.setRightTextEnabled(false);
            showErrorWithStatus("请检查网络");
        }
        // initData must run before the adapter is built, because the adapter is handed
        // my_ViewModel.data_Array.
        my_ViewModel.initData(caoGaoBean);
        mAdapter = new CreateOrderPageRVAdapter(this, my_ViewModel.data_Array);
        mAdapter.setOnItemClickListener(((adapter, view, position) -> {
            // The post ids passed to the matter editor fall back in three steps. First comes the
            // post holding the create duty for the current type, then the post stored in the
            // draft, and last every id in position_id.
            ArrayList<String> newPostion_id = new ArrayList<>();
            if (!TextUtils.isEmpty(getCurrentPost())) {
                newPostion_id.add(getCurrentPost());
            }
            if (CommonUtils.IsNull(newPostion_id) && !TextUtils.isEmpty(caoGaoBean.currentPost)) {
                newPostion_id.add(caoGaoBean.currentPost);
            }
            if (CommonUtils.IsNull(newPostion_id)) {
                newPostion_id.addAll(position_id);
            }
            // A row index past the last matter opens the editor with a new MatterBean, which is
            // the add case. The result comes back at that index through the CreateNewOrderEventBus
            // handler.
            if (position < caoGaoBean.matters.size()) {
                CreateNewOrder.launch(this, project_id, project_name, newPostion_id, position, caoGaoBean.matters.get(position), isTurn, plan_id, workType);
            } else {
                CreateNewOrder.launch(this, project_id, project_name, newPostion_id, position, new MatterBean(), isTurn, plan_id, workType);
            }
        }));
        mRecyclerView.setAdapter(mAdapter);
    }


    /**
     * Walks position_id in order and returns the first position whose duty list for the selected
     * type has code create or a name containing 新建. As a side effect, it records that id as
     * caoGaoBean.creator_position. It returns an empty string when no type is selected or no
     * position matches, and callers then fall back to other ids.
     */
    private String getCurrentPost() {
        NewOrderOrderTypeBean.Content content = getContent();
        if (content != null) {
            ArrayList<PostAndDuty> post_and_duty = content.post_and_duty;

            if (!CommonUtils.IsNull(post_and_duty)) {
                for (int i = 0; i < position_id.size(); i++) {
                    for (int j = 0; j < post_and_duty.size(); j++) {
                        if (position_id.get(i).equals(post_and_duty.get(j).position_id)) {
                            ArrayList<Duty> dutyList = post_and_duty.get(j).duty;
                            if (!CommonUtils.IsNull(dutyList)) {
                                for (int x = 0; x < dutyList.size(); x++) {
                                    if ("create".equals(dutyList.get(x).code) || dutyList.get(x).name.contains("新建")) {
                                        caoGaoBean.creator_position = post_and_duty.get(j).position_id;
                                        return post_and_duty.get(j).position_id;
                                    }
                                }

                            }
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * Shows a notice that cannot be cancelled. Its only button closes the page, so a user without
     * create rights cannot stay on it.
     */
    private void showNoticeDialog() {
        MyDialogViewSingle singleView = new MyDialogViewSingle(this) {
            @Override
            protected void onBottomClick() {
                finish();
                overridePendingTransition(R.anim.slide_out_bottom, R.anim.dnot_move);
            }
        };
        singleView.setCancel(false);
        singleView.show();
        singleView.setButtonNotice("我知道了");
        singleView.setContent("您无新建工单的权限！");
    }

    /**
     * In convert mode, the carried plan_id is kept only if it is among the loaded types; otherwise
     * it becomes null and a type must be picked. Draft mode then takes the id and display name
     * from the draft.
     */
    private void setDefaultOrderType() {
        if (isTurn) {
            for (int i = 0; i < mList_orderTypes.size(); i++) {
                if (mList_orderTypes.get(i).obj_id.equals(plan_id)) {
                    plan_id = mList_orderTypes.get(i).obj_id;
                    tv_orderType.setText(mList_orderTypes.get(i).obj_name);
                    return;
                }
            }
            plan_id = null;
        }

        if (isFromDraft) {
            plan_id = caoGaoBean.order_type;
            tv_orderType.setText(caoGaoBean.order_type_name);
        }
    }

    /**
     * Disables submit and hides the pit row; the rest of the form keeps its values.
     */
    public void loadFailure() {
        mTitle.setRightTextEnabled(false);
        my_Nav_choseMajor.setVisibility(View.GONE);
    }

    /**
     * The three buttons leave without saving, stay on the page, or save a draft and leave. isBack
     * only chooses the title: a confirm-leave title for back presses, a no-network title for a
     * submit without connection.
     */
    public void showsingledialog(final boolean isBack) {
        MyDialogThreebtnView dialogThreebtnView = new MyDialogThreebtnView(this) {
            @Override
            protected void onDetailClick() {
                finish();
                overridePendingTransition(R.anim.slide_out_bottom, R.anim.dnot_move);
            }

            @Override
            protected void onSureClick() {
            }

            @Override
            protected void onBackClick() {
                saveToDraft(false);
                /*保存草稿*/
                EventBus.getDefault().post(new CreateNewOrderEventBus().setSaveToDraft(true));
                // The save event is posted only after saveToDraft(false) has written the draft to
                // preferences.
                finish();
                overridePendingTransition(R.anim.slide_out_bottom, R.anim.dnot_move);
            }
        };
        dialogThreebtnView.show();
        if (isBack) {
            dialogThreebtnView.setTitleText(true, "确定离开");
        } else {
            dialogThreebtnView.setTitleText(true, "暂无网络");
        }
        dialogThreebtnView.setContentText(getResources().getString(R.string.three_dialog));
        dialogThreebtnView.setDetailButtonText("离开");
        dialogThreebtnView.setSureButtonText("留在本页");
        dialogThreebtnView.setBackButtonText("保存草稿");
        dialogThreebtnView.setCanceledOnTouchOutside(false);
    }

    /*保存草稿*/
    private void saveToDraft(boolean isSkip) {
        // Copies the whole form into caoGaoBean. With isSkip false the bean is also stored as a
        // draft through updateDraft; skip passes true so that the bean is only filled for the
        // preview screen. It first takes the reminder settings of the selected type, when that
        // type is found in orderTypeBeans.
        if (!TextUtils.isEmpty(plan_id)) {
            for (int i = 0; i < orderTypeBeans.size(); i++) {
                if (orderTypeBeans.get(i).plan_id.equals(plan_id)) {
                    mRemindSet = orderTypeBeans.get(i).time_limit.remindSet;
                    caoGaoBean.remindSet = mRemindSet;
                    break;
                }
            }
        }

        // Each custom field row is read back with its hint as the field name and its text as the
        // value. The hint was set from the type's field list in initCustomField, or from the draft
        // in readFromDraft.
        if (mCustomFieldLinear.getChildCount() != 0) {
            caoGaoBean.customField.clear();

            for (int i = 0; i < mCustomFieldLinear.getChildCount(); i++) {
                RelativeLayout child = (RelativeLayout) mCustomFieldLinear.getChildAt(i);
                EditText edt = child.findViewById(R.id.item_custom_field_edt);

                CustomField customField = new CustomField();
                String hint = edt.getHint().toString();
                customField.fieldName = hint;
                customField.value = edt.getText().toString();
                caoGaoBean.customField.add(customField);
            }
        }
        // Only new orders are stamped here; a reopened draft keeps its old stamp. updateDraft
        // restamps in any case whenever it stores.
        if (!isFromDraft){
            /*如果不是草稿*/
            caoGaoBean.currentTime = System.currentTimeMillis();
        }
        caoGaoBean.wo_name = tv_order_name.getText().toString();
        // Convert mode writes source type 3 with the source id and rebuilds matter descriptions;
        // otherwise the source type is 1 with an empty id. readFromDraft relies on the 3 to switch
        // convert mode back on.
        if (isTurn) {
            caoGaoBean.order_from_type = "3";
            caoGaoBean.order_from_id = repair_id;
            if (!CommonUtils.IsNull(caoGaoBean.matters)) {
                saveMatter(caoGaoBean.matters);
            }
        } else {
            caoGaoBean.order_from_type = "1";
            caoGaoBean.order_from_id = "";
        }
        caoGaoBean.order_type = plan_id;
        caoGaoBean.project_id = project_id;
        caoGaoBean.domain = currentDomain;
        caoGaoBean.project_name = project_name;
        caoGaoBean.order_type_name = tv_orderType.getText().toString();
        caoGaoBean.urgency = tv_urgency.getText().toString();
        // The start type is taken from the label text. 自定义开始时间 gives type 2 with the picked point,
        // and the bean's earlier value is kept if nothing was picked. Any other label gives type 1
        // and an empty time.
        if (tv_startTime.getText().toString().equals("自定义开始时间")) {
            caoGaoBean.start_time_type = "2";
            if (send_startTime != null) {
                caoGaoBean.ask_start_time = send_startTime;
                Log.e("startime", send_startTime);
            }
        } else {
            caoGaoBean.start_time_type = "1";
            caoGaoBean.ask_start_time = "";
            Log.e("start_time_type", "1");
        }

        // The end label decides the end form. An empty label clears both fields. A label
        // containing 天 or 小时 is a duration and stores timeHour; for example 1天5小时 stores 29.
        // Anything else is a point and stores send_endTime.
        if (TextUtils.isEmpty(tv_endTime.getText().toString())) {
            caoGaoBean.ask_end_limit = "";
            caoGaoBean.ask_end_time = "";
        } else {
            if (tv_endTime.getText().toString().contains("天") || tv_endTime.getText().toString().contains("小时")) {
                caoGaoBean.ask_end_limit = timeHour;
                caoGaoBean.ask_end_time = "";
            } else {
                caoGaoBean.ask_end_limit = "";
                if (send_endTime != null) {
                    caoGaoBean.ask_end_time = send_endTime;
                    Log.e("endtime", send_endTime);
                }

            }
        }
        caoGaoBean.user_id = Constant.user_id;
        caoGaoBean.order_id = null;
        caoGaoBean.position_id = position_id;
        caoGaoBean.creator_id = Constant.person_id;
        caoGaoBean.creator_name = MyApplication.getSelf().my_UserModel.name;

        NewOrderOrderTypeBean.Content content = getContent();
        if (content != null) {
            caoGaoBean.work_type = content.work_type;
            caoGaoBean.work_type_name = content.work_type_name;
            caoGaoBean.execute_type = content.execute_type;
            if (content.time_limit != null && content.time_limit.startTime != null) {
                // Offsets from the type's time limits become signed minute strings: around equal
                // to after gives a plus sign, and any other value a minus. Example: minute 30
                // gives +30 with after and -30 with before.
                String startMinute = "after".equals(content.time_limit.startTime.around) ? "+" + content.time_limit.startTime.minute : "-" + content.time_limit.startTime.minute;
                caoGaoBean.start_minute = startMinute;
            }

            if (content.time_limit != null && content.time_limit.endTime != null) {
                String endMinute = "after".equals(content.time_limit.endTime.around) ? "+" + content.time_limit.endTime.minute : "-" + content.time_limit.endTime.minute;
                caoGaoBean.end_minute = endMinute;
            }

            // Mode fields come from the create duty of the current post. Without such a duty, they
            // keep their earlier values.
            Duty duty = getPostAndDuty(content);
            if (duty != null) {
                /*模式限定*/
                caoGaoBean.executie_mode = duty.executie_mode;
                /*域限定*/
                caoGaoBean.limit_domain = duty.limit_domain;
                /*到达限制*/
                caoGaoBean.do_after_start_time = duty.arrival_time_allow_execute;
                String pushMode = duty.executie_mode;
                if (!TextUtils.isEmpty(pushMode)) {
                    caoGaoBean.executie_mode = pushMode;
                    // Robbing mode marks the order as being grabbed (state 2) and sizes
                    // pit_positions to person_count. An empty list gets that many blank pits, a
                    // longer list is cut to its first entries, and a shorter one is topped up.
                    // Example: 3 people with 5 pits keeps pits 0 to 2; 3 people with 1 pit adds 2.
                    // Any other mode sets state 4 and clears the robbing flag.
                    if (pushMode.equals("robbing")) {
                        /*抢单逻辑*/
                        caoGaoBean.robbing_flag = true;
                        caoGaoBean.order_state = "2";
                        caoGaoBean.order_state_name = "抢单中";
                        if (!TextUtils.isEmpty(person_count) && Integer.parseInt(person_count) > 0) {
                            /*坑位list*/
                            if (CommonUtils.IsNull(caoGaoBean.pit_positions)) {
                                ArrayList<PIT> pit_positions = getPit_Position(Integer.parseInt(person_count));
                                caoGaoBean.pit_positions.addAll(pit_positions);
                            } else {
                                int num = Integer.parseInt(person_count);
                                if (num != caoGaoBean.pit_positions.size()) {
                                    if (num > caoGaoBean.pit_positions.size()) {
                                        ArrayList<PIT> pit_positions = getPit_Position(num - caoGaoBean.pit_positions.size());
                                        caoGaoBean.pit_positions.addAll(pit_positions);
                                    } else if (num < caoGaoBean.pit_positions.size()) {
                                        List<PIT> temp = new ArrayList<>();
                                        for (int i = 0; i < num; i++) {
                                            temp.add(caoGaoBean.pit_positions.get(i));
                                        }
                                        caoGaoBean.pit_positions.clear();
                                        caoGaoBean.pit_positions.addAll(temp);
                                    }
                                }
                            }
                        }
                    } else {
                        caoGaoBean.robbing_flag = false;
                        caoGaoBean.order_state = "4";
                        caoGaoBean.order_state_name = "未开始";
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(person_count)){
            // The count passes through int parsing before it is stored, so text such as 03 is
            // saved as 3.
            int execute_count = Integer.parseInt(person_count);
            caoGaoBean.execute_count = "" + execute_count;
        }
        if (!isSkip) {
            /*保存草稿*/
            updateDraft();
        }
        Log.e("tag", mGson.toJson(caoGaoBean));
    }

    private void saveMatter(ArrayList<MatterBean> matterBeen) {
        for (int i = 0; i < matterBeen.size(); i++) {
            if (!matterBeen.get(i).isSave) {
                //拼描述
                StringBuffer stringBuffer = new StringBuffer();
                String matterName = matterBeen.get(i).description;
                if (!TextUtils.isEmpty(matterBeen.get(i).description)) {
                    stringBuffer.append(matterName);
                }

                for (int j = 0; j < matterBeen.get(i).desc_objs.size(); j++) {
                    stringBuffer.append("@" + matterBeen.get(i).desc_objs.get(j).obj_name);
                    if (!TextUtils.isEmpty(matterBeen.get(i).desc_objs.get(j).obj_code)) {
                        stringBuffer.append("-" + matterBeen.get(i).desc_objs.get(j).obj_code);
                    }
                }
                stringBuffer.append(" ");
                if (!TextUtils.isEmpty(matterBeen.get(i).description_foot)) {
                    stringBuffer.append(matterBeen.get(i).description_foot);
                }
                matterBeen.get(i).desc_forepart = stringBuffer.toString();
            }

        }

    }


    /**
     * Drafts are stored as JSON strings in a preference string set, keyed by person id plus a
     * fixed resource string. When currentTime holds a millisecond timestamp of 13 or more digits,
     * every stored entry containing it is removed first, so saving a draft again replaces it. For
     * a new order currentTime is 0, whose string has one digit, so nothing is removed. The bean is
     * then restamped and added.
     */
    private void updateDraft() {
        String currentTime_s = currentTime + "";
        if (currentTime_s.length() >= 13) {
            Set<String> mStringSet = PreferencesUtility.getInstance(this).getCollection(Constant.person_id + getString(R.string.str_common_new_order));
            for (Iterator it = mStringSet.iterator(); it.hasNext(); ) {
                String s = (String) it.next();
                if (!TextUtils.isEmpty(currentTime_s) && s.contains(currentTime_s)) {
                    it.remove();
                }
            }
            PreferencesUtility.getInstance(this).setSetToSet(Constant.person_id + getString(R.string.str_common_new_order), mStringSet);
            /*根据时间戳，将原来的删除*/
        }
        caoGaoBean.currentTime = System.currentTimeMillis();
        PreferencesUtility.getInstance(this).setElementToSet(Constant.person_id + getString(R.string.str_common_new_order), mGson.toJson(caoGaoBean));
    }

    /**
     * Returns plan_persons blank pits, each in state 0 with empty person fields. A count of zero
     * or less gives an empty list.
     */
    public ArrayList<PIT> getPit_Position(int plan_persons) {
        /*坑位list*/
        ArrayList<PIT> pits = new ArrayList<>();
        for (int i = 0; i < plan_persons; i++) {
            PIT pit_position = new PIT();
            pit_position.pit_position_state = "0";//0 未抢
            pit_position.pit_position_person_id = "";
            pit_position.pit_position_person_name = "";
            pits.add(pit_position);
        }
        return pits;
    }

    /**
     * Restores the form from the draft JSON extra: project, positions, source, custom field rows
     * with their values, domain, name, order type, urgency (低 when absent), department and times.
     * It also requests the person detail with changProject true, so order types load afterwards
     * and setDefaultOrderType can apply the draft's type.
     */
    private void readFromDraft() {
        String draftString = getIntent().getStringExtra("draft");
        caoGaoBean = mGson.fromJson(draftString, CaoGaoBean.class);

        // A source type of 3 means the draft was saved in convert mode.
        isTurn = "3".equals(caoGaoBean.order_from_type);
        currentTime = caoGaoBean.currentTime;
        Log.e("tag", "=====" + mGson.toJson(caoGaoBean));
        if (caoGaoBean == null) {
            return;
        }

        project_id = caoGaoBean.project_id;
        position_id = caoGaoBean.position_id;
        project_name = getProjectName(caoGaoBean.project_id);
        repair_id = caoGaoBean.order_from_id;
        mCustomFieldLinear.removeAllViews();
        if (CommonUtils.IsNull(caoGaoBean.customField)) {
            mCustomFieldLinear.setVisibility(View.GONE);
        } else {
            mCustomFieldLinear.setVisibility(View.VISIBLE);
        }
        my_ViewModel.queryPersonDetailById(Constant.person_id, project_id, false);
        changProject = true;

        for (int i = 0; i < caoGaoBean.customField.size(); i++) {
            View customFieldView = View.inflate(this, R.layout.item_custom_field, null);
            EditText edt = customFieldView.findViewById(R.id.item_custom_field_edt);
            edt.setHint(caoGaoBean.customField.get(i).fieldName);
            edt.setText(caoGaoBean.customField.get(i).value);
            mCustomFieldLinear.addView(customFieldView);
        }
        currentDomain = caoGaoBean.domain;

        tv_order_name.setText(TextUtils.isEmpty(caoGaoBean.wo_name) ? "" : caoGaoBean.wo_name);
        plan_id = caoGaoBean.order_type;
        String urgency = caoGaoBean.urgency;
        tv_urgency.setText(TextUtils.isEmpty(urgency) ? "低" : urgency);
        send_startTime = caoGaoBean.ask_start_time;
        String start_time_type = caoGaoBean.start_time_type;

        send_endTime = caoGaoBean.ask_end_time;
        String end_time_limit = caoGaoBean.ask_end_limit;

        if (!TextUtils.isEmpty(caoGaoBean.responsible_department_name)) {
            tv_department.setText(caoGaoBean.responsible_department_name);
        }

        // A stored start point is shown in the edit row. The start label follows the stored type:
        // 1 means immediate and 2 means custom.
        if (!TextUtils.isEmpty(send_startTime)) {
            String star_time = CommonUtils.formatDate(send_startTime);
            tv_startTime_edit.setText(star_time);
            rl_startTime_edit.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(start_time_type)) {
            if (start_time_type.equals("1")) {
                tv_startTime.setText("发单后立即开始");
            } else if (start_time_type.equals("2")) {
                tv_startTime.setText("自定义开始时间");
            }
        }

        if (!TextUtils.isEmpty(send_endTime)) {
            String end_time = CommonUtils.formatDate(send_endTime);
            tv_endTime.setText(end_time);
            tv_endTime_edit.setText(end_time);
            rl_endTime_edit.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(end_time_limit)) {
            // The hour limit is shown as days and hours. Example: 30 gives 1 day and 6 hours,
            // shown as 1天6小时; 48 shows only 2天, because zero parts are left out. The edit label
            // keeps the raw total, such as 30小时.
            int day = Integer.parseInt(end_time_limit) / 24;
            int hour = Integer.parseInt(end_time_limit) - day * 24;
            StringBuilder builder = new StringBuilder();
            if (day != 0) {
                builder.append(day).append("天");
            }
            if (hour != 0) {
                builder.append(hour).append("小时");
            }
            timeHour = end_time_limit;
            tv_endTime.setText(builder.toString());
            tv_endTime_edit.setText(end_time_limit + "小时");
            rl_endTime_edit.setVisibility(View.GONE);
        }
        Log.e("tag", "plan_id=" + plan_id);
    }

    /**
     * True only when the selected type's create duty for the current post has execute mode assign.
     * No type, no post or no duty gives false.
     */
    private boolean isAssign() {
        NewOrderOrderTypeBean.Content content = getContent();
        if (content != null) {
            Duty duty = getPostAndDuty(content);
            if (duty != null && !TextUtils.isEmpty(duty.executie_mode)) {
                Log.e("tag", "下级路由：" + duty.executie_mode);
            }
            if (duty != null && "assign".equals(duty.executie_mode)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only when the selected type's create duty for the current post has execute mode
     * robbing. No type, no duty or an empty mode gives false.
     */
    private boolean isGrab() {
        NewOrderOrderTypeBean.Content content = getContent();
        if (content != null) {
            Duty duty = getPostAndDuty(content);
            if (duty != null) {
                String pushMode = duty.executie_mode;
                if (!TextUtils.isEmpty(pushMode)) {
                    return pushMode.equals("robbing");
                }
            }
        }
        return false;
    }


    /**
     * Reports whether the current post has a create duty for the selected type. It shows a toast
     * when it does not, or when no type is selected.
     */
    private boolean hasRight() {
        NewOrderOrderTypeBean.Content content = getContent();
        if (content != null) {
            Duty duty = getPostAndDuty(content);
            if (duty == null) {
                ToastUtils.showMyToast("您无新建工单的权限");
                return false;
            } else {

                return true;
            }
        } else {
            ToastUtils.showMyToast("您无新建工单的权限");
            return false;
        }
    }

    /**
     * Validates in a fixed order and shows only the first failure: project, order name, order
     * type, end time, start not after end, neither time in the past, then person count, department
     * and matters. A passing form is submitted through skip.
     */
    public void clickNext() {
        long sysTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(tv_projectName.getText().toString().trim())) {
            showFail("请填写项目");
        } else if (TextUtils.isEmpty(tv_order_name.getText().toString())) {
            showFail("请填写工单名称");
        } else if (TextUtils.isEmpty(plan_id)) {
            showFail("请填写工单类型");
        } else if (TextUtils.isEmpty(tv_endTime.getText().toString())) {
            showFail("请填写要求完成时间");
        } else if (!TextUtils.isEmpty(send_startTime) && !TextUtils.isEmpty(send_endTime) && Long.parseLong(send_startTime) - Long.parseLong(send_endTime) >= 60) {
            showFail("要求完成时间不能早于开始时间");
        } else if (!TextUtils.isEmpty(send_startTime) && (sysTime - CommonUtils.dateToMillisecond("yyyyMMddHHmmss", send_startTime)) >= 60 * 1000) {
            Log.e("tag", "已超时startTime=" + (sysTime - CommonUtils.dateToMillisecond("yyyyMMddHHmmss", send_startTime)));
            showFail("过去时间不可选择");
        } else if (!TextUtils.isEmpty(send_endTime) && (sysTime - CommonUtils.dateToMillisecond("yyyyMMddHHmmss", send_endTime)) >= 60 * 1000) {
            Log.e("tag", "已超时endTime=" + (sysTime - CommonUtils.dateToMillisecond("yyyyMMddHHmmss", send_endTime)));
            showFail("过去时间不可选择");
        } else if (TextUtils.isEmpty(person_count) || person_count.equals("0")) {
            /*人数为空*/
            if (my_nav_personNum.getVisibility() == View.VISIBLE) {
                showFail("人数不可为空");
            } else if (TextUtils.isEmpty(caoGaoBean.responsible_department_id)) {
                showFail("请选择创建部门");
            } else if (CommonUtils.IsNull(caoGaoBean.matters)) {
                showFail("请填写工作事项");
            }else{
                person_count = "";
                skip();
            }
        } else if (TextUtils.isEmpty(caoGaoBean.responsible_department_id)) {
            showFail("请选择创建部门");
        }  else if (CommonUtils.IsNull(caoGaoBean.matters)) {
            showFail("请填写工作事项");
        } else {
            if (isAssign()) {
                person_count = "";
            }
            skip();

        }
    }

    /**
     * Records the current post, fills caoGaoBean without storing a draft, and opens the preview
     * screen with it.
     */
    private void skip() {
        String currentPost = getCurrentPost();
        caoGaoBean.currentPost = currentPost;
        saveToDraft(true);
        CreateYuLanActivity.launch(this, caoGaoBean);

    }

    /**
     * Finds the loaded order type whose plan_id matches. Returns null when no type is chosen or
     * when types have not loaded yet.
     */
    public NewOrderOrderTypeBean.Content getContent() {
        if (TextUtils.isEmpty(plan_id)) {
            Log.e("tag", "没有plan id");
            return null;
        } else {
            if (!CommonUtils.IsNull(orderTypeBeans)) {
                for (int i = 0; i < orderTypeBeans.size(); i++) {
                    if (plan_id.equals(orderTypeBeans.get(i).plan_id)) {
                        return orderTypeBeans.get(i);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the duty with code create in the entry for getCurrentPost(). Unlike getCurrentPost,
     * it ignores duty names, so a post matched only by a name containing 新建 yields null here.
     */
    public Duty getPostAndDuty(NewOrderOrderTypeBean.Content content) {
        ArrayList<PostAndDuty> post_and_duty = content.post_and_duty;
        if (!CommonUtils.IsNull(post_and_duty)) {
            for (int j = 0; j < post_and_duty.size(); j++) {
                if (getCurrentPost().equals(post_and_duty.get(j).position_id)) {
                    /*拿到責任*/
                    ArrayList<Duty> dutyList = post_and_duty.get(j).duty;
                    if (!CommonUtils.IsNull(dutyList)) {
                        for (int x = 0; x < dutyList.size(); x++) {
                            if ("create".equals(dutyList.get(x).code)) {
                                return dutyList.get(x);
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Converts dp to pixels, rounding to nearest. Example: at density 2.0, 300 dp gives 300 × 2 +
     * 0.5 = 600.5, truncated to 600; at density 1.5, 160 dp gives 240.5, truncated to 240.
     */
    public int dp2Px(Context ctx, int dip) {
        float scale = ctx.getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5f);
    }

    /**
     * Opens a popup with two number fields, tv1 for hours and tv2 for days, each limited to two
     * characters. They are prefilled with the last values kept in mHour and mDay. The screen is
     * dimmed while the popup shows and brightened again on dismiss.
     */
    public void showendtimepop() {
        // rootView is a fresh inflation of the page layout, used only as the anchor for
        // showAtLocation.
        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_create_order_page, null);
        View contentView = LayoutInflater.from(this).inflate(R.layout.endtime_popuwindow, null);
        /*存放按钮所在布局的view*/

        final PopupWindow popWindow = new PopupWindow(contentView, ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
        /*new一个popupWindow对象*/

        popWindow.setWidth(dp2Px(CreateOrderPage.this, 300));
        /*设置宽度*/

        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setScreenBgLight();
            }
        });
        popWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.BgTransparentWhite_00000000)));
        /*设置透明背景*/

        popWindow.showAtLocation(rootView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, dp2Px(CreateOrderPage.this, 160));
        /*显示在顶部居中位置*/
        setScreenBgDarken();

        TextView quedingtv = contentView.findViewById(R.id.quedingtv);
        TextView quxiaotv = contentView.findViewById(R.id.quxiaotv);
        EditText tv1 = contentView.findViewById(R.id.orderendtime_tv1);
        TextView pop_title = contentView.findViewById(R.id.poptitle);
        TextView time = contentView.findViewById(R.id.timelimit);
        time.setText("时长限制在");
        tv1.setText(mHour);
        EditText tv2 = contentView.findViewById(R.id.orderendtime_tv2);
        tv2.setText(mDay);

        tv1.addTextChangedListener(new TextWatchMaxLengthListener(tv1, 2, null, this));
        tv2.addTextChangedListener(new TextWatchMaxLengthListener(tv2, 2, null, this));

        quxiaotv.setOnClickListener(v -> {
            popWindow.dismiss();
            setScreenBgLight();
        });
        quedingtv.setOnClickListener(v -> {
            // Confirming drops any fixed end point before the fields are read. When both fields
            // are empty, nothing else happens and the popup stays open.
            mDate[1] = null;
            if (send_endTime != null) {
                send_endTime = null;
            }
            if (TextUtils.isEmpty(tv1.getText().toString().trim()) && TextUtils.isEmpty(tv2.getText().toString())) {
                return;
            } else {
                // Total hours = days × 24 + hours. Example: 1 day and 5 hours gives 29, shown as
                // 1天5小时, with 29小时 in the edit label. A total of 0 leaves everything unchanged and
                // keeps the popup open.
                int result = 0;
                if (!TextUtils.isEmpty(tv2.getText().toString())) {
                    result = Integer.parseInt(tv2.getText().toString()) * 24;
                }
                if (!TextUtils.isEmpty(tv1.getText().toString().trim())) {
                    result += Integer.parseInt(tv1.getText().toString().trim());
                }

                String hour = result + "";
                if (!hour.equals("0")) {
                    timeHour = hour;
                    if (timeHour.equals("")) {
                        errorBottomToast.showError("请输入时长限制");
                    } else {
                        int day = Integer.parseInt(timeHour) / 24;
                        int hour1 = Integer.parseInt(timeHour) - day * 24;
                        StringBuilder builder = new StringBuilder();
                        if (day != 0) {
                            builder.append(day).append("天");
                        }
                        if (hour1 != 0) {
                            builder.append(hour1).append("小时");
                        }
                        tv_endTime.setText(builder.toString());
                        rl_endTime_edit.setVisibility(View.GONE);
                        tv_endTime_title.setText("要求固定时间结束");
                        tv_endTime_edit.setText(timeHour + "小时");
                        popWindow.dismiss();
                        setScreenBgLight();
                        if (send_endTime != null) {
                            send_endTime = null;
                        }
                    }
                    popWindow.dismiss();
                    // The typed values are kept so the next popup opens with them.
                    mHour = tv1.getText().toString().trim();
                    mDay = tv2.getText().toString();
                    setScreenBgLight();
                }
            }
        });
    }


    /**
     * Receives picks from CommonSearchActivity on the main thread. enter tells which request the
     * pick answers: 801 for order type and 800 for project, matching the codes passed to launch in
     * onClick.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChuanZhiBean message) {
        switch (message.enter) {//搜索界面返回的选择结果
            case 801:
                chuanZhiBean_orderType = message;

                if (!CommonUtils.IsNull(message.childBean)) {
                    // Picking the current type again changes nothing. A new type resets the
                    // counter to 1 (or hides it in assign mode), clears pit positions, and
                    // reapplies work-type presets and custom fields.
                    if (!TextUtils.isEmpty(message.childBean.get(0).obj_id) && message.childBean.get(0).obj_id.equals(plan_id)) {
                        return;
                    }
                    plan_id = message.childBean.get(0).obj_id;
                    tv_orderType.setText(message.childBean.get(0).obj_name);
                    if (isAssign()) {
                        my_nav_personNum.setVisibility(View.GONE);
                    }else {
                        person_count = "1";
                        my_nav_personNum.setEtRight(person_count);
                        my_nav_personNum.setVisibility(View.VISIBLE);
                    }
                    my_Nav_choseMajor.setVisibility(isGrab() ? View.VISIBLE : View.GONE);
                    caoGaoBean.pit_positions.clear();
                    initWorkOrder(plan_id);
                    initCustomField();
                }
                break;

            case 800:
                chuanZhiBean_project = message;
                if (!CommonUtils.IsNull(message.childBean)) {
                    // Picking the current project returns before clearEdit, so the form is kept. A
                    // new project reloads the person detail, and through it the order types, plus
                    // the control requirements. The whole form and draft bean are then cleared.
                    if (project_id.equals(message.childBean.get(0).obj_id)) {
                        return;
                    }
                    project_id = message.childBean.get(0).obj_id;
                    project_name = message.childBean.get(0).obj_name;
                    changProject = true;
                    my_ViewModel.queryPersonDetailById(Constant.person_id, project_id, false);
                    my_ViewModel.queryControlRequirements(project_id);
                    tv_projectName.setText(project_name);
                }
                clearEdit();
                break;
            default:
                break;
        }
    }


    /**
     * Rebuilds the custom field rows for the selected type: one edit box per field name, with the
     * name as its hint. saveToDraft later reads those hints back as field names. Rows are removed
     * even when no type matches, but visibility changes only for a matching type.
     */
    private void initCustomField() {
        mCustomFieldLinear.removeAllViews();
        for (int i = 0; i < orderTypeBeans.size(); i++) {
            if (orderTypeBeans.get(i).plan_id.equals(plan_id)) {
                List<String> customField = orderTypeBeans.get(i).time_limit.customField;
                if (!CommonUtils.IsNull(customField)) {
                    mCustomFieldLinear.setVisibility(View.VISIBLE);
                    for (int j = 0; j < customField.size(); j++) {
                        View customFieldView = View.inflate(this, R.layout.item_custom_field, null);
                        EditText edt = customFieldView.findViewById(R.id.item_custom_field_edt);
                        edt.setHint(customField.get(j));
                        mCustomFieldLinear.addView(customFieldView);
                    }
                } else {
                    mCustomFieldLinear.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Applies presets for work type 2, but only when Constant.XINCHENG or the server address
     * constant matches one of the listed cases. It also records workType, which is passed to the
     * matter editor. The first group sets a fixed end point built by DateUtil.getNeedTime(23, 55,
     * 0, 0) and requires an end photo for each matter. The second group sets an immediate start
     * and a 24-hour limit and requires both start and end photos.
     */
    private void initWorkOrder(String plan_id) {
        if (Constant.XINCHENG || Constant.NewServerIP.contains("192.168.100.107")) {
            for (int i = 0; i < orderTypeBeans.size(); i++) {
                if (orderTypeBeans.get(i).plan_id.equals(plan_id)) {
                    workType = orderTypeBeans.get(i).work_type;
                    if (orderTypeBeans.get(i).work_type.equals("2")) {
                        Date date = DateUtil.getNeedTime(23, 55, 0, 0);
                        String string = DateUtil.formatDate(date, "yyyy.MM.dd HH:mm");
                        tv_endTime.setText(string);
                        tv_endTime_edit.setText(string);
                        send_endTime = CommonUtils.translateDateToCertain(date, "yyyyMMddHHmmss");
                        rl_endTime_edit.setVisibility(View.GONE);
                        for (int j = 0; j < caoGaoBean.matters.size(); j++) {
                            caoGaoBean.matters.get(j).required_control.add("matter_end_photo");
                        }
                        mDay = "";
                        mHour = "";
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }

        if (Constant.NewServerIP.contains("203.0.113.10") || Constant.NewServerIP.contains("10.130.217.192")) {
            for (int i = 0; i < orderTypeBeans.size(); i++) {
                if (orderTypeBeans.get(i).plan_id.equals(plan_id)) {
                    workType = orderTypeBeans.get(i).work_type;
                    if (orderTypeBeans.get(i).work_type.equals("2")) {
                        mDate[0] = null;
                        tv_startTime.setText("发单后立即开始");
                        rl_startTime_edit.setVisibility(View.GONE);
                        if (send_startTime != null) {
                            send_startTime = null;
                        }
                        mDate[1] = null;
                        rl_endTime_edit.setVisibility(View.GONE);
                        if (send_endTime != null) {
                            send_endTime = null;
                        }
                        // 24 hours gives day 1 and hour 0, so the label reads 1天 and the edit
                        // label 24小时. mDay and mHour are cleared afterwards, so the duration popup
                        // then opens empty.
                        timeHour = "24";
                        int day = Integer.parseInt(timeHour) / 24;
                        mDay = day + "";
                        int hour = Integer.parseInt(timeHour) - day * 24;
                        mHour = hour + "";
                        StringBuilder builder = new StringBuilder();
                        if (day != 0) {
                            builder.append(day).append("天");
                        }
                        if (hour != 0) {
                            builder.append(hour).append("小时");
                        }
                        tv_endTime.setText(builder.toString());
                        rl_endTime_edit.setVisibility(View.GONE);
                        tv_endTime_title.setText("要求固定时间结束");
                        tv_endTime_edit.setText(timeHour + "小时");
                        if (send_endTime != null) {
                            send_endTime = null;
                        }
                        for (int j = 0; j < caoGaoBean.matters.size(); j++) {
                            caoGaoBean.matters.get(j).required_control.add("matter_end_photo");
                            caoGaoBean.matters.get(j).required_control.add("matter_start_photo");
                        }
                        mDay = "";
                        mHour = "";
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }

    /**
     * isRefresh carries pit positions back from the pit screen. refreshMatter carries an edited
     * matter and its index: an existing matter at that index is replaced, and an index equal to
     * the list size appends. The list is then rebuilt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CreateNewOrderEventBus eventBus) {
        if (eventBus.isRefresh) {
            if (eventBus.pit_postion != null) {
                caoGaoBean.pit_positions = eventBus.pit_postion;
                Log.e("tag", "caoGaoBean=" + mGson.toJson(caoGaoBean));
            }
        } else if (eventBus.refreshMatter) {
            int matterPosition = eventBus.matterPosition;
            if (caoGaoBean.matters.size() > matterPosition) {
                caoGaoBean.matters.remove(matterPosition);
            }
            caoGaoBean.matters.add(matterPosition, eventBus.matter);
            my_ViewModel.initData(caoGaoBean);
            mAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Unregisters from EventBus so posts stop reaching this page once it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        overridePendingTransition(R.anim.slide_out_bottom, R.anim.dnot_move);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取EditText光标所在位置
     *
     * @param mEditText
     * @return
     */
    private int getEditTextCursorIndex(EditText mEditText) {
        return mEditText.getSelectionStart();
    }

    /**
     * Routes row taps. Project and type open CommonSearchActivity with request codes 800 and 801;
     * the project cannot be changed in convert mode. Urgency, start and end open list popups,
     * which are refused while the project label still shows 请选择 or 全部项目.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.my_Nav1:
                dismissSoftKeyboard();
                if (!isTurn) {
                    // The current project id is appended to the selection's childBean each time
                    // the picker opens.
                    chuanZhiBean_project.canEmpty = false;
                    ChuanZhiBean chuanZhiBean = new ChuanZhiBean();
                    chuanZhiBean.obj_id = project_id;
                    chuanZhiBean_project.childBean.add(chuanZhiBean);
                    CommonSearchActivity.launch(CreateOrderPage.this, false, false, project_id, 800, chuanZhiBean_project);
                }
                break;
            case R.id.domain_tv:
                // Domains are fetched only when my_ViewModel.domainContents is empty. The first
                // fetch opens the list through the INIT_DOMAIN_SUCCESS event; later taps reuse the
                // fetched list.
                if (!CommonUtils.IsNull(my_ViewModel.domainContents)) {
                    showDomainSelect();
                } else {
                    my_ViewModel.queryGeneralDictByKey();
                }
                break;
            case R.id.my_Nav10:
                // Because this lookup runs with changProject false, its response opens the
                // department chooser.
                my_ViewModel.queryPersonDetailById(Constant.person_id, project_id, true);
                break;
            case R.id.my_Nav2:
                dismissSoftKeyboard();
                chuanZhiBean_orderType.orderType = mList_orderTypes;
                chuanZhiBean_orderType.canEmpty = false;
                CommonSearchActivity.launch(this, false, false, project_id, 801, chuanZhiBean_orderType);
                break;
            case R.id.my_Nav3:
                dismissSoftKeyboard();
                if (tv_projectName.getText().toString().equals("请选择")) {
                    ToastUtils.showMyToast("请先选择所属项目");
                } else if (tv_projectName.getText().toString().equals("全部项目")) {
                    ToastUtils.showMyToast("请先选择所属项目");
                } else {
                    mPopup_selected = new SelectListPopupWindow(this, (v1) -> {
                        mPopup_selected.dismiss();
                    });

                    mPopup_selected.setBtn(false, "");
                    mPopup_selected.setTitle(false, "");
                    mPopup_selected.setBtnbottom(false, "");
                    mPopup_selected.setList(mList_urgency, "String");
                    mPopup_selected.setOnItemClickListener((index) -> {
                        tv_urgency.setText(mList_urgency.get(index));
                    });
                    // 显示窗口
                    mPopup_selected.showAtLocation(findViewById(R.id.root),
                            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;
            case R.id.my_Nav5:
                dismissSoftKeyboard();
                if (!isviewable) {
                    if (tv_projectName.getText().toString().equals("请选择")) {
                        ToastUtils.showMyToast("请先选择所属项目");
                    } else if (tv_projectName.getText().toString().equals("全部项目")) {
                        ToastUtils.showMyToast("请先选择所属项目");
                    } else {
                        mPopup_selected = new SelectListPopupWindow(this, (v1) -> {
                            mPopup_selected.dismiss();
                        });
                        mPopup_selected.setBtn(false, "");
                        mPopup_selected.setTitle(false, "");
                        mPopup_selected.setBtnbottom(false, "");
                        mPopup_selected.setList(mList_endTimes, "String");
                        mPopup_selected.setOnItemClickListener((index) -> {
                            // Index 0 of the end options asks for a duration and index 1 for a
                            // fixed point. The picker starts on the current end point when one
                            // exists.
                            switch (index) {
                                case 0:
                                    rl_endTime_edit.setVisibility(View.GONE);
                                    showendtimepop();
                                    break;
                                case 1:
                                    if (!CommonUtils.IsNull(mDate[1])) {//如果存在
                                        mResetCalendar.setTime(mDate[1]);
                                        pvTime.setDate(mResetCalendar);
                                    }
                                    pvTime.show(rl_endTime, true);
                                    break;
                                default:
                            }
                        });
                        mPopup_selected.showAtLocation(findViewById(R.id.root),
                                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                }
                break;
            case R.id.my_Nav4:
                dismissSoftKeyboard();
                if (tv_projectName.getText().toString().equals("请选择")) {
                    ToastUtils.showMyToast("请先选择所属项目");
                } else if (tv_projectName.getText().toString().equals("全部项目")) {
                    ToastUtils.showMyToast("请先选择所属项目");
                } else {
                    mPopup_selected = new SelectListPopupWindow(this, (v1) -> {
                        mPopup_selected.dismiss();
                    });
                    mPopup_selected.setBtn(false, "");
                    mPopup_selected.setTitle(false, "");
                    mPopup_selected.setBtnbottom(false, "");
                    mPopup_selected.setList(mList_startTimes, "String");
                    mPopup_selected.setOnItemClickListener((index) -> {
                        switch (index) {
                            // Index 0 chooses an immediate start and clears the custom start
                            // point. Index 1 opens the picker on the current start point when one
                            // exists.
                            case 0:
                                mDate[0] = null;
                                tv_startTime.setText(mList_startTimes.get(index));
                                rl_startTime_edit.setVisibility(View.GONE);
                                if (send_startTime != null) {
                                    send_startTime = null;
                                }
                                break;
                            case 1:
                                if (!CommonUtils.IsNull(mDate[0])) {//如果存在
                                    mResetCalendar.setTime(mDate[0]);
                                    pvTime.setDate(mResetCalendar);
                                }
                                pvTime.show(rl_startTime, true);
                                break;
                            default:
                                break;
                        }
                    });
                    mPopup_selected.showAtLocation(findViewById(R.id.root),
                            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;
            case R.id.my_Nav_PersonNum:
                // Tapping the counter row focuses its edit box; typed values come back through
                // getData.
                changedSoftKeyboard();
                /*更改信息*/
                my_nav_personNum.setEditTextFocus();
                break;
            case R.id.my_Nav_choseMajor:
                dismissSoftKeyboard();
                /*定制坑位*/
                if (!TextUtils.isEmpty(person_count) && !person_count.equals("0")) {
                    caoGaoBean.execute_count = person_count;
                    PostChoseMajorActivity.launch(this, person_count, caoGaoBean.pit_positions);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Clears both the visible rows and the bean. It runs after a project pick, even when that pick
     * carried no child bean.
     */
    private void clearEdit() {
        /*clearUI里面已经有tv_orderType的清空了*/
        clearUI();
        clearData();

    }

    /**
     * Lists domain names in the order of my_ViewModel.domainContents, so a picked index maps
     * straight back to the domain object that becomes currentDomain.
     */
    public void showDomainSelect() {
        mDomain_selected = new SelectListPopupWindow(this, (v1) -> {
            mDomain_selected.dismiss();
        });
        mDomain_selected.setBtn(false, "");
        mDomain_selected.setTitle(false, "");
        mDomain_selected.setBtnbottom(false, "");
        mDomainList.clear();
        for (int i = 0; i < my_ViewModel.domainContents.size(); i++) {
            mDomainList.add(my_ViewModel.domainContents.get(i).name);
        }
        mDomain_selected.setList(mDomainList, "String");
        mDomain_selected.setOnItemClickListener((index) -> {
            currentDomain = my_ViewModel.domainContents.get(index);
            tv_domain.setText(my_ViewModel.domainContents.get(index).name);
        });
        mDomain_selected.showAtLocation(findViewById(R.id.root),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Receives the counter's text as typed. It is kept as a string and parsed only when saving or
     * validating.
     */
    @Override
    public void getData(View v, String data) {
        person_count = data;
    }

    /**
     * A row of cell type cell1 deletes the matter at the same index and rebuilds the list. Other
     * rows open the matter editor, with the same post fallback and add handling as the item click
     * set up in initPage.
     */
    @Override
    public void click(int position) {
        if (my_ViewModel.data_Array.get(position).cell_Type.equals("cell1")) {
            caoGaoBean.matters.remove(position);
            my_ViewModel.initData(caoGaoBean);
            mAdapter.notifyDataSetChanged();
        } else {
            ArrayList<String> newPostion_id = new ArrayList<>();
            if (!TextUtils.isEmpty(getCurrentPost())) {
                newPostion_id.add(getCurrentPost());
            }
            if (CommonUtils.IsNull(newPostion_id) && !TextUtils.isEmpty(caoGaoBean.currentPost)) {
                newPostion_id.add(caoGaoBean.currentPost);
            }
            if (CommonUtils.IsNull(newPostion_id)) {
                newPostion_id.addAll(position_id);
            }
            if (position < caoGaoBean.matters.size()) {
                CreateNewOrder.launch(this, project_id, project_name, newPostion_id, position, caoGaoBean.matters.get(position), isTurn, plan_id, workType);
            } else {
                CreateNewOrder.launch(this, project_id, project_name, newPostion_id, position, new MatterBean(), isTurn, plan_id, workType);
            }
        }
    }

    /*展示创建部门选择*/
    private void showChoseCreateDeptPopup(QueryPersonDetailByIdBean personBean, List<QueryPersonDetailByIdBean.PositionDeputy> positionDeputyList) {
        // The chosen entry sets both the department id and name on the bean and on the label.
        // clickNext requires the id.
        mPopup_createDept = new SelectListPopupWindow(this, (v) ->
        {
            mPopup_createDept.dismiss();
        });
        mPopup_createDept.setBtn(false, "");
        mPopup_createDept.setTitle(false, "创建部门");
        mPopup_createDept.setBtnbottom(false, "");

        mPopup_createDept.setList(positionDeputyList, "deptList");
        mPopup_createDept.setOnItemClickListener((position) -> {
            String dept_deputy_name = positionDeputyList.get(position).dept_deputy_name;
            String dept_deputy_id = positionDeputyList.get(position).dept_deputy_id;
            caoGaoBean.responsible_department_id = dept_deputy_id;
            caoGaoBean.responsible_department_name = dept_deputy_name;
            tv_department.setText(dept_deputy_name);
            /*负责部门*/
        });
        mPopup_createDept.showAtLocation(mTitle, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Puts the main position first when the person has a department, then adds each deputy not
     * already present by PositionDeputy equality. Fields are copied into new objects, so the
     * response bean itself is not changed.
     */
    private List<QueryPersonDetailByIdBean.PositionDeputy> doQueryPersonDetailByIdBeanData(QueryPersonDetailByIdBean queryPersonDetailByIdBean) {
        List<QueryPersonDetailByIdBean.PositionDeputy> dataList = new ArrayList<>();
        QueryPersonDetailByIdBean.PositionDeputy position_deputy = new QueryPersonDetailByIdBean.PositionDeputy();
        if (!TextUtils.isEmpty(queryPersonDetailByIdBean.dept_id)) {
            position_deputy.dept_deputy_id = queryPersonDetailByIdBean.dept_id;
            position_deputy.dept_deputy_name = queryPersonDetailByIdBean.dept_name;
            position_deputy.position_deputy_name = queryPersonDetailByIdBean.position_name;
            position_deputy.position_deputy_id = queryPersonDetailByIdBean.position_id;
            dataList.add(position_deputy);
        }
        if (!CommonUtils.IsNull(queryPersonDetailByIdBean.position_deputy)) {
            for (int i = 0; i < queryPersonDetailByIdBean.position_deputy.size(); i++) {
                QueryPersonDetailByIdBean.PositionDeputy positionDeputy = new QueryPersonDetailByIdBean.PositionDeputy();
                positionDeputy.dept_deputy_id = queryPersonDetailByIdBean.position_deputy.get(i).dept_deputy_id;
                positionDeputy.dept_deputy_name = queryPersonDetailByIdBean.position_deputy.get(i).dept_deputy_name;
                positionDeputy.position_deputy_name = queryPersonDetailByIdBean.position_deputy.get(i).position_deputy_name;
                positionDeputy.position_deputy_id = queryPersonDetailByIdBean.position_deputy.get(i).position_deputy_id;
                if (!dataList.contains(positionDeputy)) {
                    dataList.add(positionDeputy);
                }
            }
        }
        return dataList;
    }

    /**
     * Builds the same list but deduplicates by position_deputy_id; this list fills position_id for
     * the order-type query. Example: a deputy with the same id as the main position is dropped
     * here.
     */
    private List<QueryPersonDetailByIdBean.PositionDeputy> doQueryPersonDetailByIdBeanDataForPosition(QueryPersonDetailByIdBean queryPersonDetailByIdBean) {
        List<QueryPersonDetailByIdBean.PositionDeputy> dataList = new ArrayList<>();
        QueryPersonDetailByIdBean.PositionDeputy position_deputy = new QueryPersonDetailByIdBean.PositionDeputy();
        if (!TextUtils.isEmpty(queryPersonDetailByIdBean.dept_id)) {
            position_deputy.dept_deputy_id = queryPersonDetailByIdBean.dept_id;
            position_deputy.dept_deputy_name = queryPersonDetailByIdBean.dept_name;
            position_deputy.position_deputy_name = queryPersonDetailByIdBean.position_name;
            position_deputy.position_deputy_id = queryPersonDetailByIdBean.position_id;
            dataList.add(position_deputy);
        }
        if (!CommonUtils.IsNull(queryPersonDetailByIdBean.position_deputy)) {
            for (int i = 0; i < queryPersonDetailByIdBean.position_deputy.size(); i++) {
                QueryPersonDetailByIdBean.PositionDeputy positionDeputy = new QueryPersonDetailByIdBean.PositionDeputy();
                positionDeputy.dept_deputy_id = queryPersonDetailByIdBean.position_deputy.get(i).dept_deputy_id;
                positionDeputy.dept_deputy_name = queryPersonDetailByIdBean.position_deputy.get(i).dept_deputy_name;
                positionDeputy.position_deputy_name = queryPersonDetailByIdBean.position_deputy.get(i).position_deputy_name;
                positionDeputy.position_deputy_id = queryPersonDetailByIdBean.position_deputy.get(i).position_deputy_id;
                if (!containsPosition(dataList, positionDeputy)) {
                    dataList.add(positionDeputy);
                }
            }
        }
        return dataList;
    }

    /**
     * Linear search that matches on position_deputy_id only.
     */
    private boolean containsPosition(List<QueryPersonDetailByIdBean.PositionDeputy> dataList, QueryPersonDetailByIdBean.PositionDeputy positionDeputy) {
        for (QueryPersonDetailByIdBean.PositionDeputy position_deputy : dataList) {
            if (position_deputy.position_deputy_id.equals(positionDeputy.position_deputy_id)) return true;
        }
        return false;
    }

    /**
     * Inner RObject subtype that adds a single id with a getter and setter.
     */
    class MyTopic extends RObject {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * The first back press opens the leave dialog; repeats from a held key are ignored. The method
     * never calls super and always returns false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            showsingledialog(true);
        }
        return false;
    }

    /**
     * Plain start for a project; initPage reads project_id and project_name from this intent.
     */
    public static void launch(Activity activity, String project_id, String project_name, String position_id) {
        Intent intent = new Intent(activity, CreateOrderPage.class);
        intent.putExtra("project_id", project_id);
        intent.putExtra("project_name", project_name);
        intent.putExtra("position_id", position_id);
        activity.startActivity(intent);
    }

    /**
     * Same as the plain start, plus an object that initPage turns into the first matter.
     */
    public static void launch(Activity activity, String project_id, String project_name, String position_id, String objectName, String objectId, String objectCode, String objType) {
        Intent intent = new Intent(activity, CreateOrderPage.class);
        intent.putExtra("project_id", project_id);
        intent.putExtra("project_name", project_name);
        intent.putExtra("position_id", position_id);
        intent.putExtra("objectName", objectName);
        intent.putExtra("objectId", objectId);
        intent.putExtra("objectCode", objectCode);
        intent.putExtra("objectType", objType);
        activity.startActivity(intent);
    }

    /**
     * Opens a stored draft. draft must be the JSON of a CaoGaoBean, in the form updateDraft
     * writes.
     */
    public static void launch(Activity activity, boolean isFromDraft, String draft) {
        Intent intent = new Intent(activity, CreateOrderPage.class);
        intent.putExtra("isFromDraft", isFromDraft);
        intent.putExtra("draft", draft);
        activity.startActivity(intent);
    }

    /**
     * Passes executeCount, which load_success uses as the first person count when the page is not
     * a draft.
     */
    public static void launch(Activity activity, String project_id, String project_name, String position_id, ArrayList<String> photos, String event_id, String description_head, String description_foot, String woFlowPlanId, ArrayList<DescObjBean> list_objs, String matterName, String executeCount) {
        Intent intent = new Intent(activity, CreateOrderPage.class);
        intent.putExtra("project_id", project_id);
        intent.putExtra("project_name", project_name);
        intent.putExtra("position_id", position_id);
        intent.putExtra("photos", photos);
        intent.putExtra("event_id", event_id);
        intent.putExtra("type", "zhuanorder");
        intent.putExtra("description_head", description_head);
        intent.putExtra("description_foot", description_foot);
        intent.putExtra("woFlowPlanId", woFlowPlanId);
        intent.putExtra("list_objs", list_objs);
        intent.putExtra("matter_name", matterName);
        intent.putExtra("executeCount", executeCount);
        activity.startActivity(intent);
    }

    /*转工单进入*/
    public static void launch(Activity activity, CaoGaoBean bean, boolean isTurn) {
        // Convert mode: the bean travels as a Serializable extra, and initPage reads its project,
        // positions, type, count, domain and department.
        Intent intent = new Intent(activity, CreateOrderPage.class);
        intent.putExtra("caoGaoBean", bean);
        intent.putExtra("isTurn", isTurn);
        activity.startActivity(intent);
    }
}
