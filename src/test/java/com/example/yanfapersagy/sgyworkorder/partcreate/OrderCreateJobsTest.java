package com.example.yanfapersagy.sgyworkorder.partcreate;

import static com.example.yanfapersagy.sgyworkorder.partcreate.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.CreateOrderPage;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.PersonalDraftActivity;
import com.example.yanfapersagy.sgyworkorder.MainActivity;
import com.example.yanfapersagy.sgyworkorder.start.Driver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Jobs G1-G2 (creating work orders, drafts), each from the main screen against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h12000dp")
public class OrderCreateJobsTest {
    private Driver d;

    @After
    public void close() throws Exception {
        if (d != null) d.close();
    }

    /** 新建+ → 新建工单 → the create page in the project the user may create orders in. */
    private void toCreatePage() throws Exception {
        d.pass(1500);                                                   // the button rests 1 s after each use
        tap(d, "bottomBtn_center");
        tapInPopup(d, "新建工单", null);
        await(d, "示例大厦");
        assertTrue(d.screen(), d.current() instanceof CreateOrderPage);
    }

    @Test
    public void g1_createOrderChecksItsName() throws Exception {
        d = toMain("partcreate", "sample");
        toCreatePage();
        assertTrue(body(d, "queryProjectListByPersonIdControlCode").contains("P1001"));
        tap(d, "MyNavRightTitle");                                      // nothing filled in yet
        shows(d, "请填写工单名称");
        assertTrue(d.current() instanceof CreateOrderPage);
    }

    @Test
    public void g2_resumeSavedDraft() throws Exception {
        d = toMain("partcreate", "sample");
        for (String name : new String[] {"配电房检修", "水泵保养"}) {        // two orders left as drafts
            toCreatePage();
            type(d, "tv_order_name", name);
            tap(d, "MyNavLeftTitle");
            tapText(d, "保存草稿");
            assertTrue(d.current() instanceof MainActivity);
        }
        tab(d, "我");
        tapRow(d, "我的草稿箱", "cell_1_Root");
        assertTrue(d.current() instanceof PersonalDraftActivity);
        shows(d, "配电房检修", "水泵保养");
        tapText(d, "水泵保养");
        assertTrue(d.current() instanceof CreateOrderPage);
        assertEquals("水泵保养", d.<TextView>view("tv_order_name").getText().toString());
        assertEquals("示例大厦", d.<TextView>view("tv_project_name").getText().toString());
    }
}
