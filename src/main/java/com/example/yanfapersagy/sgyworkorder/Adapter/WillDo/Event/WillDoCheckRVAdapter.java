/*
 * Binds each row of the pending-work list, which mixes pending events (QueryPendingEventListBean)
 * with execution tasks (QueryExecuteTaskListBean) on the one activity_will_do_check_item layout.
 * onBindDataToView checks for the event bean and treats every other cell as a task. The task
 * branch relabels several title views and adds a person icon, so the same slots carry task
 * meanings. Both branches format three timestamps with a "--" fallback and color the urgency tag.
 * The status chip is filled by initOrderState for events, and by getStatusText, getStatusColor and
 * getBackgroundColor for tasks, all keyed by the same string codes.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Event;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result.QueryExecuteTaskListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result.QueryPendingEventListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;

import java.util.List;

/**
 * 事件待办
 */

public class WillDoCheckRVAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {

    public WillDoCheckRVAdapter(Context context, List<Universal_Cell_Class> dataList) {
        super(context, dataList);
    }

    @Override
    protected void onBindDataToView(final ViewHolder holder, Universal_Cell_Class bean) {
        if(bean.cell_Value instanceof QueryPendingEventListBean){
            // Sets the first time label for event rows. The task branch writes its own label into
            // the same view.
            holder.setText(R.id.tv_fuzeren,"要求开始时间");
            QueryPendingEventListBean queryPendingEventListBean = (QueryPendingEventListBean) bean.cell_Value;
            // Title is "type-title" when both parts are present, only the present part when one is
            // missing, and "--" when both are null or empty.
            StringBuffer stringBuffer = new StringBuffer();
            if(!TextUtils.isEmpty(queryPendingEventListBean.problemTypeName)){
                stringBuffer.append(queryPendingEventListBean.problemTypeName);
            }
            if(!TextUtils.isEmpty(queryPendingEventListBean.problemTypeName) && !TextUtils.isEmpty(queryPendingEventListBean.eventTitle)){
                stringBuffer.append("-");
            }
            if(!TextUtils.isEmpty(queryPendingEventListBean.eventTitle)){
                stringBuffer.append(queryPendingEventListBean.eventTitle);
            }
            if(TextUtils.isEmpty(stringBuffer)){
                stringBuffer.append("--");
            }

            String startTime = CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", queryPendingEventListBean.askStartTime);
            if (TextUtils.isEmpty(startTime)) {
                startTime = "--";
            }
            String endTime = CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", queryPendingEventListBean.askEndTime);
            if (TextUtils.isEmpty(endTime)) {
                endTime = "--";
            }
            String createTime = CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", queryPendingEventListBean.createTime);
            if (TextUtils.isEmpty(createTime)) {
                createTime = "--";
            }
            holder
                    .setTextNotNull(R.id.tv_introduce, stringBuffer.toString())
                    .setTextNotNull(R.id.tv_urgency,  queryPendingEventListBean.urgentName)
                    .setTextNotNull(R.id.tv_question, queryPendingEventListBean.eventDescribe )
                    .setTextNotNull(R.id.tv_createPerson,!TextUtils.isEmpty(queryPendingEventListBean.creatorName) ?queryPendingEventListBean.creatorName:"--")
                    .setTextNotNull(R.id.tv_createTime,createTime )
                    .setTextNotNull(R.id.tv_startTime, startTime )
                    .setTextNotNull(R.id.tv_endTime,endTime)
                    .setTextNotNull(R.id.tv_work_type, queryPendingEventListBean.eventSourceName)
                    .setTextNotNull(R.id.tv_order_type, queryPendingEventListBean.handDeptName);

            // Only the exact urgency text "高" gets the red background. Every other value,
            // including null, gets gray.
            if("高".equals( queryPendingEventListBean.urgentName)){
                holder.getView(R.id.tv_urgency).setBackgroundResource(R.drawable.bg_red_fff0f0);
            }else{
                holder.getView(R.id.tv_urgency).setBackgroundResource(R.drawable.bg_gray_f2f3f6);
            }
            // The overdue marker shows when isOvertime equals "0". Null or any other value hides
            // it.
            if ("0".equals(queryPendingEventListBean.isOvertime)) {
                holder.setVisible(R.id.ll_yuqi);
            } else {
                holder.setInVisible(R.id.ll_yuqi);
            }
            TextView tv_status = (TextView) holder.getView(R.id.tv_status);
            initOrderState(queryPendingEventListBean.eventStateId,tv_status,queryPendingEventListBean.confirmType);
        }else{
            // Task rows always show the status chip, while event rows leave its visibility to
            // initOrderState.
            holder.setVisible(R.id.tv_status);
            holder.setText(R.id.tv_fuzeren,"创建时间");
            holder.setText(R.id.tv_finish_time,"要求完成时间");
            holder.setText(R.id.tv_creattime_title,"创建人");
            holder.setText(R.id.tv_chuangjianren,"负责人");
            TextView tv_ename = (TextView) holder.getView(R.id.tv_creattime_title);
            // Puts the person icon left of the creator label with 3px of padding, replacing any
            // compound drawables already on it.
            Drawable fail = mContext.getResources().getDrawable(R.mipmap.person);
            tv_ename.setCompoundDrawablesWithIntrinsicBounds(fail, null, null, null);
            tv_ename.setCompoundDrawablePadding(3);

            // Every cell that is not a pending event is cast here, so a cell of any third type
            // throws ClassCastException.
            QueryExecuteTaskListBean query_work_listBean = (QueryExecuteTaskListBean) bean.cell_Value;

            String startTime = CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", query_work_listBean.ask_start_time);
            if (TextUtils.isEmpty(startTime)) {
                startTime = "--";
            }
            String endTime = CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", query_work_listBean.ask_end_time);
            if (TextUtils.isEmpty(endTime)) {
                endTime = "--";
            }
            String createTime = CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", query_work_listBean.create_time);
            if (TextUtils.isEmpty(createTime)) {
                createTime = "--";
            }
            holder
                    .setTextNotNull(R.id.tv_introduce,  query_work_listBean.name)
                    .setTextNotNull(R.id.tv_urgency, query_work_listBean.urgency_name)
                    .setTextNotNull(R.id.tv_question, query_work_listBean.describe)
                    .setTextNotNull(R.id.tv_createPerson, query_work_listBean.principal_person_name)
                    .setTextNotNull(R.id.tv_createTime, query_work_listBean.creator_name)
                    .setTextNotNull(R.id.tv_startTime, createTime)
                    .setTextNotNull(R.id.tv_endTime, endTime)
                    .setTextNotNull(R.id.tv_order_type, query_work_listBean.type_name);

            if("高".equals(query_work_listBean.urgency)){
                holder.getView(R.id.tv_urgency).setBackgroundResource(R.drawable.bg_red_fff0f0);
            }else{
                holder.getView(R.id.tv_urgency).setBackgroundResource(R.drawable.bg_gray_f2f3f6);
            }

            if ("0".equals(query_work_listBean.isOvertime)) {
                holder.setVisible(R.id.ll_yuqi);
            } else {
                holder.setInVisible(R.id.ll_yuqi);
            }

            TextView tv_status = (TextView) holder.getView(R.id.tv_status);
            // The three lookups share the code table 0–7 and must be kept in step when a state is
            // added.
            tv_status.setText(getStatusText(query_work_listBean.state));
            tv_status.setTextColor(getStatusColor(query_work_listBean.state));
            tv_status.setBackgroundResource(getBackgroundColor(query_work_listBean.state));
        }
    }

