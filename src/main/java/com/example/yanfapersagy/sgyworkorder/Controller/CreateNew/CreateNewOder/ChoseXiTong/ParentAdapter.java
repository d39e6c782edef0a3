/*
 * Top-level adapter of a two-level expandable device tree. Each group row is a top-level bean, and
 * each child row is a newly built nested ExpandableListView driven by its own ChildAdapter for one
 * second-level item. The nested list's height is set by hand from a fixed row dimension: one row
 * when collapsed, and one row per leaf plus the header when expanded. The beans' isopen and
 * isChoice flags, written by ChildAdapter taps, decide which nested lists open at once and how the
 * group rows are styled.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.ChoseXiTong;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseSheBeiBean;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.ArrayList;
import java.util.List;

public class ParentAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    /**
     * The same bean objects are used by every ChildAdapter built below, which changes their flags.
     */
    private List<ChoseSheBeiBean.ContentBeanXX> mParents;

    public ParentAdapter(Context context, List<ChoseSheBeiBean.ContentBeanXX> parents) {
        mContext = context;
        mParents = parents;

    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with a null content list reports no children.
        return mParents.get(groupPosition).getContent() != null ? mParents.get(groupPosition).getContent().size() : 0;
    }

    @Override
    public ChoseSheBeiBean.ContentBeanXX.ContentBeanX getChild(int groupPosition, int childPosition) {
        return mParents.get(groupPosition).getContent().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are whole nested lists, so the outer list does not treat them as selectable;
        // taps are handled inside the nested list.
        return false;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A new nested list and ChildAdapter are built on every call and convertView is ignored,
        // so no state is kept in the row views themselves.
        final ExpandableListView eListView = getExpandableListView();
        ArrayList<ChoseSheBeiBean.ContentBeanXX.ContentBeanX> list = new ArrayList<>();
        final ChoseSheBeiBean.ContentBeanXX.ContentBeanX child = getChild(groupPosition, childPosition);
        list.add(child);
        ArrayList<ChoseSheBeiBean.ContentBeanXX> farther = new ArrayList<>();
        // The copy is a new list holding the same bean objects, so changes made through the
        // ChildAdapter land on the beans this adapter reads.
        farther.addAll(mParents);
        final ChildAdapter childAdapter = new ChildAdapter(mContext, list, farther);
        eListView.setAdapter(childAdapter);

        // Items already flagged open are expanded at once with the expanded height; for example, 3
        // leaves and a 48 px row dimension give (3 + 1) × 48 = 192 px.
        if(child.isopen) {
            eListView.expandGroup(0);
            eListView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (child.getContent()
                    .size() + 1) * (int) mContext.getResources().getDimension(R.dimen.parent_expandable_list_height)));
            Log.e("OpenStatus","展开了 ");

        }
        /**
         * 二级子列表单击事件回调
         */
        eListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                // Selection is tracked only once a tree listener is registered, and the listener
                // itself is not called here; returning false reports the click as not handled.
                if (null != mTreeViewClickListener) {
                    childAdapter.setSelectedItem(groupPosition,childPosition);
                    childAdapter.notifyDataSetChanged();
                }
                return false;
            }
        });

        /**
         * 二级子列表展开事件
         */
        eListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {

                // On expanding, the height grows to one row per leaf plus the header row.
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (child.getContent().size() + 1) * (int) mContext.getResources().getDimension(R.dimen.parent_expandable_list_height));
                eListView.setLayoutParams(params);
            }
        });
        /**
         * 二级子列表收缩事件
         */
        eListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                // On collapsing, the height shrinks back to the single header row.
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) mContext.getResources().getDimension(R.dimen.parent_expandable_list_height));
                eListView.setLayoutParams(params);
            }
        });


        return eListView;
    }

    public ExpandableListView getExpandableListView() {
        ExpandableListView expandableListView = new ExpandableListView(mContext);
        // Starts at one row high, with no dividers and no default group indicator, so only the
        // layout's own arrow shows.
        expandableListView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) mContext.getResources().getDimension(R.dimen.parent_expandable_list_height)));
        expandableListView.setDividerHeight(0);
        expandableListView.setChildDivider(null);
        // 取消group前面默认的图标展示
        expandableListView.setGroupIndicator(null);

        return expandableListView;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mParents.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return mParents != null ? mParents.size() : 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.expandlistview_group, null);
            holder = new GroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        // update resets the text to black; a collapsed group is then forced unselected, which also
        // clears isChoice on the bean itself.
        holder.update(mParents.get(groupPosition));
        if (isExpanded) {
            holder.jiantou.setBackgroundResource(R.mipmap.colse);
        } else {
            holder.jiantou.setBackgroundResource(R.mipmap.open);
            holder.parentGroupTV.setTextColor(mContext.getResources().getColor(R.color.black_272727));
            holder.relativeLayout.setBackgroundColor(mContext.getResources().getColor(R.color.BgGray_f9f9f9));
            mParents.get(groupPosition).isChoice=false;
        }

        // Only an expanded group whose isChoice is still true is drawn blue on white; every other
        // case ends black on light gray.
        if (!mParents.get(groupPosition).isChoice){
            holder.parentGroupTV.setTextColor(mContext.getResources().getColor(R.color.black_272727));
            holder.relativeLayout.setBackgroundColor(mContext.getResources().getColor(R.color.BgGray_f9f9f9));

        }else {
            holder.parentGroupTV.setTextColor(mContext.getResources().getColor(R.color.TextBlue_3895f3));
            holder.relativeLayout.setBackgroundColor(mContext.getResources().getColor(R.color.BgWhite_ffffff));

        }
        return convertView;
    }


    /**
     * Clears isChoice on every leaf under the given group and leaves ischangbg and isopen as they
     * are; every second-level item there must have a non-null content list, because it is iterated
     * without a check.
     */
    public void clearChildSelectedState(int groupPosition) {

        List<ChoseSheBeiBean.ContentBeanXX.ContentBeanX>child=mParents.get(groupPosition).getContent();

        for (int i=0;i<child.size();i++){
            for (int j=0;j<child.get(i).getContent().size();j++){
                child.get(i).getContent().get(j).isChoice=false;
            }
        }

    }

    class GroupHolder {

        private TextView parentGroupTV;
        private ImageView jiantou;
        RelativeLayout relativeLayout;

        public GroupHolder(View v) {

            parentGroupTV = (TextView) v.findViewById(R.id.chosb_jzname1);
            jiantou = (ImageView) v.findViewById(R.id.jiantou_right);
            relativeLayout=v.findViewById(R.id.lineaaa);
        }

        /**
         * Sets the name and resets it to black, so getGroupView must apply its choice styling
         * after this call.
         */
        public void update(ChoseSheBeiBean.ContentBeanXX model) {

            parentGroupTV.setText(model.getObj_name());
            parentGroupTV.setTextColor(mContext.getResources().getColor(R.color.black_272727));
        }

    }

    /**
     * Converts dp to pixels using the display density, adding 0.5 before the int cast so the
     * result rounds to nearest; for example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The reverse of dip2px with the same rounding; for example, 28 px at density 2.75 gives about
     * 10.18 + 0.5, which is cast to 10.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public interface SetClick{
        void setClick(Boolean is);
    }

    /**
     * Stored by setSetClick and not invoked anywhere in this class.
     */
    public SetClick setClick;

    public void setSetClick(SetClick setClick){

        this.setClick=setClick;
    }

    /**
     * 参数：parent_position 父item索引,child_postion 子item索引,调用者提供的唯一标识
     */
    public interface OnChildTreeViewClickListener {
        public void onClickPosition(int parent_position, int child_postion, int global_position);
    }

    /**
     * Only checked for null in this class, where it works as a switch that turns on selection
     * tracking in the nested lists.
     */
    private OnChildTreeViewClickListener mTreeViewClickListener;

    public void setOnChildTreeViewClickListener(OnChildTreeViewClickListener treeViewClickListener) {
        this.mTreeViewClickListener = treeViewClickListener;
    }



}
