/*
 * Shows one object's steps as a vertical list. newInstance hands the fragment a step list and a
 * player by reference, and onCreateView builds a fresh adapter over that list each time the view
 * is created. onDestroyView unbinds the views, so the list and the player outlive the view for as
 * long as the fragment instance lives.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Order.OrderObjectInfoDetailRVAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseFragment;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.RecordTools.utils.MediaManager;

import java.util.ArrayList;

/**
 * 对象详情的一页：一个对象的全部步骤。播放器由宿主页共享（OrderObjectInfoDetailActivity 负责 stop/resume/release）。
 */
public class OrderObjectInfoDetailFragment extends BaseFragment {
    RecyclerView mRecyclerView;

    /**
     * Starts empty so the adapter always receives a non-null list, also when newInstance is given
     * null.
     */
    private ArrayList<MatterSteps> mMatterSteps = new ArrayList<>();
    private MediaManager mMediaManager;
    private Unbinder unbinder;

    /**
     * The framework recreates fragments through this constructor, and in that case the list stays
     * empty and no player is set.
     */
    public OrderObjectInfoDetailFragment() {
    }

    /** 步骤列表与播放器都由宿主页持有，这里只引用（MatterSteps 带 Bitmap，不放进 arguments） */
    public static OrderObjectInfoDetailFragment newInstance(ArrayList<MatterSteps> matterSteps, MediaManager mediaManager) {
        OrderObjectInfoDetailFragment fragment = new OrderObjectInfoDetailFragment();
        if (matterSteps != null) {
            // The caller's list is assigned, not copied, so the host and the fragment share one
            // list.
            fragment.mMatterSteps = matterSteps;
        }
        fragment.mMediaManager = mediaManager;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_object_info_detail, container, false);
        // The unbinder is kept so onDestroyView can release the views bound here.
        unbinder = ButterKnife.bind(this, view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(new OrderObjectInfoDetailRVAdapter(getContext(), mMatterSteps));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set only in onCreateView, so this step relies on the view having been
        // created.
        unbinder.unbind();
    }
}
