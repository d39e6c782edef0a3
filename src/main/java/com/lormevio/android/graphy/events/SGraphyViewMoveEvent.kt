/*
 * Data event carrying the view and the x, y of a move.
 */
package com.lormevio.android.graphy.events

import com.lormevio.android.graphy.SGraphyView

data class SGraphyViewMoveEvent
(
    val view   : SGraphyView,
    val x      : Float,
    val y      : Float,
)
{
}
