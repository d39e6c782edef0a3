/*
 * Holds problem statistics for one problem type: its id, its name, a total kept as a string, and
 * per-subtype counts in subitems, which starts as an empty list.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.result;

import com.example.yanfapersagy.sgyworkorder.Base.BaseModel;

import java.util.ArrayList;

/**
 * 督查检查问题统计信息
 */
public class QueryProblemStatisticsByTaskIdModel extends BaseModel {
    public String problemTotalNum;
    public String problemTypeId;
    public String problemTypeName;
    public ArrayList<Subitems> subitems =new ArrayList<>();//子问题类型统计信息
}
