/*
 * A test helper that logs in through the real screens and then acts as a user would, by finding
 * views by text, hint, id or tag and tapping or typing into them through Driver. Its constructor
 * fixes the order tests depend on: static page instances cleared, Driver built over the data
 * folders, permissions granted, server set, app launched and logged in until the main screen's tab
 * bar has its params. The other methods read the view tree of the current screen, the latest
 * dialog or the latest popup window, climb to the view that takes the click, and let Driver settle
 * afterwards. A few set outside state for a test: an offline floor plan file with its preference,
 * the mobile network state, and an image on the server's upload path. close deletes the plan file
 * and ends Driver.
 */
package com.example.yanfapersagy.sgyworkorder.events;

import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;

import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck.CreateNewCheckV2Fragment;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck.CreateNewCheckV3Fragment;
import com.example.yanfapersagy.sgyworkorder.Controller.Login.LoginActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.WillDoFragment;
import com.example.yanfapersagy.sgyworkorder.MainActivity;
import com.example.yanfapersagy.sgyworkorder.Splash.SplashActivity;
import com.example.yanfapersagy.sgyworkorder.start.Driver;

import java.net.URLDecoder;


import org.robolectric.RuntimeEnvironment;

/** Log in through the app to the main screen, then follow the screens the code opens. */
class Flow {
    /**
     * Shared with tests, which reach its stack, server, waits and taps directly; built once per
     * Flow in the constructor.
     */
    final Driver d;
    /**
     * close deletes this file only when offlineFloor has set it.
     */
    private java.io.File plan;                          // an offline floor plan this test wrote

    /**
     * The steps run in a fixed order: statics cleared before any screen exists, permissions before
     * launch so no permission screen opens, server before launch so login reaches it.
     */
    Flow(String... folders) throws Exception {
        // statics outlive a test in this JVM: the quick-repair pages are kept in static fields of their
        // fragment classes (Driver clears the location fix and sticky events)
        for (Class<?> c : new Class<?>[] {CreateNewCheckV2Fragment.class, CreateNewCheckV3Fragment.class}) {
            // getDeclaredField with setAccessible lets the static be written whatever its access;
            // passing null as the target is allowed because the field is static.
            java.lang.reflect.Field s = c.getDeclaredField("sInstance");
            s.setAccessible(true);
            s.set(null, null);
        }
        d = new Driver(folders);
        // permissions granted as a user would have, so the system's permission screen stays shut
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        d.setServer();
        d.launch();
        // The splash may already have moved on by itself, so it is skipped only when current;
        // either way login must then be current.
        if (d.current() instanceof SplashActivity) d.tap("splash_skip");
        assertTrue(d.current() instanceof LoginActivity);
        d.type("UserPhone", "demo");
        d.type("et_PassWord", "demo1234");
        d.tap("LoginBt");
        // Login is counted as done only when the main screen is current and its tab bar's
        // allParams is set, not just when MainActivity opens; 20 is the limit handed to waitFor.
        assertTrue(d.waitFor(() -> d.current() instanceof MainActivity
                && ((MainActivity) d.current()).myTabBarView.allParams != null, 20));
        // A further pass lets the main screen's first loads finish before any test taps.
        d.pass(1000);
    }

    /**
     * Walks the activity stack from the top down, so the newest MainActivity is found even with
     * other screens above it; null when none is on the stack.
     */
    MainActivity main() {
        for (int i = d.stack.size() - 1; i >= 0; i--) {
            if (d.stack.get(i).get() instanceof MainActivity) return (MainActivity) d.stack.get(i).get();
        }
        return null;
    }

