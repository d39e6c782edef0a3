/*
 * Shows a change-password screen with three inputs (old password, new password and the new
 * password repeated), each with a clear icon. A text watcher on each input keeps the save button
 * enabled only while all three inputs are non-empty. On save, the input goes through local checks
 * in a fixed order: non-empty fields, old password equal to Constant.password, a length rule that
 * depends on Constant.WANDA, matching entries, and CommonUtils.isContainLetterAndNum. If every
 * check passes, it builds a RequestChangedPassWordBean and sends it through
 * RetrofitFactory.updatePassword. On success it updates the cached user password, calls
 * loginOut(1) and posts a sticky ChangePassWordEvent.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Personal;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Base.PuserModel;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.request.RequestChangedPassWordBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.result.ChangedPassWordBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.ProjectModel.ChangePassWordEvent;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The fields below are filled by ButterKnife.bind in onCreate and are null until then.
 */
public class Setting_Password_Page extends FatherActivity {
    //修改密码
    @BindView(R.id.my_nav)
    MyNavView myNav;
    @BindView(R.id.setting_password_tips)
    TextView settingPasswordTips;
    @BindView(R.id.et_oldPwd)
    EditText etOldPwd;
    @BindView(R.id.iv_delete1)
    ImageView ivDelete1;
    @BindView(R.id.cell_1_layout)
    RelativeLayout cell1Layout;
    @BindView(R.id.et_newPwd)
    EditText etNewPwd;
    @BindView(R.id.iv_delete2)
    ImageView ivDelete2;
    @BindView(R.id.cell_2_layout)
    RelativeLayout cell2Layout;
    @BindView(R.id.et_resetPwd)
    EditText etResetPwd;
    @BindView(R.id.iv_delete3)
    ImageView ivDelete3;
    @BindView(R.id.cell_3_layout)
    RelativeLayout cell3Layout;
    @BindView(R.id.cell_1_linear)
    LinearLayout cell1Linear;
    @BindView(R.id.save_Button)
    Button saveButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind so the ids exist, and initActivity must
        // come after it because it uses the bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting__password__page);
        ButterKnife.bind(this);

