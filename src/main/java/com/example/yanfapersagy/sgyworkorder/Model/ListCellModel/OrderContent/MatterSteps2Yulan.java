/*
 * Step content used when building a sub-order preview. Only obj_show_item starts as an empty list;
 * the other lists stay null when the JSON lacks them, so readers must check before iterating.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

import java.io.Serializable;
import java.util.ArrayList;

public class MatterSteps2Yulan implements Serializable {

    public String pre_execute;
    public String pre_conform;
    public String notice;
    public String domain;
    public String domain_name;
    public String time_limit;
    public ArrayList<MatterSteps2Objs> content_objs;
    public ArrayList<MatterSteps2Confirm> confirm_result;
    public ArrayList<MatterSteps2Space> space_scope;
    public ArrayList<String> obj_required_control;
    public String pre_execute_result;
    public ArrayList<String> obj_show_item = new ArrayList<String>();
}
