/*
 * Renders a list of order content steps, each with a name and an optional checkbox. The
 * constructor sets whether the checkbox is shown and whether steps with stepType "0" are hidden.
 * Tapping a step's name hands the step to the OptionItemCLick callback. Tapping the checkbox area
 * flips the step's isCheck flag and refreshes the whole list so the checkbox redraws from the
 * model.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentStep;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.List;

public class OptionsAdapter extends BaseRecyclerViewAdapter<OrderContentStep> {

    private OptionItemCLick itemCLick;
    private boolean isShowCb = false;//是否显示选择框
    private boolean isFilter = false;//是否过滤掉stepType为0的数据

    public OptionsAdapter(Context mContext, List<OrderContentStep> datas, OptionItemCLick itemCLick, boolean IsShowCb, boolean filter) {
        super(mContext, datas);
        this.itemCLick = itemCLick;
        this.isShowCb = IsShowCb;
        this.isFilter = filter;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, final OrderContentStep step) {
        // Filtered rows stay in the list and only have their layout hidden, so positions still
        // match the data. "0".equals means a null stepType is treated as not "0".
        if (isFilter) {
            if ("0".equals(step.stepType)) {
                holder.getView(R.id.layout_item_option).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.layout_item_option).setVisibility(View.VISIBLE);
            }
        } else {
            holder.getView(R.id.layout_item_option).setVisibility(View.VISIBLE);
        }

        holder.setText(R.id.tv_option_name, step.content);
        // The callback is called without a null check, so the constructor must be given a non-null
        // itemCLick.
        holder.getView(R.id.tv_option_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemCLick.click(step);
            }
        });
        RelativeLayout layout = (RelativeLayout) holder.getView(R.id.layout_option_check);
        CheckBox cb_item = (CheckBox) holder.getView(R.id.cb_item_option);
        if (isShowCb) {
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
        }

        // The state lives in the step, not the view, so it survives recycling.
        // notifyDataSetChanged re-binds every row, which applies the new isCheck.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (step.isCheck) {
                    step.isCheck = false;
                    notifyDataSetChanged();
                } else {
                    step.isCheck = true;
                    notifyDataSetChanged();
                }
            }
        });
        // The checkbox is set from the model on every bind, so a reused view never shows the
        // previous row's state.
        cb_item.setChecked(step.isCheck);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_options;
    }


    public interface OptionItemCLick {
        void click(OrderContentStep step);
    }
}
