/*
 * Builds the paged list of pending repair events for one screen. sendRequest_queryPendingEventList
 * fills the shared request bean with the project id and fixed source, type and state filters,
 * moves the page counter, and posts the bean. The response goes through initData into data_Array,
 * and then a load directive is sent. refreshParams sets the user's filters on the same bean, so it
 * must run before the next query for those filters to apply. The page number stays in the bean
 * between calls, and a failed call puts it back so paging stays in step.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Event;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Request.RequestQueryPendingEventListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result.QueryPendingEventListBaseBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result.QueryPendingEventListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.List;

/**
 * 维修中心-待办-我的订单-页面
 * 主头部分：待施工View
 */
public class WillDoRepairViewModel extends Base_ViewModel {

    /**
     * Shared by refreshParams and every query, so filters and the page number carry over from one
     * request to the next.
     */
    public RequestQueryPendingEventListBean mRequestBean_queryEventList = new RequestQueryPendingEventListBean();



    /**
     * 构造函数创建出一个 继承自
     * Base_ViewModel对象
     */
    public WillDoRepairViewModel (BaseViewModelInterface activity_bigtype_inf, FatherActivity base_activity ){


        super(activity_bigtype_inf,base_activity);

        // initParams is empty, so construction sets no request fields beyond the bean's own
        // defaults.
        initParams();
    }
    /**
     * 查询待接任务列表
     * @param isRefresh 刷新
     */
    public void sendRequest_queryPendingEventList(boolean isRefresh){


        mRequestBean_queryEventList.project_id= Constant.project_id;


        // Each list is cleared before the value is added, so repeated queries leave exactly one
        // value instead of piling up duplicates.
        mRequestBean_queryEventList.eventSourceIds.clear();
        mRequestBean_queryEventList.eventSourceIds.add("SJLY02000000000000");

        mRequestBean_queryEventList.eventTypeIds.clear();
        mRequestBean_queryEventList.eventTypeIds.add("SJLX14000000000000");

        // Saved before the page moves so that the failure handlers can put it back.
        final int previousPage = mRequestBean_queryEventList.page;
        // A refresh always restarts at page 1; any other call asks for the page after the one held
        // now.
        if (isRefresh){
            mRequestBean_queryEventList.page= 1;
        }else {
            ++mRequestBean_queryEventList.page;
        }

        mRequestBean_queryEventList.eventStateIds.clear();
        mRequestBean_queryEventList.eventStateIds.add("0");
        // The bean becomes the body only at send time, so every field set above, including the new
        // page, goes into this request.
        sendRequest(RetrofitFactory.getInstance().queryPendingEventList(getRequestBody(mRequestBean_queryEventList,1)),new BaseObserver<QueryPendingEventListBaseBean>(mActivity) {
            @Override
            protected void onSuccess(QueryPendingEventListBaseBean queryPendingEventListBaseBean) {

                initData(queryPendingEventListBaseBean.contents,isRefresh);
                // Sent after initData, so on an empty page the listener first gets no_more or
                // no_data and then load_success.
                my_FaSheQi.SendDircetive("load_success",null);
            }

            @Override
            protected void onFailure(String failure_str) {
                // This restores the page held before the request so the next load asks for the
                // same page again. For example, page 3 fails, page goes back to 2, and the next
                // load requests 3.
                mRequestBean_queryEventList.page = previousPage;
                super.onFailure(failure_str);

                my_FaSheQi.SendDircetive("load_failure","");
            }
            public void onError(Throwable e) {

                mRequestBean_queryEventList.page = previousPage;
                super.onError(e);

                my_FaSheQi.SendDircetive("load_failure","");
            }
        }, true);
    }

    /**
     * 显示数据
     */
    private void initData (List<QueryPendingEventListBean> contents_temp,boolean is_refresh){

        // Only a refresh empties the list; a load-more appends to the rows already held.
        if (is_refresh){
            //刷新
            data_Array.clear();
        }

        if (!CommonUtils.IsNull(contents_temp)){

            for (int i = 0;i<contents_temp.size();++i){
                // One row per result, in server order, each wrapping the raw bean with no cell
                // type set.
                data_Array.add(new Universal_Cell_Class().set_Cell_Value(contents_temp.get(i)));
            }

        }else {

            // An empty page with rows already held means paging has run out (no_more); with no
            // rows at all the result is empty (no_data).
            if (data_Array.size() > 0){
                my_FaSheQi.SendDircetive("no_more",null);
            }else {
                my_FaSheQi.SendDircetive("no_data",null);
            }
        }

    }

    /**
     * 筛选数据
     * @param orderName 工单名称
     * @param orderType 工单类型
     * @param urgencyId 紧急程度
     * @param eventStateIds 事件状态（未使用）
     * @param eventResourceIds 事件来源（未使用）
     * @param eventTypeIds 事件类型（未使用）
     * @param isOvertime 是否超时
     */
    public void refreshParams(String orderName, String orderType, String urgencyId, String eventStateIds, String eventResourceIds
            , String eventTypeIds, String isOvertime ) {

        // orderName, orderType and isOvertime are stored as given, null included, with no
        // emptiness check unlike urgencyId below.
        this.mRequestBean_queryEventList.orderName = orderName;

        this.mRequestBean_queryEventList.orderType = orderType;

        this.mRequestBean_queryEventList.isOvertime= isOvertime;

        this.mRequestBean_queryEventList.urgencies.clear();
        // A null or empty urgency leaves the list empty, so no urgency value is sent.
        if (!TextUtils.isEmpty(urgencyId)){
            this.mRequestBean_queryEventList.urgencies.add(urgencyId);
        }

        // The query method resets these same values, so both orders of calls send the same source
        // and type filters.
        this.mRequestBean_queryEventList.eventSourceIds.clear();
        this.mRequestBean_queryEventList.eventSourceIds.add("SJLY02000000000000");

        this.mRequestBean_queryEventList.eventTypeIds.clear();
        this.mRequestBean_queryEventList.eventTypeIds.add("SJLX14000000000000");


    }
    public void initParams() {

    }
}
