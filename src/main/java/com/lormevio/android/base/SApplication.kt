/*
 * Application subclass that keeps a static reference to itself and sets up the shared vibrator
 * when the process starts.
 */
package com.lormevio.android.base

import android.app.Application
import android.os.Vibrator
import com.lormevio.android.base.services.SVibratorService

open class SApplication : Application() {
  companion object {
    lateinit var app: SApplication
  }

  init {
    // Assigned in init, so the reference exists before onCreate runs.
    app = this
  }

  var databaseVersion = 1

  override fun onCreate() {

    super.onCreate()

    // 진동기능을 초기화합니다.
    SVibratorService.vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator

  }
}
