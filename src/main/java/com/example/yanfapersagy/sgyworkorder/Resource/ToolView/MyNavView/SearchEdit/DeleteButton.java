/*
 * A horizontal chip built in code: a text view with a " ×" text view after it, on a rounded,
 * recolourable background. A static counter gives every instance an index of its own when it is
 * created. A tap on the text reports the text to the listener, and a tap on the × reports the
 * index.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.SearchEdit;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A chip in ChooseEditText: the chosen text and a "×" that removes it. Each chip has its own
 * index, which the delete callback reports.
 */
public class DeleteButton extends LinearLayout {
    /**
     * Shared by every instance and never reset: the first chip gets 1, the next 2, and so on.
     */
    private static long sNextIndex;
    /**
     * This field initializer runs before the constructor body, so the index is fixed for the
     * chip's whole life.
     */
    private final long mIndex = ++sNextIndex;
    private final TextView mContent, mDelete;
    private final GradientDrawable mBg = new GradientDrawable();
    private OnDeleteButtonClickListener mListener;

    public DeleteButton(Context context) {
        this(context, null);
    }

    public DeleteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float d = context.getResources().getDisplayMetrics().density;
        mBg.setCornerRadius(4 * d);
        setBackground(mBg);
        setPadding((int) (8 * d), (int) (2 * d), (int) (4 * d), (int) (2 * d));
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.rightMargin = (int) (6 * d);
        // The chip carries its own layout params with a 6 dp right margin; a parent that adds it
        // without params keeps this spacing.
        setLayoutParams(lp);
        mContent = new TextView(context);
        mDelete = new TextView(context);
        mDelete.setText(" ×");
        mDelete.setPadding((int) (4 * d), 0, (int) (4 * d), 0);
        addView(mContent);
        addView(mDelete);
        mContent.setOnClickListener(v -> {
            // The text is read when tapped, so it reflects the latest setText.
            if (mListener != null) mListener.onContentClick(getText());
        });
        mDelete.setOnClickListener(v -> {
            if (mListener != null) mListener.onDelecteClick(mIndex);
        });
    }

    public long getIndex() {
        return mIndex;
    }

    public String getText() {
        return mContent.getText().toString();
    }

    public void setText(String text) {
        mContent.setText(text);
    }

    public void setTextColor(int color) {
        mContent.setTextColor(color);
        mDelete.setTextColor(color);
    }

    public void setTextSize(int size) {
        // TextView.setTextSize with a number alone uses sp, so the value is in sp, not pixels.
        mContent.setTextSize(size);
        mDelete.setTextSize(size);
    }

    public void setBgColor(int color) {
        mBg.setColor(color);
    }

    public void setOnDeleteButtonClickListener(OnDeleteButtonClickListener listener) {
        this.mListener = listener;
    }

    public interface OnDeleteButtonClickListener {
        void onDelecteClick(long index);

        void onContentClick(String content);
    }
}
