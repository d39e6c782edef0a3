/*
 * Shows a searchable, paged, pull-to-refresh list of pending tasks from ExamineClaimListViewModel,
 * with claim and close actions on each row. The view model reports results by event name through
 * its callback. The fragment reacts by refreshing the list, showing an empty notice, ending
 * load-more, opening ExamineClaimTaskActivity after a claim, or reloading after a close. The
 * adapter wraps the view model's data_Array in RecyclerAdapterWithHF. Every full reload sets page
 * to 1 before querying, while load-more increments page.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.examine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.example.yanfapersagy.sgyworkorder.Adapter.examine.ExamineClaimListAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseFragment;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryMyPendingHandleTaskModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SwipeRefreshHelper;
import com.example.yanfapersagy.sgyworkorder.VMModel.examine.ExamineClaimListViewModel;

public class ExamineClaimListFragment extends BaseFragment {
    private EditText commonSearchEdt;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private ExamineClaimListViewModel mViewModel;
    /**
     * Remembers the row whose claim is in progress, so the ACCEPT_TASK handler can launch with
     * that row's taskId; it is set just before acceptTask is called.
     */
    private QueryMyPendingHandleTaskModel itemQueryMyPendingHandleTaskModel;

    // 1、创建上拉下拉帮助类
    private SwipeRefreshHelper mSwipeRefreshHelper;
    // 2 、创建适配器
    private ExamineClaimListAdapter mAdapter;
    private RecyclerAdapterWithHF mAdapterHF;
    private View myView;

    public static ExamineClaimListFragment newInstance() {
        ExamineClaimListFragment fragment = new ExamineClaimListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with no parent; the views are then fetched with findViewById into the private
        // fields used below.
        myView = inflater.inflate(R.layout.fragment_examine_claim_list, null);
        unbinder = ButterKnife.bind(this, myView);
        commonSearchEdt = myView.findViewById(R.id.common_search_edt);
        mSwipeRefreshLayout = myView.findViewById(R.id.swipeRefreshLayout);
        mRecyclerView = myView.findViewById(R.id.recyclerView);
        initView();
        return myView;
    }

    private void initView() {
        // The retry action ends any refresh or load-more state, then queries from page 1.
        initShowExceptionView(mSwipeRefreshLayout, () -> {
            resetRefreshState();
            mViewModel.page = 1;
            mViewModel.queryMyPendingHandleTask();
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mSwipeRefreshHelper = new SwipeRefreshHelper(mSwipeRefreshLayout);
        // The fragment reacts to each event name; names not listed here are ignored.
        mViewModel = new ExamineClaimListViewModel((name, params) -> {
            switch (name) {
                case "load_success":
                    dismiss();
                    reSetUI();
                    mShowExceptionUIHelper.showContent();
                    mAdapter.notifyDataSetChanged();
                    break;
                case "no_data":
                    dismiss();
                    reSetUI();
                    mShowExceptionUIHelper.setNotice_noContent("页面内容为空").refreshUI(2);
                    break;
                // Ends load-more with false before reSetUI runs.
                case "no_more":
                    dismiss();
                    mSwipeRefreshHelper.loadMoreComplete(false);
                    reSetUI();
                    break;

                case "ACCEPT_TASK":
                    //接取任务
                    showSuccessWithStatus("认领成功");
                    // Shows success, then opens the claim screen for the remembered task after
                    // 1000 ms, passing 1 as the second argument.
                    mRecyclerView.postDelayed(() -> ExamineClaimTaskActivity.launch(getMyActivity(), itemQueryMyPendingHandleTaskModel.taskId, 1), 1000);
                    break;

                case "CLOSE_TASK":
                    dismiss();
                    mViewModel.page = 1;
                    mViewModel.queryMyPendingHandleTask();
                    break;
            }

        }, getMyActivity());
        // Built after the view model because it takes data_Array; notifyDataSetChanged in
        // load_success relies on this shared list.
        mAdapter = new ExamineClaimListAdapter(getMyActivity(), mViewModel.data_Array);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.TextGreen_40b9a4);
        mAdapterHF = new RecyclerAdapterWithHF(mAdapter);

        mRecyclerView.setAdapter(mAdapterHF);
        //监听刷新
        mSwipeRefreshHelper.setOnSwipeRefreshListener(() -> {
            //头部加载完成
            mSwipeRefreshLayout.setRefreshing(false);
            resetRefreshState();
            mViewModel.page = 1;
            mViewModel.queryMyPendingHandleTask();
        });
        //加载更多
        mSwipeRefreshHelper.setOnLoadMoreListener(() -> {
            // If a previous load-more is still marked as running, it is completed before the next
            // page is requested.
            if (mSwipeRefreshHelper.isLoadingMore()) {
                //加载完成
                mSwipeRefreshHelper.loadMoreComplete(true);
            }
            mViewModel.page++;
            mViewModel.queryMyPendingHandleTask();
        });
        mAdapter.setOnClick(new ExamineClaimListAdapter.Click() {
            @Override
            public void onCloseClick(QueryMyPendingHandleTaskModel item) {
                // The close runs only when CommonUtils.is1Time() returns false; the claim handler
                // is guarded the same way.
                if (!CommonUtils.is1Time()) {
                    mViewModel.closeTask(item.taskId);
                }
            }

            @Override
            public void onClaimClick(QueryMyPendingHandleTaskModel item) {
                if (!CommonUtils.is1Time()) {
                    itemQueryMyPendingHandleTaskModel = item;
                    mViewModel.acceptTask(item.taskId);
                }
            }
        });

        // The first page is loaded as soon as the view is set up, before any search keyword is
        // given.
        mViewModel.page = 1;
        mViewModel.queryMyPendingHandleTask();

        commonSearchEdt.setOnEditorActionListener((textView, i, keyEvent) -> {
            // The new keyword replaces the query parameters and paging restarts at page 1.
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                mViewModel.initParam(commonSearchEdt.getText().toString());
                mViewModel.page = 1;
                mViewModel.queryMyPendingHandleTask();
                ((FatherActivity) getActivity()).dismissSoftKeyboard();
            }
            // Returning false means the editor action is not consumed, so default handling still
            // runs.
            return false;
        });
    }

    /**
     * Public reload from page 1. It does nothing if called before onCreateView, because mViewModel
     * is still null then.
     */
    public void refresh() {
        if (mViewModel != null) {
            resetRefreshState();
            mViewModel.page = 1;
            mViewModel.queryMyPendingHandleTask();
            reSetUI();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife bindings made in onCreateView when the view is destroyed.
        unbinder.unbind();
    }

    /**
     * Load-more is enabled only when the list holds at least 10 items. For example, 0 or 9 items
     * disable it and 10 items enable it.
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
     * Ends the pull-to-refresh state and any running load-more, so that a new page-1 query starts
     * from a clean state.
     */
    private void resetRefreshState() {
        mSwipeRefreshHelper.refreshComplete();
        if (mSwipeRefreshHelper.isLoadingMore()) {
            //加载完成
            mSwipeRefreshHelper.loadMoreComplete(true);
        }
    }
}
