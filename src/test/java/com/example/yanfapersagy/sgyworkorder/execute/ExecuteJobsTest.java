/*
 * Robolectric tests that drive the work-order execution screens through a Flow helper, whose
 * driver f.d taps views, reads the screen text and inspects the requests recorded by its server.
 * Before each test, open picks fixture names from the running test's name and builds the Flow. For
 * all but two tests it then calls toExecute with a row index and clears the request log, so each
 * test sees only the requests it causes itself. Each test taps through screens, asserts on the
 * current activity and its text, and checks the bodies that were sent. close shuts the driver
 * after every test.
 */
package com.example.yanfapersagy.sgyworkorder.execute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyAdd.OrderApplyAddActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyChange.OrderApplyChangeActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyDelay.OrderApplyDelayActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyEnd.OrderApplyPauseActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyMatter.OrderApplyMatterActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyPause.ApplyPauseActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OrderMaterialActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.CaoZuoJiLuPage;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.ExecTeamActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.OrderApplyHistoryListActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.RemarkOrderPage;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.OrderChargeActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.OrderExecuteListActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.RepairOrderActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.CreateOrderPage;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.CaoZuoLiuChengPage;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.ChoseVideoActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.RemarkOrderPointsHistoryActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.RemarkOrderPointsPage;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.VideoActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.VideoListActivity;
import com.hikvision.open.hikvideoplayer.HikVideoPlayerFactory;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage.RepairChoseDepartmentActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewEvent.CreateEventActivity;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonHalfNumberControl;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.QuestionDescriptionViews;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.MaintenanceActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.ObjectSchedulerActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.OrderPlanDetailActivity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Each job from the logged-in main screen's 待执行 list through the execution screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "")
public class ExecuteJobsTest {
    /**
     * Built afresh in open for each test; its driver f.d is the one shared handle to screens,
     * server and time, and close relies on it being set.
     */
    private Flow f;

    @Rule
    public TestName name = new TestName();

    /** Logs in and opens the first order of the 待执行 list (for the maintenance tests, a plan that asks for maintenance feedback). */
    @Before
    public void open() throws Exception {
        // The first matching branch wins, and any test not named falls through to the plain pair.
        // For example, maintenanceItemsAreSaved gets ("execute-maint", "execute", "sample"), while
        // orderOpensWithItsMattersAndIsSubmitted gets ("execute", "sample"). Adding a test that
        // needs its own data means adding its name to one of these branches.
        f = running("maintenanceItemsAreSaved", "manHourBegunWithAPointIsCountedFromZero") ? new Flow("execute-maint", "execute", "sample")
                : running("planWithoutTimeLimitStillAsksToSubmit") ? new Flow("execute-nolimit", "execute", "sample")
                : running("customMaterialOfASentRequestIsShown") ? new Flow("execute-custom", "execute", "sample")
                : running("materialWithPicturesIsShown") ? new Flow("execute-picture", "execute", "sample")
                : running("liveCameraCaptureIsUploadedAndAttached", "objectScheduleRowsShown") ? new Flow("execute-video", "execute", "sample")
                : running("pointsEarlierRemarkIsEdited", "newOrderStartsInTheOrdersProject") ? new Flow("execute-remark", "execute-video", "execute", "sample")
                : running("laterObjectOpensItsOwnSteps") ? new Flow("execute-steps", "execute", "sample")
                : running("orderRefusedAsLapsedIsNotResent") ? new Flow("execute-lapsed", "execute", "sample")
                : new Flow("execute", "sample");
        // These two tests start from the state the Flow constructor leaves and navigate themselves
        // (toOrderList, toMain), so the request log is not cleared for them here.
        if (running("offlineCopyIsResentWhenNetworkReturns", "planBehindTheOrderShown")) return;
        // Index 0 is used for every test except repairOrderOpensWithItsRecords.
        f.toExecute(running("repairOrderOpensWithItsRecords") ? 1 : 0);            // row 1 is a repair order
        // Clearing after navigation keeps the requests made while opening out of the log, so that
        // server.last(...) null checks in the tests are not satisfied by them.
        f.d.server.requests.clear();
    }

    /** Whether the test now running is one of those named. */
    private boolean running(String... tests) {
        // Matches exact method names with equals; a renamed test silently falls back to the
        // default fixtures and the default row.
        return java.util.Arrays.asList(tests).contains(name.getMethodName());
    }

