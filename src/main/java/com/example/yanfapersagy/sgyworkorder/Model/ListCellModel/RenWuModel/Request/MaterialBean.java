/*
 * Material cost part of RequestSaveOrderChargeBean: a total, a real total and a list of named cost
 * entries, all held as strings that default to empty.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MaterialBean implements Serializable {
    //总共多少钱
    public String totalCost = "";
    /**
     * Starts empty; add one Detail per material.
     */
    public List<Detail> detail = new ArrayList<>();
    public String realTotalCost = "";

    @Override
    public String toString() {
        return "MaterialBean{" +
                "totalCost=" + totalCost +
                ", detail=" + detail +
                '}';
    }

    public static class Detail implements Serializable{
        //物料名字
        public String name = "";
        //物料的花费
        public String cost = "";

        @Override
        public String toString() {
            // Only the cost is left unquoted, e.g. Detail{name='x', cost=5}.
            return "Detail{" +
                    "name='" + name + '\'' +
                    ", cost=" + cost +
                    '}';
        }
    }
}
