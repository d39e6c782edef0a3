/*
 * Writes a QueryTaskItemModel into the ObjectBox store. put walks the thirteen non-id properties
 * in four collect calls: three calls carry four values each, and problemTypeName goes alone into
 * the final call, which returns the id. On the way it turns the pictures list into its stored
 * string. After the id is set, it attaches the store to the entity and writes its deduction and
 * problem relations. Property ids come from QueryTaskItemModel_, and the nested Factory builds one
 * cursor per transaction.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.result;

import com.example.yanfapersagy.sgyworkorder.Model.StringListConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

public final class QueryTaskItemModelCursor extends Cursor<QueryTaskItemModel> {
    /**
     * Same instance as QueryTaskItemModel_.__ID_GETTER, which returns entity.id.
     */
    private static final QueryTaskItemModel_.QueryTaskItemModelIdGetter ID_GETTER = QueryTaskItemModel_.__ID_GETTER;

    private final static int __ID_userId = QueryTaskItemModel_.userId.id;
    private final static int __ID_taskItemResultId = QueryTaskItemModel_.taskItemResultId.id;
    private final static int __ID_taskItemId = QueryTaskItemModel_.taskItemId.id;
    private final static int __ID_itemName = QueryTaskItemModel_.itemName.id;
    private final static int __ID_status = QueryTaskItemModel_.status.id;
    private final static int __ID_state = QueryTaskItemModel_.state.id;
    private final static int __ID_itemType = QueryTaskItemModel_.itemType.id;
    private final static int __ID_problemCount = QueryTaskItemModel_.problemCount.id;
    private final static int __ID_pictures = QueryTaskItemModel_.pictures.id;
    private final static int __ID_finishTime = QueryTaskItemModel_.finishTime.id;
    private final static int __ID_isUpload = QueryTaskItemModel_.isUpload.id;
    private final static int __ID_problemTypeId = QueryTaskItemModel_.problemTypeId.id;
    private final static int __ID_problemTypeName = QueryTaskItemModel_.problemTypeName.id;
    /**
     * One converter per cursor, used only for pictures.
     */
    private final StringListConverter picturesConverter = new StringListConverter();

    public QueryTaskItemModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, QueryTaskItemModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(QueryTaskItemModel entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(QueryTaskItemModel entity) {
        String userId = entity.userId;
        // A null field gets property id 0 so the native side skips it; for example, a null userId
        // gives __id1 of 0, and nothing is written for userId.
        int __id1 = userId != null ? __ID_userId : 0;
        String taskItemResultId = entity.taskItemResultId;
        int __id2 = taskItemResultId != null ? __ID_taskItemResultId : 0;
        String taskItemId = entity.taskItemId;
        int __id3 = taskItemId != null ? __ID_taskItemId : 0;
        String itemName = entity.itemName;
        int __id4 = itemName != null ? __ID_itemName : 0;

        // Flag 1 starts the put, the middle calls pass 0, and the call with 2 finishes it.
        collect400000(cursor, 0, 1,
                __id1, userId,
                __id2, taskItemResultId,
                __id3, taskItemId,
                __id4, itemName);

        String status = entity.status;
        int __id5 = status != null ? __ID_status : 0;
        String state = entity.state;
        int __id6 = state != null ? __ID_state : 0;
        String itemType = entity.itemType;
        int __id7 = itemType != null ? __ID_itemType : 0;
        String problemCount = entity.problemCount;
        int __id8 = problemCount != null ? __ID_problemCount : 0;

        collect400000(cursor, 0, 0,
                __id5, status,
                __id6, state,
                __id7, itemType,
                __id8, problemCount);

        List<String> pictures = entity.pictures;
        int __id9 = pictures != null ? __ID_pictures : 0;
        String finishTime = entity.finishTime;
        int __id10 = finishTime != null ? __ID_finishTime : 0;
        String isUpload = entity.isUpload;
        int __id11 = isUpload != null ? __ID_isUpload : 0;
        String problemTypeId = entity.problemTypeId;
        int __id12 = problemTypeId != null ? __ID_problemTypeId : 0;

        // The converter runs only when pictures is non-null, so it never sees null; a null list
        // sends id 0 with a null value.
        collect400000(cursor, 0, 0,
                __id9, __id9 != 0 ? picturesConverter.convertToDatabaseValue(pictures) : null,
                __id10, finishTime,
                __id11, isUpload,
                __id12, problemTypeId);

        String problemTypeName = entity.problemTypeName;
        int __id13 = problemTypeName != null ? __ID_problemTypeName : 0;

        // Only the first string slot is used; every other slot has id 0 and writes nothing. The
        // returned id is stored back in entity.id, which gives a new entity with id 0 its assigned
        // id.
        long __assignedId = entity.id = collect313311(cursor, entity.id, 2,
                __id13, problemTypeName,
                0, null, 0, null, 0, null,
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0);

        // Relations follow the final call because their links need the entity's id.
        attachEntity(entity);
        checkApplyToManyToDb(entity.queryDeduction, Deduction.class);
        checkApplyToManyToDb(entity.queryProblems, QueryProblemListModel.class);
        return __assignedId;
    }

    private void attachEntity(QueryTaskItemModel entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * @see CursorFactory
     */
    static final class Factory implements CursorFactory<QueryTaskItemModel> {
        @Override
        public Cursor<QueryTaskItemModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new QueryTaskItemModelCursor(tx, cursor, boxStore);
        }
    }
}
