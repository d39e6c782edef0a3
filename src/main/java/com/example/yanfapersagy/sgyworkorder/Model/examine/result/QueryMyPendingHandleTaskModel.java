/*
 * ObjectBox entity for a pending handle task, with a long id and string fields for period,
 * project, task, state and timing. It has two ways to hold members: a plain List and a ToMany
 * relation.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.result;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToMany;

import java.io.Serializable;
import java.util.List;

@Entity
public class QueryMyPendingHandleTaskModel implements Serializable {

    @Id
    public long id;
    public String year;
    public String month;
    public String downloadStatus;
    public String userId;
    public String groupManageZoneName;
    public String projectId;
    public String projectName;
    public String criterionName;
    public String examineType;
    public String state;
    public String round;
    public String taskId;
    public String readFlag;
    public String taskName;
    public String askStartTime;
    public String askEndTime;
    public List<Members> members;
    /**
     * The relation is bound to QueryMyPendingHandleTaskModel_.queryMembers, whose getter returns
     * this field. Its pending changes are applied when the cursor puts this entity.
     */
    public ToMany<Members> queryMembers = new ToMany<Members>(this,QueryMyPendingHandleTaskModel_.queryMembers);

    /**
     * The cursor's attachEntity sets this on every put, tying the entity to the store that wrote
     * it.
     */
    transient BoxStore __boxStore;

}
