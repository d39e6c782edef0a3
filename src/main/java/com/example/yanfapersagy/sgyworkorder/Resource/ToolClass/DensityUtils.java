/*
 * Converts between dp, sp and pixels using the display metrics of the context's resources.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass;

import android.content.Context;

/**
 * dp / px / sp conversions.
 */
public class DensityUtils {
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel, so 10 dp at density 2.75
        // gives 28.
        return (int) (dp * getDensity(context) + 0.5f);
    }

    public static int px2sp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
