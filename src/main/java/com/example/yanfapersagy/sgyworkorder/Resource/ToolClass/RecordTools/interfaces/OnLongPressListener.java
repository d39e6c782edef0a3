/*
 * Implementers supply both steps of the long press, and onCheckPermission is meant to run before
 * startRecord.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.RecordTools.interfaces;

/**
 * Long press on the record button: check the microphone permission, then start recording.
 */
public interface OnLongPressListener {
    void onCheckPermission();

    void startRecord();
}
