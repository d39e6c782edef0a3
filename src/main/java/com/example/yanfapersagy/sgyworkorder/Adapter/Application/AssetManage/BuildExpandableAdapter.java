/*
 * Supplies row content for a two-level expandable list built on BaseExpandListViewAdapter, which
 * receives the parent and child lists and their layout ids. Group rows show the title from their
 * cell_Value map, with the arrow hidden. Child rows show a title and value, or only a title for
 * "cell2".
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Application.AssetManage;

import android.content.Context;
import android.view.View;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseExpandListViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.HashMap;
import java.util.List;

public class BuildExpandableAdapter extends BaseExpandListViewAdapter<Universal_Cell_Class, Universal_Cell_Class> {

    public BuildExpandableAdapter(Context context, List<Universal_Cell_Class> parentList, List<List<Universal_Cell_Class>> childList, int parentLayoutId, int childLayoutId) {
        super(context, parentList, childList, parentLayoutId, childLayoutId);
    }

    @Override
    protected void setParentContent(ViewHolder holder, Universal_Cell_Class parent, int groupPosition, boolean isExpand) {
        // cell_Value must be a HashMap holding a non-null "title"; toString throws otherwise.
        HashMap hashMap = (HashMap)parent.cell_Value;
        holder.setText(R.id.item_object_title,hashMap.get("title").toString());
        holder.getView(R.id.item_object_arrow).setVisibility(View.GONE);
    }

    @Override
    protected void setChildContent(ViewHolder holder, Universal_Cell_Class child, boolean isLast) {
        // Both child types write to the same title view; a "cell2" row does not set
        // equipment_detail_value2, and other types set nothing.
        if (child.cell_Type.equals("cell1")){
            HashMap hashMap = (HashMap)child.cell_Value;
            holder.setText(R.id.equipment_detail_title2,hashMap.get("title").toString());
            holder.setText(R.id.equipment_detail_value2,hashMap.get("value").toString());
        }else if (child.cell_Type.equals("cell2")){
            HashMap hashMap = (HashMap)child.cell_Value;
            holder.setText(R.id.equipment_detail_title2,hashMap.get("title").toString());
        }
    }
}
