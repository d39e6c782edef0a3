/*
 * Shows a list of pause records. "cell1" rows hold a title and content, "cell2" rows add a start
 * time and person and an end time and person, and every other type is a grey spacer.
 * getItemViewType maps cell1 to 1, cell2 to 2 and anything else to 3, and getItemLayoutId picks
 * the matching layout. onBindDataToView fills only types 1 and 2 from the cell_Value map.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import android.content.Context;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.HashMap;
import java.util.List;

/**
 * Description 暂停记录
 */
public class PauseRecordRVAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class>
{
    public PauseRecordRVAdapter(Context context, List<Universal_Cell_Class> beans)
    {
        super(context, beans);
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, Universal_Cell_Class universal_cell_class)
    {
        String cell_Type = universal_cell_class.cell_Type;
        // Spacer rows skip the cast entirely, so their cell_Value does not have to be a map.
        if (cell_Type.equals("cell1") || cell_Type.equals("cell2"))
        {
            HashMap<String, Object> cell_Value = (HashMap<String, Object>) universal_cell_class.cell_Value;
            if (cell_Type.equals("cell1"))
            {
                // Each value is cast to String, so a stored value must be a String or null.
                holder.setTextNotNull(R.id.tv_title, (String)cell_Value.get("title"));
                holder.setTextNotNull(R.id.tv_content, (String)cell_Value.get("content"));
                // Calling "1".equals on the value means a missing needBottomLine key, or any value
                // other than the string "1", selects the plain white background.
                if ("1".equals(cell_Value.get("needBottomLine")))
                    holder.setBackground(R.id.root, R.drawable.common_line_ffffff_single_16);
                else
                    holder.setBackground(R.id.root, R.drawable.common_bg_ffffff);
            }
            else if (cell_Type.equals("cell2"))
            {
                holder.setTextNotNull(R.id.tv_title, (String)cell_Value.get("title"));
                holder.setTextNotNull(R.id.tv_content, (String)cell_Value.get("content"));
                holder.setTextNotNull(R.id.tv_start_content, (String)cell_Value.get("start_time"));
                holder.setTextNotNull(R.id.tv_start_person, (String)cell_Value.get("start_person"));
                holder.setTextNotNull(R.id.tv_end_content, (String)cell_Value.get("end_time"));
                holder.setTextNotNull(R.id.tv_end_person, (String)cell_Value.get("end_person"));
                // For cell2 the fallback is common_line_ffffff_single_all rather than the plain
                // background that cell1 uses.
                if ("1".equals(cell_Value.get("needBottomLine")))
                    holder.setBackground(R.id.root, R.drawable.common_line_ffffff_single_16);
                else
                    holder.setBackground(R.id.root, R.drawable.common_line_ffffff_single_all);
            }
        }
    }

    @Override
    public int getItemViewType(int position)
    {
        // cell_Type must be non-null here because equals is called on it directly.
        String cell_Type = mBeans.get(position).cell_Type;
        if (cell_Type.equals("cell1"))
            return 1;
        else if (cell_Type.equals("cell2"))
            return 2;
        else
            return 3;
    }

    @Override
    protected int getItemLayoutId(int viewType)
    {
        if (viewType == 1)
            return R.layout.activity_pause_record_item1;
        else if (viewType == 2)
            return R.layout.activity_pause_record_item2;
        else
            return R.layout.common_event_space_10_f7f7f7;
    }
}
