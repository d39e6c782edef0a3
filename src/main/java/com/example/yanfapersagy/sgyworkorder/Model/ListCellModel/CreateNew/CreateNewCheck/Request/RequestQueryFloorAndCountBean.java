/*
 * Request body with user and person IDs from Constant, a project, a list of event type IDs and
 * query options; project_id, isTake, queryType and build start null.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取楼层数据
 */
public class RequestQueryFloorAndCountBean extends BaseRequestModel {

    /**
     * user_id : 32d67b0b507b46b19f5f2a1308eb62b4
     * project_id : 00000
     * eventTypeIds : ["SJLX01000000000000"]
     * queryType : floor
     */

    public String user_id = Constant.user_id;
    public String person_id = Constant.person_id;
    public String project_id;
    /**
     * SJLX01000000000000 故障
     * SJLX02000000000000 报警
     */
    public List<String> eventTypeIds = new ArrayList<>();

    /**
     * The constructor seeds eventTypeIds with one ID, so a caller that adds one more ends up with
     * two entries; to replace the seeded ID, the caller must clear the list first.
     */
    public RequestQueryFloorAndCountBean() {
        eventTypeIds.add("SJLX04000000000000");
    }

    public String isTake;
    /**
     * floor
     */
    public String queryType;


    public String build;

}
