/*
 * Plain pair of start and end time strings, both null until assigned.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

public class Single_detail_time {
    public String startTime;
    public String endTime;
}
