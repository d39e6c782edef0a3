/*
 * A round image view whose three constructors all lead into the three-argument one. That one runs
 * RoundImageView's setup first and then sets the inherited mRadius to -1.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.HeadView;

import android.content.Context;
import android.util.AttributeSet;

import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.RoundImageView;

/**
 * A person's head portrait, clipped to a circle. GlideUtils.loadHeadImg fills it.
 */
public class CustomHeadImageView extends RoundImageView {

    public CustomHeadImageView(Context context) {
        this(context, null);
    }

    public CustomHeadImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomHeadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This runs after super returns, so it replaces whatever value RoundImageView's
        // constructor left in mRadius.
        mRadius = -1;
    }
}
