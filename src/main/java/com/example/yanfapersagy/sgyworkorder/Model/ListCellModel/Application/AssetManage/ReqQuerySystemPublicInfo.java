/*
 * Request for one system's public attributes; unlike the event requests, it prefills no id from
 * Constant.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.AssetManage;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;

/**
 * 根据ID查询系统公共属性url
 */
public class ReqQuerySystemPublicInfo extends BaseRequestModel {
  public String user_id ;
  public String project_id ;
  public String system_id ;
}
