/*
 * Holds a virtual wall's identifiers, location and outline rings, with every field starting null.
 */
package cn.brinolix.android.cadengine.types

import android.graphics.PointF

import java.util.ArrayList

class VirtualWall {
    var location: Place? = null
    var modelId: String?= null
    var name: String?= null
    var outLine: ArrayList<ArrayList<PointF>>? = null
    var sourceId: String?= null
}
