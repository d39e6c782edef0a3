/*
 * Binds pending appeal audits into rows of item_examine_audit_appeal_list, from
 * QueryMyPendingAuditTaskProblemModel values wrapped in Universal_Cell_Class cells. The project is
 * shown only when Constant.project_id is empty. Each row also shows the task name, problem
 * description, applicant and application time. Tapping a row opens ExamineAuditActivity with that
 * audit's apply, stream, node and routing ids.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.examine;

import android.content.Context;
import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.examine.ExamineAuditActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryMyPendingAuditTaskProblemModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;

import java.util.List;

public class ExamineAuditAppealListAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {

    public ExamineAuditAppealListAdapter(Context context, List<Universal_Cell_Class> beans) {
        super(context, beans);
    }

    @Override
    protected int getItemLayoutId(int viewType) {

        return R.layout.item_examine_audit_appeal_list;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, Universal_Cell_Class CellClass) {
        // cell_Value must be a QueryMyPendingAuditTaskProblemModel, or this cast throws
        // ClassCastException.
        QueryMyPendingAuditTaskProblemModel cell_value = (QueryMyPendingAuditTaskProblemModel) CellClass.cell_Value;
        if (TextUtils.isEmpty(Constant.project_id)) {//如果项目id为空  查看列表就带上项目
            holder.setVisible(R.id.item_examine_audit_appeal_list_ll3);
            holder.setTextNotNull(R.id.item_examine_audit_appeal_list_location, cell_value.projectName);
        } else {
            holder.setInVisible(R.id.item_examine_audit_appeal_list_ll3);
        }
        holder.setTextNotNull(R.id.item_examine_audit_appeal_list_title, cell_value.taskName);
        holder.setTextNotNull(R.id.item_examine_audit_appeal_list_content, cell_value.problemDesc);
        holder.setTextNotNull(R.id.item_examine_audit_appeal_list_person, cell_value.applyPersonName);
        holder.setTextNotNull(R.id.item_examine_audit_appeal_list_time, DateUtil.fromatSysData(cell_value.applyTime, "yyyy.MM.dd HH:mm"));//申请时间


        // Only the four ids vary per row; the last two launch arguments are fixed to false and
        // true for every row. The audit screen opens only when CommonUtils.is1Time() returns
        // false.
        holder.getView(R.id.root).setOnClickListener(v -> {
            if (!CommonUtils.is1Time())
                ExamineAuditActivity.launch(mContext, cell_value.taskProblemApplyId,
                        cell_value.auditStreamId, cell_value.auditNodeId, cell_value.auditRoutingId,
                        false, true);
        });

    }

    /**
     * Single view type 0 for all rows, matching the single layout above.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
