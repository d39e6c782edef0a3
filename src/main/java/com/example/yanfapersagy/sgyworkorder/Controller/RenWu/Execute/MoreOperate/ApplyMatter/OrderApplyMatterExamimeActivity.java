/*
 * Shows a request to change a work order and lets the user agree or disagree with it, then saves
 * that decision as a new control record. onCreate reads the launch extras, binds the views and has
 * DataController send an "audit" command. When that load finishes, its callback sets isSure and
 * runs initData, which fills the screen from MyApplication's current order and builds
 * ControlModel. The right nav button works only after isSure is set and calls receiveOrder. When
 * ControlModel reports addRoutingControl_success, submit copies the opinion, media keys and
 * request data into nextExecControl and saves it. The approval flag switches the hint text,
 * control name and status codes between audit and approval.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyMatter;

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
 * 申请事项更改工单实现界面
 */

public class OrderApplyMatterExamimeActivity extends BaseMultiMediaActivity {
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
    ListItemView itemView_delayDate;
    @BindView(R.id.itemView_addPersonCount)
    ListItemView itemView_addPersonCount;
    @BindView(R.id.itemView_choseMajor)
    ListItemView itemView_choseMajor;
    @BindView(R.id.itemView_chosePerson)
    ListItemView itemView_chosePerson;
    @BindView(R.id.itemView_error)
    ListItemView itemView_error;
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
     * Read from the routing_control_id extra in getParams_2 and passed to the DataController
     * constructor in initView.
     */
    private String mRoutingControlId;//路由控制Id


    private ControlModel controlModel;//管控模型
    private DataController mDataController;//数据工厂
    private Duty duty;//职责命令
    private OrderContentWorkOrder workOrder;
    private OrderContentWoExecControl execControl;//申请信息
    /**
     * Sent with every "audit" command and used by findErrorAndOmit to fill itemView_error.
     */
    private String recommend_control_code;//控制对象推荐库代码
    /**
     * Set in submit to 1 or 2 for audit, or to 3 or 4 when approval is true. The hide_progressbar
     * handler shows the audit toast for 1 or 2 and the approval toast for any other value.
     */
    private int status; // 1同意  2不同意
    /**
     * Only the DataController load callback sets this to true, so the right nav button does
     * nothing until the audit data has arrived.
     */
    private boolean isSure;
    /**
     * One instance is kept for the activity's lifetime. submit clears its photo, description and
     * sound lists before refilling them, so a repeated submit does not add the same entries twice.
     */
    private OrderContentWoExecControl nextExecControl = new OrderContentWoExecControl();//下控数据
    private String orderId;
    /**
     * The first onResume only sets this to true, so no reload happens right after onCreate. Later
     * resumes may reload.
     */
    private boolean needRefresh =false;
    /** 审批（OrderApplyMatterApprovalActivity）为 true，审核为 false */
    protected boolean approval = false;

