/*
 * Describes the QueryMyPendingHandleTaskModel entity to ObjectBox: a long id property, sixteen
 * string properties, and a ToMany relation to Members. The cursor reads property ids from the
 * static Property fields here. The entity's queryMembers field is bound to the RelationInfo
 * declared here. The getters hand the store the entity class, name, id, property list, id getter
 * and cursor factory. __INSTANCE is created before every Property and the RelationInfo, because
 * each takes it as its owner.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.result;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;

import java.util.List;

public final class QueryMyPendingHandleTaskModel_ implements EntityInfo<QueryMyPendingHandleTaskModel> {

public static final String __DB_NAME = "QueryMyPendingHandleTaskModel";
/**
 * This id is repeated as a literal in getEntityId and must stay equal to it.
 */
public static final int __ENTITY_ID = 7;
public static final String __ENTITY_NAME = "QueryMyPendingHandleTaskModel";
public static final Class<QueryMyPendingHandleTaskModel> __ENTITY_CLASS = QueryMyPendingHandleTaskModel.class;
public static final CursorFactory<QueryMyPendingHandleTaskModel> __CURSOR_FACTORY = new QueryMyPendingHandleTaskModelCursor.Factory();
static final QueryMyPendingHandleTaskModelIdGetter __ID_GETTER = new QueryMyPendingHandleTaskModelIdGetter();
/**
 * This is declared above every Property and the relation, because static initialisation runs in
 * order. Placed lower, they would be built with a null owner.
 */
public static final QueryMyPendingHandleTaskModel_ __INSTANCE = new QueryMyPendingHandleTaskModel_();

/**
 * Ordinal 0 and property id 1. The true flag marks this as the id property returned by
 * getIdProperty.
 */
public static final Property<QueryMyPendingHandleTaskModel> id =
new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

/**
 * In this class each property id is its ordinal plus one. For example, userId is ordinal 1 and id
 * 2, and downloadStatus is ordinal 16 and id 17.
 */
public static final Property<QueryMyPendingHandleTaskModel> userId =
new Property<>(__INSTANCE, 1, 2, String.class, "userId");

public static final Property<QueryMyPendingHandleTaskModel> projectId =
new Property<>(__INSTANCE, 2, 3, String.class, "projectId");

public static final Property<QueryMyPendingHandleTaskModel> projectName =
new Property<>(__INSTANCE, 3, 4, String.class, "projectName");

public static final Property<QueryMyPendingHandleTaskModel> groupManageZoneName =
new Property<>(__INSTANCE, 4, 5, String.class, "groupManageZoneName");

public static final Property<QueryMyPendingHandleTaskModel> taskId =
new Property<>(__INSTANCE, 5, 6, String.class, "taskId");

public static final Property<QueryMyPendingHandleTaskModel> taskName =
new Property<>(__INSTANCE, 6, 7, String.class, "taskName");

public static final Property<QueryMyPendingHandleTaskModel> criterionName =
new Property<>(__INSTANCE, 7, 8, String.class, "criterionName");

public static final Property<QueryMyPendingHandleTaskModel> examineType =
new Property<>(__INSTANCE, 8, 9, String.class, "examineType");

public static final Property<QueryMyPendingHandleTaskModel> askStartTime =
new Property<>(__INSTANCE, 9, 10, String.class, "askStartTime");

public static final Property<QueryMyPendingHandleTaskModel> askEndTime =
new Property<>(__INSTANCE, 10, 11, String.class, "askEndTime");

public static final Property<QueryMyPendingHandleTaskModel> state =
new Property<>(__INSTANCE, 11, 12, String.class, "state");

public static final Property<QueryMyPendingHandleTaskModel> readFlag =
new Property<>(__INSTANCE, 12, 13, String.class, "readFlag");

public static final Property<QueryMyPendingHandleTaskModel> round =
new Property<>(__INSTANCE, 13, 14, String.class, "round");

public static final Property<QueryMyPendingHandleTaskModel> year =
new Property<>(__INSTANCE, 14, 15, String.class, "year");

public static final Property<QueryMyPendingHandleTaskModel> month =
new Property<>(__INSTANCE, 15, 16, String.class, "month");

public static final Property<QueryMyPendingHandleTaskModel> downloadStatus =
new Property<>(__INSTANCE, 16, 17, String.class, "downloadStatus");

/**
 * The array is ordered by ordinal, 0 to 16. That order is not the field order of the entity class,
 * where year comes right after id.
 */
@SuppressWarnings("unchecked")
public static final Property<QueryMyPendingHandleTaskModel>[] __ALL_PROPERTIES = new Property[]{
        id,
        userId,
        projectId,
        projectName,
        groupManageZoneName,
        taskId,
        taskName,
        criterionName,
        examineType,
        askStartTime,
        askEndTime,
        state,
        readFlag,
        round,
        year,
        month,
        downloadStatus
};

public static final Property<QueryMyPendingHandleTaskModel> __ID_PROPERTY = id;

/**
 * This links this entity to Members. The getter returns the entity's own queryMembers ToMany, and
 * the trailing int identifies the relation.
 */
public static final RelationInfo<QueryMyPendingHandleTaskModel, Members> queryMembers = new RelationInfo<>(__INSTANCE,
Members_.__INSTANCE,
new ToManyGetter<QueryMyPendingHandleTaskModel>() {
    @Override
    public List<Members> getToMany(QueryMyPendingHandleTaskModel entity) {
        return entity.queryMembers;
    }
},
7);

@Override
public Class<QueryMyPendingHandleTaskModel> getEntityClass() {
        return __ENTITY_CLASS;
        }

@Override
public String getDbName() {
        // This literal repeats __DB_NAME and must stay equal to it.
        return "QueryMyPendingHandleTaskModel";
        }

@Override
public Property<QueryMyPendingHandleTaskModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
        }

@Override
public Property<QueryMyPendingHandleTaskModel> getIdProperty() {
        return __ID_PROPERTY;
        }

@Override
public IdGetter<QueryMyPendingHandleTaskModel> getIdGetter() {
        return __ID_GETTER;
        }

@Override
public CursorFactory<QueryMyPendingHandleTaskModel> getCursorFactory() {
        return __CURSOR_FACTORY;
        }

@Override
public int getEntityId() {
        // This literal repeats __ENTITY_ID (7) and must stay equal to it.
        return 7;
        }

@Override
public String getEntityName() {
        return "QueryMyPendingHandleTaskModel";
        }

static final class QueryMyPendingHandleTaskModelIdGetter implements IdGetter<QueryMyPendingHandleTaskModel> {
        @Override
        public long getId(QueryMyPendingHandleTaskModel object) {
        // This is the id the cursor's getId returns, read directly from the public field.
        return object.id;
        }
}

}
