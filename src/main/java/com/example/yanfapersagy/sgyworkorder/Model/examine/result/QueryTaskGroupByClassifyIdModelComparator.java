/*
 * Orders check items by finishTime, parsed as a long, with the latest first.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.result;

import java.util.Comparator;

/**
 * 根据检查Id分组查询-检查内容排序
 */
public class QueryTaskGroupByClassifyIdModelComparator implements Comparator<QueryTaskGroupByClassifyIdModel> {

    /**
     * Negating Long.compare reverses the order: for finish times 200 and 100 the result is -(1) =
     * -1, so the item with 200 comes first. A null or non-numeric finishTime makes Long.parseLong
     * throw NumberFormatException, which propagates out of the sort.
     */
    @Override
    public int compare(QueryTaskGroupByClassifyIdModel o1, QueryTaskGroupByClassifyIdModel o2) {
        //规划类排序，完成时间降序排
        return -Long.compare(Long.parseLong(o1.finishTime), Long.parseLong(o2.finishTime));
    }
}
