/*
 * Draws a Point as concentric filled circles, with the paints chosen from its review and status
 * strings. The constructor only configures the paints; onDraw derives a zoom-dependent factor,
 * writes it into the Point's scalePoint, and picks one of three two-ring styles or a three-ring
 * fallback. Radii are multiples of that factor, so they shrink as the view's scale grows. Circles
 * are drawn largest first, so each smaller one covers the middle of the one before.
 */
package cn.brinolix.android.cadengine.items

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF

import cn.brinolix.android.cadengine.types.Point

import com.lormevio.android.graphy.SGraphyItem

class PointItem(val data: Point, parent: SGraphyItem? = null): SGraphyItem(parent) {
    /**
     * The three m-prefixed paints are used only by the three-ring fallback; every other pair
     * supplies the outer and inner ring of a two-ring style.
     */
    val mPaint_inner = Paint()    //点的内圈（蓝色）
    val mPaint_center = Paint()    //点的中圈（白色）
    val mPaint_outer = Paint()    //点的外圈（蓝色，透明）

    val not_overTime_inner = Paint() //不超时 点的内圈（#ffffff）
    val not_overTime_outer = Paint() //不超时 点的外圈（#04df97）

    val overTime_inner = Paint() //超时 点的内圈(#ffffff)
    val overTime_outer = Paint() //超时 点的外圈(#ff3b33)

    val checkReviewing_inner = Paint() //复查中 点的内圈(#ffffff)
    val checkReviewing_outer = Paint() //复查中 点的外圈(#F7B500)

    /**
     * Every paint is anti-aliased and filled; only the colour differs between them.
     */
    init {

        //不超时 点的内圈（#ffffff）
        not_overTime_inner.color = Color.parseColor("#ffffff")
        not_overTime_inner.isAntiAlias = true
        not_overTime_inner.style = Paint.Style.FILL

        //不超时 点的外圈（#04df97）
        not_overTime_outer.color = Color.parseColor("#04df97")
        not_overTime_outer.isAntiAlias = true
        not_overTime_outer.style = Paint.Style.FILL

        //超时 点的内圈(#ffffff)
        overTime_inner.color = Color.parseColor("#ffffff")
        overTime_inner.isAntiAlias = true
        overTime_inner.style = Paint.Style.FILL

        //超时 点的外圈(#ff3b33)
        overTime_outer.color = Color.parseColor("#ff3b33")
        overTime_outer.isAntiAlias = true
        overTime_outer.style = Paint.Style.FILL

        //复查中 点的内圈(#ffffff)
        checkReviewing_inner.color = Color.parseColor("#ffffff")
        checkReviewing_inner.isAntiAlias = true
        checkReviewing_inner.style = Paint.Style.FILL

        //复查中 点的外圈(#F7B500)
        checkReviewing_outer.color = Color.parseColor("#F7B500")
        checkReviewing_outer.isAntiAlias = true
        checkReviewing_outer.style = Paint.Style.FILL

        mPaint_center.color = Color.parseColor("#ffffff")
        mPaint_center.isAntiAlias = true
        mPaint_center.style = Paint.Style.FILL

        mPaint_inner.color = Color.parseColor("#0c90eb")
        mPaint_inner.isAntiAlias = true
        mPaint_inner.style = Paint.Style.FILL

        mPaint_outer.color = Color.parseColor("#260c90eb")
        mPaint_outer.isAntiAlias = true
        mPaint_outer.style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas, rect: RectF) {
        //如果是复查
        data.scalePoint = scene!!.view!!.defaultPointScale/scene!!.view!!.scale
        // With isCheckReiew set, reCheckStatus selects the pair: "0" uses the checkReviewing
        // paints, "1" the overTime paints and "2" the not_overTime paints; any other value falls
        // to the fallback.
        if (data.isCheckReiew)
        {
            if ("0" == data.reCheckStatus)
            {
                // Two-ring styles use radii of 1200 and 400 times scalePoint, while the fallback
                // uses 2400, 1200 and 600.
                canvas.drawCircle(data.mX, data.mY, data.scalePoint * 1200f, this.checkReviewing_outer)
                canvas.drawCircle(data.mX, data.mY, data.scalePoint * 400f, this.checkReviewing_inner)
            }
            else if ("1" == data.reCheckStatus)
            {
                canvas.drawCircle(data.mX, data.mY, data.scalePoint * 1200f, this.overTime_outer)
                canvas.drawCircle(data.mX, data.mY, data.scalePoint * 400f, this.overTime_inner)
            }
            else if ("2" == data.reCheckStatus)
            {
                canvas.drawCircle(data.mX, data.mY, data.scalePoint * 1200f, this.not_overTime_outer)
                canvas.drawCircle(data.mX, data.mY, data.scalePoint * 400f, this.not_overTime_inner)
            }
            else
            {
                //白色点
                canvas.drawCircle(data.mX, data.mY, data.scalePoint * 2400f, this.mPaint_outer)
                canvas.drawCircle(data.mX, data.mY, data.scalePoint * 1200f, this.mPaint_center)
                canvas.drawCircle(data.mX, data.mY, data.scalePoint * 600f, this.mPaint_inner)
            }
        }
        else
        {
            // Without review, isOvertime "0" uses the overTime paints and "1" the not_overTime
            // paints; any other value draws the fallback.
            if ("0" == data.isOvertime)
            {
                canvas.drawCircle(data.mX, data.mY, data.scalePoint * 1200f, this.overTime_outer)
                canvas.drawCircle(data.mX, data.mY, data.scalePoint * 400f, this.overTime_inner)
            }
            else if ("1" == data.isOvertime)
            {
                canvas.drawCircle(data.mX, data.mY, data.scalePoint * 1200f, this.not_overTime_outer)
                canvas.drawCircle(data.mX, data.mY, data.scalePoint * 400f, this.not_overTime_inner)
            }
            else
            {
                //白色点
                canvas.drawCircle(data.mX, data.mY, data.scalePoint * 2400f, this.mPaint_outer)
                canvas.drawCircle(data.mX, data.mY, data.scalePoint * 1200f, this.mPaint_center)
                canvas.drawCircle(data.mX, data.mY, data.scalePoint * 600f, this.mPaint_inner)
            }
        }

        super.onDraw(canvas, rect)
    }
}
