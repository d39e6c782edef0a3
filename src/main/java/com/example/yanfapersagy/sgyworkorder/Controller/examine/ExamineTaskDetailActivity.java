/*
 * Shows the details of one inspection task and lets the user finish it. initView builds the
 * adapter over the view model's data_Array, and onResume asks for the task by id each time the
 * screen comes forward. The view model reports "QUERY_TASK_BY_ID" with the task, which is passed
 * back into initData, and it reports "load_success" to refresh the list. The submit button calls
 * finishTask with the same id.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.examine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Adapter.examine.ExamineTaskDetailAdapter;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryTaskById;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.examine.ExamineTaskDetailViewModel;

public class ExamineTaskDetailActivity extends FatherActivity {
    @BindView(R.id.activity_public_normal_list_nav)
    MyNavView mNavView;
    @BindView(R.id.activity_public_normal_list_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.activity_examine_task_detail_ll)
    LinearLayout activityExamineTaskDetailLl;
    /**
     * Only the task id is passed, and every query and the finish call use it.
     */
    public static void launch(Context context, String taskId) {
        Intent intent = new Intent(context, ExamineTaskDetailActivity.class);
        intent.putExtra("taskId", taskId);
        context.startActivity(intent);
    }
    private ExamineTaskDetailAdapter mAdapter;
    private ExamineTaskDetailViewModel mViewModel;
    private String mTaskId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyLog.getCassName();
        setContentView(R.layout.activity_examine_task_detail);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTaskId = getIntent().getStringExtra("taskId");

        mNavView.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View v, int tag) {
                finish();
            }

            @Override
            public void centerClick(View v, int tag) {
            }

            @Override
            public void rightClick(View v, int tag) {
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mViewModel = new ExamineTaskDetailViewModel((token, data) -> {

            switch (token) {
                case "load_success":
                    dismiss();
                    mAdapter.notifyDataSetChanged();
                    break;
                case "QUERY_TASK_BY_ID":
                    // The cast assumes data is a QueryTaskById whenever this token arrives.
                    QueryTaskById dd = (QueryTaskById) data;
                    // Hide the submit area for finished tasks
                    if ("5".equals(dd.state)) {
                        activityExamineTaskDetailLl.setVisibility(View.GONE);
                    }

                    // Passes the fetched task to initData; the adapter redraws only when
                    // load_success arrives.
                    mViewModel.initData(dd);
                    break;
            }
        }, this);
        // The adapter is created here, before onResume triggers the first query, so load_success
        // always finds it set.
        mAdapter = new ExamineTaskDetailAdapter(this, mViewModel.data_Array);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the details are reloaded rather than kept from
        // the first load.
        mViewModel.queryTaskById(mTaskId);
    }

    @OnClick(R.id.activity_examine_task_detail_submit)
    public void onViewClicked() {
        mViewModel.finishTask(mTaskId);
    }
}
