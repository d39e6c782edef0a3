/*
 * Drives the app's entry flows under Robolectric: the what's-new pages, the server-address screen,
 * login success and failure, expired and forgotten passwords, the update prompt, logout and the
 * main screen's tabs. Each test builds a Driver from one or more folder names, points the app at
 * the Driver's server with setServer, launches, and then taps, types and checks activities and
 * recorded requests. The private helpers chain, since toMain runs toLogin and then logIn and waits
 * for the tab bar, so every test that starts on the main screen shares one path. Static fields
 * such as Constant.person_id and stored preferences are checked after the flows, and close
 * releases the Driver after every test.
 */
package com.example.yanfapersagy.sgyworkorder.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.ApplicationFragment;
import com.example.yanfapersagy.sgyworkorder.Controller.Login.ForgetPasswordActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Login.GroupIpActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Login.LoginActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Message.MessageFragment;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.Personal_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.Setting_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.Setting_Password_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.WillDoFragment;
import com.example.yanfapersagy.sgyworkorder.MainActivity;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.PreferencesUtility;
import com.example.yanfapersagy.sgyworkorder.Splash.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starting, logging in and out, the account and the main screen's tabs, each from the launcher through the app's own screens against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    /**
     * Driver for the current test, assigned anew by each test or helper; it is still null when a
     * test fails before creating one.
     */
    private Driver d;

    @After
    public void close() throws Exception {
        // The null check keeps a failure during Driver construction from being hidden behind a
        // NullPointerException in teardown.
        if (d != null) d.close();
    }

    /** Launcher → (splash skipped) → login screen pointed at the stand-in by the server setting. */
    private void toLogin(String... folders) throws Exception {
        // The folder names go to the Driver unchanged, in the order given, such as sample alone or
        // a scenario name like wrong-password followed by sample.
        d = new Driver(folders);
        // setServer runs before launch so that the first screen already targets the Driver's
        // server.
        d.setServer();
        d.launch();
        // The splash appears only on a first start, so skipping it is conditional, and either way
        // the helper fails unless the login screen ends up on top.
        if (d.current() instanceof SplashActivity) d.tap("splash_skip");
        assertTrue(d.current() instanceof LoginActivity);
    }

    /**
     * Fills both login fields by view id and taps the button, then asks the Driver for the
     * loginUserService request, whose recorded body later assertions read.
     */
    private void logIn(String user, String password) throws Exception {
        d.type("UserPhone", user);
        d.type("et_PassWord", password);
        d.tap("LoginBt");
        d.request("loginUserService");
    }

    private void toMain() throws Exception {
        toLogin("sample");
        logIn("demo", "demo1234");
        // Both conditions are needed, because MainActivity can be current before its tab bar's
        // allParams is set, and the tab lookups by tag need the bar built; 20 bounds the wait.
        assertTrue(d.waitFor(() -> d.current() instanceof MainActivity
                && ((MainActivity) d.current()).myTabBarView.allParams != null, 20));
        // Gives the main screen a further 1000 of Driver time before callers inspect fragments.
        d.pass(1000);
    }

    /**
     * Returns the first fragment that is added, not hidden and has a view, which the tab tests
     * treat as the visible tab; it returns null when none qualify, so the instanceof checks on it
     * then fail.
     */
    private Fragment shownTab() {
        for (Fragment f : ((MainActivity) d.current()).getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden() && f.getView() != null) return f;
        }
        return null;
    }

    @Test
    public void launcherRoutesToSplashThenLoginThenHome() throws Exception {
        d = new Driver("sample");
        d.setServer();
        assertTrue(d.launch() instanceof SplashActivity);   // first start: what's new
        d.tap("splash_skip");
        assertTrue(d.current() instanceof LoginActivity);
        // The first Driver is closed here because toMain assigns a new one to d, and the old one
        // would otherwise stay open.
        d.close();
        toMain();
        d.launch();                                          // signed in: straight home
        assertTrue(d.current() instanceof MainActivity);
    }

    @Test
    public void whatsNewPagesEndWithStart() throws Exception {
        d = new Driver("sample");
        d.setServer();
        d.launch();
        ViewPager pager = d.view("viewpager");
        // Four pages, and only the last, index 3, shows the start button, so the test jumps there
        // with setCurrentItem and settle instead of swiping.
        assertEquals(4, pager.getAdapter().getCount());
        assertTrue(d.screen().contains("新增一人多岗功能"));
        pager.setCurrentItem(3);
        d.settle();
        assertEquals(View.VISIBLE, d.view("splash_start").getVisibility());
        d.tap("splash_start");
        assertTrue(d.current() instanceof LoginActivity);
        // The empty-string concatenation turns the version code into the string form that is
        // stored under appVersion when start is tapped.
        assertEquals("" + CommonUtils.getVersionCode(d.current()),
                PreferencesUtility.getInstance(MyApplication.getInstance()).getSomething("appVersion"));
    }

    @Test
    public void serverSettingListsNamedServersAndTakesAnyAddress() throws Exception {
        toLogin("sample");
        d.tap("tv_inputIp");
        assertTrue(d.current() instanceof GroupIpActivity);
        ListView list = d.view("lv_ip");
        // The server list is expected to hold 17 named entries.
        assertEquals(17, list.getAdapter().getCount());
        d.type("et_ip", "");                                 // empty field: stays, says so
        d.tap("btn_ip_sure");
        assertTrue(d.current() instanceof GroupIpActivity);
        assertEquals("请输入有效的IP地址", d.toast());
        int test = 14;                                       // 测试服 192.168.100.222
        list.setSelection(test);                             // scrolled to it, as a finger does
        d.screen();
        // getChildAt indexes only the rows currently laid out, so the adapter position is offset
        // by the first visible one; if the list shows from position 10, entry 14 is child 4.
        d.tap(list.getChildAt(test - list.getFirstVisiblePosition()));
        assertTrue(d.current() instanceof LoginActivity);
        // Picking a named entry sets Constant.NewServerIP to the matching IPConfig constant and
        // returns to login with the entry's name shown in tv_inputIp.
        assertEquals(Constant.IPConfig.IP_TEST_NEW, Constant.NewServerIP);
        assertEquals("测试服", d.<android.widget.TextView>view("tv_inputIp").getText().toString());
        d.tap("tv_inputIp");
        // Typing the Driver server's own address switches the app back; it is then stored in
        // preferences and also copied into the image server address.
        d.type("et_ip", d.server.address());
        d.tap("btn_ip_sure");
        assertEquals(d.server.address(), PreferencesUtility.getInstance(MyApplication.getInstance()).getSomething("NewServerIP"));
        assertEquals(d.server.address(), Constant.NewImageServerIP);
        logIn("demo", "demo1234");                           // the app now talks to this machine
        assertNotNull(d.server.last("loginUserService"));
    }

    @Test
    public void logInOpensMainScreen() throws Exception {
        toLogin("sample");
        logIn("demo", "demo1234");
        // The login body arrives form-encoded, so it is URL-decoded before the JSON fields are
        // matched.
        String body = java.net.URLDecoder.decode(d.server.last("loginUserService").body, "UTF-8");
        assertTrue(body, body.contains("\"loginName\":\"demo\"") && body.contains("\"password\":\"demo1234\""));
        assertTrue(d.waitFor(() -> d.current() instanceof MainActivity, 20));
        assertEquals("P1001", Constant.person_id);
    }

    @Test
    public void passwordWithAmpersandReachesTheServerWhole() throws Exception {
        toLogin("sample");
        logIn("demo", "demo&1234");
        String json = null;                                  // the form read as a server reads it: split at '&', then decoded
        // Splitting before decoding is the point: if the & in the password were sent unencoded,
        // the split would cut the jsonString value there and the password check would fail.
        for (String pair : d.server.last("loginUserService").body.split("&")) {
            if (pair.startsWith("jsonString=")) json = java.net.URLDecoder.decode(pair.substring("jsonString=".length()), "UTF-8");
        }
        assertTrue(json, json != null && json.contains("\"loginName\":\"demo\"") && json.contains("\"password\":\"demo&1234\""));
    }

    @Test
    public void emptyFieldIsRefusedWithoutRequest() throws Exception {
        toLogin("sample");
        d.type("UserPhone", "demo");
        d.tap("LoginBt");
        // A missing password is reported by toast, and last returns null, so no login call was
        // recorded at all.
        assertEquals("请输入密码", d.toast());
        assertNull(d.server.last("loginUserService"));
        assertTrue(d.current() instanceof LoginActivity);
    }

    @Test
    public void wrongPasswordIsShown() throws Exception {
        toLogin("wrong-password", "sample");
        logIn("demo", "nope1234");
        assertTrue(d.screen(), d.waitFor(() -> d.screen().contains("密码错误"), 10));
        assertTrue(d.current() instanceof LoginActivity);
        // After a refused login person_id stays empty, whereas a successful one sets it to P1001.
        assertEquals("", Constant.person_id);
    }

    @Test
    public void expiredPasswordLeadsToChangePassword() throws Exception {
        toLogin("password-expired", "sample");
        logIn("demo", "old12345");
        assertTrue(d.screen(), d.waitFor(() -> d.screen().contains("密码已过期，请修改密码"), 10));
        d.tap(d.withText("确定"));
        assertTrue(d.current() instanceof Setting_Password_Page);
        d.type("et_oldPwd", "old12345");
        d.type("et_newPwd", "new12345");
        d.type("et_resetPwd", "new12345");
        d.tap("save_Button");
        // With all three fields filled, the decoded updatePasswordService body must carry the new
        // password, and the app then goes back to the login screen.
        String body = java.net.URLDecoder.decode(d.request("updatePasswordService").body, "UTF-8");
        assertTrue(body, body.contains("new12345"));
        assertTrue(d.waitFor(() -> d.current() instanceof LoginActivity, 10));
    }

    @Test
    public void forgottenPasswordResetBySmsCode() throws Exception {
        toLogin("sample");
        d.type("UserPhone", "13800000000");
        // The phone number is typed on the login screen only, so the SMS request containing it
        // shows that it carries over to the forgotten-password page.
        d.tap("btn_forgetPwd");
        assertTrue(d.current() instanceof ForgetPasswordActivity);
        d.tap("btn_forget_getCode");
        assertTrue(d.request("smsSendCode").body.contains("13800000000"));
        d.type("et_forget_code", "123456");
        d.tap("btn_forget_next");
        assertTrue(d.request("smsVerifyCode").body.contains("123456"));
        // The new-password fields appear only after the code check, so the test waits for
        // ll_forget_pwd before typing into them.
        assertTrue(d.waitFor(() -> d.view("ll_forget_pwd").getVisibility() == View.VISIBLE, 10));
        d.type("et_forget_newPwd", "abc12345");
        d.type("et_forget_rePwd", "abc12346");
        d.tap("btn_forget_sure");
        // A mismatch, abc12345 against abc12346, is caught on the device with a message, and the
        // second entry is then corrected and sent.
        assertTrue(d.screen().contains("两次密码输入不一致"));
        d.type("et_forget_rePwd", "abc12345");
        d.tap("btn_forget_sure");
        assertTrue(d.request("reSetUserPassword").body.contains("abc12345"));
        assertTrue(d.waitFor(() -> d.current() instanceof LoginActivity, 10));
    }

    @Test
    public void newerVersionOffersUpdate() throws Exception {
        toLogin("update", "sample");                         // the login screen asks at once
        assertNotNull(d.request("VersionLastService"));
        // The version check's X-Original-Host header records the host the app addressed, which
        // here is edition.app.example rather than the chosen server.
        assertEquals("edition.app.example", d.server.last("VersionLastService").headers.get("X-Original-Host").get(0));
        assertTrue(d.screen(), d.waitFor(() -> d.screen().contains("发现新版本，请下载升级"), 10));
    }

    @Test
    public void logOutFromSettings() throws Exception {
        toMain();
        // Tabs in myTabBarView are found by their tag text.
        d.tap(((MainActivity) d.current()).myTabBarView.findViewWithTag("我"));
        d.pass(1000);
        androidx.recyclerview.widget.RecyclerView list = d.view("Maintenance_Details");   // 设置 is the last row, below the window
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        d.pass(200);
        View row = d.withText("设置");                      // its row in the list, then the row's tap target
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        d.tap(row.findViewById(d.id("cell_1_Root")));
        assertTrue(d.current() instanceof Setting_Page);
        d.tap("exit_Button");
        d.pass(200);
        assertTrue(d.current() instanceof LoginActivity);
        // After logout the stack holds only LoginActivity, and the stored pd preference is left
        // empty.
        assertEquals(1, d.stack.size());
        assertEquals("", PreferencesUtility.getInstance(MyApplication.getInstance()).getSomething("pd"));
    }

    @Test
    public void sessionGoneForcesLogOut() throws Exception {
        toLogin("session-gone", "sample");
        logIn("demo", "demo1234");
        // After login, queryPersonDetailByPersonId is the call on which this flow ends the
        // session: the app returns to login with the notice and clears Constant.user_id.
        d.request("queryPersonDetailByPersonId");
        assertTrue(d.waitFor(() -> d.current() instanceof LoginActivity && d.screen().contains("当前密码已失效"), 10));
        assertEquals("", Constant.user_id);
    }

    @Test
    public void mainScreenSwitchesItsFiveTabs() throws Exception {
        toMain();
        MainActivity main = (MainActivity) d.current();
        assertTrue(shownTab() instanceof WillDoFragment);
        assertNotNull(d.request("queryWorkOrderCount"));
        // Tab names and expected fragment classes are parallel arrays, and ending on 待办 shows that
        // switching back to the first tab also works.
        String[] tabs = {"消息", "应用", "我", "待办"};
        Class<?>[] shown = {MessageFragment.class, ApplicationFragment.class, Personal_Page.class, WillDoFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            d.tap(main.myTabBarView.findViewWithTag(tabs[i]));
            d.pass(1000);
            assertTrue(tabs[i], shown[i].isInstance(shownTab()));
        }
        // The centre button opens a popup rather than a screen, so the shadow of the application
        // is asked for its latest PopupWindow.
        d.tap("bottomBtn_center");                          // 新建+
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());
    }
}
