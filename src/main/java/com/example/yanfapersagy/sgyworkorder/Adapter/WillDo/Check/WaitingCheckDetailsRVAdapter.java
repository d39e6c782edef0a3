/*
 * Shows a detail screen made of up to five kinds of rows, each row a Universal_Cell_Class whose
 * cell_Type string ("cell1" to "cell5") picks both its layout and how it is bound. getItemViewType
 * maps the string to 1–5, getItemLayoutId maps that number to a layout, and onBindDataToView
 * switches on the same string. The values are read from a raw HashMap in cell_Value. Each branch
 * calls toString or equals on the values it reads, so every key a cell type uses must be present.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Check;

import android.content.Context;
import android.widget.RadioGroup;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.ListItemView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.QuestionDescriptionViews;

import java.util.HashMap;
import java.util.List;

public class WaitingCheckDetailsRVAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {


    public WaitingCheckDetailsRVAdapter(Context mContext, List<Universal_Cell_Class> mBeans) {
        super(mContext, mBeans);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // The numbers here must match those returned by getItemViewType for the same cell type.
        switch (viewType) {
            case 1:
                return R.layout.activity_waiting_check_details_item_type1;
            case 2:
                return R.layout.activity_waiting_check_details_item_type2;
            case 3:
                return R.layout.activity_waiting_check_details_item_type3;
            case 4:
                return R.layout.activity_waiting_check_details_item_type4;
            case 5:
                return R.layout.activity_waiting_check_details_item_type5;
        }
        return 0;
    }


    @Override
    protected void onBindDataToView(ViewHolder holder, Universal_Cell_Class beans) {
        // cell_Value must be a HashMap here; the values for each cell type are looked up by fixed
        // string keys.
        final HashMap data = (HashMap) beans.cell_Value;
        switch (beans.cell_Type) {
            case "cell1":
                // A title row showing the applicant, the application time and the notice text.
                holder.setText(R.id.tv_state, data.get("apply_title").toString())
                        .setText(R.id.tv_apply_name, data.get("apply_person").toString())
                        .setText(R.id.tv_apply_time, data.get("apply_time").toString())
                        .setText(R.id.tv_introduce,data.get("apply_notice").toString());
                break;
            case "cell2":
                ((ListItemView) holder.getView(R.id.root)).setTvLeft(data.get("apply_need_introduce").toString())
                        .setTvRight(data.get("apply_need_person").toString());
                break;
            case "cell3":
                holder.setText(R.id.tv_introduce, data.get("apply_introduce").toString());
                break;
            case "cell4":
                ((ListItemView) holder.getView(R.id.root)).setTvLeft(data.get("apply_name").toString());
                break;
            case "cell5":
                final QuestionDescriptionViews questionDescriptionViews = (QuestionDescriptionViews) holder.getView(R.id.root);
                final RadioGroup rg_choice = (RadioGroup) holder.getView(R.id.rg_choice);
                // The reject option is shown only when the "is_node" value equals the string
                // "true"; the key must be present, because equals is called on the looked-up
                // value.
                if (data.get("is_node").equals("true")) {
                    holder.setVisible(R.id.rb_reject);
                }else{
                    holder.setInVisible(R.id.rb_reject);
                }
                // An empty listener replaces any listener left on a recycled RadioGroup, so
                // changing the choice here triggers nothing.
                rg_choice.setOnCheckedChangeListener((group, checkedId) -> {});
                break;

        }
    }

    @Override
    public int getItemViewType(int position) {
        // An unrecognised cell_Type falls through to view type 0.
        switch (mBeans.get(position).cell_Type) {
            case "cell1":
                return 1;
            case "cell2":
                return 2;
            case "cell3":
                return 3;
            case "cell4":
                return 4;
            case "cell5":
                return 5;
        }
        return 0;
    }

}
