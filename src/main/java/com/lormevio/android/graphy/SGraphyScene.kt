/*
 * Keeps a scene of items under one hidden root item, draws them through that root, and routes
 * gestures either to a grabbed item or down the root. Items join or leave the scene only by having
 * their parent set to the root or cleared. When grabItem is set, each gesture is rebuilt in that
 * item's local coordinates before it is passed on. removeAllItem and reStartDraw need view to be
 * assigned first, and drawing stays stopped between those two calls.
 */
package com.lormevio.android.graphy

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PointF
import android.graphics.RectF
import android.view.MotionEvent
import com.lormevio.android.base.extensions.adjusted
import com.lormevio.android.graphy.data.SLineF
import com.lormevio.android.graphy.enums.SGraphyItemFlag
import com.lormevio.android.graphy.items.SGraphyImageItem
import com.lormevio.android.graphy.items.SGraphyLineItem
import com.lormevio.android.graphy.items.SGraphyRectItem

open class SGraphyScene
{
    companion object
    {
        /** Class 태그. */
        private val TAG = SGraphyScene::class.java.name!!
    }

    // Created on first use, with its scene set to this scene and marked focusable; every added
    // item is attached as its child.
    private val rootNode : SGraphyItem by lazy {
        SGraphyItem().also {
            it.scene = this
            it.flags.add(SGraphyItemFlag.ItemIsFocusable)
        }
    }

    // While this is non-null, gestures go only to this item and bypass the root and its hit
    // handling.
    var grabItem : SGraphyItem? = null

    var view : SGraphyView? = null

    open fun drawScene(canvas: Canvas, rect : RectF)
    {
        rootNode.onDraw(canvas, rect)
    }

    open fun drawBackground(canvas: Canvas, rect : RectF?)
    {
        canvas.drawColor(Color.WHITE)
    }

    open fun drawForeground(canvas: Canvas, rect: RectF)
    {

    }

    fun update()
    {

    }

    fun addItem(item : SGraphyItem)
    {
        // Attaching happens purely through the parent assignment; removeItem reverses it by
        // setting parent to null.
        item.parent = rootNode
    }

    fun addImageItem(image : Bitmap) : SGraphyImageItem
    {
        val imageItem = SGraphyImageItem(image)
        addItem(imageItem)

        return imageItem
    }

    fun addLineItem(line: SLineF): SGraphyLineItem
    {
        val lineItem = SGraphyLineItem(line)
        addItem(lineItem)

        return lineItem
    }

    fun addLineItem(x1:Float, y1:Float, x2:Float, y2:Float): SGraphyLineItem
    {
        val lineItem = SGraphyLineItem(x1, y1, x2, y2)
        addItem(lineItem)

        return lineItem
    }

    fun addRectItem(rect : RectF) : SGraphyRectItem
    {
        val rectItem = SGraphyRectItem(rect)
        addItem(rectItem)

        return rectItem
    }

    fun addRectItem(left :Float, top :Float, right :Float, bottom :Float) : SGraphyRectItem
    {
        val rectItem = SGraphyRectItem(left, top, right, bottom)
        addItem(rectItem)

        return rectItem
    }

    fun removeItem(item : SGraphyItem)
    {
        item.parent = null
    }

    // Drawing 을 멈추고 그려진 아이템을 모두 삭제한다.
    fun removeAllItem()
    {
        // Throws if view was never assigned; drawing is turned off before the children and canvas
        // are cleared and stays off until reStartDraw.
        view!!.isDrawing = false

        rootNode.children.clear()
        view!!.clearCanvas()
    }

    // Drawing 을 재개한다.
    fun reStartDraw()
    {
        view!!.isDrawing = true
    }

    fun worldRect() : RectF
    {
        val worldRect = RectF()

        try {
            for(item in rootNode.children)
            {
                // Each child's bounding rect is shifted by its pos and merged in; with no children
                // the result stays an empty RectF.
                worldRect.union(item.boundingRect().adjusted(item.pos))
            }
        } catch (e: Exception) {
            // On any exception the union built so far is returned rather than propagating the
            // error.
            e.printStackTrace()
        }
        return worldRect
    }

    open fun onDown(e: MotionEvent) : Boolean
    {
        if(grabItem != null)
        {
            // A grabbed item takes the gesture without receiving the down event itself.
            return true
        }

        return rootNode.onDown(e)
    }

    open fun onSingleTapUp(e: MotionEvent) : Boolean
    {
        grabItem?.let {
            return it.onSingleTapUp(toGrabItemMotionEvent(it, e))
        }

        return rootNode.onSingleTapUp(e)
    }

    fun onShowPress(e: MotionEvent): Boolean
    {
        grabItem?.let {
            it.onShowPress(toGrabItemMotionEvent(it, e))
            // Reports the event as handled whatever the grabbed item does with it.
            return true
        }

        return rootNode.onShowPress(e)
    }

    open fun onLongPress(e: MotionEvent): Boolean
    {
        grabItem?.let {
            return it.onLongPress(toGrabItemMotionEvent(it, e))
        }

        return rootNode.onLongPress(e)
    }

    open fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean
    {
        grabItem?.let {
            val motionEvent1 = toGrabItemMotionEvent(it, e1)
            val motionEvent2 = toGrabItemMotionEvent(it, e2)
            val distance     = toGrabItemDistance(it,distanceX, distanceY)

            return it.onScroll(motionEvent1, motionEvent2, distance.x, distance.y)
        }

        return rootNode.onScroll(e1, e2, distanceX, distanceY)
    }

    open fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean
    {
        grabItem?.let {
            val motionEvent1 = toGrabItemMotionEvent(it, e1)
            val motionEvent2 = toGrabItemMotionEvent(it, e2)
            // Velocities are rescaled the same way as scroll distances.
            val distance     = toGrabItemDistance(it,velocityX, velocityY)

            return it.onFling(motionEvent1, motionEvent2, distance.x, distance.y)
        }

        return rootNode.onFling(e1, e2, velocityX, velocityY)
    }

    // Copies the event and moves its location from scene to item coordinates, leaving the original
    // untouched for the caller.
    private fun toGrabItemMotionEvent(item : SGraphyItem, event : MotionEvent) : MotionEvent
    {
        val local  = MotionEvent.obtain(event)
        val pos    = item.mapFromScene(event.x, event.y)

        local.setLocation(pos.x, pos.y)

        return local
    }

    // Divides by the scale of every item on the path, so with scales 2 and 4 a distance of 40
    // becomes 5 in the item's local units.
    private fun toGrabItemDistance(item: SGraphyItem, x : Float, y : Float) : PointF
    {
        val distance  = PointF(x,y)
        val itemPath  = item.itemPath()

        for(subItem in itemPath)
        {
            distance.x /= subItem.scale.x
            distance.y /= subItem.scale.y
        }
        return distance
    }
}
