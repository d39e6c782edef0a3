/*
 * Shows and edits the tree of task nodes held in the application-wide nowCreateTask list. Adding a
 * top-level node or a child node first opens CommonSearchActivity with request code 776. The
 * picked type comes back as a ChuanZhiBean EventBus event, which then launches CreateNodeActivity
 * with NODE_ADD or NODE_CHILD_ADD. onActivityResult merges the returned node into mNodes through
 * NodeManageViewModel and reloads the list. Deletion searches the tree recursively by orderby and
 * asks for confirmation when the node has children. Leaving through nav position 1 or back writes
 * mNodes back to the application and returns RESULT_OK with no data.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewTask.NodeManageAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask.OtherActivity.CommonSearchActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask.result.Nodes;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Critical_times;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.QueryDeptPositionPersonTreeModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.AlertDialog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewTask.NodeManageViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements NodeDelete so that a delete tapped in an adapter row reaches onNodeDelete with that
 * row's orderby and task_node_id.
 */
public class NodeManageActivity extends FatherActivity implements NodeManageAdapter.NodeDelete {


    @BindView(R.id.nav_view)
    MyNavView mNavView;
    @BindView(R.id.node_manage_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.node_manege_add)
    Button mBtnAdd;
    /**
     * onCreate replaces this with the application's nowCreateTask list object itself, so in-place
     * removals also change that shared list; lists returned by the view model are written back
     * only when the screen is left.
     */
    private List<Nodes> mNodes = new ArrayList<>();
    private ArrayList<Critical_times> mCritical_times;
    private NodeManageAdapter mAdapter;
    private NodeManageViewModel mViewModel;
    private List<QueryDeptPositionPersonTreeModel> mPersonModels;
    private String mProjectId;
    public String project_name;
    /**
     * The templetCreateTask list from the application, passed to the adapter unchanged.
     */
    private List<Nodes> mOldNodes;
    /**
     * Set by the first matching search event so that a second event does not open a second
     * CreateNodeActivity; onResume clears it.
     */
    public boolean isChooseTaskType;
    public boolean isFromDraft;
    /**
     * 0 after onResume, 1 when a top-level add started the search, 2 when createChildNode started
     * it; onEvent picks the request code from this value.
     */
    private int createNodeType;
    /**
     * orderby of the parent when a child is being added; passed to CreateNodeActivity and reset to
     * "" in onResume.
     */
    private String createOrderby;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_node_manage);

        // Registered before the search screen can post its result; unregistered in onDestroy.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        MyApplication.getSelf().addCreateTaskPageActivity(this);

        mNodes = MyApplication.getSelf().nowCreateTask;
        mProjectId = getIntent().getStringExtra("project_id");
        project_name = getIntent().getStringExtra("project_name");
        isFromDraft = getIntent().getBooleanExtra("isFromDraft", false);
        mOldNodes = MyApplication.getSelf().templetCreateTask;
        mPersonModels =
                (List<QueryDeptPositionPersonTreeModel>) getIntent().getSerializableExtra("personModels");
        mCritical_times =
                (ArrayList<Critical_times>) getIntent().getSerializableExtra("critical_times");

        initView();
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(NodeManageActivity.this));
        mNavView.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view, int position) {
                switch (position) {
                    case 0:
                        MyApplication.getSelf().exitCreateAllTaskPages();
                        break;
                    case 1:
                        MyApplication.getSelf().nowCreateTask = mNodes;
                        NodeManageActivity.this.setResult(RESULT_OK, null);
                        NodeManageActivity.this.finish();
                        break;
                }
            }
        });

        // Reports results as strings: "load_success" shows the list (state 3) and refreshes the
        // adapter, and "no_data" shows the empty state (state 2) with the "暂无节点" notice.
        mViewModel = new NodeManageViewModel((type, object) -> {
            // 监听ViewModel加载结果
            switch (type) {
                case "load_success":          //加载成功
                    dismiss();
                    mShowExceptionUIHelper.refreshUI(3);
                    mAdapter.notifyDataSetChanged();
                    break;
                case "no_data":          //加载空数据
                    dismiss();
                    mShowExceptionUIHelper.refreshUI(2);
                    break;
            }
        }, this);

        // The adapter shares the view model's data_Array, so each initData call changes what the
        // adapter shows. mAdapter is assigned before initData runs because the load callback uses
        // it.
        mAdapter = new NodeManageAdapter(this,
                // ViewModel 中的数据源
                mViewModel.data_Array, mProjectId, mPersonModels, mCritical_times, mOldNodes);
        mRecyclerView.setAdapter(mAdapter);
        // The retry action reloads from the current mNodes, not from the list the screen opened
        // with.
        initShowExceptionView(mRecyclerView, () -> mViewModel.initData(mNodes)).setNotice_noContent("暂无节点");
        mViewModel.initData(mNodes);
        mAdapter.setOnNodeDelete(this);
    }

    @OnClick(R.id.node_manege_add)
    public void onViewClicked() {
        // Marks this search as a top-level add, which onEvent then routes to NODE_ADD.
        createNodeType = 1;
        dismissSoftKeyboard();
        ChuanZhiBean chuanZhiBean = new ChuanZhiBean();
        chuanZhiBean.taskNodeType = 0;
        chuanZhiBean.addTaskFlag = true;
        chuanZhiBean.canEmpty = false;
        // The 776 passed here returns as event.enter, and onEvent uses it to recognise this
        // search's result.
        CommonSearchActivity.launch(this, false, false,
                mProjectId,
                776, chuanZhiBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChuanZhiBean event) {
        // Only the first entry of childBean is used as the node type; an empty selection is
        // ignored.
        if (event.enter == 776
                && !CommonUtils.IsNull(event.childBean)) {
            if (isChooseTaskType) return;
            isChooseTaskType = true;
            Nodes nodes = new Nodes();
            nodes.type_id = event.childBean.get(0).obj_id;
            nodes.type_name = event.childBean.get(0).obj_name;
            // For example, if createChildNode("2") started the search, createNodeType is 2 and the
            // call uses NODE_CHILD_ADD with createOrderby "2". Otherwise it uses NODE_ADD with an
            // empty orderby.
            if(createNodeType==1) {
                CreateNodeActivity.launch(NodeManageActivity.this, nodes, mProjectId, NODE_ADD, "",
                        mPersonModels, mCritical_times,null, true,project_name,false);
            }else{
                CreateNodeActivity.launch(NodeManageActivity.this, nodes, mProjectId, NODE_CHILD_ADD, createOrderby,
                        mPersonModels, mCritical_times,null, true,project_name,false);
            }
        }
    }

    /**
     * Same search flow as the add button, but records the parent's orderby so the new node is
     * created as its child.
     */
    public void createChildNode(String orderby) {
        createNodeType = 2;
        createOrderby = orderby;
        dismissSoftKeyboard();
        ChuanZhiBean chuanZhiBean = new ChuanZhiBean();
        chuanZhiBean.taskNodeType = 0;
        chuanZhiBean.addTaskFlag = true;
        chuanZhiBean.canEmpty = false;
        CommonSearchActivity.launch(this, false, false,
                mProjectId,
                776, chuanZhiBean);
    }


    /**
     * Opens the screen for a result under the caller's request code. The node list itself is not
     * passed and is read from MyApplication instead.
     */
    public static void launch(Activity activity, String project_id, int back,
                              List<QueryDeptPositionPersonTreeModel> mPersonModels,
                              ArrayList<Critical_times> mCritical_times,
                              String projectName, boolean isFromDraft) {
        Intent intent = new Intent(activity, NodeManageActivity.class);
        intent.putExtra("project_id", project_id);
        intent.putExtra("personModels", (Serializable) mPersonModels);
        intent.putExtra("critical_times", mCritical_times);
        intent.putExtra("project_name", projectName);
        intent.putExtra("isFromDraft", isFromDraft);
        activity.startActivityForResult(intent, back);
    }

    /**
     * Request codes for CreateNodeActivity, matched in onActivityResult to choose between replace,
     * add and add-child.
     */
    public static final int NODE_ADD = 2;
    public static final int NODE_CHILD_ADD = 3;
    public static final int NODE_CHANGE = 1;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs again after returning from the search or create screens, so the next add starts
        // with no pending selection.
        isChooseTaskType = false;
        createNodeType = 0;
        createOrderby = "";
    }

    @Override
    public void onBackPressed() {
        // Same hand-back as nav position 1, so both exits leave the edited list in the
        // application.
        MyApplication.getSelf().nowCreateTask = mNodes;
        NodeManageActivity.this.setResult(RESULT_OK, null);
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code leaves mNodes untouched and skips the reload.
        if (resultCode == RESULT_OK) {
            Nodes nodes = (Nodes) data.getSerializableExtra("mNodes");
            String oderby = data.getStringExtra("mOrderby");
            boolean isBatch = data.getBooleanExtra("isBatch", false);
            switch (requestCode) {
                case NODE_CHANGE:
                    // Each view model call returns the list to use from then on, and mNodes is
                    // reassigned to it. mOrderby is only read for the child add.
                    mNodes = mViewModel.replaceData(mNodes, nodes);
                    break;
                case NODE_ADD:
                    mNodes = mViewModel.AddData(mNodes, nodes, isBatch);
                    break;
                case NODE_CHILD_ADD:
                    mNodes = mViewModel.AddChildData(mNodes, nodes, oderby, isBatch);
                    break;
            }
            // Rebuilds data_Array from the updated tree so the adapter shows the change.
            mViewModel.initData(mNodes);
        }
    }

    /**
     * When Constant.appUpdateTaskTemplate is false, only nodes whose task_node_id is null or empty
     * can be deleted, and any other node shows a no-permission toast.
     */
    @Override
    public void onNodeDelete(String orderby, String task_node_id) {
        //允许编辑任务模板时直接删除
        if (Constant.appUpdateTaskTemplate) {
            deleteChildNode(mNodes, orderby);
        } else {//否则只能删除尚无task_node_id的节点
            if (TextUtils.isEmpty(task_node_id)) {
                deleteChildNode(mNodes, orderby);
            } else {
                ToastUtils.showMyToast("您没有权限删除该节点");
            }
        }

    }

    /**
     * Walks the tree depth-first and compares orderby at each level. A match with no children is
     * removed at once, a match with children asks first, and a non-matching node with children is
     * searched in turn.
     */
    private void deleteChildNode(List<Nodes> nodes, String orderby) {
        for (int i = 0; i < nodes.size(); i++) {
            if (nodes.get(i).orderby.equals(orderby)) {
                if (CommonUtils.IsNull(nodes.get(i).nodes)) {
                    nodes.remove(i);
                    // Reloads from the root list even when the removal happened in a nested child
                    // list.
                    mViewModel.initData(mNodes);
                } else {
                    // The node stays in the list until the user confirms the dialog.
                    showDeleteTaskNodeDialog(nodes, i);
                }
            } else {
                if (!CommonUtils.IsNull(nodes.get(i).nodes)) {
                    deleteChildNode(nodes.get(i).nodes, orderby);
                }
            }
        }
    }

    /*
     * 删除节点并且该节点有子节点时需要弹窗提示
     * */
    private void showDeleteTaskNodeDialog(List<Nodes> nodes, int index) {
        final AlertDialog alertDialog = new AlertDialog(this);
        alertDialog.setShowData("删除节点",
                "删除后该节点及以下\n所有子节点的内容将不能恢复");
        alertDialog.setCancleText("取消");
        alertDialog.setConfirmText("删除");
        alertDialog.show();
        // The removal runs only on confirm and uses the index captured when the dialog opened,
        // which also drops all of the node's children.
        alertDialog.getTv_dialog_confirm().setOnClickListener((view) -> {
            alertDialog.dismiss();
            nodes.remove(index);
            mViewModel.initData(mNodes);
        });
        alertDialog.getTv_dialog_cancle().setOnClickListener(view -> {
            alertDialog.dismiss();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in onCreate so that no events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
