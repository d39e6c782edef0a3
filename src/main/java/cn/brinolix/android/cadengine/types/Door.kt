/*
 * Holds a door's identifiers, location, wall link, thickness, width as text and two direction
 * vectors; every field starts null.
 */
package cn.brinolix.android.cadengine.types

import android.graphics.PointF

import java.util.ArrayList

class Door {
    var faceDirection: PointF? = null
    var handDirection: PointF? = null
    var location: Place? = null
    var modelId: String?= null
    var name: String?= null
    var outLine: ArrayList<ArrayList<PointF>>? = null
    var owner: String?= null
    var sourceId: String?= null
    var thick: Double? = null
    var wallId: String?= null
    var width: String?= null
}
