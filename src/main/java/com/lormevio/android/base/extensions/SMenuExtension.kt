package com.lormevio.android.base.extensions

import android.view.Menu
import android.view.MenuItem

/**
 * 해당 메뉴의 아이템이 몇번째인지 반환합니다.
 */
fun Menu.indexOf(item: MenuItem) : Int {
  repeat(size()) {
    // Matches by identity, so only this exact item object is found. Otherwise the result is -1.
    if(getItem(it) === item) {
      return it
    }
  }

  return -1
}
