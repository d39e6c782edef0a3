/*
 * Draws a trimmed label offset left of its own origin, and starts hidden until something shows it.
 */
package cn.brinolix.android.cadengine.items

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.MotionEvent

import cn.brinolix.android.cadengine.Opt

import com.lormevio.android.graphy.SGraphyItem

class SpatialCenterItem(name:String,parent: SGraphyItem?=null):SGraphyItem(parent) {

    private val panText= Paint()
    private val codename=name
    private var textWidth=0f
    var flag=false

    init {
        hide()

        panText.style= Paint.Style.FILL;
        panText.flags = Paint.ANTI_ALIAS_FLAG;
        panText.color = Opt.textColor
        panText.textSize = 250f
        // The left offset is half the trimmed text width plus 250, negated; a label 400 wide
        // starts at -200 - 250 = -450.
        textWidth = (-((panText.measureText(name.trim())/ 2)).toFloat())-250f

    }
    override fun boundingRect(): RectF{
        // This is a fixed box that does not depend on the label's size.
        return RectF(-10f,-10f,50f,50f)
    }

    override fun onDraw(canvas: Canvas, rect: RectF) {

        canvas.drawText(codename.trim(), textWidth, 125f, panText)
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {

        return false
    }

    override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        // Any scroll clears flag before the base class handles the scroll.
        flag=false
        return super.onScroll(e1, e2, distanceX, distanceY)
    }

}
