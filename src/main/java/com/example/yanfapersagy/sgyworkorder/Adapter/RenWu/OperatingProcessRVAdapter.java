/*
 * Renders an operation history list. Each row's cell_Value is a JiLuCellModel giving time, user
 * name, action text and avatar URL. The first record hides the connector line above its row, and
 * every row uses one layout and one view type.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import android.content.Context;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CellModel.JiLuCellModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.List;

public class OperatingProcessRVAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {

    public OperatingProcessRVAdapter(Context mContext, List<Universal_Cell_Class> datas) {
        super(mContext, datas);
    }

    @Override
    protected void onBindDataToView(ViewHolder holder,Universal_Cell_Class cell) {
        // cell_Value must be a JiLuCellModel; any other type throws ClassCastException.
        JiLuCellModel        jiLuCellModel        =  (JiLuCellModel)cell.cell_Value;
        // The user name is passed along with the avatar URL to setCircleImage.
        holder.setText(R.id.tv_time,jiLuCellModel.timeString)
                .setText(R.id.tv_name,jiLuCellModel.userName)
                .setText(R.id.tv_operate,jiLuCellModel.record)
                .setCircleImage(R.id.iv_header,jiLuCellModel.userIconUrl,jiLuCellModel.userName);
        // The top line is set on every bind, both ways, because recycled views keep the previous
        // row's state.
        if (jiLuCellModel.isFirst){
            holder.setInVisible(R.id.line_top);
        }else{
            holder.setVisible(R.id.line_top);
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.fragment_operating_process_item;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
