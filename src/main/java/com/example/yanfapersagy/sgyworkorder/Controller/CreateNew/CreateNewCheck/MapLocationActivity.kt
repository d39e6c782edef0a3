/*
 * Shows a floor-plan scene loaded from a server path and lets the user view or place a location
 * marker on it, then hands the chosen coordinate and description back over EventBus. Callers start
 * it through launch, which packs the map path, an optional existing coordinate and an edit flag
 * into the intent. onCreate reads those extras, wires the nav bar and calls loadMap. loadMap loads
 * the scene off the main thread, then on the UI thread fits the view, draws any existing point and
 * fills the note field. submit reads the scene's current point, flips the y sign back and posts
 * the result.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View

import butterknife.ButterKnife

import cn.brinolix.android.cadengine.FloorScene
import cn.brinolix.android.cadengine.items.PointItem
import cn.brinolix.android.cadengine.types.Point

import com.example.yanfapersagy.sgyworkorder.FatherActivity
import com.example.yanfapersagy.sgyworkorder.Interface.API
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result.GisCoordinate
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.CreateNewOrder.BroadCast.CreateNewOrderEventBus
import com.example.yanfapersagy.sgyworkorder.R
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils

import kotlinx.android.synthetic.main.activity_chose_location_digit.*

import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class MapLocationActivity : FatherActivity() {

    /**
     * Coordinate received from the caller; it stays null when none was passed until submit creates
     * one.
     */
    private var location : GisCoordinate? = null
    private var map_url: String? = null
    private var canEdit = false
    /**
     * Shared by the view, which draws it, and by submit, which reads the selected point from it.
     */
    val scene = FloorScene()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chose_location_digit)
        ButterKnife.bind(this)
        MyLog.getCassName()

        this.canEdit = this@MapLocationActivity.intent.getBooleanExtra("canEdit", false)
        this.map_url = intent.getStringExtra("temp_url")
        // The cast to a nullable type lets a missing extra give null instead of throwing.
        this.location = intent.getSerializableExtra("location") as GisCoordinate?

        my_Nav!!.menuClick(object: MyNavClickDelegate() {
            override fun leftClick(view: View, index: Int) {
                this@MapLocationActivity.finish()
            }

            override fun rightClick(view: View, index: Int) {
                this@MapLocationActivity.submit()
            }
        })


        //        当不可编辑的时候
        if (!canEdit) {
            my_Nav!!.setRightTitle("")
            my_Nav!!.setTitle("位置信息")
        }

        //        获取地图
        try {
            // A missing temp_url makes the !! throw; the catch only logs it, so the screen stays
            // open without a map.
            this.loadMap(API.IP.ServerImageDown + this.map_url!!)
        } catch (e: Throwable) {
            Log.e("MapLocationActivity", e.toString())
        }

    }

    private fun loadMap(url: String) {
        this.showWithStatus("正在加载中")
        mapLocationGraphyView.scene=(scene)

        doAsync {
            //load scene from a url
            scene.loadUrl(url)
            uiThread {
                //set view to show a complete scene, once scene loaded
                mapLocationGraphyView.fitSceneToView()
                // Taken after fitSceneToView, so the stored default scale is the one that shows
                // the whole scene.
                mapLocationGraphyView.defaultScale = mapLocationGraphyView.scale
                mapLocationGraphyView.moveRange()

                this@MapLocationActivity.dismiss()
                if (location != null) {
                    // GIS 坐标反向，向下为正坐标
                    val p = Point()
                    p.mX = location!!.x.toFloat()
                    // The y axis is inverted between GIS and scene: a stored y of 25 becomes mY
                    // -25, and submit negates it back to 25.
                    p.mY = -location!!.y.toFloat()
                    p.isOvertime  = ""
                    p.isCheckReiew = false
                    p.reCheckStatus = ""
                    //            把已经放在去掉
                    if (scene.item != null) {
                        // Removing the previous item first keeps a single marker in the scene.
                        scene.removeItem(scene.item!!)
                    }
                    scene.item = PointItem(p, null)
                    scene.item!!.isVisible = true
                    // The large zOrder puts the marker above the scene's other items.
                    scene.item!!.zOrder = 100000f
                    scene.addItem(scene.item!!)
                }
                scene.canEdit = canEdit
                et_notice.setText(location?.description)
                // Puts the cursor after the existing description, or at 0 when it is null or
                // empty.
                et_notice.setSelection(if (!TextUtils.isEmpty(location?.description)) location!!.description.length else 0)
                if (!canEdit) {
                    et_notice.hint = ""
                    et_notice.isFocusable = false
                }
            }
        }
    }


    private fun submit() {
        if (location == null) {
            location = GisCoordinate()
        }
        // Coordinates are stored as strings; a scene point of (12.5, -30.0) becomes x "12.5" and y
        // "30.0".
        location!!.x = scene.point.mX.toString()
        location!!.y = (-scene.point.mY).toString()
        location!!.description = et_notice!!.text.toString()

        // The null check always passes after the lines above, so only the zero tests decide. A
        // point with x or y equal to 0 counts as not chosen and shows the toast instead.
        if (location != null && scene.point.mX != 0f && scene.point.mY != 0f) {
            EventBus.getDefault().post(CreateNewOrderEventBus().setLocation(this.location))
            this.finish()
        } else {
            ToastUtils.showMyToast("请选择位置坐标")
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the view's drawing while the activity is paused.
        mapLocationGraphyView.isDrawing=(false)
    }

    companion object {
        /**
         * location may be null; canEdit false opens the screen read-only.
         */
        fun launch(activity: Activity, temp_url: String, location: GisCoordinate?, canEdit : Boolean) {
            val intent = Intent(activity, MapLocationActivity::class.java)
            intent.putExtra("temp_url", temp_url)
            intent.putExtra("location", location)
            intent.putExtra("canEdit", canEdit)
            activity.startActivity(intent)
        }
    }

}
