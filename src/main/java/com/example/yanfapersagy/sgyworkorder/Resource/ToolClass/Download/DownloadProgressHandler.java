/*
 * Adapts ProgressHandler for downloads. sendMessage wraps each ProgressBean in a message to a
 * ResponseHandler bound to the main looper, and handleMessage unpacks it into the abstract
 * onProgress, so subclasses can update views directly. Messages with any other what code are
 * ignored.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Download;

import android.os.Looper;
import android.os.Message;

import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Download.Bean.ProgressBean;

public abstract class DownloadProgressHandler extends ProgressHandler {
    private static final int DOWNLOAD_PROGRESS = 1;//下載


    protected ResponseHandler mHandler = new ResponseHandler(this, Looper.getMainLooper());

    @Override
    protected void sendMessage(ProgressBean progressBean) {
        mHandler.obtainMessage(DOWNLOAD_PROGRESS, progressBean).sendToTarget();
    }

    @Override
    protected void handleMessage(Message msg) {
        switch (msg.what) {
            case DOWNLOAD_PROGRESS:
                ProgressBean progressBean = (ProgressBean) msg.obj;
                onProgress(progressBean.getBytesRead(),progressBean.getContentLength(),progressBean.isDone(),progressBean.isError());
                break;

        }
    }


}
