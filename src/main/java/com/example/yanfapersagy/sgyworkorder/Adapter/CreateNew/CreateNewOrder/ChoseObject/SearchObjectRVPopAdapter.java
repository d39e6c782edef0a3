/*
 * Shows ObjectClassInfoBean entries by name on a white row background. It keeps no selection of
 * its own: a tap only hands the row position to the listener, which does whatever the tap should
 * cause.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewOrder.ChoseObject;

import android.content.Context;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewOder.Result.ObjectClassInfoBean;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.List;

/**
 * 搜索对象
 */
public class SearchObjectRVPopAdapter extends BaseRecyclerViewAdapter<ObjectClassInfoBean> {
    /**
     * This listener is optional; while it is null, taps have no effect.
     */
    private onSearchObjectRVPopAdapterListener mListener;
    public SearchObjectRVPopAdapter(Context context, List<ObjectClassInfoBean> bean) {
        super(context, bean);
    }

    public void setListener(onSearchObjectRVPopAdapterListener listener) {
        mListener = listener;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, ObjectClassInfoBean bean) {
        holder.setText(R.id.tv_name,bean.name);
        // White is set on every bind, so recycled holders always get the same background.
        holder.getView(R.id.root).setBackgroundColor(mContext.getResources().getColor(R.color.BgWhite_ffffff));
    }

    //自定义条目点击事件
    @Override
    protected void onItemClick(int position) {
        // Only the position is passed, so the listener must look the bean up in the list it gave
        // this adapter.
        if (mListener != null) {
            mListener.onItemClick(position);
        }
    }

    @Override
    public int getItemViewType(int i) {
        return 0;
    }

    @Override
    protected int getItemLayoutId(int internalLayoutType) {
        return R.layout.common_single_text_item;
    }

    public interface onSearchObjectRVPopAdapterListener{
        public void onItemClick(int position);
    }
}
