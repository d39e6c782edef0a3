/*
 * Searches for objects by keyword within one project and hands the matching list back to the
 * screen. sendRequest_searchObj packs the current user id and the search filters into a JSON body.
 * It sends that body through the shared Retrofit service. On success it forwards the list of
 * ChoseDXSearchBean.ContentBean to the view layer through my_FaSheQi under
 * LaunchCommand.SUCCESS_GET_OBJECT.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewOder;

import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseDXSearchBean;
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
 * 创建新工单下 具体对象搜索ViewModel
 */
public class ChoseDXSearchViewModel extends Base_ViewModel {

    /**
     * Command string the receiver must compare against to recognise the search result; it is the
     * only directive this class sends.
     */
    public static class LaunchCommand{
        public static final String SUCCESS_GET_OBJECT="success_get_object";
    }

    public ChoseDXSearchViewModel(BaseViewModelInterface obj, FatherActivity activity) {
        super(obj, activity);
    }

    //根据关键词搜索对象
    public void sendRequest_searchObj(String project_id,String key_word,String obj_type,boolean contain){
        // A null project_id, key_word or obj_type drops its key from the body, because org.json
        // removes a mapping when put receives null; contain is always sent, since it is a
        // primitive boolean.
        JSONObject paramJson=new JSONObject();
        try {
            paramJson.put("user_id", Constant.user_id);
            paramJson.put("project_id",project_id);
            paramJson.put("keyword",key_word);
            paramJson.put("obj_type",obj_type);
            paramJson.put("is_contains_classObj",contain);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only onSuccess is overridden on the observer, so any failure handling is whatever
        // BaseObserver itself does.
        this.sendRequest(RetrofitFactory.getInstance().searchObject(getRequestBody(paramJson,1)),
                new BaseObserver<List<ChoseDXSearchBean.ContentBean>>(mActivity) {
                    @Override
                    protected void onSuccess(List<ChoseDXSearchBean.ContentBean> contentBeen) {
                        my_FaSheQi.SendDircetive(LaunchCommand.SUCCESS_GET_OBJECT,contentBeen);
                    }
                },true);
    }


}
