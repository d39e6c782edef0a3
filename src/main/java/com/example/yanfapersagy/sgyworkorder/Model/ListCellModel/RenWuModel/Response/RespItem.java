/*
 * Holds the work-order count as a string, such as "19"; parse it before doing arithmetic.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Response;

public class RespItem {
    public String wo_count;
}
