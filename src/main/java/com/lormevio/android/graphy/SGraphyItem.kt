/*
 * Models a node in a tree of drawable, touchable items: each item holds a position and scale
 * relative to its parent, plus children kept sorted by descending zOrder. Drawing walks the
 * children from lowest to highest zOrder, so higher ones paint on top. Touch handlers walk them
 * highest first, convert each event into the child's local coordinates, and stop at the first
 * child that contains the point and consumes the event. Setters call invalidate, which reaches the
 * root's scene. Focus and dragging are tracked in companion state shared by every item.
 */
package com.lormevio.android.graphy

import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.RectF
import android.util.Log
import android.view.MotionEvent

import com.lormevio.android.graphy.enums.SGraphyItemFlag
import com.lormevio.android.graphy.enums.SGraphyItemFlag.ItemIsFocusable
import com.lormevio.android.graphy.enums.SGraphyItemFlag.ItemIsMovable
import com.lormevio.android.graphy.listeners.SGraphyItemPosListener

import java.util.EnumSet

import org.jetbrains.anko.doAsync

/**
 * Passing a parent here attaches the item through the parent setter in init, so it joins that
 * parent's sorted children at once.
 */
open class SGraphyItem(parent: SGraphyItem? = null) {

    /**
     * The default empty rectangle makes contains false until a subclass returns its local bounds.
     */
    open fun boundingRect(): RectF { return RectF() }

    var scene : SGraphyScene? = null
        get() {
            // Only the root's own field is used; any item with a parent walks up the chain to the
            // root's scene.
            return if ( parent != null ) parent?.scene else field
        }

    // Children are kept sorted by zOrder, highest first
    var zOrder : Float = 0f
        set (value) {
            if ( field == value ) return

            field = value
            // Siblings are re-sorted so the new zOrder takes effect in draw and hit-test order.
            parent?.children?.also {
                if ( it.size > 1)
                    it.sortByDescending { x -> x.zOrder }
            }

            invalidate()
        }

    var parent : SGraphyItem? = null
        set (value) {
            if ( field == value ) return

            // Detaching from the old parent first keeps the item out of two children lists at
            // once.
            field?.children?.remove(this)

            field = value

            field?.children?.also {
                it.add(this)
                if ( it.size > 1)
                    it.sortByDescending { x -> x.zOrder }
            }

            invalidate()
        }

    val children : ArrayList<SGraphyItem> = arrayListOf()

    init {
        // With a null argument the setter returns early, since the field is already null.
        this.parent = parent
    }

    // Child currently being drawn
    private var item : SGraphyItem? = null

    var posListener : SGraphyItemPosListener? = null
    var pos : PointF = PointF(0f, 0f)
        set (value) {
            // PointF equality compares x and y, so moving to the same coordinates skips the redraw
            // and the listener call.
            if ( field == value ) return
            field = value

            invalidate()
            posListener?.onMoveTo(pos.x, pos.y)
        }

    var scale : PointF = PointF(1f, 1f)

    var flags : EnumSet<SGraphyItemFlag> = EnumSet.noneOf(SGraphyItemFlag::class.java)

    var isVisible : Boolean = true
        set (value) {
            if ( field == value ) return
            field = value

            invalidate()
        }


    var focus : Boolean = false
        set (value) {
            if (!flags.contains(ItemIsFocusable)) return
            if ( field == value ) return

            field = value
            if ( field ) {

                // The previous holder loses focus, running its onLostFocus, before this item's
                // onGetFocus, so at most one item across all instances is focused.
                currentFocusItem?.apply {
                    focus = false
                }

                onGetFocus()
                currentFocusItem = this
            }
            else {

                onLostFocus()
                if ( focusItem == this )
                    currentFocusItem = null
            }
        }

    val focusItem : SGraphyItem?
        get() = currentFocusItem

    open fun onGetFocus() {}
    open fun onLostFocus() {}


    var isSelected : Boolean = false
        set (value) {
            if ( field == value ) return
            field = value
            invalidate()
        }


    fun invalidate() {
        scene?.update()
    }

