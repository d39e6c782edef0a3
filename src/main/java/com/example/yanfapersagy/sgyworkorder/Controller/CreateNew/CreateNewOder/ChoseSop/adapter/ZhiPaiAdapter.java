/*
 * Lists position groups, each row holding a header and a nested ZhiPaiGroupAdapter for that
 * group's persons. The nested adapter gets three callbacks from here. The first marks the group
 * selected when all its persons are checked. The second clears every group and person. The third
 * counts checked persons across all groups against the work order's execute_count and allows
 * another check only while the count is under that limit. Each header's expanded or collapsed
 * state is kept on the group bean, so rebinding and recycling restore it. unClickItems and the row
 * click callback are handed down to each nested adapter.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.ChoseSop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonByPositionModel.PersonByPosition;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ZhiPaiAdapter extends BaseRecyclerViewAdapter<PersonByPosition> {
    private int type;
    private ZhiPaiGroupAdapter.ItemClick itemClick;
    /**
     * Handed by reference to every nested adapter; a list passed to setUnclick reaches groups only
     * when they are next bound.
     */
    private ArrayList<ChuanZhiBean> unClickItems = new ArrayList<>();
    private boolean isZhipai;
    private final static int VIEW_TYPE_GROUP = 0;
    private final static int VIEW_TYPE_PEPPLE = 1;

    public ZhiPaiAdapter(Context context, List<PersonByPosition> beans, int type, boolean isZhipai) {
        super(context, beans);
        this.type = type;
        this.isZhipai = isZhipai;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, PersonByPosition nextRoute) {
        switch (getItemViewType(holder.getCurrentPosition())) {
            case VIEW_TYPE_GROUP:
                RecyclerView lvAssignGroupPeple = holder.getView(R.id.lv_assign_group_peple);
                ImageView cb_assign_group = holder.getView(R.id.cb_assign_group);
                holder.setText(R.id.tv_assign_group, nextRoute.position_name);

                // A new nested adapter is made on every bind, so its callbacks always close over
                // the current group bean and the current unClickItems.
                ZhiPaiGroupAdapter zhiPaiGroupAdapter = new ZhiPaiGroupAdapter(mContext, nextRoute.persons, type, isZhipai, isTrue -> {
                    // With type 3, a fully checked group does not mark its group bean selected.
                    if (type != 3) {
                        nextRoute.selected = isTrue;
                        notifyDataSetChanged();
                    }
                }, () -> {
                    // Clears the selection flags of every group and every person in all groups,
                    // then rebinds so each group's nested list is rebuilt unchecked.
                    if (!CommonUtils.IsNull(mBeans)) {
                        for (int i = 0; i < mBeans.size(); i++) {
                            PersonByPosition persons = mBeans.get(i);
                            persons.selected = false;
                            if (persons.persons == null || persons.persons.size() == 0) continue;
                            for (int j = 0; j < persons.persons.size(); j++) {
                                persons.persons.get(j).selected = false;
                            }
                        }
                        notifyDataSetChanged();
                    }
                }, () -> {
                    // The count covers persons in all groups, not just this one, because the limit
                    // applies to the whole assignment.
                    int selectedCount = 0;
                    if (!CommonUtils.IsNull(mBeans)) {
                        for (int i = 0; i < mBeans.size(); i++) {
                            PersonByPosition persons = mBeans.get(i);
                            if (persons.persons == null || persons.persons.size() == 0) continue;
                            for (int j = 0; j < persons.persons.size(); j++) {
                                if (persons.persons.get(j).selected) {
                                    selectedCount++;
                                }
                            }
                        }
                    }
                    // The count excludes the person about to be checked, so with execute_count "2"
                    // one checked person allows a second, and two block a third. An empty
                    // execute_count means no limit, and a non-numeric one makes parseInt throw
                    // NumberFormatException.
                    if (!TextUtils.isEmpty(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.execute_count)
                            && selectedCount < Integer.parseInt(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.execute_count)) {
                        return true;
                    } else if (TextUtils.isEmpty(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.execute_count)){
                        return true;
                    } else {
                        // Shows a warning toast and returns false, so the nested adapter leaves
                        // the person unchecked.
                        ToastUtils.showMyToast("已超出工单建议执行人数");
                        return false;
                    }
                },unClickItems);
                lvAssignGroupPeple.setLayoutManager(new LinearLayoutManager(mContext));
                // Nested scrolling is turned off so the inner list scrolls with the outer one
                // instead of on its own.
                lvAssignGroupPeple.setNestedScrollingEnabled(false);
                lvAssignGroupPeple.setAdapter(zhiPaiGroupAdapter);
                zhiPaiGroupAdapter.setOnItemClick(() -> {
                    if (itemClick != null) {
                        itemClick.onItemClick();
                    }
                });
                // The header toggles the nested list and arrow directly and records the state on
                // the bean, so no rebind is needed for the change.
                holder.getView(R.id.layout_assign_allselect).setOnClickListener(v -> {
                    if (lvAssignGroupPeple.getVisibility() == View.VISIBLE) {
                        lvAssignGroupPeple.setVisibility(View.GONE);
                        cb_assign_group.setImageResource(R.mipmap.arrow_dwon_gray);
                        nextRoute.isVisible = View.GONE;
                    } else {
                        lvAssignGroupPeple.setVisibility(View.VISIBLE);
                        cb_assign_group.setImageResource(R.mipmap.up);
                        nextRoute.isVisible = View.VISIBLE;
                    }
                });
                // Views are recycled, so the saved visibility and arrow must be set again on every
                // bind, or a row would keep another group's expanded state.
                lvAssignGroupPeple.setVisibility(nextRoute.isVisible);
                if (nextRoute.isVisible == View.VISIBLE) {
                    cb_assign_group.setImageResource(R.mipmap.up);
                } else {
                    cb_assign_group.setImageResource(R.mipmap.arrow_dwon_gray);
                }
                break;
            case VIEW_TYPE_PEPPLE:
                CheckBox cb_assign_people = holder.getView(R.id.cb_assign_group);
                holder.getView(R.id.tv_people_count).setVisibility(View.GONE);
                holder.getView(R.id.layout_assign_allselect).setOnClickListener(v -> {
                    // Flips the selected flag of the next_route entry at this row's index in the
                    // application-wide yuLanBean and rebinds.
                    if (MyApplication.getSelf().yuLanBean.getItem().getWo_body().getNext_route().get(holder.getCurrentPosition()).getSelected()) {
                        Log.e("dfdf", MyApplication.getSelf().yuLanBean.getItem().getWo_body().getNext_route().get(holder.getCurrentPosition()).getSelected() + "");
                        MyApplication.getSelf().yuLanBean.getItem().getWo_body().getNext_route().get(holder.getCurrentPosition()).setSelected(false);
                    } else {
                        MyApplication.getSelf().yuLanBean.getItem().getWo_body().getNext_route().get(holder.getCurrentPosition()).setSelected(true);
                    }
                    notifyDataSetChanged();
                });
                cb_assign_people.setChecked(MyApplication.getSelf().yuLanBean.getItem().getWo_body().getNext_route().get(holder.getCurrentPosition()).getSelected());
                break;
        }
    }

    public void setUnclick(ArrayList<ChuanZhiBean> chuanZhiBeans) {
        this.unClickItems = chuanZhiBeans;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        switch (viewType) {
            case VIEW_TYPE_GROUP:
                return R.layout.item_assign_group1;
            case VIEW_TYPE_PEPPLE:
                return R.layout.item_assign_people1;
        }
        // Any view type other than the two constants gets layout id 0.
        return 0;
    }

    /**
     * Every row is a group row, so getItemLayoutId always inflates item_assign_group1.
     */
    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_GROUP;
    }

    public void setOnItemClick(ZhiPaiGroupAdapter.ItemClick itemClick) {
        this.itemClick = itemClick;
    }


    public interface ItemClick {
        void onItemClick();
    }
}
