/*
 * One attachment entry with key, name, type, creation time, creator id and creator name. Unlike
 * Attachments it does not override equals, so lookups such as List.contains match only the same
 * instance.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result;

import java.io.Serializable;

public class Attachments5 implements Serializable{

    /**
     * key : an_20190401204424_8909229562
     * create_time : 2019-04-01 20:44:30
     * creator_id : us_00000002
     * name : 20190401204424.png
     * type : M
     */

    public String creator_name;
    public String key;
    public String create_time;
    public String creator_id;
    public String name;
    public String type;
}
