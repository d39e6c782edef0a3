/*
 * Converts arbitrary values: it reads a subclass's generic type argument by reflection, serializes
 * through SJsonUtil for JSON strings and maps, and narrows or widens boxed numbers to a requested
 * numeric or boolean type. Each numeric converter picks its branch from the runtime class's simple
 * name, so a value whose class is not listed yields null rather than an exception. The base-type
 * check decides whether a value is a scalar or a date rather than a composite object.
 */
package com.lormevio.base.extensions

import com.alibaba.fastjson.PropertyNamingStrategy
import com.lormevio.base.utils.SJsonUtil
import java.lang.reflect.ParameterizedType

/**
 * Returns the first type argument of the direct generic superclass, e.g. an object declared as a
 * subclass of Foo<String> yields String.class; a superclass that is not parameterized, or an
 * argument that is itself generic such as List<String>, fails a cast and yields null.
 */
fun Any.gennericClass(): Class<*>? {
    return try {
        val type = this.javaClass.genericSuperclass
        val genneric = (type as ParameterizedType).actualTypeArguments[0]
        genneric as Class<*>
    } catch (e: Exception) {
        null
    }
}

/**
 * 转 JSON 字符串
 */
fun Any.toJson(namingStrategy: PropertyNamingStrategy? = null): String = SJsonUtil.toJson(this, namingStrategy)


/**
 * 转完整的 JSON 字符串
 */
fun Any.toJsonAll(namingStrategy: PropertyNamingStrategy? = null): String = SJsonUtil.toJsonAll(this, namingStrategy)

/**
 * 转 Map
 */
@Suppress("UNCHECKED_CAST")
fun Any.toMap(): Map<String, Any?> = SJsonUtil.fromJson(this.toJson(), Map::class.java) as Map<String, Any?>

/**
 * 转 boolean
 */
fun Any.toBoolean(): Boolean? {
    val v = this
    // Boxed values report Java class names, so an Int arrives as "Integer"; the cast line at the
    // start of each branch only re-checks the type before converting.
    return when ((this.javaClass.simpleName)) {
        "Int", "Integer" -> {
            v as Int
            (v as Int?)!!.toBoolean()
        }

        "Long" -> {
            v as Long
            (v as Long?)!!.toBoolean()
        }

        "Byte" -> {
            v as Byte
            (v as Byte?)!!.toBoolean()
        }

        "Float" -> {
            v as Float
            (v as Float?)!!.toBoolean()
        }

        "Double" -> {
            v as Double
            (v as Double?)!!.toBoolean()
        }

        "Short" -> {
            v as Short
            (v as Short?)!!.toBoolean()
        }

        "Boolean" -> {
            v as Boolean?
        }

        else -> null
    }
}

/**
 * 转 byte
 */
fun Any.toByte(): Byte? {
    val v = this
    return when ((this.javaClass.simpleName)) {
        "Int", "Integer" -> {
            v as Int
            (v as Int?)!!.toByte()
        }

        "Long" -> {
            // Long to Byte keeps only the low 8 bits, so values outside -128..127 wrap around.
            v as Long
            (v as Long?)!!.toByte()
        }

        "Byte" -> {
            v as Byte
            v
        }

        "Float" -> {
            // Floating values are truncated to Int first and then keep their low 8 bits, e.g.
            // 300.7 becomes 300 and then 44.
            v as Float
            (v as Float?)!!.toInt().toByte()
        }

        "Double" -> {
            v as Double
            (v as Double?)!!.toInt().toByte()
        }

        "Short" -> {
            v as Short
            (v as Short?)!!.toByte()
        }

        "Boolean" -> {
            v as Boolean?
            toByte(v)
        }

        else -> null
    }
}

/**
 * 转 Double
 */
fun Any.toDouble(): Double? {
    val v = this
    // Every listed numeric type widens to Double; Long values above 2^53 may lose precision on the
    // way.
    return when ((this.javaClass.simpleName)) {
        "Int", "Integer" -> {
            v as Int?
            (v as Int?)!!.toDouble()
        }

        "Long" -> {
            v as Long?
            (v as Long?)!!.toDouble()
        }

        "Byte" -> {
            v as Byte?
            (v as Byte?)!!.toDouble()
        }

        "Float" -> {
            v as Float?
            (v as Float?)!!.toDouble()
        }

        "Double" -> {
            v as Double?
            v
        }

        "Short" -> {
            v as Short?
            (v as Short?)!!.toDouble()
        }

        "Boolean" -> {
            v as Boolean?
            toDouble(v)
        }

        else -> null
    }
}

