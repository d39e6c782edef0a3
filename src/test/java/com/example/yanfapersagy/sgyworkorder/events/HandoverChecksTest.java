/*
 * Covers handover acceptance inspection from the main screen: raising an issue on a floor plan,
 * picking its location again on another floor, saving an issue offline and sending it later,
 * listing pending, rectification and audit items per floor, and re-check work reached through 移交验收
 * or an opened notification. Two helpers build the creation path, toForm up to the issue form and
 * toPreview adding a title and the preview. openReviewNotice feeds a notification-opened intent to
 * the app's JPush receiver. Each test starts a Flow from a list of data folders, case-specific
 * ones ahead of events and sample, and asserts on the top activity, the text shown and the bodies
 * read back for named requests.
 */
package com.example.yanfapersagy.sgyworkorder.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.NetworkInfo;

import cn.brinolix.cadengine.MapActivity;

import com.example.yanfapersagy.sgyworkorder.Controller.Application.CheckManage.CheckManageActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck.ChoseFloorActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck.ChoseFloorAndMapActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck.CreateNewCheckActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck.CreateNewCheckPreviewActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck.ChoseReviewAppActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck.MapLocationActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.SearchProjectActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task.NodeApplyDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Check.WaitingCheckListActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Event.WillDoCheckActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task.NodeDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck.ChoseWorkDatailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck.ChoseWorkWarningActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.CheckManage.CheckDetailsActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Check.MatterConfirmActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Check.PendingReviewIssuesActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Check.PendingReviewIssuesMapActivity;
import com.example.yanfapersagy.sgyworkorder.jpushdemo.CustomJPushMessageReceive;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Handover acceptance inspection and re-check, from the main screen against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "")
public class HandoverChecksTest {
    private Flow f;

    @After
    public void close() throws Exception {
        // Runs after each test; the field is null only when a test threw before creating the Flow.
        if (f != null) f.close();
    }

    /** 新建 → 承接查验 → 数字大厦 → 3F, a point in 办公室B → the title → preview. */
    private void toPreview(String title) throws Exception {
        // toPreview always builds on toForm with the events-map, events and sample folders.
        toForm("events-map", "events", "sample");
        // The title field is found by its hint text rather than by an id.
        f.typeHint("问题名称（不超过20个汉字）", title);
        f.d.tap("MyNavRightTitle");
        assertTrue(f.d.current() instanceof CreateNewCheckPreviewActivity);
    }

    /** 新建 → 承接查验 → 数字大厦 → 3F, a point in 办公室B → the issue's form. */
    private void toForm(String... folders) throws Exception {
        f = new Flow(folders);
        // F3 goes to offlineFloor before the first tap; the 3F tapped later is the floor whose
        // requests name F3.
        f.offlineFloor("F3");
        f.d.tap("bottomBtn_center");
        f.d.request("queryEventTypesForCreate");
        f.popupTap("承接查验");
        assertTrue(f.d.current() instanceof SearchProjectActivity);            // no project chosen yet
        assertTrue(f.has("示例大厦") && f.has("数字大厦"));
        f.tapText("数字大厦");
        assertTrue(f.d.current() instanceof ChoseFloorAndMapActivity);
        // Floors are queried for building B1 of 数字大厦.
        assertTrue(f.body("queryFloorWithOrder").contains("B1"));
        assertTrue(f.has("3F") && f.has("4F"));
        f.tapTextInto("3F");
        assertTrue(f.d.current() instanceof MapActivity);                      // a digital-map project's floor
        MapActivity map = (MapActivity) f.d.current();
        assertTrue(f.body("queryPendingEventList").contains("F3"));
        // The plan must load exactly two spaces within the wait of 10 before any point is tapped.
        assertTrue(f.d.waitFor(() -> map.getScene().getSpaceList().size() == 2, 10));
        f.d.tap("MyNavRightTitle");
        // Confirming before a point is chosen brings the 请选择位置坐标 prompt; the point is tapped only
        // after it.
        assertTrue(f.shows("请选择位置坐标"));
        f.tapPlan("graphyView", 6000f, -1500f);                                // inside 办公室B
        f.d.tap("MyNavRightTitle");
        assertTrue(f.d.current() instanceof CreateNewCheckActivity);
        f.d.request("queryPersonDetailById");
    }

