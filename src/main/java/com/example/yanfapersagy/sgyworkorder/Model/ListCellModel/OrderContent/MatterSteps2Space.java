/*
 * One space in a step's scope: its id, type and name.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

import java.io.Serializable;

public class MatterSteps2Space implements Serializable {
    public String obj_id;
    public String obj_type;
    public String obj_name;
}
