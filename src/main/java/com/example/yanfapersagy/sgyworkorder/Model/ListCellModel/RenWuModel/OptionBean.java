/*
 * Holds a list of OrderContentStep options together with an int count.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentStep;

import java.util.ArrayList;

public class OptionBean {
    public ArrayList<OrderContentStep> optiones;
    public int num;
}
