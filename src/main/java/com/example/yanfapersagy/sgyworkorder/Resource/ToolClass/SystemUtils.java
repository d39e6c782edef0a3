/*
 * Two regex checks on form input. Both reject null and empty text first, through
 * TextUtils.isEmpty.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass;

import android.text.TextUtils;

/**
 * Input checks of the node and point forms.
 */
public class SystemUtils {
    /** 英文逗号分隔的数字，如 000,000,000 */
    public static boolean isMapData(String value) {
        // Example: "1.5,-2,3" matches. "1,,2", "1, 2" and ".5" do not, because spaces, empty
        // fields and a leading dot are not allowed.
        return !TextUtils.isEmpty(value) && value.matches("-?\\d+(\\.\\d+)?(,-?\\d+(\\.\\d+)?)*");
    }

    /** 整数或小数 */
    public static boolean isNumeric(String value) {
        return !TextUtils.isEmpty(value) && value.matches("-?\\d+(\\.\\d+)?");
    }
}
