/*
 * Exercises the consumable, tool and stock-approval flows through the Jobs helper, which holds a
 * Driver as j.d and offers navigation by tab and item name, text taps, popup picks and access to
 * recorded request bodies. Each test builds a Jobs from optional folder names, walks the screens,
 * and then checks what the screen shows and the body of the request an action sent, often also
 * that some other request was never made. toConsumables and toInboundOrder chain, so the inbound
 * tests reuse the path through the outbound list. close releases the Driver held by j after every
 * test.
 */
package com.example.yanfapersagy.sgyworkorder.stock;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.example.yanfapersagy.sgyworkorder.Controller.Application.ConsumablesManage.ConsumableDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.ConsumablesManage.ConsumableOrToolApplyProcessListActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.ConsumablesManage.ConsumableLibraryActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.ConsumablesManage.ConsumablesManageActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.ConsumablesManage.CreateInboundOrderActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.ConsumablesManage.CreateOutboundOrderActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.ConsumablesManage.InboundOrderDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.ConsumablesManage.OutboundOrderDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.ToolManage.BorrowOrderDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.PersonApprovalActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.PersonInventoryManageActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.ScanCodeActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Inventory.WillDoApprovalActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Inventory.WillDoApprovalDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Consumables and stock approvals, from the main screen against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "")
public class ConsumableJobsTest {
    /**
     * Assigned by each test or helper; close reaches its Driver through the d field, so the null
     * check covers tests that fail before assigning it.
     */
    private Jobs j;

    @After
    public void close() throws Exception {
        if (j != null) j.d.close();
    }

    private void toConsumables(String... folders) throws Exception {
        // With no folders given, Jobs gets an empty array, and the checks rely on the default data
        // such as orders CK001 and RK001.
        j = new Jobs(folders);
        j.app("应用", "耗材管理");
        assertTrue(j.d.current() instanceof ConsumablesManageActivity);
        // The outbound list is requested first, and the inbound tests switch to tab 1 only after
        // it.
        j.d.request("queryAppConsumableOutboundOrderList");
    }

    /** 耗材管理 → 入库 tab → inbound order RK001's details. */
    private void toInboundOrder(String... folders) throws Exception {
        toConsumables(folders);
        com.google.android.material.tabs.TabLayout tabs = j.d.view("tabLayout");
        // Index 1 selects the inbound tab, whose list request is asked for before an order is
        // tapped.
        j.selectTab(tabs, 1);
        j.d.request("queryAppConsumableWarehousingEntryList");
        // tapText takes the label and the number joined by a newline, whereas the screen text that
        // see returns is searched with a space between them.
        j.tapText("订单号\nRK001");
        assertTrue(j.d.current() instanceof InboundOrderDetailActivity);
        j.d.request("queryConsumableWarehousingEntryDetails");
    }

    @Test
    public void outboundAndInboundOrdersListed() throws Exception {
        toConsumables();
        // see is passed the first order's text and returns screen text, which must then list both
        // orders and both statuses.
        String s = j.see("出库单号 CK001");
        assertTrue(s, s.contains("出库单号 CK001") && s.contains("出库单号 CK002") && s.contains("待出库") && s.contains("已出库"));
        com.google.android.material.tabs.TabLayout tabs = j.d.view("tabLayout");
        j.selectTab(tabs, 1);
        s = j.see("订单号 RK001");
        assertTrue(s, s.contains("订单号 RK001") && s.contains("订单号 RK002") && s.contains("王五") && s.contains("钱七"));
    }

    @Test
    public void keeperSendsOutChosenConsumables() throws Exception {
        toConsumables();
        j.tapText("出库单号\nCK001");
        assertTrue(j.d.current() instanceof OutboundOrderDetailActivity);
        j.d.request("queryConsumableOutboundOrderDetails");
        String s = j.seen();
        assertTrue(s, s.contains("灯管") && s.contains("螺丝") && s.contains("编码：HC001"));
        // Only CM1 is expected in the status request afterwards, so tapping box 1 takes the second
        // item out of a selection that otherwise holds both.
        j.d.tap(j.withId("cb_choose").get(1));                                       // leave 螺丝 for later
        j.d.tap("btn_sure");
        String body = j.body("setConsumableOutboundOrderStatus");
        assertTrue(body, body.contains("CM1") && !body.contains("CM2") && body.contains("CK001"));
        // After the status request the detail screen is expected to close, and 1200 of Driver time
        // passes before that check.
        j.d.pass(1200);
        assertFalse(j.d.current() instanceof OutboundOrderDetailActivity);
    }

