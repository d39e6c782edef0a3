/*
 * Binds each event row from a QueryEventListBean.Content. The heading is built from the problem
 * type and title, three timestamps are formatted, and several empty values are replaced by "--".
 * An urgency of "高" gets a red badge, and an isOvertime of "0" shows the ll_yuqi view.
 * initOrderState maps the state id to a label, a background and a text colour. All rows share one
 * layout and view type 0.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Application.EventManage;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.QueryEventListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;

import java.util.List;

public class EventManageRVAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {

    public EventManageRVAdapter(Context context, List<Universal_Cell_Class> beans) {
        super(context, beans);
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, Universal_Cell_Class objects) {
        // An unchecked cast: each cell value must be a QueryEventListBean.Content.
        QueryEventListBean.Content bean = (QueryEventListBean.Content)objects.cell_Value;

        StringBuffer introduceTxt=new StringBuffer();
        //问题类型
        if(!TextUtils.isEmpty(bean.problemTypeName)){
            introduceTxt.append(bean.problemTypeName);
        }
        // The hyphen is added only when both parts are present. Type "A" with title "B" gives
        // "A-B", and title "B" alone gives "B".
        if(!TextUtils.isEmpty(bean.problemTypeName) && !TextUtils.isEmpty(bean.eventTitle)){
            introduceTxt.append("-");
        }
        if(!TextUtils.isEmpty(bean.eventTitle)){
            introduceTxt.append(bean.eventTitle);
        }

        // If both parts are empty the heading falls back to "--".
        if (TextUtils.isEmpty(introduceTxt)) {
            introduceTxt.append("--");
        }

        //开始时间
        String start_time = CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm",bean.askStartTime);
        // An empty result from formatDate shows "--". The end and creation times below follow the
        // same rule.
        if (TextUtils.isEmpty(start_time)) {
            start_time = "--";
        }

        //结束时间
        String end_time = CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm",bean.askEndTime);
        if (TextUtils.isEmpty(end_time)) {
            end_time = "--";
        }

        // 录入时间
        String create_time = CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm",bean.createTime);
        if (TextUtils.isEmpty(create_time)) {
            create_time = "--";
        }

        // Only the creator name gets a "--" fallback here. Urgency, description, type and
        // department are passed as they are.
        holder.setTextNotNull(R.id.tv_introduce,introduceTxt.toString())
              .setTextNotNull(R.id.tv_urgency,bean.urgentName)
              .setTextNotNull(R.id.tv_question,bean.eventDescribe)
              .setTextNotNull(R.id.tv_createPerson,
                      !TextUtils.isEmpty(bean.creatorName)?bean.creatorName:"--")
              .setTextNotNull(R.id.tv_createTime,create_time)
              .setTextNotNull(R.id.tv_startTime,start_time)
              .setTextNotNull(R.id.tv_endTime,end_time)
              .setTextNotNull(R.id.tv_type,bean.eventTypeName)
              .setTextNotNull(R.id.tv_order_type,bean.handDeptName);

        // Calling equals on the constant handles a null urgency, which gets the gray badge.
        if("高".equals(bean.urgentName)){
            holder.getView(R.id.tv_urgency).setBackgroundResource(R.drawable.shape_rectangle_small_red);
        }else{
            holder.getView(R.id.tv_urgency).setBackgroundResource(R.drawable.shape_rectangle_small_gray);
        }

        // The view is made visible only when isOvertime is exactly "0". Any other value, including
        // null, hides it.
        if("0".equals(bean.isOvertime)){
            holder.setVisible(R.id.ll_yuqi);
        }else{
            holder.setInVisible(R.id.ll_yuqi);
        }

        //状态
        TextView tv_recode_state = (TextView)holder.getView(R.id.tv_status);
        initOrderState(bean.eventStateId,tv_recode_state);
    }

    // 初始化事件状态
    public void initOrderState(String state_Type, TextView tv_recode_state) {
        // A null or empty state hides the label.
        if (TextUtils.isEmpty(state_Type)) {
            tv_recode_state.setVisibility(View.GONE);
        } else {
            tv_recode_state.setVisibility(View.VISIBLE);
            Context context = tv_recode_state.getContext();
            // 待处理
            if (state_Type.equals("0")) {
                tv_recode_state.setText("待处理");
                tv_recode_state.setBackground(context.getResources().getDrawable(R.drawable.shape_line_radio_gray));
                tv_recode_state.setTextColor(context.getResources().getColor(R.color.TextBlue_FF5079D9));
            } else if (state_Type.equals("1")||state_Type.equals("3")) {
                if(state_Type.equals("1")){
                    tv_recode_state.setText("处理中");
                }else{
                    tv_recode_state.setText("验证中");
                }
                tv_recode_state.setBackground(context.getResources().getDrawable(R.drawable.shape_line_radio_orange));
                tv_recode_state.setTextColor(context.getResources().getColor(R.color.yellow_E88946));
            } else if (state_Type.equals("2")||state_Type.equals("4")) {
                if(state_Type.equals("2")){
                    tv_recode_state.setText("已关闭");
                    tv_recode_state.setTextColor(context.getResources().getColor(R.color.gray_666666));
                    tv_recode_state.setBackground(context.getResources().getDrawable(R.drawable.shape_line_radio_gray));
                }else{
                    tv_recode_state.setText("已处理");
                    tv_recode_state.setTextColor(context.getResources().getColor(R.color.TextGreen_3BACB2));
                    tv_recode_state.setBackground(context.getResources().getDrawable(R.drawable.shape_line_radio_green));
                }

            }
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // Every row uses the same layout, matching the constant view type below.
        return R.layout.activity_event_manage_item;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
