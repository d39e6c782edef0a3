/*
 * Shows a pull-to-refresh list of items waiting for review, in one of three modes picked from the
 * launch extras: work orders when isFromOrder is true, inspections when task_from_type is "3", and
 * task nodes otherwise. initView reads the extras, wires the navigation bar for the mode and
 * builds a WaitingCheckListActivityViewModel whose data_Array is the same list the adapter draws.
 * sendRequest sends the mode's request; it is called from onResume, from the retry view and from
 * EventBus filter and dropdown events. The view model reports back through a string-keyed callback
 * that refreshes the adapter and the empty or error view. Tapping a row opens a detail or review
 * screen picked by mode and, for orders, by the first recommended control.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Check;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.brinolix.cadengine.MapActivity;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Check.WaitingCheckListRVAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck.ShowListAndChoseLocationActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.Common_Select_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean.FilterEventBusBean;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyAdd.OrderApplyAddApprovalActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyAdd.OrderApplyAddExamineActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyChange.OrderApplyChangeApprovalActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyChange.OrderApplyChangeExamineActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyDelay.OrderApplyDelayApprovalActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyDelay.OrderApplyDelayExamineActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyEnd.OrderApplyPauseApprovalActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyEnd.OrderApplyPauseExamineActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyMatter.OrderApplyMatterApprovalActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyMatter.OrderApplyMatterExamimeActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyPause.ApprovalPauseActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyPause.AuditPauseActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task.NodeApplyDetailActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.CheckInfoBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result.QueryAuditTaskListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.QueryAuditTaskListModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RoutingControlModel.RecommendControl;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.GetCheckAssignExecuteListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.WillDoOrderBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation.LocalDataOperation;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SwipeRefreshHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonRefreshFooterView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.NoCrashLinearLayoutManager;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Check.WaitingCheckListActivityViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives row taps from the header/footer wrapper adapter through onItemClick, which casts the
 * row value to the bean type of the current mode.
 */
public class WaitingCheckListActivity extends FatherActivity implements RecyclerAdapterWithHF.OnItemClickListener{

