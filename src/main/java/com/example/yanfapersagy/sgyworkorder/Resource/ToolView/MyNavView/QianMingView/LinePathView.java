/*
 * A touch-driven drawing view built on two layers. The stroke in progress is kept in mPath, and
 * each finished stroke is painted into an off-screen bitmap that always matches the view's size.
 * onDraw shows the bitmap with the live path on top. clear empties both layers and re-enables
 * input. save hands the bitmap to clearBlank, which finds the smallest box around all
 * non-transparent pixels, and then writes the image as a PNG. An optional LinePathDelegate
 * receives the start, move and end of each touch.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.QianMingView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.example.yanfapersagy.sgyworkorder.Interface.LinePathDelegate;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Signature pad: draws the finger's strokes and keeps them in a bitmap, which getBitMap returns
 * and save writes as a PNG. While canMove is false it takes no new strokes.
 */
public class LinePathView extends View {
    /**
     * Public and writable from outside. clear always sets it back to true.
     */
    public boolean canMove = true;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private Bitmap mCacheBitmap;
    private Canvas mCacheCanvas;
    private float mX, mY;
    /**
     * Set by any real movement or by lifting the finger, so even a single tap counts as drawn.
     */
    private boolean isTouched;
    private LinePathDelegate mBlock;

    public LinePathView(Context context) {
        this(context, null);
    }

    public LinePathView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinePathView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setColor(Color.BLACK);
        mPaint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    public void setBlock(LinePathDelegate block) {
        this.mBlock = block;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero-sized bitmap cannot be created, so the cache is kept until the view has real
        // dimensions.
        if (w <= 0 || h <= 0) return;
        Bitmap old = mCacheBitmap;
        mCacheBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mCacheCanvas = new Canvas(mCacheBitmap);
        // The old strokes are copied into the new bitmap at its top-left corner, so a resize keeps
        // them; anything beyond a smaller size is cut off.
        if (old != null) mCacheCanvas.drawBitmap(old, 0, 0, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCacheBitmap != null) canvas.drawBitmap(mCacheBitmap, 0, 0, null);
        // The unfinished stroke is drawn over the finished ones so the user sees it while drawing.
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While input is off the view does not consume the touch, so the gesture passes to the
        // views behind it.
        if (!canMove) return false;
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mX = x;
                mY = y;
                mPath.moveTo(x, y);
                if (mBlock != null) mBlock.TouchBegin(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves under 1 px on both axes are ignored to avoid tiny segments. The delegate
                // is still told about them.
                if (Math.abs(x - mX) >= 1 || Math.abs(y - mY) >= 1) {
                    // Each curve ends halfway to the new point and uses the previous point as its
                    // control point, which smooths corners. For example, from (10,10) to (20,30)
                    // the curve is controlled at (10,10) and ends at (15,20).
                    mPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
                    mX = x;
                    mY = y;
                    isTouched = true;
                }
                if (mBlock != null) mBlock.TouchMove(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mPath.lineTo(x, y);
                isTouched = true;
                // The finished stroke is committed to the bitmap before the path is reset. If the
                // view has never been sized there is no bitmap, and the stroke is lost.
                if (mCacheCanvas != null) mCacheCanvas.drawPath(mPath, mPaint);
                mPath.reset();
                if (mBlock != null) mBlock.TouchEnd(event);
                break;
        }
        invalidate();
        return true;
    }

    /** Whether anything has been drawn since the pad was created or cleared. */
    public boolean getTouched() {
        return isTouched;
    }

    public void clear() {
        if (mCacheBitmap != null) mCacheBitmap.eraseColor(Color.TRANSPARENT);
        mPath.reset();
        isTouched = false;
        // Clearing also re-enables input, even if canMove had been set to false.
        canMove = true;
        invalidate();
    }

    /** The drawn signature, as large as the pad. */
    public Bitmap getBitMap() {
        if (mCacheBitmap == null) {
            // Before layout the size can be 0, so the bitmap is at least 1×1 px; later strokes are
            // then drawn into this one until the next size change.
            mCacheBitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
            mCacheCanvas = new Canvas(mCacheBitmap);
        }
        return mCacheBitmap;
    }

    /**
     * Writes the signature as a PNG to path, or into a new file inside path when path is a
     * directory. With clearBlank the picture is cut to the strokes plus blank px of margin.
     */
    public File save(String path, boolean clearBlank, int blank) throws IOException {
        Bitmap bitmap = getBitMap();
        // Cropping makes a new bitmap; the pad's own bitmap stays whole.
        if (clearBlank) bitmap = clearBlank(bitmap, blank);
        File file = new File(path);
        // A directory gets a file name made from a fixed prefix and the current time in
        // milliseconds.
        if (file.isDirectory()) file = new File(file, "qianming_" + System.currentTimeMillis() + ".png");
        // try-with-resources closes the stream even when compress fails. IOExceptions from opening
        // or closing the file reach the caller.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private Bitmap clearBlank(Bitmap bp, int blank) {
        int w = bp.getWidth(), h = bp.getHeight();
        // These start beyond the opposite edges, so the first visible pixel sets all four bounds.
        // If right is still -1 afterwards, no pixel was found.
        int left = w, top = h, right = -1, bottom = -1;
        int[] row = new int[w];
        for (int y = 0; y < h; y++) {
            // Reading one row at a time keeps the buffer to a single row of w pixels.
            bp.getPixels(row, 0, w, 0, y, w, 1);
            for (int x = 0; x < w; x++) {
                if (Color.alpha(row[x]) != 0) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        // A bitmap with no visible pixel is returned uncropped.
        if (right < 0) return bp;
        left = Math.max(0, left - blank);
        top = Math.max(0, top - blank);
        // The margin is clamped to the bitmap. For example, w = 300, strokes across x 50..120 and
        // blank = 20 give left 30 and right 140, so the width is 111 px.
        right = Math.min(w - 1, right + blank);
        bottom = Math.min(h - 1, bottom + blank);
        return Bitmap.createBitmap(bp, left, top, right - left + 1, bottom - top + 1);
    }
}
