/*
 * Opens each web module from the main screen and checks the request its page made to the driver's
 * server: the path, the query string and the X-Original-Host header. The page helper first asserts
 * that EmergencyActivity is showing a complete page under the expected title. It then returns the
 * latest request at the module's path for the test to inspect. Modules are reached either from the
 * 应用 tab or from the bottom bar's centre button.
 */
package com.example.yanfapersagy.sgyworkorder.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.yanfapersagy.sgyworkorder.Controller.Application.emergency.EmergencyActivity;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Web modules the app opens in EmergencyActivity; the pages come from stubs/data/home. */
@RunWith(RobolectricTestRunner.class)
public class WebJobsTest {
    private Home h;

    @After
    public void close() throws Exception {
        if (h != null) h.d.close();
    }

    /** The web screen is open, fetched the page at its address and shows the page's title. */
    private StubServer.Request page(String path, String title) throws Exception {
        assertTrue(h.d.current() instanceof EmergencyActivity);
        // h.load reads what was loaded into the web view; a body tag shows a full page came back
        // rather than an error.
        assertTrue(h.load(h.d.view("download_webview")).contains("<body>"));
        assertEquals(title, ((MyNavView) h.d.view("myNavView")).getTitle());
        // last returns the most recent request at the path, so the assertions see this page's
        // fetch rather than earlier calls.
        return h.d.server.last(path);
    }

    @Test
    public void emergencyResponse() throws Exception {
        h = new Home();
        h.toMain(null);
        h.tab("应用");
        h.tapText("应急响应");
        StubServer.Request r = page("advance", "应急响应");
        // headers maps each header name to a list of values, and get(0) takes the first value.
        assertEquals("fmapp.example", r.headers.get("X-Original-Host").get(0));
        // Only the start of the query is fixed, because ver follows it; the query is printed on
        // failure.
        assertTrue(r.query, r.query.startsWith("projectId=Pj1001,Pj1002&personId=P1001&platform=android&ver="));
    }

    @Test
    public void staffShiftOnTheAppServer() throws Exception {
        h = new Home();
        h.toMain(null);
        h.tab("应用");
        h.tapText("交接班管理");
        StubServer.Request r = page("ShiftH5/appStaffShift", "交接班");
        // A header absent from the map gives null, so this module's fetch carried no
        // X-Original-Host.
        assertEquals(null, r.headers.get("X-Original-Host"));
        assertEquals("userId=U1001&personId=P1001&projectId=Pj1001,Pj1002", r.query);
    }

    @Test
    public void hazardReport() throws Exception {
        h = new Home();
        h.toMain(null);
        h.d.tap("bottomBtn_center");
        h.tapText("隐患填报");
        StubServer.Request r = page("safe/hiddenTrouble", "隐患填报");
        // Unlike the emergency module, this page's header names a numeric host.
        assertEquals("203.0.113.150", r.headers.get("X-Original-Host").get(0));
        // pd is sent exactly as Constant.pdMD5Code, with no further encoding.
        assertEquals("userId=U1001&pd=" + Constant.pdMD5Code, r.query);
    }

    @Test
    public void accidentReport() throws Exception {
        h = new Home();
        h.toMain(null);
        h.d.tap("bottomBtn_center");
        h.tapText("事故填报");
        StubServer.Request r = page("safe/troubleFill", "事故填报");
        assertEquals("userId=U1001&pd=" + Constant.pdMD5Code, r.query);
    }
}
