/*
 * Reacts to the outcome of a map file check, keyed by the directive string it receives. For an
 * existing or freshly downloaded file it has MapActivity load that file. When no local file
 * exists, it loads the map from the server URL on a background thread, then restarts drawing and
 * calls setBitmap on the UI thread. Any other directive is ignored.
 */
package cn.brinolix.cadengine

import com.example.yanfapersagy.sgyworkorder.Interface.API
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface

import java.io.File

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * isSuccess is handed through unchanged to whichever load path runs.
 */
internal class MapUpdateCallback(private val activity: MapActivity, private val url: String, private val isSuccess: Boolean) : BaseViewModelInterface {
    override fun SendDircetive(s: String?, o: Any?) {
        when (s){
            "exist_no_update" -> {
                activity.loadOfflineMap(o as File, isSuccess)
            }
            "download_update" -> {
                activity.loadOfflineMap(o as File, isSuccess)
            }
            "exist_has_update" -> {
                // In this case the file is loaded only if it is still on disk; otherwise nothing
                // happens.
                val file = o as File
                if (file.exists())
                    activity.loadOfflineMap(o, isSuccess)
            }
            "no_exist" -> {
                // No local map file: load it from the server
                activity.doAsync {
                    activity.scene.loadUrl(API.IP.ServerImageDown+url)
                    uiThread {
                        activity.scene.reStartDraw()
                        activity.setBitmap(isSuccess)
                    }
                }
            }
        }
    }
}
