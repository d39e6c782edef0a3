/*
 * Serializable holder of a time spec as three strings, day, hour and type, each null until set.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Request;

import java.io.Serializable;

public class EndTime implements Serializable {
    /**
     * day : Sun Jan 01 00:00:00 GMT+08:00 2017
     * hour : 0
     * type : 1
     */
    public String day;
    public String hour;
    public String type;
}
