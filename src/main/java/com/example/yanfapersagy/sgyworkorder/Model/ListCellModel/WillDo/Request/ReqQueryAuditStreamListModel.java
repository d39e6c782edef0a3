/*
 * Request for a page of audit streams, filtered by project, business types and flag. pageSize and
 * page default to 0 unless set, and businessType starts as an empty list.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

import java.util.ArrayList;
import java.util.List;

public class ReqQueryAuditStreamListModel extends BaseRequestModel {
    public String user_id = Constant.user_id;
    public String person_id = Constant.person_id;
    public String projectId;
    public List<String> businessType = new ArrayList<>();
    public String auditFlag;
    public int pageSize;
    public int page;
}
