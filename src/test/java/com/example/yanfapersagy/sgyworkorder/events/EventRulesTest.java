/*
 * Drives the app from its main screen through one pending repair event's details and through the
 * re-check job, asserting what the app sends and shows at each rule. Every test builds a Flow,
 * which logs in and leaves the main screen current, from a list of data folders: a test-specific
 * folder when one is needed, then the shared events and sample ones. Tests then move by taps,
 * await the app's requests by path and read the decoded bodies. The Flow is kept in a field so the
 * After method can end its screens even when a test fails partway.
 */
package com.example.yanfapersagy.sgyworkorder.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.example.yanfapersagy.sgyworkorder.Controller.Application.CheckManage.CheckDetailsActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage.ReCorrectEventActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage.SelectRepeatRepairListActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck.CreateNewCheckPreviewActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.CreateOrderPage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rules the repair and re-check jobs rest on: close types, outbound check, phone length, pass rate. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "")
public class EventRulesTest {
    /**
     * Set by each test (directly or through toRepairDetails); stays null if the Flow constructor
     * throws, which is why close checks for null.
     */
    private Flow f;

    @After
    public void close() throws Exception {
        // Closing ends the Driver's screens, so their subscriptions do not reach the next test run
        // in the same JVM.
        if (f != null) f.close();
    }

    /**
     * Shared path for the repair tests: the 报修 card's 待处理 tile, the pending list request, the
     * 给排水-三楼漏水 row, then the admin request the details screen sends; the folders go straight to
     * Flow, so each caller picks the data that row's event is built from.
     */
    private void toRepairDetails(String... folders) throws Exception {
        f = new Flow(folders);
        f.todo("报修", "待处理");
        f.d.request("queryPendingEventList");
        f.tapText("给排水-三楼漏水");
        // The later taps of 关闭, 提交, 转工单 and 修正 look for buttons on this details screen, so the
        // wrong screen fails here and not at a missing text.
        assertTrue(f.d.current() instanceof CheckDetailsActivity);
        f.d.request("getEventAdminById");
    }

    /** A duplicate close needs a chosen event and sends close type "1" with that event's id. */
    @Test
    public void closeAsDuplicateNeedsChoiceAndSendsTheRepeatedEvent() throws Exception {
        toRepairDetails("events", "sample");
        f.tapText("关闭");
        // The close types are awaited before the popup is read, since popupTap takes the latest
        // popup window and 重复报修 is one of its entries.
        f.d.request("queryCloseTypesByEventTypeId");
        f.popupTap("重复报修");
        assertTrue(f.d.current() instanceof SelectRepeatRepairListActivity);
        f.d.request("listRepeatedProjectEvents");
        // Confirming with no event picked must be refused: the toast asks for a choice and the
        // list screen stays current, so nothing is closed yet.
        f.d.tap("MyNavRightTitle");
        assertEquals("请选择重复的事件", f.d.toast());
        assertTrue(f.d.current() instanceof SelectRepeatRepairListActivity);
        f.tapText("水泵异响");
        f.d.tap("MyNavRightTitle");
        // closeProjectEventById's body is read only after 水泵异响 is picked; CT1 is the close type id
        // and E8 the picked event's id as the test data gives them.
        String sent = f.body("closeProjectEventById");
        assertTrue(sent, sent.contains("\"closeTypeId\":\"CT1\"") && sent.contains("\"repeatedEventId\":\"E8\""));
    }

    /** Submitting waits for the material to leave stock: out_state "0" stops with a notice. */
    @Test
    public void submitIsRefusedWhileMaterialIsNotOutbound() throws Exception {
        // The events-outbound folder supplies the out_state of "0" for the inventory check; the
        // other folders carry the rest of the path.
        toRepairDetails("events-outbound", "events", "sample");
        f.tapText("提交");
        f.d.request("checkInventoryOutState");
        assertTrue(f.shows("物料出库后才可提交"));
        // server.last gives null when no request to the path was recorded, so this proves submit
        // never left the app.
        assertNull(f.d.server.last("submitEventById"));
        assertTrue(f.d.current() instanceof CheckDetailsActivity);
    }

    /** An issue whose info points carry uneven remarks turns into an order, one matter a remark of the first point. */
    @Test
    public void toOrderWithUnevenPointRemarks() throws Exception {
        toRepairDetails("events-pointremarks", "events", "sample");
        f.tapText("转工单");
        f.d.request("queryEventDetailById");
        // The screen dump is the failure message, so a wrong screen after 转工单 reports what was
        // actually displayed.
        assertTrue(f.d.screen(), f.d.current() instanceof CreateOrderPage);
    }

    /** A corrected phone number shorter than 11 characters is refused; 11 passes to the preview. */
    @Test
    public void correctionChecksPhoneLength() throws Exception {
        toRepairDetails("events", "sample");
        f.tapText("修正");
        assertTrue(f.d.current() instanceof ReCorrectEventActivity);
        f.typeHint("请输入联系人", "王工");
        // Ten digits, one short of the 11 the form accepts; the screen must stay on the correction
        // form with the notice.
        f.typeHint("请输入联系电话", "1380000000");
        f.d.tap("MyNavRightTitle");
        assertTrue(f.shows("请输入正确的手机号"));
        assertTrue(f.d.current() instanceof ReCorrectEventActivity);
        // Eleven digits: the same field is typed over and the confirm now reaches the preview.
        f.typeHint("请输入联系电话", "13800000000");
        f.d.tap("MyNavRightTitle");
        // Time is let pass before checking, as the preview is not yet current right after the tap.
        f.d.pass(500);
        assertTrue(f.d.current() instanceof CreateNewCheckPreviewActivity);
    }

    /** Correcting an event whose location came as an empty list opens the form with the location row. */
    @Test
    public void correctionOpensWithAnEmptyLocation() throws Exception {
        toRepairDetails("events-nolocation", "events", "sample");
        f.tapText("修正");
        assertTrue(f.d.current() instanceof ReCorrectEventActivity);
        // has scrolls the form's lists when the text is not shown, so a location row placed below
        // the visible part still counts.
        assertTrue(f.d.screen(), f.has("选择位置"));
    }

    /** A re-check that ends below the pass rate says so with the rate floored to a whole percent. */
    @Test
    public void recheckBelowPassRateIsReportedFloored() throws Exception {
        // No toRepairDetails here: the re-check starts from the 移交验收 card's 待执行复核 tile, with
        // events-recheckfail supplying the failing result.
        f = new Flow("events-recheckfail", "events", "sample");
        f.todo("移交验收", "待执行复核");
        f.d.request("getReviewProblem");
        f.tapText("墙面-墙面空鼓");
        f.d.request("getReviewProblemOperationsByEventId");
        f.d.tap("MyNavRightTitle");
        f.d.request("handleReviewProblem");
        // The expected text holds the rate as a whole 85% with no decimals; a fractional rate in
        // the message would not match.
        assertTrue(f.d.screen(), f.shows("本期本次复核合格率低于85%，复核不合格，验收未达到合格要求，已清空本次待办任务"));
    }
}
