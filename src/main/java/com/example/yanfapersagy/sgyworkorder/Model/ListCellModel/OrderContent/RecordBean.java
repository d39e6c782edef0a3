/*
 * A single voice recording with plain public fields and setters that return the record, so one can
 * be built in one chained call. type and isUpload are set through setType and setUpload but read
 * only as public fields, and getters exist only for key, path and duration. The record is
 * Serializable apart from the transient animation.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

import android.graphics.drawable.AnimationDrawable;

import java.io.Serializable;

/**
 * 一条录音：key 为图片服务里的文件名，path 为本地文件，duration 为显示的时长。
 * mAnim 只是播放时的动画，不参与序列化。
 */
public class RecordBean implements Serializable {
    public String key;
    public String path;
    public String duration;
    public String type;
    public boolean isUpload;
    /**
     * Defaults to true on a new record; no method in this class changes it.
     */
    public boolean animIsFinished = true;
    public transient AnimationDrawable mAnim;

    public String getKey() {
        return key;
    }

    /**
     * Returns this so the setters can be chained; setDuration and setTime write the same field.
     */
    public RecordBean setKey(String key) {
        this.key = key;
        return this;
    }

    public String getPath() {
        return path;
    }

    public RecordBean setPath(String path) {
        this.path = path;
        return this;
    }

    public String getDuration() {
        return duration;
    }

    public RecordBean setDuration(String duration) {
        this.duration = duration;
        return this;
    }

    /** 录音器给出的时长，即 duration */
    public RecordBean setTime(String time) {
        this.duration = time;
        return this;
    }

    public RecordBean setType(String type) {
        this.type = type;
        return this;
    }

    public RecordBean setUpload(boolean upload) {
        this.isUpload = upload;
        return this;
    }
}
