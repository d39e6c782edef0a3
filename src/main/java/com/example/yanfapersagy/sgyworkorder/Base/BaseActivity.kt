/*
 * Base activity that sets a title-less content view and runs the subclass init hooks in a fixed
 * order. It also lazily provides a loading indicator, and cancelling that indicator acts as a back
 * press.
 */
package com.example.yanfapersagy.sgyworkorder.Base

import android.content.Intent
import android.os.Bundle
import android.view.Window

import com.example.yanfapersagy.sgyworkorder.FatherActivity
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.ProgressHUD.SVProgressHUD

abstract class BaseActivity:FatherActivity(){
    var mLoadingView:SVProgressHUD? = null
    var TAG = ""
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The no-title feature has to be requested before setContentView adds the content.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(getMContentView())
        TAG = getLocalClassName()
        // Views are set up first, then observers, so observers exist before initData runs.
        // Listeners are attached last.
        initView()
        initObserve()
        initData()
        initListener()
    }

    open fun getLoadingView():SVProgressHUD?{
        // Once the activity is finishing, no indicator is created and the current value, possibly
        // null, is returned.
        if(mLoadingView==null&&!isFinishing){
            mLoadingView = SVProgressHUD(this)
            mLoadingView?.setOnCancelListener {
                onBackPressed()
            }
        }
        return mLoadingView
    }


    abstract fun getMContentView(): Int
    abstract fun initView()
    abstract fun initData()
    abstract fun initListener()
    abstract fun initObserve()
    abstract fun itemClick(position:Int)

    protected override fun onNewIntent(intent: Intent?) {
        // Stores the new intent so that later getIntent calls see its extras.
        setIntent(intent)
        super.onNewIntent(intent)
    }
}
