/*
 * Writes a QueryTaskGroupByClassifyIdModel into the ObjectBox store through the native cursor that
 * a transaction opens. put splits the entity's fields across three collect calls: first the string
 * fields, four at a time, then the boolean together with the id. Only after the last call has
 * assigned the id does it link the entity to the store and write its three to-many relations.
 * Property ids come from the QueryTaskGroupByClassifyIdModel_ metadata, and the nested Factory is
 * how the store gets one cursor per transaction.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.result;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class QueryTaskGroupByClassifyIdModelCursor extends Cursor<QueryTaskGroupByClassifyIdModel> {
    private static final QueryTaskGroupByClassifyIdModel_.QueryTaskGroupByClassifyIdModelIdGetter ID_GETTER = QueryTaskGroupByClassifyIdModel_.__ID_GETTER;

    /**
     * Cached once per class so put reads plain ints instead of Property objects; each equals the
     * third constructor argument in QueryTaskGroupByClassifyIdModel_, for example 2 for
     * taskItemResultId.
     */
    private final static int __ID_taskItemResultId = QueryTaskGroupByClassifyIdModel_.taskItemResultId.id;
    private final static int __ID_taskItemId = QueryTaskGroupByClassifyIdModel_.taskItemId.id;
    private final static int __ID_itemName = QueryTaskGroupByClassifyIdModel_.itemName.id;
    private final static int __ID_state = QueryTaskGroupByClassifyIdModel_.state.id;
    private final static int __ID_childFinishCount = QueryTaskGroupByClassifyIdModel_.childFinishCount.id;
    private final static int __ID_childCount = QueryTaskGroupByClassifyIdModel_.childCount.id;
    private final static int __ID_finishTime = QueryTaskGroupByClassifyIdModel_.finishTime.id;
    private final static int __ID_instanceFlag = QueryTaskGroupByClassifyIdModel_.instanceFlag.id;
    private final static int __ID_problemCount = QueryTaskGroupByClassifyIdModel_.problemCount.id;

    public QueryTaskGroupByClassifyIdModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, QueryTaskGroupByClassifyIdModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(QueryTaskGroupByClassifyIdModel entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(QueryTaskGroupByClassifyIdModel entity) {
        String taskItemResultId = entity.taskItemResultId;
        // A null field is passed with property id 0, which makes the native side skip that slot,
        // so a null string leaves the property unwritten.
        int __id1 = taskItemResultId != null ? __ID_taskItemResultId : 0;
        String taskItemId = entity.taskItemId;
        int __id2 = taskItemId != null ? __ID_taskItemId : 0;
        String itemName = entity.itemName;
        int __id3 = itemName != null ? __ID_itemName : 0;
        String state = entity.state;
        int __id4 = state != null ? __ID_state : 0;

        // Flag 1 opens a multi-call put; the next call passes 0 to continue it and the last one
        // passes 2 to complete it.
        collect400000(cursor, 0, 1,
                __id1, taskItemResultId,
                __id2, taskItemId,
                __id3, itemName,
                __id4, state);

        String childFinishCount = entity.childFinishCount;
        int __id5 = childFinishCount != null ? __ID_childFinishCount : 0;
        String childCount = entity.childCount;
        int __id6 = childCount != null ? __ID_childCount : 0;
        String finishTime = entity.finishTime;
        int __id7 = finishTime != null ? __ID_finishTime : 0;
        String problemCount = entity.problemCount;
        // There is no __id8 because instanceFlag is a boolean and goes into the numeric slots of
        // the final call instead.
        int __id9 = problemCount != null ? __ID_problemCount : 0;

        collect400000(cursor, 0, 0,
                __id5, childFinishCount,
                __id6, childCount,
                __id7, finishTime,
                __id9, problemCount);

        // The boolean is stored as a number, true as 1 and false as 0; the returned id is written
        // back into entity.id, so an entity put with id 0 comes out holding the id the store gave
        // it.
        long __assignedId = entity.id = collect004000(cursor, entity.id, 2,
                __ID_instanceFlag, entity.instanceFlag ? 1 : 0,
                0, 0, 0, 0, 0, 0);

        // Relations are applied only now, after the id is known, because their links point at this
        // entity's id.
        attachEntity(entity);
        checkApplyToManyToDb(entity.queryChilds, QueryTaskGroupByClassifyIdModel.class);
        checkApplyToManyToDb(entity.queryObjects, TaskObject.class);
        checkApplyToManyToDb(entity.queryProblems, QueryProblemListModel.class);
        return __assignedId;
    }

    private void attachEntity(QueryTaskGroupByClassifyIdModel entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * @see CursorFactory
     */
    static final class Factory implements CursorFactory<QueryTaskGroupByClassifyIdModel> {
        @Override
        public Cursor<QueryTaskGroupByClassifyIdModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new QueryTaskGroupByClassifyIdModelCursor(tx, cursor, boxStore);
        }
    }
}
