/*
 * Lists consumable outbound orders from PersonConsumablesApprovalViewModel in a swipe-to-refresh
 * list with a load-more footer. Refresh and retry call queryMyConsumableOutboundOrderList with
 * true, and load-more calls it with false; refresh and load-more do so after a 500 ms post. A
 * single callback turns the view model's string actions into footer, exception-view and adapter
 * updates. Tapping a row opens OutboundOrderDetailActivity for that order's outbound_order_id,
 * with rapid double taps ignored.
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
import com.example.yanfapersagy.sgyworkorder.Adapter.Personal.PersonConsumablesApprovalAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseFragment;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.ConsumablesManage.OutboundOrderDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.result.PersonConsumablesApprovalBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SwipeRefreshHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonRefreshFooterView;
import com.example.yanfapersagy.sgyworkorder.VMModel.Personal.PersonConsumablesApprovalViewModel;

public class PersonConsumablesApprovalFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private PersonConsumablesApprovalAdapter consumablesApprovalAdapter;
    private PersonConsumablesApprovalViewModel mViewModel;
    Unbinder unbinder;
    private SwipeRefreshHelper swipeRefreshHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_consumables_approval, container, false);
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
            mViewModel.queryMyConsumableOutboundOrderList(true);
        }, 500));
        // Clears the footer's loading state before querying with false for more rows.
        swipeRefreshHelper.setOnLoadMoreListener(() -> recyclerView.postDelayed(() -> {
            if (swipeRefreshHelper.isLoadingMore()) {
                swipeRefreshHelper.loadMoreComplete(true);
            }
            mViewModel.queryMyConsumableOutboundOrderList(false);
        }, 500));

        mViewModel = new PersonConsumablesApprovalViewModel((actionName, params) -> {
            // Action names must match the strings the view model sends; any other name falls
            // through without effect.
            switch (actionName){
                case "load_success":
                    dismiss();
                    reSetUI();
                    // The adapter was handed mViewModel.consumablesApprovalList, so this notify
                    // redraws the rows from that list.
                    consumablesApprovalAdapter.notifyDataSetChanged();
                    break;
                case "load_failure":
                    // Sets the load-more switch from whatever rows are already loaded, then shows
                    // the error view through the inherited mShowExceptionUIHelper.
                    reSetUI();
                    mShowExceptionUIHelper.refreshUI(0);
                    break;
                // Only turns off load-more; the rows already shown stay.
                case "no_more":
                    dismiss();
                    swipeRefreshHelper.setLoadMoreEnable(false);
                    break;
                // An empty result shows the no-content view with a no-outbound-orders notice.
                case "no_data":
                    dismiss();
                    reSetUI();
                    mShowExceptionUIHelper.setNotice_noContent("暂无出库单").showNoContent();
                    break;
            }
        },getMyActivity());

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Built from the view model's list field, which the load callback and the click handler
        // below both read.
        consumablesApprovalAdapter = new PersonConsumablesApprovalAdapter(getActivity(), mViewModel.consumablesApprovalList);
        RecyclerAdapterWithHF adapter = new RecyclerAdapterWithHF(consumablesApprovalAdapter);
        recyclerView.setAdapter(adapter);
        // Registered after the adapter; retry reruns the query with true.
        initShowExceptionView(swipeRefreshLayout, () -> mViewModel.queryMyConsumableOutboundOrderList(true));
        // Initial load; the result arrives through the action callback above.
        mViewModel.queryMyConsumableOutboundOrderList(true);

        adapter.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position) {
                if (!CommonUtils.isFastDoubleClick()) {
                    // The position indexes the view model's list directly; a null entry opens
                    // nothing.
                    PersonConsumablesApprovalBean model = mViewModel.consumablesApprovalList.get(position);
                    if (model != null) {
                        OutboundOrderDetailActivity.launch(getActivity(), model.outbound_order_id);
                    }
                }
            }
        });
    }

    private void reSetUI(){
        // The fixed 10 is the threshold: 0 or 4 rows turn load-more off, and 10 or 17 leave it on.
        // The total size is checked, so a short last page after full ones keeps load-more on until
        // no_more arrives.
        if (mViewModel.consumablesApprovalList.size() == 0) {
            swipeRefreshHelper.setLoadMoreEnable(false);
        } else {
            if(mViewModel.consumablesApprovalList.size() < 10){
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
