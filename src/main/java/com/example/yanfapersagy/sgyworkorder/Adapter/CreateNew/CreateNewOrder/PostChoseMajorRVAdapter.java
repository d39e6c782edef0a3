/*
 * Fills an expandable list whose group rows show the post text of a PostChoseMajorBean and whose
 * child rows show a Major's domain_name with a choice icon. The base adapter holds the group and
 * child lists and the two layouts, and calls these two methods for each row.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewOrder;

import android.content.Context;
import android.view.View;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseExpandListViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.CreateNewOrder.Major;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.CreateNewOrder.PostChoseMajorBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.List;

public class PostChoseMajorRVAdapter extends BaseExpandListViewAdapter<Universal_Cell_Class,Universal_Cell_Class> {
    public PostChoseMajorRVAdapter(Context mContext, List<Universal_Cell_Class> groupList, List<List<Universal_Cell_Class>> childList, int resourceId_parent, int resourceId_child) {
        super(mContext, groupList, childList, resourceId_parent, resourceId_child);
    }

    @Override
    protected void setParentContent(ViewHolder viewHolder, Universal_Cell_Class Cell_Class, int groupPosition, boolean isExpanded) {

        // The cast requires every group cell to hold a PostChoseMajorBean; any other type throws
        // ClassCastException.
        PostChoseMajorBean majorBean = (PostChoseMajorBean) Cell_Class.cell_Value;
        viewHolder.setText(R.id.tv_name, majorBean.post);
    }

    @Override
    protected void setChildContent(ViewHolder viewHolder, Universal_Cell_Class Cell_Class, boolean isLastChild) {

        Major major = (Major)Cell_Class.cell_Value;
        viewHolder.setText(R.id.tv_name, major.domain_name);
        View ivChoice = viewHolder.getView(R.id.iv_choice);
        // The icon only mirrors isSelected; nothing here writes the flag, so a change shows only
        // once the row is bound again.
        ivChoice.setSelected(major.isSelected);
    }
}
