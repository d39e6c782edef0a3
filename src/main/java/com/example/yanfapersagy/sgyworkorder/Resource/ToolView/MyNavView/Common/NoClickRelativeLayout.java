/*
 * A RelativeLayout with no behaviour of its own: all three constructors pass straight to the
 * parent, so it lays out and handles touches exactly as a RelativeLayout does.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The root layout of the create-order page; the page only looks it up.
 */
public class NoClickRelativeLayout extends RelativeLayout {

    public NoClickRelativeLayout(Context context) {
        super(context);
    }

    public NoClickRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoClickRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
