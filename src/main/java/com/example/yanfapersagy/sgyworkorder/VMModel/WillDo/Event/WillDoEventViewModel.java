/*
 * Drives a paged list of pending events, filling the inherited data_Array with one
 * Universal_Cell_Class row per event. The request bean is created in the constructor and kept, so
 * refreshParams can set sort and filter values that the next sendRequest_queryPendingEventList
 * sends. Each send call stamps the current Constant.project_id, moves the page and forces event
 * state "0". It then reports load_success or load_failure through my_FaSheQi.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Event;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Request.RequestQueryPendingEventListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result.QueryPendingEventListBaseBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result.QueryPendingEventListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.OrderCountItemBean;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.List;

public class WillDoEventViewModel extends Base_ViewModel {

    /**
     * Public, and reused by every request, so the page and filters carry over between calls.
     */
    public RequestQueryPendingEventListBean mRequestBean_queryEventList;
    private OrderCountItemBean orderCountItemBean;
    public WillDoEventViewModel(BaseViewModelInterface displayCallbackInterface, FatherActivity mActivity) {
        super(displayCallbackInterface,mActivity);

        mRequestBean_queryEventList = new RequestQueryPendingEventListBean();

        initParams();
    }

    public void setOrderCountItemBean(OrderCountItemBean orderCountItemBean) {
        this.orderCountItemBean = orderCountItemBean;
    }

    public void sendRequest_queryPendingEventList(final boolean isRefresh){

        // Read from Constant on every call, so a project change takes effect on the next request
        // without resetting the bean.
        mRequestBean_queryEventList.project_id = Constant.project_id;
        final int previousPage = mRequestBean_queryEventList.page;
        // A refresh goes back to page 1, and load-more adds one. Example: with page 4 loaded,
        // load-more sends 5.
        if (isRefresh){
            mRequestBean_queryEventList.page = 1;
        }else {
            mRequestBean_queryEventList.page ++;
        }

        // Event state is reset to "0" on every request; nothing else in this class sets
        // eventStateIds.
        mRequestBean_queryEventList.eventStateIds.clear();
        mRequestBean_queryEventList.eventStateIds.add("0");

        sendRequest(RetrofitFactory.getInstance().queryPendingEventList(getRequestBody(mRequestBean_queryEventList, 1)),new BaseObserver<QueryPendingEventListBaseBean>(mActivity) {
            @Override
            protected void onSuccess(QueryPendingEventListBaseBean beans) {

                initData(beans.contents, isRefresh);
                my_FaSheQi.SendDircetive("load_success", null);

            }
            @Override
            protected void onFailure(String message) {
                // Restores the page held before the request. Example: page 2 is loaded, load-more
                // sets 3 and fails, page returns to 2, and the retry asks for 3 again.
                mRequestBean_queryEventList.page = previousPage;
                super.onFailure(message);
                my_FaSheQi.SendDircetive("load_failure", "");
            }

            @Override
            public void onError(Throwable e) {
                mRequestBean_queryEventList.page = previousPage;
                super.onError(e);
                my_FaSheQi.SendDircetive("load_failure", "");
            }

        },true);
    }

    /**
     * A refresh clears the old rows first. An empty page sends no_data if the list is empty after
     * that step and no_more otherwise, and onSuccess sends load_success afterwards in both cases.
     */
    private void initData(List<QueryPendingEventListBean> beans, boolean isRefresh){
        if (isRefresh){
            data_Array.clear();
        }
        if (!CommonUtils.IsNull(beans))
        {
            for (int i = 0; i < beans.size(); i++)
            {
                Universal_Cell_Class mClass = new Universal_Cell_Class();
                mClass.set_Cell_Value(beans.get(i));
                data_Array.add(mClass);
            }
        }
        else if(data_Array.size() == 0)
        {
            my_FaSheQi.SendDircetive("no_data", null);
        }
        else
        {
            my_FaSheQi.SendDircetive("no_more", null);
        }
    }

    /**
     * Sort and overtime values are stored as given, null included. Each list filter is cleared and
     * gets the value only when TextUtils.isEmpty is false, so null or "" removes that filter.
     */
    public void refreshParams(String orderName, String orderType, String urgencyId, String eventState, String eventResource, String eventType, String isOvertime){
        mRequestBean_queryEventList.orderName = orderName;
        mRequestBean_queryEventList.orderType = orderType;
        mRequestBean_queryEventList.isOvertime = isOvertime;

        mRequestBean_queryEventList.urgencies.clear();
        if (!TextUtils.isEmpty(urgencyId))
            mRequestBean_queryEventList.urgencies.add(urgencyId);

        mRequestBean_queryEventList.eventSourceIds.clear();
        if (!TextUtils.isEmpty(eventResource))
            mRequestBean_queryEventList.eventSourceIds.add(eventResource);

        mRequestBean_queryEventList.eventTypeIds.clear();
        if (!TextUtils.isEmpty(eventType))
            mRequestBean_queryEventList.eventTypeIds.add(eventType);

    }

    public void initParams(){
    }
}
