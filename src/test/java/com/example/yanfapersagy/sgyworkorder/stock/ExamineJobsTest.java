/*
 * Drives the joint-inspection screens end to end under Robolectric. Each test logs in through
 * Jobs, opens a row of the main screen's to-do card, then taps and types through the screens. It
 * asserts on the texts shown and on the bodies of the requests the server recorded. Before each
 * test the ObjectBox store is closed and nulled so the app takes its online path, and RxJava's
 * global error handler is pointed at crashes. After each test close() restores those global
 * settings, closes the driver and fails if anything was collected. Tests that need other server
 * data build Jobs with an extra folder name, which is listed ahead of the default folders.
 */
package com.example.yanfapersagy.sgyworkorder.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.example.yanfapersagy.sgyworkorder.Controller.examine.ExamineClaimTaskActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.examine.ExamineClaimTaskDetailActivity;
import android.widget.EditText;

import com.example.yanfapersagy.sgyworkorder.Controller.examine.ExamineAddDeductionActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.examine.ExamineAddQuestionActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.examine.ExamineApplyDelayActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.examine.ExamineExecuteTaskActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.examine.ExamineAppealActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.examine.ExamineAssignDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.examine.ExamineAssignListActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.examine.ExamineAuditActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.examine.ExamineAuditAppealListActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.examine.ExamineAuditRectifyListActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.examine.ExamineHandleDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.examine.ExamineHandleListActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.examine.ExamineQuestionDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.examine.ExamineQuestionListActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.examine.ExamineExecuteTaskListActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.examine.ExamineTaskDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.examine.ExamineTodoListActivity;

import com.example.yanfapersagy.sgyworkorder.Base.ObjectBox;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Joint inspection jobs from the main screen's 待办 card '联合检查' against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "")
public class ExamineJobsTest {
    /**
     * The session of the running test; it stays null until a test builds it, and close() checks
     * that before closing the driver.
     */
    private Jobs j;

    /** As where ObjectBox's native library is missing (all but x86-64 Linux): no offline store, the online path. */
    @Before
    public void noOfflineStore() throws Exception {
        // boxStore is static, so null is passed as the target of get and set; setAccessible lets
        // the test read and write it whatever its declared access.
        java.lang.reflect.Field f = ObjectBox.class.getDeclaredField("boxStore");
        f.setAccessible(true);
        // A store left open by an earlier test in the same JVM is closed before the field is
        // cleared, not just dropped.
        if (f.get(null) != null) ((io.objectbox.BoxStore) f.get(null)).close();
        // Nothing here puts the previous store back, so the field stays null for the whole test.
        f.set(null, null);
    }

    /** What the app throws on the main thread from a reply (the process would die): nothing. */
    private final java.util.List<Throwable> crashes = new java.util.ArrayList<>();

    @Before
    public void catchCrashes() {
        // Errors that RxJava cannot deliver to a subscriber go into crashes instead of reaching
        // the thread's uncaught-exception handler; close() then fails the test with this list as
        // its message.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(crashes::add);
    }

    @After
    public void close() throws Exception {
        // The handler is process-wide, so it is reset before the assertion below can throw and
        // leave it set for the next test.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(null);
        // Only pullWithoutNetworkStopsSpinning turns these on; they are switched off after every
        // test so that later tests run with the default view drawing.
        org.robolectric.shadows.ShadowView.setUseRealDrawTraversals(false);
        org.robolectric.shadows.ShadowView.setUseRealViewAnimations(false);
        // j is still null when a test fails before Jobs is built, for example during the login
        // inside its constructor.
        if (j != null) j.d.close();
        // This runs last, so the driver is closed even when errors were caught; String.valueOf
        // lists every collected Throwable in the failure message.
        assertTrue(String.valueOf(crashes), crashes.isEmpty());
    }

    /**
     * Shared start for tests that use the default server data: log in, then tap the given row of
     * the card titled 联合检查.
     */
    private void toExamine(String row) throws Exception {
        j = new Jobs();
        j.willDo("联合检查", row);
    }

