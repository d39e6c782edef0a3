/*
 * Holds a wall's ids, name, location, outline rings and thick; every field starts null.
 */
package cn.brinolix.android.cadengine.types

import android.graphics.PointF

import java.util.ArrayList

class Wall {
    var location: Place? = null
    var modelId: String?= null
    var name: String?= null
    var outLine: ArrayList<ArrayList<PointF>>? = null
    var sourceId: String?= null
    var thick: Double? = null
}
