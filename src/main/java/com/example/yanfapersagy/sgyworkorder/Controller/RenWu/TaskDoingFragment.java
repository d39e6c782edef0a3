/*
 * Shows the in-progress work orders either as a flat RecyclerView list (initData) or grouped under
 * project names in an expandable list with a pinned header (showAllData), and opens the order
 * detail screen when an item is tapped. onCreateView must run first: it binds the views, creates
 * the view model, wires the scroll and click listeners and registers the network and Wi-Fi
 * receivers, and only then tells the host through onBind. Connectivity changes are pushed into
 * whichever adapter exists. When offline, a background thread asks the view model for new records
 * and posts the answer to mHandler, which may reveal the offline banner. onDestroyView unbinds the
 * views and unregisters both receivers.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.yanfapersagy.sgyworkorder.Adapter.RenWu.TaskDoingAdapter;
import com.example.yanfapersagy.sgyworkorder.Adapter.RenWu.TaskDoingAllAdatper;
import com.example.yanfapersagy.sgyworkorder.Base.BaseFragment;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.OrderInfoActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.RenWuProcessing;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Response.ToReceive;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.OffLineSPUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SPUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyExpandableListView;
import com.example.yanfapersagy.sgyworkorder.VMModel.RenWu.RenWuMainViewModel;

import java.util.ArrayList;

/**
 * ===================================================
 * 功能描述：作业进行fragment
 * ===================================================
 */
public class TaskDoingFragment extends BaseFragment implements ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener, MyExpandableListView.OnHeaderUpdateListener {
    /**
     * Used for connectivity checks and the offline record query; initData and showAllData rebuild
     * it if it is still null when they run.
     */
    public RenWuMainViewModel my_ViewModel;
    @BindView(R.id.lv_task_doing)
    RecyclerView lvTaskDoing;
    @BindView(R.id.iv_layout_nodata)
    ImageView ivLayoutNodata;
    @BindView(R.id.tv_layout_nodata)
    TextView tvLayoutNodata;
    @BindView(R.id.layout_nodata)
    RelativeLayout layoutNodata;
    @BindView(R.id.tv_task_nonet_btn)
    TextView tvTaskNonetBtn;
    @BindView(R.id.layout_task_nonet)
    RelativeLayout layoutTaskNonet;
    @BindView(R.id.lv_task_doing_all)
    MyExpandableListView myexlv;
    Unbinder unbinder;
    private TaskDoingAdapter adapter;
    private TaskDoingAllAdatper allAdatper;
    /**
     * Measured when data is loaded and handed to a new adapter's constructor; later changes reach
     * the adapters through setAdapterState instead.
     */
    private boolean isHasNet;//是否有网
    /**
     * List shown by the flat adapter; item clicks index into it by adapter position, so it must
     * stay the same list the adapter holds.
     */
    private ArrayList<RenWuProcessing> myData;
    /**
     * Groups of the expandable list; child clicks and the pinned header index into it by group and
     * child position.
     */
    private ArrayList<ToReceive> myAllData;
    private View myView;
    /**
     * Set only by the two-argument constructor; with the empty constructor both stay null and
     * every call on them is skipped.
     */
    private TaskWaitFragment.OnBindViewListener listener;
    private TaskWaitFragment.OnListScrollListener scrollListener;
    private NetStateReceiver netStateReceiver;//网络状态变化监听
    private WifiStateReceiver wifiStateReceiver;//wifi 开关变化监听
    /**
     * Counts initReceiver runs, starting at 1; receiver callbacks act only while it is above 1,
     * which holds once initReceiver has finished at least once.
     */
    private int receivercount = 1;

    public TaskDoingFragment() {
    }

    public TaskDoingFragment(TaskWaitFragment.OnBindViewListener listener, TaskWaitFragment.OnListScrollListener scrollListener) {
        this.listener = listener;
        this.scrollListener = scrollListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtils.e("TaskDoingFragment onCreateView");
        myView = inflater.inflate(R.layout.fragment_task_doing, null);
        unbinder = ButterKnife.bind(this, myView);

        // The directive callback is empty, so nothing the view model sends back reaches this
        // fragment.
        my_ViewModel = new RenWuMainViewModel(new BaseViewModelInterface() {
            @Override
            public void SendDircetive(String DirectName, Object obj) {
            }
        }, getMyActivity());

        initView();

        initReceiver();
        // Fired last, after views are bound and receivers registered, so a host reacting to onBind
        // can load data into ready views.
        if (listener != null) {
            listener.onBind();
        }
        return myView;
    }

