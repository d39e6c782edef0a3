package com.example.yanfapersagy.sgyworkorder.orphantask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.TaskFragment;
import com.example.yanfapersagy.sgyworkorder.MainActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentItem;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWoExecRecord;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWorkOrder;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation.GlobalVariables;
import com.example.yanfapersagy.sgyworkorder.execute.Flow;
import com.example.yanfapersagy.sgyworkorder.start.Driver;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The old task tab (TaskFragment with its 进行中/待处理 pages), hosted by the main screen. */
@RunWith(RobolectricTestRunner.class)
public class TaskTabTest {

    @Test
    public void oldTaskTabListsOrdersAndFollowsConnectivity() throws Exception {
        Flow f = new Flow("orphantask", "sample");
        Driver d = f.d;
        boolean gps = Constant.gps_status;
        String[] project = {Constant.project_id, Constant.project_name, Constant.project_position, Constant.project_position_name};
        File offline = null;
        TaskFragment tab = new TaskFragment();
        MainActivity main = null;
        double[] fix = {Constant.Location.latitude, Constant.Location.longitude};
        try {
            // a fresh install: no project chosen yet, no location fix (statics outlive a test)
            Constant.project_id = Constant.project_name = Constant.project_position = Constant.project_position_name = "";
            Constant.Location.latitude = Constant.Location.longitude = 0;
            f.toMain();
            main = host(d, tab);
            // no project chosen (全部项目): every project's orders, grouped by project
            d.request("queryUndisposedWorkOrder");
            d.pass(500);
            String s = d.screen();
            assertTrue(s, s.contains("全部项目") && s.contains("空调机组季度保养") && s.contains("三层照明故障维修"));

            // WO02 holds a record made offline; the connection drops: the 进行中 page flags it
            offline = new File(GlobalVariables.FILEDIR + Constant.user_id + "WO02");
            offline.getParentFile().mkdirs();
            OrderContentItem item = new OrderContentItem();
            item.workOrder = new OrderContentWorkOrder();
            item.workOrder.offlineExecRecord.add(new OrderContentWoExecRecord());
            GlobalVariables.getInstance().saveObject(offline.getPath(), item);
            View banner = tab.getView().findViewById(R.id.layout_task_nonet);
            network(NetworkInfo.State.DISCONNECTED);
            assertTrue(d.waitFor(() -> banner.getVisibility() == View.VISIBLE, 5));
            d.screen();
            assertEquals(View.GONE, flag(tab, "空调机组季度保养"));
            assertEquals(View.VISIBLE, flag(tab, "三层照明故障维修"));
            // back on the mobile network: the banner and the flag go
            network(NetworkInfo.State.CONNECTED);
            d.pass(100);
            d.screen();
            assertEquals(View.GONE, banner.getVisibility());
            assertEquals(View.GONE, flag(tab, "三层照明故障维修"));

            // the title's project menu: picking the project loads its own orders, 进行中 and 待处理 apart
            d.tap(tab.myNavView.findViewById(R.id.MyNavTitle));
            f.popupTap("示例大厦");
            String body = f.body("queryUndisposedWoForProject");
            assertTrue(body, body.contains("\"project_id\":\"Pj1001\""));
            d.pass(300);
            s = d.screen();
            assertTrue(s, s.contains("示例大厦") && s.contains("空调机组季度保养") && s.contains("三层照明故障维修"));
            Host.tapText(d, "待处理");
            assertEquals(1, ((androidx.viewpager.widget.ViewPager) tab.getView().findViewById(R.id.vp_task)).getCurrentItem());
            assertTrue(d.screen(), d.withText("消防泵房巡检") != null);       // (the pager's page slide does not run here)
        } finally {
            Constant.gps_status = gps;
            Constant.project_id = project[0];
            Constant.project_name = project[1];
            Constant.project_position = project[2];
            Constant.project_position_name = project[3];
            Constant.Location.latitude = fix[0];
            Constant.Location.longitude = fix[1];
            if (offline != null) offline.delete();
            // the host drops the tab: it leaves the app-wide event bus and its receivers
            if (tab.isAdded()) main.getSupportFragmentManager().beginTransaction().remove(tab).commitNowAllowingStateLoss();
            d.close();
        }
    }

    /** An order sent while offline is greyed with 我知道了; once acknowledged, the order shown in its place is not greyed. */
    @Test
    public void acknowledgedSubmittedOrderLeavesTheNextOrderUngreyed() throws Exception {
        Flow f = new Flow("orphantask", "sample");
        Driver d = f.d;
        String[] project = {Constant.project_id, Constant.project_name, Constant.project_position, Constant.project_position_name};
        TaskFragment tab = new TaskFragment();
        MainActivity main = null;
        try {
            Constant.project_id = Constant.project_name = Constant.project_position = Constant.project_position_name = "";
            // WO01 was submitted offline: its submit state is kept under its id
            RuntimeEnvironment.getApplication().getSharedPreferences(Constant.SP_NAME_OFFLINE, Context.MODE_PRIVATE)
                    .edit().putString("WO01", "已提交").commit();
            f.toMain();
            main = host(d, tab);
            d.request("queryUndisposedWorkOrder");
            d.pass(1000);                                      // the doing page's own reload comes 500 ms later
            d.quiet();
            d.screen();
            android.widget.TextView done = row(tab, "空调机组季度保养").findViewById(R.id.tv_task_desc);
            int grey = main.getResources().getColor(R.color.gray_A6A6A6);
            assertEquals(grey, done.getCurrentTextColor());
            d.tap(d.withText("我知道了"));
            d.screen();
            assertTrue(d.screen(), d.withText("空调机组季度保养") == null);
            android.widget.TextView next = row(tab, "三层照明故障维修").findViewById(R.id.tv_task_desc);
            assertTrue("the next order is still greyed", next.getCurrentTextColor() != grey);
        } finally {
            Constant.project_id = project[0];
            Constant.project_name = project[1];
            Constant.project_position = project[2];
            Constant.project_position_name = project[3];
            if (tab.isAdded()) main.getSupportFragmentManager().beginTransaction().remove(tab).commitNowAllowingStateLoss();
            d.close();
        }
    }

    /** The main screen hosts the tab as it hosts its tabs (MainActivity.addFragment/showFragment), and loads it. */
    private static MainActivity host(Driver d, TaskFragment tab) {
        MainActivity main = (MainActivity) d.current();
        FragmentTransaction t = main.getSupportFragmentManager().beginTransaction();
        for (Fragment shown : main.getSupportFragmentManager().getFragments()) t.hide(shown);
        t.add(R.id.TopFrement, tab).commitNow();
        tab.loadData();
        return main;
    }

    /** The shown row of the order with this summary. */
    private static View row(TaskFragment tab, String summary) {
        ViewGroup list = tab.getView().findViewById(R.id.lv_task_doing_all);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            android.widget.TextView desc = row.findViewById(R.id.tv_task_desc);
            if (desc != null && summary.contentEquals(desc.getText())) return row;
        }
        throw new AssertionError("no row " + summary);
    }

    /** The mobile network goes to the state and the system tells the registered receivers. */
    private static void network(NetworkInfo.State state) {
        Context app = RuntimeEnvironment.getApplication();
        ShadowConnectivityManager cm = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(state == NetworkInfo.State.CONNECTED ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, state);
        cm.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        cm.setActiveNetworkInfo(mobile);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** Visibility of the offline flag in the row of the order with this summary. */
    private static int flag(TaskFragment tab, String summary) {
        return row(tab, summary).findViewById(R.id.iv_orderinfo_netdisable).getVisibility();
    }
}
