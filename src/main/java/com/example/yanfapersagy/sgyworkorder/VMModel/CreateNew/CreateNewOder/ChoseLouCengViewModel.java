/*
 * Loads floor lists and shaft lists for the create-order floor picker. ChoseLouCeng and choseShaft
 * build the same body: user id, project id, and need_back_parents set to true. They differ only in
 * the Retrofit endpoint and in the command used to deliver the result. Both replies are typed as
 * lists of ChoseLouCengBean.ContentBeanX, so the view receives shafts in the same item type as
 * floors.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewOder;

import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseLouCengBean;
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
 * 创建新工单 选择楼层  ViewModel
 */

public class ChoseLouCengViewModel extends Base_ViewModel {

    /**
     * Because floors and shafts share an element type, these two strings are what tells the
     * receiver which request answered.
     */
    public static class LaunchCommand{
            public static final String SUCCESS_GET_FLOOR="success_get_floor";
            public static final String SUCCESS_GET_SHAFT="success_get_shaft";
    }

    public ChoseLouCengViewModel(BaseViewModelInterface obj, FatherActivity activity) {
        super(obj, activity);
    }

    public void ChoseLouCeng(String projectid){
        JSONObject paramJson=new JSONObject();
        try {
            paramJson.put("user_id", Constant.user_id);
            paramJson.put("project_id",projectid);
            // need_back_parents is always true here; the caller cannot turn it off.
            paramJson.put("need_back_parents",true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.sendRequest(RetrofitFactory.getInstance().querylouceng(getRequestBody(paramJson,1)),
                new BaseObserver<List<ChoseLouCengBean.ContentBeanX>>(mActivity) {
                    @Override
                    protected void onSuccess(List<ChoseLouCengBean.ContentBeanX> choseLouCengBeans) {
                        my_FaSheQi.SendDircetive(LaunchCommand.SUCCESS_GET_FLOOR,choseLouCengBeans);
                    }
                },true);
    }



    /**
     * A null project_id removes the key from the body, since org.json drops a mapping when put
     * receives null.
     */
    public void choseShaft(String project_id){
        JSONObject paramJson=new JSONObject();
        try {
            paramJson.put("user_id", Constant.user_id);
            paramJson.put("project_id",project_id);
            paramJson.put("need_back_parents",true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Apart from the command string, queryShaft is the only difference from the floor request.
        this.sendRequest(RetrofitFactory.getInstance().queryShaft(getRequestBody(paramJson,1)),
                new BaseObserver<List<ChoseLouCengBean.ContentBeanX>>(mActivity) {
                    @Override
                    protected void onSuccess(List<ChoseLouCengBean.ContentBeanX> contentBeanXES) {
                        my_FaSheQi.SendDircetive(LaunchCommand.SUCCESS_GET_SHAFT,contentBeanXES);
                    }
                },true);
    }
}
