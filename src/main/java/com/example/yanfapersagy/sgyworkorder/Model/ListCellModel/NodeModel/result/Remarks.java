/*
 * One opinion on a task: who gave it and when, its text, attachments and photo strings; remark_id
 * identifies the entry.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 任务意见列表数据
 */
public class Remarks implements Serializable {
    public String executor_name;
    public String operate_time;
    public ArrayList<Attachments> attachments_ = new ArrayList<>();
    public ArrayList<String> photos = new ArrayList<>();
    public String description;
    public String executor_id;//执行人id
    public String remark_id;
}
