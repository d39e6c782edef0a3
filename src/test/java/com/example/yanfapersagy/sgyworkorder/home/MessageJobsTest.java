/*
 * Robolectric tests for the message tab, its category screens, the bulletin list, and
 * notifications opened from the two push services and a vendor channel. Each test starts from the
 * main screen built by a Home helper in h. Most tests enter through toMessages, tap rows found by
 * their text with row and tapIn, and check the decoded body of the request each action sent. Push
 * tests register the manifest receivers first, deliver a notification, and let the app settle
 * before checking which activity is on top.
 */
package com.example.yanfapersagy.sgyworkorder.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.emergency.EmergencyActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Message.BulletinDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Message.MessageDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Message.MessageSettingActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Message.MessageVpActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Message.MessageWorkStatisticsActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.BulletinActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyPause.ApprovalPauseActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyPause.AuditPauseActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.OrderInfoActivity;
import com.example.yanfapersagy.sgyworkorder.MainActivity;
import com.example.yanfapersagy.sgyworkorder.R;

import java.net.URLDecoder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.service.JPushMessageReceiver;

/** Messages, bulletins and push, from the message tab (or a push) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {
    /**
     * Set by toMessages or at the start of a test. close skips it when the test failed before it
     * was built.
     */
    private Home h;

    @After
    public void close() throws Exception {
        if (h != null) h.d.close();
    }

    private String body(String path) throws Exception {
        // Decodes the form-encoded body as UTF-8 so JSON fields such as msg_id can be matched as
        // text.
        return URLDecoder.decode(h.d.request(path).body, "UTF-8");
    }

    /** The list row showing the text. */
    private View row(String text) {
        // Starts at the view showing the text and climbs parents until one sits directly in a
        // RecyclerView; that view is the row. For text outside any list, the cast fails once the
        // climb passes the top view.
        View v = h.find(text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private void tapIn(String rowText, int id) throws Exception {
        // Searching by id inside that row picks the control of the row named by rowText, although
        // every row of the list has a view with the same id.
        h.d.tap(row(rowText).findViewById(id));
    }

    private void toMessages() throws Exception {
        // The shared entry for most tests: the main screen, then the 消息 tab, then a lookup of the
        // per-type count request, so the list has its counts before the test taps.
        h = new Home();
        h.toMain(null);
        h.tab("消息");
        h.d.request("queryCountByMessageType");
    }

    @Test
    public void categoriesWithUnreadCounts() throws Exception {
        // Each category row shows its unread count in item_message_num: 2 for 系统消息 and 99+ for
        // 工作提醒, while the badge is hidden for 工作统计.
        toMessages();
        assertNotNull(h.d.request("queryCountByMessageType"));
        for (String t : new String[]{"系统消息", "工作提醒", "工作统计", "集团公告：春节值班安排", "11月绩效报告"}) assertNotNull(t, h.find(t));
        assertEquals("2", ((android.widget.TextView) row("系统消息").findViewById(R.id.item_message_num)).getText().toString());
        assertEquals("99+", ((android.widget.TextView) row("工作提醒").findViewById(R.id.item_message_num)).getText().toString());
        assertEquals(View.GONE, row("工作统计").findViewById(R.id.item_message_num).getVisibility());
    }

    @Test
    public void readMarkAndDeleteMessagesOfAType() throws Exception {
        toMessages();
        h.tapText("系统消息");
        assertTrue(h.d.current() instanceof MessageVpActivity);
        // Opening a category first asks for counts per business type and then for the messages,
        // both filtered by its msg_type system_message.
        assertTrue(body("queryCountByBusinessType").contains("\"msg_type\":\"system_message\""));
        String m = body("queryMessage");
        assertTrue(m, m.contains("\"business_type\":\"task\""));
        // A short pause lets the fetched list be drawn before rows are looked up by text.
        h.d.pass(100);
        assertNotNull(h.find("节点延期已审批"));
        tapIn("春节值班安排", R.id.message_vp_read);                  // 标为已读
        String b = body("updateMessageState");
        // Marking M1 read sends record_state 1 for that message alone. Deleting M2 sends its id to
        // deleteMessage, and the more menu's mark-all sends the category type.
        assertTrue(b, b.contains("\"msg_id\":\"M1\"") && b.contains("\"record_state\":\"1\""));
        tapIn("节点延期已审批", R.id.message_vp_delete);
        assertTrue(body("deleteMessage").contains("\"msg_id\":\"M2\""));
        h.d.tap(h.d.view("MyNavRight1Image"));                          // more → mark all read
        h.tapText("全部标记已读");
        assertTrue(body("updateBatchMessageStateAll").contains("system_message"));
        h.d.tap(h.d.view("MyNavRightImage"));                           // filter: read ones only
        h.tapText("已读");
        // Cleared just before confirming the filter, so the queryMessage checked next is the
        // filtered reload, which must ask for record_state 1.
        h.d.server.requests.clear();
        h.d.tap("sure_Button");
        assertTrue(h.d.current() instanceof MessageVpActivity);
        assertTrue(body("queryMessage").contains("\"record_state\":\"1\""));
    }

    @Test
    public void messageOpensItsBulletin() throws Exception {
        toMessages();
        h.tapText("系统消息");
        h.d.request("queryMessage");
        h.d.pass(100);
        // Tapping the row's body rather than its buttons opens the message's bulletin. B1 is
        // fetched, its page text is checked through h.load, the bar takes the bulletin's title,
        // and the bulletin is marked read.
        tapIn("春节值班安排", R.id.message_vp_relative);
        assertTrue(h.d.waitFor(() -> h.d.current() instanceof BulletinDetailActivity, 10));
        assertTrue(body("getBulletin").contains("\"bulletin_id\":\"B1\""));
        assertTrue(h.load(h.d.view("download_webview")).contains("请各项目安排值班"));
        assertEquals("春节值班安排", ((com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView) h.d.view("myNavView")).getTitle());
        assertTrue(body("updateBulletinRecordState").contains("\"record_state\":\"1\""));
    }

    @Test
    public void workStatisticsReportAndBatchDelete() throws Exception {
        toMessages();
        h.tapText("工作统计");
        assertTrue(h.d.current() instanceof MessageWorkStatisticsActivity);
        // The statistics screen asks only for assessment messages.
        assertTrue(body("queryMessage").contains("\"msg_type\":\"assessment\""));
        assertNotNull(h.find("节点延期已审批"));
        h.d.tap(row("春节值班安排").findViewById(R.id.rl_root));         // its report, a web page
        assertTrue(h.d.current() instanceof EmergencyActivity);
        h.load(h.d.view("download_webview"));
        // The report page's query must start with project, person and user ids followed by
        // merits_date; whatever follows pd= is left unchecked.
        assertTrue(h.d.server.last("report").query.startsWith("project_id=Pj1001&person_id=P1001&user_id=U1001&merits_date=202611&pd="));
        h.d.tap(h.d.view("MyNavLeftImage"));
        h.d.pass(600);
        h.d.tap(h.d.view("MyNavRightImage"));
        h.tapText("批量删除");
        // In batch mode a row tap selects the row instead of opening it. btn_del then sends the
        // selected ids as a JSON array, here only M1.
        h.d.tap(row("春节值班安排").findViewById(R.id.rl_root));
        h.d.tap(h.d.view("btn_del"));
        assertTrue(body("deleteBatchMessage").contains("\"msg_id\":[\"M1\"]"));
        h.d.tap(h.d.view("MyNavLeftTitle"));                           // leave batch mode
        h.d.tap(row("节点延期已审批").findViewById(R.id.rl_root));       // no report behind it: stays
        assertTrue(h.d.current() instanceof MessageWorkStatisticsActivity);
    }

    @Test
    public void subscriptionSettings() throws Exception {
        toMessages();
        // The settings button sits in the message tab's own bar, mNavView, not in the main
        // screen's bar.
        View nav = h.shownTab().getView().findViewById(R.id.mNavView);
        h.d.tap(nav.findViewById(R.id.MyNavRightImage));
        assertTrue(h.d.current() instanceof MessageSettingActivity);
        assertNotNull(h.find("工作提醒"));
        assertNotNull(h.find("任务"));
        // Flipping the switch on the 工单 row saves that subscription as one object with its code,
        // its name and message_state 1.
        tapIn("工单", R.id.item_message_item2_switch);
        String b = body("saveOrUpdateSubConfiguration");
        assertTrue(b, b.contains("\"message_code\":\"order\",\"message_name\":\"工单\",\"message_state\":\"1\""));
    }

    @Test
    public void auditResultDetail() throws Exception {
        toMessages();
        h.tapText("工作提醒");
        h.d.request("queryMessage");
        h.d.pass(100);
        // A work reminder about an approved delay opens MessageDetailActivity. That screen loads
        // node N2 and shows the node, the approval step, its result, the order and the person.
        tapIn("节点延期已审批", R.id.message_vp_relative);
        assertTrue(h.d.waitFor(() -> h.d.current() instanceof MessageDetailActivity, 10));
        assertTrue(body("getTaskNodeByIdV2").contains("N2"));
        for (String t : new String[]{"节点-申请延期", "审批延期", "同意", "3F空调检修", "李四"}) assertNotNull(t + "\n" + h.d.screen(), h.find(t));
    }

    @Test
    public void bulletinsListedAndRead() throws Exception {
        // Bulletins are reached from the 我 tab's 我的公告 cell rather than from a message.
        h = new Home();
        h.toMain(null);
        h.tab("我");
        tapIn("我的公告", R.id.cell_1_Root);
        assertTrue(h.d.current() + h.d.screen(), h.d.current() instanceof BulletinActivity);
        assertNotNull(h.d.request("queryReceivedBulletinList"));
        assertNotNull(h.find("消防演练通知"));
        tapIn("春节值班安排", R.id.item_bulletin_root);
        assertTrue(h.d.current() instanceof BulletinDetailActivity);
        assertTrue(body("getBulletin").contains("\"bulletin_id\":\"B1\""));
        h.load(h.d.view("download_webview"));
        // The bulletin page for B1 is loaded with no query string at all, unlike the report and
        // survey pages.
        assertEquals(null, h.d.server.last("bulletin/B1").query);
        assertTrue(body("updateBulletinRecordState").contains("\"bulletin_id\":\"B1\""));
    }

    @Test
    public void pushOpensItsItemFromEitherService() throws Exception {
        h = new Home();
        h.toMain(null);
        // Receivers for both notification-opened actions are registered from the manifest before
        // anything is delivered, so the pushes below reach the app.
        h.manifestReceivers(MessageReceiver.ACTION_NOTIFICATION_OPENED, JPushMessageReceiver.ACTION_NOTIFICATION_OPENED);
        // An announcement push opens the bulletin named by business_id, B1. It also leaves a
        // sticky MessageReadEvent for M1 on the default EventBus, which is read below without the
        // test posting it.
        MessageReceiver.deliverNotificationOpened(RuntimeEnvironment.getApplication(), "公告", "春节值班安排",
                "{\"msg_id\":\"M1\",\"msg_type\":\"system_message\",\"business_type\":\"system\",\"message_source\":\"announcement\",\"business_id\":\"B1\"}");
        h.d.settle();
        assertTrue(h.d.current() + h.d.screen(), h.d.current() instanceof BulletinDetailActivity);
        assertTrue(body("getBulletin").contains("B1"));
        assertEquals("M1", org.greenrobot.eventbus.EventBus.getDefault()       // read mark for the main screen
                .getStickyEvent(com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Eventbus.MessageReadEvent.class).msg_id);
        h.d.tap(h.d.view("MyNavLeftImage"));
        assertTrue(h.d.current() instanceof MainActivity);
        // A JPush message with message_source growing opens its link in EmergencyActivity. The
        // page query starts with the project ids joined by a comma, then the person and the
        // platform.
        JPushMessageReceiver.deliver(RuntimeEnvironment.getApplication(),
                "{\"msg_id\":\"M2\",\"msg_type\":\"system_message\",\"business_type\":\"system\",\"message_source\":\"growing\",\"link\":\"http://fmapp.example/growing\"}");
        h.d.settle();
        assertTrue(h.d.current() instanceof EmergencyActivity);
        h.load(h.d.view("download_webview"));
        assertTrue(h.d.server.last("growing").query.startsWith("Pj1001,Pj1002&personId=P1001&platform=android"));
        h.d.tap(h.d.view("MyNavLeftImage"));
        h.d.server.requests.clear();                                      // the vendor channel's notice screen
        // vendorNotice takes alternating keys and values. With the same announcement fields it
        // must also open the bulletin screen, which the cleared requests show through a new
        // getBulletin.
        h.vendorNotice("msg_id", "M3", "msg_type", "system_message", "business_type", "system",
                "message_source", "announcement", "business_id", "B1");
        assertTrue(h.d.current() instanceof BulletinDetailActivity);
        assertNotNull(h.d.request("getBulletin"));
    }

    /** An order's pause approval, pause audit and audit result open their screens from each push channel. */
    @Test
    public void orderPushOpensItsApprovalAuditOrResult() throws Exception {
        // Each channel carries a different control_code: approvalPause opens
        // ApprovalPauseActivity, auditPause opens AuditPauseActivity, and audit_result opens
        // OrderInfoActivity. The opened screen is finished and the app settled between pushes, so
        // each check sees the screen that push opened rather than the one before.
        h = new Home();
        h.toMain(null);
        h.manifestReceivers(MessageReceiver.ACTION_NOTIFICATION_OPENED, JPushMessageReceiver.ACTION_NOTIFICATION_OPENED);
        MessageReceiver.deliverNotificationOpened(RuntimeEnvironment.getApplication(), "工单", "暂停申请待审批",
                "{\"msg_id\":\"M5\",\"msg_type\":\"review_message\",\"business_type\":\"order\",\"control_code\":\"approvalPause\",\"business_id\":\"WO1\",\"routing_control_id\":\"RC1\"}");
        h.d.settle();
        assertTrue(h.d.current() + h.d.screen(), h.d.current() instanceof ApprovalPauseActivity);
        h.d.current().finish();
        h.d.settle();
        JPushMessageReceiver.deliver(RuntimeEnvironment.getApplication(),
                "{\"msg_id\":\"M6\",\"msg_type\":\"review_message\",\"business_type\":\"order\",\"control_code\":\"auditPause\",\"business_id\":\"WO1\",\"routing_control_id\":\"RC1\"}");
        h.d.settle();
        assertTrue(h.d.current() + h.d.screen(), h.d.current() instanceof AuditPauseActivity);
        h.d.current().finish();
        h.d.settle();
        h.vendorNotice("msg_id", "M7", "msg_type", "new_job", "business_type", "order",
                "control_code", "audit_result", "business_id", "WO1");
        assertTrue(h.d.current() + h.d.screen(), h.d.current() instanceof OrderInfoActivity);
    }
}
