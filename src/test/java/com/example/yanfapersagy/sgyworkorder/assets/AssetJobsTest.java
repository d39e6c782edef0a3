package com.example.yanfapersagy.sgyworkorder.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;

import com.example.yanfapersagy.sgyworkorder.Controller.Application.AssetManage.AssertEquipmentActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.AssetManage.Asset_Management_Equipment_Detail_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.AssetManage.Asset_Management_Equipment_Order_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.AssetManage.Asset_Management_My_Order_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.AssetManage.Asset_Management_Space_Detail_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.emergency.EmergencyActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.ScanCodeActivity;
import com.example.yanfapersagy.sgyworkorder.start.Driver;
import com.zbar.lib.decode.OrderScanActivityHandler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Asset management, from the 应用 grid through the app's own screens. */
@RunWith(RobolectricTestRunner.class)
public class AssetJobsTest {
    private Driver d;

    @After
    public void close() throws Exception {
        // d is still null when a test failed before Nav.toMain returned; the guard stops cleanup
        // from masking that failure with a NullPointerException.
        if (d != null) d.close();
    }

    private void toAssets(String... folders) throws Exception {
        // Assigns the field d, so every helper and assertion after this call uses the Driver
        // opened here.
        d = Nav.toMain(folders);
        Nav.tab(d, "应用");
        Nav.tapText(d, "资产管理");
    }

    /** Scans a code on the asset page's scanner and returns with it. */
    private void scan(String text) throws Exception {
        // Both are prepared before the tap that opens ScanCodeActivity, so they are in place when
        // that screen starts.
        Nav.grant(Manifest.permission.CAMERA);
        Nav.beeper();
        d.tap("tip");
        assertTrue(d.current() instanceof ScanCodeActivity);
        Nav.surface(d, "capture_preview");
        // deliverScan must return true, so a refused scan fails the test at this point rather than
        // at a later screen check.
        Nav.returns(d, () -> assertTrue(OrderScanActivityHandler.deliverScan(text)));
    }

    @Test
    public void scannedCodeOpensTheAssetWithItsOpenOrders() throws Exception {
        toAssets();
        scan("QR-E1");
        // The scanned text must appear in the getProjectObjId request body, tying the page that
        // follows to this code.
        String body = Nav.body(d, "getProjectObjId");
        assertTrue(body, body.contains("QR-E1"));
        d.request("queryAliveWoForProject");
        assertTrue(d.current() instanceof Asset_Management_My_Order_Page);
        String s = d.screen();
        // One combined assertion with the screen text as its message, so a failure prints
        // everything that was shown.
        assertTrue(s, s.contains("名称：冷水机组1") && s.contains("设备位置：B1机房") && s.contains("冷机巡检") && s.contains("冷机维修"));
    }

    @Test
    public void orderWithNoActionForTheUserIsListedToo() throws Exception {
        // The same scan as the first test but with the assets-noaction folder; both orders must
        // still be listed.
        toAssets("assets-noaction");
        scan("QR-E1");
        d.request("queryAliveWoForProject");
        assertTrue(d.current() instanceof Asset_Management_My_Order_Page);
        String s = d.screen();
        assertTrue(s, s.contains("冷机巡检") && s.contains("冷机维修"));
    }

    @Test
    public void buildingPickedFromTheListOpensItsOrders() throws Exception {
        toAssets();
        d.tap("buttonLayout6");
        assertTrue(d.current() instanceof AssertEquipmentActivity);
        d.request("queryBuild");
        assertTrue(d.screen(), d.screen().contains("一号楼"));
        Nav.tapText(d, "二号楼");
        // Tapping 二号楼 must send its id Bd2 in queryBuildInfo before the order page opens for it.
        assertTrue(Nav.body(d, "queryBuildInfo").contains("Bd2"));
        d.request("queryAliveWoForProject");
        assertTrue(d.current() instanceof Asset_Management_My_Order_Page);
        assertTrue(d.screen(), d.screen().contains("名称：二号楼"));
    }

