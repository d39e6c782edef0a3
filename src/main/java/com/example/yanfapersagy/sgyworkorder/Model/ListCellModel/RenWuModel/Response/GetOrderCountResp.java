/*
 * Response that holds its count in a RespItem plus a Result string.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Response;

public class  GetOrderCountResp {

    /**
     * Item : {"wo_count":"19"}
     * Result : true
     */

    public RespItem Item;
    public String Result;
}
