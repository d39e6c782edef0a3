/*
 * Holds what WindowItem draws from; location is a bare PointF rather than a Place, and outLine
 * gives the point rings.
 */
package cn.brinolix.android.cadengine.types

import android.graphics.PointF

import java.util.ArrayList

class Window {
    var location: PointF? = null
    var modelId: String?= null
    var name: String?= null
    var outLine: ArrayList<ArrayList<PointF>>? = null
    var owner: String?= null
    var sourceId: String?= null
    var thick: Double? = null
    var wallId: String?= null
    var width: String?= null
}
