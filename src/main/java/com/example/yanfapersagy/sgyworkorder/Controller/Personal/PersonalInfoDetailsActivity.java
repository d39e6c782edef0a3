/*
 * Shows the signed-in user's profile (avatar, name, gender, ID card, birthday, phone, email) and
 * lets the user edit each field. Every edit stores the new value in a field, sets the numeric
 * status code, fills the view model's request bean and calls editPerson. When the view model
 * reports "commit_success", the callback built in initPage reads status to pick which field of the
 * shared application user model to update and which label to refresh, then saves the whole model
 * as JSON. Avatar edits take a longer path: camera (after a permission check) or gallery, then the
 * system crop screen, then a background upload whose outcome reaches the UI thread as message 291
 * or 292 through mHandler. On 291 the uploaded file name is submitted as status 8. status,
 * mCurrentPhotoFile and the global user model are the state these steps share.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Personal;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Adapter.Personal.PersonalInfoRVAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.emergency.EmergencyActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.API;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.eventbus.PersonCenterEventBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserContent;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.GlideUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.NetUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.PreferencesUtility;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.URIUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.UploadImage;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.ListItemView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.HeadView.CustomHeadImageView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MySheetView.SelectPicPopupWindow;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.pickerview.BaseTimePickerView;
import com.example.yanfapersagy.sgyworkorder.VMModel.Personal.SettingViewModel;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the pending value of the field being edited between the moment it is chosen and the moment
 * the server confirms it, so one edit must finish before the next starts to keep status and values
 * paired.
 */
public class PersonalInfoDetailsActivity extends FatherActivity {

