/*
 * Submits a rectification for one task problem: a description and a rectifyPictures list that
 * starts empty.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseReqModel;

import java.util.ArrayList;

/**
 * 整改考核任务扣分
 */
public class ReqRectifyTaskProblem
        extends BaseReqModel {
    public Content content=new Content();

    public static class Content {
        public String rectifyDesc;
        public String taskProblemId;
        public ArrayList<String> rectifyPictures=new ArrayList<>();
    }
}
