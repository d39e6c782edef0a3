/*
 * Shows the signed-in user's profile settings (name, gender, ID number, birthday, phone, email,
 * cache size and version) and lets the user change some of them. Each edit follows one path: a
 * popup, date picker or child screen supplies a value, which is stored in a field along with a
 * status code and copied into the view model's request bean. editPerson then submits it, and the
 * view model's "commit_success" callback reads status to copy the value into the application-wide
 * user model and refresh its label. The callback then re-saves the whole model as JSON.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.Message.MessageSettingActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.eventbus.PersonCenterEventBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserContent;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.FileCacheUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.PreferencesUtility;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.ListItemView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MySheetView.SelectPicPopupWindow;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.pickerview.BaseTimePickerView;
import com.example.yanfapersagy.sgyworkorder.VMModel.Personal.SettingViewModel;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class Setting_Page extends FatherActivity {

    /**
     * Request codes for startActivityForResult; onActivityResult switches on them to know which
     * edited value came back.
     */
    private static final int NAME_RESULT = 1001;

    private static final int CARD_RESULT = 1003;

    private static final int PHONE_RESULT = 1005;

    private static final int EMAIL_RESULT = 1006;


    @BindView(R.id.nameTitleLabel)
    TextView nameTitleLabel;
    @BindView(R.id.nameValueLabel)
    TextView nameValueLabel;

    @BindView(R.id.sexTitleLabel)
    TextView sexTitleLabel;
    @BindView(R.id.sxeValueLabel)
    TextView sxeValueLabel;

    @BindView(R.id.cardTitleLabel)
    TextView cardTitleLabel;
    @BindView(R.id.cardValueLabel)
    TextView cardValueLabel;

    @BindView(R.id.birthdayTitleLabel)
    TextView birthdayTitleLabel;
    @BindView(R.id.birthdayValueLabel)
    TextView birthdayValueLabel;

    @BindView(R.id.phoneTitleLabel)
    TextView phoneTitleLabel;
    @BindView(R.id.phoneValueLabel)
    TextView phoneValueLabel;

    @BindView(R.id.cell_1_layout)
    RelativeLayout cell1Layout;
    @BindView(R.id.cell_2_layout)
    RelativeLayout cell2Layout;
    @BindView(R.id.cell_3_layout)
    RelativeLayout cell3Layout;
    @BindView(R.id.cell_4_layout)
    RelativeLayout cell4Layout;
    @BindView(R.id.cell_5_layout)
    RelativeLayout cell5Layout;
    @BindView(R.id.cell_6_layout)
    ListItemView cell6Layout;
    @BindView(R.id.cell_7_layout)
    ListItemView cell7Layout;
    @BindView(R.id.cell_8_layout)
    ListItemView cell8Layout;
    @BindView(R.id.cell_9_layout)
    ListItemView cell9Layout;
    @BindView(R.id.cell_11_layout)
    ListItemView cell11layout;

    @BindView(R.id.cell_JianTou1)
    ImageView cellJianTou1;
    @BindView(R.id.cell_JianTou2)
    ImageView cellJianTou2;
    @BindView(R.id.cell_JianTou3)
    ImageView cellJianTou3;
    @BindView(R.id.cell_JianTou4)
    ImageView cellJianTou4;
    @BindView(R.id.cell_JianTou5)
    ImageView cellJianTou5;

    @BindView(R.id.cell_Bottom_Line1)
    TextView cellBottomLine1;
    @BindView(R.id.cell_Bottom_Line2)
    TextView cellBottomLine2;
    @BindView(R.id.cell_Bottom_Line3)
    TextView cellBottomLine3;
    @BindView(R.id.cell_Bottom_Line4)
    TextView cellBottomLine4;
    @BindView(R.id.cell_Bottom_Line5)
    TextView cellBottomLine5;

    /**
     * Built on the first showBirthDayPiker call and reused afterwards, so its select listener is
     * attached only once.
     */
    private BaseTimePickerView pvTime;

    SelectPicPopupWindow selectPicPopupWindow;

    /**
     * Set in initData from the application's user model; the gender popup also reads it to choose
     * the preselected button.
     */
    public UserContent myModel;

    /**
     * Pending edit values: each is written just before editPerson, and the commit_success callback
     * reads the matching one to update the shared model and the label.
     */
    public String name;
    public String gender;
    public String card;
    public String birthday;
    public String phone;
    public String email;
    public String password;

    /**
     * Tells the commit_success callback which field was just submitted: 1 name, 2 gender, 3 ID
     * number, 4 phone, 5 birthday, 6 email, 7 password. It must be set before editPerson because
     * the callback reads it only when the request returns. With 0 no field is copied and only the
     * save runs.
     */
    public int status = 0;

    /**
     * Date the birthday picker opens on: the parsed stored birthday, the current time if that
     * fails to parse, or the last picked date. It stays null when the model has no birthday.
     */
    private Date currentDate;

    public MyNavView myNavView;

    @BindView(R.id.myNav)
    MyNavView myNav;

    /**
     * Runs the delayed success toast; onDestroy clears its queue.
     */
    private Handler mHandler = new Handler();

    public SettingViewModel my_ViewModel;

    // 启动这个Activity的Intent
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, Setting_Page.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_setting);
        // Binding has to happen after setContentView and before initPage and initData, because
        // both touch bound views.
        ButterKnife.bind(this);
        initPage();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // A null token removes every queued runnable, so a success toast still waiting is not
            // shown after the screen is gone.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Must run before any editPerson call, because it creates my_ViewModel, whose request bean and
     * callback every edit uses.
     */
    public void initPage() {
        myNavView = findViewById(R.id.myNav);
        myNavView.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view, int position) {
                finish();
            }

        });

        // Cells 7 and 11 are shown only when Constant.WANDA is false and Constant.USERFROM is
        // empty or "0"; in every other case both are hidden.
        if (Constant.WANDA) {
            cell7Layout.setVisibility(View.GONE);
            cell11layout.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(Constant.USERFROM) || "0".equals(Constant.USERFROM)) {
                cell7Layout.setVisibility(View.VISIBLE);
                cell11layout.setVisibility(View.VISIBLE);
            } else {
                cell7Layout.setVisibility(View.GONE);
                cell11layout.setVisibility(View.GONE);
            }
        }
        //数据
        my_ViewModel = new SettingViewModel((action, params) -> {
            // Only the "commit_success" action is handled; any other action string falls through
            // without effect.
            switch (action) {
                case "commit_success":
                    dismiss();
                    switch (status) {
                        case 1:
                            // The model keeps the full name, but the label shows the first 7
                            // characters plus "..." when the name is longer than 8. For example,
                            // "ABCDEFGHI" (9 characters) is shown as "ABCDEFG...". The shortened
                            // text is written back into name and is also the name posted in the
                            // event.
                            MyApplication.getSelf().my_UserModel.name = name;
                            if (!TextUtils.isEmpty(name) && name.length() > 8) {
                                name = name.substring(0, 7) + "...";
                            }
                            nameValueLabel.setText(name);
                            EventBus.getDefault().post(new PersonCenterEventBus().setIsChanged(true).setUserName(name));
                            break;
                        case 2:
                            MyApplication.getSelf().my_UserModel.gender = gender;
                            // Any value other than "male" shows 女.
                            if (gender.equals("male")) {
                                sxeValueLabel.setText("男");
                            } else {
                                sxeValueLabel.setText("女");
                            }
                            break;
                        case 3:
                            MyApplication.getSelf().my_UserModel.id_number = card;
                            cardValueLabel.setText(card);
                            break;
                        case 4:
                            MyApplication.getSelf().my_UserModel.phoneNum = phone;
                            phoneValueLabel.setText(phone);
                            break;
                        case 5:
                            MyApplication.getSelf().my_UserModel.birthday = birthday;
                            // Stored as yyyy-MM-dd and shown as yyyy年MM月dd日, so "1990-05-03"
                            // becomes "1990年05月03日". If parsing fails, the model is still updated
                            // but the label keeps its old text.
                            SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd");
                            SimpleDateFormat dataFormat2 = new SimpleDateFormat("yyyy年MM月dd日");
                            try {
                                Date date = dataFormat.parse(birthday);
                                birthdayValueLabel.setText(dataFormat2.format(date));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            break;
                        case 6:
                            MyApplication.getSelf().my_UserModel.personMail = email;
                            cell6Layout.setTvRight(email);
                            break;
                        case 7:
                            MyApplication.getSelf().my_UserModel.password = password;
                            break;
                    }

                    // Whatever field changed, the whole user model is serialised again and written
                    // both to preferences under "my_UserModel" and to Constant.my_UserModel, so
                    // both copies match the in-memory model.
                    String my_UserModel = Constant.toJson(MyApplication.getSelf().my_UserModel);
                    PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("my_UserModel", my_UserModel);
                    Constant.my_UserModel = my_UserModel;
                    // Posted 500 ms later through mHandler, so onDestroy can cancel it.
                    mHandler.postDelayed(() -> {
                        ToastUtils.showMyToast("修改成功");
                    }, 500);
                    break;
            }
        }, this);

    }

    public void initData() {

        // If the shared model is null, the profile labels keep their layout text, but the cache
        // size and version below are still filled in.
        myModel = MyApplication.getSelf().my_UserModel;

        if (myModel != null) {
            String dName = myModel.name;
            if (!TextUtils.isEmpty(dName) && dName.length() > 8) {
                dName = dName.substring(0, 7) + "...";
            }
            nameValueLabel.setText(dName);
            // A gender that is neither "male" nor "female" leaves the label untouched.
            if ("male".equals(myModel.gender)) {
                sxeValueLabel.setText("男");
            } else if ("female".equals(myModel.gender)) {
                sxeValueLabel.setText("女");
            }
            cardValueLabel.setText(myModel.id_number);
            Log.e("tag", "birthday=" + myModel.birthday);
            SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat dataFormat2 = new SimpleDateFormat("yyyy年MM月dd日");
            // A null birthday leaves both currentDate and the label unchanged. A string that does
            // not parse sets currentDate to now, so the picker still has a date to open on.
            if (myModel.birthday != null) {
                birthday = myModel.birthday;
                try {
                    currentDate = dataFormat.parse(myModel.birthday);
                    birthdayValueLabel.setText(dataFormat2.format(dataFormat.parse(myModel.birthday)));
                } catch (ParseException e) {
                    currentDate = new Date(System.currentTimeMillis());
                    e.printStackTrace();
                }
            }
            if (!TextUtils.isEmpty(myModel.phoneNum)) {
                phoneValueLabel.setText(myModel.phoneNum);
            }
            if (!TextUtils.isEmpty(myModel.personMail)) {
                cell6Layout.setTvRight(myModel.personMail);//邮箱
            }
        }

        initCacheSize();
        // Shows the second entry of the array returned by CommonUtils.getVersionMsg, with the
        // right arrow hidden because this cell opens nothing.
        cell9Layout.setTvRight(CommonUtils.getVersionMsg(this)[1]);
        cell9Layout.setRightIconGone(true);
    }

    /**
     * Submits whatever the caller placed in mRequestBean; the outcome arrives asynchronously in
     * the callback built in initPage.
     */
    public void editPerson() {
        my_ViewModel.updatePersonById();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @OnClick({2131296613, 2131296618, 2131296623, 2131296626, 2131296628, 2131296988, 2131296631, 2131296633,
            2131296634, 2131296632, 2131296610, 2131296611})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; ids with no case here do nothing.
        switch (view.getId()) {
            case R.id.cell_2_layout:

                // A new popup is made on every click. The tag of the pressed button picks the
                // gender: 0 is male and 1 is female. Any other tag leaves gender and status as
                // they were, but the request is still submitted.
                selectPicPopupWindow = new SelectPicPopupWindow(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectPicPopupWindow.dismiss();
                        switch ((int) v.getTag()) {
                            case 0://男
                                status = 2;
                                gender = "male";
                                break;
                            case 1://女
                                status = 2;
                                gender = "female";
                                break;
                        }
                        my_ViewModel.mRequestBean.gender = gender;
                        editPerson();
                    }
                });
                selectPicPopupWindow.setBtn("男", "女");
                // Passes 1 when the stored gender is "male" and 2 otherwise, including when no
                // model is loaded.
                selectPicPopupWindow.setSelect(myModel != null && "male".equals(myModel.gender) ? 1 : 2);
                selectPicPopupWindow.showAtLocation(findViewById(R.id.exit_Button), Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
                break;
            case R.id.cell_4_layout:
                showBirthDayPiker();
                break;
            case R.id.cell_5_layout:
                // The phone and email screens return their value in onActivityResult, while the
                // password screen is started without waiting for a result.
                startActivityForResult(new Intent(this, Setting_Phone_Page.class), PHONE_RESULT);
                break;
            case R.id.cell_6_layout:
                startActivityForResult(new Intent(this, Setting_Email_Page.class), EMAIL_RESULT);
                break;
            case R.id.cell_7_layout:
                startActivity(new Intent(this, Setting_Password_Page.class));
                break;
            case R.id.cell_10_layout:
                MessageSettingActivity.launch(this);
                break;
            case R.id.cell_11_layout:
                OfflineMapActivity.launch(this);
                break;
            case R.id.cell_71_layout:
                PersonalInfoDetailsActivity.launch(this);
                break;
            case R.id.exit_Button:
                // loginOut is inherited from FatherActivity; this screen always passes 1.
                loginOut(1);
                break;
            case R.id.cell_8_layout:
                // Approve clears the external cache and then recomputes the size shown in cell 8;
                // reject only closes the dialog.
                MyDialogView dialog = new MyDialogView(this) {
                    @Override
                    protected void onRejectClick() {
                        this.dismiss();
                    }

                    @Override
                    protected void onApproveClick() {
                        this.dismiss();
                        //执行清除缓存操作
                        FileCacheUtils.cleanExternalCache(Setting_Page.this);
                        initCacheSize();
                    }
                };
                dialog.show();
                // The texts are set after show() on this dialog instance.
                dialog.setTitleText(false, "您确定要清理缓存吗？");
                dialog.setApproveText("清理");
                dialog.setRejectText("取消");
                break;
        }
    }

    private void showBirthDayPiker() {
        if (pvTime == null) {
            // Date.getYear counts from 1900, so adding 1900 limits the range to 1950 through the
            // current calendar year.
            pvTime = new BaseTimePickerView(this, BaseTimePickerView.Type.YEAR_MONTH_DAY);
            pvTime.setChecked(true);
            pvTime.setRange(1950, new Date().getYear() + 1900);
            pvTime.setCyclic(false);
            pvTime.setCancelable(false);
            // A pick stores the date, formats it as yyyy-MM-dd, sets status 5 and submits it, all
            // in that order, so the callback finds both the status and the birthday ready.
            pvTime.setOnTimeSelectListener(date -> {
                currentDate = date;
                pvTime.setTime(date);
                status = 5;
                SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd");
                birthday = dataFormat.format(currentDate);
                my_ViewModel.mRequestBean.birthday = birthday;
                editPerson();
            });
        }
        // Reset on every opening so the picker starts at the stored birthday or the last pick.
        pvTime.setTime(currentDate);
        pvTime.show();
    }

    /**
     * 初始化缓存数据大小
     */
    private void initCacheSize() {
        // Adds the internal cache directory to the external one, which is counted only while
        // external storage is mounted. The total is formatted into cell 8. Any exception leaves
        // cell 8 showing its previous text.
        long fileSize = 0;
        String cacheSize;

        try {
            File filesDir = getCacheDir();
            fileSize += FileCacheUtils.getFolderSize(filesDir);
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                fileSize += FileCacheUtils.getFolderSize(getExternalCacheDir());
            }
            cacheSize = FileCacheUtils.getFormatSize(fileSize);
            cell8Layout.setTvRight(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each case acts only on RESULT_OK: it sets status, reads the returned extra and submits.
        // Canceled results and unmatched request codes are ignored.
        switch (requestCode) {
            case NAME_RESULT:
                if (resultCode == RESULT_OK) {
                    status = 1;
                    name = data.getStringExtra("name");
                    my_ViewModel.mRequestBean.name = name;
                    editPerson();
                }
                break;
            case CARD_RESULT:
                if (resultCode == RESULT_OK) {
                    status = 3;
                    card = data.getStringExtra("card");
                    editPerson();
                }
                break;
            case PHONE_RESULT:
                if (resultCode == RESULT_OK) {
                    status = 4;
                    phone = data.getStringExtra("phone");
                    my_ViewModel.mRequestBean.phone_num = phone;
                    editPerson();
                }
                break;
            case EMAIL_RESULT:
                if (resultCode == RESULT_OK) {
                    status = 6;
                    email = data.getStringExtra("email");
                    my_ViewModel.mRequestBean.person_mail = email;
                    Log.e("tag", email);
                    editPerson();
                }
                break;
        }
    }
}
