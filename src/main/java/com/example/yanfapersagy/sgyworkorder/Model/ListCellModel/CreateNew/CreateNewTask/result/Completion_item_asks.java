/*
 * Serializable wrapper around a single content string.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask.result;

import java.io.Serializable;

public class Completion_item_asks implements Serializable {
    public String content;
}
