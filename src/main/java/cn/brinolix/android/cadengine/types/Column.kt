/*
 * Holds a column's identifiers, location, room-boundary flag and outline, stored as lists of point
 * rings.
 */
package cn.brinolix.android.cadengine.types

import android.graphics.PointF

import java.util.ArrayList

class Column {
    var location: Place? = null
    var modelId: String?= null
    var name: String?= null
    var outLine: ArrayList<ArrayList<PointF>>? = null
    var roomBoundary: Boolean? = null
    var sourceId: String?= null
}
