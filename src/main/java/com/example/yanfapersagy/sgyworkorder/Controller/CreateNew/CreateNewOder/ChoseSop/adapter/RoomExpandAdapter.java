/*
 * Drives a two-level expandable list: group rows come from groupData, and each group's children
 * come from the matching entry of childData. A group row is highlighted only while it is expanded
 * and its bean's isChoice is true; collapsing clears isChoice. One child at a time is highlighted,
 * tracked by setSelectedItem through parentPosition plus a child-index SparseBooleanArray. Drawing
 * a selected child clears its group's isChoice. The context must be a ChoseKongJianActivity,
 * because getChildView casts it to reach that activity's roomExpandAdapter.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.ChoseSop.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.ChoseKongJianActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseLouCengBean;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.List;

public class RoomExpandAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<ChoseLouCengBean.ContentBeanX> groupData; // 第一级显示的数据
    private List<List<ChoseLouCengBean.ContentBeanX.ContentBean>> childData;
    /**
     * old is the last selected child index and parentPosition is its group; both start at -1,
     * meaning nothing is selected.
     */
    int old = -1;
    int parentPosition = -1;
    /**
     * Keyed by child index only, so it records which index is chosen but not in which group;
     * parentPosition supplies the group.
     */
    SparseBooleanArray selected;

    public RoomExpandAdapter(List<ChoseLouCengBean.ContentBeanX> groupData, List<List<ChoseLouCengBean.ContentBeanX.ContentBean>> childData,
                             Context ctx) {
        this.groupData = groupData;
        this.childData = childData;
        this.context = ctx;
        selected = new SparseBooleanArray();
    }

    @Override
    public int getGroupCount() {
        return groupData == null ? 0 : groupData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // childData needs an entry for every group index; a null entry counts as zero children.
        return (childData.get(groupPosition) == null ? 0 : childData.get(groupPosition).size());
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupData.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childData.get(groupPosition).get(childPosition);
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
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        MyGroupHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.expandlistview_group, null);
            holder = new MyGroupHolder();
            holder.txtv_group = (TextView) convertView.findViewById(R.id.chosb_jzname1);
            holder.imageView = (ImageView) convertView.findViewById(R.id.jiantou_right);
            holder.relativeLayout = (RelativeLayout) convertView.findViewById(R.id.lineaaa);
            convertView.setTag(holder);
        } else {
            holder = (MyGroupHolder) convertView.getTag();
        }
        ChoseLouCengBean.ContentBeanX group = groupData.get(groupPosition);
        holder.txtv_group.setText(group.getObj_name());

        // Collapsing also resets the group's isChoice, so a collapsed group is always drawn
        // unhighlighted.
        if (isExpanded) {
            holder.imageView.setBackgroundResource(R.mipmap.colse);
        } else {
            holder.imageView.setBackgroundResource(R.mipmap.open);

            holder.txtv_group.setTextColor(context.getResources().getColor(R.color.black_272727));
            holder.relativeLayout.setBackgroundColor(context.getResources().getColor(R.color.BgGray_f9f9f9));
            groupData.get(groupPosition).isChoice = false;
        }

        // Runs after the expand test, so the colors follow the final value of isChoice.
        if (groupData.get(groupPosition).isChoice == false) {

            holder.txtv_group.setTextColor(context.getResources().getColor(R.color.black_272727));
            holder.relativeLayout.setBackgroundColor(context.getResources().getColor(R.color.BgGray_f9f9f9));
        } else {
            holder.txtv_group.setTextColor(context.getResources().getColor(R.color.TextBlue_3895f3));
            holder.relativeLayout.setBackgroundColor(context.getResources().getColor(R.color.BgWhite_ffffff));
        }

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        MyChildHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.expandlistview_child, null);
            holder = new MyChildHolder();
            holder.txtv_child = (TextView) convertView.findViewById(R.id.chosb_kjname);
            holder.relativeLayout = (RelativeLayout) convertView.findViewById(R.id.child_relt);
            convertView.setTag(holder);
        } else {
            holder = (MyChildHolder) convertView.getTag();
        }
        ChoseLouCengBean.ContentBeanX.ContentBean child = childData.get(groupPosition).get(childPosition);
        holder.txtv_child.setText(child.getObj_name());

        // Both tests are needed because selected is keyed by child index alone. After
        // setSelectedItem(2, 5), child 5 of group 2 is highlighted but child 5 of group 0 is not.
        if (selected.get(childPosition) && parentPosition == groupPosition) {
            holder.txtv_child.setTextColor(context.getResources().getColor(R.color.TextBlue_3895f3));
            holder.relativeLayout.setBackgroundColor(context.getResources().getColor(R.color.BgWhite_ffffff));
            // 选中二级后一级回到默认状态
            groupData.get(groupPosition).isChoice = false;

        } else {
            holder.txtv_child.setTextColor(context.getResources().getColor(R.color.black_272727));
            holder.relativeLayout.setBackgroundColor(context.getResources().getColor(R.color.BgGray_f9f9f9));
        }

        ((ChoseKongJianActivity) context).roomExpandAdapter.notifyDataSetChanged();

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class MyGroupHolder {
        TextView txtv_group;
        ImageView imageView;
        RelativeLayout relativeLayout;
    }

    class MyChildHolder {
        TextView txtv_child;
        RelativeLayout relativeLayout;
    }

    /**
     * Moves the single highlight by unsetting the previous child index and setting the new one.
     * After setSelectedItem(2, 5) and then setSelectedItem(0, 3), selected holds 5=false and
     * 3=true, and parentPosition is 0. The list is not refreshed here.
     */
    public void setSelectedItem(int pposition, int selected) {

        parentPosition = pposition;

        if (old != -1) {
            this.selected.put(old, false);
        }
        this.selected.put(selected, true);
        old = selected;

    }

    /**
     * Uses i as a key rather than as a stored index, and each new key grows size. It therefore
     * writes false for every key from 0 up to the largest stored one: with only key 5 stored, it
     * ends holding keys 0 to 5, all false. old and parentPosition keep their values.
     */
    public void clearSelected() {
        for (int i = 0; i < selected.size(); i++) {
            selected.put(i, false);
        }
    }

    public SetClick setClick;

    public interface SetClick {
        public void setClick(Boolean isClick);
    }

    public void setSetClick(SetClick setClick) {
        this.setClick = setClick;
    }
}
