/*
 * Shows each project's project_name as one text row in the chosepopitem layout; rows carry no
 * selection state or tap handling of their own.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.ChoseSop.adapter;

import android.content.Context;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.CreateNewOrder.ResultBean.QueryHasCreatedRightProjectListBean;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.List;

public class ChoseProjectAdapter extends BaseRecyclerViewAdapter<QueryHasCreatedRightProjectListBean.Content> {

    public ChoseProjectAdapter(Context context, List<QueryHasCreatedRightProjectListBean.Content> list) {
        super(context, list);
    }

    @Override
    protected void onBindDataToView(ViewHolder viewHolder, QueryHasCreatedRightProjectListBean.Content results) {
        viewHolder.setText(R.id.chosesopopitem,results.project_name);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.chosepopitem;
    }

    /**
     * There is one view type for every row, so getItemLayoutId always receives 0 and returns the
     * same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
