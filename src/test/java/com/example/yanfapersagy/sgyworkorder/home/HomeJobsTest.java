/*
 * Robolectric tests that drive the app from sign-in to its main screen through a Home helper held
 * in h. They then act as a user, a location service, a beacon scanner, a QR scanner or a web page
 * would, and check both what is on screen and the decoded bodies of the requests the app sent.
 * Several tests clear the recorded requests just before an action, so a later lookup by path can
 * only match a request that the action caused. Static state the app keeps (Constant,
 * MyApplication, WillDoFragmentViewModel, SurveyHelper) is read or set directly to see or steer
 * what the screens stored.
 */
package com.example.yanfapersagy.sgyworkorder.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.AssetManage.Asset_Management_My_Order_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.Homepage.Home_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.Homepage.Project_Chart_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.Homepage.Project_Introduce_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.Homepage.Project_List_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.Homepage.taikang.TKHomeActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.ScanCodeActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.WillDoFragment;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.WillDoFragmentHelp;
import com.example.yanfapersagy.sgyworkorder.MainActivity;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SurveyHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Splash.SplashActivity;
import com.example.yanfapersagy.sgyworkorder.SurveyActivity;
import com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.WillDoFragmentViewModel;
import com.minew.beacon.MinewBeacon;
import com.minew.beacon.MinewBeaconManager;
import com.zbar.lib.decode.OrderScanActivityHandler;

