/*
 * Recursive department and position tree: each node holds an id, name and type, and a child list
 * of the same nested node type that starts empty.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result;

import java.util.ArrayList;

public class QueryDeptPositionTreeBean {


    public String obj_id;
    public String obj_name;
    public String obj_type;
    public ArrayList<Child_Obj> child_objs = new ArrayList<>();

    public  static  class  Child_Obj{

        public String obj_id;
        public String obj_name;
        public String obj_type;
        public ArrayList<Child_Obj> child_objs = new ArrayList<>();
    }
}
