/*
 * Fetches an APK into app-specific storage and, once the whole file is written, hands it to the
 * package installer. Network and disk work run on the thread that calls run. Every dialog update,
 * the installer launch and the failure toast are posted to the activity's UI thread. Progress and
 * maximum are both in kilobytes, and the dialog is dismissed on success and on failure.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the new version's APK (run on a worker thread), shows the progress in KB on the
 * dialog, then opens the installer. The file is shared through MyProvider
 * (authority: application id + ".fileprovider").
 */
public class DownLoadApk implements Runnable {
    private final ProgressDialog pd;
    private final String url;
    private final Activity activity;
    private final String build;

    public DownLoadApk(ProgressDialog pd, String url, Activity activity, String build) {
        this.pd = pd;
        this.url = url;
        this.activity = activity;
        this.build = build;
    }

    @Override
    public void run() {
        // App-specific external storage can be unavailable, in which case internal files are used.
        File dir = activity.getExternalFilesDir(null) != null ? activity.getExternalFilesDir(null) : activity.getFilesDir();
        // Naming the file after the build keeps one file per version, and a repeat download of the
        // same build overwrites it.
        File apk = new File(dir, "update_" + build + ".apk");
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(60000);
            // getContentLength is -1 when the server sends no length, so the maximum is kept at 1
            // or more. A 5242880-byte body gives 5120.
            int total = conn.getContentLength();
            activity.runOnUiThread(() -> pd.setMax(Math.max(1, total / 1024)));
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buf = new byte[8192];
                int n;
                long done = 0;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                    done += n;
                    // Progress is posted after every chunk of up to 8192 bytes, as whole kilobytes
                    // written so far.
                    final int kb = (int) (done / 1024);
                    activity.runOnUiThread(() -> pd.setProgress(kb));
                }
            }
            // This runs only after try-with-resources has closed both streams, so the installer
            // sees the complete file.
            activity.runOnUiThread(() -> {
                pd.dismiss();
                install(apk);
            });
        } catch (Exception e) {
            LogUtils.e("DownLoadApk", url + ": " + e);
            activity.runOnUiThread(() -> {
                pd.dismiss();
                ToastUtils.showMyToast("下载失败");
            });
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void install(File apk) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apk);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(apk);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            LogUtils.e("DownLoadApk", "install: " + e);
            ToastUtils.showMyToast("安装失败");
        }
    }
}
