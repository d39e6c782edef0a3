/*
 * Request body with user_id taken from Constant at construction time; queryType and flag are
 * strings that stay null until set, for example queryType "2" and flag "0" as in the sample.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

public class ReqQueryEventStates extends BaseRequestModel {

    /**
     * user_id : 46a2b4b3759342b5be8f081486001421
     * queryType : 2
     * flag : 0
     */

    public String user_id = Constant.user_id;
    public String queryType = null;
    public String flag = null;


}
