/*
 * Renders the audit timeline of a checklist item, one AuditStreams node per row. operateFlag picks
 * the node style: "0" and "1" are open nodes that list who must act, and "2" is a finished audit
 * showing time, operator and verdict. Any other value is a custom node labelled with its opinion
 * text. Each branch sets the dots, label and time field it uses, because rows are recycled and one
 * row can be bound to nodes of different kinds.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.examine;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.AuditStreams;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.GlideUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.HeadView.CustomHeadImageView;

import java.util.List;

/**
 * Description: 检查-审核的过程节点
 */

public class ExamineProcessAdapter extends BaseRecyclerViewAdapter<AuditStreams> {

    public ExamineProcessAdapter(Context context, List<AuditStreams> beans) {
        super(context, beans);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_examine_process;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, AuditStreams auditStreams) {
        // Only the first row shows item_repair_process_view; every other row hides it.
        if (holder.getCurrentPosition() == 0) {
            holder.setVisible(R.id.item_repair_process_view);
        } else {
            holder.setInVisible(R.id.item_repair_process_view);
        }
        CustomHeadImageView head = (CustomHeadImageView) holder.getView(R.id.item_repair_process_head);
        TextView tv_statusName = (TextView) holder.getView(R.id.item_repair_process_operate);
        View item_repair_process_dot = holder.getView(R.id.item_repair_process_dot);
        View item_repair_process_dot2 = holder.getView(R.id.item_repair_process_dot2);

        // Hidden on every bind so a recycled row never keeps an opinion from an earlier node; only
        // a finished node with opinion text shows it again.
        holder.setInVisible(R.id.item_repair_process_result);
        // Pending node: the first dot is shown and the second hidden, the inverse of the
        // in-progress style below.
        if ("0".equals(auditStreams.operateFlag)) {
            holder.setInVisible(R.id.item_repair_process_skip);
            item_repair_process_dot.setVisibility(View.VISIBLE);
            item_repair_process_dot2.setVisibility(View.INVISIBLE);
            //待操作
            holder.setInVisibleTwo(R.id.item_repair_process_head);
            holder.setInVisible(R.id.item_repair_process_name);
            tv_statusName.setText("待审核");
            tv_statusName.setTextColor(mContext.getResources().getColor(R.color.gray_4D272727));
            int i;
            //待审核的人员或岗位
            StringBuilder stringBuilder = new StringBuilder();
            if (!CommonUtils.IsNull(auditStreams.operateRoles)) {
                // Each role adds its person name, or its position name when the person name is
                // empty, or nothing. A separator is added only when something was already
                // appended, so roles [neither, person "P1", position "Clerk"] give "P1、Clerk".
                for (i = 0; i < auditStreams.operateRoles.size(); i++) {
                    if (0 != i && !TextUtils.isEmpty(stringBuilder.toString())) {
                        stringBuilder.append("、");
                    }
                    if (!TextUtils.isEmpty(auditStreams.operateRoles.get(i).operatePersonName)) {
                        stringBuilder.append(auditStreams.operateRoles.get(i).operatePersonName);
                    } else if (!TextUtils.isEmpty(auditStreams.operateRoles.get(i).operatePositionName)) {
                        stringBuilder.append(auditStreams.operateRoles.get(i).operatePositionName);
                    }
                }
            }

            // When no role supplied a name, or operateRoles is empty, the field shows "--".
            if (TextUtils.isEmpty(stringBuilder.toString())) {
                stringBuilder.append("--");
            }

            holder.setText(R.id.item_repair_process_time, stringBuilder.toString());
        } else if ("1".equals(auditStreams.operateFlag)) {
            // In-progress node: names are assembled as for the pending node, but the second dot is
            // shown and the label and color differ.
            holder.setInVisible(R.id.item_repair_process_skip);
            item_repair_process_dot.setVisibility(View.INVISIBLE);
            item_repair_process_dot2.setVisibility(View.VISIBLE);
            //处理中
            holder.setInVisibleTwo(R.id.item_repair_process_head);
            holder.setInVisible(R.id.item_repair_process_name);
            tv_statusName.setText("审核中");
            tv_statusName.setTextColor(mContext.getResources().getColor(R.color.blue_2F3775));
            int i;
            //审核中的人员或岗位
            StringBuilder stringBuilder = new StringBuilder();
            if (!CommonUtils.IsNull(auditStreams.operateRoles)) {
                // Uses the same joining rule as the pending branch: person name first, position
                // name as fallback, and "、" only after a non-empty prefix.
                for (i = 0; i < auditStreams.operateRoles.size(); i++) {
                    if (0 != i && !TextUtils.isEmpty(stringBuilder.toString())) {
                        stringBuilder.append("、");
                    }
                    if (!TextUtils.isEmpty(auditStreams.operateRoles.get(i).operatePersonName)) {
                        stringBuilder.append(auditStreams.operateRoles.get(i).operatePersonName);
                    } else if (!TextUtils.isEmpty(auditStreams.operateRoles.get(i).operatePositionName)) {
                        stringBuilder.append(auditStreams.operateRoles.get(i).operatePositionName);
                    }
                }
            }

            if (TextUtils.isEmpty(stringBuilder.toString())) {
                stringBuilder.append("--");
            }

            holder.setText(R.id.item_repair_process_time, stringBuilder.toString());
        } else if ("2".equals(auditStreams.operateFlag)) {
            // Finished node: the time field holds operateTime formatted as "yyyy.MM.dd HH:mm"
            // instead of names.
            item_repair_process_dot.setVisibility(View.VISIBLE);
            item_repair_process_dot2.setVisibility(View.INVISIBLE);
            //已操作
            tv_statusName.setText("已审核");
            tv_statusName.setTextColor(mContext.getResources().getColor(R.color.black_272727));
            //操作时间
            holder.setText(R.id.item_repair_process_time, DateUtil.fromatSysData(auditStreams.operateTime, "yyyy.MM.dd HH:mm"));
            //操作人
            if (!CommonUtils.IsNull(auditStreams.operateRoles)) {
                // Only the first role is shown as the operator. If operateRoles is empty, head and
                // name keep whatever visibility the row already had.
                holder.setVisible(R.id.item_repair_process_head);
                holder.setVisible(R.id.item_repair_process_name);
                GlideUtils.loadHeadImg(mContext, auditStreams.operateRoles.get(0).operatePersonIcon, auditStreams.operateRoles.get(0).operatePersonName, head);
                holder.setText(R.id.item_repair_process_name, auditStreams.operateRoles.get(0).operatePersonName);
            }

            // The verdict row appears only on finished nodes; every other branch hides it.
            holder.setVisible(R.id.item_repair_process_skip);
            TextView tv_appeal = (TextView) holder.getView(R.id.item_process_tv);
            ImageView iv_appeal = (ImageView) holder.getView(R.id.item_process_iv);
            // auditResult "2" shows 同意 in green with a success icon, while "3" shows 不同意 and "4"
            // shows 驳回, both in red with an error icon. Any other value leaves the text and icon
            // as they were.
            if ("2".equals(auditStreams.auditResult)) {
                tv_appeal.setText("同意");
                tv_appeal.setTextColor(mContext.getResources().getColor(R.color.green_36A4AA));
                iv_appeal.setImageResource(R.mipmap.ic_patrol_success);
            } else if ("3".equals(auditStreams.auditResult)) {
                tv_appeal.setText("不同意");
                tv_appeal.setTextColor(mContext.getResources().getColor(R.color.red_D44D44));
                iv_appeal.setImageResource(R.mipmap.icon_error);
            } else if ("4".equals(auditStreams.auditResult)) {
                tv_appeal.setText("驳回");
                tv_appeal.setTextColor(mContext.getResources().getColor(R.color.red_D44D44));
                iv_appeal.setImageResource(R.mipmap.icon_error);
            }

            //操作结果
            if (auditStreams.auditOpinion != null && !TextUtils.isEmpty(auditStreams.auditOpinion.describe)) {
                holder.setVisible(R.id.item_repair_process_result);
                holder.setText(R.id.item_repair_process_result, auditStreams.auditOpinion.describe);
            }


        } else {
            // Custom node: it has no verdict row and is labelled with auditOpinion.describe, or
            // empty text when auditOpinion is null. Operator and time are shown as for a finished
            // node.
            item_repair_process_dot.setVisibility(View.VISIBLE);
            item_repair_process_dot2.setVisibility(View.INVISIBLE);
            //自定义节点
            tv_statusName.setText(auditStreams.auditOpinion != null ? auditStreams.auditOpinion.describe : "");
            tv_statusName.setTextColor(mContext.getResources().getColor(R.color.black_272727));
            //操作时间
            holder.setText(R.id.item_repair_process_time, DateUtil.fromatSysData(auditStreams.operateTime, "yyyy.MM.dd HH:mm"));
            //操作人
            if (!CommonUtils.IsNull(auditStreams.operateRoles)) {
                holder.setVisible(R.id.item_repair_process_head);
                holder.setVisible(R.id.item_repair_process_name);
                GlideUtils.loadHeadImg(mContext, auditStreams.operateRoles.get(0).operatePersonIcon, auditStreams.operateRoles.get(0).operatePersonName, head);
                holder.setText(R.id.item_repair_process_name, auditStreams.operateRoles.get(0).operatePersonName);
            }

            holder.setInVisible(R.id.item_repair_process_skip);
        }
    }
}
