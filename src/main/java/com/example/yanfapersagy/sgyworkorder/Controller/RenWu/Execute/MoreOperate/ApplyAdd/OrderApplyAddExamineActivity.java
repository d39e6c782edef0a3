/*
 * Shows an add-people request on a work order so the current user can approve or reject it, pick
 * executors and specialties, and move the workflow on. Launch extras fill the header. A
 * DataController then loads the order for the "audit" control, and its callback enables the screen
 * and fills both the read-only request and an editable OrderContentWoExecControl copy from the
 * application-wide selected order. The right nav button calls receiveOrder on the ControlModel,
 * and only that model's addRoutingControl_success event runs submit, which finishes the copy and
 * saves it. The person and specialty pickers report back through EventBus events that rewrite the
 * copy's lists.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyAdd;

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
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.ChoseMajorDetailsActivity;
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
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.CreateNewOrder.BroadCast.ChoseMajorBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.CreateNewOrder.Major;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.GlideUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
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

//申请加人控制页面
public class OrderApplyAddExamineActivity extends BaseMultiMediaActivity
        implements ListItemView.OnEditTextListener {
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_introduce)
    TextView tv_introduce;
    @BindView(R.id.myNavView)
    MyNavView myNavView;
    @BindView(R.id.quesDesView_onlyShow)
    QuestionDescriptionViews mQuesDesView_onlyShow;//申请加人内容
    @BindView(R.id.tv_applyPerson)
    TextView tv_applyPerson;
    @BindView(R.id.tv_applyTime)
    TextView tv_applyTime;
    @BindView(R.id.hv_applyHead)
    CustomHeadImageView hv_applyHead;
    @BindView(R.id.tv_applyContent)
    TextView tv_applyContent;
    @BindView(R.id.tv_moreDetail)
    TextView tv_moreDetail;
    /**
     * Routing control id from the launch extras, handed to the DataController when it is built.
     */
    private String mRoutingControlId;
    @BindView(R.id.questionDescriptionView)
    QuestionDescriptionViews mQuesDesView;//添加审核意见
    @BindView(R.id.commonMediaBottomButtonView)
    CommonMediaBottomButtonView mView_bottomButton; //底部多媒体三个图标
    @BindView(R.id.itemView_error)
    ListItemView itemView_error;//推送异常
    @BindView(R.id.executor_tv)
    TextView executor_tv;
    @BindView(R.id.itemView_endTime)
    ListItemView itemView_endTime;  //结束时间
    @BindView(R.id.itemView_addPersonCount)
    ListItemView itemView_addPersonCount;
    @BindView(R.id.itemView_choseMajor)
    ListItemView itemView_choseMajor;
    @BindView(R.id.itemView_chosePerson)
    ListItemView itemView_chosePerson;
    @BindView(R.id.rg_choice)
    RadioGroup rg_choice;
    @BindView(R.id.rb_agree)
    RadioButton rb_agree;
    @BindView(R.id.order_audit_ll)
    LinearLayout order_audit_ll;
    private DataController mDataController;
    private OrderContentWorkOrder workOrder;
    /**
     * Set true in the DataController callback just before initData runs; until then the right nav
     * button ignores taps, so receiveOrder cannot run before applyModel exists.
     */
    private boolean isSure;
    /**
     * Record sent on save: seeded from the request in initData, edited by the pickers, the radio
     * group and the count field, and completed in submit.
     */
    private OrderContentWoExecControl nextExecControl = new OrderContentWoExecControl();
    /**
     * The order's applyAddingPeople control record as found by OrderDataHelper; when it is null,
     * none of the request fields are copied or shown.
     */
    private OrderContentWoExecControl execControl;
    private int num = 0;//总共添加多少人；
    private List<Major> majors = new ArrayList<>();//获取返回来的选中的专业
    private ControlModel applyModel;
    private Duty duty;
    private ArrayList<PostAndDuty> postAndDutys = new ArrayList<>();
    private Duty executeDuty;
    /**
     * False while the executors are still those from the request; set once the person picker
     * returns, which changes how setNames builds position_ids.
     */
    private boolean mHasChoose = false;
    private String orderId;
    /**
     * Lets onResume skip the first resume after onCreate, since initView has already sent the
     * audit command.
     */
    private boolean needRefresh = false;
    //返回传值的bean
    private ChuanZhiBean sendValueBean = new ChuanZhiBean();
    /**
     * Stays 0 until submit sets 1 for agree or 2 for disagree; hide_progressbar picks its toast
     * text from it.
     */
    private int status;
    private String recommend_control_code;
    public static final int ZHIPAICODE = 5000;

    /**
     * Packs every argument into extras that getParams_2, initView and initData read back; for push
     * launches the flags start a new task and clear any activities above an existing instance of
     * this screen.
     */
    public static void launch(Context activity, boolean isFromInfo, String state, String introduce, String orderId, String recommand_control_code, String routing_control_id, boolean isJpush) {
        Intent intent = new Intent(activity, OrderApplyAddExamineActivity.class);
        if (isJpush) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("state", state);
        intent.putExtra("isFromInfo", isFromInfo);
        intent.putExtra("introduce", introduce);
        intent.putExtra("orderId", orderId);
        intent.putExtra("recommend_control_code", recommand_control_code);
        intent.putExtra("routing_control_id", routing_control_id);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before getParams_2 writes into them. The activity is also registered
        // with EventBus for picker results and handed to MyApplication, whose executeoorderexit is
        // called once a save finishes.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_apply_add_examine);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        MyApplication.getSelf().executeoorderaddActivity(this);
        getParams_2();
        initView();
        order_audit_ll.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        // On later resumes the audit data is reloaded only when the application's selected order
        // differs from this screen's orderId, for example after another screen has selected a
        // different order.
        super.onResume();
        if (needRefresh) {
            if (!TextUtils.isEmpty(orderId)) {
                if (MyApplication.getSelf().nowChoseOrderContent != null) {
                    if (!orderId.equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId)) {
                        mDataController.sendCommand("audit", orderId, recommend_control_code, "", false);
                    }
                }
            }
        } else {
            // First resume after creation: nothing to reload, but every later resume is checked.
            needRefresh = true;
        }
    }

    private void getParams_2() {
        // State and introduce go straight into the header, while the ids are kept for the
        // DataController and the save calls.
        String tvState = getIntent().getStringExtra("state");
        tv_state.setText(tvState);
        String introduce = getIntent().getStringExtra("introduce");
        mRoutingControlId = getIntent().getStringExtra("routing_control_id");
        recommend_control_code = getIntent().getStringExtra("recommend_control_code");
        orderId = getIntent().getStringExtra("orderId");
        tv_introduce.setText(introduce);
    }

    private void initView() {
        mQuesDesView.mEditText.setHint("添加审核意见（选填，不超出200个汉字）");
        // Only the executor row shows the required marker, matching submit, which refuses to save
        // without at least one person id.
        itemView_chosePerson.setMustVisibility(View.VISIBLE);
        itemView_addPersonCount.setMustVisibility(View.INVISIBLE);
        itemView_choseMajor.setMustVisibility(View.INVISIBLE);
        setMultiMediaType(0, mQuesDesView, mView_bottomButton);
        myNavView.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View view, int number) {
                showFinishDialog();
            }

            @Override
            public void centerClick(View view, int number) {

            }

            @Override
            public void rightClick(View view, int number) {
                // Ignored until the order has loaded and initData has built applyModel.
                if (isSure) {
                    receiveOrder();
                }
            }
        });
        // Maps the choice to auditResult "1" for agree and "0" for disagree; submit uses it both
        // for the default opinion and for the saveOrder flag.
        rg_choice.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_agree: {
                    nextExecControl.auditResult = "1";
                    break;
                }
                case R.id.rb_disagree: {
                    nextExecControl.auditResult = "0";
                    break;
                }
            }
        });
        rb_agree.setChecked(true);
        // Assigned directly as well, so auditResult is "1" whether or not the check above changed
        // state.
        nextExecControl.auditResult = "1";
        // Runs once the order data is available in MyApplication; initData depends on
        // nowChoseOrderContent being filled by this load.
        mDataController = new DataController(this, () -> {
            isSure = true;
            initData();
        }, mRoutingControlId);
        mDataController.setIsFromInfo(getIntent().getBooleanExtra("isFromInfo", false));
        mDataController.sendCommand("audit", orderId, recommend_control_code, "", true);
    }

    //接单
    private void receiveOrder() {
        if (applyModel != null) {
            // The outcome arrives as a ControlModel callback event; addRoutingControl_success
            // continues with submit, and a failure shows the notice dialog.
            applyModel.receiverOrder(getIntent().getStringExtra("orderId"),
                    MyApplication.getSelf().recommendControl);
        } else {
            showErrorWithStatus("网络异常，请重新加载");
        }
    }

    //提交
    private void submit() {
        // Saving needs at least one executor; an empty list only shows a toast, and nothing is
        // uploaded or saved.
        if (nextExecControl.person_ids == null || nextExecControl.person_ids.size() == 0) {
            ToastUtils.showMyToast("请选择执行人");
        } else {
            // Both run before mList_image_keys and mList_records are copied into the record below.
            upLoadImage();
            upLoadRecord();
            nextExecControl.opinion = mQuesDesView.mEditText.getText().toString();
            if (TextUtils.isEmpty(nextExecControl.opinion)) {
                // A blank opinion is replaced by the text matching the radio choice, so the saved
                // record always has one.
                nextExecControl.opinion = "1".equals(nextExecControl.auditResult) ? "同意" : "不同意";
            }
            nextExecControl.operator_head_portrait = MyApplication.getSelf().my_UserModel.headPortrait;
            // The lists are cleared first so a repeated submit does not duplicate entries; each
            // photo key gets a Picture with an empty description, which keeps photos and pic_descs
            // the same length.
            nextExecControl.photos.clear();
            nextExecControl.pic_descs.clear();
            nextExecControl.photos.addAll(mList_image_keys);
            for (int i = 0; i < nextExecControl.photos.size(); i++) {
                OrderContentWoExecControl.Picture picture = new OrderContentWoExecControl.Picture(nextExecControl.photos.get(i), "");
                nextExecControl.pic_descs.add(picture);
            }
            nextExecControl.sounds.clear();
            nextExecControl.sounds.addAll(mList_records);
            // Carries the original application's fields into the saved record so the audit entry
            // still describes the request it answers.
            if (execControl != null) {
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
            // auditResult "1" saves with flag 1 and status 1, and "0" saves with flag 0 and status
            // 2; any other value saves nothing.
            if ("1".equals(nextExecControl.auditResult)) {
                //同意
                status = 1;
                applyModel.saveOrder(nextExecControl, 1);
            } else if ("0".equals(nextExecControl.auditResult)) {
                status = 2;
                applyModel.saveOrder(nextExecControl, 0);
            }
        }
    }

    private void initData() {
        workOrder = MyApplication.getSelf().nowChoseOrderContent.workOrder;
        // Without an introduce extra the order summary is shown instead.
        if (TextUtils.isEmpty(getIntent().getStringExtra("introduce"))) {
            tv_introduce.setText(workOrder.woBody.summary);
        }
        itemView_endTime.setTvRight(getEndTime(workOrder));
        itemView_endTime.setRightIconGone(true);
        executor_tv.setText(getExecutorName(workOrder));
        duty = MyApplication.getSelf().duty;
        // Finds the add-people application record on this order; every request field shown on
        // screen comes from it.
        execControl = OrderDataHelper.getExecControl(workOrder, "applyAddingPeople");
        if (execControl != null) {
            setOnlyReadMediaType(0, mQuesDesView_onlyShow, execControl.apply_sounds, execControl.apply_photos);
            tv_applyContent.setText(TextUtils.isEmpty(execControl.apply_content) ? "申请说明：无" :execControl.apply_content);
            // The content collapses to one line with a more link when it spans several lines or
            // either inherited media list is non-empty; tapping the link removes the line limit,
            // hides the link and shows the read-only media view.
            if (tv_applyContent.getLineCount() > 1 || !CommonUtils.IsNull(mList_picture) || !CommonUtils.IsNull(mList_records1)) {
                tv_applyContent.setSingleLine();
                tv_moreDetail.setVisibility(View.VISIBLE);
                tv_moreDetail.setOnClickListener(view1 -> {
                    tv_applyContent.setSingleLine(false);
                    tv_applyContent.setMaxLines(Integer.MAX_VALUE);
                    tv_moreDetail.setVisibility(View.GONE);
                    mQuesDesView_onlyShow.setVisibility(View.VISIBLE);
                });
            }
            String applyPerson = execControl.apply_person_name;
            tv_applyPerson.setText(applyPerson);
            GlideUtils.loadHeadImg(this, execControl.apply_head_portrait, execControl.apply_person_name, hv_applyHead);
            // Formats the application time as, for example, 2021.03.05 14:30.
            String time = DateUtil.fromatSysData(execControl.apply_time, "yyyy.MM.dd HH:mm");
            tv_applyTime.setText(time);
            nextExecControl.apply_person_id = execControl.apply_person_id;
            nextExecControl.apply_person_name = execControl.apply_person_name;
            nextExecControl.apply_time = execControl.apply_time;
            nextExecControl.apply_content = execControl.apply_content;
            //申请加人的数量以及执行人
            nextExecControl.person_num = execControl.person_num;
            nextExecControl.apply_position_id = execControl.apply_position_id;
            // A new list is needed because setNames clears nextExecControl.select_person, while
            // the loop below still reads execControl.select_person.
            nextExecControl.select_person = new ArrayList<>(execControl.select_person);
            itemView_addPersonCount.setEtRight(nextExecControl.person_num).setTvRight("人");
            // Rebuilds the picker state from the request. person_ids and person_names are read as
            // parallel lists by index, and position_ids sets the parent only where it is long
            // enough; a matching select_person entry then replaces that parent with its own
            // position. For example, ids [p1, p2] with position_ids [x] give p1 the parent x and
            // p2 an empty parent, unless select_person names one for it.
            if (!CommonUtils.IsNull(execControl.person_ids)) {
                for (int j = 0; j < execControl.person_ids.size(); j++) {
                    ChuanZhiBean chuanZhiBean = new ChuanZhiBean();
                    chuanZhiBean.obj_id = execControl.person_ids.get(j);
                    chuanZhiBean.obj_name = execControl.person_names.get(j);
                    if (chuanZhiBean.parent == null) {
                        chuanZhiBean.parent = new ChuanZhiBean();
                    }
                    if (execControl.position_ids.size() > j) {
                        chuanZhiBean.parent.obj_id = execControl.position_ids.get(j);
                    }
                    for (Select_person select_person : execControl.select_person) {
                        if (select_person.person_id.equals(chuanZhiBean.obj_id)) {
                            chuanZhiBean.parent = new ChuanZhiBean();
                            chuanZhiBean.parent.obj_id = select_person.position_id;
                            chuanZhiBean.multiplePositionId = select_person.position_id;
                            break;
                        }
                    }
                    sendValueBean.childBean.add(chuanZhiBean);
                }
            }
            // Runs with mHasChoose still false, so position_ids is copied unchanged from the
            // request.
            setNames();
            // domains and domain_names are read as parallel lists by index to rebuild the Major
            // objects.
            if (execControl.domains != null && execControl.domains.size() != 0) {
                for (int i = 0; i < execControl.domains.size(); i++) {
                    Major major = new Major(execControl.domain_names.get(i), execControl.domains.get(i));
                    majors.add(major);
                }
            }
            setMajorNames();
        } else {
            Log.e("tag", "没有推荐路由！！！");
        }
        //请求本地推荐路由数据固定部分
        nextExecControl.controlCode = MyApplication.getSelf().recommendControl.recommend_control_code;
        nextExecControl.controlName = "审核加人";
        nextExecControl.operatorId = Constant.person_id;
        nextExecControl.operatorName = MyApplication.getSelf().my_UserModel.name;
        // The ControlModel reports progress and results through these named events, which tie
        // receiveOrder to submit and submit to closing.
        applyModel = new ControlModel(duty, (name, params) -> {
            switch (name) {
                case "show_progressbar": {
                    showWithStatus("正在请求");
                    break;
                }
                case "hide_progressbar": {
                    // The dismissal and toast wait 500 ms, while executeoorderexit runs at once.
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
                }
                case "addRoutingControl_success": { //根据路由控制推动工作流，转下一步
                    submit();
                    break;
                }
                case "addRoutingControl_failure": {
                    // Shown when the routing record can no longer be acted on, with the order's id
                    // and source data.
                    showNoticeDialog(getIntent().getStringExtra("recommend_control_code"), true, MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.orderId, "当前工单路由控制记录不可操作", MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.from_data);
                    break;
                }
                case "load_failure": {
                    // The failure text from params appears 500 ms after the progress status is
                    // dismissed.
                    mHandler.postDelayed(() -> ToastUtils.showMyToast(params.toString()), 500);
                    dismiss();
                    break;
                }
                default:
                    break;
            }
        }, this);
        //请求人员列表数据
        postAndDutys = getExecuteDutys(MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file.order_type_body);
        executeDuty = new Duty();
        executeDuty.code = "";
        executeDuty.name = "";
        executeDuty.executie_mode = "execute";
        executeDuty.next_route = postAndDutys;
        queryPersonListByPositionIdsForExecute();
        //推送异常
        findErrorAndOmit(recommend_control_code, itemView_error, null);
    }

    /**
     * //间接获取执行角色和专业人员列表
     */
    private void queryPersonListByPositionIdsForExecute() {
        // Shows the progress status before the ControlModel call; the callback's hide or failure
        // events dismiss it.
        showWithStatus("正在请求");
        applyModel.queryPersonListByPositionIds(
                workOrder.woBody.projectId, workOrder.woBody.order_from_id,
                executeDuty, MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.domain_list,
                "", "", false, null);
    }


    /**
     * 拼接执行人名字
     */
    public void setNames() {
        // All four executor lists are rebuilt from sendValueBean.childBean on every call, so they
        // always mirror the latest picker result.
        nextExecControl.select_person.clear();
        nextExecControl.person_ids.clear();
        nextExecControl.person_names.clear();
        nextExecControl.position_ids.clear();
        if (!CommonUtils.IsNull(sendValueBean.childBean)) {
            for (int k = 0; k < sendValueBean.childBean.size(); k++) {
                ChuanZhiBean chuanZhiBean = sendValueBean.childBean.get(k);
                nextExecControl.person_ids.add(chuanZhiBean.obj_id);
                nextExecControl.person_names.add(chuanZhiBean.obj_name);
                Select_person select_person = new Select_person();
                select_person.person_id = chuanZhiBean.obj_id;
                // parent is read without a null check; entries built in initData always have one.
                select_person.position_id = chuanZhiBean.parent.obj_id;
                nextExecControl.select_person.add(select_person);
                //如果人有变化，则编辑下面的position_ids集合
                if (mHasChoose) {
                    if (chuanZhiBean.deploy_flag) {
                        nextExecControl.position_ids.add(chuanZhiBean.parent.obj_id);
                    } else {
                        if (execControl != null && !TextUtils.isEmpty(execControl.apply_position_id)) {
                            nextExecControl.position_ids.add(execControl.apply_position_id);
                        } else {
                            nextExecControl.position_ids.add("");
                        }
                    }
                } else {
                    //如果没变，就保持原样
                    nextExecControl.position_ids = new ArrayList<>(execControl.position_ids);
                }
            }
        }
        // Joins the names with 、, so [A, B, C] becomes "A、B、C" and an empty list gives an empty
        // row.
        StringBuffer name = new StringBuffer();
        name.append("");
        for (int i = 0; i < nextExecControl.person_names.size(); i++) {
            if (i == nextExecControl.person_names.size() - 1) {
                name.append(nextExecControl.person_names.get(i));
            } else {
                name.append(nextExecControl.person_names.get(i) + "、");
            }
        }
        itemView_chosePerson.setTvRight(name.toString());
    }

    /**
     * 设置专业名称
     */
    public void setMajorNames() {
        // An empty selection clears the record's domains; otherwise fresh lists replace the old
        // ones so that deselected specialties are dropped, and the names are joined with 、 as in
        // setNames.
        StringBuffer major = new StringBuffer();
        if (majors == null || majors.size() == 0) {
            nextExecControl.domains.clear();
            nextExecControl.domain_names.clear();
            itemView_choseMajor.setTvRight("");
        } else {
            nextExecControl.domains = new ArrayList<>();
            nextExecControl.domain_names = new ArrayList<>();
            for (int i = 0; i < majors.size(); i++) {
                if (i == majors.size() - 1) {
                    major.append(majors.get(i).domain_name);
                } else {
                    major.append(majors.get(i).domain_name + "、");
                }
                nextExecControl.domains.add(majors.get(i).domain_code);
                nextExecControl.domain_names.add(majors.get(i).domain_name);
            }
            itemView_choseMajor.setTvRight(major.toString());
        }
    }


    /**
     * 选择专业后
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChoseMajorBus majorBus) {
        MyLog.e(majorBus.majors.size() + "个返回！");
        // The list from the event replaces the current selection entirely before the row and
        // record are refreshed.
        majors = majorBus.majors;
        setMajorNames();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChuanZhiBean bus) {
        // Any ChuanZhiBean event replaces sendValueBean, but names are refreshed only for enter
        // 789, the code this screen passes when it opens the person search.
        sendValueBean = bus;
        if (bus.enter == 789) {
            mHasChoose = true;
            setNames();
            Log.e("tag", "size=" + bus.childBean.size());
        }
    }

    @OnClick({R.id.itemView_chosePerson, R.id.itemView_addPersonCount, R.id.itemView_choseMajor,
            R.id.itemView_lookRecord, R.id.ll_introduce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.itemView_addPersonCount: {
                // The count row holds an editable field; the number typed there reaches getData.
                changedSoftKeyboard();
                itemView_addPersonCount.setEditTextFocus();//点击获取焦点
                break;
            }
            case R.id.itemView_choseMajor: {
                // Opens with the current selection; the result comes back as a ChoseMajorBus
                // event.
                ChoseMajorDetailsActivity.launch(this, majors);
                break;
            }
            case R.id.itemView_chosePerson: {
                // Does nothing until the order has loaded; the order context is added to
                // sendValueBean so the search returns it with the current picks.
                if (MyApplication.getSelf().nowChoseOrderContent != null) {
                    if (MyApplication.getSelf().nowChoseOrderContent.workOrder != null) {
                        if (MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody != null) {
                            sendValueBean.project_id = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.projectId;
                            sendValueBean.order_id = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.orderId;
                            sendValueBean.order_type = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.orderType;
                            sendValueBean.control_code = "execute";
                            CommonSearchActivity.launch(this, true, false, sendValueBean.project_id, 789, sendValueBean);
                        }
                    }
                }
                break;
            }
            case R.id.itemView_lookRecord: {
                if (execControl != null) {
                    // Opens the request history with the audit and approval list that applyModel
                    // derives from the request record.
                    OrderApplyDetailsActivity.launch(this, execControl, applyModel.getAuditOrApprovalList(execControl),false);
                }
                break;
            }
            case R.id.ll_introduce: {
                if (MyApplication.getSelf().nowChoseOrderContent != null && MyApplication.getSelf().nowChoseOrderContent.workOrder != null && MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody != null) {
                    // Opens the full order details for the selected order.
                    OrderInfoActivity.launch(this, MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.orderId, "nothing", "", null, "");
                }
                break;
            }
        }
    }

    @Override
    public void getData(View view, String text) {
        // Empty text leaves person_num unchanged; otherwise the text must be a whole number,
        // because Integer.parseInt throws NumberFormatException. For example, "03" becomes 3 and
        // person_num "3".
        if (!TextUtils.isEmpty(text)) {
            num = Integer.parseInt(text);
            String personNum = num + "";
            nextExecControl.person_num = personNum;
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through showFinishDialog, the same path as the left nav button, instead of the
        // default finish.
        showFinishDialog();
    }
}
