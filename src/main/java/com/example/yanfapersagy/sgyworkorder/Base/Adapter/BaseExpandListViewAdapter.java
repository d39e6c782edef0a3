/*
 * Shared base for two-level expandable lists: subclasses pass parent and child data plus two
 * layout ids, and only fill rows. getGroupView and getChildView obtain a ViewHolder for the right
 * layout, recycling convertView when its tagged holder was made for that layout, then call
 * setParentContent or setChildContent. The counts tolerate null or short data lists, but getGroup
 * and getChild index those lists directly.
 */
package com.example.yanfapersagy.sgyworkorder.Base.Adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Two-level list: each parent row uses parentLayoutId, each child row childLayoutId; rows are
 * filled by setParentContent / setChildContent. mChildBeans lines up index by index with
 * mParentBeans. Unlike MyBaseExpandListViewAdapter every child of a group is shown.
 */
public abstract class BaseExpandListViewAdapter<P, C> extends BaseExpandableListAdapter {
    protected Context mContext;
    protected List<P> mParentBeans;
    protected List<List<C>> mChildBeans;
    private final int mParentLayoutId;
    private final int mChildLayoutId;

    public BaseExpandListViewAdapter(Context context, List<P> parentBeans, List<List<C>> childBeans,
                                     int parentLayoutId, int childLayoutId) {
        mContext = context;
        mParentBeans = parentBeans;
        mChildBeans = childBeans;
        mParentLayoutId = parentLayoutId;
        mChildLayoutId = childLayoutId;
    }

    protected abstract void setParentContent(ViewHolder holder, P item, int groupPosition, boolean isExpanded);

    protected abstract void setChildContent(ViewHolder holder, C item, boolean isLastChild);

    @Override
    public int getGroupCount() {
        return mParentBeans == null ? 0 : mParentBeans.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Zero children when the outer list is null, too short, or holds null for that group. For
        // example, three parents with only two child lists leave group 2 with no children.
        if (mChildBeans == null || groupPosition >= mChildBeans.size() || mChildBeans.get(groupPosition) == null) {
            return 0;
        }
        return mChildBeans.get(groupPosition).size();
    }

    @Override
    public P getGroup(int groupPosition) {
        return mParentBeans.get(groupPosition);
    }

    @Override
    public C getChild(int groupPosition, int childPosition) {
        return mChildBeans.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at 0 in each group, so they are unique only within one group.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mParentLayoutId);
        setParentContent(holder, getGroup(groupPosition), groupPosition, isExpanded);
        return holder.getConvertView();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mChildLayoutId);
        setChildContent(holder, getChild(groupPosition, childPosition), isLastChild);
        return holder.getConvertView();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Caches a row's view and the child views looked up in it. The holder is stored as the row's
     * tag, so a recycled row brings its cache along.
     */
    public static class ViewHolder {
        private final SparseArray<View> mViews = new SparseArray<>();
        private final View mConvertView;
        private final int mLayoutId;

        private ViewHolder(View convertView, int layoutId) {
            mConvertView = convertView;
            mLayoutId = layoutId;
            // Setting the tag here is what lets get find this holder when the view later comes
            // back as convertView.
            convertView.setTag(this);
        }

        /** 复用同一布局的行，否则新建 */
        static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
            // A view with no holder tag, or tagged with a holder for another layout id, is not
            // reused. A fresh row is then inflated with the parent's layout params but not
            // attached.
            if (convertView != null && convertView.getTag() instanceof ViewHolder
                    && ((ViewHolder) convertView.getTag()).mLayoutId == layoutId) {
                return (ViewHolder) convertView.getTag();
            }
            return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false), layoutId);
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            // Each id is looked up once and later calls return the cached view. A missing id
            // stores null, so it is searched again on the next call.
            View view = mViews.get(id);
            if (view == null) {
                view = mConvertView.findViewById(id);
                mViews.put(id, view);
            }
            // The cast is unchecked: asking for the wrong view type fails at the caller with
            // ClassCastException.
            return (V) view;
        }

        public View getConvertView() {
            return mConvertView;
        }

        public ViewHolder setText(int id, CharSequence text) {
            ((TextView) getView(id)).setText(text);
            return this;
        }

        public ViewHolder setImage(int id, int resId) {
            ((ImageView) getView(id)).setImageResource(resId);
            return this;
        }
    }
}
