/*
 * Fills task-management list rows: each Universal_Cell_Class carries a Result_list whose fields
 * supply the title, reformatted times, creator, an overdue marker, two tag chips and a state
 * badge. The base adapter provides the holder, inflater and mContext, and this class returns the
 * single row layout and binds each row in onBindDataToView. A row in state "5" shows an
 * audit-progress label in place of the badge. Tapping a row opens NodeLowerDetailActivity for that
 * row's project and task.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Application.TaskManage;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task.NodeLowerDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.TaskManage.Result_list;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.AutoNewLineLayout;

import java.util.List;

public class TaskManageAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {
    public TaskManageAdapter(Context ctx, List<Universal_Cell_Class> beans) {
        super(ctx, beans);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_task_manage;
    }

    /**
     * Every position reports view type 0, so all rows share the one layout that getItemLayoutId
     * returns, whatever viewType it is given.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    protected void onBindDataToView(BaseRecyclerViewAdapter<Universal_Cell_Class>.ViewHolder holder, Universal_Cell_Class bean) {
        // The cast requires every bean's cell_Value to be a Result_list; any other type throws
        // ClassCastException when the row binds.
        Result_list cell_Value = (Result_list) bean.cell_Value;
        // equals is called on the field itself, so a null overdue_state throws here; any value
        // other than "0" hides the marker.
        if (cell_Value.overdue_state.equals("0")) {
            //逾期
            holder.setVisible(R.id.ll_yuqi_1);
        } else {
            //未逾期
            holder.setInVisible(R.id.ll_yuqi_1);
        }
        // Timestamps arrive as yyyyMMddHHmmss strings and are shown as yyyy.MM.dd HH:mm.
        // TextUtils.isEmpty is true for null as well as "", so either case shows "--" and
        // formatDate is never called.
        holder.setText(R.id.task_manage_title, cell_Value.name)
                //开始时间
                .setText(R.id.tv_startTime, TextUtils.isEmpty(cell_Value.ask_start_time) ? "--" : CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", cell_Value.ask_start_time))
                //结束时间
                .setText(R.id.tv_endTime, TextUtils.isEmpty(cell_Value.ask_end_time) ? "--" : CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", cell_Value.ask_end_time))
                //创建时间
                .setText(R.id.tv_createTime, TextUtils.isEmpty(cell_Value.create_time) ? "--" : CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", cell_Value.create_time))
                .setText(R.id.tv_createPerson, TextUtils.isEmpty(cell_Value.creator_name) ? "--" : cell_Value.creator_name);

        TextView taskStateView = (TextView) holder.getView(R.id.task_manage_state);
        // state：0 草稿 1 已完成 2 已驳回 3 已终止 4 已删除 5 审核中 6不同意
        AutoNewLineLayout autoLayout = (AutoNewLineLayout) holder.getView(R.id.autoNewLinearLayout);
        // Row views are recycled, so the chips from an earlier bind are cleared first; otherwise
        // each rebind would append two more chips.
        autoLayout.removeAllViews();
        autoLayout.setChildViewIsClick(false);
        // The urgency chip is added first and the type chip second, both built from item_tv_type,
        // and each shows "--" when its name is empty.
        View urgency = inflater.inflate(R.layout.item_tv_type, null);
        TextView tvUrgency = urgency.findViewById(R.id.tv);
        tvUrgency.setText(TextUtils.isEmpty(cell_Value.urgency_name) ? "--" : cell_Value.urgency_name);
        autoLayout.addView(urgency);
        View type = inflater.inflate(R.layout.item_tv_type, null);
        TextView tvType = type.findViewById(R.id.tv);
        tvType.setText(TextUtils.isEmpty(cell_Value.type_name) ? "--" : cell_Value.type_name);
        autoLayout.addView(type);

        // State "5" takes this branch, so the "5" case in the switch below is never reached from
        // here.
        if (cell_Value.state.equals("5")) {
            holder.setVisible(R.id.ll_shenhe);
            holder.setInVisible(R.id.task_manage_state);
            // Missing step values are written back into the model as "-". For example, current
            // step "2" with no count renders 审核2/-, and the bean keeps "-" afterwards.
            if (TextUtils.isEmpty(cell_Value.current_audit_step)) {
                cell_Value.current_audit_step = "-";
            }
            if (TextUtils.isEmpty(cell_Value.audit_step_count)) {
                cell_Value.audit_step_count = "-";
            }
            holder.setText(R.id.tv_shenhe, "审核" + cell_Value.current_audit_step + "/" + cell_Value.audit_step_count);
        } else {
            holder.setInVisible(R.id.ll_shenhe);
            holder.setVisible(R.id.task_manage_state);
            // Each case sets the text, text colour and background together; states 2, 3, 4 and 6
            // share the same red styling.
            switch (cell_Value.state) {
                case "0":
                    taskStateView.setText("未提交");
                    taskStateView.setTextColor(mContext.getResources().getColor(R.color.TextBlue_5079D9));
                    taskStateView.setBackgroundResource(R.drawable.bg_blue_5079d9);
                    break;
                case "1":
                    taskStateView.setText("已完成");
                    taskStateView.setTextColor(mContext.getResources().getColor(R.color.TextGreen_2C989E));
                    taskStateView.setBackgroundResource(R.drawable.bg_green_2c989e);
                    break;
                case "5":
                    taskStateView.setText("审核中");
                    taskStateView.setTextColor(mContext.getResources().getColor(R.color.yellow_E88946));
                    taskStateView.setBackgroundResource(R.drawable.bg_yellow_e88946);
                    break;
                case "2":
                    taskStateView.setText("已驳回");
                    taskStateView.setTextColor(mContext.getResources().getColor(R.color.red_E65959));
                    taskStateView.setBackgroundResource(R.drawable.bg_red_e65959);
                    break;
                case "6":
                    taskStateView.setText("不同意");
                    taskStateView.setTextColor(mContext.getResources().getColor(R.color.red_E65959));
                    taskStateView.setBackgroundResource(R.drawable.bg_red_e65959);
                    break;
                case "3":
                    taskStateView.setText("已终止");
                    taskStateView.setTextColor(mContext.getResources().getColor(R.color.red_E65959));
                    taskStateView.setBackgroundResource(R.drawable.bg_red_e65959);
                    break;
                case "4":
                    taskStateView.setText("已删除");
                    taskStateView.setTextColor(mContext.getResources().getColor(R.color.red_E65959));
                    taskStateView.setBackgroundResource(R.drawable.bg_red_e65959);
                    break;
            }
        }
        //点击进入详情
        holder.getView(R.id.root).setOnClickListener(v -> {
            // The launch is skipped whenever CommonUtils.isFastDoubleClick() returns true.
            if (!CommonUtils.isFastDoubleClick()) {
                // The lambda captures this bind's cell_Value, so each row passes its own
                // project_id and task_id; the remaining arguments are fixed constants.
                NodeLowerDetailActivity.launch(mContext, "", cell_Value.project_id, cell_Value.task_id, "1", true, "god");
            }
        });
    }
}
