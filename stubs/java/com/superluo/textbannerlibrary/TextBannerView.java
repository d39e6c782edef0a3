// Stand-in for TextBannerView (com.superluo.textbannerlibrary, not served): a plain view so layouts inflate it; the app sets no text on it.
package com.superluo.textbannerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TextBannerView extends FrameLayout {

    public TextBannerView(Context context) {
        super(context);
    }

    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
