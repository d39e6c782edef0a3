/*
 * Screen where the user types an opinion and confirms one review or approval outcome for the
 * currently chosen work order. onCreate binds the views, registers the activity with
 * MyApplication, then initData reads the chosen order and duty from MyApplication and execControl
 * plus status from the intent, and builds a ControlModel whose callbacks drive the progress dialog
 * and toasts. Pressing submit copies the opinion into execControl and calls saveOrder with status;
 * the model answers through SendDircetive, where success closes the execute-order screens via
 * executeoorderexit and failure re-enables submitting. canClick is shared by the click handler and
 * the failure callback.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentItem;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWoExecControl;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWorkOrder;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderPlanModel.Duty;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.ExecuteOrder.ControlModel;

/**
 * 申请结果反馈
 */
public class OrderApplyJieguoActivity extends FatherActivity {

    @BindView(R.id.myNavView)
    MyNavView myNavView;

    @BindView(R.id.et_pause)
    EditText etPause;
    @BindView(R.id.tv_pause_alert)
    TextView tvPauseAlert;
    @BindView(R.id.tv_assign_submit)
    TextView tvAssignSubmit;

    /**
     * Outcome from the intent extra, default 0: 1 and 2 title the screen 审核, 3 and 4 审批; odd
     * values ask for a pass explanation, even ones a not-pass explanation. Any other value keeps
     * the layout's texts and is still passed to saveOrder.
     */
    private int status;

    private ControlModel myViewModel;

    private OrderContentWoExecControl execControl;

    private OrderContentWorkOrder workOrder;
    public OrderContentItem content;

    /**
     * True while a save request is in flight; it is set before saveOrder and cleared only on
     * load_failure, so after a success further taps send nothing.
     */
    private boolean canClick = false;

    /**
     * Runs the delayed toasts; onDestroy clears it.
     */
    private Handler mHandler = new Handler();

    private Duty duty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_apply_pass);
        ButterKnife.bind(this);
        // Registers this screen so executeoorderexit can later close it together with the other
        // execute-order screens.
        MyApplication.getSelf().executeoorderaddActivity(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Passing null removes every pending callback and message, including the 500 ms toast
            // runnables, so none runs after the screen is gone.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    private void initData() {
        content = MyApplication.getSelf().nowChoseOrderContent;
        workOrder = content.workOrder;
        duty = MyApplication.getSelf().duty;
        // The record the submit button fills with the opinion and hands to saveOrder.
        execControl = (OrderContentWoExecControl) getIntent().getSerializableExtra("execControl");
        status = getIntent().getIntExtra("status", 0);
        if (status == 1) {
            myNavView.setTitle("审核");
            etPause.setHint("请填写通过说明");
            tvAssignSubmit.setText("确认审核通过");
        } else if (status == 2) {
            myNavView.setTitle("审核");
            etPause.setHint("请填写不通过说明");
            tvAssignSubmit.setText("确认不通过");
        } else if (status == 3) {
            myNavView.setTitle("审批");
            etPause.setHint("请填写通过说明");
            tvAssignSubmit.setText("确认审批通过");
        } else if (status == 4) {
            myNavView.setTitle("审批");
            etPause.setHint("请填写不通过说明");
            tvAssignSubmit.setText("确认不通过");
        }

        myViewModel = new ControlModel(duty, new BaseViewModelInterface() {
            @Override
            public void SendDircetive(String name, Object params) {
                switch (name) {
                    case "load_failure":
                        canClick = false;
                        // The toast appears 500 ms later, after dismiss has hidden the progress
                        // dialog; params carries the failure message and is turned into text with
                        // toString.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showMyToast(params.toString());
                            }
                        }, 500);
                        dismiss();
                        break;

                    // Success path: the toast text follows status, 1 or 2 giving 审核成功 and anything
                    // else 审批成功, then the registered execute-order screens are closed.
                    case "hide_progressbar":
                        dismiss();
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (status == 1 || status == 2){
                                    ToastUtils.showMyToast("审核成功");
                                }else {
                                    ToastUtils.showMyToast("审批成功");
                                }
                            }
                        }, 500);
                        MyApplication.getSelf().executeoorderexit();
                        break;

                    case "show_progressbar":
                        showWithStatus("正在请求");
                        break;
                }
            }
        }, this);

        // Drops any inserted piece that equals exactly one space, so a typed space is discarded
        // while pasted text mixing spaces with other characters passes; returning null keeps the
        // input unchanged.
        InputFilter[] filters = {new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(" ")) { //这里可以根据要求过滤字符或者字符串；
                    return "";
                }
                return null;
            }
        }
        };
        etPause.setFilters(filters);

    }

    private void initView() {
        myNavView.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View v, int menuIndex) {
                finish();
            }

            @Override
            public void centerClick(View v, int menuIndex) {

            }

            @Override
            public void rightClick(View v, int menuIndex) {

            }
        });
    }

    @OnTextChanged(value = R.id.et_pause, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onTextChanged(Editable s) {
        // Shows the current length after each edit, for example (12/200); this method only
        // displays the count.
        tvPauseAlert.setText("(" + s.length() + "/200)");
    }

    @OnClick(R.id.tv_assign_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_assign_submit:
                // Empty text blocks submission and shows a prompt.
                if (TextUtils.isEmpty(etPause.getText().toString())) {
                    ToastUtils.showMyToast("请输入意见");
                } else {
                    execControl.opinion = etPause.getText().toString();
                    // The opinion is stored on every tap, but only the first tap since the last
                    // failure calls saveOrder.
                    if (!canClick) {
                        canClick = true;
                        myViewModel.saveOrder(execControl, status);
                    }
                }
                break;
        }
    }
}