    @Test
    public void rejectedInboundOrderDeleted() throws Exception {
        toInboundOrder();
        String s = j.seen();
        assertTrue(s, s.contains("灯管") && s.contains("螺丝") && s.contains("驳回"));
        j.d.tap("btn_delete");
        assertTrue(j.d.screen().contains("确定删除该入库单？"));
        // The delete prompt is answered with the dialog's approve control, and the request must
        // carry both the order number and Pj1001.
        j.tapInDialog("approve");
        String body = j.body("deleteConsumableWarehousingEntry");
        assertTrue(body, body.contains("RK001") && body.contains("Pj1001"));
    }

    @Test
    public void stockRequestRejectedWithOpinion() throws Exception {
        j = new Jobs();
        // willDo opens the to-do area by category and sub-item, and the list request body must
        // name the stock kind.
        j.willDo("库存", "待审批");
        assertTrue(j.d.current() instanceof WillDoApprovalActivity);
        assertTrue(j.body("queryAuditStreamList").contains("stock"));
        String s = j.seen();
        assertTrue(s, s.contains("耗材-申请出库") && s.contains("灯管、螺丝") && s.contains("工具-申请借用") && s.contains("电钻"));
        j.tapText("耗材-申请出库");
        assertTrue(j.d.current() instanceof WillDoApprovalDetailActivity);
        j.d.request("getAuditTaskDetail");
        s = j.seen();
        assertTrue(s, s.contains("申请出库") && s.contains("灯管") && s.contains("螺丝"));
        // A rejection needs an opinion typed into descEt before the title button sends it; in
        // these tests a rejection sends auditResult 4 and an approval sends 2.
        j.d.tap("will_do_approval_detail_top_reject");
        j.d.type("descEt", "库存不足");
        j.d.tap("MyNavRightTitle");
        String body = j.body("auditStream");
        assertTrue(body, body.contains("\"auditResult\":\"4\"") && body.contains("库存不足") && body.contains("AS1") && body.contains("N1"));
    }

    @Test
    public void equipmentDiscardApproved() throws Exception {
        j = new Jobs("stock-discard");
        j.willDo("设备管理", "待审批");
        assertTrue(j.body("queryAuditStreamList").contains("equipApplyDiscard"));
        String s = j.seen();
        assertTrue(s, s.contains("设备-申请报废") && s.contains("一号水泵") && s.contains("二号风机"));
        j.tapText("一号水泵");
        assertTrue(j.d.current() instanceof WillDoApprovalDetailActivity);
        j.d.request("getAuditTaskDetail");
        assertTrue(j.seen().contains("申请报废"));
        j.d.tap("MyNavRightTitle");                             // 同意 is the default
        String body = j.body("auditStream");
        assertTrue(body, body.contains("\"auditResult\":\"2\"") && body.contains("AS3"));
    }

    @Test
    public void applyForConsumablesFromLibrary() throws Exception {
        j = new Jobs();
        j.createNew("申请耗材");
        j.pickInPopup("示例大厦");                              // no project chosen yet: pick one
        assertTrue(j.d.current() instanceof CreateOutboundOrderActivity);
        j.d.tap("MyNavRightTitle");                             // nothing chosen yet
        assertTrue(j.d.screen(), j.d.screen().contains("请选择仓库"));
        // The warning shows and last returns null, so no order is created without a warehouse.
        assertNull(j.d.server.last("createConsumableOutboundOrder"));
        j.tapText("仓库");
        j.d.request("queryWarehouseList");
        j.pickInPopup("二号仓");
        j.d.tap("iv_icon");                                     // 添加耗材
        assertTrue(j.d.current() instanceof ConsumableLibraryActivity);
        // The inventory query carries W2, the warehouse picked as 二号仓, so the library lists that
        // warehouse's stock.
        assertTrue(j.body("queryInventoryList").contains("W2"));
        String s = j.seen();
        assertTrue(s, s.contains("灯管") && s.contains("螺丝") && s.contains("编码：HC002"));
        j.press(j.withId("cb_choose").get(1));
        j.d.tap("floating_sure");
        assertTrue(j.d.current() instanceof CreateOutboundOrderActivity);
        assertTrue(j.seen().contains("螺丝"));
        // The quantity field is cast to EditText and typed into; 5 becomes outbound_num, and CM1
        // must be absent because only the second library row was chosen.
        j.d.type(((android.widget.EditText) j.withId("number_control_num").get(0)), "5");
        j.d.tap("MyNavRightTitle");
        String body = j.body("createConsumableOutboundOrder");
        assertTrue(body, body.contains("\"warehouse_id\":\"W2\"") && body.contains("CM2") && body.contains("\"outbound_num\":\"5\"") && !body.contains("CM1"));
    }

