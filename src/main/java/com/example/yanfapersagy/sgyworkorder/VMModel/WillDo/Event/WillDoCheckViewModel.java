/*
 * Drives a paged list screen that shows one of two server lists, chosen by the isTake value given
 * to initParams: "0" uses the pending-event request bean and "5" uses the execute-task bean.
 * initParams must run before the filter setters, because refreshParams and refreshProblemId pick
 * their bean from the stored isTake. Each send method moves its bean's page forward or back to 1
 * and restores it if the call fails. On success it adds rows to the inherited data_Array and then
 * sends load_success through my_FaSheQi. Empty pages are reported as no_more or no_data ahead of
 * that load_success.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Event;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Request.RequestQueryExecuteTaskListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Request.RequestQueryPendingEventListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result.QueryExecuteTaskListBaseBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result.QueryExecuteTaskListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result.QueryPendingEventListBaseBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result.QueryPendingEventListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.List;

public class WillDoCheckViewModel extends Base_ViewModel {

    /**
     * Public, and read by the send method for the pending-event list; its fields persist across
     * requests.
     */
    public RequestQueryPendingEventListBean mRequestBean_queryEventList = new RequestQueryPendingEventListBean();
    private RequestQueryExecuteTaskListBean mRequestQueryExecuteTaskListBean = new RequestQueryExecuteTaskListBean();
    /**
     * Set only by initParams. While it is null or any value other than "0", the filter setters
     * write to the execute-task bean.
     */
    private String isTake;

    public WillDoCheckViewModel(BaseViewModelInterface displayCallbackInterface, FatherActivity mActivity) {
        super(displayCallbackInterface,mActivity);
    }

    /**
     * Only "0" and "5" change anything; any other isTake is stored but leaves both beans
     * untouched.
     */
    public void initParams(String floorId, String isTake,String project_id){

        this.isTake = isTake;

        if ("0".equals(isTake)) {
            mRequestBean_queryEventList.eventTypeIds.clear();
            // The pending-event branch restricts the request to a single event type and to event
            // state "0". It clears the earlier values first, so repeated calls don't accumulate
            // entries.
            mRequestBean_queryEventList.eventTypeIds.add("SJLX04000000000000");
            mRequestBean_queryEventList.floor_id = floorId;
            mRequestBean_queryEventList.isTake = isTake;
            mRequestBean_queryEventList.project_id = project_id;
            mRequestBean_queryEventList.eventStateIds.clear();
            mRequestBean_queryEventList.eventStateIds.add("0");
        }else if ("5".equals(isTake)){
            // The execute-task branch starts at page 1 with 10 items and an empty eventStateIds.
            // It sends isTake "0" rather than the "5" that selected this branch.
            mRequestQueryExecuteTaskListBean.floor_id = floorId;
            mRequestQueryExecuteTaskListBean.task_from_type = "3";
            mRequestQueryExecuteTaskListBean.isTake = "0";
            mRequestQueryExecuteTaskListBean.project_id = project_id;
            mRequestQueryExecuteTaskListBean.eventStateIds.clear();
            mRequestQueryExecuteTaskListBean.page = 1;
            mRequestQueryExecuteTaskListBean.pageSize = 10;
        }

    }
    /**
     * isRefresh true starts again at page 1, and false asks for the next page. Example: with page
     * 2 loaded, false sends page 3 and true sends page 1.
     */
    public void sendRequest_queryPendingEventList(final boolean isRefresh){

        final int previousPage = mRequestBean_queryEventList.page;
        if (isRefresh){
            mRequestBean_queryEventList.page = 1;
        }else {
            mRequestBean_queryEventList.page ++;
        }

        sendRequest(RetrofitFactory.getInstance().queryPendingEventList(getRequestBody(mRequestBean_queryEventList, 1)),new BaseObserver<QueryPendingEventListBaseBean>(mActivity) {
            @Override
            protected void onSuccess(QueryPendingEventListBaseBean beans) {

                initCertainData(beans.contents, isRefresh);
                my_FaSheQi.SendDircetive("load_success", null);

            }
            @Override
            protected void onFailure(String message) {
                // Restores the page held before the request so the next load-more asks for the
                // same page. Example: page 3 is loaded, load-more sets 4 and fails, page returns
                // to 3, and the next load-more asks for 4 again.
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
    public void sendRequest_queryExecuteTaskList(final boolean isRefresh){

        // page is a nullable boxed number here, and when it is null the saved value is 0. The
        // increment below needs a non-null page, which the "5" branch of initParams supplies.
        final int previousPage = mRequestQueryExecuteTaskListBean.page == null ? 0 : mRequestQueryExecuteTaskListBean.page;
        if (isRefresh){
            mRequestQueryExecuteTaskListBean.page = 1;
        }else {
            mRequestQueryExecuteTaskListBean.page ++;
        }

        sendRequest(RetrofitFactory.getInstance().queryExecuteTaskList2(getRequestBody(mRequestQueryExecuteTaskListBean, 1)), new BaseObserver<QueryExecuteTaskListBaseBean>(mActivity) {
            @Override
            protected void onSuccess(QueryExecuteTaskListBaseBean beans) {

                initChangedData(beans.contents, isRefresh);
                my_FaSheQi.SendDircetive("load_success", null);

            }
            @Override
            protected void onFailure(String message) {
                // Restores the page held before the call. Example: page was null, a refresh sets 1
                // and fails, page becomes 0, and the next load-more sends 1.
                mRequestQueryExecuteTaskListBean.page = previousPage;
                super.onFailure(message);
                my_FaSheQi.SendDircetive("load_failure", "");
            }

            @Override
            public void onError(Throwable e) {
                mRequestQueryExecuteTaskListBean.page = previousPage;
                super.onError(e);
                my_FaSheQi.SendDircetive("load_failure", "");
            }

        },true);
    }

    /**
     * With isRefresh, the old rows are dropped before the new page is added. An empty page sends
     * no_more when rows remain from earlier pages and no_data when the list is empty. For example,
     * an empty refresh always ends in no_data, because the list was just cleared.
     */
    private void initCertainData(List<QueryPendingEventListBean> beans, boolean isRefresh){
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
        else if(data_Array.size() > 0)
        {
            my_FaSheQi.SendDircetive("no_more", null);
        }
        else
        {
            my_FaSheQi.SendDircetive("no_data", null);
        }
    }
    /**
     * Repeats the steps of initCertainData for execute-task results, so both lists signal empty
     * pages the same way.
     */
    private void initChangedData(List<QueryExecuteTaskListBean> beans, boolean isRefresh){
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
        else if(data_Array.size() > 0)
        {
            my_FaSheQi.SendDircetive("no_more", null);
        }
        else
        {
            my_FaSheQi.SendDircetive("no_data", null);
        }
    }

    /**
     * The pending-event branch ignores eventState and keeps event state "0", while the other
     * branch uses eventState. TextUtils.isEmpty treats null and "" alike, so either one leaves
     * that filter with no entries.
     */
    public void refreshParams(String orderName, String orderType, String urgencyId, String eventState, String eventResource,String isOverTime){

        if ("0".equals(isTake)) {
            mRequestBean_queryEventList.orderName = orderName;
            mRequestBean_queryEventList.orderType = orderType;
            mRequestBean_queryEventList.isOvertime = isOverTime;

            mRequestBean_queryEventList.urgencies.clear();
            if (!TextUtils.isEmpty(urgencyId))
                mRequestBean_queryEventList.urgencies.add(urgencyId);

            mRequestBean_queryEventList.eventSourceIds.clear();
            if (!TextUtils.isEmpty(eventResource))
                mRequestBean_queryEventList.eventSourceIds.add(eventResource);

            mRequestBean_queryEventList.eventStateIds.clear();
            mRequestBean_queryEventList.eventStateIds.add("0");
        }else {
            mRequestQueryExecuteTaskListBean.order_field = orderName;
            mRequestQueryExecuteTaskListBean.orderby = orderType;
            mRequestQueryExecuteTaskListBean.isOvertime = isOverTime;

            mRequestQueryExecuteTaskListBean.urgencies.clear();
            if (!TextUtils.isEmpty(urgencyId))
                mRequestQueryExecuteTaskListBean.urgencies.add(urgencyId);

            mRequestQueryExecuteTaskListBean.eventSourceIds.clear();
            if (!TextUtils.isEmpty(eventResource))
                mRequestQueryExecuteTaskListBean.eventSourceIds.add(eventResource);

            mRequestQueryExecuteTaskListBean.eventStateIds.clear();
            if (!TextUtils.isEmpty(eventState))
                mRequestQueryExecuteTaskListBean.eventStateIds.add(eventState);
        }

    }
    /**
     * Replaces problemTypeIds on the bean chosen by isTake with zero or one entry, using the same
     * empty test as refreshParams.
     */
    public void refreshProblemId(String problemTypeId){

        if ("0".equals(isTake)) {
            mRequestBean_queryEventList.problemTypeIds.clear();
            if (!TextUtils.isEmpty(problemTypeId))
                mRequestBean_queryEventList.problemTypeIds.add(problemTypeId);
        }else {
            mRequestQueryExecuteTaskListBean.problemTypeIds.clear();
            if (!TextUtils.isEmpty(problemTypeId))
                mRequestQueryExecuteTaskListBean.problemTypeIds.add(problemTypeId);
        }

    }
}
