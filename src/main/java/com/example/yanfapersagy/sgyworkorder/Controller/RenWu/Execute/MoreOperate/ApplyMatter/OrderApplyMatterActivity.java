/*
 * Screen for filing an "apply matters" request on the work order currently chosen in the
 * application object. initView fills a single OrderContentWoExecControl with the fixed control
 * code, operator, applicant, timestamp and position. It also builds a ControlModel whose
 * directives drive the progress dialog, errors and closing the screen, and asks it for persons by
 * the launching duty. The nav bar's right button checks the description, uploads media, copies
 * media keys and text into the control, and saves it. onResume reloads this screen's order only
 * when the global selection has moved to another order.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyMatter;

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
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.ListItemView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.QuestionDescriptionViews;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.ExecuteOrder.ControlModel;

import java.sql.Date;
import java.text.SimpleDateFormat;

public class OrderApplyMatterActivity extends BaseMultiMediaActivity implements ListItemView.OnEditTextListener {

    public OrderContentItem content;
    private OrderContentWorkOrder workOrder;
    /**
     * Reused across submit taps, which is why each list in it is cleared before being refilled.
     */
    private OrderContentWoExecControl nextExecControl = new OrderContentWoExecControl();
    private ControlModel applyModel;

    @BindView(R.id.myNavView)
    MyNavView myNavView;

    @BindView(R.id.questionDescriptionView)
    QuestionDescriptionViews mQuesDesView;
    @BindView(R.id.commonMediaBottomButtonView)
    CommonMediaBottomButtonView mView_bottomButton;

    //任务无网络
    @BindView(R.id.layout_task_nonet)
    RelativeLayout layoutTaskNonet;

    /**
     * Despite its name, this is true while a save is outstanding. It is set on the first submit
     * and reset only by load_failure, so repeat taps send nothing until a failure happens.
     */
    private boolean canClick = false;
    private Context context;
    private Handler mHandler = new Handler();

    /**
     * False until the first onResume, so that opening the screen does not trigger a reload.
     */
    private boolean needRefresh = false;
    private DataController mDataController;
    private String orderId;
    private Duty duty;
    /**
     * The duty travels as a Serializable extra under "duty", which initView reads back with the
     * same key.
     */
    public static void launch(Activity activity, Duty duty) {
        Intent intent = new Intent(activity, OrderApplyMatterActivity.class);
        intent.putExtra("duty",duty);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_apply_matter);
        MyLog.getCassName();

        MyApplication.getSelf().executeoorderaddActivity(this);
        ButterKnife.bind(this);
        context = this;
        // Must run before orderId is read below, because it also dereferences nowChoseOrderContent
        // and takes the duty from the intent.
        initView();
        // After a refresh finishes, the callback puts this screen's duty back into the application
        // object.
        mDataController = new DataController(this, () -> {
            //刷新数据完成之后要去设置duty
            MyApplication.getSelf().duty = duty;
        }, "");
        // The order id captured at creation; onResume compares it with the live global selection.
        orderId = MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId;
    }


    @Override
    public void onResume() {
        super.onResume();
        // 第一次进入不执行刷新
        if (needRefresh) {
            // 第二次或多次刷新
            if (!TextUtils.isEmpty(orderId) &&
                    MyApplication.getSelf().nowChoseOrderContent != null
                    && !orderId.equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId)) {
                //刷新了工单id，重新刷新
                mDataController.sendCommand("execute",
                        orderId, "execute", "doing", true);
            }
        }else {
            needRefresh = true;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        Constant.WATER_MARK = false;
        // Drops the delayed dismiss/toast runnable and anything else still queued on this handler.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }


    private void initView() {
        setMultiMediaType(0, mQuesDesView, mView_bottomButton);

        mQuesDesView.setEditHint("输入申请说明，不超过200个汉字(必填)");
        myNavView.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View v, int button_flag) {
                onBackPressed();
            }

            @Override
            public void centerClick(View v, int button_flag) {
            }

            @Override
            public void rightClick(View v, int button_flag) {
                // An empty description blocks submission before any upload or save starts.
                if (TextUtils.isEmpty(mQuesDesView.mEditText.getText().toString())) {
                    showFail("请输入申请说明");
                    return;
                }
                // These run first because the photo and sound lists copied below are filled from
                // mList_image_keys and mList_records.
                upLoadImage();
                upLoadRecord();

                nextExecControl.apply_control_code = "applyMatters";
                nextExecControl.apply_control_name = OrderDataHelper.getControlName(nextExecControl.apply_control_code);
                nextExecControl.operator_head_portrait = MyApplication.getSelf().my_UserModel.headPortrait;
                nextExecControl.apply_head_portrait = nextExecControl.operator_head_portrait;
                nextExecControl.apply_photos.clear();
                nextExecControl.apply_photos.addAll(mList_image_keys);
                nextExecControl.apply_pic_descs.clear();
                // Each photo key gets a Picture with an empty description, so three keys give
                // three entries in order.
                for (int i = 0; i < nextExecControl.apply_photos.size(); i++) {
                    nextExecControl.apply_pic_descs.add(new OrderContentWoExecControl.Picture(mList_image_keys.get(i),""));
                }
                nextExecControl.apply_sounds.clear();
                nextExecControl.apply_sounds.addAll(mList_records);
                // The same description text is stored as both opinion and apply_content.
                nextExecControl.opinion = mQuesDesView.mEditText.getText().toString();
                nextExecControl.apply_content = mQuesDesView.mEditText.getText().toString();

                if (!canClick) {
                    canClick = true;
                    applyModel.saveOrder(nextExecControl, 0);
                }
            }
        });
        content = MyApplication.getSelf().nowChoseOrderContent;
        workOrder = content.workOrder;
        duty = (Duty) getIntent().getSerializableExtra("duty");
        nextExecControl.controlCode = "applyMatters";
        nextExecControl.controlName = "申请事项";

        nextExecControl.operatorId = Constant.person_id;
        nextExecControl.operatorName = MyApplication.getSelf().my_UserModel.name;
        nextExecControl.apply_person_id = Constant.person_id;
        nextExecControl.apply_person_name = Constant.person_name;
        // Produces a 14-digit year-month-day-hour-minute-second string. It is taken when the
        // screen opens, not when the request is submitted.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss"); //设置时间格式
        Date date = new Date(System.currentTimeMillis());
        nextExecControl.apply_time = sdf.format(date);

        // Falls back to Constant.order_position when the recommended control has no position id.
        if (TextUtils.isEmpty(MyApplication.getSelf().recommendControl.position_id)) {
            nextExecControl.apply_position_id = Constant.order_position;
        } else {
            nextExecControl.apply_position_id = MyApplication.getSelf().recommendControl.position_id;
        }

        applyModel = new ControlModel(duty, new BaseViewModelInterface() {
            @Override
            public void SendDircetive(String directive, Object values) {
                switch (directive) {
                    case "show_progressbar":
                        showWithStatus("正在请求");
                        break;
                    case "hide_progressbar":
                        // The screen finishes at once, while the dismiss and the success toast are
                        // posted 500 ms later on mHandler.
                        mHandler.postDelayed(() -> {
                            dismiss();
                            ToastUtils.showMyToast("申请成功");
                        }, 500);
                        finish();
                        break;
                    case "load_failure":
                        // Re-enables submit after a failed save so the user can retry.
                        canClick = false;
                        showErrorWithStatus(values.toString());
                        break;
                    case "query_position_person_success":
                        dismiss();
                        break;
                }
            }
        }, OrderApplyMatterActivity.this);
        // The progress dialog opened for this query is closed by the query_position_person_success
        // directive.
        applyModel.queryPersonByPosition(duty);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void getData(View view, String contentStr) {

    }
}
