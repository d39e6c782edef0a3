/*
 * Serializable route target naming a type, a position id and a display name.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderPlanModel;

import java.io.Serializable;

public class NextRoute implements Serializable{
    public String type ;
    public String position_id;
    public String name;
}
