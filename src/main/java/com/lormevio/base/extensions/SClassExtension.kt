/*
 * Reflection helpers that walk a class and each superclass up to Object, collecting declared
 * fields or methods, private and static ones included, and look up a field by its Java name or its
 * fastjson JSONField name. Interfaces are not visited.
 */
package com.lormevio.base.extensions

import com.alibaba.fastjson.annotation.JSONField
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.sql.Date
import java.sql.Time
import java.sql.Timestamp

/**
 * 获取所有的字段
 */
fun Class<*>.getAllDeclaredFields(): ArrayList<Field> {
    val fields = ArrayList<Field>()
    var clz: Class<*>? = this
    // Subclass members come before superclass members, so the lookup below finds the most-derived
    // field first.
    while (clz != null) {
        fields.addAll(clz.declaredFields.toList())
        clz = clz.superclass
    }
    return fields
}

/**
 * 通过字段名获取字段对象
 * @param ignoreCase    是否忽略大小写
 */
fun Class<*>.getAllDeclaredField(name: String, ignoreCase: Boolean = false, jsonProperty: Boolean = false): Field {
    // first throws NoSuchElementException when no field matches; a field without JSONField has a
    // null name, which never equals the requested name.
    return getAllDeclaredFields().first { f ->
        val jsonName = f.getAnnotation(JSONField::class.java)?.name
        f.name.equals(name, ignoreCase) || (jsonProperty && name.equals(jsonName, ignoreCase))
    }
}

/**
 * 获取所有的方法
 */
fun Class<*>.getAllDeclaredMethods(): ArrayList<Method> {
    val methods = ArrayList<Method>()
    var clz: Class<*>? = this
    while (clz != null) {
        methods.addAll(clz.declaredMethods.toList())
        clz = clz.superclass
    }
    return methods
}

/**
 * 是否是基本类型
 */
@Suppress("EqualsBetweenInconvertibleTypes")
fun Class<*>.isBaseType(): Boolean {
    val v = this
    if (this.isPrimitive) return true
    // isAssignableFrom also admits subclasses, so any java.util.Date subtype counts as base;
    // primitive classes such as int already returned true above.
    return String::class.java.isAssignableFrom(v) ||
            Boolean::class.javaObjectType.isAssignableFrom(v) ||
            Char::class.javaObjectType.isAssignableFrom(v) ||
            Byte::class.javaObjectType.isAssignableFrom(v) ||
            Short::class.javaObjectType.isAssignableFrom(v) ||
            Int::class.javaObjectType.isAssignableFrom(v) ||
            Long::class.javaObjectType.isAssignableFrom(v) ||
            Float::class.javaObjectType.isAssignableFrom(v) ||
            Double::class.javaObjectType.isAssignableFrom(v) ||
            Date::class.java.isAssignableFrom(v) ||
            Time::class.java.isAssignableFrom(v) ||
            Timestamp::class.java.isAssignableFrom(v) ||
            java.util.Date::class.java.isAssignableFrom(v)
}
