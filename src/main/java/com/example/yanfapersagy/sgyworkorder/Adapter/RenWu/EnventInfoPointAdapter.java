/*
 * Lists plain strings, one per row, putting each into tv_point_name of item_event_infopoint with a
 * single view type of 0.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import android.content.Context;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.List;

public class EnventInfoPointAdapter extends BaseRecyclerViewAdapter<String> {


    /**
     * Package-private, so only classes in this package can create it.
     */
    EnventInfoPointAdapter(Context context, List<String> datas) {
        super(context, datas);
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, String s) {
        holder.setText(R.id.tv_point_name,s);

    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_event_infopoint;
    }

    @Override
    public int getItemViewType(int currentPosition) {
        // Every row uses the same layout, so the position is ignored.
        return 0;
    }
}
