/*
 * Plain pair of a code and a name, both null until assigned.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

public class Work_calendar {
    public String code;
    public String name;
}
