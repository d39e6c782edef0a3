/*
 * Lists floors for a floor-and-map chooser, showing the floor_local_name of the
 * QueryFloorWithOrderBean wrapped in each Universal_Cell_Class cell.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewCheck;

import android.content.Context;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryFloorWithOrderBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.List;

public class ChoseFloorAndMapRVAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {


    public ChoseFloorAndMapRVAdapter(Context context, List<Universal_Cell_Class> beans) {
        super(context, beans);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.activity_chose_floor_and_map_item;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, Universal_Cell_Class bean) {
        // cell_Value must hold a QueryFloorWithOrderBean; any other type throws
        // ClassCastException. A null value makes floor null, so the next line throws
        // NullPointerException.
        QueryFloorWithOrderBean floor= (QueryFloorWithOrderBean) bean.cell_Value;
        holder.setTextNotNull(R.id.tv_floor,floor.floor_local_name);
    }

    /**
     * There is a single view type, so getItemLayoutId always receives 0.
     */
    @Override
    public int getItemViewType(int i) {
        return 0;
    }
}
