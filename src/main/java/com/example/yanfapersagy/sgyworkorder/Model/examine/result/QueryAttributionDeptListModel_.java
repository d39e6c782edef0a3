/*
 * Describes the QueryAttributionDeptListModel entity to ObjectBox: a long Id and two string
 * properties, deptId and deptName. It also supplies the cursor factory and the id getter the store
 * uses to read and write that entity. All metadata hangs off one shared __INSTANCE, which each
 * Property receives as its owner. The getters return the static fields and literals that the store
 * reads when it opens the model.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.result;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class QueryAttributionDeptListModel_ implements EntityInfo<QueryAttributionDeptListModel> {

public static final String __DB_NAME = "QueryAttributionDeptListModel";
public static final int __ENTITY_ID = 1;
public static final String __ENTITY_NAME = "QueryAttributionDeptListModel";
public static final Class<QueryAttributionDeptListModel> __ENTITY_CLASS = QueryAttributionDeptListModel.class;
/**
 * The store creates per-transaction cursors for this entity through this factory, so reads and
 * writes go through QueryAttributionDeptListModelCursor.
 */
public static final CursorFactory<QueryAttributionDeptListModel> __CURSOR_FACTORY = new QueryAttributionDeptListModelCursor.Factory();
static final QueryAttributionDeptListModelIdGetter __ID_GETTER = new QueryAttributionDeptListModelIdGetter();
/**
 * This must be initialised before the Property fields below, which pass it as their owner. Static
 * initialisers run top to bottom, so moving it further down would hand them null.
 */
public static final QueryAttributionDeptListModel_ __INSTANCE = new QueryAttributionDeptListModel_();

/**
 * Each Property takes its owner, then its ordinal and its property id. Here the ordinal is 0 and
 * the property id is 1, and the true flag marks it as the entity's id property.
 */
public static final Property<QueryAttributionDeptListModel> Id =
new Property<>(__INSTANCE, 0, 1, long.class, "Id", true, "Id");

public static final Property<QueryAttributionDeptListModel> deptId =
new Property<>(__INSTANCE, 1, 2, String.class, "deptId");

public static final Property<QueryAttributionDeptListModel> deptName =
new Property<>(__INSTANCE, 2, 3, String.class, "deptName");

/**
 * The array order follows the ordinals 0, 1, 2 given to each Property.
 */
@SuppressWarnings("unchecked")
public static final Property<QueryAttributionDeptListModel>[] __ALL_PROPERTIES = new Property[]{
        Id,
        deptId,
        deptName
};

public static final Property<QueryAttributionDeptListModel> __ID_PROPERTY = Id;

        @Override
        public Class<QueryAttributionDeptListModel> getEntityClass() {
        return __ENTITY_CLASS;
        }

@Override
public String getDbName() {
        // This literal repeats __DB_NAME and must stay equal to it.
        return "QueryAttributionDeptListModel";
        }

@Override
public Property<QueryAttributionDeptListModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
        }

        @Override
        public Property<QueryAttributionDeptListModel> getIdProperty() {
        return __ID_PROPERTY;
        }

@Override
public IdGetter<QueryAttributionDeptListModel> getIdGetter() {
        return __ID_GETTER;
        }

@Override
public CursorFactory<QueryAttributionDeptListModel> getCursorFactory() {
        return __CURSOR_FACTORY;
        }

@Override
public int getEntityId() {
        // This value repeats __ENTITY_ID (1) and must stay equal to it.
        return 1;
        }

@Override
public String getEntityName() {
        return "QueryAttributionDeptListModel";
        }

static final class QueryAttributionDeptListModelIdGetter implements IdGetter<QueryAttributionDeptListModel> {
        @Override
        public long getId(QueryAttributionDeptListModel object) {
        // The id is read straight from the public Id field.
        return object.Id;
        }
}
}