    @Test
    public void issueRaisedOnAFloorPlanIsSaved() throws Exception {
        toPreview("墙面开裂");
        f.d.tap("MyNavRightTitle");
        String sent = f.body("saveEvent");
        // x is sent as a string made from the float, so plan x 6000 arrives as "6000.0", and floor
        // F3 matches the floor tapped.
        assertTrue(sent, sent.contains("\"eventTitle\":\"墙面开裂\"") && sent.contains("\"floor\":\"F3\"")
                && sent.contains("\"x\":\"6000.0\""));
        // the point tapped, as the plan maps the finger back (a float's last digit aside)
        java.util.regex.Matcher y = java.util.regex.Pattern.compile("\"y\":\"([0-9.]+)\"").matcher(sent);
        // The pattern takes only digits and dots, so the saved y must be positive: the tap at plan
        // y -1500 comes back as 1500 within 0.01.
        assertTrue(sent, y.find());
        assertEquals(1500f, Float.parseFloat(y.group(1)), 0.01f);
    }

    @Test
    public void locationIsPickedAgainOnTheFloorChosenInTheForm() throws Exception {
        toForm("events-location", "events-map", "events", "sample");   // 建筑, 楼层, 位置 editable
        f.tapText("楼层");
        assertTrue(f.d.current() instanceof ChoseFloorActivity);
        f.tapText("4F");
        // Picking 4F in the floor picker and confirming with btn_certain returns to the form.
        f.d.tap("btn_certain");
        assertTrue(f.d.current() instanceof CreateNewCheckActivity);
        assertTrue(f.shows("4F"));                                             // the point of 3F is gone with it
        // The upload body is gzip-compressed JSON describing one space, 办公室C, a rectangle with
        // corners at (0,0) and (4000,3000).
        java.io.ByteArrayOutputStream plan = new java.io.ByteArrayOutputStream();        // 4F's plan on the image service
        try (java.util.zip.GZIPOutputStream out = new java.util.zip.GZIPOutputStream(plan)) {
            out.write(("{\"EntityList\":[{\"Elements\":{\"Spaces\":[{\"Name\":\"办公室C\",\"OutLine\":[[{\"X\":0,\"Y\":0},"
                    + "{\"X\":4000,\"Y\":0},{\"X\":4000,\"Y\":3000},{\"X\":0,\"Y\":3000}]]}]}}]}").getBytes("UTF-8"));
        }
        // The plan is posted with key F4.map to the image service at the server's own address,
        // with no content type; the response is closed at once, as only the upload matters.
        new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url("http://" + f.d.server.address()
                + "/image-service/common/file_upload?systemId=x&key=F4.map")
                .post(okhttp3.RequestBody.create(null, plan.toByteArray())).build()).execute().close();
        f.tapText("位置");
        assertTrue(f.d.current() instanceof MapLocationActivity);
        MapLocationActivity map = (MapLocationActivity) f.d.current();
        // One space means the map shows 4F's uploaded plan rather than 3F's two spaces.
        assertTrue(f.d.waitFor(() -> map.getScene().getSpaceList().size() == 1, 10));   // 4F's plan, no point on it yet
        // After half a second the location screen must still be open.
        f.d.pass(500);
        assertTrue(f.d.current() instanceof MapLocationActivity);
    }

    @Test
    public void issueSubmittedOfflineIsSentWhenTheNetworkReturns() throws Exception {
        toPreview("地砖空鼓");
        // The network is reported down before submitting, and 有网时提交 is then the choice tapped.
        f.network(NetworkInfo.State.DISCONNECTED);
        f.d.tap("MyNavRightTitle");
        f.tapText("有网时提交");
        assertTrue(f.shows("当前提交内容已保存，待网络环境良好时将为您自动上传"));
        f.d.pass(2000);                                                        // the page closes
        // While offline nothing has reached saveEvent, even after the wait of 2000.
        assertNull(f.d.server.last("saveEvent"));
        f.network(NetworkInfo.State.CONNECTED);
        // Reporting the network back is enough for the saved issue to be sent, with its title and
        // floor F3.
        String sent = f.body("saveEvent");
        assertTrue(sent, sent.contains("\"eventTitle\":\"地砖空鼓\"") && sent.contains("\"floor\":\"F3\""));
    }

    @Test
    public void pendingIssuesOfAFloorListedAndOpened() throws Exception {
        f = new Flow("events", "sample");
        f.tapText("待确认");                                 // the 承接查验 tile on 待办
        assertTrue(f.d.current() instanceof ChoseFloorAndMapActivity);
        // The building list is asked for project Pj1001, and counts for building B1, before the
        // floors show.
        assertTrue(f.body("queryBuildList").contains("Pj1001"));
        assertTrue(f.body("queryEventCountByBuildId").contains("B1"));
        assertTrue(f.has("1F") && f.has("2F"));
        f.tapText("2F");
        assertTrue(f.d.current() instanceof WillDoCheckActivity);
        // Tapping 2F lists pending events of F2, and a tapped event then opens its details by
        // eventId E2.
        String sent = f.body("queryPendingEventList");
        assertTrue(sent, sent.contains("F2"));
        assertTrue(f.has("给排水-三楼漏水") && f.has("照明-大堂灯不亮"));
        f.tapText("照明-大堂灯不亮");
        assertTrue(f.d.current() instanceof CheckDetailsActivity);
        assertTrue(f.body("getEventDetailById").contains("\"eventId\":\"E2\""));
    }

    @Test
    public void rectificationTasksOfAFloorOpenTheTaskNode() throws Exception {
        f = new Flow("events", "sample");
        // From 承接查验's 待整改 entry the floor 1F lists rectification tasks, requested for F1.
        f.todo("承接查验", "待整改");
        f.d.request("queryEventCountByBuildId");
        f.tapText("1F");
        assertTrue(f.d.current() instanceof WillDoCheckActivity);
        assertTrue(f.body("queryExecuteTaskList").contains("F1"));
        assertTrue(f.has("整改墙面空鼓") && f.has("整改窗框渗水"));
        f.tapText("整改窗框渗水");
        assertTrue(f.d.current() instanceof NodeDetailActivity);
        // A rectification task opens as a task node, N2, rather than as an event.
        assertTrue(f.body("getTaskNodeByIdV2").contains("N2"));
    }

    @Test
    public void expiredRectificationTaskIsListed() throws Exception {
        // Only events-expired in front differs from the previous test, and the task it changes
        // shows 已失效 in the list.
        f = new Flow("events-expired", "events", "sample");            // T2 is in state 7 (已失效)
        f.todo("承接查验", "待整改");
        f.d.request("queryEventCountByBuildId");
        f.tapText("1F");
        assertTrue(f.d.current() instanceof WillDoCheckActivity);
        // The list request is read back but not checked; only the list's text is.
        f.body("queryExecuteTaskList");
        assertTrue(f.has("整改窗框渗水") && f.has("已失效"));
    }

    @Test
    public void rectifiedIssueToAuditIsAgreed() throws Exception {
        f = new Flow("events-audit", "events", "sample");             // an application with no completion items
        f.todo("承接查验", "待审核");
        f.d.request("queryEventCountByBuildId");
        f.tapText("2F");
        assertTrue(f.d.current() instanceof WaitingCheckListActivity);
        assertTrue(f.body("queryAuditTaskList").contains("F2"));
        assertTrue(f.has("复查墙面空鼓") && f.has("复查窗框渗水"));
        f.tapText("复查墙面空鼓");
        assertTrue(f.d.current() instanceof NodeApplyDetailActivity);
        f.d.request("getNodesByTaskNodeId");
        // The detail needs the nodes request, then up to 15 for the applicant and the remark to
        // show.
        assertTrue(f.d.screen(), f.d.waitFor(() -> f.shows("申请人：赵六") && f.shows("墙面空鼓已重新抹灰"), 15));
        f.d.tap("MyNavRightTitle");                                          // agree (the default choice)
        // The agreement is sent for task T3 with audit_result "1" and routing control R3.
        String body = f.body("addAuditResult");
        assertTrue(body, body.contains("\"task_id\":\"T3\"") && body.contains("\"audit_result\":\"1\"")
                && body.contains("\"routing_control_id\":\"R3\""));
    }

    @Test
    public void issuesBrowsedByBuildingAndFloor() throws Exception {
        f = new Flow("events", "sample");
        f.tab("应用");
        f.tapText("承接查验");
        assertTrue(f.d.current() instanceof ChoseFloorAndMapActivity);
        f.d.request("queryEventCountByBuildId");
        f.tapText("1F");
        // From 应用 the floor 1F opens the event list screen, not the pending list opened from 待办.
        assertTrue(f.d.current() instanceof CheckManageActivity);
        assertTrue(f.body("queryEventList").contains("F1"));
        assertTrue(f.has("消防-消防通道堵塞") && f.has("电梯-电梯异响"));
        f.tapText("消防-消防通道堵塞");
        assertTrue(f.d.current() instanceof CheckDetailsActivity);
        assertTrue(f.body("getEventDetailById").contains("\"eventId\":\"E3\""));
    }

    /** 应用 → 承接查验 → 数字大厦 A座 → 3F on its plan: a tapped issue point's card opens the issue. */
    @Test
    public void issueOnAFloorPlanOpensFromItsCard() throws Exception {
        f = new Flow("events-map", "events", "sample");
        f.offlineFloor("F3");
        f.tab("应用");
        f.tapText("承接查验");
        f.d.request("queryEventCountByBuildId");
        // The picker is opened by its current label, then project, building A座 and 确定 are chosen;
        // counts are asked again for the new building.
        f.tapText("示例大厦-A座");                                            // the project and building picker
        f.tapText("数字大厦");
        f.d.request("queryBuildList");
        f.tapText("A座");
        f.tapText("确定");
        f.d.request("queryEventCountByBuildId");
        f.tapTextInto("3F");
        assertTrue(f.d.current() instanceof MapActivity);
        MapActivity map = (MapActivity) f.d.current();
        assertTrue(f.body("queryEventList").contains("F3"));
        assertTrue(f.d.waitFor(() -> map.getScene().getSpaceList().size() == 2, 10));
        f.tapPlan("graphyView", 6000f, -2000f);                                 // on 电梯异响's point
        f.tapText("电梯异响");                                                   // its card below the plan
        assertTrue(f.d.current() instanceof CheckDetailsActivity);
        // The card's title opens the details of event E4.
        assertTrue(f.body("getEventDetailById").contains("\"eventId\":\"E4\""));
    }

    /**
     * 待办, project 数字大厦 → 移交验收 待执行复核 → its map → A座 3F on its plan: a tapped re-check
     * problem point's card opens the problem.
     */
    @Test
    public void recheckProblemOnAFloorPlanOpensFromItsCard() throws Exception {
        f = new Flow("events-recheckmap", "events-map", "events", "sample");
        f.offlineFloor("F3");
        // The project is set to 数字大厦 before the 待办 tile is used, and the re-check request then
        // names project Pj6105020001.
        f.project("数字大厦");
        f.todo("移交验收", "待执行复核");
        assertTrue(f.d.current() instanceof PendingReviewIssuesActivity);
        assertTrue(f.body("getReviewProblem").contains("Pj6105020001"));
        f.d.tap("MyNavRight1Image");                                           // the map icon
        assertTrue(f.d.current() instanceof PendingReviewIssuesMapActivity);
        // The map screen asks for re-check events by building B1.
        assertTrue(f.body("queryEventListRecheckBybuildingId").contains("B1"));
        f.tapTextInto("3F");
        assertTrue(f.d.current() instanceof MapActivity);                      // a digital-map project's floor
        MapActivity map = (MapActivity) f.d.current();
        assertTrue(f.body("getReviewProblem").contains("F3"));
        // Waits for two spaces and two points together, so the plan tap below comes after the
        // points exist.
        assertTrue(f.d.waitFor(() -> map.getScene().getSpaceList().size() == 2 && map.getScene().getPointItemList().size() == 2, 10));
        f.tapPlan("graphyView", 6000f, -2000f);                                 // on 窗框渗水's point, in 办公室B
        f.tapText("窗框渗水");                                                   // its card below the plan
        assertTrue(f.d.current() instanceof CheckDetailsActivity);
        // The problem opens with its eventId extra set to C2.
        assertEquals("C2", f.d.current().getIntent().getStringExtra("eventId"));
    }

    @Test
    public void prerequisiteMattersConfirmedWithRemark() throws Exception {
        f = new Flow("events", "sample");
        f.todo("移交验收", "必备条件确认");
        assertTrue(f.d.current() instanceof MatterConfirmActivity);
        f.d.request("getReviewConfirmMatterList");
        assertTrue(f.has("消防验收合格") && f.has("电梯年检合格"));
        // Tapping the matter's description opens a remark dialog; approve closes it with the typed
        // remark, and tv_confirm then sends M2 together with that remark.
        f.tapIn("电梯年检合格", "tv_matterDesc");
        f.typeDialog("已取得年检报告");
        f.tapDialog("approve");
        f.tapIn("电梯年检合格", "tv_confirm");
        String sent = f.body("handleReviewMatter");
        assertTrue(sent, sent.contains("M2") && sent.contains("已取得年检报告"));
    }

    @Test
    public void recheckProblemListedAndReviewed() throws Exception {
        f = new Flow("events", "sample");
        f.todo("移交验收", "待执行复核");
        assertTrue(f.d.current() instanceof PendingReviewIssuesActivity);
        String sent = f.body("getReviewProblem");
        assertTrue(f.has("第1期第2次复核抽检") && f.has("墙面-墙面空鼓") && f.has("门窗-窗框渗水"));
        f.tapText("门窗-窗框渗水");
        assertTrue(f.d.current() instanceof CheckDetailsActivity);
        // The operations for the event are requested before the right title sends
        // handleReviewProblem for problem PB2.
        f.d.request("getReviewProblemOperationsByEventId");
        f.d.tap("MyNavRightTitle");
        sent = f.body("handleReviewProblem");
        assertTrue(sent, sent.contains("PB2"));
    }

    @Test
    public void recheckResultOpensFromNotification() throws Exception {
        f = new Flow("events", "sample");
        openReviewNotice("reviewPass", "MSG1");
        assertTrue(f.d.current() instanceof ChoseWorkDatailActivity);
        assertTrue(f.body("getMessageDetailsById").contains("\"messageId\":\"MSG1\""));
        // The message detail shows the review title, the pass rate of 80% and both specialities.
        assertTrue(f.has("一期第2次复核结果") && f.has("已通过:80%") && f.has("土建") && f.has("机电"));
    }

    /** The system hands the opened check_review notification to the app's JPush receiver (as deliver() would). */
    private void openReviewNotice(String controlType, String messageId) throws Exception {
        // The extras JSON takes the control type and message id as given: for reviewPass and MSG1
        // it reads control_type reviewPass and business_id MSG1, with project Pj1001 and
        // business_type check_review.
        android.content.Intent opened = new android.content.Intent(cn.jpush.android.service.JPushMessageReceiver.ACTION_NOTIFICATION_OPENED)
                .putExtra("extras", "{\"msg_type\":\"job_notice\",\"business_type\":\"check_review\","
                        + "\"control_type\":\"" + controlType + "\",\"business_id\":\"" + messageId + "\",\"project_id\":\"Pj1001\"}");
        // onReceive is called directly with the main screen's application context, and settle then
        // lets the screen it opens come up.
        new CustomJPushMessageReceive().onReceive(f.main().getApplicationContext(), opened);
        f.d.settle();
    }

    /** A confirmed re-check application lists each speciality's completion rate as a whole percent. */
    @Test
    public void confirmedApplicationShowsWholePercentRates() throws Exception {
        f = new Flow("events-agreeapply", "events", "sample");
        openReviewNotice("agreeApply", "MSG2");
        // agreeApply opens ChoseWorkWarningActivity, while reviewPass in the previous test opens
        // ChoseWorkDatailActivity.
        assertTrue(f.d.current() instanceof ChoseWorkWarningActivity);
        assertTrue(f.body("getMessageDetailsById").contains("\"messageId\":\"MSG2\""));
        // A full rate shows as the whole number 100%, with no decimals.
        assertTrue(f.d.screen(), f.has("土建") && f.has("100%") && f.has("机电"));
    }

    /** The confirmed application's 移交验收 list, filtered from its funnel icon, asks for the chosen status. */
    @Test
    public void handoverListFilterIsApplied() throws Exception {
        f = new Flow("events-agreeapply", "events", "sample");
        openReviewNotice("agreeApply", "MSG2");
        f.d.request("getMessageDetailsById");                                  // the application's details fill the screen
        // Tapping bv_name on the warning screen opens the floor and map list.
        f.d.tap("bv_name");
        assertTrue(f.d.current() instanceof ChoseFloorAndMapActivity);
        f.d.request("getReviewProblem");
        f.d.tap("MyNavRightImage");                                            // the filter icon
        f.tapText("复核不通过");
        // Clearing before sure_Button makes the getReviewProblem read below the reload after
        // filtering, not the first load; "no reload" is the failure message.
        f.d.server.requests.clear();
        f.d.tap("sure_Button");
        assertTrue(f.d.current() instanceof ChoseFloorAndMapActivity);
        assertTrue("no reload", f.d.request("getReviewProblem") != null);
        String sent = f.body("getReviewProblem");
        // Choosing 复核不通过 sends reCheckStatus "1".
        assertTrue(sent, sent.contains("\"reCheckStatus\":\"1\""));
    }

    @Test
    public void recheckApplicationConfirmed() throws Exception {
        f = new Flow("events", "sample");
        f.todo("移交验收", "复核确认");
        assertTrue(f.d.current() instanceof ChoseReviewAppActivity);
        f.d.request("queryBeforeHandleReviewApply");
        assertTrue(f.has("一期移交复核申请") && f.has("申请人:李四"));
        f.d.tap("MyNavRightTitle");
        String sent = f.body("handleReviewApply");
        // Confirming sends handleType 1, a number, together with the text 同意.
        assertTrue(sent, sent.contains("\"handleType\":1") && sent.contains("同意"));
    }
}
