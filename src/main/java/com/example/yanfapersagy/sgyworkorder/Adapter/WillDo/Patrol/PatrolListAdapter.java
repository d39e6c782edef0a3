/*
 * Supplies a list adapter that inflates one patrol-row layout for every item and keeps each item
 * as a generic cell model; binding puts no data into the row's views.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Patrol;

import android.content.Context;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.List;

/**
 * 巡检列表
 */
public class PatrolListAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {
    

    public PatrolListAdapter(Context context, List<Universal_Cell_Class> beans) {
        super(context, beans);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_patrol_list;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, Universal_Cell_Class bean) {

    }

    /**
     * Every position reports view type 0, so getItemLayoutId always receives 0 and returns the
     * same layout whatever it is passed.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
