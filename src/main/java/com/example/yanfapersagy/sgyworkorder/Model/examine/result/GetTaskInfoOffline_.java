/*
 * Metadata ObjectBox uses for GetTaskInfoOffline: five stored properties, two relations, the
 * cursor factory and the id getter, all held in static fields and returned by the interface
 * methods of the shared __INSTANCE. The queryTaskId property backs the queryTask to-one link, and
 * queryClassifys describes the to-many link to Classifys.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.result;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

public final class GetTaskInfoOffline_ implements EntityInfo<GetTaskInfoOffline> {

public static final Class<GetTaskInfoOffline> __ENTITY_CLASS = GetTaskInfoOffline.class;
public static final String __ENTITY_NAME = "GetTaskInfoOffline";
public static final String __DB_NAME = "GetTaskInfoOffline";
public static final CursorFactory<GetTaskInfoOffline> __CURSOR_FACTORY = new GetTaskInfoOfflineCursor.Factory();
static final GetTaskInfoOfflineIdGetter __ID_GETTER = new GetTaskInfoOfflineIdGetter();
/**
 * Must come before the Property and RelationInfo fields, which take it as their owner; static
 * fields initialise in order, so placed later it would reach them as null.
 */
public static final GetTaskInfoOffline_ __INSTANCE = new GetTaskInfoOffline_();
public static final int __ENTITY_ID = 10;

public static final io.objectbox.Property<GetTaskInfoOffline> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

public static final io.objectbox.Property<GetTaskInfoOffline> userId = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "userId");

public static final io.objectbox.Property<GetTaskInfoOffline> userIdTaskId = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "userIdTaskId");

public static final io.objectbox.Property<GetTaskInfoOffline> projectId = new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "projectId");

/**
 * The six-argument form with true marks a virtual property: the entity has no queryTaskId field,
 * and the value comes from queryTask's target id, as GetTaskInfoOfflineCursor.put shows.
 */
public static final io.objectbox.Property<GetTaskInfoOffline> queryTaskId = new io.objectbox.Property<>(__INSTANCE, 4, 5, long.class, "queryTaskId", true);

@SuppressWarnings("unchecked")
public static final Property<GetTaskInfoOffline>[] __ALL_PROPERTIES = new Property[]{
        id,
        userId,
        userIdTaskId,
        projectId,
        queryTaskId
};

public static final io.objectbox.Property<GetTaskInfoOffline> __ID_PROPERTY = id;

@Override
public Class<GetTaskInfoOffline> getEntityClass() {
return __ENTITY_CLASS;
}

@Override
public String getEntityName() {
return __ENTITY_NAME;
}

@Override
public Property<GetTaskInfoOffline>[] getAllProperties() {
return __ALL_PROPERTIES;
}

@Override
public Property<GetTaskInfoOffline> getIdProperty() {
return __ID_PROPERTY;
}

@Override
public IdGetter<GetTaskInfoOffline> getIdGetter() {
return __ID_GETTER;
}

@Override
public CursorFactory<GetTaskInfoOffline> getCursorFactory() {
return __CURSOR_FACTORY;
}

@Override
public int getEntityId() {
return __ENTITY_ID;
}

@Override
public String getDbName() {
return __DB_NAME;
}

/**
 * Standalone to-many relation from this entity to Classifys; the getter hands ObjectBox the
 * entity's own ToMany list, and the trailing argument is the relation id.
 */
public static final RelationInfo<GetTaskInfoOffline, Classifys> queryClassifys = new RelationInfo<>(__INSTANCE,
        Classifys_.__INSTANCE, new ToManyGetter<GetTaskInfoOffline>() {
            @Override
            public List<Classifys> getToMany(GetTaskInfoOffline entity) {
                return entity.queryClassifys;
            }
        }, 10
);

/**
 * Declared after queryTaskId, which it names as the property holding the target id; the getter
 * returns the entity's ToOne so the store can read and set its target.
 */
public static final RelationInfo<GetTaskInfoOffline, QueryMyPendingHandleTaskModel> queryTask = new RelationInfo<>(__INSTANCE,
        QueryMyPendingHandleTaskModel_.__INSTANCE, queryTaskId, new ToOneGetter<GetTaskInfoOffline>() {
            @Override
            public ToOne<QueryMyPendingHandleTaskModel> getToOne(GetTaskInfoOffline entity) {
                return entity.queryTask;
            }
        }
);

static final class GetTaskInfoOfflineIdGetter implements IdGetter<GetTaskInfoOffline> {
public long getId(GetTaskInfoOffline object) {
return object.id;
}
}
}
