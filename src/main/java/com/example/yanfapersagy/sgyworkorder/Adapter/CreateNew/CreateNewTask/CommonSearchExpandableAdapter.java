/*
 * Renders a three-level tree of ChuanZhiBean items with check icons. The outer list shows the
 * top-level beans, and each top-level row gets at most one child row. That child row hosts a
 * nested MaxHeightExpandableListView, driven by SecondAdapter over the bean's childBean list,
 * whose own child rows show the third level. All levels share selection state through the beans'
 * isCheck flags. When isMulti is false, every click first clears the whole tree through
 * reInitData, so one item stays checked overall. Only third-level clicks are reported to the
 * ItemSelect listener.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewTask;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.MaxHeightExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class CommonSearchExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Top-level beans. The adapter keeps the caller's list and changes isCheck on it and on its
     * descendants in place.
     */
    private List<ChuanZhiBean> mBeans;
    private Context mContext;
    /**
     * Receives third-level selections. It must be set through setOnItemSelect before a third-level
     * icon is tapped, because the click calls it directly.
     */
    private ItemSelect itemSelect;
    /**
     * isMulti keeps earlier checks when another item is chosen. isFatherSelect only toggles
     * whether the top- and second-level check icons are shown; third-level icons are always
     * visible.
     */
    private boolean isMulti,isFatherSelect;

    public CommonSearchExpandableAdapter(Context mContext, List<ChuanZhiBean> mBeans,boolean isMulti,boolean isFatherSelect) {
        this.mBeans = mBeans;
        this.mContext = mContext;
        this.isMulti=isMulti;
        this.isFatherSelect=isFatherSelect;
    }

    @Override
    public int getGroupCount() {
        return mBeans.size();
    }

    /**
     * A group has no child row or exactly one, because its whole second level is drawn inside that
     * one row's nested list. For example, a group with five second-level beans still reports 1.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        // 分组是否存在子列表
        return CommonUtils.IsNull(mBeans.get(groupPosition).childBean) ? 0 : 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mBeans.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mBeans.get(groupPosition).childBean.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Ids are plain positions, so they are declared unstable.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_search_parent, parent, false);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        holder.itemCommonSearchParentTv.setText(mBeans.get(groupPosition).obj_name);
        if(isFatherSelect){
            holder.itemCommonSearchParentIv.setVisibility(View.VISIBLE);
        }else{
            holder.itemCommonSearchParentIv.setVisibility(View.GONE);
        }
        if(mBeans.get(groupPosition).isCheck){
            holder.itemCommonSearchParentIv.setImageResource(R.mipmap.checked_sel);
        }else{
            holder.itemCommonSearchParentIv.setImageResource(R.mipmap.icon_single_nor);
        }
        // Only an unchecked icon gets a listener. A checked icon has its listener and clickability
        // removed, so tapping a checked top-level item cannot uncheck it. This also means a
        // recycled row never keeps the previous group's listener.
        if(!mBeans.get(groupPosition).isCheck) {
            holder.itemCommonSearchParentIv.setOnClickListener(view -> {
                // In single mode the whole tree is cleared first. For example, a checked
                // third-level item is unchecked before this group becomes the only checked item.
                if(!isMulti) {
                    reInitData();
                }
                mBeans.get(groupPosition).isCheck = true;
                notifyDataSetChanged();
            });
        } else {
            holder.itemCommonSearchParentIv.setOnClickListener(null);
            holder.itemCommonSearchParentIv.setClickable(false);
        }
        if (isExpanded) {
            holder.itemCommonSearchParentState.setImageResource(R.mipmap.down);
        } else {
            holder.itemCommonSearchParentState.setImageResource(R.mipmap.up);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_common_search_child, parent, false);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        SecondAdapter adapter = new SecondAdapter(mContext,mBeans.get(groupPosition).childBean,this);
        holder.secondExpandable.setAdapter(adapter);
        return convertView;
    }

    /**
     * The single child row that hosts the nested list is reported as selectable.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Clears isCheck on every top-level bean and, through reInitChildData, on all their
     * descendants. All three levels call it before a single-mode selection.
     */
    public void reInitData(){
        for(int i=0;i<mBeans.size();i++){
            mBeans.get(i).isCheck=false;
            if(!CommonUtils.IsNull(mBeans.get(i).childBean)){
                reInitChildData(mBeans.get(i).childBean);
            }
        }
    }

    /**
     * Walks the subtree depth-first to any depth. It descends only where
     * CommonUtils.IsNull(childBean) is false.
     */
    private void reInitChildData(ArrayList<ChuanZhiBean> childBean) {
        for(int i=0;i<childBean.size();i++){
            childBean.get(i).isCheck=false;
            if(!CommonUtils.IsNull(childBean.get(i).childBean)){
                reInitChildData(childBean.get(i).childBean);
            }
        }
    }

    /**
     * The only way a selection leaves this adapter; top- and second-level clicks never call the
     * listener.
     */
    public void setOnItemSelect(ItemSelect itemSelect){
        this.itemSelect=itemSelect;
    }

    public interface ItemSelect{
        void onItemSelect(ChuanZhiBean bean);
    }

    static class GroupViewHolder {
        @BindView(R.id.item_common_search_parent_tv)
        TextView itemCommonSearchParentTv;
        @BindView(R.id.item_common_search_parent_iv)
        ImageView itemCommonSearchParentIv;
        @BindView(R.id.item_common_search_parent_state)
        ImageView itemCommonSearchParentState;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the nested list that shows a group's second and third levels inside its single child
     * row.
     */
    static class ChildViewHolder {
        @BindView(R.id.second_expandable_list)
        MaxHeightExpandableListView secondExpandable;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Non-static, so it reads the outer isMulti, isFatherSelect and itemSelect and calls the outer
     * reInitData. Its groups are the second-level beans, and its children are each bean's
     * childBean list, which forms the third level.
     */
    class SecondAdapter extends BaseExpandableListAdapter {

        private List<ChuanZhiBean> beans;
        private Context context;
        private CommonSearchExpandableAdapter commonSearchExpandableAdapter;

        public SecondAdapter(Context context, List<ChuanZhiBean> beans,CommonSearchExpandableAdapter commonSearchExpandableAdapter) {
            this.context = context;
            this.beans = beans;
            this.commonSearchExpandableAdapter=commonSearchExpandableAdapter;
        }

        @Override
        public int getGroupCount() {
            return beans.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return beans.get(groupPosition).childBean.size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return beans.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return beans.get(groupPosition).childBean.get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            SecondViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_common_search_second, parent, false);
                holder = new SecondViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (SecondViewHolder) convertView.getTag();
            }

            holder.itemCommonSearchSecondTv.setText(beans.get(groupPosition).obj_name);
            if(isFatherSelect){
                holder.itemCommonSearchSecondIv.setVisibility(View.VISIBLE);
            }else{
                holder.itemCommonSearchSecondIv.setVisibility(View.GONE);
            }
            if(beans.get(groupPosition).isCheck){
                holder.itemCommonSearchSecondIv.setImageResource(R.mipmap.checked_sel);
            }else{
                holder.itemCommonSearchSecondIv.setImageResource(R.mipmap.icon_single_nor);
            }
            // Same rule as the top level: only unchecked icons are clickable. After single-mode
            // clearing, it also notifies the outer adapter, because reInitData may have unchecked
            // a top-level row whose icon must be redrawn.
            if(!beans.get(groupPosition).isCheck) {
                holder.itemCommonSearchSecondIv.setOnClickListener(view -> {
                    if(!isMulti) {
                        reInitData();
                    }
                    beans.get(groupPosition).isCheck = true;
                    notifyDataSetChanged();
                    commonSearchExpandableAdapter.notifyDataSetChanged();
                });
            } else {
                holder.itemCommonSearchSecondIv.setOnClickListener(null);
                holder.itemCommonSearchSecondIv.setClickable(false);
            }
            if (isExpanded) {
                holder.itemCommonSearchSecondState.setImageResource(R.mipmap.down);
            } else {
                holder.itemCommonSearchSecondState.setImageResource(R.mipmap.up);
            }
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ThirdViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_common_search_third, parent, false);
                holder = new ThirdViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ThirdViewHolder) convertView.getTag();
            }

            // The last third-level row of a group gets its own background. With three children,
            // childPosition 2 equals size() - 1 and takes common_line_ffffff_single_all; positions
            // 0 and 1 take the other drawable.
            if(childPosition==beans.get(groupPosition).childBean.size()-1){
                holder.itemCommonSearchThirdRoot.setBackgroundResource(R.drawable.common_line_ffffff_single_all);
            }else{
                holder.itemCommonSearchThirdRoot.setBackgroundResource(R.drawable.common_line_ffffff_single_42_16);
            }

            holder.itemCommonSearchThirdTv.setText(beans.get(groupPosition).childBean.get(childPosition).obj_name);
            if(beans.get(groupPosition).childBean.get(childPosition).isCheck){
                holder.itemCommonSearchThirdIv.setImageResource(R.mipmap.checked_sel);
            }else{
                holder.itemCommonSearchThirdIv.setImageResource(R.mipmap.icon_single_nor);
            }

            // Unlike the upper levels, the listener is attached even when the item is already
            // checked. Tapping a checked third-level item therefore keeps it checked and reports
            // it to itemSelect again.
            holder.itemCommonSearchThirdIv.setOnClickListener(view -> {
                if(!isMulti) {
                    reInitData();
                }
                beans.get(groupPosition).childBean.get(childPosition).isCheck = true;
                itemSelect.onItemSelect(beans.get(groupPosition).childBean.get(childPosition));
                notifyDataSetChanged();
                // Only single mode refreshes the outer list, since only reInitData can change
                // flags outside this nested list.
                if(!isMulti) {
                    commonSearchExpandableAdapter.notifyDataSetChanged();
                }
            });

            return convertView;
        }

        /**
         * Third-level rows are not selectable in the nested list; selection happens only through
         * the check icon's listener.
         */
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return false;
        }
    }

    /**
     * Holds a second-level row's check icon, label and expand-state icon.
     */
    static class SecondViewHolder {
        @BindView(R.id.item_common_search_child_iv)
        ImageView itemCommonSearchSecondIv;
        @BindView(R.id.item_common_search_child_tv)
        TextView itemCommonSearchSecondTv;
        @BindView(R.id.item_common_search_child_state)
        ImageView itemCommonSearchSecondState;

        SecondViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds a third-level row's views, including the root layout whose background marks the
     * group's last row.
     */
    static class ThirdViewHolder {
        @BindView(R.id.item_common_search_third_iv)
        ImageView itemCommonSearchThirdIv;
        @BindView(R.id.item_common_search_third_tv)
        TextView itemCommonSearchThirdTv;
        @BindView(R.id.item_common_search_third_root)
        RelativeLayout itemCommonSearchThirdRoot;

        ThirdViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
