/*
 * Lists the persons of one group, each with a name, an in-progress work order count and a checkbox
 * that follows the person's selected flag. A person matched by id in unClickItems is greyed out
 * and ignores taps, unless the match is for the same position. An enabled row's tap toggles the
 * person, asks checklistener first when adding, reports to listerner whether the whole group is
 * now checked, fires itemClick and rebinds. persons is the same list the base adapter binds from,
 * so changes made by setAllCheck show on the next bind.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.ChoseSop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonByPositionModel.PersonByPosition.Persons;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;

import java.util.ArrayList;

public class ZhiPaiGroupAdapter extends BaseRecyclerViewAdapter<Persons> {
    private ArrayList<Persons> persons;
    OnCbClickListener listerner;
    OnNoCheckClickListener nolisterner;
    OnCheckCheckClickListener checklistener;
    private int type;
    private ItemClick itemClick;
    private ArrayList<ChuanZhiBean> unClickItems = new ArrayList<>();
    private boolean isZhipai;

    public ZhiPaiGroupAdapter(Context context, ArrayList<Persons> persons, int type
            , boolean isZhipai, OnCbClickListener listerner, OnNoCheckClickListener nolisterner, OnCheckCheckClickListener checklistener,ArrayList<ChuanZhiBean> unClickItems) {
        super(context, persons);
        this.persons = persons;
        this.listerner = listerner;
        this.nolisterner = nolisterner;
        this.checklistener = checklistener;
        this.type = type;
        this.isZhipai = isZhipai;
        this.unClickItems = unClickItems;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, Persons person) {
        holder.setText(R.id.tv_people_name, person.name);
        TextView textView = holder.getView(R.id.tv_people_name);
        holder.setVisible(R.id.tv_people_count);
        // A missing count is shown as zero in-progress work orders.
        if (!TextUtils.isEmpty(person.wo_count)){
            holder.setText(R.id.tv_people_count, "（进行中工单：" + person.wo_count + "）");
        }else {
            holder.setText(R.id.tv_people_count, "（进行中工单：0）");
        }

        CheckBox check = holder.getView(R.id.cb_assign_people);
        LinearLayout lin = holder.getView(R.id.layout_assign_allselect);
        // The last row gets the common_line_ffffff_single_all background and every other row gets
        // common_line_ffffff_single_16.
        if (holder.getCurrentPosition() == mBeans.size() - 1) {
            lin.setBackground(mContext.getResources().getDrawable(R.drawable.common_line_ffffff_single_all));
        } else {
            lin.setBackground(mContext.getResources().getDrawable(R.drawable.common_line_ffffff_single_16));
        }

        // Each entry whose obj_id equals person_id and whose multiplePositionId equals position_id
        // leaves the row enabled. A matching id with a different position disables it and stops
        // the loop, so a later entry cannot enable it again. For example, entry (obj p1, position
        // x) disables p1 listed under y but not p1 listed under x.
        if(!CommonUtils.IsNull(unClickItems)){
            for(ChuanZhiBean chuanZhiBean : unClickItems){
                if(!TextUtils.isEmpty(chuanZhiBean.obj_id) && person.person_id.equals(chuanZhiBean.obj_id)){
                    if(!TextUtils.isEmpty(person.position_id) && person.position_id.equals(chuanZhiBean.multiplePositionId)){
                        canClick(check,textView,person,lin);
                    }else{
                        cannotClick(check,textView,person,lin);
                        break;
                    }
                }else{
                    canClick(check,textView,person,lin);
                }
            }
        }else{
            canClick(check,textView,person,lin);
        }

        // The checkbox only shows the flag; taps are handled by the row layout, whose listener was
        // set above.
        check.setChecked(person.selected);
    }


    /**
     * Toggles the person, then reports whether the whole group is now checked. Then notifies
     * itemClick and rebinds. A person is checked only when checklistener allows one more.
     */
    private void canClick(CheckBox cb,TextView textview,Persons person,LinearLayout lin){
        textview.setTextColor(mContext.getResources().getColor(R.color.black_272727));
        cb.setBackground(mContext.getResources().getDrawable(R.drawable.common_multi_icon));
        lin.setOnClickListener(v -> {
            if (!person.selected && !checklistener.setCheckCheck()) return;
            if (person.selected) {
                person.selected = false;
            } else {
                person.selected = true;
            }
            if (isAllCheck()) {
                listerner.isAllCheck(true);
            } else {
                listerner.isAllCheck(false);
            }
            if (itemClick != null) {
                itemClick.onItemClick();
            }
            notifyDataSetChanged();
        });
    }


    /**
     * Replacing the listener with a no-op is needed because recycled rows may still carry a
     * toggling listener from an earlier canClick.
     */
    private void cannotClick(CheckBox cb,TextView textview,Persons person,LinearLayout lin){
        textview.setTextColor(mContext.getResources().getColor(R.color.gray_4D272727));
        cb.setBackground(mContext.getResources().getDrawable(R.mipmap.check_multi_unclick));
        lin.setOnClickListener(v -> {
            return;
        });
    }




    public interface OnNoCheckClickListener {
        void setAllNoCheck();
    }

    /**
     * Returns whether one more person may be checked; it is consulted only when a person is being
     * checked, never when one is being unchecked.
     */
    public interface OnCheckCheckClickListener {
        boolean setCheckCheck();
    }



    /**
     * Sets each person in the group to the given state without consulting checklistener, then
     * rebinds.
     */
    public void setAllCheck(boolean is) {
        for (int i = 0; i < persons.size(); i++) {
            persons.get(i).selected = is;
        }
        notifyDataSetChanged();
    }


    /**
     * An empty group counts as all checked; for example, flags [true, false] give false.
     */
    public boolean isAllCheck() {
        boolean isAll = true;
        for (int i = 0; i < persons.size(); i++) {
            if (!persons.get(i).selected) isAll = false;
        }
        return isAll;
    }

    public interface OnCbClickListener {
        /**
         * Receives the result of isAllCheck after each toggle of an enabled row.
         */
        void isAllCheck(boolean isAll);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_assign_group_peple1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public void setOnItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public interface ItemClick {
        void onItemClick();
    }
}
