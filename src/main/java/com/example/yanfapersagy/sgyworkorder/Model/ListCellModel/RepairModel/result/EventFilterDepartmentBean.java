/*
 * Department filter options. isSelected is transient, so Java serialization skips it, and it
 * starts as false on every new object.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 请求筛选的部门信息
 */
public class EventFilterDepartmentBean implements Serializable{
    public List<Content> Content = new ArrayList<>();

    public static class Content {

        public String obj_id;

        public String obj_name;
        public transient boolean isSelected = false;

    }
}
