/*
 * Collects a written note and then deletes (type 1) or stops (type 2) the current work order
 * through ControlModel. launch opens the screen with the type and an isFromEvent flag, and
 * onCreate reads both before initView sets titles, fills an execution-control record and sets up
 * the model callback. Submit sends the trimmed note to cancelWorkOrderById or stopWorkOrderById,
 * and a canClick guard blocks repeat taps. When the progress-hide event arrives, a delayed toast
 * follows, an EventBus close event may be posted, and executeoorderexit runs. On later resumes,
 * DataController re-sends the execute command if another order has become current.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyEnd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Base.BaseMultiMediaActivity;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Controller.DataController;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentItem;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWoExecControl;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderPlanModel.Duty;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.eventbus.EventCenterInfoBus;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.ExecuteOrder.ControlModel;

import java.sql.Date;
import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;

/**
 * 工单删除/终止
 */

public class OrderStopActivity extends BaseMultiMediaActivity {


    @BindView(R.id.my_nav_view)
    MyNavView myNavView;
    @BindView(R.id.et_pause)
    EditText etPause;
    @BindView(R.id.tv_pause_alert)
    TextView tvPauseAlert;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    public OrderContentItem content; //工单内容
    private Duty duty;
    /**
     * Defaults to 1 (delete) when the launch extra is missing.
     */
    private int mType; //1删除 2终止

    /**
     * Filled in initView with the control code, the operator and applicant (the current user) and
     * the apply time.
     */
    private OrderContentWoExecControl nextExecControl = new OrderContentWoExecControl();
    /**
     * True while a request is in progress. load_failure sets it back to false so the user can
     * retry.
     */
    private boolean canClick = false;
    private Handler mHandler = new Handler();

    private ControlModel applyModel;
    private DataController mDataController;
    private String orderId;
    /**
     * Stays false until the first onResume, so the resume that follows onCreate sends no request.
     */
    private boolean needRefresh = false;
    /**
     * When true, the close event is not posted on EventBus after success.
     */
    private boolean isFromEvent = false;

    public static void launch(Activity activity, int type, boolean isFromEvent) {
        Intent intent = new Intent(activity, OrderStopActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("isFromEvent", isFromEvent);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mType = getIntent().getIntExtra("type", 1);// 1删除 2终止
        isFromEvent = getIntent().getBooleanExtra("isFromEvent", false);

        setContentView(R.layout.activity_order_stop);
        MyApplication.getSelf().executeoorderaddActivity(this);
        ButterKnife.bind(this);
        initView();
        //网络请求
        mDataController = new DataController(this, () -> {
        }, "");

        // Saved at creation so onResume can tell whether the current order has changed since.
        orderId = MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId;
    }

    @Override
    public void onResume() {
        super.onResume();

        // From the second resume on, if orderId is not empty and the current order's id differs
        // from it, the execute command is sent again for the saved orderId. An equal id sends
        // nothing.
        if (needRefresh && !TextUtils.isEmpty(orderId)) {
            if (MyApplication.getSelf().nowChoseOrderContent != null && !orderId.equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId)) {
                mDataController.sendCommand("execute", orderId, "execute", "doing", false);
            }
        } else {
            needRefresh = true;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
    }

    private void initView() {
        // Only type 1 sets a hint, so type 2 keeps the layout's hint.
        if (mType == 1) {
            myNavView.setTitle("删除");
            etPause.setHint("请填写删除说明");
            tvSubmit.setText("确认删除");
        } else if (mType == 2) {
            myNavView.setTitle("终止");
            tvSubmit.setText("确认终止");
        }
        myNavView.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View v, int id) {
                onBackPressed();
            }

            @Override
            public void centerClick(View v, int id) {

            }

            @Override
            public void rightClick(View v, int id) {

            }
        });


//工单内容
        content = MyApplication.getSelf().nowChoseOrderContent;

        // Any type other than 1 gets the stop code, not only 2.
        if (mType == 1) {
            nextExecControl.controlCode = "undoWorkOrder";
            nextExecControl.controlName = "删除";
        } else {
            nextExecControl.controlCode = "stop";
            nextExecControl.controlName = "终止";
        }

        nextExecControl.operatorId = Constant.person_id;
        nextExecControl.operatorName = MyApplication.getSelf().my_UserModel.name;

        nextExecControl.apply_person_id = Constant.person_id;
        nextExecControl.apply_person_name = MyApplication.getSelf().my_UserModel.name;

        // Formats the current time as 14 digits: year, month, day, hour, minute, second.
        String applyTime = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
        nextExecControl.apply_time = applyTime;
        applyModel = new ControlModel(duty, (event, model) -> {
            switch (event) {
                case "show_progressbar": // 显示进度框
                    showWithStatus("正在请求");
                    break;
                case "hide_progressbar": // 隐藏进度框
                    // Dismissal, the toast and the event all run 500 ms later, while
                    // executeoorderexit runs at once.
                    mHandler.postDelayed(() -> {
                        dismiss();

                        if (mType == 1) {
                            ToastUtils.showMyToast("工单已删除");
                        } else if (mType == 2) {
                            ToastUtils.showMyToast("工单已终止");
                        }
                        if (!isFromEvent)
                            EventBus.getDefault().post(new EventCenterInfoBus().setIsCloseOrder(true).setCloseType("4"));
                    }, 500);
                    MyApplication.getSelf().executeoorderexit();
                    break;
                case "load_failure": // 网络请求失败
                    canClick = false;
                    showErrorWithStatus(model.toString());
                    break;
                case "query_position_person_success":
                    dismiss();
                    break;
            }
        }, this);

    }

    public void onTextChanged(Editable s) {
        // Shows the length out of 200; a 12-character note shows "(12/200)".
        tvPauseAlert.setText("(" + s.length() + "/200)");
    }

    @Override
    public void onBackPressed() {

        finish();
    }

    @OnClick({R.id.tv_submit})
    public void onViewClicked() {
        // A second tap while a request is in progress does nothing.
        if (canClick) {
            return;
        }
        canClick = true;


        // The note is trimmed before it is sent. A type other than 1 or 2 sends nothing but still
        // leaves canClick true.
        if (mType == 1) {
            applyModel.cancelWorkOrderById(etPause.getText().toString().trim());
        } else if (mType == 2) {
            applyModel.stopWorkOrderById(etPause.getText().toString().trim());
        }

    }
}
