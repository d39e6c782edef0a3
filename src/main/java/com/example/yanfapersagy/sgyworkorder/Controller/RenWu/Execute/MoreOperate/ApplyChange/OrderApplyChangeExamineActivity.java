/*
 * Shows a request to replace an order's executor and lets an auditor approve or reject it,
 * choosing the replacement person. launch passes the order and routing values as extras, and
 * onCreate reads them and sends an "audit" command through DataController. That controller's ready
 * callback unlocks the nav bar's right button and runs initData, which reads the shared order
 * content in MyApplication, finds the "applyReplacePeople" record, pre-fills nextExecControl and
 * builds the ControlModel. A person picked in CommonSearchActivity comes back as an EventBus
 * ChuanZhiBean that setNames copies into nextExecControl. The right button calls receiveOrder, and
 * the model callback's "addRoutingControl_success" case then runs submit, which saves
 * nextExecControl with status 1 or 2.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyChange;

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
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask.OtherActivity.CommonSearchActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.OrderApplyDetailsActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Controller.DataController;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.OrderInfoActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWoExecControl;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWorkOrder;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.Select_person;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderPlanModel.Duty;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderPlanModel.PostAndDuty;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderApplyChangeExamineActivity extends BaseMultiMediaActivity {

    @BindView(R.id.myNavView)
    MyNavView myNavView;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_introduce)
    TextView tv_introduce;
    @BindView(R.id.rb_agree)
    RadioButton rb_agree;//同意

    @BindView(R.id.quesDesView_onlyShow)
    QuestionDescriptionViews mQuesDesView_onlyShow;//申请描述界面
    @BindView(R.id.questionDescriptionView)
    QuestionDescriptionViews mQuesDesView;//审批意见描述界面
    @BindView(R.id.commonMediaBottomButtonView)
    CommonMediaBottomButtonView mView_bottomButton;

    @BindView(R.id.hv_applyHead)
    CustomHeadImageView hv_applyHead;//申请人头像
    @BindView(R.id.tv_applyPerson)
    TextView tv_applyPerson;//申请人
    @BindView(R.id.tv_applyTime)
    TextView tv_applyTime;//申请时间
    @BindView(R.id.tv_applyContent)
    TextView tv_applyContent;//申请内容
    @BindView(R.id.tv_moreDetail)
    TextView tv_moreDetail;//查看详情

    @BindView(R.id.itemView_error)
    ListItemView itemView_error;

    @BindView(R.id.itemView_endTime)
    ListItemView itemView_endTime;//工单计划完成时间

    @BindView(R.id.itemView_addPersonCount)
    ListItemView itemView_addPersonCount;//申请增派人数
    @BindView(R.id.itemView_choseMajor)
    ListItemView itemView_choseMajor;//高亮选择任务专业
    @BindView(R.id.order_audit_ll)
    LinearLayout order_audit_ll;
    @BindView(R.id.rg_choice)
    RadioGroup rg_choice;
    @BindView(R.id.executor_tv)
    TextView executor_tv;

    @BindView(R.id.itemView_chosePerson)
    ListItemView itemView_chosePerson;//高亮选择执行人

    /**
     * Stays null until initData runs, so receiveOrder checks for null and shows a network error
     * instead of calling it.
     */
    private ControlModel applyModel;

    private Duty duty;
    private Duty executeDuty;

    /**
     * Read from the "recommend_control_code" extra and reused by every audit command and by the
     * error and omission lookup.
     */
    private String recommend_control_code;
    /**
     * Set only by the DataController ready callback, so the right nav button does nothing until
     * the order data has loaded.
     */
    private boolean isSure;

    private String mRoutingControlId;
    private String orderId;
    /**
     * The order's "applyReplacePeople" record found in initData, or null if the order has none;
     * submit copies its applicant fields into the outgoing record.
     */
    private OrderContentWoExecControl execControl;

    /**
     * Built up piece by piece by the radio group, initData, setNames and submit, then handed to
     * ControlModel.saveOrder as one record.
     */
    private OrderContentWoExecControl nextExecControl = new OrderContentWoExecControl();//传给服务器的数据

    private int num = 0;

    private List<Major> majors = new ArrayList<>();
    private ArrayList<PostAndDuty> postAndDutys = new ArrayList<>();

    /**
     * False while setNames is echoing the person already stored in execControl, and true once a
     * pick comes back from the search screen; it decides which position id setNames writes.
     */
    private boolean mHasChoose = false;
    private DataController mDataController;
    /**
     * False at first, so the onResume that directly follows onCreate does not repeat the audit
     * command that initView already sent.
     */
    private boolean needRefresh = false;//是否需要刷新数据

    /**
     * Carries the current selection into CommonSearchActivity and is replaced whole by each
     * ChuanZhiBean event, so childBean.get(0) in setNames always reads the latest pick.
     */
    private ChuanZhiBean sendValueBean = new ChuanZhiBean();
    public static final int ZHIPAICODE = 5000;
    private OrderContentWorkOrder workOrder;

    /**
     * When isJPush is true the intent gets NEW_TASK and CLEAR_TOP, because starting an activity
     * from a non-Activity context requires NEW_TASK. Note the extra key is spelled
     * "recommend_control_code" although the parameter is spelled recommand_control_code.
     */
    public static void launch(Context activity, boolean isFromInfo, String state, String introduce, String orderId, String recommand_control_code, String routing_control_id, boolean isJPush) {
        Intent intent = new Intent(activity, OrderApplyChangeExamineActivity.class);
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
        setContentView(R.layout.activity_order_apply_change_examine);
        // Registration here is undone in onDestroy, so onEvent only receives selections while this
        // screen exists.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        MyApplication.getSelf().executeoorderaddActivity(this);
        //获取主页面传值
        getParams_2();

        initView();

        order_audit_ll.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes only from the second resume onward, and only when the globally selected order
        // is a different order. initData and the click handlers read that shared object, so the
        // audit command for this order is sent again.
        if (needRefresh && !TextUtils.isEmpty(orderId)) {
            if (MyApplication.getSelf().nowChoseOrderContent != null && !orderId.equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId)) {
                mDataController.sendCommand("audit", orderId, recommend_control_code, "", false);
            }
        }
        // Set after the check so that the very first resume skips the refresh.
        needRefresh = true;
    }

    @Override
    protected void onDestroy() {
        // Unregisters to match the register in onCreate, so the bus holds no reference to a
        // destroyed activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChuanZhiBean bus) {
        sendValueBean = bus;
        if (bus.enter == 789) {
            mHasChoose = true;
            setNames();
        }
    }

    /**
     * 获取页面传值
     */
    private void getParams_2() {

        // Only the state and introduce texts are shown here; the three ids are kept for the
        // DataController and the audit commands.
        String state = getIntent().getStringExtra("state");
        tv_state.setText(state);

        String introduce = getIntent().getStringExtra("introduce");
        mRoutingControlId = getIntent().getStringExtra("routing_control_id");
        recommend_control_code = getIntent().getStringExtra("recommend_control_code");
        orderId = getIntent().getStringExtra("orderId");

        tv_introduce.setText(introduce);
    }

    /**
     * 赋值显示数据
     */
    private void initView() {
        mQuesDesView.mEditText.setHint("添加审核意见（选填，不超出200个汉字）");
        // The add-person-count and major rows are hidden, leaving only the replacement-person row,
        // which is marked as required.
        itemView_addPersonCount.setVisibility(View.GONE);
        itemView_choseMajor.setVisibility(View.GONE);
        itemView_chosePerson.setTvLeft("申请调换的人");
        itemView_chosePerson.setMustVisibility(View.VISIBLE);
        setMultiMediaType(0, mQuesDesView, mView_bottomButton);

        myNavView.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View view, int position) {
                showFinishDialog();
            }

            @Override
            public void rightClick(View view, int position) {
                // The right button is ignored until isSure is set, so receiveOrder never runs
                // before initData has built applyModel.
                if (isSure) {
                    receiveOrder();
                }
            }

            @Override
            public void centerClick(View view, int position) {
            }
        });

        // auditResult is "1" for agree and "0" for reject; submit later turns it into status 1 or
        // 2.
        rg_choice.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_agree://同意
                    nextExecControl.auditResult = "1";
                    break;
                case R.id.rb_disagree://拒绝
                    nextExecControl.auditResult = "0";
                    break;
            }
        });
        // auditResult is also assigned directly on the next line, because the change listener only
        // fires when the checked state actually changes.
        rb_agree.setChecked(true);
        nextExecControl.auditResult = "1";
        // The callback runs once DataController has loaded the order. It unlocks the right button
        // and fills the screen through initData.
        mDataController = new DataController(this, () -> {
            isSure = true;
            initData();
        }, mRoutingControlId);
        mDataController.setIsFromInfo(getIntent().getBooleanExtra("isFromInfo", false));
        mDataController.sendCommand("audit", orderId, recommend_control_code, "", true);
    }

    /**
     * 接收工单
     */
    private void receiveOrder() {
        // Control reaches submit only through the model callback's "addRoutingControl_success"
        // case, not directly from here.
        if (applyModel != null) {
            applyModel.receiverOrder(getIntent().getStringExtra("orderId"), MyApplication.getSelf().recommendControl);
        } else {
            showErrorWithStatus("网络异常，请重新加载");
        }
    }

    /**
     * 提交审核
     */
    private void submit() {

        // An empty replacement id stops the save. setNames clears this id when no person is
        // selected, so clearing the choice blocks submission.
        if (TextUtils.isEmpty(nextExecControl.replace_person_id)) {
            ToastUtils.showMyToast("请选择执行人");
            return;
        }
        upLoadImage();
        upLoadRecord();

        nextExecControl.opinion = mQuesDesView.mEditText.getText().toString();
        if (TextUtils.isEmpty(nextExecControl.opinion)) {
            // A blank opinion is replaced by "同意" or "不同意" to match the chosen result.
            nextExecControl.opinion = "1".equals(nextExecControl.auditResult) ? "同意" : "不同意";
        }
        nextExecControl.operator_head_portrait = MyApplication.getSelf().my_UserModel.headPortrait;
        // photos, pic_descs and sounds are cleared before refilling, so a repeated submit does not
        // send duplicates. Each photo key gets one Picture with an empty description, so two image
        // keys give two entries.
        nextExecControl.photos.clear();
        nextExecControl.pic_descs.clear();
        nextExecControl.photos.addAll(mList_image_keys);

        for (int i = 0; i < nextExecControl.photos.size(); i++) {
            nextExecControl.pic_descs.add(new OrderContentWoExecControl.Picture(nextExecControl.photos.get(i), ""));
        }

        nextExecControl.sounds.clear();
        nextExecControl.sounds.addAll(mList_records);
        // The applicant's data is copied from the original request so the saved record still
        // describes who asked for the change.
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
        // Agree saves with status 1 and reject with status 2. For example, auditResult "0" gives
        // status 2.
        if("1".equals(nextExecControl.auditResult)){
            status = 1;
            applyModel.saveOrder(nextExecControl, status);
        }
        else{
            status = 2;
            applyModel.saveOrder(nextExecControl, status);
        }
    }

    /**
     * Stays 0 until submit sets it, so any "hide_progressbar" that arrives earlier shows "审批成功"
     * instead of "审核成功".
     */
    private int status;
    /**
     * 初始化用户数据
     */
    private void initData() {

        // Assumes MyApplication.nowChoseOrderContent has been filled by the DataController load
        // that triggered this method.
        workOrder = MyApplication.getSelf().nowChoseOrderContent.workOrder;

        // The summary from the order body is used only when the caller passed no introduce text.
        if (TextUtils.isEmpty(getIntent().getStringExtra("introduce")))
            tv_introduce.setText(workOrder.woBody.summary);
        itemView_endTime.setTvRight(getEndTime(workOrder));
        itemView_endTime.setRightIconGone(true);
        executor_tv.setText(getExecutorName(workOrder));

        duty = MyApplication.getSelf().duty;
        execControl = OrderDataHelper.getExecControl(workOrder, "applyReplacePeople");
        if (execControl != null) {
            setOnlyReadMediaType(0, mQuesDesView_onlyShow, execControl.apply_sounds, execControl.apply_photos);
            String content = TextUtils.isEmpty(execControl.apply_content) ? "申请说明：无" : execControl.apply_content;
            tv_applyContent.setText(content);
            // The content is collapsed to one line, with a "more" link, when it spans several
            // lines or has pictures or recordings. Tapping the link expands the text and shows the
            // read-only media view.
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

            String name = execControl.apply_person_name;
            tv_applyPerson.setText(name);
            GlideUtils.loadHeadImg(this, execControl.apply_head_portrait, execControl.apply_person_name, hv_applyHead);

            String time = DateUtil.fromatSysData(execControl.apply_time, "yyyy.MM.dd HH:mm");
            tv_applyTime.setText(time);

            // The stored replacement person and selection list are copied into the outgoing
            // record, so an untouched form resubmits the applicant's original choice.
            nextExecControl.apply_person_id = execControl.apply_person_id;
            nextExecControl.apply_person_name = execControl.apply_person_name;
            nextExecControl.apply_time = execControl.apply_time;
            nextExecControl.apply_content = execControl.apply_content;
            nextExecControl.replace_person_id = execControl.replace_person_id;
            nextExecControl.replace_person_name = execControl.replace_person_name;
            nextExecControl.apply_replace_people_execute_routing_control_id = execControl.apply_replace_people_execute_routing_control_id;
            nextExecControl.apply_position_id = execControl.apply_position_id;
            nextExecControl.select_person = new ArrayList<>(execControl.select_person);
            //回显选中数据
            if (execControl.replace_person_id != null) {
                ChuanZhiBean bean = new ChuanZhiBean();
                bean.obj_id = execControl.replace_person_id;
                bean.obj_name = execControl.replace_person_name;
                if (bean.parent == null)
                    bean.parent = new ChuanZhiBean();
                bean.parent.obj_id = execControl.replace_position_id;
                for (Select_person select_person : execControl.select_person) {
                    if (select_person.person_id.equals(bean.obj_id)) {//过滤专业根据选中的人
                        bean.parent = new ChuanZhiBean();
                        bean.parent.obj_id = select_person.position_id;
                        bean.multiplePositionId = select_person.position_id;
                        break;
                    }
                }
                sendValueBean.childBean.add(bean);
            }
            // mHasChoose is still false here, so setNames takes replace_position_id from
            // execControl.
            setNames();
        }

        // These operator fields are set whether or not an application record was found.
        nextExecControl.controlCode = MyApplication.getSelf().recommendControl.recommend_control_code;
        nextExecControl.controlName = "审核换人";
        nextExecControl.operatorId = Constant.person_id;
        nextExecControl.operatorName = MyApplication.getSelf().my_UserModel.name;

        // ControlModel reports progress and results through string keys; each case below handles
        // one of them.
        applyModel = new ControlModel(duty, (string, object) -> {
            switch (string) {
                case "load_failure":
                    // The 500 ms delays let the progress dialog close before the toast appears.
                    mHandler.postDelayed(() -> ToastUtils.showMyToast(object.toString()), 500);
                    dismiss();
                    break;
                case "show_progressbar":
                    showWithStatus("正在请求");
                    break;
                case "hide_progressbar":
                    mHandler.postDelayed(() -> {
                        dismiss();
                        if(status==1||status==2){
                            ToastUtils.showMyToast("审核成功");
                        }
                        else {
                            ToastUtils.showMyToast("审批成功");
                        }

                    }, 500);
                    // This runs on every "hide_progressbar" and is not delayed with the toast.
                    MyApplication.getSelf().executeoorderexit();
                    break;
                case "addRoutingControl_success":
                    // A successful routing-control step continues straight into submit, which
                    // performs the actual save.
                    submit();
                    break;
                case "addRoutingControl_failure":
                    // On failure the notice dialog gets the order id and source from the shared
                    // order content, not from this screen's extras.
                    showNoticeDialog(getIntent().getStringExtra("recommend_control_code"), true, MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.orderId, "当前工单路由控制记录不可操作", MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.from_data);
                    break;
            }
        }, this);


        //服务器请求专业和人
        postAndDutys = getExecuteDutys(MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file.order_type_body);
        executeDuty = new Duty();
        executeDuty.code = "";
        executeDuty.name = "";
        executeDuty.executie_mode = "execute";
        executeDuty.next_route = postAndDutys;

        queryPersonListByPositionIdsForExecute();
        findErrorAndOmit(recommend_control_code, itemView_error, null);
    }

    /**
     * 获取子节点人
     */
    private void queryPersonListByPositionIdsForExecute() {
        // Requests the people for executeDuty's routes within the order's project, source and
        // domain list; the results are handled inside applyModel.
        applyModel.queryPersonListByPositionIds(workOrder.woBody.projectId, workOrder.woBody.order_from_id, executeDuty, MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.domain_list, "", "", false, null);
    }

    /**
     * 设置选中的人显示
     */
    public void setNames() {
        // select_person is rebuilt from the first child bean only, so the record always holds at
        // most one selected person. The first child must have a non-null parent.
        nextExecControl.select_person.clear();
        if (!CommonUtils.IsNull(sendValueBean.childBean)) {
            ChuanZhiBean childBean = sendValueBean.childBean.get(0);
            nextExecControl.replace_person_id = childBean.obj_id;
            nextExecControl.replace_person_name = childBean.obj_name;

            Select_person select_person = new Select_person();
            select_person.person_id = childBean.obj_id;
            select_person.position_id = childBean.parent.obj_id;
            nextExecControl.select_person.add(select_person);

            // For a fresh pick, a deployed person sets replace_position_id from the bean's parent.
            // Otherwise apply_position_id falls back to execControl's value or "", and
            // replace_position_id keeps whatever it already held.
            if (mHasChoose) {
                if (childBean.deploy_flag) {
                    nextExecControl.replace_position_id = childBean.parent.obj_id;
                } else {
                    if (execControl != null && !TextUtils.isEmpty(execControl.apply_position_id)) {
                        nextExecControl.apply_position_id = execControl.apply_position_id;
                    }else {
                        nextExecControl.apply_position_id = "";
                    }
                }
            } else {
                // Reached only from the echo in initData, where execControl is known to be
                // non-null.
                nextExecControl.replace_position_id = execControl.replace_position_id;
            }

            itemView_chosePerson.setTvRight(childBean.obj_name);
        } else {
            // With no selection all replacement fields are emptied, which makes submit stop with
            // "请选择执行人".
            nextExecControl.replace_person_id = "";
            nextExecControl.replace_person_name = "";
            nextExecControl.replace_position_id = "";
            itemView_chosePerson.setTvRight("");
        }
    }

    @OnClick({R.id.itemView_chosePerson, R.id.itemView_lookRecord,
            R.id.ll_introduce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.itemView_chosePerson://选择执行人
                // Each branch that reads the shared order content first checks the full chain is
                // non-null and silently ignores the tap otherwise.
                if (MyApplication.getSelf().nowChoseOrderContent == null
                        || MyApplication.getSelf().nowChoseOrderContent.workOrder == null
                        || MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody == null) {
                    return;
                }
                sendValueBean.project_id = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.projectId;
                sendValueBean.order_id = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.orderId;
                sendValueBean.order_type = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.orderType;
                // control_code "execute" and the request code 789 go with the bean. onEvent
                // accepts only results whose enter is 789.
                sendValueBean.control_code = "execute";
                CommonSearchActivity.launch(this,
                        false,
                        false,
                        sendValueBean.project_id,
                        789,
                        sendValueBean);
                break;
            case R.id.itemView_lookRecord://查看审核记录
                // Opens the audit history only once initData has found an application record;
                // applyModel exists by then because both are set in initData.
                if (execControl != null) {
                    OrderApplyDetailsActivity.launch(this, execControl, applyModel.getAuditOrApprovalList(execControl), false);
                }
                break;
            case R.id.ll_introduce:
                if (MyApplication.getSelf().nowChoseOrderContent == null
                        || MyApplication.getSelf().nowChoseOrderContent.workOrder == null
                        || MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody == null) {
                    return;
                }
                OrderInfoActivity.launch(this, MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.orderId, "nothing", "", null, "");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not call super; like the left nav button, it only opens the finish dialog.
        showFinishDialog();
    }

}
