/*
 * Gesture callbacks that forward a touch-down to onCheckPermission and a long press to startRecord
 * on one optional listener, and do nothing while none is set.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.RecordTools.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.RecordTools.interfaces.OnLongPressListener;

public class RecordLongClickGesture extends GestureDetector.SimpleOnGestureListener {

    private OnLongPressListener mListener;

    @Override
    public boolean onDown(MotionEvent e) {
        if (mListener != null) {
            mListener.onCheckPermission();
        }
        // SimpleOnGestureListener returns false here, so the detector reports the down as
        // unhandled.
        return super.onDown(e);
    }

    @Override
    public void onLongPress(MotionEvent ev) {
        if (mListener != null) {
            mListener.startRecord();
        }
    }

    /**
     * Returns this so it can be chained straight into the GestureDetector constructor.
     */
    public RecordLongClickGesture setLongPressListener(OnLongPressListener listener) {
        mListener = listener;
        return this;
    }
}
