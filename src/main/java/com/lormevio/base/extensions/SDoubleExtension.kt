/*
 * Compares doubles within a tolerance of about 1e-6; a difference exactly at the tolerance, or
 * NaN, satisfies neither.
 */
package com.lormevio.base.extensions

import kotlin.math.abs

infix fun Double.eq(other: Double): Boolean = abs(this - other) < 1e-6f
infix fun Double.ne(other: Double): Boolean = abs(this - other) > 1e-6f
infix fun Double.eq(other: Float): Boolean = abs(this - other) < 1e-6f
infix fun Double.ne(other: Float): Boolean = abs(this - other) > 1e-6f
