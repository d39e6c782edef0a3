/*
 * A plain enum with no fields or methods, so only identity comparisons carry meaning.
 */
package com.lormevio.android.graphy.enums

/**
 * Touch state of SGraphyView: no gesture of its own, or a two-finger zoom.
 */
enum class SGraphyViewTouchState {
    NoneState,
    ZoomState
}
