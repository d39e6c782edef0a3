package com.example.yanfapersagy.sgyworkorder.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Controller.Login.GroupIpActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.API;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation.GlobalVariables;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.PreferencesUtility;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SurveyHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseOfflineObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Runs the app under Robolectric the way a user would: starts the server stand-in with data folders
 * from stubs/data, follows the activities the app starts (a back stack of controllers), types,
 * taps, waits for replies, and reads back what the screen shows.
 */
public class Driver {
    /** The longest any wait lasts, in seconds: waits end on their condition, a slow or shared machine's too. */
    public static final int LIMIT = 60;
    public final StubServer server;
    /** Requests the app sent through its server observers whose replies it has not handled yet. */
    private final AtomicInteger replies = new AtomicInteger();
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private static okhttp3.OkHttpClient client, clientPlus;     // the app's own, before rerouting

    /** Data folder names under stubs/data (from basedir, which surefire sets; else the working directory); the first holding a path wins, so put "sample" last. */
    public Driver(String... folders) throws Exception {
        File[] dirs = new File[folders.length];
        for (int i = 0; i < folders.length; i++) dirs[i] = new File(System.getProperty("basedir", "."), "stubs/data/" + folders[i]);
        server = new StubServer(dirs).start();
        resetStatics();
        // fixed addresses named in the code (e.g. the update service) go to the stand-in too
        if (client == null) {
            client = RetrofitFactory.httpClient;
            clientPlus = RetrofitFactory.httpClientPlus;
        }
        RetrofitFactory.httpClient = client.newBuilder().addInterceptor(server.reroute()).build();
        RetrofitFactory.httpClientPlus = clientPlus.newBuilder().addInterceptor(server.reroute()).build();
        RxJavaPlugins.setOnObservableSubscribe((source, observer) ->
                observer instanceof BaseObserver || observer instanceof BaseOfflineObserver ? counted(observer) : observer);
    }

    /** The app's observer of a server reply, counted from its request until it has handled the reply. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private Observer counted(Observer observer) {
        replies.incrementAndGet();
        AtomicBoolean done = new AtomicBoolean();
        Runnable handled = () -> {
            if (done.compareAndSet(false, true)) replies.decrementAndGet();
        };
        return new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }

            @Override
            public void onNext(Object value) {
                try {
                    observer.onNext(value);
                } finally {
                    handled.run();
                }
            }

            @Override
            public void onError(Throwable e) {
                try {
                    observer.onError(e);
                } finally {
                    handled.run();
                }
            }

            @Override
            public void onComplete() {
                try {
                    observer.onComplete();
                } finally {
                    handled.run();
                }
            }
        };
    }

    /**
     * Statics outlive the application between tests in one sandbox: bind the preferences to this
     * run's application and read back what Constant took from them at class load.
     */
    private static void resetStatics() throws Exception {
        Field f = PreferencesUtility.class.getDeclaredField("sInstance");
        f.setAccessible(true);
        f.set(null, null);
        PreferencesUtility p = PreferencesUtility.getInstance(RuntimeEnvironment.getApplication());
        Constant.NewServerIP = p.getSomething("NewServerIP");
        Constant.NewImageServerIP = p.getSomething("NewImageServerIP");
        Constant.user_id = p.getSomething("user_id");
        Constant.person_id = p.getSomething("person_id");
        Constant.pdMD5Code = p.getSomething("pd");
        Constant.password = p.getSomething("password");
        Constant.my_UserModel = p.getSomething("my_UserModel");
        Constant.project_id = p.getSomething("project_id");
        Constant.project_name = p.getSomething("project_name");
        Constant.project_position = p.getSomething("project_position");
        Constant.project_position_name = p.getSomething("project_position_name");
        Constant.order_position = p.getSomething("order_position");
        p.setSomething("survey_status", SurveyHelper.HAVE_DONE);   // a user who answered the survey dialog before
        RetrofitFactory.mApi = null;
        RetrofitFactory.mApiPlus = null;
        API.IP.resetIP();
        resetTapGuards();
        // an earlier test's location fix and sticky events (the main screen then picks the nearest
        // project), and the offline files GlobalVariables keeps in the folder of the JVM's first test
        Constant.Location.latitude = 0;
        Constant.Location.longitude = 0;
        Constant.Location.address = null;
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();
        File kept = new File(GlobalVariables.FILEDIR);
        File[] old = kept.equals(RuntimeEnvironment.getApplication().getFilesDir()) ? null : kept.listFiles();
        for (int i = 0; old != null && i < old.length; i++) {
            if (old[i].isFile()) old[i].delete();
        }
    }

