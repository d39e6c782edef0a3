/*
 * Loads the SOP control requirements for a project and posts two selection requests for the
 * new-order flow. queryControlRequirements reports through plain string keys: "load_success" with
 * the list, or "load_failure" with an empty string from both onFailure and onError. The two
 * sendRequest_hidePoint_ methods forward a caller-built HashMap as the body and override every
 * callback with an empty body, so their outcome never reaches the listener. They also pass false
 * as sendRequest's last flag, where the query passes true.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewOder;

import com.example.yanfapersagy.sgyworkorder.Base.BaseModel;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.BuZouBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateNewOrderViewModel extends Base_ViewModel {
    public CreateNewOrderViewModel(BaseViewModelInterface object, FatherActivity activity) {
        super(object, activity);
    }

    //获取SOP编制要求和操作策略
    public void queryControlRequirements(String project_id) {

        JSONObject params = new JSONObject();
        try {
            params.put("user_id", Constant.user_id);
            params.put("project_id", project_id);
            // CreateOrderViewModel.queryControlRequirements sends the same three keys; it differs
            // only in its success key and its final flag.
            params.put("dict_type","wo_control_require");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(RetrofitFactory.getInstance().queryControlRequirements(getRequestBody(params, 1)), new BaseObserver<List<BuZouBean.ContentBean>>(mActivity) {
            @Override
            protected void onSuccess(List<BuZouBean.ContentBean> contentBeans) {

                my_FaSheQi.SendDircetive("load_success", contentBeans);
            }

            @Override
            protected void onFailure(String message) {
                // super runs first so the base observer's own failure handling still happens
                // before the listener is told.
                super.onFailure(message);
                // An empty string is sent as the payload under the same key that onError uses, so
                // a listener needs one branch for both failure paths.
                my_FaSheQi.SendDircetive("load_failure", "");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                my_FaSheQi.SendDircetive("load_failure", "");
            }
        }, true);
    }

    //选择安全隔离对象;
    //选择拟隔离信息点
    public void sendRequest_hidePoint_Obj(HashMap hashMap) {
        sendRequest(RetrofitFactory.getInstance().selelctduixiang(getRequestBody(hashMap, 1)), new BaseObserver<List<BaseModel.Nothing>>(mActivity) {
            // All three callbacks are empty and none calls super, so results and errors from this
            // request stop here.
            @Override
            protected void onSuccess(List<BaseModel.Nothing> nothings) {

            }

            @Override
            protected void onFailure(String message) {
            }

            @Override
            public void onError(Throwable e) {

            }
        }, false);
    }
    //选择SOP步骤
    public void sendRequest_hidePoint_SOP(HashMap hashMap) {
        // This follows the same pattern as sendRequest_hidePoint_Obj but calls selectsop1; again
        // nothing is reported back.
        sendRequest(RetrofitFactory.getInstance().selectsop1(getRequestBody(hashMap, 1)), new BaseObserver<List<BaseModel.Nothing>>(mActivity) {
            @Override
            protected void onSuccess(List<BaseModel.Nothing> nothings) {

            }
            @Override
            protected void onFailure(String message) {

            }
            @Override
            public void onError(Throwable e) {

            }
        }, false);
    }

}
