/*
 * Drives the screen for creating a repair event and for correcting an existing one, chosen by the
 * "isCreated" extra. onCreate copies the user's project list, calls initPage to build the view
 * model, time picker and selection popups, and then fills the form from the intent: a default
 * project, a prefilled exception record, or correction data. Projects, start and end times,
 * problem type, department and associated objects are picked through popups or through other
 * activities whose results come back in onActivityResult. On submit, onViewClicked checks the form
 * and builds either a new-event request or a correction request, which CreateEventViewModel sends
 * and reports back through its callback.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewEvent;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.yanfapersagy.sgyworkorder.Base.BaseMultiMediaActivity;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage.RepairChoseDepartmentActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage.RepairChoseProblemTypeActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.ChoseObject.ChoseObjectActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CCustoms;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CInfoPoint;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.Repair_Objs;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.eventbus.EventCenterInfoBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.request.RequestCorrectEventInfoBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.request.RequestNewRepairEventBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.sendvalue.CorrectEventBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserContent;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.QuestionDescriptionViews;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.TextWatchMaxLengthListener;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyPopWindow.MyPopWindow;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MySheetView.SelectListPopupWindow;
import com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewEvent.CreateEventViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The form state lives in these fields and in the bound views' texts. The submit code reads
 * several values, such as the time choices and the problem type, straight back from TextViews, so
 * the display strings set elsewhere are part of the request logic.
 */
public class CreateEventActivity extends BaseMultiMediaActivity {

    @BindView(2131297924)
    MyNavView myNav;
    @BindView(R.id.nameLayout)
    RelativeLayout nameLayout;
    @BindView(R.id.createLayout1)
    LinearLayout createLayout1;
    @BindView(R.id.repair_create_nameLabel)
    TextView repair_create_nameLabel;
    @BindView(R.id.quesDesView)
    QuestionDescriptionViews mQesDesView;

