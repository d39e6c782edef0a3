/*
 * Shows pending approval items for the current project, with pull refresh and load-more. initData
 * wires the refresh helper, creates the view model and its callback, builds an adapter over the
 * view model's list, configures the request and sends the first query. Refresh and retry query
 * with true and load-more queries with false. Callback names from the view model switch between
 * the content, error and empty states, and reSetUI enables load-more according to how many items
 * are loaded.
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

/**
 * 待审批界面
 */
public class PersonWaitingApprovalFragment extends BaseFragment {


    private View myView;

    Unbinder unbinder;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private String project_id;

    private WillDoApprovalViewModel mViewModel;

    private SwipeRefreshHelper swipeRefreshHelper;

    /**
     * Page size sent in the request bean; reSetUI compares the loaded item count against it.
     */
    private int page_limit = 10;

    private PersonApprovedAdapter personWaitingApprovalAdapter;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        myView = inflater.inflate(R.layout.fragment_waiting_approval, container, false);
        unbinder = ButterKnife.bind(this, myView);

        initData();

        return myView;
    }


    private void initData() {

        swipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_red_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light);
        swipeRefreshHelper = new SwipeRefreshHelper(swipeRefreshLayout);
        swipeRefreshHelper.setFooterView(new CommonRefreshFooterView());
        swipeRefreshHelper.setOnSwipeRefreshListener(() -> {
            // After 500 ms the refresh spinner and any load-more state are ended before reloading
            // with true.
            recyclerView.postDelayed(() -> {
                resetRefreshState();
                mViewModel.queryAuditStreamList(true);
            }, 500);
        });
        swipeRefreshHelper.setOnLoadMoreListener(() -> {
            recyclerView.postDelayed(() -> {
                // Any load-more spinner that is still showing is closed before the next page is
                // requested with false.
                if (swipeRefreshHelper.isLoadingMore()) {
                    swipeRefreshHelper.loadMoreComplete(true);
                }
                mViewModel.queryAuditStreamList(false);
            }, 500);
        });

        // Retry from the error or empty view reloads from the start, just like a pull refresh.
        initShowExceptionView(swipeRefreshLayout, () -> {
            mViewModel.queryAuditStreamList(true);
        });

        mViewModel = new WillDoApprovalViewModel((name, params) -> {
            switch (name) {
                case "load_success":
                    dismiss();
                    // On success, load-more is recomputed from the item count, the content view is
                    // shown and the adapter redraws the shared list.
                    reSetUI();
                    mShowExceptionUIHelper.refreshUI(3);
                    personWaitingApprovalAdapter.notifyDataSetChanged();
                    break;
                case "load_failure":
                    reSetUI();
                    // State 0 is the value this fragment passes after a failed load.
                    mShowExceptionUIHelper.refreshUI(0);
                    break;
                case "no_more":
                    dismiss();
                    // no_more only turns load-more off; the items already shown stay as they are.
                    swipeRefreshHelper.setLoadMoreEnable(false);
                    break;
                case "no_data":
                    dismiss();
                    reSetUI();
                    // The empty notice replaces the list and load-more is off, because reSetUI
                    // sees zero items.
                    mShowExceptionUIHelper.setNotice_noContent("暂无待审批").showNoContent();
                    break;
            }
        }, getMyActivity());

        project_id = Constant.project_id;

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The adapter reads the view model's queryAuditStreamListModelList directly, so
        // notifyDataSetChanged is enough to show new items.
        personWaitingApprovalAdapter = new PersonApprovedAdapter(getActivity(), mViewModel.queryAuditStreamListModelList,1);

        // The list adapter is wrapped in RecyclerAdapterWithHF before it is set on the
        // RecyclerView.
        RecyclerAdapterWithHF adpaer = new RecyclerAdapterWithHF(personWaitingApprovalAdapter);
        recyclerView.setAdapter(adpaer);

        //审批流业务类型
        List<String> ob = new ArrayList<>();
        ob.add("stock");
        ob.add("equipApplyDiscard");

        // The view model must be configured here before the first queryAuditStreamList call.
        mViewModel.initRequestBean("1", ob, project_id, page_limit);
        // 进入页面主动请求一次,此后靠下拉刷新或者加载更多方法请求数据
        mViewModel.queryAuditStreamList(true);

    }

    private void reSetUI() {
        // This checks the total list size, not the size of the last page. With page_limit 10, 0 or
        // 7 items turn load-more off and 10 or 23 items turn it on, until a no_more callback turns
        // it off.
        if (mViewModel.queryAuditStreamListModelList.size() == 0) {
            swipeRefreshHelper.setLoadMoreEnable(false);
        } else if (mViewModel.queryAuditStreamListModelList.size() < page_limit) {
            swipeRefreshHelper.setLoadMoreEnable(false);
        } else {
            swipeRefreshHelper.setLoadMoreEnable(true);
        }
    }

    /**
     * 结束刷新和加载更多状态
     */
    private void resetRefreshState() {
        // Ends the pull-refresh spinner, and the load-more spinner too if one is active, so a new
        // load starts with neither indicator showing.
        swipeRefreshHelper.refreshComplete();
        if (swipeRefreshHelper.isLoadingMore()) {
            swipeRefreshHelper.loadMoreComplete(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