    @BindView(R.id.myNav)
    MyNavView myNav;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.id_recycler_view)
    RecyclerView mRecyclerView;
    private WaitingCheckListActivityViewModel mViewModel;
    private WaitingCheckListRVAdapter mAdapter;
    @BindView(R.id.content_rl)
    RelativeLayout contentRl;
    private boolean isAppliction;
    private String task_from_type;
    /**
     * Task type filter passed in by the first two launch overloads and handed to the view model in
     * the non-inspection setup; it stays null when the inspection overload is used.
     */
    private ArrayList<String> task_type_id = new ArrayList<>();
    /**
     * Runs the 500 ms delayed refresh and load-more requests; onDestroy clears its queue so none
     * of them run after the screen is gone.
     */
    private Handler mHandler = new Handler();
    private RecyclerAdapterWithHF mAdapterHF;
    private SwipeRefreshHelper mSwipeRefreshHelper;
    private WillDoOrderBean mWillDoOrderBean;
    public FilterEventBusBean mFilterEventBusBean;
    private boolean isFromOrder;
    /**
     * Set by both EventBus handlers, which already send their own request; the next onResume sees
     * it, clears it and skips its request, so coming back from the filter page does not send the
     * same request twice.
     */
    private boolean isFromFilter;
    //参数
    private ChuanZhiBean sendValue = new ChuanZhiBean();
    /**
     * problemTypeId is set only in inspection mode and is passed on to the map or location screen;
     * projectId stays null unless the inspection overload was used to start the screen.
     */
    private String problemTypeId,floorId,projectId;
    /**
     * Text of the empty-list view; initNotice sets it per mode and a real filter result replaces
     * it with the filter message.
     */
    private String notice="";
    private CheckInfoBean bean;
    /**
     *
     * @param activity
     * @param isFromOrder
     * @param task_from_type
     * @param floorId
     * @param task_type_id
     */
    public static void launch(Context activity, boolean isFromOrder, String task_from_type, String floorId, ArrayList<String> task_type_id) {
        // Starts the screen for work orders or task nodes; no projectId, CheckInfoBean or filter
        // extras are put, so initView reads null for those.
        Intent intent = new Intent(activity, WaitingCheckListActivity.class);
        intent.putExtra("isFromOrder", isFromOrder);
        intent.putExtra("task_from_type", task_from_type);
        intent.putExtra("floorId", floorId);
        intent.putExtra("task_type_id", task_type_id);
        activity.startActivity(intent);
    }
    /**
     * Same as the first overload plus a WillDoOrderBean, which initView reads only when
     * isFromOrder is true.
     */
    public static void launch(Context activity, boolean isFromOrder, String task_from_type, String floorId, ArrayList<String> task_type_id, WillDoOrderBean willDoOrderBean) {
        Intent intent = new Intent(activity, WaitingCheckListActivity.class);
        intent.putExtra("isFromOrder", isFromOrder);
        intent.putExtra("task_from_type", task_from_type);
        intent.putExtra("floorId", floorId);
        intent.putExtra("task_type_id", task_type_id);
        intent.putExtra("willDoOrderBean",willDoOrderBean);
        activity.startActivity(intent);
    }

    /**巡检
     *
     * @param activity
     * @param isFromOrder
     * @param task_from_type 为 "3" 时清除栈顶并以新任务方式启动
     * @param floorId
     * @param bean
     */
    public static void launch(Activity activity, boolean isFromOrder, String task_from_type, String floorId, String projectId, CheckInfoBean bean, FilterEventBusBean mFilterEventBusBean, String problemTypeId) {
        // Inspection entry point: carries the project, the CheckInfoBean, the current filter and
        // the problem type, all of which initView reads back in the task_from_type "3" branch.
        Intent intent = new Intent(activity, WaitingCheckListActivity.class);
        intent.putExtra("isFromOrder", isFromOrder);
        intent.putExtra("task_from_type", task_from_type);
        intent.putExtra("floorId", floorId);
        intent.putExtra("projectId", projectId);
        intent.putExtra("CheckInfoBean", bean);
        intent.putExtra("FilterEventBusBean",mFilterEventBusBean);
        intent.putExtra("problemTypeId",problemTypeId);
        // With NEW_TASK and CLEAR_TOP, an existing instance of this screen in the task has the
        // activities above it removed instead of a second copy being stacked on top.
        if("3".equals(task_from_type)){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        activity.startActivity(intent);
    }


    /**
     * ButterKnife must bind before initView because initView uses the bound views; the default
     * filter bean is created first so initView can replace it with the inspection extra and the
     * nav handlers can change it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waiting_check_list);
        // Registered for the two @Subscribe handlers below, which receive results from the filter
        // page and the dropdown popup; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        MyLog.getCassName();
        ButterKnife.bind(this);
        mFilterEventBusBean = new FilterEventBusBean();
        initView();
    }

    /**
     * Sends the first request when the screen appears and sends it again each time the user comes
     * back, unless an event handler has just sent one.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isFromFilter){
            isFromFilter =false;
        }else {
            sendRequest();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every pending delayed refresh or load-more runnable, because those would call
        // the view model and the swipe helper after destroy.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        // Unregisters after super.onDestroy so no further filter or dropdown events reach a
        // destroyed screen.
        EventBus.getDefault().unregister(this);
    }
    /**事件中心  待审核任务 的 筛选事件
     *
     * @param bus 新的
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterEventBusBean bus) {
        // Set before any type check, so even an event that sends no request makes the next
        // onResume skip its reload.
        isFromFilter = true;
        mFilterEventBusBean = bus;
        // Type 53 is the only case that also passes eventState to the view model; types 55, 25 and
        // 51 are the codes this screen sends to Common_Select_Page in task-node, order and
        // inspection mode, and they use the five-argument refreshParams.
        if (bus.type == 53) {
            if (bus.isRefresh) {
                if(bus.isRealFilter){
                    //这里需要显示 无内容提示视图
                    notice = "筛选无结果";
                }else {
                    initNotice();
                }
                // Only a real filter shows the filter message; otherwise the default text for the
                // mode is restored, so clearing a filter does not leave the filter message behind.
                mShowExceptionUIHelper.setNotice_noContent(notice);
                //刷新传参
                mViewModel.refreshParams(bus.order_field,bus.orderby,bus.urgencyCode,bus.nodeOverdue,bus.specialty,bus.eventState);
                //刷新数据
                sendRequest();
            }
        }else if (bus.type == 55 ||bus.type==25||bus.type==51) {
            if (bus.isRefresh) {
                if (bus.isRealFilter) {
                    //这里需要显示 无内容提示视图
                    notice = "筛选无结果";
                } else {
                    initNotice();
                }
                mShowExceptionUIHelper.setNotice_noContent(notice);
                //刷新传参
                mViewModel.refreshParams(bus.order_field, bus.orderby, bus.urgencyCode, bus.nodeOverdue, bus.specialty);
                //刷新数据
                sendRequest();
            }
        }
    }
    /**下拉选择回传事件
     *
     * @param bus 新的
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChuanZhiBean bus) {
        // 803 is the code the inspection dropdown popup is given in centerClick, so only that
        // popup's choice changes the problem id; the chosen bean is kept in sendValue so the popup
        // opens on it next time.
        if (bus.enter == 803) {
            isFromFilter = true;
            sendValue = bus;
            String currentBuildLevelId = bus.obj_id;
            mViewModel.refreshProblemId(currentBuildLevelId);
            sendRequest();
        }
    }

    /**
     * Checks isFromOrder before task_from_type, so order mode wins even if the type is "3"; the
     * inspection and task-node requests are sent with true, which the swipe-refresh handlers also
     * pass for a fresh load, while load-more passes false.
     */
    private void sendRequest(){
        if (isFromOrder){
            //工单
            mViewModel.sendRequest_getCheck_Assign_Execute_CommandList();
        }else {
            if ("3".equals(task_from_type)) {
                //巡检
                mViewModel.sendRequest_getCheckList(floorId,projectId,true);
            }else {
                //任务节点
                mViewModel.sendRequest_getTaskNodeList(true);
            }
        }
    }
    /**
     * Here the inspection check comes before isFromOrder, so the empty text is picked in a
     * different order from sendRequest.
     */
    private void initNotice(){
        if ("3".equals(task_from_type)) {
            //巡检
            notice = "暂无待审核承接查验";
        }else if (isFromOrder){
            //工单
            notice = "暂无待审核工单";
        }else {
            //普通pm
            notice = "暂无待审核任务/节点";
        }
    }
    /**
     * Must run after ButterKnife.bind; it reads extras, sets up the empty view and nav bar,
     * creates the view model, then builds the list and refresh handling for the mode, in that
     * order because the adapter needs mViewModel.data_Array.
     */
    private void initView(){
        //读取启动参数
        floorId = getIntent().getStringExtra("floorId");
        // Extras missing from the overload used read back as null, and isFromOrder defaults to
        // false.
        projectId = getIntent().getStringExtra("projectId");
        bean = (CheckInfoBean) getIntent().getSerializableExtra("CheckInfoBean");
        isFromOrder = getIntent().getBooleanExtra("isFromOrder", false);
        task_from_type = getIntent().getStringExtra("task_from_type");
        task_type_id = (ArrayList<String>) getIntent().getSerializableExtra("task_type_id");
        //无内容 提示视图
        initNotice();
        // initNotice runs first so the empty-view text matches the mode; the retry lambda sends
        // the mode's request again.
        initShowExceptionView(contentRl, () -> {
            //重新加载 和 网络重试
            sendRequest();
        }).setNotice_noContent(notice);

        if (isFromOrder){
            // Only the WillDoOrderBean overload puts this extra, so in order mode it is null when
            // the first overload was used.
            mWillDoOrderBean = getIntent().getParcelableExtra("willDoOrderBean");
            myNav.setTitle("待审核工单");
        }else {
            myNav.setTitle("待审核");
        }
        //导航设置监听
        if (isFromOrder) {
            // Order mode nav: button 6 opens the create popup and button 7 opens the filter page
            // with code 25, which comes back through onEvent.
            myNav.menuClick(new MyNavClickDelegate() {
                @Override
                public void leftClick(View view, int enter) {
                    finish();
                }

                @Override
                public void rightClick(View view, int enter) {
                    switch (enter){
                        case 6:
                            showCreateNewPopup(view);
                            break;
                        case 7:
                            //在新的页面 ，筛选后，传回筛选条件
                            mFilterEventBusBean.eventTypeId = "SJLX04000000000000";
                            // Common_Select_Page gets the current filter bean, so the page opens
                            // on the current choices.
                            Common_Select_Page.launch(WaitingCheckListActivity.this, 25, mFilterEventBusBean);
                            break;
                    }
                }
            });
        } else if ("3".equals(task_from_type)){
            // Inspection mode gets three icons: the center dropdown, a right filter icon and a
            // second right map icon.
            myNav.setCenter_Image(R.mipmap.drop);// 中间 图标设置
            myNav.setRightImage(R.mipmap.loudouicon);// 右边 图标设置
            myNav.setRight_1_Image(R.mipmap.mapicon);//右2  图标设置
            myNav.setTitle("待审核");
            myNav.menuClick(new MyNavClickDelegate() {
                @Override
                public void leftClick(View view, int enter) {
                    finish();
                }
                @Override
                public void centerClick(View view, int enter) {
                    // The popup is given code 803, which onEvent(ChuanZhiBean) checks before it
                    // applies the choice.
                    if (enter == 4){
                        //下拉界面，选择结果通过 ChuanZhiBean 事件传回
                        sendValue.eventTypeId = "SJLX04000000000000";
                        sendValue.childBean.add(sendValue);
                        new PullDownPopupWindow(WaitingCheckListActivity.this,projectId,803,sendValue,myNav).showAsDropDown(myNav);
                    }
                }
                @Override
                public void rightClick(View view, int enter) {
                    switch (enter){
                        case 6:
                            //筛选，传值
                            mFilterEventBusBean.task_from_type = task_from_type;
                            mFilterEventBusBean.eventTypeId = "SJLX04000000000000";
                            Common_Select_Page.launch(WaitingCheckListActivity.this, 51, mFilterEventBusBean);
                            break;
                        case 7:
                            // LocalDataOperation.isDigitalMap decides, per project, whether the
                            // map screen or the list-and-location screen opens; both get the same
                            // CheckInfoBean, filter and problem type.
                            if (LocalDataOperation.getInstance().isDigitalMap(projectId)) {
                                MapActivity.Companion.launch(WaitingCheckListActivity.this, bean, false, false, mFilterEventBusBean, problemTypeId);
                            }else {
                                ShowListAndChoseLocationActivity.launch(WaitingCheckListActivity.this, bean, false, false, mFilterEventBusBean, problemTypeId);
                            }
                            // This screen finishes after starting the map or location screen, so
                            // it is not left under it in the back stack.
                            finish();
                            break;
                    }
                }
            });
        }else {
            // Task-node mode nav matches order mode except that the filter page is opened with
            // code 55.
            myNav.menuClick(new MyNavClickDelegate() {
                @Override
                public void leftClick(View view, int enter) {
                    finish();
                }

                @Override
                public void rightClick(View view, int enter) {
                    switch (enter){
                        case 6:
                            showCreateNewPopup(view);
                            break;
                        case 7:
                            //在新的页面 ，筛选后，传回筛选条件
                            mFilterEventBusBean.eventTypeId = "SJLX04000000000000";
                            Common_Select_Page.launch(WaitingCheckListActivity.this, 55, mFilterEventBusBean);
                            break;
                    }
                }
            });
        }

        //请求结果回调：刷新列表和显示视图
        mViewModel = new WaitingCheckListActivityViewModel((name, params) -> {
            // Callback names from the view model: the order list results arrive as a list the
            // activity gives to initData, while the inspection and task-node results are read from
            // data_Array, which the view model fills.
            switch (name) {
                case "success_get_check_assign_execute_comment_list":
                    dismiss();
                    //刷新数据，刷新布局
                    List<GetCheckAssignExecuteListBean> list = (List<GetCheckAssignExecuteListBean>) params;
                    // initData fills data_Array, the list the adapter draws, so
                    // notifyDataSetChanged must come after it.
                    mViewModel.initData(list);
                    mAdapter.notifyDataSetChanged();
                    //刷新视图
                    if (mViewModel.data_Array.size() > 0) {
                        mShowExceptionUIHelper.refreshUI(3);
                    }else {
                        mShowExceptionUIHelper.refreshUI(2);
                    }
                    break;
                case "failure_get_check_assign_execute_comment_list":
                    mShowExceptionUIHelper.refreshUI(0);
                    break;
                // Success and load-more success share one path: reSetUI turns load-more on or off
                // from the new row count before the adapter redraws.
                case "success_get_task_check_node_list":
                case "load_success":
                    dismiss();
                    //刷新数据，刷新布局
                    reSetUI();
                    mAdapter.notifyDataSetChanged();
                    //刷新视图
                    mShowExceptionUIHelper.refreshUI(3);
                    break;
                case "load_failure":
                case "failure_get_task_check_node_list":
                    //刷新布局
                    reSetUI();
                    mShowExceptionUIHelper.refreshUI(0);
                    break;
                // Tells the swipe helper that no more pages exist; the rows shown are left as they
                // are.
                case "no_more":
                    dismiss();
                    mSwipeRefreshHelper.loadMoreComplete(false);
                    break;
                // An empty result still runs reSetUI, which turns load-more off because the count
                // is 0, and then passes 2 to refreshUI.
                case "no_data":
                    dismiss();
                    reSetUI();
                    //刷新视图
                    mShowExceptionUIHelper.refreshUI(2);
                    break;
            }
        },this,isFromOrder,task_from_type);




        // Only inspection mode reads filter and problem type extras; the other modes start with
        // the empty filter bean from onCreate and pass only the task type.
        if ("3".equals(task_from_type)){
            //请求参数
            FilterEventBusBean serializableExtra = (FilterEventBusBean) getIntent().getSerializableExtra("FilterEventBusBean");
            // The default bean from onCreate is replaced only when the intent has one, so
            // refreshParams below never reads fields from a null bean.
            if (serializableExtra != null) {
                mFilterEventBusBean = serializableExtra;
            }
            problemTypeId = getIntent().getStringExtra("problemTypeId");
            // Copies the starting problem type into sendValue so the dropdown opens on the current
            // choice.
            sendValue.obj_id = problemTypeId;
            mViewModel.refreshProblemId(problemTypeId);
            // Sends the starting filter to the view model before any request, because onResume
            // sends the first request after onCreate.
            mViewModel.refreshParams(
                    mFilterEventBusBean.order_field,mFilterEventBusBean.orderby,
                    mFilterEventBusBean.urgencyCode,mFilterEventBusBean.nodeOverdue,
                    mFilterEventBusBean.specialty,mFilterEventBusBean.eventState);
            //待审核巡检
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            // The adapter holds mViewModel.data_Array itself, so each change the view model makes
            // shows up after notifyDataSetChanged.
            mAdapter = new WaitingCheckListRVAdapter(this, mViewModel.data_Array, isFromOrder);
            mAdapterHF = new RecyclerAdapterWithHF(mAdapter);
            mAdapterHF.setOnItemClickListener(this);
            mRecyclerView.setAdapter(mAdapterHF);
            //刷新
            mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light,
                    android.R.color.holo_blue_light, android.R.color.holo_green_light);
            //加载更多
            mSwipeRefreshHelper = new SwipeRefreshHelper(mSwipeRefreshLayout);
            mSwipeRefreshHelper.setFooterView(new CommonRefreshFooterView());
            // Pull-to-refresh waits 500 ms, ends any load-more in progress, sets the page back to
            // "1" and requests the first page again.
            mSwipeRefreshHelper.setOnSwipeRefreshListener(() -> mHandler.postDelayed(() -> {
                resetRefreshState();
                mViewModel.mRequestQueryAuditTaskListBean.page = "1";
                mViewModel.sendRequest_getCheckList(floorId,projectId,true);
            }, 500));
            // Load-more waits 500 ms, ends the helper's loading state if it is set, and requests
            // the next page with false.
            mSwipeRefreshHelper.setOnLoadMoreListener(() -> mHandler.postDelayed(() -> {
                if (mSwipeRefreshHelper.isLoadingMore()) {
                    mSwipeRefreshHelper.loadMoreComplete(true);
                }
                mViewModel.sendRequest_getCheckList(floorId,projectId,false);
            }, 500));
        }else {
            //请求参数
            mViewModel.refreshTaskType(task_type_id);
            //待审核工单 / 任务节点
            mRecyclerView.setLayoutManager(new NoCrashLinearLayoutManager(this));
            // Same adapter and click wiring as inspection mode, but with
            // NoCrashLinearLayoutManager.
            mAdapter = new WaitingCheckListRVAdapter(this, mViewModel.data_Array, isFromOrder);
            mAdapterHF = new RecyclerAdapterWithHF(mAdapter);
            mAdapterHF.setOnItemClickListener(this);
            mRecyclerView.setAdapter(mAdapterHF);
            //刷新
            mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light,
                    android.R.color.holo_blue_light, android.R.color.holo_green_light);
            // Order mode uses the plain SwipeRefreshLayout listener with no footer and no
            // load-more, so mSwipeRefreshHelper stays null in this mode.
            if (isFromOrder) {
                mSwipeRefreshLayout.setOnRefreshListener(() -> mHandler.postDelayed(() -> {
                    // The spinner is stopped before the request is sent, so it does not wait for
                    // the result.
                    mSwipeRefreshLayout.setRefreshing(false);
                    //具体刷新操作
                    sendRequest();
                }, 500));
            } else {
                //加载更多
                mSwipeRefreshHelper = new SwipeRefreshHelper(mSwipeRefreshLayout);
                // Task-node paging uses the same helper setup as inspection mode, except that the
                // refresh handler does not set the page field back to "1" here.
                mSwipeRefreshHelper.setFooterView(new CommonRefreshFooterView());
                mSwipeRefreshHelper.setOnSwipeRefreshListener(() -> mHandler.postDelayed(() -> {
                    resetRefreshState();
                    mViewModel.sendRequest_getTaskNodeList(true);
                }, 500));
                mSwipeRefreshHelper.setOnLoadMoreListener(() -> mHandler.postDelayed(() -> {
                    if (mSwipeRefreshHelper.isLoadingMore()) {
                        mSwipeRefreshHelper.loadMoreComplete(true);
                    }
                    mViewModel.sendRequest_getTaskNodeList(false);
                }, 500));
            }
        }
    }
    /*刷新重置*/
    private void resetRefreshState() {
        // Ends the pull spinner and any load-more in progress so a new first-page load does not
        // overlap a page append.
        mSwipeRefreshHelper.refreshComplete();
        if (mSwipeRefreshHelper.isLoadingMore()) {
            mSwipeRefreshHelper.loadMoreComplete(true);
        }
    }
    /*根据请求数据，重置UI （没有更多数据，不显示【加载更多】
    *           还有更多数据，显示【加载更多】)*/
    private void reSetUI() {
        // Uses 10 rows as the cut-off: 7 rows turns load-more off, 10 or 25 rows turns it on, and
        // 0 rows turns it off.
        if (mViewModel.data_Array.size() == 0) {
            // 0 条数据  不加载更多
            mSwipeRefreshHelper.setLoadMoreEnable(false);
        } else if (mViewModel.data_Array.size() < 10) {
            // 小于 10 条数据  不加载更多
            mSwipeRefreshHelper.setLoadMoreEnable(false);
        } else {
            // 大于等于 10 条数据  加载更多
            mSwipeRefreshHelper.setLoadMoreEnable(true);
        }
    }
    /*巡检 待审核节点
     *
     * @param bean
     */
    private void skipApply(QueryAuditTaskListBean bean){
        // Opens the node detail screen with the node, project and type of the inspection row.
        Intent intent = new Intent(this, NodeApplyDetailActivity.class);
        intent.putExtra("task_node_id", bean.task_node_id);
        intent.putExtra("project_id", bean.project_id);
        intent.putExtra("type",bean.type);
        startActivity(intent);
    }
    /*普通任务节点；审核步骤为空或已到最后一步时视为最后一步*/
    private void skipApply(QueryAuditTaskListModel bean){
        // Passes the same three values as the inspection version, plus is_last_audit_step.
        Intent intent = new Intent(this, NodeApplyDetailActivity.class);
        intent.putExtra("task_node_id", bean.task_node_id);
        intent.putExtra("project_id", bean.project_id);
        intent.putExtra("type",bean.type);
        String current_audit_step = bean.current_audit_step;
        String audit_step_count = bean.audit_step_count;
        // A missing step or step count counts as the last step; otherwise the two strings must be
        // equal, so step "2" of count "2" gives true and "1" of "2" gives false.
        if(TextUtils.isEmpty(current_audit_step)||TextUtils.isEmpty(audit_step_count))
        {
            intent.putExtra("is_last_audit_step",true);
        }else {
            if (current_audit_step.equals(audit_step_count)) {
                intent.putExtra("is_last_audit_step", true);
            } else {
                intent.putExtra("is_last_audit_step", false);
            }
        }
        startActivity(intent);
    }
    /*待审核工单：按第一个推荐操作打开对应的审核/审批页面
     *
     * @param bean
     */
    private void skipApply(GetCheckAssignExecuteListBean bean) {
        // Rows with no recommended control open nothing; otherwise only the first control in the
        // list decides the screen.
        if (!CommonUtils.IsNull(bean.recommend_control)) {
            // initiate and summary are the same for every branch; each branch also passes the
            // order id, the control code and the routing control id.
            RecommendControl control = bean.recommend_control.get(0);
            String initiate = CommonUtils.getCheckDescription(control.recommend_control_code, true);
            String summary = bean.summary;
            // Each code maps to one review or approval screen; a code that matches none of these
            // branches opens nothing.
            if (control.recommend_control_code.equals("auditPause")) {
                AuditPauseActivity.launch(this, true, initiate, summary, bean.order_id, control.recommend_control_code, control.routing_control_id, false);
            } else if (control.recommend_control_code.equals("approvalPause")) {
                ApprovalPauseActivity.launch(this, true, initiate, summary, bean.order_id, control.recommend_control_code, control.routing_control_id, false);
            } else if (control.recommend_control_code.equals("auditMatters")) {
                OrderApplyMatterExamimeActivity.launch(this, true, initiate, summary, bean.order_id, control.recommend_control_code, control.routing_control_id, false);
            } else if (control.recommend_control_code.equals("approvalMatters")) {
                OrderApplyMatterApprovalActivity.launch(this, true, initiate, summary, bean.order_id, control.recommend_control_code, control.routing_control_id, false);
            } else if (control.recommend_control_code.equals("auditAddingPeople")) {
                OrderApplyAddExamineActivity.launch(this, true, initiate, summary, bean.order_id, control.recommend_control_code, control.routing_control_id, false);
            } else if (control.recommend_control_code.equals("approvalAddingPeople")) {
                OrderApplyAddApprovalActivity.launch(this, true, initiate, summary, bean.order_id, control.recommend_control_code, control.routing_control_id, false);
            } else if (control.recommend_control_code.equals("auditReplacePeople")) {
                OrderApplyChangeExamineActivity.launch(this, true, initiate, summary, bean.order_id, control.recommend_control_code, control.routing_control_id, false);
            } else if (control.recommend_control_code.equals("approvalReplacePeople")) {
                OrderApplyChangeApprovalActivity.launch(this, true, initiate, summary, bean.order_id, control.recommend_control_code, control.routing_control_id, false);
            } else if (control.recommend_control_code.equals("auditDelay")) {
                OrderApplyDelayExamineActivity.launch(this, true, initiate, summary, bean.order_id, control.recommend_control_code, control.routing_control_id, false);
            } else if (control.recommend_control_code.equals("approvalDelay")) {
                OrderApplyDelayApprovalActivity.launch(this, true, initiate, summary, bean.order_id, control.recommend_control_code, control.routing_control_id, false);
            } else if (control.recommend_control_code.equals("auditClose")) {
                // auditClose and auditStop both open OrderApplyPauseExamineActivity, and
                // approvalClose and approvalStop both open OrderApplyPauseApprovalActivity; only
                // these four also pass bean.from_data.
                OrderApplyPauseExamineActivity.launch(this, true, initiate, summary, bean.order_id, control.recommend_control_code, control.routing_control_id, false, bean.from_data);
            } else if (control.recommend_control_code.equals("approvalClose")) {
                OrderApplyPauseApprovalActivity.launch(this, true, initiate, summary, bean.order_id, control.recommend_control_code, control.routing_control_id, false, bean.from_data);
            } else if (control.recommend_control_code.equals("auditStop")) {
                OrderApplyPauseExamineActivity.launch(this, true, initiate, summary, bean.order_id, control.recommend_control_code, control.routing_control_id, false, bean.from_data);
            } else if (control.recommend_control_code.equals("approvalStop")) {
                OrderApplyPauseApprovalActivity.launch(this, true, initiate, summary, bean.order_id, control.recommend_control_code, control.routing_control_id, false, bean.from_data);
            }
        }
    }

    /**
     * position indexes mViewModel.data_Array, the list the adapter draws.
     */
    @Override
    public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position) {
        // Quick repeat taps are dropped, so one tap does not open the same screen twice.
        if(!CommonUtils.isFastDoubleClick()) {
            //工单
            if (isFromOrder) {
                // The cast follows the same order as sendRequest, order mode first and then "3",
                // so it matches the bean type the view model stored for that mode.
                skipApply((GetCheckAssignExecuteListBean) mViewModel.data_Array.get(position).cell_Value);
            } else if ("3".equals(task_from_type)) {
                //巡检 待审核的节点
                skipApply((QueryAuditTaskListBean) mViewModel.data_Array.get(position).cell_Value);
            } else {
                //任务节点
                skipApply((QueryAuditTaskListModel) mViewModel.data_Array.get(position).cell_Value);
            }
        }
    }

}