/**
 * 转 float
 */
fun Any.toFloat(): Float? {
    val v = this
    return when ((this.javaClass.simpleName)) {
        "Int", "Integer" -> {
            v as Int?
            (v as Int?)!!.toFloat()
        }

        "Long" -> {
            // Int and Long values of large magnitude round to the nearest representable Float,
            // e.g. 16777217 becomes 16777216.0.
            v as Long?
            (v as Long?)!!.toFloat()
        }

        "Byte" -> {
            v as Byte?
            (v as Byte?)!!.toFloat()
        }

        "Float" -> {
            v as Float?
            v
        }

        "Double" -> {
            v as Double?
            (v as Double?)!!.toFloat()
        }

        "Short" -> {
            v as Short?
            (v as Short?)!!.toFloat()
        }

        "Boolean" -> {
            v as Boolean?
            toFloat(v)
        }

        else -> null
    }
}

/**
 * 转 int
 */
@Suppress("DIVISION_BY_ZERO")
fun Any.toInt(): Int? {
    val v = this
    return when ((this.javaClass.simpleName)) {
        "Int", "Integer" -> {
            v as Int?
        }

        "Long" -> {
            v as Long?
            (v as Long?)!!.toInt()
        }

        "Byte" -> {
            v as Byte?
            (v as Byte?)!!.toInt()
        }

        "Float" -> {
            // Float and Double truncate toward zero, so -2.9 gives -2; NaN gives 0 and
            // out-of-range values clamp to Int.MIN_VALUE or Int.MAX_VALUE.
            v as Float?
            (v as Float?)!!.toInt()
        }

        "Double" -> {
            v as Double?
            (v as Double?)!!.toInt()
        }

        "Short" -> {
            v as Short?
            (v as Short?)!!.toInt()
        }

        "String" -> {
            v as String?
            try {
                v.toInt()
            } catch (e: Exception) {
                0
            }
        }

        "Boolean" -> {
            v as Boolean?
            toInt(v)
        }

        else -> null
    }
}

/**
 * 转 long
 */
@Suppress("DIVISION_BY_ZERO")
fun Any.toLong(): Long? {
    val v = this
    return when ((this.javaClass.simpleName)) {
        "Int", "Integer" -> {
            v as Int?
            (v as Int?)!!.toLong()
        }

        "Long" -> {
            v as Long?
        }

        "Byte" -> {
            v as Byte?
            (v as Byte?)!!.toLong()
        }

        "Float" -> {
            // Floating values truncate toward zero and clamp at the Long range; strings are not
            // handled here and fall to the null branch.
            v as Float?
            (v as Float?)!!.toLong()
        }

        "Double" -> {
            v as Double?
            (v as Double?)!!.toLong()
        }

        "Short" -> {
            v as Short?
            (v as Short?)!!.toLong()
        }

        "Boolean" -> {
            v as Boolean?
            toLong(v)
        }

        else -> null
    }
}

/**
 * 转 Short
 */
@Suppress("DIVISION_BY_ZERO")
fun Any.toShort(): Short? {
    val v = this
    return when ((this.javaClass.simpleName)) {
        "Int", "Integer" -> {
            v as Int
            (v as Int?)!!.toShort()
        }

        "Long" -> {
            v as Long?
            (v as Long?)!!.toShort()
        }

        "Byte" -> {
            v as Byte?
            (v as Byte?)!!.toShort()
        }

        "Float" -> {
            // Floating values go through Int before narrowing, so 70000.0 becomes 70000 and then
            // keeps its low 16 bits, 4464.
            v as Float?
            (v as Float?)!!.toInt().toShort()
        }

        "Double" -> {
            v as Double?
            (v as Double?)!!.toInt().toShort()
        }

        "Short" -> {
            v as Short?
            v
        }

        "Boolean" -> {
            v as Boolean?
            toShort(v)
        }

        else -> null
    }
}

/**
 * 是否是基本类型
 */
@Suppress("EqualsBetweenInconvertibleTypes")
fun Any.isBaseType(): Boolean {
    val v = this
    // Besides the primitive check, the chain accepts strings, booleans, chars, the boxed numbers
    // and any java.util.Date, including its java.sql subclasses.
    if (this::class.java.isPrimitive) return true
    return v is String? ||
            v is Boolean ||
            v is Char ||
            v is Byte ||
            v is Short ||
            v is Int ||
            v is Long ||
            v is Float ||
            v is Double ||
            v is java.sql.Date ||
            v is java.sql.Time ||
            v is java.sql.Timestamp ||
            v is java.util.Date
}
