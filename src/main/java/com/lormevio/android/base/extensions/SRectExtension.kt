package com.lormevio.android.base.extensions

import android.graphics.Point
import android.graphics.Rect

/**
 * 왼쪽 위 꼭지점을 기준으로 x와 y 값을 더하거나 뺀 새 Rect를 반환합니다.
 */
fun Rect.adjusted(dx: Int, dy: Int): Rect =
  Rect(this.left + dx, this.top + dy, this.right + dx, this.bottom + dy)

/**
 * Moves both corners by the offset, keeping width and height.
 */
fun Rect.adjusted(offset: Point) = adjusted(offset.x, offset.y)
