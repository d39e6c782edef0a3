/*
 * Lets the user ask for a different executor on the current work order. The user picks the person
 * to replace through a search screen, writes a reason, may attach photos and recordings, then
 * submits. Most inputs come from application-wide state (the chosen order content, the recommended
 * control, the logged-in user) and from the intent's duty. They are copied into one control
 * record, nextExecControl, which ControlModel saves. The picked person comes back over EventBus as
 * a ChuanZhiBean, and setNames fills the record from it; submission is refused until a person is
 * picked.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyChange;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Base.BaseMultiMediaActivity;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask.OtherActivity.CommonSearchActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Controller.DataController;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentItem;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWoExecControl;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWorkOrder;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.Select_person;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderPlanModel.Duty;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderPlanModel.PostAndDuty;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.CreateNewOrder.Major;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.OrderDataHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonMediaBottomButtonView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.ListItemView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.QuestionDescriptionViews;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.ExecuteOrder.ControlModel;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 申请换人
 */

public class OrderApplyChangeActivity extends BaseMultiMediaActivity {
    @BindView(R.id.nav_view)
    MyNavView myNavView;
    @BindView(R.id.apply_add_executor)
    ListItemView applyAddExecutor;
    @BindView(R.id.questionDescriptionView)
    QuestionDescriptionViews mQuesDesView;
    @BindView(R.id.commonMediaBottomButtonView)
    CommonMediaBottomButtonView mView_bottomButton;

