/*
 * Lets the ring take float values: setMax and setProgress write the parent's mMax and mProgress
 * directly and call invalidate, so the next draw uses them.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView;

import android.content.Context;
import android.util.AttributeSet;

import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.RoundProgressBar;

/**
 * The round progress ring with a fractional max and progress (a score out of a goal).
 */
public class SimpleRoundProgress extends RoundProgressBar {

    public SimpleRoundProgress(Context context) {
        super(context);
    }

    public SimpleRoundProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMax(float max) {
        mMax = max;
        invalidate();
    }

    public void setProgress(float progress) {
        mProgress = progress;
        invalidate();
    }
}
