/*
 * Holds one event identifier as a public string, with no behaviour.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result;

public class CloseEventBean {

    /**
     * eventId : b38b27b7161f4654bfcedf0bdeb54fdf
     */

    public String eventId;
}
