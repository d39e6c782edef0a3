/*
 * Lists review categories with their counts, in one of two layouts chosen by the type string
 * passed to the constructor. In "list" mode, positions present as keys in chooseHashMap are drawn
 * as selected. Callers edit that public map and rebind. Any other type uses the map layout and
 * shows each category as a single "name:count" line.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Check;

import android.content.Context;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.CheckReviewCountTypeModel;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.HashMap;
import java.util.List;

public class CheckReviewCountTypeAdapter extends BaseRecyclerViewAdapter<CheckReviewCountTypeModel> {

    /**
     * Keys are adapter positions, and only containsKey is consulted here, so the stored values do
     * not affect drawing.
     */
    public HashMap<Integer,CheckReviewCountTypeModel> chooseHashMap = new HashMap<>();
    private String type;

    public CheckReviewCountTypeAdapter(Context mContext, List<CheckReviewCountTypeModel> mBeans,String type) {
        super(mContext, mBeans);
        this.type = type;
    }

    @Override

    protected int getItemLayoutId(int viewType) {
        // The layout depends only on the constructor's type, not on the view type, which is always
        // 0.
        if("list".equals(type)){
            return R.layout.item_check_review_count_type;
        }else{
            return R.layout.item_check_review_count_type_map;
        }
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, CheckReviewCountTypeModel checkReviewCountTypeModel) {
        if("list".equals(type)) {
            holder.setText(R.id.tvReviewingName, checkReviewCountTypeModel.typeName);
            // The count is parsed as a float and truncated, so "3.0" shows as "(3)" and "2.7"
            // shows as "(2)"; a null or non-numeric count throws during binding.
            holder.setText(R.id.tvReviewingCount, "(" + ((int)(Float.parseFloat(checkReviewCountTypeModel.typeCount))) + ")");
            // Selected rows get dark bold text and the underline; the else branch resets all of
            // these so a recycled holder loses an earlier selection.
            if (chooseHashMap.containsKey(holder.getCurrentPosition())) {
                holder.setTextColor(R.id.tvReviewingName, mContext.getResources().getColor(R.color.black_1F2429));
                holder.setTextBold(R.id.tvReviewingName);
                holder.setTextColor(R.id.tvReviewingCount, mContext.getResources().getColor(R.color.black_1F2429));
                holder.setTextBold(R.id.tvReviewingCount);
                holder.setVisible(R.id.view_line);
            } else {
                holder.setTextColor(R.id.tvReviewingName, mContext.getResources().getColor(R.color.gray_646C73));
                holder.setTextNormal(R.id.tvReviewingName);
                holder.setTextColor(R.id.tvReviewingCount, mContext.getResources().getColor(R.color.gray_646C73));
                holder.setTextNormal(R.id.tvReviewingCount);
                holder.setInVisible(R.id.view_line);
            }
        }else{
            holder.setText(R.id.tvReviewingName,checkReviewCountTypeModel.typeName+":"+((int)(Float.parseFloat(checkReviewCountTypeModel.typeCount))));
        }
        // The divider is hidden only on the last position, in both modes.
        if (holder.getCurrentPosition() == mBeans.size() - 1) {
            holder.setInVisible(R.id.view);
        } else {
            holder.setVisible(R.id.view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
