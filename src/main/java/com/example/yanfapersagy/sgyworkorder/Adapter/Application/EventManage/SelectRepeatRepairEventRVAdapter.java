/*
 * Lists repeated repair events for selection, one row per Universal_Cell_Class whose cell_Value is
 * a RepeatEventBean. The base adapter inflates the single layout given by getItemLayoutId, then
 * calls onBindDataToView for each row. That method fills the texts and sets the select icon from
 * the bean's isSelected flag.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Application.EventManage;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.RepeatEventBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;

import java.util.List;

public class SelectRepeatRepairEventRVAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {

    public SelectRepeatRepairEventRVAdapter(Context context, List<Universal_Cell_Class> list) {
        super(context, list);
    }


    @Override
    protected void onBindDataToView(ViewHolder mViewHolder, Universal_Cell_Class helperItemBean) {
        // Every item's cell_Value must be a RepeatEventBean, or this cast throws.
        RepeatEventBean dataBean = (RepeatEventBean) helperItemBean.cell_Value;


        // Reformats createTime from "yyyyMMddHHmmss" to "yyyy.MM.dd HH:mm"; an empty result is
        // shown as "--" after the label.
        String formatDate = CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", dataBean.createTime);
        String createTime = "创建时间：" + (TextUtils.isEmpty(formatDate) ? "--" : formatDate);
        // Creator name falls back to "--" when empty; the image selected state further down
        // mirrors isSelected on each bind.
        mViewHolder.setTextNotNull(R.id.tv_introduce, dataBean.eventTitle)
                .setTextNotNull(R.id.tv_resource, dataBean.eventSourceName)
                .setTextNotNull(R.id.tv_question, dataBean.eventDescribe)
                .setTextNotNull(R.id.tv_createPerson, "创建人：" + (TextUtils.isEmpty(dataBean.creatorName) ? "--" : dataBean.creatorName))
                .setTextNotNull(R.id.tv_createTime, createTime);

        ((ImageView) mViewHolder.getView(R.id.iv_select)).setSelected(dataBean.isSelected);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // Every row uses this one layout, whatever the view type.
        return R.layout.activity_select_repeat_repair_list_item;
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type, so any recycled row can be reused for any item.
        return 0;
    }


}
