/*
 * Shows the audit history of a process, one Audit_process per row. Each row has the opinion,
 * operation time, operator avatar, a status block, and read-only media. The media is drawn by the
 * hosting NodeProcessDetailActivity, so the adapter's context must be that activity or the cast
 * fails. setState maps audit_result to an icon, status text, text colour, name and role. For
 * rejected results it also shows a button that opens NodeReasonActivity with the reasons and
 * project_id.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Task;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task.NodeProcessDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task.NodeReasonActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Audit_process;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.GlideUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.QuestionDescriptionViews;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.HeadView.CustomHeadImageView;

import java.util.List;

public class NodeProcessDetailAdapter extends BaseRecyclerViewAdapter<Audit_process> {

  /**
   * Forwarded to NodeReasonActivity together with a row's reasons.
   */
  private String project_id;

  public NodeProcessDetailAdapter(Context context, List<Audit_process> beans, String project_id) {
    super(context, beans);
    this.project_id = project_id;
  }


  @Override
  protected int getItemLayoutId(int viewType) {
    return R.layout.item_process_detail;
  }

  @Override
  public int getItemViewType(int position) {
    return 0;
  }

  @Override
  protected void onBindDataToView(BaseRecyclerViewAdapter<Audit_process>.ViewHolder holder, Audit_process model) {
    holder.setText(R.id.process_detail_remark, model.opinion);
    setState(holder, model.audit_result, model);
    holder.setText(R.id.process_detail_time, DateUtil.fromatSysData(model.operate_time, "yyyy.MM.dd HH:mm"));
    // Rows after the first hide the blank spacer view.
    if (holder.getCurrentPosition() != 0) {
      holder.setInVisible(R.id.process_detail_blank_view);
    }
    GlideUtils.loadHeadImg(mContext, model.operator_head_portrait, model.operator_name, (CustomHeadImageView) holder.getView(R.id.process_detail_iv_head));
    ((NodeProcessDetailActivity) mContext).setOnlyReadMediaType(0, (QuestionDescriptionViews) holder.getView(R.id.quesDesView_onlyShow), model.submit_sounds, model.submit_photos);

  }

  /**
   * Sets the replace-person line from application_type, then the status widgets from audit_result.
   * The audit_result argument is the same model.audit_result the caller passes.
   */
  private void setState(BaseRecyclerViewAdapter<Audit_process>.ViewHolder holder, String audit_result, Audit_process model) {

    // Applies only to change-person applications (type "3"). An empty name is written back into
    // the model as "--", so later binds see that value. This needs replace_person_info to be
    // non-null.
    if ("3".equals(model.application_type)) {
      if (TextUtils.isEmpty(model.replace_person_info.replace_person_name))
        model.replace_person_info.replace_person_name = "--";
      holder.setText(R.id.tv_change_person, "调换的人：" + model.replace_person_info.replace_person_name).setVisible(R.id.tv_change_person);
    } else {
      holder.setInVisible(R.id.tv_change_person);
    }
    // Kept separately because the holder's chained setters do not set text colour.
    TextView tv = (TextView) holder.getView(R.id.process_detail_status_tv);
    // Switching on a null String throws NullPointerException. A value outside "0" to "4" leaves
    // the status views as they were last bound.
    switch (audit_result) {
      case "1":
        holder.setImage(R.id.process_detail_state_iv, R.mipmap.icon_chose_green).setInVisible(R.id.node_audit_reason)
          .setVisible(R.id.process_detail_state_iv).setVisible(R.id.process_detail_status_tv).setText(R.id.process_detail_status_tv, "通过")
          .setText(R.id.process_detail_name, model.operator_name).setText(R.id.process_detail_role, "审核人");
        tv.setTextColor(mContext.getResources().getColor(R.color.TextGreen_3AB87E));
        break;
      // Applicant row: the icon and status text are hidden and the role reads 申请人; no colour is
      // set.
      case "3":
        holder.setInVisible(R.id.process_detail_state_iv).setInVisible(R.id.node_audit_reason)
          .setInVisible(R.id.process_detail_status_tv).setText(R.id.process_detail_name, model.operator_name).setText(R.id.process_detail_role, "申请人");
        break;
      case "2":
        holder.setImage(R.id.process_detail_state_iv, R.mipmap.icon_refuse)
          .setInVisible(R.id.node_audit_reason).setVisible(R.id.process_detail_state_iv).setVisible(R.id.process_detail_status_tv)
          .setText(R.id.process_detail_status_tv, "不同意").setText(R.id.process_detail_name, model.operator_name).setText(R.id.process_detail_role, "审核人");
        tv.setTextColor(mContext.getResources().getColor(R.color.red_D44D44));
        // The reasons button appears only when reasons exist and completion_ask or modified_nodes
        // passes CommonUtils.IsNull as non-null; otherwise it is hidden again for recycled rows.
        if (model.reasons != null && (!CommonUtils.IsNull(model.reasons.completion_ask) || !CommonUtils.IsNull(model.reasons.modified_nodes))) {
          holder.setVisible(R.id.node_audit_reason);
          holder.getView(R.id.node_audit_reason).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, NodeReasonActivity.class);
            intent.putExtra("reasons", model.reasons);
            intent.putExtra("project_id", project_id);
            mContext.startActivity(intent);
					    });
        } else {
          holder.setInVisible(R.id.node_audit_reason);
        }

        break;
      // A revoked application uses the refuse icon and red text like a refusal, but is labelled as
      // the applicant and never shows reasons.
      case "4":
        holder.setImage(R.id.process_detail_state_iv, R.mipmap.icon_refuse)
          .setInVisible(R.id.node_audit_reason).setVisible(R.id.process_detail_state_iv).setVisible(R.id.process_detail_status_tv)
          .setText(R.id.process_detail_status_tv, "已撤销").setText(R.id.process_detail_name, model.operator_name).setText(R.id.process_detail_role, "申请人");
        tv.setTextColor(mContext.getResources().getColor(R.color.red_D44D44));
        break;
      // Rejection (驳回) matches case "2" except for the text. Its chain does not hide the reasons
      // button first; the if/else below sets its visibility instead.
      case "0":
        holder.setImage(R.id.process_detail_state_iv, R.mipmap.icon_refuse)
          .setVisible(R.id.process_detail_state_iv).setVisible(R.id.process_detail_status_tv).setText(R.id.process_detail_status_tv, "驳回")
          .setText(R.id.process_detail_name, model.operator_name).setText(R.id.process_detail_role, "审核人");
        tv.setTextColor(mContext.getResources().getColor(R.color.red_D44D44));
        if (model.reasons != null && (!CommonUtils.IsNull(model.reasons.completion_ask) || !CommonUtils.IsNull(model.reasons.modified_nodes))) {
          holder.setVisible(R.id.node_audit_reason);
          holder.getView(R.id.node_audit_reason).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, NodeReasonActivity.class);
            intent.putExtra("reasons", model.reasons);
            intent.putExtra("project_id", project_id);
            mContext.startActivity(intent);
					    });
        } else {
          holder.setInVisible(R.id.node_audit_reason);
        }

        break;
    }
  }
}
