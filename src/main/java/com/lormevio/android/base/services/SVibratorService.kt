/*
 * Vibrates the shared vibrator for the given milliseconds, as a one-shot effect with an amplitude
 * on API 26 and above or a plain duration call below that; a null vibrator does nothing.
 */
package com.lormevio.android.base.services

import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

object SVibratorService {

    var vibrator : Vibrator? = null

    fun vibrate(millisecond: Long, amplitude : Int = 128) {

        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ) {
            val vibrationEffect = VibrationEffect.createOneShot(millisecond, amplitude)
            vibrator?.vibrate(vibrationEffect)
        }
        else {
            vibrator?.vibrate(millisecond)
        }

    }

}
