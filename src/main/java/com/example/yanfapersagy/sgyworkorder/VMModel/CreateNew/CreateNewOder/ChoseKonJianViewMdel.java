/*
 * Fetches floors and spaces for the floor/space picker of the create-order flow. ChoseLouCeng asks
 * for the floors of a project. ChoseKongJian asks for spaces tied to one object id and object
 * type. Both set need_back_parents to true. Each routes its list to the view under its own
 * LaunchCommand string, so a single listener can tell the two answers apart.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewOder;

import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseLouCengBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseSpaceBean;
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
 * 创建新工单 选择楼层/空间  ViewModel
 */

public class ChoseKonJianViewMdel extends Base_ViewModel {

    /**
     * The two strings are the only way the receiver can distinguish a floor reply from a space
     * reply, since both arrive through the same my_FaSheQi channel.
     */
    public static class LaunchCommand{
        public static final String SUCCESS_QUERY_FLOOR="success_query_floor";
        public static final String SUCCESS_QUERY_ROOM="success_query_room";
    }

    public ChoseKonJianViewMdel(BaseViewModelInterface obj, FatherActivity activity) {
        super(obj, activity);
    }

    /**
     * Sends the same endpoint and body as ChoseLouCengViewModel.ChoseLouCeng; only the command,
     * SUCCESS_QUERY_FLOOR instead of SUCCESS_GET_FLOOR, differs.
     */
    public void ChoseLouCeng(String project_id){
        JSONObject paramJson=new JSONObject();
        try {
            paramJson.put("user_id", Constant.user_id);
            paramJson.put("project_id",project_id);
            paramJson.put("need_back_parents",true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.sendRequest(RetrofitFactory.getInstance().querylouceng(getRequestBody(paramJson,1)),
                new BaseObserver<List<ChoseLouCengBean.ContentBeanX>>(mActivity) {
                    @Override
                    protected void onSuccess(List<ChoseLouCengBean.ContentBeanX> contentBeanXES) {
                         my_FaSheQi.SendDircetive(LaunchCommand.SUCCESS_QUERY_FLOOR,contentBeanXES);
                    }
        },true);

    }
    /**
     * Arguments come as obj_id, project_id, type; all are Strings, so passing them in another
     * order still compiles and puts the values under the wrong keys.
     */
    public void ChoseKongJian(String obj_id,String project_id,String type){
        JSONObject paramJson=new JSONObject();
        try {
            paramJson.put("user_id", Constant.user_id);
            paramJson.put("project_id",project_id);
            paramJson.put("obj_type",type);
            paramJson.put("obj_id",obj_id);
            paramJson.put("need_back_parents",true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.sendRequest(RetrofitFactory.getInstance().querykongjain(getRequestBody(paramJson,1)),
                new BaseObserver<List<ChoseSpaceBean.ContentBean>>(mActivity) {
                    @Override
                    protected void onSuccess(List<ChoseSpaceBean.ContentBean> contentBeen) {
                        // Space results are typed as ChoseSpaceBean.ContentBean, unlike the floor
                        // reply, which uses ChoseLouCengBean.ContentBeanX.
                        my_FaSheQi.SendDircetive(LaunchCommand.SUCCESS_QUERY_ROOM,contentBeen);
                    }
                },true);
    }
}
