/*
 * Lets a worker apply for a delay on the work order that is currently chosen in
 * MyApplication.nowChoseOrderContent. The request is built up in one OrderContentWoExecControl.
 * initView fills in the fixed applicant fields. The delay reason arrives over EventBus from
 * ChoseApplyDelayReasonActivity, and the day and hour counts come from two edit texts through
 * getData. Tapping the nav bar's right button adds the duration, the description, the images and
 * the recordings, then passes the record to ControlModel.saveOrder. ControlModel reports back
 * through string directives, and "hide_progressbar" is treated as success and closes the screen.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyDelay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Base.BaseMultiMediaActivity;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Controller.DataController;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentItem;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWoExecControl;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWorkOrder;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderPlanModel.Duty;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderPlanModel.PostAndDuty;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonByPositionModel.PersonByPosition;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.CreateNewOrder.Major;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.EventBus.ApplyEventBus;
import com.example.yanfapersagy.sgyworkorder.R;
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

public class OrderApplyDelayActivity extends BaseMultiMediaActivity implements ListItemView.OnEditTextListener
{

    @BindView(R.id.itemView_delayReason)    ListItemView              itemView_delayReason;
    @BindView(R.id.layout_task_nonet)       RelativeLayout            layoutTaskNonet;
    @BindView(R.id.questionDescriptionView) QuestionDescriptionViews  mQuesDesView;
    @BindView(R.id.commonMediaBottomButtonView) CommonMediaBottomButtonView mView_bottomButton;
    @BindView(R.id.apply_add_time)              ListItemView          applyAddTime;
    @BindView(R.id.myNavView)                   MyNavView             myNavView;
    /**
     * The order chosen application-wide, read once in initView. It must be non-null when this
     * screen opens.
     */
    public  OrderContentItem                    content;
    /**
     * The single record that collects every field of the request and is submitted unchanged by
     * saveOrder.
     */
    private OrderContentWoExecControl           nextExecControl       = new OrderContentWoExecControl();
    /**
     * Filled by getData from the two duration inputs and combined on submit as day * 24 + hour.
     */
    private int                                 day,hour;
    private int                                 num                   = 0;
    /**
     * Stays false until the first onResume, so the resume that follows onCreate never triggers a
     * reload.
     */
    private boolean                             needRefresh = false;
    private List<Major>                         majors                = new ArrayList<>();
    private ArrayList<PostAndDuty>              postAndDutys          = new ArrayList<>();
    private OrderContentWorkOrder               workOrder;
    private DataController                      mDataController;
    private Duty                                duty;
    private PersonByPosition                    personByPosition;
    private Duty                                executeDuty;
    private ControlModel                        applyModel;
    /**
     * True while a save is in flight. It is set before saveOrder and reset only on "load_failure",
     * so further taps cannot submit the record twice.
     */
    private boolean                             canClick              = false;
    private Context                             context;
    private String orderId;
    /**
     * Runs the delayed success toast; onDestroy removes its pending callbacks.
     */
    private Handler mHandler = new Handler();

    /**
     * The duty travels as a Serializable extra and is read back in initView.
     */
    public static void launch(Activity activity, Duty duty)
    {
        Intent intent = new Intent(activity, OrderApplyDelayActivity.class);
        intent.putExtra("duty", duty);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_apply_delay);
        MyLog.getCassName();
        // Registered so that onEvent can receive the chosen reason; it is unregistered in
        // onDestroy.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        context = this;
        initView();

        // The callback given to DataController stores this screen's duty into the application's
        // duty field.
        mDataController = new DataController(this, () -> MyApplication.getSelf().duty = OrderApplyDelayActivity.this.duty, "");
        // The order id is captured at creation so that onResume can tell whether the globally
        // chosen order has changed since then.
        orderId = MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId;

    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The first resume only sets needRefresh. On a later resume, if another order has been
        // chosen in the meantime, the "execute" command is sent for the order captured here.
        if (needRefresh && !TextUtils.isEmpty(orderId) && MyApplication.getSelf().nowChoseOrderContent != null &&
                !orderId.equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId)){
            mDataController.sendCommand("execute", orderId,"execute","doing",true);
        }else {
            needRefresh = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(ApplyEventBus event)
    {
        // Only events flagged for refresh that carry a reason bean are accepted, which is the kind
        // ChoseApplyDelayReasonActivity posts. The reason's explanation is then shown on the row.
        if (event.isRefresh && event.mApplyDelayReasonBean != null){
            nextExecControl.delay_reason = event.mApplyDelayReasonBean;
            itemView_delayReason.setTvRight(event.mApplyDelayReasonBean.explanation);
        }
    }

    @Override
    protected void onDestroy ()
    {
        super.onDestroy();
        // Resets the shared Constant.WATER_MARK flag when this screen is left.
        Constant.WATER_MARK = false;
        EventBus.getDefault().unregister(this);
        if (mHandler != null){
            // Drops the pending delayed toast and dismiss so that neither runs after the activity
            // is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
    }


    private void initView()
    {
        // Hooks the description view and the bottom button into the base class's media handling.
        // That handling supplies mList_image_keys and mList_records, which the submit step reads.
        setMultiMediaType(0, mQuesDesView, mView_bottomButton);
        mQuesDesView.setEditHint("输入申请说明，不超过200个汉字");

        // The duration row shows its required marker (0 is View.VISIBLE), while the reason row
        // hides its marker (4 is View.INVISIBLE).
        applyAddTime.setMustVisibility(0); // 设置必填项
        itemView_delayReason.setMustVisibility(4);
        myNavView.menuClick(new MyNavClick()
        {
            @Override
            public void leftClick (View v, int tag)
            {
                OrderApplyDelayActivity.this.onBackPressed();
            }

            @Override
            public void centerClick (View v, int tag)
            {

            }

            @Override
            public void rightClick (View v, int tag)
            {
                // The total is counted in hours. For example, day 1 and hour 5 give 29. delay_hour
                // is written before the zero check, and a zero total, as when both inputs are
                // empty, stops the submit with a toast.
                num = day * 24 + hour;
                nextExecControl.delay_hour = num + "";
                if (num == 0)
                {
                    ToastUtils.showMyToast("请填写延期时间");
                    return;
                }
                // These two calls run before mList_image_keys and mList_records are copied into
                // the record below.
                upLoadImage();
                upLoadRecord();
                nextExecControl.apply_control_code = "applyDelay";
                nextExecControl.apply_control_name = OrderDataHelper.getControlName(nextExecControl.apply_control_code);
                // The same description text is used both as the opinion and as the apply content.
                nextExecControl.opinion = mQuesDesView.mEditText.getText().toString();
                nextExecControl.apply_content = mQuesDesView.mEditText.getText().toString();

                nextExecControl.operator_head_portrait = MyApplication.getSelf().my_UserModel.headPortrait;
                nextExecControl.apply_head_portrait = nextExecControl.operator_head_portrait;
                nextExecControl.apply_photos.clear();
                nextExecControl.apply_photos.addAll(mList_image_keys);
                nextExecControl.apply_pic_descs.clear();
                // Adds one Picture per photo key, with an empty description, so that
                // apply_pic_descs lines up index for index with apply_photos.
                for(int i =0;i<nextExecControl.apply_photos.size();i++){
                    nextExecControl.apply_pic_descs.add(new OrderContentWoExecControl.Picture(mList_image_keys.get(i),""));
                }
                nextExecControl.apply_sounds.clear();
                nextExecControl.apply_sounds.addAll(mList_records);
                // Lets only one save start until a failure resets the flag.
                if(canClick == false){
                    canClick = true;
                    applyModel.saveOrder(nextExecControl,0);
                }
            }
        });

        applyAddTime.setTvLeft("延期时长").setTvRight("时");
        applyAddTime.setEditTextMax(2);

        // Read here because the ControlModel created below is given this duty.
        duty = (Duty) getIntent().getSerializableExtra("duty");
        content = MyApplication.getSelf().nowChoseOrderContent;
        workOrder = content.workOrder;

        nextExecControl.controlCode = "applyDelay";
        nextExecControl.controlName = "申请延期";
        nextExecControl.operatorId = Constant.person_id;
        nextExecControl.operatorName = MyApplication.getSelf().my_UserModel.name;
        nextExecControl.apply_person_id = Constant.person_id;
        nextExecControl.apply_person_name = Constant.person_name; // 延期申请人
        // The apply time is a 14-digit local timestamp. java.sql.Date only carries the
        // milliseconds here and formats like any other Date.
        nextExecControl.apply_time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis())); // 延期申请时间
        // When the recommended control has no position id, the value falls back to
        // Constant.order_position.
        if (TextUtils.isEmpty(MyApplication.getSelf().recommendControl.position_id))
        {
            nextExecControl.apply_position_id = Constant.order_position;
        }
        else
        {
            nextExecControl.apply_position_id = MyApplication.getSelf().recommendControl.position_id; // 操作者岗位ID
        }

        applyModel = new ControlModel(duty, new BaseViewModelInterface()
        {
            @Override
            public void SendDircetive (String model, Object value)
            {
                switch (model)
                {
                    // A failure allows another submit and shows the message that came with the
                    // directive.
                    case "load_failure":
                        canClick = false;
                        showErrorWithStatus(value.toString());
                        break;

                    case "show_progressbar":
                        showWithStatus("正在请求");
                        break;
                    case "hide_progressbar":
                        // The screen finishes at once, and the progress dismiss and the success
                        // toast are posted to run 500 ms later.
                        mHandler.postDelayed(()->{dismiss();ToastUtils.showMyToast("申请成功");}, 500);
                        finish();
                        break;

                    // The result of the position lookup only dismisses the progress indicator;
                    // nothing else is taken from it.
                    case "query_position_person_success":
                        dismiss();

                        break;
                }
            }

        }, this);
        // The lookup starts during setup, before the user can submit.
        applyModel.queryPersonByPosition(duty);
    }

    @OnClick({R.id.apply_add_time, R.id.itemView_delayReason})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            // Tapping the duration row switches the soft keyboard and focuses its input.
            case R.id.apply_add_time:
                changedSoftKeyboard(); // 切换软键盘
                applyAddTime.setEditTextFocus();
                break;
            case R.id.itemView_delayReason:
                // Opens the reason picker for this order's work type. The choice comes back
                // through onEvent, not through an activity result.
                ChoseApplyDelayReasonActivity.launch(this, workOrder.woBody.work_type);
                break;
        }
    }

    @Override
    public void onBackPressed ()
    {
        // Back simply closes the screen, and whatever was entered is discarded.
        finish();
    }

    @Override
    public void getData (View view, String content)
    {
        switch (view.getId())
        {
            case R.id.et_right1:
                // et_right1 holds the days and et_right holds the hours. Empty text counts as 0,
                // and parseInt throws on text that is not a number.
                day = TextUtils.isEmpty(content) ? 0 : Integer.parseInt(content);
                break;
            case R.id.et_right:
                hour = TextUtils.isEmpty(content) ? 0 : Integer.parseInt(content);
                break;
        }
    }

}
