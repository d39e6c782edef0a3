/*
 * Binds every row of a one-layout check list, choosing among three row models. When isFromOrder is
 * true, each cell is a GetCheckAssignExecuteListBean: the first recommend_control entry supplies
 * the state, applicant and time, and flag fields toggle the miss-detect, point, overdue and audit
 * badges. Otherwise the cell is tested with instanceof as a QueryAuditTaskListModel or a
 * QueryAuditTaskListBean and shown as a task-node application with its applicant and submit time.
 * Clicks go to the base class's mOnItemClickListener.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Check;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result.QueryAuditTaskListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.QueryAuditTaskListModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.GetCheckAssignExecuteListBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

import java.util.List;

public class WaitingCheckListRVAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {

    /**
     * Set in the constructor and read on every bind, so it decides which model type every cell
     * must hold. Because it is public, a change applies from the next bind on.
     */
    public boolean isFromOrder;
    /**
     * Kept as a field and assigned only when recommend_control has an entry, so a row whose list
     * is empty shows whatever value an earlier bound row left here.
     */
    private String executeName;

    public WaitingCheckListRVAdapter(Context context, List<Universal_Cell_Class> beans,boolean isFromOrder) {
        super(context, beans);
        this.isFromOrder = isFromOrder;
    }

    @Override
    protected void onBindDataToView(BaseRecyclerViewAdapter<Universal_Cell_Class>.ViewHolder holder, Universal_Cell_Class beans) {
        if (isFromOrder){
            // The cast is unchecked, so in this mode every cell_Value must be a
            // GetCheckAssignExecuteListBean or binding throws ClassCastException.
            GetCheckAssignExecuteListBean cell_Value = (GetCheckAssignExecuteListBean)beans.cell_Value;

            holder.setProjectName(R.id.tv_project_name,cell_Value.project_name);
            // The project name and its divider appear only when no global project is set in
            // Constant.project_id and this row has its own project name. That is the case in a
            // list that spans several projects.
            if (CommonUtils.IsNull(Constant.project_id) &&!CommonUtils.IsNull(cell_Value.project_name)){
                holder.setVisible(R.id.view);
                holder.setVisible(R.id.tv_project_name);
            }else {
                holder.setInVisible(R.id.view);
                holder.setInVisible(R.id.tv_project_name);
            }

            if (cell_Value.recommend_control.size()>0){
                executeName = cell_Value.recommend_control.get(0).apply_person_name;
            }

            if (!CommonUtils.IsNull(cell_Value.recommend_control)) {
                // When wo_name is empty, summary is used in its place, and the same text goes to
                // both tv_introduce and item_check_list_order_tv. apply_time is read as a 14-digit
                // yyyyMMddHHmmss stamp and reshown as yyyy.MM.dd HH:mm.
                holder.setText(R.id.tv_state, CommonUtils.getCheckDescription(cell_Value.recommend_control.get(0).recommend_control_code,true))
                        .setTextNotNull(R.id.tv_introduce, TextUtils.isEmpty(cell_Value.wo_name)==true?cell_Value.summary:cell_Value.wo_name)
                        .setTextNotNull(R.id.tv_createTime, CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", cell_Value.recommend_control.get(0).apply_time))
                        .setTextNotNull(R.id.item_check_list_order_tv, TextUtils.isEmpty(cell_Value.wo_name)==true?cell_Value.summary:cell_Value.wo_name)
                        .setTextNotNull(R.id.tv_createPerson, executeName);
            }

            // The unread marker is hidden only when the first entry has read_flag "1". It stays
            // visible when the list is empty or the entry is null.
            if (cell_Value.recommend_control.size() > 0 && cell_Value.recommend_control.get(0) != null && "1".equals(cell_Value.recommend_control.get(0).read_flag)) {
                holder.setInVisible(R.id.iv_isRead);
            }else holder.setVisible(R.id.iv_isRead);

            // Each badge is shown only when its flag is exactly "1". The views are recycled, so
            // the else branches must hide badges that an earlier row left visible.
            if (cell_Value.missed_detection_flag != null && cell_Value.missed_detection_flag.equals("1")){
                holder.setVisible(R.id.ll_miss_detect);
            }else {
                holder.setInVisible(R.id.ll_miss_detect);
            }


            if (cell_Value.info_point_flag!= null && cell_Value.info_point_flag.equals("1")){
                holder.setVisible(R.id.ll_have_point);
            }else {
                holder.setInVisible(R.id.ll_have_point);
            }

            if (!TextUtils.isEmpty(cell_Value.overdue_flag)&&cell_Value.overdue_flag.equals("1")){
                holder.setVisible(R.id.ll_yuqi);
            }else {
                holder.setInVisible(R.id.ll_yuqi);
            }

            // "approval" is tested first, so a code containing both words is labelled 审批. For
            // example, "auditDelay" falls to the second branch and shows 审核. Only the approval
            // branch makes tv_shenhe itself visible.
            if (cell_Value.recommend_control!= null && !cell_Value.recommend_control.isEmpty() && cell_Value.recommend_control.get(0).recommend_control_code.contains("approval")){
                holder.setText(R.id.tv_shenhe,"审批");
                holder.setVisible(R.id.tv_shenhe);
                holder.setVisible(R.id.ll_shenhe);
            }else if (cell_Value.recommend_control!= null && !cell_Value.recommend_control.isEmpty() && cell_Value.recommend_control.get(0).recommend_control_code.contains("audit")){
                holder.setText(R.id.tv_shenhe,"审核");
                holder.setVisible(R.id.ll_shenhe);
            }else {
                holder.setInVisible(R.id.ll_shenhe);
            }

        }else {


            // Every badge is reset first because recycled holders may still show order-mode state.
            // Each model branch below then turns on only what it uses.
            holder.setInVisible(R.id.ll_have_point);
            holder.setInVisible(R.id.ll_miss_detect);
            holder.setInVisible(R.id.ll_shenhe);
            holder.setInVisible(R.id.iv_isRead);
            holder.setVisible(R.id.view);
            holder.setVisible(R.id.tv_project_name);
            holder.setVisible(R.id.item_check_list_linear);

            // title stays empty unless application_type is "1", "2" or "3". Calling equals on
            // application_type means a null value throws.
            String title ="";
            if(beans.cell_Value instanceof QueryAuditTaskListModel){
                QueryAuditTaskListModel cell_Value = (QueryAuditTaskListModel)beans.cell_Value;
                if (cell_Value.application_type.equals("1")){
                    title = "任务节点-申请完成";
                }else if (cell_Value.application_type.equals("2")){
                    title = "任务节点-申请延期";
                }else if (cell_Value.application_type.equals("3")){
                    title = "任务节点-申请换人";
                }

                // As coded, the view with id title_person gets the time icon and the 申请时间 label,
                // and title_time gets the person icon and 申请人. This pairs with the values below,
                // where tv_createTime receives the submitter and tv_createPerson the formatted
                // time.
                TextView title_person = (TextView)holder.getView(R.id.title_person);
                TextView title_time = (TextView)holder.getView(R.id.title_time);

                Drawable drawable_time= mContext.getResources().getDrawable(R.mipmap.time);
                title_person.setCompoundDrawables(drawable_time,null,null,null);
                title_person.setText("申请时间");

                Drawable drawable_person= mContext.getResources().getDrawable(R.mipmap.person);
                title_time.setCompoundDrawables(drawable_person,null,null,null);
                title_time.setText("申请人");
                    holder.setTextNotNull(R.id.tv_state, title)
                            .setTextNotNull(R.id.tv_introduce, cell_Value.name)
                            .setTextNotNull(R.id.tv_createTime, cell_Value.submitter_name)
                            .setTextNotNull(R.id.tv_createPerson,  CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", cell_Value.submit_time))
                            .setProjectName(R.id.tv_project_name,cell_Value.project_name);

                // Only the divider is toggled here, because tv_project_name was already made
                // visible above whatever the project state.
                if (CommonUtils.IsNull(Constant.project_id) &&!CommonUtils.IsNull(cell_Value.project_name)){
                    holder.setVisible(R.id.view);
                }else {
                    holder.setInVisible(R.id.view);
                }


                // The overdue badge shows when overdue_state is "0". Comparing from the literal
                // keeps a null state on the hidden side.
                if("0".equals(cell_Value.overdue_state)){
                    holder.setVisible(R.id.ll_yuqi);
                }else {
                    holder.setInVisible(R.id.ll_yuqi);
                }
                holder.setVisible(R.id.ll_shenhe);
                holder.setVisible(R.id.ll_shenhe_iv);

                // Empty step values are replaced in the model itself, so later binds already see
                // "-". For example, current "2" with count "3" gives 审核2/3, and a missing current
                // step with count "3" gives 审核-/3.
                if (TextUtils.isEmpty(cell_Value.current_audit_step)){
                    cell_Value.current_audit_step = "-";
                }
                if (TextUtils.isEmpty(cell_Value.audit_step_count)){
                    cell_Value.audit_step_count = "-";
                }
                holder.setText(R.id.tv_shenhe,"审核"+cell_Value.current_audit_step+"/"+cell_Value.audit_step_count);

            }else if(beans.cell_Value instanceof QueryAuditTaskListBean){
                // This model has no read flag, so the marker stays hidden. As in the other branch,
                // isOvertime "0" shows the overdue badge.
                holder.setInVisible(R.id.iv_isRead);

                QueryAuditTaskListBean cell_Value = (QueryAuditTaskListBean)beans.cell_Value;
                if (cell_Value.application_type.equals("1")){
                    title = "任务节点-申请完成";
                }else if (cell_Value.application_type.equals("2")){
                    title = "任务节点-申请延期";
                }else if (cell_Value.application_type.equals("3")){
                    title = "任务节点-申请换人";
                }

                TextView title_person = (TextView)holder.getView(R.id.title_person);
                TextView title_time = (TextView)holder.getView(R.id.title_time);

                Drawable drawable_time= mContext.getResources().getDrawable(R.mipmap.time);
                title_person.setCompoundDrawables(drawable_time,null,null,null);
                title_person.setText("申请时间");

                Drawable drawable_person= mContext.getResources().getDrawable(R.mipmap.person);
                title_time.setCompoundDrawables(drawable_person,null,null,null);
                title_time.setText("申请人");

                holder.setTextNotNull(R.id.tv_state, title)
                        .setTextNotNull(R.id.tv_introduce, cell_Value.name)
                        .setTextNotNull(R.id.tv_createTime, cell_Value.submitter_name)
                        .setTextNotNull(R.id.tv_createPerson,  CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", cell_Value.submit_time))
                        .setProjectName(R.id.tv_project_name,cell_Value.project_name);


                if("0".equals(cell_Value.isOvertime)){
                    holder.setVisible(R.id.ll_yuqi);
                }else {
                    holder.setInVisible(R.id.ll_yuqi);
                }
                // auditState is shown as it stands. When it is empty, the whole audit block is
                // hidden.
                if (!TextUtils.isEmpty(cell_Value.auditState)){
                    holder.setVisible(R.id.ll_shenhe);
                    holder.setText(R.id.tv_shenhe,cell_Value.auditState);
                }else {
                    holder.setInVisible(R.id.ll_shenhe);
                    holder.setText(R.id.tv_shenhe,cell_Value.auditState);
                }
            }


        }

    }

    /**
     * Maps a control code to its label: applyReplacePeople becomes 申请, the approval codes become
     * 审批, and the audit codes become 审核. An empty code returns "", and any other code is returned
     * unchanged, so "auditMatters" gives 审核 while an unknown code is shown as raw text.
     */
    private String getAuditText(String recommend_control_code) {
        if (TextUtils.isEmpty(recommend_control_code) ){
            return "";
        }
        switch (recommend_control_code){
            case "applyReplacePeople":
                recommend_control_code ="申请";
                break;
            case "approvalAddingPeople":
            case "approve":
            case "approvalReplacePeople":
            case "approvalClose":
            case "approvalPause":
            case "approvalDelay":
            case "approvalStop":
            case "approvalMatters":
                recommend_control_code ="审批";
                break;
            case "audit":
            case "auditAddingPeople":
            case "auditClose":
            case "auditDelay":
            case "auditPause":
            case "auditMatters":
            case "auditReplacePeople":
            case "auditStop":
                recommend_control_code ="审核";
                break;
        }
        return recommend_control_code;
    }

    @Override
    protected void onSingleViewClick(View view, int position) {
        // Forwards the click only when a listener was registered through the base class. Otherwise
        // the click is dropped.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(this, view, position);
        }
    }

    @Override
    protected int getItemLayoutId(int viewTyle) {
        return R.layout.activity_waiting_check_list_item;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

}
