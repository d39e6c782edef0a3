/*
 * Shows custom multi-choice item texts read-only, in a left- or right-aligned radio layout. The
 * constructor's type picks that layout once for every row.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import android.content.Context;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CCustomMulti;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.List;

public class CheckBoxRightAdapter extends BaseRecyclerViewAdapter<MatterSteps2CCustomMulti> {
    public static final int   LEFT=0;
    public static final int   RIGHT=1;
    /**
     * Returned as the view type for all positions, so it should be LEFT or RIGHT; any other value
     * makes getItemLayoutId return 0.
     */
    private int type ;

    public CheckBoxRightAdapter(Context context, List<MatterSteps2CCustomMulti> datas, int type) {
        super(context, datas);
        this.type = type ;
    }
    @Override
    public int getItemViewType(int position)
    {
        return type;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        switch (viewType){
            case LEFT:return R.layout.item_radio_left;
            case RIGHT:return R.layout.item_radio_right;
        }
        return 0;
    }
    @Override
    protected void onBindDataToView(BaseRecyclerViewAdapter<MatterSteps2CCustomMulti>.ViewHolder holder, MatterSteps2CCustomMulti matterSteps2CCustomMulti) {
        // Only the item text is bound; the isCheck flag is not shown.
        holder.setText(R.id.tv_custom_value,matterSteps2CCustomMulti.item);

    }
}
