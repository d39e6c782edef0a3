/*
 * One time-based notification rule: time option, order state, an around/minute offset and a notify
 * cycle, all as strings, plus the positions to notify, which start as an empty list.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderPlanModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WoOrderTimeNotify implements Serializable {
    public String timeOption;
    public String orderState;
    public String around;
    public String minute;
    public String notifyCycle;
    public List<Positions> positions = new ArrayList<>();
}