    @BindView(R.id.ll_contact)
    LinearLayout llContact;
    @BindView(R.id.rl_contact)
    RelativeLayout rlContact;
    @BindView(R.id.et_phone)
    EditText tvPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.ll_beginTime)
    LinearLayout llBeginTime;
    @BindView(R.id.rl_beginTime)
    RelativeLayout rlBeginTime;
    @BindView(R.id.ll_endTime)
    LinearLayout llEndTime;
    @BindView(R.id.rl_endTime)
    RelativeLayout rlEndTime;
    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.imageView)
    View imageView;
    @BindView(R.id.equipmentLayout)
    LinearLayout equipmentLayout;
    @BindView(R.id.tv_department)
    TextView tv_department;
    @BindView(R.id.equipmentAddLayout)
    LinearLayout equipmentAddLayout;
    @BindView(R.id.tv_urgency)
    TextView tv_urgency;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.btn_delete)
    ImageView btn_delete;
    @BindView(R.id.createLayout2)
    LinearLayout createLayout2;
    @BindView(R.id.tv_beginTime)
    TextView tvBeginTime;
    @BindView(R.id.tv_endTime)
    TextView tvEndTime;
    @BindView(R.id.createLayout3)
    LinearLayout createLayout3;
    @BindView(R.id.contentLabel)
    TextView contentLabel;
    @BindView(R.id.descText)
    TextView descText;
    @BindView(R.id.createLayout4)
    RelativeLayout createLayout4;
    @BindView(R.id.button1)
    Button button1;
    @BindView(R.id.contentLayout)
    RelativeLayout contentLayout;
    @BindView(R.id.buttonLayout1)
    RelativeLayout buttonLayout1;

    /**
     * A single picker serves both the start and the end time; the view passed to show decides
     * which field the confirm callback updates.
     */
    private TimePickerView pvTime;
    private SelectListPopupWindow mPopup_startTime;
    private SelectListPopupWindow mPopup_endTime;
    private SelectListPopupWindow mPopup_urgency;
    /**
     * Shared with the picker as its initial and range-start calendar, and reset to an earlier
     * choice before the picker is reopened.
     */
    private Calendar mResetCalendar;
    /**
     * True when creating a new event and false when correcting one; it defaults to true when the
     * extra is missing.
     */
    private boolean isCreated;
    private boolean isFromException;
    private CorrectEventBean mCorrectEventBean;
    public MyPopWindow navMenu;
    public MyPopWindow leftMenu;


    /**
     * Request codes that onActivityResult uses to tell apart results from the object, location,
     * problem type and department choosers.
     */
    private static final int REPAIR_RESULT = 10001;
    private static final int REPAIR_LOCATION = 10003;
    private static final int PROBLEM_TYPE = 10004;
    private static final int DEAL_DEPARTMENT = 10005;
    /**
     * Index 0 holds the chosen start time and index 1 the chosen end time; either stays null until
     * the picker or a preset fills it.
     */
    private Date[] mDate = new Date[2];
    public double number;
    public static SelectListPopupWindow selectListPopupWindow;

    /**
     * Objects attached to the event. They are shown by addRepairObj and copied into both the
     * create and the correct requests.
     */
    public ArrayList<Repair_Objs> repair_objs = new ArrayList<>();
    /**
     * Locations collected from REPAIR_LOCATION results, with no duplicate obj_id values.
     */
    private ArrayList<Repair_Objs> repair_locates = new ArrayList<>();
    public MyNavView myNavView;
    public UserContent myModel;
    /**
     * Copy of the logged-in user's projects. It feeds the project chooser and supplies the default
     * project in creation mode.
     */
    public ArrayList<UserContent> list = new ArrayList<>();
    public String projectName;
    public String projectId = "";
    public String description;
    /**
     * Selection passed to the project popup; it is set to the clicked position plus one.
     */
    public int selectIndex = 0;
    public CreateEventViewModel my_ViewModel;
    private String department;
    private String departmentId;
    private String orderId;
    private String problemTypeId;
    private String problemTypeName;
    private String eventId;
    /**
     * Set when the server host matches a fixed value. It hides the type, department and time rows
     * and lets a new event be submitted without a department or description.
     */
    private boolean isXieCheng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.repair_create);
        ButterKnife.bind(this);
        MyLog.getCassName();
        number = Math.random();
        list = new ArrayList<>();
        // The user's project list may be null, in which case list stays empty and no default
        // project is chosen later.
        if (MyApplication.getSelf().userModel.content != null) {
            for (int i = 0; i < MyApplication.getSelf().userModel.content.size(); i++) {
                list.add(MyApplication.getSelf().userModel.content.get(i));
            }
        }
        // Runs before the intent extras are read, so the picker, popups and view model exist
        // before any prefill code below uses the views.
        initPage();
        isFromException = getIntent().getBooleanExtra("isFromException", false);
        isCreated = getIntent().getBooleanExtra("isCreated", true);
        projectId = getIntent().getStringExtra("projectId");
        projectName = getIntent().getStringExtra("projectName");
        eventId = getIntent().getStringExtra("event_id");
        String objName = getIntent().getStringExtra("objName");
        String objId = getIntent().getStringExtra("objId");
        String objType = getIntent().getStringExtra("objType");
        // Adds a single preset object only when the name, id and type are all present.
        setObj(objName, objId, objType);
        mQesDesView.setTextChangedListener(100);
        // Exception mode prefills department, problem type, description and pictures from the
        // check item that raised the exception.
        if (isFromException) {
            ArrayList<String> pictures = new ArrayList<>();
            orderId = getIntent().getStringExtra("orderId");
            infoPoint = (MatterSteps2CInfoPoint) getIntent().getSerializableExtra("infoPoint");
            customs = (MatterSteps2CCustoms) getIntent().getSerializableExtra("customs");
            if (infoPoint != null) {
                department = infoPoint.abnormal_set.execute_dept_name;
                departmentId = infoPoint.abnormal_set.execute_dept_id;
                problemTypeName = infoPoint.abnormal_set.problem_type_name;
                problemTypeId = infoPoint.abnormal_set.problem_type;
                description = infoPoint.description;
                pictures = infoPoint.pictures;
            }
            // Checked after infoPoint, so when both are present, the customs values overwrite the
            // infoPoint ones.
            if (customs != null) {
                department = customs.abnormal_set.execute_dept_name;
                departmentId = customs.abnormal_set.execute_dept_id;
                problemTypeName = customs.abnormal_set.problem_type_name;
                problemTypeId = customs.abnormal_set.problem_type;
                description = customs.description;
                pictures = customs.pictures;
            }
            // The object list is fixed in this mode, so the add button is hidden; addRepairObj
            // also hides each row's remove button here.
            equipmentAddLayout.setVisibility(View.GONE);
            tv_department.setText(department);
            tvType.setText(problemTypeName);
            mQesDesView.mEditText.setText(description);
            // Picture list from the prefill, or the empty list when neither source is present.
            downloadImage(pictures);

        }
        // With no project passed in, the first project in the user's list becomes the default, and
        // contact name and phone come from the stored login values.
        if (isCreated && list.size() > 0) {
            if (TextUtils.isEmpty(projectId)) {
                projectId = list.get(0).projectId;
                projectName = list.get(0).projectName;
            }
            repair_create_nameLabel.setText(projectName);
            if (!TextUtils.isEmpty(Constant.person_name)) {
                etContact.setText(Constant.person_name);
            }
            if (!TextUtils.isEmpty(Constant.phone_num)) {
                tvPhone.setText(Constant.phone_num);
            }
        }


        // Correction mode: only the problem type, description and objects stay editable, and the
        // other rows are hidden.
        if (!isCreated) {
            myNav.setTitle("修正");
            button1.setText("修正");
            mQesDesView.setRecyclerViewInVisible();
            createLayout1.setVisibility(View.GONE);
            llBeginTime.setVisibility(View.GONE);
            llEndTime.setVisibility(View.GONE);
            llContact.setVisibility(View.GONE);
            llPhone.setVisibility(View.GONE);
            findViewById(R.id.ll_urgency).setVisibility(View.GONE);//紧急程度
            findViewById(R.id.ll_department).setVisibility(View.GONE);//处理部门
            mCorrectEventBean = (CorrectEventBean) getIntent().getSerializableExtra("correct_event");
            if (mCorrectEventBean != null) {
                // The correction data's objects become the starting list, which addRepairObj
                // renders once the type and description are filled.
                repair_objs.addAll(mCorrectEventBean.list_objs);
                if (!TextUtils.isEmpty(mCorrectEventBean.problemType)) {
                    tvType.setText(mCorrectEventBean.problemType);
                    problemTypeId = mCorrectEventBean.problemTypeId;
                    btn_delete.setVisibility(View.VISIBLE);
                    // Sets the max width to the measured text width plus 4dp so the type label
                    // fits its text and leaves room for the delete icon.
                    tvType.setMaxWidth((int) tvType.getPaint().measureText(mCorrectEventBean.problemType) + DensityUtils.dp2px(this, 4));
                }
                if (!TextUtils.isEmpty(mCorrectEventBean.problemIntroduce)) {
                    mQesDesView.mEditText.setText(mCorrectEventBean.problemIntroduce);
                    // Moves the cursor to the end of the prefilled text before focusing the field.
                    mQesDesView.mEditText.setSelection(mQesDesView.mEditText.getSelectionEnd());//设置光标
                    mQesDesView.mEditText.requestFocus();
                }
                addRepairObj();
            }
        }

        // Drops the last five characters of the server address before the host comparison.
        String server_ip = Constant.NewServerIP.substring(0, Constant.NewServerIP.length() - 5);
        if (server_ip.contains("203.0.113.68")) {
            isXieCheng = true;
            findViewById(R.id.ll_type).setVisibility(View.GONE);

            // In creation mode this host also hides department and times; correction mode has
            // already hidden them.
            if (isCreated) {
                findViewById(R.id.ll_department).setVisibility(View.GONE);
                findViewById(R.id.ll_beginTime).setVisibility(View.GONE);
                findViewById(R.id.ll_endTime).setVisibility(View.GONE);
            }
        }

        // Limits the phone input to 13 characters.
        tvPhone.addTextChangedListener(new TextWatchMaxLengthListener(tvPhone, 13, null, this));//手机号

    }

    /**
     * The local repair_objs shadows the field, so the field is reached through this.repair_objs.
     */
    private void setObj(String objName, String objId, String objType) {
        if (!TextUtils.isEmpty(objName) && !TextUtils.isEmpty(objId) && !TextUtils.isEmpty(objType)) {
            Repair_Objs repair_objs = new Repair_Objs();
            repair_objs.obj_id = objId;
            repair_objs.obj_name = objName;
            repair_objs.obj_type = objType;
            this.repair_objs.add(repair_objs);
            addRepairObj();
        }
    }

    /**
     * Builds every helper that later handlers rely on: the nav back action, the view model
     * callback, the time picker and the three list popups. It must run before any popup or picker
     * is shown.
     */
    public void initPage() {

        //启动多媒体
        setMultiMediaType(2, mQesDesView, null);

        // Looks up the same navigation view by id to set its back action, which simply closes the
        // screen.
        myNavView = (MyNavView) this.findViewById(R.id.myNav);
        myNavView.setSystemUiVisibility(View.VISIBLE);
        myNavView.menuClick(new MyNavClickDelegate() {

            @Override
            public void leftClick(View v, int leftBtn) {
                finish();
            }
        });

        /*** viewModel回调 **/
        my_ViewModel = new CreateEventViewModel((name, object) -> {
            // Callback names the view model reports; any other name is ignored.
            switch (name) {
                // After a successful create, the returned message is shown and a refresh event is
                // posted on the EventBus so listeners reload before the screen closes.
                case "commit_success": {
                    dismiss();
                    ToastUtils.showMyToast(object.toString());
                    EventBus.getDefault().post(new EventCenterInfoBus().setRefresh(true));
                    finish();
                }
                break;
                // After a successful correction, RESULT_OK goes to the caller that started this
                // screen for a result.
                case "update_success": {
                    dismiss();
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            }
        }, this);

        // During onCreate, projectName has not been read from the intent yet at this point, so the
        // label is usually set later in onCreate.
        if (!TextUtils.isEmpty(projectName)) repair_create_nameLabel.setText(projectName);//名称
        // selectedDate and startDate refer to the same Calendar object as mResetCalendar, so the
        // picker opens on the current time, which is also the earliest selectable time.
        mResetCalendar = Calendar.getInstance();
        final Calendar selectedDate = mResetCalendar;
        Calendar startDate = mResetCalendar;
        int year = startDate.get(Calendar.YEAR);
         /*结束时间*/
        Calendar endDate = Calendar.getInstance();
        // Months are zero-based, so 11 is December: the latest selectable date is 31 December,
        // twenty years after the current year.
        endDate.set(year + 20, 11, 31);
        pvTime = new TimePickerBuilder(CreateEventActivity.this, (date, v) -> {
            //返回data 是点确定时选择的时间
            switch (v.getId()) {
                // A start time is accepted when no end time exists yet or when it is before the
                // end. Example: with the end at 10:00, 09:30 is accepted and 10:30 is rejected
                // with a toast.
                case R.id.tv_beginTime:
                    long endTime = CommonUtils.IsNull(mDate[1]) ? 0 : mDate[1].getTime();
                    if ((endTime > 0 && date.getTime() < endTime) || endTime == 0) {
                        mDate[0] = date;
                        tvBeginTime.setText(getTime(date));
                    } else {
                        ToastUtils.showMyToast("开始时间不能大于完成时间");
                    }
                    break;
                // An end time must be after the start; with no start set, the start counts as 0,
                // so any date is accepted.
                case R.id.tv_endTime:
                    if (date.getTime() > (CommonUtils.IsNull(mDate[0]) ? 0 : mDate[0].getTime())) {
                        mDate[1] = date;
                        tvEndTime.setText(getTime(date));
                    } else {
                        ToastUtils.showMyToast("完成时间不能小于开始时间");
                    }
                    break;
                default:
                    break;
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, v -> {
                    // The custom layout supplies its own buttons; confirm calls returnData, which
                    // runs the selection callback above, and then closes the picker.
                    Button btnSubmit = (Button) v.findViewById(R.id.btnSubmit);
                    Button btnCancel = (Button) v.findViewById(R.id.btnCancel);
                    btnSubmit.setOnClickListener(v1 -> {
                        pvTime.returnData();
                        pvTime.dismiss();
                    });
                    btnCancel.setOnClickListener(v2 -> {
                        pvTime.dismiss();
                    });
                })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .setDividerColor(0xFF444444)
                .setContentTextSize(20)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView((ViewGroup) findViewById(R.id.rl_root))
                .setBackgroundId(0xB0000000) //设置外部遮罩颜色
                .setOutSideCancelable(false)
                .build();
        // Together with setOutSideCancelable(false), the picker can only be closed with its own
        // buttons.
        pvTime.setKeyBackCancelable(false);

        // The arrow icon marks the type field as empty; it becomes a close icon once a type is
        // chosen.
        btn_delete.setBackground(getResources().getDrawable(R.mipmap.cell_jiantouicon));

        //PopuWindow 选择结束时间
        mPopup_endTime = new SelectListPopupWindow(this, v -> mPopup_endTime.dismiss());
        // The end-time options come in order: pick an exact time, enter a relative duration, or no
        // required time.
        mPopup_endTime.setOnItemClickListener(position -> {
            switch (position) {
                // Reopens the picker on the previously chosen end time, if one exists.
                case 0: {
                    if (!CommonUtils.IsNull(mDate[1])) {
                        mResetCalendar.setTime(mDate[1]);
                        pvTime.setDate(mResetCalendar);
                    }
                    pvTime.show(tvEndTime, true);
                }
                break;
                case 1:
                    // The relative-duration dialog writes "N小时后结束" into the end field, and
                    // addRepairEvent turns that into a fixed-hours request.
                    setEndTimePopup();
                    break;
                case 2:
                    tvEndTime.setText("无要求时间");
                    break;
                default:
                    break;
            }
        });
        mPopup_endTime.setTitle(false, "");
        mPopup_endTime.setBtn(false, "");
        mPopup_endTime.setBtnbottom(false, "");
        mPopup_endTime.setList(Arrays.asList(getResources().getStringArray(R.array.array_event_endtime_type)), "String");

        //PopuWindow 选择开始时间
        mPopup_startTime = new SelectListPopupWindow(this, v -> mPopup_startTime.dismiss());
        // The start-time options come in order: start right after submit, pick an exact time, or
        // no required time.
        mPopup_startTime.setOnItemClickListener(position -> {
            switch (position) {
                case 0:
                    // The actual start is stamped with the current time only when addRepairEvent
                    // runs.
                    tvBeginTime.setText("提交后立即开始");
                    break;
                case 1: {
                    if (!CommonUtils.IsNull(mDate[0])) {
                        mResetCalendar.setTime(mDate[0]);
                        pvTime.setDate(mResetCalendar);
                    }
                    pvTime.show(tvBeginTime, true);
                }
                break;
                // "No required start" also clears the end requirement, and the end popup then
                // refuses to open.
                case 2: {
                    tvBeginTime.setText("无要求时间");
                    tvEndTime.setText("无要求时间");
                }
                break;
                default:
                    break;
            }
        });

        mPopup_startTime.setTitle(false, "");
        mPopup_startTime.setBtn(false, "");
        mPopup_startTime.setBtnbottom(false, "");
        mPopup_startTime.setList(Arrays.asList(getResources().getStringArray(R.array.array_event_starttime_type)), "String");

        // The item text is written straight into tv_urgency and sent as the urgency value.
        mPopup_urgency = new SelectListPopupWindow(this, (View.OnClickListener) v -> mPopup_urgency.dismiss());
        mPopup_urgency.setBtn(false, "");
        mPopup_urgency.setTitle(false, "");
        mPopup_urgency.setBtnbottom(false, "");
        List<String> urgencyList = Arrays.asList(getResources().getStringArray(R.array.array_event_urgency));
        mPopup_urgency.setList(urgencyList, "String");
        mPopup_urgency.setOnItemClickListener(position -> {
            String data = urgencyList.get(position);
            tv_urgency.setText(data);
        });
    }


    //设置结束时间
    private void setEndTimePopup() {
        // The inflated page layout serves only as the anchor view for showAtLocation; it is never
        // attached to this screen.
        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_create_order_page, null);
        View popupView = LayoutInflater.from(this).inflate(R.layout.endtime_popuwindow, null);
        // Focusable so its two EditText fields can take keyboard input.
        final PopupWindow window = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setWidth(DensityUtils.dp2px(this, 275));
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        // Restores the dimmed background and updates the soft keyboard whenever the dialog closes
        // by any route.
        window.setOnDismissListener(() -> {
            //设置屏幕背景为亮色
            setScreenBgLight();
            changedSoftKeyboard();
        });
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.BgTransparentWhite_00000000)));

        // Shown 160dp below the top, centred horizontally, after which the background is dimmed.
        window.showAtLocation(rootView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, DensityUtils.dp2px(this, 160));
        //设置屏幕背景为昏暗色
        setScreenBgDarken();
        TextView btnsure = (TextView) popupView.findViewById(R.id.quedingtv);
        TextView btncancel = (TextView) popupView.findViewById(R.id.quxiaotv);
        EditText orderendtime_tv1 = (EditText) popupView.findViewById(R.id.orderendtime_tv1);
        EditText orderendtime_tv2 = (EditText) popupView.findViewById(R.id.orderendtime_tv2);
        // Each field accepts at most two characters.
        orderendtime_tv1.addTextChangedListener(new TextWatchMaxLengthListener(orderendtime_tv1, 2, null, this));
        orderendtime_tv2.addTextChangedListener(new TextWatchMaxLengthListener(orderendtime_tv2, 2, null, this));
        btncancel.setOnClickListener(v -> {
            window.dismiss();
            //设置屏幕背景为亮色
            setScreenBgLight();

        });
        btnsure.setOnClickListener(v -> {
            String day = orderendtime_tv1.getText().toString().trim();
            String hour = orderendtime_tv2.getText().toString();
            // The value read into hour is multiplied by 24 and the value read into day is added.
            // Example: day "5" and hour "2" give 2*24+5 = 53, shown as "53小时后结束"; an empty field
            // counts as 0.
            hour = "" + ((TextUtils.isEmpty(hour) ? 0 : Integer.parseInt(hour) * 24) + (TextUtils.isEmpty(day) ? 0 : Integer.parseInt(day)));
            // A total of 0 keeps the dialog open and leaves the end field unchanged.
            if (!(hour + "").equals("0")) {
                tvEndTime.setText(hour + "小时后结束");
                window.dismiss();
                //设置屏幕背景为亮色
                setScreenBgLight();
            }
        });

    }

    //获取整数
    private String getInteger(String str) {
        // Floors the parsed value and caps it at 9999. Example: "3.9" gives "3" and "12345.6"
        // gives "9999".
        double number = Math.floor(Float.parseFloat(str));
        number = number > 9999 ? 9999 : number;
        String subString = "" + (int) number;
        return subString;
    }

    /**
     * Formats the date for display, for example 5 March 2024 at 14:07 becomes "2024.03.05 14:07".
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        return format.format(date);
    }

    /**
     * Builds the new-event request from the form and hands it to the view model; the loading
     * indicator it shows is closed by dismiss in the commit_success callback.
     */
    public void addRepairEvent() {
        showWithStatus("数据提交中");
        // 声明一个自定义的时间格式
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        RequestNewRepairEventBean bean = new RequestNewRepairEventBean();
        bean.person_id = Constant.person_id;
        bean.projectId = projectId;
        bean.eventType = "SJLX020000";
        bean.associationObject.addAll(this.repair_objs);
        // Type name and id are sent as they stand; both are empty or null when no type was chosen.
        bean.problemType = tvType.getText().toString().trim();
        bean.problemTypeId = problemTypeId;
        bean.urgency = tv_urgency.getText().toString();
        bean.eventDescribe = mQesDesView.mEditText.getText().toString().trim();
        // A start time is sent unless "无要求时间" is shown. The immediate-start option stamps the
        // current time here; otherwise mDate[0] holds the picked or preset time.
        if (!tvBeginTime.getText().toString().equals("无要求时间")) {
            if (tvBeginTime.getText().toString().equals("提交后立即开始")) mDate[0] = new Date();
            bean.startTime = timeFormat.format(mDate[0]);
        }
        // requireEndTimeType is "0" for a relative "N小时后结束" text, "1" for an exact picked time,
        // and "2" for no required end.
        if (!tvEndTime.getText().toString().equals("无要求时间")) {
            if (tvEndTime.getText().toString().endsWith("小时后结束"))
                bean.requireEndTimeType = "0";
            else
                bean.requireEndTimeType = "1";
        } else
            bean.requireEndTimeType = "2";
        // Keeps the text before the first "小". Example: "53小时后结束" sends fixedTime "53".
        if (bean.requireEndTimeType.equals("0"))
            bean.fixedTime = tvEndTime.getText().toString().split("小")[0];
        // Any other end text is treated as an exact time taken from mDate[1].
        if (bean.requireEndTimeType.equals("1"))
            bean.endTime = timeFormat.format(mDate[1]);

        bean.contacts = etContact.getText().toString().trim();
        bean.phone = tvPhone.getText().toString().trim();
        // Image keys come from the multimedia base class, presumably filled by uploads made
        // through the description view.
        bean.pictures.addAll(mList_image_keys);
        bean.deptId = departmentId;
        // Exception mode links the event to the source work order and copies the check item's
        // name, unit, expected wrong values and ranges, and the recorded value.
        if (isFromException) {
            bean.srcWorkOrderId = orderId;
            if (customs != null) {
                bean.infoPointName = customs.name;

                bean.unit = customs.unit;
                bean.wrongs = customs.wrongs;
                bean.wrong_ranges = customs.wrong_ranges;
                if (customs.type != null) {
                    // Type "3" sends the multi-value list; the other listed types send a single
                    // value. An unknown type sends no actual value.
                    switch (customs.type) {
                        case "1":
                            bean.actualValue = customs.content;
                            break;
                        case "2":
                            bean.actualValue = customs.item;
                            break;
                        case "3":
                            bean.actualValues = customs.items;
                            break;
                        case "4":
                            bean.actualValue = customs.value;
                            break;
                        case "5":
                            bean.actualValue = customs.value;
                            break;
                    }
                }
            } else if (infoPoint != null) {
                bean.infoPointName = infoPoint.name;
                bean.unit = infoPoint.unit;
                bean.wrongs = infoPoint.wrongs;
                bean.wrong_ranges = infoPoint.wrong_ranges;
                // Multiselect01 sends the value list, and the other listed components send the
                // single value.
                switch (infoPoint.cmpt) {
                    case "Radio01":
                        bean.actualValue = infoPoint.value;
                        break;
                    case "Multiselect01":
                        bean.actualValues = infoPoint.values;
                        break;
                    case "Textentry01":
                        bean.actualValue = infoPoint.value;
                        break;
                    case "Numberentry01":
                        bean.actualValue = infoPoint.value;
                        break;
                    case "Numberentry02":
                        bean.actualValue = infoPoint.value;
                        break;
                }
            }
        }

        my_ViewModel.addRepairEvent(bean);
    }

    @OnClick({R.id.nameLayout, 2131296934, R.id.equipmentAddLayout, R.id.rl_type, R.id.btn_delete, R.id.rl_beginTime, R.id.rl_endTime, R.id.button1, R.id.rl_department,R.id.rl_urgency})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nameLayout:
                // Opens the project chooser over the bottom of the screen with the current
                // selection marked.
                selectListPopupWindow = new SelectListPopupWindow(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectListPopupWindow.dismiss();

                    }
                });
                selectListPopupWindow.setBtn(false, "全部");
                selectListPopupWindow.setTitle(true, "请选择项目");
                selectListPopupWindow.setOnItemClickListener(position -> {
                    selectIndex = position + 1;
                    // Switching to a different project clears the department, since departments
                    // are chosen per project.
                    if (!list.get(position).projectId.equals(projectId)) {//切换项目
                        this.department = null;
                        this.departmentId = null;
                        tv_department.setText("");
                    }
                    projectId = list.get(position).projectId;
                    projectName = list.get(position).projectName;
                    repair_create_nameLabel.setText(projectName);
                    Log.e("项目名称：" + number, list.get(position).projectName + "");
                    Log.e("项目id：" + number, projectId);
                    // The object list is replaced, not cleared, and then redrawn empty, because
                    // objects belong to the old project.
                    repair_objs = new ArrayList<>();
                    addRepairObj();
                });
                selectListPopupWindow.setSelect(selectIndex);
                selectListPopupWindow.setList(list, "UserContent");
                selectListPopupWindow.showAtLocation(findViewById(R.id.imageView), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.equipmentAddLayout:
                // The project check applies only in creation mode; correction mode uses the
                // projectId passed with the event.
                if (isCreated && TextUtils.isEmpty(projectId)) {
                    ToastUtils.showMyToast("请选择项目");
                    return;
                }
                ChoseObjectActivity.launch(CreateEventActivity.this, REPAIR_RESULT, projectId, "3", false);
                break;
            case R.id.rl_department://部门
                // The department chooser is scoped to the current project, and its result arrives
                // under DEAL_DEPARTMENT.
                RepairChoseDepartmentActivity.launch(this, projectId, DEAL_DEPARTMENT);
                break;
            case R.id.rl_type://问题类型
                RepairChoseProblemTypeActivity.launch(this, PROBLEM_TYPE);
                break;
            case R.id.rl_urgency:
                mPopup_urgency.showAtLocation(myNav, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            // The same icon is either a clear button or an arrow. With a type name set it clears
            // the type, and otherwise it opens the type chooser.
            case R.id.btn_delete:
//                问题类型删除
                if (!TextUtils.isEmpty(problemTypeName)) {//问题类型
                    tvType.setText("");
                    problemTypeName = null;
                    problemTypeId = null;
                    btn_delete.setBackground(getResources().getDrawable(R.mipmap.cell_jiantouicon));
                    // Resizes the field to the width of the placeholder text plus 4dp.
                    tvType.setMaxWidth((int) tvType.getPaint().measureText("请选择问题类型") + DensityUtils.dp2px(this, 4));
                } else {
                    RepairChoseProblemTypeActivity.launch(this, PROBLEM_TYPE);
                }
                break;
            case R.id.rl_beginTime:
                // Time rows require a project before their popups open.
                if (TextUtils.isEmpty(projectId)) {
                    ToastUtils.showMyToast("请选择项目");
                    return;
                }
                mPopup_startTime.showAtLocation(findViewById(R.id.rl_root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.rl_endTime:
                if (TextUtils.isEmpty(projectId)) {
                    ToastUtils.showMyToast("请选择项目");
                    return;
                }
                // The end time cannot be set after "no required start" was chosen, because that
                // option has also fixed the end.
                if (tvBeginTime.getText().toString().trim().equals("无要求时间")) {
                    ToastUtils.showMyToast("无要求开始时间时不可选择");
                    return;
                }
                mPopup_endTime.showAtLocation(findViewById(R.id.rl_root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.button1:
                // Ignores rapid repeat taps so the same request is not sent twice.
                if (CommonUtils.isFastDoubleClick()) return;
                description = mQesDesView.mEditText.getText().toString();
                if (isCreated) {
                    if (TextUtils.isEmpty(projectId)) {
                        ToastUtils.showMyToast("请选择项目");
                        return;
                    }
                    // For the host flagged by isXieCheng, department and description are optional,
                    // because those rows may be hidden.
                    if (TextUtils.isEmpty(departmentId) && !isXieCheng) {
                        ToastUtils.showMyToast("请选择处理部门");
                        return;
                    }
                    if (TextUtils.isEmpty(description) && !isXieCheng) {
                        ToastUtils.showMyToast("请填写问题描述");
                        return;
                    }
                    addRepairEvent();
                } else {
                    // Correction needs only a non-empty description; the type may be cleared.
                    if (TextUtils.isEmpty(description)) {
                        ToastUtils.showMyToast("请填写问题描述");
                        return;
                    }
                    RequestCorrectEventInfoBean bean = new RequestCorrectEventInfoBean();
                    bean.person_id = Constant.person_id;
                    bean.eventId = this.eventId;
                    bean.reviseProblemType = tvType.getText().toString().trim();
                    // An empty type sends an empty id, so a stale id is not sent after the type is
                    // cleared.
                    if (!TextUtils.isEmpty(bean.reviseProblemType)) {
                        bean.reviseProblemTypeId = problemTypeId;
                    } else {
                        bean.reviseProblemTypeId = "";
                    }
                    bean.reviseEventDescribe = mQesDesView.mEditText.getText().toString();
                    // The whole current object list is sent, including objects added or removed
                    // during this edit.
                    for (int i = 0; i < repair_objs.size(); i++) {
                        RequestCorrectEventInfoBean.ReviseAssociationObject association_object = new RequestCorrectEventInfoBean.ReviseAssociationObject();
                        association_object.obj_id = repair_objs.get(i).obj_id;
                        association_object.obj_type = repair_objs.get(i).obj_type;
                        association_object.obj_name = repair_objs.get(i).obj_name;
                        bean.reviseAssociationObject.add(association_object);
                    }
                    MyLog.e(mGson.toJson(bean, RequestCorrectEventInfoBean.class));
                    sendRequest_correct(bean);
                }
                break;
        }
    }

    private void sendRequest_correct(RequestCorrectEventInfoBean bean) {
        my_ViewModel.sendRequest_correct(bean);
    }

    //更新设备工单
    public void addRepairObj() {
        // Rebuilds every row from repair_objs, so the views always match the list; an empty or
        // null list hides the container.
        equipmentLayout.removeAllViews();
        if (CommonUtils.IsNull(repair_objs)) {
            equipmentLayout.setVisibility(View.GONE);
        } else {
            equipmentLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < repair_objs.size(); i++) {
                // Inflated without a parent; the row is attached through addView below.
                RelativeLayout layout = (RelativeLayout) LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.repair_create_item, null);

                TextView nameLabel = (TextView) layout.findViewById(R.id.nameLabel);
                ImageView rightImage = (ImageView) layout.findViewById(R.id.rightImage);
                nameLabel.setText(repair_objs.get(i).obj_name);

                if (isFromException) {
                    rightImage.setVisibility(View.GONE);
                } else {
                    // The index is captured per row. Each removal redraws the whole list, so the
                    // captured indices match the list again after every change.
                    final int position = i;
                    rightImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            repair_objs.remove(position);
                            addRepairObj();
                        }
                    });
                }

                equipmentLayout.addView(layout);
            }
        }

    }

    /**
     * Only RESULT_OK results are handled; a cancelled chooser leaves the form unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            //设备
            if (requestCode == REPAIR_RESULT && resultCode == RESULT_OK && data != null) {
                ArrayList<ChuanZhiBean> loucenglist = (ArrayList<ChuanZhiBean>) data.getSerializableExtra("loucenglist");

                if (loucenglist != null) {
                    for (int i = 0; i < loucenglist.size(); i++) {
                        Log.e(TAG, "repair_objses: " + loucenglist.get(i).obj_id + loucenglist.get(i).obj_name);
                        Repair_Objs repair_obj = new Repair_Objs();
                        repair_obj.obj_id = loucenglist.get(i).obj_id;
                        Log.e(TAG, "onActivityResult: " + repair_obj.obj_id);
                        repair_obj.obj_name = loucenglist.get(i).obj_name;
                        repair_obj.obj_type = loucenglist.get(i).obj_type;


                        boolean can = false;
                        for (int j = 0; j < repair_objs.size(); j++) {
                            if (repair_objs.get(j).obj_id.equals(repair_obj.obj_id)) {
                                can = true;
                                break;
                            }
                        }
                        if (!can) {
                            repair_objs.add(repair_obj);
                        }
                    }
                }
                addRepairObj();
            }

            // Locations are merged into repair_locates with the same obj_id duplicate check.
            if (requestCode == REPAIR_LOCATION && resultCode == RESULT_OK && data != null) {
                ArrayList<ChuanZhiBean> loucenglist = (ArrayList<ChuanZhiBean>) data.getSerializableExtra("loucenglist");
                if (!CommonUtils.IsNull(loucenglist)) {
                    MyLog.e("locations=" + loucenglist.size());
                    for (int i = 0; i < loucenglist.size(); i++) {
                        Repair_Objs repair_obj = new Repair_Objs();
                        repair_obj.obj_id = loucenglist.get(i).obj_id;
                        repair_obj.obj_name = loucenglist.get(i).obj_name;
                        repair_obj.obj_type = loucenglist.get(i).obj_type;

                        boolean can = false;
                        for (int j = 0; j < repair_locates.size(); j++) {
                            if (repair_locates.get(j).obj_id.equals(repair_obj.obj_id)) {
                                can = true;
                                break;
                            }
                        }
                        if (!can) {
                            repair_locates.add(repair_obj);
                        }
                    }
                    StringBuilder locationName = new StringBuilder();
                    MyLog.e("repair_locates=" + repair_locates.size());
                    for (int i = 0; i < repair_locates.size(); i++) {
                        locationName.append(repair_locates.get(i).obj_name + (i == repair_locates.size() - 1 ? "" : "/"));
                    }
                }
            }

            // A problem type chosen here also switches the delete icon to its clear state and
            // resizes the field to the name.
            if (requestCode == PROBLEM_TYPE && data != null) {//问题类型
                problemTypeName = data.getStringExtra("problem_type");
                problemTypeId = data.getStringExtra("problem_type_id");
                String timeLimit = data.getStringExtra("limit_time");
                if (!TextUtils.isEmpty(problemTypeName)) {
                    tvType.setText(problemTypeName);
                    btn_delete.setBackground(getResources().getDrawable(R.mipmap.btn_close));
                    tvType.setMaxWidth((int) tvType.getPaint().measureText(problemTypeName) + DensityUtils.dp2px(this, 4));
                }
                // A type with a time limit presets the start to now and the end to "N小时后结束", which
                // addRepairEvent sends as a relative end.
                if (!TextUtils.isEmpty(timeLimit)) {
                    mDate[0] = new Date();
                    tvBeginTime.setText(getTime(mDate[0]));
                    tvEndTime.setText(timeLimit + "小时后结束");
                }
            }

            // The department id is kept even when the name comes back empty; only the label update
            // depends on the name.
            if (requestCode == DEAL_DEPARTMENT && data != null) {//处理部门
                department = data.getStringExtra("department");
                departmentId = data.getStringExtra("department_id");
                if (!TextUtils.isEmpty(department)) {
                    tv_department.setText(department);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending handler callbacks so none run after the screen is destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Log tag used by the result handler.
     */
    private static final String TAG = "CreateEventActivity";
    private MatterSteps2CInfoPoint infoPoint;
    private MatterSteps2CCustoms customs;

    /**
     * Opens the form for a project without a preset object or exception data.
     */
    public static void launch(Activity activity, boolean isCreated, String projectId, String projectName) {
        Intent intent = new Intent(activity, CreateEventActivity.class);
        intent.putExtra("isCreated", isCreated);
        intent.putExtra("projectId", projectId);
        intent.putExtra("projectName", projectName);
        activity.startActivity(intent);
    }


    /**
     * Entry for exception mode: the object is preset, and infoPoint or customs supplies the
     * prefilled values.
     */
    public static void launch(Activity activity, boolean isCreated, String projectId,
                              String projectName, String objId, String objName,
                              String objType, String orderId, MatterSteps2CInfoPoint infoPoint,
                              MatterSteps2CCustoms customs, boolean isFromException) {
        Intent intent = new Intent(activity, CreateEventActivity.class);
        intent.putExtra("isCreated", isCreated);//创建
        intent.putExtra("projectId", projectId);
        intent.putExtra("projectName", projectName);
        intent.putExtra("objId", objId);
        intent.putExtra("objName", objName);
        intent.putExtra("objType", objType);
        intent.putExtra("orderId", orderId);
        intent.putExtra("infoPoint", infoPoint);
        intent.putExtra("customs", customs);
        intent.putExtra("isFromException", isFromException);
        activity.startActivity(intent);
    }

    /**
     * The parameter order differs from the exception overload: name, type, then id.
     */
    public static void launch(Activity activity, boolean isCreated, String projectId, String projectName, String objName, String objType, String objId) {
        Intent intent = new Intent(activity, CreateEventActivity.class);
        intent.putExtra("isCreated", isCreated);//创建
        intent.putExtra("projectId", projectId);
        intent.putExtra("projectName", projectName);
        intent.putExtra("objName", objName);
        intent.putExtra("objType", objType);
        intent.putExtra("objId", objId);
        activity.startActivity(intent);
    }

    /**
     * The only overload started for a result, so the caller receives RESULT_OK through
     * update_success after a correction.
     */
    public static void launch(Activity activity, boolean isCreated, int REPAIR_REQUEST_CODE, String event_id, String projectId, CorrectEventBean correctEventBean) {
        Intent intent = new Intent(activity, CreateEventActivity.class);
        intent.putExtra("isCreated", isCreated);//非创建---- 修正事件
        intent.putExtra("event_id", event_id);
        intent.putExtra("projectId", projectId);
        intent.putExtra("correct_event", correctEventBean);
        activity.startActivityForResult(intent, REPAIR_REQUEST_CODE);
    }

}
