/*
 * Lets the user choose the server the app talks to, either from a fixed list or by typing an
 * address. Both paths end in saveIp. saveIp stores the address for both the API and image hosts,
 * in preferences and in Constant, and drops the Retrofit API objects that RetrofitFactory holds.
 * It then resets the address helpers, posts LoginEventBusBean and closes the screen.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.API;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.EventBus.LoginEventBusBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.PreferencesUtility;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 域名（服务器）选择：列表中的服务器，或手动输入的地址
 */
public class GroupIpActivity extends FatherActivity {

    /**
     * Each row is {display name, address}. The list rows are built from this array in the same
     * order, so a row's position indexes straight back into it.
     */
    private static final String[][] SERVERS = {
            {Constant.IPConfig.NAME_TAIKANG, Constant.IPConfig.IP_TAIKANG},
            {Constant.IPConfig.NAME_TAIKANG_TEST, Constant.IPConfig.IP_TAIKANG_TEST},
            {Constant.IPConfig.NAME_SUNING, Constant.IPConfig.IP_SUNING},
            {Constant.IPConfig.NAME_SHANGEYUN, Constant.IPConfig.IP_SHANGGEYUN},
            {Constant.IPConfig.NAME_SOHO, Constant.IPConfig.IP_SOHO},
            {Constant.IPConfig.NAME_WANDA, Constant.IPConfig.IP_WANDA},
            {Constant.IPConfig.NAME_WANKE, Constant.IPConfig.IP_WANKE},
            {Constant.IPConfig.NAME_WANKE_KOUCHENG, Constant.IPConfig.IP_WANKE_KOUCHENG},
            {Constant.IPConfig.NAME_XIECHENG, Constant.IPConfig.IP_XIECHENG},
            {Constant.IPConfig.NAME_XINCHENG, Constant.IPConfig.IP_XINCHENG},
            {Constant.IPConfig.NAME_XINCHENG_NEW, Constant.IPConfig.IP_XINCHENG_NEW},
            {Constant.IPConfig.NAME_XINCHENG_TEST, Constant.IPConfig.IP_XINCHENG_TEST},
            {Constant.IPConfig.NAME_XINCHENG_TEST2, Constant.IPConfig.IP_XINCHENG_TEST2},
            {Constant.IPConfig.NAME_TEST, Constant.IPConfig.IP_TEST},
            {Constant.IPConfig.NAME_TEST_NEW, Constant.IPConfig.IP_TEST_NEW},
            {Constant.IPConfig.NAME_TEST_WAI, Constant.IPConfig.IP_TEST_WAI},
            {Constant.IPConfig.NAME_DEVELOP, Constant.IPConfig.IP_DEVELOP},
    };

    private EditText et_ip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_ip);
        et_ip = findViewById(R.id.et_ip);
        // Starts from the address currently in use, so confirming without edits saves it again.
        et_ip.setText(Constant.NewServerIP);
        String[] items = new String[SERVERS.length];
        for (int i = 0; i < SERVERS.length; i++) {
            // Two spaces separate the name from the address in the displayed row.
            items[i] = SERVERS[i][0] + "  " + SERVERS[i][1];
        }
        ListView lv_ip = findViewById(R.id.lv_ip);
        lv_ip.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items));
        // A list pick saves the address exactly as stored, without the cleanup that typed input
        // gets.
        lv_ip.setOnItemClickListener((parent, view, position, id) -> saveIp(SERVERS[position][1]));
        findViewById(R.id.btn_ip_sure).setOnClickListener((View v) -> {
            //去掉协议头和末尾的斜杠，只留 主机[:端口][/路径]
            String ip = et_ip.getText().toString().trim().replaceFirst("^(?i)https?://", "").replaceAll("/+$", "");
            if (TextUtils.isEmpty(ip)) {
                ToastUtils.showMyToast("请输入有效的IP地址");
                return;
            }
            saveIp(ip);
        });
    }

    /**
     * 保存服务器地址（图片服务同一主机），重建请求地址，通知登录页刷新
     */
    public void saveIp(String ip) {
        // Both keys receive the same value, so after a change made here the image host always
        // follows the API host.
        PreferencesUtility.getInstance(MyApplication.getInstance()).setSomething("NewServerIP", ip);
        PreferencesUtility.getInstance(MyApplication.getInstance()).setSomething("NewImageServerIP", ip);
        Constant.NewServerIP = ip;
        Constant.NewImageServerIP = ip;
        // Cleared after Constant is updated and before the reset calls, so neither held API object
        // keeps pointing at the previous address.
        RetrofitFactory.mApi = null;
        RetrofitFactory.mApiPlus = null;
        resetIp();
        API.IP.resetIP();
        // Posted before finish() so the login screen can refresh with the new address.
        EventBus.getDefault().post(new LoginEventBusBean());
        finish();
    }
}
