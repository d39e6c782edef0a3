/*
 * Lists problems for a task, narrowed by classify id, affiliated id, security level and
 * problemTypeIds and sorted by orderByColumn; isAsc starts false.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseReqModel;

import java.util.ArrayList;

/**
 * 根据条件获取考核问题列表
 */
public class ReqQueryProblemList extends BaseReqModel
{
    public Content content=new Content();
    public static class Content
    {
        public String securityLevelCode;
        public ArrayList<String> problemTypeIds=new ArrayList<>();
        public String affiliatedId;
        public boolean isAsc;
        public String taskId;
        public String taskClassifyId;
        public String orderByColumn;
    }
}
