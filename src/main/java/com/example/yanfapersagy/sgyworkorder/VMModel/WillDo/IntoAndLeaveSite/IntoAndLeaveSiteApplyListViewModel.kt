/*
 * Loads IntoAndLeaveSiteApplyListBean records for the current project one page at a time and
 * collects them in dataList. Each call fills the shared request bean with project id, page size
 * and type. It then either restarts at page 1 with an empty list or moves on to the next page. The
 * observer reformats each record's enterTime, flags the first row of a refresh, appends the rows
 * and reports the result to my_FaSheQi as a directive string. A failed load steps the page back,
 * so the next call asks for that page again.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.IntoAndLeaveSite

import com.example.yanfapersagy.sgyworkorder.FatherActivity
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Request.RequestGetIntoAndLeaveSiteListBean
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.IntoAndLeaveSiteApplyListBean
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel


class IntoAndLeaveSiteApplyListViewModel(baseViewModelInterface: BaseViewModelInterface,fatherActivity: FatherActivity) : Base_ViewModel(baseViewModelInterface,fatherActivity) {
    /**
     * Sent as pageSize, so each request asks for at most 10 rows.
     */
    val pageLimit = 10
    /**
     * One bean serves every call, so its page value carries over between loads and drives the
     * paging.
     */
    val bean = RequestGetIntoAndLeaveSiteListBean()
    /**
     * Grows with each load-more and is emptied only on refresh.
     */
    val dataList = mutableListOf<IntoAndLeaveSiteApplyListBean>()


    fun getIntoAndLeaveSiteApplyList(type:Int,isRefresh:Boolean) {
        bean.projectId = Constant.project_id
        bean.pageSize = pageLimit
        bean.type = type
        if (isRefresh){
            bean.page = 1
            dataList.clear()
        }else{
            // Moves forward before the request is sent: once page 2 has loaded, this call asks for
            // page 3.
            bean.page++
        }

        sendRequest(RetrofitFactory.getInstance().getIntoAndLeaveSiteApplyList(getRequestBody(this.bean,1)),object : BaseObserver<List<IntoAndLeaveSiteApplyListBean>>(mActivity){
            override fun onSuccess(t: List<IntoAndLeaveSiteApplyListBean>?) {
                // A null result and an empty result are both treated as no rows.
                if (!t.isNullOrEmpty()){
                    var position = 0
                    t.forEach {
                        //格式化时间
                        if (!it.enterTime.isNullOrEmpty()){
                            // Turns a yyyyMMddHHmmss time into a day-only yyyy.MM.dd string. An
                            // empty time is shown as "--".
                            it.enterTime = CommonUtils.formatDate("yyyyMMddHHmmss","yyyy.MM.dd",it.enterTime)
                        }else{
                            it.enterTime = "--"
                        }
                        //是刷新还是加载
                        if (isRefresh){
                            // Only the first row of a refresh gets isFirst, so later pages never
                            // add another first row.
                            it.isFirst = position == 0
                        }else{
                            it.isFirst = false
                        }
                        dataList.add(it)
                        position++
                    }
                    my_FaSheQi.SendDircetive("load_success",null)
                }else{
                    // Refresh cleared dataList beforehand, so an empty first page gives no_data.
                    // An empty later page after loaded rows gives no_more.
                    if (dataList.size>0){
                        my_FaSheQi.SendDircetive("no_more",null)
                    }else{
                        my_FaSheQi.SendDircetive("no_data",null)
                    }
                }
            }

            override fun onFailure(msg: String?) {
                // Undoes the increment so the next load-more retries the same page.
                bean.page--
                super.onFailure(msg)
                my_FaSheQi.SendDircetive("load_failure","")
            }

            override fun onError(e: Throwable) {
                bean.page--
                super.onError(e)
                my_FaSheQi.SendDircetive("load_failure","")
            }
        },true)
    }
}
