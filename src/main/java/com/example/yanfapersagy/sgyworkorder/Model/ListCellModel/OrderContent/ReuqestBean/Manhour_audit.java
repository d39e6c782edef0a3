/*
 * Serializable pairing of a matter id with its list of Manhour entries.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.ReuqestBean;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.Manhour;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 用于工单执行的工时信息备注
 */

public class Manhour_audit implements Serializable {
    public String matter_id;
    /**
     * Starts as an empty list rather than null, so entries can be added right away.
     */
    public ArrayList<Manhour> manhour = new ArrayList<>();
}
