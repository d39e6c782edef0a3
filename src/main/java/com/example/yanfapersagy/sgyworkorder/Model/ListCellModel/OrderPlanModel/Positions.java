/*
 * Serializable pair of a position name and its id.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderPlanModel;

import java.io.Serializable;

public class Positions implements Serializable{
    public String position_name;
    public String position_id;
}
