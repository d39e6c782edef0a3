/*
 * Request body carrying the id of a single message to delete.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;

public class ReqDeleteMessage extends BaseRequestModel {
    public String msg_id;
}
