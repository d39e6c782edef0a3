/*
 * Loads the buildings of a project for the create-order building picker. ChoseJianZhu posts the
 * current user id and the project id to the building query. On success it passes the
 * ChoseJianZhuBean.ContentBean list to the view through my_FaSheQi under the literal command
 * "load_success".
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewOder;

import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseJianZhuBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * 创建新工单 选择建筑ViewModel
 */

public class ChoseJianZhuViewModel extends Base_ViewModel {


    public ChoseJianZhuViewModel(BaseViewModelInterface object, FatherActivity activity) {
        super(object, activity);
    }

    public void ChoseJianZhu(String projectid){
        JSONObject paramJson=new JSONObject();
        try {
            // Constant.user_id is read when the method runs, so the body carries whatever user id
            // is stored there at that moment.
            paramJson.put("user_id", Constant.user_id);
            paramJson.put("project_id",projectid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(RetrofitFactory.getInstance().queryjianzhu(getRequestBody(paramJson,1)),
                new BaseObserver<List<ChoseJianZhuBean.ContentBean>>(mActivity) {
                    @Override
                    protected void onSuccess(List<ChoseJianZhuBean.ContentBean> contentBeen) {
                        // This is a bare literal rather than a LaunchCommand constant, so the
                        // receiver must match exactly "load_success"; ChoseMajorDetailsViewModel
                        // sends the same literal with a different list type.
                        my_FaSheQi.SendDircetive("load_success",contentBeen);
                    }
                },true);
    }

}
