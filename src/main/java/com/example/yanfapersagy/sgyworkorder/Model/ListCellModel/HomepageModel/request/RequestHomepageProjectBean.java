/*
 * Request body for home-page projects, built on BaseRequestModel.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.HomepageModel.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

public class RequestHomepageProjectBean extends BaseRequestModel {
    public String user_id;
    public String person_id;

    /**
     * Copies the current user and person ids from Constant, so each instance keeps the values
     * present at creation and does not follow later changes.
     */
    public RequestHomepageProjectBean() {
        this.user_id = Constant.user_id;
        this.person_id = Constant.person_id;
    }
}
