/*
 * Shows one pause request on a work order and lets the current user approve or reject it, then
 * saves that decision as a new execution-control record. launch packs the order and control ids
 * into the intent, onCreate reads them back, and initView asks DataController to load the "audit"
 * data; its callback sets isSure and runs initData. initData copies the "applyPause" control's
 * applicant fields into nextExecControl and creates controlModel, whose event callback drives the
 * rest: an "addRoutingControl_success" event calls submit, which calls saveOrder with status 3 or
 * 4. Much of the state is read from MyApplication: nowChoseOrderContent, recommendControl, duty
 * and the user model.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyPause;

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
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.EventBus.OrderExceptionEventBus;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 审批暂停
 */
public class ApprovalPauseActivity extends BaseMultiMediaActivity {
    @BindView(R.id.myNavView)
    MyNavView myNavView;
    @BindView(R.id.tv_state)
    TextView  tv_state;            //工单状态
    @BindView(R.id.tv_applyPerson)
    TextView tv_applyPerson;       //申请人名字
    @BindView(R.id.tv_applyTime)
    TextView tv_applyTime;         //申请时间
    @BindView(R.id.tv_introduce)
    TextView  tv_introduce;        //工单简介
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
    TextView  executor_tv;           //执行人
    @BindView(R.id.rg_choice)
    RadioGroup rg_choice;

    @BindView(R.id.questionDescriptionView)
    QuestionDescriptionViews mQuesDesView;      //提问表述
    @BindView(R.id.quesDesView_onlyShow)
    QuestionDescriptionViews mQuesDesView_onlyShow;      //只显示表述
    @BindView(R.id.commonMediaBottomButtonView)
    CommonMediaBottomButtonView mView_bottomButton;      //底部按钮
    @BindView(R.id.tv_applyContent)
    TextView tv_applyContent;      //申请说明
    @BindView(R.id.rb_agree)
    RadioButton  rb_agree;

    @BindView(R.id.hv_applyHead)
    CustomHeadImageView hv_applyHead;
    @BindView(R.id.tv_moreDetail)
    TextView tv_moreDetail;       //查看详情
    @BindView(R.id.order_audit_ll)
    LinearLayout order_audit_ll;


    /**
     * Built in initView with mRoutingControlId, so getParams_2 has to run before initView.
     */
    private DataController mDataController;
    private OrderContentWorkOrder workOrder;
    private String mRoutingControlId;
    private ControlModel controlModel;
    /**
     * The record handed to saveOrder. It is filled in stages: auditResult by the radio group,
     * applicant and operator fields in initData, and the opinion, media and remaining applicant
     * fields in submit.
     */
    private OrderContentWoExecControl nextExecControl=new OrderContentWoExecControl();

    /**
     * Set only by the DataController load callback. Until then the nav right button does nothing.
     */
    private boolean isSure;     //点击确定,开始执行
    private Duty duty;          //配置

    /**
     * The work order's "applyPause" control, found in initData. If the order has none it stays
     * null, so the applicant section is left empty and the record button does nothing.
     */
    private OrderContentWoExecControl execControl;//申请暂停

    private String recommend_control_code;  //从详情进入控制点id
    private String orderId;                 //从详情进入工单id

    /**
     * Set in submit to 3 for agree or 4 for disagree, and read by the delayed toast after
     * "hide_progressbar".
     */
    private int status;//操作

    /**
     * Starts false so that the first onResume, which follows onCreate's own load, only flips it to
     * true. Later resumes may then reload.
     */
    private boolean needRefresh=false;//false判断是否点击了详情,点击了  为false,避免重复加载





