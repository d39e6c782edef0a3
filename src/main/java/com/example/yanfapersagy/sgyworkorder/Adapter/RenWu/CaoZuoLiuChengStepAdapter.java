/*
 * Binds a list of MatterSteps2 to step items that all share one layout and view type. Steps with
 * step_type "5" get a 65dp-wide cell showing step_sequence, and all others get width 0. Each
 * item's underline and finished icon follow isCheck and step_finish. notifyDateSetChanged moves
 * the single checked mark to one position and refreshes, while setFistBtmLine only sets the mark
 * on steps numbered "1-1".
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;

import java.util.List;

public class CaoZuoLiuChengStepAdapter extends BaseRecyclerViewAdapter<MatterSteps2> {

    public CaoZuoLiuChengStepAdapter(Context context, List<MatterSteps2> arrayList) {
        super(context, arrayList);
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, MatterSteps2 bean) {
        View rl_root = holder.getView(R.id.rl_root);
        ViewGroup.LayoutParams layoutParams = rl_root.getLayoutParams();
        if ("5".equals(bean.step_type)) {
            layoutParams.width = DensityUtils.dp2px(mContext, 65);
            holder.setTextNotNull(R.id.tv_step, bean.step_sequence);
        } else {
            // Width 0 keeps the step in the data while it takes no space on screen.
            layoutParams.width = 0;
        }
        if (bean.isCheck) {
            holder.setVisible(R.id.view_line);
        } else {
            holder.setInVisible(R.id.view_line);
        }
        if (bean.step_finish) {
            holder.setVisible(R.id.iv_step);
        } else {
            holder.setInVisible(R.id.iv_step);
        }
        // The width is changed on the params object first and only takes effect when it is set
        // back here.
        rl_root.setLayoutParams(layoutParams);
    }

    public void notifyDateSetChanged(int position) {
        if (!CommonUtils.IsNull(mBeans)) {
            for (int i = 0; i < mBeans.size(); i++) {
                // Only the item at position ends up checked, e.g. position 2 of four gives false,
                // false, true, false; a position outside the list clears every item.
                mBeans.get(i).isCheck = i == position;
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Marks every "1-1" step checked without clearing the others or refreshing, so the caller must
     * notify afterwards; mBeans must not be null here.
     */
    public void setFistBtmLine(){
        for (int i = 0; i < mBeans.size(); i++){
            MatterSteps2 matterSteps = mBeans.get(i);
            if ("1-1".equals(matterSteps.step_sequence)){
                matterSteps.isCheck = true;
            }
        }
    }

    @Override
    protected int getItemLayoutId(int type) {
        return R.layout.activity_cao_zuo_liu_cheng_step_item;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

}
