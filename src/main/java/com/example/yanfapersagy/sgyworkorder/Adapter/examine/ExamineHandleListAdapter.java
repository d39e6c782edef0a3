/*
 * Renders pending problem-handling rows. Each Universal_Cell_Class carries a
 * QueryMyPendingHandleTaskProblemModel in cell_Value, whose description, deadline, state and
 * project name fill the row. A tap opens ExamineHandleDetailActivity for that problem's
 * taskProblemId.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.examine;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.examine.ExamineHandleDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryMyPendingHandleTaskProblemModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;

import java.util.List;

/**
 * Description: 检查-问题处理
 */
public class ExamineHandleListAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {

    public ExamineHandleListAdapter(Context context, List<Universal_Cell_Class> beans) {
        super(context, beans);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_examine_handle_list;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, Universal_Cell_Class universal_cell_class) {
        // The cast requires every cell_Value in the list to be a
        // QueryMyPendingHandleTaskProblemModel; any other type throws ClassCastException.
        QueryMyPendingHandleTaskProblemModel queryMyPendingHandleTaskProblemModel = (QueryMyPendingHandleTaskProblemModel) universal_cell_class.cell_Value;

        //标题
        holder.setTextNotNull(R.id.item_examine_handle_list_title, queryMyPendingHandleTaskProblemModel.problemDesc);
        //时间
        holder.setTextNotNull(R.id.item_examine_handle_list_time, DateUtil.fromatSysData(queryMyPendingHandleTaskProblemModel.askEndTime, "yyyy.MM.dd"));

        //状态
        TextView state_tv = (TextView) holder.getView(R.id.item_examine_handle_list_state);
        // state must not be null, because a switch on a null String throws NullPointerException.
        // Only "2" and "3" also set text color and background, while "1" and "4" change the text
        // alone. An unrecognised value shows "--".
        switch (queryMyPendingHandleTaskProblemModel.state) {
            case "1":

                state_tv.setText("待申诉/指派");
                break;
            case "2":
                state_tv.setText("待整改");
                state_tv.setTextColor(mContext.getResources().getColor(R.color.gray_666666));
                state_tv.setBackgroundResource(R.drawable.shape_rectangle_gray_c0c0c0_f7f7f7);
                break;
            case "3":

                state_tv.setText("审核中");
                state_tv.setTextColor(mContext.getResources().getColor(R.color.yellow_E88946));
                state_tv.setBackgroundResource(R.drawable.bg_yellow_e88946);
                break;
            case "4":

                state_tv.setText("已完成");
                break;
            default:
                state_tv.setText("--");
                break;
        }
        //详情
        holder.getView(R.id.root).setOnClickListener(view -> {
            // The detail screen opens only when CommonUtils.is1Time() returns false; the false
            // argument is passed to launch unchanged.
            if (!CommonUtils.is1Time()) {
                ExamineHandleDetailActivity.launch(mContext, queryMyPendingHandleTaskProblemModel.taskProblemId, false);
            }

        });
        // When Constant.project_id is empty, the row shows which project the problem belongs to.
        // When a project id is set, that location row is hidden.
        if (TextUtils.isEmpty(Constant.project_id)) {
            holder.setVisible(R.id.item_examine_audit_appeal_list_ll3);
            holder.setTextNotNull(R.id.item_examine_audit_appeal_list_location, queryMyPendingHandleTaskProblemModel.projectName);
        } else {
            holder.setInVisible(R.id.item_examine_audit_appeal_list_ll3);
        }

    }
}
