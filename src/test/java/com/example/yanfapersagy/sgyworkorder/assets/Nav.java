/*
 * Test helpers that drive the app the way a user and the system would: log in to the main screen,
 * switch tabs, tap rows by their text, open started screens in lifecycle order, and deliver other
 * apps' results. Most helpers act through a Driver and then settle or advance its clock, so
 * callers can assert right away. follow, tapOut and the tests all take intents from the
 * application's list of started activities, so each started screen is either followed or captured,
 * not both.
 */
package com.example.yanfapersagy.sgyworkorder.assets;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.example.yanfapersagy.sgyworkorder.MainActivity;
import com.example.yanfapersagy.sgyworkorder.Splash.SplashActivity;
import com.example.yanfapersagy.sgyworkorder.start.Driver;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSurfaceView;

/** Logs in through the app with this part's data and plays the host's part (helpers for this part's tests). */
class Nav {
    /** Main screen after logging in; the given data folders come before this part's and the sample. */
    static Driver toMain(String... folders) throws Exception {
        // Caller folders come first, then assets, then sample, so data a test gives is looked at
        // before the shared data.
        String[] all = new String[folders.length + 2];
        System.arraycopy(folders, 0, all, 0, folders.length);
        all[folders.length] = "assets";
        all[folders.length + 1] = "sample";
        Driver d = new Driver(all);
        d.setServer();
        d.launch();
        // The splash screen is skipped only if the app landed on it.
        if (d.current() instanceof SplashActivity) d.tap("splash_skip");
        d.type("UserPhone", "demo");
        d.type("et_PassWord", "demo1234");
        d.tap("LoginBt");
        // Login counts as done only when MainActivity is current and its tab bar has its
        // parameters. This waits up to 20 s, with the screen text as the failure message.
        assertTrue(d.screen(), d.waitFor(() -> d.current() instanceof MainActivity
                && ((MainActivity) d.current()).myTabBarView.allParams != null, 20));
        d.request("queryUnreadMessageTotal");
        // A further second lets the main screen's first loads finish before the caller acts.
        d.pass(1000);
        return d;
    }

    /** Switches the main screen to the bottom tab with the given title. */
    static void tab(Driver d, String title) throws Exception {
        // Tab views carry their titles as tags, so findViewWithTag picks the tab by its shown
        // label.
        d.tap(((MainActivity) d.current()).myTabBarView.findViewWithTag(title));
        d.pass(1000);
    }

    /**
     * Taps the row or button showing the given text. A list row is tapped on its root (the clickable
     * "root" view of the row's layout, which covers the row), other views on their clickable holder.
     */
    static void tapText(Driver d, String text) throws Exception {
        View v = d.scrolledTo(text);
        // A missing text fails with the current screen's text in the message.
        assertTrue(text + " not in\n" + d.screen(), v != null);
        View item = v;
        // Climbs to the list item, the ancestor whose parent is a RecyclerView or AbsListView.
        // Outside a list it climbs to the top of the view hierarchy.
        while (item.getParent() instanceof View && !(item.getParent() instanceof androidx.recyclerview.widget.RecyclerView)
                && !(item.getParent() instanceof android.widget.AbsListView)) item = (View) item.getParent();
        // Only a view inside a list still has a View parent here, so only then is the row's root
        // searched. For text in a screen without a list, root stays null and tapUp taps the
        // nearest clickable ancestor; it does the same when the row has no such root.
        View root = item.getParent() instanceof View ? rowRoot(item) : null;
        if (root != null) d.tap(root);
        else tapUp(d, v);
    }

