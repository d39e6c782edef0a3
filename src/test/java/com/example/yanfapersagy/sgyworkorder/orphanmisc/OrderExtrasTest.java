/*
 * Logs in before each test, then starts work-order screens the way their callers would. This is
 * done through a launch method, through Host.open with extras, or by hosting a fragment in a bare
 * FatherActivity. Each test checks the request body sent to the stub server, the text shown from
 * the stub's reply and the result intent the screen finishes with. Values passed in, such as
 * request code 7 and project Pj1001, are expected back in the results and in the bodies.
 */
package com.example.yanfapersagy.sgyworkorder.orphanmisc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.Assign.OrderZhiPaiV2Activity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Check.WaitingCheckDetailsActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.OrderExecuteListContentFragment;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.OrderObjectInfoDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.OrderPlanDetailsActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task.NodeAddExecutorActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task.NodeReviseExecutorActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.Matters;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Executers;
import com.example.yanfapersagy.sgyworkorder.start.Driver;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The work-order screens nothing opens, started as their callers would start them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "")
public class OrderExtrasTest {
    private Driver d;

    @Before
    public void login() throws Exception {
        d = Host.toMain();
    }

    @After
    public void close() throws Exception {
        d.close();
    }

    @Test
    public void assignReturnsThePersonChosenFromTheProjectsPositions() throws Exception {
        // Request code 7 comes back as the result code. The empty list of already-chosen people
        // means the counter reads (1) after a single tap.
        OrderZhiPaiV2Activity.launch(d.current(), 0, false, 7, new ArrayList<ChuanZhiBean>(), "Pj1001");
        d.settle();
        String body = Host.body(d, "queryPersonListByOrderType");
        // wo_count_flag true matches the in-progress order count shown next to 李四 below.
        assertTrue(body, body.contains("\"project_id\":\"Pj1001\"") && body.contains("\"wo_count_flag\":true"));
        String s = Host.screen(d);
        assertTrue(s, s.contains("工程岗") && s.contains("李四") && s.contains("（进行中工单：2）") && s.contains("王五"));
        // Taps the select area in 王五's row, so the single chosen person is 王五.
        Host.tapIn(d, "王五", "layout_assign_allselect");
        assertEquals("选择执行人：（1）", Host.text(d, "tv_xuanzhe"));
        // The page is captured before the tap, because the current activity changes once it
        // finishes.
        Activity page = d.current();
        d.tap("floating_sure");
        assertTrue(page.isFinishing());
        assertEquals(7, shadowOf(page).getResultCode());
        // The result carries the chosen people under the key assign. Pe2 and the position name are
        // 王五's values from the stub's reply.
        @SuppressWarnings("unchecked") ArrayList<ChuanZhiBean> chosen = (ArrayList<ChuanZhiBean>) shadowOf(page).getResultIntent().getSerializableExtra("assign");
        assertEquals(1, chosen.size());
        assertEquals("Pe2", chosen.get(0).obj_id);
        assertEquals("工程岗", chosen.get(0).position);
    }

    @Test
    public void assignKeepsThePersonChosenAcrossAPause() throws Exception {
        OrderZhiPaiV2Activity.launch(d.current(), 0, false, 7, new ArrayList<ChuanZhiBean>(), "Pj1001");
        d.settle();
        // Asserts that the person list request was sent before tapping, so the list is loaded.
        Host.body(d, "queryPersonListByOrderType");
        Host.tapIn(d, "王五", "layout_assign_allselect");
        Activity page = d.current();
        // Pausing and resuming the top activity controller imitates leaving the screen and coming
        // back. The choice made before the pause must still be counted and returned afterward.
        d.stack.get(d.stack.size() - 1).pause().resume();                   // back on the screen
        d.quiet();
        d.settle();
        assertEquals("选择执行人：（1）", Host.text(d, "tv_xuanzhe"));
        d.tap("floating_sure");
        @SuppressWarnings("unchecked") ArrayList<ChuanZhiBean> chosen = (ArrayList<ChuanZhiBean>) shadowOf(page).getResultIntent().getSerializableExtra("assign");
        assertEquals(1, chosen.size());
        assertEquals("Pe2", chosen.get(0).obj_id);
    }

    @Test
    public void planDetailsShowThePlanAndItsTimes() throws Exception {
        // Opens plan PL1, and the next line checks that this id reaches the request body.
        OrderPlanDetailsActivity.launch(d.current(), "PL1");
        d.settle();
        assertTrue(Host.body(d, "queryWoPlanById").contains("\"plan_id\":\"PL1\""));
        String s = Host.screen(d);
        // Checks the plan's status, validity range, name and frequency line.
        assertTrue(s, s.contains("已生效") && s.contains("2024.01.01 08:00～永久") && s.contains("空调周检计划") && s.contains("每周2次"));
        // Each occurrence is shown with its start and end weekday and time. Occurrence 2 shows
        // that the start and end can fall on different days.
        assertTrue(s, s.contains("第1次：周1   8:00～周1   12:00") && s.contains("第2次：周4   14:00～周5   18:00"));
    }

