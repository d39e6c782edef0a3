package cn.brinolix.android.cadengine.types

import android.graphics.PointF

import java.util.ArrayList

/**
 * 地点
 * @property points 地点
 * @property type 类型
 */
class Place {
    /**
     * Null when no points are given.
     */
    var points: ArrayList<PointF>? = null//points 地点
    var type: String? = null //type 类型

}
