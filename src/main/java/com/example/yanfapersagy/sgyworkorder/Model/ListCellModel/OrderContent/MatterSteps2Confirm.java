/*
 * Results of checking one object: its identity and description, parent chains, information points,
 * custom points, picture paths and attachments. Every list starts empty, so an entry whose JSON
 * omits one of these keys still reads as an empty list.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Attachments;

import java.io.Serializable;
import java.util.ArrayList;

public class MatterSteps2Confirm implements Serializable {

    public String obj_id;
    public String obj_name;
    public String obj_type;
    public String description;
    public ArrayList<MatterSteps2CParent> parents = new ArrayList<MatterSteps2CParent>();
    public ArrayList<MatterSteps2CInfoPoint> info_points = new ArrayList<MatterSteps2CInfoPoint>();
    public ArrayList<MatterSteps2CCustoms> customs = new ArrayList<MatterSteps2CCustoms>();
    public ArrayList<String> pic = new ArrayList<String>();
    public ArrayList<Attachments> att = new ArrayList<Attachments>();
}
