/*
 * Callback reporting a download's progress against its total, completion, and errors.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Download.InterFace;

public interface ProgressListener {
    void onProgress(long progress, long total, boolean done);
    void onError(boolean error);
}
