package com.example.yanfapersagy.sgyworkorder.orphanmisc;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.MainActivity;
import com.example.yanfapersagy.sgyworkorder.Splash.SplashActivity;
import com.example.yanfapersagy.sgyworkorder.start.Driver;

import org.robolectric.RuntimeEnvironment;

/** Logs in through the app, then plays the caller of a screen nothing in the app opens. */
class Host {
    /** Main screen after logging in; the given data folders come before this part's, and this part's before the sample's. */
    static Driver toMain(String... folders) throws Exception {
        String[] all = java.util.Arrays.copyOf(folders, folders.length + 2);
        all[folders.length] = "orphanmisc";
        all[folders.length + 1] = "sample";
        Driver d = new Driver(all);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE", "android.permission.CAMERA",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.RECORD_AUDIO");
        d.setServer();
        d.launch();
        if (d.current() instanceof SplashActivity) d.tap("splash_skip");
        d.type("UserPhone", "demo");
        d.type("et_PassWord", "demo1234");
        d.tap("LoginBt");
        assertTrue(d.screen(), d.waitFor(() -> d.current() instanceof MainActivity
                && ((MainActivity) d.current()).myTabBarView.allParams != null, 20));
        d.pass(1000);
        return d;
    }

    /** The current screen starts the given one, as its caller would. */
    static Activity open(Driver d, Class<? extends Activity> c, Object... extras) throws Exception {
        Intent i = new Intent(d.current(), c);
        for (int k = 0; k < extras.length; k += 2) {
            Object v = extras[k + 1];
            if (v instanceof String) i.putExtra((String) extras[k], (String) v);
            else if (v instanceof Integer) i.putExtra((String) extras[k], (int) (Integer) v);
            else if (v instanceof Boolean) i.putExtra((String) extras[k], (boolean) (Boolean) v);
            else i.putExtra((String) extras[k], (java.io.Serializable) v);
        }
        d.current().startActivity(i);
        return d.settle();
    }

    /** The shown texts (lists make their rows in layout). */
    static String screen(Driver d) throws Exception {
        d.pass(100);
        return d.screen();
    }

    /** Taps the view of the given id inside the row (or popup) that shows the text. */
    static void tapIn(Driver d, String text, String idName) throws Exception {
        screen(d);
        View v = d.withText(text);
        assertTrue(text + " not in\n" + d.screen(), v != null);
        int id = d.id(idName);
        while (v.findViewById(id) == null) v = (View) v.getParent();
        d.tap(v.findViewById(id));
    }

    /** Taps the clickable view holding the text (in the latest popup, the dialogs or the screen). */
    static void tapText(Driver d, String text) throws Exception {
        screen(d);
        android.widget.PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View v = p != null && p.isShowing() ? find(p.getContentView(), text) : null;
        if (v == null) v = d.withText(text);
        assertTrue(text + " not in\n" + d.screen(), v != null);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        d.tap(v);
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = find(((ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        }
        return null;
    }

    /** The JSON body of the last request to the path. */
    static String body(Driver d, String path) throws Exception {
        stubserver.StubServer.Request r = d.request(path);
        assertTrue("no request " + path, r != null);
        return r.body;
    }

    /** Runs what makes the current screen finish with a result, and hands the result to the screen below. */
    static Intent returns(Driver d, Runnable action) throws Exception {
        Activity child = d.current();
        action.run();
        d.settle();
        assertTrue(child.isFinishing());
        Intent data = shadowOf(child).getResultIntent();
        if (data != null) {                                   // the result crosses processes as a parcel: a copy
            android.os.Parcel p = android.os.Parcel.obtain();
            data.writeToParcel(p, 0);
            p.setDataPosition(0);
            data = Intent.CREATOR.createFromParcel(p);
            p.recycle();
        }
        shadowOf(d.current()).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), data);
        d.settle();
        return data;
    }

    static String text(Driver d, String idName) {
        return ((TextView) d.view(idName)).getText().toString();
    }
}
