/*
 * Stores an inspected object as an ObjectBox entity, with to-many links to its item results and to
 * child objects of the same type; two objects count as equal when their objId matches.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.result;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToMany;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

@Entity
public class TaskObject implements Serializable
{
    transient BoxStore __boxStore;
    public String state;
    public String qrCode;
    public String objId;
    public String objCode;
    public String objType;
    public String objName;
    public String controlState;
    public List<TaskObject> children;
    public String taskItemResultId;
    public List<QueryTaskItemModel> childs;
    public ToMany<QueryTaskItemModel> queryChilds = new ToMany<>(this, TaskObject_.queryChilds);
    public ToMany<TaskObject> queryChildren = new ToMany<>(this, TaskObject_.queryChildren);
    public boolean isCustom;
    @Id
    public long id;

    /**
     * Compares objId only, ignoring id and every other field, so two objects whose objId are both
     * null are equal; hashCode hashes the same single field, so a hash set keeps one object per
     * objId.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TaskObject taskObject = (TaskObject) o;
        return Objects.equals(objId, taskObject.objId);
    }

    @Override
    public int hashCode() {

        return Objects.hash(objId);
    }
}
