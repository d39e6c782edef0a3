/*
 * Loads one message's details for the warning view and hands them to the view as a ChoseCBean
 * under "load_success". The request body carries the message id and Constant.person_id. A response
 * that StringUtils.checkNull flags switches the exception helper to state 2. A transport error
 * switches it to state 0, and a server failure shows its message. Each callback dismisses the
 * progress indicator.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewCheck;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.ChoseCBean;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.StringUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import org.json.JSONException;
import org.json.JSONObject;

public class ChoseWarringViewViewModel extends Base_ViewModel {

    public ChoseWarringViewViewModel(BaseViewModelInterface object, FatherActivity mActivity) {
        super(object, mActivity);
    }

    public void getChoseItemDeatils(String business_id){
        JSONObject jsonObject_Request = new JSONObject();
        try {
            jsonObject_Request.put("messageId", business_id);
            jsonObject_Request.put("person_id", Constant.person_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // business_id is sent under the "messageId" key.
        sendRequest(RetrofitFactory.getInstance().getChoseWokrDeatilsv(getRequestBody(jsonObject_Request,1)), new BaseObserver<Object>(mActivity) {
            @Override
            protected void onSuccess(Object beans) {
                if (StringUtils.checkNull(beans) ){
                    mActivity.mShowExceptionUIHelper.refreshUI(2);
                }else {
                    // The observer is typed Object, so the response is written back to JSON with
                    // Gson and parsed again as ChoseCBean.
                    ChoseCBean infoBeans = mGSon.fromJson(mGSon.toJson(beans),ChoseCBean.class);
                    my_FaSheQi.SendDircetive("load_success",infoBeans);
                }
                mActivity.dismiss();
            }
            @Override
            protected void onFailure(String msg) {
                mActivity.dismiss();
                mActivity.showErrorWithStatus(msg);
            }
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mActivity.mShowExceptionUIHelper.refreshUI(0);
                mActivity.dismiss();
            }
        },true);
    }
}
