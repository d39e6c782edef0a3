/*
 * Builds a door item from the first segment of a Door's outline, with y negated, and draws that
 * segment with a thick solid stroke at zOrder 2. The constructor also derives the segment length,
 * an angle from faceDirection and an endpoint chosen by handDirection, and keeps them in private
 * fields beside a dashed paint.
 */
package cn.brinolix.android.cadengine.items

import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF

import cn.brinolix.android.cadengine.Opt
import cn.brinolix.android.cadengine.types.Door

import com.lormevio.android.graphy.SGraphyItem

import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.sqrt

class DoorItem(private val data: Door, parent: SGraphyItem? = null):SGraphyItem(parent){
    private var startAng = 0f
    private val paint1 = Paint()
    private val paint2 = Paint()
    private var p = PointF(0f, 0f)
    private var d = 0f
    private var angle = 0f

    init {
        try {
            paint1.style = Paint.Style.STROKE
            paint1.color = Opt.doorColor
            paint1.strokeWidth = 100f

            paint2.style = Paint.Style.STROKE
            paint2.color = Opt.doorColor
            paint2.strokeWidth = 50f
            val dashPathEffect = DashPathEffect(floatArrayOf(200f, 200f), 0f)

            paint2.pathEffect = dashPathEffect
            zOrder = 2f

            // Needs at least two points in the first polyline; with fewer, d, angle and p stay at
            // zero. faceDirection and handDirection are dereferenced with !!, so if either is null
            // the exception is caught below and every field computed after that point keeps its
            // default.
            if (data.outLine != null && data.outLine!!.size > 0 && data.outLine!![0].size >= 2) {
                val p1 = PointF(data.outLine!![0][0].x, -data.outLine!![0][0].y)
                val p2 = PointF(data.outLine!![0][1].x, -data.outLine!![0][1].y)
                d = sqrt((p1.x - p2.x) * (p1.x - p2.x) + (p1.y - p2.y) * (p1.y - p2.y))

                // The y is negated to match the flipped outline, and π is added when x is zero or
                // negative, so faceDirection (0,1) gives atan2(-1,0) = -π/2 and then π/2.
                angle = atan2(-data.faceDirection!!.y, data.faceDirection!!.x)

                if(data.faceDirection!!.x <= 0){
                    angle += Math.PI.toFloat()
                }

                // p becomes the endpoint lying farther along handDirection's dominant axis,
                // compared in flipped coordinates; handDirection (1,0.5) picks the endpoint with
                // the larger x.
                if(abs(data.handDirection!!.x) > abs(data.handDirection!!.y)){
                    p = if(data.handDirection!!.x > 0){
                        if (p1.x > p2.x) p1 else p2
                    } else {
                        if (p1.x < p2.x) p1 else p2
                    }
                } else {
                    p = if(data.handDirection!!.y > 0){
                        if (p1.y > p2.y) p1 else p2
                    } else {
                        if (p1.y < p2.y) p1 else p2
                    }
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Reads the first two outline points directly, and skips the line unless the first polyline
     * has at least two points.
     */
    override fun onDraw(canvas: Canvas, rect: RectF) {
        if (data.outLine != null && data.outLine!!.size > 0 && data.outLine!![0].size >= 2) {
            canvas.drawLine(data.outLine!![0][0].x, -data.outLine!![0][0].y, data.outLine!![0][1].x, -data.outLine!![0][1].y, paint1)
        }
        super.onDraw(canvas, rect)
    }

}
