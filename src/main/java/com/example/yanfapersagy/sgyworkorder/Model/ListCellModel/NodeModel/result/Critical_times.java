/*
 * One named schedule time: a label, the time as text and a key that says which time it is.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result;

import java.io.Serializable;

public class Critical_times implements Serializable{

    /**
     * name : 前一阶段要求完成时间
     * time : 2019-03-28 10:15
     * time_key : endtime
     */

    public String name;
    public String time;
    public String time_key;
}
