/*
 * Shows department entries as single-choice rows. Each row shows the entry's obj_name, and its
 * check icon is marked selected when the entry's isSelected flag is set. Clicks are passed on by
 * position to the hosting Context, but only when that Context implements OnItemClickListener, so
 * the host decides which entry becomes selected.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Application.EventManage;

import android.content.Context;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.result.EventFilterDepartmentBean;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.List;

public class RepairChoseDepartmentAdapter extends BaseRecyclerViewAdapter<EventFilterDepartmentBean.Content> {

    private OnItemClickListener mListener;






    /**
     * item的结构布局是
     * 1.标题
     * */
    @Override
    protected void onBindDataToView(ViewHolder holder, EventFilterDepartmentBean.Content bean) {
        holder.setText(R.id.tv_name, bean.obj_name);
        // setSelected drives the icon's selector state. This adapter never changes isSelected
        // itself, so the host must update the flag and refresh the list.
        holder.getView(R.id.iv_choice).setSelected(bean.isSelected);
    }


    @Override
    protected void onItemClick(int position) {
        if (mListener!=null){
            mListener.onItemClick(position);
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.common_single_choice_item;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    public RepairChoseDepartmentAdapter(Context context, List<EventFilterDepartmentBean.Content> mData) {
        super(context, mData);
        // The listener can only come from the Context. If the Context does not implement the
        // interface, clicks are ignored.
        if (context instanceof OnItemClickListener){
            mListener =(OnItemClickListener) context;
        }

    }


}
