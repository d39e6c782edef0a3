/*
 * Binds consumables outbound-order records to list rows that all use one layout. onBindDataToView
 * fills in the order number and a coloured status badge chosen by the status code. It also fills
 * the consumables and warehouse rows with their icons, the receiver, the formatted apply date, an
 * optional source row and the project name. The project name depends on the shared
 * Constant.project_id: it is hidden whenever that value is non-empty.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Personal;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.result.PersonConsumablesApprovalBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;

import java.util.List;

public class PersonConsumablesApprovalAdapter extends BaseRecyclerViewAdapter<PersonConsumablesApprovalBean> {
    public PersonConsumablesApprovalAdapter(Context context, List<PersonConsumablesApprovalBean> mDatas) {
        super(context, mDatas);
    }

    /**
     * Every row reports view type 0, so getItemLayoutId always gets the same value and every row
     * inflates out_bound_order_item.
     */
    public int getItemViewType(int position) {
        return 0;
    }
    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.out_bound_order_item;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, PersonConsumablesApprovalBean personConsumablesApprovalBean) {

        // A null bean skips all binding, so the row keeps whatever the layout or an earlier
        // binding put there.
        if (personConsumablesApprovalBean != null) {

            holder.setText(R.id.tv_out_bound_order,"出库单号\n"+personConsumablesApprovalBean.outbound_order_id);
            // Status codes map to badges: 5 is shipped out (green), 4 is awaiting outbound (blue),
            // 3 is partially shipped (green), 2 is rejected (red) and 1 is under approval
            // (orange). Any other code sets nothing, so the badge text, colour and background stay
            // as they were.
            if ("5".equals(personConsumablesApprovalBean.status)){
                holder.setText(R.id.tv_out_bound_order_type,"已出库");
                holder.setTextColor(R.id.tv_out_bound_order_type, mContext.getResources().getColor(R.color.TextGreen_2C989E));
                holder.setBackground(R.id.tv_out_bound_order_type, R.drawable.bg_green_2c989e);
            }else if ("4".equals(personConsumablesApprovalBean.status)){
                holder.setText(R.id.tv_out_bound_order_type,"待出库");
                holder.setTextColor(R.id.tv_out_bound_order_type, mContext.getResources().getColor(R.color.TextBlue_5079D9));
                holder.setBackground(R.id.tv_out_bound_order_type, R.drawable.bg_blue_5079d9);
            }else if ("3".equals(personConsumablesApprovalBean.status)){
                holder.setText(R.id.tv_out_bound_order_type,"部分出库");
                holder.setTextColor(R.id.tv_out_bound_order_type, mContext.getResources().getColor(R.color.TextGreen_2C989E));
                holder.setBackground(R.id.tv_out_bound_order_type, R.drawable.bg_green_2c989e);
            }else if ("2".equals(personConsumablesApprovalBean.status)){
                holder.setText(R.id.tv_out_bound_order_type,"驳回");
                holder.setTextColor(R.id.tv_out_bound_order_type, mContext.getResources().getColor(R.color.red_E65959));
                holder.setBackground(R.id.tv_out_bound_order_type, R.drawable.bg_red_e65959);
            }else if ("1".equals(personConsumablesApprovalBean.status)){
                holder.setText(R.id.tv_out_bound_order_type,"审批中");
                holder.setTextColor(R.id.tv_out_bound_order_type, mContext.getResources().getColor(R.color.yellow_E88946));
                holder.setBackground(R.id.tv_out_bound_order_type, R.drawable.bg_yellow_e88946);
            }


            // The generic tv_one and tv_two labels get their text and a left-hand icon in code, so
            // this layout can show consumables and warehouse rows.
            TextView view= (TextView) holder.getView(R.id.tv_one);
            view.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.haocai_icon),null,null,null);
            view.setText("耗材");

            // Null or empty consumables text shows the "--" placeholder instead of a blank cell.
            if(!TextUtils.isEmpty(personConsumablesApprovalBean.consumables)){
                holder.setText(R.id.tv_one_content, personConsumablesApprovalBean.consumables);
            }else{
                holder.setText(R.id.tv_one_content, "--");
            }

            TextView view2= (TextView) holder.getView(R.id.tv_two);
            view2.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.cangku),null,null,null);
            view2.setText("仓库");

            // The warehouse and receiver names are written as given, with no placeholder for empty
            // values.
            holder.setText(R.id.tv_two_content, personConsumablesApprovalBean.warehouse_name);

            holder.setText(R.id.tv_three,"领用人");
            holder.setText(R.id.tv_three_content,personConsumablesApprovalBean.receiver_name);

            // DateUtil.fromatSysData reformats the apply date into the yyyy.MM.dd pattern.
            holder.setText(R.id.tv_four_content,DateUtil.fromatSysData(personConsumablesApprovalBean.apply_date,"yyyy.MM.dd"));

            // The source row appears only when source_id is non-empty, and the whole ll_five
            // container is hidden otherwise.
            if(!TextUtils.isEmpty(personConsumablesApprovalBean.source_id)){
                holder.setText(R.id.tv_five_content,personConsumablesApprovalBean.source_id);
                holder.setVisible(R.id.ll_five);
            }else {
                holder.setInVisible(R.id.ll_five);
            }

            // When the shared Constant.project_id is non-empty, the spacer and the project-name
            // label are hidden. When it is empty, both are shown and the label gets this order's
            // project_name.
            if(!TextUtils.isEmpty(Constant.project_id)){
                holder.setInVisible(R.id.view_space1);
                holder.setInVisible(R.id.tv_loction);
            }else {
                holder.setVisible(R.id.view_space1);
                holder.setVisible(R.id.tv_loction).setTextNotNull(R.id.tv_loction, personConsumablesApprovalBean.project_name);
            }


        }
    }
}
