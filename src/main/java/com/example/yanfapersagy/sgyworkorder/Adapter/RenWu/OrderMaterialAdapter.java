/*
 * Chooses one of two row layouts for each Universal_Cell_Class item based on its cell_Type field.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import android.content.Context;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.List;

public class OrderMaterialAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {

    public OrderMaterialAdapter(Context context, List<Universal_Cell_Class> orderContentIntroduceModels) {
        super(context, orderContentIntroduceModels);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        switch (viewType){
            case 1:
                return R.layout.item_order_material_cell1;
            case 2:
                return R.layout.item_order_material_cell2;
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the exact string "cell2" selects view type 2 and item_order_material_cell2. Any
        // other value, null included, gives type 1 and item_order_material_cell1.
        return "cell2".equals(mBeans.get(position).cell_Type) ? 2 : 1;
    }

    @Override
    protected void onBindDataToView(ViewHolder holderHelper, Universal_Cell_Class universalCellClass) {
    }
}