    @Test
    public void todoListShowsExecuteAndClaimTabs() throws Exception {
        toExamine("检查任务");
        // On failure the message shows the screen reached and the requests recorded so far, which
        // tells a wrong route apart from a missing reply.
        assertTrue(j.d.current() + " " + j.d.server.requests, j.d.current() instanceof ExamineTodoListActivity);
        j.d.request("queryMyPendingHandleTask");
        // seen() scrolls every RecyclerView item by item, so rows below the first screen also
        // count toward these checks.
        String s = j.seen();
        assertTrue(s, s.contains("春季联合检查") && s.contains("秋季联合检查") && s.contains("检查中") && s.contains("额外扣分"));
        assertTrue(s, s.contains("2026年上半年"));
        // The leader check is sent with the logged-in user's id; the member test shows that a
        // non-leader gets only one tab.
        assertTrue(j.d.server.last("isExamineLeader").body.contains("P1001"));
    }

    @Test
    public void leaderClaimsTask() throws Exception {
        toExamine("检查任务");
        j.d.request("queryMyPendingHandleTask");
        com.google.android.material.tabs.TabLayout tabs = j.d.view("tabLayout");
        // Index 1 is the second tab, the one whose rows carry the claim button tapped below.
        j.selectTab(tabs, 1);
        // Waits past 1 s so the claim tap is not taken as the same tap as the tab selection.
        Thread.sleep(1100);
        j.d.tap(j.d.view("item_examine_claim_list_claim"));
        assertTrue(j.d.request("acceptTask").body.contains("T1"));
        // Lets 1.2 s of clock pass so the app can move on to the claim screen after the accept
        // reply.
        j.d.pass(1200);
        assertTrue(j.d.current() instanceof ExamineClaimTaskActivity);
        j.d.request("queryTaskById");
        j.d.tap("tv_save_task");                                // no planned times yet
        assertTrue(j.d.screen(), j.d.screen().contains("请选择计划检查开始时间"));
        // Null means allotTask was never sent: the missing planned start time stops the save
        // before any request goes out.
        assertNull(j.d.server.last("allotTask"));
    }

    @Test
    public void executedClassifyIsSubmitted() throws Exception {
        toExamine("检查任务");
        // This task row opens the execute list, and that screen asks for the classifies of task
        // T1.
        j.tapText("春季联合检查");
        assertTrue(j.d.current() instanceof ExamineExecuteTaskListActivity);
        assertTrue(j.body("queryTaskClassifyByTaskId").contains("T1"));
        j.d.request("queryTaskGroupByClassifyId");
        String s = j.seen();
        assertTrue(s, s.contains("安全类") && s.contains("工程类") && s.contains("消防通道") && s.contains("配电房"));
        j.d.tap("tv_commit_task");
        assertTrue(j.d.screen().contains("请确认任务已经全部正确处理完成，提交后无法撤回"));
        j.d.pass(10500);                                        // the confirm button waits 10 s
        // withText finds the confirm button by its label once the 10 s wait has passed.
        j.d.tap(j.d.withText("确认"));
        assertTrue(j.body("finishTaskClassify").contains("C1"));
    }

    @Test
    public void deductionAddedToFinishedTask() throws Exception {
        toExamine("检查任务");
        j.tapText("秋季联合检查");
        assertTrue(j.d.current() instanceof ExamineTaskDetailActivity);
        j.d.request("queryProblemStatisticsByTaskId");
        String s = j.seen();
        assertTrue(s, s.contains("秋季联合检查") && s.contains("安全类") && s.contains("工程类"));
        // The add button in this cell of the task detail opens the deduction screen.
        j.d.tap("item_examine_task_detail_cell6_add");
        assertTrue(j.d.current() instanceof ExamineAddDeductionActivity);
        j.d.request("queryDeductionReasonList");
        Thread.sleep(1100);
        j.d.tap("MyNavRightTitle");                             // no reason chosen
        assertTrue(j.d.screen(), j.d.screen().contains("请选择扣分原因"));
        // The reason is picked by its label; its id R2 appears in the request body checked below.
        j.tapText("整改超期（5分）");
        j.d.type("item_patrol_cell2_content", "复查仍未整改");
        Thread.sleep(1100);                                     // taps within 1 s count as one
        j.d.tap("MyNavRightTitle");
        // body() URL-decodes the last addTaskDeduction request, so the Chinese text can be matched
        // directly.
        String body = j.body("addTaskDeduction");
        assertTrue(body, body.contains("R2") && body.contains("复查仍未整改") && body.contains("T2"));
        // After saving, the app is back on the task detail, and the task itself is then finished
        // from there.
        assertTrue(j.d.current() instanceof ExamineTaskDetailActivity);
        j.d.tap("activity_examine_task_detail_submit");
        assertTrue(j.body("finishTask").contains("T2"));
    }

