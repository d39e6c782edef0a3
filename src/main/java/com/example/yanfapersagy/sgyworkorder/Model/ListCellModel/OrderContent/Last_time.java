/*
 * Holds a cycle and a time, both kept as raw strings.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

public class Last_time {
    ///周期内
    public String cycle;
    ///时间
    public String time;
}
