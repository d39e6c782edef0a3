package com.example.yanfapersagy.sgyworkorder.Controller.Message;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.yanfapersagy.sgyworkorder.Adapter.Message.MessageAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseFragment;
import com.example.yanfapersagy.sgyworkorder.Controller.Homepage.taikang.TKHomeActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.Message.MessageViewModel;

import org.greenrobot.eventbus.EventBus;

public class MessageFragment extends BaseFragment {

    //TODO UI ======================================================
    private Unbinder unbinder;
    private Handler mHandler = new Handler();
    @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mNavView) MyNavView mNavView;
    @BindView(R.id.mRecyclerView) RecyclerView mRecyclerView;

    // Adapter UI ==============================
    private MessageAdapter mAdapter;

    //TODO ViewModel ======================================================
    private MessageViewModel mViewModel;


    @Override // 创建开始
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message,container,false);
        // Binding must happen before initView(), which uses the bound views.
        unbinder = ButterKnife.bind(this,view);
        initView();
        return view;
    }



    // TODO - 逻辑处理 ======================================================

    private void initView() {
        mNavView.menuClick(new MyNavClick() {
            @Override public void leftClick(View v,int index) {
                TKHomeActivity.launch(getActivity());
            }
            @Override public void centerClick(View v,int index) {}
            @Override public void rightClick(View v,int index) {
                MessageSettingActivity.launch(getActivity());
            }
        });
        // viewModel
        mViewModel = new MessageViewModel((type,params)->{
            switch(type){
                // Only "load_success" is handled; any other type is ignored.
                case "load_success":// 加载成功
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        },getMyActivity());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getMyActivity()));// Layout
        // The adapter is given the view model's data_Array itself, so the view model must be built
        // first, and notifyDataSetChanged() shows whatever it put there.
        mAdapter = new MessageAdapter(getMyActivity(),mViewModel.data_Array);// Adapter
        mRecyclerView.setAdapter(mAdapter);
        // 下拉刷新
        mSwipeRefreshLayout.setColorSchemeResources(R.color.TextGreen_40b9a4);
        mSwipeRefreshLayout.setOnRefreshListener(()->{
            // The spinner is hidden after a fixed 1000 ms delay, before the query runs, so it does
            // not track the actual load time.
            mHandler.postDelayed(()->{
                mSwipeRefreshLayout.setRefreshing(false);
                mViewModel.queryCountByMessageType(false);
            },1000);
        });
        // 异常页面
        initShowExceptionView(mSwipeRefreshLayout,() -> mViewModel.queryCountByMessageType(false));
    }
    /**
     * onResume() does not run when a fragment is only shown or hidden, so the counts are queried
     * again here when it becomes visible.
     */
    @Override public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            mViewModel.queryCountByMessageType(false);
        }
    }
    @Override public void onResume() {
        super.onResume();
        mViewModel.queryCountByMessageType(false);
        mViewModel.queryUnreadMessageTotal();// 更新未读消息通知
    }
    //TODO -- 销毁
    @Override public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        if (mHandler != null) {
            // Clears every pending post, including the delayed refresh, so it cannot run against
            // views that unbind() has just released.
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
