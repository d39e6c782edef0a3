/*
 * Serializable node holding a code, a name, a next code and a list of NextRoute targets to follow.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderPlanModel;

import java.io.Serializable;
import java.util.ArrayList;

public class ApplyItems implements Serializable{
    public String code;
    public String name;
    public String next_code;
    public ArrayList<NextRoute> next_route;
}
