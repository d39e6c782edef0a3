/*
 * Loads the buildings of one project for the building-choice screen. sendRequest_getBuilding posts
 * the current user and the project id. On success, initData rebuilds the inherited data_Array with
 * one cell per building. Only then is "load_success" sent, so a listener that reads data_Array
 * when that directive arrives sees the new list. Server failures and transport errors both end in
 * "load_failure".
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewOder.ChoseObject;

import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseJianZhuBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChoseBuildingViewModel extends Base_ViewModel {
    public ChoseBuildingViewModel(BaseViewModelInterface baseViewModelInterface, FatherActivity mActivity) {
        super(baseViewModelInterface, mActivity);
    }

    public void sendRequest_getBuilding(String project_id) {
        JSONObject jsonObject = new JSONObject();
        // If a put throws, the stack trace is printed and the request still goes out with whatever
        // fields were added before it.
        try {
            jsonObject.put("user_id", Constant.user_id);
            jsonObject.put("project_id", project_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(RetrofitFactory.getInstance().queryjianzhu(getRequestBody(jsonObject, 1)), new BaseObserver<List<ChoseJianZhuBean.ContentBean>>(mActivity) {
            @Override
            protected void onSuccess(List<ChoseJianZhuBean.ContentBean> contentBeans) {
                initData(contentBeans);
                my_FaSheQi.SendDircetive("load_success", null);
            }

            // Both failure paths run the BaseObserver handler first and then send "load_failure"
            // with no payload, so the screen gets the same signal whichever way the call failed.
            @Override
            protected void onFailure(String msg) {
                super.onFailure(msg);
                my_FaSheQi.SendDircetive("load_failure", null);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                my_FaSheQi.SendDircetive("load_failure", null);
            }
        }, false);
    }

    public void initData(List<ChoseJianZhuBean.ContentBean> contentBeans) {
        // Clearing first makes a repeated request replace the list rather than add to it. An empty
        // response leaves data_Array empty.
        data_Array.clear();
        for (int i = 0; i < contentBeans.size(); i++) {
            data_Array.add(new Universal_Cell_Class().set_Cell_Value(contentBeans.get(i)));
        }
    }
}
