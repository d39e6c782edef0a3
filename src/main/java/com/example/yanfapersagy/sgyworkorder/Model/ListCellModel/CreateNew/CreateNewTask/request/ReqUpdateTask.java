/*
 * Holds only user_id, which is not prefilled and stays null until set.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask.request;

public class ReqUpdateTask {
    public String user_id;
}
