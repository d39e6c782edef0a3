/*
 * Reports results for several task item results at once, each Content entry giving a status, a
 * finish time and pictures.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseReqModel;

import java.util.ArrayList;
import java.util.List;

public class ReqExecuteTaskModel extends BaseReqModel {
    public List<Content> content=new ArrayList<>();

    public static class Content {
        public String finishTime;
        public List<String> pictures=new ArrayList<>();
        public String status;
        public String taskItemResultId;
    }
}