    @Test
    public void libraryRowShowsStock() throws Exception {
        j = new Jobs();
        j.createNew("申请耗材");
        j.pickInPopup("示例大厦");
        j.tapText("仓库");
        j.pickInPopup("一号仓");
        j.d.tap("iv_icon");
        assertTrue(j.d.current() instanceof ConsumableLibraryActivity);
        j.d.request("queryInventoryList");
        String s = j.seen();
        // Rows join each amount to its unit, as in 20根 and 500个, and tapping a row sends its ids
        // TP2 and W1 in the detail request.
        assertTrue(s, s.contains("灯管") && s.contains("20根") && s.contains("螺丝") && s.contains("500个"));
        j.tapText("螺丝");
        assertTrue(j.d.current() instanceof ConsumableDetailActivity);
        String body = j.body("queryConsumableDetails");
        assertTrue(body, body.contains("TP2") && body.contains("W1"));
        s = j.seen();
        assertTrue(s, s.contains("账面数量") && s.contains("500") && s.contains("固力"));
    }

    @Test
    public void consumableFoundByQrCode() throws Exception {
        j = new Jobs();
        j.createNew("扫一扫");
        assertTrue(j.d.current() instanceof ScanCodeActivity);
        // scan feeds a code to the scanner screen, and the consumable is looked up by that code
        // rather than by an id.
        j.scan("PJHCMB001");
        assertTrue(j.d.current() instanceof ConsumableDetailActivity);
        assertTrue(j.body("queryConsumableDetailsByQRCode").contains("PJHCMB001"));
        String s = j.seen();
        assertTrue(s, s.contains("灯管") && s.contains("HC001") && s.contains("飞利浦"));
    }

    @Test
    public void consumablesPutIntoStock() throws Exception {
        toConsumables();
        com.google.android.material.tabs.TabLayout tabs = j.d.view("tabLayout");
        j.selectTab(tabs, 1);
        j.d.request("queryAppConsumableWarehousingEntryList");
        j.d.tap("btn_create_in_bound");
        j.pickInPopup("示例大厦");
        assertTrue(j.d.current() instanceof CreateInboundOrderActivity);
        j.tapText("仓库");
        // Inbound orders fetch warehouses through queryKeeperWarehouseList, and the library then
        // lists project templates instead of inventory.
        j.d.request("queryKeeperWarehouseList");
        j.pickInPopup("一号仓");
        j.d.tap("iv_icon");
        assertTrue(j.d.current() instanceof ConsumableLibraryActivity);
        j.d.request("queryProjectConsumableTemplateList");
        assertTrue(j.seen().contains("灯管") && j.seen().contains("螺丝"));
        j.press(j.withId("cb_choose").get(0));
        j.d.tap("floating_sure");
        assertTrue(j.d.current() instanceof CreateInboundOrderActivity);
        // Here the field is typed by view id; box 0 yields TP1 with num 8 in the body, and TP2
        // must be absent.
        j.d.type("number_control_num", "8");
        j.d.tap("MyNavRightTitle");
        String body = j.body("createConsumableWarehousingEntry");
        assertTrue(body, body.contains("\"warehouse_id\":\"W1\"") && body.contains("TP1") && body.contains("\"num\":\"8\"") && !body.contains("TP2"));
    }

    @Test
    public void myApprovalsOpenTheRequest() throws Exception {
        j = new Jobs();
        j.app("我", "我的审批");
        assertTrue(j.seen(), j.d.current() instanceof PersonApprovalActivity);
        j.d.request("queryAuditStreamList");
        String s = j.seen();
        assertTrue(s, s.contains("耗材-申请出库") && s.contains("工具-申请借用") && s.contains("李四") && s.contains("赵六"));
        j.tapText("耗材-申请出库");
        assertTrue(j.d.current() instanceof OutboundOrderDetailActivity);
        assertTrue(j.body("queryConsumableOutboundOrderDetails").contains("CK001"));
        assertTrue(j.seen().contains("灯管"));
        assertFalse(j.d.view("btn_sure").isShown());            // approvers only look
        assertFalse(j.d.view("btn_delete").isShown());
    }

    @Test
    public void requestStartedFromMyApprovals() throws Exception {
        j = new Jobs();
        j.app("我", "我的审批");
        assertTrue(j.d.current() instanceof PersonApprovalActivity);
        // The top-right image is visible on this page and opens a popup, whose first pick chooses
        // the kind of request.
        assertTrue(j.d.view("MyNavRightImage").isShown());
        j.d.tap("MyNavRightImage");
        j.pickInPopup("申请耗材");
        j.pickInPopup("示例大厦");                              // no project chosen yet: pick one
        assertTrue(j.d.current() instanceof CreateOutboundOrderActivity);
        j.tapText("仓库");
        j.pickInPopup("一号仓");
        j.d.tap("iv_icon");
        assertTrue(j.d.current() instanceof ConsumableLibraryActivity);
        j.d.request("queryInventoryList");
        j.press(j.withId("cb_choose").get(0));
        j.d.tap("floating_sure");
        j.d.type(((android.widget.EditText) j.withId("number_control_num").get(0)), "3");
        j.d.tap("MyNavRightTitle");
        String body = j.body("createConsumableOutboundOrder");
        assertTrue(body, body.contains("\"warehouse_id\":\"W1\"") && body.contains("CM1") && body.contains("\"outbound_num\":\"3\"") && !body.contains("CM2"));
    }

