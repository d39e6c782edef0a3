/*
 * Holds a named end-time rule as name, day, time_key and around strings; any arithmetic on day or
 * time_key needs them parsed first.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result;

import java.io.Serializable;

public class Ask_end_time_expression implements Serializable{


    /**
     * name : 场次要求完成时间
     * day : 2
     * time_key : 16:45
     * around : 下
     */

    public String name;
    public String day;
    public String time_key;
    public String around;
}
