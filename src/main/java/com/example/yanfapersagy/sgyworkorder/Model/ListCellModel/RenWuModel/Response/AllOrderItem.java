/*
 * Holds the work-order list payload: a new-orders flag plus the to-receive and processing groups,
 * both built from ToReceive.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Response;

import java.io.Serializable;
import java.util.ArrayList;

public class AllOrderItem implements Serializable{
    public boolean has_new_work_orders;
    public ArrayList<ToReceive> to_receive;
    public ArrayList<ToReceive> processing;
}
