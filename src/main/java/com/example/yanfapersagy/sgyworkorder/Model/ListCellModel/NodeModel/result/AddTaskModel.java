/*
 * The result of adding a task: its source type, the task id returned, a to_task value and an info
 * string.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result;

public class AddTaskModel{

    /**
     * task_from_type : S
     * task_id : ta_201808030341494634_7FG6D00591
     * to_task : info
     */

    public String task_from_type;
    public String task_id;
    public String to_task;
    public String info;
}
