/*
 * Describes the QueryTaskGroupByClassifyIdModel entity to ObjectBox: its name and entity id, the
 * ten stored properties with their ids, the id property, three to-many relations, and the objects
 * that create cursors and read ids. Queries use the Property fields, and
 * QueryTaskGroupByClassifyIdModelCursor reads the property ids and __ID_GETTER from here when it
 * writes an entity. Everything hangs off the single __INSTANCE, which the store asks for the
 * entity class, cursor factory and id getter through the EntityInfo methods.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.result;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;

import java.util.List;

/**
 * Properties for entity "QueryTaskGroupByClassifyIdModel". Can be used for QueryBuilder and for referencing DB names.
 */
public final class QueryTaskGroupByClassifyIdModel_ implements EntityInfo<QueryTaskGroupByClassifyIdModel> {

    public static final String __DB_NAME = "QueryTaskGroupByClassifyIdModel";
    /**
     * Must stay equal to the literal returned by getEntityId, which does not read this field.
     */
    public static final int __ENTITY_ID = 5;
    public static final String __ENTITY_NAME = "QueryTaskGroupByClassifyIdModel";

    /**
     * Declared before the Property and RelationInfo fields because static fields initialize in
     * text order; placed below them, it would leave them all with null as their owner.
     */
    public final static QueryTaskGroupByClassifyIdModel_ __INSTANCE = new QueryTaskGroupByClassifyIdModel_();

    /**
     * Arguments are owner, position in __ALL_PROPERTIES, property id, Java type, name, whether it
     * is the id, and database name; so id sits at position 0 with property id 1, and each later
     * property's id is its position plus one.
     */
    public final static Property<QueryTaskGroupByClassifyIdModel> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<QueryTaskGroupByClassifyIdModel> taskItemResultId = new Property<>(__INSTANCE, 1, 2, String.class, "taskItemResultId");

    public final static Property<QueryTaskGroupByClassifyIdModel> taskItemId = new Property<>(__INSTANCE, 2, 3, String.class, "taskItemId");

    public final static Property<QueryTaskGroupByClassifyIdModel> itemName = new Property<>(__INSTANCE, 3, 4, String.class, "itemName");

    public final static Property<QueryTaskGroupByClassifyIdModel> state = new Property<>(__INSTANCE, 4, 5, String.class, "state");

    public final static Property<QueryTaskGroupByClassifyIdModel> childFinishCount = new Property<>(__INSTANCE, 5, 6, String.class, "childFinishCount");

    public final static Property<QueryTaskGroupByClassifyIdModel> childCount = new Property<>(__INSTANCE, 6, 7, String.class, "childCount");

    public final static Property<QueryTaskGroupByClassifyIdModel> finishTime = new Property<>(__INSTANCE, 7, 8, String.class, "finishTime");

    /**
     * The only non-string property; the cursor stores it as 1 or 0 in a numeric slot.
     */
    public final static Property<QueryTaskGroupByClassifyIdModel> instanceFlag = new Property<>(__INSTANCE, 8, 9, boolean.class, "instanceFlag");

    public final static Property<QueryTaskGroupByClassifyIdModel> problemCount = new Property<>(__INSTANCE, 9, 10, String.class, "problemCount");

    /**
     * The order must match each Property's position argument, from id at 0 to problemCount at 9.
     */
    @SuppressWarnings("unchecked")
    public final static Property<QueryTaskGroupByClassifyIdModel>[] __ALL_PROPERTIES = new Property[]{
            id,
            taskItemResultId,
            taskItemId,
            itemName,
            state,
            childFinishCount,
            childCount,
            finishTime,
            instanceFlag,
            problemCount
    };
    public final static Property<QueryTaskGroupByClassifyIdModel> __ID_PROPERTY = id;

    /**
     * A self relation with this entity at both ends, so a group can hold child groups of its own
     * type; the getter hands ObjectBox the entity's queryChilds list, and the final 3 is the
     * relation id.
     */
    public final static RelationInfo<QueryTaskGroupByClassifyIdModel, QueryTaskGroupByClassifyIdModel> queryChilds = new RelationInfo(__INSTANCE, __INSTANCE,
            new ToManyGetter<QueryTaskGroupByClassifyIdModel>() {
                @Override
                public List<QueryTaskGroupByClassifyIdModel> getToMany(QueryTaskGroupByClassifyIdModel entity) {
                    return entity.queryChilds;
                }
            }, 3);

    /**
     * Links a group to TaskObject rows, read through queryObjects; relation id 4.
     */
    public final static RelationInfo<QueryTaskGroupByClassifyIdModel, TaskObject> queryObjects = new RelationInfo(__INSTANCE, TaskObject_.__INSTANCE,
            new ToManyGetter<QueryTaskGroupByClassifyIdModel>() {
                @Override
                public List<TaskObject> getToMany(QueryTaskGroupByClassifyIdModel entity) {
                    return entity.queryObjects;
                }
            }, 4);

    /**
     * Links a group to QueryProblemListModel rows, read through queryProblems; relation id 5.
     */
    public final static RelationInfo<QueryTaskGroupByClassifyIdModel, QueryProblemListModel> queryProblems = new RelationInfo(__INSTANCE, QueryProblemListModel_.__INSTANCE,
            new ToManyGetter<QueryTaskGroupByClassifyIdModel>() {
                @Override
                public List<QueryProblemListModel> getToMany(QueryTaskGroupByClassifyIdModel entity) {
                    return entity.queryProblems;
                }
            }, 5);
    public final static Class<QueryTaskGroupByClassifyIdModel> __ENTITY_CLASS = QueryTaskGroupByClassifyIdModel.class;
    /**
     * One shared factory; it builds a new cursor for the given transaction each time it is asked.
     */
    public final static CursorFactory<QueryTaskGroupByClassifyIdModel> __CURSOR_FACTORY = new QueryTaskGroupByClassifyIdModelCursor.Factory();
    /**
     * Reads the id field directly; QueryTaskGroupByClassifyIdModelCursor keeps this same instance
     * as its ID_GETTER.
     */
    static final QueryTaskGroupByClassifyIdModelIdGetter __ID_GETTER = new QueryTaskGroupByClassifyIdModelIdGetter();

    @Override
    public String getDbName() {
        return "QueryTaskGroupByClassifyIdModel";
    }

    @Override
    public Class<QueryTaskGroupByClassifyIdModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return 5;
    }

    @Override
    public String getEntityName() {
        return "QueryTaskGroupByClassifyIdModel";
    }

    @Override
    public Property<QueryTaskGroupByClassifyIdModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<QueryTaskGroupByClassifyIdModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<QueryTaskGroupByClassifyIdModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<QueryTaskGroupByClassifyIdModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    static final class QueryTaskGroupByClassifyIdModelIdGetter implements IdGetter<QueryTaskGroupByClassifyIdModel> {
        @Override
        public long getId(QueryTaskGroupByClassifyIdModel object) {
            return object.id;
        }
    }
}
