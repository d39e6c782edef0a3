/*
 * Shows the same custom info-point beans read-only in left-aligned layouts. Text rows show
 * content, single-choice rows show the chosen item, types "4" and "5" show value, and
 * multiple-choice rows list only the checked entries. The remark button is hidden on every row and
 * its click listener is replaced by an empty one. Nothing here writes into the beans.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CCustomMulti;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CCustoms;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.CustomRecycleView;

import java.util.ArrayList;
import java.util.List;

public class CustomLeftAdapter extends BaseRecyclerViewAdapter<MatterSteps2CCustoms> {

    private static final int VIEW_TYPE_TEXT = 0;
    private static final int VIEW_TYPE_RADIO = 1;
    private static final int VIEW_TYPE_MULTI = 2;
    private static final int VIEW_TYPE_NO = 3;     //文本不带单位
    private static final int VIEW_TYPE_NOUNIT = 4;

    private LayoutInflater inflater;
    private Context context;
    /**
     * Indexed by position in getItemViewType.
     */
    private List<MatterSteps2CCustoms> customs;

    public CustomLeftAdapter(Context context, List<MatterSteps2CCustoms> customs) {
        super(context,customs);
        this.context = context;
        this.customs = customs;
        inflater = LayoutInflater.from(context);
    }


    @Override
    protected void onBindDataToView(ViewHolder holder, MatterSteps2CCustoms matterSteps2CCustoms) {

        // The view type is recomputed from the holder's position, matching the layout that
        // getItemLayoutId chose for it.
        switch (getItemViewType(holder.getCurrentPosition())) {
            case VIEW_TYPE_TEXT:
                holder.setText(R.id.tv_custom_name, matterSteps2CCustoms.name);
                if (!TextUtils.isEmpty(matterSteps2CCustoms.content)) {
                    holder.setText(R.id.tv_custom_value, matterSteps2CCustoms.content);
                } else {
                    holder.setText(R.id.tv_custom_value, "");
                }
                // Hiding the button and installing an empty listener means a recycled view keeps
                // no earlier remark action.
                holder.getView(R.id.remark).setVisibility(View.GONE);
                holder.getView(R.id.remark).setOnClickListener(v -> {

                });
                break;
            case VIEW_TYPE_RADIO:
                holder.setText(R.id.tv_custom_name, matterSteps2CCustoms.name);
                // A single choice is shown as plain text from item, the value the editable adapter
                // stores when an option is picked.
                if (!TextUtils.isEmpty(matterSteps2CCustoms.item)) {

                    holder.setText(R.id.tv_custom_value, matterSteps2CCustoms.item);
                } else {
                    holder.setText(R.id.tv_custom_value, "");
                }
                holder.getView(R.id.remark).setVisibility(View.GONE);
                holder.getView(R.id.remark).setOnClickListener(v -> {

                });
                break;

            case VIEW_TYPE_NO:
                holder.setText(R.id.tv_custom_name, matterSteps2CCustoms.name);
                if (!TextUtils.isEmpty(matterSteps2CCustoms.value)) {
                    holder.setText(R.id.tv_custom_value, matterSteps2CCustoms.value);
                } else {
                    holder.setText(R.id.tv_custom_value, "");
                }
                holder.getView(R.id.remark).setVisibility(View.GONE);
                holder.getView(R.id.remark).setOnClickListener(v -> {

                });
                break;

            case VIEW_TYPE_NOUNIT:

                holder.setText(R.id.tv_custom_name, matterSteps2CCustoms.name);
                if (!TextUtils.isEmpty(matterSteps2CCustoms.value)) {
                    // The unit is shown only next to a value. An empty value blanks both views and
                    // hides the unit.
                    holder.getView(R.id.tv_custom_unit).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_custom_value, matterSteps2CCustoms.value)
                            .setText(R.id.tv_custom_unit, matterSteps2CCustoms.unit);
                } else {
                    holder.getView(R.id.tv_custom_unit).setVisibility(View.GONE);
                    holder.setText(R.id.tv_custom_value, "")
                            .setText(R.id.tv_custom_unit, "");
                }
                holder.getView(R.id.remark).setVisibility(View.GONE);
                holder.getView(R.id.remark).setOnClickListener(v -> {

                });
                break;

            case VIEW_TYPE_MULTI:


                holder.setText(R.id.tv_custom_name, matterSteps2CCustoms.name);

                // A new list holding only the checked entries, rebuilt on every bind. For example,
                // [A false, B true] gives [B].
                ArrayList<MatterSteps2CCustomMulti> multiChecks = new ArrayList<>();

                for(int i=0;i<matterSteps2CCustoms.selectItems.size();i++){
                    if(matterSteps2CCustoms.selectItems.get(i).isCheck){
                        multiChecks.add(matterSteps2CCustoms.selectItems.get(i));
                    }
                }

                // Passes 0 as the third argument, where the right-hand adapter passes 1.
                CheckBoxRightAdapter checkBoxAdapter = new CheckBoxRightAdapter(context, multiChecks, 0);
                CustomRecycleView lv_radio1 = (CustomRecycleView) holder.getView(R.id.lv_radio);
                lv_radio1.setLayoutManager(new LinearLayoutManager(context));
                lv_radio1.setNestedScrollingEnabled(false);
                lv_radio1.setAdapter(checkBoxAdapter);

                holder.getView(R.id.remark).setVisibility(View.GONE);
                holder.getView(R.id.remark).setOnClickListener(v -> {

                });
                break;


            default:
                break;
        }

    }

    /**
     * Precondition: type must be non-null, because switching on a null String throws
     * NullPointerException. Unrecognised values such as "1" show as text.
     */
    @Override
    public int getItemViewType(int currentPosition) {

        String type=customs.get(currentPosition).type;

        switch (type){

            case "2":
                return VIEW_TYPE_RADIO;
            case "3":
                return VIEW_TYPE_MULTI;
            case "4":
                return VIEW_TYPE_NO;
            case "5":
                return VIEW_TYPE_NOUNIT;
            default:
                return VIEW_TYPE_TEXT;
        }
    }

    /**
     * Only multiple choice uses the list layout. The four other kinds, radio included, share the
     * single-value text layout.
     */
    @Override
    protected int getItemLayoutId(int viewType) {

        int layoutId = 0;

        switch (viewType) {
            case VIEW_TYPE_TEXT:
                layoutId = R.layout.item_custom_text_left;
                break;
            case VIEW_TYPE_RADIO:
                layoutId = R.layout.item_custom_text_left;
                break;

            case VIEW_TYPE_MULTI:
                layoutId = R.layout.item_custom_radio_left;
                break;

            case VIEW_TYPE_NO:
                layoutId = R.layout.item_custom_text_left;
                break;
            case VIEW_TYPE_NOUNIT:
                layoutId = R.layout.item_custom_text_left;
                break;
        }

        return layoutId;
    }
}