    @After
    public void close() throws Exception {
        // Runs for the two early-returning tests as well, since f is assigned in open before the
        // return.
        f.d.close();
    }

    /**
     * Passed as the assertion message in most checks, so a failure prints what the screen actually
     * showed.
     */
    private String screen() {
        return f.d.screen();
    }

    @Test
    public void orderOpensWithItsMattersAndIsSubmitted() throws Exception {
        // open left this activity as current; the matter card must list the group and both units.
        assertTrue(f.d.current() instanceof OrderExecuteListActivity);
        String objects = f.objects();
        assertTrue(objects, objects.contains("检查机组") && objects.contains("空调机组1") && objects.contains("空调机组2"));
        f.d.tap("btn_commit");
        // The confirmation text is checked only after queryFlowPlanById has been reached, since
        // the dialog is shown after that request.
        f.d.request("queryFlowPlanById");
        assertTrue(screen(), screen().contains("确定提交工单"));
        f.d.tap(f.d.withText("提交"));
        // WO1 is the order value that the fixtures give the opened order; it appears in every save
        // and query body that is checked.
        String body = f.body("saveWorkOrderV2");
        assertTrue(body, body.contains("WO1"));
    }

    /** A plan without a time limit section still gets the submit confirmation. */
    @Test
    public void planWithoutTimeLimitStillAsksToSubmit() throws Exception {
        // Same steps as the first test, but the execute-nolimit fixture supplies the plan.
        f.d.tap("btn_commit");
        f.d.request("queryFlowPlanById");
        assertTrue(screen(), screen().contains("确定提交工单"));
    }

    /** The server answers a remark's submission with "operation no longer valid": its kept copy is dropped, not resent later. */
    @Test
    public void orderRefusedAsLapsedIsNotResent() throws Exception {
        f.bottom("备注");
        f.d.type(f.edit(0), "滤网已清洗");
        // The remark is sent once while the network is up; that first body must carry the typed
        // text.
        f.tapForResult("MyNavRightTitle");
        assertTrue(f.body("saveWorkOrderV2").contains("滤网已清洗"));
        f.d.pass(1000);
        // The log is cleared between dropping and restoring the network, so only a resend
        // triggered by the reconnect could be recorded.
        f.network(NetworkInfo.State.DISCONNECTED);
        f.d.server.requests.clear();
        f.network(NetworkInfo.State.CONNECTED);
        // Real time lets any background thread run, then virtual time lets posted work run; after
        // both, no new saveWorkOrderV2 may appear.
        Thread.sleep(1000);
        f.d.pass(1000);
        assertNull(f.d.server.last("saveWorkOrderV2"));
    }

    @Test
    public void remarkIsSentWithTheOrder() throws Exception {
        f.bottom("备注");
        assertTrue(f.d.current() instanceof RemarkOrderPage);
        // Tapping save with the text empty must give a toast and leave the page open.
        f.d.tap("MyNavRightTitle");
        assertEquals("请添加备注内容", f.d.toast());             // the part's harmless mistake
        f.d.type(f.edit(0), "滤网已清洗");
        // tapForResult returns to the execute list, where the sent body is checked.
        f.tapForResult("MyNavRightTitle");
        assertTrue(f.d.current() instanceof OrderExecuteListActivity);
        String body = f.body("saveWorkOrderV2");
        assertTrue(body, body.contains("滤网已清洗"));
    }

    @Test
    public void remarkMadeOfflineIsSentWhenTheNetworkReturns() throws Exception {
        f.bottom("备注");
        // Disconnected before typing, so the save on tapping goes nowhere and must not appear in
        // the log after a second of virtual time.
        f.network(NetworkInfo.State.DISCONNECTED);
        f.d.type(f.edit(0), "皮带已更换");
        f.tapForResult("MyNavRightTitle");
        assertTrue(f.d.current() instanceof OrderExecuteListActivity);
        f.d.pass(1000);
        assertNull(f.d.server.last("saveWorkOrderV2"));
        // Restoring the network must send the remark made while offline, with its text.
        f.network(NetworkInfo.State.CONNECTED);
        String body = f.body("saveWorkOrderV2");
        assertTrue(body, body.contains("皮带已更换"));
    }

