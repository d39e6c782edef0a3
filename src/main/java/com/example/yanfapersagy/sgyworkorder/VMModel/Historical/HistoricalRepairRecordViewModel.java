/*
 * Fetches the repeated project events for one object, keeps them in list, and then sends
 * "load_success". On failure or error the list is not touched and refreshUI(0) is called on the
 * ShowExceptionUIHelper given through setmShowExceptionUIHelper, so that setter must run before a
 * request can fail. Every outcome calls mActivity.dismiss().
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.Historical;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Request.ReqListRepeatedProjectEvents;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.RepeatedProjectBean;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.EmptyViewUtils.ShowExceptionUIHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;
import java.util.List;

public class HistoricalRepairRecordViewModel extends Base_ViewModel {
    /**
     * Each success clears and refills this same list instance, so references to it held elsewhere
     * see the new rows.
     */
    public List<RepeatedProjectBean> list = new ArrayList<>();
    public ShowExceptionUIHelper mShowExceptionUIHelper;

    public HistoricalRepairRecordViewModel(BaseViewModelInterface object, FatherActivity mActivity) {
        super(object, mActivity);
    }

    public void getListRepeatedProjectEvents(String objId, String projcetId, String order_num_pid) {
        ReqListRepeatedProjectEvents mReqListRepeatedProjectEvents = new ReqListRepeatedProjectEvents();
        // An empty or null order_num_pid falls back to the first of the two fixed event type ids
        // as the event id.
        if (TextUtils.isEmpty(order_num_pid)) {
            mReqListRepeatedProjectEvents.eventId = "SJLX14000000000000";
        } else {
            mReqListRepeatedProjectEvents.eventId = order_num_pid;
        }
        // Each call builds a new request bean and adds the two event type ids and the single objId
        // to its lists.
        mReqListRepeatedProjectEvents.eventTypeIds.add("SJLX14000000000000");
        mReqListRepeatedProjectEvents.eventTypeIds.add("SJLX11000000000000");
        mReqListRepeatedProjectEvents.projectId = projcetId;
        mReqListRepeatedProjectEvents.objIds.add(objId);
        sendRequest(RetrofitFactory.getInstance().getListRepeatedProjectEvents(getRequestBody(mReqListRepeatedProjectEvents, 1)), new BaseObserver<List<RepeatedProjectBean>>(mActivity) {
            @Override
            protected void onSuccess(List<RepeatedProjectBean> repeatedProjectBeans) {
                // Clearing before adding keeps a repeat call from duplicating rows; the
                // directive's parameter is an empty string because the data is read from list.
                list.clear();
                list.addAll(repeatedProjectBeans);
                mActivity.dismiss();
                my_FaSheQi.SendDircetive("load_success","");

            }

            @Override
            protected void onFailure(String error) {
                super.onFailure(error);
                mActivity.dismiss();
                mShowExceptionUIHelper.refreshUI(0);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mActivity.dismiss();
                mShowExceptionUIHelper.refreshUI(0);
            }
        },true);
    }

    public void setmShowExceptionUIHelper(ShowExceptionUIHelper mShowExceptionUIHelper) {
        this.mShowExceptionUIHelper = mShowExceptionUIHelper;
    }

}
