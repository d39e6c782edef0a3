/*
 * Walks the tool screens under Robolectric. Each test logs in through Jobs and reaches a screen
 * from a main-screen tab, the 新建 popup or the scanner. It then checks the texts shown and the
 * URL-decoded bodies of the recorded requests. toTools and toChooseTools are shared starts that
 * leave the test on the borrow-order list or on the tool picker of a new borrow order. Unlike the
 * joint-inspection tests, nothing here changes RxJava's error handler or the offline store.
 */
package com.example.yanfapersagy.sgyworkorder.stock;

import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.example.yanfapersagy.sgyworkorder.Controller.Application.ToolManage.BorrowOrderDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.ToolManage.ChooseToolsActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.ToolManage.CreateBorrowOrderActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.ToolManage.ToolDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.ToolManage.ToolManageActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.ScanCodeActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Tools, from the main screen against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "")
public class ToolJobsTest {
    private Jobs j;

    @After
    public void close() throws Exception {
        // j is null when a test failed before Jobs was built; otherwise the driver is closed after
        // every test.
        if (j != null) j.d.close();
    }

    private void toTools() throws Exception {
        j = new Jobs();
        j.app("应用", "工具管理");
        assertTrue(j.d.current() instanceof ToolManageActivity);
        // Reads the borrow-order list request, which the assertions of the callers rely on having
        // been made.
        j.d.request("queryAppToolBorrowOrderList");
    }

    /** 新建 → 借用工具 in 示例大厦 and 一号仓, then 添加工具: the tool picker with the warehouse's tools. */
    private void toChooseTools() throws Exception {
        j = new Jobs();
        j.createNew("借用工具");
        // With no project chosen yet, the app first offers a project popup, and the create screen
        // opens once one is picked.
        j.pickInPopup("示例大厦");                              // no project chosen yet: pick one
        assertTrue(j.d.current() instanceof CreateBorrowOrderActivity);
        j.tapText("仓库");
        j.pickInPopup("一号仓");
        j.d.tap("add_tools");
        assertTrue(j.d.current() instanceof ChooseToolsActivity);
        // The picker loads the tools of the chosen warehouse, which is sent as W1.
        assertTrue(j.body("queryPublicToolByWarehouse").contains("W1"));
    }

    @Test
    public void borrowOrdersListed() throws Exception {
        toTools();
        String s = j.seen();
        assertTrue(s, s.contains("借用单号 JY001") && s.contains("借用单号 JY002") && s.contains("已借用") && s.contains("审批中"));
        assertTrue(s, s.contains("李四") && s.contains("赵六"));
    }

    @Test
    public void keeperTakesToolBack() throws Exception {
        toTools();
        // The row's text joins label and number with a line break, so the whole text is matched
        // exactly.
        j.tapText("借用单号\nJY001");
        assertTrue(j.d.current() instanceof BorrowOrderDetailActivity);
        j.d.request("queryToolBorrowOrderDetails");
        String s = j.seen();
        assertTrue(s, s.contains("电钻") && s.contains("扳手"));
        java.util.List<android.view.View> back = Jobs.all(j.d.current().getWindow().getDecorView(), "归还");
        // The last 归还 button on the screen is taken, which belongs to the last tool of the
        // scrolled list.
        j.d.tap(back.get(back.size() - 1));                    // the list shows its end: 扳手
        assertTrue(j.d.screen().contains("确认归还该工具？"));
        // The count field lives in the confirm dialog, so it is looked up among the shown dialogs.
        j.d.type(j.<EditText>inDialog("number_control_num"), "1");
        j.tapInDialog("tv_right");
        String body = j.body("returnOrBorrowTool");
        // Returning one tool sends status 3 along with the tool GJ2, the order JY001 and the
        // returned count.
        assertTrue(body, body.contains("GJ2") && body.contains("JY001") && body.contains("\"status\":\"3\"") && body.contains("\"return_num\":\"1\""));
    }

