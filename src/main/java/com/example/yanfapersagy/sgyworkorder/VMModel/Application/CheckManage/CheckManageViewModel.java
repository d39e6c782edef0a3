/*
 * Loads a paged list of events for one project and floor, filtered by criteria held in a single
 * shared request bean. initParams seeds the bean, and refreshParams and refreshProblemId swap its
 * filter lists. sendRequest_getCheckList moves the bean's page, posts the bean and hands the
 * results to initData. initData appends rows to the inherited data_Array and tells the view what
 * happened through my_FaSheQi directives.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.Application.CheckManage;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Request.RequestQueryEventListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.QueryEventListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.List;

public class CheckManageViewModel extends Base_ViewModel {

    /**
     * Shared by every method here. The filter setters change its lists and each request changes
     * its page, so the next request always sends the current combination of both.
     */
    public RequestQueryEventListBean mRequestBean = new RequestQueryEventListBean();

    public CheckManageViewModel(BaseViewModelInterface biv, FatherActivity activity) {
        super(biv, activity);
    }

    /**
     * Sets the page size to 10 and fixes the event type and take flag. It clears any event-state
     * filter but leaves the page counter as it is.
     */
    public void initParams(String projectId,String floorId){
        mRequestBean.pageSize = 10;
        mRequestBean.isTake = "2";
        mRequestBean.floorId = floorId;
        mRequestBean.eventStateIds.clear();
        mRequestBean.eventTypeIds.add("SJLX04000000000000");
        mRequestBean.project_id = projectId;
    }

    /**
     * A refresh restarts at page 1 and anything else asks for the next page. The failure handlers
     * restore the page held before the request, so a failed page is asked for again.
     */
    public void sendRequest_getCheckList(final boolean isRefresh) {
        // A null page is recorded as 0, so a failed first request puts 0 back rather than null.
        // For example, with page 3 a load-more sends page 4, and a failure restores 3.
        final int previousPage = mRequestBean.page == null ? 0 : mRequestBean.page;
        if (isRefresh) {
            mRequestBean.page = 1;
        } else {
            mRequestBean.page++;
        }

        // The trailing true is the same flag the library view model passes as isShowProgress.
        sendRequest(RetrofitFactory.getInstance().queryEventList(getRequestBody(mRequestBean, 1)), new BaseObserver<QueryEventListBean>(mActivity) {
            @Override
            protected void onSuccess(QueryEventListBean beans) {
                // initData runs before load_success, so the rows are in place when the view
                // reacts. On an empty page initData has already sent no_more or no_data, and
                // load_success still follows.
                initData(beans.contents, isRefresh);
                my_FaSheQi.SendDircetive("load_success", "");
            }

            @Override
            protected void onFailure(String msg) {
                // Restores the page held before the request, so a failed page is not skipped.
                mRequestBean.page = previousPage;
                super.onFailure(msg);
                my_FaSheQi.SendDircetive("load_failure", "");
            }

            @Override
            public void onError(Throwable e) {
                // Same page rollback as onFailure, for errors that arrive through the error path
                // instead.
                mRequestBean.page = previousPage;
                super.onError(e);
                my_FaSheQi.SendDircetive("load_failure", "");
            }
        }, true);
    }

    /**
     * A refresh empties data_Array first. An empty or null page sends no_more when earlier rows
     * remain and no_data when the list is empty. For example, a refresh that returns nothing
     * clears the list and gives no_data.
     */
    private void initData(List<QueryEventListBean.Content> list, boolean isRefresh) {

        if (isRefresh) {
            data_Array.clear();
        }

        if (!CommonUtils.IsNull(list)) {

            for (int i = 0; i < list.size(); i++) {
                data_Array.add(new Universal_Cell_Class().set_Cell_Value(list.get(i)));
            }
        } else {
            if (data_Array.size() > 0) {
                my_FaSheQi.SendDircetive("no_more", null);
            } else {
                my_FaSheQi.SendDircetive("no_data", null);
            }
        }
    }

    /**
     * Each id list is cleared and then gets at most one id, and an empty string leaves that filter
     * off. The page is not reset, so a changed filter only starts from page 1 when the next
     * request is a refresh.
     */
    public void refreshParams(String orderName, String orderType, String urgencyId, String eventState, String eventResource, String isOverTime) {
        mRequestBean.orderName = orderName;
        mRequestBean.orderType = orderType;
        mRequestBean.isOvertime = isOverTime;
        mRequestBean.urgencies.clear();
        if (!TextUtils.isEmpty(urgencyId)){
            mRequestBean.urgencies.add(urgencyId);
        }
        mRequestBean.eventStateIds.clear();
        if (!TextUtils.isEmpty(eventState)){
            mRequestBean.eventStateIds.add(eventState);
        }
        mRequestBean.eventSourceIds.clear();
        if (!TextUtils.isEmpty(eventResource)){
            mRequestBean.eventSourceIds.add(eventResource);
        }
    }

    /**
     * Replaces the problem-type filter with this single id, or removes it when the id is empty.
     */
    public void refreshProblemId(String problemId) {
        mRequestBean.problemTypeIds.clear();
        if (!TextUtils.isEmpty(problemId)){
            mRequestBean.problemTypeIds.add(problemId);
        }
    }
}
