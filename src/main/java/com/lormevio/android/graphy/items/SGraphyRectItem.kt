/*
 * Draws a filled rectangle, red when selected and blue otherwise, as a visible, movable item whose
 * bounds are the rect property itself.
 */
package com.lormevio.android.graphy.items

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF

import com.lormevio.android.graphy.SGraphyItem
import com.lormevio.android.graphy.enums.SGraphyItemFlag

import java.util.EnumSet

open class SGraphyRectItem(
    rect    : RectF,
    parent  : SGraphyItem ?     = null
)
    :SGraphyItem(parent)
{
    companion object
    {
        private val TAG         = SGraphyRectItem::class.java.name
    }

    /**
     * Reassigning rect invalidates, but mutating the current RectF in place does not.
     */
    var rect                    : RectF = rect
        set(value)
        {
            field = value;

            invalidate()
        }

    private var pen             = Paint()

    init
    {
        pen.color = Color.RED

        // 将标志设置为 可移动
        var flags = EnumSet.of(SGraphyItemFlag.ItemIsMovable)

        // Replaces the base flags with a set holding only ItemIsMovable.
        this.flags = flags

        this.isVisible = true
    }

    constructor(
        left    : Float,
        top     : Float,
        right   : Float,
        bottom  : Float,
        parent  : SGraphyItem?      = null
    )
        : this(RectF(left, top, right, bottom), parent)
    {
    }

    override fun boundingRect(): RectF
    {
        // Returns the stored RectF itself, so a caller that changes it changes the item's rect.
        return rect;
    }

    override fun onDraw(canvas: Canvas, rect: RectF)
    {
        // The colour is chosen on every draw, so the red set in init never reaches the screen.
        if(this.isSelected)
        {
            pen.color = Color.RED
        }
        else
        {
            pen.color = Color.BLUE
        }

        // The rect parameter shadows the property, so this draws the rectangle the caller passes
        // in.
        canvas.drawRect(rect, pen)

        super.onDraw(canvas, rect)
    }

}
