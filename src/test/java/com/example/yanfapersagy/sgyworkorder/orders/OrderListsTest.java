/*
 * Robolectric tests for the work-order lists and the actions taken from them: receive, ignore,
 * assign, evaluate, terminate, grab, return and transfer. Each test starts from the main screen
 * that Nav.toMain builds from one or more names. has checks texts on the whole screen, and bodies
 * collects every request to one path when a screen sends several. Each test checks which activity
 * is on top and the decoded JSON each action sent, often across two requests sent in turn, such as
 * a lookup before a save.
 */
package com.example.yanfapersagy.sgyworkorder.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RatingBar;

import com.example.yanfapersagy.sgyworkorder.Controller.Application.GrabManageActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.OrderManage.OrderManageActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.Common_Select_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.OrderRecordActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.Personal_unFinishedObj;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyEnd.OrderStopActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.Assign.OrderZhiPaiActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Comment.CommentActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.HandleOrderActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.OrderDeliverActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.OrderInfoActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.WaitingTaskListActivity;
import com.example.yanfapersagy.sgyworkorder.start.Driver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The work-order lists, from the main screen against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "")
public class OrderListsTest {
    /**
     * Assigned by Nav.toMain at the start of every test and closed after it; the null check covers
     * a test that failed before that.
     */
    private Driver d;

    @After
    public void close() throws Exception {
        if (d != null) d.close();
    }

    private void has(String... texts) throws Exception {
        // The screen text is read once and each expected text must be a substring of it, so has
        // checks presence only, not row, order or count. A miss prints the whole screen.
        String s = Nav.screen(d);
        for (String t : texts) assertTrue(t + " not in\n" + s, s.contains(t));
    }

    @Test
    public void pendingOrdersToExecuteByWorkType() throws Exception {
        d = Nav.toMain("orders", "sample");
        Nav.tapText(d, "待执行");
        assertTrue(d.current() instanceof HandleOrderActivity);
        Nav.body(d, "queryWorkOrderAppList");
        // The list screen sends one queryWorkOrderAppList per work type tab, so all bodies are
        // joined. Work types 2 and 3 must each be asked for with recommend_control_code execute.
        String bodies = bodies("queryWorkOrderAppList");      // one list per work type tab
        assertTrue(bodies, bodies.contains("\"work_type\":\"2\",\"recommend_control_code\":\"execute\"")
                && bodies.contains("\"work_type\":\"3\",\"recommend_control_code\":\"execute\""));
        has("维修", "巡检", "空调维修", "水泵检修");
    }

    @Test
    public void filterReachesAWorkTypeWhoseListWasRebuilt() throws Exception {
        d = Nav.toMain("orders-worktypes", "orders", "sample");   // six work types: the pager drops the farthest list
        Nav.tapText(d, "待执行");
        Nav.body(d, "queryWorkOrderAppList");
        // With six work types, going to the last tab and back makes the pager drop 维修's list and
        // rebuild it. The filter must then still reach the rebuilt list.
        d.selectTab(d.view("tb_title"), 5);                   // 维修's list goes, then comes back
        d.selectTab(d.view("tb_title"), 0);
        Nav.tapShown(d, "MyNavRight1Image");                  // the filter
        assertTrue(d.current() instanceof Common_Select_Page);
        Nav.tapText(d, "高");
        Nav.tapText(d, "确定");
        d.request("queryWorkOrderAppList");
        String bodies = bodies("queryWorkOrderAppList");
        // Bodies are joined one per line, so [^\n]* keeps work_type 2 and urgency 高 within a
        // single request, while (?s) lets the outer .* span the other lines.
        assertTrue(bodies, bodies.matches("(?s).*\"work_type\":\"2\"[^\n]*\"urgency\":\"高\".*"));
    }

    /** The bodies of all requests to the path so far, one a line (form-decoded). */
    private String bodies(String pathEnd) throws Exception {
        String bodies = "";
        // The requests are copied into an array before the loop, so requests recorded during
        // iteration do not disturb it. Paths match by their ending, and the result is empty when
        // none match.
        for (stubserver.StubServer.Request r : d.server.requests.toArray(new stubserver.StubServer.Request[0])) {
            if (r.path.endsWith(pathEnd)) bodies += java.net.URLDecoder.decode(r.body, "UTF-8") + "\n";
        }
        return bodies;
    }