    /** A worker's tool waiting to be lent on shows its borrower choice, below tools already lent on. */
    @Test
    public void lentToolShowsBorrowerChoice() throws Exception {
        j = new Jobs("stock-lend");
        j.app("我", "我的库存管理");
        // Index 1 is the second tab, the one holding the order JY102.
        j.selectTab(j.d.view("tabLayout"), 1);
        j.see("借用单号 JY102");
        j.tapText("借用单号\nJY102");
        assertTrue(j.d.current() instanceof BorrowOrderDetailActivity);
        j.d.request("queryToolBorrowOrderDetails");
        String s = j.seen();
        assertTrue(s, s.contains("转借给王五") && s.contains("电钻") && s.contains("请选择"));
    }

    @Test
    public void toolFoundByQrCode() throws Exception {
        j = new Jobs();
        j.createNew("扫一扫");
        assertTrue(j.d.current() instanceof ScanCodeActivity);
        // The scanned code is delivered to the scanner's handler; a tool code opens the tool
        // detail, which is queried by that code.
        j.scan("Tl001");
        assertTrue(String.valueOf(j.d.current()), j.d.current() instanceof ToolDetailActivity);
        assertTrue(j.body("queryPublicToolDetails").contains("Tl001"));
        String s = j.seen();
        assertTrue(s, s.contains("电钻") && s.contains("GJ-001") && s.contains("博世") && s.contains("闲置数量"));
    }

    @Test
    public void chosenToolsBorrowed() throws Exception {
        toChooseTools();
        String s = j.seen();
        assertTrue(s, s.contains("电钻") && s.contains("扳手") && s.contains("闲置数量：5"));
        // Index 1 is the second row's plus button, so only GJ2 gets a count and GJ1 stays out of
        // the order.
        j.d.tap(j.withId("number_control_add").get(1));         // one 扳手
        j.d.tap("floating_sure");
        assertTrue(j.d.current() instanceof CreateBorrowOrderActivity);
        // The borrower defaults to the logged-in user, whose name also appears in the request
        // body.
        assertTrue(j.d.screen().contains("张三"));                // the user borrows for themself
        // Waits 1 s so the save tap is not merged with the earlier tap.
        Thread.sleep(1000);
        j.d.tap("MyNavRightTitle");
        String body = j.body("addToolBorrowOrder");
        assertTrue(body, body.contains("张三") && body.contains("GJ2") && body.contains("\"borrow_num\":\"1\"") && !body.contains("GJ1"));
    }

    /** A count set through the count dialog while searching stays chosen and is borrowed. */
    @Test
    public void countSetWhileSearchingIsBorrowed() throws Exception {
        toChooseTools();
        j.d.tap("MyNavRightImage");                             // search
        EditText box = j.d.view("common_search_edt");
        j.d.type(box, "扳手");
        // onEditorAction stands in for the keyboard's search key, and the search text is sent in a
        // new warehouse query.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);       // the keyboard's search key
        assertTrue(j.body("queryPublicToolByWarehouse").contains("扳手"));
        j.d.tap(j.withId("number_control_num").get(1));         // 扳手's count opens the count dialog
        j.d.tap(j.inDialog("number_control_add"));
        j.tapInDialog("tv_right");                              // 确定
        j.d.pass(200);
        // The count set through the dialog shows in the row's own count field.
        assertTrue(j.d.screen(), "1".contentEquals(((EditText) j.withId("number_control_num").get(1)).getText()));
        j.d.tap("common_search_sure");
        j.d.tap("floating_sure");
        assertTrue(j.d.current() instanceof CreateBorrowOrderActivity);
        Thread.sleep(1000);
        j.d.tap("MyNavRightTitle");
        String body = j.body("addToolBorrowOrder");
        // The count chosen during the search survives closing it: GJ2 is borrowed once and GJ1 is
        // absent.
        assertTrue(body, body.contains("GJ2") && body.contains("\"borrow_num\":\"1\"") && !body.contains("GJ1"));
    }
}
