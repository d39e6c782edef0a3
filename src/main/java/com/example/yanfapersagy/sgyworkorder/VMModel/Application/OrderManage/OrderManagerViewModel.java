/*
 * Drives a paged work-order list. One request bean is created in the constructor and mutated
 * across calls: initRequestBean and refreshParams fill its date window and filters, and
 * sendRequest_queryWorkOrderList moves its page number and posts it. Returned items are wrapped as
 * Universal_Cell_Class rows in the inherited data_Array. Outcomes reach the view as directive
 * strings sent through my_FaSheQi, so the bean should be filled before the first request.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.Application.OrderManage;

import android.util.Log;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.OrderManage.Request.OrderManageListRequestBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.OrderManage.Result.OrderManageListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.List;

public class OrderManagerViewModel extends Base_ViewModel {
    /**
     * Every request shares this bean, so page, dates and filters persist between loads until they
     * are overwritten.
     */
    public OrderManageListRequestBean mOrderManageListRequestBean;

    public OrderManagerViewModel(BaseViewModelInterface object, FatherActivity activity) {
        super(object, activity);
        mOrderManageListRequestBean = new OrderManageListRequestBean();
    }


    public void initRequestBean(String projectId) {
        // Both window bounds come from CommonUtils.getCertainDate, with offsets -29 and 1, and are
        // recomputed on each call; the page number is left untouched here.
        mOrderManageListRequestBean.start_time = CommonUtils.getCertainDate(-29);
        mOrderManageListRequestBean.end_time = CommonUtils.getCertainDate(1);
        mOrderManageListRequestBean.timeType = "create_time";
        mOrderManageListRequestBean.project_id = projectId;
        Log.e("tag","projectId="+projectId);
    }

    public void sendRequest_queryWorkOrderList(boolean isRefresh) {
        // The page is captured before it moves so that either failure callback can roll it back. A
        // refresh sets page 1; a load-more adds one, so page 3 becomes 4.
        final int previousPage = mOrderManageListRequestBean.page;
        if (isRefresh) {
            mOrderManageListRequestBean.page = 1;
        } else {
            mOrderManageListRequestBean.page++;
        }
        sendRequest(RetrofitFactory.getInstance().queryWorkOrderList(getRequestBody(mOrderManageListRequestBean, 1)), new BaseObserver<List<OrderManageListBean>>(mActivity) {
            @Override
            protected void onSuccess(List<OrderManageListBean> orderManageListBeans) {
                initData(orderManageListBeans, isRefresh);
                // This runs after initData, so on an empty page the view first gets no_data or
                // no_more and then load_success.
                my_FaSheQi.SendDircetive("load_success", "");
            }

            @Override
            protected void onFailure(String msg) {
                // Restores the page held before this request so the next load-more asks for the
                // same page again, e.g. a failed 4 falls back to 3.
                mOrderManageListRequestBean.page = previousPage;
                super.onFailure(msg);
                my_FaSheQi.SendDircetive("load_failure", "");
            }

            @Override
            public void onError(Throwable e) {
                // The error path rolls the page back in the same way, then sends load_failure
                // after the base handler has run.
                mOrderManageListRequestBean.page = previousPage;
                super.onError(e);
                my_FaSheQi.SendDircetive("load_failure", "");
            }
        }, true);
    }


    //通用数据解析
    private void initData(List<OrderManageListBean> data, boolean isRefresh) {
        // A refresh drops the old rows before appending, so a refresh that returns nothing leaves
        // data_Array empty and ends in no_data.
        if (isRefresh)
            data_Array.clear();
        if (!CommonUtils.IsNull(data)) {
            Universal_Cell_Class mUniversal_cell_class;
            for (int i = 0; i < data.size(); i++) {
                mUniversal_cell_class = new Universal_Cell_Class().set_Cell_Value(data.get(i));
                data_Array.add(mUniversal_cell_class);
            }
        } else {
            // On an empty result, rows already on screen (for example 40 after two pages) mean
            // paging has ended and no_more is sent; with no rows at all, no_data is sent instead.
            if (data_Array.size() > 0)
                my_FaSheQi.SendDircetive("no_more", null);
            else
                my_FaSheQi.SendDircetive("no_data", null);
        }
    }

    /**
     * Overwrites all eight filters, including project_id, and maps specialty to domain_require and
     * overdue to overdue_flag. The page is not reset here, so only a refresh request restarts the
     * list from page 1.
     */
    public void refreshParams(String order_state, String work_type, String urgency, String order_field, String orderby, String project_id, String specialty, String overdue) {
        mOrderManageListRequestBean.order_state = order_state;
        mOrderManageListRequestBean.work_type = work_type;
        mOrderManageListRequestBean.urgency = urgency;
        mOrderManageListRequestBean.order_field = order_field;
        mOrderManageListRequestBean.orderby = orderby;
        mOrderManageListRequestBean.project_id = project_id;
        mOrderManageListRequestBean.domain_require = specialty;
        mOrderManageListRequestBean.overdue_flag = overdue;
    }
}
