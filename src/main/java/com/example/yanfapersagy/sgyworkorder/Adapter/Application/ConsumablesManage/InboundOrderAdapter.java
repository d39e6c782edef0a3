/*
 * Binds a list of inbound orders, one model per card, all using the same layout. Each card shows
 * the order id, a status badge, the warehouse, the operator, two dates formatted for display, and
 * the project name when Constant.project_id is empty.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Application.ConsumablesManage;

import android.content.Context;
import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Result.InboundOrderModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;

import java.util.List;

public class InboundOrderAdapter extends  BaseRecyclerViewAdapter<InboundOrderModel>
{

    public InboundOrderAdapter(Context context, List<InboundOrderModel> beans) {
        super(context, beans);
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, InboundOrderModel inboundOrderModel) {

        // A null model returns early, so the recycled card keeps whatever it showed before.
        if (inboundOrderModel == null) return ;
        holder.setText(R.id.tv_out_bound_order,"\u8ba2\u5355\u53f7" +"\n"+inboundOrderModel.warehousing_entry_id);
        // Only statuses "3", "2" and "1" set the badge text, color and background. Any other
        // status leaves the badge exactly as the previous binding of the recycled view left it.
        if("3".equals(inboundOrderModel.status))
        {
            holder.setText(R.id.tv_out_bound_order_type,"\u5df2\u5165\u5e93");
            holder.setTextColor(R.id.tv_out_bound_order_type, mContext.getResources().getColor(R.color.TextGreen_2C989E));
            holder.setBackground(R.id.tv_out_bound_order_type,R.drawable.bg_green_2c989e);

        }else if("2".equals(inboundOrderModel.status))
        {
            holder.setText(R.id.tv_out_bound_order_type,"\u9a73\u56de");
            holder.setTextColor(R.id.tv_out_bound_order_type,mContext.getResources().getColor(R.color.red_E65959));
            holder.setBackground(R.id.tv_out_bound_order_type,R.drawable.bg_red_e65959);
        }else if("1".equals(inboundOrderModel.status))
        {
            holder.setText(R.id.tv_out_bound_order_type,"\u5ba1\u6279\u4e2d");
            holder.setTextColor(R.id.tv_out_bound_order_type,mContext.getResources().getColor(R.color.yellow_E88946));
            holder.setBackground(R.id.tv_out_bound_order_type,R.drawable.bg_yellow_e88946);
        }

        holder.setText(R.id.tv_one_content,inboundOrderModel.warehouse_name);
        holder.setText(R.id.tv_two,"\u7ecf\u529e\u4eba");
        holder.setText(R.id.tv_two_content,inboundOrderModel.operate_name);
        holder.setText(R.id.tv_three,"\u5165\u5e93\u65e5\u671f");
        // An empty date shows "--". A date already containing "." is taken as formatted and shown
        // as is. Anything else goes through DateUtil.fromatSysData with the "yyyy.MM.dd" pattern,
        // and the apply date below follows the same three cases.
        if(!TextUtils.isEmpty(inboundOrderModel.inbound_date))
        {
            if(inboundOrderModel.inbound_date.contains("."))
            {
                holder.setText(R.id.tv_three_content, inboundOrderModel.inbound_date);
            }
            else
            {
                holder.setText(R.id.tv_three_content, DateUtil.fromatSysData(inboundOrderModel.inbound_date, "yyyy.MM.dd"));
            }
        }
        else
        {
            holder.setText(R.id.tv_three_content, "--");
        }
        if(!TextUtils.isEmpty(inboundOrderModel.apply_date))
        {
            if(inboundOrderModel.apply_date.contains("."))
            {
                holder.setText(R.id.tv_four_content, inboundOrderModel.apply_date);
            }
            else
            {
                holder.setText(R.id.tv_four_content, DateUtil.fromatSysData(inboundOrderModel.apply_date, "yyyy.MM.dd"));
            }
        }
        else
        {
            holder.setText(R.id.tv_four_content, "--");
        }

        // The fifth row is always hidden in this list.
        holder.setInVisible(R.id.ll_five);
        // When Constant.project_id is non-empty, the project line and its spacer are hidden. When
        // it is empty, both are shown and project_name is set through setTextNotNull.
        if(!TextUtils.isEmpty(Constant.project_id))
        {
            holder.setInVisible(R.id.view_space1);
            holder.setInVisible(R.id.tv_loction);
        }
        else
        {
            holder.setVisible(R.id.view_space1);
            holder.setVisible(R.id.tv_loction).setTextNotNull(R.id.tv_loction,inboundOrderModel.project_name);
        }

    }



    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.out_bound_order_item;
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single view type, and getItemLayoutId ignores it anyway.
        return 0;
    }

}
