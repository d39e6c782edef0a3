/*
 * Checks app rules through the Home helper under Robolectric: which push notices may open a
 * screen, how the web screen's back button walks its page history, and what a bulletin that can no
 * longer be fetched does to the list. Each test builds a fresh Home whose driver h.d owns the
 * server and the screen stack. The test reaches a screen, fires one event (a vendor notice, a
 * receiver broadcast, a scan or a tap) and lets the app settle. It then asserts on the current
 * activity and on which requests the server recorded. The After method closes the driver so no
 * test inherits another's server or screens.
 */
package com.example.yanfapersagy.sgyworkorder.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.emergency.EmergencyActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.ToolManage.ToolDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Login.LoginActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.IntoAndLeaveSite.IntoAndLeaveSiteWebViewActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Message.BulletinDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.BulletinActivity;
import com.example.yanfapersagy.sgyworkorder.MainActivity;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Splash.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.service.JPushMessageReceiver;
import com.zbar.lib.decode.OrderScanActivityHandler;

/** Rules the part's jobs rest on: push guards, web history on the web screen, a bulletin that is gone. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    /**
     * The tests derive their variants from this payload with String.replace, by swapping msg_type
     * or dropping the business_type entry, so those substrings must stay exactly as written or the
     * replacements silently match nothing.
     */
    private static final String BULLETIN = "{\"msg_id\":\"M1\",\"msg_type\":\"system_message\",\"business_type\":\"system\","
            + "\"message_source\":\"announcement\",\"business_id\":\"B1\"}";
    /**
     * Assigned at the start of each test; it stays null if a test fails before building Home,
     * which is why close checks it.
     */
    private Home h;

    @After
    public void close() throws Exception {
        // Closing the driver ends its server and activities; without this, a later test could see
        // screens or recorded requests left over from this one.
        if (h != null) h.d.close();
    }

    @Test
    public void pushOpensNothingWithoutSessionOrForUnknownType() throws Exception {
        h = new Home();
        // The server is set before the first notice, because that notice launches the app and the
        // launched app needs a server to talk to.
        h.d.setServer();
        String[] notice = {"msg_id", "M1", "msg_type", "system_message", "business_type", "system",
                "message_source", "announcement", "business_id", "B1"};
        h.vendorNotice(notice);                                           // app not running: the notice starts it
        assertTrue(h.d.current() instanceof SplashActivity || h.d.current() instanceof LoginActivity);
        // Skipping the splash leaves the login screen, so the second notice arrives with the app
        // running but nobody signed in.
        if (h.d.current() instanceof SplashActivity) h.d.tap("splash_skip");
        assertTrue(h.vendorNotice(notice) instanceof LoginActivity);     // no main screen: the notice just closes
        // Registers the app's receivers for both notification-opened actions, so that the two
        // deliveries that follow actually reach them.
        h.manifestReceivers(MessageReceiver.ACTION_NOTIFICATION_OPENED, JPushMessageReceiver.ACTION_NOTIFICATION_OPENED);
        MessageReceiver.deliverNotificationOpened(RuntimeEnvironment.getApplication(), "公告", "", BULLETIN);
        JPushMessageReceiver.deliver(RuntimeEnvironment.getApplication(), BULLETIN);
        h.d.settle();
        assertTrue(h.d.current() instanceof LoginActivity);              // not signed in: stays
        // No getBulletin request means the session guard stopped the notice before any fetch, not
        // merely before the screen opened.
        assertNull(h.d.server.last("getBulletin"));
        // Empties the driver's screen stack before toMain signs in, so the remaining checks start
        // from the main screen rather than on top of the login screen left above.
        h.d.stack.clear();
        h.toMain(null);
        // Only msg_type changes, so if nothing opens below, the cause can only be the unknown
        // type.
        String other = BULLETIN.replace("system_message", "weather");
        MessageReceiver.deliverNotificationOpened(RuntimeEnvironment.getApplication(), "", "", other);
        JPushMessageReceiver.deliver(RuntimeEnvironment.getApplication(), other);
        // Lets time run rather than only settling, so a screen opened after a delay would still be
        // caught by the assertion that follows.
        h.d.pass(200);
        assertTrue(h.d.current() instanceof MainActivity);               // a type it does not know: nothing opens
        assertNull(h.d.server.last("getBulletin"));
    }

    @Test
    public void announcementWithoutBusinessTypeOpensFromEachChannel() throws Exception {
        h = new Home();
        h.toMain(null);
        h.manifestReceivers(MessageReceiver.ACTION_NOTIFICATION_OPENED, JPushMessageReceiver.ACTION_NOTIFICATION_OPENED);
        // The business_type entry is removed together with its trailing comma, which keeps the
        // JSON valid; the announcement must then open from msg_type and message_source alone.
        String plain = BULLETIN.replace("\"business_type\":\"system\",", "");
        MessageReceiver.deliverNotificationOpened(RuntimeEnvironment.getApplication(), "公告", "", plain);
        h.d.settle();
        assertTrue(h.d.current() instanceof BulletinDetailActivity);
        // Backing out through the nav bar's left image before the next channel makes each
        // BulletinDetailActivity check see a newly opened screen, not the previous one.
        h.d.tap(h.d.view("MyNavLeftImage"));
        JPushMessageReceiver.deliver(RuntimeEnvironment.getApplication(), plain);
        h.d.settle();
        assertTrue(h.d.current() instanceof BulletinDetailActivity);
        h.d.tap(h.d.view("MyNavLeftImage"));
        // The vendor notice is the third channel and, like the broadcasts above, carries no
        // business_type pair.
        h.vendorNotice("msg_id", "M1", "msg_type", "system_message", "message_source", "announcement", "business_id", "B1");
        assertTrue(h.d.current() instanceof BulletinDetailActivity);
    }

    @Test
    public void scannerOpensToolsAndPersonPagesItself() throws Exception {
        h = new Home();
        h.toMain(null);
        h.openScanner();
        // A bare tool id from the scanner opens the tool page directly, and the id is passed on
        // unchanged as the public_tool_id extra.
        OrderScanActivityHandler.deliverScan("Tl0001");
        h.d.settle();
        assertTrue(h.d.current() instanceof ToolDetailActivity);
        assertEquals("Tl0001", h.d.current().getIntent().getStringExtra("public_tool_id"));
        // Finishing the tool page returns to the main screen so the second scan starts from the
        // same place as the first.
        h.d.current().finish();
        h.d.settle();
        h.openScanner();
        // A person-page address is opened in the enter-and-leave-site web screen rather than being
        // handled as a tool id.
        OrderScanActivityHandler.deliverScan("http://fmapp.example/personDetail?id=7");
        h.d.settle();
        assertTrue(h.d.current() instanceof IntoAndLeaveSiteWebViewActivity);
        assertNull(h.d.server.last("getProjectObjId"));                  // neither asks for an object
    }

    @Test
    public void webScreenGoesBackInPageHistoryBeforeClosing() throws Exception {
        h = new Home();
        h.toMain(null);
        h.tab("应用");
        h.tapText("应急响应");
        // Robolectric's shadow web view keeps no real page history, so the test pushes entries by
        // hand to mimic what the engine would record.
        WebView w = h.d.view("download_webview");
        String first = shadowOf(w).getLastLoadedUrl();
        shadowOf(w).pushEntryToHistory(first);                            // the engine's page history
        // Calling the client's shouldOverrideUrlLoading directly stands in for a link tap inside
        // the page; the next assertion shows the link is loaded into the same web view.
        shadowOf(w).getWebViewClient().shouldOverrideUrlLoading(w, "http://fmapp.example/advance/detail");
        assertEquals("http://fmapp.example/advance/detail", shadowOf(w).getLastLoadedUrl());
        shadowOf(w).pushEntryToHistory(shadowOf(w).getLastLoadedUrl());
        // With two entries in history, the first back tap steps back a page instead of closing the
        // screen.
        h.d.tap(h.d.view("MyNavLeftImage"));
        assertTrue(h.d.current() instanceof EmergencyActivity);          // back to the list page
        // No earlier page is left, so this tap closes the web screen and returns to MainActivity.
        h.d.tap(h.d.view("MyNavLeftImage"));
        assertTrue(h.d.current() instanceof MainActivity);
        // The module's first page loads from the advance path with a query string attached.
        assertTrue(first.startsWith("http://fmapp.example/advance?"));
    }

    @Test
    public void bulletinThatIsGoneSaysSoAndLeavesTheList() throws Exception {
        // The home-bulletin-gone data folder makes the bulletin detail fetch fail, while the
        // bulletin list still holds two entries.
        h = new Home("home-bulletin-gone");
        h.toMain(null);
        h.tab("我");
        View v = h.find("我的公告");
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        h.d.tap(v.findViewById(R.id.cell_1_Root));
        // Waits for the list reply so the bulletin rows exist before the next find.
        h.d.request("queryReceivedBulletinList");
        v = h.find("春节值班安排");
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        h.d.tap(v.findViewById(R.id.item_bulletin_root));
        h.d.request("getBulletin");
        // The screen's text is passed as the failure message, so a missing failure notice prints
        // what was actually shown.
        assertNotNull(h.d.screen(), h.find("数据加载失败！"));
        h.tapText("我知道了");
        assertTrue(h.d.current() instanceof BulletinActivity);
        // Dismissing the notice drops the missing bulletin from the list but keeps the others.
        assertNull(h.find("春节值班安排"));
        assertNotNull(h.find("消防演练通知"));
        // A bulletin that could not be loaded is never marked as read.
        assertNull(h.d.server.last("updateBulletinRecordState"));
    }
}
