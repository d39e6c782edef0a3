/*
 * Writes ReqReportProblemModelContent objects into the ObjectBox store through the library's
 * native cursor. The static slot ids are read from the Property constants in
 * ReqReportProblemModelContent_. put() hands the sixteen non-id fields to the native side in four
 * batches of four strings, and the last batch returns the stored id, which is written back into
 * entity.id. The nested Factory is what ReqReportProblemModelContent_ exposes as its cursor
 * factory, so the library builds this cursor from it for each transaction.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.request;

import com.example.yanfapersagy.sgyworkorder.Model.StringListConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

public final class ReqReportProblemModelContentCursor extends Cursor<ReqReportProblemModelContent> {
    /**
     * One converter per cursor; it turns the pictures list into the single string value that
     * ReqReportProblemModelContent_ declares the pictures property to hold.
     */
    private final StringListConverter picturesConverter = new StringListConverter();
    private static final ReqReportProblemModelContent_.ReqReportProblemModelContentIdGetter ID_GETTER = ReqReportProblemModelContent_.__ID_GETTER;


    /**
     * Property ids copied from the entity info, e.g. userId is 2 and objCode is 17; put() sends 0
     * instead for a null field, and a slot with id 0 is ignored by the collect call, so null
     * fields are left unset.
     */
    private static final int __ID_userId = ReqReportProblemModelContent_.userId.id;
    private static final int __ID_taskId = ReqReportProblemModelContent_.taskId.id;
    private static final int __ID_projectId = ReqReportProblemModelContent_.projectId.id;
    private static final int __ID_affiliatedId = ReqReportProblemModelContent_.affiliatedId.id;
    private static final int __ID_taskItemId = ReqReportProblemModelContent_.taskItemId.id;
    private static final int __ID_problemDesc = ReqReportProblemModelContent_.problemDesc.id;
    private static final int __ID_pictures = ReqReportProblemModelContent_.pictures.id;
    private static final int __ID_reasonId = ReqReportProblemModelContent_.reasonId.id;
    private static final int __ID_reasonDesc = ReqReportProblemModelContent_.reasonDesc.id;
    private static final int __ID_deptId = ReqReportProblemModelContent_.deptId.id;
    private static final int __ID_deptName = ReqReportProblemModelContent_.deptName.id;
    private static final int __ID_problemTypeId = ReqReportProblemModelContent_.problemTypeId.id;
    private static final int __ID_problemTypeName = ReqReportProblemModelContent_.problemTypeName.id;
    private static final int __ID_objId = ReqReportProblemModelContent_.objId.id;
    private static final int __ID_objName = ReqReportProblemModelContent_.objName.id;
    private static final int __ID_objCode = ReqReportProblemModelContent_.objCode.id;

    public ReqReportProblemModelContentCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ReqReportProblemModelContent_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ReqReportProblemModelContent entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Each collect400000 call carries at most four string slots, so the sixteen fields need four
     * calls: PUT_FLAG_FIRST opens the batch and PUT_FLAG_COMPLETE on the last call writes the
     * object and returns its id. The pairing is offset: reasonDesc is read before the second call
     * but sent in the third, and problemTypeName in the fourth, because the earlier call's four
     * slots were already full.
     */
    @Override
    public final long put(ReqReportProblemModelContent entity) {
        String userId = entity.userId;
        int __id1 = userId != null ? __ID_userId : 0;
        String taskId = entity.taskId;
        int __id2 = taskId != null ? __ID_taskId : 0;
        String projectId = entity.projectId;
        int __id3 = projectId != null ? __ID_projectId : 0;
        String affiliatedId = entity.affiliatedId;
        int __id4 = affiliatedId != null ? __ID_affiliatedId : 0;
        collect400000(this.cursor, 0, PUT_FLAG_FIRST, __id1, userId, __id2, taskId, __id3, projectId, __id4, affiliatedId);
        String taskItemId = entity.taskItemId;
        int __id5 = taskItemId != null ? __ID_taskItemId : 0;
        String problemDesc = entity.problemDesc;
        int __id6 = problemDesc != null ? __ID_problemDesc : 0;
        List<String> pictures = entity.pictures;
        int __id7 = pictures != null ? __ID_pictures : 0;
        String reasonId = entity.reasonId;
        int __id8 = reasonId != null ? __ID_reasonId : 0;
        String reasonDesc = entity.reasonDesc;
        int __id9 = reasonDesc != null ? __ID_reasonDesc : 0;
        // pictures is converted only when non-null; a null list sends id 0 with a null value, so
        // the converter is never called with null.
        collect400000(this.cursor, 0, 0, __id5, taskItemId, __id6, problemDesc, __id7, (__id7 == 0) ?
                null : this.picturesConverter.convertToDatabaseValue(pictures), __id8, reasonId);
        String deptId = entity.deptId;
        int __id10 = deptId != null ? __ID_deptId : 0;
        String deptName = entity.deptName;
        int __id11 = deptName != null ? __ID_deptName : 0;
        String problemTypeId = entity.problemTypeId;
        int __id12 = problemTypeId != null ? __ID_problemTypeId : 0;
        String problemTypeName = entity.problemTypeName;
        int __id13 = problemTypeName != null ? __ID_problemTypeName : 0;
        collect400000(this.cursor, 0, 0, __id9, reasonDesc, __id10, deptId, __id11, deptName, __id12, problemTypeId);
        String objId = entity.objId;
        int __id14 = objId != null ? __ID_objId : 0;
        String objName = entity.objName;
        int __id15 = objName != null ? __ID_objName : 0;
        String objCode = entity.objCode;
        int __id16 = objCode != null ? __ID_objCode : 0;
        // Only this last call passes entity.id as the key; assigning the result back lets a new
        // object with id 0 learn the id the store gave it.
        return entity.id = collect400000(this.cursor, entity.id, PUT_FLAG_COMPLETE, __id13, problemTypeName, __id14, objId, __id15,
                objName, __id16, objCode);
    }

    /**
     * Handed to the library through ReqReportProblemModelContent_.__CURSOR_FACTORY; createCursor
     * wraps a native cursor handle for the given transaction.
     */
    static final class Factory implements CursorFactory<ReqReportProblemModelContent> {
        @Override
        public Cursor<ReqReportProblemModelContent> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new ReqReportProblemModelContentCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
