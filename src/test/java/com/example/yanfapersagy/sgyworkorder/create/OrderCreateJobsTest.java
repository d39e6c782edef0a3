/*
 * Robolectric tests that create a work order end to end and save and resume drafts, driving the
 * app through the static helpers in Steps. Each test logs in with toMain, and toCreatePage then
 * opens the create page through the centre button and its popup.
 * createOrderIsCheckedPreviewedAndPublished fills the page in order: name, type, deadline, a
 * matter with an SOP and an object. It then checks the preview request and the publish request
 * bodies. inFilter and window are local helpers for finding views inside a filter bar and inside
 * popup windows, which are separate window roots from the activity.
 */
package com.example.yanfapersagy.sgyworkorder.create;

import static com.example.yanfapersagy.sgyworkorder.create.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.AddSopActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.ChoseObject.ChoseObjectActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.CreateNewOrder;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.CreateOrderPage;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.CreateYuLanActivity;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.FilterView;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.PersonalDraftActivity;
import com.example.yanfapersagy.sgyworkorder.MainActivity;
import com.example.yanfapersagy.sgyworkorder.start.Driver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Creating work orders and drafts, each from the main screen against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "")
public class OrderCreateJobsTest {
    /**
     * Closed in close; null when toMain failed before returning.
     */
    private Driver d;

    @After
    public void close() throws Exception {
        if (d != null) d.close();
    }

    /** 新建+ → 新建工单 → the create page in the project the user may create orders in. */
    private void toCreatePage() throws Exception {
        d.pass(1500);                                                   // the button rests 1 s after each use
        tap(d, "bottomBtn_center");
        tapInPopup(d, "新建工单", null);
        // await returns null on timeout; the following check on the current activity is what turns
        // that into a failure.
        await(d, "示例大厦");
        assertTrue(d.screen(), d.current() instanceof CreateOrderPage);
    }

    @Test
    public void createOrderIsCheckedPreviewedAndPublished() throws Exception {
        d = toMain("create", "sample");
        toCreatePage();
        // The project list is queried for the logged-in person, whose id the body must contain.
        assertTrue(body(d, "queryProjectListByPersonIdControlCode").contains("P1001"));
        tap(d, "MyNavRightTitle");                                      // nothing filled in yet
        // Publishing with no name must only show the validation prompt and leave the page open.
        shows(d, "请填写工单名称");
        assertTrue(d.current() instanceof CreateOrderPage);
        type(d, "tv_order_name", "冷站季度检修");
        tap(d, "my_Nav2");                                              // 工单类型
        inList(d, "common_search_listview", "巡检工单");
        // inList scrolls the type list until the row is on screen, and clickable climbs to the
        // nearest ancestor with a click listener, the row itself.
        tap(d, clickable(inList(d, "common_search_listview", "计划维修")));
        shows(d, "计划维修", "工程部");                                  // the creator's department comes with the project
        tap(d, "my_Nav5");                                              // 要求完成时间 → 自定义时间段: 8 h
        tapInPopup(d, "自定义时间段", null);
        // The hours field belongs to the popup window, not to the activity, so it is looked up in
        // the window root that holds quedingtv.
        View pop = window("quedingtv");
        d.type(((TextView) pop.findViewById(R.id.orderendtime_tv1)), "8");
        tap(d, pop.findViewById(R.id.quedingtv));
        androidx.recyclerview.widget.RecyclerView matters = d.view("recycleView_pictureList");
        // The last child of the picture list is the add-matter cell; tapping it opens
        // CreateNewOrder.
        tap(d, matters.getChildAt(matters.getChildCount() - 1));             // 添加事项
        assertTrue(d.current() instanceof CreateNewOrder);
        type(d, "neworder_edit", "更换冷却水泵");
        type(d, "topExit", "拆检并更换机械密封");
        tap(d, "add_sop");
        assertTrue(d.current() instanceof AddSopActivity);
        shows(d, "冷机保养规程", "水泵检修规程");
        tapRow(d, "水泵检修规程", "iv_addsop_check");
        // AddSopActivity is started for a result, and tapForResult hands that result back to
        // CreateNewOrder, since Robolectric does not deliver it on its own.
        tapForResult(d, "floating_sure");
        assertTrue(d.current() instanceof CreateNewOrder);
        tap(d, "addduixiang");                                          // 添加对象
        assertTrue(d.current() instanceof ChoseObjectActivity);
        tap(d, (View) find(d, "楼层").getParent());                     // the 楼层 tab (no scroll animation runs here)
        tap(d, clickable(inFilter(d.current().getWindow().getDecorView(), "建筑")));   // its building filter → 主楼 → 确定
        View filter = await(d, "主楼");
        tap(d, clickable(filter));
        while (!(filter instanceof FilterView)) filter = (View) filter.getParent();
        tap(d, filter.findViewWithTag("certain"));
        d.screen();
        assertTrue(await(d, "B1层") != null && await(d, "B2层") != null);
        tapText(d, "B2层");
        tapForResult(d, "btn_certain");
        assertTrue(d.current() instanceof CreateNewOrder);
        tap(d, "MyNavRightTitle");                                      // the matter is kept
        tap(d, "MyNavRightTitle");                                      // 预览
        assertTrue(d.current() instanceof CreateYuLanActivity);
        String draft = body(d, "getWoMattersPreview");
        // The preview request must carry the matter text, the chosen SOP id and the chosen floor
        // id, proving that the result of each sub-screen reached the draft.
        assertTrue(draft, draft.contains("更换冷却水泵") && draft.contains("SOP2") && draft.contains("Fl2"));
        shows(d, "冷站季度检修", "8小时");
        tap(d, "select_tv");                                            // 工单执行人
        inList(d, "common_search_listview", "维修工");
        tap(d, clickable(inList(d, "common_search_listview", "维修工")));
        // Finding one person only proves that the person list for the role has loaded; a different
        // person is then tapped.
        inList(d, "common_search_listview", "钱七");
        tap(d, clickable(inList(d, "common_search_listview", "赵六")));
        tap(d, "common_search_sure");
        shows(d, "赵六");
        tap(d, "MyNavRightTitle");                                      // 发布
        String sent = body(d, "saveWorkOrderForEventAPPV2");
        // The publish body ties every earlier step together: the name, the type id, 8 for the
        // custom hours, the department that came with the project, the chosen person, the SOP and
        // the floor.
        assertTrue(sent, sent.contains("\"wo_name\":\"冷站季度检修\"") && sent.contains("\"order_type\":\"OT1\"")
                && sent.contains("\"ask_end_limit\":\"8\"") && sent.contains("\"responsible_department_id\":\"Dp1\"")
                && sent.contains("\"person_id\":\"P5\"") && sent.contains("水泵检修规程") && sent.contains("Fl2"));
        // Publishing returns to MainActivity once half a second of app clock has passed.
        d.pass(500);
        assertTrue(d.current() instanceof MainActivity);
    }

