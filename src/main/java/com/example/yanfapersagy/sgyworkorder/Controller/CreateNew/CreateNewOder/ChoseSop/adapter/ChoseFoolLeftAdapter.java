/*
 * Binds the left column of a two-level picker and colours the one row that setSelectedItem marked.
 * A row is highlighted only when it is the marked position and also equals the parent position.
 * setSelectedItem only records state, so the caller must refresh the list for the colours to
 * change.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.ChoseSop.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseLouCengBean;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.List;

public class ChoseFoolLeftAdapter extends BaseRecyclerViewAdapter<ChoseLouCengBean.ContentBeanX> {
    public ChoseFoolLeftAdapter(Context mContext, List<ChoseLouCengBean.ContentBeanX> mList) {
        super(mContext, mList);
    }
    /**
     * The last position marked true in selected. -1 means none yet, so the first call unmarks
     * nothing.
     */
    private  int old=-1;//当前点击的item的索引
    private int parentPosition=-1;//一级的索引
    private SparseBooleanArray selected = new SparseBooleanArray();

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.activity_chosefooleft_item;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    protected void onBindDataToView(ViewHolder viewHolder, ChoseLouCengBean.ContentBeanX data) {
        viewHolder.setText(R.id.chosefool_leftname,data.getObj_name());
        //动态改变文字的颜色
        TextView chosefool_leftname = (TextView) viewHolder.getView(R.id.chosefool_leftname);
        RelativeLayout chosefool_leftreat = (RelativeLayout) viewHolder.getView(R.id.chosefool_leftreat);
        // The highlight needs both conditions. For example, setSelectedItem(2,2) highlights row 2,
        // while setSelectedItem(1,2) highlights no row.
        if (selected.get(viewHolder.getCurrentPosition())&&parentPosition==viewHolder.getCurrentPosition()){
            chosefool_leftname.setTextColor(mContext.getResources().getColor(R.color.TextBlue_3895f3));
            chosefool_leftreat.setBackgroundColor(mContext.getResources().getColor(R.color.BgWhite_ffffff));
        }else{
            chosefool_leftname.setTextColor(mContext.getResources().getColor(R.color.black_272727));
            chosefool_leftreat.setBackgroundColor(mContext.getResources().getColor(R.color.BgGray_f9f9f9));
        }
    }


    /**
     * 设置选中位置
     * @param position 需要选中的位置
     */
    public void setSelectedItem(int pposition,int position) {
        parentPosition=pposition;
        // Clearing the previous position before marking the new one keeps at most one true entry
        // in selected.
        if (old!=-1){
            selected.put(old,false);
        }
        selected.put(position,true);
        old=position;
    }
}
