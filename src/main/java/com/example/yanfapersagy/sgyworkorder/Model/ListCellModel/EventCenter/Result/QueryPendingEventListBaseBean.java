/*
 * Serializable page of pending event results: a string total count and an item list initialised
 * empty.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QueryPendingEventListBaseBean  implements Serializable {

    public String totalCount;
    public List<QueryPendingEventListBean> contents = new ArrayList<>();
}
