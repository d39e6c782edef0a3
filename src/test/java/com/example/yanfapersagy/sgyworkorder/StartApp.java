package com.example.yanfapersagy.sgyworkorder;

import android.app.Activity;

import com.example.yanfapersagy.sgyworkorder.Splash.SplashActivity;
import com.example.yanfapersagy.sgyworkorder.start.Driver;

import java.io.File;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: the server stand-in with stubs/data/sample, the app pointed at it through its own
 * server setting, the launcher activity run under Robolectric; prints each screen's texts and
 * writes a PNG of it to start.out. With start.user/start.password it logs in and shows the main
 * screen. Run by `mvn -q test-compile exec:exec@start [-Dstart.user=U -Dstart.password=P]`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(StartApp.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    private Driver d;
    private File out;
    private int n;

    private void show(String what) throws Exception {
        Activity a = d.current();
        // n is incremented before use, so the files are numbered 1, 2, 3 in the order the screens
        // were shown, each named after its activity class.
        File png = d.png(new File(out, (++n) + "-" + a.getClass().getSimpleName() + ".png"));
        System.out.println("== " + what + ": " + a.getClass().getSimpleName() + "  (" + png + ")");
        for (String t : d.texts()) {
            System.out.println("   " + t);
        }
    }

    @Test
    public void start() throws Exception {
        String user = System.getProperty("start.user", ""), password = System.getProperty("start.password", "");
        out = new File(System.getProperty("start.out", "target/start"));
        d = new Driver("sample");
        System.out.println("server stand-in: http://" + d.server.address() + "  data: stubs/data/sample");
        try {
            d.setServer();                                   // the app's own server setting
            d.launch();
            if (d.current() instanceof SplashActivity) {
                show("first start, what's new");
                d.tap("splash_skip");
            }
            show("login screen, server " + d.server.address());
            if (!user.isEmpty()) {
                d.type("UserPhone", user);
                d.type("et_PassWord", password);
                d.tap("LoginBt");
                // Waiting for allParams as well as the activity class ensures the main screen
                // holds its tab data before queryWorkOrderCount is awaited.
                d.waitFor(() -> d.current() instanceof MainActivity
                        && ((MainActivity) d.current()).myTabBarView.allParams != null, 20);
                d.request("queryWorkOrderCount");
                d.pass(1000);
                show(d.current() instanceof MainActivity ? "main screen" : "after log in");
            }
            System.out.println("== requests the app sent:");
            for (Object r : d.server.requests.toArray()) {
                System.out.println("   " + r);
            }
        } finally {
            d.close();
        }
    }
}
