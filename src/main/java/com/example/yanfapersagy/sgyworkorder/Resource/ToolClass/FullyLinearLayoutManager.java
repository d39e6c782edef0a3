/*
 * Keeps LinearLayoutManager's layout but forces auto-measure, so the RecyclerView lays out its
 * children while measuring.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A vertical LinearLayoutManager for a RecyclerView placed inside a scrolling parent: with a
 * wrap_content height the list measures to the full height of its items.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * When the scrolling parent gives no height limit, a wrap_content list takes the full height
     * of all its items.
     */
    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }
}
