/*
 * Shows the pending work orders in one of three exclusive states: a flat RecyclerView filled by
 * initData, a grouped expandable list filled by showAllData with a pinned header naming the top
 * group's project, or a placeholder for empty data or lost network. The show* helpers keep exactly
 * one of those three views visible. Both lists report through OnListScrollListener whether they
 * sit at the very top, and the placeholder reports true. Views exist only between onCreateView and
 * onDestroyView, so data should be pushed after OnBindViewListener.onBind fires. Tapping an order
 * opens OrderInfoActivity with its id, the type "wait" and its recommend_control value.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.yanfapersagy.sgyworkorder.Adapter.RenWu.TaskWaitAdapter;
import com.example.yanfapersagy.sgyworkorder.Adapter.RenWu.TaskWaitAllAdatper;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.OrderInfoActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.RenWuProcessing;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Response.ToReceive;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyExpandableListView;
import com.example.yanfapersagy.sgyworkorder.VMModel.RenWu.RenWuMainViewModel;

import java.util.ArrayList;

/**
 * 任务页面————待处理任务
 */
public class TaskWaitFragment extends Fragment implements ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener, MyExpandableListView.OnHeaderUpdateListener {

    /**
     * Flat list used by initData; these views are filled in by ButterKnife in onCreateView and set
     * back to null in onDestroyView.
     */
    @BindView(R.id.lv_task_wait)
    RecyclerView lvTaskWait;   //列表视图
    /**
     * Grouped list used by showAllData; this fragment supplies its pinned-header callbacks.
     */
    @BindView(R.id.lv_task_wait_all)
    MyExpandableListView lvTaskWaitAll;//列表视图

    @BindView(R.id.iv_layout_nodata)
    ImageView ivLayoutNodata;   //无数据时的图标
    @BindView(R.id.tv_layout_nodata)
    TextView tvLayoutNodata;    //无数据时的文字
    @BindView(R.id.layout_nodata)
    RelativeLayout layoutNodata;   //无数据时需要展示的布局

    /**
     * Returned by ButterKnife.bind; calling unbind on it in onDestroyView clears the view fields.
     */
    Unbinder unbinder;
    private View myView;
    private TaskWaitAdapter adapter;
    private TaskWaitAllAdatper allAdatper;
    /**
     * The very list object passed to initData, not a copy; null while the grouped list is shown.
     */
    private ArrayList<RenWuProcessing> myData;
    /**
     * Groups behind the expandable list, indexed by group position in onChildClick and
     * updatePinnedHeader.
     */
    private ArrayList<ToReceive> myAllData;
    private OnBindViewListener listener;
    private OnListScrollListener scrollListener;

    /**
     * When the system re-creates the fragment it uses this constructor, so both listeners stay
     * null, which is why each use of them is null-checked.
     */
    public TaskWaitFragment() {

    }

    public TaskWaitFragment(OnBindViewListener listener, OnListScrollListener scrollListener) {
        this.listener = listener;
        this.scrollListener = scrollListener;
    }