    /**
     * 启动当前Activity
     *
     * @param activity               上下文环境
     * @param isFromInfo             是否来自信息页
     * @param state                  状态
     * @param introduce              介绍
     * @param orderId                工单Id
     * @param recommand_control_code 控制对象代码
     * @param routing_control_id     路由控制Id
     * @param isJPush                是否来自极光推送
     */
    public static void launch(Context activity, boolean isFromInfo, String state, String introduce, String orderId, String recommand_control_code, String routing_control_id, boolean isJPush) {
        // The extra keys must match the keys read in getParams_2, initView and initData.
        Intent intent = new Intent(activity, OrderApplyMatterExamimeActivity.class);
        // Starting an activity from a non-activity context needs NEW_TASK, and CLEAR_TOP removes
        // any activities that sit above an existing instance.
        if (isJPush)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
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
        setContentView(R.layout.activity_order_apply_matter_examine);
        // Binding must happen before getParams_2 and initView, because both write to bound views.
        ButterKnife.bind(this);
        // Registers this activity with MyApplication, which is asked to executeoorderexit once a
        // save ends in hide_progressbar.
        MyApplication.getSelf().executeoorderaddActivity(this);
        getParams_2();
        initView();
        order_audit_ll.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 再次回到本界面且当前选中的工单已变化时，重新请求（audit）数据
        if (needRefresh && !TextUtils.isEmpty(orderId)) {
            // Reloads only when the app-wide chosen order differs from this screen's orderId. This
            // call passes false as its last argument, where initView passes true.
            if (MyApplication.getSelf().nowChoseOrderContent != null && !orderId.equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId)) {
                mDataController.sendCommand("audit", orderId, recommend_control_code, "", false);
            }
        } else {
            needRefresh = true;
        }
    }

    /**
     * Must run before initView, because the DataController built there needs mRoutingControlId,
     * and the audit command needs orderId and recommend_control_code.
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
        // approval is read while onCreate runs, so its value must already be fixed before then.
        mQuesDesView.mEditText.setHint(approval ? "添加审批意见（选填，不超出200个汉字）" : "添加审核意见（选填，不超出200个汉字）");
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
            public void centerClick(View view, int position) {
            }

            @Override
            public void rightClick(View view, int position) {
                // Ignored until the audit load callback sets isSure.
                if (isSure)
                    receiveOrder();
            }
        });

        // Keeps auditResult in step with the radio choice. submit later reads it to pick the
        // default opinion and the status code.
        rg_choice.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_agree:
                    nextExecControl.auditResult = "1";//审核结果 1 通过  0 不通过
                    break;
                case R.id.rb_disagree:
                    nextExecControl.auditResult = "0";//审核结果 1 通过  0 不通过
                    break;
            }
        });
        // The listener is already attached, so checking the agree button sets auditResult to "1".
        // The next line sets it again directly.
        rb_agree.setChecked(true);
        nextExecControl.auditResult = "1";//审核结果 1 通过  0 不通过


        // initData dereferences MyApplication.nowChoseOrderContent, so this callback is where that
        // content is expected to have been loaded.
        mDataController = new DataController(this, () -> {
            isSure = true;
            initData();
        }, mRoutingControlId);
        mDataController.setIsFromInfo(getIntent().getBooleanExtra("isFromInfo", false));
        mDataController.sendCommand("audit", orderId, recommend_control_code, "", true);
    }

    /**
     * 领取工单功能
     */
    private void receiveOrder() {
        // controlModel is created only in initData, so until the audit load completes this shows
        // the network error instead.
        if (controlModel != null) {
            controlModel.receiverOrder(getIntent().getStringExtra("orderId"), MyApplication.getSelf().recommendControl);
        } else {
            showErrorWithStatus("网络异常，请重新加载");
        }
    }

    /**
     * 提交审核-下控
     */
    private void submit() {
        // Uploads go through the base class. Its mList_image_keys and mList_records lists are then
        // copied into the record.
        upLoadImage();// 提交照片到服务器
        upLoadRecord();// 提交录音到服务器


        // 此处设置审核意见(可编辑)
        nextExecControl.opinion = mQuesDesView.mEditText.getText().toString();

        // 如果无文字描述本次下控结果则进行默认回填
        if (TextUtils.isEmpty(nextExecControl.opinion)) {
            // Example: a blank opinion with the disagree button checked is saved as "不同意", and
            // with agree checked as "同意".
            nextExecControl.opinion = "1".equals(nextExecControl.auditResult) ? "同意" : "不同意";
        }
        // 操作人头像
        nextExecControl.operator_head_portrait = MyApplication.getSelf().my_UserModel.headPortrait;
// 		图片集合
        nextExecControl.photos.clear();// 清空历史数据
        nextExecControl.pic_descs.clear();
        nextExecControl.photos.addAll(mList_image_keys);// 图片在服务器中的命名


        // Each photo key gets one Picture with an empty description, so pic_descs lines up with
        // photos index by index.
        for (int i = 0; i < nextExecControl.photos.size(); i++) {       // 图片描述
            nextExecControl.pic_descs.add(new OrderContentWoExecControl.Picture(nextExecControl.photos.get(i), ""));
        }

        //录音集合
        nextExecControl.sounds.clear();// 清空历史数据
        nextExecControl.sounds.addAll(mList_records);// 语音在服务器中的命名

        // 申请信息
        if (execControl != null) {
            // Copies the request side from the applyMatters control, so the saved record carries
            // both the request and this decision. This is skipped when initData found no such
            // control.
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


// 		提交下控
        if ("1".equals(nextExecControl.auditResult)) {
            // Both branches make the same saveOrder call and differ only in the status code: 1 or
            // 2 for audit, 3 or 4 for approval.
            status = approval ? 3 : 1;//标识 审核通过（审批为 3）
            controlModel.saveOrder(nextExecControl, status);

        } else {
            status = approval ? 4 : 2;
            controlModel.saveOrder(nextExecControl, status);
        }
    }


    /**
     * 初始化接口上传过来的数据
     */
    private void initData() {
        // Runs from the DataController callback. It fills the screen from the app-wide current
        // order, then builds controlModel, whose events trigger submit and the final exit.
        workOrder = MyApplication.getSelf().nowChoseOrderContent.workOrder;// 获取当前工作内容

//      描述
        if (TextUtils.isEmpty(getIntent().getStringExtra("introduce"))) //节点获取到的描述如果为空，则用工单对象里面备份的
            tv_introduce.setText(workOrder.woBody.summary);
        itemView_endTime.setTvRight(getEndTime(workOrder));
        itemView_endTime.setRightIconGone(true);
// 		执行人姓名
        executor_tv.setText(getExecutorName(workOrder));

        duty = MyApplication.getSelf().duty;

        // 获取申请事项的信息
        execControl = OrderDataHelper.getExecControl(workOrder, "applyMatters");


        if (execControl != null) {
            // An empty request text shows a placeholder instead of a blank line.
            tv_applyContent.setText(TextUtils.isEmpty(execControl.apply_content) ? "申请说明：无" : execControl.apply_content);

            setOnlyReadMediaType(0, mQuesDesView_onlyShow, execControl.apply_sounds, execControl.apply_photos);
            // The text is collapsed to one line with a "more" link when it spans several lines, or
            // when CommonUtils.IsNull reports that mList_picture or mList_records1 holds data.
            if (tv_applyContent.getLineCount() > 1 || !CommonUtils.IsNull(mList_picture) || !CommonUtils.IsNull(mList_records1)) {
                tv_applyContent.setSingleLine();
                tv_moreDetail.setVisibility(View.VISIBLE);
                tv_moreDetail.setOnClickListener(v -> { //单行超出的部分用省略号表示，所以如果有可扩展性则会有查看本详情绑定。
                    // Expanding restores full multi-line text and shows the read-only media view.
                    // The link then hides itself, so this can happen only once.
                    tv_applyContent.setSingleLine(false);
                    tv_applyContent.setMaxLines(Integer.MAX_VALUE);
                    tv_moreDetail.setVisibility(View.GONE);
                    mQuesDesView_onlyShow.setVisibility(View.VISIBLE);
                });
            }

// 			申请人信息
            String name = execControl.operatorName;
            GlideUtils.loadHeadImg(this, execControl.apply_head_portrait, execControl.apply_person_name, hv_applyHead);

            tv_applyPerson.setText(name);

            // Reformats the server time as year.month.day hour:minute.
            String fromatSysData = DateUtil.fromatSysData(execControl.apply_time, "yyyy.MM.dd HH:mm");// 转换服务器时间格式
            tv_applyTime.setText(fromatSysData);


            // submit copies these from execControl again, together with more apply_* fields.
            // apply_position_id is copied only here.
            nextExecControl.apply_person_id = execControl.apply_person_id;
            nextExecControl.apply_person_name = execControl.apply_person_name;
            nextExecControl.apply_time = execControl.apply_time;
            nextExecControl.apply_content = execControl.apply_content;

            nextExecControl.apply_position_id = execControl.apply_position_id;
        }


        // The control code comes from the app-wide recommendControl, not from the
        // recommend_control_code extra.
        nextExecControl.controlCode = MyApplication.getSelf().recommendControl.recommend_control_code;
        nextExecControl.controlName = approval ? "审批事项" : "审核事项";

        nextExecControl.operatorId = Constant.person_id; // 操作人ID
        nextExecControl.operatorName = MyApplication.getSelf().my_UserModel.name;// 操作人姓名


        // ControlModel reports progress through event names, and each case below handles one of
        // them.
        controlModel = new ControlModel(duty, (name, obj) -> {
            switch (name) {
                case "addRoutingControl_success": // 添加下控条目成功触发的条件

                    // submit runs only when CommonUtils.isFastDoubleClick returns false.
                    if (!CommonUtils.isFastDoubleClick())
                        submit();


                    break;
                case "addRoutingControl_failure": // 添加下控条目失败触发的条件
                    showNoticeDialog(getIntent().getStringExtra("recommend_control_code"), true,
                            MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.orderId,
                            "当前工单路由控制记录不可操作", MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.from_data
                    );

                    break;
                case "load_failure":
                    // The toast waits 500 ms on mHandler, while the progress dialog is dismissed
                    // at once.
                    mHandler.postDelayed(() -> ToastUtils.showMyToast(obj.toString()), 500);
                    dismiss();
                    break;
                case "show_progressbar":
                    showWithStatus("正在请求");
                    break;
                case "hide_progressbar":
                    mHandler.postDelayed(() -> {
                        dismiss();
                        // For example, status 2 (audit, disagree) gives "审核成功", while 3, 4 or an
                        // unset 0 gives "审批成功".
                        if (status == 1 || status == 2)
                            ToastUtils.showMyToast("审核成功");
                        else
                            ToastUtils.showMyToast("审批成功");
                    }, 500);
                    // This runs right away; the dismiss and the toast above still wait 500 ms.
                    MyApplication.getSelf().executeoorderexit();
                    break;

            }
        }, this);

        // Looks up errors and omissions for recommend_control_code and shows them in
        // itemView_error.
        findErrorAndOmit(recommend_control_code, itemView_error, null); // 根据控制代码查找错误和遗漏信息
    }


    /**
     * The binding class attaches this through a debouncing listener for both ids.
     */
    @OnClick({R.id.ll_introduce, R.id.itemView_lookRecord})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_introduce://查看更多介绍
                // Each link of the chain is checked, because the app-wide order content may not be
                // loaded yet.
                if (null != MyApplication.getSelf().nowChoseOrderContent
                        && null != MyApplication.getSelf().nowChoseOrderContent.workOrder
                        && null != MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody) {
                    OrderInfoActivity.launch(this, MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.orderId, "nothing","",null,"");
                }
                break;
            case R.id.itemView_lookRecord://查看申请详情
                // initData assigns controlModel after execControl in the same run, so controlModel
                // exists once execControl is set there.
                if (execControl != null)
                    OrderApplyDetailsActivity.launch(this, execControl, controlModel.getAuditOrApprovalList(execControl), false);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        showFinishDialog();
    }
}
