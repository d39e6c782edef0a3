/*
 * Turns a Column's outline polylines into closed, filled paths, negating every y, and tracks their
 * bounding box while doing so. The constructor does all the geometry once; boundingRect and onDraw
 * only read the stored box and paths.
 */
package cn.brinolix.android.cadengine.items

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF

import cn.brinolix.android.cadengine.Opt
import cn.brinolix.android.cadengine.types.Column

import com.lormevio.android.graphy.SGraphyItem

class ColumnItem(private val data: Column, parent: SGraphyItem? = null):SGraphyItem(parent) {
    private val paint = Paint()
    private val pathList = mutableListOf<Path>()

    private var minX: Float = 0f
    private var maxX: Float = 0f
    private var minY: Float = 0f
    private var maxY: Float = 0f

    init {
        paint.style = Paint.Style.FILL
        try {
            // The box is seeded from the first point of the first polyline; if the outline is null
            // or that polyline is empty, no path is built and the box stays at zero.
            if (data.outLine != null && data.outLine!!.size > 0 && data.outLine!![0].size > 0) {
                minX = data.outLine!![0][0].x
                maxX = data.outLine!![0][0].x
                minY = -data.outLine!![0][0].y
                maxY = -data.outLine!![0][0].y

                for (polyline in data.outLine!!){
                    if(polyline.size < 1){
                        continue
                    }

                    val path = Path()
                    path.moveTo(polyline[0].x, -polyline[0].y)

                    // The loop starts at the point already passed to moveTo, so the first lineTo
                    // is zero-length; points (0,0),(10,5) give minY -5, maxY 0 and a box of
                    // (0,-5,10,0).
                    for(point in polyline){
                        if (point.x < minX) minX = point.x
                        if (point.x > maxX) maxX = point.x
                        if (-point.y < minY) minY = -point.y
                        if (-point.y > maxY) maxY = -point.y
                        path.lineTo(point.x, -point.y)
                    }

                    path.close()
                    pathList.add(path)
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun boundingRect(): RectF {
        return RectF(minX, minY, maxX, maxY)
    }

    override fun onDraw(canvas: Canvas, rect: RectF){
        paint.style = Paint.Style.FILL
        paint.color = Opt.columnColor
        for(path in pathList){
            canvas.drawPath(path, paint)
        }
        super.onDraw(canvas, rect)
    }
}
