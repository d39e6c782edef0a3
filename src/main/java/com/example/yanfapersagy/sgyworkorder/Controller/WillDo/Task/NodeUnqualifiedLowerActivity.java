/*
 * Lets the user select lower nodes and returns the selection to the caller. The intent supplies a
 * task node id, a task id and the current selection "mNodesList".
 * NodeUnqualifiedLowerViewModel.getNodesByTaskNodeId fills data_Array and reports the outcome by
 * event name. The activity maps each event to an exception-view state and refreshes the adapter.
 * Checkbox toggles edit mNodesList directly, and commit returns it under "nodes_list".
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Task.NodeUnqualifiedLowerAdapter;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Modified_nodes;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Task.NodeUnqualifiedLowerViewModel;

import java.util.ArrayList;

public class NodeUnqualifiedLowerActivity extends FatherActivity {

    @BindView(R.id.node_unqualified_lower_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.node_unqualified_nodes_warn)
    TextView mNodeWarn;
    @BindView(R.id.main_nav_view)
    MyNavView mMyNavView;

    private String mTaskNodeId;

    /**
     * The selection list. It is passed to the view model's load call, changed by the adapter
     * callbacks and sent back on commit. The add and remove callbacks call methods on it directly,
     * so the intent must supply it.
     */
    public ArrayList<Modified_nodes> mNodesList;

    private String mTaskId;
    private NodeUnqualifiedLowerAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_node_unqualified_lower);
        ButterKnife.bind(this);
        mTaskNodeId = getIntent().getStringExtra("task_node_id");
        mTaskId = getIntent().getStringExtra("task_id");
        mNodesList = (ArrayList<Modified_nodes>) getIntent().getSerializableExtra("mNodesList");
        initView();
    }

    private void initView() {


        mMyNavView.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View item, int index) {
                finish();
            }

            @Override
            public void rightClick(View item, int index) {
                showCreateNewPopup(item);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The view model reports back through this callback, which branches on the event name;
        // names it does not list are ignored.
        NodeUnqualifiedLowerViewModel mViewModel = new NodeUnqualifiedLowerViewModel((name, params) -> {
            switch (name) {
                // On success the content state (3) is shown and the adapter is notified. The
                // adapter shares data_Array with the view model, so the notify picks up the new
                // rows.
                case "load_success":
                    dismiss();
                    mShowExceptionUIHelper.refreshUI(3);
                    mAdapter.notifyDataSetChanged();
                    break;
                case "no_data":
                    dismiss();
                    mShowExceptionUIHelper.refreshUI(2);
                    break;
                // Failure selects state 0 without calling dismiss(); the retry callback registered
                // below reruns the same query.
                case "load_failure":
                    mShowExceptionUIHelper.refreshUI(0);
                    break;
                default:
                    break;
            }
        }, this);
        // The retry reruns the query with the same ids and the current mNodesList, including any
        // toggles made so far.
        initShowExceptionView(mRecyclerView, () -> {
            mViewModel.getNodesByTaskNodeId(mTaskNodeId, mNodesList, mTaskId);
        }).setNotice_noContent("暂无选项");

        mViewModel.getNodesByTaskNodeId(mTaskNodeId, mNodesList, mTaskId);
        // data_Array is passed by reference, so rows loaded after this line appear once the
        // adapter is notified.
        mAdapter = new NodeUnqualifiedLowerAdapter(this, mViewModel.data_Array);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnAddNodes(new NodeUnqualifiedLowerAdapter.AddNodes() {
            @Override
            public void addNodes(boolean checked, Modified_nodes nodes) {
                if (checked) {
                    // A checked node is appended without a duplicate check, so checking the same
                    // node twice adds it twice.
                    mNodesList.add(nodes);
                } else {
                    // Unchecking removes entries whose task_node_id equals the node's id. Matching
                    // is by id, not by object identity.
                    for (int i = 0; i < mNodesList.size(); i++) {
                        if (mNodesList.get(i).task_node_id.equals(nodes.task_node_id)) {
                            mNodesList.remove(i);
                        }
                    }
                }
                // The label shows the current size of the selection list, duplicates included.
                mNodeWarn.setText("已选中" + mNodesList.size() + "个");
            }

            @Override
            public void changeStatus(Modified_nodes node) {
                // Sets state to "0" on every selected entry whose task_node_id matches. The node
                // passed in is changed only if it is one of those entries.
                for (int i = 0; i < mNodesList.size(); i++) {
                    if (mNodesList.get(i).task_node_id.equals(node.task_node_id)) {
                        mNodesList.get(i).state = "0";
                    }
                }
            }
        });

    }

    /**
     * Returns the selection even if it is unchanged, since mNodesList is always put in the result.
     */
    @OnClick(R.id.node_unqualified_nodes_commit)
    public void onViewClicked() {
        Intent intent = new Intent();
        intent.putExtra("nodes_list", mNodesList);
        setResult(RESULT_OK, intent);
        finish();
    }
}
