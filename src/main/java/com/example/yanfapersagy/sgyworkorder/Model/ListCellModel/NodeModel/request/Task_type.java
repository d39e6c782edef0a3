/*
 * A task type filter: a list of type ids plus a show_node flag string.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request;

import java.util.ArrayList;

public class Task_type {
    public ArrayList<String> type_id = new ArrayList<>();
    public String show_node;
}
