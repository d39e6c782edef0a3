/*
 * Wraps an AllOrderItem payload together with its Result string.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Response;

import java.io.Serializable;

public class AllOrderResp implements Serializable{
    public AllOrderItem Item;
    public String Result;
}