    /**
     * Taps the tile with the label in the 待办 card with the title (报修 待处理, 移交验收 复核确认 ...), as a user
     * does: waits for it to show, scrolling the cards to it.
     */
    void todo(String card, String label) throws Exception {
        // The card list is the recyclerView inside the WillDoFragment; with no such fragment cards
        // stays null and the later cast list use fails.
        View cards = null;
        for (Fragment f : main().getSupportFragmentManager().getFragments()) {
            if (f instanceof WillDoFragment) cards = f.getView().findViewById(d.id("recyclerView"));
        }
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) cards;
        View tile = null;
        // Retries until Driver.LIMIT seconds pass; a RecyclerView keeps views only for rows laid
        // out, so each round scrolls to every position and looks through the children present
        // after each scroll.
        for (long end = System.currentTimeMillis() + Driver.LIMIT * 1000L; tile == null && System.currentTimeMillis() < end; ) {
            // While the adapter is null the inner loop does nothing, so the outer loop keeps
            // waiting for the cards to arrive.
            for (int i = 0; tile == null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                d.pass(50);
                for (int c = 0; tile == null && c < list.getChildCount(); c++) tile = tile(list.getChildAt(c), card, label);
            }
        }
        // After the time limit the failure names the card, the label and the screen dump.
        if (tile == null) throw new AssertionError("no " + card + " " + label + " on " + d.screen());
        d.tap(tile);
    }

    /** Picks the project on 待办 as a user does: its title bar's picker, then the project's name. */
    void project(String name) throws Exception {
        // The project picker is MyNavRightImage inside the WillDoFragment's myNav bar; the picked
        // name is then tapped in the popup it opens.
        View nav = null;
        for (Fragment f : main().getSupportFragmentManager().getFragments()) {
            if (f instanceof WillDoFragment) nav = f.getView().findViewById(d.id("myNav"));
        }
        d.tap(nav.findViewById(d.id("MyNavRightImage")));
        popupTap(name);
    }

    /** The tile (its root) showing the label in the card view, if the card has the title. */
    private View tile(View card, String title, String label) {
        // Both texts must be found in this one card view, the title under rv_title and the label
        // under rv_gideView, otherwise the card is not the one asked for.
        View name = find(card.findViewById(d.id("rv_title")), title);
        View shown = find(card.findViewById(d.id("rv_gideView")), label);
        if (name == null || shown == null) return null;
        while (shown.getId() != d.id("root")) shown = (View) shown.getParent();
        return shown;
    }

    /**
     * Taps the shown text: the nearest view around it that listens for clicks, or an empty
     * listening container beside it (the row root the code listens on).
     */
    void tapText(String text) throws Exception {
        // withText first; scrolledTo only when the text is not shown, so off-screen list rows are
        // reached too.
        View v = d.withText(text);
        if (v == null) v = d.scrolledTo(text);
        if (v == null) throw new AssertionError("no \"" + text + "\" on " + d.screen());
        View c = v;
        // Climbs from the text toward the root while the current view does not listen for clicks,
        // trying two other click targets at each level.
        while (!c.hasOnClickListeners() && c.getParent() instanceof android.view.ViewGroup) {
            android.view.ViewGroup p = (android.view.ViewGroup) c.getParent();
            for (int i = 0; i < p.getChildCount(); i++) {
                View s = p.getChildAt(i);
                // A sibling container with no children that listens for clicks is the layer the
                // row listens on; tapping it is what a finger on the text reaches.
                if (s != c && s.hasOnClickListeners() && s instanceof android.view.ViewGroup
                        && ((android.view.ViewGroup) s).getChildCount() == 0) {
                    d.tap(s);
                    return;
                }
            }
            // An AdapterView takes row clicks through its item click listener, so the row's
            // position is looked up and the item click performed directly.
            if (p instanceof android.widget.AdapterView) {
                int pos = ((android.widget.AdapterView<?>) p).getPositionForView(c);
                // Driver's tap guards are reset and the view brought into reach, the same
                // preparation as a Driver tap, before the click is performed by hand.
                com.example.yanfapersagy.sgyworkorder.start.Driver.resetTapGuards();
                d.reach(c);
                ((android.widget.AdapterView<?>) p).performItemClick(c, pos, pos);
                d.settle();
                return;
            }
            c = p;
        }
        // With no listening view found up the tree, the text view itself is tapped.
        d.tap(c.hasOnClickListeners() ? c : v);
    }

    /**
     * Taps the shown text whose click starts a screen from outside the app's package (the CAD map),
     * which Driver does not follow, and opens that screen in the order the system keeps.
     */
    @SuppressWarnings("unchecked")
    void tapTextInto(String text) throws Exception {
        // Unlike tapText there is no scrolling: the text must already be shown.
        View v = d.withText(text);
        if (v == null) throw new AssertionError("no \"" + text + "\" on " + d.screen());
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        Driver.resetTapGuards();
        d.reach(v);
        // Clicked directly, because Driver does not follow a screen started from outside the app's
        // package.
        v.performClick();
        // Idling the main looper runs the click so its started intent is recorded before it is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The next started activity from the application shadow; the test relies on the click
        // having started one, or next is null.
        android.content.Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<? extends android.app.Activity> top = d.stack.get(d.stack.size() - 1);
        // The lifecycle follows the system's order: the top screen is paused, the new one built
        // from the intent and set up and pushed onto Driver's stack, then the old one is stopped.
        top.pause();
        d.stack.add(org.robolectric.Robolectric.buildActivity(
                (Class<? extends android.app.Activity>) Class.forName(next.getComponent().getClassName()), next).setup());
        top.stop();
        d.settle();
    }

    /** Taps the view with the id inside the list row that shows the text (the lists scrolled to it). */
    void tapIn(String rowText, String idName) throws Exception {
        View v = d.withText(rowText);
        if (v == null) v = d.scrolledTo(rowText);
        if (v == null) throw new AssertionError("no \"" + rowText + "\" on " + d.screen());
        // The id is resolved by name in the app's package, so tests pass id names as strings.
        int id = v.getResources().getIdentifier(idName, "id", v.getContext().getPackageName());
        View row = v;
        while (row.findViewById(id) == null && row.getParent() instanceof View) row = (View) row.getParent();
        d.tap(row.findViewById(id));
    }

    /** Types into the edit field of the dialog shown last. */
    void typeDialog(String text) throws Exception {
        // The latest dialog from ShadowDialog; the first shown EditText anywhere in its window
        // receives the text.
        android.app.Dialog dlg = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.EditText e = edit(dlg.getWindow().getDecorView());
        if (e == null) throw new AssertionError("no field in dialog");
        d.type(e, text);
    }

    /** Taps the view with the id in the dialog shown last (approve, reject). */
    void tapDialog(String idName) throws Exception {
        android.app.Dialog dlg = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        d.tap(dlg.findViewById(dlg.getContext().getResources().getIdentifier(idName, "id", dlg.getContext().getPackageName())));
    }

    /**
     * Depth-first in child order, returning the first EditText that is shown; hidden fields are
     * skipped.
     */
    private static android.widget.EditText edit(View v) {
        if (v instanceof android.widget.EditText && v.isShown()) return (android.widget.EditText) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.widget.EditText r = edit(((android.view.ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    /** Types into the shown field whose hint is the given text. */
    void typeHint(String hint, String text) throws Exception {
        // Searches the whole window of the current activity, not only its content view.
        typeHint(d.current().getWindow().getDecorView(), hint, text);
    }

    /** Types into the shown field under the root view whose hint is the given text. */
    void typeHint(View root, String hint, String text) throws Exception {
        android.widget.EditText e = hinted(root, hint);
        if (e == null) throw new AssertionError("no field \"" + hint + "\" on " + d.screen());
        d.type(e, text);
    }

    private static android.widget.EditText hinted(View v, String hint) {
        // String.valueOf keeps a field with no hint from throwing; the hint must equal the given
        // text exactly.
        return (android.widget.EditText) first(v, e -> e instanceof android.widget.EditText && e.isShown()
                && hint.contentEquals(String.valueOf(((android.widget.EditText) e).getHint())));
    }

    /** Taps a bottom tab of the main screen (待办, 消息, 应用, 我). */
    void tab(String name) throws Exception {
        // Tab views are found by a tag equal to the tab's name; a short pass lets the tab switch.
        d.tap(main().myTabBarView.findViewWithTag(name));
        d.pass(200);
    }

    /** Taps the text in the popup window shown last (menus, pickers). */
    void popupTap(String text) throws Exception {
        // The latest popup window recorded by the application shadow; the text must be in its
        // content view.
        android.widget.PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View v = find(p.getContentView(), text);
        if (v == null) throw new AssertionError("no \"" + text + "\" in popup");
        View c = v;
        // Climbs from the text: an AdapterView parent gets an item click at the row's position,
        // and a view with a click listener on the way ends the climb to be tapped.
        while (c.getParent() instanceof View) {
            View up = (View) c.getParent();
            if (up instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> a = (android.widget.AdapterView<?>) up;
                int pos = a.getPositionForView(c);
                com.example.yanfapersagy.sgyworkorder.start.Driver.resetTapGuards();
                d.reach(c);
                a.performItemClick(c, pos, pos);
                d.settle();
                return;
            }
            if (c.hasOnClickListeners()) break;
            c = up;
        }
        // Also reached when the climb hits the top without a listener, in which case the top view
        // is tapped.
        d.tap(c);
    }

    static View find(View v, String text) {
        // Exact text match through contentEquals on the TextView's CharSequence; a partial text
        // does not match.
        return first(v, t -> t instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) t).getText()));
    }

    /** The first view of the tree under v that matches, or null. */
    private static View first(View v, java.util.function.Predicate<View> match) {
        // Preorder: the view itself is tested before its children, left to right, so the outermost
        // matching view wins.
        if (match.test(v)) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View r = first(((android.view.ViewGroup) v).getChildAt(i), match);
                if (r != null) return r;
            }
        }
        return null;
    }

    /**
     * The floor plan of the floor as the app keeps it once downloaded (the offline copy its map
     * screens find for the floor): two spaces side by side and a wall.
     */
    void offlineFloor(String floorId) throws Exception {
        // Two 4000 by 3000 spaces side by side, 会议室A from X 0 to 4000 and 办公室B from 4000 to 8000,
        // with a wall along Y 0 from X 0 to 8000.
        String json = "{\"EntityList\":[{\"Elements\":{"
                + "\"Spaces\":[{\"Name\":\"会议室A\",\"OutLine\":[[{\"X\":0,\"Y\":0},{\"X\":4000,\"Y\":0},{\"X\":4000,\"Y\":3000},{\"X\":0,\"Y\":3000}]]},"
                + "{\"Name\":\"办公室B\",\"OutLine\":[[{\"X\":4000,\"Y\":0},{\"X\":8000,\"Y\":0},{\"X\":8000,\"Y\":3000},{\"X\":4000,\"Y\":3000}]]}],"
                + "\"Walls\":[{\"OutLine\":[[{\"X\":0,\"Y\":0},{\"X\":8000,\"Y\":0}]]}]}}]}";
        // Stored under external storage at Android/data, the package name, offlineMap and the
        // floor id with .map, e.g. F3.map for floor F3.
        plan = new java.io.File(android.os.Environment.getExternalStorageDirectory(),
                "Android/data/" + RuntimeEnvironment.getApplication().getPackageName() + "/offlineMap/" + floorId + ".map");
        plan.getParentFile().mkdirs();
        // GZIP-compressed; try-with-resources closes the stream so the gzip trailer is written
        // before the app reads the file.
        try (java.util.zip.GZIPOutputStream out = new java.util.zip.GZIPOutputStream(new java.io.FileOutputStream(plan))) {
            out.write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        // The preference offlineMap-F3 is set to F3.map for floor F3; the file alone is not
        // enough, this entry is what links the floor to it.
        com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.PreferencesUtility.getInstance(RuntimeEnvironment.getApplication())
                .setSomething("offlineMap-" + floorId, floorId + ".map");
    }

    /** A finger's tap on the floor plan view at the plan's (scene) point. */
    void tapPlan(String viewId, float x, float y) throws Exception {
        // d.view finds the plan view by its id name; the coordinates given are the plan's, not the
        // screen's.
        com.lormevio.android.graphy.SGraphyView view = d.view(viewId);
        // mapFromScene turns the scene point into view coordinates, so the touch lands where the
        // plan draws that point.
        android.graphics.PointF at = view.mapFromScene(x, y);
        long t = android.os.SystemClock.uptimeMillis();
        d.reach(view);
        // Down and up at the same point 50 ms apart, a short tap and not a drag.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, at.x, at.y, 0));
        d.settle();
    }

    /** The mobile network goes to the state and the system tells the registered receivers. */
    void network(android.net.NetworkInfo.State state) throws Exception {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // The detailed state follows the state given: CONNECTED only for CONNECTED, DISCONNECTED
        // for any other state.
        android.net.NetworkInfo mobile = org.robolectric.shadows.ShadowNetworkInfo.newInstance(state == android.net.NetworkInfo.State.CONNECTED
                ? android.net.NetworkInfo.DetailedState.CONNECTED : android.net.NetworkInfo.DetailedState.DISCONNECTED,
                android.net.ConnectivityManager.TYPE_MOBILE, 0, true, state);
        shadowOf(cm).setNetworkInfo(android.net.ConnectivityManager.TYPE_MOBILE, mobile);
        // Both the mobile type's info and the active network are set, so code asking either way
        // sees the same state.
        shadowOf(cm).setActiveNetworkInfo(mobile);
        // CONNECTIVITY_ACTION goes to the registered receivers; settle lets what they start finish
        // before the test goes on.
        RuntimeEnvironment.getApplication().sendBroadcast(new android.content.Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        d.settle();
    }

    /** The request body the app sent to the path, decoded. */
    String body(String path) throws Exception {
        // The body is URL-decoded as UTF-8 so tests match its JSON and Chinese text as plain
        // strings.
        return URLDecoder.decode(d.request(path).body, "UTF-8");
    }

    /** A PNG of one colour put on the stand-in's image service under the key, as an upload from the app would. */
    void upload(String key, int width, int height, int color) throws Exception {
        // A one-colour ARGB_8888 bitmap of the given size, compressed losslessly to PNG at quality
        // 100.
        android.graphics.Bitmap image = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888);
        image.eraseColor(color);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        image.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        // Posted straight to the server's image-service upload path with the key as query
        // parameter; the response is closed without checking it.
        new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url("http://" + d.server.address()
                + "/image-service/common/file_upload?systemId=x&key=" + key)
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/png"), png.toByteArray())).build()).execute().close();
    }

    /** The shown image view with the id that holds a loaded picture. */
    android.widget.ImageView picture(View v, int id) {
        // Only a shown view with the id whose drawable is a BitmapDrawable counts as loaded; the
        // cast assumes a view with that id is an ImageView.
        return (android.widget.ImageView) first(v, i -> i.getId() == id && i.isShown()
                && ((android.widget.ImageView) i).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
    }

    boolean shows(String text) {
        // A plain substring search of Driver's screen dump, without scrolling.
        return d.screen().contains(text);
    }

    /** Shown, or shown once the screen's lists are scrolled to it. */
    boolean has(String text) throws Exception {
        // The shown screen is checked first; scrolledTo runs only when the text is not already
        // shown.
        return shows(text) || d.scrolledTo(text) != null;
    }

    /** Driver ends the screens too, so their EventBus subscriptions do not outlive the test. */
    void close() throws Exception {
        // The plan file is deleted only when offlineFloor wrote one.
        if (plan != null) plan.delete();
        d.close();
    }
}
