/*
 * A SurfaceView that draws an SGraphyScene from a background loop, mapping a scene point p to the
 * view pixel p * scale + pos. The surface callbacks control that loop: surfaceCreated sets
 * isDrawing and submits the render runnable to a new single-thread executor, and surfaceDestroyed
 * clears the flag and shuts the executor down. Touches enter through onTouch, where two-finger
 * movement zooms around the fingers' midpoint and everything else goes to a GestureDetector. The
 * detector's callbacks pass the scene copies of the events converted to scene coordinates, and
 * scrolls the scene does not consume pan the view. The UI thread writes pos and scale while the
 * render thread reads them.
 */
package com.lormevio.android.graphy

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import com.lormevio.android.graphy.enums.SGraphyViewTouchState
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.sqrt

open class SGraphyView(context: Context, attrs: AttributeSet? = null) : SurfaceView(context, attrs), SurfaceHolder.Callback,
    View.OnTouchListener, GestureDetector.OnGestureListener {

    companion object {
        private val TAG: String = SGraphyView::class.java.name
        /**
         * Fraction of the limiting view dimension that the scene fills after fitSceneToView, so
         * 0.8 leaves a 10% margin on each side.
         */
        private var fitrate: Float = 0.8f
    }

    //#region Property
    //#region Public
    private val gesture: GestureDetector by lazy {
        GestureDetector(this)
    }

    var scene: SGraphyScene? = null
        set(value) {
            // Returning on the same scene avoids detaching it and then attaching it again;
            // otherwise the old scene loses its view reference before the new one gets it.
            if (field == value) return

            field?.view = null
            value?.view = this
            field = value
        }

    var canZoom = true

    /**
     * The getter clamps the value each time it is read. With minScale 0.5 and a stored 0.1, it
     * gives 0.1, then 0.1, then 0.5.
     */
    var scale = 1.0f
        get() = field.coerceAtLeast(defaultScale).coerceAtMost(maxScale).coerceAtLeast(minScale)
        set(value) {
            // The pan limits depend on scale, so moveRange recomputes them each time scale is set.
            field = value
            moveRange()
        }

    var defaultScale = 0.0000001f
    var defaultPointScale = 0.01785718f
    var minScale = 0.0000001f
        set(value) {
            // Each bound is kept from crossing the other, so a minScale above maxScale is pinned
            // to maxScale.
            field = value.coerceAtMost(maxScale)
        }
    var maxScale = 1000000f
        set(value) {
            field = value.coerceAtLeast(minScale)
        }
    var canMove = true

    /**
     * Reading pos clamps the stored point into [minPos, maxPos] and returns that same instance, so
     * callers such as onScroll change it in place.
     */
    var pos = PointF(0f, 0f)
        get() {
            field.x = field.x.coerceAtLeast(minPos.x).coerceAtMost(maxPos.x)
            field.y = field.y.coerceAtLeast(minPos.y).coerceAtMost(maxPos.y)

            return field
        }

    /**
     * These limits stay unbounded until moveRange runs with a scene attached.
     */
    var minPos = PointF(-Float.MAX_VALUE, -Float.MAX_VALUE)
    var maxPos = PointF(Float.MAX_VALUE, Float.MAX_VALUE)

    var isDrawing = false
    //#endregion

    //#region private
    private var canvas: Canvas? = null

    private var executorService: ExecutorService? = null //线程池

    private var touchState = SGraphyViewTouchState.NoneState

    /**
     * Finger distance at the last zoom step that was applied; viewZoom divides the new distance by
     * it to get the zoom ratio.
     */
    private var beforeLength //两触点距离

            = 0f
    private var afterLength //两触点距离

            = 0f
    //#endregion

    //#region Constructor
    init {
        Log.d(TAG, "init")
        initView()
    }

    //#endregion

    //#region Public

    fun clearCanvas() {
        // lockCanvas gives null when no surface is available, and then nothing is drawn.
        val canvas = holder.lockCanvas() ?: return
        try {
            canvas.drawColor(Color.WHITE)
        } finally {
            holder.unlockCanvasAndPost(canvas)
        }
        invalidate()
    }

    /**
     * For example, a 1000x500 view and a 200x200 scene give min(5, 2.5) * 0.8 = 2, so the scene is
     * 400px tall and centred. A zero-size scene yields an infinite scale, which the scale getter
     * clamps to maxScale.
     */
    fun fitSceneToView() {
        val scene = scene ?: return
        val viewWidth = this.width.toFloat()
        val viewHeight = this.height.toFloat()
        val sceneRect = scene.worldRect()

        setCenterPoint(
            PointF(sceneRect.centerX(), sceneRect.centerY()),
            min(viewWidth / sceneRect.width(), viewHeight / sceneRect.height()) * fitrate
        )
    }

    /**
     * Solves p * scale + pos = view centre for pos, using the clamped scale that was just
     * assigned.
     */
    fun setCenterPoint(pos: PointF, scale: Float? = null) {
        if (scale != null) {
            this.scale = scale
        }

        this.pos = PointF(
            -pos.x * this.scale + (this.width / 2f),
            -pos.y * this.scale + (this.height / 2f)
        )
    }

    /**
     * At minPos the scene's right and bottom edges sit at the view centre, and at maxPos its left
     * and top edges do, so panning always keeps the view centre inside the scene.
     */
    fun moveRange() {
        val scene = scene ?: return
        val viewWidth = this.width.toFloat()
        val viewHeight = this.height.toFloat()
        val sceneRect = scene.worldRect()

        this.minPos = PointF(
            -sceneRect.centerX() * this.scale + viewWidth / 2f - sceneRect.width() / 2f * this.scale,
            -sceneRect.centerY() * this.scale + viewHeight / 2f - sceneRect.height() / 2f * this.scale
        )
        this.maxPos = PointF(
            -sceneRect.centerX() * this.scale + viewWidth / 2f + sceneRect.width() / 2f * this.scale,
            -sceneRect.centerY() * this.scale + viewHeight / 2f + sceneRect.height() / 2f * this.scale
        )
    }

    /**
     * 实例化线程任务
     */
    fun runableTask() {
        // Each call creates a fresh executor, so every surfaceCreated starts one new render loop.
        executorService = Executors.newSingleThreadExecutor()
        executorService?.execute(runable)
    }


    override fun surfaceCreated(holder: SurfaceHolder) {
        Log.d(TAG, "surfaceCreated")
        isDrawing = true
        runableTask()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        Log.d(TAG, "surfaceChanged：width=$width, height=$height")
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        Log.d(TAG, "surfaceDestroyed")
        isDrawing = false
        shutDown()
    }

    /**
     * 关闭线程池
     */
    fun shutDown() {
        // shutdownNow interrupts the worker thread, and Thread.interrupted in the loop is how that
        // loop ends.
        executorService?.apply {
            shutdown()
            shutdownNow()
        }
    }


    /**
     * For example, with scale 2 and pos (10, 20), the scene point (5, 5) maps to (20, 30), and
     * mapToScene maps it back.
     */
    fun mapFromScene(x: Float, y: Float): PointF {
        return PointF(x * scale + pos.x, y * scale + pos.y)
    }

    fun mapFromScene(point: PointF): PointF {
        return mapFromScene(point.x, point.y)
    }

    fun mapToScene(x: Float, y: Float): PointF {
        return PointF((x - pos.x) / scale, (y - pos.y) / scale)
    }

    fun mapToScene(point: PointF): PointF {
        return mapToScene(point.x, point.y)
    }


    override fun onTouch(v: View, event: MotionEvent): Boolean {
        try {
            // ACTION_MASK strips the pointer index bits, so a second finger going down or up
            // matches the POINTER cases.
            return when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    // Passing DOWN to the detector lets it start tracking and call onDown.
                    gesture.onTouchEvent(event)
                }
                MotionEvent.ACTION_POINTER_DOWN -> {
                    // 双点缩放
                    if (canZoom) {
                        touchState = SGraphyViewTouchState.ZoomState
                        beforeLength = getDistance(event) //获取两点的距离
                    }

                    true
                }

                MotionEvent.ACTION_POINTER_UP -> {
                    // Lifting any finger ends zooming, and later moves go back to the gesture
                    // detector.
                    touchState = SGraphyViewTouchState.NoneState

                    true
                }

                MotionEvent.ACTION_MOVE -> {
                    // 双点缩放
                    if (SGraphyViewTouchState.ZoomState == touchState && canZoom) {
                        viewZoom(event)
                        true
                    } else {
                        gesture.onTouchEvent(event)
                    }
                }

                else -> {
                    gesture.onTouchEvent(event)
                }
            }
        } catch (e: Exception) {

        }

        return true
    }

    override fun onShowPress(e: MotionEvent) {
        scene?.apply {
            // The scene receives a copy of the event in scene coordinates, not the original.
            onShowPress(e.toSceneMotionEvent())
        }
    }

    override fun onDown(e: MotionEvent): Boolean {
        scene?.apply {
            onDown(e.toSceneMotionEvent())
        }

        return true
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        scene?.apply {
            onSingleTapUp(e.toSceneMotionEvent())
        }

        return true
    }

    override fun onLongPress(e: MotionEvent) {
        scene?.apply {
            onLongPress(e.toSceneMotionEvent())
        }
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        val scene = scene ?: return true
        // Distances are divided by scale so the scene gets scene units: a 10px drag at scale 2
        // gives 5. If e1 is null, e2 stands in as the start event. When the scene returns true,
        // the view does not pan.
        if (scene.onScroll((e1 ?: e2).toSceneMotionEvent(), e2.toSceneMotionEvent(), distanceX / scale, distanceY / scale)) {
            return true
        }

        if (canMove) {
            // distanceX is the previous position minus the current one, so subtracting it moves
            // the content with the finger; the getter clamps the result on the next read.
            pos.x -= distanceX
            pos.y -= distanceY
        }

        return true
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        scene?.apply {
            // Velocities are divided by scale to give scene units per second.
            onFling((e1 ?: e2).toSceneMotionEvent(), e2.toSceneMotionEvent(), velocityX / scale, velocityY / scale)
        }

        return true
    }

    //#endregion

    //#region Private

    private fun initView() {
        holder.addCallback(this)
        holder.setFormat(PixelFormat.TRANSPARENT)
        isFocusable = true
        isFocusableInTouchMode = true
        setOnTouchListener(this)
    }

    private val runable = Runnable {
        // Each pass locks the canvas, draws, and posts it, and only an interrupt ends the loop.
        // While isDrawing is false, the loop keeps running without drawing.
        while (true) {
            if (Thread.interrupted()) {
                Log.e("sajkskjd", "线程终止了")
                break
            }

            if (isDrawing) {
                try {
                    canvas = holder.lockCanvas()
                    canvas?.apply {
                        drawScene(this)
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                } finally {
                    try {
                        holder.let {
                            canvas?.apply {
                                holder.unlockCanvasAndPost(this)
                            }
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * The background is drawn in view pixels. Scene content is translated and then scaled, so a
     * point lands at p * scale + pos, matching mapFromScene; swapping the two calls would scale
     * pos as well.
     */
    open fun drawScene(canvas: Canvas) {
        //背景内容绘制
        canvas.save()
            scene?.drawBackground(canvas, null)
        canvas.restore()

        //中间内容绘制
        canvas.save()
            canvas.translate(pos.x, pos.y)
            canvas.scale(scale, scale)

            scene?.drawScene(canvas, RectF())
        canvas.restore()
    }


    /**
     * Keeps the view point midPoint over the same scene point. From scale 1 and pos 0, a zoom of 2
     * at (100, 100) gives scale 2 and pos -100, and scene (100, 100) still maps to 100. Near a
     * limit, zoom is reduced to the ratio that reaches that limit exactly.
     */
    fun scaleByPoint(zoom: Float, midPoint: PointF) {
        var zoom = zoom
        if (scale * zoom >= maxScale) {
            zoom = maxScale / scale
            scale = maxScale
        } else if (scale * zoom <= minScale) {
            zoom = minScale / scale
            scale = minScale
        } else {
            scale *= zoom
        }

        pos.x = midPoint.x - (midPoint.x - pos.x) * zoom
        pos.y = midPoint.y - (midPoint.y - pos.y) * zoom
    }

    /**
     * 双指缩放
     * @param event
     */
    @SuppressLint("Recycle")
    private fun viewZoom(event: MotionEvent) : Boolean {
        // 只有同时触屏两个点的时候才执行
        if (touchState == SGraphyViewTouchState.ZoomState) {
            // 移动的时候实时地取得两个手指的距离，并且取得放大的倍数
            afterLength = getDistance(event)
            // Steps under 5px are ignored, and the baseline only moves when a step is applied, so
            // slow pinches add up until they cross the threshold.
            if (abs(afterLength - beforeLength) > 5f) {
                if (0f != beforeLength) {
                    scaleByPoint(afterLength / beforeLength, getMiddlePoint(event))
                    beforeLength = afterLength
                }
            }
        }
        return true
    }

    /**
     * 触碰两点间距离
     */
    private fun getDistance(event: MotionEvent) : Float {
        // Only pointers 0 and 1 are measured, so any extra fingers are ignored.
        val x = (event.getX(0) - event.getX(1)).toDouble()
        val y = (event.getY(0) - event.getY(1)).toDouble()
        return sqrt(x * x + y * y).toFloat()
    }

    /**
     * 两点的中点
     */
    private fun getMiddlePoint(event: MotionEvent) : PointF {
        return PointF(
            (event.getX(1) + event.getX(0)) / 2,
            (event.getY(1) + event.getY(0)) / 2
        )
    }

    private fun MotionEvent.toSceneMotionEvent() : MotionEvent {
        // The copy gets coordinates from the inverse of mapFromScene, so the caller's event is
        // left unchanged.
        val event = MotionEvent.obtain(this)
        event.setLocation((this.x - pos.x) / scale, (this.y - pos.y) / scale)

        return event
    }
    //#endregion

}