    /**
     * isJPush is not put into the intent. It only adds NEW_TASK, so the page can start from a
     * non-activity context, and CLEAR_TOP, which clears activities above an existing instance.
     */
    public static void launch(Context activity, boolean isFromInfo, String state, String introduce,   String orderId,String recommand_control_code,String  routing_control_id,boolean isJPush  ) {
        Intent intent = new Intent(activity, ApprovalPauseActivity.class);
        if (isJPush) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        intent.putExtra("isFromInfo", isFromInfo);
        intent.putExtra("state", state);           //状态
        intent.putExtra("introduce", introduce);   //工单简介
        intent.putExtra("orderId", orderId);       //工单id
        intent.putExtra("recommend_control_code", recommand_control_code); //控制点id
        intent.putExtra("routing_control_id", routing_control_id);         //路由控制点id

        activity.startActivity(intent);

    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_pause);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy. Without it onEvent receives no PauseException
        // posts.
        EventBus.getDefault().register(this);
        MyApplication.getSelf().executeoorderaddActivity(this);
        // Must come after ButterKnife.bind because it writes into tv_state and tv_introduce. Must
        // come before initView because initView uses mRoutingControlId, orderId and
        // recommend_control_code.
        getParams_2();
        initView();

        order_audit_ll.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when a different order became the globally chosen one while this page was
        // hidden. For example, with orderId "A" here and "B" in nowChoseOrderContent, the load is
        // sent again; with "A" in both, nothing happens.
        if (needRefresh  && !TextUtils.isEmpty( orderId ) && MyApplication.getSelf().nowChoseOrderContent != null && !orderId.equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId) ) {
            mDataController.sendCommand("audit",orderId, recommend_control_code,"",false);//false 不能查看
        } else {
            // Reached on the first resume, and on later resumes whose check fails; it keeps the
            // flag true.
            needRefresh = true;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//主线程中执行
    public void onEvent(OrderExceptionEventBus.PauseException bean) {
        // A post whose isException is false shows nothing.
        if (bean.isException)
            ToastUtils.showMyToast(  "该工单已被暂停" );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);


    }

    private void getParams_2() {
        String state = getIntent().getStringExtra("state");
        tv_state.setText(state);    //工单状态
        String introduce = getIntent().getStringExtra("introduce");

        mRoutingControlId =getIntent().getStringExtra("routing_control_id");//路由控制点ID
        recommend_control_code=getIntent().getStringExtra("recommend_control_code");
        orderId=getIntent().getStringExtra("orderId");
        tv_introduce.setText(introduce);//工单简介
    }



    private void initView() {
        mQuesDesView.mEditText.setHint("添加审批意见（选填，不超出200个汉字）");
        //初始化多媒体数据
        setMultiMediaType(0, mQuesDesView, mView_bottomButton);

        // These three rows are not used by the approve-pause flow and are hidden.
        itemView_addPersonCount.setVisibility(View.GONE);
        itemView_choseMajor.setVisibility(View.GONE);
        itemView_chosePerson.setVisibility(View.GONE);

        myNavView.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View view, int tag) {
                showFinishDialog();
            }

            @Override
            public void rightClick(View view, int tag) {
                // Ignored until the load callback has set isSure and run initData, so receiveOrder
                // cannot run before initData has created controlModel.
                if(isSure)
                receiveOrder();
            }

            @Override
            public void centerClick(View view, int tag) {

            }
        });

        // Maps agree to "1" and disagree to "0". Any other id leaves auditResult unchanged.
        rg_choice.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_agree:
                    nextExecControl.auditResult = "1";
                    break;
                case R.id.rb_disagree:
                    nextExecControl.auditResult = "0";
                    break;
                default:
                    break;
            }
        });

        // Agree is the default. The value is also assigned directly below, so it holds even if
        // setChecked does not fire the listener.
        rb_agree.setChecked( true );
        nextExecControl.auditResult = "1";

        // The callback runs once the audit data has loaded. initData reads nowChoseOrderContent,
        // so it must wait for this load.
        mDataController = new DataController(this, () -> {
            isSure=true;
            initData();
        }, mRoutingControlId);

        mDataController.setIsFromInfo(getIntent().getBooleanExtra("isFromInfo", false));
        mDataController.sendCommand("audit",orderId, recommend_control_code,"",true);//true 每次进入控制点更新数据

    };

    //接收工单
    private void receiveOrder() {
        // controlModel exists only after initData; without it an error prompt is shown instead.
        // The order id is taken from the intent, not from the loaded work order.
        if (controlModel != null)
            controlModel.receiverOrder(getIntent().getStringExtra("orderId"), MyApplication.getSelf().recommendControl);
        else
            showErrorWithStatus("网络异常，请重新加载");
    }

    //文件上传
    private void submit() {
        // These upload calls and the media lists read below (mList_image_keys, mList_records) come
        // from BaseMultiMediaActivity.
        upLoadImage();
        upLoadRecord();
        //创建工单执行控制点保存
        nextExecControl.opinion=mQuesDesView.mEditText.getText().toString();
        // A blank opinion is replaced by a stock one. For example, auditResult "0" with an empty
        // box saves "不同意".
        if(TextUtils.isEmpty( nextExecControl.opinion ))
            nextExecControl.opinion="1".equals( nextExecControl.auditResult )?"同意":"不同意";
        nextExecControl.operator_head_portrait = MyApplication.getSelf().my_UserModel.headPortrait;   //添加操作人头像

        //图片
        nextExecControl.photos.clear();
        nextExecControl.pic_descs.clear();
        nextExecControl.photos.addAll(mList_image_keys);
        // One Picture is added per photo key, with an empty description, so pic_descs lines up
        // with photos index by index.
        for (int i = 0; i < nextExecControl.photos.size(); i++) {
            nextExecControl.pic_descs.add(new OrderContentWoExecControl.Picture(nextExecControl.photos.get(i), ""));
        }

        //语音
        nextExecControl.sounds.clear();
        nextExecControl.sounds.addAll(mList_records);

        //执行工单部分信息
        if(execControl!=null) {

            nextExecControl.apply_control_name = execControl.apply_control_name;
            nextExecControl.apply_person_name = execControl.apply_person_name;
            nextExecControl.apply_person_id = execControl.apply_person_id;
        nextExecControl.apply_content = execControl.apply_content;
        nextExecControl.apply_head_portrait = execControl.apply_head_portrait;
        nextExecControl.apply_control_code=execControl.apply_control_code;

        nextExecControl.apply_time=execControl.apply_time;

            nextExecControl.apply_photos=execControl.apply_photos;
            nextExecControl.apply_pic_descs=execControl.apply_pic_descs;
            nextExecControl.apply_sounds=execControl.apply_sounds;

            nextExecControl.apply_replace_people_execute_routing_control_id=execControl.apply_replace_people_execute_routing_control_id;
            nextExecControl.applyType=execControl.applyType;
        }



        // "1" saves with status 3. Any other value, including "0", saves with status 4.
        if ("1".equals(nextExecControl.auditResult)) {
         status=3;
        controlModel.saveOrder(nextExecControl,3);
        } else {
           status=4;
            controlModel.saveOrder(nextExecControl,4);
        }

    }

    private void initData() {
        // Assumes the DataController load has already set MyApplication's nowChoseOrderContent.
        workOrder = MyApplication.getSelf().nowChoseOrderContent.workOrder;
        //工单简介
        String introduce = getIntent().getStringExtra("introduce");
        // The introduction passed in the intent wins. Only an empty one falls back to the work
        // order summary.
        if (TextUtils.isEmpty(introduce))
            tv_introduce.setText(workOrder.woBody.summary);
        //截止时间
        itemView_endTime.setTvRight(getEndTime(workOrder));
        itemView_endTime.setRightIconGone(true);
        //执行人
        executor_tv.setText(getExecutorName(workOrder));
        duty = MyApplication.getSelf().duty;

        // 申请暂停控制点部分信息
        execControl = OrderDataHelper.getExecControl(workOrder, "applyPause");
        if (execControl != null) {
            setOnlyReadMediaType(0, mQuesDesView_onlyShow, execControl.apply_sounds, execControl.apply_photos);
            tv_applyContent.setText(TextUtils.isEmpty(execControl.apply_content) ? "申请说明：无" : execControl.apply_content);
            // Collapses the request text to one line and shows the "more" link when the text wraps
            // or any read-only media list is non-empty. Tapping the link expands the text and
            // shows the media view.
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
            String applyName = execControl.apply_person_name;

            GlideUtils.loadHeadImg(this, execControl.apply_head_portrait, execControl.apply_person_name, hv_applyHead);
            tv_applyPerson.setText(applyName);
            String applyTime = DateUtil.fromatSysData(execControl.apply_time, "yyyy.MM.dd HH:mm");
            tv_applyTime.setText(applyTime);

            //暂停部分信息
            nextExecControl.apply_person_id = execControl.apply_person_id;
            nextExecControl.apply_person_name = execControl.apply_person_name;
            nextExecControl.apply_time = execControl.apply_time;
            nextExecControl.apply_content = execControl.apply_content;
            nextExecControl.apply_position_id = execControl.apply_position_id;
        }

        // The control code comes from the global recommendControl. The operator id comes from
        // Constant.person_id and the operator name from the logged-in user model.
        nextExecControl.controlCode= MyApplication.getSelf().recommendControl.recommend_control_code ;
        nextExecControl.controlName="审批换人";
        nextExecControl.operatorId= Constant.person_id;
        nextExecControl.operatorName=MyApplication.getSelf().my_UserModel.name;


        //同意时状态为3, 不同意时为4
        controlModel = new ControlModel(duty, (what, isNet) -> {
            switch (what) {
                case "show_progressbar":
                    showWithStatus("正在请求");
                    break;
                case "hide_progressbar":
                    // The dismiss and toast run 500 ms later, but executeoorderexit on the next
                    // line runs at once. Because submit sets status to 3 or 4, the "审批成功" toast is
                    // shown; "审核成功" needs 1 or 2.
                    mHandler.postDelayed(() -> {
                        dismiss();
                        if (status == 1 || status == 2)
                            ToastUtils.showMyToast( "审核成功" );
                        else
                            ToastUtils.showMyToast( "审批成功" );
                    }, 500);
                    MyApplication.getSelf().executeoorderexit();
                    break;
                case "load_failure":
                    // The failure text is the toString of the callback's second argument. It is
                    // shown after the same 500 ms delay.
                    mHandler.postDelayed(() -> ToastUtils.showMyToast(isNet.toString()), 500);

                    dismiss();
                    break;
                case "addRoutingControl_success":
                    // The decision is saved only after the routing control has been added.
                    submit();
                    break;

                case "addRoutingControl_failure":
                    // The dialog is given the order id and from_data of the globally chosen order,
                    // not the orderId from the intent.
                    showNoticeDialog(getIntent().getStringExtra("recommend_control_code"), true, MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.orderId, "当前工单路由控制记录不可操作",
                            MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.from_data);
                    break;
                default:
                    break;
            }
        }, this) ;

        //做故障和忽略判断
        findErrorAndOmit(recommend_control_code, itemView_error, null);

    }



    @OnClick({R.id.ll_introduce, R.id.itemView_lookRecord})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_introduce:
                // Opens the order info page only when the whole chosen-order chain is non-null;
                // otherwise the tap is ignored.
                if (MyApplication.getSelf().nowChoseOrderContent != null && MyApplication.getSelf().nowChoseOrderContent.workOrder != null && MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody != null) {
                    OrderInfoActivity.launch(this, MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.orderId, "nothing", "", null, "");
                        }
                break;
                case R.id.itemView_lookRecord://查看审批,审核记录
                    // Needs the applyPause control. The history list comes from controlModel,
                    // which initData creates in the same pass that sets execControl.
                    if ( execControl != null){
                        OrderApplyDetailsActivity.launch(this, execControl, controlModel.getAuditOrApprovalList(execControl),false );//单纯查看审批记录
                }
                break;
                default:
             break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same confirm dialog as the nav left button instead of closing at
        // once.
        showFinishDialog();
    }


}
