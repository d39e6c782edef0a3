/*
 * Shows a dispatch timeline built from two kinds of cells. cell1 rows use item_object_scheduler1
 * and show the dispatch content, while cell2 rows use item_object_scheduler2 and show a time. Both
 * read their text from the "value" key of the cell's String map, and getItemViewType turns the
 * cell type into the number that getItemLayoutId maps to a layout.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Order;

import android.content.Context;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.HashMap;
import java.util.List;

/**
 * 说明：对象调度 Adapter
 */
public class ObjectSchedulerAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {
    public ObjectSchedulerAdapter(Context context, List<Universal_Cell_Class> beans) {
        super(context, beans);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // View types 1 and 2 come from getItemViewType. Type 0 has no layout and yields the id 0.
        switch (viewType) {
            case 1:
                return R.layout.item_object_scheduler1;
            case 2:
                return R.layout.item_object_scheduler2;
            default:
                return 0;
        }
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, Universal_Cell_Class universalCellClass) {
        // The cast is unchecked, so each value must be a String stored under the "value" key.
        HashMap<String, String> map = (HashMap<String, String>) universalCellClass.cell_Value;
        switch (universalCellClass.cell_Type) {
            case "cell1":
                // 调度内容
                holder.setText(R.id.item_object_scheduler1_tv, map.get("value"));
                // 最后一条时隐藏 timeTv
                if (holder.getCurrentPosition() == mBeans.size() - 1) {
                    holder.setInVisible(R.id.item_object_scheduler1_timeTv);
                } else {
                    holder.setVisible(R.id.item_object_scheduler1_timeTv);
                }

                break;
            case "cell2":
                // 调度时间
                holder.setText(R.id.item_object_scheduler2_time, map.get("value"));

                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // cell_Type must be non-null, because switching on a null String throws
        // NullPointerException. Any unknown type maps to 0, and onBindDataToView binds nothing for
        // it.
        String cell_type = mBeans.get(position).cell_Type;
        switch (cell_type) {
            case "cell1":
                return 1;
            case "cell2":
                return 2;
            default:
                return 0;
        }
    }
}
