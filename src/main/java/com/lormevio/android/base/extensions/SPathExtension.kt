/*
 * Builds a figure from four closed sub-paths traced around the origin, with every coordinate
 * multiplied by zoom. The receiver Path is never read or changed; a new Path is returned.
 */
package com.lormevio.android.base.extensions

import android.graphics.Path

/**
 * 로고를 새 Path에 추가합니다.
 *
 * @param zoom 로고의 배율을 설정합니다.
 * @return logo Path가 추가된 Path를 리턴합니다.
 */
fun Path.logo(zoom: Float = 1f): Path {
  val logo = Path()

  val hole = Path().apply {
    addCircle(0f*zoom,20f*zoom,30f*zoom, Path.Direction.CCW)
  }

  val c0 = Path().apply {
    addCircle(0f*zoom, 0f*zoom, 50f*zoom, Path.Direction.CCW)
    // The hole (radius 30, centred 20 below) touches the outer circle at its bottom point. The
    // band left over is 40 units thick at the top and narrows to zero at the bottom.
    op(hole, Path.Op.DIFFERENCE)
  }

  val y = Path().apply {
    rLineTo(40f*zoom, -20f*zoom)
    rLineTo(0f*zoom, 110f*zoom)
    rLineTo(-10f*zoom, 30f*zoom)
    rLineTo(-30f*zoom, 40f*zoom)
    rLineTo(-30f*zoom, -40f*zoom)
    rLineTo(-10f*zoom, -30f*zoom)
    rLineTo(0f*zoom, -110f*zoom)
    close()
  }

  val ay = Path().apply {
    rLineTo(0f*zoom, 120f*zoom)
    rLineTo(20f*zoom, 50f*zoom)
    rLineTo(-90f*zoom, -60f*zoom)
    rLineTo(-10f*zoom, -30f*zoom)
    rLineTo(50f*zoom, 25f*zoom)
    rLineTo(0f*zoom, -20f*zoom)
    rLineTo(-50f*zoom, -25f*zoom)
    rLineTo(0f*zoom, -40f*zoom)
    rLineTo(50f*zoom, 25f*zoom)
    rLineTo(0f*zoom, -20f*zoom)
    rLineTo(-50f*zoom, -25f*zoom)
    rLineTo(0f*zoom, -40f*zoom)
    close()
  }

  // Mirror of ay across the vertical axis. Every x offset is negated, so the outline ends at
  // (80,-40) instead of (-80,-40) before close().
  val by = Path().apply {
    rLineTo(0f*zoom, 120f*zoom)
    rLineTo(-20f*zoom, 50f*zoom)
    rLineTo(90f*zoom, -60f*zoom)
    rLineTo(10f*zoom, -30f*zoom)
    rLineTo(-50f*zoom, 25f*zoom)
    rLineTo(0f*zoom, -20f*zoom)
    rLineTo(50f*zoom, -25f*zoom)
    rLineTo(0f*zoom, -40f*zoom)
    rLineTo(-50f*zoom, 25f*zoom)
    rLineTo(0f*zoom, -20f*zoom)
    rLineTo(50f*zoom, -25f*zoom)
    rLineTo(0f*zoom, -40f*zoom)
    close()
  }

  // At zoom 1 the ring's centre moves to (0,-90), y starts at (0,-20), and the side parts start at
  // (-60,-50) and (60,-50).
  logo.addPath(c0,0f*zoom, -90f*zoom)
  logo.addPath(y, 0f*zoom, -20f*zoom)
  logo.addPath(ay, -60f*zoom, -50f*zoom)
  logo.addPath(by, 60f*zoom, -50f*zoom)

  return logo
}
