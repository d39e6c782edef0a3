/*
 * Lists custom multi-choice items as rows with a checkbox. Each item's isCheck flag is the stored
 * state, and every toggle is reported to a listener.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CCustomMulti;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.List;

public class CheckBoxAdapter extends BaseRecyclerViewAdapter<MatterSteps2CCustomMulti> {
    /**
     * Receives the item text and its new checked state after each toggle.
     */
    public interface CheckBoxCusTomClickListener{void checkboxClick(String custom,boolean isCheck);}
    private CheckBoxCusTomClickListener clickListener;

    /**
     * Package-private, so only classes in this package can build it.
     */
    CheckBoxAdapter(Context context, List<MatterSteps2CCustomMulti> datas, CheckBoxCusTomClickListener clickListener) {
        super(context, datas);
        this.clickListener=clickListener;
    }
    @Override
    public int getItemViewType(int position) {
        return 0;
    }
    @Override
    protected int getItemLayoutId(int viewType) {
            return R.layout.item_radio;
    }

    @Override
    protected void onBindDataToView(BaseRecyclerViewAdapter<MatterSteps2CCustomMulti>.ViewHolder holder, MatterSteps2CCustomMulti matterSteps2CCustomMulti) {
        holder.setText(R.id.tv_custom_item,matterSteps2CCustomMulti.item);
        LinearLayout layout = (LinearLayout) holder.getView(R.id.layout_chart_cb);
        CheckBox checkBox = holder.getView(R.id.cb_chart);
        // Tapping the row layout takes the new state as the inverse of the checkbox as currently
        // shown, writes it to the model and informs the listener. It then rebinds all rows, which
        // reaches the setChecked below and redraws the box from isCheck.
        layout.setOnClickListener(v -> {
            if (!checkBox.isChecked()) {
                matterSteps2CCustomMulti.isCheck = true;
                clickListener.checkboxClick(matterSteps2CCustomMulti.item,true);
            } else {
                matterSteps2CCustomMulti.isCheck = false;
                clickListener.checkboxClick(matterSteps2CCustomMulti.item,false);
            }
            notifyDataSetChanged();
        });
        // Runs on every bind, so a recycled row shows this item's stored state rather than the
        // previous item's.
        checkBox.setChecked(matterSteps2CCustomMulti.isCheck);
    }

}
