/*
 * Renders event list cells, whose cell_Value must be a QueryEventListBean.Content, into one card
 * layout. The constructor's type string switches the card between two modes. "checkReview" limits
 * the title to one line, uses recheckOverdueState for the overdue badge and fills the four
 * label/value rows with creation time, creator, domain and recheck person. Any other type shows
 * two title lines, uses isOvertime for the overdue badge and fills the rows with required start,
 * required end, creation time and creator. initOrderState styles the status badge from
 * eventStateId and confirmType.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Application.CheckManage;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Check.PendingReviewIssuesActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.QueryEventListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

import java.util.List;

public class CheckRVAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {

    //checkReview 待复核
    private String type;

    public CheckRVAdapter(Context context, List<Universal_Cell_Class> beans, String type) {
        super(context, beans);
        this.type = type;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.activity_check_manage_item;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, Universal_Cell_Class universal_cell_class) {
        // The cast assumes every cell in the list holds a Content; any other cell_Value throws
        // here.
        QueryEventListBean.Content cell_Value = (QueryEventListBean.Content) universal_cell_class.cell_Value;

        //标题
        TextView tv_introduce = (TextView) holder.getView(R.id.tv_introduce);
        if ("checkReview".equals(type)) {
            tv_introduce.setMaxLines(1);
        } else {
            tv_introduce.setMaxLines(2);
        }
        // The title joins the two parts with "-" only when both are present: "A" and "B" give
        // "A-B", a single part shows alone, and neither gives "--".
        StringBuffer buffer = new StringBuffer();
        if (!TextUtils.isEmpty(cell_Value.problemTypeName)) {
            buffer.append(cell_Value.problemTypeName);
        }
        if (!TextUtils.isEmpty(cell_Value.problemTypeName) && !TextUtils.isEmpty(cell_Value.eventTitle)) {
            buffer.append("-");
        }
        if (!TextUtils.isEmpty(cell_Value.eventTitle)) {
            buffer.append(cell_Value.eventTitle);
        }
        if (TextUtils.isEmpty(buffer)) {
            buffer.append("--");
        }
        // Times arrive as "yyyyMMddHHmmss" text and are shown as "yyyy.MM.dd HH:mm"; a null or
        // empty result from formatDate is replaced by "--".
        String requiredStartTime = CommonUtils.formatDate(
                "yyyyMMddHHmmss",
                "yyyy.MM.dd HH:mm", cell_Value.askStartTime);
        if (TextUtils.isEmpty(requiredStartTime)) {
            requiredStartTime = "--";
        }

        String requiredEndTime = CommonUtils.formatDate("yyyyMMddHHmmss",
                "yyyy.MM.dd HH:mm", cell_Value.askEndTime);
        if (TextUtils.isEmpty(requiredEndTime)) {
            requiredEndTime = "--";
        }

        // Creation time starts as "--" and is replaced only by a non-empty formatted value, which
        // has the same effect as the two checks above.
        String creatTime = "--";
        String format = CommonUtils.formatDate("yyyyMMddHHmmss",
                "yyyy.MM.dd HH:mm", cell_Value.createTime);
        if (!TextUtils.isEmpty(format)) {
            creatTime = format;
        }

        holder.setTextNotNull(R.id.tv_introduce, buffer.toString())
                .setTextNotNull(R.id.tv_urgency, cell_Value.urgentName)
                .setTextNotNull(R.id.tv_question, cell_Value.eventDescribe)
                .setTextNotNull(R.id.tv_work_type, cell_Value.eventSourceName)
                .setTextNotNull(R.id.tv_order_type, cell_Value.handDeptName);

        // Only an urgentName of exactly "高" gets the red background. Setting a background in both
        // branches keeps a recycled view from keeping the previous row's color.
        if ("高".equals(cell_Value.urgentName)) {
            holder.getView(R.id.tv_urgency).setBackgroundResource(R.drawable.bg_red_fff0f0);

        } else {
            holder.getView(R.id.tv_urgency).setBackgroundResource(R.drawable.bg_gray_f2f3f6);
        }

        if ("checkReview".equals(type)) {
            // In review mode the badge depends on recheckOverdueState equal to "1". Both branches
            // set visibility so a reused card does not keep a stale badge.
            if ("1".equals(cell_Value.recheckOverdueState)) {// 1 逾期
                holder.setText(R.id.tv_notice, "复核逾期");
                holder.setVisible(R.id.ll_yuqi);
            } else {
                holder.setInVisible(R.id.ll_yuqi);
            }
        } else {
            // Outside review mode the overdue badge is shown when isOvertime equals "0".
            if ("0".equals(cell_Value.isOvertime)) {
                holder.setText(R.id.tv_notice, "逾期");
                holder.setVisible(R.id.ll_yuqi);
            } else {
                holder.setInVisible(R.id.ll_yuqi);
            }
        }


        TextView tv_status = (TextView) holder.getView(R.id.tv_status);
        initOrderState(cell_Value.eventStateId, tv_status, cell_Value.confirmType);

        // The same four label/value pairs are relabeled per mode. The icons on tv_two and tv_three
        // are set explicitly each time, so the layout default is overridden in both modes.
        if ("checkReview".equals(type)) {
            holder.setText(R.id.tv_one, "创建时间");
            holder.setTextNotNull(R.id.tv_startTime, creatTime);

            holder.setText(R.id.tv_two, "创建人");
            holder.setTextNotNull(R.id.tv_endTime, cell_Value.creatorName);
            TextView tv_two = (TextView) holder.getView(R.id.tv_two);
            tv_two.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.person),
                    null, null, null);

            holder.setText(R.id.tv_three, "专业");
            holder.setTextNotNull(R.id.tv_createTime, cell_Value.domainName);
            TextView tv_three = (TextView) holder.getView(R.id.tv_three);
            tv_three.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.domain_icon),
                    null, null, null);

            holder.setText(R.id.tv_four, "复核执行人");
            holder.setTextNotNull(R.id.tv_createPerson, cell_Value.recheckPerson);

        } else {
            holder.setText(R.id.tv_one, "要求开始时间");

            holder.setTextNotNull(R.id.tv_startTime, requiredStartTime);

            holder.setText(R.id.tv_two, "要求完成时间");
            TextView tv_two = (TextView) holder.getView(R.id.tv_two);
            tv_two.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.time),
                    null, null, null);
            holder.setTextNotNull(R.id.tv_endTime, requiredEndTime);

            holder.setText(R.id.tv_three, "创建时间");
            TextView tv_three = (TextView) holder.getView(R.id.tv_three);
            tv_three.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.time),
                    null, null, null);
            holder.setTextNotNull(R.id.tv_createTime, creatTime);

            holder.setText(R.id.tv_four, "创建人");
            holder.setTextNotNull(R.id.tv_createPerson, cell_Value.creatorName);


        }

        // The project name row appears only in PendingReviewIssuesActivity while the static
        // Constant.project_id is empty; otherwise it and its spacer are hidden.
        if (mContext instanceof PendingReviewIssuesActivity && TextUtils.isEmpty(Constant.project_id)) {//待复核问题
            holder.setText(R.id.tv_loction, cell_Value.projectName);
            holder.setVisible(R.id.tv_loction);
            holder.setVisible(R.id.view_space1);

        } else {
            holder.setInVisible(R.id.tv_loction);
            holder.setInVisible(R.id.view_space1);
        }
    }

    /**
     * 状态颜色判断
     */
    public void initOrderState(String value, TextView tv_recode_state, String confirmType) {
        // An empty or null state hides the badge with GONE and returns before any text or color is
        // touched.
        if (TextUtils.isEmpty(value)) {
            tv_recode_state.setVisibility(View.GONE);
            return;
        }
        // The badge is made visible again because a recycled view may have been hidden by an
        // earlier empty state.
        tv_recode_state.setVisibility(View.VISIBLE);
        Context ctx = tv_recode_state.getContext();
        // For state "0" the label depends on confirmType: "0" or "1" gives one label, "2" or "3"
        // another, and anything else the generic pending label; all three use the blue style.
        if (value.equals("0")) {// 0 待确认
            if ("0".equals(confirmType) || "1".equals(confirmType)) {
                tv_recode_state.setText("商管确认");
            } else if ("2".equals(confirmType) || "3".equals(confirmType)) {
                tv_recode_state.setText("商开确认");
            } else {
                tv_recode_state.setText("待确认");
            }
            tv_recode_state.setBackground(ctx.getResources().getDrawable(R.drawable.shape_line_radio_bule));
            tv_recode_state.setTextColor(ctx.getResources().getColor(R.color.TextBlue_FF5079D9));
        } else if (value.equals("1") || value.equals("3")) {// 1处理中,3验证中
            if (value.equals("1")) {
                tv_recode_state.setText("处理中");
            } else {
                tv_recode_state.setText("验证中");
            }
            tv_recode_state.setBackground(ctx.getResources().getDrawable(R.drawable.shape_line_radio_orange));
            tv_recode_state.setTextColor(ctx.getResources().getColor(R.color.yellow_E88946));
        } else if (value.equals("2") || value.equals("4")) {// 2已关闭,4已处理
            if (value.equals("2")) {
                tv_recode_state.setText("已关闭");
                tv_recode_state.setBackground(ctx.getResources().getDrawable(R.drawable.shape_line_radio_gray));
                tv_recode_state.setTextColor(ctx.getResources().getColor(R.color.gray_666666));
            } else {
                tv_recode_state.setText("已处理");
                tv_recode_state.setBackground(ctx.getResources().getDrawable(R.drawable.shape_line_radio_green));
                tv_recode_state.setTextColor(ctx.getResources().getColor(R.color.TextGreen_3BACB2));
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // All cards share one layout, so a single view type is reported.
        return 0;
    }
}