    private Duty duty;//当前待办对象（当前活动）
    /**
     * Model that loads people for the duty and saves the request; it reports back through the
     * directive callback built in initView.
     */
    private ControlModel applyModel;
    public OrderContentItem content;
    private OrderContentWorkOrder workOrder;
    /**
     * The request record, built up across initView, setNames and submit and handed to
     * applyModel.saveOrder.
     */
    private OrderContentWoExecControl nextExecControl = new OrderContentWoExecControl();
    private DataController mDataController;
    private int num = 0;
    private List<Major> majors = new ArrayList<>();
    public static final int ZHIPAICODE = 5000;
    private String orderId;
    private ArrayList<PostAndDuty> postAndDutys=new ArrayList<>();
    private Duty executeDuty;//下一个待办
    /**
     * Submission guard: submit sends only while this is false and then sets it true; only a
     * load_failure directive resets it, so repeated taps while a save is pending do not send
     * twice.
     */
    private boolean canClick = false;
    private Handler mHandler = new Handler();
    /**
     * False until the first onResume, so the initial resume right after onCreate does not trigger
     * a refresh.
     */
    private boolean needRefresh = false;
    /**
     * Holds the search request sent to CommonSearchActivity and is replaced by the bean that comes
     * back in onEvent.
     */
    private ChuanZhiBean sendValueBean = new ChuanZhiBean();
    /**
     * Opens this screen with the duty as a Serializable extra; the type argument is stored under
     * the key orderId, while onCreate takes orderId from the application's chosen order content
     * instead.
     */
    public static void launch(final Activity activity, Duty duty,String type) {
        Intent intent = new Intent(activity, OrderApplyChangeActivity.class);
        intent.putExtra("duty",duty);
        intent.putExtra("orderId",type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_apply_change);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; registering here lets onEvent receive the
        // search result.
        EventBus.getDefault().register(this);//注册EventBus
        MyLog.getCassName();
        // initView runs before orderId is set and before mDataController exists, so it must not
        // rely on either.
        initView();
        // The callback given to DataController stores this screen's duty into the application-wide
        // duty field.
        mDataController = new DataController(this, () -> MyApplication.getSelf().duty = duty, "");
        orderId = MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On later resumes, a refresh command is sent only when orderId is set and the
        // application's chosen order now has a different orderId.
        if (needRefresh && !TextUtils.isEmpty(orderId)) {
            if (MyApplication.getSelf().nowChoseOrderContent != null && !orderId.equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId)) {
                mDataController.sendCommand("execute", orderId, "execute", "doing", true);
            }
        } else {
            needRefresh = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the global watermark flag, removes pending handler posts such as the delayed
        // success toast, and unregisters from EventBus.
        Constant.WATER_MARK = false;
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);// 解除注册EventBus
    }

    /**
     * Configures the views, seeds nextExecControl with operator and applicant data, creates
     * applyModel and starts the person query for the duty; nowChoseOrderContent and
     * recommendControl must already be set on the application.
     */
    private void initView() {
        mQuesDesView.setNumVisible(0);
        applyAddExecutor.setMustVisibility(View.VISIBLE);
        setMultiMediaType(0, mQuesDesView, mView_bottomButton);
        String poster = "不超过200个汉字";
        mQuesDesView.setEditHint("输入申请说明，" + poster);
        myNavView.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view, int type) {
                onBackPressed();
            }

            @Override
            public void rightClick(View view, int type) {
                submit();
            }
        });
        applyAddExecutor.setTvLeft("要更换的人");
        duty= (Duty) getIntent().getSerializableExtra("duty");
        content = MyApplication.getSelf().nowChoseOrderContent;
        workOrder = content.workOrder;
        nextExecControl.controlCode = "applyReplacePeople";
        nextExecControl.controlName = "申请换人";
        nextExecControl.operatorId = Constant.person_id;
        nextExecControl.operatorName = MyApplication.getSelf().my_UserModel.name;
        //申请人相关信息
        nextExecControl.apply_person_id = Constant.person_id;
        nextExecControl.apply_control_code ="applyReplacePeople";
        nextExecControl.apply_control_name = OrderDataHelper.getControlName(nextExecControl.apply_control_code);
        nextExecControl.apply_person_name = Constant.person_name;
        // apply_time is 14 digits, from year down to second, in the device's local time.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        nextExecControl.apply_time = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        nextExecControl.apply_replace_people_execute_routing_control_id=MyApplication.getSelf().recommendControl.routing_control_id;
        // The applicant position falls back to Constant.order_position when the recommended
        // control has no position id.
        if(TextUtils.isEmpty(MyApplication.getSelf().recommendControl.position_id))
            nextExecControl.apply_position_id=Constant.order_position;
        else
            nextExecControl.apply_position_id=MyApplication.getSelf().recommendControl.position_id;
        applyModel = new ControlModel(duty, new BaseViewModelInterface() {
            @Override
            public void SendDircetive(String directive, Object data) {

                switch (directive) {
                    // Query success closes the progress state; load_failure shows the error text
                    // and re-opens submission.
                    case "query_position_person_success":
                        dismiss();
                        break;
                    case "load_failure":
                        canClick = false;
                        showErrorWithStatus(data.toString());
                        break;
                    case "show_progressbar":
                        showWithStatus("正在请求");
                        break;
                    // On success the screen finishes and the execute-order screens are exited at
                    // once, while dismiss and the toast are posted 500 ms later.
                    case "hide_progressbar":
                        mHandler.postDelayed(() -> {
                            dismiss();
                            ToastUtils.showMyToast("申请成功");
                        }, 500);
                        finish();
                        MyApplication.getSelf().executeoorderexit();
                        break;
                    default:
                        break;
                }
            }
        }, this);
        applyModel.queryPersonByPosition(duty);
        // executeDuty is a duty with empty code and name in execute mode whose next routes are the
        // duties listed in the order type body.
        postAndDutys=getExecuteDutys(MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file.order_type_body);
        executeDuty=new Duty();
        executeDuty.code="";
        executeDuty.name="";
        executeDuty.executie_mode="execute";
        executeDuty.next_route=postAndDutys;

    }



    /**
     * Runs on the main thread; every bus event replaces sendValueBean, but only enter 790, the
     * request code used in onViewClicked, applies the selection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChuanZhiBean bus) {
        sendValueBean = bus;
        if (bus.enter == 790) {
            setNames();
        }
    }

    /**
     * 提交
     */
    private void submit() {
        // replace_person_id is set only by setNames, so this blocks submission until a person is
        // picked.
        if (TextUtils.isEmpty(nextExecControl.replace_person_id)) {
            ToastUtils.showMyToast("请选择执行人");
            return;
        }

        // Uploads run first so that mList_image_keys and mList_records, kept by the base class,
        // can be copied below.
        upLoadImage();
        upLoadRecord();

        // The same text fills both opinion and apply_content.
        nextExecControl.opinion = mQuesDesView.mEditText.getText().toString();//审批内容
        nextExecControl.apply_content = mQuesDesView.mEditText.getText().toString();
        nextExecControl.operator_head_portrait=MyApplication.getSelf().my_UserModel.headPortrait;
        nextExecControl.apply_head_portrait =nextExecControl.operator_head_portrait;
        nextExecControl.apply_photos.clear();
        nextExecControl.apply_photos.addAll(mList_image_keys);
        nextExecControl.apply_pic_descs.clear();
        // One Picture per photo key with an empty description, so three keys give three Picture
        // entries in the same order.
        for (int i = 0; i < nextExecControl.apply_photos.size(); i++) {
            nextExecControl.apply_pic_descs.add(new OrderContentWoExecControl.Picture(mList_image_keys.get(i),""));
        }
        nextExecControl.apply_sounds.clear();
        nextExecControl.apply_sounds.addAll(mList_records);
        // A second tap before a failure resets canClick does nothing.
        if (!canClick) {
            canClick = true;
            applyModel.saveOrder(nextExecControl, 0);
        }
    }
    private void queryPersonListByPositionIdsForExecute() {
        /**去选择待办*/
        applyModel.queryPersonListByPositionIds(workOrder.woBody.projectId,workOrder.woBody.order_from_id,executeDuty,MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.domain_list,"","",false,null);
    }

    @OnClick({R.id.apply_add_executor})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Fills the search request from the chosen order; canEmpty lets the search return with
            // nothing picked, which setNames handles by clearing the selection.
            case R.id.apply_add_executor://选择要更换的人
                sendValueBean.canEmpty = true;
                sendValueBean.project_id = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.projectId;
                sendValueBean.order_id = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.orderId;
                sendValueBean.order_type = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.orderType;
                sendValueBean.control_code = "execute";
                CommonSearchActivity.launch(this,false,false, sendValueBean.project_id, 790, sendValueBean);
                break;
        }
    }
    /**
     * 选择要更换的人后的操作
     */
    public void setNames() {
        // Cleared first so a new selection replaces the old one instead of adding to it.
        nextExecControl.select_person.clear();
        if (!CommonUtils.IsNull(sendValueBean.childBean)) {
            // Each picked child is added to select_person, but the replace fields are overwritten
            // each pass: with picks A then B, select_person holds A and B, the replace fields hold
            // B, and the label below shows A.
            for(int i =0; i<sendValueBean.childBean.size();i++){
                ChuanZhiBean z = sendValueBean.childBean.get(i);
                nextExecControl.replace_person_id = z.obj_id;
                nextExecControl.replace_person_name = z.obj_name;
                Select_person select_person=new Select_person();
                select_person.person_id=z.obj_id;
                select_person.position_id=z.parent.obj_id;
                nextExecControl.select_person.add(select_person);
                // A flagged child takes its parent's id as the position; otherwise the recommended
                // control's position is used, then the position looked up for the project.
                if(z.deploy_flag){
                    nextExecControl.replace_position_id=z.parent.obj_id;
                }else {
                    if(!TextUtils.isEmpty(MyApplication.getSelf().recommendControl.position_id))
                        nextExecControl.replace_position_id = MyApplication.getSelf().recommendControl.position_id;
                     else{
                        nextExecControl.replace_position_id = getPositionId(workOrder.woBody.projectId);
                    }
                }
            }
            applyAddExecutor.setTvRight(sendValueBean.childBean.get(0).obj_name);
            applyAddExecutor.setTvRightColor(getResources().getColor(R.color.black_272727));
        } else {
            nextExecControl.replace_person_id = null;
            nextExecControl.replace_person_name = null;
            nextExecControl.replace_position_id = null;
            applyAddExecutor.setTvRight("");
            applyAddExecutor.setTvRightColor(getResources().getColor(R.color.gray_4D272727));
        }

    }

    @Override
    public void onBackPressed() {
        finish();
    }

}
