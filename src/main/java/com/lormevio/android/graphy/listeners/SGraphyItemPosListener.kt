/*
 * A one-method callback interface; the two floats are the coordinates passed on each move.
 */
package com.lormevio.android.graphy.listeners

/**
 * Told the new position each time an item's pos is set to another value.
 */
interface SGraphyItemPosListener {
    fun onMoveTo(x: Float, y: Float)
}
