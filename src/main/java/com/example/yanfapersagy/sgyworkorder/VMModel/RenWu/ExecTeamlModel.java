/*
 * Asks the server who the routing-control executor is for an order, sending the logged-in user's
 * id with the order id. The OrderContentExecutor reply is handed to the view as the payload of a
 * "load_success" directive.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.RenWu;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentExecutor;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import org.json.JSONObject;

public class ExecTeamlModel extends Base_ViewModel {
    public ExecTeamlModel(BaseViewModelInterface mSuper, FatherActivity activity) {
        super(mSuper, activity);

    }

    public void queryRoutingControlPersonByControlCode(String order_id) {
        JSONObject mJson = new JSONObject();
        // If a put fails, the stack trace is printed and the request is still sent with whatever
        // fields were set.
        try {
            mJson.put("user_id", Constant.user_id);
            mJson.put("order_id", order_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(RetrofitFactory.getInstance().queryRoutingControlPersonByControlCode(getRequestBody(mJson, 1)), new BaseObserver<OrderContentExecutor>(mActivity) {
            @Override
            protected void onSuccess(OrderContentExecutor baseResponse) {
                // The reply is passed on as is, so the view gets whatever the observer delivered
                // to onSuccess.
                my_FaSheQi.SendDircetive("load_success", baseResponse);
            }
        }, true);
    }
}
