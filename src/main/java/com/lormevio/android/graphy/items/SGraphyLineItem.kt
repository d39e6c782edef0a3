/*
 * Draws a straight segment from an SLineF with a red 5 px Paint and reports bounds padded 5 px
 * beyond the endpoints.
 */
package com.lormevio.android.graphy.items

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF

import com.lormevio.android.graphy.SGraphyItem
import com.lormevio.android.graphy.data.SLineF

import kotlin.math.max
import kotlin.math.min

open class SGraphyLineItem(
    line: SLineF = SLineF(),
    parent: SGraphyItem? = null
)
    : SGraphyItem(parent)
{
    var line                        = line
        set(value)
        {
            // Only reassigning line calls invalidate; changing x1..y2 on the current SLineF in
            // place does not.
            field = value;

            invalidate()
        }

    private var pen                 = Paint()

    init
    {
        pen.color = Color.RED
        pen.strokeWidth = 5f
    }

    constructor(
        x1      : Float,
        y1      : Float,
        x2      : Float,
        y2      : Float,
        parent  : SGraphyItem?      = null
    )
        : this(SLineF(x1, y1, x2, y2), parent)
    {
    }

    override fun boundingRect(): RectF
    {
        // Every side gets 5 px beyond the endpoints to cover the stroke; e.g. (0,0)-(10,20) gives
        // RectF(-5, -5, 15, 25).
        val left    = min(line.x1, line.x2)
        val top     = min(line.y1, line.y2) - 5f
        val right   = max(line.x1, line.x2) + 5f
        val bottom  = max(line.y1, line.y2) + 5f

        return RectF(
            left - 5f,
            top,
            right,
            bottom);
    }

    override fun onDraw(canvas: Canvas, rect: RectF)
    {
        canvas.drawLine(
            line.x1,
            line.y1,
            line.x2,
            line.y2,
            pen)
    }
}
