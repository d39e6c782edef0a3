/*
 * Holds the positions to notify, starting as an empty list so callers can iterate it before
 * anything is assigned.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderPlanModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NextRouteNobodyNotify implements Serializable {
    public List<Positions> positions = new ArrayList<>();
}
