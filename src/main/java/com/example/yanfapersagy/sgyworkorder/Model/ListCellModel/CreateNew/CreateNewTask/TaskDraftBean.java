/*
 * Stores a task draft: an add-task request plus a long time value; serializing it also serializes
 * mTaskBean.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask.request.ReqAddTask;

import java.io.Serializable;

public class TaskDraftBean implements Serializable {
    public ReqAddTask mTaskBean;
    public long currentTime;
}
