/*
 * Hosts the order-grabbing hall: two child fragments, the grab pool and the orders already
 * grabbed, are paged under a tab bar whose titles show counts reported by a view model stored on
 * the host GrabManageActivity. Filter values arrive through EventBus events or activity results
 * and are kept in fields. initData passes them to both children with one shared timestamp, then
 * after 500 ms asks both to load and requests the counts. A Handler message repeats every 300000
 * ms (five minutes) while the page is shown and reloads only when the view model reports a network
 * connection. Several methods cast the host to GrabManageActivity.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Grab;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.yanfapersagy.sgyworkorder.Adapter.RenWu.TaskViewPagerAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseFragment;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.GrabManageActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.Common_Select_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean.FilterEventBusBean;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.MainActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.GrabOrderModel.QueryGrabCountBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RefreshBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.WillDoOrderBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyListView.MaintenanceDetails;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyPopWindow.MyPopWindow;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyViewPager;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.ProjectListPopWindow;
import com.example.yanfapersagy.sgyworkorder.VMModel.GrabOrder.GrabOrderViewModel;
import com.google.android.material.tabs.TabLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  功能描述: 接单大厅
 **/
public class GrabOrder_Page extends BaseFragment {
    public View view;
    Unbinder unbinder;
    DisplayMetrics dm;
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    private FragmentManager fragmentManager;
    @BindView(R.id.vp_task)
    MyViewPager vpTask;
    public MyNavView myNavView;
    public MyPopWindow leftMenu;
    public MyPopWindow navMenu;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    public MaintenanceDetails maintenanceDetails;
    //待办Fragment
    private CrabOrder_Fragment doingFragment;
    //已办Fragment
    private CrabOrderHave_Fragment haveFragment;
    /**
     * Request codes that onActivityResult matches.
     */
    private static final int GRAB_RESULT = 1001;
    private static final int SELECT_RESULT = 1002;

    private String order_type = "";
    private String time_type = "默认";
    private static final int CODE_UPDATE = 1712;
    /**
     * Each CODE_UPDATE message reschedules itself through doCheckUpdate whether or not the device
     * is online, so polling continues offline until onStop, onHiddenChanged or onDestroy removes
     * the message.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == CODE_UPDATE) {
                if (((GrabManageActivity) getActivity()).my_ViewModel.isHaveInternet()) {
                    LogUtils.e("刷新---");
                    initData(false);
                    doCheckUpdate();
                } else {
                    doCheckUpdate();
                }
            }
        }
    };
    private ProjectListPopWindow leftPop;
    private String specialty;
    private String urgency_name;
    private String overdue;
    private String order_field;
    private String orderby;
    @BindView(R.id.rl_title)
    LinearLayout rl_title;
    private int selectIndex = 0;
    /**
     * The same bean is passed to both child fragments when they are created in initPage.
     */
    private final WillDoOrderBean willDoOrderBean;

