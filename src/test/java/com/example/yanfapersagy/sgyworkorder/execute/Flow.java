/*
 * Drives the app under Robolectric through a Driver to reach the work-order screens, then acts on
 * them. The constructor grants permissions, toMain logs in against the stub server, and
 * toOrderList and toExecute each build on the step before; each step waits for the stub server's
 * requests before going on. The other public methods assume the execution screen is current: they
 * open its menus, scroll and tap its object list, read EditTexts, switch the network and hand back
 * results. Most lookups go through find, then climb to the nearest parent that has a click
 * listener.
 */
package com.example.yanfapersagy.sgyworkorder.execute;

import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Controller.Login.LoginActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.HandleOrderActivity;
import com.example.yanfapersagy.sgyworkorder.MainActivity;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.NetUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.Splash.SplashActivity;
import com.example.yanfapersagy.sgyworkorder.start.Driver;

/** The execution tests' way in: log in, 待办 → 工单 待执行 → order list → the order's execution screen. */
public class Flow {
    /**
     * Shared by every step, and public so tests can drive the screens directly.
     */
    public final Driver d;

    public Flow(String... folders) throws Exception {
        d = new Driver(folders);
        // granted up front: the system's permission prompt is no screen of the app
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // requestedPermissions is null when the manifest requests none, so grants happen only when
        // there is a list.
        String[] perms = app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
        if (perms != null) org.robolectric.Shadows.shadowOf(app).grantPermissions(perms);
    }

    public void toMain() throws Exception {
        // The server is set before launch, so the app's first requests already go to the stub
        // server.
        d.setServer();
        d.launch();
        // The splash may or may not be current at this point; it is skipped only when it shows.
        if (d.current() instanceof SplashActivity) d.tap("splash_skip");
        assertTrue(d.current() instanceof LoginActivity);
        d.type("UserPhone", "demo");
        d.type("et_PassWord", "demo1234");
        d.tap("LoginBt");
        // MainActivity alone is not enough: the tab bar's allParams must also be set before the
        // main screen counts as loaded.
        assertTrue(d.waitFor(() -> d.current() instanceof MainActivity
                && ((MainActivity) d.current()).myTabBarView.allParams != null, 20));
        d.pass(1000);
    }

    /** The main screen's 待办 → 工单 → 待执行 tile → HandleOrderActivity's list (rows of queryWorkOrderAppList). */
    public RecyclerView toOrderList() throws Exception {
        toMain();
        View section = null;                                  // the 工单 card, once its counts arrived
        // Polls for up to Driver.LIMIT seconds, letting 50 ms pass per round. Each round climbs
        // from the 工单 label through its ancestors and stops at the first one that also holds a 待执行
        // text: that ancestor is the card. While no label shows, p starts as null and the inner
        // loop does nothing.
        for (long end = System.currentTimeMillis() + Driver.LIMIT * 1000L; section == null && System.currentTimeMillis() < end; ) {
            d.pass(50);
            View label = d.withText("工单");
            for (View p = label; p != null && section == null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
                if (find(p, "待执行") != null) section = p;
            }
        }
        // The screen dump is the failure message.
        assertTrue(d.screen(), section != null);
        // The tap goes to the ancestor whose id is R.id.root, the whole tile, not to the text
        // inside it.
        View tile = find(section, "待执行");
        while (tile.getId() != com.example.yanfapersagy.sgyworkorder.R.id.root) tile = (View) tile.getParent();
        d.tap(tile);
        assertTrue(d.screen(), d.current() instanceof HandleOrderActivity);
        // The list request must be on the stub server's record before the rows are looked for.
        d.request("queryWorkOrderAppList");
        d.pass(500);
        RecyclerView list = d.view("recyclerView");
        // The wait's outcome is not asserted, so an empty list is returned as it is.
        d.waitFor(() -> {                                     // the page's list shows its rows
            d.screen();                                       // laid out as shown
            return list.getChildCount() > 0;
        }, Driver.LIMIT);
        return list;
    }

