/*
 * Returns the display metrics of the context's resources, from which callers read screen size and
 * density.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass;

import android.content.Context;
import android.util.DisplayMetrics;

public class DisplayUtil {
    public static DisplayMetrics getScreenRelatedInformation(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
