/*
 * Two extensions that let content draw behind transparent status and navigation bars and hide the
 * navigation bar. With IMMERSIVE, a swipe brings the bars back and clears the flags. With
 * IMMERSIVE_STICKY, the bars show only briefly.
 */
package com.lormevio.android.base.extensions

import android.app.Activity
import android.graphics.Color
import android.view.View

fun Activity.immersive() {
  // set immersive mode.
  window.decorView.systemUiVisibility =
    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
    View.SYSTEM_UI_FLAG_IMMERSIVE

  window.navigationBarColor = Color.TRANSPARENT
  window.statusBarColor = Color.TRANSPARENT
}

fun Activity.immersiveSticky() {
  // set immersive mode.
  window.decorView.systemUiVisibility =
    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
      View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
      View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
      View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

  window.navigationBarColor = Color.TRANSPARENT
  window.statusBarColor = Color.TRANSPARENT
}
