/*
 * Draws a Wall as filled polygons in Opt.wallColor, one for each non-empty ring of its outline.
 * Construction gathers the bounds with y negated and builds a closed Path per ring. onDraw fills
 * every stored path, and boundingRect returns the gathered extents.
 */
package cn.brinolix.android.cadengine.items

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF

import cn.brinolix.android.cadengine.Opt
import cn.brinolix.android.cadengine.types.Wall

import com.lormevio.android.graphy.SGraphyItem

class WallItem(private val data:Wall,parent: SGraphyItem?=null): SGraphyItem(parent) {



    private val paint=Paint()
    private val pathList=ArrayList<Path>()
    private var minX=0f
    private var maxX=0f
    private var minY=0f
    private var maxY=0f

    init {


        try{
            if(data.outLine!=null&&data.outLine!!.size>0&&data.outLine!![0].size>0){

                // Bounds are seeded from the first point: a ring of (10,20) and (30,-5) gives x
                // 10..30 and y -20..5, so the box is RectF(10,-20,30,5).
                minX=data.outLine!![0][0].x
                maxX=data.outLine!![0][0].x
                minY=-data.outLine!![0][0].y
                maxY=-data.outLine!![0][0].y
                data.outLine!!.forEach {
                    var path= Path()
                    // The outer check already guarantees the first ring is non-empty, so only
                    // later rings can be skipped here, and a skipped ring gets no path.
                    if (it .size < 1) return@forEach
                    it.forEach {
                        if(it.x<minX) minX=it.x.toFloat()
                        if(it.x>maxX) maxX=it.x.toFloat()
                        if(-it.y<minY) minY=-it.y.toFloat()
                        if(-it.y>maxY) maxY=-it.y.toFloat()
                    }
                    // The first point is both moved to and drawn to, and close() returns to it, so
                    // each ring fills as a closed shape.
                    path.moveTo(it[0].x.toFloat(),-it[0].y.toFloat())
                    it.forEach {
                        path.lineTo(it.x.toFloat(),-it.y.toFloat())
                    }
                    path.close()
                    pathList.add(path)
                }
            }
        }catch (e:Exception){
            // After an exception, the paths already built are kept and filled.
            e.printStackTrace()
        }

    }

    override fun boundingRect(): RectF {
        return RectF(minX,minY,maxX,maxY)
    }

    override fun onDraw(canvas: Canvas,rect: RectF) {

        paint.style=Paint.Style.FILL
        paint.color=Opt.wallColor

        pathList.forEach {
            canvas.drawPath(it,paint)
        }

        super.onDraw(canvas,rect)
    }
}
