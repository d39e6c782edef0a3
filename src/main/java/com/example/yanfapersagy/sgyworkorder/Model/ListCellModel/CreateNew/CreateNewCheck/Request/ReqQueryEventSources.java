package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

/**
 * 查询事件来源
 */

public class ReqQueryEventSources extends BaseRequestModel {


    /**
     * user_id : 46a2b4b3759342b5be8f081486001421
     */

    public String user_id = Constant.user_id;
}
