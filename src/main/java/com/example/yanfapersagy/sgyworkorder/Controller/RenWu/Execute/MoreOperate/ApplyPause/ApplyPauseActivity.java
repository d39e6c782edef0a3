/*
 * Screen for applying to pause the current work order. The user types a description and attaches
 * media. Tapping the right navigation button fills one OrderContentWoExecControl with code
 * "applyPause", submits it through ControlModel, then uploads the images and recordings.
 * Submission is guarded by canClick, which is set on the first tap and cleared only on a load
 * failure or a PauseException event. ControlModel callbacks drive the progress dialog and close
 * the screen on success, while MyApplication supplies the chosen order, the user and the duty.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyPause;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Base.BaseMultiMediaActivity;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Controller.DataController;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.EventBus.OrderExceptionEventBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentItem;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWoExecControl;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderPlanModel.Duty;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.OrderDataHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonMediaBottomButtonView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.QuestionDescriptionViews;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.ExecuteOrder.ControlModel;

import java.sql.Date;
import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 申请暂停
 * */

public class ApplyPauseActivity extends BaseMultiMediaActivity {

    @BindView(R.id.myNavView)
    MyNavView myNavView;
    @BindView(R.id.questionDescriptionView)
    QuestionDescriptionViews mQuesDesView;
    @BindView(R.id.commonMediaBottomButtonView)
    CommonMediaBottomButtonView mView_bottomButton;

    /**
     * Created in initView with the duty from the intent; the callback names it reports decide
     * progress, failure and success handling.
     */
    private ControlModel applyModel;
    private DataController mDataController;      //刷新数据用


    // 当前的OC
    public OrderContentItem content;
    /**
     * One record reused across taps: its fixed fields are set once in initView, and its media and
     * text fields are refilled on every right tap.
     */
    private OrderContentWoExecControl nextExecControl = new OrderContentWoExecControl();
    private Duty duty;
    private  String orderId;

    /**
     * Cleared again by load_failure and by a PauseException event, so the user can submit again.
     */
    private boolean canClick=false;  //为true时表示已提交,防止重复提交
    private Handler mHandler = new Handler();
    /**
     * False on the first onResume, which only arms it, so the refresh in onResume can run only on
     * later resumes.
     */
    private  boolean needRefresh=false;

