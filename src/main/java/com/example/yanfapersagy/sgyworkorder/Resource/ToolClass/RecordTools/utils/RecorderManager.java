/*
 * Each getInstance call makes a new recorder bound to a new file, so one instance serves one
 * recording. start sets up MediaRecorder for microphone AAC in an MPEG-4 container and writes its
 * success or failure to MP3Recorder1.hasRecordRight; stop finishes and frees the recorder. The
 * file path and upload key are fixed at construction and stay valid after stop.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.RecordTools.utils;

import android.media.MediaRecorder;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Tool_Class;

import java.io.File;
import java.io.IOException;

/**
 * Records one voice note from the microphone into the app's "record" folder (AAC). getKey() is
 * the name the file is uploaded under; the duration text is kept through setTime/getTime.
 */
public class RecorderManager {
    private final String mKey;
    private final File mFile;
    private MediaRecorder mRecorder;
    private String mTime;

    private RecorderManager(String name) {
        mKey = Tool_Class.getUUID() + ".m4a";
        // null means external storage is unavailable, so the internal files folder is used
        // instead.
        File dir = MyApplication.getContext().getExternalFilesDir("record");
        if (dir == null) {
            dir = new File(MyApplication.getContext().getFilesDir(), "record");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // For example, name "order" gives order_<uuid>.m4a locally, while getKey returns only
        // <uuid>.m4a.
        mFile = new File(dir, name + "_" + mKey);
    }

    /** name 用作本地文件名的开头 */
    public static RecorderManager getInstance(String name) {
        return new RecorderManager(name);
    }

    public void start() throws IOException {
        try {
            // MediaRecorder requires this order: source, format, encoder, output file, prepare,
            // start. Changing the order makes it throw IllegalStateException.
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(mFile.getAbsolutePath());
            mRecorder.prepare();
            mRecorder.start();
            MP3Recorder1.hasRecordRight = true;
        } catch (IOException | RuntimeException e) {
            MP3Recorder1.hasRecordRight = false;
            release();
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        }
    }

    public void stop() {
        if (mRecorder != null) {
            try {
                mRecorder.stop();
            } catch (RuntimeException ignored) {
                // stopped before any audio was captured
            }
            // The recorder is released whether or not stop succeeded. stop on an instance that was
            // never started, or is already stopped, does nothing.
            release();
        }
    }

    private void release() {
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
    }

    public String getAbsolutePath() {
        return mFile.getAbsolutePath();
    }

    public String getKey() {
        return mKey;
    }

    public String getTime() {
        return mTime;
    }

    public void setTime(String time) {
        mTime = time;
    }
}
