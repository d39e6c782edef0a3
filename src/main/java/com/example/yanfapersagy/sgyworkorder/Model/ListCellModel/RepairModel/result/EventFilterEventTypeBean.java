/*
 * Event type filter options. The list holds EventFilterDepartmentBean.Content items, so each entry
 * has obj_id, obj_name and a selection flag.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EventFilterEventTypeBean implements Serializable{

    public List<EventFilterDepartmentBean.Content> content = new ArrayList<>();

    public static class Content {

        public String obj_name;
        public String obj_id;
    }
}
