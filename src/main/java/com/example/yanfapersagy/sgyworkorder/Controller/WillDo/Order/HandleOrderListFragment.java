/*
 * Shows one work type's list of pending orders and keeps it current from several triggers.
 * Triggers are each resume, a filter event, pull-to-refresh and the exception view's retry. Every
 * fetch goes through the view model, which reports back by string tag. On success the fragment
 * keeps the raw list, has the view model rebuild the display cells for workType, then redraws on
 * the UI thread. A tapped row opens a repair screen or an execute screen for that order. onCreate
 * must run before onCreateView and onResume, because both use mViewModel.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Order.WillDoOrderListRVAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseFragment;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean.FilterEventBusBean;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.OrderExecuteListActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.RepairOrderActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.GetCheckAssignExecuteListBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.NoCrashLinearLayoutManager;
import com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Order.WillDoOrderListFragmentViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HandleOrderListFragment extends BaseFragment
        implements  WillDoOrderListRVAdapter.onWillDoOrderListRVAdapterListener {


    @BindView(2131298390)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private WillDoOrderListRVAdapter mAdapter;
    @BindView(R.id.content_rl)
    RelativeLayout contentRl;
    Unbinder unbinder;

    /**
     * Last raw list from a successful fetch; the offline-save callback rebuilds the cells from it
     * without a new request.
     */
    private List<GetCheckAssignExecuteListBean> mList = new ArrayList<>();
    /**
     * Runs the delayed pull-to-refresh work; its pending callbacks are dropped in onDestroyView.
     */
    private Handler mHandler = new Handler();

    private WillDoOrderListFragmentViewModel mViewModel;


    private OnFragmentInteractionListener mListener;

    /**
     * Read from the arguments in onCreate and passed to initParams and to every initData call;
     * null when no arguments were set.
     */
    private String workType;
    public HandleOrderListFragment() {
        // Required empty public constructor
    }


    /**
     * The "work_type" key must match the one read back in onCreate.
     */
    public static HandleOrderListFragment newInstance(String orderType) {
        HandleOrderListFragment fragment = new HandleOrderListFragment();
        Bundle args = new Bundle();
        args.putString("work_type",orderType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches every time the fragment resumes, including the first time it is shown.
        mViewModel.sendRequest_getCheck_Assign_Execute_CommandList(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so filter events still arrive
        // while the view is destroyed and recreated.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            workType = getArguments().getString("work_type");
        }

        // The first callback argument names the outcome; on success the second carries the fetched
        // list, despite its name. Any other tag is ignored.
        mViewModel = new WillDoOrderListFragmentViewModel((tag, errorTag) -> {
            switch (tag){
                case "success_get_check_assign_execute_comment_list":
                    dismiss();
                    List<GetCheckAssignExecuteListBean> list = (List<GetCheckAssignExecuteListBean>) errorTag;
                    mList = list;
                    // The redraw is posted with runOnUiThread because initData's callback may run
                    // off the main thread; showView touches the adapter and the views.
                    mViewModel.initData(list, obj -> getMyActivity().runOnUiThread(this::showView),workType);
                    break;
                case "failure_get_check_assign_execute_comment_list":
                    mShowExceptionUIHelper.refreshUI(0);
                    break;

            }
        },getMyActivity());
        mViewModel.initParams(workType);
    }

    /**
     * 刷新回调
     * @param bus 回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterEventBusBean bus) {

        // The filter is stored on the host activity whenever it is a HandleOrderActivity, even
        // when no refresh is asked for.
        if (getMyActivity() instanceof HandleOrderActivity) {
            ((HandleOrderActivity)getMyActivity()).mFilterEventBusBean = bus;
        }
        // A refresh applies all six filter fields to the view model's parameters before
        // refetching, so the request uses the new filter.
        if (bus.isRefresh) {
            mViewModel.refreshParams(bus.project_id,bus.order_field,bus.orderby,bus.urgency_name,bus.nodeOverdue,bus.specialty);
            mViewModel.sendRequest_getCheck_Assign_Execute_CommandList(true);
        }
    }

    /**
     * Redraws the whole list, then picks the content state or the "no orders" notice from the size
     * of data_Array.
     */
    private void showView() {
        mAdapter.notifyDataSetChanged();
        if (mViewModel.data_Array.size() > 0) {
            mShowExceptionUIHelper.refreshUI(3);
        }else {
            mShowExceptionUIHelper.setNotice_noContent("暂无工单").refreshUI(2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_handle_order_list, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this,view);
        initView();
        return view;
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new NoCrashLinearLayoutManager(getMyActivity()));
        // The adapter is built over mViewModel.data_Array and never given a new list; later
        // changes reach the screen only through notifyDataSetChanged in showView.
        mAdapter = new WillDoOrderListRVAdapter(getMyActivity(), mViewModel.data_Array).setListener(this);
        mRecyclerView.setAdapter(mAdapter);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.TextGreen_40b9a4);// 设置下拉刷新进度条的颜色
        // The spinner stays for 2000 ms, then stops while the list is refetched. The host, cast to
        // HandleOrderActivity, is also asked to request its order count again.
        mSwipeRefreshLayout.setOnRefreshListener(() -> mHandler.postDelayed(() -> {
            mSwipeRefreshLayout.setRefreshing(false);
            mViewModel.sendRequest_getCheck_Assign_Execute_CommandList(true);
            ((HandleOrderActivity)getActivity()).mViewModel.sendRequest_getOrderCount();
        }, 2000));

        // The retry action on the exception view runs the same fetch as a resume.
        initShowExceptionView(contentRl, () -> mViewModel.sendRequest_getCheck_Assign_Execute_CommandList(true));


        // Caching an order shows a "downloading" status, saves the order offline, then rebuilds
        // the cells from mList so the rows reflect the saved state.
        mAdapter.setOnCacheClick(bean -> {
            showWithStatus("下载中");
            mViewModel.saveOrderOffLine(bean, obj -> {
                mViewModel.initData(mList, obj1 -> getMyActivity().runOnUiThread(this::showView),workType);
            });
        });
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is set only when the host implements the interface; otherwise
        // onButtonPressed does nothing.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the handler here stops a pending pull-to-refresh from touching views that were
        // just unbound.
        unbinder.unbind();
        if (mHandler != null){
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onItemClick(int position) {
        // The tap is dropped whenever CommonUtils.is1Time() returns true.
        if (CommonUtils.is1Time()){
            return;
        }

        // Negative positions, such as RecyclerView's NO_POSITION of -1, would make the data_Array
        // lookup throw.
        if (position < 0) {
            return;
        }
        GetCheckAssignExecuteListBean cell_Value = (GetCheckAssignExecuteListBean) mViewModel.data_Array.get(position).cell_Value;

        // Rows with no recommend_control do nothing. Otherwise the first entry is stored on
        // MyApplication before either screen starts, and its code goes into the launch.
        if (CommonUtils.IsNull(cell_Value.recommend_control)) {
            return;
        }else {
            MyApplication.getSelf().recommendControl = cell_Value.recommend_control.get(0);
            // Only a from_data of exactly "1" opens RepairOrderActivity, which also gets the
            // project name and id. Any other value, null included, opens OrderExecuteListActivity.
            if ("1".equals(cell_Value.from_data)) {
                RepairOrderActivity.launch(getMyActivity(),cell_Value.order_id,cell_Value.recommend_control.get(0).recommend_control_code, cell_Value.project_name,cell_Value.project_id);
            }else {
                OrderExecuteListActivity.launch(getMyActivity(),cell_Value.order_id, cell_Value.recommend_control.get(0).recommend_control_code);
            }
        }

    }
}