import java.net.URLDecoder;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** The main screen and global tools, from log-in through the app's screens against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /** The development server: the app opens the integrated home for it (its requests reach the stand-in). */
    private static final String DEVELOP = "192.168.100.107";
    /**
     * Assigned at the start of every test. JUnit makes a new instance per test, so h is still null
     * in close when a test fails before its Home is built, which the null check there covers.
     */
    private Home h;

    @After
    public void close() throws Exception {
        if (h != null) h.d.close();
    }

    private MyNavView nav() {
        // Looks up the navigation bar inside the view of whichever fragment shownTab returns, so
        // after a tab switch it follows the new tab. findViewById gives null if that view has no
        // R.id.myNav.
        return h.shownTab().getView().findViewById(R.id.myNav);
    }

    private String body(String path) throws Exception {
        // URL-decodes the form-encoded body of the request that request(path) yields, as UTF-8, so
        // JSON fields and Chinese text can be matched as plain substrings.
        return URLDecoder.decode(h.d.request(path).body, "UTF-8");
    }

    @Test
    public void switchProjectReloadsCountsForIt() throws Exception {
        // Opening the picker from the bar's right image must list 示例大厦. Choosing 滨江中心 must then
        // retitle the bar, store its position in Constant.project_position and send a count
        // request for project Pj1002.
        h = new Home();
        h.toMain(null);
        MyNavView nav = nav();
        h.d.tap(nav.findViewById(R.id.MyNavRightImage));
        assertNotNull(h.find("示例大厦"));
        // Dropping the requests made while reaching the main screen means the queryWorkOrderCount
        // checked below is the reload caused by the switch, not the first load for the default
        // project.
        h.d.server.requests.clear();
        h.tapText("滨江中心");
        assertEquals("滨江中心", nav.getTitle());
        assertEquals("Pos2", Constant.project_position);
        assertTrue(body("queryWorkOrderCount").contains("Pj1002"));
    }

    @Test
    public void locationFixSwitchesToNearestProject() throws Exception {
        h = new Home();
        BDLocation fix = new BDLocation();
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        fix.setProvince("上海市");
        fix.setCity("上海市");
        // The location is handed to LocationClient before toMain, so it is already waiting when
        // the main screen asks for its nearest project. The request must carry both coordinates as
        // strings, and the answer picks 示例大厦 (Pj1001).
        LocationClient.deliverLocation(fix);
        h.toMain(null);
        String body = body("queryRecentProjectForUser");
        assertTrue(body, body.contains("\"longitude\":\"121.47\"") && body.contains("\"latitude\":\"31.23\""));
        assertEquals("示例大厦", nav().getTitle());
        assertEquals("Pj1001", Constant.project_id);
    }

    @Test
    public void beaconsInRangeUploadedAsTrack() throws Exception {
        h = new Home();
        h.toMain("203.0.113.1");                                          // a server that tracks by beacons
        // Two beacons arrive together. The upload must hold the first one's major 10 and minor 7
        // and nothing from the one whose id contains OTHER.
        MinewBeaconManager.getInstance(RuntimeEnvironment.getApplication()).deliverBeacons(Arrays.asList(
                new MinewBeacon("FFFFEEEE-DDDD-CCCC-BBBB-AAAA12345678", "10", "7"), new MinewBeacon("0000-OTHER", "1", "1")));
        String body = body("addBimTrajectory");                          // the 10 s upload timer
        assertTrue(body, body.contains("\"bimMajor\":\"10\",\"bimMinor\":\"7\"") && !body.contains("OTHER"));
    }

    @Test
    public void countReloadTimerEndsWithTheMainScreen() throws Exception {
        h = new Home();
        h.toMain(null);
        // The shown tab is cast to WillDoFragment, so the main screen must be on that tab when the
        // timer is started.
        WillDoFragmentHelp.timerRedPotTask(null, null, (WillDoFragment) h.shownTab());   // reloads the cards every 10 s
        // Clearing first means the count request looked up on the next line can only come from a
        // timer tick.
        h.d.server.requests.clear();
        assertNotNull(h.d.request("queryWorkOrderCount"));
        h.d.stack.get(h.d.stack.size() - 1).pause().stop().destroy();    // the main screen closes
        // The first card object is kept by reference. assertSame after the wait passes only if no
        // tick after the screen closed replaced the list's first entry. The sleep spans more than
        // one period, so this test takes over 11 s.
        Object card = WillDoFragmentViewModel.listWIllDoBeans.get(0);
        Thread.sleep(11000);                                             // the next tick rebuilds no card
        assertSame(card, WillDoFragmentViewModel.listWIllDoBeans.get(0));
    }

    @Test
    public void scanOpensTheObjectItNames() throws Exception {
        h = new Home();
        h.toMain(null);
        // The scanner activity is kept for the later h.result call that hands its outcome back.
        Activity scan = h.openScanner();
        assertTrue(OrderScanActivityHandler.deliverScan(""));                 // nothing read: the code says so
        h.d.settle();
        // The screen dump is the failure message, so a missing notice prints what was on screen
        // instead.
        assertNotNull(h.d.screen(), h.find("未能识别扫描的二维码"));
        // A readable code closes the scanner back to MainActivity. Only after h.result is
        // getProjectObjId checked: it must carry the scanned text unchanged as qr_code_info before
        // the asset order page opens with obj_name 3F机房.
        OrderScanActivityHandler.deliverScan("SP3F:Pj1001");
        h.d.settle();
        assertTrue(h.d.current() instanceof MainActivity);
        h.result(scan, 1100);
        assertTrue(body("getProjectObjId").contains("\"qr_code_info\":\"SP3F:Pj1001\""));
        h.d.settle();
        assertTrue(h.d.current() instanceof Asset_Management_My_Order_Page);
        assertEquals("3F机房", h.d.current().getIntent().getStringExtra("obj_name"));
    }

    @Test
    public void integratedHomeListsPartitionsAndEntersMain() throws Exception {
        h = new Home();
        // With the DEVELOP host, toMain ends on Home_Page rather than MainActivity. The partition
        // request fills partitonProjectId with PP1 and PP2 in that order, and the three entry
        // tiles must be shown before 操作入口 leads on to MainActivity.
        assertTrue(h.toMain(DEVELOP) instanceof Home_Page);
        assertNotNull(h.d.request("getPartitionProjects"));
        assertEquals(Arrays.asList("PP1", "PP2"), MyApplication.getSelf().partitonProjectId);
        for (String t : new String[]{"项目介绍", "项目排名", "工程物业条线"}) assertNotNull(t, h.find(t));
        h.tapText("操作入口");
        assertTrue(h.d.current() instanceof MainActivity);
    }

    @Test
    @Config(qualifiers = "")
    public void projectIntroductions() throws Exception {
        // The empty qualifiers string leaves Robolectric's default device configuration. The
        // introduction request must list both partition ids side by side, in the order the
        // partition request gave them. Tapping a list entry then opens its introduction page,
        // showing its region.
        h = new Home();
        h.toMain(DEVELOP);
        h.tapText("项目介绍");
        assertTrue(h.d.current() instanceof Project_List_Page);
        String body = body("getProjectIntroductions");
        assertTrue(body, body.contains("\"PP1\",\"PP2\""));
        assertNotNull(h.find("上海三座写字楼"));
        h.tapText("深圳两座商场");
        assertTrue(h.d.current() instanceof Project_Introduce_Page);
        assertNotNull(h.find("华南区"));
    }

    @Test
    public void chartPageConfiguredForFirstPartition() throws Exception {
        h = new Home();
        h.toMain(DEVELOP);
        h.tapText("项目排名");
        assertTrue(h.d.current() instanceof Project_Chart_Page);
        WebView w = h.d.view("project_chart_webview");
        assertEquals("file:///android_asset/app/views/index.html", shadowOf(w).getLastLoadedUrl());
        // Robolectric's shadow WebView records loaded URLs without running the page. The
        // page-finished callback is therefore invoked by hand, which makes the screen push its
        // settings into the page.
        shadowOf(w).getWebViewClient().onPageFinished(w, shadowOf(w).getLastLoadedUrl());
        h.d.settle();
        assertEquals("定位权限未开启", h.d.toast());           // no fix: first partition
        // The settings arrive as a javascript: URL calling changeConfig with JSON. The service
        // path is matched with \/ because the JSON text escapes each slash, which the Java literal
        // "\\/" spells.
        String js = shadowOf(w).getLastLoadedUrl();
        assertTrue(js, js.startsWith("javascript:changeConfig(") && js.contains("\"currentTab\":\"projectRanking\"")
                && js.contains("\"project_id\":\"PP1\"") && js.contains(DEVELOP + "\\/workorder\\/appHomePageService"));
        // The bar is titled with the first partition's region, 华东区, the same partition whose id
        // PP1 went into the settings.
        assertEquals("华东区", ((MyNavView) h.d.view("my_nav")).getTitle());
    }

    @Test
    public void taikangHomeShowsFirstPartitionPage() throws Exception {
        h = new Home();
        // On this server the main screen's left bar image opens TKHomeActivity, which lists the
        // partition projects. Each web page load is checked through the query of the last
        // html5/index request: TK1 for the first partition, and TK2 after the second partition is
        // chosen from the bar's right image.
        h.toMain("203.0.113.10");
        assertTrue(h.d.current() instanceof MainActivity);
        h.d.tap(nav().findViewById(R.id.MyNavLeftImage));
        assertTrue(h.d.current() instanceof TKHomeActivity);
        assertNotNull(h.d.request("listManagePartitionProjects"));
        h.load(h.d.view("tkhome_webview"));
        assertEquals("project_id=TK1", h.d.server.last("html5/index").query);
        assertEquals("泰康之家燕园", ((MyNavView) h.d.view("myNav")).getTitle());
        h.d.tap(h.d.view("MyNavRightImage"));                           // another partition project
        h.tapText("泰康之家申园");
        h.load(h.d.view("tkhome_webview"));
        assertEquals("project_id=TK2", h.d.server.last("html5/index").query);
    }

    @Test
    public void taikangHomeOpensWhenAProjectHasNoId() throws Exception {
        // Home is built with "home-noid" here. The step under test is choosing 滨江中心 before the
        // left image is tapped; TKHomeActivity must still open and request its partition list.
        h = new Home("home-noid");
        h.toMain("203.0.113.10");
        h.d.tap(nav().findViewById(R.id.MyNavRightImage));
        h.tapText("滨江中心");
        h.d.tap(nav().findViewById(R.id.MyNavLeftImage));
        assertTrue(h.d.current() instanceof TKHomeActivity);
        assertNotNull(h.d.request("listManagePartitionProjects"));
    }

    @Test
    public void surveyPutOffShowsTheNoticeThatOpensIt() throws Exception {
        h = new Home();
        SurveyHelper.setStatus(null);                                   // a first login: never answered
        h.toMain(null);
        // The tab's view is kept so the notice's visibility can be checked again after returning
        // from the survey. Putting off the prompt with 稍后 shows rl_notice; opening the survey from
        // that notice and coming back hides it.
        View tab = h.shownTab().getView();
        assertNotNull(h.find("前往填写"));
        h.tapText("稍后");
        assertEquals(View.VISIBLE, tab.findViewById(R.id.rl_notice).getVisibility());
        h.tapText("APP用户调查问卷");
        assertTrue(h.d.current() instanceof SurveyActivity);
        h.load(h.d.view("download_webview"));
        // The survey page's last request must carry the signed-in person's id, P1001, as its whole
        // query.
        assertEquals("personId=P1001", h.d.server.last("survey").query);
        h.d.tap(h.d.view("MyNavLeftImage"));
        assertTrue(h.d.current() instanceof MainActivity);
        assertEquals(View.GONE, tab.findViewById(R.id.rl_notice).getVisibility());
        // Every activity in the stack is finished before launch, so the checks below see a fresh
        // start rather than the old main screen. The splash is skipped only if it is showing.
        h.d.stack.forEach(c -> c.get().finish());                       // the app closed and started again
        h.d.launch();
        if (h.d.current() instanceof SplashActivity) h.d.tap("splash_skip");
        // Waiting for the tab bar's allParams makes sure the main screen is built before the later
        // check that the survey prompt did not come back.
        assertTrue(h.d.screen(), h.d.waitFor(() -> h.d.current() instanceof MainActivity
                && ((MainActivity) h.d.current()).myTabBarView.allParams != null, 20));
        h.d.pass(1000);
        assertEquals(null, h.find("前往填写"));
    }

    @Test
    public void surveyFilledInAtOnce() throws Exception {
        h = new Home();
        SurveyHelper.setStatus(null);
        h.toMain(null);
        // Answering the prompt at once with 前往填写 goes straight to SurveyActivity.
        h.tapText("前往填写");
        assertTrue(h.d.current() instanceof SurveyActivity);
    }
}
