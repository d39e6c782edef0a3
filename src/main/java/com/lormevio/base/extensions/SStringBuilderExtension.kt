/*
 * Appends n copies of a character, returning the same builder; non-positive n appends nothing.
 */
package com.lormevio.base.extensions

fun StringBuilder.appendChar(ch: Char, n: Int): StringBuilder {
    for ( i in 0 until n) {
        this.append(ch)
    }
    return this
}

fun StringBuilder.appendSpace(n: Int): StringBuilder {
    return this.appendChar(' ', n)
}
