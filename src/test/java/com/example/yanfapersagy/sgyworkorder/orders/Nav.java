/*
 * Shared steps for the order tests: signing in, reading the screen, and tapping or typing by
 * visible text or by resource id name. Every lookup first lays out the current screen through
 * Driver, because lists only create their rows during layout. screen, find and tapText scroll each
 * list row by row, so rows that start off-screen can still be read or reached. Ids are resolved by
 * name at run time with getIdentifier. body waits for a request to be recorded and answered, and
 * then lets the main thread settle before decoding it.
 */
package com.example.yanfapersagy.sgyworkorder.orders;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.MainActivity;
import com.example.yanfapersagy.sgyworkorder.Splash.SplashActivity;
import com.example.yanfapersagy.sgyworkorder.start.Driver;

import org.robolectric.RuntimeEnvironment;

/** Logs in through the app and taps rows of the main screen (helpers for this part's tests). */
class Nav {
    /**
     * Signs in with the demo account against the driver's server loaded from the given data
     * folders, and returns the driver once the main screen is ready.
     */
    static Driver toMain(String... folders) throws Exception {
        Driver d = new Driver(folders);
        // the app asks for device permissions on its first screen; a user who granted them before
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE", "android.permission.CAMERA",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.RECORD_AUDIO",
                "android.permission.CALL_PHONE");
        // The server must be set before launch, because the first screens already send requests.
        d.setServer();
        d.launch();
        // The splash screen does not always appear, so it is skipped only when it is showing.
        if (d.current() instanceof SplashActivity) d.tap("splash_skip");
        d.type("UserPhone", "demo");
        d.type("et_PassWord", "demo1234");
        d.tap("LoginBt");
        // Tab taps need the tab bar's allParams, so waiting for MainActivity alone is not enough;
        // 20 is the limit passed to waitFor.
        assertTrue(d.waitFor(() -> d.current() instanceof MainActivity
                && ((MainActivity) d.current()).myTabBarView.allParams != null, 20));
        // Waits for the order count and then lets a second of app time pass, so the main screen's
        // badges and rows are filled before tests tap them.
        d.request("queryWorkOrderCount");
        d.pass(1000);
        return d;
    }

    /** Lays the screen out as Driver does (lists make their rows in layout). */
    static View layout(Driver d) throws Exception {
        d.settle();
        // texts is called only for its layout side effect; its result is dropped.
        d.texts();
        return d.current().getWindow().getDecorView();
    }

    /** The shown texts of the screen (its lists scrolled through, as a finger scrolls them) and of its dialogs. */
    static String screen(Driver d) throws Exception {
        StringBuilder out = new StringBuilder();
        View decor = layout(d);
        texts(decor, out);
        // Every row of every shown list is scrolled into view, so recycled rows still contribute.
        // The same text may be appended more than once, which is harmless for the contains checks
        // callers make.
        for (View list : lists(decor, new ArrayList<>())) {
            for (int i = 0; i < count(list); i++) {
                scroll(list, i);
                // The screen is laid out again after each scroll, because RecyclerView binds the
                // newly shown rows only during layout.
                texts(layout(d), out);
            }
        }
        // Dialogs have their own windows outside the decor view, so they are read separately under
        // a "-- dialog" line. isShowing skips dialogs that were shown and have since been
        // dismissed.
        for (android.app.Dialog g : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (g.isShowing()) texts(g.getWindow().getDecorView(), out.append("-- dialog\n"));
        }
        return out.toString();
    }

    /** The shown lists (RecyclerView, ListView ...) under the view. */
    private static List<View> lists(View v, List<View> out) {
        // A list is added before its children are searched, so a nested list always comes after
        // the list that holds it.
        if ((v instanceof RecyclerView || v instanceof AbsListView) && v.isShown()) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    private static int count(View list) {
        // A list without an adapter counts as zero rows, so screen reads it without scrolling.
        if (list instanceof RecyclerView) return ((RecyclerView) list).getAdapter() == null ? 0 : ((RecyclerView) list).getAdapter().getItemCount();
        return ((AbsListView) list).getAdapter() == null ? 0 : ((AbsListView) list).getAdapter().getCount();
    }

    /** Scrolls the list to its row as a finger would. */
    private static void scroll(View list, int row) {
        // ListView and the other AbsListView lists have no scrollToPosition; setSelection brings
        // the row into view instead.
        if (list instanceof RecyclerView) ((RecyclerView) list).scrollToPosition(row);
        else ((AbsListView) list).setSelection(row);
    }

    private static void texts(View v, StringBuilder out) {
        // A hidden view's whole subtree is skipped, and TextViews with empty text add no line.
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** A shown view with exactly this text (dialogs first, then the laid-out screen, its lists scrolled to it). */
    static View find(Driver d, String text) throws Exception {
        // The deadline is Driver.LIMIT seconds from now; polling every 50 ms gives replies that
        // arrive on other threads time to show.
        long end = System.currentTimeMillis() + Driver.LIMIT * 1000L;
        do {                                                  // replies arrive on other threads
            layout(d);
            View v = d.scrolledTo(text);
            if (v != null) return v;
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        // Null after the deadline; tapText and inRow turn it into an AssertionError that prints
        // the whole screen.
        return null;
    }

    /**
     * Taps the given text, or the row holding it. The layouts are flat skeletons, so a row's
     * clickable "root" may be the text's sibling rather than its parent: within the list item, a
     * view named *root* that takes taps wins, then a ListView's item click, else the nearest
     * ancestor that takes taps.
     */
    static void tapText(Driver d, String text) throws Exception {
        View v = find(d, text);
        if (v == null) throw new AssertionError(text + " not in\n" + screen(d));
        if (v.hasOnClickListeners()) {                        // the text takes taps itself
            d.tap(v);
            return;
        }
        View item = v;
        // Stops at the list item, meaning the child of a RecyclerView or AdapterView, or at the
        // top view when the text is not inside a list.
        while (item.getParent() instanceof View && !(item.getParent() instanceof RecyclerView)
                && !(item.getParent() instanceof android.widget.AdapterView)) item = (View) item.getParent();
        // At the top view the parent is not a View, so no root is searched for; inside a row, a
        // clickable sibling such as item_root is found even though it does not contain the text.
        View root = item.getParent() instanceof View ? rootIn(item) : null;
        if (root == null && item.getParent() instanceof android.widget.AdapterView) {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) item.getParent();
            int pos = list.getPositionForView(item);
            // This branch clicks the list directly instead of going through d.tap, so the tap
            // guards are reset here first.
            com.example.yanfapersagy.sgyworkorder.start.Driver.resetTapGuards();
            d.reach(item);
            // The position and the adapter's id for that position are passed so the list's
            // OnItemClickListener gets the same arguments as a real tap.
            list.performItemClick(item, pos, list.getItemIdAtPosition(pos));   // a row of a ListView
            d.settle();
            return;
        }
        // Without a root, the code climbs from the text to the nearest ancestor that takes clicks;
        // if none does, v ends at the top view.
        if (root == null) while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        d.tap(root != null ? root : v);
    }

    /** Taps the view of the given id inside the list row (or screen part) holding the text. */
    static void tapIn(Driver d, String text, String idName) throws Exception {
        d.tap(inRow(d, text, idName));
    }

    /** The view of the given id inside the list row (or screen part) holding the text. */
    static <V extends View> V inRow(Driver d, String text, String idName) throws Exception {
        View v = find(d, text);
        if (v == null) throw new AssertionError(text + " not in\n" + screen(d));
        View item = v;
        while (item.getParent() instanceof View && !(item.getParent() instanceof RecyclerView)
                && !(item.getParent() instanceof android.widget.AdapterView)) item = (View) item.getParent();
        // getIdentifier returns 0 for an unknown name, so findViewById finds nothing and the
        // assertion below names the missing id.
        View target = item.findViewById(item.getResources().getIdentifier(idName, "id", item.getContext().getPackageName()));
        assertTrue(idName + " not in the row of " + text, target != null);
        // The cast is unchecked, so a caller expecting the wrong view type gets a
        // ClassCastException at its own assignment.
        @SuppressWarnings("unchecked") V t = (V) target;
        return t;
    }

    /** Taps the shown view of the given id (several views may share an id). */
    static void tapShown(Driver d, String idName) throws Exception {
        View decor = layout(d);
        // shownId searches depth-first and returns the first shown match, so hidden views that
        // share the id are skipped.
        View v = shownId(decor, decor.getResources().getIdentifier(idName, "id", decor.getContext().getPackageName()));
        assertTrue(idName + " not shown", v != null);
        d.tap(v);
    }

    private static View shownId(View v, int id) {
        if (v.getId() == id && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = shownId(((ViewGroup) v).getChildAt(i), id);
                if (r != null) return r;
            }
        }
        return null;
    }

    /** Types into the first EditText inside the view of the given id. */
    static void typeIn(Driver d, String idName, String text) throws Exception {
        View decor = layout(d);
        View v = shownId(decor, decor.getResources().getIdentifier(idName, "id", decor.getContext().getPackageName()));
        assertTrue(idName + " not shown", v != null);
        // Descends one level at a time into the first child whose subtree holds an EditText, until
        // an EditText itself is reached.
        while (!(v instanceof android.widget.EditText) && v instanceof ViewGroup) {
            View next = null;
            for (int i = 0; i < ((ViewGroup) v).getChildCount() && next == null; i++) {
                if (edit(((ViewGroup) v).getChildAt(i))) next = ((ViewGroup) v).getChildAt(i);
            }
            v = next;
        }
        d.type(((android.widget.EditText) v), text);
    }

    /** Types into the field of the given id inside the shown view of the container id. */
    static void typeAt(Driver d, String containerId, String idName, String text) throws Exception {
        View decor = layout(d);
        View c = shownId(decor, decor.getResources().getIdentifier(containerId, "id", decor.getContext().getPackageName()));
        assertTrue(containerId + " not shown", c != null);
        // The field is looked up inside the container, so the same field id used elsewhere on the
        // screen cannot match.
        d.type(((TextView) c.findViewById(c.getResources().getIdentifier(idName, "id", c.getContext().getPackageName()))), text);
    }

    private static boolean edit(View v) {
        if (v instanceof android.widget.EditText) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (edit(((ViewGroup) v).getChildAt(i))) return true;
        }
        return false;
    }

    private static View rootIn(View v) {
        // The id > 0 check comes first because getResourceEntryName throws for a view with no id.
        if (v.hasOnClickListeners() && v.getId() > 0
                && v.getResources().getResourceEntryName(v.getId()).toLowerCase().contains("root")) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = rootIn(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    /** The body of the last request to the path, as the app built it (form-decoded). */
    static String body(Driver d, String pathEnd) throws Exception {
        // The waitFor result is ignored; if the request never arrives, the assertion below reports
        // it as not sent.
        d.waitFor(() -> d.server.last(pathEnd) != null && d.answered(), Driver.LIMIT);   // (no clock run: delayed refreshes stay put)
        // Six rounds of 50 ms plus a settle let the reply be handled on the main thread before the
        // body is read and the tests go on.
        for (int i = 0; i < 6; i++) {
            Thread.sleep(50);
            d.settle();
        }
        stubserver.StubServer.Request r = d.server.last(pathEnd);
        assertTrue(pathEnd + " not sent", r != null);
        // Request bodies are form-encoded; decoding them as UTF-8 lets the JSON and Chinese text
        // be matched literally.
        return java.net.URLDecoder.decode(r.body, "UTF-8");
    }

    static void tab(Driver d, String name) throws Exception {
        // Tabs are found by their tag, which equals the tab's name; one second of app time lets
        // the tab's page load.
        d.tap(((MainActivity) d.current()).myTabBarView.findViewWithTag(name));
        d.pass(1000);
    }
}
