/*
 * Shows a user's pending work orders on two tabbed pages: an in-progress page (doingFragment) and
 * a to-receive page (waitFragment). Data comes from a RenWuMainViewModel, which reports back
 * through SendDircetive action strings; each string decides which page gets a list, an empty
 * layout or a stopped spinner. The current project lives in static Constant fields that are also
 * written to preferences, and setData picks the single-project request when that id is set and the
 * all-projects request when it is empty. loadData fetches the project list and resolves the user's
 * location, which can lead to a prompt to switch project. Without a network, both requests read
 * cached JSON through SPUtils. A Handler message reloads the data five minutes after
 * doCheckUpdate, and RefreshBus events from EventBus trigger a reload with no loading hint.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.yanfapersagy.sgyworkorder.Adapter.RenWu.TaskViewPagerAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseFragment;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewEvent.CreateEventActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.CreateOrderPage;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.Common_Select_Page;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.MainActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RefreshBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.CreateNewOrder.ResultBean.QueryHasCreatedRightProjectListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.RenWuModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.RenWuProcessing;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Response.AllOrderItem;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.TaskLeftMenuBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserContent;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.PreferencesUtility;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SPUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.TimeUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyPopWindow.MyPopWindow;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MySheetView.SelectListPopupWindow;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyViewPager;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.PagerSlidingTabStrip;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.ProjectListPopWindow;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.VpSwipeRefreshLayout;
import com.example.yanfapersagy.sgyworkorder.VMModel.RenWu.RenWuMainViewModel;
import com.google.gson.Gson;
import com.superluo.textbannerlibrary.TextBannerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 任务界面
 */

public class TaskFragment extends BaseFragment {

    /**
     * Public request codes; onActivityResult only logs when a result arrives under either of them.
     */
    public static final int CODE_RECEVER = 1202;
    public static final int CODE_IGNORE = 1203;
    /**
     * CODE_UPDATE is the Handler message for the timed reload. SELECT_RESULT is the request code
     * for the filter page, whose result replaces order_type and time_type.
     */
    private static final int CODE_UPDATE = 1712;
    private static final int SELECT_RESULT = 1713;

    /**
     * Becomes true once loadData has run.
     */
    public boolean isFirst = false;
    private View myView;
    Unbinder unbinder;
    public MyNavView myNavView;
    public MyPopWindow navMenu;
    public MyPopWindow leftMenu;
    private ProjectListPopWindow leftPop;
    private MyPopWindow menuRight;
    /**
     * Rebuilt by initMenuLeftData. It holds one entry per project in the user model, followed by
     * one all-projects entry, and showLeftMenu treats the last index as that all-projects entry.
     */
    private ArrayList<TaskLeftMenuBean> menuListLeft;
    private ArrayList<String> menuListRight;
    private TaskDoingFragment doingFragment;
    private TaskWaitFragment waitFragment;
    private FragmentManager fragmentManager;
    /**
     * Tab order: index 0 is the in-progress page and index 1 is the to-receive page, paired by
     * position with the task_type string array used as tab titles.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Assigned only when a project or all-projects is picked in the left menu; loading always
     * reads Constant.project_id instead.
     */
    private String projectId;
    private String projectName;

    @BindView(R.id.psts_task)
    PagerSlidingTabStrip pstsTask;
    @BindView(R.id.vp_task)
    MyViewPager vpTask;

    @BindView(R.id.refreshlayout)
    VpSwipeRefreshLayout refreshlayout;
    /**
     * Created once in initView. Every loading method dereferences it, so they can only run after
     * onCreateView.
     */
    public RenWuMainViewModel my_ViewModel;
    /**
     * Filters passed to every order list request. They start as "" and "默认" and are replaced by
     * the values returned from the filter page.
     */
    private String order_type = "";
    private String time_type = "默认";
    @BindView(R.id.show_tv)
    TextView showTv;
    @BindView(R.id.tv_banner)
    TextBannerView tvBanner;

