/*
 * Assigns handlers to one task problem; handlers holds Handlers entries, each pairing a person
 * with a position, and starts empty.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseReqModel;

import java.util.ArrayList;

/**
 * 指派考核问题处理人
 */
public class ReqAssignTaskProblem
        extends BaseReqModel {
    public Content content=new Content();

    public static class Content {
        public String taskProblemId;
        public ArrayList<Handlers> handlers=new ArrayList<>();
    }
}
