/*
 * Paged event search request. Its filter lists start empty rather than null, so callers can add
 * ids to them directly.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

import java.util.ArrayList;
import java.util.List;

public class RequestSearchEventListBean extends BaseRequestModel {
    public String person_id= Constant.person_id;
    public String page ="1";
    /**
     * PAGE_SIZE is a compile-time constant, so even though it is declared later it is already 10
     * here, giving "10".
     */
    public String pageSize =PAGE_SIZE+"";
    public String orderName;   //排序字段
    public String orderType;   //desc desc降序
    public List<String> eventTypeIds =new ArrayList<>();
    public List<String> eventSourceIds =new ArrayList<>();
    public List<String> eventStateIds =new ArrayList<>();
    public List<String> handDeptIds =new ArrayList<>();
    public List<String> urgencies =new ArrayList<>();
    public static final int PAGE_SIZE=10;
    public String project_id;
}
