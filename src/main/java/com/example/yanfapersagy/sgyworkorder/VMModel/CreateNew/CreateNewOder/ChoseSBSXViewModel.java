/*
 * Drives the major, system, equipment and attribute filter when creating an order. ShaiXuanZhuanYe
 * fetches the majors from the dictionary query. ShaiXuanSystem fetches the systems of a chosen
 * domain in a project. Results reach the view through my_FaSheQi. The system query can reply under
 * two different commands depending on a caller's flag, so the receiver can tell two uses of the
 * same request apart.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewOder;

import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseSBSXBottomBean;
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
 * 创建新工单 选择专业 系统 设备 属性  ViewModel
 */

public class ChoseSBSXViewModel extends Base_ViewModel {

    /**
     * SUCCESS_DOMAIN_SYSTEM_EQUIP carries the major list. The two system commands carry the same
     * element type, ChoseSBSXBottomBean.ContentBean, and differ only in the flag value that
     * produced them.
     */
    public static class LaunchCommand{
        public static final String SUCCESS_DOMAIN_SYSTEM_EQUIP="success_domain_system_equip";
        public static final String SUCCESS_QUERY_SYSTEM="success_query_system";
        public static final String SUCCESS_QUERY_SYSTEM_LAST="success_query_system_last";

    }

    public ChoseSBSXViewModel(BaseViewModelInterface obj, FatherActivity activity) {
        super(obj, activity);
    }

    //筛选专业
    public void ShaiXuanZhuanYe(){
        JSONObject paramJson=new JSONObject();
        try {
            paramJson.put("user_id", Constant.user_id);
            paramJson.put("dict_type","domain_require");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same endpoint and body as ChoseMajorDetailsViewModel.getMajors, but the reply is tagged
        // SUCCESS_DOMAIN_SYSTEM_EQUIP instead of "load_success".
        sendRequest(RetrofitFactory.getInstance().queryDomainSystemEquipType(getRequestBody(paramJson,1)),
                new BaseObserver<List<ChoseSBSXTopBean.ContentBean> >(mActivity) {
                    @Override
                    protected void onSuccess(List<ChoseSBSXTopBean.ContentBean> contentBeen) {
                        my_FaSheQi.SendDircetive(LaunchCommand.SUCCESS_DOMAIN_SYSTEM_EQUIP,contentBeen);
                    }
                }, true);

    }

    //筛选系统
    public void ShaiXuanSystem(String project_id,String domain,boolean get_equip){
        // domain is sent as system_domain. get_equip never goes to the server; it is captured by
        // the observer and only picks the command once the reply arrives.
        JSONObject paramJson=new JSONObject();
        try {
            paramJson.put("user_id",Constant.user_id);
            paramJson.put("project_id",project_id);
            paramJson.put("system_domain",domain);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.sendRequest(RetrofitFactory.getInstance().shaixuansystem(getRequestBody(paramJson,1)),
                new BaseObserver<List<ChoseSBSXBottomBean.ContentBean>>(mActivity) {
                    @Override
                    protected void onSuccess(List<ChoseSBSXBottomBean.ContentBean> contentBeen) {
                        // get_equip 为 true 时发送 SUCCESS_QUERY_SYSTEM_LAST，否则发送 SUCCESS_QUERY_SYSTEM
                        if (get_equip) {
                            // For example, ShaiXuanSystem(p, d, true) and ShaiXuanSystem(p, d,
                            // false) post identical bodies, and only the first is reported as
                            // SUCCESS_QUERY_SYSTEM_LAST.
                            my_FaSheQi.SendDircetive(LaunchCommand.SUCCESS_QUERY_SYSTEM_LAST,contentBeen);
                        }else {
                            my_FaSheQi.SendDircetive(LaunchCommand.SUCCESS_QUERY_SYSTEM,contentBeen);
                        }
                    }
                },true);
    }



}
