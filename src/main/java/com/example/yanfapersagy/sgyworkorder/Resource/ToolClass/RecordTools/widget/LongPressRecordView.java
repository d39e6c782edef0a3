/*
 * An image view that turns a touch into up to three OnGestureListener callbacks: onDown when the
 * finger lands, longClick once GestureDetector decides the press is long, and actionUp on release
 * or cancel. The touch listener reports release or cancel itself, then hands every event to a
 * GestureDetector driven by RecordLongClickGesture, which maps onCheckPermission to onDown and
 * startRecord to longClick. dispatchTouchEvent keeps the parent from taking the gesture over
 * mid-press. Each callback is skipped while no listener is set.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.RecordTools.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.RecordTools.interfaces.OnLongPressListener;

/**
 * 继承AppCompatImageView
 * 控件本身不处理录音功能，只把手势结果通过回调交给使用者
 */
public class LongPressRecordView extends AppCompatImageView {

    /**
     * May be null or replaced at any time; every callback path reads it at event time and checks
     * for null.
     */
    private OnGestureListener mListener;

    public LongPressRecordView(Context context) {
        this(context, null);
    }

    public LongPressRecordView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public LongPressRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 设置录音事件的监听
     */
    public void setListener(OnGestureListener listener) {
        mListener = listener;
    }

    private void init() {

        // The gesture listener's names differ from this view's: onCheckPermission is forwarded as
        // onDown and startRecord as longClick.
        GestureDetector gestureDetector = new GestureDetector(new RecordLongClickGesture().setLongPressListener(new OnLongPressListener() {
            @Override
            public void onCheckPermission() {
                if (mListener != null) {
                    mListener.onDown();
                }
            }

            @Override
            public void startRecord() {
                if (mListener != null) {
                    mListener.longClick();
                }
            }
        }));
        //设置触摸监听
        setOnTouchListener((v, event) -> {
            // Sent on every release, long press or not, before the detector sees the event; a
            // cancelled gesture sends actionUp as well.
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                if (mListener != null) {
                    mListener.actionUp();
                }
            }
            return gestureDetector.onTouchEvent(event);
        });
        setFocusable(true);
        // When the detector returns false for a down event, the view's own onTouchEvent still
        // consumes it because the view is clickable, so the later move, up and cancel events keep
        // reaching the touch listener.
        setClickable(true);
        setLongClickable(true);
    }

    /**
     * The request is repeated on every event because a ViewGroup clears the disallow flag when a
     * new gesture starts with ACTION_DOWN.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //防止被拦截
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * A press always gives onDown first; longClick follows only if the finger stays down past the
     * long-press timeout; actionUp ends every gesture.
     */
    public interface OnGestureListener {
        void onDown();
        void longClick();
        void actionUp();
    }
}
