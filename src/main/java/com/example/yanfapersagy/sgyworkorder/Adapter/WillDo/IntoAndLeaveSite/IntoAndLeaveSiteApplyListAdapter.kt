/*
 * Binds each site entry or exit application to one row layout. It fills in brand, merchant, shop
 * number and time, picks the time label from the entry's type, and uses isFromApp and the global
 * project id to decide whether the project name column is shown.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.IntoAndLeaveSite

import android.content.Context

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.IntoAndLeaveSiteApplyListBean
import com.example.yanfapersagy.sgyworkorder.R
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant

class IntoAndLeaveSiteApplyListAdapter(context: Context, dataList: List<IntoAndLeaveSiteApplyListBean>, private val type:Int,private val isFromApp:Boolean) :BaseRecyclerViewAdapter<IntoAndLeaveSiteApplyListBean>(context, dataList) {
    override fun onBindDataToView(holder: ViewHolder?, t: IntoAndLeaveSiteApplyListBean?) {
        if(holder!=null&&t!=null){
            holder.setTextNotNull(R.id.tv_brand_name,t.brandName)
            holder.setTextNotNull(R.id.tv_merchant_name,t.merchantName)
            holder.setTextNotNull(R.id.tv_shop_number,t.shopNumber)
            // A type of 1 gets the entry-time label (进场时间). Any other value, including 0, gets the
            // exit-time label.
            holder.setText(R.id.tv_three,if(t.type==1) "进场时间" else "撤场时间")
            holder.setTextNotNull(R.id.tv_enter_time,t.enterTime)
            if(isFromApp){
                holder.setInVisible(R.id.view_space1)
                holder.setInVisible(R.id.tv_loction)
            }else{
                // When not opened from the app, the project name and its spacer show only if no
                // global project id is set.
                if(!Constant.project_id.isNullOrEmpty()){
                    holder.setInVisible(R.id.view_space1)
                    holder.setInVisible(R.id.tv_loction)
                }else{
                    holder.setVisible(R.id.view_space1)
                    holder.setVisible(R.id.tv_loction).setTextNotNull(R.id.tv_loction,t.projectName)
                }
            }
            // The else branch resets the visibility because recycled holders keep the previous
            // row's setting, so only rows flagged isFirst show R.id.view.
            if(t.isFirst){
                holder.setVisible(R.id.view)
            }else{
                holder.setInVisible(R.id.view)
            }

        }
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }


    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.into_and_leave_site_apply_list_item
    }
}