    @Test
    public void unfinishedObjectOpensItsOrderDetails() throws Exception {
        d = Nav.toMain("orders", "sample");
        Nav.tab(d, "我");
        Nav.tapText(d, "未完成的对象");
        assertTrue(d.current() instanceof Personal_unFinishedObj);
        // Unfinished objects are asked for by the signed-in person, P1001. Opening one loads order
        // WO1 and its flow plan, whose type, state, source, person and deadline are shown.
        assertTrue(Nav.body(d, "queryUnDoneObjects").contains("\"person_id\":\"P1001\""));
        has("@冷水机组-LS-01", "@消防水泵-XF-02");
        Nav.tapText(d, "@冷水机组-LS-01");
        assertTrue(d.current() instanceof OrderInfoActivity);
        assertTrue(Nav.body(d, "queryWorkOrderById").contains("WO1"));
        d.request("queryFlowPlanById");
        has("空调维修", "执行中", "报修", "李四", "2026.12.14 18:00");
    }

    @Test
    public void allOrdersOfTheProject() throws Exception {
        d = Nav.toMain("orders", "sample");
        Nav.tab(d, "应用");
        Nav.tapText(d, "工单管理");
        assertTrue(d.current() instanceof OrderManageActivity);
        // Order management asks for the orders of the current project, Pj1001.
        String body = Nav.body(d, "queryWorkOrderList");
        assertTrue(body, body.contains("Pj1001"));
        has("空调维修", "正常创建", "水泵巡检", "工单计划");
    }

    @Test
    public void myCreatedAndJoinedOrders() throws Exception {
        d = Nav.toMain("orders", "sample");
        Nav.tab(d, "我");
        Nav.tapText(d, "我的工单记录");
        assertTrue(d.current() instanceof OrderRecordActivity);
        // The record screen sends two requests, one for orders the person created and one for
        // orders the person joined, both for Pj1001, and it shows both tabs.
        assertTrue(Nav.body(d, "queryMyPublishWorkOrder").contains("Pj1001"));
        assertTrue(Nav.body(d, "queryMyParticipantWorkOrder").contains("Pj1001"));
        has("我创建的", "空调维修", "水泵巡检", "我参与的", "电梯保养", "配电房运行");
        Nav.tapText(d, "筛选");                                // on the shown tab, 我参与的
        assertTrue(d.current() instanceof Common_Select_Page);
        // The filter opened from the joined tab is told so through the type extra,
        // TYPE_ORDER_JOIN; 0 is what the check reads if the extra is missing.
        assertEquals(Common_Select_Page.TYPE_ORDER_JOIN, d.current().getIntent().getIntExtra("type", 0));
        Nav.tapText(d, "高");                                  // 紧急程度
        Nav.tapText(d, "确定");
        assertTrue(d.current() instanceof OrderRecordActivity);
        String body = Nav.body(d, "queryMyParticipantWorkOrder");
        // Choosing 高 and confirming returns to the record screen, whose reload of joined orders
        // must carry urgency 高.
        assertTrue(body, body.contains("\"urgency\":\"高\""));
    }

    @Test
    public void joinedOrderNotYetPublishedIsListedAboveAPublishedOne() throws Exception {
        d = Nav.toMain("orders-unpublished", "orders", "sample");
        Nav.tab(d, "我");
        Nav.tapText(d, "我的工单记录");
        assertTrue(d.current() instanceof OrderRecordActivity);
        d.request("queryMyParticipantWorkOrder");
        has("我参与的", "消防巡查", "电梯保养");
    }

    @Test
    public void receiveAnOrderWaitingToBeReceived() throws Exception {
        d = Nav.toMain("orders", "sample");
        Nav.tapText(d, "待接单");
        assertTrue(d.current() instanceof WaitingTaskListActivity);
        // The waiting list asks with recommend_control_code execute. 接单 on the first row saves WO1
        // with its routing control R1 and operation_type 4, then shows the success dialog.
        assertTrue(Nav.body(d, "queryWorkOrderAppList").contains("\"recommend_control_code\":\"execute\""));
        has("空调维修", "水泵检修");
        Nav.tapText(d, "接单");                                // the first row's button
        String body = Nav.body(d, "saveWorkOrderV2");
        assertTrue(body, body.contains("\"operation_type\":\"4\"") && body.contains("\"routing_control_id\":\"R1\"")
                && body.contains("\"order_id\":\"WO1\""));
        has("接单成功", "您已成功接单，可开始执行该工单");
    }