    @Test
    public void allOrdersOfTheAssetAreListed() throws Exception {
        toAssets();
        scan("QR-E1");
        d.request("queryAliveWoForProject");
        // From the open-orders page this tap must reach the full order list, whose request carries
        // the equipment id Eq1 and whose rows include finished orders (已完成).
        d.tap("MyNavRight1Image");
        assertTrue(d.current() instanceof Asset_Management_Equipment_Order_Page);
        assertTrue(Nav.body(d, "queryEquipRelWorkOrder").contains("Eq1"));
        String s = d.screen();
        assertTrue(s, s.contains("冷机保养") && s.contains("冷机清洗") && s.contains("已完成"));
    }

    @Test
    public void buildingDetailsShowItsCoveredArea() throws Exception {
        toAssets();
        d.tap("buttonLayout6");
        d.request("queryBuild");
        Nav.tapText(d, "二号楼");
        d.request("queryAliveWoForProject");
        Nav.tapText(d, "名称：二号楼");
        assertTrue(d.current() instanceof Asset_Management_Space_Detail_Page);
        android.widget.ExpandableListView lv = d.view("expand_lv");
        // Polled because the adapter may not yet be set when the page opens; selecting a child
        // needs it in place.
        Nav.until(d, () -> lv.getExpandableListAdapter() != null, 5);
        lv.setSelectedChild(0, 7, true);                                   // scrolled down to 占地面积
        // Polling with a limit of 10 gives the list time to lay out the selected row before the
        // area and its use are checked.
        assertTrue(d.screen(), Nav.until(d, () -> d.screen().contains("占地面积") && d.screen().contains("1200㎡") && d.screen().contains("办公"), 10));
    }

    /** 冷水机组1's details, from its QR code scanned on 资产管理. */
    private void toEquipmentDetails(String... folders) throws Exception {
        toAssets(folders);
        scan("QR-E1");
        d.request("queryAliveWoForProject");
        Nav.tapText(d, "名称：冷水机组1");
        assertTrue(d.current() instanceof Asset_Management_Equipment_Detail_Page);
    }

    @Test
    public void equipmentDetailsLeadToTheSpaceItServes() throws Exception {
        toEquipmentDetails();
        // Waits for the title, the name and 维保信息 before rows scrolls, so a partly loaded list is
        // not read.
        assertTrue(d.screen(), Nav.until(d, () -> d.screen().contains("设备详情") && d.screen().contains("冷水机组1") && d.screen().contains("维保信息"), 10));
        String rows = rows();
        // rows gathers text from every scroll position, so these labels and values may sit far
        // apart in the list.
        assertTrue(rows, rows.contains("冷水机组") && rows.contains("额定功率") && rows.contains("350kW")
                && rows.contains("说明书.pdf") && rows.contains("铭牌照片") && rows.contains("服务空间")
                && rows.contains("冷冻水出水温度") && rows.contains("7℃") && rows.contains("维保单位"));
        Nav.tapUp(d, shown("101商铺"));                                      // the space it serves
        assertTrue(d.current() instanceof Asset_Management_Equipment_Detail_Page);
        // The tapped row must request that space's details by Sp1, while the same detail page
        // class stays on top, now showing a space.
        assertTrue(Nav.body(d, "querySpaceDynamicDetails").contains("\"space_id\":\"Sp1\""));
        assertTrue(d.screen(), Nav.until(d, () -> d.screen().contains("空间详情") && d.screen().contains("101商铺"), 10));
        rows = rows();
        assertTrue(rows, rows.contains("空间功能区类型") && rows.contains("商铺") && rows.contains("建筑面积")
                && rows.contains("85㎡") && rows.contains("冷水机组1"));
    }

    /** A section's points after a photo point are listed too. */
    @Test
    public void pointsAfterAPhotoInASectionAreListed() throws Exception {
        toEquipmentDetails("assets-dynphoto");
        assertTrue(d.screen(), Nav.until(d, () -> d.screen().contains("运行参数"), 10));
        String rows = rows();
        // Each term may come from any scroll position, so this checks only that all three are
        // present somewhere in the list.
        assertTrue(rows, rows.contains("现场照片") && rows.contains("冷冻水出水温度") && rows.contains("7℃"));
    }

