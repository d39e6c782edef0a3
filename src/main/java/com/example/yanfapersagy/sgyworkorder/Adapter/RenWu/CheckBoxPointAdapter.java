/*
 * Works like CheckBoxAdapter but over info-point components. Each component's name serves as both
 * label and listener key, and its isCheck field holds the stored state.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CInfoPointCmpt;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.List;

public class CheckBoxPointAdapter extends BaseRecyclerViewAdapter<MatterSteps2CInfoPointCmpt> {
    /**
     * Called with the component name and the state it was just set to.
     */
    public interface CheckBoxPointClickListener{void checkboxClick(String custom,boolean isCheck);}
    private CheckBoxPointClickListener clickListener;

    public CheckBoxPointAdapter(Context context, List<MatterSteps2CInfoPointCmpt> datas, CheckBoxPointClickListener clickListener) {
        super(context, datas);
        this.clickListener = clickListener;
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
    protected void onBindDataToView(BaseRecyclerViewAdapter<MatterSteps2CInfoPointCmpt>.ViewHolder holder, MatterSteps2CInfoPointCmpt cmpt) {
        holder.setText(R.id.tv_custom_item,cmpt.name);
        LinearLayout layout= holder.getView(R.id.layout_chart_cb);
        CheckBox checkBox = holder.getView(R.id.cb_chart);
        // The new state is the inverse of what the checkbox shows now. The model is updated before
        // the listener runs, and notifyDataSetChanged then redraws every row from the models.
        layout.setOnClickListener(v -> {
            if (!checkBox.isChecked()) {
                cmpt.isCheck = true;
                clickListener.checkboxClick(cmpt.name,true);
            } else {
                cmpt.isCheck = false;
                clickListener.checkboxClick(cmpt.name,false);
            }
            notifyDataSetChanged();
        });
        // Set after the listener is attached, on every bind, so recycled views match cmpt.isCheck.
        checkBox.setChecked(cmpt.isCheck);
    }

}
