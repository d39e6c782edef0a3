package com.lormevio.android.graphy.data

import android.graphics.PointF

data class SLineF
(
    var x1: Float = 0f,
    var y1: Float = 0f,
    var x2: Float = 0f,
    var y2: Float = 0f
)
{
    // Each read builds a new PointF from x1, y1, so editing the returned point never moves the
    // line; assigning a point moves the end to it.
    var p1 : PointF
        get() = PointF(x1, y1)
        set(value) { x1 = value.x; y1 = value.y }

    var p2 : PointF
        get() = PointF(x2, y2)
        set(value) { x2 = value.x; y2 = value.y }
}
