/*
 * Public-field holder for an info point: identity fields, unit, a cmpt string with its data list,
 * wrong values and ranges, and an abnormal setting.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CInfoPointAbnormalSet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResultInforPointBean implements Serializable {
    public String code;
    public String  id;
    public String  name;
    public String unit;
    public String cmpt;
    public List<ChoseXxBean.ContentBean.ResourceData> cmpt_data;
    public List<ChoseXxBean.ContentBean.Range> wrong_ranges;
    public List<String> wrongs;
    public MatterSteps2CInfoPointAbnormalSet abnormal_set;


    /**
     * Gives unit and cmpt empty strings and all three lists empty instances, so they are never
     * null on a fresh object; code, id, name and abnormal_set remain null.
     */
    public ResultInforPointBean() {
        unit = "";
        cmpt = "";
        cmpt_data = new ArrayList<>();
        wrongs = new ArrayList<>();
        wrong_ranges = new ArrayList<>();
    }
}
