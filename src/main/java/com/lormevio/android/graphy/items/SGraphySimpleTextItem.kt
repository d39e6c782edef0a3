/*
 * Declares a single-line text item whose bounding rectangle is an empty rectangle at the origin.
 */
package com.lormevio.android.graphy.items

import android.graphics.RectF

import com.lormevio.android.graphy.SGraphyItem

/**
 * 类似，CAD中的 单行文字
 */
open class SGraphySimpleTextItem(parent: SGraphyItem? = null)
    : SGraphyItem(parent)
{

    override fun boundingRect(): RectF
    {
        return RectF()
    }
}
