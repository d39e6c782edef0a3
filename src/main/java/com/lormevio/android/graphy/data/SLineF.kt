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
    // line.
    var p1 : PointF = PointF(x1, y1)
        get() = PointF(x1, y1)

    var p2 : PointF = PointF(x2, y2)
        get() = PointF(x2, y2)
}
