/*
 * A subclass of PinnedHeaderExpandableListView that only forwards its three constructors.
 * Inflating it from XML or creating it in code behaves exactly as the parent does, and all
 * grouping and pinned-header behaviour comes from the parent class.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView;

import android.content.Context;
import android.util.AttributeSet;

import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.PinnedHeaderExpandableListView;

/**
 * The task lists' grouped list with a pinned group header; see PinnedHeaderExpandableListView.
 */
public class MyExpandableListView extends PinnedHeaderExpandableListView {

    public MyExpandableListView(Context context) {
        super(context);
    }

    public MyExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
