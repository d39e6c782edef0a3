/*
 * Shows pages of repair events for one event-state string, read from the fragment's arguments, in
 * a sticky-header list with pull-to-refresh and load-more. earlyInit builds the view model with a
 * callback keyed by string names. Loads and failures reset the load-more switch and the empty
 * view, and an unread count updates a tab badge. The list adapter and its header wrapper share the
 * view model's data_Array, so they must be notified after it changes. Two EventBus subscriptions
 * re-filter, reload, or mark the last opened row read; registration is made in onCreateView and
 * undone in onDestroyView.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.yanfapersagy.sgyworkorder.Adapter.Application.EventManage.StickyRepairListRVAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerAdapterWithHF;
import com.example.yanfapersagy.sgyworkorder.Base.BaseFragment;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean.FilterEventBusBean;
import com.example.yanfapersagy.sgyworkorder.MainActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.eventbus.EventCenterInfoBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.result.EventListBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SwipeRefreshHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonRefreshFooterView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.NoCrashLinearLayoutManager;
import com.example.yanfapersagy.sgyworkorder.VMModel.Application.EventManage.RepairListFragmentViewModel;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RePairListAllProjectFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ptrFrameLayout)
    SwipeRefreshLayout ptrFrameLayout;
    @BindView(R.id.myViewStub)
    ViewStub myViewStub;

    Unbinder unbinder;

    /**
     * Kept so initHeader can later remove the sticky-header decoration from the list.
     */
    private StickyRecyclerHeadersDecoration addItemDecoration;
    /**
     * Delays refresh and load-more requests by 500 ms. onDetach clears and nulls it, and earlyInit
     * recreates it if missing.
     */
    private Handler mHandler = new Handler();

    private String eventState;
    private static final String EVENT_STATE = "eventState";

    /**
     * Position of the last tapped row. The EventCenterInfoBus handler reads it to mark that row
     * read when an event arrives that is neither a filter nor a refresh.
     */
    private int mCurrentPos;
    private RepairListFragmentViewModel mViewModel;
    private SwipeRefreshHelper mSwipeRefreshHelper;
    private StickyRepairListRVAdapter mAdapter;
    private BaseRecyclerAdapterWithHF mAdapterHF;

    /**
     * The state string goes into the arguments bundle, so onCreate can read it again after the
     * framework recreates the fragment.
     */
    public static RePairListAllProjectFragment newInstance(String param1) {
        RePairListAllProjectFragment fragment = new RePairListAllProjectFragment();
        Bundle args = new Bundle();
        args.putString(EVENT_STATE, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            eventState = getArguments().getString(EVENT_STATE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        MyLog.getCassName();
        // Inflate the layout for this fragment
        EventBus.getDefault().register(this);
        View view = inflater.inflate(R.layout.fragment_all_project_re_pair_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // earlyInit uses the bound views, so it must run after ButterKnife.bind.
        earlyInit();
        return view;
    }

    private void earlyInit() {
        if (mHandler == null) {
            mHandler = new Handler();
        }
        // Dispatches on the name the view model reports; any name not listed falls to default and
        // is ignored.
        mViewModel = new RepairListFragmentViewModel((name, params) -> {
            switch (name) {
                case "load_success": {
                    reSetUI();
                    mAdapterHF.notifyDataSetChanged();
                    break;
                }
                case "load_failure": {
                    // Steps the request's page number back by one before resetting the UI. No
                    // adapter notify happens on this path.
                    mViewModel.mRequestBean.page--;
                    reSetUI();
                    break;
                }
                case "no_more": {
                    mSwipeRefreshHelper.loadMoreComplete(false);
                    break;
                }
                case "no_data": {
                    reSetUI();
                    mAdapterHF.notifyDataSetChanged();
                    break;
                }
                case "hide_progressbar": {
                    dismiss();
                    break;
                }
                case "get_unread_success": {
                    // params is parsed through its string form, so a non-numeric value throws
                    // NumberFormatException.
                    resetUnReadCount(Integer.parseInt(params.toString()));
                    break;
                }
                default:
                    break;
            }
        }, getMyActivity());
        String eventType = null;
        String urgency = null;
        String deptId = null;
        // Filters stored on MainActivity seed the first request. Under any other host, type,
        // urgency and department stay null.
        if (getActivity() instanceof MainActivity) {
            EventCenterInfoBus.FilterCondition mFilterCondition = ((MainActivity) getActivity()).getFilterCondition();
            if (mFilterCondition != null) {
                eventType = mFilterCondition.eventType;
                urgency = mFilterCondition.urgency;
                deptId = mFilterCondition.deptId;
            }
        }
        // The first request uses page 1 and an empty string as the last argument. The filter-bus
        // handler later fills that argument with a project id.
        mViewModel.initRequestBean(true,
                eventState,
                eventType,
                urgency,
                deptId,
                1,
                false, "");
        // Both adapters receive the same data_Array list, so view-model changes to it show up once
        // notifyDataSetChanged is called.
        mAdapter = new StickyRepairListRVAdapter(getActivity(), mViewModel.data_Array);
        rvList.setLayoutManager(new NoCrashLinearLayoutManager(getActivity()));
        mAdapterHF = new BaseRecyclerAdapterWithHF(mAdapter, mViewModel.data_Array);
        // The decoration wraps the header/footer adapter, so header positions follow the same
        // indices the RecyclerView uses.
        addItemDecoration = new StickyRecyclerHeadersDecoration(mAdapterHF);
        rvList.setAdapter(mAdapterHF);
        rvList.addItemDecoration(addItemDecoration);
        // 设置多个颜色刷新。
        ptrFrameLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light);
        // 使用SwipeRefreshHelper辅助类。
        mSwipeRefreshHelper = new SwipeRefreshHelper(ptrFrameLayout);
        mSwipeRefreshHelper.setFooterView(new CommonRefreshFooterView());
        // After a 500 ms delay, refresh ends the spinner and any pending load-more. On the state
        // "0" page only, it asks MainActivity for the unread count. It then calls
        // sendRequest(false).
        mSwipeRefreshHelper.setOnSwipeRefreshListener(() -> mHandler.postDelayed(() -> {
            mSwipeRefreshHelper.refreshComplete();
            if (mSwipeRefreshHelper.isLoadingMore()) {
                mSwipeRefreshHelper.loadMoreComplete(true);
            }
            if (eventState.equals("0")) {
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).sendRequest_queryUnReadCount();
                }
            }
            mViewModel.sendRequest(false);
        }, 500));

        // After the same 500 ms delay, load-more ends its indicator and calls sendRequest(true),
        // unlike the refresh path.
        mSwipeRefreshHelper.setOnLoadMoreListener(() -> mHandler.postDelayed(() -> {
            if (mSwipeRefreshHelper.isLoadingMore()) {
                mSwipeRefreshHelper.loadMoreComplete(true);
            }
            mViewModel.sendRequest(true);
        }, 500));
        mAdapterHF.setOnItemClickListener((adapter, itemView, position) -> {
            // The position is saved so this row's read flag can be set later. The cast requires
            // each list entry's cell_Value to be a Contents_Child.
            mCurrentPos = position;
            EventListBean.Content.Contents.Contents_Child cell_Value =
                    (EventListBean.Content.Contents.Contents_Child) mViewModel.data_Array.get(position).cell_Value;
            Repair_Detail_Page.launch(getActivity(),
                    cell_Value.eventId,
                    cell_Value.projectId,
                    cell_Value.projectName,
                    cell_Value.isRead,
                    true);
        });
        mViewModel.sendRequest(false);
    }

    private void initHeader() {
        // Only removes the sticky-header decoration; this file never adds it back.
        rvList.removeItemDecoration(addItemDecoration);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCenterInfoBus bus) {
        // A filter event with a condition resets the request to page 1 with the new conditions and
        // stores them on MainActivity. A refresh event just reloads. Any other event marks the row
        // at mCurrentPos read with "1".
        if (bus.isFilter && bus.condition != null) {
            mViewModel.initRequestBean(true,
                    eventState,
                    bus.condition.eventType,
                    bus.condition.urgency,
                    bus.condition.deptId,
                    1,
                    false, "");
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).reSetCondition(bus.condition);
            }
            mViewModel.sendRequest(false);
        } else if (bus.isRefresh) {
            mViewModel.sendRequest(false);
        } else {
            // The bounds check covers a list that shrank since the tap. For example, mCurrentPos
            // 12 with 10 rows skips the update.
            if (mViewModel.data_Array.size() > mCurrentPos) {
                ((EventListBean.Content.Contents.Contents_Child) mViewModel.data_Array.get(mCurrentPos).cell_Value).isRead = "1";
                mAdapterHF.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterEventBusBean bus) {
        // Events without isRefresh are ignored entirely.
        if (bus.isRefresh) {
            initHeader();
            if (getMyActivity() instanceof EventManageActivity) {
                ((EventManageActivity) getMyActivity()).mFilterEventBusBean = bus;
            }
            // urgency_name fills the urgency slot, and project_id replaces the empty string used
            // elsewhere, so this path can also narrow results by project.
            mViewModel.initRequestBean(true,
                    eventState,
                    bus.eventType,
                    bus.urgency_name,
                    bus.deptId,
                    1,
                    false,
                    bus.project_id);
            mViewModel.sendRequest(false);
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        if (mHandler != null) {
            // Drops pending delayed refresh and load-more runnables, so they do not run after the
            // fragment leaves its activity.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Matches the registration in onCreateView, so a recreated view can register again.
        EventBus.getDefault().unregister(this);
    }

    private void resetUnReadCount(int count) {
        ((MainActivity) getActivity()).myTabBarView.allParams.get(2).put("hasNumber", count);
    }

    private void reSetUI() {
        if (ptrFrameLayout != null) {
            // Posted to the refresh layout, so the changes run on the main thread after the
            // current callback returns.
            ptrFrameLayout.post(() -> {
                if (mViewModel.data_Array.size() == 0) {
                    mSwipeRefreshHelper.setLoadMoreEnable(false);
                } else {
                    // Fewer than 10 rows disables load-more. For example, 7 rows turns it off,
                    // while 10 or more turns it on.
                    if (mViewModel.data_Array.size() < 10) {
                        mSwipeRefreshHelper.setLoadMoreEnable(false);
                    } else {
                        mSwipeRefreshHelper.setLoadMoreEnable(true);
                    }
                }
                // The ViewStub serves as the empty-state view: it is shown when data_Array is
                // empty and hidden otherwise.
                if (mViewModel.data_Array.size() == 0) {
                    myViewStub.setVisibility(View.VISIBLE);
                } else {
                    myViewStub.setVisibility(View.GONE);
                }
            });
        }
    }
}
