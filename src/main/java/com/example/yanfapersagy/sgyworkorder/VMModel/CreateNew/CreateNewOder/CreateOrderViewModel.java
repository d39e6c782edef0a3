/*
 * Backs the create-order screen. It fetches the business-domain dictionary, the work-order types a
 * set of positions may create and the SOP control requirements, and it builds the list rows for a
 * draft. Results reach the screen through my_FaSheQi.SendDircetive under INIT_DOMAIN_SUCCESS,
 * "load_success", LaunchCommand.GET_CONTROLLER_REQUIREMENTS or "load_failure". getOrderType and
 * queryControlRequirements share "load_failure", so a listener can't tell which of them failed by
 * key alone. The domain list is not sent with its directive: it is stored in domainContents, and
 * the listener must read it from there. initData rewrites the inherited data_Array from a
 * CaoGaoBean.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewOder;

import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.BuZouBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.CaoGaoBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.OrderTypeBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewEvent.request.ReqQueryGeneralDictByKey;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewOder.Request.ReqQueryWoTypeListByPersonIdControlCode;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderPlanModel.NewOrderOrderTypeBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.OrderTypeModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateOrderViewModel extends Base_ViewModel {
    /**
     * This key is sent after domainContents is filled, with a null payload.
     */
    public static final String INIT_DOMAIN_SUCCESS = "INIT_DOMAIN_SUCCESS";

    public CreateOrderViewModel(BaseViewModelInterface object, FatherActivity activity) {
        super(object, activity);
    }

    //获取业务类型域
    public List<OrderTypeModel.Content> domainContents;
    public void queryGeneralDictByKey () {
        sendRequest(RetrofitFactory.getInstance().queryGeneralDictByKey(getRequestBody(new ReqQueryGeneralDictByKey(), 1)), new BaseObserver<List<OrderTypeModel.Content>>(mActivity) {

            @Override
            protected void onSuccess(List<OrderTypeModel.Content> contents) {
                // The list is stored before dispatching, so a listener reacting to
                // INIT_DOMAIN_SUCCESS already finds it here.
                CreateOrderViewModel.this.domainContents = contents;
                my_FaSheQi.SendDircetive(INIT_DOMAIN_SUCCESS, null);
            }

        }, true);
    }

    //处理业务 接口
    public List<OrderTypeBean.ContentBean> list = new ArrayList<>();
    /**
     * The ids become position_ids, and the request is fixed to wo_execute_type "temp" and
     * control_code "create".
     */
    public void getOrderType(ArrayList<String> ids, boolean isTurnOrder, String project_id) {

        ReqQueryWoTypeListByPersonIdControlCode req = new ReqQueryWoTypeListByPersonIdControlCode();
        req.position_ids = ids;

        req.wo_execute_type = "temp";
        req.project_id = project_id;
        req.control_code = "create";

        // repair_flag is set to "1" only when isTurnOrder is true; otherwise it keeps whatever
        // value the request object starts with.
        if (isTurnOrder) {
            req.repair_flag = "1";
        }
        sendRequest(RetrofitFactory.getInstance().getOrderType(getRequestBody(req, 1)), new BaseObserver<List<NewOrderOrderTypeBean.Content>>(mActivity) {
            @Override
            protected void onSuccess(List<NewOrderOrderTypeBean.Content> contents) {
                // The NewOrderOrderTypeBean.Content list is passed as is under "load_success", a
                // key other view models here also use for other payload types.
                my_FaSheQi.SendDircetive("load_success", contents);
            }

            @Override
            protected void onFailure(String message) {
                super.onFailure(message);
                my_FaSheQi.SendDircetive("load_failure", "");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                my_FaSheQi.SendDircetive("load_failure", "");
            }
        }, true);
    }


    //获取SOP编制要求和操作策略
    public void queryControlRequirements(String project_id) {

        JSONObject params = new JSONObject();
        try {
            params.put("user_id", Constant.user_id);
            params.put("project_id", project_id);
            params.put("dict_type", "wo_control_require");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike the other two requests, this one passes false as sendRequest's last argument and
        // reports success under GET_CONTROLLER_REQUIREMENTS instead of "load_success".
        sendRequest(RetrofitFactory.getInstance().queryControlRequirements(getRequestBody(params, 1)), new BaseObserver<List<BuZouBean.ContentBean>>(mActivity) {
            @Override
            protected void onSuccess(List<BuZouBean.ContentBean> contentBeans) {

                my_FaSheQi.SendDircetive(LaunchCommand.GET_CONTROLLER_REQUIREMENTS, contentBeans);
            }

            @Override
            protected void onFailure(String message) {
                super.onFailure(message);
                // Both failure paths send the same key with an empty-string payload, matching
                // getOrderType.
                my_FaSheQi.SendDircetive("load_failure", "");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                my_FaSheQi.SendDircetive("load_failure", "");
            }
        }, false);
    }

    public static class LaunchCommand {
        public static final String GET_CONTROLLER_REQUIREMENTS = "get_controller_requirements";
    }

    /**
     * The values are read only by callers; nothing in this class switches on them.
     */
    public enum popType {
        OrderType, OrderJinJi, OrderZhiXing, OrderStartTime, OrderEndTime, OrderPeople
    }

    /**
     * Clears data_Array and rebuilds it: one "cell1" row per entry of caoGaoBean.matters, in
     * order, then one trailing "cell2" row. For example, a draft with 3 matters yields 4 rows, the
     * last one a cell2 row with no value. A null caoGaoBean or a null matters list throws
     * NullPointerException.
     */
    public void initData(CaoGaoBean caoGaoBean) {
        data_Array.clear();

        for (int i = 0; i < caoGaoBean.matters.size(); i++) {
            Universal_Cell_Class temp = new Universal_Cell_Class().set_Cell_Value(
                    caoGaoBean.matters.get(i)
            ).set_Cell_Type("cell1");
            data_Array.add(temp);
        }
        // The cell2 row carries no value and is appended even when matters is empty, leaving it as
        // the only row.
        Universal_Cell_Class temp = new Universal_Cell_Class().set_Cell_Type("cell2");
        data_Array.add(temp);
    }
}
