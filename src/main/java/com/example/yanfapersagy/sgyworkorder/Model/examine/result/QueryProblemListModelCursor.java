/*
 * Writes one QueryProblemListModel into the object store through a native cursor handle. put reads
 * the entity's 22 stored fields and sends them in six calls: five calls through collect400000
 * carry four strings each, and a final collect313311 call carries the last two strings and the
 * entity's key. Each value is tagged with its property id, taken from QueryProblemListModel_. The
 * picture list is first turned into one string by StringListConverter. The store returns the key,
 * and put writes it back into entity.id.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.result;

import com.example.yanfapersagy.sgyworkorder.Model.StringListConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * 检查项-问题列表-问题
 */
public final class QueryProblemListModelCursor extends Cursor<QueryProblemListModel> {
    /**
     * Reads the key for getId; it is the same getter instance that QueryProblemListModel_ exposes,
     * so both read the key the same way.
     */
    private static final QueryProblemListModel_.QueryProblemListModelIdGetter ID_GETTER = QueryProblemListModel_.__ID_GETTER;

    /**
     * Property ids are copied once from the metadata class, and put sends these numbers rather
     * than names. They must match the ids declared there, for example 2 for taskItemResultId and
     * 23 for securityLevelName.
     */
    private static final int __ID_taskItemResultId = QueryProblemListModel_.taskItemResultId.id;
    private static final int __ID_taskItemId = QueryProblemListModel_.taskItemId.id;
    private static final int __ID_problemDesc = QueryProblemListModel_.problemDesc.id;
    private static final int __ID_taskProblemId = QueryProblemListModel_.taskProblemId.id;
    private static final int __ID_pictures = QueryProblemListModel_.pictures.id;
    private static final int __ID_reasonId = QueryProblemListModel_.reasonId.id;
    private static final int __ID_reasonDesc = QueryProblemListModel_.reasonDesc.id;
    private static final int __ID_deptId = QueryProblemListModel_.deptId.id;
    private static final int __ID_deptName = QueryProblemListModel_.deptName.id;
    private static final int __ID_problemTypeId = QueryProblemListModel_.problemTypeId.id;
    private static final int __ID_problemTypeName = QueryProblemListModel_.problemTypeName.id;
    private static final int __ID_itemName = QueryProblemListModel_.itemName.id;
    private static final int __ID_objId = QueryProblemListModel_.objId.id;
    private static final int __ID_objName = QueryProblemListModel_.objName.id;
    private static final int __ID_objCode = QueryProblemListModel_.objCode.id;
    private static final int __ID_askEndTime = QueryProblemListModel_.askEndTime.id;
    private static final int __ID_appealState = QueryProblemListModel_.appealState.id;
    private static final int __ID_state = QueryProblemListModel_.state.id;
    private static final int __ID_projectName = QueryProblemListModel_.projectName.id;
    private static final int __ID_projectId = QueryProblemListModel_.projectId.id;
    private static final int __ID_securityLevelCode = QueryProblemListModel_.securityLevelCode.id;
    private static final int __ID_securityLevelName = QueryProblemListModel_.securityLevelName.id;

    /**
     * One converter per cursor, used to turn the pictures list into the string stored under
     * property id 6.
     */
    private final StringListConverter picturesConverter=new StringListConverter();


