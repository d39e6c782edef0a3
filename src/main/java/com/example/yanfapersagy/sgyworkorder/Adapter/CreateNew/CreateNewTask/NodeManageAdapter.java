/*
 * Binds each row of a node list to a title made from the row's number and node name, and wires
 * three taps per row. The add button asks the hosting NodeManageActivity to create a child under
 * the row's orderby. The row body looks up the matching node in the saved tree and opens
 * CreateNodeActivity with both the row's node and that match. The delete button, when shown, is
 * forwarded to the registered NodeDelete listener. Add and edit do nothing unless the host Context
 * is a NodeManageActivity.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewTask;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask.CreateNodeActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask.NodeManageActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask.result.Nodes;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Critical_times;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.QueryDeptPositionPersonTreeModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * describe：创建新管理列表adapter
 */

public class NodeManageAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {

    private String projectId;
    private List<QueryDeptPositionPersonTreeModel> mPersonModels;
    private ArrayList<Critical_times> mCritical_times;
    /**
     * Result slot for findOldNode, shared by all rows; each row tap resets it to null and refills
     * it, so it only holds the match for the latest tap.
     */
    private Nodes mNodes = new Nodes();
    /**
     * Saved node tree searched on each row tap; it must be non-null because findOldNode calls
     * size() on it.
     */
    private List<Nodes> mOldNodes;
    private NodeDelete nodeDelete;

    public NodeManageAdapter(Context context, List<Universal_Cell_Class> beans, String projectId,
                             List<QueryDeptPositionPersonTreeModel> PersonModels,
                             ArrayList<Critical_times> Critical_times, List<Nodes> oldNodes) {
        super(context, beans);
        this.projectId = projectId;
        this.mPersonModels = PersonModels;
        this.mCritical_times = Critical_times;
        this.mOldNodes = oldNodes;
    }

    @Override
    protected void onBindDataToView(ViewHolder viewHolder, Universal_Cell_Class bean) {
        // cell_Value must be a HashMap holding a Nodes under "value" and a number under "num"; a
        // missing "num" throws on toString().
        HashMap map = (HashMap) bean.cell_Value;
        //内容
        Nodes mNode = (Nodes) map.get("value");
        //标题
        String title = map.get("num").toString();
        viewHolder.setText(R.id.item_node_manage_title, title + " " + mNode.name);
        //创建子节点
        viewHolder.getView(R.id.item_node_manage_add).setOnClickListener(v -> {
            if (mContext instanceof NodeManageActivity) {
                ((NodeManageActivity) mContext).createChildNode(mNode.orderby);
            }
        });
        //点击跳转填写
        viewHolder.getView(R.id.item_node_manage_root).setOnClickListener(v -> {
            // Cleared first so that, when no saved node matches, null rather than an earlier row's
            // match is passed to CreateNodeActivity.
            mNodes = null;
            findOldNode(mOldNodes, title);
            if (mContext instanceof NodeManageActivity) {
                ((NodeManageActivity) mContext).isChooseTaskType = true;
                CreateNodeActivity.launch((NodeManageActivity) mContext, mNode, projectId,
                        1, mNode.orderby, mPersonModels,
                        mCritical_times, mNodes, false,
                        ((NodeManageActivity) mContext).project_name,
                        ((NodeManageActivity) mContext).isFromDraft);
            }
        });
        // Delete is offered for nodes with no server id (null or empty task_node_id), or for every
        // node while Constant.appUpdateTaskTemplate is set.
        if (TextUtils.isEmpty(mNode.task_node_id) || Constant.appUpdateTaskTemplate) {
            viewHolder.getView(R.id.item_node_manage_delete).setVisibility(View.VISIBLE);
        } else {
            viewHolder.getView(R.id.item_node_manage_delete).setVisibility(View.GONE);
        }
        //删除节点
        viewHolder.getView(R.id.item_node_manage_delete).setOnClickListener(v -> {
            // Without a registered listener the delete tap does nothing.
            if (nodeDelete != null) {
                nodeDelete.onNodeDelete(mNode.orderby, mNode.task_node_id);
            }
        });
    }

    /**
     * Depth-first search for a node whose orderby equals num; for example, a row numbered "2"
     * picks the saved node with orderby "2". Every match overwrites this.mNodes, so the last match
     * in traversal order wins. A matching node's children are not searched, and child lists that
     * CommonUtils.IsNull reports are skipped.
     */
    private void findOldNode(List<Nodes> mNodes, String num) {
        for (int i = 0; i < mNodes.size(); i++) {
            if (mNodes.get(i).orderby.equals(num)) {
                this.mNodes = mNodes.get(i);
            } else {
                if (!CommonUtils.IsNull(mNodes.get(i).nodes)) {
                    findOldNode(mNodes.get(i).nodes, num);
                }
            }
        }
    }


    /**
     * 注册删除事件
     */
    public void setOnNodeDelete(NodeDelete nodeDelete) {
        this.nodeDelete = nodeDelete;
    }

    /**
     * 删除节点
     */
    public interface NodeDelete {
        /**
         * orderby:第几个节点
         * taskNode :后台维护id
         */
        void onNodeDelete(String orderby, String taskNode);
    }

    /**
     * 设置布局
     */
    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_node_manage;
    }

    /**
     * Single view type, so every row uses item_node_manage.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

}
