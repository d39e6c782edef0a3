/*
 * Turns a flat list of beans into a tree for a ListView. The constructor links every node to its
 * parent and adds each root to mAllNodes, followed depth first by all of its descendants. It then
 * filters the visible nodes into mNodes. A click on a row toggles that node and filters again, so
 * mNodes must be rebuilt after every change to isExpand, or the rows and their arrows drift apart.
 * Subclasses only draw a row, through getConvertView.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.TreeView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A ListView adapter that shows a flat list of tree nodes as a collapsible tree. Each node names
 * its parent by pId (the parent's id) one level above it; the nodes are linked (parent,
 * childBean), ordered parent before children, and only nodes whose ancestors are all expanded
 * are listed (mNodes). Nodes down to defaultExpandLevel start expanded. A node with children
 * carries the expand or collapse arrow in image, a leaf -1.
 */
public abstract class TreeListViewAdapter<T extends ChuanZhiBean> extends BaseAdapter {
    protected Context mContext;
    protected ListView mTree;
    /** Every node, parents before their children. */
    protected List<T> mAllNodes = new ArrayList<>();
    /** The nodes shown. */
    protected List<T> mNodes = new ArrayList<>();
    protected LayoutInflater mInflater;
    protected boolean isFatherSelect;
    protected int enter;

    public TreeListViewAdapter(ListView mTree, Context context, List<T> datas, int defaultExpandLevel,
                               boolean isFatherSelect, int enter) {
        this.mTree = mTree;
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.isFatherSelect = isFatherSelect;
        this.enter = enter;
        if (datas != null) {
            for (T m : datas) {
                for (T n : datas) {
                    // Links m to the first node whose id is m's pId and whose level is one less;
                    // the break keeps only that first match. holds keeps a child from being listed
                    // twice when the same beans are passed in again.
                    if (m != n && m.pId == n.id && m.level == n.level + 1) {
                        m.parent = n;
                        if (!holds(n.childBean, m)) n.childBean.add(m);
                        break;
                    }
                }
            }
            for (T node : datas) {
                // A root is a node with no parent, or one whose parent is not in datas. Starting
                // only from roots puts each parent before its children.
                if (node.parent == null || !holds(datas, node.parent)) addNode(node, defaultExpandLevel, 1);
            }
        }
        mNodes = filterVisible();
        // Set here, this listener replaces any item click listener already on the ListView.
        mTree.setOnItemClickListener((parent, view, position, id) -> expandOrCollapse(position));
    }

    @SuppressWarnings("unchecked")
    private void addNode(T node, int defaultExpandLevel, int currentLevel) {
        // A node reached twice, for example as a root and as a child, is added only once.
        if (holds(mAllNodes, node)) return;
        mAllNodes.add(node);
        // Roots are level 1. With defaultExpandLevel 1 the roots open, so their children show but
        // stay closed; with 0 only the roots show. Nothing here closes a node that is already
        // open.
        if (defaultExpandLevel >= currentLevel) node.isExpand = true;
        for (ChuanZhiBean child : node.childBean) {
            addNode((T) child, defaultExpandLevel, currentLevel + 1);
        }
    }

    /** Looks for the node itself; ChuanZhiBean.equals compares obj_id only. */
    private static boolean holds(List<? extends ChuanZhiBean> list, ChuanZhiBean node) {
        for (ChuanZhiBean c : list) if (c == node) return true;
        return false;
    }

    private List<T> filterVisible() {
        List<T> visible = new ArrayList<>();
        for (T node : mAllNodes) {
            boolean shown = true;
            // Walks up the ancestors and stops at the first closed one; a root has no parent and
            // is always shown.
            for (ChuanZhiBean p = node.parent; p != null && shown; p = p.parent) shown = p.isExpand;
            if (shown) visible.add(node);
            // Every node's arrow is refreshed, hidden ones included, so it is right when the node
            // shows again.
            node.image = node.isLeaf() ? -1 : (node.isExpand ? R.mipmap.icon_arrow_expand : R.mipmap.icon_arrow_shrink);
        }
        return visible;
    }

    /** Opens or closes the node shown at position; a leaf stays as it is. */
    public void expandOrCollapse(int position) {
        // position indexes mNodes, the shown rows, not mAllNodes.
        T node = mNodes.get(position);
        if (node != null && !node.isLeaf()) {
            node.setExpand(!node.isExpand);
            mNodes = filterVisible();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mNodes.size();
    }

    @Override
    public Object getItem(int position) {
        return mNodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row's position, so it changes when rows above it open or close.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getConvertView(mNodes.get(position), position, convertView, parent);
    }

    public abstract View getConvertView(T node, int position, View convertView, ViewGroup parent);
}
