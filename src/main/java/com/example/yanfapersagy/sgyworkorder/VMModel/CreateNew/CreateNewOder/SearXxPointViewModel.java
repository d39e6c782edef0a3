/*
 * Loads the information points of one object for the new-order point picker. AddXxSraech sends
 * user_id, obj_id, obj_type and an empty-string keyword to searchXXPoint, the endpoint that
 * ChoseXinXiSearViewModel.searchObjInfoPoint uses with a caller's keyword. It passes the resulting
 * ChoseXxBean.ContentBean list on under "load_success", and only success is reported.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewOder;

import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseXxBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//新建工单 信息点选点
public class SearXxPointViewModel extends Base_ViewModel {
    public SearXxPointViewModel(BaseViewModelInterface object, FatherActivity activity) {
        super(object, activity);
    }

    //信息点选点
    public void AddXxSraech(String obj_id, String obj_type) {
        JSONObject params = new JSONObject();
        // A JSONException is only printed, and the request is still sent with the keys put so far.
        try {
            params.put("user_id", Constant.user_id);
            params.put("obj_id",obj_id);
            params.put("obj_type",obj_type);
            params.put("keyword","");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only onSuccess is overridden, so a failed request sends no directive to the listener.
        sendRequest(RetrofitFactory.getInstance().searchXXPoint(getRequestBody(params, 1)), new BaseObserver<List<ChoseXxBean.ContentBean>>(mActivity) {
            @Override
            protected void onSuccess(List<ChoseXxBean.ContentBean> contentBeans) {
                //调用成功回调
                my_FaSheQi.SendDircetive("load_success",contentBeans);
            }
        }, true);
    }

}
