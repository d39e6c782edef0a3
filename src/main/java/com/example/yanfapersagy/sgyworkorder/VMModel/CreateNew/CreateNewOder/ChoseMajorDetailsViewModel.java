/*
 * Fetches the list of majors for the create-order major picker. getMajors sends the current user
 * id and a fixed dict_type of "domain_require" to the dictionary query. It passes the
 * ChoseSBSXTopBean.ContentBean list to the view under the literal "load_success". No project id is
 * included in the body.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewOder;

import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseSBSXTopBean;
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
 *  创建新工单 选择专业 与具体子专业  VIEWMODEL
 */

public class ChoseMajorDetailsViewModel extends Base_ViewModel {

    public ChoseMajorDetailsViewModel(BaseViewModelInterface obj, FatherActivity activity) {
        super(obj, activity);
    }

    //获取专业列表
    public void getMajors(){
        JSONObject paramJson=new JSONObject();
        try {
            paramJson.put("user_id", Constant.user_id);
            // ChoseSBSXViewModel.ShaiXuanZhuanYe posts this same body to the same endpoint; only
            // the command string it replies with differs.
            paramJson.put("dict_type","domain_require");//特殊字段
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(RetrofitFactory.getInstance().queryDomainSystemEquipType(getRequestBody(paramJson,1)),
                new BaseObserver<List<ChoseSBSXTopBean.ContentBean>>(mActivity) {
                    @Override
                    protected void onSuccess(List<ChoseSBSXTopBean.ContentBean> contentBeen) {
                        // The receiver must match the exact literal "load_success", which
                        // ChoseJianZhuViewModel also uses for its building list.
                        my_FaSheQi.SendDircetive("load_success",contentBeen);
                    }
                },true);
    }

}
