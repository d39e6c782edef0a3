/*
 * Walks every kind of request in the 待审核 list through its own audit or approval screen and checks
 * what is saved. The agree helper signs in on the orders-audit data, checks that the list asked
 * for audit controls, opens the named row, and confirms the page shows the applicant and the
 * reason. It then types the opinion, submits, and returns the decoded saveWorkOrderV2 body. Each
 * test adds checks for its own kind of request. One test also shows that a delay request with no
 * time entered is refused before anything is saved.
 */
package com.example.yanfapersagy.sgyworkorder.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyAdd.OrderApplyAddExamineActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyChange.OrderApplyChangeExamineActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyDelay.OrderApplyDelayExamineActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyEnd.OrderApplyPauseExamineActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyMatter.OrderApplyMatterApprovalActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyPause.AuditPauseActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Check.WaitingCheckListActivity;
import com.example.yanfapersagy.sgyworkorder.start.Driver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * 待审核 lists one order per kind of request (stubs/data/orders-audit); each row
 * opens its audit or approval page, which shows the request and sends the user's opinion.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "")
public class ApprovalJobsTest {
    /**
     * Assigned inside each test or helper, and closed after every test when it was created.
     */
    private Driver d;

    @After
    public void close() throws Exception {
        if (d != null) d.close();
    }

    /** 待审核 → the row → its page (showing the applicant's request) → opinion → 提交; the saved order. */
    private String agree(String row, Class<?> page, String opinion) throws Exception {
        // Data folders are given in this order; orders-audit supplies the list of requests
        // awaiting review.
        d = Nav.toMain("orders-audit", "orders", "sample");
        Nav.tapText(d, "待审核");
        assertTrue(d.current() instanceof WaitingCheckListActivity);
        // The list request must ask for audit controls, which is what makes this the review list.
        assertTrue(Nav.body(d, "queryWorkOrderAppList").contains("\"recommend_control_code\":\"audit\""));
        String s = Nav.screen(d);
        // Two known rows are checked before tapping, so a list that failed to render fails here
        // with the screen printed.
        assertTrue(s, s.contains("暂停申请") && s.contains("事项申请"));
        Nav.tapText(d, row);
        // The current activity's toString is used as the failure message, so a wrong page is
        // named.
        assertTrue(d.current().toString(), page.isInstance(d.current()));
        d.request("queryFlowPlanById");
        // Half a second of app time lets the page fill in from the flow plan reply.
        d.pass(500);
        s = Nav.screen(d);
        // The reason line is built as the row's own title, a full-width colon and the reason, for
        // example 暂停申请：配件未到.
        assertTrue(s, s.contains("周八") && s.contains(row + "：配件未到"));
        Nav.typeIn(d, "questionDescriptionView", opinion);
        // MyNavRightTitle is the nav bar's right-hand title, which acts as the submit button.
        Nav.tapShown(d, "MyNavRightTitle");
        String body = Nav.body(d, "saveWorkOrderV2");
        // The body is form-decoded by Nav.body, so the Chinese opinion compares exactly as it was
        // typed.
        assertTrue(body, body.contains("\"opinion\":\"" + opinion + "\""));
        return body;
    }

    @Test
    public void auditPause() throws Exception {
        String body = agree("暂停申请", AuditPauseActivity.class, "同意暂停两天");
        // Each audit test expects audit_result "1" together with the control code for its kind of
        // request.
        assertTrue(body, body.contains("\"audit_result\":\"1\"") && body.contains("approvalPause"));
    }

    @Test
    public void auditAddingPeople() throws Exception {
        String body = agree("加人申请", OrderApplyAddExamineActivity.class, "同意加一人");
        assertTrue(body, body.contains("\"audit_result\":\"1\"") && body.contains("approvalAddingPeople")
                && body.contains("\"person_ids\":[\"P2\"]"));
    }

    @Test
    public void auditReplacePeople() throws Exception {
        String body = agree("换人申请", OrderApplyChangeExamineActivity.class, "同意换人");
        assertTrue(body, body.contains("\"audit_result\":\"1\"") && body.contains("approvalReplacePeople")
                && body.contains("\"replace_person_id\":\"P2\""));
    }

    @Test
    public void auditDelay() throws Exception {
        String body = agree("延期申请", OrderApplyDelayExamineActivity.class, "同意延期");
        assertTrue(body, body.contains("\"audit_result\":\"1\"") && body.contains("approvalDelay")
                && body.contains("\"delay_hour\":\"53\""));   // the 2 days 5 hours asked for
    }

    @Test
    public void delayOfNoTimeIsRefused() throws Exception {
        d = Nav.toMain("orders-audit", "orders", "sample");
        Nav.tapText(d, "待审核");
        Nav.tapText(d, "延期申请");
        d.request("queryFlowPlanById");
        Nav.typeAt(d, "itemView_delayDate", "et_right1", "");          // days and hours cleared
        Nav.typeAt(d, "itemView_delayDate", "et_right", "");
        Nav.tapShown(d, "MyNavRightTitle");
        // The page still sends addRoutingControl, then stops with this toast before any save.
        d.request("addRoutingControl");
        assertEquals("请填写延期时间", d.toast());
        assertNull(d.server.last("saveWorkOrderV2"));
    }

    @Test
    public void auditStop() throws Exception {
        String body = agree("终止申请", OrderApplyPauseExamineActivity.class, "同意终止");
        assertTrue(body, body.contains("\"audit_result\":\"1\"") && body.contains("approvalStop"));
    }

    @Test
    public void approveMatters() throws Exception {
        String body = agree("事项申请", OrderApplyMatterApprovalActivity.class, "批准");
        // An approval of matters is checked only by its recommend_control_code, not by
        // audit_result.
        assertTrue(body, body.contains("\"recommend_control_code\":\"approvalMatters\""));
    }
}
