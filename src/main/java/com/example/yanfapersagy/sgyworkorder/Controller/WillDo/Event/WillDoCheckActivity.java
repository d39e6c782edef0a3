/*
 * Lists pending check items for one project in one of two modes, chosen by the isTake extra: "5"
 * loads the execute-task list through the view model, and any other value loads the pending-event
 * list. onCreate registers with EventBus, runs initView to create the view model, adapters and
 * filter state, and only then sends the first request; onResume requests again. Filter and
 * problem-type choices come back as EventBus events, which update the view model's parameters and
 * reload. Pull-to-refresh and load-more post delayed requests through mHandler, and the view
 * model's data_Array is the list that the adapters render and the click handler reads.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Event;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.brinolix.cadengine.MapActivity;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Event.WillDoCheckRVAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.CheckManage.CheckDetailsActivityHelp;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck.ShowListAndChoseLocationActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.Common_Select_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean.FilterEventBusBean;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Check.PullDownPopupWindow;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task.NodeDetailActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.CheckInfoBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result.QueryExecuteTaskListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result.QueryPendingEventListBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation.LocalDataOperation;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SwipeRefreshHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonRefreshFooterView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Event.WillDoCheckViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WillDoCheckActivity extends FatherActivity {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.nav)
    MyNavView myNav;
    /**
     * Set on the RecyclerView in place of mAdapter; item clicks are registered on this wrapper.
     */
    private RecyclerAdapterWithHF mAdapterHF;
    private WillDoCheckRVAdapter mAdapter;
    private WillDoCheckViewModel mViewModel;
    /**
     * Created along with the activity, so the delayed refresh and load-more work runs on the main
     * thread; onDestroy clears its queue.
     */
    private Handler mHandler = new Handler();
    /**
     * Mode flag from the intent. "5" selects the task list, its title and its click target; "0" is
     * the only other value whose rows react to taps.
     */
    private String isTake;
    private String project_id;
    private CheckInfoBean bean;
    private SwipeRefreshHelper mSwipeRefreshHelper;
    private String problemTypeId;
    public FilterEventBusBean mFilterEventBusBean = new FilterEventBusBean();
    /**
     * Problem-type state handed to PullDownPopupWindow and replaced by the bean the popup sends
     * back with enter 803.
     */
    private ChuanZhiBean sendValue = new ChuanZhiBean();

    public static void launch(Activity activitiy, String floorId, String projectId, String isTake, CheckInfoBean checkInfoBean, FilterEventBusBean filterEventBusBean, String problemTypeId) {
        Intent intent = new Intent(activitiy, WillDoCheckActivity.class);
        intent.putExtra("floorId", floorId);
        intent.putExtra("isTake", isTake);
        intent.putExtra("projectId", projectId);
        intent.putExtra("CheckInfoBean", checkInfoBean);
        intent.putExtra("FilterEventBusBean", filterEventBusBean);
        intent.putExtra("problemTypeId", problemTypeId);
        // CLEAR_TOP removes activities above an existing instance of this screen in the task.
        // CheckInfoBean and FilterEventBusBean are read back with getSerializableExtra.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        activitiy.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_will_do_check);
        ButterKnife.bind(this);
        MyLog.getCassName();
        EventBus.getDefault().register(this);
        initView();
        // Must come after initView, which creates mViewModel and applies the filter and problem id
        // that the request uses.
        sendRequest(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sendRequest(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending postDelayed runnables, so a refresh or load-more queued in the last 500 ms
        // does not run after the screen is gone. The unregister call pairs with the register call
        // in onCreate.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    private void sendRequest(boolean isRefresh) {
        // isRefresh is passed through unchanged. It is true from the first load, resume, retry,
        // refresh, filter and problem-type changes, and false only from load-more.
        if ("5".equals(isTake)) {
            mViewModel.sendRequest_queryExecuteTaskList(isRefresh);
        } else {
            mViewModel.sendRequest_queryPendingEventList(isRefresh);
        }
    }

    //筛选条件回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterEventBusBean bean) {
        // 51 is the code this screen passes to Common_Select_Page, so only filter results meant
        // for this screen are taken. The bean replaces the current filter even when isRefresh is
        // false. Only a refreshing bean changes the empty-list notice, pushes the sort and filter
        // fields into the view model and reloads.
        if (bean.type == 51) {
            mFilterEventBusBean = bean;
            if (bean.isRefresh) {
                if (bean.isRealFilter) {
                    mShowExceptionUIHelper.setNotice_noContent("筛选无结果");
                } else {
                    if ("5".equals(isTake)) {
                        mShowExceptionUIHelper.setNotice_noContent("暂无待整改承接查验");
                    } else {
                        mShowExceptionUIHelper.setNotice_noContent("暂无待确认承接查验");
                    }
                }
                mViewModel.refreshParams(bean.order_field, bean.orderby, bean.urgencyCode, bean.eventState, bean.eventSources, bean.nodeOverdue);
                sendRequest(true);
            }
        }
    }

    //问题类型选择回调 problem Id
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChuanZhiBean bean) {
        // 803 matches the code given to PullDownPopupWindow in centerClick. The returned bean
        // becomes sendValue, so the popup reopens with it. Its obj_id becomes the problem type
        // used here and passed to the map or list screen.
        if (bean.enter == 803) {
            sendValue = bean;
            problemTypeId = bean.obj_id;
            mViewModel.refreshProblemId(problemTypeId);
            sendRequest(true);
        }
    }

    private void initView() {
        isTake = getIntent().getStringExtra("isTake");
        project_id = getIntent().getStringExtra("projectId");
        bean = (CheckInfoBean) getIntent().getSerializableExtra("CheckInfoBean");
        String noResultTitle = "";
        if ("5".equals(isTake)) {
            myNav.setTitle("待整改");
            noResultTitle = "暂无待整改承接查验";
        } else {
            myNav.setTitle("待确认");
            noResultTitle = "暂无待确认承接查验";
        }
        initShowExceptionView(mSwipeRefreshLayout, () -> sendRequest(true)).setNotice_noContent(noResultTitle);

        //默认事件类型
        mFilterEventBusBean.eventTypeId = "SJLX04000000000000";

        myNav.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view, int index) {
                finish();
            }

            @Override
            public void rightClick(View view, int index) {
                // Index 6 opens the shared filter page with code 51 and the current filter. Index
                // 7 opens the map when LocalDataOperation reports a digital map for the project,
                // and ShowListAndChoseLocationActivity otherwise. It passes bean, the filter and
                // problemTypeId along, then finishes this list.
                if (index == 6) {
                    Common_Select_Page.launch(WillDoCheckActivity.this, 51, mFilterEventBusBean);
                } else if (index == 7) {
                    // 地图模式，当前是列表模式
                    if (LocalDataOperation.getInstance().isDigitalMap(project_id)) {
                        MapActivity.Companion.launch(WillDoCheckActivity.this, bean, false, false, mFilterEventBusBean, problemTypeId);
                    } else {
                        ShowListAndChoseLocationActivity.launch(WillDoCheckActivity.this, bean, false, false, mFilterEventBusBean, problemTypeId);
                    }
                    finish();
                }
            }

            @Override
            public void centerClick(View view, int index) {
                // Index 4 opens the problem-type dropdown under the nav bar. Before that,
                // sendValue gets the fixed event type and is added to its own childBean list.
                if (index == 4) {
                    sendValue.eventTypeId = "SJLX04000000000000";
                    sendValue.childBean.add(sendValue);
                    new PullDownPopupWindow(WillDoCheckActivity.this, project_id, 803, sendValue, myNav).showAsDropDown(myNav);
                }
            }
        });
        mViewModel = new WillDoCheckViewModel((name, params) -> {
            switch (name) {
                case "load_success":
                    // The helper state is picked by whether the list has rows. reSetUI then sets
                    // load-more from the same size before the adapter is told about the new data.
                    if (mViewModel.data_Array.size() > 0) {
                        mShowExceptionUIHelper.refreshUI(3);
                    } else {
                        mShowExceptionUIHelper.refreshUI(2);
                    }
                    dismiss();
                    reSetUI();
                    mAdapter.notifyDataSetChanged();
                    break;
                case "load_failure":
                    mShowExceptionUIHelper.refreshUI(0);
                    break;
                case "no_more":// 加载完毕
                    // Only the footer state and the load-more flag change here; the list itself is
                    // not redrawn.
                    mSwipeRefreshHelper.loadMoreComplete(false);
                    reSetUI();
                    break;
                case "no_data":
                    reSetUI();
                    // Notifies the wrapper rather than mAdapter, then calls refreshUI(2), the same
                    // call load_success makes for an empty list.
                    mAdapterHF.notifyDataSetChanged();
                    mShowExceptionUIHelper.refreshUI(2);
                    break;
            }
        }, this);
        // floorId is taken straight from the intent and is not kept in a field.
        mViewModel.initParams(getIntent().getStringExtra("floorId"), isTake, project_id);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new WillDoCheckRVAdapter(this, mViewModel.data_Array);
        mAdapterHF = new RecyclerAdapterWithHF(mAdapter);// 套壳
        // The row type depends on the mode. In mode "5" the cell is a QueryExecuteTaskListBean
        // opened in NodeDetailActivity, whose fourth argument is "1" when task_node_id is empty
        // and "0" otherwise. In mode "0" the cell is a QueryPendingEventListBean opened through
        // CheckDetailsActivityHelp. Any other mode ignores taps.
        mAdapterHF.setOnItemClickListener((adapter, vh, position) -> {
            Log.e("--------isTake", isTake);
            if ("5".equals(isTake)) {//整改待办
                QueryExecuteTaskListBean item = (QueryExecuteTaskListBean) mViewModel.data_Array.get(position).cell_Value;
                NodeDetailActivity.launch(WillDoCheckActivity.this,
                        item.task_node_id,
                        item.project_id,
                        item.task_id,
                        TextUtils.isEmpty(item.task_node_id) ? "1" : "0",
                        false);
            } else {
                // 表示工单检查待确认
                if ("0".equals(isTake)) {
                    QueryPendingEventListBean item = (QueryPendingEventListBean) mViewModel.data_Array.get(position).cell_Value;
                    CheckDetailsActivityHelp.launch(this, true, item.eventId, item.eventStateId, item.eventTypeId, item.projectId, false, "0", false);
                }
            }
        });
        mRecyclerView.setAdapter(mAdapterHF);
        // 上拉加载 下来刷新
        mSwipeRefreshLayout.setColorSchemeResources(//设置加载进度圈圈动画颜色
                android.R.color.holo_red_light,
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light);
        mSwipeRefreshHelper = new SwipeRefreshHelper(mSwipeRefreshLayout);
        mSwipeRefreshHelper.setFooterView(new CommonRefreshFooterView());
        // After 500 ms the refresh indicator is ended, and a running load-more is ended too. The
        // page is set back to 1 before the refreshing request, so a pull-to-refresh always asks
        // for page 1.
        mSwipeRefreshHelper.setOnSwipeRefreshListener(() -> mHandler.postDelayed(() -> {
            mSwipeRefreshHelper.refreshComplete();
            if (mSwipeRefreshHelper.isLoadingMore()) {
                mSwipeRefreshHelper.loadMoreComplete(true);
            }
            mViewModel.mRequestBean_queryEventList.page = 1;
            sendRequest(true);
        }, 500));
        // After 500 ms load-more ends its indicator and sends a request with isRefresh false.
        mSwipeRefreshHelper.setOnLoadMoreListener(() -> mHandler.postDelayed(() -> {
            if (mSwipeRefreshHelper.isLoadingMore()) {
                mSwipeRefreshHelper.loadMoreComplete(true);
            }
            sendRequest(false);
        }, 500));

        // Without a project id extra, the filter falls back to the first project in the user
        // model's content, unless CommonUtils.IsNull reports that content as null. The filter then
        // sorts by createTime, descending.
        if (TextUtils.isEmpty(project_id)) {
            if (!CommonUtils.IsNull(MyApplication.getSelf().userModel.content)) {
                mFilterEventBusBean.project_id = MyApplication.getSelf().userModel.content.get(0).projectId;
            }
        } else {
            mFilterEventBusBean.project_id = project_id;
        }
        mFilterEventBusBean.order_field = "createTime";
        mFilterEventBusBean.orderby = "desc";

        // A filter passed in the intent replaces the whole bean, so the default event type,
        // project id and sort fields set above hold only when none is passed. Either way, the
        // resulting fields and problemTypeId are pushed into the view model before the first
        // request.
        FilterEventBusBean cacheFilterBean = (FilterEventBusBean) getIntent().getSerializableExtra("FilterEventBusBean");
        if (cacheFilterBean != null) {
            mFilterEventBusBean = cacheFilterBean;
        }
        problemTypeId = getIntent().getStringExtra("problemTypeId");

        sendValue.obj_id = problemTypeId;
        mViewModel.refreshProblemId(problemTypeId);
        mViewModel.refreshParams(mFilterEventBusBean.order_field, mFilterEventBusBean.orderby,
                mFilterEventBusBean.urgencyCode, mFilterEventBusBean.eventState, mFilterEventBusBean.eventSources, mFilterEventBusBean.nodeOverdue);
    }

    /**
     * 重置ui状态
     */
    private void reSetUI() {
        // Load-more is enabled only with at least 10 rows. For example, 0 or 9 rows disable it,
        // and 10 or more enable it.
        if (mViewModel.data_Array.size() == 0) {
            mSwipeRefreshHelper.setLoadMoreEnable(false);
        } else if (mViewModel.data_Array.size() < 10) {
            mSwipeRefreshHelper.setLoadMoreEnable(false);
        } else {
            mSwipeRefreshHelper.setLoadMoreEnable(true);
        }
    }

    /**
     * 按返回键时直接关闭页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen on key down and returns true, so the default back handling does
        // not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
