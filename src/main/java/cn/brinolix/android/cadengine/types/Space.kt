/*
 * Holds one space's identifiers, name, location and outline rings as mutable nullable fields, all
 * starting unset.
 */
package cn.brinolix.android.cadengine.types

import android.graphics.PointF

import java.util.ArrayList

class Space {
    var location: Place? = null
    var modelId: String?= null
    var name: String?= null
    /**
     * One inner list per ring of points. Null when the space has no outline.
     */
    var outLine: ArrayList<ArrayList<PointF>>? = null
    var sourceId: String?= null
}
