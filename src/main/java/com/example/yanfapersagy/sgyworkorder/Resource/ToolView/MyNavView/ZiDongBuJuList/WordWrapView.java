/*
 * Gives the wrapping tag layout a class in this package so layouts here can name it; the three
 * constructors only pass their arguments to the parent class.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.ZiDongBuJuList;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The same wrapping tag layout as Resource.ToolClass.WordWrapView (CkSopWordWrapView's layout).
 */
public class WordWrapView extends com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.WordWrapView {

    public WordWrapView(Context context) {
        super(context);
    }

    public WordWrapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WordWrapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
