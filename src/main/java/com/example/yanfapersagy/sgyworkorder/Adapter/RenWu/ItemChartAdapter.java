/*
 * Renders confirm entries as cards, each with a title, a nested list of custom fields and a nested
 * list of info points. One adapter-wide type (plain, left or right) chooses both the card layout
 * and which family of nested adapters is built. That family is CustomAdapter/InfoPointAdapter,
 * CustomLeftAdapter/InfoPointLeftAdapter or CustomRightAdapter/InfoPointRightAdapter. The type is
 * fixed in the constructor and is also returned as every row's view type.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2Confirm;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.CustomRecycleView;

import java.util.List;

public class ItemChartAdapter extends BaseRecyclerViewAdapter<MatterSteps2Confirm> {

    private Context context;
    /**
     * Set once in the constructor and read by getItemLayoutId, onBindDataToView and
     * getItemViewType. It must be one of the three ITEM_CHART constants.
     */
    private int type;
    public static final int ITEM_CHART = 1;
    public static final int ITEM_CHART_LEFT = 2;
    public static final int ITEM_CHART_RIGHT = 3;


    /**
     * The constructor is package-private, so only classes in this package can create the adapter.
     */
    ItemChartAdapter(Context mContext, List<MatterSteps2Confirm> datas, int type) {
        super(mContext, datas);
        this.context = mContext;
        this.type = type;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // The layout depends on the type field and ignores viewType. Any value other than the
        // three constants returns 0.
        switch (type){
            case ITEM_CHART:
                return R.layout.item_chart_confirm;
            case ITEM_CHART_LEFT:
                return R.layout.item_chart_confirm_left;
            case ITEM_CHART_RIGHT:
                return R.layout.item_chart_confirm_right;
        }
        return 0;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, MatterSteps2Confirm item) {
        holder.setText(R.id.tv_objname, item.obj_name);
        CustomRecycleView lv_Custom = holder.getView(R.id.lv_chart_custom);
        // Both nested lists get a new layout manager and a new adapter on every bind, with nested
        // scrolling off so they grow inside the outer list.
        lv_Custom.setLayoutManager(new LinearLayoutManager(context));
        lv_Custom.setNestedScrollingEnabled(false);
        CustomRecycleView lv_Options = holder.getView(R.id.lv_chart_options);
        lv_Options.setLayoutManager(new LinearLayoutManager(context));
        lv_Options.setNestedScrollingEnabled(false);
        switch (type){
            case ITEM_CHART:
                CustomAdapter customAdapter = new CustomAdapter(context, item.customs);
                lv_Custom.setAdapter(customAdapter);
                InfoPointAdapter infoPointAdapter = new InfoPointAdapter(context, item.info_points);
                lv_Options.setAdapter(infoPointAdapter);
                break;
            case ITEM_CHART_LEFT:
                CustomLeftAdapter customLeftAdapter = new CustomLeftAdapter(context, item.customs);
                lv_Custom.setAdapter(customLeftAdapter);
                InfoPointLeftAdapter infoPointLeftAdapter = new InfoPointLeftAdapter(context, item.info_points);
                lv_Options.setAdapter(infoPointLeftAdapter);
                break;
            case ITEM_CHART_RIGHT:
                CustomRightAdapter customRightAdapter = new CustomRightAdapter(context, item.customs);
                lv_Custom.setAdapter(customRightAdapter);
                InfoPointRightAdapter infoPointRightAdapte = new InfoPointRightAdapter(context, item.info_points);
                lv_Options.setAdapter(infoPointRightAdapte);
                break;
        }
    }

    /**
     * All rows share one view type, so every holder can be reused for any row.
     */
    @Override
    public int getItemViewType(int position) {
        return type;
    }
}
