/*
 * Keeps one Matrix that maps bitmap pixels to screen pixels: pinches scale it about the fingers'
 * focus, drags translate it, and fit() resets it to centre the whole bitmap. Drawing and tapping
 * both go through that matrix, so markers and the pin are mapped forward to the screen and a tap
 * is mapped back through its inverse. setScaleBitmap has to come first, because it sets the
 * plan-to-bitmap factor that point coordinates need. Tapped points reach the host only if one of
 * the view's contexts implements onClickListener.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.PhotoView;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result.BaseEventPointBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;

import java.util.ArrayList;
import java.util.List;

/**
 * Floor plan view: shows the plan bitmap, zoomed and moved with the fingers, with a marker for
 * each event point (mList_data) and, when a location is picked, a pin at it.
 * setType: 0 pick a location; 1 show points, a tap on points hands them to the host's
 * onClickListener; 2 show the picked location only; 3 pick a location over the shown points.
 * Locations (getAddress/setAddress) are pixels of the shown bitmap, -1 when none; point
 * coordinates are plan units, which getScaleFactor converts to those pixels.
 */
public class PhotoView extends AppCompatImageView {
    /** The points drawn: Universal_Cell_Class with a BaseEventPointBean value, or the beans. */
    public ArrayList<Object> mList_data = new ArrayList<>();
    /**
     * Maps bitmap pixels to view pixels; only uniform scales and translations are ever applied to
     * it, which currentScale relies on.
     */
    private final Matrix mMatrix = new Matrix();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;
    private final float mDensity;
    /**
     * Stays 1 until setScaleBitmap is called, and is never above 1 because the divisor is clamped
     * to at least 1.
     */
    private float mScaleFactor = 1;
    /**
     * The scale at which the whole bitmap fits the view; pinch zoom is held between this value and
     * eight times it.
     */
    private float mFitScale = 1;
    private int mType;
    private boolean mIsReview;
    /**
     * Picked location in bitmap pixels; {-1, -1} means none, and onDraw skips the pin if either
     * coordinate is -1.
     */
    private final float[] mAddress = {-1, -1};

    public interface onClickListener<T> {
        /** A single point was tapped; pos indexes the list last given to getData. */
        void onClick(int pos);

