/*
 * Message object whose type string tells the receiver which fields to read; each constructor fills
 * type plus one group of fields and leaves the others null.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.result;

import java.util.List;

/**
 * 评审事件总线消息
 */

public class ExamineEventBusModel {

    public String objId;
    public TaskObject classTaskObject;
    public TaskObject customTaskObject;
    public List<QueryTaskItemModel> queryTaskItemModels;
    public String type;
    public String addTaskObjectType;
    public QueryProblemListModel queryProblemListModel;

    /**
     * Only type is set; every payload field stays null.
     */
    public ExamineEventBusModel(String type) {
        this.type = type;
    }

    public ExamineEventBusModel(String type, String objId) {
        this.type = type;
        this.objId = objId;
    }

    /**
     * Fills the task-object fields, the item list and addTaskObjectType; objId and
     * queryProblemListModel stay null, and the list reference is stored as given.
     */
    public ExamineEventBusModel(String type, TaskObject classTaskObject, TaskObject customTaskObject, List<QueryTaskItemModel> queryTaskItemModels, String addTaskObjectType) {
        this.type = type;
        this.classTaskObject = classTaskObject;
        this.customTaskObject = customTaskObject;
        this.queryTaskItemModels = queryTaskItemModels;
        this.addTaskObjectType = addTaskObjectType;

    }

    public ExamineEventBusModel(String type, QueryProblemListModel queryProblemListModel) {
        this.type = type;
        this.queryProblemListModel = queryProblemListModel;
    }
}
