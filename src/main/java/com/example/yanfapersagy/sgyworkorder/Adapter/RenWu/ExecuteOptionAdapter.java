/*
 * Shows OptionBean groups as numbered rows, each with a nested RecyclerView of the group's
 * options. Each nested list is driven by an OptionsAdapter that shares the caller's click
 * listener. isShowLine shows or hides the number, the left column and the bottom line, and its
 * inverse is passed to each nested adapter together with isFilter. setIsShowLine and setFilter
 * change only the fields, so rows already bound keep the old values until they are bound again.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.OptionBean;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.List;

public class ExecuteOptionAdapter extends BaseRecyclerViewAdapter<OptionBean> {
    private Context context;
    private OptionsAdapter.OptionItemCLick itemCLick;
    /**
     * Defaults to true, so numbering and connector lines show unless setIsShowLine(false) is
     * called.
     */
    private boolean isShowLine = true;
    private boolean isFilter = false;//判断是否为滤镜 默认false

    public ExecuteOptionAdapter(Context context, List<OptionBean> datas, OptionsAdapter.OptionItemCLick itemCLick,boolean filter) {
        super(context, datas);
        this.context = context;
        this.itemCLick = itemCLick;
        isFilter = filter;
    }

    public void setIsShowLine(boolean isShowLine) {
        this.isShowLine = isShowLine;
    }

    public void setFilter(boolean filter) {
        isFilter = filter;
    }

    /**
     * 获取itemType
     */
    @Override
    public int getItemViewType(int postion) {
        return 0;
    }

    /**
     * 根据类型设置item布局
     */
    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_excute_option;
    }


    @Override
    protected void onBindDataToView(ViewHolder holderholder, OptionBean dataBean) {
        if (isShowLine) {
            holderholder.getView(R.id.tv_option_num).setVisibility(View.VISIBLE);
            holderholder.getView(R.id.layout_item_option_left).setVisibility(View.VISIBLE);
            holderholder.getView(R.id.layout_item_line_bottom).setVisibility(View.VISIBLE);
        } else {
            holderholder.getView(R.id.tv_option_num).setVisibility(View.GONE);
            holderholder.getView(R.id.layout_item_option_left).setVisibility(View.GONE);
            holderholder.getView(R.id.layout_item_line_bottom).setVisibility(View.GONE);
        }
        // The top connector is hidden only on the first row, so connector lines run between rows
        // and not above the list.
        if (holderholder.getCurrentPosition() == 0) {
            holderholder.getView(R.id.tv_linetop).setVisibility(View.GONE);
        } else {
            holderholder.getView(R.id.tv_linetop).setVisibility(View.VISIBLE);
        }
        // Adding "" turns the numeric num into text for setText.
        holderholder.setText(R.id.tv_option_num, dataBean.num + "");
        RecyclerView lv_item_option = (RecyclerView) holderholder.getView(R.id.lv_item_option);
        // A new nested adapter is built on every bind, using the group's optiones list. It
        // receives !isShowLine, so hiding this row's lines turns that flag on in the nested
        // adapter.
        OptionsAdapter adapter = new OptionsAdapter(context, dataBean.optiones, itemCLick, !isShowLine,isFilter);
        lv_item_option.setLayoutManager(new LinearLayoutManager(context));
        // Turning nested scrolling off leaves scrolling to the outer list.
        lv_item_option.setNestedScrollingEnabled(false);
        lv_item_option.setAdapter(adapter);
    }


}
