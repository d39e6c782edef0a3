/*
 * get reuses the holder tagged on convertView and overwrites its mPosition with the new position.
 * Otherwise it inflates layoutId into a new row. The position is the only state the holder
 * carries.
 */
package com.example.yanfapersagy.sgyworkorder.Base.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Row holder for MyBaseExpandListViewAdapter: inflates the row once and is kept as the row's tag,
 * so a recycled row reuses it.
 */
public class MyViewHolderExpandbleListView {
    private final View mConvertView;
    public int mPosition;

    private MyViewHolderExpandbleListView(Context context, ViewGroup parent, int layoutId, int position) {
        mPosition = position;
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    public static MyViewHolderExpandbleListView get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        // Reuse depends only on the tag's type; layoutId is consulted only when a new row is
        // inflated.
        if (convertView == null || !(convertView.getTag() instanceof MyViewHolderExpandbleListView)) {
            return new MyViewHolderExpandbleListView(context, parent, layoutId, position);
        }
        MyViewHolderExpandbleListView holder = (MyViewHolderExpandbleListView) convertView.getTag();
        // mPosition is public and rewritten on each reuse, so it names the position this view was
        // most recently requested for.
        holder.mPosition = position;
        return holder;
    }

    public View getConvertView() {
        return mConvertView;
    }
}
