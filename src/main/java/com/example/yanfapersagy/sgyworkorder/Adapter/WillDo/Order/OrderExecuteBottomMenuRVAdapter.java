/*
 * Shows the bottom menu of the order execution screen, one row per label string. Each row sets its
 * text to the label and picks an icon by exact match on that label.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Order;

import android.content.Context;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.List;

/**
 * 说明： 工单执行底部菜单 Adapter
 */
public class OrderExecuteBottomMenuRVAdapter extends BaseRecyclerViewAdapter<String> {
    public OrderExecuteBottomMenuRVAdapter(Context context, List<String> beans) {
        super(context, beans);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.activity_order_execute_list_bottom_menu;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, String item) {
        holder.setText(R.id.tv_introduce, item);
        // Six labels have icons. Any other label keeps whatever image the layout or a recycled row
        // already had, so a new menu label shows no matching icon until a case is added for it.
        switch (item) {
            case "申请领料":
                holder.setImage(R.id.iv_icon, R.mipmap.order_picking_icon);
                break;
            case "备注":
                holder.setImage(R.id.iv_icon, R.mipmap.remarkicon);
                break;
            case "收费":
                holder.setImage(R.id.iv_icon, R.mipmap.icon_order_charge);
                break;
            case "反馈":
                holder.setImage(R.id.iv_icon, R.mipmap.icon_order_feedback);
                break;
            case "终止":
                holder.setImage(R.id.iv_icon, R.mipmap.icon_node_close);
                break;
            case "删除":
                holder.setImage(R.id.iv_icon, R.mipmap.icon_node_delete);
                break;
        }
    }

    /**
     * All rows share one layout and one view type.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
