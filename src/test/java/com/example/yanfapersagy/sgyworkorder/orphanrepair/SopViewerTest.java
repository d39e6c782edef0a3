/*
 * Opens the SOP viewers and choosers directly, through their launch methods or Steps.start, and
 * checks both the query each sends and what it shows. The first test follows a SOP step to the SOP
 * it refers to and from there to its material in a WebView. The second chooses an order type in
 * the filter and reads it back from the filter's result intent, then opens the remaining choosers.
 */
package com.example.yanfapersagy.sgyworkorder.orphanrepair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.ChoseXiTong.ChoseXiTongPage;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.CKsopWebViewActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.ChoseObject.SearchObjectActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.ChaKanSop2Activity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.ChaKanSopActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.ChoseOrderTypeActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.ShaiXuanSopActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Viewing a SOP (ChaKanSopActivity), the SOPs its steps refer to (ChaKanSop2Activity) and its material (CKsopWebViewActivity). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "")
public class SopViewerTest {
    private Steps s;

    @After
    public void close() throws Exception {
        if (s != null) s.d.close();
    }

    @Test
    public void stepsListReferredSops_openOneAndTheMaterial() throws Exception {
        s = new Steps("orphanrepair");
        // Views SOP1 at version V1 of project Pj1001. Both step names must show and the detail
        // query must carry that id and version.
        ChaKanSopActivity.launch(s.d.current(), "Pj1001", "SOP1", "V1", 7);
        s.d.settle();
        s.find("断电检查");
        s.find("记录出口压力");
        assertTrue(s.sent("querySopDetailById", "\"sop_id\":\"SOP1\"", "\"version\":\"V1\""));
        // Tapping the referred SOP inside its own row opens the second viewer, which queries SOP3
        // at the same version V1.
        s.tapIn("压力测试", "true_sopname_layout");
        assertTrue(s.d.current() instanceof ChaKanSop2Activity);
        s.find("断电检查");                                                     // the referred SOP's own steps
        assertTrue(s.sent("querySopDetailById", "\"sop_id\":\"SOP3\"", "\"version\":\"V1\""));
        // The material row's shown text begins with three spaces, so the exact text is matched.
        s.tapText("   水泵手册");
        assertTrue(s.d.current() instanceof CKsopWebViewActivity);
        // The material opens in a WebView whose last loaded URL is the manual's address.
        assertEquals("http://docs.example.com/pump.html", shadowOf((WebView) s.d.view("mywebview")).getLastLoadedUrl());
    }

    /** The SOP filter offers the service's criteria and the chosen order type comes back; the other choosers open. */
    @Test
    public void filterOffersCriteria_chosenOrderTypeComesBack() throws Exception {
        s = new Steps("orphanrepair");
        // The filter gets project and name extras. Its query must pass both and ask for the
        // criteria along with the list.
        Activity filter = s.start(new Intent(s.d.current(), ShaiXuanSopActivity.class).putExtra("projectid", "Pj1001").putExtra("sopname", "水泵"), 3);
        s.find("维修");
        assertTrue(s.sent("querySopListForSel", "\"project_id\":\"Pj1001\"", "\"sop_name\":\"水泵\"", "\"need_return_criteria\":true"));
        s.tapText("保养");
        s.d.tap("addsop_sure");
        // Only the tapped criterion comes back under "ordtyp", with id BY.
        @SuppressWarnings("unchecked") List<ChuanZhiBean> types = (List<ChuanZhiBean>) shadowOf(filter).getResultIntent().getSerializableExtra("ordtyp");
        assertEquals(1, types.size());
        assertEquals("BY", types.get(0).obj_id);
        ArrayList<ChuanZhiBean> given = new ArrayList<>();
        for (String name : new String[]{"维修", "保养"}) {
            ChuanZhiBean b = new ChuanZhiBean();
            // Each given type uses the shown word as both id and name, so the chooser must list
            // exactly these two.
            b.obj_id = b.obj_name = name;
            given.add(b);
        }
        ChoseOrderTypeActivity.launch(s.d.current(), given);
        s.d.settle();
        s.find("维修");
        s.find("保养");
        // The system-started choosers only have to open; passing -1 matches the line's note that
        // they have no caller.
        assertTrue(s.start(new Intent(s.d.current(), ChoseXiTongPage.class), -1) instanceof ChoseXiTongPage);        // no caller: as the system starts it
        s.d.texts();                                                                                                // laid out, rows bound
        assertTrue(s.start(new Intent(s.d.current(), SearchObjectActivity.class), -1) instanceof SearchObjectActivity);
    }
}
