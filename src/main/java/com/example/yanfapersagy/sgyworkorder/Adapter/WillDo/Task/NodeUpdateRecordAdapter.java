/*
 * Binds update-record rows that show who changed a node and when, with the label text chosen by
 * the record's update type.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Task;

import android.content.Context;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Update_infos;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;

import java.util.List;

public class NodeUpdateRecordAdapter extends BaseRecyclerViewAdapter<Update_infos> {
    public NodeUpdateRecordAdapter(Context context, List<Update_infos> beans) {
        super(context, beans);
    }
    @Override
    protected void onBindDataToView(BaseRecyclerViewAdapter<Update_infos>.ViewHolder holder, Update_infos updateRecord) {
        String update_type;
        // Update type "1" selects the 转交 labels for both the name and the time. Any other value,
        // null included, uses the 修改 labels.
        if ("1".equals(updateRecord.update_type)){
            update_type ="转交人：";
        }else {
            update_type ="修改人：";
        }
        holder.setText(R.id.update_record_name,update_type+updateRecord.update_person_name);

        String update_time;
        if ("1".equals(updateRecord.update_type)){
             update_time ="转交时间：";
        }else {
            update_time ="修改时间：";
        }
        // Reformats the 14-digit yyyyMMddHHmmss timestamp to yyyy.MM.dd HH:mm, which drops the
        // seconds.
        String time = CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", updateRecord.update_time);
        holder.setText(R.id.update_record_time,update_time+time);
    }

    @Override
    protected int getItemLayoutId(int i) {
        return R.layout.item_node_update_record;
    }

    @Override
    public int getItemViewType(int i) {
        // There is a single view type, so every record uses item_node_update_record.
        return 0;
    }
}
