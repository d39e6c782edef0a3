/*
 * Loads pages of approve-list records into dataList, much as the apply list does, but it takes
 * projectId and a brandName filter on each call and also handles a total count. Each call stores
 * its search flag and brand name, then fills the shared request bean. The call either restarts at
 * page 1 with a cleared list or moves on to the next page. On success, rows get a formatted
 * enterTime and an isFirst flag before they are appended. An empty result yields no_more or
 * no_data, and a failure steps the page back. A count callback passes each count on as load_count
 * but stores it in totalCount only for non-search loads.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.IntoAndLeaveSite

import com.example.yanfapersagy.sgyworkorder.FatherActivity
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Request.RequestGetIntoAndLeaveSiteListBean
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.IntoAndLeaveSiteApplyListBean
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel


class IntoAndLeaveSiteApproveListViewModel(baseViewModelInterface: BaseViewModelInterface,fatherActivity: FatherActivity) : Base_ViewModel(baseViewModelInterface,fatherActivity) {
    val pageLimit = 10
    val bean = RequestGetIntoAndLeaveSiteListBean()
    val dataList = mutableListOf<IntoAndLeaveSiteApplyListBean>()
    val copyDataList = mutableListOf<IntoAndLeaveSiteApplyListBean>()
    /**
     * Holds the search flag of the latest call.
     */
    var isSearch = false
    var brandName = ""
    /**
     * Holds the last count received from a non-search load.
     */
    var totalCount = 0

    /**
     * Pass isSearch true for a brandName-filtered lookup, so the stored totalCount stays at the
     * unfiltered figure.
     */
    fun getIntoAndLeaveSiteApproveList(type:Int,projectId:String,brandName:String,isRefresh:Boolean,isSearch:Boolean) {
        this.isSearch = isSearch
        this.brandName = brandName
        bean.projectId = projectId
        bean.pageSize = pageLimit
        bean.type = type
        // The brand filter is sent inside the same request bean as the paging fields.
        bean.brandName = brandName
        if (isRefresh){
            bean.page = 1
            dataList.clear()
        }else{
            // Moves forward before sending; both failure handlers step it back.
            bean.page++
        }

        sendRequest(RetrofitFactory.getInstance().getIntoAndLeaveSiteApproveList(getRequestBody(this.bean,1)),object : BaseObserver<List<IntoAndLeaveSiteApplyListBean>>(mActivity){
            override fun onSuccess(t: List<IntoAndLeaveSiteApplyListBean>?) {
                if (!t.isNullOrEmpty()){
                    var position = 0
                    t.forEach {
                        //格式化时间
                        if (!it.enterTime.isNullOrEmpty()){
                            // Reduces a yyyyMMddHHmmss time to yyyy.MM.dd; an empty time becomes
                            // "--".
                            it.enterTime = CommonUtils.formatDate("yyyyMMddHHmmss","yyyy.MM.dd",it.enterTime)
                        }else{
                            it.enterTime = "--"
                        }
                        //是刷新还是加载
                        if (isRefresh){
                            // Only the first row of a refresh is flagged.
                            it.isFirst = position == 0
                        }else{
                            it.isFirst = false
                        }
                        dataList.add(it)
                        position++

                    }
                    my_FaSheQi.SendDircetive("load_success",null)
                }else{
                    // The list was cleared on refresh, so an empty first page gives no_data rather
                    // than no_more.
                    if (dataList.size>0){
                        my_FaSheQi.SendDircetive("no_more",null)
                    }else{
                        my_FaSheQi.SendDircetive("no_data",null)
                    }
                }
            }

            override fun onFailure(msg: String?) {
                // Restores the page so a retry asks for the same page.
                bean.page--
                super.onFailure(msg)
                my_FaSheQi.SendDircetive("load_failure","")
            }

            override fun onError(e: Throwable) {
                bean.page--
                super.onError(e)
                my_FaSheQi.SendDircetive("load_failure","")
            }

            override fun returnCount(count: Int) {
                super.returnCount(count)
                //搜索时不更新总数
                if (!isSearch){
                    totalCount = count
                }
                my_FaSheQi.SendDircetive("load_count", count)
            }
        },true)
    }
}
