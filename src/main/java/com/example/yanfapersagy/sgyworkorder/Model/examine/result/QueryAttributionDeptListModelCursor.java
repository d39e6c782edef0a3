/*
 * Writes QueryAttributionDeptListModel rows: put reads deptId and deptName and writes both in one
 * collect call, using property ids cached from QueryAttributionDeptListModel_.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.result;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class QueryAttributionDeptListModelCursor extends Cursor<QueryAttributionDeptListModel> {
private static final QueryAttributionDeptListModel_.QueryAttributionDeptListModelIdGetter ID_GETTER = QueryAttributionDeptListModel_.__ID_GETTER;

private static final int __ID_deptId = QueryAttributionDeptListModel_.deptId.id;
private static final int __ID_deptName = QueryAttributionDeptListModel_.deptName.id;


public QueryAttributionDeptListModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, QueryAttributionDeptListModel_.__INSTANCE, boxStore);
        }

@Override
public final long getId(QueryAttributionDeptListModel entity) {
        return ID_GETTER.getId(entity);
        }

@Override
public final long put(QueryAttributionDeptListModel entity) {
        String deptId = entity.deptId;
        // A null string is given property id 0, so its slot is left unused.
        int __id1 = deptId != null ? __ID_deptId : 0;
        String deptName = entity.deptName;
        int __id2 = deptName != null ? __ID_deptName : 0;

        // Only the first two of the three string slots are used; the byte array, long, int, float
        // and double slots all get id 0, so isChoice is never written.
        long __assignedId = collect313311(cursor, entity.Id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
        __id1, deptId, __id2, deptName, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
        0, 0.0f, 0, 0.0);
        // Keeping the assigned Id makes the next put of this object update the same row.
        entity.Id = __assignedId;

        return __assignedId;
        }


static final class Factory implements CursorFactory<QueryAttributionDeptListModel> {
@Override
public Cursor<QueryAttributionDeptListModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
        return new QueryAttributionDeptListModelCursor(tx, cursor, boxStore);
        }
        }
        }
