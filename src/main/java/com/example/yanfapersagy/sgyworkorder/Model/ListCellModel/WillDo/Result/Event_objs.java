package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result;

import java.io.Serializable;

/**
 * 故障设备 *不一定有
 */

public class Event_objs implements Serializable{

    /**
     * A fixed UID keeps earlier serialized instances readable after compatible field changes.
     */
    private static final long serialVersionUID = -8053713626045152297L;
    /**
     * obj_id	对象id	string
     obj_type	对象类型	string
     obj_name	对象名称	string
     */
    public String obj_id;
    public String obj_type;
    public String obj_name;

}
