/*
 * Identifies one object a step concerns: its id, type, code and name.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

import java.io.Serializable;

public class MatterSteps2Objs implements Serializable {
    public String obj_id;
    public String obj_type;
    public String obj_code;
    public String obj_name;
}