        /** The points under the tap. */
        void getData(List<T> data);
    }

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
        mDensity = context.getResources().getDisplayMetrics().density;
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float current = currentScale();
                // The step is clamped so the resulting scale stays within [fit, 8 × fit]. With fit
                // 0.5, a current scale of 3.6 and a gesture factor of 1.2, the upper bound is 4 /
                // 3.6 ≈ 1.11, so the step is 1.11 and the scale ends at 4.
                float factor = Math.max(mFitScale / current, Math.min(mFitScale * 8 / current, detector.getScaleFactor()));
                mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(mMatrix);
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Scroll distances run opposite to the finger's movement, hence the negation.
                mMatrix.postTranslate(-dx, -dy);
                setImageMatrix(mMatrix);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Only confirmed single taps reach onTap, so the first tap of a double tap neither
                // picks a location nor opens points.
                onTap(e.getX(), e.getY());
                return true;
            }
        });
    }

    private float currentScale() {
        float[] v = new float[9];
        mMatrix.getValues(v);
        // Reading only the x scale is enough because scaling is always uniform and the shown code
        // never rotates the matrix.
        return v[Matrix.MSCALE_X];
    }

    public void setType(int type) {
        this.mType = type;
        invalidate();
    }

    /** Shows the plan; orignScale is how many times the plan was shrunk to make the bitmap. */
    public void setScaleBitmap(Bitmap bitmap, int orignScale) {
        // Example: a plan shrunk 4 times gives 0.25, so a point at plan x 800 lands on bitmap
        // pixel 200; values of 0 or below are treated as 1.
        mScaleFactor = 1f / Math.max(1, orignScale);
        setImageBitmap(bitmap);
        // fit() does nothing while the view has no size yet; onSizeChanged calls it again once the
        // view has one.
        fit();
    }

    /** Plan units to bitmap pixels: multiply by this. */
    public float getScaleFactor() {
        return mScaleFactor;
    }

    public void setAddress(float x, float y) {
        mAddress[0] = x;
        mAddress[1] = y;
        invalidate();
    }

    public float[] getAddress() {
        // Returns a copy, so callers cannot move the pin except through setAddress.
        return new float[]{mAddress[0], mAddress[1]};
    }

    /** The points to show (isTake and isReview tell which kind of list it is) */
    public void setData(List<?> list, String isTake, boolean isReview) {
        mIsReview = isReview;
        mList_data.clear();
        // The points are replaced wholesale; a null list simply leaves none.
        if (list != null) mList_data.addAll(list);
        invalidate();
    }

    /** Drops the plan and the points before the bitmap is recycled. */
    public void recycler() {
        mList_data.clear();
        mAddress[0] = mAddress[1] = -1;
        setImageDrawable(null);
    }

    private void fit() {
        Drawable d = getDrawable();
        // Returns before layout, while the width or height is still 0, and for drawables that
        // report no intrinsic size.
        if (d == null || getWidth() == 0 || getHeight() == 0) return;
        int dw = d.getIntrinsicWidth(), dh = d.getIntrinsicHeight();
        if (dw <= 0 || dh <= 0) return;
        // Example: a 1080×1920 view and a 2000×1000 bitmap give fit = min(0.54, 1.92) = 0.54, a
        // drawn size of 1080×540 and a vertical offset of (1920 − 540) / 2 = 690.
        mFitScale = Math.min((float) getWidth() / dw, (float) getHeight() / dh);
        mMatrix.reset();
        mMatrix.postScale(mFitScale, mFitScale);
        mMatrix.postTranslate((getWidth() - dw * mFitScale) / 2, (getHeight() - dh * mFitScale) / 2);
        setImageMatrix(mMatrix);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Every resize resets the matrix, so any zoom and pan are lost when the view changes size.
        fit();
    }

    private static BaseEventPointBean pointOf(Object item) {
        // Accepts either a list cell wrapping the bean or the bean itself. Anything else, or a
        // bean without gisCoordinate, gives null and is skipped by callers.
        Object value = item instanceof Universal_Cell_Class ? ((Universal_Cell_Class) item).cell_Value : item;
        if (value instanceof BaseEventPointBean && ((BaseEventPointBean) value).gisCoordinate != null) {
            return (BaseEventPointBean) value;
        }
        return null;
    }

    /** Screen position of a point, or null when it has no usable coordinates. */
    private float[] screenOf(BaseEventPointBean bean) {
        try {
            // Plan units are first turned into bitmap pixels and then mapped to the screen by the
            // matrix. Null or non-numeric coordinate strings throw inside parseFloat and are
            // caught below, so such points are neither drawn nor hit.
            float[] p = {Float.parseFloat(bean.gisCoordinate.x) * mScaleFactor, Float.parseFloat(bean.gisCoordinate.y) * mScaleFactor};
            mMatrix.mapPoints(p);
            return p;
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getDrawable() == null) return;
        float r = 6 * mDensity;
        if (mType == 1 || mType == 3) {
            for (Object item : mList_data) {
                BaseEventPointBean bean = pointOf(item);
                float[] p = bean == null ? null : screenOf(bean);
                if (p == null) continue;
                // In review lists a point gets the first colour while isCheckReview is false;
                // otherwise it gets it when isOvertime is "1".
                boolean alert = mIsReview ? !bean.isCheckReview : "1".equals(bean.isOvertime);
                // The style is set on every pass because the shared paint ends each marker in
                // STROKE style.
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(alert ? Color.parseColor("#E65959") : Color.parseColor("#5079D9"));
                canvas.drawCircle(p[0], p[1], r, mPaint);
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(2 * mDensity);
                mPaint.setColor(Color.WHITE);
                canvas.drawCircle(p[0], p[1], r, mPaint);
            }
        }
        // Types 0, 2 and 3 draw the pin. It is already in bitmap pixels, so only the matrix is
        // applied, not getScaleFactor.
        if (mType != 1 && mAddress[0] != -1 && mAddress[1] != -1) {
            float[] p = {mAddress[0], mAddress[1]};
            mMatrix.mapPoints(p);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.parseColor("#E65959"));
            // The pin's head sits two radii above the location and the line runs down to it, so
            // the tip marks the exact spot.
            canvas.drawCircle(p[0], p[1] - 2 * r, r * 1.4f, mPaint);
            canvas.drawLine(p[0], p[1] - 2 * r, p[0], p[1], mPaint);
            mPaint.setColor(Color.WHITE);
            canvas.drawCircle(p[0], p[1] - 2 * r, r * 0.5f, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When disabled or without a picture, touches get ImageView's normal handling.
        if (!isEnabled() || getDrawable() == null) return super.onTouchEvent(event);
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // Every event goes to both detectors and is consumed, so the view keeps receiving the rest
        // of the gesture.
        return true;
    }

    @SuppressWarnings("unchecked")
    private void onTap(float x, float y) {
        Drawable d = getDrawable();
        if (d == null) return;
        // Type 2 matches neither branch, so taps do nothing in that mode.
        if (mType == 0 || mType == 3) {
            Matrix inverse = new Matrix();
            if (!mMatrix.invert(inverse)) return;
            float[] p = {x, y};
            inverse.mapPoints(p);
            // Taps outside the bitmap are ignored, so a location picked by tapping always lies
            // within the picture.
            if (p[0] >= 0 && p[1] >= 0 && p[0] <= d.getIntrinsicWidth() && p[1] <= d.getIntrinsicHeight()) {
                setAddress(p[0], p[1]);
            }
        } else if (mType == 1) {
            ArrayList<Object> hit = new ArrayList<>();
            // The hit radius is 16 dp around each marker's centre, well beyond the 6 dp marker
            // itself.
            float radius = 16 * mDensity;
            for (Object item : mList_data) {
                BaseEventPointBean bean = pointOf(item);
                float[] p = bean == null ? null : screenOf(bean);
                // The list handed on holds the beans themselves, not any cell wrappers from
                // mList_data, and the pos given to onClick indexes this list.
                if (p != null && Math.hypot(p[0] - x, p[1] - y) <= radius) hit.add(bean);
            }
            onClickListener<Object> listener = host();
            if (hit.isEmpty() || listener == null) return;
            listener.getData(hit);
            // onClick(0) follows only for a single hit; with several overlapping points the host
            // receives just the list.
            if (hit.size() == 1) listener.onClick(0);
        }
    }

    @SuppressWarnings("unchecked")
    private onClickListener<Object> host() {
        Context c = getContext();
        // Unwraps wrapper contexts one by one until it reaches one implementing onClickListener;
        // the result is null when none does.
        while (c instanceof ContextWrapper && !(c instanceof onClickListener)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c instanceof onClickListener ? (onClickListener<Object>) c : null;
    }
}
