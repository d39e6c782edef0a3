/*
 * Holds shared, mutable date and time pattern strings; changing one affects every later reader.
 */
package com.lormevio.base.opts

/**
 * 描述：格式化
 */
object SFormat {

    // 日期和时间
    var dateTime : String = "yyyy-MM-dd HH:mm:ss"

    var timestamp : String = "yyyy-MM-dd HH:mm:ss"
    // 日期
    var date : String = "yyyy-MM-dd"
    // 时间
    var time : String = "HH:mm:ss"

}
