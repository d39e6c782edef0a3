/*
 * Binds pending work orders (RenWuProcessing) into item_task_wait rows of a single view type. Each
 * row shows the summary, urgency, type name, creation time with the creator, an optional custom
 * state and an optional recommended operation. The bottom layout appears only on the row whose
 * position equals the last index recorded when the adapter was built.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.RenWuProcessing;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RoutingControlModel.RecommendControl;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;

import java.util.List;

/**
 * 待处理任务列表
 */

public class TaskWaitAdapter extends BaseRecyclerViewAdapter<RenWuProcessing> {

    /**
     * Index of the last item at construction time, so 5 items give 4. An empty list gives -1,
     * which no row position matches.
     */
    private int adapterSize;

    public TaskWaitAdapter(Context context, List<RenWuProcessing> datas) {
        super(context, datas);
        adapterSize = datas.size() - 1;

    }

    @Override
    protected void onBindDataToView(ViewHolder holder, RenWuProcessing renWuProcessing) {
        RelativeLayout root = (RelativeLayout) holder.getView(R.id.layout_order_bottom);
        if (holder.getCurrentPosition() == adapterSize) {
            root.setVisibility(View.VISIBLE);
        } else {
            root.setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_task_desc, renWuProcessing.summary);
        holder.setText(R.id.tv_task_level, renWuProcessing.urgency);
        holder.setText(R.id.tv_task_type, renWuProcessing.orderTypeName);
        // Formats createTime as yyyy.MM.dd HH:mm, then appends a space, the creator's name and 新建
        // (created).
        holder.setText(R.id.tv_task_time, DateUtil.fromatSysData(renWuProcessing.createTime, "yyyy.MM.dd HH:mm") + " " + renWuProcessing.creatorName + "新建");
        // Visibility is set in both branches because a recycled row would otherwise keep the
        // previous order's state.
        if (!TextUtils.isEmpty(renWuProcessing.custom_state_name)) {
            holder.getView(R.id.tv_task_state).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_task_state, renWuProcessing.custom_state_name);
        } else {
            holder.getView(R.id.tv_task_state).setVisibility(View.GONE);
        }
        if (renWuProcessing.is_viewed) {
            holder.getView(R.id.iv_notview).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.iv_notview).setVisibility(View.GONE);
        }
        // The operation label shows only when the lookup for the "wait" list returns a control
        // with a non-empty code; otherwise it is hidden.
        RecommendControl recommendControl = FatherActivity.getRecommendControl(renWuProcessing.recommend_control, "wait", "");
        if (recommendControl != null && !TextUtils.isEmpty(recommendControl.recommend_control_code)) {
            holder.setText(R.id.tv_task_opertion, recommendControl.recommend_control_name);
            holder.getView(R.id.tv_task_opertion).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_task_opertion).setVisibility(View.GONE);
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_task_wait;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

}