    @Test
    public void myBorrowOrderCancelled() throws Exception {
        j = new Jobs("stock-mine");
        j.app("我", "我的库存管理");
        assertTrue(j.seen(), j.d.current() instanceof PersonInventoryManageActivity);
        // stock-mine supplies these orders; tab 0 lists outbound orders and tab 1 lists borrow
        // orders.
        String s = j.see("出库单号 CK101");
        assertTrue(s, s.contains("出库单号 CK101") && s.contains("出库单号 CK102"));
        com.google.android.material.tabs.TabLayout tabs = j.d.view("tabLayout");
        j.selectTab(tabs, 1);
        s = j.see("借用单号 JY101");
        assertTrue(s, s.contains("借用单号 JY101") && s.contains("借用单号 JY102"));
        j.tapText("借用单号\nJY101");
        assertTrue(j.d.current() instanceof BorrowOrderDetailActivity);
        j.d.request("queryToolBorrowOrderDetails");
        assertTrue(j.seen().contains("卷尺"));
        j.d.tap("btn_delete");                                  // 取消
        assertTrue(j.d.screen().contains("确认取消该借用单？"));
        j.tapInDialog("approve");
        // Confirming sends cancelToolBorrowOrder carrying the borrow order number.
        assertTrue(j.body("cancelToolBorrowOrder").contains("JY101"));
    }

    /** An order the approvers sent back: no outbound, but delete or re-apply with what it held. */
    @Test
    public void rejectedOutboundOrderIsReappliedAsItWas() throws Exception {
        j = new Jobs("stock-rejected");
        j.app("应用", "耗材管理");
        j.tapText("出库单号\nCK001");
        assertTrue(j.d.current() instanceof OutboundOrderDetailActivity);
        j.d.request("queryConsumableOutboundOrderDetails");
        assertFalse(j.d.view("btn_sure").isShown());             // a keeper, but nothing to send out
        assertTrue(j.d.view("btn_delete").isShown());
        // Re-applying opens the create screen, titled for editing and filled from the rejected
        // order's warehouse and items.
        j.d.tap("btn_recreate");
        assertTrue(j.d.current() instanceof CreateOutboundOrderActivity);
        String s = j.seen();
        assertTrue(s, s.contains("编辑出库单") && s.contains("一号仓") && s.contains("灯管") && s.contains("螺丝"));
        Thread.sleep(1000);
        j.d.tap("MyNavRightTitle");
        String body = j.body("reCreateConsumableOutboundOrder");
        // The resubmission goes to reCreateConsumableOutboundOrder, keeping CK001, CM1 and the
        // quantity 10, and no fresh createConsumableOutboundOrder is recorded.
        assertTrue(body, body.contains("CK001") && body.contains("CM1") && body.contains("\"outbound_num\":\"10\""));
        assertNull(j.d.server.last("createConsumableOutboundOrder"));
    }

    /** A request someone else has already approved: the screen says so and closes. */
    @Test
    public void approvalAlreadyDoneIsNotShown() throws Exception {
        j = new Jobs("stock-done");
        j.willDo("库存", "待审批");
        j.tapText("耗材-申请出库");
        // Before opening the detail the app calls checkRoutingExists with AR1; when it reports the
        // request as done, the dialog shows and getAuditTaskDetail is never requested.
        assertTrue(j.body("checkRoutingExists").contains("AR1"));
        assertTrue(j.d.screen(), j.d.screen().contains("此申请已被审核"));
        assertNull(j.d.server.last("getAuditTaskDetail"));
        j.d.tap(j.d.withText("我知道了"));
        // Dismissing the dialog leaves the user on the approval list.
        assertTrue(j.d.current() instanceof WillDoApprovalActivity);
    }

    /** The order's detail did not come (the server was busy): its application record still opens. */
    @Test
    public void applicationRecordOpensWithoutOrderDetail() throws Exception {
        toInboundOrder("stock-busy");
        j.d.tap("MyNavRightImage");                             // 更多
        j.pickInPopup("申请记录");
        assertTrue(j.d.current() instanceof ConsumableOrToolApplyProcessListActivity);
        // The application-record lookup is keyed by the order number RK001.
        assertTrue(j.body("queryAuditTaskStreamByBusinessId").contains("RK001"));
    }
}
