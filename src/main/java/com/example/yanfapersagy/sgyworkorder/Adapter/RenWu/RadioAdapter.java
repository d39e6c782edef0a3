/*
 * Presents custom options as single-choice checkbox rows. The selection lives in each item's
 * isCheck flag. Clicking an unchecked row sets its flag, clears all the others and reports the
 * row's position to RadioClickListener. notifyDataSetChanged then rebinds every row so each
 * checkbox is redrawn from its flag.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CCustomMulti;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.List;

/**
 * Description 图表配置--- 自定义
 */
public class RadioAdapter extends BaseRecyclerViewAdapter<MatterSteps2CCustomMulti> {
    /**
     * The list is held here so the click handler can rewrite the isCheck flags across the whole
     * list.
     */
    private List<MatterSteps2CCustomMulti> datas;
    private RadioClickListener clickListener;

    /**
     * The constructor is package-private, so only classes in this package can create the adapter.
     */
    RadioAdapter(Context context, List<MatterSteps2CCustomMulti> datas, RadioClickListener clickListener) {
        super(context, datas);
        this.clickListener = clickListener;
        this.datas = datas;
    }

    @Override
    protected void onBindDataToView(final ViewHolder holder, final MatterSteps2CCustomMulti matterSteps2CCustomMulti) {
        holder.setText(R.id.tv_custom_item, matterSteps2CCustomMulti.item);
        LinearLayout layoutChartCb = holder.getView(R.id.layout_chart_cb);
        final CheckBox checkBox = holder.getView(R.id.cb_chart);
        // The click target is the row's LinearLayout rather than the CheckBox.
        layoutChartCb.setOnClickListener(v -> {
            // Clicking a row that is already checked leaves all flags unchanged, so a row cannot
            // be deselected this way. The list is still redrawn.
            if (!checkBox.isChecked()) {
                for (int i = 0; i < datas.size(); i++) {
                    if (i == holder.getCurrentPosition()) {
                        datas.get(i).isCheck = true;
                        // The listener fires once per click, after the clicked row's flag is set
                        // but before the rows after it are cleared.
                        clickListener.cbClick(holder.getCurrentPosition());
                    } else {
                        datas.get(i).isCheck = false;
                    }
                }
            }
            notifyDataSetChanged();
        });

        // The checkbox is set from the flag on every bind, so a recycled view never keeps an
        // earlier row's check state.
        if (datas.get(holder.getCurrentPosition()).isCheck) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_radio;
    }

    /**
     * Receives the adapter position of the row that has just been selected.
     */
    public interface RadioClickListener {
        void cbClick(int position);
    }
}
