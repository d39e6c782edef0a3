/*
 * Shows a paged, pull-to-refresh list of check records for one project, loaded through
 * CheckManageViewModel. onCreate binds views, registers for EventBus events and calls initView.
 * initView reads the Intent extras, wires the nav bar, adapter and refresh listeners, pushes
 * project, sort and problem-type parameters into the view model, and fires the first request. The
 * view model answers through a callback keyed by strings, which updates the empty/error UI and
 * whether load-more is allowed. Filter pages and the drop-down popup send new criteria back as
 * EventBus events, which reset the refresh state and reload.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.CheckManage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.brinolix.cadengine.MapActivity;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.example.yanfapersagy.sgyworkorder.Adapter.Application.CheckManage.CheckRVAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck.ShowListAndChoseLocationActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.Common_Select_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean.FilterEventBusBean;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Check.PullDownPopupWindow;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.CheckInfoBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.QueryEventListBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation.LocalDataOperation;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SwipeRefreshHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonRefreshFooterView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.Application.CheckManage.CheckManageViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 检查检测控制层 (工作)
 */
public class CheckManageActivity extends FatherActivity {

    @BindView(R.id.myNav)
    MyNavView myNav;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private SwipeRefreshHelper mSwipeRefreshHelper;
    private RecyclerAdapterWithHF mAdapterHF;
    private CheckRVAdapter mAdapter;

    /**
     * Runs the 500 ms delayed refresh and load-more requests; onDestroy drops anything still
     * queued.
     */
    private Handler mHandler = new Handler();

    private CheckManageViewModel mViewModel;

    private String floorId;
    private String projectId;
    private boolean isAppliction;
    private CheckInfoBean bean;
    /**
     * Current filter and sort state; it is replaced wholesale by incoming filter events and by a
     * FilterEventBusBean Intent extra.
     */
    public FilterEventBusBean mFilterEventBusBean = new FilterEventBusBean();
    /**
     * Value handed to the drop-down popup; obj_id carries the current problem type id.
     */
    private ChuanZhiBean sendValue = new ChuanZhiBean();
    private String problemTypeId;

