/*
 * Groups the nullable lists of columns, doors, spaces, virtual walls, walls and windows that one
 * Entity carries.
 */
package cn.brinolix.android.cadengine.types

import java.util.ArrayList

class Elements {
    var columns: ArrayList<Column>? = null
    var doors: ArrayList<Door>? = null
    var spaces: ArrayList<Space>? = null
    var virtualWalls: ArrayList<VirtualWall>? = null
    var walls: ArrayList<Wall>? = null
    var windows: ArrayList<Window>? = null
}
