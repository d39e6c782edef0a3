/*
 * Shows the custom info-point beans read-only in right-aligned layouts, formatting each kind the
 * same way as the left-hand adapter. Unlike the left-hand adapter, each row's remark button is
 * visible when the bean has a description, pictures or sounds. Clicking it stores the bean in
 * MyApplication.pageInfopoint and opens RemarkOrderPointsPage with false as its second argument.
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
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CCustomMulti;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CCustoms;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.CustomRecycleView;

import java.util.ArrayList;
import java.util.List;

public class CustomRightAdapter extends BaseRecyclerViewAdapter<MatterSteps2CCustoms> {

    private static final int VIEW_TYPE_TEXT = 0;
    private static final int VIEW_TYPE_RADIO = 1;
    private static final int VIEW_TYPE_MULTI = 2;
    private static final int VIEW_TYPE_NO = 3;     //文本不带单位
    private static final int VIEW_TYPE_NOUNIT = 4;

    private Context context;

    public CustomRightAdapter(Context context, List<MatterSteps2CCustoms> customs) {
        super(context, customs);
        this.context = context;
    }


    @Override
    protected void onBindDataToView(ViewHolder holder, MatterSteps2CCustoms matterSteps2CCustoms) {

        // The type is read again by position so each case uses the views of its own layout.
        switch (getItemViewType(holder.getCurrentPosition())) {
            case VIEW_TYPE_TEXT:
                holder.setText(R.id.tv_custom_name, matterSteps2CCustoms.name);
                if (!TextUtils.isEmpty(matterSteps2CCustoms.content)) {
                    holder.setText(R.id.tv_custom_value, matterSteps2CCustoms.content);
                } else {
                    holder.setText(R.id.tv_custom_value, "");
                }

                // Visibility is decided first, and the listener is attached even when the button
                // ends up hidden.
                initRemark(holder,matterSteps2CCustoms);

                remarkClick(holder, matterSteps2CCustoms);

                break;
            case VIEW_TYPE_RADIO:
                holder.setText(R.id.tv_custom_name, matterSteps2CCustoms.name);
                if (!TextUtils.isEmpty(matterSteps2CCustoms.item)) {

                    holder.setText(R.id.tv_custom_value, matterSteps2CCustoms.item);
                } else {
                    holder.setText(R.id.tv_custom_value, "");
                }

                initRemark(holder, matterSteps2CCustoms);

                remarkClick(holder, matterSteps2CCustoms);
                break;

            case VIEW_TYPE_NO:
                holder.setText(R.id.tv_custom_name, matterSteps2CCustoms.name);
                if (!TextUtils.isEmpty(matterSteps2CCustoms.value)) {
                    holder.setText(R.id.tv_custom_value, matterSteps2CCustoms.value);
                } else {
                    holder.setText(R.id.tv_custom_value, "");
                }

                initRemark(holder, matterSteps2CCustoms);

                remarkClick(holder, matterSteps2CCustoms);
                break;

            case VIEW_TYPE_NOUNIT:

                holder.setText(R.id.tv_custom_name, matterSteps2CCustoms.name);
                if (!TextUtils.isEmpty(matterSteps2CCustoms.value)) {
                    // The unit becomes visible only when there is a value. With an empty value,
                    // the unit view is hidden but its old text is not cleared.
                    holder.getView(R.id.tv_custom_unit).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_custom_value, matterSteps2CCustoms.value)
                            .setText(R.id.tv_custom_unit, matterSteps2CCustoms.unit);
                } else {
                    holder.setText(R.id.tv_custom_value, "");
                    holder.getView(R.id.tv_custom_unit).setVisibility(View.GONE);
                }

                initRemark(holder, matterSteps2CCustoms);

                remarkClick(holder, matterSteps2CCustoms);
                break;

            case VIEW_TYPE_MULTI:

                holder.setText(R.id.tv_custom_name, matterSteps2CCustoms.name);

                // Filters to checked entries on each bind. Unchecked options are never shown here.
                ArrayList<MatterSteps2CCustomMulti> multiChecks = new ArrayList<>();

                for(int i=0;i<matterSteps2CCustoms.selectItems.size();i++){
                    if(matterSteps2CCustoms.selectItems.get(i).isCheck){
                        multiChecks.add(matterSteps2CCustoms.selectItems.get(i));
                    }
                }

                // Passes 1 as the third argument, where the left-hand adapter passes 0.
                CheckBoxRightAdapter checkBoxAdapter = new CheckBoxRightAdapter(context, multiChecks, 1);
                CustomRecycleView lv_radio1 = (CustomRecycleView) holder.getView(R.id.lv_radio);
                lv_radio1.setLayoutManager(new LinearLayoutManager(context));
                lv_radio1.setAdapter(checkBoxAdapter);
                lv_radio1.setNestedScrollingEnabled(false);

                initRemark(holder, matterSteps2CCustoms);

                remarkClick(holder, matterSteps2CCustoms);
                break;


            default:
                break;
        }

    }

    /**
     * The button is hidden only when the description is empty and CommonUtils.IsNull holds for
     * both pictures and sounds. Both branches set visibility explicitly so a recycled row does not
     * keep the previous row's state.
     */
    private void initRemark(ViewHolder holder, MatterSteps2CCustoms matterSteps2CCustoms) {

        if(TextUtils.isEmpty(matterSteps2CCustoms.description) && CommonUtils.IsNull(matterSteps2CCustoms.pictures) && CommonUtils.IsNull(matterSteps2CCustoms.sounds)){
            holder.getView(R.id.remark).setVisibility(View.GONE);
        }else {
            holder.getView(R.id.remark).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the remark page with false, where the editable adapter passes true. The bean is handed
     * over through pageInfopoint.
     */
    private void remarkClick(ViewHolder holder , MatterSteps2CCustoms bean) {

        holder.getView(R.id.remark).setOnClickListener(view -> {
            RemarkOrderPointsPage.launch((Activity) context, false, 1);
            MyApplication.getSelf().pageInfopoint =bean;
        });
    }

    /**
     * Reads the base class's mBeans. type must be non-null, because switching on a null String
     * throws NullPointerException.
     */
    @Override
    public int getItemViewType(int currentPosition) {

        String type=mBeans.get(currentPosition).type;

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
     * Multiple choice gets the list layout, and every other kind shares item_custom_text_right.
     * Unknown codes return 0.
     */
    @Override
    protected int getItemLayoutId(int viewType) {
        int layoutId = 0;

        switch (viewType) {
            case VIEW_TYPE_TEXT:
                layoutId = R.layout.item_custom_text_right;
                break;
            case VIEW_TYPE_RADIO:
                layoutId = R.layout.item_custom_text_right;
                break;

            case VIEW_TYPE_MULTI:
                layoutId = R.layout.item_custom_radio_right;
                break;

            case VIEW_TYPE_NO:
                layoutId = R.layout.item_custom_text_right;
                break;
            case VIEW_TYPE_NOUNIT:
                layoutId = R.layout.item_custom_text_right;
                break;
        }

        return layoutId;
    }
}
