/*
 * Lists people found by a search, each with their position name as a tip line and their
 * in-progress work-order count, and lets the user toggle them. chooseList records picked people: a
 * tap adds or removes the person, and a row is disabled when chooseList already holds the same
 * person_id under a different position_id. setChooseList swaps in a list supplied by the caller,
 * and taps then change that list directly, so the caller sees picks made here.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.ChoseSop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonByPositionModel.PersonByPosition;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class ZhiPaiSearchAdapter extends BaseRecyclerViewAdapter<PersonByPosition.Persons> {

    /**
     * Starts empty, so every row is enabled until setChooseList is called.
     */
    private ArrayList<PersonByPosition.Persons> chooseList = new ArrayList<>();

    public ZhiPaiSearchAdapter(Context context, List<PersonByPosition.Persons> beans) {
        super(context, beans);
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, PersonByPosition.Persons name) {
        holder.setText(R.id.tv_people_name, name.name);

        ImageView checkBox = holder.getView(R.id.cb_assign_people);
        TextView nameTv = holder.getView(R.id.tv_people_name);
        LinearLayout root = holder.getView(R.id.layout_assign_allselect);

        boolean canClick = true;

        // A null or empty chooseList goes straight to the enabled branch below.
        if (!CommonUtils.IsNull(chooseList)) {
            for (int x = 0; x < chooseList.size(); x++) {
                // Only entries from another position count; the same person under the same
                // position is this row's own pick and stays clickable.
                if (!chooseList.get(x).position_id.equals(name.position_id)){
                    if (chooseList.get(x).person_id.equals(name.person_id)) {
                        //同一人已在别的分组选中 不可点
                        checkBox.setImageResource(R.mipmap.check_multi_unclick);
                        nameTv.setTextColor(mContext.getResources().getColor(R.color.gray_4D272727));
                        rootUnClick(name, root);

                        canClick = false;
                        break;
                    }
                }
            }

            // Enabled rows show the checked or unchecked icon from the person's selected flag.
            if (canClick){
                nameTv.setTextColor(mContext.getResources().getColor(R.color.black_272727));
                rootClick(name, root);
                if (name.selected) {
                    checkBox.setImageResource(R.mipmap.common_multi_check);
                } else {
                    checkBox.setImageResource(R.mipmap.common_multi_uncheck);
                }
            }

        } else {

            //没有集合 直接点
            nameTv.setTextColor(mContext.getResources().getColor(R.color.black_272727));
            rootClick(name, root);
            if (name.selected) {
                checkBox.setImageResource(R.mipmap.common_multi_check);
            } else {
                checkBox.setImageResource(R.mipmap.common_multi_uncheck);
            }
        }
        String fullName;

        // Starting from an empty string, the result is just position_name, or empty when that is
        // null, which hides the tip line.
        fullName = initParentName(name,"");
        if (!TextUtils.isEmpty(fullName)) {
            holder.setText(R.id.item_common_search_tips, fullName);
            holder.getView(R.id.item_common_search_tips).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.item_common_search_tips).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(name.wo_count)) {
            holder.setText(R.id.tv_people_count, "（进行中工单：" + name.wo_count + "）");
        } else {
            holder.setText(R.id.tv_people_count, "（进行中工单：0）");
        }

    }

    /**
     * Flips selected and keeps chooseList in step with it. Then rebinds so rows for the same
     * person under other positions turn disabled or enabled.
     */
    private void rootClick(PersonByPosition.Persons name, LinearLayout root) {
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                name.selected = !name.selected;
                if (name.selected) {
                    chooseList.add(name);
                } else {
                    // remove goes by equals on Persons and drops the first matching entry.
                    chooseList.remove(name);
                }
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Empty handler replaces any listener left on a recycled row, so taps do nothing.
     */
    private void rootUnClick(PersonByPosition.Persons name, LinearLayout root) {
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Puts position_name in front of fullname with a slash; e.g. "Ops" with "Shift A" gives
     * "Ops/Shift A", and with an empty fullname just "Ops". A null position_name returns fullname
     * unchanged.
     */
    private String initParentName(PersonByPosition.Persons bean,String fullname) {

        if (bean.position_name != null) {
            if (TextUtils.isEmpty(fullname)) {
                fullname = bean.position_name;
            } else {
                fullname = bean.position_name + "/" + fullname;
            }
        }

        return fullname;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_order_assign_search;
    }

    /**
     * Stores the caller's list itself, so later taps add to and remove from it.
     */
    public void setChooseList(ArrayList<PersonByPosition.Persons> chooseList) {
        this.chooseList = chooseList;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
