/*
 * Shows the detail of one audit message: either a task or task-node approval record, or a
 * work-order control-point record, chosen by the "type" extra. onCreate reads the launch extras
 * and builds a MessageDetailViewModel whose callback reports "load_success" or "load_failure". It
 * then starts the request that matches the type, and on success initView fills the header,
 * auditor, status, media and, for approved orders, extra control-point rows. The two launch
 * methods write the extras under the same keys onCreate reads. Tapping the content text opens the
 * related task, node or order screen read-only.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Base.BaseMultiMediaActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.OrderInfoActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.RepairOrderInfoActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task.NodeLowerDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Audit_process;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.GlideUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.OrderDataHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.QuestionDescriptionViews;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogViewSingle;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.HeadView.CustomHeadImageView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.Message.MessageDetailViewModel;

/**
 * @usage: 消息记录详情
 */
public class MessageDetailActivity extends BaseMultiMediaActivity {

    @BindView(R.id.myNavView)
    MyNavView myNav;
    @BindView(R.id.message_detail_title)
    TextView messageDetailTitle;
    @BindView(R.id.message_detail_apply_time)
    TextView messageDetailApplyTime;
    @BindView(R.id.message_detail_content)
    TextView messageDetailContent;
    @BindView(R.id.message_detail_head)
    CustomHeadImageView messageDetailHead;
    @BindView(R.id.message_detail_audit_name)
    TextView messageDetailAuditName;
    @BindView(R.id.message_detail_audit_time)
    TextView messageDetailAuditTime;
    @BindView(R.id.message_detail_thing)
    TextView messageDetailThing;
    @BindView(R.id.message_detail_state_tv)
    TextView messageDetailStateTv;
    @BindView(R.id.message_detail_state_iv)
    ImageView messageDetailStateIv;
    @BindView(R.id.message_detail_linear)
    LinearLayout messageDetailLinear;
    @BindView(R.id.message_detail_line)
    View messageDetailLine;
    @BindView(R.id.message_detail_opinion)
    TextView messageDetailOpinion;
    @BindView(R.id.order_item1)
    TextView orderItem1;
    @BindView(R.id.order_item2)
    TextView orderItem2;
    @BindView(R.id.order_item3)
    TextView orderItem3;
    @BindView(R.id.quesDesView_onlyShow)
    QuestionDescriptionViews quesDesViewOnlyShow;


    /**
     * Extras copied from the launching intent in onCreate; mOrderId holds a task id, task-node id
     * or work-order id depending on type.
     */
    private String mProjectId;
    private String mOrderId;
    /**
     * Control-point code of the order action; initView matches it by substring against
     * "AddingPeople", "ReplacePeople" and "Delay", and OrderDataHelper turns it into the title and
     * event names.
     */
    private String mControlCode;
    private String operatorName;//处理人名称
    private String operatorTime;//处理时间
    /**
     * Decides which request onCreate starts and which branch initView takes; a value outside the
     * listed ones starts no request and fills nothing.
     */
    private String type;//类型 task、task_node、order
    /**
     * "1" makes the content tap open the repair order screen; any other value, including null,
     * opens the normal order screen.
     */
    private String mFromData;
    /**
     * Set by initView to the first audit_process entry whose operate_time and operator_name equal
     * the launch extras; stays null when none matches.
     */
    private Audit_process mCurrentProcess;//当前选择的审核节点对象
    /**
     * Holds the loaded data that initView reads after load_success: mTaskModel for tasks and
     * nodes, currentControl and content for orders.
     */
    private MessageDetailViewModel mViewModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        // Binding must follow setContentView so the annotated views already exist in the window.
        ButterKnife.bind(this);
        mProjectId = getIntent().getStringExtra("projectId");
        mOrderId = getIntent().getStringExtra("orderId");
        mControlCode = getIntent().getStringExtra("controlCode");
        operatorName = getIntent().getStringExtra("operatorName");//处理人名称
        operatorTime = getIntent().getStringExtra("operatorTime");//处理时间
        // A switch on a null String throws NullPointerException, so every caller has to supply
        // type.
        type = getIntent().getStringExtra("type");
        mFromData = getIntent().getStringExtra("from_data");

