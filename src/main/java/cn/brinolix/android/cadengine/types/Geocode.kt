package cn.brinolix.android.cadengine.types

/**
 * One outline point of a space, y as in the floor data (not negated).
 */
data class Geocode(var x: Float, var y: Float)
