/*
 * Serializable page of execution task results: a string total count and an item list initialised
 * empty.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QueryExecuteTaskListBaseBean  implements Serializable {

    public String totalCount;
    public List<QueryExecuteTaskListBean> contents = new ArrayList<>();
}
