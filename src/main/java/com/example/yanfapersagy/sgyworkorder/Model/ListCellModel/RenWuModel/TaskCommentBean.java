/*
 * Rating for one named target; score starts at 0 and comment is non-null unless reassigned, and
 * toString prints all three fields.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel;

import java.io.Serializable;

/**
 * 点评对象
 */

public class TaskCommentBean implements Serializable {
    public float score = 0f;
    public String comment = "";
    public String name;

    public TaskCommentBean(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "TaskCommentBean{" +
                "score=" + score +
                ", comment='" + comment + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
