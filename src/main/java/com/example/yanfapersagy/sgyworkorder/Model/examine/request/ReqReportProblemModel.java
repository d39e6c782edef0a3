/*
 * Reports several problems at once; content starts as an empty list of
 * ReqReportProblemModelContent entries.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseReqModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 新增问题对象
 */
public class ReqReportProblemModel extends BaseReqModel
{
    public List<ReqReportProblemModelContent> content=new ArrayList<>();
}
