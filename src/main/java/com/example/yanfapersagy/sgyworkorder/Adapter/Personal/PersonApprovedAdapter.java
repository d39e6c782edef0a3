/*
 * Binds one row per approval request, showing the applicant's head image and name, a label and
 * icon chosen from the request's type code, and the apply time. Tapping a row opens the matching
 * order or equipment detail screen in approve mode. The constructor's type picks the list mode: 2
 * shows the audit result as text, colour and icon, and 1 hides the status views.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Personal;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.AssetManage.Asset_Management_Equipment_Detail_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.ConsumablesManage.InboundOrderDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.ConsumablesManage.OutboundOrderDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.ToolManage.BorrowOrderDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.QueryAuditStreamListModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.GlideUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.HeadView.CustomHeadImageView;

import java.util.List;

public class PersonApprovedAdapter extends BaseRecyclerViewAdapter<QueryAuditStreamListModel.QueryAuditStreamModel>{

    /**
     * List mode set once by the caller. 2 means already audited, 1 means pending, and other values
     * leave the status views as the layout or a recycled row had them.
     */
    private int type;

    public PersonApprovedAdapter(Context context, List<QueryAuditStreamListModel.QueryAuditStreamModel> list, int type) {
        super(context, list);
        this.type = type;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, QueryAuditStreamListModel.QueryAuditStreamModel model) {
        if (model != null) {
            /******************************** 头像 ********************************/
            GlideUtils.loadHeadImg(mContext, model.applyPersonIcon, model.applyPersonName, (CustomHeadImageView) holder.getView(R.id.iv_person_approve_head));
            /******************************** 姓名 ********************************/
            holder.setText(R.id.tv_person_approve_name, model.applyPersonName);
            /******************************** 审批类型 ********************************/
            TextView tvType = (TextView) holder.getView(R.id.tv_person_approve_type);
            if (model.applyContent != null) {
                // This local type shadows the field type within this block. The status section
                // below reads the field, not the request code.
                final String type = model.applyContent.type;
                // HCCK and HCRK share one icon and differ only in label; any unknown code clears
                // both label and icon, so a recycled row keeps neither.
                if ("HCCK".equals(type)) {
                    tvType.setText("耗材-申请出库");
                    tvType.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.haocaishenqing), null, null, null);
                } else if ("HCRK".equals(type)) {
                    tvType.setText("耗材-申请入库");
                    tvType.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.haocaishenqing), null, null, null);
                } else if ("GJLY".equals(type) || "GJZJ".equals(type)) {
                    /** GJLY 与 GJZJ 同样处理*/
                    tvType.setText("工具-申请借用");
                    tvType.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.gongjushenqing), null, null, null);
                } else if ("EQBF".equals(type)) {
                    tvType.setText("设备-申请报废");
                    tvType.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.baofeishenqing), null, null, null);
                } else {
                    tvType.setText("");
                    tvType.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }

                // The listener is set for every request with applyContent, but unknown codes do
                // nothing when tapped.
                holder.getView(R.id.ll_root).setOnClickListener(v -> {
                    if ("HCCK".equals(type)) {
                        //耗材出库
                        OutboundOrderDetailActivity.launch((Activity) mContext, model.businessId, "approve");
                    } else if ("HCRK".equals(type)) {
                        //耗材入库
                        InboundOrderDetailActivity.launch((Activity) mContext, model.businessId, "approve");
                    } else if ("GJLY".equals(type) || "GJZJ".equals(type)) {
                        /** GJLY 与 GJZJ 同样处理*/
                        BorrowOrderDetailActivity.launch((Activity) mContext, model.businessId, "approve");
                    } else if ("EQBF".equals(type)) {
                        //设备报废
                        if (!CommonUtils.IsNull(model.applyContent.details)) {
                            // Only the first detail entry is used to open the equipment page; its
                            // id, name and code are passed with the request's projectId.
                            QueryAuditStreamListModel.QueryAuditStreamDetails streamDetails = model.applyContent.details.get(0);
                            if (streamDetails != null) {
                                //设备详情跳转
                                Asset_Management_Equipment_Detail_Page.launch(((Activity) mContext), model.projectId,
                                        streamDetails.equip_id, 1, streamDetails.equip_name, "equip", streamDetails.equip_code);
                            }
                        }
                    }
                });
            } else {
                tvType.setText("");
                tvType.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                // The listener is cleared so a recycled row does not keep the previous request's
                // click action.
                holder.getView(R.id.ll_root).setOnClickListener(null);
            }
            /******************************** 申请时间 ********************************/
            TextView tvTime = (TextView) holder.getView(R.id.tv_person_approve_time);
            // The time is reparsed from yyyyMMddHHmmss to yyyy.MM.dd HH:mm, which drops the
            // seconds. An empty value shows "--".
            String time = !TextUtils.isEmpty(model.applyTime) ? CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", model.applyTime) : "--";
            tvTime.setText(time);
            /******************************** 申请状态 ********************************/
            if (2 == type) {
                //已审核
                if (TextUtils.isEmpty(model.auditResult)) {
                    // An audited request without a result hides both status views.
                    holder.setInVisible(R.id.tv_person_approve_status);
                    holder.setInVisible(R.id.iv_person_approve_status);
                } else {
                    ImageView ivStatus = (ImageView) holder.getView(R.id.iv_person_approve_status);
                    // Both views are made visible again because a recycled row may have had them
                    // hidden.
                    ivStatus.setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_person_approve_status).setVisibility(View.VISIBLE);
                    // Result codes 2, 3 and 4 map to agree, disagree and reject. The last two
                    // share the red colour and refuse icon.
                    if ("2".equals(model.auditResult)) {
                        holder.setText(R.id.tv_person_approve_status, "同意");
                        holder.setTextColor(R.id.tv_person_approve_status, mContext.getResources().getColor(R.color.green_36A4AA));
                        ivStatus.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_chose_green));
                    } else if ("3".equals(model.auditResult)) {
                        holder.setText(R.id.tv_person_approve_status, "不同意");
                        holder.setTextColor(R.id.tv_person_approve_status, mContext.getResources().getColor(R.color.red_D44D44));
                        ivStatus.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_refuse));
                    } else if ("4".equals(model.auditResult)) {
                        holder.setText(R.id.tv_person_approve_status, "驳回");
                        holder.setTextColor(R.id.tv_person_approve_status, mContext.getResources().getColor(R.color.red_D44D44));
                        ivStatus.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_refuse));
                    }
                }
            } else if (1 == type) {
                //待审核
                holder.setInVisible(R.id.tv_person_approve_status);
                holder.setInVisible(R.id.iv_person_approve_status);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // All rows use one view type, and therefore the single person_approve_item layout.
        return 0;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.person_approve_item;
    }
}
