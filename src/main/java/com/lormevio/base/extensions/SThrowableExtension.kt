/*
 * Follows cause links to the deepest cause; a throwable with no cause yields null.
 */
package com.lormevio.base.extensions

fun Throwable.rootCause(): Throwable? {
    return try {
        var t: Throwable? = this.cause
        while (t?.cause != null) {
            t = t.cause
        }
        t
    } catch (e: Exception) {
        null
    }
}
