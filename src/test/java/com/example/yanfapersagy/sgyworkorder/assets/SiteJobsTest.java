/*
 * Drives the app from its main screen through the site entry and exit approval screens, checking
 * at each step which activity is on top, which request went out and what text the screen shows.
 * The two release tests share one helper that differs only by the 待办 row, the application type
 * sent and the company label expected on the detail. The record tests share another helper that
 * opens the approval-record list from the 应用 grid. The last test checks the 装修清单 prompt without a
 * project, then a scanned person code opening its web page.
 */
package com.example.yanfapersagy.sgyworkorder.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.webkit.WebView;

import com.example.yanfapersagy.sgyworkorder.MainActivity;
import com.zbar.lib.decode.OrderScanActivityHandler;

import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.IntoAndLeaveSite.IntoAndLeaveSiteApplyListActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.IntoAndLeaveSite.IntoAndLeaveSiteApproveListActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.IntoAndLeaveSite.IntoAndLeaveSiteDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.IntoAndLeaveSite.IntoAndLeaveSiteWebViewActivity;
import com.example.yanfapersagy.sgyworkorder.start.Driver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** Site entry and exit approvals, from the 待办 card and the 应用 grid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "")
public class SiteJobsTest {
    private Driver d;

    @After
    public void close() throws Exception {
        // Runs after each test, a failed one too; the null check covers a test that threw before
        // assigning the field.
        if (d != null) d.close();
    }

    /** From the 待办 card row to the first application's detail, then releases it. */
    private void release(String row, String type, String companyTitle) throws Exception {
        d = Nav.toMain();
        d.request("workspace/statistics");
        Nav.tapText(d, row);
        assertTrue(d.current() instanceof IntoAndLeaveSiteApplyListActivity);
        // The type is appended unquoted, so for 撤场审批 the list body must contain "type":2, a number
        // and not a string.
        assertTrue(Nav.body(d, "workspace/apply/list").contains("\"type\":" + type));
        // The first argument is the failure message, so a timeout prints the screen's text; both
        // shops and the date must appear within the wait of 5.
        assertTrue(d.screen(), Nav.until(d, () -> d.screen().contains("咖啡小馆") && d.screen().contains("书香书店") && d.screen().contains("2024.03.01"), 5));
        Nav.tapText(d, "咖啡小馆");
        assertTrue(d.current() instanceof IntoAndLeaveSiteDetailActivity);
        assertTrue(Nav.body(d, "workspace/detail").contains("T1"));
        assertTrue(d.screen(), Nav.until(d, () -> d.screen().contains(companyTitle) && d.screen().contains("甲装修公司"), 5));
        d.tap("btnRelease");
        // The release needs its confirmation, after which the approve body must carry application
        // T1 with status 1.
        Nav.tapText(d, "确认");
        String body = Nav.body(d, "workspace/approve");
        assertTrue(body, body.contains("T1") && body.contains("\"status\":1"));
        assertTrue(d.screen(), d.screen().contains("已放行成功"));
    }

    /** From the 应用 grid to the approval records, once they are asked for. */
    private void toApprovalRecords() throws Exception {
        d = Nav.toMain();
        Nav.tab(d, "应用");
        Nav.tapText(d, "进/撤场审批记录");
        assertTrue(d.current() instanceof IntoAndLeaveSiteApproveListActivity);
        d.request("workspace/approve/list");
    }

    @Test
    public void entryApplicationIsReleased() throws Exception {
        release("进场审批", "1", "装修单位");
    }

    @Test
    public void exitApplicationIsReleased() throws Exception {
        release("撤场审批", "2", "拆铺单位名称");
    }

    @Test
    public void approvalRecordsAreListed() throws Exception {
        toApprovalRecords();
        assertTrue(d.screen(), Nav.until(d, () -> d.screen().contains("花艺工坊") && d.screen().contains("面包烘焙"), 5));
        Nav.tapText(d, "花艺工坊");
        assertTrue(d.current() instanceof IntoAndLeaveSiteDetailActivity);
        assertTrue(Nav.body(d, "workspace/detail").contains("T3"));
        // An application opened from the records shows no release button, unlike one opened from
        // the 待办 list.
        assertTrue(d.screen(), !d.view("btnRelease").isShown());
    }

    @Test
    public void approvalRecordsScreenSurvivesBeingRebuilt() throws Exception {
        toApprovalRecords();
        // The last entry of the stack is the screen now on top, so this rebuilds the
        // approval-record list.
        d.stack.get(d.stack.size() - 1).recreate();             // the phone turned: the system rebuilds the screen
        d.settle();                                             // and the app starts again from its start screen
        assertTrue(d.screen(), d.waitFor(() -> d.current() instanceof MainActivity, 5));
    }

    @Test
    public void decorationListNeedsAProjectAndAPersonCodeOpensThePersonPage() throws Exception {
        d = Nav.toMain();
        d.request("workspace/statistics");
        Nav.tapUp(d, Nav.inTab(d, "tv_right"));                            // 装修清单, no project chosen
        assertTrue(d.screen(), d.screen().contains("请选择项目"));
        assertTrue(d.current() instanceof MainActivity);
        // With no project chosen, no query may have been sent at all, so last for that path must
        // be null.
        assertNull(d.server.last("decorationlist/url/query"));
        Nav.tab(d, "应用");
        Nav.tapText(d, "资产管理");
        Nav.grant(Manifest.permission.CAMERA);
        Nav.beeper();
        d.tap("tip");
        Nav.surface(d, "capture_preview");
        // deliverScan must report true, and the scanned link must then be the last URL the
        // download_webview loaded, unchanged.
        assertTrue(OrderScanActivityHandler.deliverScan("http://h5.example/personDetail?id=7"));
        d.settle();
        assertTrue(d.current() instanceof IntoAndLeaveSiteWebViewActivity);
        assertTrue(d.screen(), d.screen().contains("人员详情"));
        assertEquals("http://h5.example/personDetail?id=7", Shadows.shadowOf((WebView) d.view("download_webview")).getLastLoadedUrl());
    }
}
