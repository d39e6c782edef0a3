/*
 * Lists task items by binding each QueryTaskItemModel's itemName into a row of
 * item_examine_chose_task_item, with no click handling of its own.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.examine;

import android.content.Context;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryTaskItemModel;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.List;

public class ExamineChoseTaskItemAdapter extends BaseRecyclerViewAdapter<QueryTaskItemModel> {

    public ExamineChoseTaskItemAdapter(Context context, List<QueryTaskItemModel> beans) {
        super(context, beans);
    }

    @Override
    protected int getItemLayoutId(int viewType) {

        return R.layout.item_examine_chose_task_item;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, QueryTaskItemModel CellClass) {
        QueryTaskItemModel queryTaskItemModel = CellClass;
        // The item name is the only field this row shows.
        holder.setTextNotNull(R.id.tv_task_item, queryTaskItemModel.itemName);
    }

    /**
     * One view type, 0, for every row.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