    @Test
    public void problemAppealed() throws Exception {
        toExamine("待处理问题");
        assertTrue(j.d.current() instanceof ExamineAssignListActivity);
        j.d.request("queryMyPendingHandleTaskProblem");
        String s = j.seen();
        assertTrue(s, s.contains("消防通道堵塞") && s.contains("配电房积水") && s.contains("审核中"));
        j.tapText("消防通道堵塞");
        assertTrue(j.d.current() instanceof ExamineAssignDetailActivity);
        j.d.request("queryProblemById");
        assertTrue(j.seen().contains("杂物堆放"));
        // Waits past the 1 s window so this tap is not merged with the row tap that opened the
        // detail.
        Thread.sleep(1100);
        j.d.tap("activity_examine_assign_detail_appeal");
        assertTrue(j.d.current() instanceof ExamineAppealActivity);
        j.d.type("item_patrol_cell2_content", "通道已在检查前清理");
        Thread.sleep(1100);
        j.d.tap("MyNavRightTitle");
        String body = j.body("problem/apply");
        // applyType tells an appeal apart from the delay in delayRequested; both are sent to
        // problem/apply.
        assertTrue(body, body.contains("\"applyType\":\"appeal\"") && body.contains("通道已在检查前清理") && body.contains("P1"));
    }

    @Test
    public void problemRectified() throws Exception {
        toExamine("待整改");
        assertTrue(j.d.current() instanceof ExamineHandleListActivity);
        j.d.request("queryMyPendingHandleTaskProblem");
        String s = j.seen();
        assertTrue(s, s.contains("消防通道堵塞") && s.contains("配电房积水") && s.contains("待整改"));
        j.tapText("消防通道堵塞");
        assertTrue(j.d.current() instanceof ExamineHandleDetailActivity);
        j.d.request("queryProblemById");
        s = j.seen();
        assertTrue(s, s.contains("杂物堆放") && s.contains("工程部") && s.contains("申请延期"));
        // The first shown EditText in layout order is taken as the rectification text box.
        j.d.type(j.ofType(EditText.class).get(0), "杂物已清走");
        Thread.sleep(1100);
        j.d.tap("btn_submit");
        String body = j.body("problem/apply");
        assertTrue(body, body.contains("杂物已清走") && body.contains("P1"));
    }

    @Test
    public void delayRequested() throws Exception {
        toExamine("待整改");
        j.tapText("消防通道堵塞");
        j.d.request("queryProblemById");
        j.d.tap("MyNavRightTitle");                             // 申请延期
        assertTrue(j.d.current() instanceof ExamineApplyDelayActivity);
        // The shown deadline comes from the problem data in the queryProblemById reply.
        assertTrue(j.d.screen(), j.d.screen().contains("2026.12.20 18:00"));
        j.d.type("delay_content", "30");
        // press() goes through dispatchTouchEvent, so the touch reaches the button as a finger's
        // would rather than calling its click listener directly.
        j.press(j.d.view("submit"));                            // no reason yet: the button stays off
        assertNull(j.d.server.last("problem/apply"));
        j.d.type("delay_reason", "等待物业清运");
        // 400 days is over the 365-day limit, so the next tap shows the error dialog and sends
        // nothing, as the null check confirms.
        j.d.type("delay_content", "400");
        j.d.tap("submit");
        assertTrue(j.d.screen(), j.d.screen().contains("延期时长不可超过365天，请重新填写"));
        assertNull(j.d.server.last("problem/apply"));
        // Closes the error dialog so the field can be edited again.
        j.d.tap(j.d.withText("知道了"));
        // 30 ≤ 365, so this time the tap sends the request.
        j.d.type("delay_content", "30");
        j.d.tap("submit");
        String body = j.body("problem/apply");
        // delayTime goes out as a quoted string, and the request names both the problem P1 and its
        // task T1.
        assertTrue(body, body.contains("\"applyType\":\"delay\"") && body.contains("\"delayTime\":\"30\"") && body.contains("等待物业清运")
                && body.contains("\"taskProblemId\":\"P1\"") && body.contains("\"taskId\":\"T1\""));
        assertTrue(j.d.current() instanceof ExamineHandleDetailActivity);
    }

