/*
 * Activity for changing the user's phone number. It prefills the field from the JSON user model,
 * requests a verification code and saves phone and code through LgonViewModel. Text watchers keep
 * the delete icon, the send-code link and the save button in step with the two inputs. The view
 * model's callback key picks what follows: a sent code starts a 60-second countdown and focuses
 * the code field. A save returns the number to the caller with RESULT_OK and closes. Calls must
 * run in order: bind, then initPage, then initData.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.RenWu.LgonViewModel;
import com.google.gson.Gson;

public class Setting_Phone_Page extends FatherActivity {

    @BindView(R.id.myNav)
    MyNavView myNav;
    /**
     * The same view as myNav, fetched again with findViewById; the nav click delegate is set
     * through this field.
     */
    public MyNavView myNavView;
    @BindView(R.id.phone_Et)
    EditText phoneEt;
    @BindView(R.id.phone_delete)
    ImageView phoneDelete;
    @BindView(R.id.cell_Bottom_Line1)
    TextView cellBottomLine1;
    @BindView(R.id.cell_1_layout)
    RelativeLayout cell1Layout;
    @BindView(R.id.UserCode)
    EditText UserCode;
    @BindView(R.id.cell_2_layout)
    RelativeLayout cell2Layout;
    @BindView(R.id.cell_3_layout)
    RelativeLayout cell3Layout;
    @BindView(R.id.save_Button)
    Button save_Button;
    @BindView(R.id.sendYanZhengMa)
    TextView sendYanZhengMa;
    /**
     * Created at the end of initPage and started only when the code-sent callback arrives.
     */
    private TimeCount timeCount;

    public LgonViewModel my_ViewModel;
    public UserContent myModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_setting_phone);
        // Binding must come first, because initPage and initData use the bound fields.
        ButterKnife.bind(this);

        initPage();
        initData();
    }

    public void initPage() {
        myNavView = findViewById(R.id.myNav);
        myNavView.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view, int index) {
                finish();
            }
        });

        phoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text hides the delete icon and disables the send-code link; any text shows
                // and enables them again.
                if (editable.length() == 0) {
                    phoneDelete.setVisibility(View.GONE);
                    sendYanZhengMa.setEnabled(false);
                } else {
                    phoneDelete.setVisibility(View.VISIBLE);
                    sendYanZhengMa.setEnabled(true);
                }
                // Checked after every change, because save needs both fields filled.
                certainBtnVisible();
            }
        });

        UserCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                certainBtnVisible();
            }
        });


        // The callback gets a string key and a value whose toString is shown as a toast; keys
        // other than these two are ignored.
        my_ViewModel = new LgonViewModel((key, vlaue) -> {
            switch (key) {
                case "success_get_verification":
                    dismiss();
                    ToastUtils.showMyToast(vlaue.toString());
                    // Starts the countdown, which disables the send link and shows the seconds
                    // left until onFinish restores it.
                    timeCount.start();
                    Setting_Phone_Page.showSoftInputFromWindow(this, UserCode);
                    break;

                case "success_save":
                    dismiss();
                    ToastUtils.showMyToast(vlaue.toString());
                    Intent intent = new Intent();
                    // Hands back the field's current text as the "phone" extra for the activity
                    // that started this page.
                    intent.putExtra("phone", phoneEt.getText().toString());
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
            }
        }, this);


        // 60 000 ms in total, ticking every 1 000 ms. With 45 300 ms left, onTick shows 45300 /
        // 1000 = "45s".
        timeCount = new TimeCount(60 * 1000, 1000);
    }


    private void certainBtnVisible() {
        // TextUtils.isEmpty treats null and zero length as empty, so a field holding only spaces
        // still enables save.
        if (TextUtils.isEmpty(UserCode.getText()) || TextUtils.isEmpty(phoneEt.getText())) {
            save_Button.setEnabled(false);
        } else {
            save_Button.setEnabled(true);
        }
    }

    public void initData() {
        Gson gson = new Gson();
        // Gson returns null for a null or empty string, and the check below covers that case.
        myModel = gson.fromJson(Constant.my_UserModel, UserContent.class);
        if (myModel != null) {
            // The watcher from initPage is already registered, so this setText also updates the
            // delete icon and the send link.
            phoneEt.setText(myModel.phoneNum);

        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @OnClick({R.id.phone_delete, R.id.save_Button, R.id.sendYanZhengMa})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.phone_delete:
                phoneEt.setText("");
                break;

            case R.id.save_Button://保存
                // Spaces are stripped before validation, e.g. "1 2 3" becomes "123".
                String phone = phoneEt.getText().toString().replace(" ", "");
                String code = UserCode.getText().toString().replace(" ", "");
                // Checks run in order: empty phone, invalid phone, then empty code. The update is
                // sent only when all three pass.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showMyToast("请输入手机号码");
                } else if (!CommonUtils.CheckPhone(phone)) {
                    ToastUtils.showMyToast("请输入有效的手机号码");
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtils.showMyToast("验证码不可为空！");
                } else {
                    // The outcome comes back through the view model callback under "success_save".
                    my_ViewModel.updatePersonPhone(phone, code);
                }
                break;

            case R.id.sendYanZhengMa:
                String phonemseeage = phoneEt.getText().toString().replace(" ", "");
                if (TextUtils.isEmpty(phonemseeage)) {
                    ToastUtils.showMyToast("请输入手机号码");
                } else if (!CommonUtils.CheckPhone(phonemseeage)) {
                    ToastUtils.showMyToast("请输入有效的手机号码");
                    return;
                } else {
                    // On success the callback key "success_get_verification" starts the countdown.
                    my_ViewModel.sendVerificationCode(phonemseeage, "0");
                }

                break;
        }
    }

    // 获取焦点，弹出软键盘的方法
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // setSoftInputMode changes the mode for the whole window, not only for this field.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * An inner class, so its callbacks can reach sendYanZhengMa; created in initPage, it delivers
     * ticks on that thread's looper.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            sendYanZhengMa.setText("获取验证码");
            sendYanZhengMa.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Disabled again on every tick, so the link stays unusable during the countdown even
            // if the phone watcher enabled it.
            sendYanZhengMa.setEnabled(false);
            sendYanZhengMa.setText(millisUntilFinished / 1000 + "s");
        }
    }

}
