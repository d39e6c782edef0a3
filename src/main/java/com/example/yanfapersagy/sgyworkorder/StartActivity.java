/*
 * Chooses the app's first screen and finishes at once, so back never returns here. If the version
 * code differs from the stored appVersion, or none is stored yet, the user goes to the guide
 * pages. Otherwise a complete login goes to the home page and anything else to the login page.
 */
package com.example.yanfapersagy.sgyworkorder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.Homepage.HomeHelper;
import com.example.yanfapersagy.sgyworkorder.Controller.Login.LoginActivity;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.PreferencesUtility;
import com.example.yanfapersagy.sgyworkorder.Splash.SplashActivity;

/**
 * 启动页：新版本先看引导页，已登录进首页，否则进登录页
 */
public class StartActivity extends FatherActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isFullScreen = true;
        super.onCreate(savedInstanceState);
        //已登录：用户、人员、密码MD5和服务器地址都在
        boolean isLogin = !TextUtils.isEmpty(Constant.user_id) && !TextUtils.isEmpty(Constant.person_id)
                && !TextUtils.isEmpty(Constant.pdMD5Code) && !TextUtils.isEmpty(Constant.NewServerIP);
        String appVersion = PreferencesUtility.getInstance(MyApplication.getInstance()).getSomething("appVersion");
        // The version code is compared as text: a stored "12" and a current 13 differ, so the
        // guide is shown.
        if (!("" + CommonUtils.getVersionCode(this)).equals(appVersion)) {
            //引导页
            SplashActivity.launch(this, LoginActivity.class, isLogin);
        } else if (isLogin) {
            HomeHelper.launch(this, false);
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        finish();
    }
}
