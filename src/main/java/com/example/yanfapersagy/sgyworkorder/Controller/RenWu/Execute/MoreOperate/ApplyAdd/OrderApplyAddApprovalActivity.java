/*
 * An Android screen where the user agrees to or rejects a request to add people to a work order.
 * launch packs the request details into intent extras, and onCreate reads them, binds views and
 * starts a DataController load. That load's callback is the only path into initData, which reads
 * the globally selected order, shows the applicant's section and seeds nextExecControl from the
 * order's "applyAddingPeople" control. The right nav button calls receiveOrder, and the
 * ControlModel reply "addRoutingControl_success" calls submit, which saves the record with code 3
 * or 4. EventBus events from the major and person pickers replace majors or sendValueBean, and the
 * matching setter then rebuilds the lists in nextExecControl.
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
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderPlanModel.OrderPlanModel;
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

/**
 * Implements ListItemView.OnEditTextListener so that getData receives the text typed into the
 * add-person count field.
 */
public class OrderApplyAddApprovalActivity extends BaseMultiMediaActivity implements ListItemView.OnEditTextListener {
    public static final int ZHIPAICODE = 5000;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.order_audit_ll)
    LinearLayout order_audit_ll;
    @BindView(R.id.tv_introduce)
    TextView tv_introduce;
    @BindView(R.id.itemView_endTime)
    ListItemView itemView_endTime;
    @BindView(R.id.executor_tv)
    TextView executor_tv;
    @BindView(R.id.itemView_chosePerson)
    ListItemView itemView_chosePerson;
    @BindView(R.id.itemView_addPersonCount)
    ListItemView itemView_addPersonCount;
    @BindView(R.id.itemView_error)
    ListItemView itemView_error;
    @BindView(R.id.commonMediaBottomButtonView)
    CommonMediaBottomButtonView mView_bottomButton;
    @BindView(R.id.myNavView)
    MyNavView myNavView;
    @BindView(R.id.rg_choice)
    RadioGroup rg_choice;
    @BindView(R.id.rb_agree)
    RadioButton rb_agree;
    @BindView(R.id.itemView_choseMajor)
    ListItemView itemView_choseMajor;
    @BindView(R.id.questionDescriptionView)
    QuestionDescriptionViews mQuesDesView;

    /**
     * Outgoing record handed to saveOrder. Its auditResult, person lists, domains and applicant
     * fields are filled in by the radio listener, initData, setNames, setMajorNames and submit.
     */
    private OrderContentWoExecControl nextExecControl = new OrderContentWoExecControl();
    private ControlModel applyModel;
    private DataController mDataController;
    /**
     * Set to true only inside the DataController callback in initView, so the right nav button
     * does nothing until the order has loaded.
     */
    private boolean isSure;//工单数据加载完成后才可进行操作
    /**
     * Last count parsed in getData, kept alongside the string copy in nextExecControl.person_num.
     */
    private int num = 0;
    private String orderId;
    private Duty duty;
    private String recommend_control_code;
    private String mRoutingControlId;
    private Duty executeDuty;
    private List<Major> majors = new ArrayList<>();
    private ArrayList<PostAndDuty> postAndDutys = new ArrayList<>();
    /**
     * Person-picker state sent to CommonSearchActivity; childBean holds one entry per chosen
     * person, and onEvent replaces the whole object with the picker's result.
     */
    private ChuanZhiBean sendValueBean = new ChuanZhiBean();
    /**
     * Stays false until a picker event with enter 789 arrives; setNames then takes positions from
     * each child instead of copying the request's position_ids.
     */
    private boolean mHasChoose = false;
    /**
     * The "applyAddingPeople" control found in the loaded order, or null when there is none; in
     * that case the applicant section and the seeding of nextExecControl are skipped.
     */
    private OrderContentWoExecControl execControl;
    private OrderContentWorkOrder workOrder;
    /**
     * False on the first onResume, so the load already started in initView is not sent twice.
     */
    private boolean needRefresh = false;
    /**
     * Set by submit to 3 (agree) or 4 (reject), and read later to choose the success toast text.
     */
    private int status;

    @BindView(R.id.hv_applyHead)
    CustomHeadImageView hv_applyHead;
    @BindView(R.id.tv_applyPerson)
    TextView tv_applyPerson;
    @BindView(R.id.tv_applyTime)
    TextView tv_applyTime;
    @BindView(R.id.tv_applyContent)
    TextView tv_applyContent;
    @BindView(R.id.tv_moreDetail)
    TextView tv_moreDetail;
    @BindView(R.id.quesDesView_onlyShow)
    QuestionDescriptionViews mQuesDesView_onlyShow;

    /**
     * The recommand_control_code parameter is stored under the key "recommend_control_code", which
     * is the key getParams_2 reads. When isJPush is true, NEW_TASK lets the activity start from a
     * non-activity context, and CLEAR_TOP removes activities above an existing instance in the
     * task.
     */
    public static void launch(Context activity, boolean isFromInfo, String state, String introduce, String orderId, String recommand_control_code, String routing_control_id, boolean isJPush) {
        Intent intent = new Intent(activity, OrderApplyAddApprovalActivity.class);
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
        setContentView(R.layout.activity_order_apply_add_approval);
        ButterKnife.bind(this);

        // Registration is what lets the two onEvent methods receive picker results on the main
        // thread.
        EventBus.getDefault().register(this);
        MyApplication.getSelf().executeoorderaddActivity(this);
        // Must run before initView, because initView passes mRoutingControlId, orderId and
        // recommend_control_code to the DataController.
        getParams_2();
        initView();
        order_audit_ll.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume only arms needRefresh. On later resumes the "audit" command is resent
        // with false only when the app-wide selected order differs from this orderId. For example,
        // the screen opens on order A, the user views order B and comes back, and A is reloaded.
        // If the ids match, nothing is sent.
        if (needRefresh && !TextUtils.isEmpty(orderId) && MyApplication.getSelf().nowChoseOrderContent != null) {
            if (!orderId.equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId))
                mDataController.sendCommand("audit", orderId, recommend_control_code, "", false);
        } else {
            needRefresh = true;
        }
    }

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
        mQuesDesView.mEditText.setHint("添加审批意见（选填，不超出200个汉字）");
        itemView_chosePerson.setMustVisibility(View.VISIBLE);
        itemView_addPersonCount.setMustVisibility(View.INVISIBLE);
        itemView_choseMajor.setMustVisibility(View.INVISIBLE);
        // Connects the editable description view and the bottom media buttons to the base class's
        // media handling, with type 0.
        setMultiMediaType(0, mQuesDesView, mView_bottomButton);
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
                // Taps made before the order has loaded are ignored.
                if (isSure) {
                    receiveOrder();
                }
            }
        });
        // Maps the radio choice to auditResult: "0" for disagree and "1" for agree. Other ids
        // leave it unchanged.
        rg_choice.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_disagree:
                    nextExecControl.auditResult = "0";
                    break;
                case R.id.rb_agree:
                    nextExecControl.auditResult = "1";
                    break;
                default:
                    break;
            }
        });
        // auditResult is also assigned directly, so it is "1" even if the button was already
        // checked and no change event fires.
        rb_agree.setChecked(true);
        nextExecControl.auditResult = "1";

        // The callback is the only place initData is called, so applyModel, execControl and
        // workOrder stay null until the load succeeds.
        mDataController = new DataController(this, () -> {
            isSure = true;
            initData();
        }, mRoutingControlId);
        mDataController.setIsFromInfo(getIntent().getBooleanExtra("isFromInfo", false));
        // The initial load passes true, while the refresh in onResume passes false with the same
        // other arguments.
        mDataController.sendCommand("audit", orderId, recommend_control_code, "", true);
    }


    //提交
    private void submit() {
        // Returns early with a toast unless at least one executor is selected, whether carried
        // over from the request or picked by the user.
        if (nextExecControl.person_ids == null || nextExecControl.person_ids.size() == 0) {
            ToastUtils.showMyToast("请选择执行人");
            return;
        }
        //提交文件
        upLoadImage();
        // After the base-class uploads, mList_image_keys and mList_records are copied into photos
        // and sounds below, replacing whatever those lists held before.
        upLoadRecord();
        nextExecControl.opinion = mQuesDesView.mEditText.getText().toString();
        // A blank opinion becomes "同意" when auditResult is "1" and "不同意" otherwise, so the saved
        // record always carries some opinion text.
        if (TextUtils.isEmpty(nextExecControl.opinion)) {
            nextExecControl.opinion = "1".equals(nextExecControl.auditResult) ? "同意" : "不同意";
        }
        nextExecControl.operator_head_portrait = MyApplication.getSelf().my_UserModel.headPortrait;

        nextExecControl.photos.clear();
        nextExecControl.photos.addAll(mList_image_keys);
        nextExecControl.sounds.clear();
        nextExecControl.sounds.addAll(mList_records);

        // Copies the applicant's details into the outgoing record; when no applyAddingPeople
        // control was found these fields keep whatever they held.
        if (execControl != null) {
            nextExecControl.apply_control_name = execControl.apply_control_name;
            nextExecControl.apply_person_name = execControl.apply_person_name; //申请人名称
            nextExecControl.apply_person_id = execControl.apply_person_id; //申请人ID
            nextExecControl.apply_content = execControl.apply_content; //申请描述
            nextExecControl.apply_head_portrait = execControl.apply_head_portrait; //头像URL
            nextExecControl.apply_control_code = execControl.apply_control_code; //申请时的环节编码
            nextExecControl.apply_time = execControl.apply_time; //申请时间
            nextExecControl.apply_photos = execControl.apply_photos; //申请关联图片
            nextExecControl.apply_sounds = execControl.apply_sounds; //申请时音频记录
            nextExecControl.apply_replace_people_execute_routing_control_id = execControl.apply_replace_people_execute_routing_control_id;
            nextExecControl.applyType = execControl.applyType;//申请类型
            //申请关联图片描述
            nextExecControl.apply_pic_descs = execControl.apply_pic_descs;
        }
        // The status field and the saveOrder code are kept equal (3 for agree, 4 for reject), so
        // the later toast can check status.
        if ("1".equals(nextExecControl.auditResult)) {
            status = 3;
            applyModel.saveOrder(nextExecControl, 3);
        } else {
            status = 4;
            applyModel.saveOrder(nextExecControl, 4);
        }
    }

    /**
     * 加入工单
     */
    private void receiveOrder() {
        // Uses the orderId from the intent and the app-wide recommendControl. When applyModel is
        // still null (the load has not finished or failed), it shows an error instead of sending.
        // The model's "addRoutingControl_success" reply is what leads on to submit.
        if (applyModel != null)
            applyModel.receiverOrder(getIntent().getStringExtra("orderId"), MyApplication.getSelf().recommendControl);
        else
            showErrorWithStatus("网络异常，请重新加载");
    }


    /**
     * 加入工单完成后才能进行任何操作
     */
    private void initData() {
        // Assumes the DataController load has already set the app-wide nowChoseOrderContent; the
        // summary only replaces the intro text when no intro extra was passed.
        workOrder = MyApplication.getSelf().nowChoseOrderContent.workOrder;
        if (TextUtils.isEmpty(getIntent().getStringExtra("introduce")))
            tv_introduce.setText(workOrder.woBody.summary);
        itemView_endTime.setTvRight(getEndTime(workOrder));
        itemView_endTime.setRightIconGone(true);
        executor_tv.setText(getExecutorName(workOrder));
        duty = MyApplication.getSelf().duty;

        //获取申请数据
        execControl = OrderDataHelper.getExecControl(workOrder, "applyAddingPeople");
        if (execControl != null) {

            setOnlyReadMediaType(0, mQuesDesView_onlyShow, execControl.apply_sounds, execControl.apply_photos);
            tv_applyContent.setText(TextUtils.isEmpty(execControl.apply_content) ? "申请说明：无" : execControl.apply_content);
            // The request text collapses to one line with a "more" link when it runs past one line
            // or when the base lists mList_picture or mList_records1 are not empty. Tapping the
            // link removes the line limit, hides the link and shows the read-only media view.
            if (tv_applyContent.getLineCount() > 1
                    || !CommonUtils.IsNull(mList_picture)
                    || !CommonUtils.IsNull(mList_records1)) {
                tv_applyContent.setSingleLine(true);
                tv_moreDetail.setVisibility(View.VISIBLE);
                tv_moreDetail.setOnClickListener(v -> {
                    tv_applyContent.setSingleLine(false);
                    tv_applyContent.setMaxLines(Integer.MAX_VALUE);
                    tv_moreDetail.setVisibility(View.GONE);
                    mQuesDesView_onlyShow.setVisibility(View.VISIBLE);
                });
            }
            String name = execControl.apply_person_name;
            GlideUtils.loadHeadImg(this, execControl.apply_head_portrait, execControl.apply_person_name, hv_applyHead);
            tv_applyPerson.setText(name);
            String time = DateUtil.fromatSysData(execControl.apply_time, "yyyy.MM.dd HH:mm");
            tv_applyTime.setText(time);

            //基本数据
            nextExecControl.apply_person_id = execControl.apply_person_id;
            nextExecControl.apply_person_name = execControl.apply_person_name;
            nextExecControl.apply_position_id = execControl.apply_position_id;
            nextExecControl.apply_time = execControl.apply_time;
            nextExecControl.apply_content = execControl.apply_content;//申请内容
            nextExecControl.person_num = execControl.person_num;
            nextExecControl.select_person = new ArrayList<>(execControl.select_person);


            //申请加人数量
            itemView_addPersonCount.setEtRight(nextExecControl.person_num).setTvRight("人");

            //已选人
            if (!CommonUtils.IsNull(execControl.person_ids)) {
                for (int i = 0; i < execControl.person_ids.size(); i++) {
                    ChuanZhiBean bean = new ChuanZhiBean();
                    bean.obj_id = execControl.person_ids.get(i);
                    bean.obj_name = execControl.person_names.get(i);
                    if (bean.parent == null) {
                        bean.parent = new ChuanZhiBean();
                    }
                    if (execControl.position_ids.size() > i)
                        bean.parent.obj_id = execControl.position_ids.get(i);
                    //===========================选中状态人的岗位数据============================
                    for (Select_person select_person : execControl.select_person) {
                        if (select_person.person_id.equals(bean.obj_id)) {
                            bean.parent = new ChuanZhiBean();
                            bean.parent.obj_id = select_person.position_id;
                            bean.multiplePositionId = select_person.position_id;
                            break;
                        }
                    }
                    //===========================选中状态人的岗位数据============================
                    sendValueBean.childBean.add(bean);
                }
            }
            // Runs with mHasChoose still false, so position_ids becomes a copy of the request's
            // list rather than being derived per person.
            setNames();
            // Pairs domain_names and domains by index into Major entries, which setMajorNames then
            // writes back into the outgoing record.
            if (execControl.domains != null && execControl.domains.size() != 0) {
                for (int i = 0; i < execControl.domains.size(); i++) {
                    Major major = new Major(execControl.domain_names.get(i), execControl.domains.get(i));
                    majors.add(major);
                }
            }
            setMajorNames();
        }

        // Marks the outgoing record as an approval step "审批加人" done by the current user, using the
        // app-wide recommend_control_code.
        nextExecControl.controlCode = MyApplication.getSelf().recommendControl.recommend_control_code;
        nextExecControl.controlName = "审批加人";
        nextExecControl.operatorId = Constant.person_id;
        nextExecControl.operatorName = MyApplication.getSelf().my_UserModel.name;
        // Dispatches model events by name. "addRoutingControl_success" chains into submit, and
        // "hide_progressbar" ends the flow. Names that are not listed here are ignored.
        applyModel = new ControlModel(duty, (name, params) -> {
            switch (name) {
                case "show_progressbar":
                    showWithStatus("正在请求");
                    break;
                case "hide_progressbar":
                    // The dismiss and toast run 500 ms later, but executeoorderexit is called at
                    // once. The toast reads "审核成功" only when status is 1 or 2, and "审批成功"
                    // otherwise.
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
                case "addRoutingControl_success":
                    submit();
                    break;
                case "load_failure":
                    // The failure text is shown 500 ms after the progress dialog is dismissed,
                    // using params' toString.
                    mHandler.postDelayed(() -> ToastUtils.showMyToast(params.toString()), 500);
                    dismiss();
                    break;
                case "addRoutingControl_failure":
                    // Uses the recommend_control_code from the intent and the order's id and
                    // from_data in the dialog, with a fixed message saying the routing control
                    // record cannot be operated on.
                    showNoticeDialog(getIntent().getStringExtra("recommend_control_code"), true, MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.orderId,
                            "当前工单路由控制记录不可操作", MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.from_data);
                    break;
            }
        }, this);
        // Execute posts are read from the order's type body. executeDuty is a synthetic duty with
        // an empty code and name, mode "execute" and those posts as next_route, used for the
        // person lookup by position.
        OrderPlanModel body = MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file.order_type_body;
        postAndDutys = getExecuteDutys(body);
        //拿到岗位信息，岗位下属人员===方便执行人补充
        executeDuty = new Duty();
        executeDuty.code = "";
        executeDuty.name = "";
        executeDuty.executie_mode = "execute";
        executeDuty.next_route = postAndDutys;
        // Checks the error/omit state for the recommended control code and shows the result in
        // itemView_error.
        findErrorAndOmit(recommend_control_code, itemView_error, null);
    }

    /**
     * Depends on workOrder, applyModel and executeDuty, all of which are set in initData, so it
     * can only run after the load.
     */
    private void queryPersonListByPositionIdsForExecute() {
        applyModel.queryPersonListByPositionIds(workOrder.woBody.projectId, workOrder.woBody.order_from_id, executeDuty, MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.domain_list, "", "", false, null);
    }


    /**
     * Clears and rebuilds the four person lists from sendValueBean.childBean, with one
     * select_person entry for each child. After a picker choice, each position is the child's
     * parent id if deploy_flag is set, otherwise the request's apply_position_id, or "" when that
     * is empty. Before any choice, each pass replaces position_ids with a copy of the request's
     * list. Names are joined with "、", so [A,B,C] shows "A、B、C" and an empty list shows "".
     */
    public void setNames() {
        nextExecControl.select_person.clear();
        nextExecControl.person_ids.clear();
        nextExecControl.person_names.clear();
        nextExecControl.position_ids.clear();
        if (!CommonUtils.IsNull(sendValueBean.childBean)) {
            for (int i = 0; i < sendValueBean.childBean.size(); i++) {
                ChuanZhiBean child = sendValueBean.childBean.get(i);
                nextExecControl.person_ids.add(child.obj_id);
                nextExecControl.person_names.add(child.obj_name);
                Select_person select_person = new Select_person();
                select_person.person_id = child.obj_id;
                select_person.position_id = child.parent.obj_id;
                nextExecControl.select_person.add(select_person);
                if (mHasChoose) {
                    if (child.deploy_flag) {
                        nextExecControl.position_ids.add(child.parent.obj_id);
                    } else {
                        if (!TextUtils.isEmpty(execControl.apply_position_id))
                            nextExecControl.position_ids.add(execControl.apply_position_id);
                        else
                            nextExecControl.position_ids.add("");
                    }
                } else {
                    nextExecControl.position_ids = new ArrayList<>(execControl.position_ids);
                }

            }
        }

        StringBuffer sb = new StringBuffer();
        sb.append("");
        for (int i = 0; i < nextExecControl.person_names.size(); i++) {
            if (i == nextExecControl.person_names.size() - 1) {
                sb.append(nextExecControl.person_names.get(i));
            } else {
                sb.append(nextExecControl.person_names.get(i) + "、");
            }
        }
        itemView_chosePerson.setTvRight(sb.toString());
    }

    /**
     * A non-empty list replaces domains and domain_names with new lists built in order, so
     * Major(水电,d1) and Major(暖通,d2) show "水电、暖通" with domains [d1,d2]. An empty or null list
     * clears the existing lists and blanks the display.
     */
    public void setMajorNames() {
        StringBuffer majorSb = new StringBuffer();
        if (majors != null && majors.size() != 0) {
            nextExecControl.domains = new ArrayList<>();
            nextExecControl.domain_names = new ArrayList<>();
            for (int i = 0; i < majors.size(); i++) {
                if (i == majors.size() - 1)
                    majorSb.append(majors.get(i).domain_name);
                else
                    majorSb.append(majors.get(i).domain_name + "、");
                nextExecControl.domains.add(majors.get(i).domain_code);
                nextExecControl.domain_names.add(majors.get(i).domain_name);
            }
            itemView_choseMajor.setTvRight(majorSb.toString());
        } else {
            nextExecControl.domains.clear();
            nextExecControl.domain_names.clear();
            itemView_choseMajor.setTvRight("");
        }

    }

    /**
     * 选择专业
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChoseMajorBus bus) {
        MyLog.e(bus.majors.size() + "个返回！");
        majors = bus.majors;
        setMajorNames();
    }

    /**
     * 执行人
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChuanZhiBean bus) {
        // Every ChuanZhiBean event replaces sendValueBean. The lists are only rebuilt when enter
        // is 789, the code passed to CommonSearchActivity below.
        sendValueBean = bus;
        if (bus.enter == 789) {
            mHasChoose = true;
            setNames();
            Log.e("tag", "size=" + bus.childBean.size());
        }

    }


    /**
     * Handles taps on the count, major, person, record and intro rows.
     */
    @OnClick({R.id.itemView_chosePerson, R.id.itemView_choseMajor, R.id.itemView_addPersonCount, R.id.itemView_lookRecord, R.id.ll_introduce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.itemView_addPersonCount:
                changedSoftKeyboard();
                itemView_addPersonCount.setEditTextFocus();
                break;
            case R.id.itemView_choseMajor:
                ChoseMajorDetailsActivity.launch(this, majors);
                break;
            case R.id.itemView_chosePerson:
                // Opens the person picker only when the app-wide order body exists, filling
                // project, order and type on sendValueBean and setting control code "execute"
                // before passing it.
                if (MyApplication.getSelf().nowChoseOrderContent != null && MyApplication.getSelf().nowChoseOrderContent.workOrder != null && MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody != null) {
                    sendValueBean.project_id = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.projectId;
                    sendValueBean.order_id = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.orderId;
                    sendValueBean.order_type = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.orderType;
                    sendValueBean.control_code = "execute";
                    CommonSearchActivity.launch(this, true, false, sendValueBean.project_id, 789, sendValueBean);
                }
                break;
            case R.id.itemView_lookRecord://查看申请记录
                if (execControl != null)
                    OrderApplyDetailsActivity.launch(this, execControl, applyModel.getAuditOrApprovalList(execControl), false);
                break;
            case R.id.ll_introduce:
                if (MyApplication.getSelf().nowChoseOrderContent != null && MyApplication.getSelf().nowChoseOrderContent.workOrder != null && MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody != null)
                    OrderInfoActivity.launch(this, MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.orderId, "nothing", "", null, "");
                break;
            default:
                break;
        }
    }

    /**
     * Empty text keeps the previous count. Otherwise the text is parsed as an int, so "3" gives
     * num 3 and person_num "3", and non-numeric text makes Integer.parseInt throw
     * NumberFormatException.
     */
    @Override
    public void getData(View v, String data) {
        if (!TextUtils.isEmpty(data)) {
            num = Integer.parseInt(data);
            nextExecControl.person_num = num + "";
        }
    }

    /**
     * The back key leads to the same finish dialog as the left nav button, instead of closing the
     * screen directly.
     */
    @Override
    public void onBackPressed() {
        showFinishDialog();
    }
}
