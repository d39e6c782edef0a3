/*
 * Top-level holder for the entity list plus result and message text.
 */
package cn.brinolix.android.cadengine.types

import java.util.ArrayList

class FloorData {
    var entityList: ArrayList<Entity> = arrayListOf()
    val result: String = ""
    var message: String = ""
}
