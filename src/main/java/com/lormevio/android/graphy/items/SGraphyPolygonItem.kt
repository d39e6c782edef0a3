/*
 * Declares a polyline-style item whose bounding rectangle is an empty rectangle at the origin.
 */
package com.lormevio.android.graphy.items

import android.graphics.RectF

import com.lormevio.android.graphy.SGraphyItem

/***
 * 类似，CAD/CAXA中的多段线 绘制的 几何图形
 */
open class SGraphyPolygonItem(parent: SGraphyItem? = null)
    : SGraphyItem(parent)
{


    override fun boundingRect(): RectF
    {
       return RectF()
    }
}
