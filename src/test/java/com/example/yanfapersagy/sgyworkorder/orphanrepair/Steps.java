package com.example.yanfapersagy.sgyworkorder.orphanrepair;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.MainActivity;
import com.example.yanfapersagy.sgyworkorder.Splash.SplashActivity;
import com.example.yanfapersagy.sgyworkorder.start.Driver;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Logs in through the app, starts screens as their callers do, hands results back, finds and taps texts. */
class Steps {
    final Driver d;

    /** Data folders of this part before "sample"; ends on the main screen. */
    Steps(String... folders) throws Exception {
        // The folders are copied into one more slot so sample always comes last, behind the part's
        // own folders. Driver serves a path from the first folder that holds it, so ("a") becomes
        // {"a", "sample"} and the files in a win.
        String[] all = java.util.Arrays.copyOf(folders, folders.length + 1);
        all[folders.length] = "sample";
        d = new Driver(all);
        // Granted up front so screens that check these permissions go on without asking for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE", "android.permission.CAMERA",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.CALL_PHONE");
        // Clearing EventBus's private default instance makes the next getDefault call build a new
        // bus, so no subscriber left by an earlier test is on it.
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);                                     // screens of earlier tests stay subscribed
        d.setServer();
        d.launch();
        // The splash skip button is tapped only when the splash screen is on top after launch;
        // otherwise the login form is already current.
        if (d.current() instanceof SplashActivity) d.tap("splash_skip");
        d.type("UserPhone", "demo");
        d.type("et_PassWord", "demo1234");
        d.tap("LoginBt");
        // waitFor stretches the 20 seconds to Driver.LIMIT. The wait also needs the tab bar's
        // allParams to be set, so the main screen must have loaded what its tabs use, not just
        // opened.
        assertTrue(d.waitFor(() -> d.current() instanceof MainActivity
                && ((MainActivity) d.current()).myTabBarView.allParams != null, 20));
        // One more second of main clock lets the posts delayed after login run before a test step
        // starts.
        d.pass(1000);
    }

    /** Starts a screen from the current one, as its caller does (for a result when requestCode >= 0). */
    Activity start(Intent intent, int requestCode) throws Exception {
        // A requestCode of -1 or below means a plain start. Either way the started intent is only
        // recorded, and settle opens it and returns the new top screen.
        if (requestCode >= 0) d.current().startActivityForResult(intent, requestCode);
        else d.current().startActivity(intent);
        return d.settle();
    }

    /** The result a finished screen set, handed to the screen that started it, as the system does. */
    void result(Activity from, int requestCode) throws Exception {
        // onActivityResult is protected, so it is called by reflection on the current screen. That
        // screen must be the caller again, with the finished screen already dropped by a settle.
        // The code and intent are read from what from set before it finished.
        ReflectionHelpers.callInstanceMethod(Activity.class, d.current(), "onActivityResult",
                ClassParameter.from(int.class, requestCode), ClassParameter.from(int.class, shadowOf(from).getResultCode()),
                ClassParameter.from(Intent.class, shadowOf(from).getResultIntent()));
        d.settle();
    }

    /** Waits until the text shows (popup, dialogs, then the screen with its lists laid out). */
    View find(String text) throws Exception {
        // Polls for up to Driver.LIMIT seconds. texts() is called for its layout of the window,
        // which makes lists create their rows so withText can see them.
        for (long end = System.currentTimeMillis() + Driver.LIMIT * 1000L; System.currentTimeMillis() < end; ) {
            d.texts();
            View v = d.withText(text);
            if (v != null) return v;
            Thread.sleep(50);                                   // replies arrive on other threads
            d.pass(50);
        }
        // The message carries the whole screen dump, so a failure shows what was there instead.
        throw new AssertionError("no \"" + text + "\" in\n" + d.screen());
    }

    /** Taps the text, or the nearest parent that takes taps (a list row). */
    Activity tapText(String text) throws Exception {
        View v = find(text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        return d.tap(v);
    }

    /** Taps the view of the given id in the nearest block (list row) holding the text (flat row layouts). */
    Activity tapIn(String text, String idName) throws Exception {
        View v = find(text);
        while (v.findViewById(d.id(idName)) == null) v = (View) v.getParent();
        return d.tap(v.findViewById(d.id(idName)));
    }

    /** The body of the last request to the path, as the app built it (form-decoded). */
    String body(String pathEnd) throws Exception {
        stubserver.StubServer.Request r = d.request(pathEnd);
        assertTrue(pathEnd + " not sent", r != null);
        // Form bodies arrive percent-encoded. Decoding them as UTF-8 lets tests match quotes,
        // braces and non-ASCII text as the app wrote them.
        return java.net.URLDecoder.decode(r.body, "UTF-8");
    }

    /** Whether a request to the path went out whose body holds all the parts (waits up to Driver.LIMIT for it). */
    boolean sent(String pathEnd, String... parts) throws Exception {
        // The 10 seconds become Driver.LIMIT. A body matches when it contains every part, and with
        // no parts any request to the path counts. The list's lock is held while it is scanned.
        return d.waitFor(() -> {
            synchronized (d.server.requests) {
                return d.server.requests.stream().anyMatch(r -> r.path.endsWith(pathEnd)
                        && java.util.Arrays.stream(parts).allMatch(r.body::contains));
            }
        }, 10);
    }

}
