/*
 * Groups the work orders of one project under its id and name; AllOrderItem uses this same shape
 * for both its to-receive and processing lists.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Response;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.RenWuProcessing;

import java.io.Serializable;
import java.util.ArrayList;

public class ToReceive implements Serializable{
    public String project_id;
    public String project_name;
    public ArrayList<RenWuProcessing> work_orders;
}
