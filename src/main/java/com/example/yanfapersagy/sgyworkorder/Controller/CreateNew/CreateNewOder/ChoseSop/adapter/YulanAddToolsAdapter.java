/*
 * Shows tool names, each with a delete icon that removes that name from the backing list and
 * animates the row out.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.ChoseSop.adapter;

import android.content.Context;
import android.view.View;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.List;

public class YulanAddToolsAdapter extends BaseRecyclerViewAdapter<String> {
    public  YulanAddToolsAdapter(Context context, List<String > beans){
        super(context,beans);
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, String s) {
        holder.setText(R.id.tools_name,s);
        holder.getView(R.id.tools_delete_img).setOnClickListener(v -> {
            // The position is read when the tap happens, not when the row was bound, so the tapped
            // entry is the one removed even after earlier rows have been deleted.
            mBeans.remove(holder.getCurrentPosition());
            notifyItemRemoved(holder.getCurrentPosition());
        });
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.activity_yulan_addtools_item;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

}
