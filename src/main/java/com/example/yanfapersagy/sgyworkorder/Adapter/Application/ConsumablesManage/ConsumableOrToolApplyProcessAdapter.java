/*
 * Binds an approval-flow list with two kinds of row: one "cell1" row for the applicant and the
 * application, and "cell2" rows that each show one audit step. Each Universal_Cell_Class carries a
 * cell_Type string and a HashMap of values. getItemViewType maps the type string to 1 or 2, and
 * getItemLayoutId maps that number to a layout. onBindDataToView reads type-specific keys from the
 * map, and it hands each step to setState, which styles the status badge from auditResult.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Application.ConsumablesManage;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Result.ConsumableOrToolApplyProcessModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.QueryAuditStreamListModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.GlideUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.HeadView.CustomHeadImageView;

import java.util.HashMap;
import java.util.List;

/**
 * @Description: 耗材/器械申请流转 adapter
 */
public class ConsumableOrToolApplyProcessAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {

    public ConsumableOrToolApplyProcessAdapter(Context context, List<Universal_Cell_Class> beans) {
        super(context, beans);
    }

    @Override
    protected void onBindDataToView(BaseRecyclerViewAdapter<Universal_Cell_Class>.ViewHolder holder, Universal_Cell_Class universal_cell_class) {
        // cell_Value must really be a HashMap, or this cast throws ClassCastException. Each row
        // type then reads its own keys from it.
        HashMap hashMap = (HashMap) universal_cell_class.cell_Value;
        String cell_Type = universal_cell_class.cell_Type;
        // A switch on a String throws NullPointerException when cell_Type is null. A type other
        // than "cell1" or "cell2" binds nothing here, although getItemViewType still gives it the
        // applicant layout.
        switch (cell_Type){
            case "cell1":
                //申请人节点
                holder.setText(R.id.process_detail_name,"\u7533\u8bf7\u4eba\uff1a" + hashMap.get("applyPersonName").toString());
                holder.setText(R.id.process_detail_time,"\u7533\u8bf7\u65f6\u95f4\uff1a" + hashMap.get("applyTime").toString());
                // When applyContent is missing, or its type is not one of the listed codes, the
                // title is left untouched. A recycled view may then keep the text from its
                // previous binding.
                QueryAuditStreamListModel.ApplyContent model = (QueryAuditStreamListModel.ApplyContent) hashMap.get("applyContent");
                if (model != null){
                    String type = model.type;
                    if ("HCCK".equals(type)){
                        holder.setText(R.id.process_detail_title,"\u7533\u8bf7\u51fa\u5e93");
                    }else if ("HCRK".equals(type)){
                        holder.setText(R.id.process_detail_title,"\u7533\u8bf7\u5165\u5e93");
                    }else if("GJLY".equals(type) || "GJZJ".equals(type)){
                        holder.setText(R.id.process_detail_title,"\u7533\u8bf7\u501f\u7528");
                    }else if ("EQBF".equals(type)){
                        holder.setText(R.id.process_detail_title,"\u7533\u8bf7\u62a5\u5e9f");
                    }
                }
                // The cast unboxes a Boolean, so a missing "hasAuditStreams" key throws
                // NullPointerException. The detail block and divider are shown only when step rows
                // follow.
                if ((boolean) hashMap.get("hasAuditStreams")){
                    holder.setVisible(R.id.process_detail_ll);
                    holder.setVisible(R.id.view_line);
                }else {
                    holder.setInVisible(R.id.process_detail_ll);
                    holder.setInVisible(R.id.view_line);
                }
                break;
            case "cell2":
                //流程中的处置节点
                ConsumableOrToolApplyProcessModel.AuditStreams auditStreams = (ConsumableOrToolApplyProcessModel.AuditStreams) hashMap.get("value");
                if ((boolean) hashMap.get("is_first")) {
                    //第一条 头上留白
                    holder.setVisible(R.id.process_detail_blank_view);
                } else {
                    holder.setInVisible(R.id.process_detail_blank_view);
                }

                //操作时间
                if (!TextUtils.isEmpty(auditStreams.operateTime)){
                    // A non-empty operateTime is reformatted to "yyyy.MM.dd HH:mm". A null or
                    // empty one shows "--".
                    holder.setText(R.id.process_detail_time, DateUtil.fromatSysData(auditStreams.operateTime, "yyyy.MM.dd HH:mm"));

                }else {
                    holder.setText(R.id.process_detail_time, "--");
                }

                //评述
                if (auditStreams.auditOpinion != null && !TextUtils.isEmpty(auditStreams.auditOpinion.describe)){
                    // Both branches set visibility, so a recycled row never keeps a remark that
                    // belonged to another step.
                    holder.setText(R.id.process_detail_remark, auditStreams.auditOpinion.describe).setVisible(R.id.process_detail_remark);
                }else {
                    holder.setInVisible(R.id.process_detail_remark);
                }

                //审批状态
                setState(holder, auditStreams);

                //处置人相关信息
                if (!CommonUtils.IsNull(auditStreams.operateRoles)){
                    // Only the first operator role is shown, for both the avatar and the name. The
                    // name is also passed to loadHeadImg alongside the icon.
                    GlideUtils.loadHeadImg(mContext,auditStreams.operateRoles.get(0).operatePersonIcon,auditStreams.operateRoles.get(0).operatePersonName,(CustomHeadImageView) holder.getView(R.id.process_detail_iv_head));
                    holder.setText(R.id.process_detail_name, auditStreams.operateRoles.get(0).operatePersonName);
                }else {
                    holder.setText(R.id.process_detail_name, "--");
                }
                break;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Any cell_Type other than "cell2" falls to view type 1, because default shares the
        // "cell1" branch.
        Universal_Cell_Class cellModel = mBeans.get(position);
        String cellType = cellModel.cell_Type;
        switch (cellType){
            case "cell1":
            default:
                return 1;
            case "cell2":
                return 2;
        }
    }

    /**
     * 设置状态（姓名上的状态）
     * @param holder
     * @param auditStreams
     */
    private void setState(BaseRecyclerViewAdapter<Universal_Cell_Class>.ViewHolder holder, ConsumableOrToolApplyProcessModel.AuditStreams auditStreams) {
        // The status TextView is fetched directly because its colour is set outside the holder's
        // chained setters.
        TextView tv = (TextView) holder.getView(R.id.process_detail_status_tv);//右边状态
        // A null auditResult throws NullPointerException here. A value outside "", "2", "3" and
        // "4" leaves the icon, labels and colour from the view's previous binding. Codes "3" and
        // "4" share the refuse icon and the red colour and differ only in the status text.
        switch (auditStreams.auditResult){
            //审核结果 空：待审批，2：同意，3：不同意，4：驳回
            case "":
                holder.setImage(R.id.process_detail_state_iv, R.mipmap.do_approval)
                        .setVisible(R.id.process_detail_state_iv)
                        .setVisible(R.id.process_detail_status_tv)
                        .setText(R.id.process_detail_status_tv, "\u5f85\u5ba1\u6279")
                        .setText(R.id.process_detail_role, "\u5f85\u5ba1\u6279");
                tv.setTextColor(mContext.getResources().getColor(R.color.yellow_E88946));
                break;
            case "2":
                holder.setImage(R.id.process_detail_state_iv, R.mipmap.icon_chose_green)
                        .setVisible(R.id.process_detail_state_iv)
                        .setVisible(R.id.process_detail_status_tv)
                        .setText(R.id.process_detail_status_tv, "\u901a\u8fc7")
                        .setText(R.id.process_detail_role, "\u5df2\u5ba1\u6279");
                tv.setTextColor(mContext.getResources().getColor(R.color.TextGreen_3AB87E));
                break;
            case "3":
                holder.setImage(R.id.process_detail_state_iv, R.mipmap.icon_refuse)
                        .setVisible(R.id.process_detail_state_iv)
                        .setVisible(R.id.process_detail_status_tv)
                        .setText(R.id.process_detail_status_tv, "\u4e0d\u540c\u610f")
                        .setText(R.id.process_detail_role, "\u5df2\u5ba1\u6279");
                tv.setTextColor(mContext.getResources().getColor(R.color.red_D44D44));
                break;
            case "4":
                holder.setImage(R.id.process_detail_state_iv, R.mipmap.icon_refuse)
                        .setVisible(R.id.process_detail_state_iv)
                        .setVisible(R.id.process_detail_status_tv)
                        .setText(R.id.process_detail_status_tv, "\u9a73\u56de")
                        .setText(R.id.process_detail_role, "\u5df2\u5ba1\u6279");
                tv.setTextColor(mContext.getResources().getColor(R.color.red_D44D44));
                break;
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        //得到布局
        switch (viewType) {
            // Only view type 2 gets the step layout. Every other value, including 1, gets the
            // applicant layout.
            case 2://流程中
                return R.layout.item_process_detail_two;
            case 1://第一个节点
            default:
                return R.layout.consumable_or_tool_apply_process_item;
        }
    }
}
