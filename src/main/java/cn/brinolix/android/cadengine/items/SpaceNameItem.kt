/*
 * Draws a Space's name centered on the bounding box of its outline. The constructor scans every
 * non-empty ring for x and negated-y extents. It then derives a fixed text position from those
 * bounds and the measured text width, so onDraw only draws the text at that stored position.
 */
package cn.brinolix.android.cadengine.items

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextPaint

import cn.brinolix.android.cadengine.Opt
import cn.brinolix.android.cadengine.types.Space

import com.lormevio.android.graphy.SGraphyItem

class SpaceNameItem(val data:Space,parent: SGraphyItem?=null): SGraphyItem(parent) {

    private val paintText= TextPaint()
    private var minX=0f
    private var maxX=0f
    private var minY=0f
    private var maxY=0f
    private var textX=0f
    private var textY=0f

    init {

        try{
            zOrder=1f

            if(data.outLine!=null&&data.outLine!!.size>0&&data.outLine!![0].size>0) {
                // If outLine is null or its first ring is empty, the bounds stay at zero and the
                // name is centered on the origin.
                minX = 9999999f
                maxX = -9999999f
                minY = 9999999f
                maxY = -9999999f

                data.outLine!!.forEach {
                    if (it.size < 1) return@forEach
                    it.forEach {
                        if (it.x < this.minX) this.minX = it.x.toFloat()
                        if (it.x > this.maxX) this.maxX = it.x.toFloat()
                        if (-it.y < this.minY) this.minY = -it.y.toFloat()
                        if (-it.y > this.maxY) this.maxY = -it.y.toFloat()
                    }
                }

            }

        }catch (e:Exception){
            e.printStackTrace()
        }


        paintText.style= Paint.Style.FILL;
        paintText.flags = Paint.ANTI_ALIAS_FLAG;
        paintText.color = Opt.textColor
        paintText.textSize = 250f

        // The text is centered horizontally: with bounds x 0..1000 and a name 500 wide, textX =
        // 500 - 250 = 250. A null name throws here, outside the try.
        textX=(this.minX+(this.maxX-this.minX)/2)-(paintText.measureText(data.name!!)/2)
        // The baseline sits 125 below the vertical center, which is half the 250 text size, so the
        // glyphs sit roughly centered.
        textY=(this.minY+(this.maxY-this.minY)/2)+125f

    }

    /**
     * Always false, so this label never claims touches.
     */
    override fun contains(x: Float, y: Float): Boolean {
        return false
    }

    override fun boundingRect(): RectF {
        return RectF(minX,minY,maxX,maxY)
    }

    override fun onDraw(canvas: Canvas,rect: RectF) {



        canvas.drawText(data.name!!, textX, textY, paintText)

        super.onDraw(canvas,rect)
    }


}
