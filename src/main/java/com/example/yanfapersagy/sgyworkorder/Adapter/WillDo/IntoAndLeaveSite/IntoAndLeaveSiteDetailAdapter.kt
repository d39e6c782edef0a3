/*
 * Shows the detail of a site entry or exit application as a mixed list of heading rows,
 * title-and-content rows and file rows, and itemType picks both the layout and the binding branch.
 * Tapping the content of a row whose title mentions a phone passes that content to the listener
 * set through setOnClickListener. Each bound file row gets a download controller that starts when
 * the row is tapped. Controllers are kept in mapDownload by file url so that cancelDownload can
 * stop the ones still loading.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.IntoAndLeaveSite

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.IntoAndLeaveSiteDetailDealModel
import com.example.yanfapersagy.sgyworkorder.R
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Download.InterFace.XinChengDownLoadController

class IntoAndLeaveSiteDetailAdapter(val context: Context, dataList: List<IntoAndLeaveSiteDetailDealModel>) :BaseRecyclerViewAdapter<IntoAndLeaveSiteDetailDealModel>(context, dataList) {

    /**
     * Must be set through setOnClickListener before a phone row is tapped, because reading an
     * unset lateinit property throws.
     */
    private lateinit var onClickListener: OnClickListener
    /**
     * Keyed by fileUrl, so binding another row with an equal url, or the same row again, replaces
     * the earlier controller. cancelDownload can then reach only the newest controller for that
     * url.
     */
    private val mapDownload = hashMapOf<String, XinChengDownLoadController>()
    override fun onBindDataToView(holder: ViewHolder?, t: IntoAndLeaveSiteDetailDealModel?) {
        if(holder!=null&&t!=null){
            when(t.itemType){
                2 ->{
                    val tv_right_content = holder.getView(R.id.tv_right_content)as TextView
                    holder.setText(R.id.tv_left_title,t.title)
                    holder.setTextNotNull(R.id.tv_right_content,t.content)
                    if(t.isShowLine){
                        holder.setVisible(R.id.view_line)
                    }else{
                        holder.setInVisible(R.id.view_line)
                    }
                    tv_right_content.setOnClickListener {
                        // Only rows whose title contains 电话 (phone) react to a tap. Taps on other
                        // content rows do nothing.
                        if(t.title.contains("电话")){
                            onClickListener.onClick(t.content)
                        }
                    }
                }
                1 ->{
                    holder.setText(R.id.tv_content,t.title)
                }
                else ->{
                    holder.setTextNotNull(R.id.tv_content,t.content)
                    if(t.isShowLine){
                        holder.setVisible(R.id.view_line)
                    }else{
                        holder.setInVisible(R.id.view_line)
                    }
                    // A new controller is made on every bind, and a null or empty content is
                    // passed as an empty string.
                    val controller = XinChengDownLoadController(mContext, t.fileUrl, false, if (t.content.isNullOrEmpty()) "" else t.content)
                    mapDownload[t.fileUrl] = controller
                    (holder.getView(R.id.ll_root)as LinearLayout).setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            controller.start()
                        }

                    })
                }
            }

        }
    }

    override fun getItemViewType(position: Int): Int {
        // Returning the model's itemType keeps getItemLayoutId and onBindDataToView in step. Any
        // value other than 1 or 2 becomes a file row.
        return mBeans.get(position).itemType
    }

    override fun getItemLayoutId(viewType: Int): Int {
        return when(viewType){
            2 ->{
                R.layout.item_into_and_leave_site_two
            }
            1 ->{
                R.layout.item_into_and_leave_site_one
            }
            else ->{
                R.layout.item_into_and_leave_site_three
            }
        }
    }
    fun cancelDownload() {
        if (!CommonUtils.IsNull(mapDownload)) {
            for (key in mapDownload.keys) {
                val controller = mapDownload[key]
                // Stops only controllers that report isLoading, and the entries stay in the map.
                if (controller != null && controller.isLoading) { controller.stop() }
            }
        }
    }
    fun setOnClickListener(onClickListener:OnClickListener){
        this.onClickListener = onClickListener
    }

    interface OnClickListener{
        fun onClick(content: String)
    }
}
