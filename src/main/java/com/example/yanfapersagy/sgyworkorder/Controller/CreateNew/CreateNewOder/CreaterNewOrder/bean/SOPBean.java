/*
 * Holds an SOP's id, name and version as strings, all null until set.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean;

import java.io.Serializable;

public class SOPBean implements Serializable {
    public String version;
    public String sop_id;
    public String sop_name;
}
