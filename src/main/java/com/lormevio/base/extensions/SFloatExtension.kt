/*
 * The same tolerance comparisons for Float receivers; with a Double argument the difference is
 * computed in Double.
 */
package com.lormevio.base.extensions

import kotlin.math.abs

infix fun Float.eq(other: Float): Boolean = abs(this - other) < 1e-6f
infix fun Float.ne(other: Float): Boolean = abs(this - other) > 1e-6f
infix fun Float.eq(other: Double): Boolean = abs(this - other) < 1e-6f
infix fun Float.ne(other: Double): Boolean = abs(this - other) > 1e-6f
