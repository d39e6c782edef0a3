/*
 * Checks that the attachment file exists, then starts PreviewFileActivity with the file's absolute
 * path, display name, delete permission and key as extras. A missing or null file only shows a
 * toast.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass;

import android.content.Context;
import android.content.Intent;

import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.PreviewFileView.PreviewFileActivity;

import java.io.File;

/**
 * Opens a downloaded attachment in the in-app reader (PreviewFileActivity).
 */
public class OpenAttachmentsUtils {
    public void openFileInApp(Context context, File file, boolean canDelete, String key, String fileName) {
        if (file == null || !file.exists()) {
            ToastUtils.showMyToast("文件不存在");
            return;
        }
        Intent intent = new Intent(context, PreviewFileActivity.class);
        intent.putExtra("file_path", file.getAbsolutePath());
        // A null fileName falls back to the file's name on disk.
        intent.putExtra("file_name", fileName != null ? fileName : file.getName());
        intent.putExtra("can_delete", canDelete);
        intent.putExtra("key", key);
        // Starting an activity from a context that is not an Activity, such as the application,
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
