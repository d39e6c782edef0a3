/*
 * Logs a fresh Driver into the app's main screen and finds or taps shown views by their text. Each
 * test calls toMain() first and then works on the driver it returns.
 */
package com.example.yanfapersagy.sgyworkorder.orphanothers;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.example.yanfapersagy.sgyworkorder.MainActivity;
import com.example.yanfapersagy.sgyworkorder.Splash.SplashActivity;
import com.example.yanfapersagy.sgyworkorder.start.Driver;

import org.robolectric.RuntimeEnvironment;

/** Logs in through the app (as orders.Nav does) and finds shown texts, popups included. */
class Host {
    static Driver toMain() throws Exception {
        // screens of earlier tests stay subscribed to the app-wide event bus: start with a fresh one
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // Nulling the static singleton lets the next EventBus.getDefault() build a new bus. This
        // happens before launch, so the new screens subscribe to the new bus and not to one held
        // by earlier tests.
        bus.set(null, null);
        Driver d = new Driver("orphanothers", "sample");
        // The permissions are granted before launch, so the screens find them already held when
        // they check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE", "android.permission.CAMERA",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        d.setServer();
        d.launch();
        // The splash screen is tapped past only when it is the first screen shown.
        if (d.current() instanceof SplashActivity) d.tap("splash_skip");
        d.type("UserPhone", "demo");
        d.type("et_PassWord", "demo1234");
        d.tap("LoginBt");
        // Login counts as done only once the main screen's tab bar holds its params, with 20 as
        // the limit given to waitFor. A failed wait fails the test here.
        assertTrue(d.waitFor(() -> d.current() instanceof MainActivity
                && ((MainActivity) d.current()).myTabBarView.allParams != null, 20));
        // The work-order count request is awaited and time is passed, so the main screen has
        // settled before a test takes over.
        d.request("queryWorkOrderCount");
        d.pass(1000);
        return d;
    }

    /** A shown view with exactly this text, in the latest popup, the dialogs or on the screen (laid out first). */
    static View find(Driver d, String text) {
        // texts() is called only so the shown views are laid out before the search; its result is
        // not used.
        d.texts();
        return d.withText(text);
    }

    /** Taps the shown text, or the nearest parent that takes taps. */
    static void tapText(Driver d, String text) throws Exception {
        // Climbs from the text view to the first ancestor with a click listener, such as a
        // clickable row around a label. If none has one, the tap goes to the topmost View reached.
        View v = find(d, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" in\n" + d.screen());
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        d.tap(v);
    }
}
