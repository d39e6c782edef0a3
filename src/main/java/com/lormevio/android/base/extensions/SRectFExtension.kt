package com.lormevio.android.base.extensions

import android.graphics.PointF
import android.graphics.RectF

/**
 * 왼쪽 위 꼭지점을 기준으로 x와 y 값을 더하거나 뺀 새 RectF를 반환합니다.
 */
fun RectF.adjusted(dx: Float, dy: Float): RectF =
  RectF(this.left + dx, this.top + dy, this.right + dx, this.bottom + dy)

/**
 * Moves both corners by the offset, keeping width and height.
 */
fun RectF.adjusted(offset: PointF) = adjusted(offset.x, offset.y)
