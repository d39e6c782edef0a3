/*
 * Tests the personal centre screens that no app screen opens, plus the monthly schedule. Each test
 * logs in through Host.toMain, which creates a fresh Driver backed by the stub server. The test
 * then starts the screen from the main screen with Host.open, or with
 * ScheduleManageActivity.launch, and checks what the screen shows. It also checks the JSON body of
 * the request the screen sent. The driver is created in login and closed in close, so no state
 * carries over between tests.
 */
package com.example.yanfapersagy.sgyworkorder.orphanmisc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.ScheduleManage.ScheduleManageActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.Personal_Suggestion_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.Personal_myLv;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.Personal_myMoney;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.Setting_Name_Page;
import com.example.yanfapersagy.sgyworkorder.MainActivity;
import com.example.yanfapersagy.sgyworkorder.start.Driver;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The personal centre's unopened screens (level, wallet, suggestion, name) and the old monthly schedule. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "")
public class PersonalExtrasTest {
    private Driver d;

    /**
     * JUnit fills this public rule with the running method's name, which login reads to pick the
     * data folders.
     */
    @Rule
    public TestName name = new TestName();

    @Before
    public void login() throws Exception {
        // Only the project-switch test gets the "orphanmisc-projects" folder, ahead of
        // "orphanmisc" and "sample", so its data wins. Renaming that test silently drops the
        // folder.
        d = name.getMethodName().equals("switchingProjectDropsThePostOfTheOldProject") ? Host.toMain("orphanmisc-projects") : Host.toMain();
    }

    @After
    public void close() throws Exception {
        d.close();
    }

    @Test
    public void levelAndWalletShowTheirRows() throws Exception {
        Host.open(d, Personal_myLv.class);
        // This waits on the level request without checking its body; only the point list's request
        // is checked, for a page size of 20.
        d.request("queryUserLevelAndPoint");
        assertTrue(Host.body(d, "queryUserPointInfo").contains("\"page_size\":20"));
        String s = Host.screen(d);
        assertTrue(s, s.contains("青铜") && s.contains("白银") && s.contains("300"));
        assertTrue(s, s.contains("完成巡检工单") && s.contains("+5") && s.contains("完成维修工单") && s.contains("06月") && s.contains("05月"));
        // Finishing and settling brings the main screen back on top, so the next Host.open starts
        // the wallet from it.
        d.current().finish();
        d.settle();

        Host.open(d, Personal_myMoney.class);
        d.request("queryUserBalance");
        d.request("queryUserBalanceInfo");
        s = Host.screen(d);
        assertTrue(s, s.contains("88.50") && s.contains("抢单奖励") && s.contains("+12元") && s.contains("评价奖励") && s.contains("+3元"));
    }

    @Test
    public void suggestionIsSentTrimmedAndNameIsReturned() throws Exception {
        Activity page = Host.open(d, Personal_Suggestion_Page.class);
        // Spaces alone count as empty: the toast appears and no suggest request is made.
        d.type("neworder_diy_edit", "   ");
        d.tap("diy_sure");
        assertEquals("请输入内容", d.toast());
        assertTrue(d.server.last("suggest") == null);
        d.type("neworder_diy_edit", "  空调太冷  ");
        d.tap("diy_sure");
        // The sent content is trimmed, so "  空调太冷  " goes out as "空调太冷".
        assertTrue(Host.body(d, "suggest"), Host.body(d, "suggest").contains("\"content\":\"空调太冷\""));
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());

        page = Host.open(d, Setting_Name_Page.class);
        assertEquals("张三", Host.text(d, "name_Et"));
        // name_delete empties the field, so the save that follows must be refused.
        d.tap("name_delete");
        d.tap("save_Button");
        assertEquals("姓名不可为空!", d.toast());
        d.type("name_Et", "张 三丰");
        d.tap("save_Button");
        // Inner spaces are dropped as well: "张 三丰" is handed back as "张三丰" in the result's "name"
        // extra.
        assertEquals("张三丰", shadowOf(page).getResultIntent().getStringExtra("name"));
    }

    @Test
    public void monthlyScheduleShowsRowsAndFiltersByPost() throws Exception {
        ScheduleManageActivity.launch(d.current());
        d.settle();
        // The first load asks for every post, which is an empty position_id.
        assertTrue(Host.body(d, "queryMonthSchedulingForApp").contains("\"position_id\":\"\""));
        String s = Host.screen(d);
        assertTrue(s, s.contains("日期") && s.contains("李娜") && s.contains("张伟") && s.contains("1日") && s.contains("早班") && s.contains("夜班"));
        d.tap("schedule_tipLabel");
        d.request("querySchedulingConfigForApp");
        s = Host.screen(d);
        assertTrue(s, s.contains("工程岗：A：早班 08:00-16:00") && s.contains("工程岗：C：夜班 20:00-08:00"));
        // Clearing the requests makes Host.body fail if picking a post sends no new request,
        // instead of returning the earlier one.
        d.server.requests.clear();
        d.tap("schedule_post");
        d.request("queryPositionsForApp");
        // Picking 保洁岗 reloads the schedule with its id, Po2.
        Host.tapText(d, "保洁岗");
        assertTrue(Host.body(d, "queryMonthSchedulingForApp").contains("\"position_id\":\"Po2\""));
        assertEquals("保洁岗", Host.text(d, "schedule_post"));
    }

    @Test
    public void switchingProjectDropsThePostOfTheOldProject() throws Exception {
        ScheduleManageActivity.launch(d.current());
        d.settle();
        d.tap("schedule_post");
        d.request("queryPositionsForApp");
        Host.tapText(d, "保洁岗");
        assertTrue(Host.body(d, "queryMonthSchedulingForApp").contains("\"position_id\":\"Po2\""));
        d.server.requests.clear();
        // the title's project menu: the other project's schedule is asked for all its posts
        d.tap(d.view("myNav").findViewById(d.id("MyNavTitle")));
        Host.tapText(d, "滨江中心");
        String body = Host.body(d, "queryMonthSchedulingForApp");
        // After the switch, the post filter is reset to all posts, and the label reads 全部岗位.
        assertTrue(body, body.contains("\"project_id\":\"Pj1002\"") && body.contains("\"position_id\":\"\""));
        assertEquals("全部岗位", Host.text(d, "schedule_post"));
    }

    @Test
    public void scheduleIsBroughtBackAfterTheProcessEnded() throws Exception {
        Activity main = d.current();
        ScheduleManageActivity.launch(main);
        d.settle();
        d.request("queryMonthSchedulingForApp");
        // the system ends the app's process in the background and brings the screen back in a new
        // one, where nothing has loaded the user's projects yet: the screen is made again without
        // crashing, and the app starts over on a new main screen
        MyApplication.getSelf().userModel = null;
        d.stack.get(d.stack.size() - 1).recreate();
        d.settle();
        // The recreated screen must lead to a new MainActivity, different from the one saved
        // above, whose tab bar has loaded its params.
        assertTrue(d.screen(), d.waitFor(() -> d.current() instanceof MainActivity && d.current() != main
                && ((MainActivity) d.current()).myTabBarView.allParams != null, 20));
    }
}
