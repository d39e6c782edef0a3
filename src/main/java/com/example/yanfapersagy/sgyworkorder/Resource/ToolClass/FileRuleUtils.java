/*
 * Checks a file name's extension against a fixed set of attachment types, and passes Uri-to-path
 * lookups on to URIUtils.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass;

import android.content.Context;
import android.net.Uri;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Which attachment files may be uploaded, and the path of a picked file.
 */
public class FileRuleUtils {
    private static final Set<String> TYPES = new HashSet<>(Arrays.asList(
            "doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt",
            "jpg", "jpeg", "png", "gif", "bmp", "mp3", "amr", "wav", "mp4", "zip", "rar"));

    /** 文件扩展名是否为支持的附件格式 */
    public static boolean conformityRule(String fileName) {
        // Names without a dot are rejected. The extension after the last dot is lower-cased, so
        // "Report.PDF" passes, while "a.tar.gz" (giving "gz") and "file." (giving an empty
        // extension) are rejected.
        if (fileName == null || fileName.lastIndexOf('.') < 0) {
            return false;
        }
        return TYPES.contains(fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT));
    }

    public static String getRealPathFromURI(Context context, Uri uri) {
        return URIUtils.getRealPathFromUri(context, uri);
    }
}
