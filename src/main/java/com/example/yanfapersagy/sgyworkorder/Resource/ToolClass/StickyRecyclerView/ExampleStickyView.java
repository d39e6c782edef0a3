/*
 * Finds the view's holder through its parent RecyclerView and compares the holder's view type with
 * the one given at construction; getStickViewType returns that same type.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.StickyRecyclerView;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Marks as sticky every list row whose view type is the given one.
 */
public class ExampleStickyView implements StickyView {
    private final int mStickyViewType;

    public ExampleStickyView(int stickyViewType) {
        this.mStickyViewType = stickyViewType;
    }

    @Override
    public boolean isStickyView(View view) {
        // A view whose direct parent is not a RecyclerView is never sticky.
        if (!(view.getParent() instanceof RecyclerView)) return false;
        RecyclerView.ViewHolder holder = ((RecyclerView) view.getParent()).getChildViewHolder(view);
        return holder != null && holder.getItemViewType() == mStickyViewType;
    }

    @Override
    public int getStickViewType() {
        return mStickyViewType;
    }
}
