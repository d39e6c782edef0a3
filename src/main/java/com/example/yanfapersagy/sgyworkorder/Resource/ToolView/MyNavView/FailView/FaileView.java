/*
 * A LinearLayout that adds nothing: its constructors pass straight to the parent, and its children
 * come from whatever layout inflates it.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.FailView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A container for a failed-state block on the order execution page; its content comes from the
 * layout.
 */
public class FaileView extends LinearLayout {

    public FaileView(Context context) {
        super(context);
    }

    public FaileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FaileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