    /**
     * A null or empty eventType hides the chip. A non-empty code makes it visible, but only code
     * "0" sets its text, background and color. Any other code shows the view without changing
     * them.
     */
    public void initOrderState(String eventType, TextView tv_recode_state, String confirmType) {
        if (TextUtils.isEmpty(eventType)) {
            tv_recode_state.setVisibility(View.GONE);
            return;
        }
        tv_recode_state.setVisibility(View.VISIBLE);
        Context context = tv_recode_state.getContext();
        if (eventType.equals("0")) {// 待确认
            // For code "0", the text depends on confirmType: "0" or "1" gives "商管确认", "2" or "3"
            // gives "商开确认", and anything else, including null, gives "待确认".
            if ("0".equals(confirmType) || "1".equals(confirmType)) {
                tv_recode_state.setText("商管确认");
            } else if ("2".equals(confirmType) || "3".equals(confirmType)) {
                tv_recode_state.setText("商开确认");
            } else {
                tv_recode_state.setText("待确认");
            }
            tv_recode_state.setBackground(context.getResources().getDrawable(R.drawable.shape_line_radio_bule));
            tv_recode_state.setTextColor(context.getResources().getColor(R.color.TextBlue_FF5079D9));
        }
    }

    /**
     * Returns a drawable resource id. Codes "0" and "4" share blue, and "2" and "6" share red.
     * Codes outside 0–7 return -1.
     */
    private int getBackgroundColor(String state) {
        // A null state throws NullPointerException, because a switch on a String dereferences it.
        switch (state) {
            case "0":// 未提交
                return R.drawable.shape_line_radio_bule;
            case "1":// 已完成
                return R.drawable.shape_line_radio_green;
            case "2":// 已驳回
                return R.drawable.shape_line_radio_red;
            case "3":// 已终止
                return R.drawable.shape_line_radio_gray;
            case "4":// 已删除
                return R.drawable.shape_line_radio_bule;
            case "5":// 审核中
                return R.drawable.shape_line_radio_orange;
            case "6":// 不同意
                return R.drawable.shape_line_radio_red;
            case "7":// 已失效
                return R.drawable.shape_line_radio_gray;
        }
        return -1;
    }

    private int getStatusColor(String status) {
        // Resolves a color int for codes 0–6; as with the other lookups, state must be non-null.
        // Other codes, including "7", return -1, which setTextColor reads as 0xFFFFFFFF, opaque
        // white.
        switch (status) {
            case "0":// 未提交
                return mContext.getResources().getColor(R.color.TextBlue_2F48B7);
            case "1":// 已完成
                return mContext.getResources().getColor(R.color.TextGreen_3AB87E);
            case "2":// 已驳回
                return mContext.getResources().getColor(R.color.red_D44D44);
            case "3":// 已终止
                return mContext.getResources().getColor(R.color.black_272727);
            case "4":// 已删除
                return mContext.getResources().getColor(R.color.TextBlue_3895f3);
            case "5":// 审核中
                return mContext.getResources().getColor(R.color.yellow_E88946);
            case "6":// 不同意
                return mContext.getResources().getColor(R.color.red_D44D44);
        }
        return -1;
    }

    private String getStatusText(String status) {
        // Returns the Chinese label written beside each code for "0" to "7". Any other non-null
        // code gives an empty string, which leaves the chip blank.
        switch (status) {
            case "0":// 未提交
                return "未提交";
            case "1":// 已完成
                return "已完成";
            case "2":// 已驳回
                return "已驳回";
            case "3":// 已终止
                return "已终止";
            case "4":// 已删除
                return "已删除";
            case "5":// 审核中
                return "审核中";
            case "6":// 不同意
                return "不同意";
            case "7":// 已失效
                return "已失效";
        }
        return "";
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.activity_will_do_check_item;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

}
