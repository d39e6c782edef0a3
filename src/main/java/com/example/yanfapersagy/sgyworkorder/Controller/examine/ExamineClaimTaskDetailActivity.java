/*
 * Shows one claimed task's details. On creation it reads taskId from the launching intent, builds
 * a ViewModel whose callback switches on a string event type, and asks it to query the task. The
 * query result goes back into the ViewModel, which fills the row list the adapter was given;
 * "load_success" refreshes the list and reveals the start button. Starting the task opens the
 * execution list and closes this screen. The nav bar's more menu offers editing, which reopens the
 * claim screen with the loaded task, or a refund confirmation. The "refreshTaskDetail" EventBus
 * message re-queries while the activity is registered.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.examine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Adapter.examine.ExamineClaimTaskAdapter;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.Model.examine.request.ReqExamineTaskModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryTaskById;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyPopWindow.MyPopWindow;
import com.example.yanfapersagy.sgyworkorder.VMModel.examine.ExamineClaimTaskDetailViewModel;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 任务详情
 */
public class ExamineClaimTaskDetailActivity extends FatherActivity {
    @BindView(R.id.my_Nav)
    MyNavView my_Nav;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_start_task)
    TextView tv_start_task;
    private MyDialogView myDialogView;
    /**
     * Built on the first tap of the nav bar's right button and reused afterwards.
     */
    private MyPopWindow mPopup_more;
    /**
     * Also serves as the flag that the popup has already been built, since both are created
     * together.
     */
    private ArrayList<String> mPopup_list;

    private String taskId;
    /**
     * Stays null until the QUERY_TASK_BY_ID event arrives; the edit menu item passes it on as it
     * stands.
     */
    private QueryTaskById queryTaskById;
    /*==================================ViewModel==================================*/
    private ExamineClaimTaskDetailViewModel viewModel;
    private ExamineClaimTaskAdapter adapter;

    /**
     * @param projectName   项目name
     * @param projectId     项目id
     * @param taskId        任务id
     * @param activity
     */
    public static void launch(Context activity, String taskId, String projectId, String projectName) {
        // These extras are read back in this class: taskId in initData, and projectId and
        // projectName only when the task is started.
        Intent intent = new Intent(activity, ExamineClaimTaskDetailActivity.class);
        intent.putExtra("taskId", taskId)
                .putExtra("projectId", projectId)
                .putExtra("projectName", projectName);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examine_claim_task_detail);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy, so onEvent receives messages only between these
        // two calls.
        EventBus.getDefault().register(this);

        MyLog.getCassName();
        initData();
    }

    private void initData() {
        my_Nav.setTitle("任务详情");
        my_Nav.setRightImage(R.mipmap.more_icon);
        // Left button closes the screen, right button toggles the more menu; the centre button
        // does nothing.
        my_Nav.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View v, int position ) {
                finish();
            }

            @Override
            public void rightClick(View v, int position ) {
                showMorePopup(v);
            }

            @Override
            public void centerClick(View v, int position ) {

            }
        });

        // Null when the activity was started without a taskId extra; the value is copied unchanged
        // into the request model.
        taskId = getIntent().getStringExtra("taskId");

        viewModel = new ExamineClaimTaskDetailViewModel((type, param) -> {
            switch (type) {
                case "QUERY_TASK_BY_ID":
                    // The cast assumes the ViewModel always sends a QueryTaskById with this event
                    // type; anything else throws ClassCastException here.
                    queryTaskById = (QueryTaskById) param;
                    // The ViewModel turns the result into rows; the list itself is redrawn only on
                    // a later "load_success" event.
                    viewModel.initUIData(queryTaskById);
                    break;
                case "load_success":
                    adapter.notifyDataSetChanged();
                    // The start button is made visible only after a successful load, so startTask
                    // can be triggered only once task data has arrived.
                    tv_start_task.setVisibility(View.VISIBLE);
                    dismiss();
                    break;
                case "startTask":
                    dismiss();
                    // Inside the lambda, this refers to the activity, which serves as the Context
                    // for the launch.
                    ExamineExecuteTaskListActivity.launch(this, taskId,
                            getIntent().getStringExtra("projectId"),
                            getIntent().getStringExtra("projectName"),
                            false);
                    // Closing this screen means going back from the execution list skips the
                    // detail page.
                    finish();
                    break;
                case "refundTask":
                    dismiss();
                    finish();
                    break;
            }
        }, this);
        // The request model must exist before any query or refund call, because all of them pass
        // viewModel.taskModel.
        viewModel.taskModel = new ReqExamineTaskModel();
        viewModel.taskModel.content.taskId = taskId;

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given viewModel.data_Array; the "load_success" handler relies on
        // notifyDataSetChanged to show the ViewModel's changes to that list.
        adapter = new ExamineClaimTaskAdapter(this, viewModel.data_Array);
        recyclerView.setAdapter(adapter);

        // The retry action on the error view repeats the same query with the same taskId.
        initShowExceptionView(recyclerView, () -> {
            viewModel.queryTaskById(viewModel.taskModel);
        });
        viewModel.queryTaskById(viewModel.taskModel);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if ("refreshTaskDetail".equals(event)) {
            viewModel.queryTaskById(viewModel.taskModel);
        }
    }

    @OnClick({R.id.tv_start_task})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start_task:
                viewModel.startTask();
                break;
        }
    }

    /**
     * Approving only starts the refund request; the dialog stays open until the ViewModel's
     * "refundTask" event calls dismiss and finish.
     */
    private void showRefundTaskDialog() {
        (myDialogView = new MyDialogView(this) {
            @Override
            protected void onRejectClick() {
                dismiss();
            }

            @Override
            protected void onApproveClick() {
                viewModel.refundTask(viewModel.taskModel);
            }
        }).show();
        // The texts are set after show(), on the dialog that was just stored in myDialogView.
        myDialogView.setTitleText(true, "提示");
        myDialogView.setContentText("您确定要放弃认领任务吗，退单后需要重新认领");
        myDialogView.setRejectText("取消");
        myDialogView.setApproveText("退单");
        myDialogView.setCanceledOnTouchOutside(false);
    }

    // 显示更多菜单
    private void showMorePopup(View v) {
        // The list and popup are created only once; later calls skip straight to the show-or-hide
        // toggle.
        if (mPopup_list == null) {
            mPopup_list = new ArrayList<>();
            mPopup_list.add("修改");
            mPopup_list.add("退单");
            (mPopup_more = new MyPopWindow(this) {
                @Override
                protected void onItemClick(int position) {
                    mPopup_more.dismiss();
                    // Items are matched by their label, so any item other than 修改 (currently only
                    // 退单) opens the refund dialog.
                    if ("修改".equals(mPopup_list.get(position))) {
                        // The mode value 2 and the loaded task go to the claim screen;
                        // queryTaskById is still null if the menu is used before the query
                        // returns.
                        ExamineClaimTaskActivity.launch(ExamineClaimTaskDetailActivity.this, taskId, 2, queryTaskById);
                    } else {
                        showRefundTaskDialog();
                    }
                }
            }).addPopWindow(mPopup_list, R.drawable.men_bg, 7);
        }
        // A second tap on the right button closes an open popup instead of opening it again.
        if (mPopup_more.isShowing()) {
            mPopup_more.dismiss();
        } else {
            mPopup_more.showPopWindowByDown(v);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy, so no "refreshTaskDetail" message reaches this activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
