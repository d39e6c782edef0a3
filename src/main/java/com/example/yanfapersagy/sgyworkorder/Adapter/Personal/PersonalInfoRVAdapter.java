/*
 * Binds a personal info list of two row kinds, wrapped in Universal_Cell_Class: a project-name row
 * ("cell1") and a department/position row ("cell2"). Both read their text from a HashMap stored in
 * cell_Value. getItemViewType gives "cell1" and any unknown type 0, "cell2" gives 1, and
 * getItemLayoutId picks the matching item layout.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Personal;

import android.content.Context;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.HashMap;
import java.util.List;

public class PersonalInfoRVAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {

    public PersonalInfoRVAdapter(Context mContext, List<Universal_Cell_Class> mBeans) {
        super(mContext, mBeans);
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, Universal_Cell_Class bean) {
        // A null bean is skipped, leaving the row's views as they were.
        if (bean != null) {
            HashMap cell_value = (HashMap) bean.cell_Value;
            switch (bean.cell_Type) {
                case "cell1":
                    holder.setTextNotNull(R.id.tv_project_name, (String) cell_value.get("project_name"));
                    break;
                case "cell2":
                    // is_last "0" gives a plain white background with view_bottom shown, while any
                    // other value, including a missing key, gives the rounded white drawable with
                    // view_bottom_two shown.
                    if ("0".equals((String) cell_value.get("is_last"))){
                        holder.getView(R.id.ll_root).setBackgroundColor(mContext.getResources().getColor(R.color.white));
                        holder.setVisible(R.id.view_bottom);
                        holder.setInVisible(R.id.view_bottom_two);
                    }else {
                        holder.getView(R.id.ll_root).setBackground(mContext.getResources().getDrawable(R.drawable.rectangle_6_white));
                        holder.setInVisibleTwo(R.id.view_bottom);
                        holder.setVisible(R.id.view_bottom_two);
                    }
                    String first_dept = (String) cell_value.get("dept");
                    String second_position = (String) cell_value.get("position");
                    // setText is used here rather than setTextNotNull, so dept and position go to
                    // the views as they are read from the map.
                    holder.setText(R.id.tv_one,first_dept);
                    holder.setText(R.id.tv_two,second_position);
                    break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (mBeans.get(position).cell_Type) {
            case "cell1":
                return 0;
            case "cell2":
                return 1;
            default:
                return 0;
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        int layoutId = 0;
        switch (viewType) {
            case 0:
            // default shares case 0, so any view type other than 1 falls back to the project-name
            // layout.
            default:
                layoutId = R.layout.item_personal_info_one;
                break;
            case 1:
                layoutId = R.layout.item_personal_info_two;
                break;
        }
        return layoutId;
    }
}