    public RenWuMainViewModel my_ViewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtils.e("TaskWaitFragment onCreateView--------------");
        // Inflated without a parent; the framework attaches the returned root itself.
        myView = inflater.inflate(R.layout.fragment_task_wait, null);
        // Binding must come before initView, which registers listeners on the bound lists.
        unbinder = ButterKnife.bind(TaskWaitFragment.this, myView);
        initView();
        // Fires only after views are bound and listeners registered, so the callback can call
        // initData or showAllData.
        if (listener != null) {
            listener.onBind();
        }
        return myView;
    }

    private void initView() {
        lvTaskWaitAll.setOnChildClickListener(this);
        lvTaskWaitAll.setOnGroupClickListener(this);
        lvTaskWaitAll.setOnHeaderUpdateListener(this);

        //滚动时通知外部列表是否已处于顶部
        lvTaskWait.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // "At top" means the first item is the first visible one and its top edge is flush
                // with the list; scrolled 5 px down, its top is -5 and the result is false. With
                // no children it stays false.
                boolean totop = false;
                if (lvTaskWait != null && lvTaskWait.getChildCount() > 0) {
                    // Cast relies on the LinearLayoutManager set in initData.
                    boolean firstItemVisible = ((LinearLayoutManager) lvTaskWait.getLayoutManager()).findFirstVisibleItemPosition() == 0;
                    boolean firstItemTop = lvTaskWait.getChildAt(0).getTop() == 0;
                    totop = firstItemVisible && firstItemTop;
                }
                if (scrollListener != null) {
                    scrollListener.setEnable(totop);
                }
            }
        });

        lvTaskWaitAll.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                boolean totop = false;
                // Same top test as the RecyclerView listener, using AbsListView positions.
                if (lvTaskWaitAll != null && lvTaskWaitAll.getChildCount() > 0) {
                    boolean firstItemVisible = lvTaskWaitAll.getFirstVisiblePosition() == 0;
                    boolean firstItemTop = lvTaskWaitAll.getChildAt(0).getTop() == 0;
                    totop = firstItemVisible && firstItemTop;
                }
                if (scrollListener != null) {
                    scrollListener.setEnable(totop);
                }
            }
        });
    }

    public void initData(ArrayList<RenWuProcessing> mData) {
        //根据模型数据填充列表
        if (mData == null || mData.size() == 0) {
            showNodataLayout();
        } else {
            showListView();
            if (myData != null) {
                myData = null;
            }
            // Stored by reference, so a later clearListData also empties the caller's list.
            myData = mData;
            // Each call builds a new adapter and layout manager instead of updating the old ones.
            adapter = new TaskWaitAdapter(getContext(), myData);
            lvTaskWait.setLayoutManager(new LinearLayoutManager(getContext()));
            // Keeps the list out of nested scrolling with its parent.
            lvTaskWait.setNestedScrollingEnabled(false);
            lvTaskWait.setAdapter(adapter);
            // Started from the fragment, so the result for request 1202 comes back to this
            // fragment's onActivityResult.
            adapter.setOnItemClickListener((adapter2, view, position) -> {
                //跳转详情
                Intent intent = new Intent(getActivity(), OrderInfoActivity.class);
                // Reads myData at click time, so position indexes whatever list is current then.
                intent.putExtra("order_id", myData.get(position).orderId);
                intent.putExtra("order_type", "wait");
                intent.putExtra("recommend_controls", myData.get(position).recommend_control);
                //跳转到详情页————结束
                startActivityForResult(intent, 1202);
            });
        }

    }

    /**
     * 显示所有具体数据
     */
    public void showAllData(ArrayList<ToReceive> mData) {
        //清空listViewLinear上的数据listener和数据
        clearListData();
        //显示展开列表
        showExpandableList();
        // Stored by reference, like myData.
        myAllData = mData;
        allAdatper = new TaskWaitAllAdatper(getContext(), myAllData);
        lvTaskWaitAll.setAdapter(allAdatper);
        // Count is read once before the loop; expandGroup takes group positions, so each index
        // from 0 to count-1 opens one group.
        int count = lvTaskWaitAll.getCount();
        for (int i = 0; i < count; i++) {
            lvTaskWaitAll.expandGroup(i);
        }
    }

    /**
     * 清空listviewLinear上面的所有数据和数据listener
     */
    private void clearListData() {
        // Acts only when flat data exists; notifying before dropping the adapter makes the
        // RecyclerView remove its rows.
        if (this.myData != null) {
            myData.clear();
            adapter.notifyDataSetChanged();
            adapter = null;
            myData = null;
        }
    }

    /**
     * 显示没数据的占位图
     */
    public void showNodataLayout() {
        // There is no list to scroll, so the outer control is enabled as if at the top.
        if (scrollListener != null) {
            scrollListener.setEnable(true);
        }
        layoutNodata.setVisibility(View.VISIBLE);
        lvTaskWait.setVisibility(View.GONE);
        lvTaskWaitAll.setVisibility(View.GONE);
    }

    /**
     * Same as showNodataLayout, plus an offline message in the placeholder text.
     */
    public void showNoNetLayout() {
        if (scrollListener != null) {
            scrollListener.setEnable(true);
        }
        layoutNodata.setVisibility(View.VISIBLE);
        lvTaskWait.setVisibility(View.GONE);
        lvTaskWaitAll.setVisibility(View.GONE);
        tvLayoutNodata.setText("哎呀，好像断网了");
    }

    /**
     * 显示list_view，隐藏无数据布局和展开列表
     */
    private void showListView() {
        layoutNodata.setVisibility(View.GONE);
        lvTaskWait.setVisibility(View.VISIBLE);
        lvTaskWaitAll.setVisibility(View.GONE);
    }

    /**
     * 显示展开列表和all_adapter
     */
    private void showExpandableList() {
        layoutNodata.setVisibility(View.GONE);
        lvTaskWait.setVisibility(View.GONE);
        lvTaskWaitAll.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; each onCreateView makes a new Unbinder, so there is one
        // unbind per bind.
        unbinder.unbind();
    }

    /**
     * 点击子item时的监听器
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        //跳转详情
        Intent intent = new Intent(getActivity(), OrderInfoActivity.class);
        // The group index selects the project, the child index its order in work_orders.
        intent.putExtra("order_id", myAllData.get(groupPosition).work_orders.get(childPosition).orderId);
        intent.putExtra("order_type", "wait");
        intent.putExtra("recommend_controls", myAllData.get(groupPosition).work_orders.get(childPosition).recommend_control);
        //跳转到详情页————结束
        startActivityForResult(intent, 1202);
        // false leaves the click unconsumed.
        return false;
    }

    /**
     * 以下为自定义header需要回调方法
     */
    @Override
    public View getPinnedHeader() {
        // A new header view is built on every call; since it has no parent, its layout params are
        // set by hand to full width and wrapped height.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_task_all_title, null);
        headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT));
        return headerView;
    }

    @Override
    public void updatePinnedHeader(View headerView, int firstVisibleGroupPos) {
        // Before showAllData runs there are no groups to name.
        if (myAllData == null) {
            return;
        }
        //更新headerview的内容
        TextView textView = headerView.findViewById(R.id.tv_project_name);
        // firstVisibleGroupPos indexes myAllData directly.
        textView.setText(myAllData.get(firstVisibleGroupPos).project_name);
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // false lets the list handle the tap itself by toggling the group's expansion.
        return false;
    }

    /****
     * 待处理列表的监听器
     */
    public interface OnListScrollListener {
        /**
         * Receives true when the shown list is at its very top or a placeholder is shown, and
         * false otherwise.
         */
        void setEnable(boolean totop);
    }

    public interface OnBindViewListener {
        /**
         * Called at the end of onCreateView, once the views are bound.
         */
        void onBind();
    }
}
