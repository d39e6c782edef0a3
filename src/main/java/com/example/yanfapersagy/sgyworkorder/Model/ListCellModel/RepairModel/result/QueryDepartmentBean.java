/*
 * Department tree response. Each top-level Content has an id, name and type plus child_objs, and
 * each Child holds its own Child list, so the tree can be any depth.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.result;

import com.example.yanfapersagy.sgyworkorder.Base.BaseModel;

import java.util.ArrayList;
import java.util.List;

//查询部门的返回
public class QueryDepartmentBean extends BaseModel{
    public List<Content> Content = new ArrayList<>();

    public static class Content {
        public String obj_id;

        public String obj_name;

        public String obj_type;

        public List<Child> child_objs = new ArrayList<>();

        public static class Child {
            public String obj_id;

            public String obj_type;

            public String obj_name;

            /**
             * Recursive list that starts empty, so a walk down the tree ends at a node whose list
             * is empty.
             */
            public List<Child> child_objs = new ArrayList<>();

        }
    }

}
