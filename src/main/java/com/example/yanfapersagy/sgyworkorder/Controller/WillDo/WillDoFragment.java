/*
 * Shows the to-do dashboard: a RecyclerView of pending-work cards that can be refreshed by
 * swiping, with counts loaded by WillDoFragmentViewModel. The view model reports each result
 * through one callback keyed by a string name, and the fragment passes that name to a matching
 * WillDoFragmentHelp method, which updates the adapter and this fragment. Counts are reloaded on
 * swipe, when another project is picked, and on each tick of a 10-second timer. The unread-message
 * timer is restarted in onResume, and both timers are disposed in onPause. After location
 * permission is granted, either beacon scanning (Constant.WANKE) or LocationUtils BLE positioning
 * starts, and EventBus events toggle the survey notice, stop the refresh spinner and install the
 * recent-project query.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.WillDoRVAdapterV2;
import com.example.yanfapersagy.sgyworkorder.Base.BaseFragment;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.Homepage.HomeHelper;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Controller.RoutingController;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.MainActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.GetMapInfoByPidModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.TaskLeftMenuBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserContent;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Request.ReqAddBimTrajectory;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.DoTitleItemBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.ListWIllDoBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.OrderCountItemBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.OrderTItleOrItemBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.WillDoEventBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.WillDoNumEventBus;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.PreferencesUtility;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SPUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.StringUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SurveyHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.DividerItemDecoration;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.ProjectListPopWindow;
import com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.WillDoFragmentViewModel;
import com.galnotia.locationlib.LocationUtils;
import com.minew.beacon.MinewBeacon;
import com.minew.beacon.MinewBeaconManager;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives card and child-item clicks from WillDoRVAdapterV2 and WillDoItemFragment through
 * onRvrootClickListener and onClick, and hands both to the view model or WillDoFragmentHelp.
 */
