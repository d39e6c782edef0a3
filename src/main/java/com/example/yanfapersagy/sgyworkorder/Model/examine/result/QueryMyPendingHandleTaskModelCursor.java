/*
 * Writes QueryMyPendingHandleTaskModel objects through an ObjectBox native cursor. put reads the
 * sixteen string fields and sends them as four collect400000 calls of four. The first call carries
 * PUT_FLAG_FIRST, and the last carries the entity id and PUT_FLAG_COMPLETE. Property ids come from
 * the static Property objects in QueryMyPendingHandleTaskModel_. After the write, put stores the
 * returned id on the entity, attaches the store, then applies the queryMembers ToMany changes.
 * Factory is the CursorFactory that the metadata class hands to the store.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.result;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class QueryMyPendingHandleTaskModelCursor extends Cursor<QueryMyPendingHandleTaskModel> {
    /**
     * This is the same getter instance the metadata class exposes, so getId here and in
     * QueryMyPendingHandleTaskModel_ read the same field.
     */
    private static final QueryMyPendingHandleTaskModel_.QueryMyPendingHandleTaskModelIdGetter ID_GETTER = QueryMyPendingHandleTaskModel_.__ID_GETTER;

    /**
     * Property ids are cached once from the metadata. For example, year has property id 15, so
     * __ID_year is 15 and is passed alongside the year value in put.
     */
    private static final int __ID_year = QueryMyPendingHandleTaskModel_.year.id;
    private static final int __ID_month = QueryMyPendingHandleTaskModel_.month.id;
    private static final int __ID_downloadStatus = QueryMyPendingHandleTaskModel_.downloadStatus.id;
    private static final int __ID_userId = QueryMyPendingHandleTaskModel_.userId.id;
    private static final int __ID_groupManageZoneName = QueryMyPendingHandleTaskModel_.groupManageZoneName.id;
    private static final int __ID_projectId = QueryMyPendingHandleTaskModel_.projectId.id;
    private static final int __ID_projectName = QueryMyPendingHandleTaskModel_.projectName.id;
    private static final int __ID_criterionName = QueryMyPendingHandleTaskModel_.criterionName.id;
    private static final int __ID_examineType = QueryMyPendingHandleTaskModel_.examineType.id;
    private static final int __ID_state = QueryMyPendingHandleTaskModel_.state.id;
    private static final int __ID_round = QueryMyPendingHandleTaskModel_.round.id;
    private static final int __ID_taskId = QueryMyPendingHandleTaskModel_.taskId.id;
    private static final int __ID_readFlag = QueryMyPendingHandleTaskModel_.readFlag.id;
    private static final int __ID_taskName = QueryMyPendingHandleTaskModel_.taskName.id;
    private static final int __ID_askStartTime = QueryMyPendingHandleTaskModel_.askStartTime.id;
    private static final int __ID_askEndTime = QueryMyPendingHandleTaskModel_.askEndTime.id;

    /**
     * The native cursor handle and transaction pass straight to the base class, together with the
     * entity's metadata instance.
     */
    public QueryMyPendingHandleTaskModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, QueryMyPendingHandleTaskModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(QueryMyPendingHandleTaskModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its database. Can be used to insert a new object or an
     * existing object to update it.
     * <p>
     * If the object is new, the ID property needs to be 0. In this case it will be given a new ID.
     * If the object was previously put, and its ID property is set, then it will be overwritten in the database.
     * The ID property of the given object will always be set or updated to reflect the value used in the DB.
     */
    @Override
    public final long put(QueryMyPendingHandleTaskModel entity) {
        // String properties are written in batches of four; a null value is skipped by passing 0 as its property id
        String userId = entity.userId;
        // With a non-null userId the pair becomes (2, userId). With a null one it becomes (0,
        // null), and that slot is not written.
        int __id9 = userId != null ? __ID_userId : 0;
        String projectId = entity.projectId;
        int __id10 = projectId != null ? __ID_projectId : 0;
        String projectName = entity.projectName;
        int __id11 = projectName != null ? __ID_projectName : 0;
        String groupManageZoneName = entity.groupManageZoneName;
        int __id12 = groupManageZoneName != null ? __ID_groupManageZoneName : 0;

        // The key is 0 here and in the two middle calls. Only the last call passes the real entity
        // id.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id9, userId, __id10, projectId, __id11, projectName, __id12, groupManageZoneName);

        String taskId = entity.taskId;
        int __id6 = taskId != null ? __ID_taskId : 0;
        String taskName = entity.taskName;
        int __id7 = taskName != null ? __ID_taskName : 0;
        String criterionName = entity.criterionName;
        int __id8 = criterionName != null ? __ID_criterionName : 0;
        String examineType = entity.examineType;
        int __id4 = examineType != null ? __ID_examineType : 0;

        // A flags value of 0 marks a middle batch that neither starts nor finishes the put.
        collect400000(cursor, 0, 0,
                __id6, taskId, __id7, taskName, __id8, criterionName, __id4, examineType);

        String askStartTime = entity.askStartTime;
        int __id = askStartTime != null ? __ID_askStartTime : 0;
        String askEndTime = entity.askEndTime;
        int __id2 = askEndTime != null ? __ID_askEndTime : 0;
        String state = entity.state;
        int __id5 = state != null ? __ID_state : 0;
        String readFlag = entity.readFlag;
        int __id3 = readFlag != null ? __ID_readFlag : 0;

        collect400000(cursor, 0, 0,
                __id, askStartTime, __id2, askEndTime, __id5, state, __id3, readFlag);

        String round = entity.round;
        int __id13 = round != null ? __ID_round : 0;
        String year = entity.year;
        int __id14 = year != null ? __ID_year : 0;
        String month = entity.month;
        int __id15 = month != null ? __ID_month : 0;
        String downloadStatus = entity.downloadStatus;
        int __id16 = downloadStatus != null ? __ID_downloadStatus : 0;

        // The entity id goes in only on this completing call. Its return value is the id the store
        // used, which replaces entity.id on the next line.
        long __assignedId = collect400000(cursor, entity.id, PUT_FLAG_COMPLETE,
                __id13, round, __id14, year, __id15, month, __id16, downloadStatus);
        entity.id = __assignedId;

        // The store must be attached before the relation is applied below.
        attachEntity(entity);

        // The relation changes are applied only after entity.id holds the assigned id. A new
        // entity's links would otherwise have no source id.
        checkApplyToManyToDb(entity.queryMembers, Members.class);
        return __assignedId;
    }

    private void attachEntity(QueryMyPendingHandleTaskModel entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * The store calls createCursor with an open transaction and native handle, and gets a cursor
     * of this class back.
     */
    static final class Factory implements CursorFactory<QueryMyPendingHandleTaskModel> {
        @Override
        public Cursor<QueryMyPendingHandleTaskModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new QueryMyPendingHandleTaskModelCursor(tx, cursor, boxStore);
        }
    }
}
