/*
 * Lets the user edit an email address and hands it back to the calling screen. initData parses the
 * cached user JSON in Constant.my_UserModel with Gson and pre-fills the field. The save button
 * strips spaces, checks the address shape and network access, then returns the value as the
 * "email" extra with RESULT_OK. A TimeCount built with a 60-second span drives the send-code
 * button's label and enabled state, and onDestroy cancels it.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserContent;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.google.gson.Gson;

public class Setting_Email_Page extends FatherActivity {

    @BindView(R.id.myNav)
    MyNavView myNav;
    @BindView(R.id.email_Et)
    EditText emailEt;
    @BindView(R.id.email_delete)
    ImageView email_delete;
    @BindView(R.id.cell_Bottom_Line1)
    TextView cellBottomLine1;
    @BindView(R.id.cell_1_layout)
    RelativeLayout cell1Layout;
    @BindView(R.id.sendYanZhengMa)
    Button sendYanZhengMa;
    @BindView(R.id.UserCode)
    EditText UserCode;
    @BindView(R.id.cell_2_layout)
    RelativeLayout cell2Layout;
    @BindView(R.id.save_Button)
    Button saveButton;

    private UserContent myModel;

    /**
     * Countdown for the send-code button; created in initActivity and released in onDestroy.
     */
    private TimeCount mTimeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting__email__page);
        ButterKnife.bind(this);
        initActivity();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so no later tick writes to the button; the null check
        // also keeps a second cancel from running.
        if (mTimeCount != null){
            mTimeCount.cancel();
            mTimeCount = null;
        }
        super.onDestroy();
    }

    private void initActivity(){
        myNav.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view, int position) {
                finish();
            }
        });
        // 60000 ms in total with a tick every 1000 ms, so the label counts down about once per
        // second.
        mTimeCount = new TimeCount(60000, 1000);
    }

    private void initData(){
        //通过Gson获得实体类
        Gson gson = new Gson();
        myModel = gson.fromJson(Constant.my_UserModel,UserContent.class);
        // If parsing yields null, the field is left blank.
        if (myModel == null){return;}
        emailEt.setText(myModel.personMail);
    }

    @OnClick({R.id.email_delete, R.id.save_Button,R.id.sendYanZhengMa})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.email_delete:
                emailEt.setText("");
                break;
            case R.id.save_Button:
                String email = emailEt.getText().toString().replace(" ","");
                // Only a shape check: the text must be non-empty and contain '@' not at either
                // end, e.g. "@x" and "x@" are rejected while "a@b" passes.
                if (TextUtils.isEmpty(email) || !email.contains("@") || email.startsWith("@") || email.endsWith("@")){
                    ToastUtils.showMyToast("请输入有效的电子邮箱 !");
                    return;
                }
                // Without network the error is shown and the screen stays open.
                if (!isHaveInternet()){
                    showErrorWithStatus("请检查网络设置");
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("email", email.replace(" ", ""));
                    // The caller reads the address from the "email" extra of the result intent.
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    /**
     * 强制弹出键盘
     * @param activity
     * @param editText
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        // Makes the field focusable and focused, then asks the window to keep the soft keyboard
        // shown.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * Inner, non-static class, so it can reach the activity's sendYanZhengMa button.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
        @Override
        public void onTick(long millisUntilFinished) {
            // The button is disabled on the first tick; later ticks only update the text.
            if (sendYanZhengMa.isEnabled()) {
                sendYanZhengMa.setEnabled(false);
            }
            // Integer division drops the remainder, e.g. 45300 ms left shows "45s".
            sendYanZhengMa.setText(millisUntilFinished / 1000 + "s");
        }
        @Override
        public void onFinish() {
            // Restores the label and re-enables the button once the span has run out.
            sendYanZhengMa.setText("获取验证码");
            sendYanZhengMa.setEnabled(true);
        }
    }
}
