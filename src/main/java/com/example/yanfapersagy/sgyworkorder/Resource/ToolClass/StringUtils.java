/*
 * Decides whether a value counts as empty: whitespace-only text is empty because it is trimmed
 * first, but the text null must match exactly, so " null " is not empty.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass;

/**
 * 空值检查。
 */
public class StringUtils {
    /** null、空串或文本 "null" 视为空 */
    public static boolean checkNull(Object o) {
        return o == null || o.toString().trim().isEmpty() || "null".equals(o.toString());
    }
}
