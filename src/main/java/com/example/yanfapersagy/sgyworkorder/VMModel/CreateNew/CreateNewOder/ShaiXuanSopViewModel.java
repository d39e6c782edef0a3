/*
 * Asks the server for the SOPs of one project matching a name, for SOP filtering, and passes the
 * reply on through the inherited directive sender. AddSop builds a JSON body, sends it with the
 * querySop call and, on success, emits "load_success" with the parsed item bean; nothing is kept
 * on the view model.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewOder;

import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ShaiXuanSopBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import org.json.JSONException;
import org.json.JSONObject;

public class ShaiXuanSopViewModel extends Base_ViewModel {
    public ShaiXuanSopViewModel(BaseViewModelInterface viewModelInterface, FatherActivity activity) {
        super(viewModelInterface, activity);
    }



    /**
     * 获取sop列表,用于sop的筛选
     */
    public void AddSop(String project_id,String sop_name){

        // Only project_id and sop_name come from the caller; criteria are always requested and
        // class objects always excluded, and user_id is read from Constant at call time.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("user_id",Constant.user_id);
            jsonObject.put("project_id", project_id);
            jsonObject.put("need_return_criteria", true);
            jsonObject.put("sop_name", sop_name);
            jsonObject.put("is_contains_classObj", false);
        } catch (JSONException e) {
            // A JSONException is only printed, and the request below is still sent with the fields
            // put so far.
            e.printStackTrace();
        }
        sendRequest(RetrofitFactory.getInstance().querySop(getRequestBody(jsonObject, 1)), new BaseObserver<ShaiXuanSopBean.ItemBean> (mActivity) {
            @Override
            protected void onSuccess(ShaiXuanSopBean.ItemBean model) {
                // The listener gets a single ShaiXuanSopBean.ItemBean, not a list.
                ShaiXuanSopViewModel.this.my_FaSheQi.SendDircetive("load_success",model);
            }
        }, true);

    }

}
