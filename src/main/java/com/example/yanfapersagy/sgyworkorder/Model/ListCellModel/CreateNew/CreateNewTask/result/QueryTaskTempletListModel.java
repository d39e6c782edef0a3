/*
 * One entry in a task-template tree. Each entry can hold child entries of the same type, and the
 * type is Serializable so a whole subtree can be passed as one value.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask.result;

import java.io.Serializable;
import java.util.List;

public class QueryTaskTempletListModel implements Serializable {
    public String name;
    public String project_id;
    public String task_id;
    public String describe;
    public String update_time;
    /**
     * Has no initializer, so a leaf entry may have null here rather than an empty list.
     */
    public List<QueryTaskTempletListModel> child;
}
