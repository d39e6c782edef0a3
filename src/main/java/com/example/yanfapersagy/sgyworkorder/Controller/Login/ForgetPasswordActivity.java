/*
 * Resets a forgotten password in two stages on one screen: the phone number gets an SMS code
 * through LgonViewModel, the code is verified, and only then is the new-password section shown and
 * submitted. Results come back through the key/value callback given to LgonViewModel, and that
 * callback moves the screen from one stage to the next. The verified code is kept in verifyCode
 * when verification succeeds and is reused for the reset request. A 60-second timer locks the
 * get-code button after each successful send.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.VMModel.RenWu.LgonViewModel;

/**
 * 忘记密码：手机号获取短信验证码，校验后设置新密码
 */
public class ForgetPasswordActivity extends FatherActivity implements View.OnClickListener {

    private EditText et_phone, et_code, et_newPwd, et_rePwd;
    private Button btn_getCode;
    private String userName;
    /**
     * Set only when verification succeeds, from the code field at that moment; the reset request
     * sends this value rather than reading the field again.
     */
    private String verifyCode;
    private LgonViewModel my_ViewModel;
    /**
     * Created in onCreate and cancelled in onDestroy; start() is called only after the server
     * confirms a code was sent.
     */
    private CountDownTimer timeCount;

    /**
     * The number passed here is prefilled into the phone field and, if non-empty, is also sent as
     * the account name when resetting.
     */
    public static void launch(Activity activity, String phone) {
        Intent intent = new Intent(activity, ForgetPasswordActivity.class);
        intent.putExtra("phone", phone);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        userName = getIntent().getStringExtra("phone");
        et_phone = findViewById(R.id.et_forget_phone);
        et_code = findViewById(R.id.et_forget_code);
        et_newPwd = findViewById(R.id.et_forget_newPwd);
        et_rePwd = findViewById(R.id.et_forget_rePwd);
        btn_getCode = findViewById(R.id.btn_forget_getCode);
        et_phone.setText(userName);
        btn_getCode.setOnClickListener(this);
        findViewById(R.id.btn_forget_next).setOnClickListener(this);
        findViewById(R.id.btn_forget_sure).setOnClickListener(this);

        // Runs 60 s in 1 s ticks and shows whole seconds left, e.g. 42700 ms remaining displays
        // "42s". Ticks keep the button disabled, and finishing restores its text and enables it.
        timeCount = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btn_getCode.setEnabled(false);
                btn_getCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                btn_getCode.setText("获取验证码");
                btn_getCode.setEnabled(true);
            }
        };

        // Each success key first calls dismiss() and then moves the screen on; keys not listed
        // here are ignored.
        my_ViewModel = new LgonViewModel((key, value) -> {
            switch (key) {
                case LgonViewModel.CommandLaunch.SUCCESS_GET_VERIFICATION:
                    dismiss();
                    ToastUtils.showMyToast(value.toString());
                    // The countdown starts only on a confirmed send, so a failed request leaves
                    // the button usable.
                    timeCount.start();
                    break;
                case LgonViewModel.CommandLaunch.SUCCESS_VERIFY_CODE:
                    dismiss();
                    //验证通过，填写新密码
                    verifyCode = et_code.getText().toString().trim();
                    // Freezing the phone and code fields keeps the number sent for the reset equal
                    // to the one that was verified.
                    et_phone.setEnabled(false);
                    et_code.setEnabled(false);
                    btn_getCode.setVisibility(View.GONE);
                    findViewById(R.id.btn_forget_next).setVisibility(View.GONE);
                    findViewById(R.id.ll_forget_pwd).setVisibility(View.VISIBLE);
                    break;
                case LgonViewModel.CommandLaunch.SUCCESS_RESET_PASSWORD:
                    dismiss();
                    ToastUtils.showMyToast("密码重置成功，请重新登录");
                    finish();
                    break;
            }
        }, this);
    }

    @Override
    public void onClick(View v) {
        // All spaces are stripped, so a typed "12 34" is checked and sent as "1234"; every button
        // reads the number this way.
        String phone = et_phone.getText().toString().replace(" ", "");
        switch (v.getId()) {
            case R.id.btn_forget_getCode:
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showMyToast("请输入手机号码");
                } else if (!CommonUtils.CheckPhone(phone)) {
                    ToastUtils.showMyToast("请输入有效的手机号码");
                } else {
                    // The phone format is checked only here; the verify step only requires the
                    // field to be non-empty.
                    my_ViewModel.sendVerificationCode(phone, "1");
                }
                break;
            case R.id.btn_forget_next:
                String code = et_code.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showMyToast("请输入手机号码");
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtils.showMyToast("验证码不可为空！");
                } else {
                    my_ViewModel.sendRequest_verifyCode(code, phone);
                }
                break;
            case R.id.btn_forget_sure:
                dismissSoftKeyboard();
                String pass = et_newPwd.getText().toString();
                String confir = et_rePwd.getText().toString();
                // The checks run in order and stop at the first failure, so a password that is too
                // short is reported for its length even when the two entries also differ.
                if (TextUtils.isEmpty(pass)) {
                    showError("新密码不可为空！");
                } else if (TextUtils.isEmpty(confir)) {
                    showError("请再次确定新密码！");
                } else if (Constant.WANDA && (pass.length() < 8 || pass.length() > 15)) {
                    showError(pass.length() < 8 ? "密码必须至少8个字符" : "密码必须至多15个字符");
                } else if (!Constant.WANDA && pass.length() < 6) {
                    showError("密码必须至少6个字符");
                } else if (!pass.equals(confir)) {
                    showError("两次密码输入不一致");
                } else if (!CommonUtils.isContainLetterAndNum(pass)) {
                    showError("密码格式错误");
                } else {
                    // The account name falls back to the typed phone when the screen was opened
                    // without a number.
                    my_ViewModel.sendRequest_resetPwd(verifyCode, phone, pass, TextUtils.isEmpty(userName) ? phone : userName);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so they no longer update the button once the screen is gone.
        timeCount.cancel();
    }
}
