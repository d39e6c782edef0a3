/*
 * Decides which item views are sticky headers and which view type creates the header copy.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.StickyRecyclerView;

import android.view.View;

/**
 * 功    能：分类悬停
 */

public interface StickyView {

    boolean isStickyView(View view);

    int getStickViewType();
}
