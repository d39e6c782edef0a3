/*
 * Binds each row of the evaluation list. Every Universal_Cell_Class carries a
 * GetCheckAssignExecuteListBean, and its fields fill the fragment_will_do_item5 layout.
 * onBindDataToView first formats the two timestamps, then fills the texts, then toggles badges
 * from "1"/"0" string flags. Last, it posts a width check that picks the short or the long
 * order-type label after layout. The comment button is registered with setClickListener, and
 * onSingleViewClick passes clicks to the base adapter's mOnItemClickListener.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Comment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.GetCheckAssignExecuteListBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ScreenUtils;

import java.util.List;

public class HandleCommentListRVAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {

    public HandleCommentListRVAdapter(Context context, List<Universal_Cell_Class> beans) {
        super(context, beans);
    }

    @Override
    protected void onBindDataToView(final ViewHolder holder, final Universal_Cell_Class bean) {
        // The cast assumes every cell in this adapter holds a GetCheckAssignExecuteListBean; any
        // other cell_Value type throws ClassCastException here.
        GetCheckAssignExecuteListBean query_plan_task_listBean = (GetCheckAssignExecuteListBean) bean.cell_Value;

        // Converts a "yyyyMMddHHmmss" stamp to "yyyy.MM.dd HH:mm". When TextUtils.isEmpty sees the
        // result as null or empty, the cell shows "--" instead of a blank.
        String endTime = CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", query_plan_task_listBean.ask_end_time);
        if (TextUtils.isEmpty(endTime)) {
            endTime = "--";
        }
        String realEndTime = CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", query_plan_task_listBean.real_finish_time);
        if (TextUtils.isEmpty(realEndTime)) {
            realEndTime = "--";
        }
        holder
                .setTextNotNull(R.id.tv_urgency, query_plan_task_listBean.urgency)
                .setTextNotNull(R.id.tv_work_type, query_plan_task_listBean.work_type_name)
                .setTextNotNull(R.id.tv_order_type, query_plan_task_listBean.order_type_name)
                .setTextNotNull(R.id.tv_order_type_long, query_plan_task_listBean.order_type_name)
                .setTextNotNull(R.id.tv_introduce, TextUtils.isEmpty(query_plan_task_listBean.wo_name) ? query_plan_task_listBean.summary : query_plan_task_listBean.wo_name)
                .setProjectName(R.id.tv_project_name, query_plan_task_listBean.project_name)
                .setTextNotNull(R.id.tv_endTime, endTime)
                .setTextNotNull(R.id.tv_realEndTime, realEndTime)
                .setTextNotNull(R.id.btn_comment,"0".equals(query_plan_task_listBean.evaluate_flag)?"评价":"已评价")
                .setClickListener(R.id.btn_comment);


        if("高".equals(query_plan_task_listBean.urgency)){
            holder.getView(R.id.tv_urgency).setBackgroundResource(R.drawable.bg_red_fff0f0);
        }else{
            holder.getView(R.id.tv_urgency).setBackgroundResource(R.drawable.bg_gray_f2f3f6);
        }

        // The project row and its spacer show only when CommonUtils.IsNull holds for the global
        // Constant.project_id and fails for this row's project_name. Both are set in every bind,
        // so a recycled holder never keeps the previous row's state.
        if (CommonUtils.IsNull(Constant.project_id) && !CommonUtils.IsNull(query_plan_task_listBean.project_name)) {
            holder.setVisible(R.id.ll_project_name);
            holder.setVisible(R.id.view_space1);
        } else {
            holder.setInVisible(R.id.ll_project_name);
            holder.setInVisible(R.id.view_space1);
        }

        if ("1".equals(query_plan_task_listBean.missed_detection_flag)) {
            holder.setVisible(R.id.ll_miss_detect);
        } else {
            holder.setInVisible(R.id.ll_miss_detect);
        }


        if ("1".equals(query_plan_task_listBean.info_point_flag)) {
            holder.setVisible(R.id.ll_have_point);
        } else {
            holder.setInVisible(R.id.ll_have_point);
        }

        if ("1".equals(query_plan_task_listBean.overdue_flag)) {
            holder.setVisible(R.id.tv_overdue);
        } else {
            holder.setInVisible(R.id.tv_overdue);
        }

        // The unread dot hides only when the first recommend_control entry exists and has
        // read_flag "1". A null list, an empty list or a null first element all leave the dot
        // visible.
        if (query_plan_task_listBean.recommend_control != null && !query_plan_task_listBean.recommend_control.isEmpty()
                && query_plan_task_listBean.recommend_control.get(0) != null && "1".equals(query_plan_task_listBean.recommend_control.get(0).read_flag)) {
            holder.setInVisible(R.id.iv_isRead);
        } else {
            holder.setVisible(R.id.iv_isRead);
        }
        // Joins execute_names with "、" and puts no separator after the last name, so ["A","B","C"]
        // becomes "A、B、C". When the list fails the IsNull check, the cell shows "--".
        StringBuffer stringBuffer = new StringBuffer();
        if (!CommonUtils.IsNull(query_plan_task_listBean.execute_names)) {
            for (int i = 0; i < query_plan_task_listBean.execute_names.size(); i++) {
                stringBuffer.append(query_plan_task_listBean.execute_names.get(i));
                stringBuffer.append(i == query_plan_task_listBean.execute_names.size() - 1 ? "" : "、");
            }
        } else {
            stringBuffer.append("--");
        }
        holder.setTextNotNull(R.id.tv_publishTime, stringBuffer.toString());
        // Show the long order type label when the short one does not fit in the remaining row width
        holder.getView(R.id.tv_order_type).post(() -> {
            int remainWidth = ScreenUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 84) - holder.getView(R.id.tv_work_type).getWidth() - holder.getView(R.id.tv_urgency).getWidth();
            if (holder.getView(R.id.tv_overdue).getVisibility() != View.GONE) {
                remainWidth -= DensityUtils.dp2px(mContext, 8) + holder.getView(R.id.tv_overdue).getWidth();
            }
            if (holder.getView(R.id.tv_order_type).getWidth() > remainWidth) {
                holder.setInVisible(R.id.tv_order_type);
                holder.setVisible(R.id.tv_order_type_long);
            } else {
                holder.setVisible(R.id.tv_order_type);
                holder.setInVisible(R.id.tv_order_type_long);
            }
        });
    }

    @Override
    protected void onSingleViewClick(View view, int position) {
        // A listener must be set on the adapter before the first tap, because this call
        // dereferences mOnItemClickListener without a check.
        mOnItemClickListener.onItemClick(this, view, position);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.fragment_will_do_item5;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

}
