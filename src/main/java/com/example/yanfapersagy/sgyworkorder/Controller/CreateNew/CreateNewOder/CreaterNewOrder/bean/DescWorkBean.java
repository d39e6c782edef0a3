/*
 * Describes one work under a matter. Like ConconBean it carries domain, objects, notice,
 * pre-confirmation, confirm results and tools. It adds a time limit as an int plus day, hour,
 * minute and display strings, lists of required controls and shown items, and a pre-execute text
 * with a selection flag that starts false.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.RObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DescWorkBean implements Serializable {
    public String domain;
    public String domain_name;
    public ArrayList<ConObjBeab> content_objs = new ArrayList<>();;
    public String notice;
    public String pre_conform;
    public String  work_name;//工作名字
    public ArrayList<ConfirmResultBean> confirm_result;
    public Boolean iscreated  = false;
    public ArrayList<RObject> mRObjectsList = new ArrayList<>();;
    public ArrayList<String> tools ;

    public int time_limit;
    public String time_limit_h;
    public String time_limit_m;
    public String time_limit_d;
    public String time_limit_tv;
    public List<String> obj_required_control = new ArrayList<>();

    public List<String> obj_show_item = new ArrayList<>();;

    public String  pre_execute;

    public boolean pre_execute_select = false;
}
