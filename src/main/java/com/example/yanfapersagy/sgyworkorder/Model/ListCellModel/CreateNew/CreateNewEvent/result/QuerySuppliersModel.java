/*
 * A recursive supplier tree node with a type, an id and a name; childs starts empty and can nest
 * to any depth.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewEvent.result;

import java.util.ArrayList;

public class QuerySuppliersModel {
    public String obj_type;
    public String obj_id;
    public String obj_name;
    public ArrayList<QuerySuppliersModel> childs = new ArrayList<>();
}
