/*
 * Fills the rows of a two-level expandable list: each group row shows the name of a
 * ChoseLouCengBean.ContentBeanX, and each child row shows the name of one of its ContentBean
 * entries plus a choice icon. The base adapter holds the group and child lists and the two
 * layouts, and calls the two set methods for each row it draws.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewOrder.ChoseObject;

import android.content.Context;
import android.view.View;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseExpandListViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseLouCengBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.List;

public class ChoseFloorExAdapter  extends BaseExpandListViewAdapter<Universal_Cell_Class, Universal_Cell_Class> {
    public ChoseFloorExAdapter(Context mContext, List<Universal_Cell_Class> groupList, List<List<Universal_Cell_Class>> childList, int resourceId_parent, int resourceId_child) {
        super(mContext, groupList, childList, resourceId_parent, resourceId_child);
    }

    @Override
    protected void setParentContent(ViewHolder viewHolder, Universal_Cell_Class Cell_Class, int groupPosition, boolean isExpanded) {

        // The cast requires every group cell's cell_Value to be a ContentBeanX; a cell of any
        // other type throws ClassCastException.
        ChoseLouCengBean.ContentBeanX obj = (ChoseLouCengBean.ContentBeanX) Cell_Class.cell_Value;
        viewHolder.setText(R.id.tv_name, obj.getObj_name());
    }

    @Override
    protected void setChildContent(ViewHolder viewHolder, final Universal_Cell_Class Cell_Class, boolean isLastChild) {

        final ChoseLouCengBean.ContentBeanX.ContentBean obj = (ChoseLouCengBean.ContentBeanX.ContentBean) Cell_Class.cell_Value;
        viewHolder.setText(R.id.tv_name, obj.getObj_name());

        View ivChoice = viewHolder.getView(R.id.iv_choice);
        // The icon only mirrors isChoice; this adapter never writes the flag, so a change to
        // isChoice shows only once the row is bound again.
        ivChoice.setSelected(obj.isChoice);
    }
}
