/*
 * Turns a Window's outline rings into closed, filled Android paths and reports their extent as the
 * bounding rectangle. The constructor negates each y, builds one path per non-empty ring and
 * tracks the min and max of the drawn coordinates. onDraw fills every stored path with
 * Opt.windowColor, then calls the parent's drawing.
 */
package cn.brinolix.android.cadengine.items

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF

import cn.brinolix.android.cadengine.Opt
import cn.brinolix.android.cadengine.types.Window

import com.lormevio.android.graphy.SGraphyItem

class WindowItem(private val data: Window, parent: SGraphyItem? = null) :
    SGraphyItem(parent) {
    private val paint = Paint()
    private val pathList = arrayListOf<Path>()
    private var minX = 0f
    private var maxX = 0f
    private var minY = 0f
    private var maxY = 0f

    init {
        try {
            if (data.outLine != null &&
                data.outLine!!.size > 0 &&
                data.outLine!![0].size > 0
            ) {
                // Extremes are seeded from the first point; e.g. points (1,2) and (3,-4) give x
                // 1..3 and drawn y -2..4.
                minX = data.outLine!![0][0].x
                maxX = data.outLine!![0][0].x
                // y axis is flipped when drawing
                minY = -data.outLine!![0][0].y
                maxY = -data.outLine!![0][0].y
                loop@ for (list in data.outLine!!) {
                    if (list.size < 1) {
                        // Empty rings are skipped so list[0] below cannot fail.
                        continue@loop
                    }
                    val path = Path()
                    path.moveTo(list[0].x, -list[0].y)
                    for (f in list) {
                        if (f.x < minX) {
                            minX = f.x
                        }
                        if (f.x > maxX) {
                            maxX = f.x
                        }
                        if (-f.y < minY) {
                            minY = -f.y
                        }
                        if (-f.y > maxY) {
                            maxY = -f.y
                        }
                        path.lineTo(f.x, -f.y)
                    }
                    path.close()
                    pathList.add(path)
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun boundingRect(): RectF {
        // All zero when outLine is null, empty, or its first ring is empty.
        return RectF(minX, minY, maxX, maxY)
    }

    override fun onDraw(canvas: Canvas, rect: RectF) {
        paint.style = Paint.Style.FILL
        paint.color = Opt.windowColor
        for (path in pathList) {
            canvas.drawPath(path, paint)
        }
        super.onDraw(canvas, rect)
    }
}
