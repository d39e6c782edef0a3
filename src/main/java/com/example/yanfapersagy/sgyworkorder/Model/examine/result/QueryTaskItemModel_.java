/*
 * Describes the QueryTaskItemModel entity to ObjectBox: its name and entity id, the fourteen
 * stored properties with their ids, the id property, two to-many relations, and the objects that
 * create cursors and read ids. QueryTaskItemModelCursor takes its property ids and id getter from
 * here, and queries build conditions from the Property fields. All of them belong to the single
 * __INSTANCE, which the store reaches through the EntityInfo methods.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.result;

import com.example.yanfapersagy.sgyworkorder.Model.StringListConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;

import java.util.List;

/**
 * Properties for entity "QueryTaskItemModel". Can be used for QueryBuilder and for referencing DB names.
 */
public final class QueryTaskItemModel_ implements EntityInfo<QueryTaskItemModel> {

    public static final String __DB_NAME = "QueryTaskItemModel";
    /**
     * getEntityId returns the literal 8 rather than this field, so both must be changed together.
     */
    public static final int __ENTITY_ID = 8;
    public static final String __ENTITY_NAME = "QueryTaskItemModel";

    /**
     * Must come before the Property and RelationInfo fields, which take it as their owner during
     * static initialization in text order.
     */
    public final static QueryTaskItemModel_ __INSTANCE = new QueryTaskItemModel_();

    /**
     * Each Property gets its position in __ALL_PROPERTIES and then its property id, which is
     * always one more; id has 0 and 1, problemTypeName has 13 and 14.
     */
    public final static Property<QueryTaskItemModel> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<QueryTaskItemModel> userId = new Property<>(__INSTANCE, 1, 2, String.class, "userId");

    public final static Property<QueryTaskItemModel> taskItemResultId = new Property<>(__INSTANCE, 2, 3, String.class, "taskItemResultId");

    public final static Property<QueryTaskItemModel> taskItemId = new Property<>(__INSTANCE, 3, 4, String.class, "taskItemId");

    public final static Property<QueryTaskItemModel> itemName = new Property<>(__INSTANCE, 4, 5, String.class, "itemName");

    public final static Property<QueryTaskItemModel> status = new Property<>(__INSTANCE, 5, 6, String.class, "status");

    public final static Property<QueryTaskItemModel> state = new Property<>(__INSTANCE, 6, 7, String.class, "state");

    public final static Property<QueryTaskItemModel> itemType = new Property<>(__INSTANCE, 7, 8, String.class, "itemType");

    public final static Property<QueryTaskItemModel> problemCount = new Property<>(__INSTANCE, 8, 9, String.class, "problemCount");

    /**
     * The stored type is String while the entity field is a List; StringListConverter translates
     * between them, and the cursor applies it on put.
     */
    public final static Property<QueryTaskItemModel> pictures = new Property<>(__INSTANCE, 9, 10, String.class, "pictures", false, "pictures", StringListConverter.class, List.class);

    public final static Property<QueryTaskItemModel> finishTime = new Property<>(__INSTANCE, 10, 11, String.class, "finishTime");

    public final static Property<QueryTaskItemModel> isUpload = new Property<>(__INSTANCE, 11, 12, String.class, "isUpload");

    public final static Property<QueryTaskItemModel> problemTypeId = new Property<>(__INSTANCE, 12, 13, String.class, "problemTypeId");

    public final static Property<QueryTaskItemModel> problemTypeName = new Property<>(__INSTANCE, 13, 14, String.class, "problemTypeName");

    /**
     * The order must follow the position arguments, from id at 0 to problemTypeName at 13.
     */
    @SuppressWarnings("unchecked")
    public final static Property<QueryTaskItemModel>[] __ALL_PROPERTIES = new Property[]{
            id,
            userId,
            taskItemResultId,
            taskItemId,
            itemName,
            status,
            state,
            itemType,
            problemCount,
            pictures,
            finishTime,
            isUpload,
            problemTypeId,
            problemTypeName
    };
    public final static Property<QueryTaskItemModel> __ID_PROPERTY = id;

    /**
     * Links an item to its Deduction rows through queryDeduction; relation id 8.
     */
    public final static RelationInfo<QueryTaskItemModel, Deduction> queryDeduction = new RelationInfo(__INSTANCE, Deduction_.__INSTANCE,
            new ToManyGetter<QueryTaskItemModel>() {
                @Override
                public List<Deduction> getToMany(QueryTaskItemModel entity) {
                    return entity.queryDeduction;
                }
            }, 8);

    /**
     * Links an item to QueryProblemListModel rows through queryProblems; relation id 9.
     */
    public final static RelationInfo<QueryTaskItemModel, QueryProblemListModel> queryProblems = new RelationInfo(__INSTANCE, QueryProblemListModel_.__INSTANCE,
            new ToManyGetter<QueryTaskItemModel>() {
                @Override
                public List<QueryProblemListModel> getToMany(QueryTaskItemModel entity) {
                    return entity.queryProblems;
                }
            }, 9);
    public final static Class<QueryTaskItemModel> __ENTITY_CLASS = QueryTaskItemModel.class;
    /**
     * A new cursor is built for each transaction that asks for one.
     */
    public final static CursorFactory<QueryTaskItemModel> __CURSOR_FACTORY = new QueryTaskItemModelCursor.Factory();
    static final QueryTaskItemModelIdGetter __ID_GETTER = new QueryTaskItemModelIdGetter();

    /**
     * Same text as __DB_NAME, returned as a literal.
     */
    @Override
    public String getDbName() {
        return "QueryTaskItemModel";
    }

    @Override
    public Class<QueryTaskItemModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return 8;
    }

    @Override
    public String getEntityName() {
        return "QueryTaskItemModel";
    }

    @Override
    public Property<QueryTaskItemModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<QueryTaskItemModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<QueryTaskItemModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<QueryTaskItemModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the public id field; 0 marks an entity that has not yet been put.
     */
    static final class QueryTaskItemModelIdGetter implements IdGetter<QueryTaskItemModel> {
        @Override
        public long getId(QueryTaskItemModel object) {
            return object.id;
        }
    }
}
