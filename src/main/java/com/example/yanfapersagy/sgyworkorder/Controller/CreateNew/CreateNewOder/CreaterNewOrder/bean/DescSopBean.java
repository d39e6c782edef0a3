/*
 * Names one SOP attached to a matter's description by id, name and version.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean;

import java.io.Serializable;

public class DescSopBean implements Serializable {
    public String sop_id;
    public String sop_name;
    public String version;
}
