/*
 * Supplies the two panes of the equipment picker. ChoseSheBeiLeftTree loads the equipment-class
 * tree for a project. ChoseSheBei loads equipment matching a building, space, domain and system.
 * Each reply is forwarded through my_FaSheQi under its own LaunchCommand, so one listener can fill
 * both lists. A filter passed as null is left out of the body, because org.json removes a key when
 * put receives null.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewOder;

import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseSheBeiBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseSheBeiRightBean;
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
 * 创建新工单 设备  ViewModel
 */

public class ChoseSheBeiViewModel extends Base_ViewModel {

    public static class LaunchCommand{
        public static final String SUCCESS_QUERY_EQUIP_CLASS="success_query_equip_class";  //获取设备分类左目录成功
        public static final String SUCCESS_QUERY_EQUIP_OBJECT="success_query_equip_object";// 获取设备成功
    }

    public ChoseSheBeiViewModel(BaseViewModelInterface obj, FatherActivity activity) {
        super(obj, activity);
    }

    //（目录树）设备分类左目录
    public void ChoseSheBeiLeftTree(String project_id){
        // Only the user and project are sent for the class tree, so it is not narrowed by
        // building, space or system.
        JSONObject paramJson=new JSONObject();
        try {
            paramJson.put("user_id",Constant.user_id);
            paramJson.put("project_id",project_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.sendRequest(RetrofitFactory.getInstance().chosesblefttree(getRequestBody(paramJson,1)),
                new BaseObserver<List<ChoseSheBeiBean.ContentBeanXX>>(mActivity) {
                    @Override
                    protected void onSuccess(List<ChoseSheBeiBean.ContentBeanXX> contentBeanX) {
                        // The tree arrives as ChoseSheBeiBean.ContentBeanXX items, a different
                        // type from the right-hand equipment list.
                        my_FaSheQi.SendDircetive(LaunchCommand.SUCCESS_QUERY_EQUIP_CLASS,contentBeanX);
                    }
                },true);
    }

    //设备右目录
    public void ChoseSheBei(String build_id,String space_id,String project_id,String domain_code,String system_id){
        // Parameters arrive as build_id, space_id, project_id, domain_code, system_id, which is
        // not the order they are put below. All are Strings, so a swapped argument still compiles
        // and filters on the wrong key.
        JSONObject paramJson=new JSONObject();
        try {
            paramJson.put("user_id",Constant.user_id);
            paramJson.put("project_id",project_id);
            paramJson.put("space_id",space_id);
            paramJson.put("build_id",build_id);
            paramJson.put("domain_code",domain_code);
            paramJson.put("system_id",system_id);
            // need_back_parents is set only for this equipment query, not for the class tree.
            paramJson.put("need_back_parents",true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.sendRequest(RetrofitFactory.getInstance().queryshebei(getRequestBody(paramJson,1)),
                new BaseObserver<List<ChoseSheBeiRightBean.ContentBean>>(mActivity) {
                    @Override
                    protected void onSuccess(List<ChoseSheBeiRightBean.ContentBean> contentBeen) {
                        my_FaSheQi.SendDircetive(LaunchCommand.SUCCESS_QUERY_EQUIP_OBJECT,contentBeen);
                    }
                },true);
    }

}
