/*
 * Binds each work-order cell to one row layout. Raw "yyyyMMddHHmmss" timestamps are reformatted
 * for display, and origin codes are turned into labels. Flags and state codes decide which badges
 * are visible and how the status tag is coloured. Both a short and a long order-type view receive
 * the same text. After layout, a posted task measures the sibling tags and keeps only the variant
 * that fits the row width. The click-listener interface only declares callbacks by position;
 * binding never touches it.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Application.OrderManage;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.OrderManage.Result.OrderManageListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ScreenUtils;

import java.util.List;

/**
 * 工单管理适配器
 */

public class OrderManagerRVAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {

    /**
     * Declares two row-action callbacks, assign and stop, each given the adapter position of the
     * tapped row.
     */
    public interface OrderManagerClickListener {
        void onAssign(int position);

        void onStop(int position);
    }

    public OrderManagerRVAdapter(Context context, List<Universal_Cell_Class> itemList) {
        super(context, itemList);

    }

    @Override
    public int getItemViewType(int position) {
        // A single view type means every row uses the layout below.
        return 0;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.activity_order_manager_item;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, Universal_Cell_Class cell) {
        // The cast assumes each cell's value is an order record; any other type throws
        // ClassCastException.
        OrderManageListBean orderListBean = (OrderManageListBean) cell.cell_Value;
        // An empty origin code keeps "--". Codes "1" to "3" map to fixed labels, and any other
        // code becomes the empty string.
        String resourceType = "--";
        if(TextUtils.isEmpty(orderListBean.order_from_type)){
        }else{
            switch (orderListBean.order_from_type) {
                case "1":
                    resourceType = "正常创建";
                    break;
                case "2":
                    resourceType = "工单计划";
                    break;
                case "3":
                    resourceType = "事件";
                    break;
                default:
                    resourceType = "";
                    break;
            }
        }
        // formatDate rewrites "yyyyMMddHHmmss" as "yyyy.MM.dd HH:mm"; an empty result is replaced
        // by "--", and the same pattern repeats for the end and publish times.
        String startTime = CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", orderListBean.ask_start_time);
        if (TextUtils.isEmpty(startTime)) {
            startTime = "--";
        }
        String endTime = CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", orderListBean.ask_end_time);
        if (TextUtils.isEmpty(endTime)) {
            endTime = "--";
        }

        //工单名称为空时显示摘要
        String introduce = TextUtils.isEmpty(orderListBean.wo_name) ? orderListBean.summary : orderListBean.wo_name;

        String publishTime = CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", orderListBean.create_time);
        if (TextUtils.isEmpty(publishTime)) {
            publishTime = "--";
        }

        // The status tag is shown only when a state name exists; the switch further down can still
        // hide it for unlisted state codes.
        if (orderListBean.order_state_name == null) {
            holder.setInVisible(R.id.tv_notice);
        } else {
            holder.setVisible(R.id.tv_notice);

        }

        // The short and long order-type views get identical text; the posted width check below
        // decides which one stays visible.
        holder.setTextNotNull(R.id.tv_urgency, orderListBean.urgency)
                .setTextNotNull(R.id.tv_work_type, orderListBean.work_type_name).setTextNotNull(R.id.tv_order_type, orderListBean.order_type_name)
                .setTextNotNull(R.id.tv_order_type_long, orderListBean.order_type_name)
                .setTextNotNull(R.id.tv_introduce, introduce)
                .setTextNotNull(R.id.tv_startTime, startTime)
                .setTextNotNull(R.id.tv_endTime, endTime)
                .setTextNotNull(R.id.tv_publishTime, publishTime)
                .setTextNotNull(R.id.tv_resource, resourceType)
                .setTextNotNull(R.id.tv_notice, orderListBean.order_state_name);
        // Only urgency "高" gets the red background; everything else, null included, gets gray.
        if ("高".equals(orderListBean.urgency)) {
            holder.getView(R.id.tv_urgency).setBackgroundResource(R.drawable.bg_red_fff0f0);
        } else {
            holder.getView(R.id.tv_urgency).setBackgroundResource(R.drawable.bg_gray_f2f3f6);
        }
        // The overdue tag shows only for flag "1". Its visibility also feeds the width calculation
        // below.
        if (orderListBean.overdue_flag.equals("1")) {
            holder.setVisible(R.id.tv_overdue);
        } else {
            holder.setInVisible(R.id.tv_overdue);
        }
        //漏检标签
        if(orderListBean.missed_detection_flag == null){
            // The missed-detection row is shown only for flag "1"; null or any other value hides
            // it.
            holder.setInVisible(R.id.ll_miss_detect);
        }else{
            if(orderListBean.missed_detection_flag.equals("1")){
                holder.setVisible(R.id.ll_miss_detect);
            }else{
                holder.setInVisible(R.id.ll_miss_detect);
            }
        }

        //标点
        if(orderListBean.info_point_flag == null){
            holder.setInVisible(R.id.ll_have_point);
        }else{
            // The marked-point row follows the same rule: only "1" shows it.
            if(orderListBean.info_point_flag.equals("1")){
                holder.setVisible(R.id.ll_have_point);
            }else{
                holder.setInVisible(R.id.ll_have_point);
            }
        }

        // State codes choose the tag's background and text colour in pairs. An unlisted code sets
        // the tag GONE, overriding the visibility chosen from the state name above.
        TextView statusView = (TextView) holder.getView(R.id.tv_notice);
        switch (orderListBean.order_state) {
            case "5":
                statusView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_line_radio_violet));
                statusView.setTextColor(mContext.getResources().getColor(R.color.BgBlue_949BCA));
                break;
            case "6":
                statusView.setTextColor(mContext.getResources().getColor(R.color.yellow_E88946));
                statusView.setBackgroundResource(R.drawable.bg_yellow_e88946);
                break;
            case "7":
            case "8":
                statusView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_line_radio_green));
                statusView.setTextColor(mContext.getResources().getColor(R.color.TextGreen_2C989E));
                break;
            case "2":
            case "3":
            case "4":
                statusView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_line_radio_gray));
                statusView.setTextColor(mContext.getResources().getColor(R.color.gray_666666));
                break;
            case "9":
            case "10":
                statusView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_line_radio_red));
                statusView.setTextColor(mContext.getResources().getColor(R.color.red_E65959));
                break;
            default:
                statusView.setVisibility(View.GONE);
                break;
        }

        //宽度不足时改用长类型标签
        holder.getView(R.id.tv_order_type).post(() -> {
            // post() defers this until after layout, so getWidth returns measured sizes. With a
            // 1080px screen, 84dp = 252px, and tags of 200, 150 and 100px, the room left is 1080 −
            // 252 − 200 − 150 − 100 = 378. If the overdue tag is not GONE and is 120px wide, with
            // 8dp = 24px, the room drops to 378 − 24 − 120 = 234.
            int maxWidth = ScreenUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 84) - holder.getView(R.id.tv_notice).getWidth() - holder.getView(R.id.tv_work_type).getWidth() - holder.getView(R.id.tv_urgency).getWidth();
            if (holder.getView(R.id.tv_overdue).getVisibility() != View.GONE) {
                maxWidth = maxWidth - DensityUtils.dp2px(mContext, 8) - holder.getView(R.id.tv_overdue).getWidth();
            }
            // In that example a 300px short label exceeds 234, so the short view is hidden and the
            // long one shown; otherwise the reverse.
            if (holder.getView(R.id.tv_order_type).getWidth() > maxWidth) {
                holder.setInVisible(R.id.tv_order_type);
                holder.setVisible(R.id.tv_order_type_long);
            } else {
                holder.setVisible(R.id.tv_order_type);
                holder.setInVisible(R.id.tv_order_type_long);
            }
        });

    }

}
