/*
 * An abstract base for ExpandableListView adapters that holds a parent list, a child list of lists
 * indexed by the same group position, and one layout id for each. Each group reports exactly one
 * child, so only the first item of each child list is shown. Group and child views are built by
 * passing convertView and the group position to MyViewHolderExpandbleListView.get; subclasses then
 * fill the holder through convertParent and convertChild. Both group and child ids are the group
 * position, and ids are not stable.
 */
package com.example.yanfapersagy.sgyworkorder.Base.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.List;

public abstract class MyBaseExpandListViewAdapter<T, K> extends BaseExpandableListAdapter {
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<T> mDatasParent;
    /**
     * Entry i holds the children of parent i.
     */
    protected List<List<K>> mDatasChild;

    private int mLayoutIdParent;
    private int mLayoutIdChild;

    public MyBaseExpandListViewAdapter(Context context, List<T> datasParent, List<List<K>> datasChild,
                                       int layoutIdParent, int layoutIdChild) {

        this.mContext = context;
        // Built once from the context; subclasses can reuse it.
        this.mInflater = LayoutInflater.from(mContext);
        this.mDatasParent = datasParent;
        this.mDatasChild = datasChild;
        this.mLayoutIdParent = layoutIdParent;
        this.mLayoutIdChild = layoutIdChild;

    }


    @Override
    public int getGroupCount() {
        return mDatasParent.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Fixed at 1 whatever the child list holds, so each child list needs at least one item.
        return 1;
    }

    @Override
    public T getGroup(int groupPosition) {
        return mDatasParent.get(groupPosition);
    }

    @Override
    public K getChild(int groupPosition, int childPosition) {
        return mDatasChild.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Unique within a group only because each group has one child.
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        MyViewHolderExpandbleListView viewHolder = MyViewHolderExpandbleListView.get(mContext, convertView, parent,
                mLayoutIdParent, groupPosition);
        convertParent(viewHolder, getGroup(groupPosition));
        return viewHolder.getConvertView();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        MyViewHolderExpandbleListView viewHolder = MyViewHolderExpandbleListView.get(mContext, convertView, parent,
                mLayoutIdChild, groupPosition);
        convertChild(viewHolder, getChild(groupPosition, childPosition));
        return viewHolder.getConvertView();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Called on every group view request to fill the holder from one parent item.
     */
    public abstract void convertParent(MyViewHolderExpandbleListView viewHolder, T item);

    /**
     * Called on every child view request with the item at that group and child position.
     */
    public abstract void convertChild(MyViewHolderExpandbleListView viewHolder, K item);

}
