/*
 * Runs two keyword searches for the create-order screens and hands each result list to
 * my_FaSheQi.SendDircetive under its own LaunchCommand key. Both methods build a JSON body from
 * Constant.user_id plus the caller's arguments and send it through the inherited sendRequest. Only
 * the success path dispatches, so a listener tells the two result kinds apart by key alone:
 * SUCCESS_SEARCH_OBJECT carries ChoseXxSearBean.ContentBean items and
 * SUCCESS_SEARCH_INFORMATION_POINT carries ChoseXxBean.ContentBean items.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewOder;

import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseXxBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseXxSearBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//选择信息点_关键字查询
public class ChoseXinXiSearViewModel extends Base_ViewModel {

    public ChoseXinXiSearViewModel(BaseViewModelInterface object, FatherActivity activity) {
        super(object, activity);
    }

    //关键字查询
    public void SearchXinxiPoint(String searchname,String project_id) {
        JSONObject params = new JSONObject();
        // A JSONException is only caught and printed, so the request below still goes out with
        // whichever keys were put before it.
        try {
            params.put("user_id", Constant.user_id);
            params.put("project_id", project_id);
            params.put("keyword", searchname);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The search is scoped by project_id, and the response list is passed on unchanged.
        sendRequest(RetrofitFactory.getInstance().addxxsraech(getRequestBody(params, 1)), new BaseObserver<List<ChoseXxSearBean.ContentBean>>(mActivity) {
            @Override
            protected void onSuccess(List<ChoseXxSearBean.ContentBean> contentBeans) {
                  // Only onSuccess is overridden, so a failed search sends no directive and the
                  // listener hears nothing from this method.
                  my_FaSheQi.SendDircetive(LaunchCommand.SUCCESS_SEARCH_OBJECT,contentBeans);
            }
        }, true);
    }


    //关键字查询 信息点
    public void searchObjInfoPoint(String obj_id, String obj_type, String keyword) {
        JSONObject params = new JSONObject();
        try {
            params.put("user_id", Constant.user_id);
            params.put("obj_id", obj_id);
            params.put("obj_type", obj_type);
            params.put("keyword", keyword);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This uses the same endpoint and body keys as SearXxPointViewModel.AddXxSraech, but the
        // keyword comes from the caller instead of being an empty string.
        sendRequest(RetrofitFactory.getInstance().searchXXPoint(getRequestBody(params, 1)), new BaseObserver<List<ChoseXxBean.ContentBean>>(mActivity) {
            @Override
            protected void onSuccess(List<ChoseXxBean.ContentBean> contentBeans) {
                  my_FaSheQi.SendDircetive(LaunchCommand.SUCCESS_SEARCH_INFORMATION_POINT,contentBeans);
            }
        }, true);
    }

    /**
     * A listener routes results by comparing against these strings, so changing a value breaks any
     * code that matches on it.
     */
    public static class LaunchCommand {
        //关键字查询 设备对象
        public static final String SUCCESS_SEARCH_OBJECT = "success_search_object";
        //关键字	查询 设备对象 -信息点
        public static final String SUCCESS_SEARCH_INFORMATION_POINT = "success_search_information_point";

    }


}
