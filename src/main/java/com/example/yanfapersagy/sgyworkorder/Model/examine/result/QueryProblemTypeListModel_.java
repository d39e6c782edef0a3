/*
 * Describes the QueryProblemTypeListModel entity to the object store under entity id 9: the key
 * property id and three stored properties, problemTypeId, problemTypeName and isChoice.
 * QueryProblemTypeListModelCursor takes its property ids and id getter from the static fields
 * here, and the instance getters return those same static values. The entity class also has a
 * rectificationPeriod field, which has no Property here.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.result;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * 检查项-问题类型列表-预警类型
 */
public final class QueryProblemTypeListModel_ implements EntityInfo<QueryProblemTypeListModel> {

    public static final String __DB_NAME = "QueryProblemTypeListModel";

    /**
     * Must match the 9 returned by getEntityId; the two values are set separately.
     */
    public static final int __ENTITY_ID = 9;

    public static final String __ENTITY_NAME = "QueryProblemTypeListModel";

    public static final Class<QueryProblemTypeListModel> __ENTITY_CLASS = QueryProblemTypeListModel.class;

    public static final CursorFactory<QueryProblemTypeListModel> __CURSOR_FACTORY = new QueryProblemTypeListModelCursor.Factory();

    @SuppressWarnings("unchecked")
    static final QueryProblemTypeListModelIdGetter __ID_GETTER = new QueryProblemTypeListModelIdGetter();

    /**
     * Declared before the Property fields, because each of them takes it as its owner.
     */
    @SuppressWarnings("unchecked")
    public static final QueryProblemTypeListModel_ __INSTANCE = new QueryProblemTypeListModel_();

    /**
     * Ordinal 0 and property id 1, flagged as the key property.
     */
    public static final Property<QueryProblemTypeListModel> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<QueryProblemTypeListModel> problemTypeId = new Property<>(__INSTANCE, 1, 2, String.class, "problemTypeId");

    public static final Property<QueryProblemTypeListModel> problemTypeName = new Property<>(__INSTANCE, 2, 3, String.class, "problemTypeName");

    /**
     * isChoice has ordinal 3 and id 4, and the cursor writes it as the long 1 or 0.
     */
    public static final Property<QueryProblemTypeListModel> isChoice = new Property<>(__INSTANCE, 3, 4, boolean.class, "isChoice");

    /**
     * Listed in ordinal order, so each array index matches its property's ordinal.
     */
    @SuppressWarnings("unchecked")
    public static final Property<QueryProblemTypeListModel>[] __ALL_PROPERTIES = new Property[]{
            id,
            problemTypeId,
            problemTypeName,
            isChoice,
    };

    public static final  Property<QueryProblemTypeListModel> __ID_PROPERTY = id;

    /**
     * Reads the key straight from the public id field.
     */
    static final class QueryProblemTypeListModelIdGetter implements IdGetter<QueryProblemTypeListModel> {
        public long getId(QueryProblemTypeListModel object) {
            return object.id;
        }
    }

    @Override
    public Property<QueryProblemTypeListModel>[] getAllProperties(){
        return __ALL_PROPERTIES;
    }
    public  Property<QueryProblemTypeListModel> getIdProperty(){
        return __ID_PROPERTY;
    }
    public IdGetter<QueryProblemTypeListModel> getIdGetter() {
        return __ID_GETTER;
    }

    public CursorFactory<QueryProblemTypeListModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "QueryProblemTypeListModel";
    }

    @Override
    public Class<QueryProblemTypeListModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "QueryProblemTypeListModel";
    }

    @Override
    public int getEntityId() {
        return 9;
    }
}
