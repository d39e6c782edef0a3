/*
 * Shows a flat list of strings, one per row, each written into tv_name of the same layout.
 * OrderPlanDetailsAdapter feeds it a plan row's frequency_list.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import android.content.Context;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.List;

public class OrderPlanTimeItemRVAdapter extends BaseRecyclerViewAdapter<String>
{

    public OrderPlanTimeItemRVAdapter(Context context, List<String> beans)
    {
        super(context, beans);
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, String s)
    {
        holder.setText(R.id.tv_name, s);
    }

    @Override
    protected int getItemLayoutId(int viewType)
    {
        return R.layout.activity_order_plan_details_item_item;
    }

    @Override
    public int getItemViewType(int position)
    {
        // A single view type of 0 means every row inflates the same layout.
        return 0;
    }
}