    /**
     * CheckInfoBean and FilterEventBusBean travel as Serializable extras and are read back with
     * getSerializableExtra in initView.
     */
    public static void launch(Activity activity, String floorId, String projectId, boolean isAppliction, CheckInfoBean bean, FilterEventBusBean mFilterEventBusBean, String problemTypeId) {
        Intent intent = new Intent(activity, CheckManageActivity.class);
        intent.putExtra("floorId", floorId);
        intent.putExtra("projectId", projectId);
        intent.putExtra("isAppliction", isAppliction);
        intent.putExtra("CheckInfoBean", bean);
        intent.putExtra("FilterEventBusBean", mFilterEventBusBean);
        intent.putExtra("problemTypeId", problemTypeId);

        /**
         *  FLAG_ACTIVITY_NEW_TASK
         *  ||
         *  FLAG_ACTIVITY_CLEAR_TOP
         * */
        intent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
                        |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
        );
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_manage);
        ButterKnife.bind(this);
        MyLog.getCassName();
        // Registered once per instance and unregistered in onDestroy; EventBus rejects registering
        // the same subscriber twice.
        EventBus.getDefault().register(this);
        initView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChuanZhiBean bus) {
        // Only code 803 is handled, the same code this screen passes to PullDownPopupWindow, so
        // ChuanZhiBean events meant for other screens are ignored.
        if (bus.enter == 803) {
            sendValue = bus;
            String obj_id = bus.obj_id;
            // The new problem id is stored in the view model first, so the reload that follows
            // uses it.
            mViewModel.refreshProblemId(obj_id);
            mViewModel.sendRequest_getCheckList(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending runnable, so a delayed request queued just before the
        // screen closes never reaches the view model.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterEventBusBean bus) {
        // Stored even when isRefresh is false, so the next filter page opens with these values.
        mFilterEventBusBean = bus;
        if (bus.isRefresh == true) {
            // isRealFilter chooses which empty-list notice appears if the reload returns nothing.
            if (bus.isRealFilter == true) {
                mShowExceptionUIHelper.setNotice_noContent("暂无承接查验");
            } else {
                mShowExceptionUIHelper.setNotice_noContent("筛选无结果");
            }
            // Ends any running refresh or load-more spinner before the new query starts.
            resetRefreshState();
            // Sort field, order, urgency, state, source and overdue flag all come from the event,
            // so each filter event replaces every criterion at once.
            mViewModel.refreshParams(
                    bus.order_field,
                    bus.orderby,
                    bus.urgencyCode,
                    bus.eventState,
                    bus.eventSources,
                    bus.nodeOverdue
            );
            mViewModel.sendRequest_getCheckList(true);
        }
    }

    private void initView() {
        // A missing extra yields null for the strings and false for isAppliction.
        floorId = getIntent().getStringExtra("floorId");
        projectId = getIntent().getStringExtra("projectId");
        isAppliction = getIntent().getBooleanExtra("isAppliction", false);
        bean = (CheckInfoBean) getIntent().getSerializableExtra("CheckInfoBean");

        // Fixed event type code; it is set again before the filter page opens, because filter
        // events replace the whole bean.
        mFilterEventBusBean.eventTypeId = "SJLX04000000000000";
        // The retry action of the empty/error view reloads from the start.
        initShowExceptionView(mSwipeRefreshLayout, () -> {
            mViewModel.sendRequest_getCheckList(true);
        }).setNotice_noContent("暂无承接查验");


        myNav.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View v, int position) {
                finish();
            }

            @Override
            public void rightClick(View v, int position) {
                switch (position) {
                    // Filter opens Common_Select_Page in mode 53 when isAppliction is true,
                    // otherwise in mode 51, each seeded with the current filter bean.
                    case 6://筛选
                        if (isAppliction) {
                            mFilterEventBusBean.eventTypeId = "SJLX04000000000000";
                            Common_Select_Page.launch(CheckManageActivity.this, 53, mFilterEventBusBean);
                        } else {
                            Common_Select_Page.launch(CheckManageActivity.this, 51, mFilterEventBusBean);
                        }
                        break;
                    case 7:
                        // Chooses the map screen or the location list by projectId, the raw Intent
                        // extra, which can be null even when project_id fell back to the user's
                        // first project; this list is then closed.
                        if (LocalDataOperation.getInstance().isDigitalMap(projectId)) {
                            MapActivity.Companion.launch(
                                    CheckManageActivity.this,
                                    bean, false, true,
                                    mFilterEventBusBean, problemTypeId
                            );
                        } else {
                            ShowListAndChoseLocationActivity.launch(
                                    CheckManageActivity.this,
                                    bean, false, true,
                                    mFilterEventBusBean, problemTypeId
                            );
                        }
                        finish();
                        break;
                }
            }

            @Override
            public void centerClick(View v, int position) {
                switch (position) {
                    case 4:
                        sendValue.eventTypeId = "SJLX04000000000000";
                        sendValue.childBean.add(sendValue);
                        // The popup is given code 803, which comes back through
                        // onEvent(ChuanZhiBean).
                        PullDownPopupWindow puw = new PullDownPopupWindow(
                                CheckManageActivity.this,
                                mFilterEventBusBean.project_id,
                                803, sendValue, myNav
                        );
                        puw.showAsDropDown(myNav);
                        break;
                }
            }
        });

        // The view model reports through this string-keyed callback; names not listed here are
        // ignored.
        mViewModel = new CheckManageViewModel((name, params) -> {
            switch (name) {
                case "load_success": {
                    // UI state 3 when rows exist and 2 when the list is empty, the same 2 that
                    // no_data uses.
                    if (mViewModel.data_Array.size() > 0) {
                        mShowExceptionUIHelper.refreshUI(3);
                    } else {
                        mShowExceptionUIHelper.refreshUI(2);
                    }
                    dismiss();
                    reSetUI();
                    mAdapter.notifyDataSetChanged();
                }
                break;
                case "no_data": {
                    reSetUI();
                    mAdapterHF.notifyDataSetChanged();
                    mShowExceptionUIHelper.refreshUI(2);
                }
                break;
                case "load_failure": {
                    mShowExceptionUIHelper.refreshUI(0);
                }
                break;
                case "no_more": {
                    // Ends load-more with false, unlike the true passed in resetRefreshState and
                    // the load-more listener.
                    mSwipeRefreshHelper.loadMoreComplete(false);
                    reSetUI();
                }
                break;
            }
        }, this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter holds the same list object as data_Array, so rows the view model puts into
        // that list appear after notifyDataSetChanged.
        mAdapter = new CheckRVAdapter(this, mViewModel.data_Array, "check");
        mAdapterHF = new RecyclerAdapterWithHF(mAdapter);

        mAdapterHF.setOnItemClickListener((adapter, vh, position) -> {

            // The clicked position indexes data_Array directly, and the cast expects every
            // cell_Value to be a QueryEventListBean.Content; any other type throws
            // ClassCastException.
            QueryEventListBean.Content cell_Value = (QueryEventListBean.Content) mViewModel.data_Array.get(position).cell_Value;

            // Uses the Context overload with canEdit true, isEvent false, isTake "2" and isPush
            // false, so no NEW_TASK flag is added.
            CheckDetailsActivityHelp.launch(
                    this, true,
                    cell_Value.eventId,
                    cell_Value.eventStateId,
                    cell_Value.eventTypeId, cell_Value.projectId, false, "2", false
            );
        });


        mRecyclerView.setAdapter(mAdapterHF);

        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_blue_light, android.R.color.holo_green_light);

        mSwipeRefreshHelper = new SwipeRefreshHelper(mSwipeRefreshLayout);
        mSwipeRefreshHelper.setFooterView(new CommonRefreshFooterView());

        // Pull-to-refresh resets paging to page 1 after a 500 ms delay, then reloads with true.
        mSwipeRefreshHelper.setOnSwipeRefreshListener(() -> {
            mHandler.postDelayed(() -> {
                resetRefreshState();
                mViewModel.mRequestBean.page = 1;
                mViewModel.sendRequest_getCheckList(true);
            }, 500);
        });
        mSwipeRefreshHelper.setOnLoadMoreListener(() -> {
            mHandler.postDelayed(() -> {
                // The load-more spinner is closed before the next page is requested, and the
                // request passes false, the only place that flag is used.
                if (mSwipeRefreshHelper.isLoadingMore()) {
                    mSwipeRefreshHelper.loadMoreComplete(true);
                }
                mViewModel.sendRequest_getCheckList(false);
            }, 500);
        });

        // Without a projectId extra, the project falls back to the logged-in user's first project;
        // if the user has none, project_id is left unchanged.
        if (TextUtils.isEmpty(projectId)) {
            if (!CommonUtils.IsNull(MyApplication.getSelf().userModel.content)) {
                mFilterEventBusBean.project_id = MyApplication.getSelf().userModel.content.get(0).projectId;
            }
        } else {
            mFilterEventBusBean.project_id = projectId;
        }

        // The view model gets the project before a FilterEventBusBean extra may replace the bean
        // below, so that extra's project_id is not used here.
        mViewModel.initParams(mFilterEventBusBean.project_id, floorId);

        // These defaults and the event type code set earlier are lost if the Intent carries its
        // own FilterEventBusBean, because the reference is swapped; refreshParams then uses that
        // bean's sort values.
        mFilterEventBusBean.order_field = "createTime";
        mFilterEventBusBean.orderby = "desc";

        FilterEventBusBean serializableExtra = (FilterEventBusBean) getIntent().getSerializableExtra("FilterEventBusBean");
        if (serializableExtra != null) {
            mFilterEventBusBean = serializableExtra;
        }

        // Kept for the map and location screens, and copied into sendValue so the popup starts
        // from the same problem type.
        problemTypeId = getIntent().getStringExtra("problemTypeId");
        sendValue.obj_id = problemTypeId;
        mViewModel.refreshProblemId(problemTypeId);
        mViewModel.refreshParams(
                mFilterEventBusBean.order_field,
                mFilterEventBusBean.orderby,
                mFilterEventBusBean.urgencyCode,
                mFilterEventBusBean.eventState,
                mFilterEventBusBean.eventSources,
                mFilterEventBusBean.nodeOverdue
        );
        mViewModel.sendRequest_getCheckList(true);
    }

    /**
     * Load-more is enabled only when at least 10 rows are loaded in total: 0 or 7 rows disable it,
     * 10 or more enable it.
     */
    private void reSetUI() {
        if (mViewModel.data_Array.size() == 0) {
            mSwipeRefreshHelper.setLoadMoreEnable(false);
        } else if (mViewModel.data_Array.size() < 10) {
            mSwipeRefreshHelper.setLoadMoreEnable(false);
        } else {
            mSwipeRefreshHelper.setLoadMoreEnable(true);
        }
    }

    /**
     * Stops both the refresh spinner and any running load-more so a new query starts from an idle
     * list.
     */
    private void resetRefreshState() {
        mSwipeRefreshHelper.refreshComplete();
        if (mSwipeRefreshHelper.isLoadingMore()) {
            mSwipeRefreshHelper.loadMoreComplete(true);
        }
    }
}
