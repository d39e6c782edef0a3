/*
 * Carries one appeal on a task problem: the task and problem ids, an apply type, a delay time, and
 * a description with pictures.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseReqModel;

import java.util.ArrayList;

public class ReqAppeal
        extends BaseReqModel {
    public Content content=new Content();

    public static class Content {
        public String taskProblemId;
        public String delayTime;
        public String applyType;
        public String taskId;
        public ArrayList<String> applyPictures=new ArrayList<>();
        public String applyDescribe;
    }
}
