/*
 * Lists the child nodes under one task node. onCreate reads the node id, the task id and a
 * jumpFrom tag from the Intent. initView then sets up the nav bar, an exception view whose retry
 * repeats the fetch, and a NodeLowerViewModel whose string events switch the exception view state
 * and refresh the adapter. The adapter displays the view model's data_Array.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Task.NodeLowerListAdapter;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Task.NodeLowerViewModel;

/**
 * 下级节点列表
 */
public class NodeLowerListActivity extends FatherActivity {

    @BindView(R.id.node_lower_list_rv)
    RecyclerView mRecyclerView;

    @BindView(R.id.include_towtopmenu)
    MyNavView mMyNavView;

    private NodeLowerViewModel mViewModel;

    private NodeLowerListAdapter mAdapter;

    private String taskNodeId ;//节点id

    private String task_id ;//项目id

    /**
     * Public and only stored here; nothing in this class reads it after onCreate.
     */
    public String jumpFrom;//从哪个界面跳转过来

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_node_lower_list);
        ButterKnife.bind(this);
        MyLog.getCassName();
        taskNodeId = getIntent().getStringExtra("task_node_id");
        task_id = getIntent().getStringExtra("task_id");
        jumpFrom = getIntent().getStringExtra("jumpFrom");
        initView();
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mMyNavView.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View v, int index) {
                finish();
            }

            @Override
            public void rightClick(View v, int index) {
                showCreateNewPopup(v);
            }
        });
        // mViewModel is read when the retry runs, not at registration, so it may still be null at
        // this point.
        initShowExceptionView(mRecyclerView,()->{
            // Retry repeats the initial request with the same ids and null as the middle argument.
            mViewModel.getNodesByTaskNodeId(taskNodeId,null,task_id);
        }).setNotice_noContent("暂无任何节点");
        mViewModel = new NodeLowerViewModel((event, data) -> {
            switch (event){
                //网络加载失败
                case "load_failure":
                    mShowExceptionUIHelper.refreshUI(0);
                    break;
                //无数据
                case "no_data":
                    dismiss();
                    mShowExceptionUIHelper.refreshUI(2);
                    break;
                //加载成功
                case "load_success":
                    dismiss();
                    mShowExceptionUIHelper.refreshUI(3);
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        },this);

        // Starts the fetch with the node id, null and the task id; the results come back through
        // the events above.
        mViewModel.getNodesByTaskNodeId(taskNodeId,null,task_id);

        // The adapter gets data_Array, so load_success only has to call notifyDataSetChanged.
        mAdapter = new NodeLowerListAdapter(this,mViewModel.data_Array);
        mRecyclerView.setAdapter(mAdapter);

    }

    /**
     * The extras' keys must match those read in onCreate; any of the strings may be null, and
     * getStringExtra then returns null.
     */
    public static void launch(Activity activity , String task_node_id , String task_id ,String jumpFrom){
        Intent intent = new Intent(activity,NodeLowerListActivity.class);
        intent.putExtra("task_node_id",task_node_id);
        intent.putExtra("task_id",task_id);
        intent.putExtra("jumpFrom",jumpFrom);
        activity.startActivity(intent);
    }
}
