/*
 * Holds a user id, a list of DescObjBean objects and SOP ids; both lists stay null until assigned.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class SopDxBean implements Serializable{
    public String user_id;
    public ArrayList<DescObjBean> objs;
    public ArrayList<String> sop_ids;
}
