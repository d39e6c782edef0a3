/*
 * Shows a pause request on a work order to a reviewer, who picks agree or disagree, adds an
 * optional opinion with photos and recordings, and saves the audit result. launch packs the
 * request details into intent extras, and onCreate reads them back through getParams_2. initView
 * then creates a DataController and sends it an "audit" command. When that controller calls back,
 * initData reads the order from MyApplication, fills the page and creates the ControlModel. Later
 * events from ControlModel drive the progress display, the exit, and submit. nextExecControl is
 * the shared record that initView, initData and submit fill in step by step before saveOrder
 * receives it.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyPause;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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

/**
 * The layout must contain every view bound below, because the binding class treats each of them as
 * required.
 */
public class AuditPauseActivity extends BaseMultiMediaActivity {

    @BindView(R.id.myNavView)
    MyNavView myNavView;

    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_applyPerson)
    TextView tv_applyPerson;
    @BindView(R.id.tv_applyTime)
    TextView tv_applyTime;
    @BindView(R.id.tv_introduce)
    TextView tv_introduce;
    @BindView(R.id.itemView_delayDate)
    ListItemView itemView_delayDate;//延期时间
    @BindView(R.id.itemView_addPersonCount)
    ListItemView itemView_addPersonCount;//增派人数
    @BindView(R.id.itemView_choseMajor)
    ListItemView itemView_choseMajor;//选择专业
    @BindView(R.id.itemView_chosePerson)
    ListItemView itemView_chosePerson;//指定人
    @BindView(R.id.itemView_error)
    ListItemView itemView_error;//触发异常
    @BindView(R.id.itemView_endTime)
    ListItemView itemView_endTime;
    @BindView(R.id.executor_tv)
    TextView executor_tv;
    @BindView(R.id.rg_choice)
    RadioGroup rg_choice;

    @BindView(R.id.questionDescriptionView)
    QuestionDescriptionViews mQuesDesView;
    @BindView(R.id.quesDesView_onlyShow)
    QuestionDescriptionViews mQuesDesView_onlyShow;
    @BindView(R.id.commonMediaBottomButtonView)
    CommonMediaBottomButtonView mView_bottomButton;
    @BindView(R.id.tv_applyContent)
    TextView tv_applyContent;
    @BindView(R.id.rb_agree)
    RadioButton rb_agree;
    @BindView(R.id.hv_applyHead)
    CustomHeadImageView hv_applyHead;
    @BindView(R.id.tv_moreDetail)
    TextView tv_moreDetail;
    @BindView(R.id.order_audit_ll)
    LinearLayout order_audit_ll;

    /**
     * Set to true once the DataController callback has fired and initData is about to run.
     */
    private boolean isSure;
    private ControlModel controlModel;
    private OrderContentWorkOrder workOrder;
    private Duty duty;
    private String recommend_control_code;
    private DataController mDataController;
    /**
     * Created at field initialisation so the radio listener in initView can write auditResult
     * before initData or submit touches the record.
     */
    private OrderContentWoExecControl nextExecControl = new OrderContentWoExecControl();
    private String mRoutingControlId;
    /**
     * The order's "applyPause" record as found by OrderDataHelper, or null when the order has
     * none; the apply fields shown on the page and copied in submit come from it.
     */
    private OrderContentWoExecControl execControl;
    private String orderId;
    /**
     * Holds 1 for agree and 2 for disagree; submit sets it just before saveOrder, and the
     * hide_progressbar branch reads it to pick the toast text.
     */
    private int status;
    /**
     * The extra is stored under "recommend_control_code" whatever the parameter is called, and
     * getParams_2 reads that key. isJPush is not stored; it only adds NEW_TASK and CLEAR_TOP, and
     * NEW_TASK is what Android needs to start an activity from a non-activity context.
     */
    public static void launch(Context activity, boolean isFromInfo, String state, String introduce, String orderId, String recommand_control_code, String routing_control_id, boolean isJPush) {
        Intent intent = new Intent(activity, AuditPauseActivity.class);
        if (isJPush) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        intent.putExtra("state", state);
        intent.putExtra("introduce", introduce);
        intent.putExtra("orderId", orderId);
        intent.putExtra("isFromInfo", isFromInfo);
        intent.putExtra("recommend_control_code", recommand_control_code);
        intent.putExtra("routing_control_id", routing_control_id);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit_pause);
        EditText editText = new EditText(this);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Binding has to happen after setContentView and before getParams_2, because getParams_2
        // writes into tv_state and tv_introduce.
        ButterKnife.bind(this);
        // Registers this activity with the application object; after a save, the hide_progressbar
        // branch calls executeoorderexit on that same object.
        MyApplication.getSelf().executeoorderaddActivity(this);
        getParams_2();
        initView();
        order_audit_ll.setVisibility(View.VISIBLE);
    }

    /**
     * False on the first onResume, which follows onCreate, so the load already started in initView
     * is not sent a second time; every later resume can reload.
     */
    private boolean needRefresh = false;


    @Override
    public void onResume() {
        super.onResume();
        // Reload only when returning to this page while another order is selected
        if (needRefresh && !TextUtils.isEmpty(orderId) && MyApplication.getSelf().nowChoseOrderContent != null && !orderId.equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId)) {
            // The last argument is false here, whereas the first load in initView passes true.
            mDataController.sendCommand("audit", orderId, recommend_control_code, "", false);
        } else {
            // This branch also runs on the first resume, and that is what arms the reload for
            // later returns.
            needRefresh = true;
        }
    }

    /**
     * Copies the launch extras into fields and views. An empty introduce is replaced later in
     * initData by the order summary.
     */
    private void getParams_2() {
        String state = getIntent().getStringExtra("state");
        tv_state.setText(state);

        String introduce = getIntent().getStringExtra("introduce");
        mRoutingControlId = getIntent().getStringExtra("routing_control_id");
        recommend_control_code = getIntent().getStringExtra("recommend_control_code");
        orderId = getIntent().getStringExtra("orderId");
        tv_introduce.setText(introduce);
    }

    private void initView() {
        mQuesDesView.mEditText.setHint("添加审核意见（选填，不超出200个汉字）");
        setMultiMediaType(0, mQuesDesView, mView_bottomButton);

        itemView_addPersonCount.setVisibility(View.GONE);
        itemView_choseMajor.setVisibility(View.GONE);
        itemView_chosePerson.setVisibility(View.GONE);

        myNavView.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View view, int position) {
                showFinishDialog();
            }

            @Override
            public void rightClick(View view, int position) {
                receiveOrder();
            }

            @Override
            public void centerClick(View view, int position) {

            }
        });

        // Maps the checked button to the audit code: rb_agree gives "1" and rb_disagree gives "0";
        // any other id leaves the value unchanged.
        rg_choice.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_agree:
                    nextExecControl.auditResult = "1";
                    break;
                case R.id.rb_disagree:
                    nextExecControl.auditResult = "0";
                    break;
            }
        });
        rb_agree.setChecked(true);
        // Set directly as well, because checking a button that is already checked does not fire
        // the listener, so this keeps the default at "1" either way.
        nextExecControl.auditResult = "1";

        // controlModel is null until this callback runs initData, so a right-button tap before
        // then only shows the network error from receiveOrder.
        mDataController = new DataController(this, () -> {
            //获取到数据源后回调
            isSure = true;
            initData();
        }, mRoutingControlId);
        mDataController.setIsFromInfo(getIntent().getBooleanExtra("isFromInfo", false));
        mDataController.sendCommand("audit", orderId, recommend_control_code, "", true);
    }

    /**
     * 接收
     */
    private void receiveOrder() {
        // Guards against a tap that comes before initData has created controlModel.
        if (controlModel != null) {
            controlModel.receiverOrder(getIntent().getStringExtra("orderId"), MyApplication.getSelf().recommendControl);
        } else {
            showErrorWithStatus("网络异常，请重新加载");
        }
    }

    /**
     * Builds the outgoing record and saves it. The upload calls run before mList_image_keys and
     * mList_records are copied. Each list is cleared before it is refilled, so calling submit
     * again does not duplicate media. For example, with an empty opinion and auditResult "0", the
     * opinion becomes "不同意"; two image keys give two Picture entries, each with an empty
     * description.
     */
    private void submit() {
        upLoadImage();
        upLoadRecord();
        nextExecControl.opinion = mQuesDesView.mEditText.getText().toString();
        if (TextUtils.isEmpty(nextExecControl.opinion)) {
            nextExecControl.opinion =
                    ("1".equals(nextExecControl.auditResult) ? "同意" : "不同意");
        }

        nextExecControl.operator_head_portrait = MyApplication.getSelf().my_UserModel.headPortrait;
        nextExecControl.photos.clear();
        nextExecControl.pic_descs.clear();
        nextExecControl.photos.addAll(mList_image_keys);
        for (int i = 0; i < nextExecControl.photos.size(); i++) {
            nextExecControl.pic_descs.add(new OrderContentWoExecControl.Picture(nextExecControl.photos.get(i), ""));
        }
        nextExecControl.sounds.clear();
        nextExecControl.sounds.addAll(mList_records);

        // Without an applyPause record these apply fields are left as initData set them, or unset.
        if(execControl!=null) {
            //来源于申请的专员（申请人，申请时间等）
            nextExecControl.apply_control_name = execControl.apply_control_name;
            nextExecControl.apply_person_name = execControl.apply_person_name;
            nextExecControl.apply_person_id = execControl.apply_person_id;
            nextExecControl.apply_content = execControl.apply_content;
            nextExecControl.apply_head_portrait = execControl.apply_head_portrait;
            nextExecControl.apply_control_code = execControl.apply_control_code;
            nextExecControl.apply_time = execControl.apply_time;
            nextExecControl.apply_photos = execControl.apply_photos;
            nextExecControl.apply_sounds = execControl.apply_sounds;
            nextExecControl.apply_replace_people_execute_routing_control_id = execControl.apply_replace_people_execute_routing_control_id;
            nextExecControl.applyType = execControl.applyType;
            nextExecControl.apply_pic_descs = execControl.apply_pic_descs;
        }

        // The radio value chooses the save code: "1" saves with 1, and anything else, including
        // "0", saves with 2.
        if ("1".equals(nextExecControl.auditResult)) {
            status = 1;
            controlModel.saveOrder(nextExecControl, 1);
        } else {
            status = 2;
            controlModel.saveOrder(nextExecControl, 2);
        }
    }

    /**
     * Runs only from the DataController callback and dereferences nowChoseOrderContent.workOrder
     * at once, so that order must already be set on the application.
     */
    private void initData() {
        workOrder = MyApplication.getSelf().nowChoseOrderContent.workOrder;

        if (TextUtils.isEmpty(getIntent().getStringExtra("introduce"))) {
            tv_introduce.setText(workOrder.woBody.summary);
        }

        itemView_endTime.setTvRight(getEndTime(workOrder));
        itemView_endTime.setRightIconGone(true);
        executor_tv.setText(getExecutorName(workOrder));

        duty = MyApplication.getSelf().duty;
        execControl = OrderDataHelper.getExecControl(workOrder, "applyPause");

        if (execControl != null) {
            tv_applyContent.setText(TextUtils.isEmpty(execControl.apply_content) ? "申请说明：无" : execControl.apply_content);
            setOnlyReadMediaType(0, mQuesDesView_onlyShow, execControl.apply_sounds, execControl.apply_photos);

            // Collapses the request to one line and shows the "more" link when the text wraps or
            // apply media exist. For example, a two-line request becomes one line, and tapping
            // "more" restores unlimited lines and reveals the read-only media view.
            if (tv_applyContent.getLineCount() > 1 || !CommonUtils.IsNull(mList_picture) || !CommonUtils.IsNull(mList_records1)) {
                tv_applyContent.setSingleLine();
                tv_moreDetail.setVisibility(View.VISIBLE);
                tv_moreDetail.setOnClickListener(v -> {
                    tv_applyContent.setSingleLine(false);
                    tv_applyContent.setMaxLines(Integer.MAX_VALUE);
                    tv_moreDetail.setVisibility(View.GONE);
                    mQuesDesView_onlyShow.setVisibility(View.VISIBLE);
                });
            }

            String operatorName = this.execControl.operatorName;

            GlideUtils.loadHeadImg(this, this.execControl.apply_head_portrait, this.execControl.apply_person_name, hv_applyHead);
            tv_applyPerson.setText(operatorName);
            String applyTimeText = DateUtil.fromatSysData(this.execControl.apply_time, "yyyy.MM.dd HH:mm");
            tv_applyTime.setText(applyTimeText);

            // Copies the applicant details into the outgoing record now, so the record holds them
            // before submit.
            nextExecControl.apply_person_id = this.execControl.apply_person_id;
            nextExecControl.apply_person_name = this.execControl.apply_person_name;
            nextExecControl.apply_time = this.execControl.apply_time;
            nextExecControl.apply_content = this.execControl.apply_content;
            nextExecControl.apply_position_id = this.execControl.apply_position_id;

        }

        // Marks the record as made by the current user, using the application's recommended
        // control code.
        nextExecControl.controlCode = MyApplication.getSelf().recommendControl.recommend_control_code;
        nextExecControl.controlName = "审核暂停";
        nextExecControl.operatorId = Constant.person_id;
        nextExecControl.operatorName = MyApplication.getSelf().my_UserModel.name;

        // ControlModel reports progress through string keys; keys that are not listed here are
        // ignored.
        controlModel = new ControlModel(duty, (key, content) -> {
            switch (key) {
                case "show_progressbar":
                    showWithStatus("正在请求");
                    break;
                case "hide_progressbar":
                    // Dismissing the progress display and showing the toast are delayed by 500 ms,
                    // while executeoorderexit is called straight away.
                    mHandler.postDelayed(() -> {
                                dismiss();
                                if (status == 1 || status == 2) {
                                    ToastUtils.showMyToast("审核成功");
                                } else {
                                    ToastUtils.showMyToast("审批成功");
                                }
                            }
                            , 500);
                    MyApplication.getSelf().executeoorderexit();
                    break;
                case "load_failure":
                    mHandler.postDelayed(() -> ToastUtils.showMyToast(content.toString()), 500);
                    dismiss();
                    break;
                case "addRoutingControl_success":
                    // Skips submit when isFastDoubleClick reports a repeat, so a burst of success
                    // events gives a single save.
                    if (!CommonUtils.isFastDoubleClick())
                        submit();
                    break;
                case "addRoutingControl_failure":
                    // Shows a notice for the current order's id and source data with a fixed
                    // message; nothing is saved.
                    showNoticeDialog(getIntent().getStringExtra("recommend_control_code"), true,
                            MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.orderId, "当前工单路由控制记录不可操作",
                            MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.from_data);
                    break;
            }
        }, this);

        findErrorAndOmit(recommend_control_code, itemView_error, null);
    }

    /**
     * Both views are wired to this method by the binding class.
     */
    @OnClick({R.id.ll_introduce, R.id.itemView_lookRecord})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.itemView_lookRecord:
                if (execControl != null) {
                    // execControl and controlModel are both set in initData, so a non-null
                    // execControl means controlModel is there too.
                    OrderApplyDetailsActivity.launch(this, execControl, controlModel.getAuditOrApprovalList(execControl), false);
                }
                break;
            case R.id.ll_introduce:
                if (MyApplication.getSelf().nowChoseOrderContent != null && MyApplication.getSelf().nowChoseOrderContent.workOrder != null
                        && MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody != null) {
                    OrderInfoActivity.launch(this, MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.orderId,
                            "nothing", "", null, "");
                }
                break;
        }
    }

    /**
     * Back behaves like the left navigation button and opens the same finish dialog.
     */
    @Override
    public void onBackPressed() {
        showFinishDialog();
    }
}
