/*
 * Groups QueryExecuteTaskListModel entries under one project id and name; the list starts empty,
 * so tasks can be added directly.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.QueryExecuteTaskListModel;

import java.util.ArrayList;
import java.util.List;

public class ExpandableQueryExecuteTaskListModel {
    public List<QueryExecuteTaskListModel> taskListModels = new ArrayList<>();
    public  String projectId;
    public  String projectName;
}
