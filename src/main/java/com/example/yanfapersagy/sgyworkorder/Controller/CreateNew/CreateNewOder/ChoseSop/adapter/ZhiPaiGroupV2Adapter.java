/*
 * Binds one group's people as checkable rows inside the outer assignment list, showing each name
 * and in-progress work-order count and flipping the person's selected flag on tap. A row is
 * disabled when the shared unClickItems list holds the same person under a different position id.
 * Each tap works out whether the whole group is now selected and reports it through
 * OnCbClickListener, passes the person to the ItemClick hook, then rebinds. Selection is kept on
 * the Persons objects, so the list given to the constructor is read and written in place.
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
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonByPositionModel.PersonByPosition;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;

import java.util.ArrayList;

public class ZhiPaiGroupV2Adapter extends BaseRecyclerViewAdapter<PersonByPosition.Persons> {

    /**
     * Same list the base adapter binds; setAllCheck and isAllCheck walk it to write or read every
     * person's selected flag.
     */
    private ArrayList<PersonByPosition.Persons> persons;
    OnCbClickListener listerner;
    OnNoCheckClickListener nolisterner;
    OnCheckCheckClickListener checklistener;
    private ItemClick itemClick;
    private int type;
    /**
     * Person and position pairs that cannot be picked here; the constructor replaces this with the
     * list passed in by the outer adapter.
     */
    private ArrayList<ChuanZhiBean> unClickItems = new ArrayList<>();

    private boolean isZhipai;

    public ZhiPaiGroupV2Adapter(Context context, ArrayList<PersonByPosition.Persons> beans, int type, boolean isZhipai, OnCbClickListener listerner, OnNoCheckClickListener nolisterner, OnCheckCheckClickListener checklistener, ArrayList<ChuanZhiBean> unclick) {
        super(context, beans);
        persons = beans;
        this.listerner = listerner;
        this.nolisterner = nolisterner;
        this.checklistener = checklistener;
        this.type = type;
        this.isZhipai = isZhipai;
        this.unClickItems = unclick;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, PersonByPosition.Persons mBean) {
        holder.setText(R.id.tv_people_name, mBean.name);

        TextView nameTv = holder.getView(R.id.tv_people_name);
        holder.setVisible(R.id.tv_people_count);

        // A null or empty wo_count is shown as 0 rather than a blank count.
        if (!TextUtils.isEmpty(mBean.wo_count)) {
            holder.setText(R.id.tv_people_count, "（进行中工单：" + mBean.wo_count + "）");
        } else {
            holder.setText(R.id.tv_people_count, "（进行中工单：0）");
        }


        final CheckBox cb = holder.getView(R.id.cb_assign_people);
        LinearLayout layout = holder.getView(R.id.layout_assign_allselect);
        // The last row gets a different background drawable from the rows above it.
        if (holder.getCurrentPosition() == mBeans.size() - 1) {
            layout.setBackground(mContext.getResources().getDrawable(R.drawable.common_line_ffffff_single_all));
        } else {
            layout.setBackground(mContext.getResources().getDrawable(R.drawable.common_line_ffffff_single_16));
        }
        // obj id 一样 且 分组id 不一样 才不能点

        if (!CommonUtils.IsNull(unClickItems)) {
            // The row ends disabled if any entry has this person_id with a position id other than
            // the row's, or the row's position id is empty; otherwise each pass re-enables it.
            // Example: entries {A,pos1} then {A,pos2} on row A/pos1 enable the row, then disable
            // it, and break stops there.
            for (int x = 0; x < unClickItems.size(); x++) {
                if (!TextUtils.isEmpty(unClickItems.get(x).obj_id) && mBean.person_id.equals(unClickItems.get(x).obj_id)) {
                    //相等 人一样 再判断position
                    if (!TextUtils.isEmpty(mBean.position_id) && mBean.position_id.equals(unClickItems.get(x).multiplePositionId)) {
                        //可点
                        canClick(cb, nameTv, mBean, layout);
                    } else {
                        cannotClick(cb, nameTv, mBean, layout);
                        break;
                    }
                } else {
                    canClick(cb, nameTv, mBean, layout);
                }
            }
        } else {
            canClick(cb, nameTv, mBean, layout);
        }

        // Checked state is set after the click wiring, so disabled rows still show whether they
        // are selected.
        cb.setChecked(mBean.selected);

    }

    /**
     * Uses the normal name color and checkbox drawable. Installs a tap handler that flips
     * selected, works out the group's all-checked state for the listener, notifies ItemClick if
     * one is set, then rebinds so the CheckBox shows the new flag.
     */
    private void canClick(final CheckBox cb, TextView nameTv, PersonByPosition.Persons mBean, LinearLayout layout) {

        nameTv.setTextColor(mContext.getResources().getColor(R.color.black_272727));
        cb.setBackground(mContext.getResources().getDrawable(R.drawable.common_multi_icon));

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBean.selected) {
                    mBean.selected = false;
                } else {
                    mBean.selected = true;
                }
                if (isAllCheck()) {
                    listerner.isAllCheck(true);
                } else {
                    listerner.isAllCheck(false);
                }
                if (itemClick != null) {
                    itemClick.onItemClick(mBean);
                }
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Greys the name and swaps the checkbox drawable. Installs an empty click handler so a
     * listener left by canClick on a recycled row cannot fire.
     */
    private void cannotClick(CheckBox cb, TextView nameTv, PersonByPosition.Persons mBean, LinearLayout layout) {
        //不可点 user id 一样 分组id 不一样
        nameTv.setTextColor(mContext.getResources().getColor(R.color.gray_4D272727));
        cb.setBackground(mContext.getResources().getDrawable(R.mipmap.check_multi_unclick));

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Sets every person in the group to the same flag, then rebinds all rows.
     */
    public void setAllCheck(boolean isCheck) {
        for (int x = 0; x < persons.size(); x++) {
            persons.get(x).selected = isCheck;
        }
        notifyDataSetChanged();
    }

    /**
     * True only when no person is unselected, so an empty group counts as all checked; e.g. flags
     * true,false,true give false.
     */
    public boolean isAllCheck() {
        boolean check = true;
        for (int x = 0; x < persons.size(); x++) {
            if (!persons.get(x).selected) {
                check = false;
            }
        }
        return check;

    }

    public void setOnItemClick(ItemClick click) {
        itemClick = click;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_assign_group_peple1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Receives the group's all-checked state after each tap on an enabled row.
     */
    public interface OnCbClickListener {
        void isAllCheck(boolean isAllChecked);
    }

    public interface OnNoCheckClickListener {
        void setAllNoCheck();
    }

    public interface OnCheckCheckClickListener {
        boolean setCheckCheck();
    }

    public interface ItemClick {
        void onItemClick(PersonByPosition.Persons bean);
    }
}
