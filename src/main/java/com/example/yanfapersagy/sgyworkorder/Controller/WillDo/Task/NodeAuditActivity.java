/*
 * Shows a project's audit-process records in a list on their own screen, started through launch
 * with the records and a project id passed as intent extras. onCreate reads those extras back.
 * initView then connects the navigation bar, a NodeAuditViewModel and a RecyclerView adapter built
 * from the view model's data_Array, and asks the view model to load the records. The view model
 * reports back through named events, which switch the exception helper's state and refresh the
 * adapter.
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

import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Task.NodeAuditAdapter;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Audit_process;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Task.NodeAuditViewModel;

import java.io.Serializable;
import java.util.List;

public class NodeAuditActivity extends FatherActivity {
    @BindView(R.id.node_audit_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.mynav)
    MyNavView myNav;
    //节点审核数据
    private List<Audit_process> mAuditProcess;

    private NodeAuditAdapter mAdapter;
    private String mProject_id;

    /**
     * The cast requires the passed List to be Serializable at runtime, or it throws
     * ClassCastException. The keys audit_process and project_id must match the ones read in
     * onCreate.
     */
    public static void launch(Activity activity, List<Audit_process> auditProcess,String project_id) {
        Intent intent = new Intent(activity, NodeAuditActivity.class);
        intent.putExtra("audit_process",(Serializable)auditProcess);
        intent.putExtra("project_id",project_id);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_node_audit);
        // Binding must follow setContentView because the fields are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        mAuditProcess = (List<Audit_process>) getIntent().getSerializableExtra("audit_process");
        mProject_id = getIntent().getStringExtra("project_id");
        initView();
    }

    private void initView(){
        myNav.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View v, int aTag) {
                finish();
            }

            @Override
            public void rightClick(View v, int aTag) {
                showCreateNewPopup(v);
            }
        });
        // Events other than load_success and no_data are ignored. The callback uses mAdapter,
        // which is assigned below before either initData call, so the adapter exists when events
        // from those calls arrive.
        NodeAuditViewModel viewModel = new NodeAuditViewModel(((eventName, param) -> {
            switch (eventName){
                case "load_success":
                    mShowExceptionUIHelper.refreshUI(3);
                    mAdapter.notifyDataSetChanged();
                    break;
                case "no_data":
                    mShowExceptionUIHelper.refreshUI(2);
                    break;
            }
        }),this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // load_success only calls notifyDataSetChanged and passes no new data, so the refresh
        // depends on the view model filling viewModel.data_Array, the same list the adapter is
        // built from.
        mAdapter = new NodeAuditAdapter(this,viewModel.data_Array,mProject_id);
        mRecyclerView.setAdapter(mAdapter);
        // The lambda reruns initData with the same intent records when the exception view triggers
        // a retry. The empty-state notice text is set on the helper returned here.
        initShowExceptionView(mRecyclerView,()->{
            viewModel.initData(mAuditProcess);
        }).setNotice_noContent("暂无审核记录");
        viewModel.initData(mAuditProcess);
    }
}
