/*
 * Holds a run status string and a list of RunTimes start/end pairs, which starts empty.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result;

import java.io.Serializable;
import java.util.ArrayList;

public class QueryObjectSchedulerModel implements Serializable {

    public ArrayList<RunTimes>runTimes=new ArrayList<>();
    public String runStatus;

}