        // Only the left navigation button acts, and it closes this screen.
        myNav.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View v, int Index) {
                MessageDetailActivity.this.finish();
            }

            @Override
            public void centerClick(View v, int Index) {

            }

            @Override
            public void rightClick(View v, int Index) {

            }
        });

        // The view model reports back by command name: initView runs only on load_success,
        // followed by dismiss from the base class, while load_failure shows the message carried in
        // data.
        mViewModel = new MessageDetailViewModel(((commandName, data) -> {
            switch (commandName) {
                case "load_success":
                    initView();
                    dismiss();
                    break;
                case "load_failure":
                    showErrorWithStatus(data.toString());
                    break;
                default:
                    break;
            }
        }), this);

        // task and task_node share one request, the type string telling the view model which kind
        // of id mOrderId is.
        switch (type) {
            case "task":
            case "task_node":
                mViewModel.getTaskNodeById(type, mOrderId, mProjectId);
                break;
            case "order":
                // Orders also send the control code and operator name and time with the request.
                mViewModel.queryWorkOrderById(mProjectId, mOrderId, mControlCode,
                        operatorName, operatorTime);//工单请求详情
                break;
        }
    }

    /**
     * Fills the views once loading succeeded; each branch first checks that its data arrived and
     * otherwise shows a blocking dialog whose only button closes the screen.
     */
    private void initView() {
        switch (type) {
            case "task":
            case "task_node":
                if (mViewModel.mTaskModel == null) {
                    MyDialogViewSingle dialog = new MyDialogViewSingle(this) {
                        @Override
                        protected void onBottomClick() {
                            MessageDetailActivity.this.finish();
                        }
                    };
                    // Not cancelable, so the user can only leave through the button, which
                    // finishes the activity.
                    dialog.setCancel(false);
                    dialog.show();
                    dialog.setButtonNotice("我知道了");
                    dialog.setContent("数据加载失败！");
                    // Leaves the switch without touching any view.
                    break;
                }

                // Title is built as prefix-action, e.g. type task with extension_flag "0" gives
                // 任务-申请完成, and task_node with any other flag gives 节点-申请延期.
                StringBuilder sb = new StringBuilder();
                if (type.equals("task")){
                    sb.append("任务");
                }else {
                    sb.append("节点");
                }
                //初始化标题栏
                sb.append("-");
                //0是完成，其他是延期
                if (mViewModel.mTaskModel.extension_flag.equals("0")) {
                    sb.append("申请完成");
                } else {
                    sb.append("申请延期");
                }
                messageDetailTitle.setText(sb);
                //筛选出加载对应人的记录
                for (int i = 0; i < mViewModel.mTaskModel.audit_process.size(); i++) {
                    // The first entry with both fields equal wins; a null operatorTime or
                    // operatorName never matches, since equals with a null argument returns false.
                    Audit_process process = mViewModel.mTaskModel.audit_process.get(i);
                    if (process.operate_time.equals(operatorTime) &&
                            process.operator_name.equals(operatorName)) {
                        mCurrentProcess = process;
                        break;
                    }
                }
                // With no matching record the title stays set but every later view keeps its
                // layout content, and only a toast is shown.
                if (mCurrentProcess == null) {
                    ToastUtils.showMyToast("数据异常");
                    return;
                }
                // Times arrive as 14-digit yyyyMMddHHmmss strings and are reformatted to
                // yyyy.MM.dd HH:mm.
                messageDetailApplyTime.setText("申请时间：" + CommonUtils.formatDate("yyyyMMddHHmmss",
                        "yyyy.MM.dd HH:mm", mCurrentProcess.submit_time));
                messageDetailContent.setText(mViewModel.mTaskModel.name);
                //给个人对象赋值
                GlideUtils.loadHeadImg(this, mCurrentProcess.operator_head_portrait,
                        mCurrentProcess.operator_name, messageDetailHead);
                messageDetailAuditName.setText(mCurrentProcess.operator_name);
                messageDetailAuditTime.setText("于" + CommonUtils.formatDate("yyyyMMddHHmmss",
                        "yyyy.MM.dd HH:mm", mCurrentProcess.operate_time));
                // Same extension_flag rule as the title: "0" is a completion approval, anything
                // else an extension.
                if (mViewModel.mTaskModel.extension_flag.equals("0")) {
                    messageDetailThing.setText("审批完成");//审批事件
                } else {
                    messageDetailThing.setText("审批延期");
                }
                // Opens the detail read-only; the key depends on type, so NodeLowerDetailActivity
                // gets mOrderId as task_node_id for nodes and as task_id for tasks.
                messageDetailContent.setOnClickListener(v -> {
                    Intent it = new Intent();
                    it.setClass(MessageDetailActivity.this, NodeLowerDetailActivity.class);
                    if (type.equals("task_node")) {
                        it.putExtra("task_node_id", mOrderId);
                    } else {
                        it.putExtra("task_id", mOrderId);
                    }
                    it.putExtra("project_id", mProjectId);
                    it.putExtra("onlyRead", true);
                    MessageDetailActivity.this.startActivity(it);
                });

                //分别显示状态
                 /*   审核状态
                    0： 驳回
                    1： 同意
                    2： 不同意
                    3： 提交
                    4： 已撤销*/
                if (mCurrentProcess.audit_result.equals("0")) {
                    // Rejected, disagreed and revoked share red text and the refuse icon, while
                    // agreed gets green text and the green icon.
                    messageDetailStateTv.setText("驳回");
                    messageDetailStateTv.setTextColor(this.getResources().getColor(R.color.red_D44D44));
                    messageDetailStateIv.setImageResource(R.mipmap.icon_refuse);
                } else if (mCurrentProcess.audit_result.equals("1")) {
                    messageDetailStateTv.setText("同意");
                    messageDetailStateTv.setTextColor(this.getResources().getColor(R.color.green_36A4AA));
                    messageDetailStateIv.setImageResource(R.mipmap.icon_green);
                } else if (mCurrentProcess.audit_result.equals("2")) {
                    messageDetailStateTv.setText("不同意");
                    messageDetailStateTv.setTextColor(this.getResources().getColor(R.color.red_D44D44));
                    messageDetailStateIv.setImageResource(R.mipmap.icon_refuse);
                } else if (mCurrentProcess.audit_result.equals("3")) {
                    // Submitted sets only the text, so colour and icon stay as the layout left
                    // them; an unlisted result changes none of the three.
                    messageDetailStateTv.setText("提交");
                }else if (mCurrentProcess.audit_result.equals("4")) {
                    messageDetailStateTv.setText("已撤销");
                    messageDetailStateTv.setTextColor(this.getResources().getColor(R.color.red_D44D44));
                    messageDetailStateIv.setImageResource(R.mipmap.icon_refuse);
                }
                //图片、视频、录音
                setOnlyReadMediaType(0, quesDesViewOnlyShow, mCurrentProcess.submit_sounds, mCurrentProcess.submit_photos);
                break;
            case "order":
                // Both the control record and the order content are needed, and either one missing
                // shows the failure dialog.
                if (mViewModel.currentControl == null || mViewModel.content == null) {
                    MyDialogViewSingle dialog = new MyDialogViewSingle(this) {
                        @Override
                        protected void onBottomClick() {
                            MessageDetailActivity.this.finish();
                        }
                    };
                    dialog.setCancel(false);
                    dialog.show();
                    dialog.setButtonNotice("我知道了");
                    dialog.setContent("数据加载失败！");
                    break;
                }

                //初始化标题栏
                String controlname = OrderDataHelper.getApplyControlName(mControlCode);
                messageDetailTitle.setText("工单-" + controlname);
                // Apply time is optional here; when it is empty the view keeps its layout text.
                if (mViewModel.currentControl != null &&
                        !TextUtils.isEmpty(mViewModel.currentControl.apply_time)) {
                    messageDetailApplyTime.setText("申请时间：" + CommonUtils.formatDate("yyyyMMddHHmmss",
                            "yyyy.MM.dd HH:mm", mViewModel.currentControl.apply_time));
                }
                messageDetailContent.setText(mViewModel.content.workOrder.woBody.summary);

                //给个人对象赋值
                GlideUtils.loadHeadImg(this, mViewModel.currentControl.operator_head_portrait,
                        mViewModel.currentControl.operatorName, messageDetailHead);
                messageDetailAuditName.setText(mViewModel.currentControl.operatorName);
                messageDetailAuditTime.setText("于" + CommonUtils.formatDate("yyyyMMddHHmmss",
                        "yyyy.MM.dd HH:mm", mViewModel.currentControl.operateTime));
                messageDetailThing.setText(OrderDataHelper.getControlName(mControlCode));

                // Both order screens get the order id, the control code and a final true flag;
                // only from_data "1" selects the repair order screen.
                messageDetailContent.setOnClickListener(v -> {
                    if ("1".equals(mFromData)) {
                        //来自抢修工单
                        RepairOrderInfoActivity.launch(this, mOrderId, "nothing", "", null,
                                mControlCode, true);
                    } else {
                        //普通的工单
                        OrderInfoActivity.launch(this, mOrderId, "nothing", "", null,
                                mControlCode, true);
                    }
                });

                //分别显示状态
                if (mViewModel.currentControl.auditResult.equals("1")) {
                    // Unlike tasks, only "1" counts as agreed; any other value is shown as 不同意 in
                    // red with the refuse icon.
                    messageDetailStateTv.setText("同意");
                    messageDetailStateTv.setTextColor(this.getResources().getColor(R.color.green_36A4AA));
                    messageDetailStateIv.setImageResource(R.mipmap.icon_green);
                } else {
                    messageDetailStateTv.setText("不同意");
                    messageDetailStateTv.setTextColor(this.getResources().getColor(R.color.red_D44D44));
                    messageDetailStateIv.setImageResource(R.mipmap.icon_refuse);
                }

                //图片、视频、录音
                setOnlyReadMediaType(0, quesDesViewOnlyShow, mViewModel.currentControl.sounds,
                        mViewModel.currentControl.photos);

                //审核意见
                messageDetailOpinion.setText(mViewModel.currentControl.opinion);


                //根据控制点，分别显示不同的内容
                if (mViewModel.currentControl.auditResult.equals("1")) {//只有审核同意时才会显示出内容
                    // Extra rows are made visible only for agreed results, and the checks run in
                    // this order, so a code containing both AddingPeople and Delay is handled as
                    // adding people.
                    if (mControlCode.contains("AddingPeople")) {//增加人时
                        orderItem1.setVisibility(View.VISIBLE);
                        orderItem2.setVisibility(View.VISIBLE);
                        orderItem3.setVisibility(View.VISIBLE);
                        //集合转字符串
                        StringBuilder requireSp = new StringBuilder();
                        // Joins domain names with 、 and no trailing separator, e.g. [A, B, C]
                        // gives A、B、C; when IsNull is true the builder stays empty and -- is
                        // shown.
                        if (!CommonUtils.IsNull(mViewModel.currentControl.domain_names)) {
                            for (int i = 0; i < mViewModel.currentControl.domain_names.size(); i++) {
                                requireSp.append(mViewModel.currentControl.domain_names.get(i));
                                if (i == mViewModel.currentControl.domain_names.size() - 1) {
                                    requireSp.append("");
                                } else {
                                    requireSp.append("、");
                                }
                            }
                        }
                        String sp = TextUtils.isEmpty(requireSp.toString()) ? "--" :
                                requireSp.toString();
                        orderItem1.setText("专业要求：" + sp);

                        // person_num gets 人 appended, e.g. "3" becomes 3人, or -- when empty.
                        String peopleNum = TextUtils.isEmpty(mViewModel.currentControl.person_num) ?
                                "--" : mViewModel.currentControl.person_num + "人";
                        orderItem2.setText("需增加人数：" + peopleNum);

                        StringBuffer names = new StringBuffer();
                        if (!CommonUtils.IsNull(mViewModel.currentControl.person_names)) {

                            // Same joining rule for the names of the people applying to join.
                            for (int i = 0; i < mViewModel.currentControl.person_names.size(); i++) {
                                names.append(mViewModel.currentControl.person_names.get(i));
                                if (i == mViewModel.currentControl.person_names.size() - 1) {
                                    names.append("");
                                } else {
                                    names.append("、");
                                }
                            }
                        }
                        String peopleNames = (TextUtils.isEmpty(names.toString()) ? "--" :
                                names.toString());
                        orderItem3.setText("申请加入的人：" + peopleNames);
                    } else if (mControlCode.contains("ReplacePeople")) {//替换人
                        orderItem1.setVisibility(View.VISIBLE);
                        // Shown as received; string concatenation prints a null name as the text
                        // null.
                        String names = mViewModel.currentControl.replace_person_name;
                        orderItem1.setText("要更换的人：" + names);
                    } else if (mControlCode.contains("Delay")) {//延期申请
                        orderItem1.setVisibility(View.VISIBLE);
                        orderItem2.setVisibility(View.VISIBLE);

                        //延期时长
                        String timeStr = "延期时长：";
                        // delay_hour is whole hours split into days and leftover hours: 50 gives
                        // 50/24 = 2 and 50%24 = 2, shown as 2天2小时, while 5 gives 5小时; non-numeric
                        // text makes parseInt throw NumberFormatException.
                        if (TextUtils.isEmpty(mViewModel.currentControl.delay_hour)) {
                            timeStr += "--";
                        } else {
                            int hour = Integer.parseInt(mViewModel.currentControl.delay_hour);
                            int day = hour / 24;
                            int minute = hour % 24;
                            if (day != 0) {
                                timeStr += day + "天" + minute + "小时";
                            } else {
                                timeStr += minute + "小时";
                            }
                        }
                        //延期原因
                        String reasonStr = "--";
                        // The explanation is used only when IsNull says the reason object is
                        // present and the text is non-empty; otherwise the reason stays --.
                        if (!CommonUtils.IsNull(mViewModel.currentControl.delay_reason) &&
                                !TextUtils.isEmpty(mViewModel.currentControl.delay_reason.explanation)) {
                            reasonStr = mViewModel.currentControl.delay_reason.explanation;
                        }
                        orderItem1.setText(timeStr);
                        orderItem2.setText("延期原因：" + reasonStr);
                    }
                }

                break;
        }

    }

    /**
     * @param activity
     * @param projectId
     * @param orderId
     * @param control_code
     * @param type         task 是总任务   task_node 是节点   order 是工单
     */
    public static void launch(Activity activity, String projectId, String orderId, String control_code,
                              String operator_name, String operator_time, String type, String from_data) {
        // Writes each argument under the key onCreate reads; orderId must be the task, node or
        // order id that matches type.
        Intent it = new Intent(activity, MessageDetailActivity.class);
        it.putExtra("projectId", projectId);
        it.putExtra("orderId", orderId);
        it.putExtra("controlCode", control_code);
        it.putExtra("operatorName", operator_name);//处理人名称
        it.putExtra("operatorTime", operator_time);//处理时间
        it.putExtra("from_data", from_data);
        it.putExtra("type", type);
        activity.startActivity(it);
    }

    //推送使用（需要特定flag）
    public static void launch(Context activity, String project_id, String business_id, String control_code,
                              String operator_name, String operator_time, String type, boolean isPush, String from_data) {
        // Context variant for push messages: when isPush is set, NEW_TASK allows starting from a
        // non-Activity context, and CLEAR_TOP removes activities above an existing instance of
        // this screen in that task.
        Intent it = new Intent(activity, MessageDetailActivity.class);
        if (isPush) {
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        it.putExtra("projectId", project_id);
        it.putExtra("orderId", business_id);
        it.putExtra("controlCode", control_code);
        it.putExtra("operatorName", operator_name);//处理人名称
        it.putExtra("operatorTime", operator_time);//处理时间
        it.putExtra("from_data", from_data);
        it.putExtra("type", type);
        activity.startActivity(it);
    }
}