    /**
     * Each receiver and its listener are created once, but the receiver is registered on every
     * call.
     */
    private void initReceiver() {
        //监听网络变化
        if (netStateReceiver == null) {
            netStateReceiver = new NetStateReceiver();
            netStateReceiver.setChangeListener(new NetStateReceiver.OnStateChangeListener() {
                @Override
                public void sendState(int state) {
                    // State 1 hides the offline banner and enables the adapters; state 2 disables
                    // them and, unless the banner was dismissed, starts the record check.
                    if (receivercount > 1) {
                        LogUtils.e("监听网络变化：" + state);
                        if (state == 1) {//连上网络
                            layoutTaskNonet.setVisibility(View.GONE);
                            setAdapterState(true);
                        } else if (state == 2) {//断网了
                            // task_offon becomes true once the banner button is tapped, and from
                            // then on the record check is skipped.
                            boolean b = (boolean) SPUtils.get("task_offon", false);
                            setAdapterState(false);
                            if (!b) {
                                // isHasNewRecord runs off the main thread; its boolean result goes
                                // to mHandler as message 0 so the view change happens on the
                                // handler's thread.
                                new Thread(() -> {
                                    boolean res = my_ViewModel.isHasNewRecord();
                                    Message ms = new Message();
                                    ms.what = 0;
                                    ms.obj = res;
                                    mHandler.sendMessage(ms);
                                }).start();
                            }
                        }
                    }
                }
            });
        }
        // Delivers connectivity changes while the activity is alive; it is unregistered in
        // onDestroyView.
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        getActivity().registerReceiver(netStateReceiver, intentFilter);

        //监听WLAN开关
        if (wifiStateReceiver == null) {
            wifiStateReceiver = new WifiStateReceiver();
            wifiStateReceiver.setWifiStateListener(new WifiStateReceiver.WifiStateListener() {
                @Override
                public void sendWifiState(int state) {
                    if (receivercount > 1) {
                        LogUtils.e("监听WLAN开关变化：" + state);
                        // Only Wi-Fi being switched off is handled here; reconnection is left to
                        // the network receiver's state 1.
                        if (state == 2) {//关wifi
                            boolean b = (boolean) SPUtils.get("task_offon", false);
                            setAdapterState(false);
                            if (!b) {
                                new Thread(() -> {
                                    boolean res = my_ViewModel.isHasNewRecord();
                                    Message ms = new Message();
                                    ms.what = 0;
                                    ms.obj = res;
                                    mHandler.sendMessage(ms);
                                }).start();
                            }
                        }
                    }
                }
            });
        }
        IntentFilter intentFilter1 = new IntentFilter("android.net.wifi.WIFI_STATE_CHANGED");
        getActivity().registerReceiver(wifiStateReceiver, intentFilter1);

        // Incremented after both registrations, which arms the callbacks guarded by receivercount
        // > 1.
        receivercount++;
    }

    /**
     * Forwards the connection state to whichever of the two adapters exists and skips a null one,
     * so both list modes follow the change.
     */
    public void setAdapterState(boolean state) {
        if (adapter != null) {
            adapter.setNetConn(state);
        }
        if (allAdatper != null) {
            allAdatper.setNetConn(state);
        }
    }

