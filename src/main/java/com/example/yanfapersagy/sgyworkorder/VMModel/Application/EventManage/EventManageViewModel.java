/*
 * Pages through the event list of a project. initParams fixes isTake, a page size of 10 and the
 * project, while refreshParams and refreshProblemId replace the filter fields in the public
 * mRequestBean. sendRequest_getEventList posts that bean and appends the returned events to
 * data_Array. Outcomes reach the screen as directives: "load_success", "load_failure", "no_more"
 * and "no_data". Filter changes only take effect on the next request, because the bean is read
 * when the call is built.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.Application.EventManage;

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

/**
 *事件主页面
 */
public class EventManageViewModel extends Base_ViewModel {
    public EventManageViewModel(BaseViewModelInterface my_FaSheQi, FatherActivity mActivity) {
        super(my_FaSheQi, mActivity);
    }

    /**
     *请求参数
     */
    public RequestQueryEventListBean mRequestBean = new RequestQueryEventListBean();

    public void initParams(String project_id) {
        mRequestBean.isTake = "1";
        mRequestBean.pageSize = 10;
        mRequestBean.project_id = project_id;
    }

    /**
     * A refresh restarts at page 1, and load-more advances the page before sending. On failure or
     * error the page from before the request is restored, so a failed load of page 3 leaves page 2
     * and the next load-more asks for page 3 again.
     */
    public void sendRequest_getEventList(final boolean isRefresh) {
        // The page may still be null before the first request, and it is remembered as 0. So a
        // failed first refresh resets page to 0, and a later load-more then asks for page 1.
        final int previousPage = mRequestBean.page == null ? 0 : mRequestBean.page;
        if (isRefresh) {
            mRequestBean.page = 1;
        } else {
            mRequestBean.page++;
        }

        sendRequest((RetrofitFactory.getInstance().queryEventList(getRequestBody(mRequestBean, 1))), new BaseObserver<QueryEventListBean>(mActivity) {
            @Override
            protected void onSuccess(QueryEventListBean queryEventListBean) {
                initData(queryEventListBean.contents, isRefresh);
                // initData runs first, so any "no_more" or "no_data" directive for this response
                // is sent before "load_success".
                my_FaSheQi.SendDircetive("load_success", "");
            }

            @Override
            protected void onFailure(String message) {//失败后 恢复页数
                mRequestBean.page = previousPage;
                super.onFailure(message);
                my_FaSheQi.SendDircetive("load_failure", "");
            }

            @Override
            public void onError(Throwable e) {
                mRequestBean.page = previousPage;
                super.onError(e);
                my_FaSheQi.SendDircetive("load_failure", "");
            }
        }, true);
    }

    /**
     * A refresh clears the list before adding. An empty result reports "no_data" when nothing is
     * shown, for example after a refresh, and "no_more" when earlier pages remain. Cells are added
     * without a cell type.
     */
    private void initData(List<QueryEventListBean.Content> contents, boolean isRefresh) {
        if (isRefresh) {
            data_Array.clear();
        }
        if (CommonUtils.IsNull(contents)) {
            if (data_Array.size() > 0) {
                my_FaSheQi.SendDircetive("no_more", null);
            } else {
                my_FaSheQi.SendDircetive("no_data", null);
            }
        } else {
            for (int i = 0; i < contents.size(); i++) {
                data_Array.add(new Universal_Cell_Class().set_Cell_Value(contents.get(i)));
            }
        }
    }

    /**
     * Scalar fields are overwritten even with null, and contractId replaces the project_id set by
     * initParams. Each id list is cleared and then holds at most one id. An empty or null argument
     * leaves that list empty.
     */
    public void refreshParams(String actionName, String sortId, String urgencyId, String eventState,
                              String eventResource, String eventTypes, String doOvertimeSort, String contractId) {
        mRequestBean.orderName = actionName;
        mRequestBean.orderType = sortId;
        mRequestBean.isOvertime = doOvertimeSort;
        mRequestBean.project_id = contractId;

        mRequestBean.urgencies.clear();
        if (!TextUtils.isEmpty(urgencyId)) {
            mRequestBean.urgencies.add(urgencyId);
        }

        mRequestBean.eventStateIds.clear();
        if (!TextUtils.isEmpty(eventState)) {
            mRequestBean.eventStateIds.add(eventState);
        }

        mRequestBean.eventSourceIds.clear();
        if (!TextUtils.isEmpty(eventResource)) {
            mRequestBean.eventSourceIds.add(eventResource);
        }

        mRequestBean.eventTypeIds.clear();
        if (!TextUtils.isEmpty(eventTypes)) {
            mRequestBean.eventTypeIds.add(eventTypes);
        }

    }

    /**
     * Only null is excluded here, unlike refreshParams, so an empty string is added as an id.
     */
    public void refreshProblemId(String problemTypeId) {
        mRequestBean.problemTypeIds.clear();
        if (problemTypeId != null) {
            mRequestBean.problemTypeIds.add(problemTypeId);
        }

    }
}
