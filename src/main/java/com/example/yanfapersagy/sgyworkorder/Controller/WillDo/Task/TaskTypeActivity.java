/*
 * Shows the to-do second-level task list, either for tasks waiting to be executed or for tasks
 * waiting for review, chosen by the "type" intent extra. initView sets up pull-to-refresh with
 * load-more turned off, the nav title and back action, and a view model whose callback shows
 * either a no-content notice or the list. Data is loaded through getTaskNodeTypeCount(mType) at
 * start, on pull-to-refresh after a 500 ms delay, on retry from the exception view, and on each
 * resume after the activity has been stopped.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Task.TaskTypeAdapter;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SwipeRefreshHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonRefreshFooterView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Task.TaskTypeViewModel;

// 待办 任务 二级任务列表界面
public class TaskTypeActivity extends FatherActivity {
    @BindView(R.id.task_type_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.myNav)
    MyNavView mNavView;
    @BindView(R.id.swipeRefreshLayout)
    androidx.swiperefreshlayout.widget.SwipeRefreshLayout mSwipeRefreshLayout;
    private TaskTypeViewModel mViewModel;
    private TaskTypeAdapter mAdapter;
    private String mType;
    /**
     * Stays false until the first onStop, so the onResume that follows onCreate does not repeat
     * the initial load.
     */
    private boolean isNeedRefresh;

    private Handler mHandler = new Handler();
    private SwipeRefreshHelper mSwipeRefreshHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_type);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        mSwipeRefreshLayout.setColorSchemeResources(R.color.TextGreen_40b9a4);
        mSwipeRefreshHelper = new SwipeRefreshHelper(mSwipeRefreshLayout);
        mSwipeRefreshHelper.setFooterView(new CommonRefreshFooterView());
        mSwipeRefreshHelper.setLoadMoreEnable(false);

        this.mType = getIntent().getStringExtra("type");
        // Any other value, including a missing extra (null), gets the review title; calling equals
        // on the literal avoids a null dereference.
        if ("execute".equals(mType)) {
            mNavView.setTitle("待执行任务");
        } else {
            mNavView.setTitle("待审核任务");
        }
        mNavView.menuClick(new MyNavClick() {
            @Override
            public void centerClick(View v, int position) {

            }

            @Override
            public void leftClick(View v, int position) {
                finish();
            }

            @Override
            public void rightClick(View v, int position) {

            }
        });

        // The lambda reads mViewModel when it runs, not when it is created, so it can be
        // registered before the view model is assigned below.
        initShowExceptionView(mSwipeRefreshLayout, ()->{
            mViewModel.getTaskNodeTypeCount(mType);
        });

        mViewModel = new TaskTypeViewModel((business, object) -> {
            switch (business) {
                case "no_data":
                    dismiss();
                    mShowExceptionUIHelper.setNotice_noContent("暂无任务类型").showNoContent();
                    break;
                case "load_success":
                    dismiss();
                    mShowExceptionUIHelper.showContent();
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }, this);

        mSwipeRefreshHelper.setOnSwipeRefreshListener(() -> {
            // The spinner is ended by resetRefreshState before the reload starts, not when data
            // arrives.
            mHandler.postDelayed(() -> {
                resetRefreshState();
                mViewModel.getTaskNodeTypeCount(mType);
            }, 500);
        });


        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Created after the view model because it is handed mViewModel.data_Array.
        mAdapter = new TaskTypeAdapter(this, mViewModel.data_Array, mType);
        mRecyclerView.setAdapter(mAdapter);

        mViewModel.getTaskNodeTypeCount(mType);
        isNeedRefresh = false;
    }

    public static void launch(Context activity, boolean isPush, String type) {
        Intent intent = new Intent(activity, TaskTypeActivity.class);
        intent.putExtra("type", type);
        if (isPush) {
            // The two flags are distinct bits, so adding them equals OR-ing them; NEW_TASK is what
            // Android needs when the context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    + Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        activity.startActivity(intent);
    }

    private void resetRefreshState() {
        mSwipeRefreshHelper.refreshComplete();
        if(mSwipeRefreshHelper.isLoadingMore()) {
            mSwipeRefreshHelper.loadMoreComplete(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 是否需要刷新
        if (isNeedRefresh) {
            mViewModel.getTaskNodeTypeCount(mType);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Set on stop so that returning to this screen reloads the counts in onResume.
        isNeedRefresh = true;
    }
}