    /** Opens the order in row i of the list. */
    public void toExecute(int row) throws Exception {
        RecyclerView list = toOrderList();
        // 1100 ms puts just over a second between this tap and the tile tap.
        Thread.sleep(1100);                                   // CommonUtils.is1Time: no double taps
        // row indexes the laid-out children, not adapter positions: 0 is the first row on screen.
        d.tap(list.getChildAt(row));
        d.request("queryWorkOrderById");
        d.request("queryFlowPlanById");
        d.pass(1000);
    }

    /** The latest popup window's view holding exactly the text, tapped through its clickable parent. */
    public void popupTap(String text) throws Exception {
        // Reads Robolectric's record of the latest popup window; any earlier popup is ignored.
        android.widget.PopupWindow p = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View root = p.getContentView();
        View v = find(root, text);
        assertTrue(text, v != null);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        // After the loop, v is the nearest clickable ancestor, or the top view when none has a
        // listener.
        Thread.sleep(1100);                                   // CommonUtils.is1Time
        d.tap(v);
    }

    static View clickableOf(View v) {
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        return v;
    }

    /**
     * Searches depth-first and returns the first exact match: contentEquals means a TextView
     * showing "待执行 (3)" does not match "待执行".
     */
    static View find(View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View r = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        }
        return null;
    }

    /** The texts of the matter card's object list (OrderInfoFragment), below the card's header, scrolled through as a user does. */
    public String objects() throws Exception {
        // Starts with the current screen and appends a dump after each of up to 50 scrolls;
        // half-height steps overlap, so a row can appear twice.
        StringBuilder seen = new StringBuilder(d.screen());
        for (int i = 0; i < 50 && scrollObjects(); i++) seen.append('\n').append(d.screen());
        return seen.toString();
    }

    /** Scrolls the object list on by half its height; false at its end. */
    private boolean scrollObjects() throws Exception {
        android.widget.ExpandableListView list = d.view("expandableListView");
        // canScrollVertically(1) is false once the last row is fully shown.
        if (!list.canScrollVertically(1)) return false;
        list.scrollListBy(list.getHeight() / 2);
        d.pass(100);
        return true;
    }

    /** Taps the row of the matter card's object list (OrderInfoFragment) that shows the object's name. */
    public void tapObject(String name) throws Exception {
        d.screen();                                                   // laid out as shown
        // Stops when the name shows, when the list ends, or after 50 scrolls.
        for (int i = 0; i < 50 && d.withText(name) == null && scrollObjects(); i++) d.screen();
        View row = d.withText(name);
        assertTrue(name + "\n" + d.screen(), row != null);
        while (!(row.getParent() instanceof android.widget.ExpandableListView)) row = (View) row.getParent();
        // row is now the list's direct child, the view getPositionForView needs to find its flat
        // position.
        android.widget.ExpandableListView list = (android.widget.ExpandableListView) row.getParent();
        // A row with zero height or off screen could not be tapped by a user, so it fails here.
        assertTrue(name, row.getHeight() > 0 && row.getGlobalVisibleRect(new android.graphics.Rect()));
        int at = list.getPositionForView(row);
        // The click goes past d.tap, so the tap guards are reset first, as in tapForResult.
        Driver.resetTapGuards();
        d.reach(row);
        // Passes the flat position and the id at it, as a user's tap on the row would.
        list.performItemClick(row, at, list.getItemIdAtPosition(at));
        d.settle();
    }

    /** The execution screen's top-right more menu (工单详情, 团队成员, 处理过程, 申请记录 …). */
    public void more(String label) throws Exception {
        d.tap("MyNavRight1Image");
        popupTap(label);
    }

    /** The execution screen's top-right 新建 menu (新建工单, 新建报修). */
    public void create(String label) throws Exception {
        d.tap("MyNavRightImage");
        popupTap(label);
    }

    /** The execution screen's bottom 更多 menu (申请领料, 收费, 备注). */
    public void bottom(String label) throws Exception {
        d.tap("rl_more");
        // Unlike popupTap, the bottom menu needs no 1100 ms wait before its tap.
        RecyclerView rv = d.view("rv_bottomMenu");
        View v = find(rv, label);
        assertTrue(label, v != null);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        d.tap(v);
    }

    /** The execution screen's 申请 button: the plan's apply items (申请加人, 申请延期 …). */
    public void apply(String label) throws Exception {
        // Clearing the record lets the next line find the request sent by this tap, not the one
        // sent when the screen opened.
        d.server.requests.clear();
        d.tap("rl_apply");
        d.request("queryFlowPlanById");
        popupTap(label);
    }


    /** The n-th shown EditText of the screen. */
    public android.widget.EditText edit(int n) {
        // n counts only shown EditTexts, in tree order from the decor view; an n past the end
        // throws IndexOutOfBoundsException.
        List<android.widget.EditText> out = new ArrayList<>();
        edits(d.current().getWindow().getDecorView(), out);
        return out.get(n);
    }

    private static void edits(View v, List<android.widget.EditText> out) {
        // A hidden view cuts off its whole subtree.
        if (!v.isShown()) return;
        if (v instanceof android.widget.EditText) out.add((android.widget.EditText) v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) edits(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }

    /**
     * The mobile network goes to the state and the system tells the registered receivers; while it
     * is down the app's requests fail as they do on a phone without a network.
     */
    public void network(android.net.NetworkInfo.State state) throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // CONNECTED maps to the CONNECTED detailed state; any other state maps to DISCONNECTED.
        android.net.NetworkInfo mobile = org.robolectric.shadows.ShadowNetworkInfo.newInstance(state == android.net.NetworkInfo.State.CONNECTED
                ? android.net.NetworkInfo.DetailedState.CONNECTED : android.net.NetworkInfo.DetailedState.DISCONNECTED,
                android.net.ConnectivityManager.TYPE_MOBILE, 0, true, state);
        org.robolectric.Shadows.shadowOf(cm).setNetworkInfo(android.net.ConnectivityManager.TYPE_MOBILE, mobile);
        org.robolectric.Shadows.shadowOf(cm).setActiveNetworkInfo(mobile);
        // The interceptor is added only once, and mApi is cleared along with the client swap;
        // later calls change only the shadow network info.
        if (!RetrofitFactory.httpClient.interceptors().contains(NO_NETWORK)) {
            RetrofitFactory.httpClient = RetrofitFactory.httpClient.newBuilder().addInterceptor(NO_NETWORK).build();
            RetrofitFactory.mApi = null;
        }
        // Receivers learn of the change only through this broadcast.
        app.sendBroadcast(new android.content.Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        d.settle();
    }

    private static final okhttp3.Interceptor NO_NETWORK = chain -> {
        // Checks the state on every request: a negative NetUtil result fails the call before it
        // leaves, and once the network is back requests pass through.
        if (NetUtil.getNetWorkState(org.robolectric.RuntimeEnvironment.getApplication()) < 0) throw new java.net.UnknownHostException("no network");
        return chain.proceed(chain.request());
    };

    /** The body the app sent to the path, URL-decoded. */
    public String body(String path) throws Exception {
        stubserver.StubServer.Request r = d.request(path);
        assertTrue(path + " " + d.server.requests, r != null);
        // Decodes the form-encoded body, so "+" becomes a space and "%E5…" sequences become text
        // again.
        return java.net.URLDecoder.decode(r.body, "UTF-8");
    }

    /**
     * Taps a view on a screen started for a result, and hands the result back to the screen below
     * as the system would (the Driver drops finished screens without delivering results).
     */
    public void tapForResult(String idName) throws Exception {
        android.app.Activity child = d.current();
        // The screen below is the stack's second-to-last entry, read before the click can change
        // the stack.
        android.app.Activity parent = d.stack.get(d.stack.size() - 2).get();
        com.example.yanfapersagy.sgyworkorder.start.Driver.resetTapGuards();
        d.reach(d.view(idName));
        d.view(idName).performClick();
        org.robolectric.shadows.ShadowActivity sc = org.robolectric.Shadows.shadowOf(child);
        // A result is delivered only when the click finished the child, with its own intent,
        // result code and result intent.
        if (child.isFinishing()) {
            org.robolectric.Shadows.shadowOf(parent).receiveResult(child.getIntent(), sc.getResultCode(), sc.getResultIntent());
        }
        d.settle();
    }
}
