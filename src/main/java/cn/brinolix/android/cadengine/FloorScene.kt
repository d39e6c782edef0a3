/*
 * Builds a drawable floor plan from parsed floor data and lets the user pick a space by tapping
 * it. Setting data, directly or through loadUrl or loadOfflineMap, rebuilds the scene. Old
 * base-map items are removed, then the first entity's elements are wrapped in item objects, kept
 * in per-kind lists and added to the scene. The isShow flags decide the visibility of items added
 * later, and their setters update items already in the lists. Taps are tested against each space's
 * polygon; a hit recolors spaces, places a marker point and notifies the registered listener.
 */
package cn.brinolix.android.cadengine

import android.graphics.Color
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent

import cn.brinolix.android.cadengine.items.ColumnItem
import cn.brinolix.android.cadengine.items.DoorItem
import cn.brinolix.android.cadengine.items.PointItem
import cn.brinolix.android.cadengine.items.SpaceItem
import cn.brinolix.android.cadengine.items.SpaceNameItem
import cn.brinolix.android.cadengine.items.VirtualWallItem
import cn.brinolix.android.cadengine.items.WallItem
import cn.brinolix.android.cadengine.items.WindowItem
import cn.brinolix.android.cadengine.types.Column
import cn.brinolix.android.cadengine.types.Door
import cn.brinolix.android.cadengine.types.FloorData
import cn.brinolix.android.cadengine.types.Point
import cn.brinolix.android.cadengine.types.Space
import cn.brinolix.android.cadengine.types.VirtualWall
import cn.brinolix.android.cadengine.types.Wall
import cn.brinolix.android.cadengine.types.Window

import com.alibaba.fastjson.PropertyNamingStrategy
import com.lormevio.android.base.utils.Lasso
import com.lormevio.android.graphy.SGraphyItem
import com.lormevio.android.graphy.SGraphyScene
import com.lormevio.base.utils.SGzipUtil
import com.lormevio.base.utils.SHttpUtil
import com.lormevio.base.utils.SJsonUtil

open class FloorScene : SGraphyScene() {

    /**
     * Assigning null throws. A non-null value rebuilds the scene before it is stored, so during
     * the rebuild the field still holds the previous data.
     */
    var data: FloorData? = null
        set(value) {
            if (value == null) {
                throw NullPointerException()
            }
            addBaseMapItem(value)
            field = value
        }
    /**
     * Marker from the last tap that hit a space; each such tap replaces it, so at most one marker
     * is in the scene.
     */
    var item: PointItem? = null
    lateinit var topUp: OnSingleTopUp
    /**
     * One Point object is reused by every marker, and each hit overwrites its coordinates and
     * clears its two status strings.
     */
    val point = Point()

    /**
     * Chooses which of the two tap branches onSingleTapUp runs.
     */
    var canEdit = true

    /**
     * The setter changes only items already in columnList; addColumn reads the flag for items
     * added later.
     */
    var isShowColumn = true
        set(value) {
            field = value
            for (item in columnList){
                item.isVisible=(value)
            }
        }

    var isShowWall = true
        set(value) {
            field = value
            for (item in wallList){
                item.isVisible=(value)
            }
        }

    var isShowVirtualWall = true
        set(value) {
            field = value
            for (item in virtualWallList){
                item.isVisible=(value)
            }
        }

    var isShowSpace = true
        set(value) {
            field = value
            for (item in spaceList){
                item.isVisible=(value)
            }
        }

    var isShowDoor = true
        set(value) {
            field = value
            for (item in doorList){
                item.isVisible=(value)
            }
        }

    var isShowWindow = true
        set(value) {
            field = value
            for (item in windowList){
                item.isVisible=(value)
            }
        }

    /**
     * Each list mirrors the scene items of one kind, so a whole kind can be hidden or removed
     * together.
     */
    val wallList = ArrayList<WallItem>()
    val virtualWallList = ArrayList<VirtualWallItem>()
    var columnList = ArrayList<ColumnItem>()
    var spaceList = ArrayList<SpaceItem>()
    val spaceNameList = ArrayList<SpaceNameItem>()
    var doorList = ArrayList<DoorItem>()
    var windowList = ArrayList<WindowItem>()
    val pointItemList = ArrayList<PointItem>()

