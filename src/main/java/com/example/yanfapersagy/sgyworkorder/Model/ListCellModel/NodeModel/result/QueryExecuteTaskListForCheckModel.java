/*
 * One batch of execute tasks: contents holds the rows, starting empty, and totalCount is a count
 * kept as a string.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QueryExecuteTaskListForCheckModel implements Serializable {


    /**
     * totalCount : 4
     */

    public String totalCount;
    public List<QueryExecuteTaskListModel> contents = new ArrayList<>();
}
