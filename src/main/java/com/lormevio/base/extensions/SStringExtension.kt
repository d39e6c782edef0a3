/*
 * Changes only an ASCII first letter by shifting its code by 32, e.g. 'a' 97 to 'A' 65; an empty
 * string throws.
 */
package com.lormevio.base.extensions

fun String.firstUpperCase(): String {
    val cs = this.toCharArray()
    val c = cs[0]
    if ('a' <= c && 'z' >= c) {
        cs[0] = cs[0] - 32
    }
    return String(cs)
}

fun String.firstLowerCase(): String {
    val cs = this.toCharArray()
    val c = cs[0]
    if ('A' <= c && 'Z' >= c) {
        cs[0] = cs[0] + 32
    }
    return String(cs)
}
