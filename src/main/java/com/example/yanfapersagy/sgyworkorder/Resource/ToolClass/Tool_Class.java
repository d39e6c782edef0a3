/*
 * Static shortcuts that forward to BitmapFactory, UUID, DensityUtils and URIUtils.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.util.UUID;

public class Tool_Class {
    /** 读取本地图片，失败返回 null */
    public static Bitmap getLoacalBitmap(String path) {
        // decodeFile also returns null for a missing or undecodable file, so callers cannot tell
        // those cases from a null path.
        return path == null ? null : BitmapFactory.decodeFile(path);
    }

    /** 上传文件用的 key */
    public static String getUUID() {
        // A random UUID without its dashes, which leaves 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static int dip2px(Context context, float dp) {
        return DensityUtils.dp2px(context, dp);
    }

    public static String getRealFilePath(Uri uri, Context context) {
        return URIUtils.getRealPathFromUri(context, uri);
    }
}
