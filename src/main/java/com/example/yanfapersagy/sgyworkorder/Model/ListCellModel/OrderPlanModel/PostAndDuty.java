/*
 * Routing entry for one position, with a type, an id, a name and the Duty list attached to it;
 * Duty points back to this type through next_route.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderPlanModel;

import java.io.Serializable;
import java.util.ArrayList;

public class PostAndDuty implements Serializable{

    public String type;
    public String position_id;
    public String name;
    public ArrayList<Duty> duty;
}
