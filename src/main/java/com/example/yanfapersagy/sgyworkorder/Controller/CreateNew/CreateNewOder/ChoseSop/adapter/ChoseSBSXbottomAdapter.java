/*
 * Shows each item's system name in a tile whose text colour and background follow a per-position
 * flag list, isClicks. A tap clears every flag and sets the tapped one. It then refreshes the list
 * and hands the tapped item's system name, system id and position to the registered
 * OnItemClickListener. setSelect lets the caller flag a position from code.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.ChoseSop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseSBSXBottomBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;

import java.util.ArrayList;
import java.util.List;

public class ChoseSBSXbottomAdapter extends BaseRecyclerViewAdapter<ChoseSBSXBottomBean.ContentBean> {

    private OnItemClickListener mOnItemClickListener = null;
    /**
     * Holds one flag per item, sized from the constructor's list. Binding reads it by position, so
     * the data list must keep that length while this adapter is in use.
     */
    private List<Boolean> isClicks;
    /**
     * Hold the most recently tapped item's name and id between taps.
     */
    private String systemname;
    private String systemid;

    public ChoseSBSXbottomAdapter(Context context, List<ChoseSBSXBottomBean.ContentBean> list) {
        super(context, list);
        isClicks = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            isClicks.add(false);
        }
    }

    //接口暴露出去
    public interface OnItemClickListener {
        void onItemClick(View view, String code, String code1, int pos);
    }

    /**
     * Sets the flag at pos without clearing the others, so calling it for 1 and then 3 highlights
     * both. A pos at or beyond the list size only refreshes.
     */
    public void setSelect(int pos) {
        if (isClicks.size() > pos) {
            isClicks.set(pos, true);
            MyLog.e("pos=" + pos);
        }
        notifyDataSetChanged();

    }

    public void setOnItemClickLitener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    protected void onBindDataToView(ViewHolder viewHolder, ChoseSBSXBottomBean.ContentBean leftBean) {
        TextView textView = viewHolder.getView(R.id.textView);
        RelativeLayout relativeLayout=viewHolder.getView(R.id.relativeLayout);
        textView.setText(leftBean.getSystem_name());
        if (isClicks.get(viewHolder.getCurrentPosition())) {
            textView.setTextColor(mContext.getResources().getColor(R.color.TextBlue_3895f3));
            relativeLayout.setBackground(mContext.getResources().getDrawable(R.drawable.text_bg_select));
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.black_272727));
            relativeLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_corner2));
        }
        // The tap handler is attached only if a listener was registered before this row binds.
        // Registering later needs a refresh before existing rows react.
        if (mOnItemClickListener != null) {
            // Taps land on chose_sbsx_relative, while the highlight is drawn on a different view,
            // relativeLayout.
            RelativeLayout relativLayout = viewHolder.getView(R.id.chose_sbsx_relative);
            relativLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example with four rows and row 2 tapped: the flags become false, false,
                    // true, false, so after the refresh only row 2 is blue.
                    for (int i = 0; i < isClicks.size(); i++) {
                        isClicks.set(i, false);
                    }
                    isClicks.set(viewHolder.getCurrentPosition(), true);
                    notifyDataSetChanged();
                    if (isClicks.get(viewHolder.getCurrentPosition())) {
                        // Name and id are stored only here, on click, and passed to the listener.
                        systemname = mBeans.get(viewHolder.getCurrentPosition()).getSystem_name();
                        systemid = mBeans.get(viewHolder.getCurrentPosition()).getSystem_id();
                    }
                    // The listener receives the name and then the id, in the parameters the
                    // interface calls code and code1.
                    mOnItemClickListener.onItemClick(v, systemname, systemid, viewHolder.getCurrentPosition());
                }
            });
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.activity_chosesb_sx_item;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
