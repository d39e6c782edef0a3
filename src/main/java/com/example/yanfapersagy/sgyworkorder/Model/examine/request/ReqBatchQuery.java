/*
 * Extends BaseRequestModel rather than BaseReqModel and keeps projectId and criterias at top level
 * instead of inside content.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;

import java.util.ArrayList;
import java.util.List;

public class ReqBatchQuery extends BaseRequestModel
{
    public String projectId;
    public List<Criteria> criterias=new ArrayList<>();

    public class Criteria
    {
        public String id;
    }
}
