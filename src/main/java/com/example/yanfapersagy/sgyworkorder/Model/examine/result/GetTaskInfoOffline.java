/*
 * ObjectBox entity storing userId, userIdTaskId and projectId, with a to-one link to a
 * QueryMyPendingHandleTaskModel and a to-many link to Classifys; the plain classifys and task
 * fields are not among its stored properties.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.result;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToMany;
import io.objectbox.relation.ToOne;

import java.util.List;

@Entity
public class GetTaskInfoOffline {
    @Id
    public long id;
    public String userId;
    public String userIdTaskId;
    public String projectId;
    public List<Classifys> classifys;
    public QueryMyPendingHandleTaskModel task;
    public ToMany<Classifys> queryClassifys = new ToMany<>(this, GetTaskInfoOffline_.queryClassifys);
    public ToOne<QueryMyPendingHandleTaskModel> queryTask = new ToOne<>(this, GetTaskInfoOffline_.queryTask);
    transient BoxStore __boxStore;
}
