/*
 * Request body holding a single PuserModel field, null until assigned.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.HomepageModel.TKModel;

import com.example.yanfapersagy.sgyworkorder.Base.PuserModel;

public class ReqListManagePartitionProjects {

    public PuserModel puser;

}
