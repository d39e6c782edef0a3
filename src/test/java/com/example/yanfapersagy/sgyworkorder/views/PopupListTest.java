/*
 * Opens SelectListPopupWindow from two of the app's screens and inspects it through the popup
 * Robolectric last recorded, via Steps.popup. The first test follows a pick from the urgency popup
 * to the create page's urgency field. The second test runs on the views-many data with twelve
 * projects and checks that the project list stops at half the screen height yet still scrolls to
 * its last item. Each test keeps its Driver in d, so close() shuts it down even after a failed
 * assertion.
 */
package com.example.yanfapersagy.sgyworkorder.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.CreateOrderPage;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.MaxHeightRecyclerView;
import com.example.yanfapersagy.sgyworkorder.start.Driver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** SelectListPopupWindow on the app's screens: it lists its items, hands the pick on, and its list stops growing. */
@RunWith(RobolectricTestRunner.class)
public class PopupListTest {
    private Driver d;

    @After
    public void close() throws Exception {
        if (d != null) d.close();
    }

    /** 新建+ → 新建工单 → 紧急程度: the popup lists 高 中 低; the picked one shows on the create page. */
    @Test
    public void pickedUrgencyReachesTheCreatePage() throws Exception {
        d = Steps.toMain("views", "sample");
        d.tap("bottomBtn_center");
        Steps.popupTap(d, "新建工单");
        // The create page's project query is taken before the test checks which page is shown.
        d.request("queryProjectListByPersonIdControlCode");
        assertTrue(d.current() instanceof CreateOrderPage);
        d.tap("my_Nav3");
        PopupWindow p = Steps.popup(d);
        for (String s : new String[] {"高", "中", "低"}) assertTrue(s, Driver.find(p.getContentView(), s) != null);
        // Empty before the pick, so the value seen afterwards can only have come from the popup.
        assertEquals("", d.<TextView>view("orderjinji_tv").getText().toString());
        Steps.popupTap(d, "中");
        // A pick also dismisses the popup.
        assertFalse(p.isShowing());
        assertEquals("中", d.<TextView>view("orderjinji_tv").getText().toString());
    }

    /** 新建+ → 新建任务 with twelve projects: the project list stops at half the screen and scrolls. */
    @Test
    public void longProjectListStopsAtItsMaxHeight() throws Exception {
        d = Steps.toMain("views-many", "sample");
        d.tap("bottomBtn_center");
        Steps.popupTap(d, "新建任务");
        PopupWindow p = Steps.popup(d);
        MaxHeightRecyclerView list = list(p.getContentView());
        assertEquals(12, list.getAdapter().getItemCount());
        // Half the display height in pixels; the list must be exactly this tall, not shorter.
        int max = d.current().getResources().getDisplayMetrics().heightPixels / 2;
        assertEquals(max, list.getHeight());
        // Fewer child views than items shows the recycler bound only the rows that fit, and more
        // lies below.
        assertTrue(list.getChildCount() < 12);
        // Direction 1 means downward: the list can still scroll toward its later items.
        assertTrue(list.canScrollVertically(1));
        assertTrue(Driver.find(p.getContentView(), "项目01") != null);
        list.scrollToPosition(11);                              // the last project is reached by scrolling
        d.pass(100);
        // The height stays capped after scrolling and binding new rows.
        assertEquals(max, list.getHeight());
        assertTrue(Driver.find(p.getContentView(), "项目12") != null);
    }

    /**
     * Depth-first search of the popup's views for the first MaxHeightRecyclerView; returns null
     * when there is none.
     */
    private static MaxHeightRecyclerView list(View v) {
        if (v instanceof MaxHeightRecyclerView) return (MaxHeightRecyclerView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                MaxHeightRecyclerView r = list(((android.view.ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }
}
