/*
 * Public-field holder for a custom result item: code, name, unit, type and id, option items, wrong
 * values and ranges, and an abnormal setting.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CInfoPointAbnormalSet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResultCustomsBean implements Serializable {
    public String code;
    public String name;
    public String unit;
    public ArrayList<String> items;
    public List<ChoseXxBean.ContentBean.Range> wrong_ranges;
    public List<String> wrongs;
    public MatterSteps2CInfoPointAbnormalSet abnormal_set;
    public String type;
    public String id;

    /**
     * Creates only wrongs and wrong_ranges, so callers can add to them at once; items and
     * abnormal_set stay null until assigned.
     */
    public ResultCustomsBean() {
        wrongs = new ArrayList<>();
        wrong_ranges = new ArrayList<>();
    }
}
