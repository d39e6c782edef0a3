/*
 * Request model carrying a user id and a QR code info string.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.AssetManageMentModel.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;

public class RequestProjectObjIdBean extends BaseRequestModel {
 public String user_id;
 /**
  * qr_code_info : s1:s2
  */

 public String qr_code_info;

}
