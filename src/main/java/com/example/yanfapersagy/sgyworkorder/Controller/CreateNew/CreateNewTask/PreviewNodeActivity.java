/*
 * Read-only preview of one task template passed in the "nodes" extra. The template is wrapped in a
 * ReqAddTask and given to PreviewTaskViewModel, whose data_Array backs PreviewTaskAdapter. Nav
 * position 0 closes every registered create-task page, and position 1 closes only this one.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewTask.PreviewTaskAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseMultiMediaActivity;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask.request.ReqAddTask;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.TaskTempletDetailModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewTask.PreviewTaskViewModel;

public class PreviewNodeActivity extends BaseMultiMediaActivity {

    @BindView(R.id.nav_view)
    MyNavView mNavView;
    @BindView(R.id.create_node_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.root)
    RelativeLayout root;
    private TaskTempletDetailModel mNodes;
    private PreviewTaskAdapter mAdapter;
    private PreviewTaskViewModel mViewModel;
    /**
     * Built once per activity; initView stores the received template in it before any load.
     */
    private ReqAddTask reqAddTask = new ReqAddTask();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_create_node);
        ButterKnife.bind(this);
        MyApplication.getSelf().addCreateTaskPageActivity(this);
        initView();
    }

    private void initView() {
        mNodes = (TaskTempletDetailModel) getIntent().getSerializableExtra("nodes");
        // The view model receives the whole request wrapper, not the template alone.
        reqAddTask.taskTempletDetailModel = mNodes;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mNavView.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view, int position) {
                switch (position) {
                    case 0:
                        MyApplication.getSelf().exitCreateAllTaskPages();
                        break;
                    case 1:
                        finish();
                        break;
                }
            }
        });

        // Only "load_success" is handled, so other results from the view model leave the list
        // unchanged.
        mViewModel = new PreviewTaskViewModel((type, object) -> {
            // 监听ViewModel加载结果
            switch (type) {
                case "load_success":          //加载成功
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }, this);
        // The adapter is created before initData, since the load callback calls
        // mAdapter.notifyDataSetChanged().
        mAdapter = new PreviewTaskAdapter(this, mViewModel.data_Array);
        mRecyclerView.setAdapter(mAdapter);

        mViewModel.initData(reqAddTask);
    }

    /**
     * The template travels in the intent as a Serializable extra, and the screen is started
     * without a request code, so nothing is returned to the caller.
     */
    public static void launch(Activity activity, TaskTempletDetailModel nodes) {
        Intent intent = new Intent(activity, PreviewNodeActivity.class);
        intent.putExtra("nodes", nodes);
        activity.startActivity(intent);
    }

}
