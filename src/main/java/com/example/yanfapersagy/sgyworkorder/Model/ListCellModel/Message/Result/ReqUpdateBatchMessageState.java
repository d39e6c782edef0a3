/*
 * Request model on BaseRequestModel holding one list of message ids; the list starts empty, so ids
 * can be appended directly.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Result;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;

import java.util.ArrayList;
import java.util.List;

public class ReqUpdateBatchMessageState extends BaseRequestModel {

    /**
     * msg_id : ["1","1"]
     * update_type : 1
     */

    public List<String> msg_id = new ArrayList<>();

}
