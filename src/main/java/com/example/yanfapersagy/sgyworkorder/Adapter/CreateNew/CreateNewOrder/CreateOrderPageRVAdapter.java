/*
 * Renders the matter list on the order-creation page. cell1 rows are existing matters, the cell2
 * row is the add-new entry, and any other cell type becomes a spacer. cell1 and cell2 share view
 * type 0 and one layout, so binding resets images, visibility, background and alpha every time to
 * avoid carrying state over from recycled rows. Taps on iv_delete in either row go by position to
 * the hosting context's listener, which must tell delete from add by the row's cell type.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewOrder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.MatterBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;

import java.util.List;

/**
 * 创建工单的事项列表
 */
public class CreateOrderPageRVAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {
    /*************************约定接口*****************************/
    public interface onClickListener {
        void click(int position);
    }

    /*************************单击回调*****************************/
    private onClickListener mListener;

    public CreateOrderPageRVAdapter(Context context, List<Universal_Cell_Class> beans) {
        super(context, beans);
        // Clicks only reach a host that implements onClickListener; otherwise they are dropped.
        if (context instanceof onClickListener) {
            mListener = (onClickListener) context;
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // View type 0 uses the matter row layout; any other type uses the 12-unit spacer layout.
        if (viewType == 0) {
            return R.layout.activity_create_order_page_item;//添加或者常规任务
        }
        return R.layout.common_event_space_12_f7f7f7;//12间距
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, Universal_Cell_Class universal_cell_class) {
        String cell_Type = universal_cell_class.cell_Type;
        // Spacer rows match neither branch and get no binding.
        if (cell_Type.equals("cell1")) {//常规任务
            MatterBean matterBean = (MatterBean) universal_cell_class.cell_Value;
            // A blank matter name is shown as "--".
            String matter_name = TextUtils.isEmpty(matterBean.matter_name) ? "--" : matterBean.matter_name;
            holder.setTextNotNull(R.id.tv_matterName, matter_name)
                    .setClickListener(R.id.iv_delete)
                    .setImage(R.id.iv_delete, R.mipmap.icon_delete);

            // Each of the four requirement icons switches between an active and an inactive image,
            // depending on whether required_control contains its key; e.g.
            // "matter_start_photo,matter_end_scan" activates only the pre-photo and sign-after
            // icons. A null required_control leaves all four inactive.
            if (matterBean.required_control != null && matterBean.required_control.contains("matter_start_photo")) {
                holder.setImage(R.id.iv_takePhoto_pre, R.mipmap.photo4);
            } else {
                holder.setImage(R.id.iv_takePhoto_pre, R.mipmap.photo5);
            }
            if (matterBean.required_control != null && matterBean.required_control.contains("matter_start_arrival_confirmation")) {
                holder.setImage(R.id.iv_location, R.mipmap.daoda4);
            } else {
                holder.setImage(R.id.iv_location, R.mipmap.daoda5);
            }

            if (matterBean.required_control != null && matterBean.required_control.contains("matter_end_scan")) {
                holder.setImage(R.id.iv_sign_after, R.mipmap.qianzi4);
            } else {
                holder.setImage(R.id.iv_sign_after, R.mipmap.qianzi5);
            }
            if (matterBean.required_control != null && matterBean.required_control.contains("matter_end_photo")) {
                holder.setImage(R.id.iv_takePhoto_after, R.mipmap.photo4);
            } else {
                holder.setImage(R.id.iv_takePhoto_after, R.mipmap.photo5);
            }

            // With no requirements, the before/after icon groups are hidden and a notice text is
            // shown in their place.
            if (CommonUtils.IsNull(matterBean.required_control)) {
                holder.setInVisible(R.id.ll_before)
                        .setInVisible(R.id.ll_after)
                        .setVisible(R.id.tv_notice)
                        .setText(R.id.tv_notice, "无事项要求");
            } else {
                holder.setVisible(R.id.ll_before)
                        .setVisible(R.id.ll_after)
                        .setInVisible(R.id.tv_notice);
            }

            // Background and full opacity are reset here because the add row dims and restyles the
            // same views.
            holder.getView(R.id.relative_parent).setBackground(mContext.getResources().getDrawable(R.drawable.bg_round_f2f3f6));
            holder.getView(R.id.tv_matterName).setAlpha(1f);
            holder.getView(R.id.tv_notice).setAlpha(1f);
        } else if (cell_Type.equals("cell2")) {//+添加条目
            // The add row reuses iv_delete with an add icon, so its tap goes through the same
            // click callback as delete.
            holder.setInVisible(R.id.ll_before)
                    .setInVisible(R.id.ll_after)
                    .setVisible(R.id.tv_notice)
                    .setText(R.id.tv_matterName, "添加新的工作事项，例如：制冷机房巡检，重点检查消防栓系统")
                    .setVisible(R.id.tv_notice)
                    .setText(R.id.tv_notice, "添加开始前/结束后事项要求")
                    .setImage(R.id.iv_delete, R.mipmap.icon_order_add_circle)
                    .setClickListener(R.id.iv_delete);

            holder.getView(R.id.relative_parent).setBackground(mContext.getResources().getDrawable(R.drawable.bg_round_f2f3f6_blue));
            // An alpha of 0.3 makes the placeholder texts look like hints.
            holder.getView(R.id.tv_matterName).setAlpha(0.3f);
            holder.getView(R.id.tv_notice).setAlpha(0.3f);
        }
    }

    @Override
    public int getItemViewType(int position) {
        Universal_Cell_Class bean = mBeans.get(position);
        String cell_Type = bean.cell_Type;
        // Only cell1 and cell2 share the item layout; everything else maps to the spacer type 1.
        return cell_Type.equals("cell1") || cell_Type.equals("cell2") ? 0 : 1;
    }

    @Override
    protected void onSingleViewClick(View v, int position) {
        // Only iv_delete is handled; other registered views do nothing.
        switch (v.getId()) {
            case R.id.iv_delete:
                if (mListener != null) {
                    mListener.click(position);
                }
                break;

            default:
                break;
        }
    }
}
