/*
 * Holds coordinates, a scale defaulting to 1, and check and overtime status values.
 */
package cn.brinolix.android.cadengine.types

class Point {
    var isCheckReiew = false
    var mX = 0f
    var mY = 0f
    var isOvertime = "1"
    var reCheckStatus = "0"
    var scalePoint = 1f
}
