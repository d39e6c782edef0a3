/*
 * Request that carries only a private PuserModel, created with each instance.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.request;

import com.example.yanfapersagy.sgyworkorder.Base.PuserModel;

public class RequestPuserBean {

    private PuserModel puser = new PuserModel();

}
