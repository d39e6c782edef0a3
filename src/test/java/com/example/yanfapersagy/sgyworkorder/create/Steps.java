/*
 * Static helpers shared by the create tests, built on Driver. toMain logs in and waits for the
 * main screen; find, view, inList, near and tapRow locate views by shown text or by id name; tap
 * and tapForResult perform taps. Every tap goes through tap, which waits for the app to quiet down
 * and then sleeps 520 ms of wall clock so that taps are never closer than 500 ms. Waits such as
 * await and shows advance the app clock 50 ms and sleep 50 ms of wall clock per round, until a
 * wall-clock deadline of Driver.LIMIT seconds.
 */
package com.example.yanfapersagy.sgyworkorder.create;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Controller.Login.LoginActivity;
import com.example.yanfapersagy.sgyworkorder.MainActivity;
import com.example.yanfapersagy.sgyworkorder.Splash.SplashActivity;
import com.example.yanfapersagy.sgyworkorder.start.Driver;

import java.net.URLDecoder;

/** Shared steps of this part's tests: log in to the main screen, find and tap rows by their texts. */
class Steps {
    /**
     * The folders go straight to the Driver; the login uses fixed credentials.
     */
    static Driver toMain(String... folders) throws Exception {
        Driver d = new Driver(folders);
        d.setServer();
        d.launch();
        // The splash screen may or may not be shown, so its skip button is tapped only when it is.
        if (d.current() instanceof SplashActivity) d.tap("splash_skip");
        assertTrue(d.current() instanceof LoginActivity);
        d.type("UserPhone", "demo");
        d.type("et_PassWord", "demo1234");
        tap(d, "LoginBt");
        // Waits up to 20 for MainActivity with its tab bar parameters loaded (allParams non-null).
        // On failure the message lists the current activity, every recorded request and the
        // screen.
        assertTrue(d.current() + " " + d.server.requests + "\n" + d.screen(), d.waitFor(() -> d.current() instanceof MainActivity
                && ((MainActivity) d.current()).myTabBarView.allParams != null, 20));
        d.pass(1000);
        return d;
    }

    static void tab(Driver d, String tag) throws Exception {
        d.pass(1500);                         // the tab bar rests 1 s after the 新建+ button
        // Tabs are found by the view tag on myTabBarView, not by their text.
        tap(d, ((MainActivity) d.current()).myTabBarView.findViewWithTag(tag));
        d.pass(1000);
    }

    /** Taps the clickable view holding the text (or the text itself). */
    /**
     * Lets the clock run until the text is shown (replies arrive, lists lay out), for up to
     * Driver.LIMIT; the clock keeps pace with the wall clock whatever the machine's speed.
     */
    static View await(Driver d, String text) throws Exception {
        // The deadline is wall clock, not app clock: each round advances the app 50 ms and sleeps
        // 50 ms. With a LIMIT of n seconds that makes at most about 10·n rounds, and null is
        // returned when it runs out.
        long end = System.currentTimeMillis() + Driver.LIMIT * 1000L;
        while (System.currentTimeMillis() < end) {
            d.pass(50);
            View v = find(d, text);
            // Scrolling to find the text is tried only once d.answered() holds; before that only
            // the views already laid out are searched.
            if (v == null && d.answered()) v = d.scrolledTo(text);
            if (v != null) return v;
            Thread.sleep(50);
        }
        return null;
    }

