/*
 * Each numeric helper delegates to toInt and converts its 0 or 1, so null passes through the safe
 * call and no value can overflow the narrower types.
 */
package com.lormevio.base.extensions

/*
 * Boolean to number for the Any.toXxx conversions: true is 1, false is 0, null stays null.
 */
fun toInt(v: Boolean?): Int? = if (v == null) null else if (v) 1 else 0
fun toByte(v: Boolean?): Byte? = toInt(v)?.toByte()
fun toShort(v: Boolean?): Short? = toInt(v)?.toShort()
fun toLong(v: Boolean?): Long? = toInt(v)?.toLong()
fun toFloat(v: Boolean?): Float? = toInt(v)?.toFloat()
fun toDouble(v: Boolean?): Double? = toInt(v)?.toDouble()
