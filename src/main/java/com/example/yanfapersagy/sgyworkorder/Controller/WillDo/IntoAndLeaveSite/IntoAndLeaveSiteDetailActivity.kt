/*
 * Shows the details of an entry or exit approval task as a list, dials a phone number tapped in a
 * row, and lets the user confirm release. launch passes taskId, type and isFromApp as extras.
 * initData reads them, builds the view model with a callback keyed on directive strings, binds the
 * adapter to the view model's dataList, and then requests the details. The directives
 * "load_success", "no_data" and "intoAndLeaveSiteApprove" drive the list refresh, the empty state
 * and the close after approval. The tel field carries a tapped number across the permission
 * request.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.IntoAndLeaveSite

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.IntoAndLeaveSite.IntoAndLeaveSiteDetailAdapter
import com.example.yanfapersagy.sgyworkorder.FatherActivity
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.EventDetailsEventBus
import com.example.yanfapersagy.sgyworkorder.R
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.EmptyViewUtils.OnNetWorkRetryListener
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.AlertDialog
import com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.IntoAndLeaveSite.IntoAndLeaveSiteDetailViewModel

import kotlinx.android.synthetic.main.activity_into_and_leave_site_detail.*

import org.greenrobot.eventbus.EventBus

class IntoAndLeaveSiteDetailActivity:FatherActivity() {
    /**
     * Null until a row is tapped; keeps the number so onRequestPermissionsResult can dial it once
     * permission is granted.
     */
    private var tel: String?=null
    internal lateinit var viewModel:IntoAndLeaveSiteDetailViewModel
    internal lateinit var adapter:IntoAndLeaveSiteDetailAdapter
    /**
     * A value of 1 selects the entry-approval title and any other value the exit title; it is also
     * sent with taskId in every detail request.
     */
    private var type = 0
    lateinit var dialog:AlertDialog
    lateinit var taskId:String
    /**
     * When true, the release button is hidden, so this screen can only view the task.
     */
    private var isFromApp = false
    companion object {
        /**
         * The extra keys here must match the ones initData reads, or the defaults 0 and false
         * apply and the taskId read fails.
         */
        fun launch(context: Context,taskId:String,type:Int,isFromApp: Boolean) {
            context.startActivity(Intent(context, IntoAndLeaveSiteDetailActivity::class.java)
                    .putExtra("taskId",taskId)
                    .putExtra("type",type)
                    .putExtra("isFromApp",isFromApp))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_into_and_leave_site_detail)
        MyLog.getCassName()
        initData()

    }

    private fun initData() {
        myNavView.menuClick(object : MyNavClick {
            override fun leftClick(view: View?, index: Int) {
                finish()
            }

            override fun centerClick(view: View?, index: Int) {
            }

            override fun rightClick(view: View?, index: Int) {
            }
        })
        type = intent.getIntExtra("type",0)
        // The !! throws if the activity is started without a taskId extra; launch always supplies
        // one.
        taskId = intent.getStringExtra("taskId")!!
        isFromApp = intent.getBooleanExtra("isFromApp",false)
        myNavView.setTitle(if(type==1) "进场审批详情" else  "撤场审批详情")
        // The adapter is assigned below, before the request at the end of this method, because the
        // "load_success" branch calls notifyDataSetChanged on it.
        viewModel = IntoAndLeaveSiteDetailViewModel(object : BaseViewModelInterface {
            override fun SendDircetive(typeStr: String?, ob: Any?) {
                when (typeStr) {
                    "load_success" -> {
                        mShowExceptionUIHelper.refreshUI(3)
                        adapter.notifyDataSetChanged()
                        dismiss()
                    }
                    "no_data" -> {
                        mShowExceptionUIHelper.showNoContent()
                        dismiss()
                    }
                    "intoAndLeaveSiteApprove" -> {
                        showSuccessWithStatus("已放行成功")
                        // The 1000 ms delay keeps the success message visible before the event is
                        // posted and the screen closes.
                        recyclerView.postDelayed({
                            EventBus.getDefault().post(EventDetailsEventBus().setEventId("已放行"))
                            finish()
                        }, 1000)
                    }
                }
            }
        }, this)
        // Retry reissues the same detail request with the current taskId and type.
        initShowExceptionView(recyclerView,object : OnNetWorkRetryListener {
            override fun retry() {
                viewModel.getIntoAndLeaveSiteDetail(taskId,type)
            }
        })
        recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter shares viewModel.dataList, so notifyDataSetChanged after "load_success"
        // shows whatever the view model loaded into it.
        adapter = IntoAndLeaveSiteDetailAdapter(this,viewModel.dataList)
        recyclerView.adapter = adapter
        adapter.setOnClickListener(object :IntoAndLeaveSiteDetailAdapter.OnClickListener{
            override fun onClick(content: String) {
                // The number is stored before the permission check so it can still be dialed after
                // an asynchronous grant.
                this@IntoAndLeaveSiteDetailActivity.tel = content
                //先判断是否已授权拨打电话权限
                if (ActivityCompat.checkSelfPermission(this@IntoAndLeaveSiteDetailActivity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    //拨电话的方法
                    this@IntoAndLeaveSiteDetailActivity.callTel(content)
                } else {
                    //请求启动拨打电话权限
                    ActivityCompat.requestPermissions(this@IntoAndLeaveSiteDetailActivity, arrayOf(Manifest.permission.CALL_PHONE), 11)
                }
            }
        })
        viewModel.getIntoAndLeaveSiteDetail(taskId,type)

        if (isFromApp) {
            btnRelease.visibility = View.GONE
        } else {
            btnRelease.visibility = View.VISIBLE
        }

        btnRelease.setOnClickListener(object : View.OnClickListener {
            /**
             * Called when a view has been clicked.
             *
             * @param v The view that was clicked.
             */
            override fun onClick(v: View?) {
                // A new dialog is built on each click and replaces the one held in the field.
                dialog = AlertDialog(this@IntoAndLeaveSiteDetailActivity)
                dialog.setShowData("", "是否确认已放行")
                dialog.setConfirmText("确认")
                dialog.setCancleText("取消")
                dialog.tv_dialog_confirm.setOnClickListener(View.OnClickListener {
                    dialog.dismiss()
                    // Approval runs only after confirmation; its success arrives as the
                    // "intoAndLeaveSiteApprove" directive above.
                    viewModel.intoAndLeaveSiteApprove(taskId) })
                dialog.tv_dialog_cancle.setOnClickListener(View.OnClickListener { dialog.dismiss() })
                dialog.show()
            }
        })
    }

    /**
     * 拨打电话
     */
    private fun callTel(tel: String) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$tel"))
        startActivity(intent)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 11 is the request code passed to requestPermissions in the row click handler.
        if (requestCode == 11) {
            // An empty grantResults array, as when the request is interrupted, is treated as a
            // denial and shows the toast.
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                tel?.let { callTel(it) }
            } else {
                ToastUtils.showMyToast("请打开拨打电话权限")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter.cancelDownload()

    }

}
