/*
 * Shows a read-only preview of a task template: the id arrives in the launching intent,
 * PreviewTaskViewModel loads that template, and a RecyclerView shows the view model's data_Array.
 * The view model reports back through a key/model callback, and only "load_success" is handled.
 * That callback stores the loaded ReqAddTask, which the nav bar's right button needs before it can
 * open the node preview.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewTask.PreviewTaskAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseMultiMediaActivity;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask.request.ReqAddTask;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewTask.PreviewTaskViewModel;

public class PreviewTaskActivity extends BaseMultiMediaActivity {

    @BindView(R.id.activity_preview_task_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.nav_view)
    MyNavView mNavView;

    private PreviewTaskViewModel mViewModel;
    private PreviewTaskAdapter mAdapter;
    private ReqAddTask mModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_task);
        ButterKnife.bind(this);
        // Passes this page to the same application object whose exitCreateAllTaskPages the left
        // nav button calls with tag 0.
        MyApplication.getSelf().addCreateTaskPageActivity(this);
        initView();
    }

    private void initView() {
        // Read from the "task_id" extra that launch puts in, and passed unchanged to
        // getTaskTempletById.
        String task_id = getIntent().getStringExtra("task_id");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mNavView.menuClick(
                new MyNavClickDelegate() {
                    @Override
                    public void leftClick(View v, int tag) {
                        // Tag 0 leaves the whole page group through MyApplication, and tag 1
                        // closes only this page; other tags do nothing.
                        switch (tag) {
                            case 0:
                                MyApplication.getSelf().exitCreateAllTaskPages();
                                break;
                            case 1:
                                finish();
                                break;
                        }
                    }

                    @Override
                    public void rightClick(View v, int tag) {
                        // mModel stays null until the "load_success" callback runs, so taps before
                        // the template has loaded are ignored.
                        if (mModel == null) {
                            return;
                        }
                        // The node list reaches the next screen through a field on the application
                        // object rather than the intent, so it has to be set before launch is
                        // called.
                        MyApplication.getSelf().getTaskTempletByIdNodesList = mModel.taskTempletDetailModel.nodes;
                        PreviewNodeManageActivity.launch(PreviewTaskActivity.this);
                    }
                });

        mViewModel = new PreviewTaskViewModel((key, model) -> {
            switch (key) {
                case "load_success":
                    mModel = (ReqAddTask) model;
                    mAdapter.notifyDataSetChanged();
                    dismiss();
                    break;
            }

        }, this);

        // Created before the request starts, so a load callback raised by getTaskTempletById finds
        // mAdapter already set when it calls notifyDataSetChanged.
        mAdapter = new PreviewTaskAdapter(this, mViewModel.data_Array);

        mViewModel.getTaskTempletById(task_id);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Opens the preview for one task id, which travels as the "task_id" string extra read in
     * initView.
     */
    public static void launch(Activity activity, String task_id) {
        Intent intent = new Intent(activity, PreviewTaskActivity.class);
        intent.putExtra("task_id", task_id);
        activity.startActivity(intent);
    }
}
