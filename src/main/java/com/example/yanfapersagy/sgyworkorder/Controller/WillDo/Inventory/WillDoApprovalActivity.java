/*
 * Shows a paged, pull-to-refresh list of pending approvals for one business type passed in by
 * launch. initView wires the refresh and load-more gestures, builds WillDoApprovalViewModel with a
 * callback keyed on result strings, gives the adapter the view model's
 * queryAuditStreamListModelList, and fires the first query after initRequestBean. Calls with true
 * start over from the first page, and calls with false request more. reSetUI decides after each
 * result whether more can be loaded. onStop and onResume together re-query when the user comes
 * back from another screen.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Inventory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Inventory.WillDoApprovalAdapter;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SwipeRefreshHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonRefreshFooterView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Inventory.WillDoApprovalViewModel;

import java.util.ArrayList;
import java.util.List;

public class WillDoApprovalActivity extends FatherActivity {
    private WillDoApprovalViewModel mViewModel;
    private WillDoApprovalAdapter mWillDoApprovalAdapterAdapter;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private SwipeRefreshHelper swipeRefreshHelper;
    @BindView(R.id.myNavView)
    MyNavView    myNavView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Stays false until the first onStop, so the onResume right after creation does not repeat the
     * query initView already sent.
     */
    private boolean isRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_willdo_approval);
        ButterKnife.bind(this);
        MyLog.getCassName();
        initView();
    }

    private void initView() {
        myNavView.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view, int position) {
                finish();
            }

            @Override
            public void rightClick(View view, int position) {
                showCreateNewPopup(view);
            }
        });
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_blue_light, android.R.color.holo_green_light);
        swipeRefreshHelper = new SwipeRefreshHelper(swipeRefreshLayout);
        swipeRefreshHelper.setFooterView(new CommonRefreshFooterView());
        // Both gestures wait 500 ms before acting; a refresh first ends the spinner and any
        // pending load-more so the two indicators are not left running together.
        swipeRefreshHelper.setOnSwipeRefreshListener(() -> recyclerView.postDelayed(() -> {
            resetRefreshState();
            mViewModel.queryAuditStreamList(true);
        }, 500));

        swipeRefreshHelper.setOnLoadMoreListener(() -> recyclerView.postDelayed(() -> {
            // Load-more closes its own pending state, then asks for the next page with false.
            if (swipeRefreshHelper.isLoadingMore()) swipeRefreshHelper.loadMoreComplete(true);
            mViewModel.queryAuditStreamList(false);
        }, 500));
        initShowExceptionView(swipeRefreshLayout, () -> {
            mViewModel.queryAuditStreamList(true);
        });
        // Callbacks arrive by type string; no_more only turns off load-more, and load_failure does
        // not call dismiss, unlike the other cases.
        mViewModel = new WillDoApprovalViewModel((type, bean) -> {
            switch (type) {
                case "no_more":
                    dismiss();
                    swipeRefreshHelper.setLoadMoreEnable(false);
                    break;
                case "load_success":
                    dismiss();
                    reSetUI();
                    mShowExceptionUIHelper.refreshUI(3);
                    mWillDoApprovalAdapterAdapter.notifyDataSetChanged();
                    break;
                case "load_failure":
                    reSetUI();
                    mShowExceptionUIHelper.refreshUI(0);
                    break;
                case "no_data":
                    dismiss();
                    reSetUI();
                    mShowExceptionUIHelper.setNotice_noContent("暂无待审批").showNoContent();
                    mShowExceptionUIHelper.refreshUI(2);
                    break;
            }
        }, this);
        // business_type becomes the only entry of the type list; a missing extra puts a null entry
        // in it.
        String               project_id         = Constant.project_id;
        String               business_type      = getIntent().getStringExtra("business_type");
        List<String>         notice_typeArray   = new ArrayList<>();
        notice_typeArray.add(business_type);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given the view model's list, and the load_success branch only notifies it
        // rather than passing it new data.
        mWillDoApprovalAdapterAdapter = new WillDoApprovalAdapter(this, mViewModel.queryAuditStreamListModelList);
        RecyclerAdapterWithHF adapter = new RecyclerAdapterWithHF(mWillDoApprovalAdapterAdapter);
        recyclerView.setAdapter(adapter);
        // page_limit is already 10 here even though its field is declared below, because field
        // initialisers run before onCreate.
        mViewModel.initRequestBean("1", notice_typeArray, project_id, page_limit);
        mViewModel.queryAuditStreamList(true);
    }

    private int page_limit = 10;

    /**
     * Load-more is enabled only when the list holds at least page_limit items: with the limit of
     * 10, a list of 0 or 7 items turns it off, and 10 or more turns it on.
     */
    private void reSetUI() {
        if (mViewModel.queryAuditStreamListModelList.size() == 0) {
            swipeRefreshHelper.setLoadMoreEnable(false);
        } else if (mViewModel.queryAuditStreamListModelList.size() < page_limit) {
            swipeRefreshHelper.setLoadMoreEnable(false);
        } else {
            swipeRefreshHelper.setLoadMoreEnable(true);
        }
    }

    /**
     * Called before a pull-refresh reload so neither indicator stays visible while the first page
     * is fetched again.
     */
    private void resetRefreshState() {
        swipeRefreshHelper.refreshComplete();
        if (swipeRefreshHelper.isLoadingMore()) swipeRefreshHelper.loadMoreComplete(true);
    }


    public static void launch(Activity activity, String business_type) {
        activity.startActivity(new Intent(activity, WillDoApprovalActivity.class).putExtra("business_type", business_type));
    }

    /**
     * Re-queries the first page whenever the screen resumes after having been stopped, so work
     * done on other screens shows up in the list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isRefresh) {
            //从其他页面返回时刷新待办列表
            mViewModel.queryAuditStreamList(true);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        isRefresh = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isRefresh = false;
    }
}
