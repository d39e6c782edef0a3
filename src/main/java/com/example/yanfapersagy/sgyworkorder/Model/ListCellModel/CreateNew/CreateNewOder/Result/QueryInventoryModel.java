/*
 * Serializable inventory row in which every field, prices, amounts and counts included, is a
 * String, so any arithmetic needs parsing first.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewOder.Result;

import java.io.Serializable;

public class QueryInventoryModel implements Serializable {
    public String id;
    public String unit_price;
    public String model_number;

    public String unit_name;
    public String inventory_amount;
    public String material_type;
    public String inventory_num;
    public String material_name;
    public String material_brand;
    public String number_amount;
    public String material_en_name;
    public String house_name;
    public String house_no;

}