    @Test
    public void rectificationRejected() throws Exception {
        toExamine("整改审核");
        assertTrue(j.d.current() instanceof ExamineAuditRectifyListActivity);
        // This audit list asks for problems of kind rectify, while the list in appealApproved asks
        // with appeal.
        assertTrue(j.body("queryMyPendingAuditTaskProblem").contains("rectify"));
        String s = j.seen();
        assertTrue(s, s.contains("消防通道堵塞") && s.contains("配电房积水") && s.contains("整改") && s.contains("延期申请"));
        j.tapText("消防通道堵塞");
        assertTrue(j.d.current() instanceof ExamineAuditActivity);
        j.d.request("queryProblemApplyDetails");
        s = j.seen();
        assertTrue(s, s.contains("整改审核") && s.contains("已清理完毕"));
        // Switches the audit result to reject before the reason is typed into descEt.
        j.d.tap("item_patrol_audit_top_reject");
        j.d.type("descEt", "仍有杂物");
        Thread.sleep(1100);
        j.d.tap("commit");
        String body = j.body("auditTaskProblem");
        // A reject sends auditResult 4 here, while appealApproved's default agreement sends 2; the
        // audit A1 and the problem S1 are both named.
        assertTrue(body, body.contains("\"auditResult\":\"4\"") && body.contains("仍有杂物") && body.contains("A1") && body.contains("S1"));
    }

    @Test
    public void appealApproved() throws Exception {
        // The stock-appeal folder comes ahead of the default folders, giving this test its own
        // data for the appeal audit list.
        j = new Jobs("stock-appeal");
        j.willDo("联合检查", "申诉审核");
        assertTrue(j.d.current() instanceof ExamineAuditAppealListActivity);
        assertTrue(j.body("queryMyPendingAuditTaskProblem").contains("appeal"));
        String s = j.seen();
        assertTrue(s, s.contains("消防通道堵塞") && s.contains("配电房积水"));
        j.tapText("配电房积水");
        assertTrue(j.d.current() instanceof ExamineAuditActivity);
        j.d.request("queryProblemApplyDetails");
        s = j.seen();
        assertTrue(s, s.contains("申诉审核") && s.contains("非本部门责任"));
        Thread.sleep(1100);
        j.d.tap("commit");                                      // 同意 is the default
        String body = j.body("auditTaskProblem");
        assertTrue(body, body.contains("\"auditResult\":\"2\"") && body.contains("A2"));
    }

    @Test
    public void classifyProblemsReviewed() throws Exception {
        toExamine("检查任务");
        j.tapText("秋季联合检查");
        j.d.request("queryProblemStatisticsByTaskId");
        // Tapping a classify row of the statistics opens its problem list, which is queried by
        // classify C1.
        j.tapText("安全类");
        assertTrue(j.d.current() instanceof ExamineQuestionListActivity);
        assertTrue(j.body("queryProblemList").contains("C1"));
        String s = j.seen();
        assertTrue(s, s.contains("消防通道堵塞") && s.contains("配电房积水") && s.contains("整改中") && s.contains("已完成"));
        j.tapText("消防通道堵塞");
        assertTrue(j.d.current() instanceof ExamineQuestionDetailActivity);
        // The detail is queried by problem id P1, the same problem that the other tests handle.
        assertTrue(j.body("queryProblemById").contains("P1"));
        s = j.seen();
        assertTrue(s, s.contains("杂物堆放") && s.contains("安全隐患"));
    }