    @Test
    public void feesShownInFullThenEditedAndSaved() throws Exception {
        // The 收费明细 entry opens the read-only fee view; its query must carry WO1.
        f.more("收费明细");
        assertTrue(f.d.current() instanceof OrderChargeActivity);
        assertTrue(f.body("queryWoOutlayByWoId").contains("WO1"));
        String rows = rows();
        // rows() gathers text from the whole list, so rows below the first screen are included as
        // well.
        assertTrue(rows, rows.contains("300元") && rows.contains("2人") && rows.contains("滤网") && rows.contains("100元")
                && rows.contains("保险丝") && rows.contains("10元") && rows.contains("290.00元"));
        f.d.tap("MyNavLeftImage");
        // Back, then the bottom bar's 收费 entry, which loads the same fees again through
        // queryWoOutlayByWoId.
        f.bottom("收费");                                                       // the same fees, with 编辑
        f.d.request("queryWoOutlayByWoId");
        f.d.tap(f.d.withText("编辑"));
        rows = rows();
        assertTrue(rows, rows.contains("添加材料") && rows.contains("保存"));
        // row() finds the list row holding 皮带 and types 65 into its et_right field.
        f.d.type(((android.widget.EditText) row("皮带").findViewById(R.id.et_right)), "65");
        f.d.tap(f.d.withText("保存"));
        String body = f.body("saveWoOutlayByWoId");
        // The body must carry the changed cost as the exact JSON fragment with a string value, and
        // keep the untouched 保险丝 entry.
        assertTrue(body, body.contains("WO1") && body.contains("\"name\":\"皮带\",\"cost\":\"65\"") && body.contains("\"name\":\"保险丝\""));
    }

    /** The texts of every row of the fee list, scrolled through a screen at a time as a user does. */
    private String rows() throws Exception {
        // Starts with the text already on screen, then scrolls down a full height at a time while
        // the list can still go down; each screen's text is appended. Overlapping screens repeat
        // some text, which does not matter for contains checks.
        RecyclerView list = f.d.view("recyclerView");
        StringBuilder seen = new StringBuilder(screen());
        // The 50-step cap bounds the loop even if canScrollVertically never turns false.
        for (int i = 0; i < 50 && list.canScrollVertically(1); i++) {
            list.scrollBy(0, list.getHeight());
            // Virtual time lets the RecyclerView bind and lay out the rows newly scrolled in
            // before their text is read.
            f.d.pass(100);
            seen.append('\n').append(screen());
        }
        // Returned to the top so later row() searches and taps start from the first row.
        list.scrollToPosition(0);
        f.d.pass(100);
        return seen.toString();
    }

    /** The fee list's row that shows the text, scrolled to from the top as a user does. */
    private android.view.View row(String text) throws Exception {
        RecyclerView list = f.d.view("recyclerView");
        // Up to 50 attempts: look for the text on what is laid out now, and scroll half a screen
        // if it is not there.
        for (int i = 0; i < 50; i++) {
            screen();                                                         // laid out as shown
            android.view.View v = f.d.withText(text);
            if (v != null) {
                while (v.getParent() != list) v = (android.view.View) v.getParent();
                return v;
            }
            // Reaching the bottom without finding the text fails here, naming the missing text.
            assertTrue(text, list.canScrollVertically(1));
            // Half a screen, so a row cut off at the lower edge comes fully into view on the next
            // pass.
            list.scrollBy(0, list.getHeight() / 2);
            f.d.pass(100);
        }
        throw new AssertionError(text);
    }

    @Test
    public void materialRecordsAreAskedForTheOrder() throws Exception {
        // The bottom bar's 申请领料 entry; its query must carry WO1, and the records shown include
        // LL-001 with its two materials.
        f.bottom("申请领料");
        assertTrue(f.d.current() instanceof OrderMaterialActivity);
        assertTrue(f.body("queryMaterialOrToolsDetail").contains("WO1"));
        f.d.pass(500);
        assertTrue(screen(), screen().contains("LL-001") && screen().contains("滤网") && screen().contains("皮带"));
    }

    /** A sent request's own short material (扳手) shows read-only with the rest. */
    @Test
    public void customMaterialOfASentRequestIsShown() throws Exception {
        // The execute-custom fixture's sent request includes 扳手, which must be listed with 滤网.
        f.bottom("申请领料");
        f.d.request("queryMaterialOrToolsDetail");
        f.d.pass(500);
        assertTrue(screen(), screen().contains("滤网") && screen().contains("扳手"));
    }

