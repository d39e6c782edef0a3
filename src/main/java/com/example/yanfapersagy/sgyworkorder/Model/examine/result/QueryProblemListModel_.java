/*
 * Describes the QueryProblemListModel entity to the object store: its name, entity id 3, its key
 * property, the 23 properties with their ids, and the factory and id getter the store uses to
 * write it. QueryProblemListModelCursor reads its property ids and id getter from the static
 * fields here, so the ids in this class and in the cursor's put must agree. The instance getters
 * at the end return these same static values, so every caller sees one shared set of metadata.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.result;

import com.example.yanfapersagy.sgyworkorder.Model.StringListConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

/**
 * 检查项-问题列表-问题
 */
public final class QueryProblemListModel_ implements EntityInfo<QueryProblemListModel> {

    public static final String __DB_NAME = "QueryProblemListModel";

    /**
     * Entity id 3 must equal the value returned by getEntityId; the two are hard-coded separately.
     */
    public static final int __ENTITY_ID = 3;

    public static final String __ENTITY_NAME = "QueryProblemListModel";

    public static final Class<QueryProblemListModel> __ENTITY_CLASS = QueryProblemListModel.class;

    /**
     * The factory the store calls to create QueryProblemListModelCursor instances.
     */
    public static final CursorFactory<QueryProblemListModel> __CURSOR_FACTORY = new QueryProblemListModelCursor.Factory();

    @SuppressWarnings("unchecked")
    static final QueryProblemListModelIdGetter __ID_GETTER = new QueryProblemListModelIdGetter();

    /**
     * __INSTANCE must stay above the Property fields, because each Property takes it as its owner
     * during static initialisation.
     */
    @SuppressWarnings("unchecked")
    public static final QueryProblemListModel_ __INSTANCE = new QueryProblemListModel_();

    /**
     * The arguments are owner, ordinal, property id, Java type and name; the true flag and the
     * "id" database name mark this as the key property.
     */
    public static final Property<QueryProblemListModel> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Ordinals count from 0 and property ids from 1, so each property's id is its ordinal plus
     * one; the cursor writes taskItemResultId as id 2.
     */
    public static final Property<QueryProblemListModel> taskItemResultId = new Property<>(__INSTANCE, 1, 2, String.class, "taskItemResultId");

    public static final Property<QueryProblemListModel> taskItemId = new Property<>(__INSTANCE, 2, 3, String.class, "taskItemId");

    public static final Property<QueryProblemListModel> problemDesc = new Property<>(__INSTANCE, 3, 4, String.class, "problemDesc");

    public static final Property<QueryProblemListModel> taskProblemId = new Property<>(__INSTANCE, 4, 5, String.class, "taskProblemId");

    /**
     * pictures is stored as a String but is declared with StringListConverter and the custom type
     * List, so the entity's list of strings is converted before it is stored.
     */
    public static final Property<QueryProblemListModel> pictures = new Property<>(__INSTANCE, 5, 6, String.class, "pictures",false,"pictures", StringListConverter.class, List.class);

    public static final Property<QueryProblemListModel> reasonId = new Property<>(__INSTANCE, 6, 7, String.class, "reasonId");

    public static final Property<QueryProblemListModel> reasonDesc = new Property<>(__INSTANCE, 7, 8, String.class, "reasonDesc");

    public static final Property<QueryProblemListModel> deptId = new Property<>(__INSTANCE, 8, 9, String.class, "deptId");

    public static final Property<QueryProblemListModel> deptName = new Property<>(__INSTANCE, 9, 10, String.class, "deptName");

    public static final Property<QueryProblemListModel> problemTypeId = new Property<>(__INSTANCE, 10, 11, String.class, "problemTypeId");

    public static final Property<QueryProblemListModel> problemTypeName = new Property<>(__INSTANCE, 11, 12, String.class, "problemTypeName");

    public static final Property<QueryProblemListModel> itemName = new Property<>(__INSTANCE, 12, 13, String.class, "itemName");

    public static final Property<QueryProblemListModel> objId = new Property<>(__INSTANCE, 13, 14, String.class, "objId");

    public static final Property<QueryProblemListModel> objName = new Property<>(__INSTANCE, 14, 15, String.class, "objName");

    public static final Property<QueryProblemListModel> objCode = new Property<>(__INSTANCE, 15, 16, String.class, "objCode");

    public static final Property<QueryProblemListModel> askEndTime = new Property<>(__INSTANCE, 16, 17, String.class, "askEndTime");

    public static final Property<QueryProblemListModel> appealState = new Property<>(__INSTANCE, 17, 18, String.class, "appealState");

    public static final Property<QueryProblemListModel> state = new Property<>(__INSTANCE, 18, 19, String.class, "state");

    public static final Property<QueryProblemListModel> projectName = new Property<>(__INSTANCE, 19, 20, String.class, "projectName");

    public static final Property<QueryProblemListModel> projectId = new Property<>(__INSTANCE, 20, 21, String.class, "projectId");

    public static final Property<QueryProblemListModel> securityLevelCode = new Property<>(__INSTANCE, 21, 22, String.class, "securityLevelCode");

    public static final Property<QueryProblemListModel> securityLevelName = new Property<>(__INSTANCE, 22, 23, String.class, "securityLevelName");

    /**
     * Entries follow the ordinals 0 to 22 given above, so each property's array index equals its
     * ordinal.
     */
    @SuppressWarnings("unchecked")
    public static final Property<QueryProblemListModel>[] __ALL_PROPERTIES = new Property[]{
            id,
            taskItemResultId,
            taskItemId,
            problemDesc,
            taskProblemId,
            pictures,
            reasonId,
            reasonDesc,
            deptId,
            deptName,
            problemTypeId,
            problemTypeName,
            itemName,
            objId,
            objName,
            objCode,
            askEndTime,
            appealState,
            state,
            projectName,
            projectId,
            securityLevelCode,
            securityLevelName,
    };

    /**
     * The key property is the same object as id.
     */
    public static final  Property<QueryProblemListModel> __ID_PROPERTY = id;

    /**
     * Reads the key straight from the entity's public id field; the cursor's getId goes through
     * this getter.
     */
    static final class QueryProblemListModelIdGetter implements IdGetter<QueryProblemListModel> {
        public long getId(QueryProblemListModel object) {
            return object.id;
        }
    }

    @Override
    public Property<QueryProblemListModel>[] getAllProperties(){
        return __ALL_PROPERTIES;
    }
    public  Property<QueryProblemListModel> getIdProperty(){
        return __ID_PROPERTY;
    }
    public IdGetter<QueryProblemListModel> getIdGetter() {
        return __ID_GETTER;
    }

    public CursorFactory<QueryProblemListModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns the same literal as __DB_NAME and __ENTITY_NAME.
     */
    @Override
    public String getDbName() {
        return "QueryProblemListModel";
    }

    @Override
    public Class<QueryProblemListModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "QueryProblemListModel";
    }

    /**
     * Hard-coded to 3, the same value as __ENTITY_ID.
     */
    @Override
    public int getEntityId() {
        return 3;
    }
}
