/*
 * Shows assignment candidates grouped by position: each row is a group header with a collapsible
 * nested list, bound by a new ZhiPaiGroupV2Adapter on every bind. The outer adapter gives each
 * inner adapter three callbacks. One copies the group's all-selected state onto the group, one
 * clears every selection, and one checks the selected count against the current work order's
 * suggested executor count from MyApplication. Person taps are passed on to the ItemClick set by
 * the caller. Expanded or collapsed state is kept on each PersonByPosition so it survives
 * rebinding.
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
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.YuLanBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonByPositionModel.PersonByPosition;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ZhiPaiV2Adapter extends BaseRecyclerViewAdapter<PersonByPosition> {

    /**
     * Only VIEW_TYPE_GROUP is produced, since getItemViewType returns 0 for every position.
     */
    private static final int VIEW_TYPE_GROUP = 0;
    private static final int VIEW_TYPE_PEPPLE = 1;

    private ItemClick itemClick;
    /**
     * Shared with every inner adapter; each bind passes the reference held at that moment.
     */
    private ArrayList<ChuanZhiBean> unClickItems = new ArrayList<>();

    private int type;
    private boolean isZhipai;

    public ZhiPaiV2Adapter(Context context, List<PersonByPosition> beans, int type, boolean isZhipai) {
        super(context, beans);
        this.type = type;
        this.isZhipai = isZhipai;

    }

    @Override
    protected void onBindDataToView(ViewHolder holder, final PersonByPosition nextRoute) {
        dealChoise(holder, nextRoute);
    }

    /**
     * 处理复选逻辑
     */
    private void dealChoise(ViewHolder holder, final PersonByPosition nextRoute) {
        // Branches on the row type; every row takes the group branch because getItemViewType
        // always gives 0.
        int itemViewType = getItemViewType(holder.getCurrentPosition());

        switch (itemViewType) {
            case VIEW_TYPE_GROUP:
                final RecyclerView lv = holder.getView(R.id.lv_assign_group_peple);
                final ImageView cb = holder.getView(R.id.cb_assign_group);

                holder.setText(R.id.tv_assign_group, nextRoute.position_name);
                holder.getView(R.id.cb_assign_group).setVisibility(View.VISIBLE);
                // A fresh inner adapter is made on each bind, so any notifyDataSetChanged here
                // rebuilds every group's list from the model flags.
                final ZhiPaiGroupV2Adapter adapter = new ZhiPaiGroupV2Adapter(mContext, nextRoute.persons, type, isZhipai, new ZhiPaiGroupV2Adapter.OnCbClickListener() {
                    @Override
                    public void isAllCheck(boolean isCheck) {

                        //type 为 3 时不允许操作父组 点子item时也回调这来了
                        if (type != 3) {
                            // Copies the children's all-checked result onto the group flag, then
                            // rebinds the outer list so headers refresh.
                            nextRoute.selected = isCheck;
                            notifyDataSetChanged();
                        }

                    }
                }, new ZhiPaiGroupV2Adapter.OnNoCheckClickListener() {
                    @Override
                    public void setAllNoCheck() {
                        // Clears the selected flag on every group and on every person in it;
                        // groups with no persons skip the inner loop.
                        if (!CommonUtils.IsNull(mBeans)) {
                            for (int y = 0; y < mBeans.size(); y++) {
                                PersonByPosition bean = mBeans.get(y);
                                bean.selected = false;
                                if (bean.persons == null || bean.persons.size() == 0) {
                                    continue;
                                }
                                for (int z = 0; z < bean.persons.size(); z++) {
                                    PersonByPosition.Persons person = bean.persons.get(z);
                                    person.selected = false;
                                }
                            }
                            notifyDataSetChanged();
                        }

                    }
                }, new ZhiPaiGroupV2Adapter.OnCheckCheckClickListener() {
                    @Override
                    public boolean setCheckCheck() {
                        //统计已选人数 对比工单建议执行人数
                        int count = 0;
                        if (!CommonUtils.IsNull(mBeans)) {
                            for (int y = 0; y < mBeans.size(); y++) {
                                PersonByPosition bean = mBeans.get(y);
                                if (bean.persons == null || bean.persons.size() == 0) {
                                    continue;
                                }
                                for (int z = 0; z < bean.persons.size(); z++) {
                                    PersonByPosition.Persons person = bean.persons.get(z);
                                    if (person.selected) {
                                        count++;
                                    }
                                }
                            }
                        }

                        // With a suggested count set, a new pick is allowed only while fewer
                        // people are selected; e.g. execute_count "3" with 2 selected gives true,
                        // and with 3 it gives false plus a toast. A non-numeric value makes
                        // parseInt throw NumberFormatException.
                        if (!TextUtils.isEmpty(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.execute_count)) {
                            if (count < Integer.parseInt(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.execute_count)) {
                                return true;
                            } else {
                                ToastUtils.showMyToast("已超出工单建议执行人数");
                                return false;
                            }
                        }

                        // No suggested count means no limit.
                        if (TextUtils.isEmpty(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.execute_count)){
                            return true;
                        }

                        return false;
                    }
                },unClickItems);
                // The inner list gets its own vertical layout manager, and nested scrolling is off
                // so scrolling is left to the outer list.
                lv.setLayoutManager(new LinearLayoutManager(mContext));
                lv.setNestedScrollingEnabled(false);
                lv.setAdapter(adapter);


                // Passes person taps from the inner list on to the caller's ItemClick, if one is
                // set.
                adapter.setOnItemClick(new ZhiPaiGroupV2Adapter.ItemClick() {
                    @Override
                    public void onItemClick(PersonByPosition.Persons bean) {
                        if (itemClick != null) {
                            itemClick.onItemClick(bean);
                        }
                    }
                });

                // Tapping the header toggles the nested list and arrow icon and stores the choice
                // in isVisible on the model.
                holder.getView(R.id.layout_assign_allselect).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (lv.getVisibility() == View.VISIBLE) {
                            lv.setVisibility(View.GONE);
                            cb.setImageResource(R.mipmap.arrow_dwon_gray);
                            nextRoute.isVisible = View.GONE;
                        } else {
                            lv.setVisibility(View.VISIBLE);
                            cb.setImageResource(R.mipmap.up);
                            nextRoute.isVisible = View.VISIBLE;
                        }
                    }
                });
                // Applies the stored visibility again, since the view may be new or recycled;
                // isVisible must hold a View visibility constant.
                lv.setVisibility(nextRoute.isVisible);
                if (nextRoute.isVisible == View.VISIBLE) {
                    cb.setImageResource(R.mipmap.up);
                } else {
                    cb.setImageResource(R.mipmap.arrow_dwon_gray);
                }

                break;
            case VIEW_TYPE_PEPPLE:
                // People rows read and toggle the selected flag of the next_route entry at the
                // same position in MyApplication's preview bean, not the bound PersonByPosition.
                final CheckBox cb1 = holder.getView(R.id.cb_assign_group);

                holder.getView(R.id.tv_people_count).setVisibility(View.GONE);

                holder.getView(R.id.layout_assign_allselect).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (MyApplication.getSelf().yuLanBean.getItem().getWo_body().getNext_route().get(holder.getCurrentPosition()).getSelected()) {
                            Log.e("dfdf", "" + MyApplication.getSelf().yuLanBean.getItem().getWo_body().getNext_route().get(holder.getCurrentPosition()).getSelected());
                            MyApplication.getSelf().yuLanBean.getItem().getWo_body().getNext_route().get(holder.getCurrentPosition()).setSelected(false);
                        } else {
                            MyApplication.getSelf().yuLanBean.getItem().getWo_body().getNext_route().get(holder.getCurrentPosition()).setSelected(true);
                        }
                        notifyDataSetChanged();
                    }
                });
                cb1.setChecked(MyApplication.getSelf().yuLanBean.getItem().getWo_body().getNext_route().get(holder.getCurrentPosition()).getSelected());


                break;
        }


    }

    /**
     * Replaces the reference only; groups already bound keep the old list until the next rebind.
     */
    public void setUnclick(ArrayList<ChuanZhiBean> beans) {
        unClickItems = beans;
    }


    public void setOnItemClick(ItemClick click) {
        this.itemClick = click;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        switch (viewType) {
            case VIEW_TYPE_GROUP:
                return R.layout.item_assign_group1;
            case VIEW_TYPE_PEPPLE:
                return R.layout.item_assign_people1;
        }
        // Any other view type gets 0 rather than a layout id.
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }


    public interface ItemClick {
        void onItemClick(PersonByPosition.Persons persons);
    }
}
