/*
 * Opens each patrol screen from the main screen with a plain intent and checks what it shows with
 * no data. Six screens only have to open and close. The execute list is also checked for its empty
 * list, its filter page and back navigation through the execute screen.
 */
package com.example.yanfapersagy.sgyworkorder.orphantask;

import static com.example.yanfapersagy.sgyworkorder.orphantask.Host.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Patrol.PatrolListAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.Common_Select_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Patrol.*;
import com.example.yanfapersagy.sgyworkorder.execute.Flow;
import com.example.yanfapersagy.sgyworkorder.start.Driver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The patrol screens, started after log-in by a plain Intent (none has extras or a launch method). */
@RunWith(RobolectricTestRunner.class)
public class PatrolScreensTest {

    @Test
    public void patrolScreensOpenAndShowWhatTheirCodeFills() throws Exception {
        Flow f = new Flow("orphantask", "sample");
        Driver d = f.d;
        try {
            f.toMain();
            Class<?>[] plain = {PatrolAllRoundActivity.class, PatrolAuditActivity.class, PatrolAuditListActivity.class,
                    PatrolCreateProcessActivity.class, PatrolPointInfoActivity.class, PatrolQuestionTypeActivity.class};
            // Each screen is finished and settled before the next one, so the main screen is back
            // on top to start it.
            for (Class<?> c : plain) {
                assertTrue(c.getSimpleName(), c.isInstance(open(d, c)));
                d.current().finish();
                d.settle();
            }
            // 巡查执行列表: a list over the view model's (empty) data; the filter opens the patrol-execute filter (73)
            Activity list = open(d, PatrolExecuteListActivity.class);
            RecyclerView rv = d.view("recyclerView");
            assertTrue(rv.getLayoutManager() instanceof LinearLayoutManager && rv.getAdapter() instanceof PatrolListAdapter);
            assertEquals(0, rv.getAdapter().getItemCount());
            d.tap("MyNavRightImage");
            assertTrue(d.current() instanceof Common_Select_Page);
            // The filter page learns its kind from the type extra. 0 is the default when the extra
            // is missing, so the check fails if none is sent.
            assertEquals(Common_Select_Page.PATROL_EXECUTE, d.current().getIntent().getIntExtra("type", 0));
            d.current().finish();
            d.settle();
            // 巡查执行: its list and the back button
            open(d, PatrolExecuteActivity.class);
            rv = d.view("recyclerView");
            assertTrue(rv.getLayoutManager() instanceof LinearLayoutManager);
            // Each back tap finishes the top screen, and settle drops it and restarts the one
            // below: first the list, then the main screen.
            d.tap("MyNavLeftImage");
            assertTrue(d.current() == list);
            d.tap("MyNavLeftImage");
            assertTrue(d.current() instanceof com.example.yanfapersagy.sgyworkorder.MainActivity);
        } finally {
            d.close();
        }
    }
}
