/*
 * Describes the ReqReportProblemModelContent entity to ObjectBox: its names, entity id 12, its
 * seventeen properties, how to read an object's id and how to build its cursor. The library reads
 * it through the EntityInfo getters and uses __CURSOR_FACTORY to build
 * ReqReportProblemModelContentCursor. That cursor copies each Property's id into its own static
 * fields, so the numbers declared here are the ones both sides send to the store.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.request;

import com.example.yanfapersagy.sgyworkorder.Model.StringListConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

/**
 * Properties for entity "ReqReportProblemModelContent". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ReqReportProblemModelContent_ implements EntityInfo<ReqReportProblemModelContent> {
    public static final String __DB_NAME = "ReqReportProblemModelContent";
    /**
     * Must match the value returned by getEntityId; both are written out separately, so a change
     * to one has to be made to the other.
     */
    public static final int __ENTITY_ID = 12;
    public static final String __ENTITY_NAME = "ReqReportProblemModelContent";
    public static final Class<ReqReportProblemModelContent> __ENTITY_CLASS = ReqReportProblemModelContent.class;
    public static final CursorFactory<ReqReportProblemModelContent> __CURSOR_FACTORY = new ReqReportProblemModelContentCursor.Factory();
    static final ReqReportProblemModelContentIdGetter __ID_GETTER = new ReqReportProblemModelContentIdGetter();
    /**
     * Declared before the Property fields because each Property constructor takes __INSTANCE and
     * static fields initialise in text order; placed below them, every property would be built
     * with a null entity.
     */
    public static final ReqReportProblemModelContent_ __INSTANCE = new ReqReportProblemModelContent_();
    /**
     * Arguments are the entity info, the ordinal (its position in __ALL_PROPERTIES), the property
     * id in the model, the Java type and the name; for id the extra true marks it as the id
     * property.
     */
    public static final Property<ReqReportProblemModelContent> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * The second number is what the cursor sends as the slot id, e.g. 2 for userId; in this class
     * the ordinal is always one lower than it.
     */
    public static final Property<ReqReportProblemModelContent> userId = new Property<>(__INSTANCE, 1, 2, String.class, "userId");
    public static final Property<ReqReportProblemModelContent> taskId = new Property<>(__INSTANCE, 2, 3, String.class, "taskId");
    public static final Property<ReqReportProblemModelContent> projectId = new Property<>(__INSTANCE, 3, 4, String.class, "projectId");
    public static final Property<ReqReportProblemModelContent> affiliatedId = new Property<>(__INSTANCE, 4, 5, String.class, "affiliatedId");
    public static final Property<ReqReportProblemModelContent> taskItemId = new Property<>(__INSTANCE, 5, 6, String.class, "taskItemId");
    public static final Property<ReqReportProblemModelContent> problemDesc = new Property<>(__INSTANCE, 6, 7, String.class, "problemDesc");
    /**
     * Stored as String but exposed as List: the converter class and List.class tell the library to
     * map values through StringListConverter, matching the cursor's own picturesConverter in
     * put().
     */
    public static final Property<ReqReportProblemModelContent> pictures = new Property<>(__INSTANCE, 7, 8, String.class, "pictures", false, "pictures", StringListConverter.class, List.class);
    public static final Property<ReqReportProblemModelContent> reasonId = new Property<>(__INSTANCE, 8, 9, String.class, "reasonId");
    public static final Property<ReqReportProblemModelContent> reasonDesc = new Property<>(__INSTANCE, 9, 10, String.class, "reasonDesc");
    public static final Property<ReqReportProblemModelContent> deptId = new Property<>(__INSTANCE, 10, 11, String.class, "deptId");
    public static final Property<ReqReportProblemModelContent> deptName = new Property<>(__INSTANCE, 11, 12, String.class, "deptName");
    public static final Property<ReqReportProblemModelContent> problemTypeId = new Property<>(__INSTANCE, 12, 13, String.class, "problemTypeId");
    public static final Property<ReqReportProblemModelContent> problemTypeName = new Property<>(__INSTANCE, 13, 14, String.class, "problemTypeName");
    public static final Property<ReqReportProblemModelContent> objId = new Property<>(__INSTANCE, 14, 15, String.class, "objId");
    public static final Property<ReqReportProblemModelContent> objName = new Property<>(__INSTANCE, 15, 16, String.class, "objName");
    public static final Property<ReqReportProblemModelContent> objCode = new Property<>(__INSTANCE, 16, 17, String.class, "objCode");
    /**
     * Order must follow the ordinals 0 to 16; the array is built after every Property so none of
     * its entries is null.
     */
    public static final Property<ReqReportProblemModelContent>[] __ALL_PROPERTIES = new Property[]{
            id,
            userId,
            taskId,
            projectId,
            affiliatedId,
            taskItemId,
            problemDesc,
            pictures,
            reasonId,
            reasonDesc,
            deptId,
            deptName,
            problemTypeId,
            problemTypeName,
            objId,
            objName,
            objCode
    };
    public static final Property<ReqReportProblemModelContent> __ID_PROPERTY = id;

    /**
     * @return The entity class.
     */
    @Override
    public Class<ReqReportProblemModelContent> getEntityClass() {
        return __ENTITY_CLASS;
    }

    /**
     * @return The entity name as it is used as the DB name in the database.
     */
    @Override
    public String getDbName() {
        // Same text as __DB_NAME and __ENTITY_NAME, but returned as a literal, so renaming the
        // entity means editing each of them.
        return "ReqReportProblemModelContent";
    }

    /**
     * @return All properties.
     */
    @Override
    public Property<ReqReportProblemModelContent>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    /**
     * @return The @Id property.
     */
    @Override
    public Property<ReqReportProblemModelContent> getIdProperty() {
        return __ID_PROPERTY;
    }

    /**
     * @return A factory to create Cursor instances.
     */
    @Override
    public CursorFactory<ReqReportProblemModelContent> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * @return The ID getter for this entity.
     */
    @Override
    public IdGetter<ReqReportProblemModelContent> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * @return The entity ID value.
     */
    @Override
    public int getEntityId() {
        // Literal copy of __ENTITY_ID; keep the two equal.
        return 12;
    }

    /**
     * @return The entity name.
     */
    @Override
    public String getEntityName() {
        return "ReqReportProblemModelContent";
    }

    /**
     * Reads the public id field directly; the cursor's getId delegates here through ID_GETTER.
     */
    static final class ReqReportProblemModelContentIdGetter implements IdGetter<ReqReportProblemModelContent> {
        @Override
        public long getId(ReqReportProblemModelContent object) {
            return object.id;
        }
    }
}
