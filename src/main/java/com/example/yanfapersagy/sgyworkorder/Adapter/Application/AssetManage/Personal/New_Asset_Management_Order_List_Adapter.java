/*
 * Shows asset work-order records in a recycler list, with the same layout for every row. Each row
 * casts its cell value to an order model and checks the previous row to decide whether to show a
 * day header. It then fills in status, urgency, type and description text, and colours the status
 * label by order state through initOrderState. A click on the order view passes the tag "order"
 * and the model to the CellDelegate stored in the cell's parameter.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Application.AssetManage.Personal;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Interface.CellDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.AssetManageMentModel.result.EquipRelWorkOrderModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.List;

public class New_Asset_Management_Order_List_Adapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {
    public New_Asset_Management_Order_List_Adapter(Context context, List<Universal_Cell_Class> beans) {
        super(context, beans);
    }

    /**
     * Every row reports view type 0, so getItemLayoutId always receives 0 and one layout serves
     * all rows.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_order_record_asset;
    }

    @Override
    protected void onBindDataToView(BaseRecyclerViewAdapter<Universal_Cell_Class>.ViewHolder holder, Universal_Cell_Class universalCellClass) {
        EquipRelWorkOrderModel cell_Value = (EquipRelWorkOrderModel) universalCellClass.cell_Value;

        int position = holder.getCurrentPosition();
        boolean shouldShowDate;
        // The first row always gets a date header and hides the connector line above it, while
        // later rows show that line. Both branches set every view they touch, because a recycled
        // holder keeps the state of an earlier row.
        if (position == 0) {
            shouldShowDate = true;
            holder.setInVisible(R.id.layout_item_line_toppadding);
            holder.setInVisible(R.id.tv_linetop);
        } else {
            EquipRelWorkOrderModel previousBean = (EquipRelWorkOrderModel) mBeans.get(holder.getCurrentPosition() - 1).cell_Value;
            // show the date header only when the day differs from the previous item
            if (previousBean.publish_time != null && cell_Value.publish_time != null) {
                // The first eight characters of publish_time act as the day key. Equal keys mean
                // the same day, so consecutive records from one day share a single header. Both
                // strings need at least eight characters or substring throws.
                String preProjectId = previousBean.publish_time.substring(0, 8);
                String currentProjectId = cell_Value.publish_time.substring(0, 8);

                shouldShowDate = !currentProjectId.equals(preProjectId);
            } else {
                // If either time is null, the row shows no header.
                shouldShowDate = false;
            }

            holder.setInVisible(R.id.layout_item_line_toppadding);
            holder.setVisible(R.id.tv_linetop);
        }


        // The header text joins characters 4–5 and 6–7 with a dot, so a value starting ABCDEFGH
        // shows "EF.GH". The null check covers the first row, whose flag is set without reading
        // the time.
        if (shouldShowDate && cell_Value.publish_time != null) {
            holder.setVisible(R.id.tv_item_record_date);
            holder.setText(R.id.tv_item_record_date, cell_Value.publish_time.substring(4, 6) + "." + cell_Value.publish_time.substring(6, 8));
            holder.setVisible(R.id.tv_dot);

        } else {
            holder.setInVisibleTwo(R.id.tv_item_record_date);
            holder.setInVisible(R.id.tv_dot);
        }

        if (!TextUtils.isEmpty(cell_Value.custom_state_name)) {
            holder.setVisible(R.id.tv_task_state);
            String custom_state_name = cell_Value.custom_state_name;
            // Names longer than seven characters are cut to their first six plus "...". An
            // eight-character name therefore shows six characters and an ellipsis, while a
            // seven-character name is shown whole.
            if(custom_state_name.length()>7)
                custom_state_name = custom_state_name.substring(0, 6) + "...";
            holder.setText(R.id.tv_task_state, custom_state_name);
        } else {
            holder.setText(R.id.tv_task_state, "--");
        }
        holder.setText(R.id.tv_recode_state, cell_Value.order_state_name);
        //跟进工单订单状态，修改状态颜色
        TextView view = holder.getView(R.id.tv_recode_state);
        initOrderState(cell_Value.order_state, view);
        // Only the exact urgency value "高" (high) gets the red background; any other value,
        // including null, gets gray.
        if ("高".equals(cell_Value.urgency)) {
            holder.setBackground(R.id.tv_task_level, R.drawable.bg_red_fff0f0);
        } else {
            holder.setBackground(R.id.tv_task_level, R.drawable.bg_gray_f2f3f6);
        }
        holder.setVisible(R.id.tv_task_layout);
        holder.setText(R.id.tv_task_type, cell_Value.work_type_name);
        holder.setText(R.id.tv_order_type, cell_Value.order_type_name);
        holder.setText(R.id.tv_task_level, cell_Value.urgency);
        // Falls back to summary when wo_name is null or empty.
        holder.setText(R.id.tv_task_desc, TextUtils.isEmpty(cell_Value.wo_name) ? cell_Value.summary : cell_Value.wo_name);
        holder.setText(R.id.tv_task_obj, cell_Value.wo_obj_names);

        // The cell's parameter must be a CellDelegate, or the click throws ClassCastException.
        holder.getView(R.id.orderView).setOnClickListener(v -> {
            ((CellDelegate) universalCellClass.parameter).cellClickFunction("order", cell_Value);
        });
    }

    /**
     * Styles the status label by order-state code: 2–4 gray, 5 violet, 6 yellow, 7–8 green and
     * 9–10 red. Codes 1, 12, 13, 14 and any unlisted code hide the label. The label is made
     * visible first so that a recycled label hidden by an earlier row reappears. A null
     * order_state throws NullPointerException, since switch on a String does.
     */
    public void initOrderState(String order_state, TextView tv_notice) {
        tv_notice.setVisibility(View.VISIBLE);
        switch (order_state) {
            case "2"://派发
            case "3"://确认
            case "4"://接单
                tv_notice.setBackground(mContext.getResources().getDrawable(R.drawable.shape_line_radio_gray));
                tv_notice.setTextColor(mContext.getResources().getColor(R.color.gray_666666));
                break;

            case "5"://已上班
                tv_notice.setBackground(mContext.getResources().getDrawable(R.drawable.shape_line_radio_violet));
                tv_notice.setTextColor(mContext.getResources().getColor(R.color.BgBlue_949BCA));
                break;

            case "6"://暂停
                tv_notice.setTextColor(mContext.getResources().getColor(R.color.yellow_E88946));
                tv_notice.setBackgroundResource(R.drawable.bg_yellow_e88946);
                break;
            case "7"://完成
            case "8"://关闭
                tv_notice.setBackground(mContext.getResources().getDrawable(R.drawable.shape_line_radio_green));
                tv_notice.setTextColor(mContext.getResources().getColor(R.color.TextGreen_2C989E));
                break;
            case "9"://退单
            case "10"://申请取消
                tv_notice.setBackground(mContext.getResources().getDrawable(R.drawable.shape_line_radio_red));
                tv_notice.setTextColor(mContext.getResources().getColor(R.color.red_E65959));
                break;
            case "1"://未派发
            case "12"://已审核
            case "13"://申请暂停
            case "14"://关单确认
            default:
                tv_notice.setVisibility(View.GONE);
                break;
        }
    }

}
