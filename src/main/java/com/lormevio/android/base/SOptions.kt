/*
 * Typed wrappers over the app's default SharedPreferences: each getter returns the stored value or
 * the supplied default, and each setter writes one key asynchronously through apply().
 */
package com.lormevio.android.base

import android.content.SharedPreferences
import android.preference.PreferenceManager

open class SOptions {
  /**
   * Reads SApplication.app when the object is constructed, so create instances only after the
   * application object exists.
   */
  private val pref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(SApplication.app)

  /**
   * Like every getter here, this throws ClassCastException if the key holds a value of another
   * type.
   */
  fun getBoolean(key: String, defValue: Boolean): Boolean {
    return pref.getBoolean(key, defValue)
  }

  fun putBoolean(key: String, value: Boolean) {
    pref.edit().putBoolean(key, value).apply()
  }

  fun getFloat(key: String, defValue: Float): Float {
    return pref.getFloat(key, defValue)
  }

  fun putFloat(key: String, value: Float) {
    pref.edit().putFloat(key, value).apply()
  }

  fun getInt(key: String, defValue: Int): Int {
    return pref.getInt(key, defValue)
  }

  fun putInt(key: String, value: Int) {
    pref.edit().putInt(key, value).apply()
  }

  fun getLong(key: String, defValue: Long): Long {
    return pref.getLong(key, defValue)
  }

  fun putLong(key: String, value: Long) {
    pref.edit().putLong(key, value).apply()
  }

  fun getString(key: String, default: String): String {
    // The !! turns the platform's nullable result into a non-null String.
    return pref.getString(key, default)!!
  }

  fun putString(key: String, value: String) {
    pref.edit().putString(key, value).apply()
  }
}