public class WillDoFragment extends BaseFragment implements WillDoRVAdapterV2.onWillDoRVAdapterClickListener,
        WillDoRVAdapterV2.onRvrootClickListener,
        WillDoItemFragment.onWillDoRVAdapterClickListener {

    /**
     * Besides driving manual refresh, its isRefreshing state is checked by both timers so that a
     * tick is skipped while a refresh is in progress.
     */
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;                  //主页面的刷新

    //变量
    public MinewBeaconManager minewBeaconManager;           // 扫描蓝牙
    /**
     * Passed together with filterMinewBeaconList, minewBeaconManager and disposable to
     * WillDoFragmentHelp.scanMinewBeacons and timerTask.
     */
    public List<MinewBeacon> minewBeaconList = new ArrayList<>(); // 扫描到的蓝牙列表对象
    public List<ReqAddBimTrajectory.Trajectory> filterMinewBeaconList;      // 收集到回传蓝牙列表对象
    private MyDialogView mDialog;
    public LocationUtils mLocationUtils;
    public ProjectListPopWindow mPopup_projectList;

    /**
     * Filled and shown by MainActivity.initProjectList and initProjectPopup, and also passed to
     * loadRecentSuccess after the recent-project query.
     */
    public ArrayList<TaskLeftMenuBean> mList_projectList = new ArrayList<>();

    /**
     * Assigned only in onEventSticky through the setter at the bottom of the class; this class
     * never calls it.
     */
    public OnQueryRecentProjectListener onQueryRecentProjectListener;
    public RoutingController mRoutingController;

    public WillDoFragmentViewModel mViewModel;
    public WillDoRVAdapterV2 mAdapter;
    /**
     * Holds the count-polling subscription from timerRedPotTask and is disposed in onPause.
     */
    private Disposable potDisposable;
    /**
     * Holds the unread-message polling subscription from timerRedPotMessageTask; it is disposed in
     * onPause and created again in onResume.
     */
    private Disposable potMessageDisposable;
    /**
     * Passed to WillDoFragmentHelp.timerTask and scanMinewBeacons.
     */
    private Disposable disposable;

    public interface OnQueryRecentProjectListener {
        void queryRecentProject(boolean isQuery);
    }

    public interface onRefreshListener {
        void onRefresh();
    }

    @BindView(R.id.my_nav)
    MyNavView my_Nav;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.rl_notice)
    RelativeLayout rl_notice;

    /**
     * Goes up by one on each count-polling tick that is not skipped.
     */
    public int isLoadingOver = 0;

    /**
     * Filled with order items by WillDoFragmentHelp.getOrderItemList; orderTItleOrItemBeanv below
     * holds the event items from getEventItemList.
     */
    public List<OrderTItleOrItemBean> orderTItleOrItemBean = new ArrayList<>();
    public List<OrderTItleOrItemBean> orderTItleOrItemBeanv = new ArrayList<>();

    /**
     * 申请权限
     */
    public static final int M_ACCESS_FINE_LOCATION = 50;
    /**
     * Request code for the enable-Bluetooth activity, handled in onActivityResult;
     * M_ACCESS_FINE_LOCATION is used for the permission request in onRequestPermissionsResult.
     */
    public static final int M_BLUETOOTH = 51;

    public static WillDoFragment newInstance() {
        return new WillDoFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_will_do, container, false);
        // Views must be bound before initView, because it uses my_Nav, mRecyclerView,
        // mSwipeRefreshLayout and rl_notice.
        unbinder = ButterKnife.bind(this, view);

        // Clears both stored list indexes to an empty string each time the view is created.
        SPUtils.put("SP_WillDOOrderListIndex", "");
        SPUtils.put("SP_WillDOEventListIndex", "");

        // Registered before initView, so a sticky WillDoEventBus already posted is delivered now;
        // onDestroyView unregisters it, so the pair matches each view lifetime.
        EventBus.getDefault().register(this);
        initView();

        return view;
    }

    /**
     * 申请定位权限，已授权时开启蓝牙定位
     */
    public void initLocatioanPermission() {
        // Without the permission, only a request is sent, and the result arrives in
        // onRequestPermissionsResult with code 50.
        if (getActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, M_ACCESS_FINE_LOCATION);
        } else {
            // getDefaultAdapter returns null on a device without Bluetooth, so that case takes the
            // enable-request branch too.
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                mLocationUtils.requestBle(getActivity());
            } else {
                // The result of this system prompt comes back to onActivityResult under
                // M_BLUETOOTH.
                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(intent, M_BLUETOOTH);
            }

        }
    }

    // 调查问卷
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WillDoEventBus event) {

        // Events without needSurvey leave the notice unchanged; with it, surveyStatus "1" hides
        // the notice, and any other value stores status "1" and shows the notice.
        if (event.needSurvey) {
            if ("1".equals(event.surveyStatus)) {
                rl_notice.setVisibility(View.GONE);
            } else {
                SurveyHelper.setStatus("1");
                rl_notice.setVisibility(View.VISIBLE);
            }
        }

    }

    // 定位成功后查询用户最近的项目
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventSticky(WillDoEventBus event) {

        // Only an event with isGetLocation set installs the listener, and the listener queries
        // only when it is called with isQuery false.
        if (event.isGetLocation) {
            setOnQueryRecentProjectListener(new OnQueryRecentProjectListener() {
                @Override
                public void queryRecentProject(boolean isQuery) {
                    if (!isQuery) {
                        Log.e("FLY.LocationUtils2", "纬度：" + Constant.Location.latitude + "经度：" + Constant.Location.longitude);

                        // Saves the GPS flag both in preferences and in Constant.gps_status before
                        // the query is sent.
                        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("gps_status", true);
                        Constant.gps_status = true;
                        // Longitude goes first and latitude second, each turned into a String by
                        // concatenation; the result comes back as
                        // "queryRecentProjectForUser_success".
                        mViewModel.queryRecentProjectForUser(Constant.Location.longitude + "", Constant.Location.latitude + "");
                    }
                }
            });
        }
    }

    // 移除计时器
    @Override
    public void onPause() {
        super.onPause();
        // Both timers stop here, but onResume restarts only the unread-message timer; count
        // polling resumes only when timerRedPotTask is called again.
        if (potDisposable != null && !potDisposable.isDisposed()) {
            potDisposable.dispose();
        }

        if (potMessageDisposable != null && !potMessageDisposable.isDisposed()) {
            potMessageDisposable.dispose();
        }
    }


    // 用于关闭等待消息集等弹框
    @Override
    public void onResume() {
        super.onResume();

        dismiss();
        Log.e("tag", "onResume!!!");

        // Runs on each resume, before location updates restart.
        WillDoFragmentHelp.sendBleDatasForWanKeIp(this);


        // mLocationUtils is not assigned in this class, so it may still be null here.
        if (mLocationUtils != null) {
            mLocationUtils.start();
        }

        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).initProjectList(my_Nav, mList_projectList);
        }

        // Location is requested only when the host activity's index is "待办" or "新建+".
        if ((getActivity() instanceof MainActivity) && ("待办".equals(((MainActivity) getActivity()).index) || "新建+".equals(((MainActivity) getActivity()).index))) {
            mViewModel.getLocation(this);
        }

        // 回来重新开启定时红点
        timerRedPotMessageTask();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case M_ACCESS_FINE_LOCATION:
                // grantResults is empty when the request was interrupted, so both the length check
                // and the first entry are needed.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    LogUtils.e("PERMISSION_GRANTEDPERMISSION_GRANTED");
                    // With WANKE set, positioning uses beacon scanning; otherwise it uses
                    // LocationUtils BLE, and Bluetooth is enabled first if needed.
                    if (Constant.WANKE) {
                        scanMinewBeacons();
                    } else {
                        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {

                            mLocationUtils.requestBle(getActivity());

                            if (mLocationUtils != null) {
                                mLocationUtils.start();
                            }
                        } else {
                            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            startActivityForResult(intent, M_BLUETOOTH);
                        }
                    }

                }
                break;
            default:
                break;
        }
    }

    /**
     * 定时发送请求
     */
    private void timerRedPotMessageTask() {
        // Stops a second subscription from starting while one is active; after onPause disposes
        // it, isDisposed is true, so a new one is created.
        if (potMessageDisposable != null && !potMessageDisposable.isDisposed()) {
            return;
        }
        // interval emits first after 10 seconds and then every 10 seconds; a tick is skipped while
        // a manual refresh is in progress.
        potMessageDisposable = Observable.interval(10, TimeUnit.SECONDS).subscribe(aLong -> {
            if (mSwipeRefreshLayout.isRefreshing()) return;
            mViewModel.queryUnreadMessageTotal();
        });
    }


    /**
     * 定时发送请求
     */
    public void timerRedPotTask() {
        if (potDisposable != null && !potDisposable.isDisposed()) {
            return;
        }
        // Same guard and period as the message timer, but each tick reloads every count through
        // sendRequest(false) without a loading dialog.
        potDisposable = Observable.interval(10, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                if (mSwipeRefreshLayout.isRefreshing()) {
                    return;
                }
                isLoadingOver++;
                sendRequest(false);
            }
        });
    }


    /**
     * 初始化界面 —— 初始化标题和数据集合
     */
    private void initView() {
        HomeHelper.icon(my_Nav);

        my_Nav.menuClick(new MyNavClickDelegate() {
            @Override
            public void rightClick(View v, int index) {
                if (getActivity() instanceof MainActivity) {

                    MainActivity activity = (MainActivity) getActivity();
                    activity.initProjectList(my_Nav, mList_projectList);

                    // When a project is picked, this callback shows the spinner, reloads counts,
                    // stops location updates and asks for the project's map info, which comes back
                    // as "GET_MAP_INFO_SUCCESS".
                    activity.initProjectPopup(mPopup_projectList, mList_projectList, my_Nav, () -> {

                        mSwipeRefreshLayout.setRefreshing(true);
                        sendRequest(false);

                        if (mLocationUtils != null) {
                            mLocationUtils.stop();
                        }
                        mViewModel.getMapInfoByPid();

                    });

                }
            }

            @Override
            public void leftClick(View v, int index) {
                HomeHelper.launch(getActivity(),true);
            }
        });

        // Both the "工单" and "事件" beans are looked up again on every callback, before the switch,
        // so each case sees the current list.
        mViewModel = new WillDoFragmentViewModel(((name, params) -> {

            ListWIllDoBean orderBean = WillDoFragmentHelp.getListWIllDoBean("工单", mViewModel);
            ListWIllDoBean eventBean = WillDoFragmentHelp.getListWIllDoBean("事件", mViewModel);

            switch (name) {
                case "get_order_count":
                    // The bean or its count list may be null, and in that case only the success
                    // handler runs and the item lists stay unchanged.
                    if (!StringUtils.checkNull(orderBean) && !StringUtils.checkNull(orderBean.getDoOrderCountBeanList())) {
                        WillDoFragmentHelp.getOrderItemList(mViewModel, orderBean.getDoOrderCountBeanList(), orderTItleOrItemBean);
                        setTypeList(orderBean, true);
                    }
                    WillDoFragmentHelp.successGetOrderCount(mViewModel, mAdapter, this);
                    break;

                case "get_event_count":
                    if (!StringUtils.checkNull(eventBean) && !StringUtils.checkNull(eventBean.getWillDoEventBean())) {
                        WillDoFragmentHelp.getEventItemList(mViewModel, eventBean.getWillDoEventBean(), orderTItleOrItemBeanv);
                        setTypeList(eventBean, false);
                    }
                    WillDoFragmentHelp.successGetEventCount(mViewModel, mAdapter, this);
                    break;

                case "SUCCESS_GET_EXAMINE_COUNT":
                    WillDoFragmentHelp.successGetExamineCount(mViewModel, mAdapter, this);
                    break;

                case "get_inventory_count":
                    WillDoFragmentHelp.successGetInventoryCount(mViewModel, mAdapter, this);
                    break;

                case "get_device_manage_count":
                    WillDoFragmentHelp.successGetDeviceManageCount(mViewModel, mAdapter, this);
                    break;
                // Cases are matched exactly, so "get_event_countplus", "get_event_countPlus" and
                // "get_event_countPlusss" are three separate results, each with its own handler.
                case "get_event_countplus":
                    WillDoFragmentHelp.successGetOrderCountPlus(mViewModel, mAdapter, this);
                    // orderBean may be null here; setTypeList then returns at once.
                    setTypeList(orderBean, true);
                    break;
                case "get_event_countPlus":
                    WillDoFragmentHelp.successgetPendingReviewAmount(mViewModel, mAdapter, this);
                    break;
                case "get_event_countPlusss":

                    setTypeList(eventBean, false);

                    WillDoFragmentHelp.successGetEventCountPlus(mViewModel, mAdapter, this);
                    break;
                // 待办事件获取
                case "get_check_task_count": // 任务核查
                    WillDoFragmentHelp.successGetCheckTaskCount(mViewModel, mAdapter, this);
                    break;
                case "get_task_node_count":
                    WillDoFragmentHelp.successGetTaskNodeCount(mViewModel, mAdapter, this);
                    break;
                case "get_repair_count": // 工程报修
                    WillDoFragmentHelp.successGetRepairCount(mViewModel, mAdapter, this);
                    break;
                case "SUCCESS_INTO_AND_LEAVE_SITE_COUNT": // 出入场申请审核
                    WillDoFragmentHelp.successGetIntoAndLeaveSiteStatistics(mViewModel, mAdapter, this);
                    break;

                case "ADDTRAJECTORY_SUCCESS":
                    // Unchecked cast: this result must carry a List of Trajectory.
                    WillDoFragmentHelp.addtrajectory_Success((List<com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Request.Trajectory>) params);
                    break;
                case "GET_MAP_INFO_SUCCESS":
                    // params must be a GetMapInfoByPidModel; any other type throws
                    // ClassCastException.
                    WillDoFragmentHelp.getMapInfoSuccess((GetMapInfoByPidModel) params, this);
                    break;

                case "queryRecentProjectForUser_success":
                    // Gets the dialog, project list, location helper and nav view so that the
                    // recent project can be applied in one step.
                    WillDoFragmentHelp.loadRecentSuccess(mViewModel, mAdapter, this, (UserContent) params, mDialog, mList_projectList, mLocationUtils, my_Nav);
                    break;
                default:
                    break;
            }

        }), getMyActivity());

        // The method reference points to the no-argument sendRequest, so the controller can
        // trigger a reload without a loading dialog.
        mRoutingController = new RoutingController(getMyActivity(), this::sendRequest);
        // The adapter is backed by the static list WillDoFragmentViewModel.listWIllDoBeans, so
        // changes made through the view model appear after notify calls.
        mAdapter = new WillDoRVAdapterV2(getMyActivity(), WillDoFragmentViewModel.listWIllDoBeans, getChildFragmentManager());
        mAdapter.setListener(this);
        mAdapter.setOnRvrootClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getMyActivity()));
        WillDoFragmentHelp.closeDefaultAnimator(mRecyclerView);
        // Removing the item animator lets the frequent notifyItemChanged calls from polling update
        // cards without change animations.
        mRecyclerView.setItemAnimator(null);
        // 添加分割线
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getMyActivity(), 0, R.drawable.shape_line_gravey, DensityUtils.dp2px(getMyActivity(), 16.0f)));
        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.TextGreen_40b9a4);

        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mSwipeRefreshLayout.setRefreshing(true);
            sendRequest(false);
        });

        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).initProjectList(my_Nav, mList_projectList);
        }

        // Status "0" shows the survey notice when the view is created; otherwise it keeps its
        // layout visibility.
        if ("0".equals(SurveyHelper.getStatus())) {
            rl_notice.setVisibility(View.VISIBLE);
        }


        // Order matters: the data is reset and the order and event beans are prepared before
        // refreshOrderOrEvent reads them.
        mViewModel.refreshData();
        mViewModel.getOrderBean();
        mViewModel.getEventBean();
        refreshOrderOrEvent();


    }


    // 刷新工单/事件
    private void refreshOrderOrEvent() {

        ListWIllDoBean orderBean = WillDoFragmentHelp.getListWIllDoBean("工单", mViewModel);
        ListWIllDoBean eventBean = WillDoFragmentHelp.getListWIllDoBean("事件", mViewModel);

        if (!StringUtils.checkNull(orderBean) && !StringUtils.checkNull(orderBean.getDoOrderCountBeanList())) {
            WillDoFragmentHelp.getOrderItemList(mViewModel, orderBean.getDoOrderCountBeanList(), orderTItleOrItemBean);
            setTypeList(orderBean, true);

            // The card is redrawn only when isCheckData is set; its adapter position comes from
            // getInt for the "工单" entry.
            if (orderBean.getDoOrderCountBeanList().isCheckData) {
                mAdapter.notifyItemChanged(WillDoFragmentHelp.getInt("工单", mViewModel));
            }

        }

        if (!StringUtils.checkNull(eventBean) && !StringUtils.checkNull(eventBean.getWillDoEventBean())) {
            WillDoFragmentHelp.getEventItemList(mViewModel, eventBean.getWillDoEventBean(), orderTItleOrItemBeanv);
            setTypeList(eventBean, false);

            if (eventBean.getWillDoEventBean().isCheckData) {
                mAdapter.notifyItemChanged(WillDoFragmentHelp.getInt("事件", mViewModel));
            }

        }
    }

    /**
     * 设置typeList
     *
     * @param listWIllDoBen
     */
    private void setTypeList(ListWIllDoBean listWIllDoBen, boolean type) {
        // A null bean is ignored, so callers do not need to check it first.
        if (StringUtils.checkNull(listWIllDoBen)) return;

        if (type) {
            // When the work-order feature is off, both lists are set to null, so the card gets no
            // title row and no items.
            listWIllDoBen.getDoOrderCountBeanList().setDoTitleItemBeans(Constant.appWorkorder_status ? mViewModel.doTitleItemBeanArrayList : null);
            listWIllDoBen.getDoOrderCountBeanList().setOrderTItleOrItemBeans(Constant.appWorkorder_status ? mViewModel.orderTItleOrItemBeansone : null);
        } else {
            listWIllDoBen.getWillDoEventBean().setDoTitleItemBeans(Constant.appEvent ? mViewModel.eventdoTitleItemBeanArrayList : null);
            listWIllDoBen.getWillDoEventBean().setOrderTItleOrItemBeans(Constant.appEvent ? mViewModel.orderTItleOrItemBeansEvent : null);
        }

    }


    /**
     * 重新加载数据
     *
     * @param name
     * @param postion
     */
    @Override
    public void onRvrootClickListener(DoTitleItemBean name, int postion, String titleType) {
        // The view model is also passed in as an argument, together with the adapter, so that
        // CheckItem can update the clicked card at that position.
        mViewModel.CheckItem(name, postion, mViewModel, titleType, mAdapter);

    }

    public void sendRequest(boolean loading) {
        if (isHaveInternet()) {

            // The loading flag is set on the view model before any request, so the requests below
            // read it.
            mViewModel.isShowLoading = loading;
            mViewModel.refreshData();
            // The pending total is reset to 0 before new counts arrive.
            mViewModel.unDoCount = 0;
            mViewModel.queryUnreadMessageTotal();

            // Only the first enabled flag in this chain sends a request here; for example, with
            // both appWorkorder_status and appEvent true, only sendRequest_getOrderCount is
            // called.
            if (Constant.appWorkorder_status) {
                mViewModel.sendRequest_getOrderCount();
            } else if (Constant.appEntryWithdrawalApproval) {
                mViewModel.getIntoAndLeaveSiteStatistics();
            } else if (Constant.appEvent) {
                mViewModel.sendListEventCount(null, "0");
            } else if (Constant.appTask_status) {
                mViewModel.sendRequest_getTaskNodeCount();
            } else if (Constant.appCheck) {
                mViewModel.sendRequest_getEventCount("SJLX04000000000000", "1");
            } else if (Constant.appHandOver) {
                mViewModel.getPendingReviewAmount("SJLX04000000000000", "1");
            } else if (Constant.appDepotManage) {
                mViewModel.sendRequest_getInventoryCount("stock", "1");
            } else if (Constant.appRepair) {
                mViewModel.sendRequest_getEventCount("SJLX14000000000000", "0");
            } else if (Constant.appEquipManage) {
                mViewModel.sendRequest_getInventoryCount("equipApplyDiscard", "1");
            } else if (Constant.appJointExamination) {
                // 联合检查任务
                mViewModel.queryMyPendingTaskDashboard();
            }

        } else {
            // Without a connection, no count request is made.
            if (getMyActivity() == null) return;
            getMyActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });

        }
    }

    /**
     * No-argument overload used as a callback by RoutingController.
     */
    public void sendRequest() {
        sendRequest(false);
    }

    @OnClick({R.id.iv_delete, R.id.tv_notice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                rl_notice.setVisibility(View.GONE);
                break;
            case R.id.tv_notice:
                // The survey opens only when the host is MainActivity.
                if (getMyActivity() instanceof MainActivity) {
                    SurveyHelper.skipToSurvey(getMyActivity());
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the ButterKnife binding and the EventBus registration made in onCreateView.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    // 子item的点击事件
    @Override
    public void onClick(OrderCountItemBean bean, int type) {
        // Child-item clicks are handed to WillDoFragmentHelp.onClickJump with the type and the
        // view model.
        WillDoFragmentHelp.onClickJump(bean, type, this, mViewModel);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // M_BLUETOOTH is handled whatever the resultCode, so this branch runs even when the user
        // declined.
        switch (requestCode) {
            case M_BLUETOOTH:
                if (Constant.WANKE) {
                    try {
                        // Scanning and the upload timer start only when a beacon manager exists;
                        // any exception is printed and not thrown again.
                        if (minewBeaconManager != null) {
                            minewBeaconManager.startScan();
                            WillDoFragmentHelp.timerTask(disposable, filterMinewBeaconList, minewBeaconList, mViewModel);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    mLocationUtils.requestBle(getActivity());

                    if (mLocationUtils != null) {
                        mLocationUtils.start();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 刷新
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WillDoNumEventBus event) {

        // Called when a refresh ends; the null check protects against an unbound view.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }


    }

    public void setBlueLocation(GetMapInfoByPidModel params) {
        // Passes map info to WillDoFragmentHelp.setBlueLocation together with this fragment and
        // the view model.
        WillDoFragmentHelp.setBlueLocation(params, this, mViewModel);
    }

    public void scanMinewBeacons() {
        // Beacon scanning is done by WillDoFragmentHelp, using this fragment's beacon fields and
        // subscription.
        WillDoFragmentHelp.scanMinewBeacons(this, filterMinewBeaconList, minewBeaconList, minewBeaconManager, disposable);
    }


    public void setOnQueryRecentProjectListener(OnQueryRecentProjectListener onQueryRecentProjectListener) {
        // Overwrites any earlier listener; only the last one installed is kept.
        this.onQueryRecentProjectListener = onQueryRecentProjectListener;
    }
}