    /**
     * getLocation either calls setData at once or waits for the recent-project lookup, so data
     * loading follows project and location resolution.
     */
    public void loadData() {
        LogUtils.e("TaskFragment loadData()");
        getProjectList();
        getLocation();
        isFirst = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.e("TaskFragment onCreateView");
        myView = inflater.inflate(R.layout.fragment_task, null);
        // Binding has to happen before initView, which uses pstsTask, vpTask, refreshlayout and
        // the other bound views.
        unbinder = ButterKnife.bind(this, myView);
        initView();
        return myView;
    }

    /**
     * 初始化view
     */
    private void initView() {
        // initView runs on every onCreateView, while the fragment stays registered until
        // onDestroy; EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        myNavView = myView.findViewById(R.id.my_nav_bar);
        // Starts with the stored project name; initMenuLeftData later replaces an empty title with
        // the all-projects label.
        myNavView.setTitle(Constant.project_name);
        myNavView.menuClick(new MyNavClickDelegate() {
            @Override
            public void centerClick(View v, int index) {
                // The menu is rebuilt on each title tap, so it reflects the latest user model and
                // Constant.project_id.
                initMenuLeftData();
                showLeftMenu(myNavView);
            }

            @Override
            public void rightClick(View v, int index) {
                // Index 6 toggles the create popup. Index 7 opens Common_Select_Page with the
                // current filters and type 21, and its result comes back under SELECT_RESULT.
                if (index == 6) {
                    showRightMenu(v);
                } else if (index == 7) {
                    Intent intent = new Intent(getActivity(), Common_Select_Page.class);
                    intent.putExtra("project_id", Constant.project_id);
                    intent.putExtra("order_type", order_type);
                    intent.putExtra("time_type", time_type);
                    intent.putExtra("type", 21);
                    startActivityForResult(intent, SELECT_RESULT);
                }
            }
        });

        int textSize = DensityUtils.dp2px(getContext(), 14);
        int lineWidth = DensityUtils.dp2px(getContext(), 50);
        pstsTask.setTextSize(textSize);
        pstsTask.setIndicatorWeight(lineWidth, 2);
        pstsTask.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_A6A6A6));
        pstsTask.setSelectedTextColor(ContextCompat.getColor(getContext(), R.color.black_272727));

        // The first callback reloads everything through loadData after a 500 ms delay on the
        // handler. The second lets the page turn the outer pull-to-refresh on or off.
        doingFragment = new TaskDoingFragment(() -> {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadData();
                }
            }, 500);
        }, (setEnable) -> {
            refreshlayout.setEnabled(setEnable);
        });
        // The to-receive page's reload callback is empty, so only the in-progress page can ask for
        // a full reload.
        waitFragment = new TaskWaitFragment(() -> {

        }, (setEnable) -> {
            refreshlayout.setEnabled(setEnable);
        });

        fragments.add(doingFragment);
        fragments.add(waitFragment);
        fragmentManager = getChildFragmentManager();
        // Uses the child fragment manager because both pages are nested inside this fragment.
        vpTask.setAdapter(new TaskViewPagerAdapter(fragmentManager, fragments, getResources().getStringArray(R.array.task_type)));
        pstsTask.setViewPager(vpTask);

        // The listener reaches doingFragment, waitFragment and refreshlayout through this
        // fragment's fields. After the view is recreated, the view model is kept, but the listener
        // still talks to the new page and view instances.
        if (my_ViewModel == null) {
            my_ViewModel = new RenWuMainViewModel(new BaseViewModelInterface() {
                @Override
                public void SendDircetive(String action, Object params) {
                    switch (action) {
                        // The project list has arrived, so the left menu is rebuilt from the
                        // updated user model.
                        case "load_success":
                            initMenuLeftData();
                            break;
                        // All-projects result. Each page gets the list when at least one project
                        // group has work orders, and an empty layout otherwise. The spinner is
                        // stopped in both cases.
                        case "queryUndisposedWorkOrder_success":
                            dismiss();
                            if (showAllNoDataProcessing()) {
                                doingFragment.showAllData(my_ViewModel.allOrderItem.processing);
                            } else {
                                doingFragment.showNodataLayout();
                            }
                            if (showAllNoDataReceive()) {
                                waitFragment.showAllData(my_ViewModel.allOrderItem.to_receive);
                            } else {
                                waitFragment.showNodataLayout();
                            }
                            if (refreshlayout.isRefreshing()) {
                                refreshlayout.setRefreshing(false);
                            }

                            break;
                        // On failure, only the loading hint and the spinner are cleared; the pages
                        // keep whatever they showed before.
                        case "queryUndisposedWorkOrder_failure":
                            dismiss();
                            if (refreshlayout.isRefreshing()) {
                                refreshlayout.setRefreshing(false);
                            }
                            break;
                        // Single-project result: showData passes mainModel's processing and
                        // to_receive lists to the two pages.
                        case "queryUndisposedWoForProject_success":
                            dismiss();
                            showData();
                            if (refreshlayout.isRefreshing()) {
                                refreshlayout.setRefreshing(false);
                            }

                            break;
                        case "queryUndisposedWoForProject_failure":
                            dismiss();
                            if (refreshlayout.isRefreshing()) {
                                refreshlayout.setRefreshing(false);
                            }
                            break;
                        // Projects where the user may create orders. selectProjectPop shows a
                        // toast instead of a picker when the list is empty.
                        case "success_get_create_right_project_list":
                            dismiss();
                            list_hasRightContent = (List<QueryHasCreatedRightProjectListBean.Content>) params;
                            selectProjectPop();
                            break;
                        // Nearest project found from the location. With no current project it
                        // switches without asking; with a different project it asks first; with
                        // the same project it stores the server's values again and reloads.
                        case "queryRecentProjectForUser_success":
                            UserContent content = (UserContent) params;
                            if (TextUtils.isEmpty(Constant.project_id)) {
                                setChangeProject(content);
                            } else {
                                if (!content.projectId.equals(Constant.project_id)) {
                                    // The approve button is labelled "取消" and the reject button
                                    // "切换". Reject therefore switches to the located project,
                                    // while approve keeps the current project and reloads it
                                    // together with the unread count.
                                    MyDialogView myDialogView = new MyDialogView(getActivity()) {
                                        @Override
                                        protected void onRejectClick() {
                                            dismiss();
                                            setChangeProject(content);
                                        }

                                        @Override
                                        protected void onApproveClick() {
                                            initData(false);
                                            if (getActivity() instanceof MainActivity) {
                                                ((MainActivity) getActivity()).sendRequest_queryUnReadCount();
                                            }
                                            dismiss();
                                        }
                                    };
                                    myDialogView.show();
                                    myDialogView.setTitleText(true, "定位到您在" + content.projectName);
                                    myDialogView.setContentText("是否切换至该项目？");
                                    myDialogView.setApproveText("取消");
                                    myDialogView.setRejectText("切换");
                                } else {
                                    // The ids match, but the name and position are still stored
                                    // again from the response before the reload.
                                    PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("project_id", content.projectId);
                                    Constant.project_id = content.projectId;
                                    PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("project_name", content.projectName);
                                    Constant.project_name = content.projectName;
                                    PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("project_position", content.positionId);
                                    Constant.project_position = content.positionId;
                                    PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("project_position_name", content.positionName);
                                    Constant.project_position_name = content.positionName;
                                    initData(false);
                                }
                            }
                            break;
                    }
                }
            }, getMyActivity());
        }

        // A swipe calls setData(false), so it shows the loading hint and arms the five-minute
        // timer, unlike setData(true) from a RefreshBus event.
        refreshlayout.setColorSchemeResources(R.color.TextGreen_40b9a4);
        refreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData(false);
            }
        });
        setTextBanner();
    }


    /**
     * Replaced by the view model's create-right response; showPopup indexes into this list when
     * launching CreateOrderPage.
     */
    private List<QueryHasCreatedRightProjectListBean.Content> list_hasRightContent = new ArrayList<>();
    /**
     * Set only in getLocation's branch where both coordinates are nonzero; otherwise they stay
     * null.
     */
    private String gps_lon;
    private String gps_lat;

    /**
     * 获取用户位置
     */
    public void getLocation() {
        // Each branch sets gps_status to true, both in memory and in preferences, so the location
        // check runs once; later calls go straight to setData. A zero latitude or a zero longitude
        // counts as having no location, for example latitude 0 with longitude 121.4.
        if (!Constant.gps_status) {
            if (Constant.Location.latitude == 0 || Constant.Location.longitude == 0) {
                ToastUtils.showMyToast("定位权限未开启");
                PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("gps_status", true);
                Constant.gps_status = true;
                setData(false);
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).sendRequest_queryUnReadCount();
                }
            } else {
                // Converted by string concatenation, for example 121.4 becomes "121.4", which is
                // how the recent-project request receives them.
                this.gps_lon = Constant.Location.longitude + "";
                this.gps_lat = Constant.Location.latitude + "";
                Log.e("FLY.LocationUtils", "纬度：" + Constant.Location.latitude + "经度：" + Constant.Location.longitude);
                PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("gps_status", true);
                Constant.gps_status = true;
                // setData is not called here. Loading starts from the
                // queryRecentProjectForUser_success branch, through initData or setChangeProject.
                queryRecentProjectForUser();
            }
        } else {
            setData(false);
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).sendRequest_queryUnReadCount();
            }
        }
    }

    /**
     * 获取数据
     *
     * @param isRefresh 为 true 时不显示加载提示，也不启动定时刷新
     */
    public void setData(boolean isRefresh) {
        Log.e("ContentValues", "Constant.project_id" + Constant.project_id);
        // An empty project id means all projects, so the request goes to getAllOrderList rather
        // than getOrderList.
        if (!TextUtils.isEmpty(Constant.project_id)) {
            initData(isRefresh);
        } else {
            initAllProject(isRefresh);
        }
        // Only non-refresh loads arm the five-minute reload; RefreshBus reloads pass true and
        // leave the timer as it is.
        if (!isRefresh) {
            doCheckUpdate();
        }
    }

    /**
     * 右侧导航条点击事件
     */
    private void showRightMenu(View view) {
        // Built once and reused. onItemClick switches on the label text, so the labels added here
        // must match the case strings exactly.
        if (menuRight == null) {
            menuListRight = new ArrayList<>();
            MyLog.getCassName();
            menuListRight.add("新建工单");
            menuListRight.add("新建报修");
            menuRight = new MyPopWindow(getContext()) {
                @Override
                protected void onItemClick(int position) {
                    switch (menuListRight.get(position)) {
                        case "新建工单":
                            sendRequest_queryHasRightProjectList();
                            break;
                        case "新建报修":
                            CreateEventActivity.launch(getActivity(), true, Constant.project_id, Constant.project_name);
                            break;
                    }

                }
            };
            menuRight.addPopWindow(menuListRight, R.drawable.men_bg, 7);
        }
        if (menuRight.isShowing()) {
            menuRight.dismiss();
        } else {
            menuRight.showPopWindowByDown(view);
        }
    }

    /**
     * The response arrives through the success_get_create_right_project_list directive, which
     * opens the project picker.
     */
    private void sendRequest_queryHasRightProjectList() {
        my_ViewModel.sendRequest_QueryHasCreatedRightProjectList();
    }

    /**
     * 左侧项目点击事件
     */
    private void showLeftMenu(View view) {
        leftPop = new ProjectListPopWindow(getContext(), menuListLeft, new ProjectListPopWindow.TaskLeftPopItemClick() {
            @Override
            public void itemClick(int position) {
                // Picking the project whose name is already the title does nothing. This
                // comparison is by name, not by id.
                if (!myNavView.getTitle().equals(menuListLeft.get(position).projectName)) {
                    myNavView.setTitle(menuListLeft.get(position).projectName);
                    setItemCheck(position);
                    HashMap<String, String> hashMap = new HashMap<>();
                    // The last entry is the all-projects item that initMenuLeftData appends. For
                    // example, with three projects the size is 4, and position 3 selects all
                    // projects.
                    if (position < menuListLeft.size() - 1) {
                        // The four project values are written to both preferences and Constant,
                        // because setData and later launches read them from there.
                        PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("project_id", menuListLeft.get(position).projectId);
                        Constant.project_id = menuListLeft.get(position).projectId;
                        projectId = menuListLeft.get(position).projectId;
                        projectName = menuListLeft.get(position).projectName;
                        PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("project_name", menuListLeft.get(position).projectName);
                        Constant.project_name = menuListLeft.get(position).projectName;
                        PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("project_position", menuListLeft.get(position).position_id);
                        Constant.project_position = menuListLeft.get(position).position_id;
                        PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("project_position_name", menuListLeft.get(position).position_name);
                        Constant.project_position_name = menuListLeft.get(position).position_name;
                        hashMap.put("result", "02");

                        initData(false);
                    } else {
                        LogUtils.e("全部项目");
                        projectId = null;
                        // Clearing the id to "" is what makes setData choose the all-projects
                        // request from now on.
                        PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("project_id", "");
                        Constant.project_id = "";
                        PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("project_name", "");
                        Constant.project_name = "";
                        PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("project_position", "");
                        Constant.project_position = "";
                        PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("project_position_name", "");
                        Constant.project_position_name = "";
                        initAllProject(false);
                        hashMap.put("result", "01");
                    }
                    // Read after both branches, so the analytics record holds the new id, or ""
                    // for all projects, alongside result "02" for one project and "01" for all.
                    hashMap.put("project_id", Constant.project_id);
                    hashMap.put("user_id", Constant.user_id);
                    hashMap.put("operation_date", TimeUtils.getCurrentDate());
                    hashMap.put("operation_time", TimeUtils.getCurrentHour());

                    MobclickAgent.onEvent(getActivity(), "jiandanevent_06", hashMap);

                }
            }
        });
        if (leftPop.isShowing()) {
            leftPop.dismiss();
        } else {
            leftPop.showAsDropDown(view);
        }
    }

    private int selectIndex = 0;
    private SelectListPopupWindow mPopup;

    private void selectProjectPop() {
        // An empty list shows a toast instead of an empty picker.
        if (list_hasRightContent.size() > 0) {
            showPopup();
        } else {
            ToastUtils.showMyToast(getActivity().getString(R.string.str_createorder_zwkjgddxm));
        }
    }

    private void showPopup() {
        // A new picker is built on each call, and its close button only dismisses it.
        mPopup = new SelectListPopupWindow(getActivity(), v -> mPopup.dismiss());
        mPopup.setBtn(false, "全部");
        mPopup.setTitle(true, "请选择项目");
        mPopup.setOnItemClickListener(sub -> {
            // Stores sub + 1, and the next picker receives that value through setSelect. For
            // example, picking the first project (sub 0) stores 1.
            selectIndex = sub + 1;
            CreateOrderPage.launch(getActivity(), list_hasRightContent.get(sub).project_id, list_hasRightContent.get(sub).project_name, "");
        });
        mPopup.setSelect(selectIndex);
        mPopup.setList(list_hasRightContent, "HAS_RIGHT_PROJECT_LIST");
        // Anchored to the activity's R.id.root view, so the host activity's layout must contain
        // that id.
        mPopup.showAtLocation(getActivity().findViewById(R.id.root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Single selection: only the given position ends up checked. A null or empty list is left as
     * it is.
     */
    private void setItemCheck(int position) {
        if (menuListLeft != null && menuListLeft.size() > 0) {
            for (int i = 0; i < menuListLeft.size(); i++) {
                if (position == i) {
                    menuListLeft.get(i).isCheck = true;
                } else {
                    menuListLeft.get(i).isCheck = false;
                }
            }
        }
    }

    /**
     * 获取代办列表
     *
     * @param isRefresh 为 true 时不显示加载提示
     */
    public void initData(boolean isRefresh) {
        // Offline, the cache for one project is stored under the project id string itself; for
        // example, project "p1" is read from key "p1".
        if (!my_ViewModel.isHasNet(getContext())) {

            LogUtils.e("无网络");
            String s = (String) SPUtils.get(Constant.project_id, "");
            if (!TextUtils.isEmpty(s)) {
                LogUtils.e("缓存过数据");
                my_ViewModel.mainModel = new Gson().fromJson(s, RenWuModel.class);
                LogUtils.e("缓存的数据：" + new Gson().toJson(my_ViewModel.mainModel.processing));
                MyApplication.getSelf().setOfflineModel(my_ViewModel.mainModel);
                if (my_ViewModel.mainModel.processing != null && my_ViewModel.mainModel.processing.size() > 0) {
                    for (int i = 0; i < my_ViewModel.mainModel.processing.size(); i++) {
                        RenWuProcessing pro = my_ViewModel.mainModel.processing.get(i);
                        // Removing an item shifts the next one into index i, so i-- makes the loop
                        // check that slot again. For example, with [A hidden, B], removing A sets
                        // i to -1, the loop moves to 0, and B is checked.
                        if (!pro.isShow) {
                            my_ViewModel.mainModel.processing.remove(pro);
                            i--;
                        }
                    }
                }
                showData();
            } else {
                // With no cache, both pages show the no-network layout.
                doingFragment.showNoNetLayout();
                waitFragment.showNoNetLayout();

            }
            // No view model directive follows the offline path, so the spinner has to be stopped
            // here.
            if (refreshlayout.isRefreshing()) {
                refreshlayout.setRefreshing(false);
            }
        } else {
            // The loading hint shown here is cleared by dismiss() in the matching success or
            // failure directive.
            if (!isRefresh) {
                showWithStatus("正在加载数据");
            }
            my_ViewModel.getOrderList(order_type, time_type);
        }

    }

    private void initAllProject(boolean isRefresh) {
        if (!my_ViewModel.isHasNet(getContext())) {
            // All-projects data is cached under the fixed key "key_task_all" rather than under a
            // project id.
            String s = (String) SPUtils.get("key_task_all", "");
            if (!TextUtils.isEmpty(s)) {
                my_ViewModel.allOrderItem = new Gson().fromJson(s, AllOrderItem.class);
                if (showAllNoDataProcessing()) {
                    doingFragment.showAllData(my_ViewModel.allOrderItem.processing);
                } else {
                    doingFragment.showNodataLayout();
                }
                if (showAllNoDataReceive()) {
                    waitFragment.showAllData(my_ViewModel.allOrderItem.to_receive);
                } else {
                    waitFragment.showNodataLayout();
                }
                // The title is forced to the all-projects label only when cached data exists.
                myNavView.setTitle("全部项目");
            } else {
                doingFragment.showNoNetLayout();
                waitFragment.showNoNetLayout();
            }
            if (refreshlayout.isRefreshing()) {
                refreshlayout.setRefreshing(false);
            }
        } else {
            if (!isRefresh) {
                showWithStatus("正在加载数据");
            }
            my_ViewModel.getAllOrderList(order_type, time_type);
        }
    }

    /**
     * Requires mainModel to be filled, either by the single-project request or by the offline
     * cache in initData.
     */
    private void showData() {
        doingFragment.initData(my_ViewModel.mainModel.processing);
        waitFragment.initData(my_ViewModel.mainModel.to_receive);
    }

    /**
     * Returns true when at least one processing group has work orders. The break stops at the
     * first match, so a later empty group cannot reset the flag. For example, groups of 0, 2 and 0
     * orders give false, then true, then the loop stops.
     */
    private boolean showAllNoDataProcessing() {
        boolean flag = false;
        if (my_ViewModel.allOrderItem.processing != null && my_ViewModel.allOrderItem.processing.size() != 0) {
            for (int i = 0; i < my_ViewModel.allOrderItem.processing.size(); i++) {
                if (flag) {
                    break;
                }
                if (my_ViewModel.allOrderItem.processing.get(i).work_orders != null && my_ViewModel.allOrderItem.processing.get(i).work_orders.size() > 0) {
                    flag = true;
                } else {
                    flag = false;
                }
            }
            return flag;
        } else {
            return false;
        }
    }

    /**
     * Same rule as showAllNoDataProcessing, applied to the to_receive groups.
     */
    private boolean showAllNoDataReceive() {
        boolean flag = false;
        if (my_ViewModel.allOrderItem.to_receive != null && my_ViewModel.allOrderItem.to_receive.size() != 0) {

            for (int i = 0; i < my_ViewModel.allOrderItem.to_receive.size(); i++) {
                if (flag) {
                    break;
                }
                if (my_ViewModel.allOrderItem.to_receive.get(i).work_orders != null && my_ViewModel.allOrderItem.to_receive.get(i).work_orders.size() > 0) {
                    flag = true;
                } else {
                    flag = false;
                }
            }
            return flag;
        } else {
            return false;
        }
    }

    /**
     * Used when the located project should become current: it checks the matching menu entry by
     * id, stores the four project values, reloads, and refreshes the unread count.
     */
    private void setChangeProject(UserContent content) {
        myNavView.setTitle(content.projectName);
        if (menuListLeft != null && menuListLeft.size() > 0) {
            for (int i = 0; i < menuListLeft.size(); i++) {
                if (content.projectId.equals(menuListLeft.get(i).projectId)) {
                    menuListLeft.get(i).isCheck = true;
                } else {
                    menuListLeft.get(i).isCheck = false;
                }
            }
        }
        PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("project_id", content.projectId);
        Constant.project_id = content.projectId;
        PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("project_name", content.projectName);
        Constant.project_name = content.projectName;
        PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("project_position", content.positionId);
        Constant.project_position = content.positionId;
        PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("project_position_name", content.positionName);
        Constant.project_position_name = content.positionName;
        initData(false);
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).sendRequest_queryUnReadCount();
        }
    }

    /**
     * Rebuilt from scratch each time. When the user model is null, the list holds only the
     * all-projects entry.
     */
    private void initMenuLeftData() {
        menuListLeft = new ArrayList<>();
        if (MyApplication.getSelf().userModel != null && MyApplication.getSelf().userModel.content != null) {
            for (int i = 0; i < MyApplication.getSelf().userModel.content.size(); i++) {
                TaskLeftMenuBean bean = new TaskLeftMenuBean();
                // projectId is null-checked before equals, and a match also sets the title to the
                // stored project name.
                if (!TextUtils.isEmpty(Constant.project_id) && MyApplication.getSelf().userModel.content.get(i).projectId != null
                        && MyApplication.getSelf().userModel.content.get(i).projectId.equals(Constant.project_id)) {
                    bean.isCheck = true;
                    myNavView.setTitle(Constant.project_name);
                } else {
                    bean.isCheck = false;
                }
                bean.projectId = MyApplication.getSelf().userModel.content.get(i).projectId;
                bean.projectName = MyApplication.getSelf().userModel.content.get(i).projectName;
                bean.position_id = MyApplication.getSelf().userModel.content.get(i).positionId;
                bean.position_name = MyApplication.getSelf().userModel.content.get(i).positionName;
                menuListLeft.add(bean);
            }
        }
        TaskLeftMenuBean bean = new TaskLeftMenuBean();
        bean.projectName = "全部项目";
        bean.projectId = "";
        bean.position_id = "";
        bean.position_name = "";
        // The all-projects entry is checked, and becomes the title, when no project name is
        // stored.
        if (TextUtils.isEmpty(Constant.project_name)) {
            bean.isCheck = true;
            myNavView.setTitle("全部项目");
        } else {
            bean.isCheck = false;
        }
        menuListLeft.add(bean);
    }

    /**
     * 请求项目数据
     */
    public void getProjectList() {
        // Offline, the user model is restored from the JSON kept in Constant.userModel, and the
        // menu is rebuilt only when that JSON is present. Online, the result arrives as
        // load_success.
        if (!my_ViewModel.isHasNet(getContext())) {
            LogUtils.e("无网络");
            if (!TextUtils.isEmpty(Constant.userModel)) {
                MyApplication.getSelf().userModel = new Gson().fromJson(Constant.userModel, UserModel.class);
                initMenuLeftData();
            }
        } else {
            my_ViewModel.getProjectData(true, false);
        }
    }

    /**
     * 项目定位
     */
    public void queryRecentProjectForUser() {
        // Called from getLocation only after gps_lon and gps_lat have been set.
        my_ViewModel.queryRecentProjectForUser(gps_lon, gps_lat);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.e("TaskFragment onActivityResult" + resultCode);
        switch (requestCode) {
            case CODE_RECEVER:
                LogUtils.e("接收成功");
                break;
            case CODE_IGNORE:
                LogUtils.e("忽略成功");
                break;
            case SELECT_RESULT:
                if (resultCode == Activity.RESULT_OK) {
                    order_type = data.getStringExtra("order_type");
                    time_type = data.getStringExtra("time_type");
                    Log.e("ContentValues", "onActivityResult: "+order_type );
                    setData(false);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The timer is armed on resume only when the main activity's current index equals the
        // first tab's string.
        if (getActivity() instanceof MainActivity && ((MainActivity) getActivity()).index.equals(getResources().getString(R.string.str_main_first))) {
            doCheckUpdate();
        }
        Log.e("ContentValues", "onHiddenChanged: doCheckUpdate");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Drops a pending timed reload while the fragment is stopped.
        handler.removeMessages(CODE_UPDATE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // A null token removes every pending message and runnable, including the 500 ms
            // loadData runnable queued by the in-progress page.
            handler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Created with no Looper argument, so it uses the looper of the thread that constructs the
     * fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CODE_UPDATE:
                    // 有网时刷新数据，无网时重新计时
                    if (my_ViewModel.isHasNet(getContext())) {
                        LogUtils.e("刷新---");
                        setData(false);
                    } else {
                        doCheckUpdate();
                    }
                    break;
            }
        }
    };

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            handler.removeMessages(CODE_UPDATE);
        } else {
            doCheckUpdate();
            Log.e("ContentValues", "onHiddenChanged: doCheckUpdate");
            if (!TextUtils.isEmpty(Constant.project_name)) {
                if (!myNavView.getTitle().equals(Constant.project_name)) {
                    initMenuLeftData();
                    myNavView.setTitle(!TextUtils.isEmpty(Constant.project_name) ? Constant.project_name : "全部项目");
                    setData(false);
                }
            } else {
                // With no stored project, the title should read "全部项目"; any other title means the
                // selection changed while the fragment was hidden.
                if (!myNavView.getTitle().equals("全部项目")) {
                    initMenuLeftData();
                    myNavView.setTitle(!TextUtils.isEmpty(Constant.project_name) ? Constant.project_name : "全部项目");
                    setData(false);
                }
            }
        }
    }

    public void doCheckUpdate() {
        // 1000 * 60 * 5 = 300000 ms, so the reload fires five minutes later.
        handler.sendEmptyMessageDelayed(CODE_UPDATE, 1000 * 60 * 5);
    }

    /**
     * Delivered on the main thread, so it can touch views. It reloads with isRefresh true, which
     * skips the loading hint and the timer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshBus refreshBus) {
        if (refreshBus.renwuRefresh) {
            LogUtils.e("任务界面刷新！");
            setData(true);
        }
    }

    public void setTextBanner() {
    }
}
