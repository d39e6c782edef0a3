/*
 * Time components plus a cycle value, each kept as a String rather than a number, so no range is
 * enforced here.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

import java.io.Serializable;

public class StartTime implements Serializable {
    public String cycle;
    public String day;
    public String hour;
    public String minute;
    public String month;
    public String week;
    public String year;
}
