/*
 * One executor's rating entry: a person id, a score and a comment. It makes up the
 * executor_comments list of RequestCommitExecutorInfoBean.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Request;

public class ExecutorInfo{
    public String executor_person_id;
    public String score;
    public String comment;

    public ExecutorInfo(String id, String score, String comment) {
        this.executor_person_id = id;
        this.score = score;
        this.comment = comment;
    }

    @Override
    public String toString() {
        // Quotes each value, e.g. ExecutorInfo{executor_person_id='941', score='10', comment='好'}.
        return "ExecutorInfo{" +
                "executor_person_id='" + executor_person_id + '\'' +
                ", score='" + score + '\'' +
                ", comment='" + comment + '\'' +
                '}';
    }
}
