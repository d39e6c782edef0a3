/*
 * An image view whose touch handling always reports that it did not consume the event.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView inside a list row that takes no touches itself, so a tap on it reaches the row.
 */
public class NoInterceptImageView extends AppCompatImageView {

    public NoInterceptImageView(Context context) {
        super(context);
    }

    public NoInterceptImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoInterceptImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Because ACTION_DOWN is not consumed, the gesture goes back up to the parent row. Click
        // listeners set on this view therefore never receive taps.
        return false;
    }
}
