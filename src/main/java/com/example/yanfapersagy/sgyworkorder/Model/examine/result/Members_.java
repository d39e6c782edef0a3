/*
 * Metadata ObjectBox uses for Members: class and names, entity id 11, five stored properties, the
 * MembersCursor factory and an id getter that reads the public id field. Each interface method
 * returns a static field, so one shared __INSTANCE serves all callers.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.result;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class Members_ implements EntityInfo<Members> {

public static final java.lang.Class<Members> __ENTITY_CLASS = Members.class;
public static final java.lang.String __ENTITY_NAME = "Members";
public static final java.lang.String __DB_NAME = "Members";
public static final CursorFactory<Members> __CURSOR_FACTORY = new MembersCursor.Factory();
static final MembersIdGetter __ID_GETTER = new MembersIdGetter();
/**
 * Initialised before the properties below because each one takes it as its owner; static fields
 * run in order, so moving it after them would pass null.
 */
public static final Members_ __INSTANCE = new Members_();
public static final int __ENTITY_ID = 11;

/**
 * The extra true flags this as the entity's id property, and __ID_PROPERTY below points at it.
 */
public static final io.objectbox.Property<Members> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

public static final io.objectbox.Property<Members> roleCode = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "roleCode");

public static final io.objectbox.Property<Members> personId = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "personId");

public static final io.objectbox.Property<Members> personName = new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "personName");

public static final io.objectbox.Property<Members> positionId = new io.objectbox.Property<>(__INSTANCE, 4, 5, String.class, "positionId");

@SuppressWarnings("unchecked")
public static final Property<Members>[] __ALL_PROPERTIES = new Property[]{
        id,
        roleCode,
        personId,
        personName,
        positionId
};

public static final io.objectbox.Property<Members> __ID_PROPERTY = id;

@Override
public Class<Members> getEntityClass() {
return __ENTITY_CLASS;
}

@Override
public String getEntityName() {
return __ENTITY_NAME;
}

@Override
public Property<Members>[] getAllProperties() {
return __ALL_PROPERTIES;
}

@Override
public Property<Members> getIdProperty() {
return __ID_PROPERTY;
}

@Override
public IdGetter<Members> getIdGetter() {
return __ID_GETTER;
}

@Override
public CursorFactory<Members> getCursorFactory() {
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

static final class MembersIdGetter implements IdGetter<Members> {
public long getId(Members object) {
return object.id;
}
}
}
