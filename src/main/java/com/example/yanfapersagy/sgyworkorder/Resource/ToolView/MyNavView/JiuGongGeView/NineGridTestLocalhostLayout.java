/*
 * A LinearLayout subclass with no behaviour of its own. Each constructor passes its arguments
 * straight to LinearLayout, so XML attributes and default styles apply exactly as for a plain
 * LinearLayout.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.JiuGongGeView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The picture-grid container in a remark row; the row only looks it up.
 */
public class NineGridTestLocalhostLayout extends LinearLayout {

    public NineGridTestLocalhostLayout(Context context) {
        super(context);
    }

    public NineGridTestLocalhostLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NineGridTestLocalhostLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