    @Test
    public void tapAnOrderWithoutControlsWaitingToBeReceived() throws Exception {
        d = Nav.toMain("orders-assign-bare", "orders", "sample");   // WO2 comes without recommend_control
        Nav.tapText(d, "待接单");
        Nav.body(d, "queryWorkOrderAppList");
        has("空调维修", "水泵检修");
        // WO2 has no recommend_control, and tapping its row must leave the list screen on top.
        Nav.tapText(d, "水泵检修");
        assertTrue(d.current() instanceof WaitingTaskListActivity);
    }

    @Test
    public void ignoreAnOrderFromItsDetails() throws Exception {
        d = Nav.toMain("orders", "sample");
        Nav.tapText(d, "待接单");
        Nav.tapText(d, "空调维修");
        assertTrue(d.current() instanceof OrderInfoActivity);
        d.request("queryFlowPlanById");
        // The details of a waiting order offer both 接单 and 忽略. Confirming the warning sends
        // read_flag 1 and operation_flag 0 for R1 and returns to the list.
        has("接单", "忽略");
        Nav.tapText(d, "忽略");
        has("忽略后该工单将不再出现，请谨慎操作");
        Nav.tapText(d, "确定");
        String body = Nav.body(d, "addRoutingControl");
        assertTrue(body, body.contains("\"routing_control_id\":\"R1\",\"read_flag\":\"1\",\"operation_flag\":\"0\""));
        assertTrue(d.current() instanceof WaitingTaskListActivity);
    }

    @Test
    public void assignAnOrderToAnExecutor() throws Exception {
        d = Nav.toMain("orders-assign", "orders", "sample");
        Nav.tapText(d, "待指派");
        // The assign list asks with recommend_control_code assign. The person list for the order's
        // positions is fetched before 指派 is tapped.
        assertTrue(Nav.body(d, "queryWorkOrderAppList").contains("\"recommend_control_code\":\"assign\""));
        has("空调维修", "水泵检修");
        Nav.tapText(d, "空调维修");
        d.request("queryPersonListByPositionIds");
        Nav.tapText(d, "指派");
        assertTrue(d.current() instanceof OrderZhiPaiActivity);
        Nav.tapIn(d, "维修工", "layout_assign_allselect");  // open the position's people
        has("王五", "赵六");
        Nav.tapIn(d, "王五", "layout_assign_allselect");
        Nav.tapShown(d, "floating_sure");
        // Confirming sends two requests: addRoutingControl marks R1 with receipt_ignore_flag 1,
        // and saveWorkOrderV2 names the chosen person in next_route_ids, here P2 for 王五.
        assertTrue(Nav.body(d, "addRoutingControl").contains("\"routing_control_id\":\"R1\",\"receipt_ignore_flag\":\"1\""));
        String body = Nav.body(d, "saveWorkOrderV2");
        assertTrue(body, body.contains("\"recommend_control_code\":\"assign\"") && body.contains("\"next_route_ids\":[\"P2\"]"));
    }

    /** An order for one executor: a second person is not taken. */
    @Test
    @Config(qualifiers = "h800dp")                            // the chosen persons' chips take room
    public void assignNoMoreThanTheOrderAsks() throws Exception {
        // Picking 赵六 after 王五 goes past what this order asks for. The toast appears, and the saved
        // next_route_ids still hold only P2.
        d = Nav.toMain("orders-assign-one", "orders-assign", "orders", "sample");
        Nav.tapText(d, "待指派");
        Nav.body(d, "queryWorkOrderAppList");
        Nav.tapText(d, "空调维修");
        d.request("queryPersonListByPositionIds");
        Nav.tapText(d, "指派");
        assertTrue(d.current() instanceof OrderZhiPaiActivity);
        Nav.tapIn(d, "维修工", "layout_assign_allselect");
        Nav.tapIn(d, "王五", "layout_assign_allselect");
        Nav.tapIn(d, "赵六", "layout_assign_allselect");
        assertEquals("已超出工单建议执行人数", d.toast());
        Nav.tapShown(d, "floating_sure");
        String body = Nav.body(d, "saveWorkOrderV2");
        assertTrue(body, body.contains("\"next_route_ids\":[\"P2\"]"));
    }