    /** Taps a view on a screen started for a result and hands the result back as the system would. */
    static void tapForResult(Driver d, String id) throws Exception {
        // The parent is the entry just below the child on d.stack, so at least two activities must
        // be on it.
        android.app.Activity child = d.current(), parent = d.stack.get(d.stack.size() - 2).get();
        Thread.sleep(520);
        // The sleep and the guard reset keep the click from being dropped as too close to the
        // previous tap; performClick then fires the listener directly.
        Driver.resetTapGuards();
        d.reach(view(d, id));
        view(d, id).performClick();
        // Runs the main looper in 50 ms steps until the child finishes or LIMIT seconds of wall
        // clock pass.
        for (long end = System.currentTimeMillis() + Driver.LIMIT * 1000L; !child.isFinishing() && System.currentTimeMillis() < end; ) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (!child.isFinishing()) Thread.sleep(50);                    // replies may come a moment later
        }
        org.robolectric.shadows.ShadowActivity sc = org.robolectric.Shadows.shadowOf(child);
        // The child's result code and intent are handed to the parent only if the child actually
        // finished; otherwise settle runs with no result delivered.
        if (child.isFinishing()) org.robolectric.Shadows.shadowOf(parent).receiveResult(child.getIntent(), sc.getResultCode(), sc.getResultIntent());
        d.settle();
    }

    /** The row showing the text in the screen's list, scrolled into view as a user would. */
    static View inList(Driver d, String listId, String text) throws Exception {
        android.widget.AbsListView lv = (android.widget.AbsListView) view(d, listId);
        // Selecting each position in turn scrolls that row into view before the text is searched.
        // With a null or empty adapter no row is tried, and the AssertionError carries the screen.
        for (int i = 0; lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++) {
            lv.setSelection(i);
            d.pass(50);
            View v = find(d, text);
            if (v != null) return v;
        }
        throw new AssertionError(text + " not in " + listId + ":\n" + d.screen());
    }

    static View find(Driver d, String text) {
        // Looks first at what d.withText finds, then inside each showing dialog, and finally in
        // the current activity's decor view.
        View v = d.withText(text);
        if (v != null) return v;
        for (android.app.Dialog g : org.robolectric.shadows.ShadowDialog.getShownDialogs())
            if (g.isShowing() && (v = find(g.getWindow().getDecorView(), text)) != null) return v;
        return find(d.current().getWindow().getDecorView(), text);
    }

    static void tapText(Driver d, String text) throws Exception {
        View v = await(d, text);
        assertNotNull(text + " not shown:\n" + d.screen(), v);
        tap(d, clickable(v));
    }

    /**
     * A tap once the screen has filled (the replies the app waits for handled), as a user waits,
     * and half a second after the last one: the code drops taps closer than 500 ms (wall clock).
     */
    static void tap(Driver d, View v) throws Exception {
        d.quiet();
        Thread.sleep(520);
        d.tap(v);
    }

    static void tap(Driver d, String id) throws Exception {
        tap(d, view(d, id));
    }

    /** The shown view with the id, in the dialogs over the screen first, then the screen. */
    static View view(Driver d, String id) {
        int vid = d.current().getResources().getIdentifier(id, "id", d.current().getPackageName());
        java.util.List<android.app.Dialog> ds = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        // The newest dialog is searched first, then the activity; a missing view fails with the
        // screen text.
        for (int i = ds.size() - 1; i >= 0; i--) {
            View v = ds.get(i).isShowing() ? ds.get(i).getWindow().getDecorView().findViewById(vid) : null;
            if (v != null) return v;
        }
        View v = d.current().findViewById(vid);
        assertNotNull(id + " not shown:\n" + d.screen(), v);
        return v;
    }

    static void type(Driver d, String id, String text) throws Exception {
        d.type(((TextView) view(d, id)), text);
    }

    static View clickable(View v) {
        View r = v;
        while (!r.hasOnClickListeners() && r.getParent() instanceof View) r = (View) r.getParent();
        return r.hasOnClickListeners() ? r : v;
    }

    /**
     * Taps the view with the id in the row that shows the text (the row's own tap target, which
     * can sit beside the text rather than around it).
     */
    static void tapRow(Driver d, String text, String id) throws Exception {
        View l = await(d, text);
        assertNotNull(text + " not shown:\n" + d.screen(), l);
        int vid = l.getResources().getIdentifier(id, "id", l.getContext().getPackageName());
        // Each ancestor's whole subtree is searched, starting from the text. The smallest
        // enclosing ancestor holding the id wins, so the target in the same row is chosen before
        // one in another row.
        for (View p = l; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            View t = p.findViewById(vid);
            if (t != null) {
                tap(d, t);
                return;
            }
        }
        throw new AssertionError(id + " not by " + text);
    }

    /** Taps the entry with the text in the popup window shown last (its id'd tap target, or the text's clickable parent). */
    static void tapInPopup(Driver d, String text, String id) throws Exception {
        // Gives the popup 300 ms of app clock to appear before the window roots are read.
        d.pass(300);
        java.lang.reflect.Field f = Class.forName("android.view.WindowManagerGlobal").getDeclaredField("mViews");
        f.setAccessible(true);
        java.util.List<?> roots = (java.util.List<?>) f.get(Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null));
        boolean seen = false;
        for (int i = roots.size() - 1; i >= 0; i--) {          // the windows on the screen, the latest first
            View l = find((View) roots.get(i), text);
            if (l == null) continue;
            seen = true;
            if (id == null) {
                tap(d, clickable(l));
                return;
            }
            int vid = l.getResources().getIdentifier(id, "id", l.getContext().getPackageName());
            for (View p = l; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
                View t = p.findViewById(vid);
                if (t != null) {
                    tap(d, t);
                    return;
                }
            }
        }
        // The two failures are told apart: the text absent from every window, or the text found
        // but no view with the id near it.
        assertTrue(text + " not in popup", seen);
        throw new AssertionError(id + " not by " + text);
    }

    /** The first shown view of the class on the screen. */
    @SuppressWarnings("unchecked")
    static <V extends View> V ofClass(View v, Class<V> c) {
        // A depth-first pre-order search; it returns the first match, or null when none is found.
        if (c.isInstance(v)) return (V) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V r = ofClass(((ViewGroup) v).getChildAt(i), c);
                if (r != null) return r;
            }
        }
        return null;
    }

    /** The view with the id in the row (or block) that shows the text. */
    @SuppressWarnings("unchecked")
    static <V extends View> V near(Driver d, String text, String id) throws Exception {
        View l = await(d, text);
        assertNotNull(text + " not shown:\n" + d.screen(), l);
        int vid = l.getResources().getIdentifier(id, "id", l.getContext().getPackageName());
        for (View p = l; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            View t = p.findViewById(vid);
            if (t != null) return (V) t;
        }
        throw new AssertionError(id + " not by " + text);
    }

    /** Taps the view with the id in the row labelled label inside the block (card) titled section. */
    static void tapIn(Driver d, String section, String label, String id) throws Exception {
        look:
        for (int round = 0; round < 3; round++) {          // a list redrawn by a late reply is looked at again
            View s = await(d, section);
            assertNotNull(section + " not shown:\n" + d.screen(), s);
            int vid = s.getResources().getIdentifier(id, "id", s.getContext().getPackageName());
            // Climbs from the section title one level at a time. At each level the label is
            // searched below that ancestor, so the nearest enclosing block that holds the label is
            // used.
            for (View p = s; p.getParent() instanceof View; p = (View) p.getParent()) {
                View l = find(p, label);
                if (l != null) {
                    for (View q = l; q != null; q = q.getParent() instanceof View ? (View) q.getParent() : null) {
                        View t = q.findViewById(vid);
                        if (t != null) {
                            d.quiet();
                            d.screen();
                            if (!t.isShown()) continue look;
                            tap(d, t);
                            return;
                        }
                    }
                }
            }
        }
        throw new AssertionError(label + " not in " + section);
    }

    static View find(View v, String text) {
        // The match is on a substring, and only for TextViews that Driver.seen accepts. A short
        // text such as 质量 therefore matches any longer text that contains it, in pre-order.
        if (v instanceof TextView && Driver.seen(v) && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = find(((ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        }
        return null;
    }

    /** The body of the last request to the path, URL-decoded. */
    static String body(Driver d, String path) throws Exception {
        stubserver.StubServer.Request r = d.request(path);
        assertNotNull(path + " not sent: " + d.server.requests, r);
        // Request bodies are form-encoded, so they are decoded as UTF-8 before the tests search
        // them for JSON fragments.
        return URLDecoder.decode(r.body, "UTF-8");
    }

    static void shows(Driver d, String... texts) throws Exception {
        for (String t : texts) {
            // Each text gets its own deadline, so a call with k texts can wait up to k·LIMIT
            // seconds in all.
            long end = System.currentTimeMillis() + Driver.LIMIT * 1000L;
            while (!d.screen().contains(t) && System.currentTimeMillis() < end) {
                if (d.answered() && d.scrolledTo(t) != null) break;
                d.pass(50);
                Thread.sleep(50);                 // the clock keeps pace with the wall clock
            }
            assertTrue(t + " not in:\n" + d.screen(), d.screen().contains(t));
        }
    }
}
