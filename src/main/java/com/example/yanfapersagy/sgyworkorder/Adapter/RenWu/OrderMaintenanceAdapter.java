/*
 * Lists the maintenance items of a work order. Each row shows the maintenance description, opens
 * MaintenanceActivity when tapped, and embeds a nested list of the item's man-hour entries drawn
 * by ExeManhourAdapter in "audit" mode.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Order.ExeManhourAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.MaintenanceActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.QueryMaintenanceItemModel;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.List;

public class OrderMaintenanceAdapter extends BaseRecyclerViewAdapter<QueryMaintenanceItemModel>{
    public OrderMaintenanceAdapter(Context context, List<QueryMaintenanceItemModel> beans) {
        super(context, beans);
    }

    @Override
    protected void onBindDataToView(ViewHolder holderHelper, QueryMaintenanceItemModel bean) {
        holderHelper.setText(R.id.item_order_maintenance_tv,bean.maintenance_description);
        // The lambda reads MyApplication.getSelf().nowChoseOrderContent at tap time, not at bind
        // time, so that order content and its workOrder.woBody must be set whenever a row is
        // tapped. The project id comes from there, while the order and matter ids come from the
        // row itself.
        holderHelper.getView(R.id.item_order_maintenance_ll).setOnClickListener(v-> MaintenanceActivity.launch(mContext,
                MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.projectId,
                bean.order_id,
                bean.matter_id,
                "",
                bean.maintenance_description,
                false));
        RecyclerView recyclerView = holderHelper.getView(R.id.item_order_maintenance_rv);
        // A new layout manager and man-hour adapter are created on each bind, replacing whatever a
        // recycled holder held before.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new ExeManhourAdapter(mContext,bean.manhour,"audit",true));
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_order_maintenance;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