    /** A material sent with its pictures (a list of strings) still shows. */
    @Test
    public void materialWithPicturesIsShown() throws Exception {
        // The execute-picture fixture sends the material with a list of picture strings; the
        // screen must still list it.
        f.bottom("申请领料");
        f.d.request("queryMaterialOrToolsDetail");
        f.d.pass(500);
        assertTrue(screen(), screen().contains("滤网"));
    }

    @Test
    public void delayNeedsATimeThenReachesServer() throws Exception {
        f.apply("申请延期");
        assertTrue(f.d.current() instanceof OrderApplyDelayActivity);
        // Saving with no delay time gives a toast and sends nothing; getCurrentTime is not reached
        // either, so the time check comes before that request.
        f.d.tap("MyNavRightTitle");
        assertEquals("请填写延期时间", f.d.toast());
        assertNull(f.d.server.last("getCurrentTime"));
        // The hours field sits inside the apply_add_time view, so it is found through that
        // container's et_right.
        android.widget.EditText hours = f.d.<android.view.View>view("apply_add_time").findViewById(R.id.et_right);
        f.d.type(hours, "18");
        f.d.type(f.edit(0), "备件周末到货");
        f.d.tap("MyNavRightTitle");
        String body = f.body("saveWorkOrderV2");
        // The typed 18 is sent as a JSON string value in delay_hour, together with the applyDelay
        // marker and the reason text.
        assertTrue(body, body.contains("applyDelay") && body.contains("\"delay_hour\":\"18\"") && body.contains("备件周末到货"));
    }

    @Test
    public void endRequestReachesServer() throws Exception {
        // Each apply screen below follows the same pattern: open the item, type the first field,
        // save, and check that the body holds the text and its own marker (applyStop, applyPause,
        // applyMatters).
        f.apply("申请终止");
        assertTrue(f.d.current() instanceof OrderApplyPauseActivity);
        f.d.type(f.edit(0), "设备报废无需维修");
        f.d.tap("MyNavRightTitle");
        String body = f.body("saveWorkOrderV2");
        assertTrue(body, body.contains("设备报废无需维修") && body.contains("applyStop"));
    }

    @Test
    public void pauseRequestReachesServer() throws Exception {
        f.apply("申请暂停");
        assertTrue(f.d.current() instanceof ApplyPauseActivity);
        f.d.type(f.edit(0), "等待备件到货");
        f.d.tap("MyNavRightTitle");
        String body = f.body("saveWorkOrderV2");
        assertTrue(body, body.contains("等待备件到货") && body.contains("applyPause"));
    }

    @Test
    public void matterRequestReachesServer() throws Exception {
        f.apply("申请事项");
        assertTrue(f.d.current() instanceof OrderApplyMatterActivity);
        f.d.type(f.edit(0), "需先停机排水");
        f.d.tap("MyNavRightTitle");
        String body = f.body("saveWorkOrderV2");
        assertTrue(body, body.contains("需先停机排水") && body.contains("applyMatters"));
    }

    @Test
    public void requestHistoryListsTheOrdersRequests() throws Exception {
        // The 更多 menu's 申请记录 entry; after half a second the list must show both the delay and the
        // pause requests.
        f.more("申请记录");
        assertTrue(f.d.current() instanceof OrderApplyHistoryListActivity);
        f.d.pass(500);
        assertTrue(screen(), screen().contains("申请延期") && screen().contains("申请暂停"));
    }

    @Test
    public void operationRecordsShown() throws Exception {
        // The 处理过程 entry lists the operation records with both named steps.
        f.more("处理过程");
        assertTrue(f.d.current() instanceof CaoZuoJiLuPage);
        f.d.pass(500);
        assertTrue(screen(), screen().contains("张三接单") && screen().contains("李四开始执行"));
    }

    @Test
    public void teamListsCurrentAndPastMembers() throws Exception {
        f.more("团队成员");
        assertTrue(f.d.current() instanceof ExecTeamActivity);
        // Members load after queryRoutingControlPersonByControlCode; both the current member and
        // the past one must be shown.
        f.d.request("queryRoutingControlPersonByControlCode");
        f.d.pass(500);
        assertTrue(screen(), screen().contains("李四") && screen().contains("王五"));
    }

