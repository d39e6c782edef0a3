package com.example.yanfapersagy.sgyworkorder.stock;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.MainActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Login.LoginActivity;
import com.example.yanfapersagy.sgyworkorder.Splash.SplashActivity;
import com.example.yanfapersagy.sgyworkorder.start.Driver;

import org.robolectric.RuntimeEnvironment;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/** Logs in through the app with this part's user and reaches the part's screens from the main screen. */
class Jobs {
    final Driver d;

    Jobs(String... more) throws Exception {
        String[] folders = new String[more.length + 2];
        System.arraycopy(more, 0, folders, 0, more.length);
        folders[more.length] = "stock";
        folders[more.length + 1] = "sample";
        d = new Driver(folders);
        // the user has granted what the app asks for at start
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE", "android.permission.CAMERA",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.RECORD_AUDIO");
        // the scanner's beep: any sound source plays
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(ds -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo());
        d.setServer();
        d.launch();
        if (d.current() instanceof SplashActivity) d.tap("splash_skip");
        assertTrue(d.current() instanceof LoginActivity);
        d.type("UserPhone", "demo");
        d.type("et_PassWord", "demo1234");
        d.tap("LoginBt");
        d.request("loginUserService");
        assertTrue(d.waitFor(() -> d.current() instanceof MainActivity
                && ((MainActivity) d.current()).myTabBarView.allParams != null, 20));
        d.pass(1000);
    }

    /** Taps a row of a card of the 待办 tab (the card found by its title). */
    void willDo(String card, String row) throws Exception {
        assertTrue(d.screen(), d.waitFor(() -> rowOf(card, row) != null, 10));
        tapRow(rowOf(card, row));
        d.settle();
    }

    private View rowOf(String card, String row) {
        for (View t : all(d.current().getWindow().getDecorView(), card)) {
            for (View p = t; p.getParent() instanceof View; p = (View) p.getParent()) {
                List<View> r = all(p, row);
                if (!r.isEmpty()) return r.get(0);
            }
        }
        return null;
    }

    /**
     * Taps the row around the given view: the nearest view taking clicks up to the list item, else
     * the item's root view that takes clicks (the row layouts keep their root beside the texts).
     */
    void tapRow(View v) throws Exception {
        assertNotNull(v);
        Thread.sleep(1000);                                     // the app takes taps within 1 s as one
        View item = v;
        while (item.getParent() instanceof View && !(item.getParent() instanceof androidx.recyclerview.widget.RecyclerView)
                && !(item.getParent() instanceof android.widget.AdapterView)) item = (View) item.getParent();
        View t = v;
        while (t != item && !t.hasOnClickListeners()) t = (View) t.getParent();
        if (t == item) {
            View r = rootIn(item);
            if (r != null) t = r;
        }
        if (!t.hasOnClickListeners()) while (!t.hasOnClickListeners() && t.getParent() instanceof View) t = (View) t.getParent();
        d.tap(t);
    }

    private static View rootIn(View v) {
        if (v.getId() > 0 && v.hasOnClickListeners()) {
            String n = v.getResources().getResourceEntryName(v.getId());
            if (n.toLowerCase().endsWith("root") || n.equals("ll")) return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = rootIn(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    /** Taps the row showing the given text (scrolling lists to it when it is further down). */
    void tapText(String text) throws Exception {
        d.waitFor(() -> {
            try {
                return d.scrolledTo(text) != null;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }, Driver.LIMIT);
        View shown = d.withText(text);
        if (shown == null) assertNotNull(seen(), shown);        // seen() scrolls the lists: only to report
        tapRow(shown);
    }

    /** Taps a tab and lets the pager scroll to its page (the screen draws its frames). */
    void selectTab(com.google.android.material.tabs.TabLayout tabs, int i) throws Exception {
        d.selectTab(tabs, i);
    }

    /** Waits until the screen shows all the texts (a page switch reloads its list), then what it shows. */
    String see(String... texts) throws Exception {
        d.waitFor(() -> {
            String s = d.screen();
            for (String t : texts) if (!s.contains(t)) return false;
            return true;
        }, 10);
        return d.screen();
    }

    /** What the screen shows, lists scrolled through from top to bottom. */
    String seen() throws Exception {
        StringBuilder sb = new StringBuilder(d.screen());
        for (androidx.recyclerview.widget.RecyclerView rv : ofType(androidx.recyclerview.widget.RecyclerView.class)) {
            int n = rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
            for (int i = 0; i < n; i++) {
                rv.scrollToPosition(i);
                d.settle();
                sb.append('\n').append(d.screen());
            }
        }
        return sb.toString();
    }

    /** The shown views of a type under the current screen, in layout order. */
    <T extends View> List<T> ofType(Class<T> c) {
        List<T> out = new ArrayList<>();
        typed(d.current().getWindow().getDecorView(), c, out);
        return out;
    }

    private static <T extends View> void typed(View v, Class<T> c, List<T> out) {
        if (!v.isShown()) return;
        if (c.isInstance(v)) out.add(c.cast(v));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) typed(((ViewGroup) v).getChildAt(i), c, out);
        }
    }

    /** The shown views with the given id name, in layout order (e.g. each row's check box). */
    List<View> withId(String idName) {
        int id = d.current().getResources().getIdentifier(idName, "id", d.current().getPackageName());
        List<View> out = new ArrayList<>();
        for (View v : ofType(View.class)) if (v.getId() == id) out.add(v);
        return out;
    }

    static List<View> all(View v, String text) {
        List<View> out = new ArrayList<>();
        collect(v, text, out);
        return out;
    }

    private static void collect(View v, String text, List<View> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), text, out);
        }
    }

    /** Opens a tab of the main screen and taps an entry shown there (e.g. 应用 → 耗材管理). */
    void app(String tab, String entry) throws Exception {
        d.tap(((MainActivity) d.current()).myTabBarView.findViewWithTag(tab));
        d.pass(1000);
        tapText(entry);
    }

    /** Opens the main screen's 新建+ popup and taps one of its entries. */
    void createNew(String entry) throws Exception {
        d.tap("bottomBtn_center");
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tapRow(any(popup.getContentView(), entry));
    }

    /** The first view under root (shown or not yet laid out) whose text is the given one. */
    static View any(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = any(((ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        }
        return null;
    }

    /** Picks an entry of the popup list the screen shows last. */
    void pickInPopup(String entry) throws Exception {
        assertTrue(d.waitFor(() -> {
            android.widget.PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() && any(p.getContentView(), entry) != null;
        }, 10));
        tapRow(any(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), entry));
    }

    /** The scan screen's camera preview comes up and the scanner reads the text. */
    void scan(String text) throws Exception {
        d.pass(100);
        android.view.SurfaceView preview = d.view("capture_preview");
        for (android.view.SurfaceHolder.Callback cb : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            cb.surfaceCreated(preview.getHolder());
        }
        assertTrue(com.zbar.lib.decode.OrderScanActivityHandler.deliverScan(text));
        d.settle();
    }

    /** Presses a view the way a finger does (touch down and up), for views that listen to touches. */
    void press(View v) throws Exception {
        long t = android.os.SystemClock.uptimeMillis();
        d.reach(v);
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        d.settle();
    }

    /** A shown view of a shown dialog, by its id name. */
    <V extends View> V inDialog(String idName) {
        int id = d.current().getResources().getIdentifier(idName, "id", d.current().getPackageName());
        for (android.app.Dialog g : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            View v = g.isShowing() ? g.findViewById(id) : null;
            if (v != null && v.isShown()) {
                @SuppressWarnings("unchecked") V r = (V) v;
                return r;
            }
        }
        throw new AssertionError("no dialog with " + idName + ": " + d.screen());
    }

    void tapInDialog(String idName) throws Exception {
        d.tap(inDialog(idName));
    }

    /** The decoded body of the last request to the path. */
    String body(String pathEnd) throws Exception {
        stubserver.StubServer.Request r = d.request(pathEnd);
        assertNotNull("no " + pathEnd + " sent; screen:\n" + d.screen(), r);
        return URLDecoder.decode(r.body, "UTF-8");
    }
}
