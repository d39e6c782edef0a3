/*
 * Fetches one list of tasks for a floor and fills the inherited data_Array with one
 * Universal_Cell_Class row per task. The request bean is kept as a field, so refreshParams and
 * refreshProblemId can change its filters between calls. sendRequest_queryExecuteTaskList then
 * sends whatever the bean holds, after overwriting a few fixed fields.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Event;

import android.util.Log;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Request.RequestQueryExecuteTaskListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result.QueryExecuteTaskListBaseBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

public class WillChangedCheckListViewModel extends Base_ViewModel {

    /**
     * Shared by all three methods; a filter set here stays in place until a later call replaces
     * it.
     */
    private RequestQueryExecuteTaskListBean mRequestQueryExecuteTaskListBean = new RequestQueryExecuteTaskListBean();


    public WillChangedCheckListViewModel(BaseViewModelInterface displayCallbackInterface, FatherActivity mActivity) {
        super(displayCallbackInterface,mActivity);
    }

    /**
     * Sets the floor, task_from_type "3" and isTake "0" on every call, and resets eventStateIds to
     * just "0". Any eventState set through refreshParams is therefore replaced before this request
     * is sent.
     */
    public void sendRequest_queryExecuteTaskList(String floorId){

        mRequestQueryExecuteTaskListBean.floor_id = floorId;
        mRequestQueryExecuteTaskListBean.task_from_type = "3";
        mRequestQueryExecuteTaskListBean.isTake = "0";
        mRequestQueryExecuteTaskListBean.eventStateIds.clear();
        mRequestQueryExecuteTaskListBean.eventStateIds.add("0");

        sendRequest(RetrofitFactory.getInstance().queryExecuteTaskList2(getRequestBody(mRequestQueryExecuteTaskListBean, 1)),new BaseObserver<QueryExecuteTaskListBaseBean>(mActivity) {
            @Override
            protected void onSuccess(QueryExecuteTaskListBaseBean beans) {

                // Each success replaces the whole list, and beans.contents must be non-null here.
                // An empty contents list still ends in success_get_event_list, with no rows added.
                data_Array.clear();
                for (int i = 0; i < beans.contents.size(); i++){
                    Universal_Cell_Class mClass = new Universal_Cell_Class();
                    mClass.set_Cell_Value(beans.contents.get(i));
                    data_Array.add(mClass);
                }
                Log.e("tag","size="+data_Array.size());
                my_FaSheQi.SendDircetive("success_get_event_list", null);


            }
        },true);
    }

    /**
     * Each list filter is cleared and then holds at most one value, so a null argument leaves that
     * filter empty. The three plain fields are assigned even when their arguments are null.
     */
    public void refreshParams(String isTake, String orderName, String orderType, String urgencyId, String eventState, String eventResource, String isOverTime){

        mRequestQueryExecuteTaskListBean.order_field = orderName;
        mRequestQueryExecuteTaskListBean.orderby = orderType;
        mRequestQueryExecuteTaskListBean.isOvertime = isOverTime;

        mRequestQueryExecuteTaskListBean.urgencies.clear();
        if (urgencyId!=null)
            mRequestQueryExecuteTaskListBean.urgencies.add(urgencyId);

        mRequestQueryExecuteTaskListBean.eventSourceIds.clear();
        if (eventResource!=null)
            mRequestQueryExecuteTaskListBean.eventSourceIds.add(eventResource);

        mRequestQueryExecuteTaskListBean.eventStateIds.clear();
        if (eventState!=null)
            mRequestQueryExecuteTaskListBean.eventStateIds.add(eventState);

    }
    /**
     * Follows the same clear-then-add rule for problemTypeIds: null empties the list, and any
     * other value becomes its single entry.
     */
    public void refreshProblemId(String isTake, String problemTypeId){


        mRequestQueryExecuteTaskListBean.problemTypeIds.clear();
        if (problemTypeId!=null)
            mRequestQueryExecuteTaskListBean.problemTypeIds.add(problemTypeId);

    }
}
