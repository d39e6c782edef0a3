/*
 * A supplier class tree that is at most two levels deep: a root node plus a flat list of
 * ChildsBean entries, which have no children of their own.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewEvent.result;

import java.util.List;

public class QuerySupplierClassTreeModel {
    public String obj_type;
    public String obj_id;
    public String obj_name;
    /**
     * Has no initializer, so it is null until filled.
     */
    public List<ChildsBean> childs;

    public static class ChildsBean {
        public String obj_type;
        public String obj_id;
        public String obj_name;
    }
}
