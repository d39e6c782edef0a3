/*
 * Holds one node of a nested message-configuration tree: string code, name, alias, state, type and
 * parent code, plus children of the same type, so the tree can be any depth.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Child_objs implements Serializable {
    /**
     * fatherMessageCode : 1
     * message_alias : yunkuang
     * message_code : 01
     * message_name : 云框
     * message_state : null
     * message_type : 1
     * child_objs : [{}]
     */


    public String fatherMessageCode;
    public String message_alias;
    public String message_code;
    public String message_name;
    public String message_state;
    public String message_type;

    /**
     * Starts as an empty list, so a leaf node has no children rather than null.
     */
    public List<Child_objs> child_objs = new ArrayList<>();

}
