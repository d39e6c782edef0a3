/*
 * Exposes a loadJar call that takes a jar file path.
 */
package com.lormevio.base.utils

/**
 * 描述：反射jar包工具
 */

object SJarUtil {


    fun loadJar(jarFile: String) {

    }


}
