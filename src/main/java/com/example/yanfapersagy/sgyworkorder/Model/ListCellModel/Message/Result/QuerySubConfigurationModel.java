/*
 * Serializable top level of a message-configuration tree: the code, name, alias and type of one
 * entry, with child_objs holding Child_objs nodes that can nest further.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuerySubConfigurationModel implements Serializable {

    /**
     * message_code : 02
     * message_name : 挂牌督办
     * message_alias : guapaidubu
     * message_type : 2
     * child_objs : [{"message_code":"02","message_name":"挂牌督办","message_alias":"guapaidubu","message_state":"1","message_type":"2","fatherMessageCode":"2","child_objs":[{}]}]
     */

    public String message_code;
    public String message_name;
    public String message_alias;
    public String message_type;


    /**
     * Empty by default, so an entry without children yields an empty list, not null.
     */
    public List<Child_objs> child_objs = new ArrayList<>();


}
