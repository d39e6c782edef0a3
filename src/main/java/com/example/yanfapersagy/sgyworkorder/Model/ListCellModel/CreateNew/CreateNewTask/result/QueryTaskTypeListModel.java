/*
 * Plain task type record with id, name and last-update time.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask.result;

public class QueryTaskTypeListModel {
    public String type_id;
    public String type_name;
    public String update_time;
}
