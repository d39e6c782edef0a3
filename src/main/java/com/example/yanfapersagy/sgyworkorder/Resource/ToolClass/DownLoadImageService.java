/*
 * Copies one image into the app cache. Glide first fetches the file or reuses its own disk cache,
 * and that file is then copied into cache/download under the MD5 of the URL. The same URL always
 * maps to the same file, so a repeat download overwrites the earlier copy. Both callback methods
 * run on the thread executing run, not necessarily the main thread.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.example.yanfapersagy.sgyworkorder.Interface.ImageDownLoadCallBack;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Downloads one image (run it on a worker thread) into the cache folder "download" and reports
 * the file, or the failure, to the callback.
 */
public class DownLoadImageService implements Runnable {
    private final Context context;
    private final String url;
    private final ImageDownLoadCallBack callBack;

    public DownLoadImageService(Context context, String url, ImageDownLoadCallBack callBack) {
        // Only the application context is kept, so the task holds no activity while it runs.
        this.context = context.getApplicationContext();
        this.url = url;
        this.callBack = callBack;
    }

    @Override
    public void run() {
        try {
            // get blocks until Glide has the file and throws if the load fails, which ends in the
            // catch and onDownLoadFailed.
            File cached = Glide.with(context).asFile().load(url).submit().get();
            File dir = new File(context.getCacheDir(), "download");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File out = new File(dir, CommonUtils.MD5(url) + ".jpg");
            try (InputStream in = new FileInputStream(cached); OutputStream os = new FileOutputStream(out)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    os.write(buf, 0, n);
                }
            }
            // This is reached only after both streams are closed, so the callback gets a complete
            // file.
            callBack.onDownLoadSuccess(out);
        } catch (Exception e) {
            LogUtils.e("DownLoadImageService", url + ": " + e);
            callBack.onDownLoadFailed();
        }
    }
}
