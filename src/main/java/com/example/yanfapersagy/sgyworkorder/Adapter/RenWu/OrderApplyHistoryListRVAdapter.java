/*
 * Lists past order control operations in one row layout: each row's cell_Value is an
 * OrderContentWoExecControl whose applicant name, avatar, operate time and control name are shown.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import android.content.Context;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWoExecControl;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;

import java.util.List;

public class OrderApplyHistoryListRVAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {

    public OrderApplyHistoryListRVAdapter(Context context, List<Universal_Cell_Class> beans) {
        super(context, beans);
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, Universal_Cell_Class universal_cell_class) {
        OrderContentWoExecControl cell1 = (OrderContentWoExecControl) universal_cell_class.cell_Value;
        // operateTime is read as a yyyyMMddHHmmss string and reformatted to yyyy.MM.dd HH:mm for
        // display.
        String str_time = CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", cell1.operateTime);
        holder.setTextNotNull(R.id.tv_introduce, cell1.apply_person_name)
                .setTextNotNull(R.id.tv_time, str_time)
                .setTextNotNull(R.id.tv_state, "工单-" + cell1.controlName);
        // The applicant name is passed along with the avatar address.
        holder.setCircleImage(R.id.iv_header, cell1.apply_head_portrait, cell1.apply_person_name);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.activity_order_apply_history_list_item;
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type keeps every row on the one layout above.
        return 0;
    }
}
