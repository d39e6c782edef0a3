/*
 * Holds a start time and an end time, both as strings.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result;

import java.io.Serializable;

public class RunTimes implements Serializable {

    public String startTime;
    public String endTime;
}
