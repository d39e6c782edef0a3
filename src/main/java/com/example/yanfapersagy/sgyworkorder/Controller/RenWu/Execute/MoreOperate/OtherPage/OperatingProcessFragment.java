/*
 * Shows a list built from OperatingProcessViewModel. initView() loads the data synchronously
 * through initUIData(), then either moves the exception helper to its empty state or installs an
 * OperatingProcessRVAdapter over data_Array. ButterKnife.bind runs in onCreateView and its
 * Unbinder is released in onDestroyView, so bound views must not be used after that.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.yanfapersagy.sgyworkorder.Adapter.RenWu.OperatingProcessRVAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseFragment;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.VMModel.RenWu.OperatingProcessViewModel;

/**
 * 操作流程：当前工单（MyApplication.nowChoseOrderContent）的操作记录列表
 */
public class OperatingProcessFragment extends BaseFragment {
    RecyclerView mRecyclerView;
    RelativeLayout layoutNodata;

    private Unbinder unbinder;
    private OperatingProcessViewModel my_ViewModel;

    public OperatingProcessFragment() {
    }

    public static OperatingProcessFragment newInstance() {
        OperatingProcessFragment fragment = new OperatingProcessFragment();
        // An empty arguments Bundle is attached, so getArguments() is never null for instances
        // made through newInstance.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_operating_process, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // Both the retry callback and the view-model callback are empty lambdas, so neither a
        // retry nor a view-model event does anything on this screen.
        initShowExceptionView(mRecyclerView, () -> {
        }).setNotice_noContent("暂无操作记录");
        my_ViewModel = new OperatingProcessViewModel((name, params) -> {
        }, getMyActivity());
        my_ViewModel.initUIData();
        // With no records, refreshUI(2) is called and the method returns before the layout manager
        // and adapter are set, so the list stays without an adapter.
        if (my_ViewModel.data_Array.size() < 1) {
            mShowExceptionUIHelper.refreshUI(2);
            return;
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(new OperatingProcessRVAdapter(getContext(), my_ViewModel.data_Array));
        // Reached only when there is at least one record: the no-data layout is hidden and the
        // list is shown.
        layoutNodata.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
