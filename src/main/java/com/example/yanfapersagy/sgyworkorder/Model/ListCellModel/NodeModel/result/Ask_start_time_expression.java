/*
 * The start-time counterpart of the end-time rule, with the same four string fields;
 * ReqUpdateTaskNode and the detail models each carry one of both.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result;

import java.io.Serializable;

public class Ask_start_time_expression implements Serializable{


    /**
     * name : 场次安排时间
     * day : 1
     * time_key : 16:00
     * around : 上
     */

    public String name;
    public String day;
    public String time_key;
    public String around;
}
