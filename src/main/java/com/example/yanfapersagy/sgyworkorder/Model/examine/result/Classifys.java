/*
 * ObjectBox entity for a classify, stored by ClassifysCursor, with a to-many link queryChilds to
 * QueryTaskGroupByClassifyIdModel. childs is not among the properties in Classifys_. Equality and
 * hash use only taskClassifyId, so objects with different ids but the same taskClassifyId compare
 * equal.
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
public class Classifys implements Serializable {

    @Id(assignable = true)
    public long id;
    public String taskClassifyId;

    public String classifyName;
    public String finishCount;
    public String total;
    public boolean operateFlag;

    public String state;
    /**
     * Set by ClassifysCursor.attachEntity on put; being transient, Java serialization skips it.
     */
    transient BoxStore __boxStore;

    public List<QueryTaskGroupByClassifyIdModel> childs;

    public ToMany<QueryTaskGroupByClassifyIdModel> queryChilds = new ToMany<>(this, Classifys_.queryChilds);

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Classifys classifys = (Classifys) o;
        return Objects.equals(taskClassifyId, classifys.taskClassifyId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(taskClassifyId);
    }
}
