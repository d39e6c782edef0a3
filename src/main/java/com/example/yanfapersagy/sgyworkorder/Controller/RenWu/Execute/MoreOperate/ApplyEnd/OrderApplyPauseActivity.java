/*
 * A screen for requesting that the currently selected work order be stopped. The user must write
 * an explanation and may attach pictures and recordings, and the navigation bar's right button
 * fills a pre-built control record and passes it to ControlModel.saveOrder. initView seeds that
 * record with the operator, the applicant, a timestamp and a position, then builds the
 * ControlModel, whose directives drive the progress dialog, the toasts and the exit. The screen
 * needs MyApplication.nowChoseOrderContent to be set before onCreate. onResume sends an execute
 * command again if the globally selected order changed while the screen was in the background.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyEnd;

import android.app.Activity;
import android.content.Context;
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
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentItem;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWoExecControl;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWorkOrder;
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

/**
 * @description: 申请终止
 */
public class OrderApplyPauseActivity extends BaseMultiMediaActivity {
    @BindView(R.id.myNavView)
    MyNavView myNavView;
    @BindView(R.id.questionDescriptionView)
    QuestionDescriptionViews mQuesDesView;
    @BindView(R.id.commonMediaBottomButtonView)
    CommonMediaBottomButtonView mView_bottomButton;
    private DataController mDataController;
    private ControlModel applyModel;
    private Duty duty;
    public OrderContentItem content;
    private OrderContentWorkOrder workOrder;
    /**
     * A single record reused across taps: initView sets its fixed parts and each right-button
     * press overwrites its apply fields.
     */
    private OrderContentWoExecControl nextExecControl = new OrderContentWoExecControl();
    private Context context;
    /**
     * Acts as a submission guard: it is true while a save is in flight and is reset only by
     * load_failure, so extra taps send nothing until a failure is reported.
     */
    private boolean canClick = false;
    private Handler mHandler = new Handler();
    /**
     * Stays false until the first onResume, so the resume that directly follows onCreate triggers
     * no refresh.
     */
    private boolean needRefresh = false;

