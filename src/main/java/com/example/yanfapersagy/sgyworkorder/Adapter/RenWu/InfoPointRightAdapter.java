/*
 * Renders a list of info points in the right-hand style, one row per point, choosing the row form
 * from each point's cmpt string. getItemViewType maps cmpt to one of five view types,
 * getItemLayoutId maps that type to a layout, and onBindDataToView fills the row for that type.
 * Every row also gets a remark button, which is shown only when the point has a description,
 * pictures or sounds. Tapping the button opens RemarkOrderPointsPage and stores the tapped point
 * in MyApplication's pageInfopoint field.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.RemarkOrderPointsPage;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CInfoPoint;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.CustomRecycleView;

import java.util.List;

public class InfoPointRightAdapter extends BaseRecyclerViewAdapter<MatterSteps2CInfoPoint>{

    private static final int VIEW_TYPE_TEXT = 0;
    private static final int VIEW_TYPE_RADIO = 1;
    private static final int VIEW_TYPE_MULTI = 2;
    private static final int VIEW_TYPE_NO = 3;
    private static final int VIEW_TYPE_NOUNIT = 4;
    /**
     * The same list handed to the base adapter, kept here so getItemViewType can look up the item
     * at a position.
     */
    private List<MatterSteps2CInfoPoint> customs;
    private Context context;


    public InfoPointRightAdapter(Context context, List<MatterSteps2CInfoPoint> datas) {
        super(context, datas);
        this.context = context;
        this.customs = datas;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, MatterSteps2CInfoPoint item) {

        // The view type is worked out again from the holder's current position, so it matches the
        // layout that was inflated for this row.
        switch (getItemViewType(holder.getCurrentPosition())) {
            case VIEW_TYPE_TEXT:
                holder.setText(R.id.tv_custom_name, item.name);
                // A null or empty value clears tv_custom_value.
                if (!TextUtils.isEmpty(item.value)) {
                    holder.setText(R.id.tv_custom_value, item.value);
                } else {
                    holder.setText(R.id.tv_custom_value, "");
                }
                initRemark(holder, item);
                remarkClick(holder, item);
                break;
            case VIEW_TYPE_RADIO:
                holder.setText(R.id.tv_custom_name, item.name);
                if (!TextUtils.isEmpty(item.value)) {
                    holder.setText(R.id.tv_custom_value, item.value);
                } else {
                    holder.setText(R.id.tv_custom_value, "");
                }
                initRemark(holder, item);
                remarkClick(holder, item);
                break;
            case VIEW_TYPE_MULTI:
                holder.setText(R.id.tv_custom_name, item.name);
                // A multi-select point gets a new nested adapter over its values on every bind,
                // passing the flag 1 unchanged.
                CheckBoxRightPointAdapter checkBoxRightAdapter = new CheckBoxRightPointAdapter(context, item.values, 1);
                CustomRecycleView ryView = holder.getView(R.id.lv_radio);
                ryView.setLayoutManager(new LinearLayoutManager(mContext));
                ryView.setAdapter(checkBoxRightAdapter);
                // Nested scrolling is off, so the inner list does not scroll on its own inside the
                // outer list.
                ryView.setNestedScrollingEnabled(false);
                initRemark(holder, item);
                remarkClick(holder, item);
                break;
            case VIEW_TYPE_NO:
                holder.setText(R.id.tv_custom_name, item.name);
                if (!TextUtils.isEmpty(item.value)) {
                    holder.setText(R.id.tv_custom_value, item.value);
                } else {
                    holder.setText(R.id.tv_custom_value, "");
                }
                initRemark(holder, item);
                remarkClick(holder, item);
                break;
            case VIEW_TYPE_NOUNIT:
                holder.setText(R.id.tv_custom_name, item.name);
                if (!TextUtils.isEmpty(item.value)) {
                    // The unit view is only made visible when there is a value. With no value, the
                    // unit view is hidden and the value is cleared.
                    holder.getView(R.id.tv_custom_unit).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_custom_value, item.value).setText(R.id.tv_custom_unit, item.unit);
                } else {
                    holder.getView(R.id.tv_custom_unit).setVisibility(View.GONE);
                    holder.setText(R.id.tv_custom_value, "");
                }

                initRemark(holder, item);
                remarkClick(holder, item);
                break;
        }
    }

    /**
     * Hides the remark view only when all three are missing: description is empty, and
     * CommonUtils.IsNull holds for both pictures and sounds. Any one of them present shows it.
     */
    private void initRemark(ViewHolder holder, MatterSteps2CInfoPoint customItem) {
        if (TextUtils.isEmpty(customItem.description) && CommonUtils.IsNull(customItem.pictures) && CommonUtils.IsNull(customItem.sounds)) {
            (holder.getView(R.id.remark)).setVisibility(View.GONE);
        } else {
            (holder.getView(R.id.remark)).setVisibility(View.VISIBLE);
        }
    }

    /**
     * The listener captures this row's item, so a tap on a reused row always refers to the item it
     * was last bound to.
     */
    private void remarkClick(ViewHolder holder, MatterSteps2CInfoPoint customItem) {
        holder.getView(R.id.remark).setOnClickListener(v -> {
            // The cast needs the constructor's context to be an Activity; any other Context throws
            // ClassCastException when the button is tapped.
            RemarkOrderPointsPage.launch((Activity) context,false, 0);
            MyApplication.getSelf().pageInfopoint = customItem;
        });
    }


    /**
     * Any cmpt string not listed, for example "Text01", falls to VIEW_TYPE_TEXT. Switching on a
     * null cmpt throws NullPointerException.
     */
    @Override
    public int getItemViewType(int position) {
        MatterSteps2CInfoPoint custom = customs.get(position);
        String type = custom.cmpt;
        switch (type) {
            case "Numberentry01":
                return VIEW_TYPE_NO;
            case "Numberentry02":
                return VIEW_TYPE_NOUNIT;
            case "Radio01":
                return VIEW_TYPE_RADIO;
            case "Multiselect01":
                return VIEW_TYPE_MULTI;
            default:
                return VIEW_TYPE_TEXT;
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        switch (viewType) {
            case VIEW_TYPE_NO: {
               return  R.layout.item_custom_text_right;
            }
            case VIEW_TYPE_RADIO: {
                return R.layout.item_custom_text_right;
            }
            case VIEW_TYPE_TEXT: {
                return R.layout.item_custom_text_right;
            }
            case VIEW_TYPE_MULTI: {
                return R.layout.item_custom_radio_right;
            }
            case VIEW_TYPE_NOUNIT:
                return R.layout.item_custom_text_right;
        }
        return 0;
    }

}
