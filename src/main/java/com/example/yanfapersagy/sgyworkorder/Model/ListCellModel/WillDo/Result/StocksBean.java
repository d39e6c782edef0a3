/*
 * Describes one stocked material line: name, type, brand, model number, amount and id, all as
 * strings.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result;

import java.io.Serializable;

public class StocksBean implements Serializable {

    public String material_name;
    public String material_type;
    public String material_brand;
    public String model_number;
    public String number_amount;
    public String id;

}
