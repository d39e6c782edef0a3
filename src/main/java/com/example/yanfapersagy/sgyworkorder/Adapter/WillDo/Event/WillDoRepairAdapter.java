/*
 * Binds one pending repair row: the QueryPendingEventListBean in each Universal_Cell_Class becomes
 * a joined title, urgency badge, creator, creation time and an overdue marker. The text rules
 * match the event list adapter above but with fewer views and different badge drawables.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Event;

import android.content.Context;
import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result.QueryPendingEventListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;

import java.util.List;

public class WillDoRepairAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {
    public WillDoRepairAdapter(Context mContext, List<Universal_Cell_Class> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.activity_will_do_repair_item;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, final Universal_Cell_Class mData) {
        // Every cell_Value must be a QueryPendingEventListBean; the cast is unchecked.
        final QueryPendingEventListBean dataBean = (QueryPendingEventListBean) mData.cell_Value;
        // Problem type A and title B give A-B; only one of them gives that one alone; neither
        // gives --.
        StringBuffer content = new StringBuffer();

        if (!TextUtils.isEmpty(dataBean.problemTypeName)) {
            content.append(dataBean.problemTypeName);
        }

        if (!TextUtils.isEmpty(dataBean.problemTypeName) && !TextUtils.isEmpty(dataBean.eventTitle)) {
            content.append("-");
        }

        if (!TextUtils.isEmpty(dataBean.eventTitle)) {
            content.append(dataBean.eventTitle);
        }

        if (TextUtils.isEmpty(content)) {
            content.append("--");
        }

        // yyyyMMddHHmmss input is reformatted for display; an empty result becomes --.
        String starTime = CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", dataBean.askStartTime);
        if (TextUtils.isEmpty(starTime)) {
            starTime = "--";
        }

        String endTime = CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", dataBean.askEndTime);
        if (TextUtils.isEmpty(endTime)) {
            endTime = "--";
        }

        String createTime = CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", dataBean.createTime);

        if (TextUtils.isEmpty(createTime)) {
            createTime = "--";
        }

        // Urgency text is set as given, while an empty creator name falls back to --.
        holder.setTextNotNull(R.id.tv_introduce, content.toString())
                .setTextNotNull(R.id.tv_urgency, dataBean.urgentName)
                .setTextNotNull(R.id.tv_createPerson, TextUtils.isEmpty(dataBean.creatorName) ? "--" : dataBean.creatorName)
                .setTextNotNull(R.id.tv_createTime, createTime);

        // Only an urgency name of exactly 高 gets the red background; null or any other name gets
        // gray.
        if ("高".equals(dataBean.urgentName)) {
            holder.getView(R.id.tv_urgency).setBackgroundResource(R.drawable.bg_red_fff0f0);
        } else {
            holder.getView(R.id.tv_urgency).setBackgroundResource(R.drawable.bg_gray_f2f3f6);
        }

        // Only the value 0 shows the marker; null or anything else hides it.
        if ("0".equals(dataBean.isOvertime)) { //是逾期的
            holder.setVisible(R.id.ll_yuqi_1);
        } else {
            holder.setInVisible(R.id.ll_yuqi_1);
        }
    }

    /**
     * One view type, so all rows share the repair item layout.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