    /**
     * Starts the screen with no extras; all data shown is read from MyApplication in initData.
     */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, PersonalInfoDetailsActivity.class));
    }

    /**
     * Request codes matched in onActivityResult; they must stay distinct from each other, from the
     * camera and gallery codes (1022, 1023) and from 10086, the crop code.
     */
    private static final int NAME_RESULT = 1001;
    private static final int CARD_RESULT = 1003;
    private static final int PHONE_RESULT = 1005;
    private static final int EMAIL_RESULT = 1006;

    //打开相册标识
    private static final int REQUEST_CODE_PICK_IMAGE = 1023;

    /**
     * Views below are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.cell_1_layout)
    RelativeLayout cell1Layout;
    @BindView(R.id.iv_header)
    CustomHeadImageView iv_header;
    @BindView(R.id.nameTitleLabel)
    TextView nameTitleLabel;
    @BindView(R.id.nameValueLabel)
    TextView nameValueLabel;
    @BindView(R.id.cell_JianTou1)
    ImageView cellJianTou1;
    @BindView(R.id.cell_2_layout)
    RelativeLayout cell2Layout;
    @BindView(R.id.sexTitleLabel)
    TextView sexTitleLabel;
    @BindView(R.id.sxeValueLabel)
    TextView sxeValueLabel;
    @BindView(R.id.cell_JianTou2)
    ImageView cellJianTou2;
    @BindView(R.id.cell_3_layout)
    RelativeLayout cell3Layout;
    @BindView(R.id.cardTitleLabel)
    TextView cardTitleLabel;
    @BindView(R.id.cardValueLabel)
    TextView cardValueLabel;
    @BindView(R.id.cell_JianTou3)
    ImageView cellJianTou3;
    @BindView(R.id.cell_4_layout)
    RelativeLayout cell4Layout;
    @BindView(R.id.birthdayTitleLabel)
    TextView birthdayTitleLabel;
    @BindView(R.id.birthdayValueLabel)
    TextView birthdayValueLabel;
    @BindView(R.id.cell_JianTou4)
    ImageView cellJianTou4;
    @BindView(R.id.cell_5_layout)
    RelativeLayout cell5Layout;
    @BindView(R.id.phoneTitleLabel)
    TextView phoneTitleLabel;
    @BindView(R.id.phoneValueLabel)
    TextView phoneValueLabel;
    @BindView(R.id.cell_JianTou5)
    ImageView cellJianTou5;
    /**
     * Email row; its value is written with setTvRight rather than a separate label.
     */
    @BindView(R.id.cell_6_layout)
    ListItemView cell6Layout;
    /**
     * Shown or hidden together with viewLine, depending on Constant.appMyLevel.
     */
    @BindView(R.id.cell_7_layout)
    ListItemView cell7Layout;
    @BindView(R.id.viewLine)
    View viewLine;
    /**
     * Shown or hidden depending on Constant.appMyAchieve.
     */
    @BindView(R.id.cell_8_layout)
    ListItemView cell8Layout;
    @BindView(R.id.my_Nav)
    MyNavView my_Nav;

    /**
     * Sends updates to the server and reports back through the action callback set up in initPage.
     */
    public SettingViewModel my_ViewModel;
    /**
     * Values chosen by the user, kept here so the commit callback can copy them into the global
     * user model once the server accepts them.
     */
    public String name, gender, card, birthday, phone, email, password;
    /**
     * File name of the uploaded avatar, set by message 291 and passed to updatePersonById.
     */
    public String key;

    /**
     * Which field the current commit changes: 1 name, 2 gender, 3 card, 4 phone, 5 birthday, 6
     * email, 7 password, 8 avatar; 0 matches no branch, so a commit then only re-saves the model.
     * It must be set before editPerson is called.
     */
    public int status = 0;

    //图片路径
    File mCurrentPhotoFile;
    //拍照标识
    private static final int REQUEST_CODE_CAPTURE_CAMEIA = 1022;
    //照片工具
    SelectPicPopupWindow selectPicPopupWindow;

    /**
     * Bitmap returned by the crop screen; the photo file is written from it before it is replaced
     * by a rounded copy.
     */
    private Bitmap myBitmap;

    /**
     * Assigned the same object as MyApplication's user model in initData, so writing headPortrait
     * here also changes the global model.
     */
    public UserContent myModel;

    /**
     * Resolved once, when the class loads. mkdirs() below also creates any missing parent
     * folders.
     */
    private static final File PHOTO_DIR = new File(Uri.decode(Environment.getExternalStorageDirectory() + "/JianDan/Camera"));

    /**
     * Date the birthday picker opens on; parsed from the stored birthday, set to now when parsing
     * fails, and left null when no birthday is stored.
     */
    private Date currentDate;
    //时间选择器
    private BaseTimePickerView pvTime;

    /**
     * Built over my_ViewModel.data_Array itself, so editing the list's elements and calling
     * notifyDataSetChanged refreshes the rows.
     */
    private PersonalInfoRVAdapter mAdapter;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Views are bound first because initPage and initData both write to them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info_dertails);
        ButterKnife.bind(this);

        initPage();

        initData();

    }

    /**
     * Drops queued upload results and the delayed success toast so none of them run after the
     * screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Wires the back button to finish and creates the view model whose callback applies each
     * confirmed change.
     */
    private void initPage() {

            my_Nav.menuClick(new MyNavClickDelegate() {
                @Override
                public void leftClick(View view, int item) {
                    finish();
                }
            });

        // Only "commit_success" is handled; any other action leaves the screen unchanged.
        my_ViewModel = new SettingViewModel((_action, _params) -> {
            switch (_action) {
                case "commit_success":
                    dismiss();
                    // The full name goes into the global model; only the displayed copy and the
                    // event are shortened.
                    if (status == 1) {

                        MyApplication.getSelf().my_UserModel.name = name;

                        if (!TextUtils.isEmpty(name)) {
                            // A name longer than 8 characters keeps its first 7 plus "...":
                            // "ABCDEFGHIJ" shows as "ABCDEFG...", while an 8-character name stays
                            // whole.
                            if (name.length() > 8) {
                                name = name.substring(0,7) + "...";
                            }
                        }

                        nameValueLabel.setText(name);

                        // Tells other screens listening on EventBus that the name changed,
                        // carrying the shortened form.
                        EventBus.getDefault().post(new PersonCenterEventBus().setIsChanged(true).setUserName(name));

                    } else if (status == 2) {

                        MyApplication.getSelf().my_UserModel.gender = gender;

                        // Any value other than "male" is shown as female here.
                        if (gender.equals("male")) {
                            sxeValueLabel.setText("男");
                        } else {
                            sxeValueLabel.setText("女");
                        }


                    } else if (status == 3) {

                        MyApplication.getSelf().my_UserModel.id_number = card;
                        cardValueLabel.setText(card);

                    } else if (status == 4) {

                        MyApplication.getSelf().my_UserModel.phoneNum = phone;
                        phoneValueLabel.setText(phone);

                    } else if (status == 5) {

                        MyApplication.getSelf().my_UserModel.birthday = birthday;

                        // Converts the stored form to the display form, e.g. "1990-03-05" becomes
                        // "1990年03月05日"; if parsing fails the label keeps its old text.
                        SimpleDateFormat original = new SimpleDateFormat("yyyy-MM-dd");
                        SimpleDateFormat new_sdf = new SimpleDateFormat("yyyy年MM月dd日");

                        try {
                            birthdayValueLabel.setText(new_sdf.format(original.parse(birthday)));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }


                    } else if (status == 6) {

                        MyApplication.getSelf().my_UserModel.personMail = email;
                        cell6Layout.setTvRight(email);

                    } else if (status == 7) {

                        MyApplication.getSelf().my_UserModel.password = password;

                    } else if (status == 8) {

                        // The uploaded file name becomes the avatar on myModel and on every
                        // UserContent cell in the list, so the header row and the list show the
                        // same picture.
                        myModel.headPortrait = mCurrentPhotoFile.getName();

                        for (int i = 0;i < my_ViewModel.data_Array.size();i++) {
                            Object cell_Value = my_ViewModel.data_Array.get(i).cell_Value;
                            if (cell_Value instanceof UserContent) {
                                UserContent myCellValue = (UserContent)cell_Value;
                                myCellValue.headPortrait = mCurrentPhotoFile.getName();
                            }
                        }
                        mAdapter.notifyDataSetChanged();

                        Log.e("tag",mCurrentPhotoFile.getName());
                        // Lets other screens replace their avatar with the new file name.
                        EventBus.getDefault().post(new PersonCenterEventBus().setHeaderIsChanged(true).setUserHeader(mCurrentPhotoFile.getName()));

                        GlideUtils.loadHeadImg(MyApplication.getContext(),mCurrentPhotoFile.getName(),myModel.name,iv_header);

                        // 删除照片
                        mCurrentPhotoFile.delete();
                        // Removes the photo folder after the local copy is deleted; File.delete
                        // removes a directory only when it is empty, so other files keep it in
                        // place.
                        PHOTO_DIR.delete();
                    }

                    // Runs for every status: the whole global model is serialized, stored in
                    // preferences and copied into Constant so later reads see the same JSON; the
                    // toast is delayed 500 ms on mHandler.
                    String my_UserModel = Constant.toJson(MyApplication.getSelf().my_UserModel);
                    PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("my_UserModel", my_UserModel);
                    Constant.my_UserModel = my_UserModel;
                    mHandler.postDelayed(() -> ToastUtils.showMyToast("修改成功"), 500);

                    break;
            }
        }, this);

        // Vertical scrolling is switched off, so the list never scrolls on its own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            //禁止RecylerView滑动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter gets the same list reference the view model holds.
        mAdapter = new PersonalInfoRVAdapter(this,my_ViewModel.data_Array);
        mRecyclerView.setAdapter(mAdapter);
    }


    /**
     * Reads the global user model once; if it is null the labels keep their layout defaults, but
     * the row visibility flags below are still applied.
     */
    private void initData() {

        myModel = MyApplication.getSelf().my_UserModel;

        if (myModel != null) {

            // The avatar is loaded from its stored file name, with the user name passed alongside.
            GlideUtils.loadHeadImg(MyApplication.getContext(), myModel.headPortrait,myModel.name, iv_header);

            String userName = myModel.name;
            if (!TextUtils.isEmpty(userName)) {
                if (userName.length() > 8) {
                    userName = userName.substring(0,7) + "...";
                }
            }

            nameValueLabel.setText(userName);

            // Only "male" and "female" are recognized; any other value leaves the label as it is.
            if ("male".equals(myModel.gender)) {
                sxeValueLabel.setText("男");
            } else if ("female".equals(myModel.gender)) {
                sxeValueLabel.setText("女");
            }
            cardValueLabel.setText(myModel.id_number);

            Log.e("tag", "birthday=" + myModel.birthday);

            SimpleDateFormat original = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat new_sdf = new SimpleDateFormat("yyyy年MM月dd日");

            // The stored birthday seeds both the birthday field and the picker's start date; a
            // parse failure leaves the label unchanged and starts the picker on today.
            if (myModel.birthday != null) {
                birthday = myModel.birthday;
                try {
                    currentDate = original.parse(myModel.birthday);
                    birthdayValueLabel.setText(new_sdf.format(original.parse(myModel.birthday)));
                } catch (ParseException e) {
                    currentDate = new Date(System.currentTimeMillis());
                    e.printStackTrace();
                }
            }

            // Phone and email are written only when present, so empty values keep the layout's
            // default text.
            if (!TextUtils.isEmpty(myModel.phoneNum)) {
                phoneValueLabel.setText(myModel.phoneNum);
            }

            if (!TextUtils.isEmpty(myModel.personMail)) {
                cell6Layout.setTvRight(myModel.personMail);
            }

        }

        // App-wide flags decide whether the two web page rows appear.
        if (Constant.appMyLevel) {
            viewLine.setVisibility(View.VISIBLE);
            cell7Layout.setVisibility(View.VISIBLE);
        } else {
            viewLine.setVisibility(View.GONE);
            cell7Layout.setVisibility(View.GONE);
        }

        if (Constant.appMyAchieve) {
            cell8Layout.setVisibility(View.VISIBLE);
        } else {
            cell8Layout.setVisibility(View.GONE);
        }
    }




    /**
     * R.id.status_label is routed here but has no case, so clicking it, like cell_1_layout, does
     * nothing.
     */
    @OnClick({R.id.cell_2_layout, R.id.cell_4_layout, R.id.cell_5_layout, R.id.cell_6_layout, R.id.cell_7_layout,R.id.cell_8_layout,R.id.cell_1_layout,R.id.iv_header,R.id.status_label})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cell_1_layout:
                break;
            case R.id.iv_header:
                selectHeader();
                break;
            case R.id.cell_2_layout:

                // Popup buttons carry tags: 0 picks male, 1 picks female. Another tag leaves
                // status and gender as they were but the request is still submitted.
                selectPicPopupWindow = new SelectPicPopupWindow(this, v -> {
                    selectPicPopupWindow.dismiss();
                    int tag = (Integer) v.getTag();
                    switch (tag) {
                        case 0:
                            status = 2;
                            gender = "male";
                            break;
                        case 1:
                            status = 2;
                            gender = "female";
                            break;
                    }

                    my_ViewModel.mRequestBean.gender = gender;
                    editPerson();


                });

                selectPicPopupWindow.setBtn("男", "女");

                // setSelect takes 1 for male and 2 otherwise, while the button tags read above
                // start at 0.
                if ("male".equals(myModel.gender)) {
                    selectPicPopupWindow.setSelect(1);
                } else {
                    selectPicPopupWindow.setSelect(2);
                }

                // The popup is anchored to the root view at the bottom centre of the screen.
                selectPicPopupWindow.showAtLocation(findViewById(R.id.root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.cell_4_layout:
                showBirthDayPiker();
                break;
            case R.id.cell_5_layout:
                startActivityForResult(new Intent(this, Setting_Phone_Page.class), PHONE_RESULT);
                break;
            case R.id.cell_6_layout:
                startActivityForResult(new Intent(this, Setting_Email_Page.class), EMAIL_RESULT);
                break;
            case R.id.cell_7_layout:

                // With no Constant.project_id set, the project ids of every entry in the user's
                // content list are joined with commas, e.g. ids 3 and 7 give "3,7"; otherwise
                // Constant.project_id is used as it is.
                StringBuilder projectID = new StringBuilder();

                if (TextUtils.isEmpty(Constant.project_id)) {
                    for (int i = 0; i < MyApplication.getSelf().userModel.content.size(); i++) {
                        if (i == 0) {
                            projectID.append(MyApplication.getSelf().userModel.content.get(i).projectId);
                        } else {
                            projectID.append(",").append(MyApplication.getSelf().userModel.content.get(i).projectId);
                        }
                    }
                } else {
                    projectID = new StringBuilder(Constant.project_id);
                }

                // Any non-zero network state is reported as "wifi", zero as "4g".
                String wifi = NetUtil.getNetWorkState(this) != 0 ? "wifi" : "4g";

                // The project ids follow the "?" directly, then person id, OS release, app version
                // and network type are appended; the page opens in EmergencyActivity.
                EmergencyActivity.launch(this, "https://h5.workorder.example/gold?" + projectID + "&personId=" + Constant.person_id + "&platform=android&ver=" + Build.VERSION.RELEASE + "&app=" + CommonUtils.getVersionName(this) + "&net=" + wifi);


                break;
            case R.id.cell_8_layout:

                // Same query building as the row above, for a different web page.
                StringBuilder strongliftProjectID = new StringBuilder();

                if (TextUtils.isEmpty(Constant.project_id)) {
                    for (int i = 0; i < MyApplication.getSelf().userModel.content.size(); i++) {
                        if (i == 0) {
                            strongliftProjectID.append(MyApplication.getSelf().userModel.content.get(i).projectId);
                        } else {
                            strongliftProjectID.append(",").append(MyApplication.getSelf().userModel.content.get(i).projectId);
                        }
                    }
                } else {
                    strongliftProjectID = new StringBuilder(Constant.project_id);
                }

                String strongliftWifi = NetUtil.getNetWorkState(this) != 0 ? "wifi" : "4g";

                EmergencyActivity.launch(this, "https://h5.workorder.example/grade?" + strongliftProjectID + "&personId=" + Constant.person_id + "&platform=android&ver=" + Build.VERSION.RELEASE + "&app=" + CommonUtils.getVersionName(this) + "&net=" + strongliftWifi);

                break;
        }
    }

    /**
     * Popup tag 0 asks for the camera permission and then takes a photo; tag 1 opens the gallery.
     */
    private void selectHeader() {
        selectPicPopupWindow = new SelectPicPopupWindow(this, v -> {
            selectPicPopupWindow.dismiss();
            int tag = (Integer) v.getTag();
            switch (tag) {
                case 0:
                    CheckPermission(REQUEST_CODE_CAPTURE_CAMEIA);
                    break;
                case 1:
                    Log.e("相册", "");
                    openCamera(2);
                    break;
            }


        });


        selectPicPopupWindow.showAtLocation(findViewById(R.id.iv_header), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 打开照相机，选择照片
     * @param code 1 拍照，2 相册
     */
    public void openCamera(int code) {

        if (code == 1) {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                if (!PHOTO_DIR.exists()) {
                    PHOTO_DIR.mkdirs();// 创建照片的存储目录
                }

                mCurrentPhotoFile = new File(PHOTO_DIR, FatherActivity.getPhotoFileName());// 给新照的照片文件命名

                // Below API 24 a file Uri is handed to the camera app; from 24 on a MediaStore row
                // pointing at the same path is inserted and its content Uri is passed instead,
                // since passing file Uris to other apps raises FileUriExposedException there.
                if (Build.VERSION.SDK_INT < 24) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCurrentPhotoFile));
                    startActivityForResult(intent, REQUEST_CODE_CAPTURE_CAMEIA);
                } else {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    ContentValues contentValues = new ContentValues(1);
                    contentValues.put(MediaStore.Images.Media.DATA, mCurrentPhotoFile.getAbsolutePath());
                    Uri uri = this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    startActivityForResult(intent, REQUEST_CODE_CAPTURE_CAMEIA);
                }
            }
        } else if (code == 2) {

            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                if (!PHOTO_DIR.exists()) {
                    PHOTO_DIR.mkdirs();// 创建照片的存储目录
                }

                // For gallery picks this name is replaced in onActivityResult by one based on the
                // picked file's name.
                mCurrentPhotoFile = new File(PHOTO_DIR, FatherActivity.getPhotoFileName());// 给新照的照片文件命名

                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
            }
        }
    }

    /**
     * Only the camera request code opens the camera on success; any denial shows the same failure
     * toast.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            switch (requestCode) {
                case REQUEST_CODE_CAPTURE_CAMEIA: {
                    Log.e("tag","有拍照权限");
                    openCamera(1);
                    break;
                }
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            ToastUtils.showMyToast("相机权限获取失败");
        }
    };

    /**
     * Requests the CAMERA permission under the given code; when the system asks for a rationale,
     * the library's dialog is shown before retrying.
     */
    private void CheckPermission(int code) {
        AndPermission.with(this)
                .requestCode(code)
                .permission(Permission.CAMERA)
                .callback(permissionListener)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(PersonalInfoDetailsActivity.this,rationale).show();
                    }
                }).start();
    }


    /**
     * Only RESULT_OK is handled; a cancelled screen leaves all state unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                // Status 1 marks a name change before the request is sent.
                case NAME_RESULT:
                    status = 1;
                    name = data.getStringExtra("name");
                    my_ViewModel.mRequestBean.name = name;
                    editPerson();
                    break;
                // The picked image is cropped from its Uri. The crop step that follows writes to a
                // file of the same name in the photo folder, so the picked image itself is kept.
                case REQUEST_CODE_PICK_IMAGE:
                    if (data != null) {
                        Uri uri = data.getData();
                        try {
                            // The picked image's file path is resolved from its Uri; any failure
                            // here is caught and no crop starts.
                            String realPath = URIUtils.getRealPathFromUri(this, uri);

                            // 获取图片
                            mCurrentPhotoFile = new File(PHOTO_DIR, new File(realPath).getName());

                            Log.e("ContentValues","onActivityResult: " + mCurrentPhotoFile.getName());

                            doCropPhoto(uri);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }
                    break;
                // The crop only starts if the camera actually wrote the target file.
                case REQUEST_CODE_CAPTURE_CAMEIA:
                    MyLog.e("进入了！");
                    try {
                        if (mCurrentPhotoFile.exists()) {
                            doCropPhoto(Uri.fromFile(mCurrentPhotoFile));// 裁剪图片
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Crop result. Offline, message 292 shows the network error and nothing is saved.
                // Otherwise the bitmap from the extras is written as PNG over mCurrentPhotoFile,
                // and the upload URL is the server image prefix plus that file's name.
                case 10086: {
                    if (!isHaveInternet()) {
                        Message message = new Message();message.what = 292;mHandler.sendMessage(message);return;
                    }
                    MyLog.e("tag=10086");
                    try {
                        Bundle extras = data.getExtras();
                        if (extras != null) {
                            Log.e("data", "10086");
                            showWithStatus("正在提交数据");
                            //从data中取出裁剪后的照片信息,data是Intent,extras是Bundle
                            myBitmap = extras.getParcelable("data");

                            FileOutputStream outStream = new FileOutputStream(mCurrentPhotoFile);
                            if (myBitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream)) {
                                outStream.flush();
                                outStream.close();
                            }

                            myBitmap = getRoundedCornerBitmap(myBitmap, 2);
                            if (mCurrentPhotoFile.exists()) {
                                String url = API.IP.ServerImageUp + mCurrentPhotoFile.getName();
                                LogUtils.e("url", url);

                                // Uploads off the UI thread and reports through mHandler: the
                                // network-error text or a non-"success" Result sends 292,
                                // "success" sends 291; a null result sends nothing.
                                new Thread(() -> {
                                    File file = mCurrentPhotoFile;
                                    String result = UploadImage.uploadFiles(file, url);
                                    if (result != null) {
                                        if (result.equals("网络异常，请检查网络后重试")) {
                                            Message message = new Message();
                                            message.what = 292;
                                            mHandler.sendMessage(message);
                                            return;
                                        }
                                        String status = null;
                                        try {
                                            JSONObject jsonObject = new JSONObject(result);
                                            status = jsonObject.getString("Result");
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            Message message = new Message();
                                            message.what = 292;
                                            mHandler.sendMessage(message);
                                        }
                                        if ("success".equals(status)) {
                                            Message message = new Message();
                                            message.what = 291;
                                            mHandler.sendMessage(message);
                                        } else {
                                            Message message = new Message();
                                            message.what = 292;
                                            mHandler.sendMessage(message);

                                        }
                                    }
                                }).start();


                            }


                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showErrorWithStatus("图片处理失败");
                    }
                    break;
                }
                // Status 3 marks an ID card change.
                case CARD_RESULT:
                    status = 3;
                    card = data.getStringExtra("card");
                    editPerson();
                    break;
                // Status 4 marks a phone change; the number is also put into the request bean.
                case PHONE_RESULT:
                    status = 4;
                    phone = data.getStringExtra("phone");
                    my_ViewModel.mRequestBean.phone_num = phone;
                    editPerson();
                    break;
                // Status 6 marks an email change; the address is also put into the request bean.
                case EMAIL_RESULT:
                    status = 6;
                    email = data.getStringExtra("email");
                    my_ViewModel.mRequestBean.person_mail = email;
                    Log.e("tag", email);
                    editPerson();
                    break;

            }

        }

    }

    /**
     * 上传图片
     */
    protected void upLoadImage(String url) {

        File file = new File(url);
        if (file.exists()) {
            url = API.IP.ServerImageUp + url;
            Log.e("url", url);
            final String finalUrl = url;

            new Thread(() -> {
                String result = UploadImage.uploadFiles(file, finalUrl);
                if (result != null) {
                    String status = null;
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        status = jsonObject.getString("Result");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Message message = new Message();message.what = 292;mHandler.sendMessage(message);
                    }

                    if ("success".equals(status)) {
                        Message message = new Message();
                        message.what = 291;
                        mHandler.sendMessage(message);
                    } else {
                        Message message = new Message();
                        message.what = 292;
                        mHandler.sendMessage(message);

                    }

                }
            }).start();
        }
    }

    /**
     * 修改照片工具
     *
     * @param uri
     */
    protected void doCropPhoto(Uri uri) {
        try {
            if (Build.VERSION.SDK_INT < 24) {
                Intent intent = getCropImageIntent(uri);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCurrentPhotoFile));
                startActivityForResult(intent, 10086);
            } else {
                Intent intent = getCropImageIntent(uri);
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, mCurrentPhotoFile.getAbsolutePath());
                Uri uri_2 = this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri_2);
                startActivityForResult(intent, 10086);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 调用系统的裁剪功能
     *
     * @param uri
     * @return
     */
    public Intent getCropImageIntent(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // 设置剪裁框宽高比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // 设置裁剪头像的大小
        intent.putExtra("outputX", 100);
        intent.putExtra("outputY", 100);
        // 返回数据
        intent.putExtra("return-data", true);
        return intent;
    }

    /**
     * The picker is built once and reused; its year range runs from 1950 to the current year,
     * since getYear counts from 1900.
     */
    private void showBirthDayPiker() {


        if (pvTime == null) {
            pvTime = new BaseTimePickerView(this, BaseTimePickerView.Type.YEAR_MONTH_DAY);
            pvTime.setChecked(true);
            pvTime.setRange(1950, (new Date()).getYear() + 1900);
            pvTime.setCyclic(false);
            pvTime.setCancelable(false);
            //时间选择后回调
            pvTime.setOnTimeSelectListener(date -> {

                // The chosen date becomes the next start date, is formatted as yyyy-MM-dd (5 March
                // 1990 gives "1990-03-05") and is submitted as status 5.
                currentDate = date;

                pvTime.setTime(date);
                status = 5;
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                birthday = formatter.format(currentDate);
                my_ViewModel.mRequestBean.birthday = birthday;
                editPerson();

            });
        }
        pvTime.setTime(currentDate);
        pvTime.show();
    }


    /**
     * 修改信息保存
     *
     */
    public void editPerson() {

        my_ViewModel.updatePersonById();

    }

    /**
     * Shows progress only if none is showing already, since the crop path has shown one, then
     * submits with the uploaded file name.
     */
    public void editPersonHead() {
        if (!this.isShowing()) {
            showWithStatus("正在提交数据");
        }
        my_ViewModel.updatePersonById(key);

    }

    /**
     * Created while the activity is constructed, so it runs on the main thread; the static class
     * holds the activity weakly so queued messages do not keep it alive.
     */
    private Handler mHandler = new PersonalHandler(this);
    private static class PersonalHandler extends android.os.Handler {
        final WeakReference<PersonalInfoDetailsActivity> weakReference;
        private PersonalHandler(PersonalInfoDetailsActivity acivity) {
            weakReference = new WeakReference<>(acivity);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            PersonalInfoDetailsActivity personalInfoDetailsActivity = weakReference.get();
            if (personalInfoDetailsActivity == null) {
                return;
            }

            // 291 takes the uploaded file's name as the key and submits it as status 8; 292 shows
            // the network error.
            switch (msg.what) {
                case 291:
                    personalInfoDetailsActivity.key = personalInfoDetailsActivity.mCurrentPhotoFile.getName();
                    personalInfoDetailsActivity.status = 8;
                    personalInfoDetailsActivity.editPersonHead();
                    break;
                case 292:
                    personalInfoDetailsActivity.showErrorWithStatus("网络异常，请检查网络后重试");
                    break;
            }
        }
    }

}