    /**
     * Fetches JSON over HTTP, gzip-decoded by default. Any exception, including a parse failure,
     * is caught and printed, which leaves data and the scene unchanged.
     */
    fun loadUrl(url: String, isGzip: Boolean = true) {
        Log.e("PLX", "url = $url")
        try {
            val jsonData: String
            if (isGzip) {
                jsonData = SHttpUtil.getZipRequest(url)
            }else{
                jsonData = SHttpUtil.getRequest(url)
            }
            // The naming strategy is set on the shared SJsonUtil rather than per call, so it stays
            // in effect for later parses elsewhere.
            SJsonUtil.propertyNamingStrategy=(PropertyNamingStrategy.PascalCase)
            data = SJsonUtil.fromJson(jsonData, FloorData::class.java)
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * An empty array is ignored. Otherwise the bytes are gunzipped and parsed, and exceptions are
     * not caught here but reach the caller.
     */
    fun loadOfflineMap(bytes: ByteArray) {
        if (bytes.isEmpty()) {
            return
        }
        val jsonData = SGzipUtil.uncompressToString(bytes)
        SJsonUtil.propertyNamingStrategy=(PropertyNamingStrategy.PascalCase)
        data = SJsonUtil.fromJson(jsonData!!, FloorData::class.java)
    }

    fun addBaseMapItem(data: FloorData) {
        clearBaseMapItems()
        // Only the first entity is drawn. With no entities the scene is left empty after clearing.
        if (data.entityList.size < 1) return
        var e = data.entityList[0]
        if (e.elements != null) {
            if (e.elements!!.walls != null) {
                for (wall in e.elements!!.walls!!) {
                    addWall(wall)
                }
            }
            if (e.elements!!.virtualWalls != null) {
                for (wall in e.elements!!.virtualWalls!!) {
                    addVirtualWall(wall)
                }
            }
            if (e.elements!!.columns != null) {
                for (column in e.elements!!.columns!!) {
                    addColumn(column)
                }
            }
            if (e.elements!!.spaces != null) {
                for (space in e.elements!!.spaces!!) {
                    addSpace(space)
                }
            }
            // Names get a second pass so they are added after every space polygon.
            if (e.elements!!.spaces != null) {
                for (space in e.elements!!.spaces!!) {
                    addSpaceName(space)
                }
            }
            if (e.elements!!.doors != null) {
                for (door in e.elements!!.doors!!) {
                    addDoor(door)
                }
            }
            // Point items are tied to the space visibility flag and get the topmost z order. The z
            // orders run: walls 99997, columns 99998, names 99999, points 100000.
            for (item in pointItemList){
                item.isVisible=(isShowSpace)
                item.zOrder = 100000f
                addItem(item)
            }
            if (e.elements!!.windows != null) {
                for (door in e.elements!!.windows!!) {
                    addWindow(door)
                }
            }
        }
    }

    /**
     * Each item is removed from the scene before its list is emptied.
     */
    private fun clearBaseMapItems() {
        val lists: List<ArrayList<out SGraphyItem>> = listOf(wallList, virtualWallList, columnList, spaceList, spaceNameList, doorList, windowList)
        for (list in lists) {
            for (item in list) removeItem(item)
            list.clear()
        }
        for (item in pointItemList) removeItem(item)
    }

    open fun addColumn(column: Column) {
        val item = ColumnItem(column)
        item.isVisible=(isShowColumn)
        item.zOrder = 99998f
        columnList.add(item)
        addItem(item)
    }

    open fun addWall(wall: Wall) {
        val item = WallItem(wall)
        item.isVisible=(isShowWall)
        item.zOrder = 99997f
        wallList.add(item)
        addItem(item)
    }

    open fun addVirtualWall(wall: VirtualWall) {
        val item = VirtualWallItem(wall)
        item.isVisible=(isShowVirtualWall)
        item.zOrder = 99997f
        virtualWallList.add(item)
        addItem(item)
    }

    open fun addSpace(space: Space) {
        val item = SpaceItem(space)
        item.isVisible=(isShowSpace)
        // Outlines with three or more points go one step below the item's default z order. A null
        // outLine makes the !! throw.
        if (item.data.outLine!!.size >= 3) item.zOrder = item.zOrder + -1f
        spaceList.add(item)
        addItem(item)
    }

    open fun addSpaceName(space: Space) {
        val item = SpaceNameItem(space)
        item.zOrder = 99999f
        item.isVisible=(isShowSpace)
        spaceNameList.add(item)
        addItem(item)
    }

    open fun addDoor(door: Door) {
        val item = DoorItem(door)
        item.isVisible=(isShowDoor)
        doorList.add(item)
        addItem(item)
    }

    open fun addWindow(window: Window) {
        val item = WindowItem(window, null)
        item.isVisible=(isShowWindow)
        windowList.add(item)
        addItem(item)
    }

    // Logs long messages in chunks of 3072 characters
    fun println1(msg: String) {
        if (TextUtils.isEmpty(msg)) {
            return
        }
        if (msg.length <= 3 * 1024) {
            Log.e("PLX", msg)
        } else {
            var temp = msg;
            // Each pass logs the first 3072 characters and strips them from temp. The last piece,
            // 3072 characters or fewer, is logged after the loop.
            while (temp.length > 3 * 1024) {
                val logContent = temp.substring(0, 3 * 1024)
                temp = temp.replace(logContent, "")
                Log.e("PLX", logContent);
            }
            Log.e("PLX", temp)
        }
    }

    /**
     * Tests the point (x, -y) against each space's mPoints. When editing is off, a tap that hits
     * no space is consumed and nothing else happens. A hit skips straight to the listener and the
     * superclass.
     */
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        if (!canEdit){
            var flag = false
            for (item in spaceList) {
                if (Lasso.isPolygonContainsPoint(
                        item.mPoints,
                        android.graphics.Point(e.x.toInt(), -e.y.toInt())
                    )
                ) {
                    flag = true
                    break
                }
            }
            if (!flag) return true
        }else{
            var flag = false
            // Every space is recolored on each tap: hit spaces get the chosen colors and all
            // others are reset. Because of the continue, overlapping hits each place a marker, and
            // only the last one remains.
            for (item in spaceList) {
                if (Lasso.isPolygonContainsPoint(
                        item.mPoints,
                        android.graphics.Point(e.x.toInt(), -e.y.toInt())
                    )
                ) {
                    item.paint.color = Opt.spaceChoseColor
                    item.outPaint.color = Color.rgb(189,232,254)

                    point.mX = e.x
                    point.mY = e.y
                    point.isOvertime = ""
                    point.reCheckStatus = ""
                    // The old marker is removed first so that markers do not pile up in the scene.
                    if (this.item != null)removeItem(this.item!!)
                    this.item = PointItem(point, null)
                    this.item!!.isVisible=(true)
                    this.item!!.zOrder = 100000f
                    addItem(this.item!!)
                    flag = true

                    continue
                }
                item.paint.color = Opt.spaceColor
                item.outPaint.color = Color.rgb(255, 255, 255)
            }
            // A tap that hits no space is consumed without calling the listener.
            if (!flag) return true
        }
        // The listener receives the unflipped touch coordinates.
        topUp?.onSingUp(e.x, e.y)

        return super.onSingleTapUp(e)
    }

    /**
     * Must be called before any tap lands on a space, because reading an unset lateinit property
     * throws.
     */
    fun setOnSingleTopUp(topUp: OnSingleTopUp) {
        this.topUp = topUp
    }

    /**
     * Callback for taps that hit a space, with the raw tap position.
     */
    interface OnSingleTopUp {
        fun onSingUp(x: Float, y: Float)
    }

}
