package com.example.yanfapersagy.sgyworkorder.orphantask;

import static com.example.yanfapersagy.sgyworkorder.orphantask.Host.open;
import static com.example.yanfapersagy.sgyworkorder.orphantask.Host.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.example.yanfapersagy.sgyworkorder.Adapter.RenWu.ChartAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ExecuteOrderActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.QianMingPage;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.OrderExecuteListActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.OrderExecuteTalkActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Tips2Activity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.TipsActivity;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.execute.Flow;
import com.example.yanfapersagy.sgyworkorder.start.Driver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The chat-style execution screens, started (plain Intent, as the execution screens start each
 * other) over the order the 待执行 list opened, whose content they read from MyApplication.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "")
public class ChatExecuteTest {

    @Test
    public void chatExecutionShowsTheOrderAndSendsWhatTheUserPicks() throws Exception {
        Flow f = new Flow("orphantask-talk", "execute", "sample");
        Driver d = f.d;
        try {
            f.toExecute(0);
            assertTrue(d.current() instanceof OrderExecuteListActivity);
            d.server.requests.clear();
            open(d, OrderExecuteTalkActivity.class);
            d.pass(1600);                                      // the first page of records comes 1.5 s late
            String s = d.screen();
            assertTrue(s, s.contains("请开始执行工单") && s.contains("李四已到达现场") && s.contains("机组外观正常"));
            // 切换事项 lists the order's two matters; picking one tells the server and lays out its steps
            d.tap("tv_execute_change");
            assertTrue(d.screen(), d.withText("检查水泵 -- 水泵2") != null);
            tapText(d, "检查机组 -- 空调机组1");
            String body = f.body("saveWorkOrderV2");
            assertTrue(body, body.contains("\"content\":\"检查机组 -- 空调机组1\"") && body.contains("\"exec_code\":\"ME0001\""));
            s = d.screen();
            assertTrue(s, s.contains("核对机组铭牌") && s.contains("确认机组运行正常") && s.contains("关闭检修门"));
            // a step's text opens its tips (TipsActivity with the notice, Tips2Activity for a step needing no feedback)
            tapText(d, "确认机组运行正常");
            assertTrue(d.current() instanceof TipsActivity);
            assertTrue(d.screen(), d.withText("确认机组运行正常") != null && d.withText("断电后再开检修门") != null);
            d.tap("MyNavLeftImage");
            tapText(d, "关闭检修门");
            assertTrue(d.current() instanceof Tips2Activity && d.withText("关闭检修门") != null);
            d.tap("tv_tips_content");
            // a typed message (sent from the keyboard) goes to the server as a record; an empty one is refused
            EditText et = d.view("et_excuete");
            et.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
            et.onEditorAction(EditorInfo.IME_ACTION_SEND);
            assertEquals("请输入要发送的内容", d.toast());
            d.server.requests.clear();
            d.type(et, "已更换滤网");
            et.onEditorAction(EditorInfo.IME_ACTION_SEND);
            body = f.body("saveWorkOrderV2");
            assertTrue(body, body.contains("\"content\":\"已更换滤网\""));
            assertTrue(d.screen(), d.withText("已更换滤网") != null && et.getText().length() == 0);
            // 更多: the options of the plan's apply duty
            d.tap("tv_execute_more");
            d.request("queryFlowPlanById");
            s = d.screen();
            assertTrue(s, s.contains("拍照") && s.contains("申请事项") && s.contains("申请延期"));

            // the older execution screen over the same order: pick an object, then its options
            d.current().finish();
            d.server.requests.clear();
            open(d, ExecuteOrderActivity.class);
            d.request("queryWorkOrderById");
            d.pass(300);
            d.tap("tv_execute_change");
            assertTrue(d.screen(), d.withText("水泵2") != null);
            tapText(d, "空调机组1");
            s = d.screen();
            // the message names both stages of the object; the options (in the panel that then covers the
            // messages, as the keyboard would) offer the first unfinished stage only
            assertTrue(s, s.contains("我已经到达空调机组1,准备按照工单要求开始工作") && s.contains("对于空调机组1您当前需要做"));
            d.tap("tv_execute_option");
            s = d.screen();
            assertTrue(s, s.contains("#tv_option_name: 核对铭牌") && !s.contains("#tv_option_name: 记录电流"));
        } finally {
            d.close();
        }
    }