    @Test
    public void problemReportedOnTaskItem() throws Exception {
        // The stock-report folder comes ahead of the default ones; in its data the item carries
        // the abnormal mark that shows tv_add_question.
        j = new Jobs("stock-report");
        j.willDo("联合检查", "检查任务");
        j.tapText("春季联合检查");
        j.d.request("queryTaskGroupByClassifyId");
        // Tapping a group of the classify list opens the items to execute, which are queried with
        // I1.
        j.tapText("疏散通道");
        assertTrue(j.d.current() instanceof ExamineExecuteTaskActivity);
        assertTrue(j.body("queryTaskItem").contains("I1"));
        String s = j.seen();
        assertTrue(s, s.contains("通道无杂物") && s.contains("标识清晰"));
        j.d.tap(j.withId("tv_add_question").get(0));           // shown on the abnormal item only
        assertTrue(j.d.current() instanceof ExamineAddQuestionActivity);
        j.d.type("item_create_task_cell2_content", "通道堆满纸箱");
        // Each of the three pickers opens a popup list; pickInPopup waits up to 10 s for the
        // latest popup to show the entry, then taps it.
        j.tapText("问题类型");
        j.pickInPopup("安全隐患");
        j.tapText("问题原因");
        j.pickInPopup("通道上锁");
        j.tapText("归属部门");
        j.pickInPopup("工程部");
        j.d.tap("MyNavRightTitle");
        String body = j.body("reportProblem");
        // The body ties the new problem to its item M1 and to the chosen type, reason and
        // department, together with the task and the project.
        assertTrue(body, body.contains("\"affiliatedId\":\"R1\"") && body.contains("\"taskItemId\":\"M1\"") && body.contains("通道堆满纸箱")
                && body.contains("PT1") && body.contains("\"reasonId\":\"D2\"") && body.contains("DP1") && body.contains("T1") && body.contains("Pj1001"));
        // After the report the app returns to the item screen, where the item's link counts the
        // one reported problem.
        j.d.pass(1200);
        assertTrue(j.d.current() instanceof ExamineExecuteTaskActivity);
        j.d.tap(j.d.withText("已提报 1 个问题"));                  // review what the item holds
        assertTrue(j.d.current() instanceof ExamineQuestionListActivity);
        // The problem list for the item is queried by R1, the affiliatedId sent with the report.
        assertTrue(j.body("queryProblemList").contains("R1"));
        s = j.seen();
        assertTrue(s, s.contains("消防通道堵塞") && s.contains("配电房积水"));
    }

    /** Not a leader: no claim tab; rows name their round by kind of check and open by state. */
    @Test
    public void memberSeesOnlyOwnTasksRoutedByState() throws Exception {
        j = new Jobs("stock-member");
        j.willDo("联合检查", "检查任务");
        assertTrue(j.d.current() instanceof ExamineTodoListActivity);
        j.d.request("queryMyPendingHandleTask");
        com.google.android.material.tabs.TabLayout tabs = j.d.view("tabLayout");
        // A non-leader gets a single tab, with no claim tab.
        assertEquals(1, tabs.getTabCount());
        assertFalse(j.d.view("rl_title").isShown());
        // see() waits up to 10 s until the row's texts are shown, because the list may reload
        // after a page switch.
        String s = j.see("冬季联合检查");
        assertTrue(s, s.contains("2026年第四季度") && s.contains("2026年3月") && s.contains("待检查") && s.contains("检查中"));
        j.tapText("冬季联合检查");
        // For this user the row opens the claim-task detail rather than the execute list, and that
        // detail is queried by task id T3.
        assertTrue(j.d.current() instanceof ExamineClaimTaskDetailActivity);
        assertTrue(j.body("queryTaskById").contains("T3"));
    }

    /** Offline, a pull on the task list ends with the spinner gone (nothing is loaded). */
    @Test
    public void pullWithoutNetworkStopsSpinning() throws Exception {
        org.robolectric.shadows.ShadowView.setUseRealDrawTraversals(true);   // the spinner's animation ends in a drawn frame
        org.robolectric.shadows.ShadowView.setUseRealViewAnimations(true);
        j = new Jobs("stock-member");
        j.willDo("联合检查", "检查任务");
        j.d.request("queryMyPendingHandleTask");
        // With no active network info the device counts as offline for the refresh the drag starts
        // below.
        org.robolectric.Shadows.shadowOf((android.net.ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout srl = j.d.view("swipeRefreshLayout");
        // Every event time is counted from this clock reading, so the whole drag forms one
        // consistent gesture.
        long t = android.os.SystemClock.uptimeMillis();
        for (int y = 0; y <= 400; y += 20) {                    // a finger drags the list down from its top
            // DOWN at y = 0, UP at y = 400 and MOVE in between: 21 events, 20 px apart.
            int a = y == 0 ? android.view.MotionEvent.ACTION_DOWN : y == 400 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            // x stays at 50 while the touch runs from 10 to 410 px, and each event's time advances
            // with y, 20 ms per step.
            srl.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + y, a, 50, 10 + y, 0));
        }
        // The 400 px pull was long enough to start refreshing, so the spinner is on before the
        // offline check can end it.
        assertTrue(srl.isRefreshing());
        j.d.pass(1000);
        // Within one second of clock the app has stopped the spinner, though nothing was loaded.
        assertFalse(srl.isRefreshing());
    }
}
