/*
 * Fills each row of a tool-borrowing list from a ToolManageModel: the borrow order number, a
 * coloured status badge, the tools, the borrower and the expected borrow and return times. It also
 * shows an optional source id and, when Constant.project_id is empty, the project name.
 * onBindDataToView writes the labels and values, and setStatus maps the status code to badge text,
 * colour and background. Every row uses the same layout.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Application.ToolManage;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ToolManage.Result.ToolManageModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;

import java.util.List;

public class ToolManageAdapter extends BaseRecyclerViewAdapter<ToolManageModel> {

    public ToolManageAdapter(Context mContext, List<ToolManageModel> mBeans) {
        super(mContext, mBeans);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.out_bound_order_item;
    }

    /**
     * One view type, so every row shares out_bound_order_item.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, ToolManageModel toolManageModel) {
        // A null model is skipped and nothing in the row is written.
        if (toolManageModel != null) {
            // The order number goes on a second line below its label.
            holder.setText(R.id.tv_out_bound_order, "借用单号\n" + toolManageModel.tool_borrow_id);
            setStatus(holder, toolManageModel);
            TextView tvOne = (TextView) holder.getView(R.id.tv_one);
            // The tool icon is drawn left of the label at its intrinsic size.
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.tool_small);
            tvOne.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvOne.setText("工具");
            holder.setText(R.id.tv_one_content, toolManageModel.tools);
            holder.setText(R.id.tv_two, "借用人");
            holder.setText(R.id.tv_two_content, toolManageModel.borrow_person_name);
            holder.setText(R.id.tv_three, "预计借用时间");
            // A time containing "." is shown unchanged, since the target pattern yyyy.MM.dd HH:mm
            // itself contains dots. Any other non-empty value is passed to DateUtil.fromatSysData
            // with that pattern, and an empty one shows "--".
            if (!TextUtils.isEmpty(toolManageModel.anticipated_start_time)) {
                if (toolManageModel.anticipated_start_time.contains(".")) {
                    holder.setText(R.id.tv_three_content, toolManageModel.anticipated_start_time);
                } else {
                    holder.setText(R.id.tv_three_content, DateUtil.fromatSysData(toolManageModel.anticipated_start_time, "yyyy.MM.dd HH:mm"));
                }
            } else {
                holder.setText(R.id.tv_three_content, "--");
            }
            holder.setText(R.id.tv_four, "预计归还时间");

            // Same rule as the start time, applied to the expected return time.
            if (!TextUtils.isEmpty(toolManageModel.anticipated_end_time)) {
                if (toolManageModel.anticipated_end_time.contains(".")) {
                    holder.setText(R.id.tv_four_content, toolManageModel.anticipated_end_time);
                } else {
                    holder.setText(R.id.tv_four_content, DateUtil.fromatSysData(toolManageModel.anticipated_end_time, "yyyy.MM.dd HH:mm"));
                }
            } else {
                holder.setText(R.id.tv_four_content, "--");
            }

            // The source-id row appears only when source_id is non-empty.
            if (!TextUtils.isEmpty(toolManageModel.source_id)) {
                holder.setText(R.id.tv_five_content, toolManageModel.source_id);
                holder.setVisible(R.id.ll_five);
            } else {
                holder.setInVisible(R.id.ll_five);
            }

            // The project name line and its spacer appear only when Constant.project_id is empty;
            // otherwise both are hidden.
            if (!TextUtils.isEmpty(Constant.project_id)) {
                holder.setInVisible(R.id.view_space1);
                holder.setInVisible(R.id.tv_loction);
            } else {
                holder.setVisible(R.id.view_space1);
                holder.setVisible(R.id.tv_loction).setTextNotNull(R.id.tv_loction, toolManageModel.project_name);
            }
        }
    }

    /**
     * Maps status "1" to "8" to a badge: 1 under approval and 3 awaiting confirmation in yellow, 2
     * rejected in red, 4 partly borrowed and 5 borrowed in blue, 6 partly returned and 7 returned
     * in green, and 8 cancelled in grey. Any other value, including null, writes nothing, so the
     * badge keeps what it showed before.
     */
    private void setStatus(ViewHolder holder, ToolManageModel bean) {
        // Calling equals on the literal keeps a null status from throwing.
        if ("1".equals(bean.status)) {
            holder.setText(R.id.tv_out_bound_order_type, "审批中");
            holder.setTextColor(R.id.tv_out_bound_order_type, mContext.getResources().getColor(R.color.yellow_E88946));
            holder.setBackground(R.id.tv_out_bound_order_type, R.drawable.bg_yellow_e88946);
        } else if ("2".equals(bean.status)) {
            holder.setText(R.id.tv_out_bound_order_type, "驳回");
            holder.setTextColor(R.id.tv_out_bound_order_type, mContext.getResources().getColor(R.color.red_E65959));
            holder.setBackground(R.id.tv_out_bound_order_type, R.drawable.bg_red_e65959);
        } else if ("3".equals(bean.status)) {
            holder.setText(R.id.tv_out_bound_order_type, "待确认");
            holder.setTextColor(R.id.tv_out_bound_order_type, mContext.getResources().getColor(R.color.yellow_E88946));
            holder.setBackground(R.id.tv_out_bound_order_type, R.drawable.bg_yellow_e88946);
        } else if ("4".equals(bean.status)) {
            holder.setText(R.id.tv_out_bound_order_type, "部分借用");
            holder.setTextColor(R.id.tv_out_bound_order_type, mContext.getResources().getColor(R.color.TextBlue_5079D9));
            holder.setBackground(R.id.tv_out_bound_order_type, R.drawable.bg_blue_5079d9);
        } else if ("5".equals(bean.status)) {
            holder.setText(R.id.tv_out_bound_order_type, "已借用");
            holder.setTextColor(R.id.tv_out_bound_order_type, mContext.getResources().getColor(R.color.TextBlue_5079D9));
            holder.setBackground(R.id.tv_out_bound_order_type, R.drawable.bg_blue_5079d9);
        } else if ("6".equals(bean.status)) {
            holder.setText(R.id.tv_out_bound_order_type, "部分归还");
            holder.setTextColor(R.id.tv_out_bound_order_type, mContext.getResources().getColor(R.color.TextGreen_2C989E));
            holder.setBackground(R.id.tv_out_bound_order_type, R.drawable.bg_green_2c989e);
        } else if ("7".equals(bean.status)) {
            holder.setText(R.id.tv_out_bound_order_type, "已归还");
            holder.setTextColor(R.id.tv_out_bound_order_type, mContext.getResources().getColor(R.color.TextGreen_2C989E));
            holder.setBackground(R.id.tv_out_bound_order_type, R.drawable.bg_green_2c989e);
        } else if ("8".equals(bean.status)) {
            holder.setText(R.id.tv_out_bound_order_type, "已取消");
            holder.setTextColor(R.id.tv_out_bound_order_type, mContext.getResources().getColor(R.color.TextGray_FF666666));
            holder.setBackground(R.id.tv_out_bound_order_type, R.drawable.shape_rectangle_gray_c0c0c0_8_new);
        }
    }
}
