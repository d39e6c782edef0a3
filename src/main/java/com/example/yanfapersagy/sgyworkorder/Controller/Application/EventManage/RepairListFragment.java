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

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.example.yanfapersagy.sgyworkorder.Adapter.Application.EventManage.RepairListRVAdapter;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One page of the event list. status picks the list type and isClose picks the closed-event
 * request. Supports pull-to-refresh and load-more, and reacts to filter, refresh and read events
 * from EventBus.
 */
public class RepairListFragment  extends BaseFragment {
    private static final String STATUS = "status";
    private static final String IS_CLOSE = "isClose";

    private String status;/*列表类型*/
    private boolean isClose;/*是否关闭状态的报事*/
    Unbinder unbinder;

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.ptrFrameLayout)
    SwipeRefreshLayout ptrFrameLayout;
    @BindView(R.id.myViewStub)
    ViewStub myViewStub;

    private RepairListFragmentViewModel mViewModel;
    private RecyclerAdapterWithHF mAdapterHF;
    private RepairListRVAdapter mAdapter;

    private SwipeRefreshHelper mSwipeRefreshHelper;

    private Handler mHandler = new Handler();

    private int mCurrentPos;//记录当前冲的position

    public static RepairListFragment newInstance(String status){
        RepairListFragment fragment = new RepairListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(STATUS,status);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * With the one-argument factory isClose is absent and reads as false.
     */
    public static RepairListFragment newInstance(String status , boolean isClose){
        RepairListFragment fragment = new RepairListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(STATUS,status);
        bundle.putBoolean(IS_CLOSE,isClose);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered per view and unregistered in onDestroyView, so registration follows the view
        // lifecycle.
        EventBus.getDefault().register(this);

        View v = inflater.inflate(R.layout.fragment_repair_list, container,false);
        unbinder = ButterKnife.bind(this,v);
        if (getArguments() != null) {
            status = getArguments().getString(STATUS);
            isClose = getArguments().getBoolean(IS_CLOSE);
        }

        MyLog.e("status=" + status);
        earlyInit();
        return v;
    }

    /**
     * initParams must come first: it creates mViewModel and mAdapterHF, which refreshLayout and
     * the first request use.
     */
    private void earlyInit() {
        initParams();
        refreshLayout();
        if(isClose)
            mViewModel.sendRequest_close(false);
        else
            mViewModel.sendRequest(false);

    }

    private void initParams() {
        if(mHandler == null)
            mHandler = new Handler();

        mViewModel = new RepairListFragmentViewModel((name,params)->{
            switch (name){
                case "load_failure":
                    // A failed load steps the page number back, so the next load-more asks for the
                    // same page again.
                    mViewModel.mRequestBean.page --;
                    reSetUI();
                    break;
                case "load_success":
                    reSetUI();
                    mAdapterHF.notifyDataSetChanged();
                    break;
                case "no_data":
                    reSetUI();
                    mAdapterHF.notifyDataSetChanged();
                    break;
                case "no_more":
                    mSwipeRefreshHelper.loadMoreComplete(false);
                    break;
                case "hide_progressbar":
                    dismiss();
                    break;
                case "get_unread_success":
                    // params must be an integer string, or parseInt throws.
                    resetUnReadCount(Integer.parseInt(params.toString()));
                    break;
            }
        },getMyActivity());

        String eventType = null;
        String urgency = null;
        String deptId = null;
        // The filter comes from a MainActivity host. Under any other host all three stay null.
        if(getActivity() instanceof MainActivity){
            EventCenterInfoBus.FilterCondition condition = ((MainActivity) getActivity()).getFilterCondition();
            if(condition != null) {
                eventType = condition.eventType;
                urgency = condition.urgency;
                deptId = condition.deptId;
            }
        }
        // Every fresh load starts at page 1.
        mViewModel.initRequestBean(false,status,eventType,urgency,deptId,1, isClose,"");

        mAdapter = new RepairListRVAdapter(getActivity(), mViewModel.data_Array);
        mAdapterHF = new RecyclerAdapterWithHF(mAdapter);

        rvList.setLayoutManager(new NoCrashLinearLayoutManager(getActivity()));//添加纵向布局
        rvList.setAdapter(mAdapterHF);
    }

    private void refreshLayout(){
        ptrFrameLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_blue_light, android.R.color.holo_green_light);
        mSwipeRefreshHelper = new SwipeRefreshHelper(ptrFrameLayout);
        mSwipeRefreshHelper.setFooterView(new CommonRefreshFooterView());
        mSwipeRefreshHelper.setOnSwipeRefreshListener(()->{
            // Waits 500 ms, ends any load-more still in progress, then reloads. For status "0"
            // under MainActivity it also refreshes the unread count.
            mHandler.postDelayed(()->{
                mSwipeRefreshHelper.refreshComplete();
                if(mSwipeRefreshHelper.isLoadingMore()) mSwipeRefreshHelper.loadMoreComplete(true);
                if(status.equals("0") && getActivity() instanceof MainActivity)
                    ((MainActivity) getActivity()).sendRequest_queryUnReadCount();

                if(isClose)
                    mViewModel.sendRequest_close(false);
                else
                    mViewModel.sendRequest(false);
            },500);

        });
        mSwipeRefreshHelper.setOnLoadMoreListener(()->{
            mHandler.postDelayed(()->{
                if(mSwipeRefreshHelper.isLoadingMore()) mSwipeRefreshHelper.loadMoreComplete(true);
                if(isClose)
                    mViewModel.sendRequest_close(true);
                else
                    mViewModel.sendRequest(true);

            },500);

        });

        // Remembered so a later read event can mark this row.
        mAdapterHF.setOnItemClickListener((adapter, vh, position)->{
            mCurrentPos = position;
            EventListBean.Content.Contents.Contents_Child dataBean = (EventListBean.Content.Contents.Contents_Child) mViewModel.data_Array.get(position).cell_Value;
            Repair_Detail_Page.launch(getActivity(), dataBean.eventId, dataBean.projectId,dataBean.projectName,dataBean.isRead,true);

        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCenterInfoBus eventBean){
        // There are three cases. A filter with a condition resets to page 1 and reloads. A refresh
        // only reloads. Anything else marks the last clicked row as read.
        if(eventBean.isFilter && eventBean.condition != null ){
            mViewModel.initRequestBean(false,status,eventBean.condition.eventType,eventBean.condition.urgency,eventBean.condition.deptId,1,isClose,"");
            if(getActivity() instanceof MainActivity){
                ((MainActivity) getActivity()).reSetCondition(eventBean.condition);
                MyLog.e(((MainActivity) getActivity()).getFilterCondition().toString());
            }
            mViewModel.sendRequest(false);
        }else if(eventBean.isRefresh)
            mViewModel.sendRequest(false);
        else{
            // The list may have been reloaded and shortened since the click.
            if(mViewModel.data_Array.size()> mCurrentPos){
                EventListBean.Content.Contents.Contents_Child dataBean = (EventListBean.Content.Contents.Contents_Child) mViewModel.data_Array.get(mCurrentPos).cell_Value;
                dataBean.isRead = "1";
                mAdapterHF.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterEventBusBean bean){
        if(bean.isRefresh){
            if(getMyActivity() instanceof EventManageActivity){
                ((EventManageActivity) getMyActivity()).mFilterEventBusBean = bean;
            }

            // Resets to page 1 with the filter's values. urgency_name fills the urgency slot and
            // project_id is passed last.
            mViewModel.initRequestBean(false,status,bean.eventType,bean.urgency_name,bean.deptId,1,isClose,bean.project_id);
            mViewModel.sendRequest(false);
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops pending delayed refresh and load-more posts so they cannot run after detach.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Writes the count under "hasNumber" into tab bar entry 2. Does nothing unless the host is
     * MainActivity.
     */
    private void resetUnReadCount(int count){
        if(getActivity() instanceof MainActivity)
            ((MainActivity) getActivity()).myTabBarView.allParams.get(2).
                    put("hasNumber",count);
    }

    private void reSetUI() {
        // Skipped once views are unbound (null). Otherwise posted to run on the view's queue.
        if(ptrFrameLayout != null)
            ptrFrameLayout.post(()->{
                if(mViewModel.data_Array.size()==0){
                    mSwipeRefreshHelper.setLoadMoreEnable(false);
                }
                else if(mViewModel.data_Array.size() < 10 ){//当数据小于10时，底部不显示加载动画
                    mSwipeRefreshHelper.setLoadMoreEnable(false);
                }else
                    mSwipeRefreshHelper.setLoadMoreEnable(true);

                if(mViewModel.data_Array.size()==0){
                    myViewStub.setVisibility(View.VISIBLE);
                }
                else{
                    myViewStub.setVisibility(View.GONE);
                }
            });
    }

}
