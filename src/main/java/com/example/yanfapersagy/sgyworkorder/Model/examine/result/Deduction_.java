/*
 * Describes the Deduction entity to ObjectBox: its class and names, the three stored properties
 * id, reasonId and reasonDesc, the cursor factory that builds DeductionCursor for reads and
 * writes, and the getter that reads an entity's id. Each interface method returns one of the
 * static fields, so one shared __INSTANCE serves every caller.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.result;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class Deduction_ implements EntityInfo<Deduction> {

public static final java.lang.Class<Deduction> __ENTITY_CLASS = Deduction.class;
public static final java.lang.String __ENTITY_NAME = "Deduction";
public static final java.lang.String __DB_NAME = "Deduction";
public static final CursorFactory<Deduction> __CURSOR_FACTORY = new DeductionCursor.Factory();
static final DeductionIdGetter __ID_GETTER = new DeductionIdGetter();
/**
 * __INSTANCE must be initialised before the Property fields below, because each Property takes it
 * as its owner and static fields initialise top to bottom; placed lower, it would be passed to
 * them as null.
 */
public static final Deduction_ __INSTANCE = new Deduction_();
public static final int __ENTITY_ID = 2;

public static final io.objectbox.Property<Deduction> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

/**
 * Arguments are ordinal then property id: reasonId has ordinal 1, its index in __ALL_PROPERTIES,
 * and id 2.
 */
public static final io.objectbox.Property<Deduction> reasonId = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "reasonId");

public static final io.objectbox.Property<Deduction> reasonDesc = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "reasonDesc");

@SuppressWarnings("unchecked")
public static final Property<Deduction>[] __ALL_PROPERTIES = new Property[]{
        id,
        reasonId,
        reasonDesc
};

public static final io.objectbox.Property<Deduction> __ID_PROPERTY = id;

@Override
public Class<Deduction> getEntityClass() {
return __ENTITY_CLASS;
}

@Override
public String getEntityName() {
return __ENTITY_NAME;
}

@Override
public Property<Deduction>[] getAllProperties() {
return __ALL_PROPERTIES;
}

@Override
public Property<Deduction> getIdProperty() {
return __ID_PROPERTY;
}

@Override
public IdGetter<Deduction> getIdGetter() {
return __ID_GETTER;
}

@Override
public CursorFactory<Deduction> getCursorFactory() {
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

static final class DeductionIdGetter implements IdGetter<Deduction> {
public long getId(Deduction object) {
return object.id;
}
}
}
