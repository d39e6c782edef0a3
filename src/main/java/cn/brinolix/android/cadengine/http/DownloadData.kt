/*
 * Fetches a URL's body, gzip-decoded by default, and parses it as FloorData; any exception from
 * the request or the parse is printed and leaves the result null, so callers must handle null.
 */
package cn.brinolix.android.cadengine.http

import android.util.Log

import cn.brinolix.android.cadengine.types.FloorData

import com.alibaba.fastjson.PropertyNamingStrategy
import com.lormevio.base.utils.SHttpUtil
import com.lormevio.base.utils.SJsonUtil

object DownloadData {
    fun loadUrlFile(url:String, isGzip:Boolean = true): FloorData? {
        Log.e("PLX","url = "+url)
        var data: FloorData? = null
        try {
            var jsonMain: String
            jsonMain = if (isGzip) {
                SHttpUtil.getZipRequest(url)
            } else {
                SHttpUtil.getRequest(url)
            }
            // Set just before each parse so the JSON keys are matched under PascalCase naming.
            SJsonUtil.propertyNamingStrategy=(PropertyNamingStrategy.PascalCase)
            data = SJsonUtil.fromJson(jsonMain, FloorData::class.java)//楼层json格式
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return data

    }
}