    public GrabOrder_Page(WillDoOrderBean willDoOrderBean) {
        super();
        this.willDoOrderBean = willDoOrderBean;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_graborder_page, container, false);
        MyLog.getCassName();
        dm = new DisplayMetrics();
        getActivity().getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Binding comes before initPage because initPage uses vpTask and tabLayout; EventBus
        // registration happens before the first initData so that no filter event is missed
        // afterwards.
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initPage();
        initData(false);
        return view;
    }

    public void initPage() {
        myNavView = view.findViewById(R.id.MyNavView);
        myNavView.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View itemView, int index) {
                getMyActivity().finish();
            }

            @Override
            public void rightClick(View itemView, int index) {
                if (index == 6) {
                    getMyActivity().showCreateNewPopup(itemView);
                } else if (index == 7) {
                    Common_Select_Page.launch(getMyActivity(), 20, ((GrabManageActivity) getMyActivity()).mFilterEventBusBean);
                }
            }
        });
        ((GrabManageActivity) getActivity()).my_ViewModel = new GrabOrderViewModel((business, params) -> {
            switch (business) {
                case "load_success": {
                    QueryGrabCountBean countBean = (QueryGrabCountBean) params;
                    if (tabLayout.getTabCount() == 2) {
                        String myTaskNum = "0";
                        String historyNum = "0";
                        if (!TextUtils.isEmpty(countBean.canGrab_count)) {
                            myTaskNum = countBean.canGrab_count;
                        }
                        if (!TextUtils.isEmpty(countBean.haveGrabbed_count)) {
                            historyNum = countBean.haveGrabbed_count;
                        }
                        tabLayout.getTabAt(0).setText("抢单池 " + myTaskNum);
                        tabLayout.getTabAt(1).setText("已抢到" + historyNum);
                    }
                }
            }
        }, getMyActivity());
        DensityUtils.dp2px(getContext(), 14);
        DensityUtils.dp2px(getContext(), 50);
        doingFragment = new CrabOrder_Fragment(willDoOrderBean);
        haveFragment = new CrabOrderHave_Fragment(willDoOrderBean);

        fragments.add(doingFragment);
        fragments.add(haveFragment);
        fragmentManager = getChildFragmentManager();
        // The list order fixes the pages: page 0 is the grab pool and page 1 is the grabbed list,
        // and the graborder_type array must hold at least two titles.
        vpTask.setAdapter(new TaskViewPagerAdapter(fragmentManager, fragments, getResources().getStringArray(R.array.graborder_type)));
        String[] titleArry = getResources().getStringArray(R.array.graborder_type);
        tabLayout.addTab(tabLayout.newTab().setText(titleArry[0]));
        tabLayout.addTab(tabLayout.newTab().setText(titleArry[1]));
        // setupWithViewPager rebuilds the tabs from the pager adapter, so the two tabs added above
        // are replaced by the adapter's pages.
        tabLayout.setupWithViewPager(vpTask);
    }

    public void initData(boolean isRefresh) {
        // Taken once per call, so both children receive the same 14-digit year-to-second string.
        String currentTime = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        doingFragment.setType(this, order_type, currentTime, specialty, urgency_name, overdue, order_field, orderby);
        haveFragment.setType(this, order_type, currentTime, specialty, urgency_name, overdue, order_field, orderby);
        // Each call posts a separate delayed load, so calls close together, such as onCreateView
        // followed by onResume, each trigger a full load of both children and a count request.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Only the pool fragment receives the isRefresh flag.
                doingFragment.initData(isRefresh);
                haveFragment.initData();
                ((GrabManageActivity) getActivity()).my_ViewModel.sendRequest_queryGrabCount(((GrabManageActivity) getActivity()).mRequestQueryGrabCountBean);
            }
        }, 500);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case GRAB_RESULT: {//抢单
                if (resultCode == Activity.RESULT_OK) {
                    ToastUtils.showMyToast("报修已处理 ！");
                }
                break;
            }
            case SELECT_RESULT: {//筛选
                if (resultCode == Activity.RESULT_OK) {
                    // With RESULT_OK, data is read without a null check, so the returning screen
                    // must supply an Intent.
                    order_type = data.getStringExtra("order_type");
                    time_type = data.getStringExtra("time_type");
                    initData(false);
                }
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The polling is started here only when the host is a MainActivity showing the matching
        // tab, but initData runs on every resume.
        if (getActivity() instanceof MainActivity)
            if (((MainActivity) getActivity()).index.equals(getString(R.string.str_main_second))) {
                doCheckUpdate();
            }
        initData(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStop() {
        super.onStop();
        // This removes only the polling message; a pending 500 ms load posted by initData can
        // still run after onStop.
        handler.removeMessages(CODE_UPDATE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Passing null removes both the polling messages and any pending load runnables before
            // EventBus unregistration.
            handler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding stops the polling, and showing again restarts it and reloads at once.
        if (hidden) {
            handler.removeMessages(CODE_UPDATE);
        } else {
            doCheckUpdate();
            initData(false);
        }
    }

    /**
     * 自动更新
     */
    public void doCheckUpdate() {
        // Pending messages are not removed first, so each call adds one more delayed CODE_UPDATE
        // message.
        handler.sendEmptyMessageDelayed(CODE_UPDATE, 300000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshBus event) {
        // A grab refresh event is the only path that passes true to the pool fragment's load.
        if (event.grabRefresh) {
            LogUtils.e("抢单界面刷新！");
            initData(true);
        }
    }

    //筛选项目
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterEventBusBean bean) {
        // A refresh event replaces every filter field, and the activity's stored filter and
        // count-request work_type, before reloading. A read-flag event reloads with the current
        // filters unchanged.
        if (bean.isRefresh) {
            ((GrabManageActivity) getActivity()).mFilterEventBusBean = bean;
            ((GrabManageActivity) getActivity()).mRequestQueryGrabCountBean.work_type = bean.work_type;
            order_type = bean.order_type;
            time_type = bean.time_type;
            specialty = bean.specialty;
            urgency_name = bean.urgency_name;
            overdue = bean.nodeOverdue;
            order_field = bean.order_field;
            orderby = bean.orderby;
            initData(false);
        } else if (bean.isUpDateReadFlag) {
            initData(false);
        }
    }

    /**
     * The nav bar and the title row are always shown or hidden together.
     */
    public void showTitleUI(boolean b) {
        if (b) {
            myNavView.setVisibility(View.VISIBLE);
            rl_title.setVisibility(View.VISIBLE);
        } else {
            myNavView.setVisibility(View.GONE);
            rl_title.setVisibility(View.GONE);
        }
    }
}
