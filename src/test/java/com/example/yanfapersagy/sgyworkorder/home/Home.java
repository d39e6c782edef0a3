/*
 * Sets up and repeats the steps the home-area tests share. The constructor appends "home" and
 * "sample" to the caller's folders, builds a Driver from that list, grants the start-up
 * permissions and clears static state left by earlier tests. toMain must run first in each test,
 * because shownTab, tab, tapText and the rest read d.current() as the screen reached. result,
 * manifestReceivers and load do by hand work that Robolectric leaves undone: they deliver an
 * activity result, register the manifest's receivers, and fetch a WebView's page and pass its
 * title and finish callbacks to the screen.
 */
package com.example.yanfapersagy.sgyworkorder.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.example.yanfapersagy.sgyworkorder.Controller.Login.GroupIpActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Login.LoginActivity;
import com.example.yanfapersagy.sgyworkorder.MainActivity;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Splash.SplashActivity;
import com.example.yanfapersagy.sgyworkorder.start.Driver;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Steps shared by this part's tests: log in to the main screen, find and tap shown texts, load web pages. */
class Home {
    final Driver d;

    /** Data folders of this part before "sample". */
    Home(String... folders) throws Exception {
        // The caller's folders come first. Home() gives {"home","sample"}, and Home("home-noid")
        // gives {"home-noid","home","sample"}.
        String[] all = new String[folders.length + 2];
        System.arraycopy(folders, 0, all, 0, folders.length);
        all[folders.length] = "home";
        all[folders.length + 1] = "sample";
        d = new Driver(all);
        // the user has granted what the app asks for at start (storage, phone state, location, camera)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.CAMERA);
        // no chart project picked (statics outlive a test; Driver clears the location fix)
        Constant.HomeTitle.homeTitle = "";
        Constant.HomeTitle.homeTitleId = "";
        // screens of earlier tests stay subscribed to the app-wide event bus: start with a fresh one
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /**
     * Robolectric leaves the manifest's broadcast receivers unregistered: registers each receiver the
     * package manager finds for these actions, as the system does at install.
     */
    void manifestReceivers(String... actions) throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        for (String action : actions) {
            // setPackage limits the query to this app's own receivers, so a receiver declared by
            // another package is never registered.
            android.content.Intent i = new android.content.Intent(action).setPackage(app.getPackageName());
            java.util.List<android.content.pm.ResolveInfo> found = app.getPackageManager().queryBroadcastReceivers(i, 0);
            // An action that no receiver declares fails at once, instead of failing later when
            // nothing reacts to the broadcast.
            if (found.isEmpty()) throw new AssertionError("no receiver for " + action);
            for (android.content.pm.ResolveInfo r : found) {
                // Each receiver is created by class name through its no-argument constructor and
                // registered for this one action only. Calling the method twice for an action
                // registers a second instance, so that broadcast would then be handled twice.
                app.registerReceiver((android.content.BroadcastReceiver) Class.forName(r.activityInfo.name).newInstance(),
                        new android.content.IntentFilter(action), android.content.Context.RECEIVER_NOT_EXPORTED);
            }
        }
    }

