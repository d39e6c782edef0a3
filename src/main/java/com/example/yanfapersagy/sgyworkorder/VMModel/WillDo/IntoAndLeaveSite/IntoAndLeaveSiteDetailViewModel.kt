/*
 * Loads the site entry/exit detail for a task, flattens it into display rows, submits an approval
 * for the task and fetches a decoration list for the current project. Each request sends a JSON
 * body built from the ids held in Constant through sendRequest, and reports back to the view by
 * sending a directive through my_FaSheQi. The detail request owns dataList. It clears the list,
 * then dealIntoAndLeaveSiteDetailData fills it before "load_success" is sent, so the view should
 * read dataList only after that directive arrives.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.IntoAndLeaveSite

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication
import com.example.yanfapersagy.sgyworkorder.FatherActivity
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.DecorationBean
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.IntoAndLeaveSiteDetailDealModel
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.IntoAndLeaveSiteDetailModel
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel

import org.json.JSONObject

/**
 * 入退场详情页
 */
class IntoAndLeaveSiteDetailViewModel(baseViewModelInterface: BaseViewModelInterface, fatherActivity: FatherActivity) :
    Base_ViewModel(baseViewModelInterface, fatherActivity) {

    /**
     * These are the directive names the view matches on when the approval and decoration-list
     * results come back.
     */
    companion object {
        const val INTO_AND_LEAVE_SITE_APPROVE = "intoAndLeaveSiteApprove" // 入场详情中的审批操作
        const val QUERY_DECORATION_LIST = "queryDecorationlist"
    }

    /**
     * Holds the rows of the detail screen. The first constructor argument marks the row kind: 1 is
     * a section header, 2 is a label/value row and 3 is an attachment row carrying a file URL.
     */
    val dataList = mutableListOf<IntoAndLeaveSiteDetailDealModel>()

    /**
     * 入场信息查看
     */
    fun getIntoAndLeaveSiteDetail(taskId: String, type: Int) {    // 1:装修，否则拆铺
        // Clearing happens before the request is sent, so on a null response the list stays empty
        // and only "no_data" is signalled.
        dataList.clear()
        val map = JSONObject()
        map.put("user_id", Constant.user_id)
        map.put("personId", Constant.person_id)
        map.put("taskId", taskId)
        val rb = getRequestBody(map, 1)
        sendRequest(RetrofitFactory.getInstance().getIntoAndLeaveSiteDetail(rb),
            object : BaseObserver<IntoAndLeaveSiteDetailModel>(mActivity) {
                override fun onSuccess(t: IntoAndLeaveSiteDetailModel?) {
                    if (t != null) {
                        // Rows must be built before the success directive goes out, because the
                        // view reacts to "load_success" by reading dataList.
                        dealIntoAndLeaveSiteDetailData(t, type)
                        my_FaSheQi.SendDircetive("load_success", null)
                    } else {
                        my_FaSheQi.SendDircetive("no_data", null)
                    }
                }
            }, true)
    }

    /**
     * 入退场审批
     */
    fun intoAndLeaveSiteApprove(taskId: String) {
        // The approval body always carries status 1, so this method can only send that one
        // outcome.
        val map = JSONObject()
        map.put("user_id", Constant.user_id)
        map.put("personId", Constant.person_id)
        map.put("taskId", taskId)
        map.put("status", 1)
        map.put("personName", Constant.person_name)
        // The userName key is always present: it falls back to an empty string when there is no
        // user model or when its name is null or empty.
        val userModel = MyApplication.getSelf().my_UserModel
        if (userModel != null) {
            if (userModel.userName.isNullOrEmpty()) {
                map.put("userName", "")
            } else {
                map.put("userName", userModel.userName)
            }
        } else {
            map.put("userName", "")
        }
        val rb = getRequestBody(map, 1)
        sendRequest(RetrofitFactory.getInstance().intoAndLeaveSiteApprove(rb),
            object : BaseObserver<Any>(mActivity) {
                // The response body is ignored, and only the directive is sent to the view.
                override fun onSuccess(t: Any?) {
                    my_FaSheQi.SendDircetive(INTO_AND_LEAVE_SITE_APPROVE, null)
                }
            }, true)
    }

    /**
     * 处理入场信息数据
     */
    fun dealIntoAndLeaveSiteDetailData(t: IntoAndLeaveSiteDetailModel, type: Int) {
        //合同信息
        val model11 = IntoAndLeaveSiteDetailDealModel(1, "合同信息", "", "", false)
        // Each section header is added unconditionally, so a null section still shows its header
        // with no rows under it.
        dataList.add(model11)
        t.contract?.let {
            val model21 = IntoAndLeaveSiteDetailDealModel(2, "品牌名称", it.brandName, "", true)
            dataList.add(model21)
            val model22 = IntoAndLeaveSiteDetailDealModel(2, "商户名称", it.merchantName, "", true)
            dataList.add(model22)
            val model23 = IntoAndLeaveSiteDetailDealModel(2, "商户合同号", it.contractNumber, "", true)
            dataList.add(model23)
            val model24 = IntoAndLeaveSiteDetailDealModel(2, "铺位号", it.shopNumber, "", true)
            dataList.add(model24)
            // For example, an area of "120" becomes "120㎡", while a null or empty area becomes
            // "--㎡".
            val area = if (it.area.isNullOrEmpty()) "--㎡" else "${it.area}㎡"
            val model25 = IntoAndLeaveSiteDetailDealModel(2, "面积", area, "", true)
            dataList.add(model25)
            val model26 = IntoAndLeaveSiteDetailDealModel(2, "业态", it.businessGroup, "", true)
            dataList.add(model26)
            val model27 = IntoAndLeaveSiteDetailDealModel(2, "合同类型", it.contractType, "", true)
            dataList.add(model27)
            // CommonUtils.formatDate reparses the server's "yyyyMMddHHmmss" timestamps into the
            // "yyyy.MM.dd" display form.
            val openTime = CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd", it.openTime)
            val model28 = IntoAndLeaveSiteDetailDealModel(2, "开业日期", openTime, "", true)
            dataList.add(model28)
            val enterTime = CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd", it.enterTime)
            // The last boolean is false on the final row of each section and on every header, and
            // true on the other rows.
            val model29 = IntoAndLeaveSiteDetailDealModel(2, "进场日期", enterTime, "", false)
            dataList.add(model29)
        }

        //现场管理
        val model12 = IntoAndLeaveSiteDetailDealModel(1, "现场管理", "", "", false)
        dataList.add(model12)
        t.workspace?.let {
            val model21 = IntoAndLeaveSiteDetailDealModel(2, "商户名称", it.merchantName, "", true)
            dataList.add(model21)
            val model22 = IntoAndLeaveSiteDetailDealModel(2, "商户负责人", it.merchantLeader, "", true)
            dataList.add(model22)
            val model23 = IntoAndLeaveSiteDetailDealModel(2, "商户负责人电话", it.merchantPhoneNumber, "", true)
            dataList.add(model23)
            // Type 1 selects the decoration titles, and any other value selects the teardown
            // titles. For example, type 2 labels this row "拆铺单位名称".
            val companyNameTitle = if (type == 1) "装修单位" else "拆铺单位名称"
            val model24 = IntoAndLeaveSiteDetailDealModel(2, companyNameTitle, it.companyName, "", true)
            dataList.add(model24)
            val companyLeaderTitle = if (type == 1) "装修负责人" else "拆铺负责人"
            val model25 = IntoAndLeaveSiteDetailDealModel(2, companyLeaderTitle, it.companyLeader, "", true)
            dataList.add(model25)
            val companyPhoneNumberTitle = if (type == 1) "装修负责人电话" else "拆铺负责人电话"
            val model26 = IntoAndLeaveSiteDetailDealModel(2, companyPhoneNumberTitle, it.companyPhoneNumber, "", true)
            dataList.add(model26)
            val startTime = CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd", it.startTime)
            val startTimeTitle = if (type == 1) "装修开始日期" else "撤场开始日期"
            val model27 = IntoAndLeaveSiteDetailDealModel(2, startTimeTitle, startTime, "", true)
            dataList.add(model27)
            val endTime = CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd", it.endTime)
            val endTimeTitle = if (type == 1) "装修结束日期" else "撤场结束日期"
            val model28 = IntoAndLeaveSiteDetailDealModel(2, endTimeTitle, endTime, "", false)
            dataList.add(model28)
        }

        //附件
        val model13 = IntoAndLeaveSiteDetailDealModel(1, "附件", "", "", false)
        dataList.add(model13)
        t.attachment?.let {
            // An empty attachment list leaves only the "附件" header.
            if (it.isNotEmpty()) {
                for (i in 0 until it.size) {
                    // An attachment row has an empty label, the file name as its value and the
                    // file URL as its fourth field. With three attachments the flags come out
                    // true, true, false.
                    val model21 = IntoAndLeaveSiteDetailDealModel(3, "", it[i].fileName, it[i].fileUrl, i != it.size - 1)
                    dataList.add(model21)
                }
            }
        }
    }

    fun queryDecorationlist() {//查询装修列表
        val map = JSONObject()
        map.put("projectId", Constant.project_id)
        // The request body holds only the current project id.
        sendRequest(RetrofitFactory.getInstance().queryDecorationlist(getRequestBody(map, 1)), object : BaseObserver<DecorationBean>(mActivity) {
            override fun onSuccess(t: DecorationBean?) {
                // The result, which may be null, is handed to the view unchanged as the directive
                // payload.
                my_FaSheQi.SendDircetive(QUERY_DECORATION_LIST, t)
            }
        }, true)
    }
}
