/*
 * Binds one card per application record: the applicant's avatar and name, a type label chosen from
 * applyContent.type, and the apply time converted from "yyyyMMddHHmmss" to "yyyy.MM.dd HH:mm".
 * Tapping a card opens ConsumableOrToolApplyProcessActivity with the id of the record's first
 * audit stream. All rows share one layout and view type 0.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Application.ConsumablesManage;

import android.app.Activity;
import android.content.Context;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.ConsumablesManage.ConsumableOrToolApplyProcessActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Result.ConsumableOrToolApplyProcessModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.GlideUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.HeadView.CustomHeadImageView;

import java.util.List;

public class ConsumableOrToolApplyProcessListAdapter extends BaseRecyclerViewAdapter<ConsumableOrToolApplyProcessModel> {

    public ConsumableOrToolApplyProcessListAdapter(Context context, List<ConsumableOrToolApplyProcessModel> beans) {
        super(context, beans);
    }

    @Override
    protected void onBindDataToView(BaseRecyclerViewAdapter<ConsumableOrToolApplyProcessModel>.ViewHolder holder, ConsumableOrToolApplyProcessModel consumableOrToolApplyProcessModel) {
        if (consumableOrToolApplyProcessModel != null) {
            // The applicant name is passed along with the icon URL. setTextNotNull is used for the
            // name, while the other fields use setText.
            GlideUtils.loadHeadImg(mContext,consumableOrToolApplyProcessModel.applyPersonIcon,consumableOrToolApplyProcessModel.applyPersonName,(CustomHeadImageView) holder.getView(R.id.item_node_process_head));
            holder.setTextNotNull(R.id.item_node_process_name, consumableOrToolApplyProcessModel.applyPersonName);
            if(consumableOrToolApplyProcessModel.applyContent != null){
                String type = consumableOrToolApplyProcessModel.applyContent.type;
                // A type code outside the listed ones, or a null applyContent, leaves the label
                // from the view's previous binding.
                if ("HCCK".equals(type)){
                    holder.setText(R.id.item_node_process_type,"\u8017\u6750-\u7533\u8bf7\u51fa\u5e93");
                }else if ("HCRK".equals(type)){
                    holder.setText(R.id.item_node_process_type,"\u8017\u6750-\u7533\u8bf7\u5165\u5e93");
                }else if("GJLY".equals(type) || "GJZJ".equals(type)){
                    holder.setText(R.id.item_node_process_type,"\u5de5\u5177-\u7533\u8bf7\u501f\u7528");
                }else if ("EQBF".equals(type)){
                    holder.setText(R.id.item_node_process_type,"\u8bbe\u5907-\u7533\u8bf7\u62a5\u5e9f");
                }
            }
            // applyTime is expected in "yyyyMMddHHmmss" form. For example, a value such as
            // 20240305143000 would be shown as 2024.03.05 14:30.
            holder.setText(R.id.item_node_process_time, CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", consumableOrToolApplyProcessModel.applyTime));

            // A new listener is set on each bind, replacing the one left on a recycled view. It
            // captures this binding's model, so a tap always opens the record currently shown.
            holder.getView(R.id.item_node_process_cv).setOnClickListener(view -> {
                if (!CommonUtils.IsNull(consumableOrToolApplyProcessModel.auditStreams)) {
                    // mContext must be an Activity, or the cast throws ClassCastException when the
                    // card is tapped. The tap does nothing when CommonUtils.IsNull reports no
                    // audit streams. Otherwise only the first stream's auditStreamId is passed.
                    ConsumableOrToolApplyProcessActivity.launch((Activity) mContext, consumableOrToolApplyProcessModel.auditStreams.get(0).auditStreamId);
                }
            });
        }

    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_node_process;
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type is used, which matches getItemLayoutId ignoring its argument.
        return 0;
    }
}
