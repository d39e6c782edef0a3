/*
 * Shared steps for the views tests. toMain starts a Driver on the given data folders, skips the
 * splash screen if it shows, logs in as demo, and returns once MainActivity's tab bar has its
 * allParams, plus 1.5 s more. popup and popupTap work on the popup Robolectric last recorded for
 * the application, so they only ever see the most recently shown one.
 */
package com.example.yanfapersagy.sgyworkorder.views;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;

import com.example.yanfapersagy.sgyworkorder.MainActivity;
import com.example.yanfapersagy.sgyworkorder.Splash.SplashActivity;
import com.example.yanfapersagy.sgyworkorder.start.Driver;

import org.robolectric.RuntimeEnvironment;

/** Logs in to the main screen (as create.Steps does) and reads/taps the popup shown last. */
class Steps {
    static Driver toMain(String... folders) throws Exception {
        Driver d = new Driver(folders);
        d.setServer();
        d.launch();
        if (d.current() instanceof SplashActivity) d.tap("splash_skip");
        d.type("UserPhone", "demo");
        d.type("et_PassWord", "demo1234");
        d.tap("LoginBt");
        // Login counts as done only when MainActivity is on top and its tab bar's allParams is
        // set; otherwise the test fails after the waitFor limit of 20.
        assertTrue(d.waitFor(() -> d.current() instanceof MainActivity
                && ((MainActivity) d.current()).myTabBarView.allParams != null, 20));
        d.pass(1500);                                     // the 新建+ button rests 1 s after start
        return d;
    }

    static PopupWindow popup(Driver d) throws Exception {
        // Gives a just-opened popup time to show before it is looked up.
        d.pass(300);
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("no popup shown", p != null && p.isShowing());
        return p;
    }

    /** Taps the row of the shown popup holding the text (the text's clickable parent). */
    static void popupTap(Driver d, String text) throws Exception {
        View v = Driver.find(popup(d).getContentView(), text);
        assertTrue(text + " not in the popup", v != null);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        d.tap(v);
    }
}
