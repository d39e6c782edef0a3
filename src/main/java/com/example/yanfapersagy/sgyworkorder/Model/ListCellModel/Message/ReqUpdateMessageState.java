/*
 * Request body naming one message id and the record state to set, both as strings.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;

public class ReqUpdateMessageState extends BaseRequestModel {
    public String msg_id;
    public String record_state;
}
