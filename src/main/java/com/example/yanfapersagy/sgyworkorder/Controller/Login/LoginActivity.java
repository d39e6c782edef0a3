/*
 * Drives the login screen: it collects an account and password, sends them through LgonViewModel,
 * and routes the outcome to a screen change or an error. onCreate builds the page, wires EventBus
 * and the view model, and may start an update check. The view model reports back through one
 * callback keyed by a type string. Constant.NewServerIP is shared global state that decides the
 * login target, the label shown for the selected server and the top image. When the soft keyboard
 * opens, a keyboard listener shifts the root layout so the login button stays visible.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Login;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.PaintDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.Homepage.HomeHelper;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.Setting_Password_Page;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.MainActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.ProjectModel.ChangePassWordEvent;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.EventBus.LoginEventBusBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.AutoUpDateBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DownLoadApk;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LoginViewUtils.KeyboardHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.NetworkConnectChangedReceiver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ScreenUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogViewSingle;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MySureView;
import com.example.yanfapersagy.sgyworkorder.VMModel.RenWu.LgonViewModel;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录界面
 */
public class LoginActivity extends FatherActivity implements View.OnClickListener {
    private EditText Userphone;
    private PopupWindow mPopupWindow;

    private Matcher phone_num;
    private Pattern phonenumber;
    private String gps_lat;//纬度
    private String gps_lon;//经度
    private EditText et_PassWord;
    private Button loginbt;
    private ImageView iv_bg_top;
    private RelativeLayout rl_ClearPassWord;
    private RelativeLayout cleanphonum;
    /**
     * Request code for the location permission prompt; onRequestPermissionsResult acts only when
     * this value comes back.
     */
    private static final int LOCATION_PERMISSION = 100;
    public DisplayMetrics dm;
    /**
     * Kept as a field so the update dialog's button handler can still read the first entry after
     * the callback that filled it has returned.
     */
    private List<AutoUpDateBean.Content> autoUpDateBean;
    private TextView tv_inputIp;
    private View view_line;
    private RelativeLayout tv_inputIp_rl;
    /**
     * Created in initViewModel; it must exist before onCreate reaches queryAutoUpdate or before
     * any login attempt.
     */
    public LgonViewModel my_ViewModel;
    private KeyboardHelper keyboardHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MyLog.getCassName();
        //全屏无标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The title feature is requested and the fullscreen flag is set before super.onCreate and
        // setContentView, because Android rejects window feature requests once content has been
        // added.
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        isFullScreen = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        //申请定位权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Only API 23 and later needs a runtime request; the answer arrives in
            // onRequestPermissionsResult, which restarts location once it is granted.
            requestPermissions(new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION);
        }
        //注册EventBus
        EventBus.getDefault().register(this);
        //初始化ButterKnife
        ButterKnife.bind(this);
        //初始化ViewModel
        initViewModel();
        //初始化页面
        initPage();
        //刷新域名显示
        refreshIP();
        //设置顶部背景图
        setTaiKangIcon();
        //是否需要提示修改密码
        boolean changePsd = getIntent().getBooleanExtra("changePsd", false);
        // A caller can pass type 0 to show the expired-password status; with no extra the default
        // is -1 and nothing is shown.
        int type = getIntent().getIntExtra("type", -1);
        if (type == 0) {
            showSuccessWithStatus("当前密码已失效");
        }
        if (changePsd) {
            MyDialogViewSingle myDialogViewSingle = new MyDialogViewSingle(this) {
                @Override
                protected void onBottomClick() {
                    //密码过于简单，跳转修改密码界面
                    Intent intent = new Intent(LoginActivity.this, Setting_Password_Page.class);
                    startActivity(intent);
                }
            };
            // The dialog cannot be cancelled, so its only way out is the button that opens the
            // password-change screen.
            myDialogViewSingle.setCancel(false);
            myDialogViewSingle.show();
            myDialogViewSingle.setButtonNotice("确定");
            myDialogViewSingle.setContent("您的密码过于简单，请前往修改");
        }

        // The update check runs only when the device is online; its result arrives later in the
        // "success_get_auto_update" case of initViewModel.
        if (isHaveInternet()) {
            my_ViewModel.queryAutoUpdate();
        }
    }

    private Calendar calendar;
    private RelativeLayout mRoot;//根布局
    private View mBtn_forgetPwd;//忘记密码
    private View login_bottom_layout;
    private int bottomHeight;//根据布局大小得出登录界面键盘弹起后由root to 登录按钮的高度

    public void initPage() {
        calendar = Calendar.getInstance();
        long nowDate = System.currentTimeMillis();   // 获取本地毫秒数
        calendar.setTimeInMillis(nowDate);
        Userphone = findViewById(R.id.UserPhone);
        mRoot = findViewById(R.id.root);
        login_bottom_layout = findViewById(R.id.login_bottom_layout);
        et_PassWord = findViewById(R.id.et_PassWord);
        cleanphonum = findViewById(R.id.cleanEditphonum_layout);
        rl_ClearPassWord = findViewById(R.id.rl_ClearPassWord);
        loginbt = findViewById(R.id.LoginBt);
        tv_inputIp = findViewById(R.id.tv_inputIp);
        tv_inputIp_rl = findViewById(R.id.tv_inputIp_rl);
        // When the server address contains this host, the server-selection entry and its row are
        // hidden, so the user cannot switch servers.
        if (Constant.NewServerIP.contains("portal-w.example")) {
            tv_inputIp.setVisibility(View.GONE);
            tv_inputIp_rl.setVisibility(View.GONE);
        }
        iv_bg_top = findViewById(R.id.iv_bg_top);
        cleanphonum.setOnClickListener(this);
        rl_ClearPassWord.setOnClickListener(this);
        mBtn_forgetPwd = findViewById(R.id.btn_forgetPwd);
        view_line = findViewById(R.id.view_line);
        findViewById(R.id.tv_inputIp).setOnClickListener(this);
        mBtn_forgetPwd.setOnClickListener(this);
        // The net effect is that the clear button shows while the field holds text: it is hidden
        // before each edit, shown during it, and hidden again after if the field ended up empty.
        Userphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                cleanphonum.setVisibility(View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                cleanphonum.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    cleanphonum.setVisibility(View.GONE);
                }
                // Each edit re-runs the rule that enables the login button only when both fields
                // are non-empty.
                certainBtnVisible();
            }
        });
        et_PassWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                rl_ClearPassWord.setVisibility(View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                rl_ClearPassWord.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    rl_ClearPassWord.setVisibility(View.GONE);
                }
                certainBtnVisible();
            }
        });

        // A 0.0 coordinate is taken to mean no location fix yet; in that case both values become
        // empty strings, which GoLogin then sends.
        if (Constant.Location.latitude != 0.0 && Constant.Location.longitude != 0.0) {
            gps_lon = Constant.Location.longitude + "";
            gps_lat = Constant.Location.latitude + "";
        } else {
            gps_lon = "";
            gps_lat = "";
        }
        if (TextUtils.isEmpty(Userphone.getText()) || TextUtils.isEmpty(et_PassWord.getText())) {
            loginbt.setEnabled(false);
        } else {
            loginbt.setEnabled(true);
        }

        //顶部背景高度按屏幕宽度比例设置
        ViewGroup.LayoutParams topLp = iv_bg_top.getLayoutParams();
        // The top image height follows the screen width at a 14:15 ratio. Multiplying before
        // dividing keeps integer precision: a width of 1080 gives 1080*14/15 = 1008.
        int height = ScreenUtils.getScreenWidth(this) * 14 / 15;
        topLp.height = height;
        iv_bg_top.setLayoutParams(topLp);

        keyboardHelper = new KeyboardHelper(this);
        keyboardHelper.onCreate();
        // Heights are zero until layout has run, so the root and bottom-layout heights are read
        // inside posted runnables. The keyboard listener is attached only after bottomHeight is
        // computed, so a keyboard event never sees an unset value.
        mRoot.post(() -> {
            int rootH = mRoot.getHeight();
            login_bottom_layout.post(() -> {
                // Example: root 1920, top image 1008, bottom layout 400 gives bottomHeight = 512,
                // which is the room left before the bottom layout would be covered.
                bottomHeight = rootH - height - login_bottom_layout.getHeight();
                keyboardHelper.setOnKeyboardStatusChangeListener(onKeyBoardStatusChangeListener);
            });
        });
    }

    /**
     * When the keyboard opens, the root's top margin is set to bottomHeight minus the keyboard
     * height. When it closes, the margin is set back to zero.
     */
    private KeyboardHelper.OnKeyboardStatusChangeListener onKeyBoardStatusChangeListener = new KeyboardHelper.OnKeyboardStatusChangeListener() {
        @Override
        public void onKeyboardPop(int keyboardHeight) {
            Log.e("pop", "height=" + keyboardHeight);
            // With bottomHeight 512 and a keyboard of 800, topMargin is -288, which moves the
            // whole root up by 288 px. A keyboard shorter than bottomHeight gives a positive
            // margin.
            int topMargin = bottomHeight - keyboardHeight;
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mRoot.getLayoutParams();
            params.topMargin = topMargin;
            mRoot.setLayoutParams(params);
        }

        @Override
        public void onKeyboardClose(int keyboardHeight) {
            Log.e("close", "height=" + keyboardHeight);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mRoot.getLayoutParams();
            // The layout is reset only when the margin is non-zero, which avoids a needless
            // relayout on repeated close events.
            if (params.topMargin != 0) {
                params.topMargin = 0;
                mRoot.setLayoutParams(params);
            }
        }
    };

    /**
     * 当键盘弹出将整体内容上移
     *
     * @param scrollview
     * @param scrollToY
     */
    protected void scrollVertical(final ScrollView scrollview, final int scrollToY) {
        // The 100 ms delay lets the resized layout settle before scrolling; ScrollView clamps
        // scrollTo to its scrollable range, so an oversized Y stops at the bottom.
        scrollview.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollview.scrollTo(0, scrollToY);
            }
        }, 100);

    }

    /**
     * 当键盘弹出将整体内容上移
     *
     * @param scrollview
     */
    protected void scrollToShowSubmitBtn(final ScrollView scrollview) {
        // ADJUST_RESIZE makes the window shrink for the keyboard. After two 100 ms delays,
        // scrolling to the view's own height pushes the content to its end.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        scrollview.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollVertical(scrollview, scrollview.getHeight());
            }
        }, 100);
    }

    /**
     * 初始化ViewModel
     */
    public void initViewModel() {
        // Every view-model result comes through this single callback. The type string selects the
        // branch, and object holds the message or the payload.
        my_ViewModel = new LgonViewModel((String type, Object object) -> {
            switch (type) {
                case "load_success": {
                    dismiss();
                    // A password judged too simple keeps the user on this screen behind a
                    // non-cancellable dialog; only the other branch navigates away and finishes
                    // this activity.
                    if (CommonUtils.checkEasyPsd()) {
                        MyDialogViewSingle myDialogViewSingle = new MyDialogViewSingle(this) {
                            @Override
                            protected void onBottomClick() {
                                //密码过于简单，跳转修改密码界面
                                Intent intent = new Intent(LoginActivity.this, Setting_Password_Page.class);
                                startActivity(intent);
                            }
                        };
                        myDialogViewSingle.setCancel(false);
                        myDialogViewSingle.show();
                        myDialogViewSingle.setButtonNotice("确定");
                        myDialogViewSingle.setContent("您的密码过于简单，请前往修改");
                    } else {
                        // Constant.appHome_status selects the home screen. Otherwise MainActivity
                        // opens with status 1. In both cases finish() takes the login page off the
                        // back stack.
                        if (Constant.appHome_status) {
                            HomeHelper.launch(this, false);
                        } else {
                            Intent i = new Intent(LoginActivity.this, MainActivity.class);
                            i.putExtra("status", 1);
                            startActivity(i);
                        }
                        finish();
                    }
                    break;
                }
                case "load_failure":
                    dismiss();
                    // object is expected to hold the failure message here; toString() is shown to
                    // the user.
                    showFail(object.toString());
                    break;
                case "DISMISS":
                    dismiss();
                    break;
                case "success_get_auto_update":
                    try {
                        // The payload is cast unchecked. Any exception in this block, such as a
                        // non-numeric build string, is caught silently and no dialog is shown.
                        autoUpDateBean = (List<AutoUpDateBean.Content>) object;
                        if (!CommonUtils.IsNull(autoUpDateBean)) {
                            // Only the first entry is compared: a dialog appears when its build
                            // number is strictly greater than the first element of the app's
                            // version info, for example 57 against 56. An equal value shows
                            // nothing.
                            if (Integer.valueOf(autoUpDateBean.get(0).getBuild()) > Integer.valueOf(CommonUtils.getVersionMsg(this)[0])) {
                                MySureView mySureView = new MySureView(this, R.style.dialog) {
                                    @Override
                                    protected void onRightClick() {
                                        try {
                                            // Configures a POST connection to a fixed endpoint
                                            // before the download. An IOException here is only
                                            // printed, and the download below still starts.
                                            URL url1 = new URL("http://192.168.100.222:8810/api/app/saas-version-app/Spring/MVC/entrance/unifier/VersionDownloadTimesAddService");
                                            HttpURLConnection connection1 = (HttpURLConnection) url1
                                                    .openConnection();
                                            connection1.setDoOutput(true);
                                            connection1.setDoInput(true);
                                            connection1.setRequestMethod("POST");
                                            connection1.setUseCaches(false);
                                            connection1.setInstanceFollowRedirects(true);
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                        // The download address is a fixed base with the first
                                        // entry's download URL appended as the resource parameter;
                                        // the build is passed on to DownLoadApk.
                                        downUrl("https://download.vendor.example/api/download/getByParams/app/saas-version-app/Spring/MVC/entrance/unifier/download?resource=" + autoUpDateBean.get(0).getDownloadUrl(), autoUpDateBean.get(0).getBuild());
                                        setScreenBgLight();
                                    }

                                    @Override
                                    protected void onLeftClick() {
                                        setScreenBgLight();
                                    }
                                };
                              mySureView.show();
                              mySureView.setCanceledOnTouchOutside(false);
                              mySureView.setCancelable(false);
                              mySureView.setLeftButtonText("取消").setRightButtonText("确定").setTitleText("发现新版本，请下载升级");
                              // The screen is darkened while the dialog shows, and both buttons
                              // restore it with setScreenBgLight. The dialog cannot be cancelled,
                              // so a button press is the only way out.
                              setScreenBgDarken();

                            }
                        }
                    } catch (Exception e) {
                    }
                    break;
            }
        }, this);
    }

    /**
     * Shows a horizontal ProgressDialog that Back cannot dismiss, then hands it to DownLoadApk on
     * a new background thread along with the address and build.
     */
    public void downUrl(String url, String build) {
        ProgressDialog pd; //进度条对话框
        pd = new ProgressDialog(this);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setCancelable(false);// 设置是否可以通过点击Back键取消
        pd.show();
        new Thread(new DownLoadApk(pd, url, this, build)).start();
    }


    /**
     * 效验手机号码
     */
    public Matcher CheckPhone(EditText RegPhoneNum) {
        // Accepts exactly 11 digits: a 1, then a digit from 3 to 8, then nine more digits.
        // "13812345678" matches and "12812345678" does not. The caller still has to call matches()
        // on the returned Matcher.
        String s = "^[1][3-8][0-9]{9}$";
        phonenumber = Pattern.compile(s);//验证手机号
        phone_num = phonenumber.matcher(RegPhoneNum.getText().toString());
        return phone_num;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangePassWordEvent bus) {
        showSuccessWithStatus("修改成功");
    }

    /**
     * When false, Login_Button_Click logs in directly; only when true does it apply the expiry
     * check against hour.
     */
    private Boolean isclieck = false;

    /***
     * 登录按钮监听事件.
     */
    public void Login_Button_Click(View v) {
        // Empty or whitespace-only input shows a prompt and does not log in.
        if (Userphone.getText().toString().trim().equals("")) {
            ToastUtils.showMyToast("请输入账号");
        } else if (et_PassWord.getText().toString().trim().equals("")) {
            ToastUtils.showMyToast("请输入密码");
        } else {
            if (!isclieck) {
                GoLogin();
            } else {
                // hour1 is in seconds since the epoch, so 2*60*60 = 7200 seconds is a two-hour
                // window measured from hour.
                hour1 = (int) (System.currentTimeMillis() / 1000);
                if (hour1 - hour > 2 * 60 * 60) {
                    //验证码失效
                    ToastUtils.showMyToast("验证码已失效,请重新获取!");
                } else {
                    GoLogin();
                }

            }
        }
    }

    /**
     * 修改登录按钮是否显示
     */
    private void certainBtnVisible() {
        if (TextUtils.isEmpty(Userphone.getText()) || TextUtils.isEmpty(et_PassWord.getText())) {
            loginbt.setEnabled(false);
        } else {
            loginbt.setEnabled(true);
        }
    }

    /**
     * Both hold seconds since the epoch, cast to int, and are compared only in Login_Button_Click.
     */
    private int hour;
    private int hour1;

    /***
     * 登录按钮监听事件.
     */
    public void test(View v) {
        // Same blank-field checks as Login_Button_Click, but it always calls GoLogin and never
        // checks expiry.
        if (Userphone.getText().toString().trim().equals("")) {
            ToastUtils.showMyToast("请输入手机号");
        } else if (et_PassWord.getText().toString().trim().equals("")) {
            ToastUtils.showMyToast("请输入密码");
        } else {
            GoLogin();
        }
    }

    /**
     * 计时器
     */
    private int time = 60;
    private Timer timer;

    private void GoLogin() {
        // The keyboard is hidden first; its close event then resets the root margin that
        // onKeyboardPop moved.
        dismissSoftKeyboard();
        if (!TextUtils.isEmpty(Constant.NewServerIP)) {
            // Longitude is passed before latitude. Both may be empty strings when there was no fix
            // in initPage.
            my_ViewModel.loginFunction(Userphone.getText().toString(), et_PassWord.getText().toString(), gps_lon, gps_lat, true);
        } else {
            ToastUtils.showMyToast("请输入有效的IP地址");
        }
    }

    @Override
    public boolean dismissSoftKeyboard() {

        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // With no focused view, the decor view's window token is used so the keyboard can
            // still be hidden. Any exception is printed and reported as false.
            if (getCurrentFocus() == null) {
                return imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }

            return imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);


        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Posted when the server selection changes, so the label and images follow the new address
     * without leaving this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEventBusBean loginEventBusBean) {
        refreshIP();
    }

    /**
     * 刷新当前域名
     */
    public void refreshIP() {
        // If no server address is set, returns early and leaves the label and the forgot-password
        // visibility as they were.
        if (CommonUtils.IsNull(Constant.NewServerIP)) {
            return;
        }
        // Both views are made visible again on every call because onResume repeats this method;
        // only the Constant.WANDA branch hides them.
        mBtn_forgetPwd.setVisibility(View.VISIBLE);
        view_line.setVisibility(View.VISIBLE);
        // The first matching branch wins. The Constant.XINCHENG and Constant.WANDA flags sit in
        // the middle of the chain, so an address matched earlier takes precedence over them. If
        // nothing matches, the label text stays unchanged.
        if (Constant.NewServerIP.contains("203.0.113.101")) {
            tv_inputIp.setText("客户甲");
        } else if (Constant.NewServerIP.contains("203.0.113.102")) {
            setTaiKangIcon();
            tv_inputIp.setText("客户乙");
        } else if (Constant.NewServerIP.contains("10.130.217.192")) {
            setTaiKangIcon();
            tv_inputIp.setText("客户乙");
        } else if (Constant.NewServerIP.contains("203.0.113.103")) {
            tv_inputIp.setText("客户丙");
        } else if (Constant.NewServerIP.contains("203.0.113.104")) {
            tv_inputIp.setText("客户丁");
        } else if (Constant.NewServerIP.contains("203.0.113.105")) {
            tv_inputIp.setText("客户戊");
        } else if (Constant.XINCHENG) {
            tv_inputIp.setText("客户戊");
        } else if (Constant.NewServerIP.contains("203.0.113.106")) {
            tv_inputIp.setText("客户己");
        } else if (Constant.NewServerIP.contains("test.vendor.example/branch")) {
            tv_inputIp.setText("测试服");
        } else if (Constant.NewServerIP.contains("203.0.113.107:8081")) {
            tv_inputIp.setText("测试服外网");
        } else if (Constant.NewServerIP.contains("192.168.100.107")) {
            tv_inputIp.setText("开发服");
        } else if (Constant.NewServerIP.contains("203.0.113.108")) {
            tv_inputIp.setText("客户戊");
        } else if (Constant.NewServerIP.contains("192.168.100.222") || Constant.NewServerIP.contains("203.0.113.109")) {
            tv_inputIp.setText("测试服");
        } else if (Constant.NewServerIP.contains("203.0.113.110")) {
            tv_inputIp.setText("客户庚");
        } else if (Constant.WANDA) {
            tv_inputIp.setText("客户辛");
            mBtn_forgetPwd.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
        } else if (Constant.NewServerIP.contains("203.0.113.111:9909")) {
            tv_inputIp.setText("客户壬");
        }
    }

    private void setTaiKangIcon() {
        // These two addresses select login_taikang; any other address resets the image to the
        // default, so switching servers also switches the image back.
        if (Constant.NewServerIP.contains("203.0.113.102") || Constant.NewServerIP.contains("10.130.217.192")) {
            iv_bg_top.setImageResource(R.drawable.login_taikang);
        } else {
            iv_bg_top.setImageResource(R.drawable.icon_bg_login);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销EventBus
        EventBus.getDefault().unregister(this);
        NetworkConnectChangedReceiver netBroadcastReceiver = MyApplication.getSelf().netBroadcastReceiver;
        // Removes the pending popup-dismiss message so it does not run after the activity is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        // Pairs with keyboardHelper.onCreate in initPage; keyboardHelper is non-null here because
        // initPage always runs in onCreate.
        keyboardHelper.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cleanEditphonum_layout:
                Userphone.setText("");
                break;
            case R.id.rl_ClearPassWord:
                et_PassWord.setText("");
                break;
            case R.id.tv_inputIp:
                //进入域名选择界面
                startActivity(new Intent(this, GroupIpActivity.class));
                break;
            case R.id.btn_forgetPwd:
                // The current account text is passed on, possibly empty.
                ForgetPasswordActivity.launch(this, Userphone.getText().toString());
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads Constant.NewServerIP each time the screen returns, for example from
        // GroupIpActivity.
        refreshIP();
    }


    /**
     * A static handler class holding only a weak reference means a delayed message does not keep a
     * destroyed activity in memory.
     */
    private Handler handler = new LoginHandler(this);
    // 创建该活动的弱引用
    private static class LoginHandler extends Handler {
        WeakReference<LoginActivity> weakReference;

        private LoginHandler(LoginActivity loginActivity) {
            weakReference = new WeakReference<>(loginActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LoginActivity loginActivity = weakReference.get();
            if (loginActivity != null) {
                // Message 0, sent by CodeSuccessPopuWindow three seconds after showing, closes the
                // popup stored in mPopupWindow; other codes are ignored.
                switch (msg.what) {
                    case 0:
                        // 收到消息后，将弹窗关闭
                        if (loginActivity.mPopupWindow != null) {
                            loginActivity.mPopupWindow.dismiss();
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 登录 验证码成功弹出框
     */
    public void CodeSuccessPopuWindow(View v) {
        View popupWindow_view = LayoutInflater.from(this).inflate(
                R.layout.activity_yanzhengcode_success, null);
        // Stored in the field so the handler can dismiss it. The height is a fixed 100 px across
        // the full width, shown at the top of the anchor's window.
        mPopupWindow = new PopupWindow(popupWindow_view,
                LinearLayout.LayoutParams.MATCH_PARENT,
                100, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new PaintDrawable());
        mPopupWindow.showAtLocation(v, Gravity.TOP, 0, 0);
        // 3秒之后自动关闭
        handler.sendEmptyMessageDelayed(0, 3000);
    }


    /**
     * 登录 错误弹出框
     */
    public void ShowErrorPopuWindow(String msgcount) {
        View v = LayoutInflater.from(this).inflate(
                R.layout.activity_login_error, null);
        View popupWindow_view = LayoutInflater.from(this).inflate(
                R.layout.activity_login_error, null);
        TextView HiddenCodeTxt = (TextView) popupWindow_view.findViewById(R.id.LoginError);
        HiddenCodeTxt.setHeight(200);
        HiddenCodeTxt.setText(msgcount);
        // Kept in a local variable rather than the field, so the handler's timed dismiss never
        // applies to this popup.
        PopupWindow mPopupWindow = new PopupWindow(popupWindow_view,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new PaintDrawable());
        mPopupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes this screen and calls the application's exit, and the event is consumed,
        // so Back does not return to an earlier screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {


            finish();

            MyApplication.getSelf().exit();

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION_PERMISSION) {
            // An empty result array can come back when the request is interrupted, so there is
            // nothing to read.
            if (grantResults.length == 0) {
                return;
            }
            // Only the first result, coarse location, is checked; if it was granted, the location
            // client is restarted so a fix can arrive.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //重新定位
                MyApplication.getSelf().mLocationClient.restart();
            }
        }
    }
}
