/*
 * Shows the components of a point-check table as single-choice checkbox rows. Each component's
 * isCheck flag holds the selection. Clicking an unchecked row makes it the only flagged entry,
 * passes its name to RadioPointClickListener and redraws the list, so every checkbox follows its
 * flag.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CInfoPointCmpt;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.List;

/**
 * 单选点检表
 */
public class RadioPointAdapter extends BaseRecyclerViewAdapter<MatterSteps2CInfoPointCmpt> {
    /**
     * The list is held so the click handler can clear every other component's isCheck flag.
     */
    private List<MatterSteps2CInfoPointCmpt> datas;
    private RadioPointClickListener clickListener;

    public RadioPointAdapter(Context context, List<MatterSteps2CInfoPointCmpt> datas, RadioPointClickListener clickListener) {
        super(context, datas);
        this.clickListener = clickListener;
        this.datas = datas;
    }

    @Override
    protected void onBindDataToView(final ViewHolder holder, final MatterSteps2CInfoPointCmpt cmpt) {
        holder.setText(R.id.tv_custom_item, cmpt.name);
        LinearLayout layoutChartCb = holder.getView(R.id.layout_chart_cb);
        final CheckBox checkBox = holder.getView(R.id.cb_chart);
        // Clicks are taken on the row's LinearLayout rather than on the CheckBox itself.
        layoutChartCb.setOnClickListener(v -> {
            // A click on the already checked row changes no flag and fires no callback, but the
            // list is still redrawn.
            if (!checkBox.isChecked()) {
                for (int i = 0; i < datas.size(); i++) {
                    if (i == holder.getCurrentPosition()) {
                        datas.get(i).isCheck = true;
                        // The listener gets the name captured when this row was bound, not a
                        // position, so two components with the same name look alike to the caller.
                        clickListener.cbClick(cmpt.name);
                    } else {
                        datas.get(i).isCheck = false;
                    }
                }
            }
            notifyDataSetChanged();
        });

        // The checkbox is reset from the flag on every bind, so recycled views do not carry over a
        // stale check.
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
     * Receives the name of the component that has just been selected.
     */
    public interface RadioPointClickListener {
        void cbClick(String pointName);
    }
}
