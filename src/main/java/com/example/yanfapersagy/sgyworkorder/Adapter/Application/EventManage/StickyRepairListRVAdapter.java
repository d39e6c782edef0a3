/*
 * Binds each repair-event list cell to one row layout. It treats the cell's value as an event
 * record and fills name, type, times, department, urgency and status text, using "--" for empty
 * fields. The event's view-type code decides which rows are shown and which timestamp goes in the
 * deadline line. Later steps can overwrite earlier ones: close time replaces the overdue notice,
 * and close type replaces the deadline text. The creator's avatar is loaded through the project's
 * Glide helper.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Application.EventManage;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.result.EventListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.GlideUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.HeadView.CustomHeadImageView;

import java.util.List;

/**
 * 报修列表适配器
 */

public class StickyRepairListRVAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {

    public StickyRepairListRVAdapter(Context context, List<Universal_Cell_Class> itemList) {
        super(context, itemList);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports type 0, so all rows share the single layout returned below.
        return 0;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.activity_main_repair_list_item;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, Universal_Cell_Class cell) {
        // The cast assumes each cell's value is an event child record; a cell holding any other
        // type throws ClassCastException here.
        EventListBean.Content.Contents.Contents_Child dataBean = (EventListBean.Content.Contents.Contents_Child) cell.cell_Value;

        // Creator and create time are set as they come; the other five fields fall back to "--"
        // when null or empty, since TextUtils.isEmpty covers both.
        holder.
                setText(R.id.tv_name, dataBean.creater).

                setText(R.id.tv_type, TextUtils.isEmpty(dataBean.eventTypeName) ? "--" : dataBean.eventTypeName).setText(R.id.tv_time, dataBean.createTime).
                setText(R.id.tv_repairProblem_introduce, TextUtils.isEmpty(dataBean.problemType) ? "--" : dataBean.problemType).
                setText(R.id.tv_department_name, TextUtils.isEmpty(dataBean.deptName) ? "--" : dataBean.deptName).
                setText(R.id.tv_urgency, TextUtils.isEmpty(dataBean.urgency) ? "--" : dataBean.urgency).
                setText(R.id.tv_state, TextUtils.isEmpty(dataBean.eventDescribe) ? "--" : dataBean.eventDescribe);
        // Both branches set visibility explicitly so a recycled row never keeps the previous
        // item's related-object row or spacer state.
        if ("SJLX040200".equals(dataBean.eventViewType)) {
            holder.getView(R.id.rl_obj).setVisibility(View.GONE);
            holder.getView(R.id.view_space).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.rl_obj).setVisibility(View.VISIBLE);
            holder.getView(R.id.view_space).setVisibility(View.VISIBLE);
        }
        holder.setText(R.id.tv_objName, !TextUtils.isEmpty(dataBean.associationObject) ? dataBean.associationObject : "--");


        // isOutTime "1" and "2" show the notice with a fixed message each, while "0" hides it.
        if ("0".equals(dataBean.isOutTime)) {
            holder.getView(R.id.tv_notice).setVisibility(View.GONE);
        } else if ("1".equals(dataBean.isOutTime)) {
            holder.getView(R.id.tv_notice).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_notice, "已到达开始服务时间");
        } else if ("2".equals(dataBean.isOutTime)) {
            holder.getView(R.id.tv_notice).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_notice, "已超24小时无人处理");
        }

        // The deadline line takes a different source per view type: collection time for
        // SJLX040100, create time for SJLX040200, end time otherwise. Each empty value becomes a
        // labelled "--".
        if ("SJLX040100".equals(dataBean.eventViewType)) {
            holder.setText(R.id.tv_deadTime, TextUtils.isEmpty(dataBean.infoCollectionTime) ? "数据采集时间：--" : dataBean.infoCollectionTime);
        } else if ("SJLX040200".equals(dataBean.eventViewType)) {
            holder.setText(R.id.tv_deadTime, TextUtils.isEmpty(dataBean.createTime) ? "工单超时时间：--" : dataBean.createTime);
        } else if ("SJLX010000".equals(dataBean.eventViewType))
            holder.setText(R.id.tv_deadTime, TextUtils.isEmpty(dataBean.endTime) ? "距离开始服务时间：--" : dataBean.endTime);
        else
            holder.setText(R.id.tv_deadTime, TextUtils.isEmpty(dataBean.endTime) ? "距离要求完成时间：--" : dataBean.endTime);


        // The red dot is shown only when isRead equals "0".
        holder.getView(R.id.iv_redPoint).setVisibility("0".equals(dataBean.isRead) ? View.VISIBLE : View.GONE);

        CustomHeadImageView headView = (CustomHeadImageView) holder.getView(R.id.iv_header);
        GlideUtils.loadHeadImg(mContext, dataBean.head_portrait, dataBean.creater, headView);

        // This runs after the isOutTime branch, so a non-empty close time replaces that notice
        // text and forces the notice visible.
        TextView tvNotice = (TextView) holder.getView(R.id.tv_notice);
        if (!TextUtils.isEmpty(dataBean.closeTime)) {
            tvNotice.setVisibility(View.VISIBLE);
            tvNotice.setText(dataBean.closeTime);
        }
        // A close type overwrites the deadline text set above with a reason; codes outside "0" to
        // "3" leave tv as the empty string.
        if (!TextUtils.isEmpty(dataBean.closeType)) {
            String tv = "";
            switch (dataBean.closeType) {
                case "0":
                    tv = "原因：误报";
                    break;
                case "1":
                    tv = "原因：重复报修";
                    break;
                case "2":
                    tv = "原因：其他";
                    break;
                case "3":
                    tv = "原因：工单已完成";
                    break;
            }
            holder.setText(R.id.tv_deadTime, tv);
        }

        // Only the exact urgency "高" gets the red background; any other value, including null,
        // gets gray.
        if ("高".equals(dataBean.urgency)) {
            holder.getView(R.id.tv_urgency).setBackgroundResource(R.drawable.shape_rectangle_small_red);
        } else {
            holder.getView(R.id.tv_urgency).setBackgroundResource(R.drawable.shape_rectangle_small_gray);
        }
    }
}
