/*
 * Writes Classifys objects through ObjectBox's native cursor. The string and boolean fields go out
 * in two collect calls, and the returned id is stored on the entity. Then the box store is
 * attached and pending queryChilds changes are applied, in that order. The nested Factory is the
 * one Classifys_ returns from getCursorFactory.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.result;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class ClassifysCursor extends Cursor<Classifys> {

    private static final Classifys_.ClassifysIdGetter ID_GETTER = Classifys_.__ID_GETTER;
    private static final int __ID_taskClassifyId = Classifys_.taskClassifyId.id;
    private static final int __ID_classifyName = Classifys_.classifyName.id;
    private static final int __ID_finishCount = Classifys_.finishCount.id;
    private static final int __ID_total = Classifys_.total.id;
    private static final int __ID_operateFlag = Classifys_.operateFlag.id;
    private static final int __ID_state = Classifys_.state.id;

    public ClassifysCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Classifys_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Classifys entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box if it's ID property is zero or just updates it in the box if the ID property is not zero.
     * The resulting ID is assigned to the ID property of the given entity.
     * <p>
     * Cascade puts the to-many relation.
     */
    @Override
    public final long put(Classifys entity) {
        String taskClassifyId = entity.taskClassifyId;
        int __id1 = taskClassifyId != null ? __ID_taskClassifyId : 0;
        String classifyName = entity.classifyName;
        int __id2 = classifyName != null ? __ID_classifyName : 0;
        String finishCount = entity.finishCount;
        int __id3 = finishCount != null ? __ID_finishCount : 0;
        String total = entity.total;
        int __id4 = total != null ? __ID_total : 0;
        collect400000(this.cursor, 0, PUT_FLAG_FIRST, __id1, taskClassifyId, __id2, classifyName, __id3, finishCount, __id4, total);
        String state = entity.state;
        int __id5 = state != null ? __ID_state : 0;
        // collect313311 takes three strings, one byte array, three longs, three ints, a float and
        // a double; only state and operateFlag are filled, the boolean sent as a long 1 or 0, and
        // every unused slot has id 0.
        long __assignedId = collect313311(this.cursor, entity.id, PUT_FLAG_COMPLETE, __id5, state, 0, null, 0, null, 0, null, __ID_operateFlag, (long) (entity.operateFlag ? 1 : 0), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0f, 0, 0.0d);
        entity.id = __assignedId;

        // Runs after the id is set and before the relation is applied, so the ToMany on this
        // object can reach the store that owns it.
        attachEntity(entity);

        // Needs the assigned id from above, since the relation links this object's id to each
        // child; pending adds and removals on queryChilds are written through this cursor's
        // transaction.
        checkApplyToManyToDb(entity.queryChilds, QueryTaskGroupByClassifyIdModel.class);
        return __assignedId;
    }

    private void attachEntity(Classifys entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<Classifys> {
        @Override
        public Cursor<Classifys> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new ClassifysCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
