/*
 * Serializable page of audit task results: a total count held as a string, and an item list that
 * starts empty rather than null.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

// 审核待办任务列表的model
public class QueryAuditTaskListBaseBean  implements Serializable {

   public String totalCount;
   public List<QueryAuditTaskListBean> contents = new ArrayList<>();

}
