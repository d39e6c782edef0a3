/*
 * Shows the current user's pending audit-rectification problems as a paged, pull-to-refresh list
 * with a filter page behind the right nav button. ExamineAuditRectifyListViewModel does the
 * loading and reports back through a callback keyed by string ("no_data", "load_success",
 * "no_more"), which decides the empty notice, the content view and whether load-more stays on.
 * Every reload sets the view model's page and then calls queryMyPendingAuditTaskProblem, so page
 * is the shared state between the refresh paths and the view model. A filter result comes back as
 * a FilterEventBusBean on EventBus and restarts the list from page 1.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.examine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.example.yanfapersagy.sgyworkorder.Adapter.examine.ExamineAuditRectifyListAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.Common_Select_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean.FilterEventBusBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SwipeRefreshHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.examine.ExamineAuditRectifyListViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExamineAuditRectifyListActivity extends FatherActivity {
    @BindView(R.id.my_view)
    MyNavView mNavView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private ExamineAuditRectifyListViewModel mViewModel;
    private ExamineAuditRectifyListAdapter mAdapter;
    private RecyclerAdapterWithHF mAdapterHF;
    private SwipeRefreshHelper mSwipeRefreshHelper;

    /**
     * Starts as a fresh bean that initView sets to create_time ascending; it is handed to the
     * filter page and replaced wholesale when a matching filter event arrives.
     */
    private FilterEventBusBean filterEventBusBean = new FilterEventBusBean();

    public static void launch(Context mContext) {
        Intent intent = new Intent(mContext, ExamineAuditRectifyListActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyLog.getCassName();
        setContentView(R.layout.activity_examine_audit_rectify_list_activity);
        ButterKnife.bind(this);
        // Registered here and unregistered only in onDestroy, so filter events are still delivered
        // while the screen is paused.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView(){
        filterEventBusBean.order_field = "create_time";
        filterEventBusBean.orderby = "asc";
        // The retry action reads mViewModel when it runs, not when it is built, so assigning the
        // field further down is fine as long as no retry fires before initView ends.
        initShowExceptionView(mSwipeRefreshLayout, () -> {
            resetRefreshState();
            mViewModel.page = 1;
            mViewModel.queryMyPendingAuditTaskProblem();
        });

        mSwipeRefreshHelper = new SwipeRefreshHelper(mSwipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeResources( R.color.TextGreen_40b9a4);

        mNavView.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View v, int tag) {
                finish();
            }

            @Override
            public void rightClick(View v, int tag) {
                // 84 is the type this screen hands to the filter page and the only type onEvent
                // accepts; the current bean goes along with it.
                Common_Select_Page.launch(ExamineAuditRectifyListActivity.this, 84, filterEventBusBean);
            }

            @Override
            public void centerClick(View v, int tag) {
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Built before the adapter because the adapter is given this view model's data_Array;
        // unknown keys fall through the switch and do nothing.
        mViewModel = new ExamineAuditRectifyListViewModel((varKey, value) -> {
            switch (varKey){
                case "no_data":
                    dismiss();
                    reSetUI();
                    // Empty result: the list is replaced by the empty-content notice and reSetUI
                    // turns load-more off because the list size is 0.
                    mShowExceptionUIHelper.setNotice_noContent("页面内容为空").refreshUI(2);
                    break;
                case "load_success":
                    reSetUI();
                    mShowExceptionUIHelper.showContent();
                    mAdapter.notifyDataSetChanged();
                    dismiss();
                    break;
                case "no_more":
                    dismiss();
                    mSwipeRefreshHelper.loadMoreComplete(false);
                    reSetUI();
                    break;
            }
        }, this);
        // The load_success branch calls notifyDataSetChanged on this adapter after the view model
        // has filled data_Array; the header/footer wrapper is what the RecyclerView actually
        // holds.
        mAdapter = new ExamineAuditRectifyListAdapter(this, mViewModel.data_Array);
        mAdapterHF = new RecyclerAdapterWithHF(mAdapter);
        mRecyclerView.setAdapter(mAdapterHF);

        mSwipeRefreshHelper.setOnSwipeRefreshListener(() -> {
            // Pull-to-refresh hides the spinner at once, clears any load-more state and asks for
            // page 1 again.
            mSwipeRefreshLayout.setRefreshing(false);
            resetRefreshState();
            mViewModel.page = 1;
            mViewModel.queryMyPendingAuditTaskProblem();
        });

        mSwipeRefreshHelper.setOnLoadMoreListener(() -> {
            // Any pending load-more indicator is closed before the page is advanced; page only
            // goes back to 1 through refresh, retry, onResume or a filter event.
            if (mSwipeRefreshHelper.isLoadingMore()) {
                mSwipeRefreshHelper.loadMoreComplete(true);
            }
            mViewModel.page++;
            mViewModel.queryMyPendingAuditTaskProblem();
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the front, including the first showing after onCreate, so this
        // is where the initial page-1 load happens.
        resetRefreshState();
        mViewModel.page = 1;
        mViewModel.queryMyPendingAuditTaskProblem();
    }




    /**
     * Load-more is enabled only when the whole list holds at least 10 items: 0 or 7 items turn it
     * off, 10 turns it on, and after a second page that leaves 23 items it stays on.
     */
    private void reSetUI(){
        if (mViewModel.data_Array.size() == 0) {
            mSwipeRefreshHelper.setLoadMoreEnable(false);
        } else if (mViewModel.data_Array.size() < 10) {
            mSwipeRefreshHelper.setLoadMoreEnable(false);
        } else {
            mSwipeRefreshHelper.setLoadMoreEnable(true);
        }
    }

    /**
     * Ends the refresh indicator and, if a load-more is still running, closes it too, so a new
     * page-1 query never starts with a spinner left over.
     */
    private void resetRefreshState() {
        mSwipeRefreshHelper.refreshComplete();
        if (mSwipeRefreshHelper.isLoadingMore()) {
            mSwipeRefreshHelper.loadMoreComplete(true);
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterEventBusBean event) {
        // Only filter results of type 84 are taken; the chosen filters are stored, pushed into the
        // view model with initParam and the list restarts from page 1.
        if (event.type == 84){
            filterEventBusBean = event;
            mViewModel.page = 1;
            mViewModel.initParam(filterEventBusBean);

            mViewModel.queryMyPendingAuditTaskProblem();
        }
    }
}
