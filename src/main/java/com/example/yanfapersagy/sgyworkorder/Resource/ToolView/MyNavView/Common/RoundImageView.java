/*
 * Clips the image to a path rebuilt on each draw from the view's current size. The path is a
 * rounded rectangle over the whole view or, for a negative radius, a centred circle as wide as the
 * shorter side. The defaults are 4 dp corners and centre-crop scaling.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose picture is clipped to rounded corners, or to a circle when the radius is
 * negative.
 */
public class RoundImageView extends AppCompatImageView {
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    /** Corner radius in px; a negative value clips to a circle. */
    protected float mRadius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRadius = 4 * context.getResources().getDisplayMetrics().density;
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        if (w > 0 && h > 0) {
            mPath.reset();
            if (mRadius < 0) {
                // Example: a 100×60 view gives a circle centred at (50, 30) with a radius of 30.
                mPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
            } else {
                mRect.set(0, 0, w, h);
                mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
            }
            canvas.save();
            // The clip must be in place before super.onDraw paints the picture, and save/restore
            // keeps it from affecting anything drawn afterwards.
            canvas.clipPath(mPath);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            // A view with no size yet draws unclipped.
            super.onDraw(canvas);
        }
    }
}