        initActivity();
    }

    private void initActivity() {
        // The hint matches the length checks in onViewClicked: 8 to 15 characters when WANDA is
        // set, otherwise at least 6 with no upper limit.
        if (Constant.WANDA) {
            settingPasswordTips.setText("密码8-15个字符，必须包含字母和数字\n可包含特殊字符@_#$-^!*");
        } else {
            settingPasswordTips.setText("密码至少6个字符，必须包含字母和数字\n可包含特殊字符@_#$-^!*");
        }

        // The left navigation button closes the screen without sending anything.
        myNav.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View v, int index) {
                finish();
            }
        });

        // Each watcher enables save only when its own input and both other inputs are non-empty,
        // and shows its clear icon while its input has text; for example, old "a", new "b" and an
        // empty repeat leave save disabled.
        etOldPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    if (TextUtils.isEmpty(etNewPwd.getText()) || TextUtils.isEmpty(etResetPwd.getText())) {
                        saveButton.setEnabled(false);
                    } else {
                        saveButton.setEnabled(true);
                    }
                    ivDelete1.setVisibility(View.VISIBLE);
                } else {
                    saveButton.setEnabled(false);
                    ivDelete1.setVisibility(View.GONE);
                }
            }
        });

        // Same rule as the old-password watcher, seen from the new-password input and driving the
        // second clear icon.
        etNewPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    if (TextUtils.isEmpty(etOldPwd.getText()) || TextUtils.isEmpty(etResetPwd.getText())) {
                        saveButton.setEnabled(false);
                    } else {
                        saveButton.setEnabled(true);
                    }
                    ivDelete2.setVisibility(View.VISIBLE);
                } else {
                    saveButton.setEnabled(false);
                    ivDelete2.setVisibility(View.GONE);
                }
            }
        });

        // Same rule again for the repeat input, driving the third clear icon.
        etResetPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    if (TextUtils.isEmpty(etOldPwd.getText()) || TextUtils.isEmpty(etNewPwd.getText())) {
                        saveButton.setEnabled(false);
                    } else {
                        saveButton.setEnabled(true);
                    }
                    ivDelete3.setVisibility(View.VISIBLE);
                } else {
                    saveButton.setEnabled(false);
                    ivDelete3.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Handles the three clear icons and the save button, telling them apart by view id.
     */
    @OnClick({R.id.iv_delete1, R.id.iv_delete2, R.id.iv_delete3, R.id.save_Button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete1:
                // setText("") fires the matching watcher, which hides this icon and disables save.
                etOldPwd.setText("");
                break;
            case R.id.iv_delete2:
                etNewPwd.setText("");
                break;
            case R.id.iv_delete3:
                etResetPwd.setText("");
                break;
            case R.id.save_Button:
                dismissSoftKeyboard();
                String old = etOldPwd.getText().toString();
                String pass = etNewPwd.getText().toString();
                String confir = etResetPwd.getText().toString();
                // The checks run in order, and the first failure shows a single message and
                // returns without sending a request.
                if (TextUtils.isEmpty(old)) {
                    showError("旧密码不可为空！");
                    return;
                }
                if (TextUtils.isEmpty(pass)) {
                    showError("新密码不可为空！");
                    return;
                }
                if (TextUtils.isEmpty(confir)) {
                    showError("请再次确定新密码！");
                    return;
                }
                // The old password is compared with the value held in Constant.password, so a
                // wrong entry is rejected before any network call.
                if (!old.equals(Constant.password)) {
                    showError("旧密码不正确！");
                    return;
                }
                // With WANDA the length must be 8 to 15 inclusive: "abc12345" (8) passes and a
                // 16-character entry fails. Otherwise only a minimum of 6 applies.
                if (Constant.WANDA) {
                    if (pass.length() < 8) {
                        showError("密码必须至少8个字符");
                        return;
                    } else if (pass.length() > 15) {
                        showError("密码必须至多15个字符");
                        return;
                    }
                } else {
                    if (pass.length() < 6) {
                        showError("密码必须至少6个字符");
                        return;
                    }
                }



                // Length is checked before the match, so a short entry that also differs reports
                // the length error first.
                if (!pass.equals(confir)) {
                    showError("两次密码输入不一致");
                    return;
                }

                // The letter-and-digit rule runs last, so "12345678" passes the length and match
                // checks but stops here.
                if (!CommonUtils.isContainLetterAndNum(pass)) {
                    showError("密码格式错误");
                    return;
                }

                // The request carries the old password, the new password and its repeat, plus the
                // userName extra from the launching intent and Constant.USERFROM.
                RequestChangedPassWordBean bean = new RequestChangedPassWordBean();
                bean.puser = new PuserModel();
                bean.password = old;
                bean.newPassword = pass;
                bean.newRePassword = confir;
                bean.userName = getIntent().getStringExtra("userName");
                bean.userFrom = Constant.USERFROM;

                sendRequest(bean);

                break;
        }
    }

    //发送网络请求
    private void sendRequest(RequestChangedPassWordBean bean) {

        // The request is run through FatherActivity.sendRequest, and onSuccess ignores the
        // returned list.
        sendRequest(RetrofitFactory.getInstance().updatePassword(getRequestBody(bean, 0)), new BaseObserver<List<ChangedPassWordBean.Content>>(this) {
            @Override
            protected void onSuccess(List<ChangedPassWordBean.Content> list) {

                // On success the cached user model is updated only if it exists, then the user is
                // logged out and a sticky event is posted, so subscribers that register later
                // still receive it.
                dismiss();
                showSuccessWithStatus("修改成功");
                if (MyApplication.getSelf().my_UserModel!=null){
                    // Reads the input's text at response time rather than the validated pass
                    // value.
                    MyApplication.getSelf().my_UserModel.password = etNewPwd.getText().toString();
                }
                loginOut(1);
                EventBus.getDefault().postSticky(new ChangePassWordEvent());

            }
        }, true);
    }

}