    @Test
    public void maintenanceItemsAreSaved() throws Exception {
        // With the execute-maint plan, submitting is refused with a prompt to finish the
        // maintenance feedback, and that prompt offers the 维修反馈 button.
        f.d.tap("btn_commit");
        f.d.request("queryFlowPlanById");
        assertTrue(screen(), screen().contains("请完成维修反馈再提交"));
        f.d.tap(f.d.withText("维修反馈"));
        assertTrue(f.d.current() instanceof MaintenanceActivity);
        f.d.request("queryMaintenanceItem");
        // Values come from the queryMaintenanceItem reply: the warranty label and 200 must be on
        // screen.
        assertTrue(screen(), screen().contains("质保期") && screen().contains("200"));
        f.d.tap("MyNavRightTitle");
        String body = f.body("saveMaintenanceItem");
        // Nothing is typed, so 已清洗滤网 and M1 in the body must come from the loaded items, sent back
        // unchanged along with WO1.
        assertTrue(body, body.contains("WO1") && body.contains("M1") && body.contains("已清洗滤网"));
    }

    /** 维修反馈: a man-hour begun with its decimal point keeps the screen, and + then counts from 0. */
    @Test
    public void manHourBegunWithAPointIsCountedFromZero() throws Exception {
        f.d.tap("btn_commit");
        f.d.request("queryFlowPlanById");
        f.d.tap(f.d.withText("维修反馈"));
        f.d.request("queryMaintenanceItem");
        // The control is found by walking the activity's view tree, since it is looked up by type
        // rather than by id.
        CommonHalfNumberControl hours = halfNumber(f.d.current().getWindow().getDecorView());
        // Worked case: the field holds only "." , one tap of add gives 0.5, which must show as
        // "0.5" and later be sent as "exe_manhour":"0.5".
        f.d.type(hours.getEditText(), ".");
        f.d.tap(hours.findViewById(R.id.number_control_add));
        assertEquals("0.5", hours.getCurrentNum());
        f.d.tap("MyNavRightTitle");
        String body = f.body("saveMaintenanceItem");
        assertTrue(body, body.contains("\"exe_manhour\":\"0.5\""));
    }

