/*
 * Loads an option list for a project and passes it to the view, and sends two further lookups
 * built from a caller's map. ShaiXuanZhuanYe builds a JSON body from the global user id, the
 * project id and a fixed dict_type, then sends "load_success" with the returned list.
 * selectxxpoint and selectduixiang post a raw HashMap and override every callback with an empty
 * body, so neither sends anything to the view nor reacts to failure.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewOder;

import com.example.yanfapersagy.sgyworkorder.Base.BaseModel;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseSBSXTopBean;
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

public class AddContentViewModel extends Base_ViewModel {




    public AddContentViewModel(BaseViewModelInterface fragment, FatherActivity activity) {
        super(fragment, activity);
    }

    /**
     * The request is made with the global user id, so that value must be set before this is
     * called.
     */
    public void ShaiXuanZhuanYe(String project_id){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", Constant.user_id);
            jsonObject.put("project_id",project_id);
            // dict_type is fixed here; callers choose only the project.
            jsonObject.put("dict_type","domain_require");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(RetrofitFactory.getInstance().queryDomainSystemEquipType(getRequestBody(jsonObject,1)), new BaseObserver<List<ChoseSBSXTopBean.ContentBean>>(mActivity )  {
            @Override
            protected void onSuccess(List<ChoseSBSXTopBean.ContentBean> bean) {
                // The list is forwarded as returned, without copying or filtering.
                my_FaSheQi.SendDircetive("load_success", bean);
            }
        },true);

    }

    /**
     * The map is sent as the body unchanged, with getRequestBody mode 1; the false last argument
     * differs from the true used by ShaiXuanZhuanYe.
     */
    public void selectxxpoint(HashMap hashMap){
        sendRequest(RetrofitFactory.getInstance().selectxxpoint(getRequestBody(hashMap,1)), new BaseObserver<List<BaseModel.Nothing>>(mActivity )  {
            @Override
            protected void onSuccess(List<BaseModel.Nothing> bean) {
            }

            @Override
            protected void onFailure(String msg) {

            }

            @Override
            public void onError(Throwable e) {

            }
        },false);
    }
    /**
     * Same shape as selectxxpoint but calls the selelctduixiang endpoint; success, failure and
     * error are all ignored here.
     */
    public void selectduixiang(HashMap hashMap){
        sendRequest(RetrofitFactory.getInstance().selelctduixiang(getRequestBody(hashMap,1)), new BaseObserver<List<BaseModel.Nothing>>(mActivity )  {
            @Override
            protected void onSuccess(List<BaseModel.Nothing> bean) {
            }

            @Override
            protected void onFailure(String msg) {

            }

            @Override
            public void onError(Throwable e) {

            }
        },false);

    }

}