    /**
     * duty travels as a Serializable extra and is read back in initView; the result returns to
     * from under requestCode.
     */
    public static void launch(Activity from, Duty duty, int requestCode) {
        Intent intent = new Intent(from, OrderApplyPauseActivity.class);
        intent.putExtra("duty", duty);
        from.startActivityForResult(intent, requestCode);
    }
    private String orderId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_apply_pause);
        MyLog.getCassName();
        MyApplication.getSelf().executeoorderaddActivity(this);
        ButterKnife.bind(this);
        context = this;
        // Must follow ButterKnife.bind, because initView uses myNavView and mQuesDesView.
        initView();
        mDataController = new DataController(this, () -> {
            MyApplication.getSelf().duty = duty;
        }, "");
        // Captured once, after initView; onResume later compares it with whichever order is
        // globally selected.
        orderId= MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            // For example, the screen opens for order A and the user selects order B elsewhere,
            // then returns: A differs from B, so the execute command is sent for A. An empty
            // orderId or no selection sends nothing.
            if (!TextUtils.isEmpty(orderId) && MyApplication.getSelf().nowChoseOrderContent != null
                    && !orderId.equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId)) {
                mDataController.sendCommand("execute",orderId,"execute","doing",true);
            }
        }else{
            needRefresh = true;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Constant.WATER_MARK = false;
        // Removes the pending dismiss-and-toast runnable, so it cannot run after the activity is
        // destroyed.
        if (mHandler != null){
            mHandler.removeCallbacksAndMessages(null);
        }
    }
    private void initView() {
        setMultiMediaType(0, mQuesDesView,mView_bottomButton);
        mQuesDesView.setEditHint("输入申请说明，不超过200个汉字(必填)");
        myNavView.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View v, int index) {
                onBackPressed();
            }

            @Override
            public void rightClick(View v, int index) {
                // Only empty text is rejected here; the length is not checked.
                if (TextUtils.isEmpty(mQuesDesView.mEditText.getText().toString())) {
                    showFail("申请说明不能为空");
                } else {
                    upLoadImage();
                    upLoadRecord();
                    nextExecControl.apply_control_code = "applyStop";
                    nextExecControl.apply_control_name = OrderDataHelper.getControlName(nextExecControl.apply_control_code);
                    nextExecControl.opinion = mQuesDesView.mEditText.getText().toString();
                    nextExecControl.apply_content = mQuesDesView.mEditText.getText().toString();
                    nextExecControl.operator_head_portrait = MyApplication.getSelf().my_UserModel.headPortrait;
                    nextExecControl.apply_head_portrait = nextExecControl.operator_head_portrait;
                    nextExecControl.apply_photos.clear();
                    nextExecControl.apply_photos.addAll(mList_image_keys);
                    nextExecControl.apply_pic_descs.clear();
                    // Adds one Picture per image key with an empty description, in the same order.
                    // For example, three keys give three entries, and entry i pairs with key i.
                    for (int i = 0; i < nextExecControl.apply_photos.size(); i++) {
                        nextExecControl.apply_pic_descs.add(new OrderContentWoExecControl.Picture(mList_image_keys.get(i), ""));
                    }
                    nextExecControl.apply_sounds.clear();
                    nextExecControl.apply_sounds.addAll(mList_records);
                    // Only the first tap sends. Later taps still rewrite the fields above but do
                    // not call saveOrder until load_failure resets the flag.
                    if (!canClick) {
                        canClick = true;
                        nextExecControl.apply_click = "Android手动提交";
                        applyModel.saveOrder(nextExecControl, 0);
                    }
                }
            }

            @Override
            public void centerClick(View v, int index) {

            }
        });
        duty = (Duty) getIntent().getSerializableExtra("duty");
        // Reads the global selection and dereferences its workOrder, so the screen fails to open
        // when no order is selected.
        content = MyApplication.getSelf().nowChoseOrderContent;
        workOrder = content.workOrder;
        nextExecControl.controlCode = "applyStop";
        nextExecControl.controlName = "申请终止";
        nextExecControl.operatorId = Constant.person_id;
        nextExecControl.operatorName = MyApplication.getSelf().my_UserModel.name;
        nextExecControl.apply_person_id = Constant.person_id;
        nextExecControl.apply_person_name = Constant.person_name;
        String writeFormat = "yyyyMMddHHmmss";
        SimpleDateFormat format = new SimpleDateFormat(writeFormat);
        // Taken once when the screen opens, not when the user submits. It is formatted as a
        // 14-digit stamp from year to second in the device's default time zone.
        java.sql.Date nowTime = new Date(System.currentTimeMillis());
        nextExecControl.apply_time = format.format(nowTime);
        nextExecControl.applyType = "stop";

        // 优先使用建议岗位作为申请岗位，没有时用工单岗位
        if (TextUtils.isEmpty(MyApplication.getSelf().recommendControl.position_id)) {
            nextExecControl.apply_position_id = Constant.order_position;
        }else{
            nextExecControl.apply_position_id = MyApplication.getSelf().recommendControl.position_id;
        }
        applyModel = new ControlModel(duty, new BaseViewModelInterface() {
            @Override
            public void SendDircetive(String directive, Object object) {
                switch (directive) {
                    case "show_progressbar": 
                        showWithStatus("正在请求");
                        break;
                    case "hide_progressbar": 
                        // The dismiss and the success toast wait 500 ms, while executeoorderexit
                        // below runs at once, before either of them appears.
                        mHandler.postDelayed(() -> {
                            dismiss();
                            ToastUtils.showMyToast("申请成功");
                        },500);
                        MyApplication.getSelf().executeoorderexit();
                        break;
                    case "load_failure": 
                        // Re-enables submission so the user can retry after a failed save.
                        canClick = false;
                        showErrorWithStatus(object.toString());
                        break;
                    case "query_position_person_success": 
                        dismiss();
                        break;
                }
            };
        },OrderApplyPauseActivity.this);
        // Starts the position-person query; its success directive only dismisses the dialog.
        applyModel.queryPersonByPosition(duty);
    }
    @Override
    public void onBackPressed() {
        finish();
    }
}
