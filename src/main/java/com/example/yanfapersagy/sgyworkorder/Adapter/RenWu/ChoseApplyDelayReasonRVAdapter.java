/*
 * Lists ApplyDelayReasonBean entries, one row each in a single layout, showing only the
 * explanation text.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import android.content.Context;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Response.ApplyDelayReasonBean;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.List;

public class ChoseApplyDelayReasonRVAdapter extends BaseRecyclerViewAdapter<ApplyDelayReasonBean> {

    public ChoseApplyDelayReasonRVAdapter(Context context, List<ApplyDelayReasonBean> datas) {
        super(context, datas);
    }

    @Override
    protected void onBindDataToView(BaseRecyclerViewAdapter<ApplyDelayReasonBean>.ViewHolder holder, ApplyDelayReasonBean applyDelayReasonBean) {
        // The explanation is the only field bound, and no click handling is set on the row here.
        holder.setTextNotNull(R.id.tv_left, applyDelayReasonBean.explanation);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.activity_chose_apply_delay_reason_item;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type for every row, matching the single layout above.
        return 0;
    }
}
