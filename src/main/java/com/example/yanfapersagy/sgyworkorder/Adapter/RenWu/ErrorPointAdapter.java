/*
 * Shows ErrorBean entries as item_error_point rows in a RecyclerView, each row holding the entry's
 * object name and object code.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import android.content.Context;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.ErrorBean;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.List;

public class ErrorPointAdapter  extends BaseRecyclerViewAdapter<ErrorBean> {


    public ErrorPointAdapter(Context context, List<ErrorBean> datas) {
        super(context, datas);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_error_point;
    }

    @Override
    public int getItemViewType(int position) {
        // There is only one view type, so every row uses the layout from getItemLayoutId.
        return 0;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, ErrorBean errorBean) {

        // setText returns the holder, so the second call can chain straight on. Name and code are
        // written on every bind, so a reused row never keeps another entry's text.
        holder.setText(R.id.item_error_point_name,errorBean.obj_name)
                .setText(R.id.item_error_point_code,errorBean.obj_code);

    }
}
