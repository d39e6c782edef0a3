/*
 * Shows a bitmap as a movable item. Its bounds are the bitmap's pixel size at the item origin, and
 * onDraw paints the bitmap at that same origin, so what is drawn matches the bounds.
 */
package com.lormevio.android.graphy.items

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

import com.lormevio.android.graphy.SGraphyItem
import com.lormevio.android.graphy.enums.SGraphyItemFlag

import java.util.EnumSet

open class SGraphyImageItem(
    image: Bitmap,
    parent: SGraphyItem? = null
)
    : SGraphyItem(parent)
{
    var image                       = image
    private var pen                 = Paint()

    init
    {
        // 将标志设置为 可移动
        var flags = EnumSet.of(SGraphyItemFlag.ItemIsMovable)

        // Assigns a set holding only ItemIsMovable, replacing whatever flags the base class had.
        this.flags = flags
    }

    override fun boundingRect(): RectF
    {
        return RectF(0f, 0f, image.width.toFloat(), image.height.toFloat());
    }

    override fun onDraw(canvas: Canvas, rect: RectF)
    {
        canvas.drawBitmap(image, 0f, 0f, pen)
    }
}