    /** The text in a filter bar (FilterView) of the screen. */
    private static View inFilter(View v, String text) {
        // Searches only inside the first FilterView found depth-first. If the text is not there
        // the result is null and the search goes on with the following siblings, so text outside
        // any filter bar is never returned.
        if (v instanceof FilterView) return find(v, text);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View r = inFilter(((android.view.ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        }
        return null;
    }

    /** The window (popup) holding the view with the id, the latest first. */
    private static View window(String id) throws Exception {
        // Reads the private mViews list of WindowManagerGlobal by reflection. Later entries are
        // windows added later, so scanning from the end finds the topmost window holding the id.
        // It throws an AssertionError when no window holds it.
        java.lang.reflect.Field f = Class.forName("android.view.WindowManagerGlobal").getDeclaredField("mViews");
        f.setAccessible(true);
        java.util.List<?> roots = (java.util.List<?>) f.get(Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null));
        int vid = org.robolectric.RuntimeEnvironment.getApplication().getResources().getIdentifier(id, "id", org.robolectric.RuntimeEnvironment.getApplication().getPackageName());
        for (int i = roots.size() - 1; i >= 0; i--) if (((View) roots.get(i)).findViewById(vid) != null) return (View) roots.get(i);
        throw new AssertionError(id + " not in a window");
    }

    @Test
    public void resumeSavedDraft() throws Exception {
        d = toMain("create", "sample");
        // Each round starts again from the main screen, because saving a draft returns to
        // MainActivity.
        for (String name : new String[] {"配电房检修", "水泵保养"}) {        // two orders left as drafts
            toCreatePage();
            type(d, "tv_order_name", name);
            tap(d, "MyNavLeftTitle");
            tapText(d, "保存草稿");
            assertTrue(d.current() instanceof MainActivity);
        }
        tab(d, "我");
        tapRow(d, "我的草稿箱", "cell_1_Root");
        assertTrue(d.current() instanceof PersonalDraftActivity);
        shows(d, "配电房检修", "水泵保养");
        tapText(d, "水泵保养");
        assertTrue(d.current() instanceof CreateOrderPage);
        // Opening a draft must restore both the order name and the project it was saved under.
        assertEquals("水泵保养", d.<TextView>view("tv_order_name").getText().toString());
        assertEquals("示例大厦", d.<TextView>view("tv_project_name").getText().toString());
    }
}
