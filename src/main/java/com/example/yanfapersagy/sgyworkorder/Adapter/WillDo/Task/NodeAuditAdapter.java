/*
 * Binds a node's audit history, one Universal_Cell_Class per row whose cell_Value is an
 * Audit_process record. Each bind fills the opinion, the formatted operation time and the
 * operator's head image. setState then picks the icon, status text, colour and role label from
 * audit_result, and shows the replacement person for transfer applications. A reasons link is
 * shown when the record carries completion requirements or modified nodes, and tapping it opens
 * NodeReasonActivity with those reasons and the project ID given at construction.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Task;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task.NodeReasonActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Audit_process;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.GlideUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.HeadView.CustomHeadImageView;

import java.util.List;

/**
 * 节点审核
 */

public class NodeAuditAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {
    //项目ID
    private String project_id;

    /**
     * project_id is only forwarded to NodeReasonActivity when a reasons link is tapped.
     */
    public NodeAuditAdapter(Context context, List<Universal_Cell_Class> beans, String project_id) {
        super(context, beans);
        this.project_id = project_id;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_node_audit;
    }

    @Override
    protected void onBindDataToView(BaseRecyclerViewAdapter<Universal_Cell_Class>.ViewHolder holder, final Universal_Cell_Class bean) {
        // cell_Value must hold an Audit_process, since any other type fails this cast.
        final Audit_process model = (Audit_process) bean.cell_Value;
        //审核意见
        holder.setText(R.id.node_audit_remark, model.opinion);
        //审核状态
        //audit_type 驳回：0 通过：1 不同意：2 申请：3 已撤销：4
        String audit_type = model.audit_result;
        // setState runs before the reason check below, so that check decides the reason link's
        // visibility even for audit types 3 and 4, which hide the link inside setState.
        setState(holder, audit_type, model);
        //操作时间
        holder.setText(R.id.node_audit_time, DateUtil.fromatSysData(model.operate_time, "yyyy.MM.dd HH:mm"));
        //查看原因
        if (!CommonUtils.IsNull(model.reasons) && (!CommonUtils.IsNull(model.reasons.completion_ask)
                || !CommonUtils.IsNull(model.reasons.modified_nodes))) {
            // The link shows only if reasons exists and at least one of completion_ask or
            // modified_nodes is non-empty by CommonUtils.IsNull; the click listener is attached
            // either way.
            holder.setVisible(R.id.node_audit_reason);
        } else {
            holder.setInVisible(R.id.node_audit_reason);
        }
        holder.getView(R.id.node_audit_reason).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, NodeReasonActivity.class);
                intent.putExtra("reasons", model.reasons);
                intent.putExtra("project_id", project_id);
                mContext.startActivity(intent);
            }
        });
        //占位
        if (holder.getCurrentPosition() != 0) {
            // Rows other than the first hide the top placeholder view.
            holder.setInVisible(R.id.node_audit_blank_view);
        }
        //头像
        GlideUtils.loadHeadImg(mContext, "", model.operator_name
                , (CustomHeadImageView) holder.getView(R.id.node_audit_iv_head));
    }

    /**
     * 审核状态
     *
     * @param holder
     * @param audit_type 驳回：0 通过：1 不同意：2 申请：3 已撤销：4
     * @param model
     */
    private void setState(BaseRecyclerViewAdapter<Universal_Cell_Class>.ViewHolder holder, String audit_type, Audit_process model) {
        //判断是否是转交
        //申请类型 3 为转交
        if ("3".equals(model.application_type)) {
            // For a transfer application (application_type "3"), an empty replacement name is
            // written back into the model as "--", so the row shows 调换的人：-- instead of a bare
            // label.
            if (TextUtils.isEmpty(model.replace_person_info.replace_person_name)) {
                model.replace_person_info.replace_person_name = "--";
            }
            holder.setText(R.id.tv_change_person, "调换的人：" + model.replace_person_info.replace_person_name)
                    .setVisible(R.id.tv_change_person);
        } else {
            // Any other application type hides the replacement-person line.
            holder.setInVisible(R.id.tv_change_person);
        }
        // The status TextView is fetched once so the branches below can set its text colour
        // directly, which the holder's setter chain does not do.
        TextView tv_audit_status = (TextView) holder.getView(R.id.node_audit_status_tv);
        // Each known status sets its own icon and text. For example, audit_result "1" shows the
        // green check icon, the text 通过 in green and the role 审核人, while "0" and "2" use the
        // refuse icon in red. An unlisted value falls to default and leaves these views as they
        // were.
        switch (audit_type) {
            case "0"://驳回
                holder.setImage(R.id.node_audit_state_iv, R.mipmap.icon_refuse)
                        .setVisible(R.id.node_audit_state_iv)
                        .setVisible(R.id.node_audit_status_tv)
                        .setText(R.id.node_audit_status_tv, "驳回")
                        .setText(R.id.node_audit_name, model.operator_name)
                        .setText(R.id.node_audit_role, "审核人");
                tv_audit_status.setTextColor(mContext.getResources().getColor(R.color.red_D44D44));
                break;
            case "1"://通过
                holder.setImage(R.id.node_audit_state_iv, R.mipmap.icon_chose_green)
                        .setVisible(R.id.node_audit_state_iv)
                        .setVisible(R.id.node_audit_status_tv)
                        .setText(R.id.node_audit_status_tv, "通过")
                        .setText(R.id.node_audit_name, model.operator_name)
                        .setText(R.id.node_audit_role, "审核人");
                tv_audit_status.setTextColor(mContext.getResources().getColor(R.color.TextGreen_3AB87E));
                break;
            case "2"://不同意
                holder.setImage(R.id.node_audit_state_iv, R.mipmap.icon_refuse)
                        .setVisible(R.id.node_audit_state_iv)
                        .setVisible(R.id.node_audit_status_tv)
                        .setText(R.id.node_audit_status_tv, "不同意")
                        .setText(R.id.node_audit_name, model.operator_name)
                        .setText(R.id.node_audit_role, "审核人");
                tv_audit_status.setTextColor(mContext.getResources().getColor(R.color.red_D44D44));
                break;
            // An application row shows no status icon or status text and labels the operator 申请人.
            case "3": //申请
                holder.setInVisible(R.id.node_audit_state_iv)
                        .setInVisible(R.id.node_audit_status_tv)
                        .setInVisible(R.id.node_audit_reason)
                        .setText(R.id.node_audit_name, model.operator_name)
                        .setText(R.id.node_audit_role, "申请人")
                        .setText(R.id.node_audit_remark, model.opinion);
                break;
            // A withdrawn application keeps the applicant role but shows the refuse icon with 已撤销
            // in red.
            case "4"://申请 已撤销
                holder.setVisible(R.id.node_audit_state_iv)
                        .setVisible(R.id.node_audit_status_tv)
                        .setImage(R.id.node_audit_state_iv, R.mipmap.icon_refuse)
                        .setText(R.id.node_audit_status_tv, "已撤销")
                        .setInVisible(R.id.node_audit_reason)
                        .setText(R.id.node_audit_name, model.operator_name)
                        .setText(R.id.node_audit_role, "申请人")
                        .setText(R.id.node_audit_remark, model.opinion);
                tv_audit_status.setTextColor(mContext.getResources().getColor(R.color.red_D44D44));
                break;
            default:
                break;
        }
    }
}