    private void initView() {
        myexlv.setOnChildClickListener(this);
        myexlv.setOnGroupClickListener(this);
        myexlv.setOnHeaderUpdateListener(this);

        lvTaskDoing.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // enable is true only when the first item is at position 0 and its top edge is at
                // 0, meaning the list is scrolled fully up; a first item at position 0 with top
                // -12 gives false, and an empty list gives false.
                boolean enable = false;
                if (lvTaskDoing != null && lvTaskDoing.getChildCount() > 0) {
                    // The cast relies on the LinearLayoutManager that initData installs; with no
                    // children this branch is not reached.
                    boolean firstItemVisible = ((LinearLayoutManager) lvTaskDoing.getLayoutManager()).findFirstVisibleItemPosition() == 0;
                    boolean topOfFirstItemVisible = lvTaskDoing.getChildAt(0).getTop() == 0;
                    enable = firstItemVisible && topOfFirstItemVisible;
                }
                if (scrollListener != null) {
                    scrollListener.setEnable(enable);
                }
            }
        });

        myexlv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Same top-of-list test as the RecyclerView listener, using the list view's first
                // visible position.
                boolean enable = false;
                if (myexlv != null && myexlv.getChildCount() > 0) {
                    boolean firstItemVisible = myexlv.getFirstVisiblePosition() == 0;
                    boolean topOfFirstItemVisible = myexlv.getChildAt(0).getTop() == 0;
                    enable = firstItemVisible && topOfFirstItemVisible;
                }
                if (scrollListener != null) {
                    scrollListener.setEnable(enable);
                }
            }
        });
    }

    /**
     * Shows the flat list for rwp; null or empty input shows the no-data layout instead and leaves
     * the current adapter and myData untouched.
     */
    public void initData(ArrayList<RenWuProcessing> rwp) {
        if (my_ViewModel == null) {
            my_ViewModel = new RenWuMainViewModel(new BaseViewModelInterface() {
                @Override
                public void SendDircetive(String DirectName, Object obj) {
                }
            }, getMyActivity());
        }

        if (rwp == null || rwp.size() == 0) {
            showNodataLayout();
        } else {
            // Offline: records the state for the adapter and, unless the banner was dismissed,
            // checks for new records in the background. Online: hides the banner.
            if (!my_ViewModel.isHasNet(getContext())) {
                this.isHasNet = false;
                boolean yesOrNo = (boolean) SPUtils.get("task_offon", false);
                if (!yesOrNo) {
                    new Thread(() -> {
                        boolean res = my_ViewModel.isHasNewRecord();
                        Message ms = new Message();
                        ms.what = 0;
                        ms.obj = res;
                        mHandler.sendMessage(ms);
                    }).start();
                }
            } else {
                this.isHasNet = true;
                layoutTaskNonet.setVisibility(View.GONE);
            }

            showListView();
            if (myData != null) myData = null;
            // The field holds the caller's list itself, so clearListData later empties that same
            // list object.
            myData = rwp;

            // A new adapter is built on every call, taking the connection state measured just
            // above.
            adapter = new TaskDoingAdapter(getContext(), myData, this.isHasNet);
            lvTaskDoing.setLayoutManager(new LinearLayoutManager(getContext()));
            lvTaskDoing.setNestedScrollingEnabled(false);
            lvTaskDoing.setAdapter(adapter);

            adapter.setOnItemClickListener((adapter, view, position) -> {
                // A non-empty offline entry stored under the order id blocks opening the order
                // only while there is no network; when online, the detail screen always opens.
                String offlineId = (String) OffLineSPUtils.get(myData.get(position).orderId, "");
                if (!my_ViewModel.isHasNet(getContext()) && !TextUtils.isEmpty(offlineId)) {
                    ToastUtils.showMyToast("该工单已被转入下级路由，您已无权限操作");
                    return;
                }
                Intent intent = new Intent(getActivity(), OrderInfoActivity.class);
                // The detail screen receives the order id, order_type "doing" and the item's
                // recommend_control.
                intent.putExtra("order_id", myData.get(position).orderId);
                intent.putExtra("order_type", "doing");
                intent.putExtra("recommend_controls", myData.get(position).recommend_control);
                startActivity(intent);
            });
        }
    }

    /**
     * Switches to the grouped list: flat data is cleared first, the connection is checked as in
     * initData, the adapter is replaced and every group is expanded. There is no empty check here,
     * so an empty rwp still shows the expandable list.
     */
    public void showAllData(ArrayList<ToReceive> rwp) {
        clearListData();
        if (my_ViewModel == null) {
            my_ViewModel = new RenWuMainViewModel(new BaseViewModelInterface() {
                @Override
                public void SendDircetive(String DirectName, Object obj) {
                }
            }, getMyActivity());
        }

        if (!my_ViewModel.isHasNet(getContext())) {
            LogUtils.e("没有网络");
            this.isHasNet = false;
            boolean yesOrNo = (boolean) SPUtils.get("task_offon", false);
            if (!yesOrNo) {
                new Thread(() -> {
                    boolean res = my_ViewModel.isHasNewRecord();
                    Message ms = new Message();
                    ms.what = 0;
                    ms.obj = res;
                    mHandler.sendMessage(ms);
                }).start();
            }
        } else {
            LogUtils.e("有网络");
            this.isHasNet = true;
            layoutTaskNonet.setVisibility(View.GONE);
        }

        showExpandableList();

        myAllData = rwp;

        allAdatper = new TaskDoingAllAdatper(getContext(), rwp, isHasNet);
        myexlv.setAdapter(allAdatper);
        // Read right after setAdapter, while every group is still collapsed, so the count equals
        // the number of groups; it is not re-read as groups expand.
        int groupCount = myexlv.getCount();
        for (int i = 0; i < groupCount; i++) {
            myexlv.expandGroup(i);
        }
    }

    /**
     * Acts only if flat data exists; the adapter is notified before both references are dropped,
     * so the RecyclerView shows no stale rows.
     */
    private void clearListData() {
        if (myData != null) {
            myData.clear();
            adapter.notifyDataSetChanged();
            adapter = null;
            myData = null;
        }
    }

    /**
     * With nothing to scroll, the scroll listener is enabled outright, and both lists and the
     * banner are hidden.
     */
    public void showNodataLayout() {
        if (scrollListener != null) {
            scrollListener.setEnable(true);
        }
        layoutNodata.setVisibility(View.VISIBLE);
        lvTaskDoing.setVisibility(View.GONE);
        layoutTaskNonet.setVisibility(View.GONE);
        myexlv.setVisibility(View.GONE);
    }

    /**
     * Same layout as showNodataLayout, but with the no-network text; showNodataLayout does not
     * reset this text.
     */
    public void showNoNetLayout() {
        if (scrollListener != null) {
            scrollListener.setEnable(true);
        }
        layoutNodata.setVisibility(View.VISIBLE);
        lvTaskDoing.setVisibility(View.GONE);
        layoutTaskNonet.setVisibility(View.GONE);
        myexlv.setVisibility(View.GONE);
        tvLayoutNodata.setText("哎呀，好像断网了");
    }

    /**
     * Only the flat list stays visible; the offline banner keeps whatever state was set elsewhere.
     */
    private void showListView() {
        layoutNodata.setVisibility(View.GONE);
        lvTaskDoing.setVisibility(View.VISIBLE);
        myexlv.setVisibility(View.GONE);
    }

    /**
     * Only the expandable list stays visible; the offline banner keeps whatever state was set
     * elsewhere.
     */
    private void showExpandableList() {
        layoutNodata.setVisibility(View.GONE);
        lvTaskDoing.setVisibility(View.GONE);
        myexlv.setVisibility(View.VISIBLE);
    }

    /**
     * Pending message 0 is removed so a late record-check result cannot touch unbound views, and
     * one posted after this is stopped by the null check in mHandler; the receivers are
     * unregistered because initReceiver registers them on each onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        mHandler.removeMessages(0);
        if (netStateReceiver != null) {
            getActivity().unregisterReceiver(netStateReceiver);
        }
        if (wifiStateReceiver != null) {
            getActivity().unregisterReceiver(wifiStateReceiver);
        }
    }

    /**
     * Returning true consumes group clicks, so the groups expanded in showAllData cannot be
     * collapsed by tapping.
     */
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }

    /**
     * 点击二级子项 跳转到工单详情
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Same offline check as the flat list's item click, indexing myAllData by group and then
        // by child.
        String offlineId = (String) OffLineSPUtils.get(myAllData.get(groupPosition).work_orders.get(childPosition).orderId, "");
        if (!my_ViewModel.isHasNet(getContext()) && !TextUtils.isEmpty(offlineId)) {
            ToastUtils.showMyToast("该工单已被转入下级路由，您已无权限操作");
        } else {
            Intent intent = new Intent(getActivity(), OrderInfoActivity.class);
            intent.putExtra("order_id", myAllData.get(groupPosition).work_orders.get(childPosition).orderId);
            intent.putExtra("order_type", "doing");
            intent.putExtra("recommend_controls", myAllData.get(groupPosition).work_orders.get(childPosition).recommend_control);
            startActivity(intent);
        }
        return false;
    }

    /**
     * 返回悬浮view
     */
    @Override
    public View getPinnedHeader() {
        // A fresh header view is inflated on each call, at full width and wrapped height.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_task_all_title, null);
        headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        return headerView;
    }

    /**
     * 更新悬浮view数据
     */
    @Override
    public void updatePinnedHeader(View headerView, int firstVisibleGroupPos) {
        // Skips updates until showAllData has supplied groups; otherwise shows the project name of
        // the first visible group.
        if (myAllData == null) return;

        TextView tvContent = (TextView) headerView.findViewById(R.id.tv_project_name);
        tvContent.setText(myAllData.get(firstVisibleGroupPos).project_name);
    }

    /**
     * Bound to the thread that builds the fragment, so the background record checks update the
     * banner there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 0:
                    // a check that ends after the network came back shows nothing
                    if (layoutTaskNonet != null && (boolean) (msg.obj) && !my_ViewModel.isHasNet(getContext())) {//有记录
                        layoutTaskNonet.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    };

    /**
     * Hides the banner and stores task_offon, so later disconnects and loads skip the record check
     * and leave the banner hidden.
     */
    @OnClick(R.id.tv_task_nonet_btn)
    public void onViewClicked() {
        layoutTaskNonet.setVisibility(View.GONE);
        SPUtils.put("task_offon", true);
    }
}