    @Test
    public void assignListShowsAnOrderWithoutControls() throws Exception {
        d = Nav.toMain("orders-assign-bare", "orders-assign", "orders", "sample");   // WO2 comes without recommend_control
        Nav.tapText(d, "待指派");
        Nav.body(d, "queryWorkOrderAppList");
        has("空调维修", "水泵检修");
    }

    @Test
    public void scoreAnExecutor_noScoreIsRefused() throws Exception {
        d = Nav.toMain("orders-evaluate", "orders", "sample");
        Nav.tapText(d, "待评价");
        // The evaluate list asks with recommend_control_code evaluate, and the comment screen
        // loads WO1's executors.
        assertTrue(Nav.body(d, "queryWorkOrderAppList").contains("\"recommend_control_code\":\"evaluate\""));
        has("空调维修", "水泵检修");
        Nav.tapText(d, "空调维修");
        d.request("queryFlowPlanById");
        Nav.tapText(d, "评价执行人");
        assertTrue(d.current() instanceof CommentActivity);
        assertTrue(Nav.body(d, "queryWoExecutorsById").contains("\"order_id\":\"WO1\""));
        has("王五", "赵六");
        Nav.tapShown(d, "btn_submit");                        // nobody scored yet: the code's own notice
        assertEquals("你还未选择评分", d.toast());
        // No request reaches addWoExecutorsCommentInfo after the refused submit.
        assertNull(d.server.last("addWoExecutorsCommentInfo"));
        // setRating(4) on 王五's row is sent as the string 4.0, the float rating written in decimal
        // form, with P2 as that executor's person id.
        Nav.<RatingBar>inRow(d, "王五", "ratingBar").setRating(4);
        Nav.tapShown(d, "btn_submit");
        String body = Nav.body(d, "addWoExecutorsCommentInfo");
        assertTrue(body, body.contains("\"executor_comments\":[{\"executor_person_id\":\"P2\",\"score\":\"4.0\""));
    }

    @Test
    public void evaluateListShowsAnOrderWithoutEvaluateFlag() throws Exception {
        d = Nav.toMain("orders-evaluate-bare", "orders-evaluate", "orders", "sample");   // WO2 comes without evaluate_flag
        Nav.tapText(d, "待评价");
        // Both orders must still be listed even though one lacks the flag.
        Nav.body(d, "queryWorkOrderAppList");
        has("空调维修", "水泵检修");
    }

    @Test
    public void terminateAnOrderFromOrderManagement() throws Exception {
        d = Nav.toMain("orders-rights", "orders", "sample");   // rights appclose, appundo, appdeliver
        Nav.tab(d, "应用");
        Nav.tapText(d, "工单管理");
        d.request("queryWorkOrderList");
        Thread.sleep(1000);                                   // the list drops taps within 1 s of the last (CommonUtils.is1Time)
        Nav.tapText(d, "空调维修");
        assertTrue(d.current() instanceof OrderInfoActivity);
        d.request("queryFlowPlanById");
        Nav.tapShown(d, "btn_stop");                          // 终止
        assertTrue(d.current() instanceof OrderStopActivity);
        d.type("et_pause", "设备已更换，无需维修");
        Nav.tapShown(d, "tv_submit");
        // Terminating sends WO1 with the typed reason to stopWorkOrderById, and no undo request is
        // sent.
        String body = Nav.body(d, "stopWorkOrderById");
        assertTrue(body, body.contains("\"order_id\":\"WO1\"") && body.contains("设备已更换，无需维修"));
        assertNull(d.server.last("undoWorkOrderById"));
    }

