/*
 * Lists the audit process entries handed over in the intent and opens a detail screen for the
 * tapped one. The list arrives as a Serializable extra and NodeProcessViewModel.initApply turns it
 * into adapter rows. On a tap, findProcess fills the view model's audits, which are then passed
 * with type and project_id to NodeProcessDetailActivity; nothing is loaded from the network here,
 * so the retry action is empty.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Task.NodeProcessAdapter;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Audit_process;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Task.NodeProcessViewModel;

import java.io.Serializable;
import java.util.List;

public class NodeProcessActivity extends FatherActivity {

    @BindView(R.id.myNavView)
    MyNavView mNavView;
    @BindView(R.id.node_process_recycler)
    RecyclerView mRecyclerView;
    private NodeProcessViewModel mViewModel;
    private List<Audit_process> mAuditProcesses;
    private String mType, project_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_node_process);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Unchecked cast; launch puts the list under this same key.
        mAuditProcesses = (List<Audit_process>) getIntent().getSerializableExtra("auditProcesses");
        initShowExceptionView(mRecyclerView, () -> {
        }).setNotice_noContent("暂无申请记录");
        mType = getIntent().getStringExtra("type");
        project_id = getIntent().getStringExtra("project_id");
        mNavView.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View obj, int index) {
                finish();
            }

            @Override
            public void rightClick(View obj, int index) {

            }

            @Override
            public void centerClick(View obj, int index) {

            }
        });
        mViewModel = new NodeProcessViewModel((name, params) -> {

        }, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // mType goes both to the adapter and, on a tap, to the detail screen.
        NodeProcessAdapter adapter = new NodeProcessAdapter(this, mViewModel.initApply(mAuditProcesses), mType);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClick((model) -> {
            // Must run before launch, which reads the audits that findProcess has just set.
            mViewModel.findProcess(mAuditProcesses, model);
            NodeProcessDetailActivity.launch(this, mViewModel.audits, mType, project_id);
        });
        if (CommonUtils.IsNull(mAuditProcesses)) {
            mShowExceptionUIHelper.refreshUI(2);
        }
    }

    public static void launch(Context context, List<Audit_process> auditProcesses, String type, String project_id) {
        Intent intent = new Intent(context, NodeProcessActivity.class);
        // The list is put as Serializable, so its class and elements must be serializable for the
        // extra to be written.
        intent.putExtra("auditProcesses", (Serializable) auditProcesses);
        intent.putExtra("type", type);
        intent.putExtra("project_id", project_id);
        context.startActivity(intent);
    }
}
