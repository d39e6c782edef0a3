/*
 * Splits the view's height into 27 equal cells, one per entry of LETTERS, and draws each letter
 * centred in its cell, with the touched one highlighted. onTouchEvent maps the finger's y to a
 * cell, stores it in mChoose for drawing, and calls the listener.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Quick index bar: the letters A-Z and # in a column. Touching or dragging over it reports the
 * letter under the finger (touch true), and lifting the finger reports it once more with touch
 * false.
 */
public class SlideBar extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchLetterChangeListenner mListener;
    /**
     * Index of the highlighted letter; -1 while no finger is down.
     */
    private int mChoose = -1;

    public SlideBar(Context context) {
        this(context, null);
    }

    public SlideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public interface OnTouchLetterChangeListenner {
        void onTouchLetterChange(boolean isTouch, String letter);
    }

    public void setOnTouchLetterChangeListenner(OnTouchLetterChangeListenner listener) {
        this.mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mChoose ? Color.parseColor("#5079D9") : Color.parseColor("#8D9399"));
            // Subtracting half of ascent plus descent shifts the baseline so each glyph is centred
            // vertically on its cell's middle.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell / 2 - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: with a height of 540, each cell is 20 px, so y = 105 gives index 5, "F". Drags
        // above or below the bar are clamped to the first or last letter.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // During a press or drag, the listener is called only when the letter changes, not
                // on every move.
                if (index != mChoose) {
                    mChoose = index;
                    if (mListener != null) mListener.onTouchLetterChange(true, LETTERS[index]);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reported even when the letter is unchanged, so the listener always learns that
                // the touch ended; the highlight is cleared afterwards.
                if (mListener != null) mListener.onTouchLetterChange(false, LETTERS[index]);
                mChoose = -1;
                invalidate();
                return true;
        }
        // Other actions, such as extra pointers, get View's default handling.
        return super.onTouchEvent(event);
    }
}
