package com.lormevio.base.extensions

import java.util.HashMap

/**
 * 将 List 转换成 Map
 */
fun <KEY, ENTITY> List<ENTITY>.toMap(keyName: String): HashMap<KEY, ENTITY> {
    return HashMap()
}
