/*
 * A process-wide flag, true at start-up. The last recording attempt rewrites it: true after a
 * successful start, false after a failure.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.RecordTools.utils;

/**
 * Whether this device may record. RecorderManager sets it on every start; NineImageHelper sets it
 * from a trial recording below Android 6.0.
 */
public class MP3Recorder1 {
    public static boolean hasRecordRight = true;
}
