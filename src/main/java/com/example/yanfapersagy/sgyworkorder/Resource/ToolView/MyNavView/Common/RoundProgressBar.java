/*
 * onDraw derives everything from mMax and mProgress, which the synchronized setters change before
 * requesting a redraw. The ring is sized to the shorter side and centred, with a 4 dp stroke and
 * round caps.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round progress bar: a grey ring with a coloured arc from the top, clockwise, for
 * progress / max.
 */
public class RoundProgressBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    protected float mMax = 100;
    protected float mProgress;
    private final float mRingWidth;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRingWidth = 4 * context.getResources().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mRingWidth);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Getters and setters are synchronized, and setters use postInvalidate, so progress can be set
     * from a worker thread; the getters truncate to int.
     */
    public synchronized int getMax() {
        return (int) mMax;
    }

    public synchronized void setMax(int max) {
        mMax = max;
        postInvalidate();
    }

    public synchronized int getProgress() {
        return (int) mProgress;
    }

    public synchronized void setProgress(int progress) {
        mProgress = progress;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = mRingWidth / 2;
        float size = Math.min(getWidth(), getHeight());
        // The oval is inset by half the stroke so the ring stays inside the view. For example, a
        // 200×100 view with an 8 px ring gives size 100 and an oval from (54, 4) to (146, 96).
        float left = (getWidth() - size) / 2 + half, top = (getHeight() - size) / 2 + half;
        mOval.set(left, top, left + size - mRingWidth, top + size - mRingWidth);
        mPaint.setColor(Color.parseColor("#E6E6E6"));
        canvas.drawArc(mOval, 0, 360, false, mPaint);
        // Skipped when max is zero or negative, which also avoids dividing by it.
        if (mMax > 0 && mProgress > 0) {
            mPaint.setColor(Color.parseColor("#5079D9"));
            // The arc starts at −90°, the top, and progress above max is capped at a full circle.
            // Example: 25 of 100 sweeps 90°.
            canvas.drawArc(mOval, -90, 360 * Math.min(mProgress, mMax) / mMax, false, mPaint);
        }
    }
}
