/*
 * Shows a request to swap the person executing a work order and lets the current user agree or
 * disagree, attaching an opinion, media and a replacement person. `launch` packs strings into
 * intent extras, and `onCreate` reads them back into fields. A `DataController` then sends an
 * "audit" command; its ready callback enables the accept button and runs `initData`, which reads
 * the shared order from `MyApplication` and pre-fills the applicant's proposed replacement.
 * `initData` also builds a `ControlModel` whose callback names drive the progress dialog, the
 * submit and the exit. A person picked in `CommonSearchActivity` comes back as an EventBus
 * `ChuanZhiBean`, and `setNames` copies it into `nextExecControl`, the object that `submit`
 * finally saves with status 3 or 4.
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

public class OrderApplyChangeApprovalActivity extends BaseMultiMediaActivity {
    public static final int ZHIPAICODE = 5000;
    /**
     * Set to true only inside the `DataController` ready callback, so the right nav button does
     * nothing until the order has loaded.
     */
    private boolean isSure; //判断是否可以点击右侧按钮接受工单

    @BindView(R.id.myNavView)
    MyNavView myNavView;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_introduce)
    TextView tv_introduce;
    @BindView(R.id.executor_tv)
    TextView executor_tv;
    @BindView(R.id.itemView_error)
    ListItemView itemView_error;
    @BindView(R.id.tv_applyContent)
    TextView tv_applyContent;
    @BindView(R.id.tv_moreDetail)
    TextView tv_moreDetail;
    @BindView(R.id.quesDesView_onlyShow)
    QuestionDescriptionViews mQuesDesView_onlyShow;
    @BindView(R.id.tv_applyPerson)
    TextView tv_applyPerson;
    @BindView(R.id.hv_applyHead)
    CustomHeadImageView hv_applyHead;
    @BindView(R.id.tv_applyTime)
    TextView tv_applyTime;
    @BindView(R.id.itemView_endTime)
    ListItemView itemView_endTime;
    @BindView(R.id.itemView_choseMajor)
    ListItemView itemView_choseMajor;
    @BindView(R.id.itemView_addPersonCount)
    ListItemView itemView_addPersonCount;
    @BindView(R.id.itemView_chosePerson)
    ListItemView itemView_chosePerson;
    @BindView(R.id.questionDescriptionView)
    QuestionDescriptionViews mQuesDesView; //审批意见
    @BindView(R.id.commonMediaBottomButtonView)
    CommonMediaBottomButtonView mView_bottomButton; //底部按钮
    @BindView(R.id.rg_choice)
    RadioGroup rg_choice; //选择同意、不同意
    @BindView(R.id.rb_agree)
    RadioButton rb_agree;
    @BindView(R.id.order_audit_ll)
    LinearLayout order_audit_ll;

    /**
     * Becomes true only when an EventBus bean with enter 789 arrives; `setNames` uses it to choose
     * between the newly picked role id and the original replacement's role id.
     */
    private boolean mHasChoose = false;
    /**
     * Stays false through the first `onResume`, which directly follows the audit request made in
     * `initView`, so that resume does not send a second request.
     */
    private boolean needRefresh = false;

    private DataController mDataController;
    private OrderContentWoExecControl execControl;
    private OrderContentWorkOrder workOrder;
    /**
     * Collects everything the save sends: audit result, opinion, photos, sounds, the replacement
     * person and the copied application fields.
     */
    private OrderContentWoExecControl nextExecControl = new OrderContentWoExecControl();//下一步节点
    private Duty duty;
    private ControlModel applyModel;
    private int num = 0;
    private List<Major> majors = new ArrayList<>();
    private String orderId; //工单id
    /**
     * Assigned 3 or 4 in `submit` and read back in the `hide_progressbar` callback to pick the
     * toast text.
     */
    private int status;
    private String recommend_control_code;
    private String mRoutingControlId;
    /**
     * Replaced wholesale by every EventBus `ChuanZhiBean`; `setNames` treats `childBean.get(0)` as
     * the chosen person.
     */
    private ChuanZhiBean sendValueBean = new ChuanZhiBean(); //传递执行人对象
    private Duty executeDuty;
    private ArrayList<PostAndDuty> postAndDutys = new ArrayList<>();


    /**
     * The extra keys written here must match those read in `getParams_2` and `initView`; note that
     * `recommand_control_code` is stored under "recommend_control_code".
     */
    public static void launch(Context activity, boolean isFromInfo, String state, String introduce, String orderId, String recommand_control_code, String routing_control_id, boolean isJPush) {
        Intent _Intent = new Intent(activity, OrderApplyChangeApprovalActivity.class);
        if (isJPush) {
            // `NEW_TASK` lets a non-Activity `Context` start the screen, and `CLEAR_TOP` drops
            // activities above an existing instance in the task.
            _Intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        _Intent.putExtra("state", state);
        _Intent.putExtra("introduce", introduce);
        _Intent.putExtra("orderId", orderId);
        _Intent.putExtra("recommend_control_code", recommand_control_code);
        _Intent.putExtra("isFromInfo", isFromInfo);
        _Intent.putExtra("routing_control_id", routing_control_id);
        activity.startActivity(_Intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_apply_change_approval);
        // Binding must come before `getParams_2`, which writes into the bound `tv_state` and
        // `tv_introduce`.
        ButterKnife.bind(this);
        // Registers with the same application object whose `executeoorderexit` is called from the
        // `hide_progressbar` callback.
        MyApplication.getSelf().executeoorderaddActivity(this);
        // Paired with the unregister in `onDestroy`; without it, the picker's result would never
        // reach `onEvent`.
        EventBus.getDefault().register(this); //注册事件
        // Runs before `initView` because `initView` passes `mRoutingControlId`, `orderId` and
        // `recommend_control_code` into the `DataController`.
        getParams_2();
        initView();
        order_audit_ll.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only on later resumes, and only when the globally chosen order is no longer this
        // one, e.g. another screen replaced `nowChoseOrderContent`. The last argument is false
        // here, against true on first load.
        if (needRefresh && !TextUtils.isEmpty(orderId) && MyApplication.getSelf().nowChoseOrderContent != null) {
            if (!orderId.equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId)) {
                mDataController.sendCommand("audit", orderId, recommend_control_code, "", false);
            }
        } else {
            // Also reached when `orderId` is empty or no order is chosen; either way, later
            // resumes become eligible to reload.
            needRefresh = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //接收订阅的消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChuanZhiBean bus) {
        sendValueBean = bus;
        // 789 is the request code passed to `CommonSearchActivity.launch` in `onViewClicked`, so
        // only that picker's result updates the names.
        if (bus.enter == 789) {
            //选人逻辑
            mHasChoose = true;
            setNames();
        }
    }

    /**
     * `introduce` may be null or empty here; `initData` then falls back to the order summary.
     */
    private void getParams_2() {
        String state = getIntent().getStringExtra("state");
        tv_state.setText(state);
        String introduce = getIntent().getStringExtra("introduce");
        String routing_control_id = getIntent().getStringExtra("routing_control_id");
        mRoutingControlId = routing_control_id;
        recommend_control_code = getIntent().getStringExtra("recommend_control_code");
        orderId = getIntent().getStringExtra("orderId");
        tv_introduce.setText(introduce);
    }

    private void initView() {
        //描述
        mQuesDesView.mEditText.setHint("添加审批意见（选填，不超出200个汉字）");
        // Only the person row is used; it is marked required to match the check on
        // `replace_person_id` in `submit`.
        itemView_addPersonCount.setVisibility(View.GONE);
        itemView_choseMajor.setVisibility(View.GONE);
        itemView_chosePerson.setTvLeft("申请调换的人");
        itemView_chosePerson.setMustVisibility(View.VISIBLE);

        // Wires the opinion view and bottom button as media input; `submit` later reads the
        // resulting `mList_image_keys` and `mList_records`.
        setMultiMediaType(0, mQuesDesView, mView_bottomButton);

        myNavView.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View view, int status) {
                showFinishDialog();
            }

            @Override
            public void rightClick(View view, int status) {
                if (isSure) {
                    /**点击右侧按钮接受工单*/
                    receiveOrder();
                }
            }

            @Override
            public void centerClick(View view, int status) {
            }
        });
        // Maps the radio choice to `auditResult`: "1" for agree, "0" for disagree. `submit`
        // branches on exactly these strings.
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
        // Agreement is the default; `auditResult` is also set directly, so it is "1" before the
        // user touches the group.
        rb_agree.setChecked(true);
        nextExecControl.auditResult = "1";
        // `initData` reads `MyApplication.nowChoseOrderContent`, which this load fills, so it must
        // run from this callback and not straight from `onCreate`.
        mDataController = new DataController(this, () -> {
            //可以接受工单
            isSure = true;

            initData(); //数据成功回显后再加载其他的东西
        }, mRoutingControlId);
        boolean isFromInfo = getIntent().getBooleanExtra("isFromInfo", false);
        mDataController.setIsFromInfo(isFromInfo);
        mDataController.sendCommand("audit", orderId, recommend_control_code, "", true);

    }

    /**
     * 接受工单
     */
    private void receiveOrder() {
        // `applyModel` is created in `initData`, so tapping accept before loading finishes shows
        // the network-error message.
        if (applyModel != null) {
            applyModel.receiverOrder(getIntent().getStringExtra("orderId"), MyApplication.getSelf().recommendControl);
        } else {
            showErrorWithStatus("网络异常，请重新加载");
        }
    }

    private void submit() {
        // Fails fast when no replacement person is set, either pre-filled from the application or
        // picked in the search screen.
        if (TextUtils.isEmpty(nextExecControl.replace_person_id)) {
            ToastUtils.showMyToast("请选择执行人");
            return;
        }
        upLoadImage(); //先上传描述的图片
        upLoadRecord(); //先上传描述的录音
        nextExecControl.opinion = mQuesDesView.mEditText.getText().toString();
        // A blank opinion gets a default from the result; for example, `auditResult` "0" with
        // empty text saves "不同意".
        if (TextUtils.isEmpty(nextExecControl.opinion)) {
            nextExecControl.opinion = "1".equals(nextExecControl.auditResult) ? "同意" : "不同意";
        }
        nextExecControl.operator_head_portrait = MyApplication.getSelf().my_UserModel.headPortrait;

        // The lists are cleared before refilling so a repeated submit does not duplicate entries.
        // Each photo key gets a `Picture` with an empty description, so 2 keys give 2 `pic_descs`.
        nextExecControl.photos.clear();
        nextExecControl.pic_descs.clear();
        nextExecControl.photos.addAll(mList_image_keys);
        for (int i = 0; i < nextExecControl.photos.size(); i++) {
            nextExecControl.pic_descs.add(new OrderContentWoExecControl.Picture(nextExecControl.photos.get(i), ""));
        }
        nextExecControl.sounds.clear();
        nextExecControl.sounds.addAll(mList_records);
        // Copies the original application onto the outgoing record so the saved step still carries
        // who applied, when, and with what media.
        if (null != execControl) {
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
        // The status passed to `saveOrder` is also kept in the field for the toast choice: 3 for
        // agree, 4 for disagree.
        if ("1".equals(nextExecControl.auditResult)) {
            //同意
            status = 3;
            applyModel.saveOrder(nextExecControl, 3);
        } else {
            //不同意
            status = 4;
            applyModel.saveOrder(nextExecControl, 4);
        }
    }

    private void initData() {
        workOrder = MyApplication.getSelf().nowChoseOrderContent.workOrder;
        //问题描述
        String introduce = getIntent().getStringExtra("introduce");
        // The extra passed to `launch` wins; the order summary is used only when it is empty.
        if (TextUtils.isEmpty(introduce))
            tv_introduce.setText(workOrder.woBody.summary);
        itemView_endTime.setTvRight(getEndTime(workOrder));
        itemView_endTime.setRightIconGone(true);
        //执行人
        executor_tv.setText(getExecutorName(workOrder));

        duty = MyApplication.getSelf().duty;

        // The step whose data holds the swap request; everything below that reads the application
        // depends on it being found.
        execControl = OrderDataHelper.getExecControl(workOrder, "applyReplacePeople");
        if (execControl != null) {
            setOnlyReadMediaType(0, mQuesDesView_onlyShow, execControl.apply_sounds, execControl.apply_photos);
            tv_applyContent.setText(TextUtils.isEmpty(execControl.apply_content) ? "申请说明：无" : execControl.apply_content);
            // Collapses the text to one line with a "more" link when it spans several lines or
            // either read-only media list is non-empty.
            if (tv_applyContent.getLineCount() > 1 || !CommonUtils.IsNull(mList_picture) || !CommonUtils.IsNull(mList_records1)) {
                tv_applyContent.setSingleLine();
                tv_moreDetail.setVisibility(View.VISIBLE);
                // Expanding removes the line limit, hides the link and reveals the read-only media
                // view.
                tv_moreDetail.setOnClickListener(v -> {
                    tv_applyContent.setSingleLine(false);
                    tv_applyContent.setMaxLines(Integer.MAX_VALUE);
                    tv_moreDetail.setVisibility(View.GONE);
                    mQuesDesView_onlyShow.setVisibility(View.VISIBLE);
                });
            }
            String applyPersonName = execControl.apply_person_name;
            tv_applyPerson.setText(applyPersonName);
            GlideUtils.loadHeadImg(this, execControl.apply_head_portrait, execControl.apply_person_name, hv_applyHead);
            String applyTime = DateUtil.fromatSysData(execControl.apply_time, "yyyy.MM.dd HH:mm");
            tv_applyTime.setText(applyTime);

            // Pre-fills the applicant's proposed replacement, so an approver who does not pick
            // again submits that person.
            nextExecControl.apply_person_id = execControl.apply_person_id;
            nextExecControl.apply_person_name = execControl.apply_person_name;
            nextExecControl.apply_time = execControl.apply_time;
            nextExecControl.apply_content = execControl.apply_content;
            nextExecControl.replace_person_id = execControl.replace_person_id;
            nextExecControl.replace_person_name = execControl.replace_person_name;
            nextExecControl.apply_replace_people_execute_routing_control_id = execControl.apply_replace_people_execute_routing_control_id;
            nextExecControl.apply_position_id = execControl.apply_position_id;
            // A new list is used because `setNames` clears `nextExecControl.select_person`, which
            // must not empty `execControl`'s own list.
            nextExecControl.select_person = new ArrayList<>(execControl.select_person);
            // Builds a bean shaped like the picker's result so the same `setNames` path can
            // display the proposed person.
            if (execControl.replace_person_id != null) {
                ChuanZhiBean bean = new ChuanZhiBean();
                bean.obj_id = execControl.replace_person_id;
                bean.obj_name = execControl.replace_person_name;
                // The matching `select_person` entry supplies `multiplePositionId`.
                for (Select_person select_person : execControl.select_person) {
                    if (select_person.person_id.equals(bean.obj_id)) {
                        bean.parent = new ChuanZhiBean();
                        bean.parent.obj_id = select_person.position_id;
                        bean.multiplePositionId = select_person.position_id;
                        break;
                    }
                }
                // Guarantees a parent, because `setNames` reads `bean.parent.obj_id` without a
                // null check.
                if (bean.parent == null) {
                    bean.parent = new ChuanZhiBean();
                }
                // Whatever the loop found, `parent.obj_id` ends as
                // `execControl.replace_position_id`.
                bean.parent.obj_id = execControl.replace_position_id;
                //把执行的人展示出来
                sendValueBean.childBean.add(bean);
            }
            // Called with `mHasChoose` still false, so `replace_position_id` is taken from
            // `execControl`, which is non-null in this branch.
            setNames();
        }
        //这里是创建下一步流程的固定值
        nextExecControl.controlCode = MyApplication.getSelf().recommendControl.recommend_control_code;
        nextExecControl.controlName = "审批换人";
        nextExecControl.operatorId = Constant.person_id;
        nextExecControl.operatorName = MyApplication.getSelf().my_UserModel.name;

        // Callback names arrive as strings. "addRoutingControl_success" is the only shown path
        // into `submit`, so saving happens only after the routing control is added.
        applyModel = new ControlModel(duty, (name, params) -> {
            switch (name) {
                case "hide_progressbar":
                    // The toast is delayed 500 ms, while `executeoorderexit` runs at once.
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
                case "addRoutingControl_failure":
                    showNoticeDialog(getIntent().getStringExtra("recommend_control_code"), true, MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.orderId, "当前工单路由控制记录不可操作", MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.from_data);
                    break;
                case "addRoutingControl_success":
                    submit();
                    break;
                case "load_failure":
                    // Shows the failure text carried in `params` after the same 500 ms delay, and
                    // dismisses the progress dialog immediately.
                    mHandler.postDelayed(() -> ToastUtils.showMyToast(params.toString()), 500);
                    dismiss();
                    break;
                case "show_progressbar":
                    showWithStatus("正在请求");
                    break;
            }
        }, this);
        // The order type's execution duties become the `next_route` of a synthetic duty with mode
        // "execute" and empty code and name; `queryPersonListByPositionIdsForExecute` queries with
        // it.
        this.postAndDutys = getExecuteDutys(MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file.order_type_body);
        executeDuty = new Duty();
        executeDuty.code = "";
        executeDuty.name = "";
        executeDuty.executie_mode = "execute";
        executeDuty.next_route = postAndDutys;
        queryPersonListByPositionIdsForExecute();
        //成因责任说明
        findErrorAndOmit(recommend_control_code, itemView_error, null);
    }

    /**
     * 获取人员
     */
    private void queryPersonListByPositionIdsForExecute() {
        // Uses `workOrder` and `executeDuty`, so it must run after `initData` has set both.
        showWithStatus("正在请求");
        applyModel.queryPersonListByPositionIds(workOrder.woBody.projectId, workOrder.woBody.order_from_id, executeDuty,
                MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.domain_list, "", "", false, null);
    }

    /**
     * Only the first child of `sendValueBean` is used; `select_person` is rebuilt to hold just
     * that one person with the parent's position id.
     */
    public void setNames() {
        nextExecControl.select_person.clear();
        if (!CommonUtils.IsNull(sendValueBean.childBean)) {
            ChuanZhiBean bean = sendValueBean.childBean.get(0);
            nextExecControl.replace_person_id = bean.obj_id;
            nextExecControl.replace_person_name = bean.obj_name;
            Select_person select_person = new Select_person(); //执行人其实就是选择的人
            select_person.person_id = bean.obj_id;
            select_person.position_id = bean.parent.obj_id;
            nextExecControl.select_person.add(select_person);
            //用户重新选择过执行人
            if (mHasChoose) {
                if (bean.deploy_flag) {
                    nextExecControl.replace_position_id = bean.parent.obj_id;
                } else {
                    //继续带上申请节点的角色id
                    if (execControl != null && !TextUtils.isEmpty(execControl.apply_position_id)) {
                        nextExecControl.apply_position_id = execControl.apply_position_id;
                    } else {
                        nextExecControl.apply_position_id = "";
                    }
                }
            } else {
                //未重新选择时沿用原替换人角色id
                nextExecControl.replace_position_id = execControl.replace_position_id;
            }
            itemView_chosePerson.setTvRight(bean.obj_name); //显示到界面上
        } else {
            //未选择执行人时，清空标识符和要显示的值
            nextExecControl.replace_person_id = "";
            nextExecControl.replace_person_name = "";
            nextExecControl.replace_position_id = "";
            itemView_chosePerson.setTvRight("");
        }
    }

    @OnClick({R.id.ll_introduce, R.id.itemView_lookRecord, R.id.itemView_chosePerson})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_introduce:
                // Each button checks the shared order chain first, since `nowChoseOrderContent`
                // can be null or partly filled.
                if (MyApplication.getSelf().nowChoseOrderContent != null && MyApplication.getSelf().nowChoseOrderContent.workOrder != null && MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody != null) {
                    OrderInfoActivity.launch(this, MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.orderId, "nothing", "", null, "");
                }
                break;
            case R.id.itemView_lookRecord://审批记录
                // `execControl` is set in `initData` before `applyModel` is created there, so once
                // it is non-null, `applyModel` is too.
                if (execControl != null) {
                    OrderApplyDetailsActivity.launch(this, execControl, applyModel.getAuditOrApprovalList(execControl), false);
                }
                break;
            case R.id.itemView_chosePerson: //选择执行人按钮
                if (MyApplication.getSelf().nowChoseOrderContent != null && MyApplication.getSelf().nowChoseOrderContent.workOrder != null && MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody != null) {
                    // Fills `sendValueBean` with the order's project, id and type, plus control
                    // code "execute", before opening the picker with request code 789; the result
                    // returns through `onEvent`.
                    sendValueBean.project_id = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.projectId;
                    sendValueBean.order_id = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.orderId;
                    sendValueBean.order_type = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.orderType;
                    sendValueBean.control_code = "execute";
                    CommonSearchActivity.launch(this, false, false, sendValueBean.project_id, 789, sendValueBean);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back shows the same confirm dialog as the left nav button instead of closing at once.
        showFinishDialog();
    }
}
