/*
 * One check item in a tree. Plain lists of problems, objects and child items sit beside ToMany
 * relations to the same types, and the object store persists those relations. The transient
 * __boxStore field holds the store reference that the relations work with. state and finishTime
 * feed the planning sort in QueryTaskGroupByClassifyIdModelComparator.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.result;

import io.objectbox.BoxStore;
import io.objectbox.relation.ToMany;

import java.util.List;

/**
 * 根据检查Id分组查询 -- 检查项内容
 */
public class QueryTaskGroupByClassifyIdModel {
    transient BoxStore __boxStore;
    public long id;
    public List<QueryProblemListModel> problems;
    public List<TaskObject> objects;
    public List<QueryTaskGroupByClassifyIdModel> childs;
    public ToMany<QueryProblemListModel> queryProblems = new ToMany<>(this, QueryTaskGroupByClassifyIdModel_.queryProblems);
    public ToMany<TaskObject> queryObjects = new ToMany<>(this, QueryTaskGroupByClassifyIdModel_.queryObjects);
    public ToMany<QueryTaskGroupByClassifyIdModel> queryChilds = new ToMany<>(this, QueryTaskGroupByClassifyIdModel_.queryChilds);
    public String childCount;
    public String childFinishCount;
    public String itemGrade;
    public String itemName;
    public String itemSequence;
    public String problemCount;
    public String taskItemId;
    public String taskItemResultId;
    public String state;//规划类专用
    public String finishTime;//规划类专用
    public boolean instanceFlag;
}
