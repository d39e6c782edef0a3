/*
 * Binds a single-column list of names on alternating white and gray backgrounds. Unless isxxpoint
 * is true, each row also has a checkbox that follows the bean's ischose flag. Tapping the row
 * toggles that flag and refreshes the list. Each bind then updates the map of checked positions
 * and reports to the IsCheBocClike listener whether any remain checked. With isxxpoint true, rows
 * show only the name and background.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.ChoseSop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseJianZhuBean;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.HashMap;
import java.util.List;

public class ChoseJianZhuAdapter extends BaseRecyclerViewAdapter<ChoseJianZhuBean.ContentBean> {
    public ChoseJianZhuAdapter(Context mContext, List<ChoseJianZhuBean.ContentBean> mList) {
        super(mContext, mList);
    }

    /**
     * Positions seen checked during binding. The listener's answer depends on whether this is
     * empty after an unchecked row binds.
     */
    public HashMap<Integer, Boolean> map = new HashMap<>();
    private IsCheBocClike isCheBoxClike;
    /**
     * Passing null to setIsxxpoint would make the unboxing below throw NullPointerException.
     */
    private Boolean isxxpoint = false;

    private Boolean getIsxxpoint() {
        return isxxpoint;
    }

    public void setIsxxpoint(Boolean isxxpoint) {
        this.isxxpoint = isxxpoint;
    }

    public interface IsCheBocClike {
        void isclike(Boolean isclike);
    }

    public void setIsCheBoxClike(IsCheBocClike isCheBoxclike) {
        isCheBoxClike = isCheBoxclike;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.adapter_single;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    protected void onBindDataToView(ViewHolder viewHolder, ChoseJianZhuBean.ContentBean data) {
        RelativeLayout addsop_listview_2 = (RelativeLayout) viewHolder.getView(R.id.sing_relate);
        ImageView check_check = (ImageView) viewHolder.getView(R.id.check_check);
        TextView addsop_sopname = (TextView) viewHolder.getView(R.id.addsop_sopname);
        viewHolder.setText(R.id.addsop_sopname,data.getObj_name());
        // Even positions get white and odd positions gray: row 0 white, row 1 gray, row 2 white.
        if (viewHolder.getCurrentPosition()%2==0){
            addsop_listview_2.setBackgroundColor(mContext.getResources().getColor(R.color.BgWhite_ffffff));
        }else {
            addsop_listview_2.setBackgroundColor(mContext.getResources().getColor(R.color.BgGray_f9f9f9));
        }
        //动态改变文字的颜色

        if (!getIsxxpoint()){
            // The listener is called on every bind while isxxpoint is false, so setIsCheBoxClike
            // must come before the first bind.
            if (data.ischose){
                check_check.setImageResource(R.mipmap.checkbox_selected);
                addsop_sopname.setTextColor(mContext.getResources().getColor(R.color.TextBlue_3895f3));
                map.put(viewHolder.getCurrentPosition(), true);
                isCheBoxClike.isclike(true);
            }else {
                check_check.setImageResource(R.mipmap.checkbox_unselected);
                addsop_sopname.setTextColor(mContext.getResources().getColor(R.color.black_272727));
                // For example, with map {0, 2}, rebinding row 2 unchecked leaves {0}, so true is
                // still reported.
                map.remove(viewHolder.getCurrentPosition());
                if (map.size() == 0) {
                    isCheBoxClike.isclike(false);
                } else {
                    isCheBoxClike.isclike(true);
                }
            }

            // This is the same view as addsop_listview_2, so the whole row is the tap target.
            // notifyDataSetChanged rebinds every row, so the map and listener reflect the toggled
            // flag.
            RelativeLayout louceng_relate_nullclick = (RelativeLayout) viewHolder.getView(R.id.sing_relate);
            louceng_relate_nullclick.setOnClickListener(v -> {
                data.ischose=!data.ischose;
                notifyDataSetChanged();
            });
        }

    }
}
