/*
 * Shows a paged, swipe-to-refresh list of approved audit records loaded by
 * WillDoApprovalViewModel. Refresh and retry call queryAuditStreamList with true, and load-more
 * calls it with false; refresh and load-more do so after a 500 ms post. The view model answers
 * through string actions handled in one callback, which sets the load-more switch, the exception
 * or empty view and the adapter. The request bean must be initialised before the first query.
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
import com.example.yanfapersagy.sgyworkorder.Adapter.Personal.PersonApprovedAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseFragment;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SwipeRefreshHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonRefreshFooterView;
import com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Inventory.WillDoApprovalViewModel;

import java.util.ArrayList;
import java.util.List;

public class PersonApprovedFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private PersonApprovedAdapter personApprovedAdapter;
    private WillDoApprovalViewModel mViewModel;
    Unbinder unbinder;
    private SwipeRefreshHelper swipeRefreshHelper;
    private String project_id;
    /**
     * Used both as the page size sent in the request and as the threshold in reSetUI, so changing
     * it keeps the two in step.
     */
    private int page_limit = 10; // 分页请求条数

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_approved, container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }
    private void initData(){
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light,
                android.R.color.holo_blue_light, android.R.color.holo_green_light);
        swipeRefreshHelper = new SwipeRefreshHelper(swipeRefreshLayout);
        swipeRefreshHelper.setFooterView(new CommonRefreshFooterView());
        // Ends any running refresh or load-more before querying again with true.
        swipeRefreshHelper.setOnSwipeRefreshListener(() -> recyclerView.postDelayed(() -> {
            resetRefreshState();
            mViewModel.queryAuditStreamList(true);
        }, 500));
        swipeRefreshHelper.setOnLoadMoreListener(() -> recyclerView.postDelayed(() -> {
            // Clears the footer's loading state, then queries with false.
            if (swipeRefreshHelper.isLoadingMore()) {
                swipeRefreshHelper.loadMoreComplete(true);
            }
            mViewModel.queryAuditStreamList(false);
        }, 500));
        // The retry lambda reads mViewModel only when it runs, so it can be registered before the
        // view model is assigned.
        initShowExceptionView(swipeRefreshLayout, () -> mViewModel.queryAuditStreamList(true));
        mViewModel = new WillDoApprovalViewModel((actionName, params) -> {
            // Action names must match the strings the view model sends; an unknown name falls
            // through without effect.
            switch (actionName){
                case "load_success":
                    dismiss();
                    reSetUI();
                    mShowExceptionUIHelper.refreshUI(3);
                    personApprovedAdapter.notifyDataSetChanged();
                    break;
                case "load_failure":
                    reSetUI();
                    mShowExceptionUIHelper.refreshUI(0);
                    break;
                // Only turns off load-more; the list and the exception view are left unchanged.
                case "no_more":
                    dismiss();
                    swipeRefreshHelper.setLoadMoreEnable(false);
                    break;
                case "no_data":
                    dismiss();
                    reSetUI();
                    mShowExceptionUIHelper.setNotice_noContent("暂无已审批").showNoContent();
                    break;
            }
        },getMyActivity());
        // Read once here, so a later change to Constant.project_id does not reach this fragment's
        // requests.
        project_id = Constant.project_id;

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        personApprovedAdapter = new PersonApprovedAdapter(getActivity(), mViewModel.queryAuditStreamListModelList,2);
        RecyclerAdapterWithHF adapter = new RecyclerAdapterWithHF(personApprovedAdapter);
        recyclerView.setAdapter(adapter);

        // Record types for the query, passed with "2", the project and the page size; this must
        // run before the first queryAuditStreamList.
        List<String> list = new ArrayList<>();
        list.add("stock");
        list.add("equipApplyDiscard");
        //初始化请求参数
        mViewModel.initRequestBean("2",list, project_id, page_limit);
        mViewModel.queryAuditStreamList(true);
    }

    private void reSetUI(){
        // Load-more stays on only with at least page_limit rows: 0 or 7 rows turn it off, and 10
        // or 23 leave it on. The total list size is checked, so a short last page after full pages
        // keeps it on until the view model sends no_more.
        if (mViewModel.queryAuditStreamListModelList.size() == 0) {
            swipeRefreshHelper.setLoadMoreEnable(false);
        } else {
            if(mViewModel.queryAuditStreamListModelList.size() < page_limit){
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
