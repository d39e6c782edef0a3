/*
 * Plain name and time-key pair, not marked Serializable.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask.result;

public class Critical_times {
    public String name;
    public String time_key;
}
