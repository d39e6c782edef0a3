/*
 * Duty list and work order count; duty is null until assigned.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Request.RequestModel;

import java.util.ArrayList;

public class DutyRespItem {
    public ArrayList<String> duty ;
    public int wo_count;

}
