/*
 * Recycler adapter over MatterSteps rows whose getItemViewType feeds getItemLayoutId to choose the
 * inflated layout.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Order;

import android.content.Context;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.List;

public class OrderObjectInfoDetailRVAdapter extends BaseRecyclerViewAdapter<MatterSteps> {

    public OrderObjectInfoDetailRVAdapter(Context context, List<MatterSteps> list) {
        super(context, list);
    }

    /**
     * Every position reports type 1, so each row inflates activity_cao_zuo_ji_lu_page_item1 and
     * cases 2 to 4 in getItemLayoutId are not reached.
     */
    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // A type outside 1 to 4 leaves res at 0, which is returned as the layout id.
        int res = 0;
        switch (viewType) {
            case 1:
                res = R.layout.activity_cao_zuo_ji_lu_page_item1;
                break;
            case 2:
                res = R.layout.fragment_order_object_info_detail_item2;
                break;
            case 3:
                res = R.layout.fragment_order_object_info_detail_item3;
                break;
            case 4:
                res = R.layout.cao_zuo_liu_cheng_cell_7;
                break;
        }
        return res;
    }

    @Override
    protected void onBindDataToView(ViewHolder convertView, MatterSteps bean) {
    }

}
