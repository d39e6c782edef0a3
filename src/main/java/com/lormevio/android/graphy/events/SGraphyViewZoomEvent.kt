/*
 * Data event carrying the view and its new zoom factor.
 */
package com.lormevio.android.graphy.events

import com.lormevio.android.graphy.SGraphyView

data class SGraphyViewZoomEvent
(
    val view   : SGraphyView,
    val zoom   : Float,
)
{
}
