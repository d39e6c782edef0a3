/*
 * Lets a subclass choose the thread its progress callbacks run on. ResponseHandler forwards every
 * Message on the given Looper to handleMessage, from which the subclass calls onProgress.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Download;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Download.Bean.ProgressBean;

/**
 * Receives download progress from ProgressHelper on the download thread (sendMessage) and hands
 * it on through a Handler (handleMessage), which finally calls onProgress.
 */
public abstract class ProgressHandler {

    protected abstract void sendMessage(ProgressBean progressBean);

    protected abstract void handleMessage(Message msg);

    protected abstract void onProgress(long progress, long total, boolean done, boolean isError);

    /**
     * Passing the main Looper makes handleMessage, and so onProgress, run on the UI thread.
     */
    protected static class ResponseHandler extends Handler {
        private final ProgressHandler mProgressHandler;

        public ResponseHandler(ProgressHandler progressHandler, Looper looper) {
            super(looper);
            mProgressHandler = progressHandler;
        }

        @Override
        public void handleMessage(Message msg) {
            mProgressHandler.handleMessage(msg);
        }
    }
}
