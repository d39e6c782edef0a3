/*
 * Shows info points read-only, choosing a row type from each item's cmpt string with the same
 * mapping as InfoPointAdapter. Text, radio and both number types show item.value as text in one
 * layout. Multi-select rows list item.values through a nested CheckBoxRightPointAdapter. The
 * remark view is hidden on every row and given a click listener that does nothing.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CInfoPoint;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.CustomRecycleView;

import java.util.List;

public class InfoPointLeftAdapter extends BaseRecyclerViewAdapter<MatterSteps2CInfoPoint> {

    private Context context;
    /**
     * The same list handed to the base constructor; getItemViewType reads cmpt from it by
     * position.
     */
    private List<MatterSteps2CInfoPoint> customs;

    private static final int VIEW_TYPE_TEXT = 0; //文字展示
    private static final int VIEW_TYPE_RADIO = 1; //单选展示
    private static final int VIEW_TYPE_MULTI = 2; //多选展示
    private static final int VIEW_TYPE_NO = 3; //无单位文字展示
    private static final int VIEW_TYPE_NOUNIT = 4; //带单位文字展示

    InfoPointLeftAdapter(Context context, List<MatterSteps2CInfoPoint> customs) {
        super(context, customs);
        this.context = context;
        this.customs = customs;
    }


    @Override
    protected void onBindDataToView(ViewHolder holder, MatterSteps2CInfoPoint item) {
        // The type is derived again from the holder's current position, so it must match the
        // layout the holder was created with.
        int viewType = getItemViewType(holder.getCurrentPosition());
        switch (viewType) {
            case VIEW_TYPE_TEXT:
                holder.setText(R.id.tv_custom_name, item.name);
                // Only a non-empty value is written. An empty one clears the view's text.
                if (!TextUtils.isEmpty(item.value)) {
                    holder.setText(R.id.tv_custom_value, item.value);
                } else {
                    holder.setText(R.id.tv_custom_value, "");
                }
                // Every branch hides the remark view, and remarkClick then installs an empty
                // listener on it.
                holder.getView(R.id.remark).setVisibility(View.GONE);
                remarkClick(holder);
                break;
            // A radio answer is shown as plain text, so no option list is built here.
            case VIEW_TYPE_RADIO:
                holder.setText(R.id.tv_custom_name, item.name);
                if (!TextUtils.isEmpty(item.value)) {
                    holder.setText(R.id.tv_custom_value, item.value);
                } else {
                    holder.setText(R.id.tv_custom_value, "");
                }
                holder.getView(R.id.remark).setVisibility(View.GONE);
                remarkClick(holder);
                break;
            case VIEW_TYPE_MULTI:
                holder.setText(R.id.tv_custom_name, item.name);
                // The nested adapter gets item.values, the selected names, rather than the
                // cmpt_data option list used for editing.
                CheckBoxRightPointAdapter multiAdapter = new CheckBoxRightPointAdapter(context, item.values, 0);
                CustomRecycleView multiRecyclerView = (CustomRecycleView) holder.getView(R.id.lv_radio);
                multiRecyclerView.setLayoutManager(new LinearLayoutManager(context));
                multiRecyclerView.setNestedScrollingEnabled(false);
                multiRecyclerView.setAdapter(multiAdapter);
                holder.getView(R.id.remark).setVisibility(View.GONE);
                remarkClick(holder);
                break;
            case VIEW_TYPE_NO:
                holder.setText(R.id.tv_custom_name, item.name);
                if (!TextUtils.isEmpty(item.value)) {
                    holder.setText(R.id.tv_custom_value, item.value);

                } else {
                    holder.setText(R.id.tv_custom_value, "");
                }
                holder.getView(R.id.remark).setVisibility(View.GONE);
                remarkClick(holder);
                break;
            case VIEW_TYPE_NOUNIT:
                holder.setText(R.id.tv_custom_name, item.name);
                // The unit appears only together with a value. An empty value clears the value
                // and hides the unit.
                if (!TextUtils.isEmpty(item.value)) {
                    holder.getView(R.id.tv_custom_unit).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_custom_value, item.value).setText(R.id.tv_custom_unit, item.unit);

                } else {
                    holder.setText(R.id.tv_custom_value, "");
                    holder.getView(R.id.tv_custom_unit).setVisibility(View.GONE);
                }
                holder.getView(R.id.remark).setVisibility(View.GONE);
                remarkClick(holder);
                break;
        }
    }

    /**
     * Replaces any listener a recycled view carried with one that does nothing.
     */
    private void remarkClick(ViewHolder holder) {
        holder.getView(R.id.remark).setOnClickListener(view->{

        });
    }

    /**
     * Only multi-select uses item_custom_radio_left, the other four types share
     * item_custom_text_left, and an unknown type gives 0.
     */
    @Override
    protected int getItemLayoutId(int viewType) {
        switch (viewType) {
            case VIEW_TYPE_TEXT:
                return R.layout.item_custom_text_left;
            case VIEW_TYPE_RADIO:
                return R.layout.item_custom_text_left;
            case VIEW_TYPE_MULTI:
                return R.layout.item_custom_radio_left;
            case VIEW_TYPE_NO:
                return R.layout.item_custom_text_left;
            case VIEW_TYPE_NOUNIT:
                return R.layout.item_custom_text_left;
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // There is no empty check here, so cmpt must not be null: a switch on a null String throws
        // NullPointerException. An empty or unlisted string gives VIEW_TYPE_TEXT.
        String ctype = customs.get(position).cmpt;
        switch (ctype) {
            case "Multiselect01":
                return VIEW_TYPE_MULTI;
            case "Radio01":
                return VIEW_TYPE_RADIO;
            case "Numberentry01":
                return VIEW_TYPE_NO;
            case "Numberentry02":
                return VIEW_TYPE_NOUNIT;

        }
        return VIEW_TYPE_TEXT;
    }
}