    /**
     * Depth-first, pre-order search that returns the first CommonHalfNumberControl met, or null
     * when the tree has none.
     */
    private static CommonHalfNumberControl halfNumber(android.view.View v) {
        if (v instanceof CommonHalfNumberControl) return (CommonHalfNumberControl) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                CommonHalfNumberControl c = halfNumber(((android.view.ViewGroup) v).getChildAt(i));
                if (c != null) return c;
            }
        }
        return null;
    }

    /** A step without an object after the matter's first object: a later object still opens its own steps. */
    @Test
    public void laterObjectOpensItsOwnSteps() throws Exception {
        // With the execute-steps fixture, tapping the third unit must open the steps page for its
        // own object, KT-Eq3.
        f.tapObject("空调机组3");
        assertTrue(f.d.current() instanceof CaoZuoLiuChengPage);
        assertTrue(screen(), screen().contains("KT-Eq3"));
    }

    @Test
    public void objectScheduleRowsShown() throws Exception {
        // The matter card's row for the first unit opens its steps page; working_time_tv then
        // opens the schedule.
        f.tapObject("空调机组1");                                               // the matter card's object row
        assertTrue(f.d.current() instanceof CaoZuoLiuChengPage);
        assertTrue(screen(), screen().contains("KT-Eq"));
        f.d.tap("working_time_tv");
        assertTrue(f.d.current() instanceof ObjectSchedulerActivity);
        // The schedule query must carry the object's Eq value, and both time ranges must be shown
        // after half a second.
        assertTrue(f.body("queryObjectScheduler").contains("Eq"));
        f.d.pass(500);
        assertTrue(screen(), screen().contains("08:00～12:00") && screen().contains("13:30～18:00"));
    }

    @Test
    public void liveCameraCaptureIsUploadedAndAttached() throws Exception {
        f.tapObject("空调机组1");
        assertTrue(f.d.current() instanceof CaoZuoLiuChengPage);
        // Before any capture, the nameplate step is present but has no numbered picture entry.
        assertTrue(screen(), f.d.scrolledTo("• 铭牌照片") != null && f.d.scrolledTo("1.") == null);   // no picture yet
        f.d.tap(f.d.scrolledTo("视频"));                                        // the plan's video_capture_flag
        assertTrue(f.body("queryObjectVideoURLBySpEqID").contains("Eq1"));
        f.d.pass(500);
        // The camera list for the object comes from queryObjectVideoURLBySpEqID, whose body must
        // carry Eq1.
        assertTrue(f.d.current() instanceof VideoListActivity);
        assertTrue(screen(), screen().contains("机房摄像头1") && screen().contains("机房摄像头2"));
        f.d.tap(Flow.clickableOf(f.d.withText("机房摄像头2")));
        assertTrue(f.d.current() instanceof VideoActivity);
        // Tapping the capture button before any frame has arrived shows the message and stays on
        // the video screen.
        f.d.tap("video_shut");                                                  // no picture yet: nothing to capture
        assertTrue(screen(), screen().contains("未播放视频，不能截图") && f.d.current() instanceof VideoActivity);
        android.view.TextureView tv = f.d.view("video_textureview");           // the display hands the surface
        // The listener is called directly to hand the view a surface of 1080 by 608, as the
        // display would.
        tv.getSurfaceTextureListener().onSurfaceTextureAvailable(new android.graphics.SurfaceTexture(0), 1080, 608);
        // A 64 by 48 red bitmap, compressed to JPEG at quality 90; its width of 64 later
        // identifies the captured image, and its JPEG bytes are compared with the upload.
        android.graphics.Bitmap bm = android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888);
        bm.eraseColor(android.graphics.Color.RED);
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        bm.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, jpeg);
        // Retried through waitFor with a limit of 5 until the player factory accepts the frame.
        assertTrue(f.d.waitFor(() -> HikVideoPlayerFactory.deliverFrame(jpeg.toByteArray()), 5));   // the camera's frame
        f.d.pass(200);
        // Once a frame has arrived, the no-video overlay must be hidden.
        assertEquals(android.view.View.GONE, f.d.view("video_no_rl").getVisibility());
        f.d.tap("video_shut");                                                  // 截图
        assertTrue(f.d.current() instanceof ChoseVideoActivity);
        // The chooser shows the captured frame; its bitmap width must match the 64 pixels of the
        // frame sent.
        android.graphics.drawable.BitmapDrawable shot = (android.graphics.drawable.BitmapDrawable) f.d.<android.widget.ImageView>view("chose_video_photo").getDrawable();
        assertEquals(64, shot.getBitmap().getWidth());
        assertTrue(screen(), screen().contains("工单备注") && screen().contains("铭牌照片") && screen().contains("出水温度"));
        // Choosing the nameplate step and saving uploads the image.
        f.d.tap(Flow.clickableOf(f.d.withText("铭牌照片")));
        f.d.tap("MyNavRightTitle");
        // The upload's query string is prefixed with "/?" so that Uri can parse it and return the
        // key parameter.
        String key = android.net.Uri.parse("/?" + f.d.request("file_upload").query).getQueryParameter("key");
        // Fetching by that key from the same server must return exactly the JPEG bytes that were
        // delivered as the frame.
        java.net.URL got = new java.net.URL("http://" + f.d.server.address() + "/image-service/common/file_get?key=" + key);
        try (java.io.InputStream in = got.openStream()) {                      // the image service holds the frame
            assertTrue(java.util.Arrays.equals(jpeg.toByteArray(), in.readAllBytes()));
        }
        f.d.pass(500);
        f.d.tap("MyNavLeftImage");                                              // back from the camera list
        assertTrue(f.d.current() instanceof CaoZuoLiuChengPage);
        f.d.scrolledTo("1.");                                                   // the list scrolled down to the pictures
        assertTrue(screen(), screen().contains("picture_position: 1."));       // the step shows the capture
        // Some shown image view in the steps page must hold a bitmap 64 pixels wide, which is the
        // capture.
        assertTrue(shows(f.d.current().getWindow().getDecorView(), 64));
    }

    @Test
    public void pointsEarlierRemarkIsEdited() throws Exception {
        f.tapObject("空调机组1");
        assertTrue(f.d.current() instanceof CaoZuoLiuChengPage);
        // The point's 添加备注 opens its remark history, where the earlier remark 读数偏高 is listed.
        f.d.tap(f.d.scrolledTo("添加备注"));                                    // the point's remarks: its earlier one first
        assertTrue(f.d.current() instanceof RemarkOrderPointsHistoryActivity);
        f.d.tap(Flow.clickableOf(f.d.withText("读数偏高")));
        assertTrue(f.d.current() instanceof RemarkOrderPointsPage);
        f.d.type(f.edit(0), "读数正常");
        f.d.tap("MyNavRightTitle");
        assertTrue(f.d.current() instanceof RemarkOrderPointsHistoryActivity);
        // After saving, the history must show the edited text in place of the old one, not beside
        // it.
        assertTrue(screen(), screen().contains("读数正常") && !screen().contains("读数偏高"));
    }

    /** Whether a shown image view holds a bitmap of the width. */
    private static boolean shows(android.view.View v, int width) {
        // A view matches when it is shown (itself and its ancestors visible), is an ImageView, and
        // holds a BitmapDrawable of the given width.
        if (v instanceof android.widget.ImageView && v.isShown()
                && ((android.widget.ImageView) v).getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) v).getDrawable()).getBitmap().getWidth() == width) return true;
        if (v instanceof android.view.ViewGroup) {
            // Recurses through every child and stops at the first match.
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) if (shows(((android.view.ViewGroup) v).getChildAt(i), width)) return true;
        }
        return false;
    }

    @Test
    public void repairReportFromTheOrderReachesServer() throws Exception {
        // started as the execution screens' 新建报修 menu cases start it (their menus list no such item)
        String pid = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.projectId;
        // The project id comes from the order chosen in MyApplication, and that order's project
        // name is passed with it.
        CreateEventActivity.launch(f.d.current(), true, pid, FatherActivity.getProjectName(pid));
        // settle lets the launch complete, so the new activity becomes current before it is
        // checked.
        f.d.settle();
        assertTrue(f.d.current() instanceof CreateEventActivity);
        // Submitting without a department gives a toast and sends nothing.
        f.d.tap("button1");
        assertEquals("请选择处理部门", f.d.toast());
        f.d.tap("rl_department");
        assertTrue(f.d.current() instanceof RepairChoseDepartmentActivity);
        f.d.request("queryDeptList");
        assertTrue(screen(), screen().contains("工程部") && screen().contains("安保部"));
        f.d.tap(Flow.clickableOf(f.d.withText("安保部")));
        // tapForResult confirms the choice and returns the picked department to
        // CreateEventActivity, which then shows its name.
        f.tapForResult("btn_certain");
        assertTrue(f.d.current() instanceof CreateEventActivity);
        assertTrue(screen(), screen().contains("安保部"));
        f.d.type(((QuestionDescriptionViews) f.d.view("quesDesView")).mEditText, "冷却塔风机异响");
        f.d.tap("button1");
        String body = f.body("saveProjectRepairEventService");
        // 安保部 was tapped and deptId D2 is sent, so the fixture's department list maps that name to
        // D2; the body must also carry the order's project id.
        assertTrue(body, body.contains("\"deptId\":\"D2\"") && body.contains("冷却塔风机异响") && body.contains(pid));
        assertEquals("提交成功！", f.d.toast());
    }

    @Test
    public void offlineCopyIsResentWhenNetworkReturns() throws Exception {
        // This test skipped toExecute in open and goes to the order list itself; the first visible
        // row is the WO1 order.
        RecyclerView list = f.toOrderList();
        assertTrue(screen(), screen().contains("空调机组检修") && screen().contains("水泵漏水报修"));
        f.d.tap(list.getChildAt(0).findViewById(R.id.order_cache_tv));           // 离线缓存
        // Tapping the cache button fetches the order by id; after half a second the row shows it
        // as cached.
        assertTrue(f.body("queryWorkOrderById").contains("WO1"));
        f.d.pass(500);
        assertTrue(screen(), screen().contains("已缓存"));
        f.d.server.requests.clear();
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Connectivity is changed through Robolectric's shadow, and a CONNECTIVITY_ACTION
        // broadcast tells the app about each change.
        ShadowConnectivityManager net = Shadows.shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        // A null active network with a broadcast stands for losing the connection; no save may
        // follow it.
        net.setActiveNetworkInfo(null);                                          // network gone: nothing sent
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        f.d.pass(500);
        assertNull(f.d.server.last("saveWorkOrderV2"));
        // A connected Wi-Fi network info, announced by a second broadcast, must make the app send
        // the cached order with WO1.
        net.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));    // back: the kept order is resent
        String body = f.body("saveWorkOrderV2");
        assertTrue(body, body.contains("WO1"));
    }

    @Test
    public void repairOrderOpensWithItsRecords() throws Exception {
        // Row 1 of the list opens RepairOrderActivity rather than the execute list.
        assertTrue(f.d.current() instanceof RepairOrderActivity);
        f.d.tap("MyNavRightImage");
        f.popupTap("申请记录");
        assertTrue(f.d.current() instanceof OrderApplyHistoryListActivity);
        // The history must show the delay entry with its time as formatted by the screen.
        assertTrue(screen(), screen().contains("工单-申请延期") && screen().contains("2024.06.02 09:00"));
    }

    @Test
    public void newOrderStartsInTheOrdersProject() throws Exception {
        // The create menu's 新建工单 queries projects for the person; the reply must carry P1001.
        f.create("新建工单");
        assertTrue(f.body("queryProjectListByPersonIdControlCode").contains("P1001"));
        f.d.pass(500);
        assertTrue(f.d.current() instanceof CreateOrderPage);
        // The new order page must start with the project's name already filled in.
        assertTrue(screen(), screen().contains("示例大厦"));
    }

    @Test
    public void planBehindTheOrderShown() throws Exception {
        // This test also skipped toExecute in open; it goes to the main screen, and the plan page
        // is launched over it.
        f.toMain();
        // the plan link of a task node (NodeDetailAdapter: task_from_id), opened over the main screen
        OrderPlanDetailActivity.launch(f.d.current(), "PL1");
        f.d.settle();
        // The plan query must carry PL1, and the page must show the plan name and its department.
        assertTrue(f.body("queryPlanDetailById").contains("PL1"));
        f.d.pass(500);
        assertTrue(screen(), screen().contains("空调季度保养计划") && screen().contains("工程部"));
    }

    /** The 申请 popup offers the plan's apply items in plan order; 申请结束 is kept for 提交工单. */
    @Test
    public void applyItemsFollowThePlan() throws Exception {
        // The apply popup is filled only after queryFlowPlanById.
        f.d.tap("rl_apply");
        f.d.request("queryFlowPlanById");
        // The popup is reached through Robolectric's record of the latest popup window, since it
        // is not part of the activity's view tree.
        android.view.View root = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        String[] items = {"申请事项", "申请加人", "申请换人", "申请延期", "申请终止", "申请暂停"};
        // All six apply items named must be offered, while 申请结束 must be absent.
        for (String item : items) assertTrue(item, Flow.find(root, item) != null);
        assertNull(Flow.find(root, "申请结束"));
        // Tapping an item must open the screen for that item.
        f.popupTap("申请加人");
        assertTrue(f.d.current() instanceof OrderApplyAddActivity);              // row → its own duty
    }

    // Adding people and changing the executor: the screens open and ask for the plan's auditors; picking people goes through the shared
    // CommonSearchActivity tree (not driven here), so only the code's own refusal is checked.
    @Test
    public void addPeopleAsksAuditorsAndNeedsAPerson() throws Exception {
        // Opening 申请加人 queries the auditors by position, and the body must carry Pos2.
        f.apply("申请加人");
        assertTrue(f.d.current() instanceof OrderApplyAddActivity);
        assertTrue(f.body("queryPersonListByPositionIds").contains("Pos2"));
        assertTrue(screen(), screen().contains("申请加入的人"));
        // Saving with no person chosen gives a toast and sends no saveWorkOrderV2.
        f.d.tap("MyNavRightTitle");
        assertEquals("请选择执行人", f.d.toast());
        assertNull(f.d.server.last("saveWorkOrderV2"));
    }

    @Test
    public void changeExecutorAsksAuditorsAndNeedsAPerson() throws Exception {
        // Same checks for 申请换人: the auditors are queried by position with Pos2, and saving with no
        // person is refused by a toast without any send.
        f.apply("申请换人");
        assertTrue(f.d.current() instanceof OrderApplyChangeActivity);
        assertTrue(f.body("queryPersonListByPositionIds").contains("Pos2"));
        assertTrue(screen(), screen().contains("要更换的人"));
        f.d.tap("MyNavRightTitle");
        assertEquals("请选择执行人", f.d.toast());
        assertNull(f.d.server.last("saveWorkOrderV2"));
    }
}