    /** A finger's stroke over the view through the points (x, y, x, y, ...). */
    public static void stroke(View view, float... xy) {
        long t = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == xy.length - 2 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            android.view.MotionEvent e = android.view.MotionEvent.obtain(t, t + i * 10L, action, xy[i], xy[i + 1], 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /**
     * The app's double-tap guards (CommonUtils) drop a tap that comes within a second of the last; a
     * test taps faster than a person, so each tap clears them first.
     */
    public static void resetTapGuards() {
        for (Field t : CommonUtils.class.getDeclaredFields()) {
            if (java.lang.reflect.Modifier.isStatic(t.getModifiers()) && t.getType() == long.class) {
                try {
                    t.setAccessible(true);
                    t.setLong(null, 0L);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /** Closes the app's screens as the system would (their timers stop), then the stand-in. */
    public void close() throws Exception {
        for (int i = stack.size() - 1; i >= 0; i--) end(stack.get(i));
        RxJavaPlugins.setOnObservableSubscribe(null);
        server.shutdown();
    }

    private static void end(ActivityController<? extends Activity> c) {
        try {
            c.pause().stop().destroy();
        } catch (RuntimeException ignored) {
            // already paused or stopped
            try { c.destroy(); } catch (RuntimeException e) { /* already gone */ }
        }
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * The app's server setting (GroupIpActivity) pointed at the stand-in, before the launcher: the
     * login screen asks the update service at once, which needs a server address to build requests.
     */
    public void setServer() throws Exception {
        stack.add(Robolectric.buildActivity(GroupIpActivity.class).setup());
        type("et_ip", "http://" + server.address() + "/");
        tap("btn_ip_sure");
    }

    /** Starts the app's launcher activity, found through the PackageManager as the system would. */
    public Activity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        open(intent);
        return settle();
    }

    /** Opens an activity of the app; other intents (permission requests, dialer...) are not followed. */
    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws Exception {
        android.content.pm.ResolveInfo ri = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        String name = intent.getComponent() != null ? intent.getComponent().getClassName() : ri != null ? ri.activityInfo.name : null;
        if (name == null || !name.startsWith(RuntimeEnvironment.getApplication().getPackageName())) return;
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(name);
        Activity top = current();
        if (top != null && !top.isFinishing()) stack.get(stack.size() - 1).pause().stop();
        stack.add(Robolectric.buildActivity(c, intent).setup());
    }

    /** Runs what is due on the main looper, opens started activities, drops finished ones. */
    public Activity settle() throws Exception {
        for (int round = 0; round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            boolean changed = false;
            if (next != null) {
                open(next);
                changed = true;                              // look again: there may be more
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    end(stack.remove(i));
                    changed = true;
                    if (i == stack.size() && i > 0) stack.get(i - 1).restart().resume();
                }
            }
            if (!changed) break;
        }
        return current();
    }

    /**
     * Polls until the condition holds (network replies arrive on other threads); the main clock
     * moves on with the wait, so delayed posts run too. The seconds a fast machine needs are
     * stretched to LIMIT: a wait ends on its condition, not on the machine's speed.
     */
    public boolean waitFor(BooleanSupplier cond, int seconds) throws Exception {
        long end = System.currentTimeMillis() + Math.max(seconds, LIMIT) * 1000L;
        while (System.currentTimeMillis() < end) {
            pass(50);
            if (cond.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        return false;
    }

    /**
     * Waits until the app has sent a request to the path and handled the replies it waits for,
     * then lets what those replies start run a moment (delayed posts, further requests answered).
     */
    public StubServer.Request request(String pathEnd) throws Exception {
        waitFor(() -> server.last(pathEnd) != null && replies.get() == 0, LIMIT);
        for (int i = 0; i < 6; i++) {
            Thread.sleep(50);
            pass(50);
            quiet();
        }
        return server.last(pathEnd);
    }

    /** Waits as a user waits for the screen to fill: until the app has handled the replies it asked for. */
    public void quiet() throws Exception {
        if (replies.get() > 0) waitFor(() -> replies.get() == 0, LIMIT);
    }

    /** Whether the app has handled the replies it asked for (for waits that keep the main clock still). */
    public boolean answered() {
        return replies.get() == 0;
    }

    /** Lets the main clock run (debounces, delayed posts). */
    public void pass(int millis) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    public int id(String idName) {
        return current().getResources().getIdentifier(idName, "id", current().getPackageName());
    }

    public <V extends View> V view(String idName) {
        return current().findViewById(id(idName));
    }

    public void type(String idName, String text) throws Exception {
        type(this.<TextView>view(idName), text);
    }

    /** Types into a field as a finger reaches it first. */
    public void type(TextView field, String text) throws Exception {
        reach(field);
        field.setText(text);
    }

    public Activity tap(String idName) throws Exception {
        return tap(view(idName));
    }

    /** Taps the view where a finger reaches it; a row of a list is tapped as the list hears it. */
    public Activity tap(View v) throws Exception {
        reach(v);
        resetTapGuards();
        if (v.getParent() instanceof AdapterView && !v.isClickable()) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int at = list.getPositionForView(v);
            list.performItemClick(v, at, list.getItemIdAtPosition(at));
        } else {
            v.performClick();
        }
        return settle();
    }

    /**
     * Fails unless a finger could reach the view: shown, with a width and a height, and inside its
     * window once the ScrollViews and lists that hold it have been scrolled to it.
     */
    public void reach(View v) throws Exception {
        if (v == null) throw new AssertionError("no such view on " + current().getClass().getSimpleName());
        String what = v.getClass().getSimpleName() + (v.getId() > 0 ? "#" + idName(v) : "")
                + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "");
        layOut(v);
        slideIn(v);
        if (!v.isShown()) throw new AssertionError(what + " is not shown");
        if (v.getWidth() == 0 || v.getHeight() == 0) {
            throw new AssertionError(what + " has no size: " + v.getWidth() + "x" + v.getHeight());
        }
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        layOut(v);
        Rect seen = new Rect();
        if (!v.getGlobalVisibleRect(seen) || seen.isEmpty()) throw new AssertionError(what + " lies outside the window");
    }

    /**
     * Whether a user sees the view: shown, and not beside its window (a pager keeps its neighbour
     * pages laid out off the screen).
     */
    public static boolean seen(View v) {
        if (!v.isShown()) return false;
        if (!beside(v)) return true;
        slideIn(v);                                             // a page being slid to counts once it is in
        return !beside(v);
    }

    /** Whether the laid-out view lies wholly left or right of its window. */
    private static boolean beside(View v) {
        int[] xy = new int[2];
        v.getLocationInWindow(xy);
        int width = v.getRootView().getWidth();
        return width > 0 && (xy[0] >= width || xy[0] + v.getWidth() <= 0);
    }

    /**
     * Lets a pager holding the view finish sliding to its page, as a user waits for it: the slide
     * moves on in the frames a screen draws, and the test runner draws none.
     */
    private static void slideIn(View v) {
        for (android.view.ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            if (!(p instanceof androidx.viewpager.widget.ViewPager)) continue;
            View pager = (View) p;
            for (int frame = 0, x = Integer.MIN_VALUE; frame < 200 && pager.getScrollX() != x; frame++) {
                x = pager.getScrollX();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                pager.computeScroll();
            }
        }
    }

    /** Lays the view's window out as shown: the activity's at screen size, a dialog's or popup's as it stands. */
    private void layOut(View v) {
        View root = v.getRootView();
        if (root == current().getWindow().getDecorView()) {
            laidOut();
        } else if (root.getWidth() > 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
            root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
        }
    }

    /**
     * The shown view with the text once the screen's lists (and lists in their rows) are scrolled to it
     * row by row, as a user scrolls (a row off the window has no view); null when no list holds it.
     */
    public View scrolledTo(String text) throws Exception {
        View v = withText(text);
        return v != null ? v : scrolledTo(current().getWindow().getDecorView(), text);
    }

    private View scrolledTo(View v, String text) throws Exception {
        if (!(v instanceof ViewGroup) || !v.isShown()) return null;
        int rows = v instanceof AbsListView && ((AbsListView) v).getAdapter() != null ? ((AbsListView) v).getAdapter().getCount()
                : v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null ? ((RecyclerView) v).getAdapter().getItemCount() : 0;
        for (int i = 0; i < Math.max(rows, 1); i++) {
            if (rows > 0) {
                if (v instanceof AbsListView) ((AbsListView) v).setSelection(i);
                else ((RecyclerView) v).scrollToPosition(i);
                pass(50);
                View found = withText(text);
                if (found != null) return found;
            }
            View[] children = new View[((ViewGroup) v).getChildCount()];
            for (int c = 0; c < children.length; c++) children[c] = ((ViewGroup) v).getChildAt(c);
            for (View c : children) {
                View found = scrolledTo(c, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A shown view (the latest popup, a dialog, then the activity) whose text is exactly the given one. */
    public View withText(String text) {
        List<View> roots = new ArrayList<>();
        android.widget.PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (p != null && p.isShowing()) roots.add(p.getContentView());
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) roots.add(d.getWindow().getDecorView());
        roots.add(current().getWindow().getDecorView());
        for (View r : roots) {
            View v = find(r, text);
            if (v != null) return v;
        }
        return null;
    }

    /** The first view under the root that a user sees with exactly this text, or null. */
    public static View find(View v, String text) {
        if (v instanceof TextView && seen(v) && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = find(((ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        }
        return null;
    }

    /** Lays the window out now at its own size, or the screen's when it sets none (lists create their rows in layout). */
    private View laidOut() {
        View decor = current().getWindow().getDecorView();
        android.util.DisplayMetrics dm = current().getResources().getDisplayMetrics();
        android.view.WindowManager.LayoutParams lp = current().getWindow().getAttributes();
        int w = lp.width > 0 ? lp.width : dm.widthPixels, h = lp.height > 0 ? lp.height : dm.heightPixels;
        decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, w, h);
        return decor;
    }

    /** The visible texts of the current screen and of the dialogs shown over it. */
    public List<String> texts() {
        laidOut();
        List<String> out = new ArrayList<>();
        collect(current().getWindow().getDecorView(), out, true);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                out.add("-- dialog " + d.getClass().getSimpleName());
                collect(d.getWindow().getDecorView(), out, false);
            }
        }
        return out;
    }

    /** clip: leave out what lies beside the screen (pages next to the shown one). */
    private static void collect(View v, List<String> out, boolean clip) {
        if (!v.isShown() || clip && beside(v)) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String id = v.getId() > 0 ? idName(v) : "";
            String s = t.getText().length() > 0 ? t.getText().toString()
                    : t.getHint() != null ? "[" + t.getHint() + "]" : "";
            if (s.length() > 0 || v instanceof EditText || !id.isEmpty()) {
                out.add(v.getClass().getSimpleName() + (id.isEmpty() ? "" : "#" + id) + ": " + s.replace('\n', ' '));
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out, clip);
        }
    }

    private static String idName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** All texts shown, dialogs (progress HUD, notices) included, joined for matching. */
    public String screen() {
        return String.join("\n", texts());
    }

    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps a tab and lets the pager scroll to its page (the screen draws its frames). */
    public void selectTab(com.google.android.material.tabs.TabLayout tabs, int i) throws Exception {
        tabs.getTabAt(i).select();
        View decor = current().getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        for (int k = 0; k < 20; k++) {
            pass(50);
            decor.draw(new Canvas(b));
        }
        settle();
    }

    /** Draws the current activity's window to a PNG. */
    public File png(File file) throws Exception {
        View decor = laidOut();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