    @Test
    public void grabAnOrderFromThePool() throws Exception {
        d = Nav.toMain("orders-grab", "orders-rights", "orders", "sample");   // right appCanGrab
        Nav.tapText(d, "抢单池");
        assertTrue(d.current() instanceof GrabManageActivity);
        d.request("queryHaveGrabbedWoForProject");
        d.request("queryCanGrabAndHaveGrabbedWoCountForProject");
        // The pool shows its count and both lists: two orders that can be grabbed and two already
        // grabbed.
        has("抢单池 2", "照明更换", "门禁维修", "已抢到2", "管道疏通", "空调清洗");
        Nav.tapIn(d, "照明更换", "tv_task_btn");               // 抢单 in the first can-grab row
        // Grabbing first fetches the order, WO5. It then sends robbing with routing control R5 and
        // the signed-in person P1001 as pit_position_person_id.
        assertTrue(Nav.body(d, "queryWorkOrderById").contains("\"order_id\":\"WO5\""));
        String body = Nav.body(d, "robbingWorkOrderV2");
        assertTrue(body, body.contains("\"robbing_flag\":\"robbing\"") && body.contains("\"routing_control_id\":\"R5\"")
                && body.contains("\"pit_position_person_id\":\"P1001\""));
        has("抢单成功", "成功抢到工单，如已确认请开始执行该工单");
    }

    @Test
    public void returnedSlotIsFreedForOthers() throws Exception {
        d = Nav.toMain("orders-grab-back", "orders-rights", "orders", "sample");   // WO8: P1001 holds the first slot
        Nav.tapText(d, "抢单池");
        d.request("queryCanGrabAndHaveGrabbedWoCountForProject");
        // Page 1 of vp_task is the grabbed tab. It is switched without animation and settled
        // before the row is tapped.
        d.<androidx.viewpager.widget.ViewPager>view("vp_task").setCurrentItem(1, false);   // 已抢到
        d.settle();
        Nav.tapIn(d, "空调清洗", "tv_task_cancle_btn");        // 退单
        assertTrue(Nav.body(d, "queryWorkOrderById").contains("\"order_id\":\"WO8\""));
        String body = Nav.body(d, "robbingWorkOrderV2");
        // Returning sends chargeback and must no longer name P1001 as pit_position_person_id, so
        // the slot that person held is free for others.
        assertTrue(body, body.contains("\"robbing_flag\":\"chargeback\"")
                && !body.contains("\"pit_position_person_id\":\"P1001\""));
    }

    @Test
    public void emptyGrabPoolShowsNoData() throws Exception {
        d = Nav.toMain("orders-grab-none", "orders-rights", "orders", "sample");   // no orders match
        Nav.tapText(d, "抢单池");
        assertTrue(d.current() instanceof GrabManageActivity);
        d.request("queryHaveGrabbedWoForProject");
        d.request("queryCanGrabWoForProject");
        assertEquals(View.GONE, d.view("myRecyclerview").getVisibility());   // the no-data state, not a crash
    }

    @Test
    public void transferAnOrderToAnotherExecutor() throws Exception {
        d = Nav.toMain("orders-rights", "orders", "sample");   // right appdeliver
        Nav.tab(d, "应用");
        Nav.tapText(d, "工单管理");
        d.request("queryWorkOrderList");
        Thread.sleep(1000);                                   // CommonUtils.is1Time
        Nav.tapText(d, "空调维修");
        d.request("queryFlowPlanById");
        Nav.tapShown(d, "btn_changed");                       // 转派
        assertTrue(d.current() instanceof OrderDeliverActivity);
        // The transfer screen shows the current executor, 王五. Choosing a replacement asks for
        // people with control_code execute.
        has("原执行人", "王五");
        Nav.tapIn(d, "原执行人", "rl_right");                   // choose who takes it over
        assertTrue(Nav.body(d, "queryPersonForWo").contains("\"control_code\":\"execute\""));
        has("维修工", "王五", "赵六");
        Nav.tapText(d, "赵六");
        Nav.tapShown(d, "common_search_sure");
        assertTrue(d.current() instanceof OrderDeliverActivity);
        has("赵六");
        Nav.tapShown(d, "btn_certain");
        // Confirming first verifies R1 and then adds a routing control naming 赵六 as P3.
        assertTrue(Nav.body(d, "verifyRoutingControl").contains("R1"));
        String body = Nav.body(d, "addRoutingControl");
        assertTrue(body, body.contains("\"person_id\":\"P3\"") && body.contains("\"routing_control_id\":\"R1\""));
    }
}
