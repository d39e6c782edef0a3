/*
 * Resolves a picked Uri to a path on local storage in three steps, stopping at the first that
 * succeeds. A file Uri, or one with no scheme, gives its own path. Otherwise the content resolver
 * is queried for a DATA path that exists. Failing that, the content is copied into the cache
 * directory, named by the display name or, without one, the current time in milliseconds.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a picked Uri into a file path: file Uris directly, content Uris through the media
 * column, otherwise by copying the content into the cache folder.
 */
public class URIUtils {
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A Uri with no scheme, as made from a plain path, is handled like a file Uri.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int data = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                // The DATA path is used only when a file exists there, since the column can be
                // empty or point somewhere the app can't find.
                if (data >= 0 && cursor.getString(data) != null && new File(cursor.getString(data)).exists()) {
                    return cursor.getString(data);
                }
                int display = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (display >= 0 && cursor.getString(display) != null) {
                    // getName drops any directory part, so "a/b.jpg" becomes "b.jpg" and the copy
                    // lands directly in the cache directory. "." and ".." are rejected for the
                    // same reason.
                    String shown = new File(cursor.getString(display)).getName();
                    if (!shown.isEmpty() && !shown.equals(".") && !shown.equals("..")) {
                        name = shown;
                    }
                }
            }
        } catch (Exception e) {
            // A failed query is only logged, and the copy below is still tried with whatever name
            // was found.
            LogUtils.e("URIUtils", "query " + uri + ": " + e);
        }
        // A second copy with the same display name overwrites the earlier file.
        File out = new File(context.getCacheDir(), name != null ? name : String.valueOf(System.currentTimeMillis()));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            int n;
            while (in != null && (n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            LogUtils.e("URIUtils", "copy " + uri + ": " + e);
            // Any failure to open or copy gives null.
            return null;
        }
    }
}
