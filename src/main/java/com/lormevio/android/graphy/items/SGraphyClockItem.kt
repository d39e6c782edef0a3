/*
 * Draws an analog clock centred in its size, with optional tick marks and numerals, then hour,
 * minute and optional second hands read from the current system time. One Paint is shared by every
 * drawing step, so each step sets the colour and stroke it needs before drawing. Steps that rotate
 * wrap the rotation in save/restore so the centre translation from onDraw stays in place. onDraw
 * ends by scheduling its own next redraw, which keeps the clock moving without outside calls.
 */
package com.lormevio.android.graphy.items

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.SizeF
import androidx.annotation.ColorInt

import com.lormevio.android.graphy.SGraphyItem

import java.util.Calendar
import java.util.Date

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

// 古式时钟
class SGraphyClockItem(
    size: SizeF,
    parent: SGraphyItem? = null
)
: SGraphyItem(parent)
{
    var size                        = size
    var isShowScale                 = true
    @ColorInt var scaleColor        = Color.BLACK
    @ColorInt var textColor         = Color.BLACK
    @ColorInt var hourColor         = Color.BLACK
    @ColorInt var minuteColor       = Color.BLACK
    @ColorInt var secondColor       = Color.RED
    var isShowSecond                = true
    var isSmooth                    = true
    /**
     * Subtracted from half the shorter side to get radius; e.g. a 300x300 size with padding 100
     * gives radius 50.
     */
    var padding : Float             = 100f       // 中心内边距
    private val pen                 = Paint()
    private val calendar            = Calendar.getInstance()

    override fun boundingRect(): RectF
    {
        return RectF(0f, 0f, size.width, size.height)
    }

    override fun onDraw(canvas: Canvas, rect: RectF)
    {
        // Moves the origin to the centre so all later drawing works around (0,0), with negative y
        // pointing toward 12.
        canvas.translate(size.width /2f, size.height /2f)

        if (isShowScale)
        {
            drawScale(canvas)
            drawScaleText(canvas)
        }

        // 取当前时间
        calendar.time   = Date()
        // HOUR is the 12-hour field, 0 to 11, so noon and midnight both read 0 and point the hand
        // at 12.
        val hour        = calendar.get(Calendar.HOUR)
        val min         = calendar.get(Calendar.MINUTE)
        var sec         = calendar.get(Calendar.SECOND).toFloat()

        if (isSmooth)
        {
            // Adding the millisecond fraction makes the second hand sweep; e.g. 15 s 500 ms gives
            // 15.5.
            sec         += calendar.get(Calendar.MILLISECOND) / 1000f
        }

        // Hands come after the scale and the second hand comes last, so each later one lies on
        // top.
        drawHour(canvas, hour, min, sec)
        drawMinute(canvas, min, sec)

        if (isShowSecond)
        {
            drawSecond(canvas, sec)
        }

        postInvalidateDelayed(interval);             // 下一次重绘的延迟 ms
    }

    // 半径
    private val radius: Float get()
    {
        return (min(size.width, size.height) / 2f) - padding;
    }

    // 绘画延迟
    private val interval: Long get()
    {
        // 40 ms gives about 25 redraws a second for a sweeping second hand; otherwise one redraw
        // per second is enough.
        return if (isShowSecond && isSmooth)
            40L
        else
            1000L
    }

    // 绘制表盘刻度
    private fun drawScale(canvas: Canvas)
    {
        // With radius 200 the minute ticks are 20 long, hour ticks 24 long and 4 wide, and minute
        // ticks 2 wide; the max keeps them at least 2 px.
        val longScale   = max(radius / 10, 2f)                  // 小刻度长度
        val longerScale = longScale * 1.2f
        val mediumScale = max(radius / 100, 2f)
        val longWidth   = mediumScale * 2f

        canvas.save()
        pen.color = scaleColor

        for (i in 1..12)            // 12个大刻度
        {
            pen.strokeWidth = longWidth
            canvas.drawLine(0f, -radius, 0f, -radius + longerScale, pen)       // 画刻度

            // Each pass turns 30 degrees in total, either five 6-degree turns around the 4 minute
            // ticks or one 30-degree turn when radius is below 50, so 12 passes end where they
            // began.
            if(radius >= 50)
            {
                canvas.rotate(360f / 60f)
                for (j in 1..4)     // 每两个大刻度之间4个小刻度
                {
                    pen.strokeWidth = mediumScale
                    canvas.drawLine(0f, -radius, 0f, -radius + longScale, pen)
                    canvas.rotate(360f / 60f)
                }
            }
            else
            {
                canvas.rotate(360f / 12f)
            }
        }

        canvas.restore()
    }

    // 绘制表盘刻度文字（字号小于20时不显示）
    private fun drawScaleText(canvas: Canvas)
    {
        val textSize    = radius / 5f

        // A text size under 20 means a radius under 100.
        if(textSize < 20)
        {
            return
        }

        pen.color       = textColor
        pen.textAlign   = Paint.Align.CENTER
        pen.textSize    = textSize

        val fontMetrics = pen.fontMetrics
        val top         = fontMetrics.top                           // 基线到字体上边框的距离
        val bottom      = fontMetrics.bottom                        // 基线到字体下边框的距离

        // fontMetrics.top is negative and bottom is positive, so this is the offset from baseline
        // to glyph centre; subtracting it centres each digit on its point.
        val baseLineY   = (top + bottom) / 2

        // 将数字弧形放置
        val textRadius = (radius - (radius / 3.8f)).toDouble()
        for (i in 1..12)
        {
            // The angle is i times 30 degrees minus 90, which puts 12 at the top and 3 at the
            // right because y grows downward.
            val x           = (textRadius * cos(PI * i / 6.0F - PI / 2)).toFloat()
            val y           = (textRadius * sin(PI * i / 6.0F - PI / 2) - baseLineY).toFloat()
            canvas.drawText(i.toString(), x, y, pen)
        }
    }

    // 绘制时针
    private fun drawHour(canvas: Canvas, hour: Int, minute: Int, second: Float)
    {
        // Degrees clockwise from 12: 30 per hour plus half a degree per minute; e.g. 3:30:00 gives
        // 90 + 15 = 105.
        val progress = hour * 30f + minute * 30f / 60f + second * 30f / 60f / 60f
        canvas.save()
        pen.strokeCap = Paint.Cap.ROUND
        pen.strokeWidth = max(radius / 30, 4f)
        pen.color = hourColor
        canvas.rotate(progress)
        // The line runs from radius/10 behind the centre to radius/2.5 ahead of it, giving the
        // hand a short tail.
        canvas.drawLine(0f, radius / 10f, 0f, -radius / 2.5f, pen)
        canvas.drawCircle(0f, 0f, radius / 30f, pen)

        canvas.restore()
    }

    // 绘制分针
    private fun drawMinute(canvas: Canvas, minute: Int, second: Float)
    {
        // 6 degrees per minute plus 0.1 per second; e.g. 30 min 30 s gives 180 + 3 = 183.
        val progress = minute * 6f + second * 6f / 60f
        canvas.save()
        pen.strokeCap = Paint.Cap.ROUND
        pen.strokeWidth = max(radius / 40f, 4f)
        pen.color = minuteColor
        canvas.rotate(progress)
        canvas.drawLine(0f, radius / 10f, 0f, -radius * 3f / 5f, pen)

        pen.color = Color.YELLOW
        canvas.drawCircle(0f, 0f, radius / 100f, pen)

        canvas.restore()
    }

    // 绘制秒针
    private fun drawSecond(canvas: Canvas, second: Float)
    {
        canvas.save()

        pen.strokeCap = Paint.Cap.ROUND
        pen.strokeWidth = max(radius / 100f, 3f)
        pen.color = secondColor

        // 6 degrees per second; with smoothing the fractional part turns the hand between ticks.
        canvas.rotate(second * 6f)
        canvas.drawLine(0f, radius / 5f, 0f, (-radius) + radius / 10f, pen)
        canvas.drawCircle(0f, 0f, radius / 30f, pen)
        canvas.drawCircle(0f, (-radius) + radius / 5f,radius / 60f, pen)

        pen.color = Color.YELLOW
        canvas.drawCircle(0f, 0f, radius / 100f, pen)

        canvas.restore()
    }
}
