/*
 * Sends new repair events and corrections to existing events to the server. Each method turns its
 * request bean into a body with getRequestBody mode 0, where the JSONObject-based calls in this
 * package use 1, and posts it through the shared Retrofit service. On success the view gets a
 * directive: "commit_success" with a message text for a new event, or "update_success" with an
 * empty string for a correction. Only onSuccess is overridden, so failures and errors fall back to
 * BaseObserver's own handling.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewEvent;

import com.example.yanfapersagy.sgyworkorder.Base.BaseModel;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.request.RequestCorrectEventInfoBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.request.RequestNewRepairEventBean;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.List;

public class CreateEventViewModel extends Base_ViewModel{




    public CreateEventViewModel(BaseViewModelInterface fragment, FatherActivity activity) {
        super(fragment, activity);
    }

    public void  addRepairEvent(RequestNewRepairEventBean requestNewRepairEventBean){
        // The List of BaseModel.Nothing type means the response body carries no data that is read;
        // only success matters.
        sendRequest(RetrofitFactory.getInstance().addRepairEvent(getRequestBody(requestNewRepairEventBean, 0)), new BaseObserver<List<BaseModel.Nothing>>(mActivity )  {
            @Override
            protected void onSuccess(List<BaseModel.Nothing> bean) {

                my_FaSheQi.SendDircetive("commit_success","提交成功！");
            }
        },true);
    }

    /**
     * description: 修正报事
     */
    public void sendRequest_correct(RequestCorrectEventInfoBean Infobean){

        sendRequest(RetrofitFactory.getInstance().correctEvent(getRequestBody(Infobean, 0)), new BaseObserver<List<BaseModel.Nothing>>(mActivity )  {
            @Override
            protected void onSuccess(List<BaseModel.Nothing> bean) {
                // The view can tell this result from a new submission only by the directive name,
                // since the payload is empty.
                my_FaSheQi.SendDircetive("update_success","");
            }
        },true);
    }


}
