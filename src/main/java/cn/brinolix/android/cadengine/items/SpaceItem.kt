/*
 * Builds a filled and outlined polygon item for a Space from its outline rings. The constructor
 * walks data.outLine once. It collects raw points into mPoints and geoList, tracks bounds with y
 * negated, and keeps the first non-empty ring as the path to draw. onDraw then picks a fill color
 * from the outline paint and the space name, and paints that single path.
 */
package cn.brinolix.android.cadengine.items

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.text.TextPaint

import cn.brinolix.android.cadengine.Opt
import cn.brinolix.android.cadengine.types.Geocode
import cn.brinolix.android.cadengine.types.Space

import com.lormevio.android.graphy.SGraphyItem

class SpaceItem(val data:Space,parent: SGraphyItem?=null): SGraphyItem(parent) {


    val paint=Paint()
    val outPaint=Paint()
    private val paintText= TextPaint()

    /**
     * Points and geocodes keep the outline's original y sign, while the path and bounds use
     * negated y.
     */
    var mPoints= arrayListOf<PointF>()
    var geoList=ArrayList<Geocode>()
    private var minX=0f
    private var maxX=0f
    private var minY=0f
    private var maxY=0f
    /**
     * Only the first non-empty ring is stored here; later rings still add to the bounds and point
     * lists but are not drawn.
     */
    private var spacePath:Path?=null

    init {

        try{
            zOrder=1f

            if(data.outLine!=null&&data.outLine!!.size>0&&data.outLine!![0].size>0){

                // The first real coordinate replaces these sentinels; if outLine is null or its
                // first ring is empty, the bounds stay at zero.
                minX=9999999f
                maxX=-9999999f
                minY=9999999f
                maxY=-9999999f

                data.outLine!!.forEach {
                    var path: Path?= null
                    // An empty ring adds a copy of the first ring's first point to both lists, but
                    // builds no path.
                    if (it .size < 1) {
                        mPoints.add(PointF(data.outLine!![0][0].x.toFloat(),data.outLine!![0][0].y.toFloat()))
                        geoList.add(Geocode(data.outLine!![0][0].x.toFloat(),data.outLine!![0][0].y.toFloat()))
                    }else{
                        path= Path().apply { moveTo(it[0].x.toFloat(),-it[0].y.toFloat()) }
                        it.forEach {
                            if(it.x<minX) minX=it.x.toFloat()
                            if(it.x>maxX) maxX=it.x.toFloat()
                            // Bounds use flipped y, so a ring of (0,0) and (100,50) gives x 0..100
                            // and y -50..0, and boundingRect returns RectF(0,-50,100,0).
                            if(-it.y<minY) minY=-it.y.toFloat()
                            if(-it.y>maxY) maxY=-it.y.toFloat()
                            mPoints.add(PointF(it.x.toFloat(),it.y.toFloat()))
                            geoList.add(Geocode(it.x.toFloat(),it.y.toFloat()))
                            path.lineTo(it.x.toFloat(),-it.y.toFloat())
                        }
                        path.close()
                        if(spacePath==null) spacePath=path
                    }
                }
            }
        }catch (e:Exception){
            // After an exception the item keeps whatever points and bounds were gathered so far,
            // and the paints below are still set up.
            e.printStackTrace()
        }


        paintText.style= Paint.Style.FILL;
        paintText.flags = Paint.ANTI_ALIAS_FLAG;
        paintText.color = Opt.textColor
        paintText.textSize = 250f


        paint.style=Paint.Style.FILL
        outPaint.style=Paint.Style.STROKE
        outPaint.color=Color.rgb(255,255,255)
        outPaint.strokeWidth=20f

    }

    /**
     * Always returns false, so hit tests never pick this item.
     */
    override fun contains(x: Float, y: Float): Boolean {
        return false
    }

    override fun boundingRect(): RectF {
        return RectF(minX,minY,maxX,maxY)
    }

    override fun onDraw(canvas: Canvas,rect: RectF) {

        spacePath?.let {
            // The fill uses Opt.spaceChoseColor only when outPaint's color has been set elsewhere
            // to exactly this rgb value; the white outline set in init never matches it.
            if(outPaint.color==Color.rgb(189,232,254))
                paint.color=Opt.spaceChoseColor
            else{
            when{
                // The name checks run in this order, so a name containing several of these
                // substrings takes the first match's color; a null name throws here.
                data.name!!.contains("梯")-> paint.color=Opt.ladderSpaceColor
                data.name!!.contains("井")-> paint.color=Opt.wellSpaceColor
                data.name!!.contains("机房")-> paint.color=Opt.engineRoomSpaceColor
                else->paint.color=Opt.spaceColor
            }
            }
            // The fill is drawn first and the 20-wide stroke second, so the outline stays visible
            // along the edge.
            canvas.drawPath(it,paint)
            canvas.drawPath(it,outPaint)
        }

        super.onDraw(canvas,rect)
    }


}
