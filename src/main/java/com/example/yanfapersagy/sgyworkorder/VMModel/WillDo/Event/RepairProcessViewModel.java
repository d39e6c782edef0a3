/*
 * Loads two kinds of history for one event and turns each returned record into a
 * Universal_Cell_Class row in the inherited data_Array. Each public method builds a request body
 * and hands it, with a BaseObserver, to the inherited sendRequest. It then reports the outcome
 * through my_FaSheQi.SendDircetive, using a string the screen listens for.
 * queryEventOperationsById signals no_data, load_success or load_failure, while
 * getReviewProblemOperationsByEventId signals its own *_getReviewProblemOperations names. Every
 * row gets a time parsed from a field of its record, so those fields must hold whole numbers.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Event;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Request.RequestEventProcessRecordBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.EventProcessRecordBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.ReviewProblemOperationBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.RenWu.BaseOrderViewModel;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RepairProcessViewModel extends BaseOrderViewModel {
    public RepairProcessViewModel(BaseViewModelInterface displayCallbackInterface, FatherActivity mActivity) {
        super(displayCallbackInterface,  mActivity);

    }

    /**
     * Fetches the operation records of one event, sending processid as the bean's eventId. Rows
     * are appended to data_Array without clearing it first, so two calls on the same view model
     * leave the rows of both responses in the list.
     */
    public void queryEventOperationsById(final String processid) {

        RequestEventProcessRecordBean mBean = new RequestEventProcessRecordBean();
        mBean.eventId = processid;
        sendRequest(RetrofitFactory.getInstance().queryProcessRecord(getRequestBody(mBean, 1)), new BaseObserver<List<EventProcessRecordBean>>(mActivity) {
            @Override
            protected void onSuccess(List<EventProcessRecordBean> beans) {

                // A response that CommonUtils.IsNull reports as null adds no rows and sends
                // no_data instead of load_success.
                if (CommonUtils.IsNull(beans))
                {
                    my_FaSheQi.SendDircetive("no_data", null);
                }
                else
                {
                    for (EventProcessRecordBean item:beans) {
                        Universal_Cell_Class mClass = new Universal_Cell_Class();
                        mClass.set_Cell_Value(item);
                        // operateTime must be a plain decimal string: "42" gives 42, while an
                        // empty or non-numeric value makes Long.parseLong throw
                        // NumberFormatException.
                        mClass.setTime(Long.parseLong(item.operateTime));
                        data_Array.add(mClass);
                    }
                    my_FaSheQi.SendDircetive("load_success", null);

                }

            }
            @Override
            protected void onFailure(String message) {
                // The super call runs BaseObserver's own failure handling before the screen is
                // told load_failure; onError below does the same for thrown errors.
                super.onFailure(message);
                my_FaSheQi.SendDircetive("load_failure", null);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                my_FaSheQi.SendDircetive("load_failure", null);
            }

        },true);
    }
    /**
     * Fetches the review operations of an event for the current user. Unlike the method above, it
     * clears data_Array on success, so each call replaces the list instead of adding to it.
     */
    public void getReviewProblemOperationsByEventId(final String problemId) {

        JSONObject mJSONObject = new JSONObject();
        // If put throws, the stack trace is printed and the request still goes out with whatever
        // keys were set before the failure.
        try {
            mJSONObject.put("userId",Constant.user_id);
            mJSONObject.put("eventId",problemId);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        sendRequest(RetrofitFactory.getInstance().getReviewProblemOperationsByEventId(getRequestBody(mJSONObject, 1)), new BaseObserver<List<ReviewProblemOperationBean>>(mActivity) {
            @Override
            protected void onSuccess(List<ReviewProblemOperationBean> beans) {
                data_Array.clear();
                if (CommonUtils.IsNull(beans))
                {
                    my_FaSheQi.SendDircetive("no_getReviewProblemOperations", null);
                }
                else
                {
                    for (int i = 0; i < beans.size(); i++)
                    {
                        // Only the first record of the response gets isFirst set, so the row built
                        // from it can be told apart from the rest. A one-element response marks
                        // that single record.
                        if (i == 0){
                            beans.get(i).isFirst = true;
                        }
                        Universal_Cell_Class mClass = new Universal_Cell_Class();
                        mClass.set_Cell_Value(beans.get(i));
                        // reviewTime is parsed the same way as operateTime above and has the same
                        // whole-number requirement.
                        mClass.setTime(Long.parseLong(beans.get(i).reviewTime));
                        data_Array.add(mClass);
                    }
                    my_FaSheQi.SendDircetive("success_getReviewProblemOperations", null);
                }

            }

            @Override
            protected void onFailure(String message) {
                super.onFailure(message);
                my_FaSheQi.SendDircetive("fail_getReviewProblemOperations", null);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                my_FaSheQi.SendDircetive("fail_getReviewProblemOperations", null);
            }
        },true);
    }
}