    /**
     * Passes the duty as a Serializable extra, which initView reads back under the same "duty"
     * key.
     */
    public  static  void launch(Activity activity, Duty duty)
    {
        Intent intent =new Intent(activity,ApplyPauseActivity.class);
        intent.putExtra("duty",duty);
        activity.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_apply_matter);
        MyLog.getCassName();
        MyApplication.getSelf().executeoorderaddActivity(this);
        EventBus.getDefault().register(ApplyPauseActivity.this);
        // Views must be bound before initView, which sets the title and media views on them.
        ButterKnife.bind(this);
        initView();
        mDataController=new DataController(this, () ->
        {
            MyApplication.getSelf().duty=duty;
        },"");
        // Captured once after initView; onResume compares it with the order chosen at that later
        // moment.
        orderId=MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId;
    }
    @Override
    public  void  onResume()
    {
        super.onResume();
        // Refreshes only when needRefresh is armed, the saved id is non-empty, and the globally
        // chosen order now has a different id; otherwise it just arms needRefresh.
        if (  needRefresh && !TextUtils.isEmpty(orderId) && MyApplication.getSelf().nowChoseOrderContent!=null &&
                !orderId.equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId) )
                mDataController.sendCommand("execute", orderId,"execute","doing",true);  //更新一下数据用来刷新DAC里作业项的值
        else
            needRefresh = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderExceptionEventBus.PauseException bean)
    {
        // Drops the last entry of the chosen order's execution records, of the app-level record
        // list and of the order's execution controls, then allows another submission.
        if(bean.isException){
            ToastUtils.showMyToast("该工单已申请暂停");
            MyApplication.getSelf().nowChoseOrderContent.workOrder.woExecRecord.
                    remove(MyApplication.getSelf().nowChoseOrderContent.workOrder.woExecRecord.size() - 1);
            MyApplication.getSelf().getWoExecRecord().
                    remove(MyApplication.getSelf().getWoExecRecord().size() - 1);
            MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.woExecControls.
                    remove(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.woExecControls.size()-1);
            canClick=false;
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Resets the global watermark flag and drops any callbacks still pending on mHandler.
        Constant.WATER_MARK = false;
        EventBus.getDefault().unregister(this);
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);

    }

    private void initView() {

        myNavView.setTitle("申请暂停");
        setMultiMediaType(0, mQuesDesView, mView_bottomButton);

        //自定义顶部的操作
        myNavView.menuClick(new MyNavClick() {

            @Override
            public void leftClick(View view, int index) {
                onBackPressed();
            }

            @Override
            public void rightClick(View view, int index) {

                nextExecControl.apply_control_code = "applyPause";
                nextExecControl.apply_control_name = OrderDataHelper.getControlName( nextExecControl.apply_control_code);
                nextExecControl.operator_head_portrait = MyApplication.getSelf().my_UserModel.headPortrait;

                //申请人头像=操作人头像
                nextExecControl.apply_head_portrait =  nextExecControl.operator_head_portrait   ;

                // The lists are cleared first because nextExecControl is reused, so a second tap
                // does not append duplicates.
                nextExecControl.apply_photos.clear();
                nextExecControl.apply_photos.addAll( mList_image_keys);

                nextExecControl.apply_pic_descs.clear();
                // One Picture per photo, keyed by the same image key with an empty description;
                // for example, 3 image keys give 3 pictures.
                for (int i = 0; i < nextExecControl.apply_photos.size(); i++)
                    nextExecControl.apply_pic_descs.add(new OrderContentWoExecControl.Picture(mList_image_keys.get(i), ""));

                nextExecControl.apply_sounds.clear();
                nextExecControl.apply_sounds.addAll( mList_records);

                // The same description text fills both opinion and apply_content.
                nextExecControl.opinion = mQuesDesView.mEditText.getText().toString();
                nextExecControl.apply_content = mQuesDesView.mEditText.getText().toString();

                // The record is rebuilt on every tap, but it is saved and the media uploaded only
                // while no submission is pending.
                if (!canClick) {
                    canClick = true;
                    applyModel.saveOrder(nextExecControl, 0);
                    upLoadImage();
                    upLoadRecord();
                }
            }

            @Override
            public void centerClick(View view, int index) {
            }
        });


        duty = (Duty) getIntent().getSerializableExtra("duty");

        content= MyApplication.getSelf().nowChoseOrderContent;

        nextExecControl.controlCode = "applyPause";
        nextExecControl.controlName = "申请暂停";
        nextExecControl.operatorId = Constant.person_id;
        nextExecControl.operatorName =MyApplication.getSelf().my_UserModel.name;

        nextExecControl.apply_person_id = Constant.person_id;
        nextExecControl.apply_person_name = Constant.person_name;

        //设置申请时间
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        // The pattern yields a 14-digit timestamp, running from the year down to the seconds.
        nextExecControl.apply_time = formatter.format(new Date(System.currentTimeMillis()));
        // Prefers the position from the recommended control; an empty or null id falls back to
        // Constant.order_position.
        if(TextUtils.isEmpty(MyApplication.getSelf().recommendControl.position_id)){
            nextExecControl.apply_position_id = Constant.order_position;
        }else {
            nextExecControl.apply_position_id = MyApplication.getSelf().recommendControl.position_id;
        }

        // 加载网络等,并弹框成功
        applyModel = new ControlModel(duty, (name, value) -> {
            switch (name) {
                case "show_progressbar":
                    showWithStatus("正在请求");
                    break;
                case "load_failure":
                    canClick=false;
                    showErrorWithStatus( value.toString());
                    break;
                case "hide_progressbar":
                    // Dismissal and the success toast are posted 500 ms later, while finish and
                    // executeoorderexit run at once.
                    mHandler.postDelayed(() -> {
                        dismiss();
                        ToastUtils.showMyToast("申请成功");
                    }, 500);
                    finish();
                    MyApplication.getSelf().executeoorderexit();
                    break;

                case "query_position_person_success":
                    dismiss();
                    break;
            }
        },this);
        // Starts the position-person query; its query_position_person_success callback dismisses
        // the dialog.
        applyModel.queryPersonByPosition(duty);
    }


    /**
     * Only closes this screen; the left navigation button routes here as well.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
