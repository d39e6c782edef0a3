/*
 * Binds outbound-order summaries to a single list-row layout. For each OutboundOrderModel it
 * writes the order number, a colored status badge, the warehouse and receiver names, two dates
 * normalized to a dotted year.month.day form, an optional source-id row, and the project name when
 * no global project is set. The list data and the ViewHolder helpers come from
 * BaseRecyclerViewAdapter, so this class only supplies the layout and the binding.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Application.ConsumablesManage;

import android.content.Context;
import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Result.OutboundOrderModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;

import java.util.List;

public class OutboundOrderAdapter extends BaseRecyclerViewAdapter<OutboundOrderModel> {

    public OutboundOrderAdapter(Context context, List<OutboundOrderModel> mBeans) {
        super(context, mBeans);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.out_bound_order_item;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, OutboundOrderModel orderModel) {
        // A null model binds nothing.
        if (orderModel != null) {

            holder.setText(R.id.tv_out_bound_order, "出库单号\n" + orderModel.outbound_order_id);

            // Only statuses "5", "4" and "3" set the badge. "5" and "3" share the green text and
            // background, and "4" uses blue. Any other value does not touch the badge here.
            if ("5".equals(orderModel.status)) {
                holder.setText(R.id.tv_out_bound_order_type, "已出库");
                holder.setTextColor(R.id.tv_out_bound_order_type, mContext.getResources().getColor(R.color.TextGreen_2C989E));
                holder.setBackground(R.id.tv_out_bound_order_type, R.drawable.bg_green_2c989e);
            } else if ("4".equals(orderModel.status)) {
                holder.setText(R.id.tv_out_bound_order_type, "待出库");
                holder.setTextColor(R.id.tv_out_bound_order_type, mContext.getResources().getColor(R.color.TextBlue_5079D9));
                holder.setBackground(R.id.tv_out_bound_order_type, R.drawable.bg_blue_5079d9);
            } else if ("3".equals(orderModel.status)) {
                holder.setText(R.id.tv_out_bound_order_type, "部分出库");
                holder.setTextColor(R.id.tv_out_bound_order_type, mContext.getResources().getColor(R.color.TextGreen_2C989E));
                holder.setBackground(R.id.tv_out_bound_order_type, R.drawable.bg_green_2c989e);
            }

            holder.setText(R.id.tv_one_content, orderModel.warehouse_name);
            holder.setText(R.id.tv_two_content, orderModel.receiver_name);

            // A date that already contains a dot is treated as preformatted and shown as is. Any
            // other value goes through DateUtil.fromatSysData with the "yyyy.MM.dd" pattern. A
            // null or empty date shows "--".
            if (!TextUtils.isEmpty(orderModel.outbound_date)) {
                if (orderModel.outbound_date.contains(".")) {
                    holder.setText(R.id.tv_three_content, orderModel.outbound_date);
                } else {
                    holder.setText(R.id.tv_three_content, DateUtil.fromatSysData(orderModel.outbound_date, "yyyy.MM.dd"));
                }
            } else {
                holder.setText(R.id.tv_three_content, "--");
            }

            // The apply date follows the same rule as the outbound date: shown as is when dotted,
            // reformatted otherwise, and "--" when empty.
            if (!TextUtils.isEmpty(orderModel.apply_date)) {
                if (orderModel.apply_date.contains(".")) {
                    holder.setText(R.id.tv_four_content, orderModel.apply_date);
                } else {
                    holder.setText(R.id.tv_four_content, DateUtil.fromatSysData(orderModel.apply_date, "yyyy.MM.dd"));
                }
            } else {
                holder.setText(R.id.tv_four_content, "--");
            }
            // The source-id row appears only when source_id is non-empty and is set invisible
            // otherwise.
            if (!TextUtils.isEmpty(orderModel.source_id)) {
                holder.setText(R.id.tv_five_content, orderModel.source_id);
                holder.setVisible(R.id.ll_five);
            } else {
                holder.setInVisible(R.id.ll_five);
            }
            // A non-empty global Constant.project_id hides the project label and its spacer. With
            // no project set, each row shows its own project_name through setTextNotNull.
            if (!TextUtils.isEmpty(Constant.project_id)) {
                holder.setInVisible(R.id.view_space1);
                holder.setInVisible(R.id.tv_loction);
            } else {
                holder.setVisible(R.id.view_space1);
                holder.setVisible(R.id.tv_loction).setTextNotNull(R.id.tv_loction, orderModel.project_name);
            }

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses one view type, matching getItemLayoutId, which returns the same layout
        // for any viewType.
        return 0;
    }

}
