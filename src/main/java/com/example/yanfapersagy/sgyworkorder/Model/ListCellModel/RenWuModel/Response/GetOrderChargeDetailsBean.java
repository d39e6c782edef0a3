/*
 * Splits an order's charge details into a man part and a material part, reusing the ManBean and
 * MaterialBean request types.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Response;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Request.ManBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Request.MaterialBean;

import java.io.Serializable;

public class GetOrderChargeDetailsBean implements Serializable{
    public ManBean man;
    public MaterialBean material;
}
