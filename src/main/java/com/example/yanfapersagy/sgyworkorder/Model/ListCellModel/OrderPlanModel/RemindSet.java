/*
 * Reminder settings: who to notify when nobody takes the next route, plus a list of time-based
 * notifications.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderPlanModel;

import java.io.Serializable;
import java.util.List;

public class RemindSet implements Serializable {
    public NextRouteNobodyNotify nextRouteNobodyNotify;
    public List<WoOrderTimeNotify> woOrderTimeNotify;
}
