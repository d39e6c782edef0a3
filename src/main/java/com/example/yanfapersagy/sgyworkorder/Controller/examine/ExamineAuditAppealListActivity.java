/*
 * Shows the pending audit list with pull-to-refresh, paged load-more and a filter. The view model
 * holds the page number and the rows. Every full reload clears the refresh state and sets page to
 * 1, while load-more increments page. Results arrive as string keys, and reSetUI then enables
 * load-more only when the list holds at least 10 rows. The first load runs in onResume. A filter
 * chosen on Common_Select_Page under type 82 arrives through EventBus and restarts the list from
 * page 1.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.examine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.example.yanfapersagy.sgyworkorder.Adapter.examine.ExamineAuditAppealListAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.Common_Select_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean.FilterEventBusBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SwipeRefreshHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.examine.ExamineAuditAppealListViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//申诉审核列表页
public class ExamineAuditAppealListActivity extends FatherActivity {
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.nav_root)
    MyNavView mNavView;
    @BindView(R.id.my_recycler_view)
    RecyclerView mRecyclerView;
    private SwipeRefreshHelper mSwipeRefreshHelper;
    private ExamineAuditAppealListViewModel mViewModel;
    private ExamineAuditAppealListAdapter mAdapter;
    private RecyclerAdapterWithHF mAdapterHF;
    //选中之后的回调
    private FilterEventBusBean filterEventBusBean = new FilterEventBusBean();

    public static void launch(Context context) {
        Intent intent = new Intent(context, ExamineAuditAppealListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyLog.getCassName();
        setContentView(R.layout.activity_examine_audit_list_activity);
        ButterKnife.bind(this);

        EventBus.getDefault().register(this);

        initView();
    }

    private void initView() {
        filterEventBusBean.order_field = "create_time";
        filterEventBusBean.orderby = "asc";
        // Retry from the error view does the same full reload as a pull: it clears any refresh
        // state, goes back to page 1 and queries.
        initShowExceptionView(mSwipeRefreshLayout, () -> {
            resetRefreshState();
            mViewModel.page = 1;
            this.mViewModel.queryMyPendingAuditTaskProblem();
        });

        mSwipeRefreshHelper = new SwipeRefreshHelper(mSwipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.TextGreen_40b9a4);


        mNavView.menuClick(new MyNavClick() {
            @Override
            public void leftClick(@NonNull View view, int index) {
                finish();
            }

            @Override
            public void rightClick(@NonNull View view, int index) {
                //跳转选择组织和用户
                Common_Select_Page.launch(ExamineAuditAppealListActivity.this, 82, filterEventBusBean);
            }

            @Override
            public void centerClick(@NonNull View view, int index) {

            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // load_success shows the content and redraws the list. no_more ends load-more with false
        // and leaves the rows unchanged. no_data shows the empty notice. reSetUI runs in each
        // branch, so load-more follows the row count after every result.
        mViewModel = new ExamineAuditAppealListViewModel((key, object) -> {
            switch (key) {
                case "load_success": {
                    reSetUI();
                    mShowExceptionUIHelper.showContent();
                    dismiss();
                    mAdapter.notifyDataSetChanged();

                    break;
                }
                case "no_more": {
                    dismiss();
                    mSwipeRefreshHelper.loadMoreComplete(false);
                    reSetUI();
                    break;
                }
                case "no_data": {
                    dismiss();
                    reSetUI();
                    mShowExceptionUIHelper.setNotice_noContent("页面内容为空").refreshUI(2);
                    break;
                }
            }
        }, this);


        mAdapter = new ExamineAuditAppealListAdapter(this, mViewModel.data_Array);

        // The RecyclerView shows mAdapterHF, which wraps mAdapter. The result callbacks call
        // notifyDataSetChanged on the inner mAdapter.
        mAdapterHF = new RecyclerAdapterWithHF(mAdapter);
        mRecyclerView.setAdapter(mAdapterHF);


        mSwipeRefreshHelper.setOnSwipeRefreshListener(() -> {
            // Hides the pull spinner, ends any running load-more and reloads from page 1. For
            // example, after two load-mores page is 3, and a pull sets it back to 1.
            mSwipeRefreshLayout.setRefreshing(false);
            resetRefreshState();
            mViewModel.page = 1;
            this.mViewModel.queryMyPendingAuditTaskProblem();
        });

        mSwipeRefreshHelper.setOnLoadMoreListener(() -> {
            // A load-more still marked as running is ended first, then the next page is requested.
            // page grows by one per call, for example from 1 to 2.
            if (mSwipeRefreshHelper.isLoadingMore()) {
                mSwipeRefreshHelper.loadMoreComplete(true);
            }
            mViewModel.page++;
            this.mViewModel.queryMyPendingAuditTaskProblem();

        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs after onCreate, so it performs the first load. Every later resume requests
        // page 1 again, whatever page load-more had reached.
        resetRefreshState();
        mViewModel.page = 1;
        mViewModel.queryMyPendingAuditTaskProblem();
    }


    private void reSetUI() {
        // Load-more is enabled only with 10 or more rows. For example, 0 or 7 rows disable it, and
        // 10 or 25 rows enable it.
        if (mViewModel.data_Array.size() == 0) {
            mSwipeRefreshHelper.setLoadMoreEnable(false);

        } else if (mViewModel.data_Array.size() < 10) {
            mSwipeRefreshHelper.setLoadMoreEnable(false);
        } else {
            mSwipeRefreshHelper.setLoadMoreEnable(true);
        }


    }


    private void resetRefreshState() {
        // Ends the pull-to-refresh state and, if a load-more is running, ends that too, so each
        // page-1 query starts with both indicators idle.
        mSwipeRefreshHelper.refreshComplete();
        if (mSwipeRefreshHelper.isLoadingMore()) {
            mSwipeRefreshHelper.loadMoreComplete(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with register in onCreate. Events for type 82 are applied until this point.
        EventBus.getDefault().unregister(this);


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterEventBusBean filterEventBusBean) {
        // Only events with type 82, the type this page passes to the selection page, apply. The
        // filter is stored so the selection page opens with it next time, and page is reset.
        // initParam runs before the query, so the new filter is used.
        if (filterEventBusBean.type == 82) {
            ExamineAuditAppealListActivity.this.filterEventBusBean = filterEventBusBean;
            mViewModel.page = 1;
            mViewModel.initParam(ExamineAuditAppealListActivity.this.filterEventBusBean);
            mViewModel.queryMyPendingAuditTaskProblem();
        }
    }


}
