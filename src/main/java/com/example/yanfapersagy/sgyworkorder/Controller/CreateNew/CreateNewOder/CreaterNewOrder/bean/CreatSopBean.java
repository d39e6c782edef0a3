/*
 * Names one SOP chosen for content by id, name and version.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean;

import java.io.Serializable;

public class CreatSopBean implements Serializable {
    public String sop_id;
    public String sop_name;
    public String version;
}
