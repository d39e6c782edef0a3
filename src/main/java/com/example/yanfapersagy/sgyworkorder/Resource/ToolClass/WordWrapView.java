/*
 * Adds no behavior. The three constructors pass straight through to CkSopWordWrapView, so the same
 * layout can be used under this name, including the default-style form.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Tag layout that wraps its children onto new rows; the layout itself is CkSopWordWrapView's.
 */
public class WordWrapView extends CkSopWordWrapView {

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
