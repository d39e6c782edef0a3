/*
 * Shows a single-choice list of majors, each row with its domain name and a selection mark taken
 * from the bean's isSelected flag. Clicks are forwarded by position to the hosting context when it
 * implements the nested listener. The adapter never changes isSelected itself, so the host must
 * update the beans and refresh the list.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewOrder;

import android.content.Context;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.CreateNewOrder.ChoseMajorBean;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.List;

/**
 * 选择专业列表
 */
public class ChoseMajorRVAdapter extends BaseRecyclerViewAdapter<ChoseMajorBean> {
    /*************************约定接口*****************************/
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /*************************单击回调*****************************/
    private ChoseMajorRVAdapter.OnItemClickListener mListener;

    public ChoseMajorRVAdapter(Context context, List<ChoseMajorBean> beans) {
        super(context, beans);
        // The listener comes only from the constructor context; if that context does not implement
        // the interface, row clicks are silently ignored.
        if (context instanceof ChoseMajorRVAdapter.OnItemClickListener) {
            mListener = (ChoseMajorRVAdapter.OnItemClickListener) context;
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.common_single_choice_item;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, ChoseMajorBean choseOrderTypeBean) {
        holder.setText(R.id.tv_name, choseOrderTypeBean.major.domain_name);
        // The selected state is reapplied on every bind, so recycled rows never keep a stale mark.
        holder.getView(R.id.iv_choice).setSelected(choseOrderTypeBean.isSelected);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    protected void onItemClick(int position) {
        if (mListener != null) {
            mListener.onItemClick(position);
        }
    }

}
