/*
 * Shows a pending delay request on a work order and lets the current user approve or reject it.
 * Launch extras fill the header and identify the order. onCreate then builds a DataController that
 * loads the order into the shared application state, and its callback runs initData, which reads
 * the delay request from that state and creates a ControlModel. Tapping the navigation bar's right
 * button calls receiverOrder on that model, and its "addRoutingControl_success" event runs submit,
 * which builds the audit record and saves it. The delay length lives in the day and hour fields,
 * seeded from the request and overwritten by getData as the user edits.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyDelay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

/**
 * Implements OnEditTextListener so the delay-date row's edit boxes report typed values back
 * through getData.
 */
public class OrderApplyDelayExamineActivity extends BaseMultiMediaActivity implements ListItemView.OnEditTextListener {
    @BindView(R.id.myNavView)
    MyNavView myNavView;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_introduce)
    TextView tv_introduce;
    @BindView(R.id.itemView_delayDate)
    ListItemView itemView_delayDate;
    @BindView(R.id.itemView_delayReason)
    ListItemView itemView_delayReason;
    @BindView(R.id.itemView_error)
    ListItemView itemView_error;
    @BindView(R.id.itemView_choseMajor)
    ListItemView itemView_choseMajor;
    @BindView(R.id.itemView_chosePerson)
    ListItemView itemView_chosePerson;
    @BindView(R.id.itemView_addPersonCount)
    ListItemView itemView_addPersonCount;
    @BindView(R.id.itemView_endTime)
    ListItemView itemView_endTime;
    @BindView(R.id.questionDescriptionView)
    QuestionDescriptionViews mQuesDesView;
    @BindView(R.id.quesDesView_onlyShow)
    QuestionDescriptionViews mQuesDesView_onlyShow;
    @BindView(R.id.commonMediaBottomButtonView)
    CommonMediaBottomButtonView mView_bottomButton;

    /**
     * Loads the order on create and again on some resumes; its ready callback sets isSure and runs
     * initData.
     */
    private DataController mDataController;
    //是否处于确认状态
    private boolean isSure;
    //提交状态 (1为通过 2为不通过)
    private int status;

    /**
     * Built in initData, so it stays null until the first load finishes; receiveOrder checks for
     * that.
     */
    private ControlModel applyModel;
    //我的职务
    private Duty duty;
    private Duty executeDuty;

    //提交的对象
    private OrderContentWoExecControl nextExecControl = new OrderContentWoExecControl();
    /**
     * Taken from MyApplication's nowChoseOrderContent each time data arrives.
     */
    private OrderContentWorkOrder workOrder;
    /**
     * The "applyDelay" control found in the work order, holding the applicant's request; when
     * null, the request section stays empty and submit copies no applicant fields.
     */
    private OrderContentWoExecControl execControl;
    @BindView(R.id.executor_tv)
    TextView executor_tv;
    // 延期天数 小时数
    private int day, hour;
    @BindView(R.id.rb_agree)
    RadioButton rb_agree;
    /**
     * Total delay in hours, recomputed by submit as day * 24 + hour; for example 2 days and 3
     * hours give 51.
     */
    private int num = 0;
    private List<Major> majors = new ArrayList<>();
    private PersonByPosition personByPosition;
    private ArrayList<PostAndDuty> postAndDutys = new ArrayList<>();
    private String mRoutingControlId;
    private String orderId;
    private String recommend_control_code;
    /**
     * False until the first onResume, so the resume that directly follows onCreate does not repeat
     * the load initView already requested.
     */
    private boolean needRefresh = false;

    /**
     * Packs the arguments into intent extras read later by getParams_2, initView, initData and
     * receiveOrder. For a push launch, NEW_TASK allows starting from a non-activity context and
     * CLEAR_TOP closes activities above an existing instance.
     */
    public static void launch(Context activity, boolean isFromInfo, String state, String introduce, String
            orderId,
                              String recommand_control_code, String routing_control_id, boolean isJPush) {
        Intent intent = new Intent(activity, OrderApplyDelayExamineActivity.class);
        if (isJPush) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        intent.putExtra("state", state);
        intent.putExtra("introduce", introduce);
        intent.putExtra("isFromInfo", isFromInfo);
        intent.putExtra("orderId", orderId);
        intent.putExtra("recommend_control_code", recommand_control_code);
        intent.putExtra("routing_control_id", routing_control_id);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_apply_delay_examine);
        // Binding must come before getParams_2, which writes into the bound TextViews.
        ButterKnife.bind(this);
        MyApplication.getSelf().executeoorderaddActivity(this);
        // Parameters are read before initView because it hands mRoutingControlId and orderId to
        // the DataController.
        getParams_2();
        initView();
        order_audit_ll.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads (with a false flag) only when the shared order content now belongs to a
        // different order, such as after another screen replaced it; an empty orderId or missing
        // shared content skips the reload.
        if (needRefresh) {
            if (!TextUtils.isEmpty(orderId)) {
                if (MyApplication.getSelf().nowChoseOrderContent != null) {
                    if (!orderId.equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId)) {
                        mDataController.sendCommand("audit", orderId, recommend_control_code, "", false);
                    }
                }
            }
        } else {
            needRefresh = true;
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same finish dialog as the navigation bar's left button.
        showFinishDialog();
    }

    @BindView(R.id.order_audit_ll)
    LinearLayout order_audit_ll;
    @BindView(R.id.tv_applyContent)
    TextView tv_applyContent;
    @BindView(R.id.tv_moreDetail)
    TextView tv_moreDetail;
    @BindView(R.id.tv_applyPerson)
    TextView tv_applyPerson;
    @BindView(R.id.tv_applyTime)
    TextView tv_applyTime;
    @BindView(R.id.hv_applyHead)
    CustomHeadImageView hv_applyHead;

    // 读取启动参数
    private void getParams_2() {
        String s = getIntent().getStringExtra("state");
        tv_state.setText(s);
        String introduce = getIntent().getStringExtra("introduce");
        // routing_control_id is passed to the DataController; recommend_control_code is used for
        // loading, error lookup and the failure dialog.
        mRoutingControlId = getIntent().getStringExtra("routing_control_id");
        recommend_control_code = getIntent().getStringExtra("recommend_control_code");
        orderId = getIntent().getStringExtra("orderId");
        tv_introduce.setText(introduce);
    }

    /**
     * Sets up a delay-only form: the date row is marked required, the reason row is shown without
     * the required mark, and the major, person and head-count rows are hidden.
     */
    private void initView() {
        itemView_delayDate.setMustVisibility(View.VISIBLE);
        mQuesDesView.mEditText.setHint("添加审核意见（选填，不超出200个汉字）");
        itemView_delayDate.setVisibility(View.VISIBLE);
        itemView_delayReason.setVisibility(View.VISIBLE);
        itemView_delayReason.setMustVisibility(View.INVISIBLE);
        itemView_addPersonCount.setVisibility(View.GONE);
        itemView_choseMajor.setVisibility(View.GONE);
        itemView_chosePerson.setVisibility(View.GONE);
        setMultiMediaType(0, mQuesDesView, mView_bottomButton);

        myNavView.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View leftTv, int position) {
                showFinishDialog();
            }

            @Override
            public void centerClick(View centerTv, int position) {
            }

            @Override
            public void rightClick(View rightTv, int position) {
                // Until the first load completes isSure is false, so the button does nothing.
                if (isSure) {
                    receiveOrder();
                }
            }
        });

        // Keeps auditResult in step with the radio buttons: "1" for agree, "0" for disagree;
        // submit maps anything but "1" to status 2.
        rg_choice.setOnCheckedChangeListener((radioGroup, checkId) -> {
            switch (checkId) {
                case R.id.rb_agree:
                    nextExecControl.auditResult = "1";//通过
                    break;
                case R.id.rb_disagree:
                    nextExecControl.auditResult = "0";
                    break;
            }
        });
        // Agree is the default; the field is also assigned directly so it holds "1" regardless of
        // the listener.
        rb_agree.setChecked(true);
        nextExecControl.auditResult = "1";//通过

        // The callback fires once the order is loaded into the shared state, which initData relies
        // on.
        mDataController = new DataController(this, () -> {
            // 刷新数据
            isSure = true;
            initData();
        }, mRoutingControlId);
        // Tells the controller whether the screen was opened from the order details page.
        mDataController.setIsFromInfo(getIntent().getBooleanExtra("isFromInfo",
                false));//判断是否是由订单详情跳转过来的
        mDataController.sendCommand("audit", orderId, recommend_control_code, "", true);
    }


    @BindView(R.id.rg_choice)
    RadioGroup rg_choice;

    private void receiveOrder() {
        //满足条件开始提交
        if (applyModel != null) {
            // Asks the model to take the routing control for this order first; only its success
            // event leads to submit, so nothing is saved if this step fails.
            applyModel.receiverOrder(getIntent().getStringExtra("orderId"),
                    MyApplication.getSelf().recommendControl);
        } else {
            showErrorWithStatus("网络异常，请重新加载");
        }
    }

    /**
     * Builds and saves the audit record. A zero total, with both boxes empty or 0, stops with a
     * toast before any upload; for example day 1 and hour 5 give delay_hour "29".
     */
    private void submit() {
        num = day * 24 + hour;
        nextExecControl.delay_hour = num + "";
        if (num == 0) {
            ToastUtils.showMyToast("请填写延期时间");
            return;
        }
        upLoadImage();
        upLoadRecord();

        // An empty opinion is replaced by the agree or disagree text matching the chosen result.
        nextExecControl.opinion = mQuesDesView.mEditText.getText().toString();
        if (TextUtils.isEmpty(nextExecControl.opinion)) {
            nextExecControl.opinion = "1".equals(nextExecControl.auditResult) ? "同意" : "不同意";
        }

        nextExecControl.operator_head_portrait = MyApplication.getSelf().my_UserModel.headPortrait;
        //图片
        nextExecControl.photos.clear();
        // Lists are cleared before refilling so a repeated submit does not duplicate media; each
        // photo key gets a Picture entry with an empty description.
        nextExecControl.pic_descs.clear();
        nextExecControl.photos.addAll(mList_image_keys);
        //给图片的描述赋值
        for (int i = 0; i < nextExecControl.photos.size(); i++) {
            nextExecControl.pic_descs.add(new OrderContentWoExecControl.Picture(nextExecControl.photos.get(i), ""));
        }

        nextExecControl.sounds.clear();
        nextExecControl.sounds.addAll(mList_records);

        //将申请人信息赋值给审核指令
        if (execControl != null) {
            // Applicant fields are copied so the audit record carries the original request along
            // with the decision.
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
            nextExecControl.apply_replace_people_execute_routing_control_id =
                    execControl.apply_replace_people_execute_routing_control_id;
            nextExecControl.applyType = execControl.applyType;
        }
        // "1" saves with type 1, anything else with type 2; status keeps the choice for the toast
        // in the hide_progressbar event.
        if ("1".equals(nextExecControl.auditResult)) {
            status = 1;
            applyModel.saveOrder(nextExecControl, 1);
        } else {
            status = 2;
            applyModel.saveOrder(nextExecControl, 2);
        }
    }

    private void initData() {
        // Reads the shared order without null checks, so this must only run after the
        // DataController has filled it.
        workOrder = MyApplication.getSelf().nowChoseOrderContent.workOrder;
        // The order summary replaces the introduce text only when the launcher passed none.
        if (TextUtils.isEmpty(getIntent().getStringExtra("introduce"))) {
            tv_introduce.setText(workOrder.woBody.summary);
        }

        itemView_endTime.setTvRight(getEndTime(workOrder));
        itemView_endTime.setRightIconGone(true);

        //填入执行人
        executor_tv.setText(getExecutorName(workOrder));

        duty = MyApplication.getSelf().duty;

        // Looks up the delay request control, which feeds the header, the preset delay and the
        // applicant fields below.
        execControl = OrderDataHelper.getExecControl(workOrder, "applyDelay");//申请延期指令
        if (execControl != null) {
            setOnlyReadMediaType(0, mQuesDesView_onlyShow, execControl.apply_sounds, execControl.apply_photos);

            tv_applyContent.setText(TextUtils.isEmpty(execControl.apply_content) ?
                    "申请说明：无" : execControl.apply_content);
            // 内容多于一行或带有图片、录音时折叠，点击展开
            if ((tv_applyContent.getLineCount() > 1) || !CommonUtils.IsNull(mList_picture) || !CommonUtils
                    .IsNull
                            (mList_records1)) {
                // Collapses to one line and shows the "more" link; tapping it expands to unlimited
                // lines, reveals the read-only media view and hides the link.
                tv_applyContent.setSingleLine();
                tv_moreDetail.setVisibility(View.VISIBLE);
                tv_moreDetail.setOnClickListener(v -> {
                    tv_applyContent.setSingleLine(false);
                    tv_applyContent.setMaxLines(Integer.MAX_VALUE);
                    tv_moreDetail.setVisibility(View.GONE);
                    mQuesDesView_onlyShow.setVisibility(View.VISIBLE);
                });
            }
            String s = execControl.apply_person_name;
            tv_applyPerson.setText(s);
            GlideUtils.loadHeadImg(this, execControl.apply_head_portrait, execControl.apply_person_name,
                    hv_applyHead);
            s = DateUtil.fromatSysData(execControl.apply_time, "yyyy.MM.dd HH:mm");
            tv_applyTime.setText(s);

            //构造审核指令
            nextExecControl.apply_person_id = execControl.apply_person_id;
            nextExecControl.apply_person_name = execControl.apply_person_name;
            nextExecControl.apply_time = execControl.apply_time;
            nextExecControl.apply_content = execControl.apply_content;

            nextExecControl.delay_reason = execControl.delay_reason;
            nextExecControl.apply_position_id = execControl.apply_position_id;


            // Splits stored hours into days and hours, capping days at 99 with the rest in hours:
            // 50 gives 2 days 2 hours, while 2400 gives 99 days and 24 hours. Only non-zero parts
            // are written into the boxes, and text that is not a number makes parseInt throw.
            if (!TextUtils.isEmpty(execControl.delay_hour)) {
                int d = Integer.parseInt(execControl.delay_hour);
                day = d / 24;
                if (day > 99) {
                    day = 99;
                    hour = d - 24 * day;
                } else {
                    hour = d % 24;
                }
                if (day > 0) itemView_delayDate.setETRight2(day + "");
                if (hour > 0) itemView_delayDate.setETRight1(hour + "");
            }
            itemView_delayDate.setEditTextMax(2);

            // The reason row shows the stored explanation only when delay_reason is present.
            if (!CommonUtils.IsNull(execControl.delay_reason)) {
                itemView_delayReason.setTvRight(execControl.delay_reason.explanation);
            }
        }

        //审核指令参数
        nextExecControl.controlCode = MyApplication.getSelf().recommendControl.recommend_control_code;
        nextExecControl.controlName = "审核延期";
        nextExecControl.operatorId = Constant.person_id;
        nextExecControl.operatorName = MyApplication.getSelf().my_UserModel.name;

        // Events from the model drive the flow: routing success submits, routing failure shows a
        // dialog, and the progress events show or clear the loading state.
        applyModel = new ControlModel(duty, (name, params) -> {
            switch (name) {
                case "addRoutingControl_success":
                    submit();
                    break;
                case "addRoutingControl_failure":
                    showNoticeDialog(getIntent().getStringExtra("recommend_control_code"),
                            true, MyApplication.getSelf().nowChoseOrderContent.workOrder
                                    .woBody.orderId, "当前工单路由控制记录不可操作", MyApplication
                                    .getSelf().nowChoseOrderContent.workOrder.woBody.from_data);
                    break;
                case "show_progressbar":
                    showWithStatus("正在请求");
                    break;
                case "hide_progressbar":
                    // The success toast appears 500 ms later, while executeoorderexit runs at
                    // once; status 1 or 2, set by submit, selects the audit wording.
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
                    // Shows the failure text from params 500 ms after the progress dialog is
                    // dismissed.
                    mHandler.postDelayed(() -> ToastUtils.showMyToast(params.toString()), 500);
                    dismiss();
                    break;
            }
        }, this);
        findErrorAndOmit(recommend_control_code, itemView_error, null);
    }

    @OnClick({R.id.itemView_lookRecord, R.id.ll_introduce, R.id.itemView_delayDate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.itemView_lookRecord:
                //审核列表
                if (execControl != null) {
                    // Opens the request's audit and approval history, which needs both execControl
                    // and applyModel from initData.
                    OrderApplyDetailsActivity.launch(this, execControl, applyModel
                            .getAuditOrApprovalList(execControl), false);
                }
                break;
            case R.id.ll_introduce:
                // Skips opening order info when the shared order, its work order or its body is
                // missing.
                if (MyApplication.getSelf().nowChoseOrderContent == null ||
                        MyApplication.getSelf().nowChoseOrderContent.workOrder==null||
                        MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody==null) break;
                OrderInfoActivity.launch(this, MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.orderId,
                        "nothing", "", null, "");
                break;
            case R.id.itemView_delayDate:
                // Tapping the date row opens the keyboard and focuses its edit box.
                changedSoftKeyboard();
                itemView_delayDate.setEditTextFocus();
                break;
        }
    }

    @Override
    public void getData(View v, String content) {
        switch (v.getId()) {
            case R.id.et_right1:
                day = 0;
                if (!TextUtils.isEmpty(content)) {
                    day = Integer.parseInt(content);
                }
                break;
            case R.id.et_right:
                hour = 0;
                if (!TextUtils.isEmpty(content)) {
                    hour = Integer.parseInt(content);
                }
                break;
        }
    }
}
