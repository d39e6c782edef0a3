/*
 * Request that records how a review problem was handled. person_id is copied from Constant at
 * construction, and iconPath, unlike the list fields in the other requests, starts null until
 * assigned.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Request;

import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

import java.util.List;

public class RequestHandleReviewProblemBean {
    //problemId : 161
    public String problemId;
    //person_id : 6
    public String person_id = Constant.person_id;
    //handleType : 2
    public String handleType;
    //iconPath : ["16036997713877639.jpeg"]
    public List<String> iconPath;
    //project_id : 1
    public String project_id;
    //desc : 111
    public String desc;
}
