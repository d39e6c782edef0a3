/*
 * Decides whether an integer point lies inside a polygon given as float corners, by counting how
 * often a ray from the point crosses the edges.
 */
package com.lormevio.android.base.utils

import android.graphics.Point
import android.graphics.PointF

/**
 * Point-in-polygon test (even-odd ray casting).
 */
object Lasso {

    /**
     * True when p lies inside the polygon whose corners are points, in order; the last corner
     * joins the first. Fewer than three corners contain nothing.
     */
    @JvmStatic
    fun isPolygonContainsPoint(points: List<PointF>, p: Point): Boolean {
        if (points.size < 3) return false
        var inside = false
        // j trails i, so each pass takes the edge from the previous corner; the first pass joins
        // the last corner to the first.
        var j = points.size - 1
        for (i in points.indices) {
            val a = points[i]
            val b = points[j]
            // Counts the edges a horizontal ray to the right of p crosses.
            if ((a.y > p.y) != (b.y > p.y) && p.x < (b.x - a.x) * (p.y - a.y) / (b.y - a.y) + a.x)
                // The straddle test runs first, so b.y never equals a.y in the division. Take the
                // square (0,0),(10,0),(10,10),(0,10) and p at (5,5). Only the vertical edges
                // straddle y 5, crossing at x 0 and x 10; only x 10 lies right of p, so there is
                // one flip and p is inside.
                inside = !inside
            j = i
        }
        return inside
    }
}