    fun postInvalidateDelayed(delayed: Long) {

        // Anko's doAsync runs this on a background thread, so the scene update is requested from
        // that thread after the sleep.
        doAsync {
            Thread.sleep(delayed)
            invalidate()
        }

    }

    fun hide() {
        isVisible = false
    }

    fun show() {
        isVisible = true
    }

    fun moveTo(pos : PointF) {
        this.pos = pos
    }

    fun moveTo(x : Float, y : Float) {
        pos = PointF(x, y)
    }

    fun mapFromScene(x: Float, y: Float) : PointF {
        var newX = x
        var newY = y

        // itemPath runs root first, so each level's offset and scale are undone in turn; e.g. root
        // at (0,0) with scale 1 and this item at (10,0) with scale 2 map scene x 30 to
        // (30-0)/1=30, then (30-10)/2=10.
        itemPath().forEach {
            newX = (newX - it.pos.x) / it.scale.x
            newY = (newY - it.pos.y) / it.scale.y
        }

        return PointF(newX, newY)
    }

    fun mapFromScene(point: PointF) : PointF {
        return mapFromScene(point.x, point.y)
    }

    fun mapToScene(x : Float, y : Float) : PointF {
        // The root returns the coordinates as they are; each item below it applies its scale and
        // then its offset and passes the result up, e.g. local x 10 with scale 2 and pos.x 10
        // becomes 30.
        if ( parent == null ) return PointF(x, y)

        return parent!!.mapToScene(x * scale.x + pos.x, y * scale.y + pos.y)
    }

    fun mapToScene(point : PointF) : PointF {
        return mapToScene(point.x, point.y)
    }


    fun itemPath() : MutableList<SGraphyItem> {

        // Recurses to the root and appends on the way back, so the list starts at the root and
        // ends with this item.
        parent?.let {
            val path = it.itemPath()
            path.add(this)
            return path
        }

        return mutableListOf(this)
    }


    // info : x & y는 로컬 기준
    operator fun contains (point: PointF) : Boolean {
        return contains(point.x, point.y)
    }

    // info : x & y는 로컬 기준
    open fun contains(x: Float, y: Float) : Boolean {
        return boundingRect().contains(x, y)
    }


