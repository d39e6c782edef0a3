/*
 * Lists MatterSteps as single-layout rows, each showing its description and object name.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import android.content.Context;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.List;

public class ChoseEventAdapter extends BaseRecyclerViewAdapter<MatterSteps> {

    public ChoseEventAdapter(Context context, List<MatterSteps> datas) {
        super(context, datas);
    }

    @Override
    protected void onBindDataToView(BaseRecyclerViewAdapter<MatterSteps>.ViewHolder holder, MatterSteps matterSteps) {
        // The two fields are joined with " -- ". For example, description "Inspect" and obj_name
        // "Pump 2" give "Inspect -- Pump 2", and a null field shows as the text null through
        // string concatenation.
        holder.setText(R.id.tv_item_event, matterSteps.description + " -- " + matterSteps.obj_name);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_chose_event;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
