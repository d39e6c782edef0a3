/*
 * Serializable holder for one reported problem: its type label and type id, an introduction text,
 * and the repair objects it concerns.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.sendvalue;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.Repair_Objs;

import java.io.Serializable;
import java.util.ArrayList;

public class CorrectEventBean implements Serializable {
    public String problemType;
    public String problemTypeId;
    public String problemIntroduce;
    /**
     * Starts as an empty list, not null.
     */
    public ArrayList<Repair_Objs> list_objs = new ArrayList<>();

}
