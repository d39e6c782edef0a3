/*
 * Binds one pending-event row of a RecyclerView list: each Universal_Cell_Class carries a
 * QueryPendingEventListBean in cell_Value, which onBindDataToView turns into a joined title,
 * urgency badge, overdue marker, project line and formatted times. Every bind first resets the
 * visibility of the optional views, then lets a special branch for certain event types hide most
 * of them and show repair labels instead, so a recycled row never keeps the previous row's layout.
 * Shared static state in Constant (the current project id and a flag) decides parts of the layout.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Event;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result.QueryPendingEventListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

import java.util.List;

/**
 * 待办-事件中心 list
 */
public class WillDoEventAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {

    public WillDoEventAdapter(Context mContext, List<Universal_Cell_Class> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.activity_will_do_event_item;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, final Universal_Cell_Class mData) {
        // The cast assumes every cell_Value in this list is a QueryPendingEventListBean; any other
        // type throws ClassCastException.
        final QueryPendingEventListBean dataBean = (QueryPendingEventListBean) mData.cell_Value;

        // The title joins problem type and event title with a dash: A and B give A-B, only one of
        // them gives that one alone, and neither gives --.
        StringBuffer content = new StringBuffer();

        if (!TextUtils.isEmpty(dataBean.problemTypeName)) {
            content.append(dataBean.problemTypeName);
        }
        if (!TextUtils.isEmpty(dataBean.problemTypeName) && !TextUtils.isEmpty(dataBean.eventTitle)) {
            content.append("-");
        }
        if (!TextUtils.isEmpty(dataBean.eventTitle)) {
            content.append(dataBean.eventTitle);
        }
        if (TextUtils.isEmpty(content)) {
            content.append("--");
        }

        // These are reset on every bind because the event-type branch below hides them and
        // switches the repair views on; without the reset a recycled row would keep that layout.
        holder.setVisibility(R.id.tv_notice,View.VISIBLE);
        holder.setVisibility(R.id.tv_type,View.VISIBLE);
        holder.setVisibility(R.id.tv_order_type,View.VISIBLE);
        holder.setVisibility(R.id.tv_question,View.VISIBLE);
        holder.setVisibility(R.id.tv_starttitle,View.VISIBLE);
        holder.setVisibility(R.id.tv_startTime,View.VISIBLE);
        holder.setVisibility(R.id.tv_endtitle,View.VISIBLE);
        holder.setVisibility(R.id.tv_endTime,View.VISIBLE);
        holder.setVisibility(R.id.tv_create,View.VISIBLE);
        holder.setVisibility(R.id.tv_createTime,View.VISIBLE);
        holder.setVisibility(R.id.tv_chuangjiavsn,View.VISIBLE);
        holder.setVisibility(R.id.tv_baoxiu,View.GONE);
        holder.setVisibility(R.id.tv_baoxiutime,View.GONE);

        // Times arrive as yyyyMMddHHmmss strings and are reformatted for display; an empty result
        // from formatDate falls back to --.
        String starTime = CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", dataBean.askStartTime);
        if (TextUtils.isEmpty(starTime)) {
            starTime = "--";
        }

        String endTime = CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", dataBean.askEndTime);
        if (TextUtils.isEmpty(endTime)) {
            endTime = "--";
        }

        String createTime = CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", dataBean.createTime);

        // The repair time is formatted for every row but is only put on screen by the event-type
        // branch below.
        String baoxiuTime = CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", dataBean.repairTime);
        if (TextUtils.isEmpty(baoxiuTime)) {
            baoxiuTime = "--";
        }

        if (TextUtils.isEmpty(createTime)) {
            createTime = "--";
        }

        holder.setTextNotNull(R.id.tv_introduce,content.toString())
                .setTextNotNull(R.id.tv_urgency,dataBean.urgentName)
                .setTextNotNull(R.id.tv_question,dataBean.eventDescribe)
                .setTextNotNull(R.id.tv_createPerson, TextUtils.isEmpty(dataBean.creatorName) ? "--" : dataBean.creatorName)
                .setTextNotNull(R.id.tv_createTime,createTime)
                .setTextNotNull(R.id.tv_startTime,starTime)
                .setTextNotNull(R.id.tv_endTime,endTime)
                .setProjectName(R.id.tv_project_name,dataBean.projectName)
                .setTextNotNull(R.id.tv_type,dataBean.eventTypeName)
                .setTextNotNull(R.id.tv_order_type,dataBean.handDeptName);

        // Only an urgency name of exactly 高 gets the red badge; anything else, including null,
        // gets gray.
        if ("高".equals(dataBean.urgentName)) {
            holder.getView(R.id.tv_urgency).setBackgroundResource(R.drawable.shape_rectangle_small_red);
        } else {
            holder.getView(R.id.tv_urgency).setBackgroundResource(R.drawable.shape_rectangle_small_gray);
        }

        // Any other value, null included, hides the marker.
        if ("0".equals(dataBean.isOvertime)) { //是逾期的
            holder.setVisible(R.id.ll_yuqi_1);
        } else {
            holder.setInVisible(R.id.ll_yuqi_1);
        }

        // The project line appears only when CommonUtils.IsNull reports no current
        // Constant.project_id and the row has a project name.
        if (CommonUtils.IsNull(Constant.project_id) && !CommonUtils.IsNull(dataBean.projectName)) {
            holder.setVisible(R.id.ll_project_name);
            holder.setVisible(R.id.view_space1);
        } else {
            holder.setInVisible(R.id.ll_project_name);
            holder.setInVisible(R.id.view_space1);
        }

        holder.setVisibility(R.id.tv_red,View.GONE);

        final TextView textview = (TextView) holder.getItemView().findViewById(R.id.tv_introduce);
        // When the Constant flag is on and the event type id matches one of these three ids, the
        // description replaces the joined title, time and department views are hidden, and repair
        // labels with the repair time are shown. Because this runs last, it overrides the text and
        // visibility set above.
        if (Constant.WANDA && ("SJLX14000000000000".equals(dataBean.eventTypeId) ||
                "SJLY02000000000000".equals(dataBean.eventTypeId) ||
                "SJLX11000000000000".equals(dataBean.eventTypeId))) {
            holder.setTextNotNull(R.id.tv_introduce,dataBean.eventDescribe);
            holder.setVisibility(R.id.tv_type,View.GONE);
            holder.setVisibility(R.id.tv_order_type,View.GONE);
            holder.setVisibility(R.id.tv_question,View.GONE);
            holder.setVisibility(R.id.tv_starttitle,View.GONE);
            holder.setVisibility(R.id.tv_startTime,View.GONE);
            holder.setVisibility(R.id.tv_endtitle,View.GONE);
            holder.setVisibility(R.id.tv_endTime,View.GONE);
            holder.setVisibility(R.id.tv_create,View.GONE);
            holder.setVisibility(R.id.tv_createTime,View.GONE);
            holder.setVisibility(R.id.tv_chuangjiavsn,View.GONE);
            holder.setVisibility(R.id.tv_baoxiu,View.VISIBLE);
            holder.setVisibility(R.id.tv_baoxiutime,View.VISIBLE);
            holder.setTextNotNull(R.id.tv_chuangjian,"报修人");
            holder.setTextNotNull(R.id.tv_baoxiu,"报修时间");
            holder.setTextNotNull(R.id.tv_baoxiutime,baoxiuTime);
            holder.setTextNotNull(R.id.tv_createPerson, !TextUtils.isEmpty(dataBean.creatorName) ? dataBean.creatorName : "--");
            // Long descriptions are cut with an ellipsis at the end; this is set only inside this
            // branch.
            textview.setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    /**
     * A single view type means every row uses the same item layout.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
