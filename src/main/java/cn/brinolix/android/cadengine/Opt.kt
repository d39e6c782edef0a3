/*
 * Shared color constants for the floor-plan items, read through the companion object. FloorScene
 * switches a space between spaceColor and spaceChoseColor to show which space was tapped.
 */
package cn.brinolix.android.cadengine

import android.graphics.Color

class Opt {

    companion object {
        val wallColor = Color.rgb(255, 255, 255)

        val columnColor = Color.rgb(226, 229, 236)

        val virtualWallColor = Color.rgb(195, 199, 203)

        val spaceColor = Color.rgb(241, 243, 247)
        val ladderSpaceColor = Color.rgb(225, 242, 255)
        val wellSpaceColor = Color.rgb(238, 246, 198)
        val engineRoomSpaceColor = Color.rgb(254, 233, 210)
        val spaceChoseColor = Color.rgb(230, 250, 255)

        val doorColor = Color.rgb(12, 144, 235)

        val windowColor = Color.rgb(186, 224, 253)

        val textColor = Color.rgb(68, 113, 163)
    }

}