    @Test
    public void objectInfoPagesThroughTheMattersObjects() throws Exception {
        // The matter is built here with two steps, on objects Eq1 and Eq2. has_maintenance_item is
        // "0", the only case this test covers.
        Matters m = new Matters();
        m.matter_name = "检查机组";
        m.has_maintenance_item = "0";
        for (int i = 1; i <= 2; i++) {
            MatterSteps step = new MatterSteps();
            step.obj_id = "Eq" + i;
            step.obj_name = "空调机组" + i;
            m.matter_steps.add(step);
        }
        // no screen names a host for the card: the kind its base class takes (a FatherActivity)
        d.stack.add(Robolectric.buildActivity(FatherActivity.class).setup());
        ((FatherActivity) d.current()).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, OrderExecuteListContentFragment.newInstance(m)).commitNow();
        // commitNow attaches the fragment at once, so its card can be read straight away.
        String s = Host.screen(d);
        assertTrue(s, s.contains("检查机组") && s.contains("待执行") && s.contains("空调机组1") && s.contains("空调机组2"));
        // Tapping the second object's row opens the detail screen positioned on that object.
        Host.tapIn(d, "空调机组2", "tv_event_object_item");
        assertTrue(d.current() instanceof OrderObjectInfoDetailActivity);
        d.pass(100);
        assertEquals("空调机组2", Host.text(d, "tv_objName"));
        // btn_pre steps back one object, from Eq2 to Eq1.
        d.tap("btn_pre");
        assertEquals("空调机组1", Host.text(d, "tv_objName"));
        Host.screen(d);
        int rows = 0;                                          // the shown page lists the object's step
        // The object pages share one fragment manager. Hidden pages are skipped so only the page
        // for the shown object is counted.
        for (androidx.fragment.app.Fragment page : ((FatherActivity) d.current()).getSupportFragmentManager().getFragments()) {
            if (!page.isHidden()) rows += ((RecyclerView) page.getView().findViewById(d.id("mRecyclerView"))).getChildCount();
        }
        assertEquals(1, rows);
        // At the first object, btn_pre does not move and shows a toast instead.
        d.tap("btn_pre");
        assertEquals("已是第一个对象", d.toast());
    }

    @Test
    public void executorsAreRevisedThroughTheDeptTree() throws Exception {
        // The revise screen starts with one existing executor, 张三 (Pe0).
        Executers zhang = new Executers();
        zhang.person_id = "Pe0";
        zhang.person_name = "张三";
        ArrayList<Executers> list = new ArrayList<>();
        list.add(zhang);
        // The list travels as a Serializable extra beside the project id, which reaches the tree
        // request below.
        Host.open(d, NodeReviseExecutorActivity.class, "executers", list, "project_id", "Pj1001");
        assertTrue(Host.screen(d).contains("张三"));
        // Committing on the revise screen opens the add screen on top of it rather than finishing.
        d.tap("node_revise_button_commit");
        assertTrue(d.current() instanceof NodeAddExecutorActivity);
        assertTrue(Host.body(d, "queryDeptPositionPersonTree").contains("\"project_id\":\"Pj1001\""));
        String s = Host.screen(d);
        assertTrue(s, s.contains("工程部") && s.contains("工程岗") && s.contains("李四") && s.contains("王五"));
        Host.tapIn(d, "王五", "node_add_executor_check");
        // Runnable cannot throw checked exceptions, so the tap is wrapped. returns hands the add
        // screen's result back to the revise screen, which then lists both people.
        Host.returns(d, () -> {
            try {
                d.tap("node_add_button_commit");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        s = Host.screen(d);
        assertTrue(s, s.contains("张三") && s.contains("王五"));
        Activity page = d.current();
        d.tap("MyNavRightTitle");
        // The new person is appended after the existing one, so 王五's Pe2 is at index 1.
        @SuppressWarnings("unchecked") ArrayList<Executers> back = (ArrayList<Executers>) shadowOf(page).getResultIntent().getSerializableExtra("ExecutersList");
        assertEquals(2, back.size());
        assertEquals("Pe2", back.get(1).person_id);
    }

    @Test
    public void waitingCheckDetailsOpens() throws Exception {
        // Checks only that the screen opens and shows its title.
        WaitingCheckDetailsActivity.launch(d.current());
        d.settle();
        assertTrue(d.current() instanceof WaitingCheckDetailsActivity);
        String s = Host.screen(d);
        assertTrue(s, s.contains("工单-申请事项"));
    }
}