    @Test
    public void equipmentDetailsStayOpenWhenTheVolumeIsTurnedUp() throws Exception {
        toEquipmentDetails();
        android.app.Activity page = d.current();
        // Both down and up are dispatched, as a real key press does, and settle then lets queued
        // work run before the page is checked.
        page.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_VOLUME_UP));
        page.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_VOLUME_UP));
        d.settle();
        // The page must be neither finishing nor replaced by another activity.
        assertTrue(!page.isFinishing());
        assertTrue(d.current() == page);
    }

    @Test
    public void manualMissingOnTheServerIsReportedAndCanBeFetchedAgain() throws Exception {
        toEquipmentDetails();
        assertTrue(d.screen(), Nav.until(d, () -> d.screen().contains("设备详情"), 10));
        Nav.tapUp(d, shown("说明书.pdf"));                                  // not on the image service: 404
        // Waits for both the failure toast and for the progress text to go, so the second tap does
        // not land while the first download still shows as running.
        assertTrue(d.screen(), Nav.until(d, () -> "下载失败！".equals(d.toast()) && !d.screen().contains("正在下载中"), 10));
        // Counts file_get requests so far; the second tap must raise the count, showing a failed
        // download does not block a retry.
        long asked = d.server.requests.stream().filter(r -> r.path.endsWith("file_get")).count();
        Nav.tapUp(d, shown("说明书.pdf"));
        assertTrue(Nav.until(d, () -> d.server.requests.stream().filter(r -> r.path.endsWith("file_get")).count() > asked, 10));
    }

    /** What the detail list shows, scrolled through from its top as a user does. */
    private String rows() throws Exception {
        android.widget.AbsListView lv = d.view("object_detail_el");
        StringBuilder seen = new StringBuilder(d.screen());
        // At most 30 half-height scrolls, stopping early at the bottom; each step passes 100 so
        // newly bound rows appear before the screen is read.
        for (int i = 0; i < 30 && lv.canScrollList(1); i++) {
            lv.scrollListBy(lv.getHeight() / 2);
            d.pass(100);
            seen.append('\n').append(d.screen());
        }
        // Scrolling back to the top leaves the list where shown starts its search.
        lv.setSelection(0);
        d.pass(100);
        return seen.toString();
    }

    /** The detail list's view showing the text, scrolled to from the top as a user does. */
    private android.view.View shown(String text) throws Exception {
        android.widget.AbsListView lv = d.view("object_detail_el");
        for (int i = 0; i < 30; i++) {
            d.screen();                                                      // laid out as shown
            // withText finds only views currently laid out, so the loop scrolls half a list height
            // at a time until the text appears.
            if (d.withText(text) != null) return d.withText(text);
            // Reaching the bottom without the text fails with the text as the message; running out
            // of the 30 tries does the same through the AssertionError.
            assertTrue(text, lv.canScrollList(1));
            lv.scrollListBy(lv.getHeight() / 2);
            d.pass(100);
        }
        throw new AssertionError(text);
    }

    @Test
    public void shopSpaceOpensItsSitePageWithAToken() throws Exception {
        toAssets("assets-space");
        scan("QR-S1");
        d.request("queryAliveWoForProject");
        // Polled because the space's page fills in after the request.
        assertTrue(d.screen(), Nav.until(d, () -> d.screen().contains("名称：101商铺"), 5));
        d.tap("item_asset_h5");
        // item_asset_h5 must request the site number for space Sp1 before EmergencyActivity opens.
        assertTrue(Nav.body(d, "querySiteSnBySpaceId").contains("\"space_id\":\"Sp1\""));
        assertTrue(d.waitFor(() -> d.current() instanceof EmergencyActivity, 10));
        // Robolectric's WebView shadow records the last URL passed to the view without fetching
        // it; that URL must carry both the site id and the token.
        assertEquals("http://site.example/h5?fieldId=F101&token=TK9",
                Shadows.shadowOf((android.webkit.WebView) d.view("download_webview")).getLastLoadedUrl());
    }
}
