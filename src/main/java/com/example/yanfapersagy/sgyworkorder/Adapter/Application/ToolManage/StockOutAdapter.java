/*
 * Lists stock-out records from Universal_Cell_Class items. A "cell1" item shows a text header, and
 * a "cell2" item holds a List of StocksBean shown in a nested read-only list. getItemViewType maps
 * cell_Type to a view type, getItemLayoutId maps that to a layout, and onBindDataToView fills
 * whichever layout was chosen.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Application.ToolManage;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.StocksBean;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.List;

/**
 * 领料出库列表
 */
public class StockOutAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {

    public StockOutAdapter(Context mContext, List<Universal_Cell_Class> mBeans) {
        super(mContext, mBeans);
    }

    @Override
    protected void onBindDataToView(BaseRecyclerViewAdapter.ViewHolder holder, Universal_Cell_Class universal_cell_class) {
        switch (universal_cell_class.cell_Type) {
            case "cell1": {
                holder.setText(R.id.item_stock_out1_tv, universal_cell_class.cell_Value.toString());
                // The first header hides the divider and shows a spacer; every later header shows
                // the divider and hides the spacer.
                if (holder.getCurrentPosition() == 0) {
                    holder.getView(R.id.stock_line).setVisibility(View.GONE);
                    holder.getView(R.id.stock_space).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.stock_line).setVisibility(View.VISIBLE);
                    holder.getView(R.id.stock_space).setVisibility(View.GONE);
                }
                break;
            }
            case "cell2": {
                // Unchecked cast, so cell_Value must hold StocksBean items. A new read-only
                // MaterialAndToolAdapter with an empty type is built on every bind, so the nested
                // list reflects the current cell value.
                List<StocksBean> list = (List<StocksBean>) universal_cell_class.cell_Value;
                RecyclerView rv = (RecyclerView) holder.getView(R.id.stock_out2_rv);
                rv.setLayoutManager(new LinearLayoutManager(mContext));
                MaterialAndToolAdapter<StocksBean> materialAndToolAdapter = new MaterialAndToolAdapter<>(mContext, list, false, "");
                rv.setAdapter(materialAndToolAdapter);
                break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // An unrecognised cell_Type gives view type 0, for which getItemLayoutId returns 0 rather
        // than a layout.
        switch (mBeans.get(position).cell_Type) {
            case "cell1":
                return 1;
            case "cell2":
                return 2;
        }
        return 0;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        switch (viewType) {
            case 1:
                return R.layout.item_stock_out1;
            case 2:
                return R.layout.item_stock_out2;
        }
        return 0;
    }
}
