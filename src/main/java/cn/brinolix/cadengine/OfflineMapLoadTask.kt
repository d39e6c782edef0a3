/*
 * Serves as an Anko async block that loads a map file into the activity's scene. It reads the
 * whole file into bytes and hands them to the scene, then redraws and calls setBitmap with
 * isSuccess.
 */
package cn.brinolix.cadengine

import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SDCardHelper

import java.io.File

import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class OfflineMapLoadTask(private val activity: MapActivity, private val file: File, private val isSuccess: Boolean) : (AnkoAsyncContext<MapActivity>) -> Unit {
    override fun invoke(args: AnkoAsyncContext<MapActivity>): Unit {
        // Reading and parsing run on the background thread. Drawing restarts on the UI thread once
        // the scene holds the data.
        val fileToByte = SDCardHelper.readFileToByte(file)
        activity.scene.loadOfflineMap(fileToByte)
        args.uiThread {
            activity.scene.reStartDraw()
            activity.setBitmap(isSuccess)
        }
    }
}
