/*
 * Binds each Matters item to a row that shows its matter name and description, using the single
 * layout item_orderinfo_event.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.Matters;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.ArrayList;
import java.util.List;

public class OrderEventAdapter extends BaseRecyclerViewAdapter<Matters> {
    private Context context;
    private SparseBooleanArray array;

    public OrderEventAdapter(Context context, List<Matters> datas) {
        super(context, datas);
        this.context = context;
        array = new SparseBooleanArray();
    }

    @Override
    protected void onBindDataToView(ViewHolder holderHelper, Matters bean) {
        holderHelper.setText(R.id.tv_event_name, bean.matter_name);
        // TextUtils.isEmpty is true for both null and an empty string, so either case shows the
        // placeholder 暂无 instead of a blank field.
        holderHelper.setText(R.id.tv_event_desc, TextUtils.isEmpty(bean.description) ? "暂无" : bean.description);
    }

    // 将两层集合变成三层集合
    private ArrayList<ArrayList<MatterSteps>> getList(Matters note) {
        ArrayList<ArrayList<MatterSteps>> parentList = new ArrayList<>();
        for (int i = 0; i < note.matter_steps.size(); i++) {
            ArrayList<MatterSteps>firstList = new ArrayList<>();
            firstList.add(note.matter_steps.get(i));
            parentList.add(firstList);
        }
        return parentList;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_orderinfo_event;
    }

    @Override
    public int getItemViewType(int position) {
        // This always returns 0, so every row shares one view type and getItemLayoutId always
        // returns the same layout.
        return 0;
    }
}