    /** A tap on a vendor-channel notification: its notice screen opens with the extras (key, value, ...). */
    Activity vendorNotice(String... kv) throws Exception {
        android.os.Bundle extras = new android.os.Bundle();
        // kv alternates key and value. ("msg_id","M3","msg_type","system_message") gives two
        // extras, and an odd length throws ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < kv.length; i += 2) extras.putString(kv[i], kv[i + 1]);
        // Started from the application context, so FLAG_ACTIVITY_NEW_TASK is required. The extras
        // travel together as one Bundle under "extraMap", next to a fixed "title".
        RuntimeEnvironment.getApplication().startActivity(new android.content.Intent(RuntimeEnvironment.getApplication(),
                com.example.yanfapersagy.sgyworkorder.aliPush.PopupPushActivity.class).putExtra("title", "通知")
                .putExtra("extraMap", extras).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
        return d.settle();
    }

    /** 新建+ → 扫一扫 on the main screen; the camera preview comes up (the phone on silent: no beep). */
    Activity openScanner() throws Exception {
        ((android.media.AudioManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.AUDIO_SERVICE))
                .setRingerMode(android.media.AudioManager.RINGER_MODE_SILENT);
        d.tap("bottomBtn_center");
        tapText("扫一扫");
        // The menu item must lead straight to the scan screen; any other screen fails here, before
        // the preview is looked up.
        Activity scan = d.current();
        assertTrue(scan instanceof com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.ScanCodeActivity);
        d.pass(100);
        android.view.SurfaceView preview = d.view("capture_preview");
        // A Robolectric SurfaceView never creates a real surface. Each callback the screen added
        // to the fake holder is therefore told surfaceCreated by hand; otherwise code waiting for
        // that call would never run.
        for (android.view.SurfaceHolder.Callback cb : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            cb.surfaceCreated(preview.getHolder());
        }
        // Returns the scan screen itself, so the caller can pass it to result() once it has
        // finished.
        return scan;
    }

    /** The result a finished screen set, handed to the screen that started it, as the system does. */
    void result(Activity from, int requestCode) throws Exception {
        // onActivityResult is protected, so it is called by reflection on the current screen,
        // using the code and Intent Robolectric recorded from the finished screen's setResult. The
        // starter must already be current: after the scanner closes, MainActivity receives request
        // code 1100 with the scanner's result.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(Activity.class, d.current(), "onActivityResult",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, requestCode),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, shadowOf(from).getResultCode()),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(android.content.Intent.class, shadowOf(from).getResultIntent()));
        d.settle();
    }

    /** Logs in on the stand-in (ip null) or on a named server whose requests the stand-in answers. */
    Activity toMain(String ip) throws Exception {
        // A null ip keeps the default server. Otherwise GroupIpActivity is built outside the
        // normal launch and pushed onto d.stack before the address is typed and confirmed.
        if (ip == null) {
            d.setServer();
        } else {
            d.stack.add(Robolectric.buildActivity(GroupIpActivity.class).setup());
            d.type("et_ip", ip);
            d.tap("btn_ip_sure");
        }
        d.launch();
        // The splash may or may not appear, so it is skipped only when present.
        if (d.current() instanceof SplashActivity) d.tap("splash_skip");
        assertTrue(d.current() instanceof LoginActivity);
        d.type("UserPhone", "demo");
        d.type("et_PassWord", "demo1234");
        d.tap("LoginBt");
        d.request("loginUserService");
        // Ends once MainActivity has its tab parameters, or once the app has left both log-in and
        // main screens, as when a server opens Home_Page. The boolean result is ignored here, and
        // callers assert on the returned screen themselves.
        d.waitFor(() -> d.current() instanceof MainActivity && ((MainActivity) d.current()).myTabBarView.allParams != null
                || !(d.current() instanceof LoginActivity || d.current() instanceof MainActivity), 20);
        d.pass(1000);
        return d.current();
    }

    /**
     * Returns the first fragment, in FragmentManager order, that is added, not hidden and has a
     * view; returns null when none qualifies. A current screen that is not a FragmentActivity
     * throws ClassCastException.
     */
    Fragment shownTab() {
        for (Fragment f : ((FragmentActivity) d.current()).getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden() && f.getView() != null) return f;
        }
        return null;
    }

    Fragment tab(String name) throws Exception {
        // The tab button is found by a view tag equal to its label, such as "消息" or "我", so the
        // current screen must be MainActivity.
        d.tap(((MainActivity) d.current()).myTabBarView.findViewWithTag(name));
        d.pass(1000);
        return shownTab();
    }

    /** A shown view with exactly this text, in the latest popup, the dialogs or the screen. */
    View find(String text) {
        return d.withText(text);
    }

    /** Taps the shown text, or the nearest parent that takes taps (a list row, a grid tile). */
    Activity tapText(String text) throws Exception {
        View v = find(text);
        // A missing text fails with the whole d.screen() dump in the message, showing what was
        // displayed instead.
        if (v == null) throw new AssertionError("no \"" + text + "\" in\n" + d.screen());
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        return d.tap(v);
    }

    /**
     * What a WebView does with its address on a device: fetches it (the stand-in answers any host with
     * the page kept under its path in the data folders), then the page's title reaches the screen's
     * WebChromeClient. Returns the page's HTML.
     */
    String load(WebView w) throws Exception {
        // Reads the last URL given to the WebView, so it must run after the screen has called
        // loadUrl.
        String url = shadowOf(w).getLastLoadedUrl();
        OkHttpClient c = new OkHttpClient.Builder().addInterceptor(d.server.reroute()).build();
        String html;
        try (Response r = c.newCall(new Request.Builder().url(url).build()).execute()) {
            // Any status other than 200 gives empty HTML, so no title is found and the caller
            // receives an empty page.
            html = r.code() == 200 ? r.body().string() : "";
        }
        // A non-greedy match within one line: "<title>A</title>" yields "A". A title split across
        // lines, or a title tag with attributes, is not found.
        Matcher m = Pattern.compile("<title>(.*?)</title>").matcher(html);
        if (w.getWebChromeClient() != null) {
            // Progress 100 is reported before the title. Without a chrome client, neither call is
            // made.
            w.getWebChromeClient().onProgressChanged(w, 100);
            if (m.find()) w.getWebChromeClient().onReceivedTitle(w, m.group(1));
        }
        // onPageFinished goes to the client Robolectric recorded, and only when one is set.
        if (shadowOf(w).getWebViewClient() != null) shadowOf(w).getWebViewClient().onPageFinished(w, url);
        d.settle();
        return html;
    }
}
