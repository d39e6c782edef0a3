/*
 * Shows templates as an expandable list of parent groups and their child templates. mChildBeans is
 * indexed by group position in step with the parent list. A parent row shows its name and an arrow
 * that reflects expansion, hidden for groups with no children. A child row opens
 * PreviewTaskActivity from its detail view. Tapping the row itself marks the host's
 * isChooseTaskType and opens CreateTaskActivity with the project id and name given at
 * construction.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewTask;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseExpandListViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask.CreateTaskActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask.PreviewTaskActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask.TaskTempleActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask.result.QueryTaskTempletListModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;

import java.util.List;

public class TaskTempleExpandAdapter extends BaseExpandListViewAdapter<QueryTaskTempletListModel, QueryTaskTempletListModel> {
    private String projectId;
    private String projectName;

    public TaskTempleExpandAdapter(Context mContext, List<QueryTaskTempletListModel> mParentBeans, List<List<QueryTaskTempletListModel>> mChildBeans, int parentLayoutId, int childLayoutId, String projectId, String projectName) {
        super(mContext, mParentBeans, mChildBeans, parentLayoutId, childLayoutId);
        this.projectId = projectId;
        this.projectName = projectName;
    }

    @Override
    protected void setParentContent(ViewHolder holder, QueryTaskTempletListModel templetListModel, int groupPosition, boolean isExpanded) {
        holder.setText(R.id.item_temple_parent_title, templetListModel.name);
        ImageView iv = (ImageView) holder.getView(R.id.item_temple_parent_state);
        // Expanded groups show the down icon and collapsed ones the up icon.
        if (isExpanded) {
            iv.setImageResource(R.mipmap.down);
        } else {
            iv.setImageResource(R.mipmap.up);
        }
        // Groups whose child list CommonUtils.IsNull reports get no arrow at all.
        if (CommonUtils.IsNull(mChildBeans.get(groupPosition))) {
            iv.setVisibility(View.GONE);
        } else {
            iv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setChildContent(ViewHolder holder, QueryTaskTempletListModel templetListModel, boolean isLastChild) {
        holder.setText(R.id.item_task_temple_title, templetListModel.name);
        holder.getView(R.id.item_task_temple_detail).setOnClickListener(v -> {
            PreviewTaskActivity.launch((TaskTempleActivity) mContext, templetListModel.task_id);
        });

        // Both handlers cast the host to TaskTempleActivity, so it must be one; the flag is set
        // before launching.
        holder.getView(R.id.item_task_temple_root).setOnClickListener(v -> {
            if (mContext instanceof TaskTempleActivity) {
                ((TaskTempleActivity) mContext).isChooseTaskType = true;
            }
            CreateTaskActivity.launch((TaskTempleActivity) mContext, templetListModel.task_id, templetListModel, projectId, projectName);
        });
    }
}
