/*
 * Records the confirmation result for one object: its identity and parents, a description, a
 * choice flag, and the info points, custom values, picture paths and attachments gathered for it.
 * Every collection except parents starts empty, so parents needs a null check before use.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Attachments;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConfirmResultBean implements Serializable {
    public String obj_type;
    public String obj_id;
    public String obj_name;
    public ArrayList<ResultParentBean> parents;
    public Boolean issystemshebei  = false;
    public String description = "";
    public Boolean isChoice = false;


    public ArrayList<ResultInforPointBean> info_points= new ArrayList<>();
    public ArrayList<ResultCustomsBean> customs= new ArrayList<>();
    public List<String> pic= new ArrayList<>();
    public ArrayList<Attachments> att= new ArrayList<>();
}
