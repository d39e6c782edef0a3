/*
 * Carries one progress report from ProgressHelper.report to a ProgressHandler. A new instance is
 * filled for every read, so a handler may keep it unchanged. done is set only on the final report
 * after the body ends, and error only when a read failed.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Download.Bean;

/**
 * One progress report of a download: bytes read so far of contentLength (-1 when unknown).
 */
public class ProgressBean {
    private long bytesRead;
    private long contentLength;
    private boolean done;
    private boolean error;

    public long getBytesRead() {
        return bytesRead;
    }

    public void setBytesRead(long bytesRead) {
        this.bytesRead = bytesRead;
    }

    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }
}
