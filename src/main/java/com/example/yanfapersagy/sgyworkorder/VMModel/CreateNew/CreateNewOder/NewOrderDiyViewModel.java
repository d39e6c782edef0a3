/*
 * Creates a user-defined object in a project and reports the created item back. AddCousmObj sends
 * user_id, project_id, obj_name and obj_type, and on success passes the single DiyBean.ItemBean to
 * my_FaSheQi.SendDircetive under "load_success". Failures are left to BaseObserver's own handling,
 * and no directive is sent for them.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewOder;

import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.DiyBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import org.json.JSONException;
import org.json.JSONObject;

public class NewOrderDiyViewModel extends Base_ViewModel {
    public NewOrderDiyViewModel(BaseViewModelInterface object, FatherActivity activity) {
        super(object, activity);
    }

    public void AddCousmObj( String project_id,String obj_name,String obj_type) {
        JSONObject params = new JSONObject();
        // A JSONException is only printed, and the request still goes out with the keys set so
        // far.
        try {
            params.put("user_id", Constant.user_id);
            params.put("project_id", project_id);
            params.put("obj_name", obj_name);
            params.put("obj_type", obj_type);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The observer expects one ItemBean, not a list, so the listener's "load_success" payload
        // here differs in type from the search view models.
        sendRequest(RetrofitFactory.getInstance().addcousmobj(getRequestBody(params, 1)), new BaseObserver<DiyBean.ItemBean>(mActivity) {
            @Override
            protected void onSuccess(DiyBean.ItemBean itemBean) {
 //调用成功回调
                my_FaSheQi.SendDircetive("load_success",itemBean);

            }
        }, true);
    }

}