    /**
     * Binds the native cursor handle and transaction to this entity's metadata; instances are
     * created through Factory.
     */
    public QueryProblemListModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, QueryProblemListModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(QueryProblemListModel entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(QueryProblemListModel entity) {
        // Each pair below sends a property id with its value, and an id of 0 marks the slot as
        // empty, so a null field is left out of the record. For example, if taskItemId is null
        // then __id2 is 0, and only the other three strings in this call are written.
        int __id1 = 0;

        String taskItemResultId=entity.taskItemResultId;
        __id1 = taskItemResultId != null ? __ID_taskItemResultId : 0;
        String taskItemId=entity.taskItemId;
        int __id2 = taskItemId != null ? __ID_taskItemId : 0;
        String problemDesc=entity.problemDesc;
        int __id3 = problemDesc != null ? __ID_problemDesc : 0;
        String taskProblemId=entity.taskProblemId;
        int __id4 = taskProblemId != null ? __ID_taskProblemId : 0;
        // This first call carries PUT_FLAG_FIRST to open a new record, and the calls that follow
        // add to it until the call with PUT_FLAG_COMPLETE, so these calls must keep this order.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, taskItemResultId, __id2, taskItemId, __id3, problemDesc, __id4, taskProblemId);

        int __id6 = 0;

        List<String> pictures=entity.pictures;
        __id6  = pictures!= null ? __ID_pictures : 0;
        String reasonId=entity.reasonId;
        int __id7 = reasonId != null ? __ID_reasonId : 0;
        String reasonDesc=entity.reasonDesc;
        int __id8 = reasonDesc != null ? __ID_reasonDesc : 0;
        String deptId=entity.deptId;
        int __id9 = deptId != null ? __ID_deptId : 0;
        // The converter runs only when pictures is non-null; a null list sends id 0 with a null
        // value, so nothing is stored for it.
        collect400000(cursor, 0, 0, __id6,  __id6  != 0 ? picturesConverter.convertToDatabaseValue(pictures) : null, __id7, reasonId, __id8, reasonDesc, __id9, deptId);

        String deptName=entity.deptName;
        int __id10 = deptName != null ? __ID_deptName : 0;
        String problemTypeId=entity.problemTypeId;
        int __id11 = problemTypeId != null ? __ID_problemTypeId : 0;
        String problemTypeName=entity.problemTypeName;
        int __id12 = problemTypeName != null ? __ID_problemTypeName : 0;
        String itemName=entity.itemName;
        int __id13 = itemName != null ? __ID_itemName : 0;
        collect400000(cursor, 0, 0, __id10, deptName, __id11, problemTypeId, __id12, problemTypeName, __id13, itemName);

        String objId=entity.objId;
        int __id14 = objId != null ? __ID_objId : 0;
        String objName=entity.objName;
        int __id15 = objName != null ? __ID_objName : 0;
        String objCode=entity.objCode;
        int __id16 = objCode != null ? __ID_objCode : 0;
        String askEndTime=entity.askEndTime;
        int __id17 = askEndTime != null ? __ID_askEndTime : 0;
        collect400000(cursor, 0, 0, __id14, objId, __id15, objName, __id16, objCode, __id17, askEndTime);

        String appealState=entity.appealState;
        int __id18 = appealState != null ? __ID_appealState : 0;
        // The entity field state is held in a local named problemState, but it is written under
        // the state property id, 19.
        String problemState=entity.state;
        int __id19 = problemState != null ? __ID_state : 0;
        String projectName=entity.projectName;
        int __id20 = projectName != null ? __ID_projectName: 0;
        String projectId=entity.projectId;
        int __id21 = projectId != null ? __ID_projectId : 0;
        collect400000(cursor, 0, 0, __id18, appealState, __id19, problemState, __id20, projectName, __id21, projectId);

        String securityLevelCode=entity.securityLevelCode;
        int __id22 = securityLevelCode != null ? __ID_securityLevelCode: 0;
        String securityLevelName=entity.securityLevelName;
        int __id23 = securityLevelName != null ? __ID_securityLevelName : 0;

        // This closing call writes the last two strings and fills every unused slot of its fixed
        // signature with id 0. It passes entity.id as the key with PUT_FLAG_COMPLETE to finish the
        // record, and with a zero id the store assigns a new key and returns it.
        long __id = collect313311(cursor, entity.id, PUT_FLAG_COMPLETE, __id22, securityLevelCode, __id23, securityLevelName, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Storing the returned key in the entity lets a later put of the same object update this
        // record instead of adding a new one.
        entity.id = __id;
        return __id;
    }

    /**
     * Exposed through QueryProblemListModel_.__CURSOR_FACTORY, so the store can build this cursor
     * when it needs one.
     */
    static final class Factory implements CursorFactory<QueryProblemListModel> {
        @Override
        public Cursor<QueryProblemListModel> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new QueryProblemListModelCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
