/*
 * Lists task templates, prefixing each name with its group or project origin, and works in one of
 * two modes fixed by the constructor. With a current templeModel, rows matching its task_id are
 * highlighted and a tap returns the template through OnTempleClick. With no templeModel, a tap
 * opens CreateTaskActivity for the template with the project id and name. In both modes the detail
 * view opens PreviewTaskActivity, so the host Context must be a TaskTempleActivity.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewTask;

import android.content.Context;
import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask.CreateTaskActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask.PreviewTaskActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask.TaskTempleActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask.result.QueryTaskTempletListModel;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.List;

/**
 * describe：创建新 选择模板列表adapter
 */
public class TaskTempleAdapter extends BaseRecyclerViewAdapter<QueryTaskTempletListModel> {

    private String projectId;
    private String projectName;
    /**
     * Currently chosen template; null selects create mode. When set, its task_id must be non-null
     * since equals is called on it.
     */
    private QueryTaskTempletListModel templeModel;
    private OnTempleClick templeClick;

    public TaskTempleAdapter(Context context, List<QueryTaskTempletListModel> beans,
                             QueryTaskTempletListModel templeModel, String projectId, String projectName) {
        super(context, beans);
        this.templeModel = templeModel;
        this.projectId = projectId;
        this.projectName = projectName;
    }

    @Override
    protected void onBindDataToView(ViewHolder viewHolder, QueryTaskTempletListModel bean) {
        //字段赋值
        viewHolder.setText(R.id.item_task_temple_title,
                !TextUtils.isEmpty(bean.project_id) && bean.project_id.equals("group") ?
                        "集团模板/" + bean.name : "项目模板/" + bean.name);

        //选中
        if (templeModel != null) {
            // Backgrounds are set only in selection mode; in create mode a recycled row keeps
            // whatever background it had.
            if (templeModel.task_id.equals(bean.task_id)) {
                viewHolder.getView(R.id.item_task_temple_relative)
                        .setBackgroundResource(R.color.BgBlue_BF949BCA);
            } else {
                viewHolder.getView(R.id.item_task_temple_relative)
                        .setBackgroundResource(R.color.BgWhite_ffffff);
            }
        }

        viewHolder.getView(R.id.item_task_temple_detail).setOnClickListener(v -> {
            PreviewTaskActivity.launch((TaskTempleActivity) mContext, bean.task_id);
        });
    }

    @Override
    protected void onItemClick(int position) {
        // In selection mode a tap with no registered listener is ignored.
        if (templeModel != null) {
            //回调选中的模板
            if (templeClick != null) {
                // position indexes mBeans directly, so it must match the bound list.
                templeClick.onTempleClick(mBeans.get(position));
            }
        } else {
            if (mContext instanceof TaskTempleActivity) {
                ((TaskTempleActivity) mContext).isChooseTaskType = true;
            }
            // The launch casts the host to TaskTempleActivity, so the host must be one even though
            // the flag above is guarded.
            CreateTaskActivity.launch((TaskTempleActivity) mContext, mBeans.get(position).task_id,
                    mBeans.get(position), projectId, projectName);
        }
    }

    /**
     * 注册模板操作事件
     */
    public void setOnTempleClick(OnTempleClick templeClick) {
        this.templeClick = templeClick;
    }

    /**
     * 模板操作
     */
    public interface OnTempleClick {
        /**
         * 模板选择
         */
        void onTempleClick(QueryTaskTempletListModel bean);
    }

    /**
     * 设置布局
     */
    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_task_temple;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
