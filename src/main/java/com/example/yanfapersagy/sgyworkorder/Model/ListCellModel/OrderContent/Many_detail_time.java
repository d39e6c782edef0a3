/*
 * One entry of a multi-time schedule: an index, start and end times, an end-time kind and an
 * in-cycle time.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

import java.io.Serializable;

///详细时间-多个
public class Many_detail_time implements Serializable {
    public String index;

    public StartTime startTime;

    public String end_time_type;

    public StartTime endTime;

    ///周期内
    public Last_time last_time;
}
