/*
 * Shows a flat list of ChuanZhiBean items, each with a check icon and its obj_name. Tapping the
 * icon sets that item's isCheck flag and redraws the list. With isMulti false the previously
 * checked item is cleared first; with isMulti true, checks only accumulate.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewTask;

import android.content.Context;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.List;

public class CommonSearchRecyclerAdapter extends BaseRecyclerViewAdapter<ChuanZhiBean> {

    private boolean isMulti;

    public CommonSearchRecyclerAdapter(Context mContext, List<ChuanZhiBean> mBeans,boolean isMulti) {
        super(mContext, mBeans);
        this.isMulti=isMulti;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, ChuanZhiBean bean) {
        if(bean.isCheck) {
            holder.setImage(R.id.item_common_search_single_iv, R.mipmap.checked_sel);
        }else{
            holder.setImage(R.id.item_common_search_single_iv, R.mipmap.icon_single_nor);
        }
        holder.setText(R.id.item_common_search_single_tv,bean.obj_name);
        // The listener reads holder.getCurrentPosition() at tap time, so it acts on whatever item
        // the reused holder shows at that moment.
        holder.getView(R.id.item_common_search_single_iv).setOnClickListener(view -> {
            if(!isMulti) {
                // Stops at the first checked item, which relies on single mode never holding more
                // than one. For example, flags [false, true, false] become all false before the
                // tapped item is set.
                for (int i = 0; i < mBeans.size(); i++) {
                    if (mBeans.get(i).isCheck) {
                        mBeans.get(i).isCheck = false;
                        break;
                    }
                }
            }
            mBeans.get(holder.getCurrentPosition()).isCheck=true;
            notifyDataSetChanged();
        });
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_common_search_single;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
