/*
 * Turns each audit-stream record into one row of the approval list, with every row using the same
 * layout. onBindDataToView reads applyContent.type to pick the title, the type label and icon, and
 * whether the order-number row is shown. It calls getToolOrConsumablesData to build the joined
 * item names. It then fills the apply time and applicant, shows the project label only when
 * Constant.project_id is empty, and sets a tap handler that opens the detail screen with the
 * stream and routing ids.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Inventory;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Inventory.WillDoApprovalDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.QueryAuditStreamListModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

import java.util.List;

public class WillDoApprovalAdapter extends BaseRecyclerViewAdapter<QueryAuditStreamListModel.QueryAuditStreamModel> {

    public WillDoApprovalAdapter(Context context, List<QueryAuditStreamListModel.QueryAuditStreamModel> beans) {
        super(context, beans);
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type, so getItemLayoutId always receives 0 and every row inflates the same
        // item layout.
        return 0;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.will_do_approval_item;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, QueryAuditStreamListModel.QueryAuditStreamModel queryAuditStreamModel) {
        // Returning here writes nothing to the row's views.
        if(queryAuditStreamModel == null) {
            return;
        }
        //审核单标题
        TextView tv_title = (TextView) holder.getView(R.id.tv_title);
        //物资类型
        TextView tv_one = (TextView) holder.getView(R.id.tv_one);
        //工具或耗材名
        TextView tv_one_content = (TextView) holder.getView(R.id.tv_one_content);
        QueryAuditStreamListModel.ApplyContent applyContent = queryAuditStreamModel.applyContent;
        //耗材出入单号类型
        TextView tv_four = (TextView) holder.getView(R.id.tv_four);
        //耗材出入单号
        TextView tv_four_content = (TextView) holder.getView(R.id.tv_four_content);
        LinearLayout ll_four = (LinearLayout) holder.getView(R.id.ll_four);
        // Without applyContent the title, type, name and order-number views are left as they are;
        // only the time, applicant, project and tap handler below are set.
        if(applyContent != null) {
            String  type = queryAuditStreamModel.applyContent.type;
            String businessId = queryAuditStreamModel.businessId;
            if("HCCK".equals(type)) {
                //耗材出库
                tv_title.setText("耗材-申请出库");
                tv_one.setText("耗材");
                tv_one.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.haocai_icon),null,null,null);
                //获取工具或耗材名
                getToolOrConsumablesData(queryAuditStreamModel,tv_one_content,type);
                tv_four.setText("出库单号");
                if(!TextUtils.isEmpty(businessId)) {
                    //前2位+尾号13位
                    if(businessId.length() > 15) {
                        // Ids longer than 15 characters keep their first 2 and last 13 characters.
                        // A 20-character id keeps indices 0-1 and 7-19, which is 15 characters. An
                        // id of 15 or fewer is shown whole.
                        businessId = businessId.substring(0,2)+businessId.substring(businessId.length()-13);
                    }
                    tv_four_content.setText(businessId);
                } else {
                    tv_four_content.setText("--");
                }
                ll_four.setVisibility(View.VISIBLE);
            } else if("HCRK".equals(type)) {
                //耗材入库
                tv_title.setText("耗材-申请入库");
                tv_one.setText("耗材");
                tv_one.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.haocai_icon),null,null,null);
                //获取工具或耗材名
                getToolOrConsumablesData(queryAuditStreamModel,tv_one_content,type);
                tv_four.setText("入库单号");
                if(!TextUtils.isEmpty(businessId)) {
                    //前2位+尾号13位
                    if(businessId.length() > 15) {
                        businessId = businessId.substring(0,2)+businessId.substring(businessId.length()-13);
                    }
                    tv_four_content.setText(businessId);
                } else {
                    tv_four_content.setText("--");
                }
                ll_four.setVisibility(View.VISIBLE);
            } else if("GJLY".equals(type) || "GJZJ".equals(type)) {
                //工具领用(借用)或工具借用总计
                tv_title.setText("工具-申请借用");
                tv_one.setText("工具");
                tv_one.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.tool_small),null,null,null);
                //获取工具或耗材名
                getToolOrConsumablesData(queryAuditStreamModel,tv_one_content,type);
                tv_four.setText("借用单号");
                if(!TextUtils.isEmpty(businessId)) {
                    //前2位+尾号13位
                    if(businessId.length() > 15) {
                        businessId = businessId.substring(0,2)+businessId.substring(businessId.length()-13);
                    }
                    tv_four_content.setText(businessId);
                } else {
                    tv_four_content.setText("--");
                }
                ll_four.setVisibility(View.VISIBLE);
            } else if("EQBF".equals(type)) {
                //设备报废
                tv_title.setText("设备-申请报废");
                tv_one.setText("设备名称");
                tv_one.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.device_name),null,null,null);
                //获取设备名
                getToolOrConsumablesData(queryAuditStreamModel,tv_one_content,type);
                ll_four.setVisibility(View.GONE);
            }else {
                // Any other type clears the title, label, icon and names and hides the
                // order-number row, so nothing from an earlier binding stays in the row.
                tv_title.setText("");
                tv_one.setText("");
                tv_one.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                tv_one_content.setText("");
                ll_four.setVisibility(View.GONE);
            }
        }
        //申请时间内容
        TextView tv_two_content = (TextView) holder.getView(R.id.tv_two_content);
        String applyTime = queryAuditStreamModel.applyTime;
        // The time must arrive in the yyyyMMddHHmmss pattern; CommonUtils.formatDate rewrites it
        // as yyyy.MM.dd HH:mm, and an empty time shows "--".
        tv_two_content.setText(!TextUtils.isEmpty(applyTime)? CommonUtils.formatDate("yyyyMMddHHmmss","yyyy.MM.dd HH:mm",applyTime):"--");
        //申请人
        TextView tv_three_content = (TextView) holder.getView(R.id.tv_three_content);
        tv_three_content.setText(!TextUtils.isEmpty(queryAuditStreamModel.applyPersonName)? queryAuditStreamModel.applyPersonName:"--");
        // The project views start hidden. The branch below makes them visible only when
        // Constant.project_id is empty, and then fills tv_loction with the record's projectName.
        holder.setInVisible(R.id.view_space1);
        holder.setInVisible(R.id.tv_loction);
        //所属项目
        if(!TextUtils.isEmpty(Constant.project_id)) {
            holder.setInVisible(R.id.view_space1);
            holder.setInVisible(R.id.tv_loction);
        } else {
            holder.setVisible(R.id.view_space1);
            holder.setVisible(R.id.tv_loction).setTextNotNull(R.id.tv_loction, queryAuditStreamModel.projectName);
        }

        //item点击监听事件
        holder.getView(R.id.rl_root).setOnClickListener(v -> {
            // mContext is cast to Activity, so the adapter must be built with an Activity context
            // for the tap to work.
            WillDoApprovalDetailActivity.launch((Activity)mContext,"1",queryAuditStreamModel.auditStreamId,queryAuditStreamModel.auditRoutingId);
        });
    }

    /**
     * 获取工具或耗材
     */
    private void getToolOrConsumablesData(QueryAuditStreamListModel.QueryAuditStreamModel queryAuditStreamModel, TextView tv_one_content,String type) {
        // Joins one name per detail entry with "、", taking public_tool_name, name or equip_name
        // depending on type. Names A and B give "A、B". Callers reach this only after checking that
        // applyContent is not null; an empty or null details list clears the text.
        if(!CommonUtils.IsNull(queryAuditStreamModel.applyContent.details)) {
            StringBuilder sb = new StringBuilder();
            for (QueryAuditStreamListModel.QueryAuditStreamDetails details : queryAuditStreamModel.applyContent.details) {
                if("GJLY".equals(type) || "GJZJ".equals(type)) {
                    // An empty builder means no name has been added yet, so the separator is
                    // skipped. An empty first name keeps the builder empty, so the next name is
                    // also added without a separator.
                    if(TextUtils.isEmpty(sb)) {
                        sb.append(details.public_tool_name);
                    }else {
                        sb.append("、").append(details.public_tool_name);
                    }
                }else if("HCCK".equals(type) || "HCRK".equals(type)) {
                    if(TextUtils.isEmpty(sb)) {
                        sb.append(details.name);
                    }else {
                        sb.append("、").append(details.name);
                    }
                }else if("EQBF".equals(type)) {
                    if(TextUtils.isEmpty(sb)) {
                        sb.append(details.equip_name);
                    }else {
                        sb.append("、").append(details.equip_name);
                    }
                }
            }
            // Types outside the three branches add nothing, which leaves the text empty.
            tv_one_content.setText(sb.toString());
        } else {
            tv_one_content.setText("");
        }
    }
}
