/*
 * Describes the Classifys entity to ObjectBox: entity id 6, seven properties, the id getter, the
 * cursor factory and the queryChilds relation to QueryTaskGroupByClassifyIdModel. ClassifysCursor
 * reads its slot ids from these Property constants. Classifys builds its ToMany from the
 * queryChilds RelationInfo.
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
 * Properties for entity "Classifys". Can be used for QueryBuilder and for referencing DB names.
 */
public final class Classifys_ implements EntityInfo<Classifys> {

    public static final String __DB_NAME = "Classifys";
    /**
     * Kept equal to the literal returned by getEntityId; both must change together.
     */
    public static final int __ENTITY_ID = 6;
    public static final String __ENTITY_NAME = "Classifys";
    public static final Class<Classifys> __ENTITY_CLASS = Classifys.class;
    public static final CursorFactory<Classifys> __CURSOR_FACTORY = new ClassifysCursor.Factory();
    static final ClassifysIdGetter __ID_GETTER = new ClassifysIdGetter();
    /**
     * Must stay above the Property and RelationInfo fields, which pass __INSTANCE to their
     * constructors; static fields initialise in text order.
     */
    public static final Classifys_ __INSTANCE = new Classifys_();
    public static final Property<Classifys> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<Classifys> taskClassifyId = new Property<>(__INSTANCE, 1, 2, String.class, "taskClassifyId");
    public static final Property<Classifys> classifyName = new Property<>(__INSTANCE, 2, 3, String.class, "classifyName");
    public static final Property<Classifys> finishCount = new Property<>(__INSTANCE, 3, 4, String.class, "finishCount");
    public static final Property<Classifys> total = new Property<>(__INSTANCE, 4, 5, String.class, "total");
    /**
     * Declared as boolean here, while ClassifysCursor writes it through a long slot as 1 or 0.
     */
    public static final Property<Classifys> operateFlag = new Property<>(__INSTANCE, 5, 6, boolean.class, "operateFlag");
    public static final Property<Classifys> state = new Property<>(__INSTANCE, 6, 7, String.class, "state");
    /**
     * Follows the ordinals 0 to 6; queryChilds is a relation, not a property, so it is not listed.
     */
    public static final Property<Classifys>[] __ALL_PROPERTIES = new Property[]{
            id,
            taskClassifyId,
            classifyName,
            finishCount,
            total,
            operateFlag,
            state
    };
    public static final Property<Classifys> __ID_PROPERTY = id;

    /**
     * Links Classifys to QueryTaskGroupByClassifyIdModel_ with a getter that returns
     * entity.queryChilds, and the trailing 6 is passed as the relation id. Classifys hands this to
     * its ToMany, and ClassifysCursor applies the list the getter returns.
     */
    public final static RelationInfo<Classifys, QueryTaskGroupByClassifyIdModel> queryChilds = new RelationInfo<>(__INSTANCE, QueryTaskGroupByClassifyIdModel_.__INSTANCE,
            new ToManyGetter<Classifys>() {
                @Override
                public List<QueryTaskGroupByClassifyIdModel> getToMany(Classifys entity) {
                    return entity.queryChilds;
                }
            }, 6);

    /**
     * @return The entity class.
     */
    @Override
    public Class<Classifys> getEntityClass() {
        return __ENTITY_CLASS;
    }

    /**
     * @return The entity name as it is used as the DB name in the database.
     */
    @Override
    public String getDbName() {
        return "Classifys";
    }

    /**
     * @return All properties.
     */
    @Override
    public Property<Classifys>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    /**
     * @return The @Id property.
     */
    @Override
    public Property<Classifys> getIdProperty() {
        return __ID_PROPERTY;
    }

    /**
     * @return A factory to create Cursor instances.
     */
    @Override
    public CursorFactory<Classifys> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * @return The ID getter for this entity.
     */
    @Override
    public IdGetter<Classifys> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * @return The entity ID value.
     */
    @Override
    public int getEntityId() {
        return 6;
    }

    /**
     * @return The entity name.
     */
    @Override
    public String getEntityName() {
        return "Classifys";
    }

    /**
     * Returns the public id field; ClassifysCursor.getId delegates here.
     */
    static final class ClassifysIdGetter implements IdGetter<Classifys> {
        @Override
        public long getId(Classifys object) {
            return object.id;
        }
    }


}
