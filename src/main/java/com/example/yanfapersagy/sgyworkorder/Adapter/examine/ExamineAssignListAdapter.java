/*
 * Binds each pending assigned task problem into a row of item_examine_assign_list, unwrapping a
 * QueryMyPendingHandleTaskProblemModel from every Universal_Cell_Class cell. The global
 * Constant.project_id decides whether the project row is shown. appealState picks the appeal badge
 * text, color and background. A tap opens ExamineAssignDetailActivity with the row's
 * taskProblemId. After layout, the type label's maximum width is recomputed from the screen width
 * and the width of the security-level label.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.examine;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.examine.ExamineAssignDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryMyPendingHandleTaskProblemModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ScreenUtils;

import java.util.List;

public class ExamineAssignListAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {

    public ExamineAssignListAdapter(Context context, List<Universal_Cell_Class> beans) {
        super(context, beans);
    }

    @Override
    protected int getItemLayoutId(int viewType) {

        return R.layout.item_examine_assign_list;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, Universal_Cell_Class CellClass) {
        // cell_Value must hold a QueryMyPendingHandleTaskProblemModel; any other type makes this
        // cast throw ClassCastException.
        QueryMyPendingHandleTaskProblemModel cell_value = (QueryMyPendingHandleTaskProblemModel) CellClass.cell_Value;
        // Constant.project_id is read on every bind, so a change to it only affects rows bound
        // afterwards.
        if (TextUtils.isEmpty(Constant.project_id)) {//如果项目id为空  查看列表就带上项目
            holder.setVisible(R.id.item_examine_audit_appeal_list_ll3);
            holder.setTextNotNull(R.id.item_examine_audit_appeal_list_location, cell_value.projectName);
        } else {
            holder.setInVisible(R.id.item_examine_audit_appeal_list_ll3);
        }
        holder.setTextNotNull(R.id.item_examine_audit_appeal_list_title, cell_value.taskName);
        holder.setTextNotNull(R.id.item_examine_audit_appeal_list_content, cell_value.problemDesc);
        holder.setTextNotNull(R.id.item_examine_audit_appeal_list_person, cell_value.createrName);
        holder.setTextNotNull(R.id.item_examine_audit_appeal_list_type, cell_value.problemTypeName);
        // The creation time goes through DateUtil.fromatSysData with a dotted year.month.day
        // pattern followed by 24-hour hours and minutes.
        holder.setTextNotNull(R.id.item_examine_audit_appeal_list_time, DateUtil.fromatSysData(cell_value.createTime, "yyyy.MM.dd HH:mm"));//创建时间
        // The TextView is fetched directly because the cases below set its text color and
        // background on the view itself rather than through holder.
        TextView tv_state = (TextView) holder.getView(R.id.item_examine_audit_appeal_list_state);
        // Each matched case sets visibility, text, color and background together because holders
        // are reused. A value outside "0" to "3" matches no case and leaves the badge as this
        // holder's previous binding left it.
        switch (cell_value.appealState) {
            case "0"://无申诉 不展示
                holder.setInVisible(R.id.item_examine_audit_appeal_list_state);
                break;
            case "1"://审核中
                holder.setVisible(R.id.item_examine_audit_appeal_list_state);
                holder.setText(R.id.item_examine_audit_appeal_list_state, "审核中");
                tv_state.setTextColor(mContext.getResources().getColor(R.color.blue_5079d9));
                tv_state.setBackgroundResource(R.drawable.bg_blue_5079d9);
                break;
            case "2"://申诉失败
                holder.setVisible(R.id.item_examine_audit_appeal_list_state);
                holder.setText(R.id.item_examine_audit_appeal_list_state, "申诉失败");
                tv_state.setTextColor(mContext.getResources().getColor(R.color.yellow_E88946));
                tv_state.setBackgroundResource(R.drawable.bg_yellow_e88946);
                break;
            case "3"://申诉成功
                holder.setVisible(R.id.item_examine_audit_appeal_list_state);
                holder.setText(R.id.item_examine_audit_appeal_list_state, "申诉成功");
                tv_state.setTextColor(mContext.getResources().getColor(R.color.TextGreen_2C989E));
                tv_state.setBackgroundResource(R.drawable.bg_green_2c989e);
                break;
        }

        // The listener is replaced on every bind so it captures the current row's cell_value. The
        // detail screen opens only when CommonUtils.is1Time() returns false.
        holder.getView(R.id.root).setOnClickListener(view -> {
            if (!CommonUtils.is1Time())
                ExamineAssignDetailActivity.launch(mContext, cell_value.taskProblemId);
        });

        // A null or empty securityLevelName hides the label with GONE, so it takes no space, and
        // clears its text; otherwise the label shows the name.
        if (TextUtils.isEmpty(cell_value.securityLevelName)) {
            holder.setVisibility(R.id.item_examine_audit_appeal_list_securityLevel, View.GONE);
            holder.setText(R.id.item_examine_audit_appeal_list_securityLevel, "");
        } else {
            holder.setVisibility(R.id.item_examine_audit_appeal_list_securityLevel, View.VISIBLE);
            holder.setText(R.id.item_examine_audit_appeal_list_securityLevel, cell_value.securityLevelName);
        }

        TextView tv = (TextView) holder.getView(R.id.item_examine_audit_appeal_list_type);
        // post defers the calculation until after layout, when getWidth on the security-level
        // label returns its real width instead of 0. Example: a 1080 px screen, a 120 px label and
        // 56 dp at density 3 (168 px) give 1080 - 120 - 168 = 792 px as the maximum width.
        tv.post(() -> {
            //当前屏幕宽度 - 标星的宽度 - 左边 title 的宽度
            int i = ScreenUtils.getScreenWidth(mContext) - holder.getView(R.id.item_examine_audit_appeal_list_securityLevel).getWidth()
                    - DensityUtils.dp2px(mContext, 56);
            tv.setMaxWidth(i);
        });

    }

    /**
     * Every row uses view type 0, so getItemLayoutId always returns the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