    /**
     * Searches depth-first, each view before its children, and returns the first clickable view
     * with an id whose lowercased entry name ends in root or equals orderview; null if the subtree
     * has none.
     */
    private static View rowRoot(View v) {
        if (v.getId() > 0 && v.hasOnClickListeners()) {
            String name;
            try {
                // An id without a resource entry makes this lookup throw; the empty name then
                // matches none of the names checked.
                name = v.getResources().getResourceEntryName(v.getId()).toLowerCase();
            } catch (RuntimeException e) {
                name = "";
            }
            if (name.endsWith("root") || name.equals("orderview") || name.endsWith("_root")) return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View r = rowRoot(((android.view.ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    /** The view with the given id in the main screen's shown tab. */
    static View inTab(Driver d, String id) {
        // getIdentifier returns 0 for an unknown id name.
        int res = d.current().getResources().getIdentifier(id, "id", d.current().getPackageName());
        for (androidx.fragment.app.Fragment f : ((MainActivity) d.current()).getSupportFragmentManager().getFragments()) {
            // Added but hidden fragments hold other tabs, so only the shown one is searched; the
            // first fragment with the view wins.
            if (f.isAdded() && !f.isHidden() && f.getView() != null && f.getView().findViewById(res) != null) return f.getView().findViewById(res);
        }
        return null;
    }

    /**
     * Opens the screen the current one started, in the order the system keeps: the current one is
     * paused, the new one created and resumed, then the old one stopped.
     */
    @SuppressWarnings("unchecked")
    static Activity follow(Driver d) throws Exception {
        // Takes the next intent off the application's list of started activities; with none
        // started it is null and building the screen fails.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<? extends Activity> top = d.stack.get(d.stack.size() - 1);
        top.pause();
        // setup() takes the new activity through create, start and resume, and pushing it makes it
        // d.current().
        d.stack.add(org.robolectric.Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup());
        top.stop();
        // Returns what settle returns once the pending work has run.
        return d.settle();
    }

    /** Taps the clickable view that holds the given one. */
    static void tapUp(Driver d, View v) throws Exception {
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        d.tap(v);
    }

    /** Lets the main clock run (frames are laid out) until the condition holds, at most the given seconds. */
    static boolean until(Driver d, java.util.function.BooleanSupplier cond, int seconds) throws Exception {
        return d.waitFor(() -> {
            try {
                // Each poll first runs the clock 100 ms, so posted work and layout happen between
                // checks. The checked exception is wrapped because BooleanSupplier cannot throw
                // one.
                d.pass(100);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return cond.getAsBoolean();
        }, seconds);
    }

    /** The request's body, URL-decoded. */
    static String body(Driver d, String path) throws Exception {
        stubserver.StubServer.Request r = d.request(path);
        // Fails with the path when the server never received that request.
        assertTrue("no request " + path, r != null);
        // Form bodies arrive percent-encoded; decoding lets callers search for plain JSON
        // fragments and non-ASCII text.
        return java.net.URLDecoder.decode(r.body, "UTF-8");
    }

    /** The scanner's beep sound can be played (the media player stand-in knows any sound). */
    static void beeper() {
        // Every data source gets an empty MediaInfo, so preparing a sound does not fail for an
        // unknown source.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo());
    }

    static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** The system creates the surface of the screen's camera preview (the scanner then opens). */
    static void surface(Driver d, String id) throws Exception {
        ShadowSurfaceView.FakeSurfaceHolder h = shadowOf((SurfaceView) d.view(id)).getFakeSurfaceHolder();
        // Calls surfaceCreated on every callback the screen registered, as the system does when
        // the preview surface appears.
        for (SurfaceHolder.Callback c : h.getCallbacks()) c.surfaceCreated(h);
        d.settle();
    }

    /** Taps a view whose click starts a screen of another app (camera, gallery, crop): that intent, not followed. */
    static Intent tapOut(Driver d, View v) throws Exception {
        com.example.yanfapersagy.sgyworkorder.start.Driver.resetTapGuards();
        d.reach(v);
        // performClick runs the listener directly, and idling the main looper lets posted work
        // that starts the activity run before the intent is read.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric only records started activities, so the other app's screen never opens; the
        // caller answers the returned intent with answer().
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The other app answers the intent the current screen started for a result. */
    static void answer(Driver d, Intent started, int code, Intent data) throws Exception {
        // Delivers the result to the current screen as if the intent's target had returned it,
        // then drains the main looper so the screen's follow-up work runs.
        shadowOf(d.current()).receiveResult(started, code, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the action that makes the current screen finish with a result, and hands that to the screen below. */
    static void returns(Driver d, Runnable action) throws Exception {
        // Captured before the action, because afterwards current() may already be the screen
        // below.
        Activity child = d.current();
        action.run();
        d.settle();
        // The action must have finished the screen, or there is no result to hand down.
        assertTrue(child.isFinishing());
        // The child's own intent serves as the request, and the result code and data the child set
        // are passed to the screen now on top.
        shadowOf(d.current()).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        d.settle();
    }
}
