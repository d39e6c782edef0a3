/*
 * Writes one QueryProblemTypeListModel into the object store. put makes a single collect313311
 * call flagged as both first and complete. That call carries problemTypeId and problemTypeName as
 * strings, isChoice in the first long slot, and entity.id as the key. The returned key is stored
 * back into entity.id, and rectificationPeriod has no property id here, so it is not written.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.result;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * 检查项-问题类型列表-预警类型
 */
public final class QueryProblemTypeListModelCursor extends Cursor<QueryProblemTypeListModel> {
    private static final QueryProblemTypeListModel_.QueryProblemTypeListModelIdGetter ID_GETTER = QueryProblemTypeListModel_.__ID_GETTER;

    /**
     * Property ids come from QueryProblemTypeListModel_ and are 2, 3 and 4.
     */
    private static final int __ID_problemTypeId = QueryProblemTypeListModel_.problemTypeId.id;
     private static final int __ID_problemTypeName = QueryProblemTypeListModel_.problemTypeName.id;
     private static final int __ID_isChoice = QueryProblemTypeListModel_.isChoice.id;


    public QueryProblemTypeListModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, QueryProblemTypeListModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(QueryProblemTypeListModel entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(QueryProblemTypeListModel entity) {
        // A null string gets property id 0, which leaves that slot out of the record.
        int __id1 = 0;

        String problemTypeId=entity.problemTypeId;
        __id1 = problemTypeId != null ? __ID_problemTypeId : 0;
        String problemTypeName=entity.problemTypeName;
        int __id2 = problemTypeName != null ? __ID_problemTypeName : 0;
        // With both flags set, this one call opens and finishes the record. isChoice goes into a
        // long slot, so true is written as 1 and false as 0.
        long __id = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id1, problemTypeId, __id2, problemTypeName, 0, null, 0, null, __ID_isChoice, entity.isChoice ? 1L : 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        entity.id = __id;
        return __id;
    }

    /**
     * Returned by QueryProblemTypeListModel_.__CURSOR_FACTORY.
     */
    static final class Factory implements CursorFactory<QueryProblemTypeListModel> {
        @Override
        public Cursor<QueryProblemTypeListModel> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new QueryProblemTypeListModelCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
