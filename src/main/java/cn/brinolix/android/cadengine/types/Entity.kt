/*
 * Wraps a single nullable Elements value; FloorData keeps a list of these.
 */
package cn.brinolix.android.cadengine.types

class Entity {
    var elements: Elements? = null
}
