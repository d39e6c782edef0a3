// Stand-in for FileSelectorView (com.hz.android.fileselector, not served): the default icons, a folder or a file sheet drawn as plain shapes.
package com.hz.android.fileselector;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import java.io.File;

public class DefaultFileIconCreator implements FileSelectorView.FileIconCreator {

    private final float density;

    public DefaultFileIconCreator(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    @Override
    public Drawable getIcon(File file) {
        GradientDrawable d = new GradientDrawable();
        d.setCornerRadius(3 * density);
        if (file != null && file.isDirectory()) {
            d.setColor(0xFFF5C242);
        } else {
            d.setColor(0xFFFFFFFF);
            d.setStroke((int) Math.max(1, density), 0xFF9E9E9E);
        }
        return d;
    }
}
