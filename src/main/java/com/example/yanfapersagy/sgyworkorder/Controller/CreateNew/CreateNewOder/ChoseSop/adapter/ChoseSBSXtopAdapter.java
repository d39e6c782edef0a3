/*
 * Shows each item's name in a tile that turns blue with a selected background when its entry in
 * isClicks is true. A tap makes the tapped row the only flagged one and refreshes the list. It
 * then passes the tile view, with that item's name, code and position, to the OnItemClickListener.
 * setSelect can also flag a row from code.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.ChoseSop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseSBSXTopBean;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.ArrayList;
import java.util.List;

public class ChoseSBSXtopAdapter extends BaseRecyclerViewAdapter<ChoseSBSXTopBean.ContentBean> {

    private  OnItemClickListener mOnItemClickListener = null;
    /**
     * Holds one flag per item, created false from the constructor's list. Binding looks it up by
     * position, so it must match the data's size.
     */
    private List<Boolean> isClicks;

    public ChoseSBSXtopAdapter(Context context, List<ChoseSBSXTopBean.ContentBean> list) {
        super(context, list);
        isClicks = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            isClicks.add(false);
        }
    }

    //接口暴露出去
    public interface  OnItemClickListener{
        void onItemClick(View view,String name ,String code, int pos);
    }
    /**
     * Adds a highlight at pos without clearing the others. An index at or past the end is ignored,
     * but the list still refreshes.
     */
    public void setSelect(int pos) {
        if(isClicks.size()>pos){
            isClicks.set(pos, true);
        }
        notifyDataSetChanged();
    }
    public void setOnItemClickLitener(OnItemClickListener mOnItemClickListener){
        this.mOnItemClickListener=mOnItemClickListener;
    }


    @Override
    protected void onBindDataToView(ViewHolder viewHolder, ChoseSBSXTopBean.ContentBean leftBean) {
        TextView textView = viewHolder.getView(R.id.textView);
        textView.setText(leftBean.getName());
        RelativeLayout relativeLayout=viewHolder.getView(R.id.sx_relate);
        RelativeLayout linearLayout=viewHolder.getView(R.id.item_sx_relative);
        // The tile carries the row's TextView as its tag, so the view handed to the listener can
        // reach the label through getTag.
        linearLayout.setTag(textView);
        if(isClicks.get(viewHolder.getCurrentPosition())){
            textView.setTextColor(mContext.getResources().getColor(R.color.TextBlue_3895f3));
            relativeLayout.setBackground(mContext.getResources().getDrawable(R.drawable.text_bg_select));
        }else {
            textView.setTextColor(mContext.getResources().getColor(R.color.black_272727));
            relativeLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_corner2));
        }
        // Rows bound before a listener is set get no tap handler until the next refresh.
        if (mOnItemClickListener!=null){
            linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < isClicks.size(); i++) {
                    isClicks.set(i, false);
                }
                isClicks.set(viewHolder.getCurrentPosition(), true);
                notifyDataSetChanged();
                // The name and code are read from mBeans at tap time, using the holder's position
                // then, so they match the row as it is currently bound.
                mOnItemClickListener.onItemClick(linearLayout,mBeans.get(viewHolder.getCurrentPosition()).getName(),mBeans.get(viewHolder.getCurrentPosition()).getCode() ,viewHolder.getCurrentPosition());
            }
        });
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.sx_recycle_item;
    }

    @Override
    public int getItemViewType(int position) {
        return  0;
    }
}
