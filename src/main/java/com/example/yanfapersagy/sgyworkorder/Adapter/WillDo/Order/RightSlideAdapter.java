/*
 * Gives the items of a side menu a label and a matching icon. Each bound item is a display string.
 * The string sets the text and picks one of the mipmap icons, and only the first row shows the
 * right_slide_space view.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Order;

import android.content.Context;
import android.widget.ImageView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.List;

public class RightSlideAdapter extends BaseRecyclerViewAdapter<String> {

    public RightSlideAdapter(Context mContext, List<String> mList) {
        super(mContext, mList);
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, String bean) {
        // Only position 0 shows the spacer. Every other row hides it, so a recycled row that was
        // first loses its spacer when it is bound to a later position.
        if (holder.getCurrentPosition() == 0) {
            holder.setVisible(R.id.right_slide_space);
        } else {
            holder.setInVisible(R.id.right_slide_space);
        }
        holder.setText(R.id.right_slide_tv, bean);
        ImageView iv_icon = (ImageView) holder.getView(R.id.right_slide_iv);
        int src = initSrc(bean);
        iv_icon.setImageResource(src);
    }

    /**
     * Maps an exact label string to an icon resource by String switch. A label outside the listed
     * cases leaves src at 0. A null bean throws NullPointerException from the switch, so every
     * list entry must be non-null.
     */
    private int initSrc(String bean) {
        int src = 0;
        switch (bean) {
            case "工单详情":
                src = R.mipmap.icon_order_detail;
                break;
            case "评价记录":
                src = R.mipmap.icon_order_evaluate;
                break;
            case "历史备注":
                src = R.mipmap.icon_order_remark;
                break;
            case "执行反馈":
                src = R.mipmap.icon_order_feedback;
                break;
            case "领料记录":
                src = R.mipmap.icon_order_material_process;
                break;
            case "处理过程":
                src = R.mipmap.icon_order_process;
                break;
            case "收费明细":
                src = R.mipmap.icon_order_charge;
                break;
            case "申请记录":
                src = R.mipmap.icon_order_apply;
                break;
            case "暂停记录":
                src = R.mipmap.icon_order_suspend;
                break;
            case "操作记录":
                src = R.mipmap.icon_node_redit;
                break;
            case "上级节点":
                src = R.mipmap.icon_node_higher;
                break;
            case "下级节点":
                src = R.mipmap.icon_node_lower;
                break;
            case "团队成员":
                src = R.mipmap.icon_order_person;
                break;
        }
        return src;
    }

    /**
     * There is a single view type, so getItemLayoutId always receives 0 and always inflates
     * item_right_slide.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_right_slide;
    }
}
