/*
 * Runs the old repair module's tab fragment inside the logged-in main screen. It follows events
 * through detail, closing as a repeat, the closed list, the all-projects mode and assigning an
 * overdue order. s.sent checks that a request to a path carried every given fragment.
 * Constant.project_id is a static shared with the app. The test that blanks it keeps the old value
 * in project, and close() puts it back so later tests see their project again.
 */
package com.example.yanfapersagy.sgyworkorder.orphanrepair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage.CloseOrderListActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage.RePairListAllProjectFragment;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage.Repair_Detail_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage.Repair_Detail_SelectList_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage.Repair_MainPage;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.Assign.OrderZhiPaiActivity;
import com.example.yanfapersagy.sgyworkorder.MainActivity;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The old repair module (events by status), joined to the main screen it names as its host. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "")
public class OldRepairTest {
    private Steps s;
    /**
     * The project id saved before a test blanks it. It stays null in the tests that leave it
     * alone, so close() restores only when needed.
     */
    private String project;

    @After
    public void close() throws Exception {
        if (project != null) Constant.project_id = project;
        if (s != null) s.d.close();
    }

    /** The module's tabs, in the main screen whose tab bar and filter its code reads. */
    private Repair_MainPage openModule() throws Exception {
        // Added to the current main screen's content with commitNow, so the tabs exist and start
        // loading before settle.
        Repair_MainPage page = Repair_MainPage.newInstance("", "");
        ((FragmentActivity) s.d.current()).getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        s.d.settle();
        return page;
    }

    @Test
    public void eventsListed_openOne_closeAsRepeatOfAnother() throws Exception {
        s = new Steps("orphanrepair");
        openModule();
        s.find("大堂灯不亮");
        // The first tab's list request asks for eventState 0.
        assertTrue(s.sent("listProjectEventsForAppService", "\"eventState\":\"0\""));      // the first tab: 待处理
        s.tapText("三楼漏水");
        assertTrue(s.d.current() instanceof Repair_Detail_Page);
        assertTrue(s.body("getProjectEventDetailForAppService").contains("\"eventId\":\"E11\""));
        s.find("卫生间水管渗水");
        assertTrue(s.body("markReadRepair").contains("\"eventId\":\"E11\""));     // opened unread: marked read
        s.tapText("关闭");
        s.tapText("重复报修，该问题已处理");
        Activity pick = s.d.current();
        assertTrue(pick instanceof Repair_Detail_SelectList_Page);
        s.find("二楼漏水");
        // The other leak is picked by tapping the repairView area inside its row, then confirmed.
        s.tapIn("三楼卫生间漏水", "repairView");
        s.d.tap("sure_Button");
        // The picker's result is passed back with 1001. The close request must then name E11,
        // state 2, E21 as the repeat and close type 1.
        s.result(pick, 1001);
        s.body("changProjectEventStateByIdService");
        assertTrue(s.sent("changProjectEventStateByIdService", "\"eventId\":\"E11\"", "\"eventState\":\"2\"", "\"repeatedEventId\":\"E21\"", "\"closeType\":\"1\""));
        assertTrue(s.d.current() instanceof MainActivity);             // the closed event's details went away
        CloseOrderListActivity.launch(s.d.current());                   // 已关闭工单, from the module's menu
        s.d.settle();
        assertTrue(s.body("listClosedEventsForAppService").contains("\"eventState\":\"2\""));
        s.find("电梯异响");
        s.find("门禁失灵");
    }

    /** With no project chosen the module lists events across projects; an event opens in its own project. */
    @Test
    public void withoutAProjectEventsOfAllProjectsAreListed() throws Exception {
        s = new Steps("orphanrepair");
        project = Constant.project_id;
        // With an empty project the module's first child fragment is the all-projects list.
        Constant.project_id = "";
        Repair_MainPage page = openModule();
        s.find("三楼漏水");
        assertTrue(page.getChildFragmentManager().getFragments().get(0) instanceof RePairListAllProjectFragment);
        s.tapText("大堂灯不亮");
        assertTrue(s.d.current() instanceof Repair_Detail_Page);
        // The detail page gets the event's own project Pj1001, not the blank global value.
        assertEquals("Pj1001", s.d.current().getIntent().getStringExtra("projectId"));
        assertTrue(s.body("getProjectEventDetailForAppService").contains("\"eventId\":\"E12\""));
    }

    /** An overdue order's event: 处理工单 → the order → 指派 (type 4), whose people arrive by callback. */
    @Test
    public void overdueOrderEventIsAssignedToAPerson() throws Exception {
        // Loads four named service data sets, so the event, its order and the assign screen all
        // have data.
        s = new Steps("orphanrepair-eventorder", "orphanrepair", "orders-assign", "orders");
        openModule();
        s.tapText("三楼漏水");
        s.body("getProjectEventDetailForAppService");
        s.tapText("处理工单");
        assertTrue(s.body("queryWorkOrderById").contains("\"order_id\":\"WO1\""));
        s.tapText("指派");
        assertTrue(s.d.current() instanceof OrderZhiPaiActivity);
        // The role group is opened and one person checked, so the chip must count one.
        s.tapIn("维修工", "layout_assign_allselect");
        s.tapIn("王五", "layout_assign_allselect");
        assertEquals("已选 1 项", ((android.widget.TextView) s.d.view("common_search_floating_num")).getText().toString());   // the chosen one's chip
        s.d.tap("floating_sure");
        // The saved order routes to P2, the checked person's id in the sent body.
        assertTrue(s.sent("saveWorkOrderV2", "\"next_route_ids\":[\"P2\"]"));
        s.d.quiet();
        // The success toast follows the page's closing, so it is read only after the driver is
        // quiet and 600 more have passed.
        s.d.pass(600);                                                  // the page has closed; its notice follows
        assertEquals("指派成功", s.d.toast());
    }
}
