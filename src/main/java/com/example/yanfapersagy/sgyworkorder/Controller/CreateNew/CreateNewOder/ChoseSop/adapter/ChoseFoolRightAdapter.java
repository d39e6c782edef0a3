/*
 * Binds right-column items as checkboxes driven by each bean's isChoice flag, turning the name
 * blue when checked. Tapping a row's line toggles the flag and redraws all rows. While binding,
 * the adapter keeps a map of checked positions and tells the IsCheBocClike listener whether any
 * remain. When isxxpoint is true, binding sets only the name and attaches no click handler.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.ChoseSop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseLouCengBean;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.HashMap;
import java.util.List;

public class ChoseFoolRightAdapter extends BaseRecyclerViewAdapter<ChoseLouCengBean.ContentBeanX.ContentBean> {
    public ChoseFoolRightAdapter(Context mContext, List<ChoseLouCengBean.ContentBeanX.ContentBean> mList) {
        super(mContext, mList);
    }
    /**
     * Positions seen checked during binding. Entries are removed only when that position is bound
     * again as unchecked.
     */
    public  HashMap<Integer,Boolean>  map=new HashMap<>();
    private IsCheBocClike isCheBoxClike;
    /**
     * A boxed Boolean; passing null to setIsxxpoint would make the unboxing in onBindDataToView
     * throw NullPointerException.
     */
    private Boolean isxxpoint=false;

    private Boolean getIsxxpoint() {
        return isxxpoint;
    }

    public void setIsxxpoint(Boolean isxxpoint) {
        this.isxxpoint = isxxpoint;
    }

    public interface IsCheBocClike{
        void isclike(Boolean isclike);
    }

    public void setIsCheBoxClike(IsCheBocClike isCheBoxclike) {
        isCheBoxClike = isCheBoxclike;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.activity_addsop_listview_item;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    protected void onBindDataToView(ViewHolder viewHolder, ChoseLouCengBean.ContentBeanX.ContentBean data) {
            viewHolder.setText(R.id.addsop_sopname,data.getObj_name());
            //动态改变文字的颜色
            TextView addsop_sopname = (TextView) viewHolder.getView(R.id.addsop_sopname);
            ImageView check_check = (ImageView) viewHolder.getView(R.id.check_check);
            // The listener is called on every bind while isxxpoint is false, so it must be
            // registered before the first bind.
            if (!getIsxxpoint()){
                if (data.isChoice){
                    check_check.setImageResource(R.mipmap.checkbox_selected);
                    addsop_sopname.setTextColor(mContext.getResources().getColor(R.color.TextBlue_3895f3));
                    map.put(viewHolder.getCurrentPosition(), true);
                    isCheBoxClike.isclike(true);
                }else {
                    check_check.setImageResource(R.mipmap.checkbox_unselected);
                    addsop_sopname.setTextColor(mContext.getResources().getColor(R.color.black_272727));
                    // For example, with map {1, 4}, rebinding row 4 unchecked leaves {1}, so the
                    // listener still hears true.
                    map.remove(viewHolder.getCurrentPosition());
                    if (map.size() == 0) {
                        isCheBoxClike.isclike(false);
                    } else {
                        isCheBoxClike.isclike(true);
                    }
                }

                View louceng_relate_nullclick = viewHolder.getView(R.id.louceng_line);
                // notifyDataSetChanged rebinds every row, so the image, colour, map and listener
                // all follow the toggled flag.
                louceng_relate_nullclick.setOnClickListener(v -> {
                    data.isChoice=!data.isChoice;
                    notifyDataSetChanged();
                });
            }

    }



}
