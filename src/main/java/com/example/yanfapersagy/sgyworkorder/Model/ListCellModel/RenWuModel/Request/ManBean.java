/*
 * ManBean part of RequestSaveOrderChargeBean. num defaults to "0" and totalCost to an empty
 * string.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Request;

import java.io.Serializable;

public class ManBean implements Serializable{
    public String num = "0";
    public String totalCost = "";

    @Override
    public String toString() {
        // Values are printed unquoted.
        return "ManBean{" +
                "num=" + num +
                ", totalCost=" + totalCost +
                '}';
    }
}
