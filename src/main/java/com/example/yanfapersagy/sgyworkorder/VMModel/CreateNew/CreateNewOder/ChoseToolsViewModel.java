/*
 * Searches tools by name within a project for the create-order tool picker.
 * sendRequest_searchTools posts the current user id, project id, name keyword and type to the tool
 * query. It forwards the resulting list to the view under LaunchCommand.SUCCESS_GET_TOOL. The
 * reply is read as ChoseDXSearchBean.ContentBean, the same item type the object search in
 * ChoseDXSearchViewModel uses.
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

/**
 * 创建新工单 选择工器具
 */

public class ChoseToolsViewModel extends Base_ViewModel {

    public static class LaunchCommand {
        public static final String SUCCESS_GET_TOOL = "success_get_tool";
    }

    public ChoseToolsViewModel(BaseViewModelInterface obj, FatherActivity activity) {
        super(obj, activity);
    }

    //根据关键词搜索工器具
    public void sendRequest_searchTools(String project_id, String keyword,String project_type){
        JSONObject paramJson=new JSONObject();
        try {
            paramJson.put("user_id",Constant.user_id);
            paramJson.put("project_id",project_id);
            // The keyword is sent under obj_name and project_type under obj_type. The object
            // search sends its keyword under "keyword" instead.
            paramJson.put("obj_name",keyword);
            paramJson.put("obj_type",project_type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only onSuccess is overridden, so a failed request sends no directive from here; what
        // happens on failure is left to BaseObserver.
        sendRequest(RetrofitFactory.getInstance().queryTools(getRequestBody(paramJson,1)),
                new BaseObserver<List<ChoseDXSearchBean.ContentBean>>(mActivity) {
                    @Override
                    protected void onSuccess(List<ChoseDXSearchBean.ContentBean> contentBeans) {
                        my_FaSheQi.SendDircetive(LaunchCommand.SUCCESS_GET_TOOL,contentBeans);
                    }
                }, true);
    }
}
