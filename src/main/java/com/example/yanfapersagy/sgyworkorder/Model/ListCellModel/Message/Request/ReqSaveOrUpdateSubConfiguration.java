/*
 * Request that sends a list of subscription settings, reusing QuerySubConfigurationModel entries,
 * with person and user ids copied from Constant.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Result.QuerySubConfigurationModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

import java.util.ArrayList;
import java.util.List;

public class ReqSaveOrUpdateSubConfiguration extends BaseRequestModel {
    //人员id
    public String person_id = Constant.person_id;
    //用户id
    public String user_id = Constant.user_id;
    /**
     * Starts empty rather than null, so entries can be added straight away.
     */
    public List<QuerySubConfigurationModel> subscription = new ArrayList<>();
}
