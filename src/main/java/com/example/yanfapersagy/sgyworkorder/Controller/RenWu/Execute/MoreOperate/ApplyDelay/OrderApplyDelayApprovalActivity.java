/*
 * Shows a pending delay application on a work order and lets the current user approve or reject
 * it. Intent extras supply the order id and control codes. initView starts a DataController
 * "audit" request, and its callback marks the screen ready (isSure) and runs initData. initData
 * fills the applicant block from the order's "applyDelay" control, pre-fills the delay as days and
 * hours, and builds the ControlModel. The nav bar's right button calls receiveOrder, and the
 * ControlModel callback's addRoutingControl_success event runs submit, which completes the shared
 * nextExecControl record and saves it.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyDelay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Base.BaseMultiMediaActivity;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.OrderApplyDetailsActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Controller.DataController;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.OrderInfoActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWoExecControl;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWorkOrder;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderPlanModel.Duty;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderPlanModel.PostAndDuty;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonByPositionModel.PersonByPosition;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.CreateNewOrder.Major;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.GlideUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.OrderDataHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonMediaBottomButtonView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.ListItemView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.QuestionDescriptionViews;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.HeadView.CustomHeadImageView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.ExecuteOrder.ControlModel;

import java.util.ArrayList;
import java.util.List;

public class OrderApplyDelayApprovalActivity extends BaseMultiMediaActivity implements ListItemView.OnEditTextListener {

    @BindView(R.id.myNavView)
    MyNavView myNavView;
    @BindView(R.id.quesDesView_onlyShow)
    QuestionDescriptionViews mQuesDesView_onlyShow;
    @BindView(R.id.questionDescriptionView)
    QuestionDescriptionViews mQuesDesView;
    @BindView(R.id.commonMediaBottomButtonView)
    CommonMediaBottomButtonView mView_bottomButton;
    @BindView(R.id.itemView_delayDate)
    ListItemView itemView_delayDate;
    @BindView(R.id.itemView_chosePerson)
    ListItemView itemView_chosePerson;
    @BindView(R.id.itemView_choseMajor)
    ListItemView itemView_choseMajor;

    @BindView(R.id.itemView_error)
    ListItemView itemView_error;
    @BindView(R.id.hv_applyHead)
    CustomHeadImageView hv_applyHead;
    @BindView(R.id.tv_applyPerson)
    TextView tv_applyPerson;
    @BindView(R.id.tv_applyTime)
    TextView tv_applyTime;
    @BindView(R.id.tv_moreDetail)
    TextView tv_moreDetail;
    @BindView(R.id.tv_applyContent)
    TextView tv_applyContent;
    @BindView(R.id.executor_tv)
    TextView executor_tv;
    @BindView(R.id.itemView_endTime)
    ListItemView itemView_endTime;
    @BindView(R.id.order_audit_ll)
    LinearLayout order_audit_ll;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_introduce)
    TextView tv_introduce;
    @BindView(R.id.itemView_delayReason)
    ListItemView itemView_delayReason;
    @BindView(R.id.itemView_addPersonCount)
    ListItemView itemView_addPersonCount;

    @BindView(R.id.rb_agree)
    RadioButton rb_agree;
    @BindView(R.id.rg_choice)
    RadioGroup rg_choice;
    private DataController mDataController;


    private String orderId;

    private OrderContentWoExecControl nextExecControl = new OrderContentWoExecControl(); //审核或审批的下一个环节信息
    /**
     * The applicant's original applyDelay record found in initData. It stays null if the order has
     * none, and then submit copies no apply_* fields.
     */
    private OrderContentWoExecControl execControl;
    private int num = 0;
    /**
     * Set only by the DataController callback, so the submit button does nothing until the audit
     * data has loaded.
     */
    private boolean isSure;
    private Duty duty, executeDuty;
    private PersonByPosition personByPosition;
    /**
     * Set to 3 (agree) or 4 (disagree) in submit. The hide_progressbar handler reads it to choose
     * the success toast, and since 1 and 2 are never assigned here, that handler always shows the
     * approval text.
     */
    private int status;
    private List<Major> majors = new ArrayList<>();
    /**
     * The day and hour parts of the delay. Edits update them through getData, initData pre-fills
     * them, and submit combines them into hours.
     */
    private int day;
    private int hour;
    private ArrayList<PostAndDuty> postAndDutys = new ArrayList<>();
    private ControlModel applyModel;
    private String mRoutingControlId;
    private OrderContentWorkOrder workOrder;
    private String recommend_control_code;
    /**
     * Starts false so the first onResume, which follows onCreate's own request, does not send the
     * audit command a second time.
     */
    private boolean needRefresh = false;

    /**
     * Receives text from the delay editors: et_right1 gives days and et_right gives hours. Empty
     * text becomes 0, and non-numeric text makes Integer.parseInt throw NumberFormatException.
     */
    @Override
    public void getData(View view, String content) {
        switch (view.getId()) {
            case R.id.et_right1:
                day = TextUtils.isEmpty(content) ? 0 : Integer.parseInt(content);
                break;
            case R.id.et_right:
                hour = TextUtils.isEmpty(content) ? 0 : Integer.parseInt(content);
                break;
        }

    }

    /**
     * Packs the arguments as extras that getParams_2 and initView read back under the same keys.
     */
    public static void launch(Context activity, boolean isFromInfo, String state, String introduce, String orderId, String recommend_control_code, String routing_control_id, boolean isJPush) {
        Intent intent = new Intent(activity, OrderApplyDelayApprovalActivity.class);
        // Starting an activity from a non-Activity Context needs FLAG_ACTIVITY_NEW_TASK, and
        // CLEAR_TOP reuses an existing instance in the task.
        if (isJPush) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        intent.putExtra("state", state);
        intent.putExtra("introduce", introduce);
        intent.putExtra("orderId", orderId);
        intent.putExtra("isFromInfo", isFromInfo);
        intent.putExtra("recommend_control_code", recommend_control_code);
        intent.putExtra("routing_control_id", routing_control_id);
        activity.startActivity(intent);
    }

    /**
     * The content view and ButterKnife binding must come before getParams_2 and initView, which
     * write to bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_apply_delay_approval);
        ButterKnife.bind(this);
        MyApplication.getSelf().executeoorderaddActivity(this);
        getParams_2();
        initView();
        order_audit_ll.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // After the first resume, the audit command is sent again (with false as the last
        // argument) only when orderId is set and differs from the app-wide chosen order's id.
        // Otherwise the flag is just set.
        if (needRefresh && !TextUtils.isEmpty(orderId) && MyApplication.getSelf().nowChoseOrderContent != null && !orderId.equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId)) {
            mDataController.sendCommand("audit", orderId, recommend_control_code, "", false);
        } else {
            needRefresh = true;
        }
    }

    /**
     * Reads the display text and the ids that initView's DataController and initData's
     * findErrorAndOmit use. Missing extras give null.
     */
    private void getParams_2() {
        String state = getIntent().getStringExtra("state");
        tv_state.setText(state);
        String stringExtra = getIntent().getStringExtra("introduce");
        mRoutingControlId = getIntent().getStringExtra("routing_control_id");
        recommend_control_code = getIntent().getStringExtra("recommend_control_code");
        orderId = getIntent().getStringExtra("orderId");
        tv_introduce.setText(stringExtra);
    }

    /**
     * Fixes which rows are visible, since only the delay date and reason apply to this kind of
     * approval.
     */
    private void initView() {
        itemView_delayDate.setMustVisibility(View.VISIBLE);
        mQuesDesView.mEditText.setHint("添加审批意见（选填，不超出200个汉字）");

        itemView_delayDate.setVisibility(View.VISIBLE);
        itemView_delayReason.setVisibility(View.VISIBLE);
        itemView_delayReason.setMustVisibility(View.INVISIBLE);
        itemView_addPersonCount.setVisibility(View.GONE);
        itemView_choseMajor.setVisibility(View.GONE);
        itemView_chosePerson.setVisibility(View.GONE);
        //多媒体初始化
        setMultiMediaType(0, mQuesDesView, mView_bottomButton);
        myNavView.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View view, int position) {
                showFinishDialog();
            }

            @Override
            public void rightClick(View view, int position) {
                if (isSure) {
                    receiveOrder();
                }
            }

            @Override
            public void centerClick(View view, int position) {

            }
        });

        // Keeps nextExecControl.auditResult in step with the radio choice: "1" for agree, "0" for
        // disagree.
        rg_choice.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rb_agree:
                    nextExecControl.auditResult = "1";
                    break;
                case R.id.rb_disagree:
                    nextExecControl.auditResult = "0";
                    break;
            }
        });
        // Agree is the default. The explicit assignment below makes sure auditResult is "1" even
        // if checking the button raises no change event.
        rb_agree.setChecked(true);
        nextExecControl.auditResult = "1";

        // The callback runs once the audit data is loaded. initData reads MyApplication's
        // nowChoseOrderContent, so it must not run before this point.
        mDataController = new DataController(this, () -> {
            isSure = true;
            Log.e("tag", "===============刷新UI==================");
            initData();
        }, mRoutingControlId);
        mDataController.setIsFromInfo(getIntent().getBooleanExtra("isFromInfo", false));
        mDataController.sendCommand("audit", orderId, recommend_control_code, "", true);
    }

    /**
     * applyModel exists only after initData, so a tap before loading finishes shows a network
     * error instead.
     */
    private void receiveOrder() {
        if (applyModel != null) {
            applyModel.receiverOrder(getIntent().getStringExtra("orderId"), MyApplication.getSelf().recommendControl);
        } else {
            showErrorWithStatus("网络异常，请重新加载");
        }
    }

    /**
     * Runs from the addRoutingControl_success event. It fills nextExecControl with the delay,
     * opinion, media and applicant data, then saves it with the status for the chosen result.
     */
    private void submit() {
        // Converts the delay to hours, for example 1 day and 6 hours gives 30. The value is stored
        // before the zero check.
        num = day * 24 + hour;
        nextExecControl.delay_hour = num + "";
        // A zero delay stops here, before any media upload or save.
        if (num == 0) {
            ToastUtils.showMyToast("请填写延期时间");
            return;
        }
        // Both uploads run before the image keys and records are copied below.
        upLoadImage();
        upLoadRecord();
        nextExecControl.opinion = mQuesDesView.mEditText.getText().toString();
        // A blank opinion is replaced with the text for agree or disagree, picked from
        // auditResult.
        if (TextUtils.isEmpty(nextExecControl.opinion)) {
            nextExecControl.opinion = "1".equals(nextExecControl.auditResult) ? "同意" : "不同意";
        }
        nextExecControl.operator_head_portrait = MyApplication.getSelf().my_UserModel.headPortrait;

        // The lists are cleared first so repeated submits do not duplicate entries. Each photo key
        // gets a Picture with an empty description.
        nextExecControl.photos.clear();
        nextExecControl.photos.addAll(mList_image_keys);
        nextExecControl.pic_descs.clear();
        for (int i = 0; i < nextExecControl.photos.size(); i++) {
            nextExecControl.pic_descs.add(new OrderContentWoExecControl.Picture(nextExecControl.photos.get(i), ""));
        }
        nextExecControl.sounds.clear();
        nextExecControl.sounds.addAll(mList_records);
        // Copies the applicant's original fields so the saved approval record carries the
        // application it answers.
        if (execControl != null) {
            nextExecControl.apply_control_name = execControl.apply_control_name;
            nextExecControl.apply_person_name = execControl.apply_person_name;
            nextExecControl.apply_person_id = execControl.apply_person_id;
            nextExecControl.apply_content = execControl.apply_content;
            nextExecControl.apply_head_portrait = execControl.apply_head_portrait;
            nextExecControl.apply_control_code = execControl.apply_control_code;
            nextExecControl.apply_time = execControl.apply_time;
            nextExecControl.apply_photos = execControl.apply_photos;
            nextExecControl.apply_pic_descs = execControl.apply_pic_descs;
            nextExecControl.apply_sounds = execControl.apply_sounds;
            nextExecControl.apply_replace_people_execute_routing_control_id = execControl.apply_replace_people_execute_routing_control_id;
            nextExecControl.applyType = execControl.applyType;
        }
        if ("1".equals(nextExecControl.auditResult)) {//同意
            status = 3;
            applyModel.saveOrder(nextExecControl, 3);
        } else {
            status = 4;
            applyModel.saveOrder(nextExecControl, 4);
        }
    }

    /**
     * Fills the page from the order held in MyApplication.nowChoseOrderContent and creates
     * applyModel, whose callback drives progress, errors and submission.
     */
    private void initData() {
        workOrder = MyApplication.getSelf().nowChoseOrderContent.workOrder;
        String stringExtra = getIntent().getStringExtra("introduce");
        // The summary is used only when launch passed no introduce text.
        if (TextUtils.isEmpty(stringExtra)) {
            tv_introduce.setText(workOrder.woBody.summary);
        }

        itemView_endTime.setTvRight(getEndTime(workOrder));
        itemView_endTime.setRightIconGone(true);

        executor_tv.setText(getExecutorName(workOrder));
        duty = MyApplication.getSelf().duty;

        execControl = OrderDataHelper.getExecControl(workOrder, "applyDelay");
        if (execControl != null) {
            setOnlyReadMediaType(0, mQuesDesView_onlyShow, execControl.apply_sounds, execControl.apply_photos);
            tv_applyContent.setText(TextUtils.isEmpty(execControl.apply_content) ? "申请说明：无" : execControl.apply_content);
            // Long content or attached media collapses the text to one line and shows "more".
            // Tapping it expands the text and reveals the read-only media view.
            if (tv_applyContent.getLineCount() > 1 || !CommonUtils.IsNull(mList_picture) || !CommonUtils.IsNull(mList_records1)) {
                tv_applyContent.setSingleLine();
                tv_moreDetail.setVisibility(View.VISIBLE);
                tv_moreDetail.setOnClickListener(view -> {
                    tv_applyContent.setSingleLine(false);
                    tv_applyContent.setMaxLines(Integer.MAX_VALUE);
                    tv_moreDetail.setVisibility(View.GONE);
                    mQuesDesView_onlyShow.setVisibility(View.VISIBLE);
                });
            }
            String apply_person_name = execControl.apply_person_name;
            tv_applyPerson.setText(apply_person_name);
            String s = DateUtil.fromatSysData(execControl.apply_time, "yyyy.MM.dd HH:mm");
            tv_applyTime.setText(s);
            GlideUtils.loadHeadImg(this, execControl.apply_head_portrait, execControl.apply_person_name, hv_applyHead);

            nextExecControl.apply_person_id = execControl.apply_person_id;
            nextExecControl.apply_person_name = execControl.apply_person_name;
            nextExecControl.apply_time = execControl.apply_time;
            nextExecControl.apply_content = execControl.apply_content;
            nextExecControl.delay_reason = execControl.delay_reason;
            nextExecControl.apply_position_id = execControl.apply_position_id;
            // Splits the requested hours into days and hours, for example "50" gives 2 days and 2
            // hours. Days are capped at 99 and the rest goes to hours, so "2400" gives 99 days and
            // 24 hours.
            if (!TextUtils.isEmpty(execControl.delay_hour)) {
                int parseInt = Integer.parseInt(execControl.delay_hour);
                day = parseInt / 24;
                if (day > 99) {
                    day = 99;
                    hour = parseInt - 99 * 24;
                } else {
                    hour = parseInt % 24;
                }
                // Zero parts are left unset, so their editors keep their hint.
                if (day > 0) {
                    itemView_delayDate.setETRight2("" + day);
                }
                if (hour > 0) {
                    itemView_delayDate.setETRight1("" + hour);
                }
            }
            // Limits the editors to two characters, which matches the 99-day cap above.
            itemView_delayDate.setEditTextMax(2);
            if (!CommonUtils.IsNull(execControl.delay_reason)) {
                itemView_delayReason.setTvRight(execControl.delay_reason.explanation);
            }
        }

        // Marks the record as the current user's delay approval step under the app-wide
        // recommended control code.
        nextExecControl.controlCode = MyApplication.getSelf().recommendControl.recommend_control_code;
        nextExecControl.controlName = "审批延期";
        nextExecControl.operatorId = Constant.person_id;
        nextExecControl.operatorName = MyApplication.getSelf().my_UserModel.name;

        applyModel = new ControlModel(duty, (name, params) -> {
            switch (name) {
                case "show_progressbar":
                    showWithStatus("正在请求");
                    break;
                case "hide_progressbar":
                    // Dismissal and the toast wait 500 ms, but executeoorderexit runs at once.
                    mHandler.postDelayed(() -> {
                        dismiss();
                        if (status == 1 || status == 2) {
                            ToastUtils.showMyToast("审核成功");
                        } else {
                            ToastUtils.showMyToast("审批成功");
                        }
                    }, 500);
                    MyApplication.getSelf().executeoorderexit();
                    break;
                case "load_failure":
                    // The failure message is delayed 500 ms while the progress dialog closes right
                    // away.
                    mHandler.postDelayed(() -> ToastUtils.showMyToast(params.toString()), 500);
                    dismiss();
                    break;
                case "addRoutingControl_failure":
                    showNoticeDialog(getIntent().getStringExtra("recommend_control_code"), true, MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.orderId, "当前工单路由控制记录不可操作", MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.from_data);
                    break;
                // submit is only ever reached through this event.
                case "addRoutingControl_success":
                    submit();
                    break;
            }

        }, this);
        // Runs last, after applyModel exists, using the control code from the launch extras.
        findErrorAndOmit(recommend_control_code, itemView_error, null);
    }


    @OnClick({R.id.ll_introduce, R.id.itemView_delayDate, R.id.itemView_lookRecord})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_introduce:
                // Each link of the global chain is checked because this tap can come before the
                // audit data has loaded.
                if (MyApplication.getSelf().nowChoseOrderContent != null && MyApplication.getSelf().nowChoseOrderContent.workOrder != null && MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody != null)
                    OrderInfoActivity.launch(this, MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.orderId, "nothing", "", null, "");
                break;
            case R.id.itemView_delayDate:
                changedSoftKeyboard();
                itemView_delayDate.setEditTextFocus();
                break;
            case R.id.itemView_lookRecord:
                // Shows the audit history only when an application record was found. applyModel
                // supplies the list.
                if (execControl != null) {
                    OrderApplyDetailsActivity.launch(this, execControl, applyModel.getAuditOrApprovalList(execControl), false);
                }
                break;
        }
    }

    /**
     * Back goes through the same confirmation dialog as the nav bar's left button.
     */
    @Override
    public void onBackPressed() {
        showFinishDialog();
    }
}
