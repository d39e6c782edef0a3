/*
 * Holds a requirement's free text with its photos, attachments and object messages; each list
 * starts empty so it can be filled without a null check.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result;

import java.io.Serializable;
import java.util.ArrayList;

public class Ask implements Serializable{


    /**
     * photos : ["20190328172631.png"]
     * text : 的方式
     * attachments : [{"name":"20190328173015.png","key":"an_20190328173031_7936687426"}]
     */

    public String text;
    public ArrayList<String> photos = new ArrayList<>();
    public ArrayList<Attachments> attachments = new ArrayList<>();
    public ArrayList<Obj_msg> obj_msg = new ArrayList<>();
}
