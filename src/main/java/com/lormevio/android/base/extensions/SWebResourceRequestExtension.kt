/*
 * Extracts a query parameter's raw text from the request URL, returning an empty string when it is
 * absent.
 */
package com.lormevio.android.base.extensions

import android.webkit.WebResourceRequest
import java.util.regex.Pattern

fun WebResourceRequest.param(name: String): String {
  // 이름을 정규식 문자로 해석하지 않도록 인용합니다.
  val p = Pattern.compile("[&?]${Pattern.quote(name)}=([^&]*)(&|$)");

  var result = "";
  val m = p.matcher(this.url.toString())
  // Later matches overwrite earlier ones: for ?a=1&b=2&a=3 and name a, the result is 3.
  while (m.find()) {
    result = m.group(1);
  }

  return result;
}