    /** A 签字 step whose signature page is left without signing stays open: its button opens the page again. */
    @Test
    public void signatureLeftUnsignedKeepsTheStepOpen() throws Exception {
        Flow f = new Flow("orphantask-talk-sign", "orphantask-talk", "execute", "sample");
        Driver d = f.d;
        try {
            toSignPage(f);
            android.app.Activity page = d.current(), exec = d.stack.get(d.stack.size() - 2).get();
            d.tap("qianming_back");                            // 返回, nothing signed
            org.robolectric.Shadows.shadowOf(exec).receiveResult(page.getIntent(), android.app.Activity.RESULT_CANCELED, null);
            assertTrue(d.settle() instanceof ExecuteOrderActivity);
            d.tap(d.scrolledTo("去签字"));
            assertTrue(d.current() instanceof QianMingPage);
        } finally {
            d.close();
        }
    }

    /** A 签字 step signed and confirmed shows the signature the user drew as the user's own (right-side) message. */
    @Test
    public void signedStepShowsTheSignature() throws Exception {
        Flow f = new Flow("orphantask-talk-sign", "orphantask-talk", "execute", "sample");
        Driver d = f.d;
        try {
            toSignPage(f);
            d.screen();                                        // lays the page out: the pad gets its size
            Driver.stroke(d.view("linePathView"), 20, 20, 120, 60, 200, 30);
            android.app.Activity page = d.current(), exec = d.stack.get(d.stack.size() - 2).get();
            Driver.resetTapGuards();
            d.reach(d.view("qianming_sure"));
            d.view("qianming_sure").performClick();            // 确定: saved and handed back
            org.robolectric.Shadows.shadowOf(exec).receiveResult(page.getIntent(),
                    org.robolectric.Shadows.shadowOf(page).getResultCode(), org.robolectric.Shadows.shadowOf(page).getResultIntent());
            assertTrue(d.settle() instanceof ExecuteOrderActivity);
            androidx.recyclerview.widget.RecyclerView chat = d.view("lv_chart");
            int signed = chat.getAdapter().getItemCount() - 1;
            while (signed > 0 && chat.getAdapter().getItemViewType(signed) != ChartAdapter.MSG_TYPE_RIGHT_SIGN) signed--;
            assertEquals(ChartAdapter.MSG_TYPE_RIGHT_SIGN, chat.getAdapter().getItemViewType(signed));
            chat.scrollToPosition(signed);
            d.screen();
            android.widget.ImageView photo = chat.getLayoutManager().findViewByPosition(signed).findViewById(R.id.iv_chart_photo);
            assertTrue("the signed message has no picture", photo != null && photo.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
            android.graphics.Bitmap loading = ((android.graphics.drawable.BitmapDrawable) photo.getContext().getDrawable(R.mipmap.image_loading_icon)).getBitmap();
            assertTrue("the signed message still shows the loading picture",
                    !((android.graphics.drawable.BitmapDrawable) photo.getDrawable()).getBitmap().sameAs(loading));
        } finally {
            d.close();
        }
    }

    /** A step's free-text check item typed and then wiped out again is empty: the step is not sent as done (CustomAdapter). */
    @Test
    public void wipedOutCheckTextKeepsTheStepOpen() throws Exception {
        Flow f = new Flow("orphantask-talk-check", "orphantask-talk", "execute", "sample");
        Driver d = f.d;
        try {
            f.toExecute(0);
            open(d, OrderExecuteTalkActivity.class);
            d.pass(1600);
            d.tap("tv_execute_change");
            tapText(d, "检查机组 -- 空调机组1");
            d.request("saveWorkOrderV2");
            d.pass(1600);
            // the step's check list opens; its text item is tapped, filled in, then wiped out again
            d.scrolledTo("打开");
            tapText(d, "打开");
            EditText field = ((View) d.scrolledTo("运行情况").getParent()).findViewById(R.id.tv_custom_value);
            d.reach(field);
            field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
            field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
            assertTrue(field.hasFocus());
            d.type(field, "机组运行正常");
            d.type(field, "");
            d.server.requests.clear();
            d.tap("tv_chart_show_confirm");
            assertEquals("还有选项未选择或者输入", d.toast());
            assertNull(d.server.last("saveWorkOrderV2"));
        } finally {
            d.close();
        }
    }

    /** The older execution screen's 现场签字 step of 空调机组1, opened at its signature page. */
    private static void toSignPage(Flow f) throws Exception {
        Driver d = f.d;
        f.toExecute(0);
        open(d, ExecuteOrderActivity.class);
        d.request("queryWorkOrderById");
        d.pass(300);
        d.tap("tv_execute_change");
        tapText(d, "空调机组1");
        d.tap("tv_execute_option");
        tapText(d, "现场签字");
        d.tap(d.scrolledTo("去签字"));
        assertTrue(d.current() instanceof QianMingPage);
    }
}
