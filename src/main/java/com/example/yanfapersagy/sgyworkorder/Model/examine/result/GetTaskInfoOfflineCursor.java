/*
 * Writes GetTaskInfoOffline rows. put first stores a new or changed queryTask target, then writes
 * the three strings and the target id in one collect call, writes the assigned id back, attaches
 * the store and finally applies pending changes to the queryClassifys list. Property ids are read
 * once from GetTaskInfoOffline_ into static constants.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.result;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class GetTaskInfoOfflineCursor extends Cursor<GetTaskInfoOffline> {
private static final GetTaskInfoOffline_.GetTaskInfoOfflineIdGetter ID_GETTER = GetTaskInfoOffline_.__ID_GETTER;

private static final int __ID_userId = GetTaskInfoOffline_.userId.id;
private static final int __ID_userIdTaskId = GetTaskInfoOffline_.userIdTaskId.id;
private static final int __ID_projectId = GetTaskInfoOffline_.projectId.id;
private static final int __ID_queryTaskId = GetTaskInfoOffline_.queryTaskId.id;


public GetTaskInfoOfflineCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, GetTaskInfoOffline_.__INSTANCE, boxStore);
        }

@Override
public final long getId(GetTaskInfoOffline entity) {
        return ID_GETTER.getId(entity);
        }

@Override
public final long put(GetTaskInfoOffline entity) {
        ToOne<QueryMyPendingHandleTaskModel> queryTask = entity.queryTask;
        // The target is put before this row so that it already has an id when getTargetId is read
        // below; the target cursor is closed in finally even if that put throws.
        if (queryTask != null && queryTask.internalRequiresPutTarget()) {
        Cursor<QueryMyPendingHandleTaskModel> targetCursor = getRelationTargetCursor(QueryMyPendingHandleTaskModel.class);
        try {
        queryTask.internalPutTarget(targetCursor);
        } finally {
        targetCursor.close();
        }
        }

        String userId = entity.userId;
        // A property id of 0 marks the slot unused, so a null string is skipped rather than
        // written.
        int __id1 = userId != null ? __ID_userId : 0;
        String userIdTaskId = entity.userIdTaskId;
        int __id2 = userIdTaskId != null ? __ID_userIdTaskId : 0;
        String projectId = entity.projectId;
        int __id3 = projectId != null ? __ID_projectId : 0;

        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, userId, __id2, userIdTaskId, __id3, projectId, 0, null,
                __ID_queryTaskId, entity.queryTask.getTargetId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0.0f, 0, 0.0);
        // Writing the id back makes a later put of the same object update this row instead of
        // adding one.
        entity.id = __assignedId;

        attachEntity(entity);
        // Runs after the id is assigned, since the to-many links need the source entity's id.
        checkApplyToManyToDb(entity.queryClassifys, Classifys.class);
        return __assignedId;
        }


private void attachEntity(GetTaskInfoOffline entity) {
        entity.__boxStore = boxStoreForEntities;
        }

static final class Factory implements CursorFactory<GetTaskInfoOffline> {
@Override
public Cursor<GetTaskInfoOffline> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
        return new GetTaskInfoOfflineCursor(tx, cursor, boxStore);
        }
        }
        }