    open fun onDraw(canvas: Canvas, rect : RectF) {
        val count = children.size
        // Iterating from the end draws the lowest zOrder first, so higher items paint over lower
        // ones.
        for (i in 1..count) {
            val item = children.get(children.size - i)
            this.item = item
            if ( item.isVisible ) {
                // An exception in one child is printed so its siblings still draw.
                try {
                    canvas.save()
                    canvas.translate(item.pos.x, item.pos.y)
                    item.onDraw(canvas, rect)
                    canvas.restore()
                }
                catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }



    open fun onDown(e: MotionEvent) : Boolean {

        try {

            // The first visible child, by highest zOrder, that contains the converted point and
            // returns true consumes the event.
            children.forEach { item ->

                if ( !item.isVisible ) return@forEach

                val childMotionEvent = toChildMotionEvent(item, e)

                if ( item.contains( childMotionEvent.x, childMotionEvent.y )
                   && item.onDown(childMotionEvent) ) return true
            }
        }
        catch (e: Exception) {
            e.printStackTrace()
        }

        // If no child took the press, a focusable item takes focus and consumes the event.
        if ( flags.contains(ItemIsFocusable) ) {
            focus = true
            return true
        }

        return false
    }


    open fun onSingleTapUp(e: MotionEvent) : Boolean {

        // Any drag ends on tap up; releaseItem needs a non-null scene, or scene!! throws.
        releaseItem()

        try {

            // Every visible child gets the event without coordinate conversion, and the results
            // are ignored.
            children.forEach { item ->
                if ( item.isVisible ) {
                    item.onSingleTapUp(e)
                }
            }
        }
        catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }


    open fun onShowPress(e: MotionEvent) : Boolean {

        try {
            children.forEach { item ->
                if ( !item.isVisible ) return@forEach

                val childMotionEvent = toChildMotionEvent(item, e)

                if ( item.contains( childMotionEvent.x, childMotionEvent.y )
                        && item.onShowPress(childMotionEvent) ) return true
            }
        }
        catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }


    open fun onLongPress(e: MotionEvent) : Boolean {
        releaseItem()

        try {
            children.forEach { item ->
                if ( !item.isVisible ) return@forEach

                val childMotionEvent = toChildMotionEvent(item, e)
                if ( item.contains( childMotionEvent.x, childMotionEvent.y )
                        && item.onLongPress(childMotionEvent) ) return true
            }
        }
        catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }


    open fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float) : Boolean {

        var newDistanceX : Float
        var newDistanceY : Float

        run {

            // Only the item recorded as the current mover moves itself; every other item routes
            // the scroll to its children.
            if (!flags.contains(ItemIsMovable) || currentMoveItem != this)
                return@run

            // GestureDetector's distance is previous minus current, so subtracting it follows the
            // finger; e.g. distanceX 10 with scale.x 2 moves pos.x back by 20.
            newDistanceX = distanceX * scale.x
            newDistanceY = distanceY * scale.y

            moveTo(pos.x - newDistanceX, pos.y - newDistanceY)

            return true
        }

        try {

            children.forEach { item ->

                if ( !item.isVisible ) return@forEach

                val childMotionEvent1 = toChildMotionEvent(item, e1)
                val childMotionEvent2 = toChildMotionEvent(item, e2)

                // Distances passed to a child are divided by its scale to match its local units.
                newDistanceX = distanceX / item.scale.x
                newDistanceY = distanceY / item.scale.y

                if ( item.contains( childMotionEvent2.x, childMotionEvent2.y )
                        && item.onScroll(childMotionEvent1, childMotionEvent2, newDistanceX, newDistanceY) ) return true
            }
        }
        catch (e: Exception) {
            e.printStackTrace()
        }

        // When no child consumes the scroll and nothing is moving yet, a movable item grabs
        // itself, so later scroll events take the branch above.
        if ( flags.contains(ItemIsMovable) && currentMoveItem == null) {

            grabItem(this)
            currentMoveItem = this
            return true
        }

        return false
    }


    open fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float) : Boolean {

        // A fling ends any drag, then is routed like a press, with each velocity divided by the
        // child's scale.
        releaseItem()

        try {
            children.forEach {

                if ( !it.isVisible ) return@forEach

                val newVelocityX : Float
                val newVelocityY : Float
                val childMotionEvent1 = toChildMotionEvent(it, e1)
                val childMotionEvent2 = toChildMotionEvent(it, e2)

                newVelocityX = velocityX / it.scale.x
                newVelocityY = velocityY / it.scale.y

                if ( it.contains( childMotionEvent2.x, childMotionEvent2.y )
                        && it.onFling(childMotionEvent1, childMotionEvent2, newVelocityX, newVelocityY) ) return true
            }
        }
        catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }


    /**
     * Marks this item selected and records the given item on the scene; scene must be non-null.
     */
    private fun grabItem(item: SGraphyItem) {

        Log.d(TAG, "grabItem")
        this.isSelected = true
        scene!!.grabItem = item
    }


    private fun releaseItem() {
        this.isSelected = false
        currentMoveItem = null
        scene!!.grabItem = null
    }


    companion object {

        fun toChildMotionEvent(child: SGraphyItem, e: MotionEvent): MotionEvent {

            // Copies the event so the caller's coordinates stay unchanged; e.g. x 110 on a child
            // at pos.x 10 with scale 2 becomes (110-10)/2=50.
            val childMotionEvent = MotionEvent.obtain(e)
            childMotionEvent.setLocation((e.x - child.pos.x) / child.scale.x, (e.y - child.pos.y) / child.scale.y)
            return childMotionEvent
        }

        /**
         * Companion state is shared by every instance, so only one item holds focus and only one
         * is moved at a time.
         */
        private var currentFocusItem: SGraphyItem? = null
        private var currentMoveItem: SGraphyItem? = null
        private val TAG: String = SGraphyItem::class.java.name
    }


}
