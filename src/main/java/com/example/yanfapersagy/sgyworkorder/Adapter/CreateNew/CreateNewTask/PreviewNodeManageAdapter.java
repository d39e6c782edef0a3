/*
 * Lists task template nodes for preview and opens PreviewNodeActivity with the row's model on tap.
 * Each row's title is its number plus the node name read from the node's config entries. The host
 * Context must be a PreviewNodeManageActivity, since the tap handler casts to it.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewTask;

import android.content.Context;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask.PreviewNodeActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask.PreviewNodeManageActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Config_Infos;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.TaskTempletDetailModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;

import java.util.HashMap;
import java.util.List;

/**
 * describe：进度计划预览 列表adapter
 */

public class PreviewNodeManageAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {

    public PreviewNodeManageAdapter(Context context, List<Universal_Cell_Class> beans) {
        super(context, beans);
    }

    @Override
    protected void onBindDataToView(ViewHolder viewHolder, Universal_Cell_Class bean) {
        HashMap map = (HashMap) bean.cell_Value;
        //内容
        TaskTempletDetailModel mNode = (TaskTempletDetailModel) map.get("value");
        //标题
        String title = map.get("num").toString();

        // A node without a name entry shows as the number followed by a space, for example "3 ".
        viewHolder.setText(R.id.item_preview_manager_title, title + " " + getTaskNodeName(mNode));
        //详情
        viewHolder.getView(R.id.item_preview_manager_root).setOnClickListener(v -> {
            PreviewNodeActivity.launch((PreviewNodeManageActivity) mContext, mNode);
        });
    }

    /**
     * Returns the field_value of the first non-null config entry whose field_key is "name". The
     * search stops at that entry even when its value is not a String, and then returns "". A null
     * model, or a list that CommonUtils.IsNull reports, also yields "". For entries [null, {key
     * "name", value "Survey"}] the result is "Survey".
     */
    public String getTaskNodeName(TaskTempletDetailModel mModel) {
        String result = "";
        if (mModel == null) {
            return result;
        }
        if (CommonUtils.IsNull(mModel.config_infos)) {
            return result;
        }
        for (Config_Infos mConfig_info : mModel.config_infos) {
            if (mConfig_info == null) {
                continue;
            }
            if ("name".equals(mConfig_info.field_key)) {
                if (mConfig_info.field_value instanceof String) {
                    result = (String) mConfig_info.field_value;
                }
                break;
            }
        }

        return result;
    }

    /**
     * 设置布局
     */
    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_preview_node_manage;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

}
