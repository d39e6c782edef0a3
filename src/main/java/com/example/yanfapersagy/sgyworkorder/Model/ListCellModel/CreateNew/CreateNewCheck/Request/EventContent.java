/*
 * Serializable bundle of one entry's data: collection time, info point, actual value or values,
 * start and end times, wrong ranges and wrong values, unit, an exception point and a position ID.
 * The list fields start empty, while the object and string fields start null.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EventContent implements Serializable {

    public String infoCollectionTime;
    public String infoPointId;
    public String infoPointName ;
    public String actualValue;
    public List<String> actualValues = new ArrayList<>();
    /**
     * day : Sun Jan 01 00:00:00 GMT+08:00 2017
     * hour : 0
     * type : 1
     */
    public StartTime startTime;
    /**
     * day :
     * hour : 0
     * type : 0
     */
    public EndTime endTime;
    /**
     * type : 1
     * wrongRange : 0t10
     */


    public List<WrongRange> wrongRanges = new ArrayList<>();
    public List<String> wrongs = new ArrayList<>();

    public String unit;

    public ExceptionMessagePointBean exceptionMessagePoint;

    public String personPositionId;


}
