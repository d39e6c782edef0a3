/*
 * Lists tool borrow orders from PersonBorrowApprovalViewModel in a swipe-to-refresh list with a
 * load-more footer. Refresh and retry call queryMyToolBorrowOrderList with true, and load-more
 * calls it with false; refresh and load-more do so after a 500 ms post. One callback maps the view
 * model's string actions to footer, exception-view and adapter updates. Tapping a row opens
 * BorrowOrderDetailActivity for that order's tool_borrow_id, with rapid double taps ignored.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Personal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.example.yanfapersagy.sgyworkorder.Adapter.Application.ToolManage.ToolManageAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseFragment;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.ToolManage.BorrowOrderDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ToolManage.Result.ToolManageModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SwipeRefreshHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonRefreshFooterView;
import com.example.yanfapersagy.sgyworkorder.VMModel.Personal.PersonBorrowApprovalViewModel;

public class PersonBorrowApprovalFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private ToolManageAdapter toolManageAdapter;
    private PersonBorrowApprovalViewModel mViewModel;
    Unbinder unbinder;
    private SwipeRefreshHelper swipeRefreshHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_borrow_approval, container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }
    private void initData(){
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light,
                android.R.color.holo_blue_light, android.R.color.holo_green_light);
        swipeRefreshHelper = new SwipeRefreshHelper(swipeRefreshLayout);
        swipeRefreshHelper.setFooterView(new CommonRefreshFooterView());
        // Finishes the refresh spinner and any load-more in progress before querying with true.
        swipeRefreshHelper.setOnSwipeRefreshListener(() -> recyclerView.postDelayed(() -> {
            resetRefreshState();
            mViewModel.queryMyToolBorrowOrderList(true);
        }, 500));
        // Clears the footer's loading state before querying with false for more rows.
        swipeRefreshHelper.setOnLoadMoreListener(() -> recyclerView.postDelayed(() -> {
            if (swipeRefreshHelper.isLoadingMore()) {
                swipeRefreshHelper.loadMoreComplete(true);
            }
            mViewModel.queryMyToolBorrowOrderList(false);
        }, 500));

        mViewModel = new PersonBorrowApprovalViewModel((actionName, params) -> {
            switch (actionName){
                // The adapter was handed mViewModel.toolManageModelList, so this notify redraws
                // the rows from that list.
                case "load_success":
                    dismiss();
                    reSetUI();
                    toolManageAdapter.notifyDataSetChanged();
                    break;
                // Switches the inherited mShowExceptionUIHelper to its error state; its retry
                // action is the lambda registered below.
                case "load_failure":
                    reSetUI();
                    mShowExceptionUIHelper.refreshUI(0);
                    break;
                // Only turns off load-more; the rows already shown stay.
                case "no_more":
                    dismiss();
                    swipeRefreshHelper.setLoadMoreEnable(false);
                    break;
                // An empty result shows the no-content view with a no-borrow-orders notice.
                case "no_data":
                    dismiss();
                    reSetUI();
                    mShowExceptionUIHelper.setNotice_noContent("暂无借用单").showNoContent();
                    break;
            }
        },getMyActivity());

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Built from the view model's list field, which the load callback and the click handler
        // below both read.
        toolManageAdapter = new ToolManageAdapter(getActivity(), mViewModel.toolManageModelList);
        RecyclerAdapterWithHF adapter = new RecyclerAdapterWithHF(toolManageAdapter);
        recyclerView.setAdapter(adapter);
        initShowExceptionView(swipeRefreshLayout, () -> mViewModel.queryMyToolBorrowOrderList(true));
        // Initial load; the result arrives through the action callback above.
        mViewModel.queryMyToolBorrowOrderList(true);

        // The click position indexes the view model's list directly; a null entry opens nothing.
        adapter.setOnItemClickListener((parent, view, position) -> {
            if (!CommonUtils.isFastDoubleClick()) {
                ToolManageModel model = mViewModel.toolManageModelList.get(position);
                if (model != null) {
                    BorrowOrderDetailActivity.launch(getActivity(), model.tool_borrow_id,
                            "skilledWorker");
                }
            }
        });
    }

    private void reSetUI(){
        // The fixed 10 is the threshold: 0 or 6 rows turn load-more off, and 10 or 15 leave it on.
        // The total size is checked, so only a no_more action ends paging once a full page has
        // loaded.
        if (mViewModel.toolManageModelList.size() == 0) {
            swipeRefreshHelper.setLoadMoreEnable(false);
        } else {
            if(mViewModel.toolManageModelList.size() < 10){
                swipeRefreshHelper.setLoadMoreEnable(false);
            }else{
                swipeRefreshHelper.setLoadMoreEnable(true);
            }
        }
    }
    private void resetRefreshState() {
        swipeRefreshHelper.refreshComplete();
        if (swipeRefreshHelper.isLoadingMore()) {
            swipeRefreshHelper.loadMoreComplete(true);
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after super so that ButterKnife drops its references to the destroyed views.
        unbinder.unbind();
    }
}
