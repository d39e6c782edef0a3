/*
 * Sends the two material and tool requests for a work order and turns each network outcome into a
 * directive through my_FaSheQi. queryMaterialOrToolsDetail posts a JSON body, then passes the
 * returned OrderPickingBean on with load_success or sends load_failure. applyMaterialOrTools posts
 * a ReqApplyMaterialOrTools and sends APPLY_MATERIAL_OR_TOOL or APPLY_MATERIAL_OR_TOOL_FAIL. The
 * two public relation-id fields are state that the caller fills in and the apply call reads.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.RenWu;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MaterielModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.ReuqestBean.ReqApplyMaterialOrTools;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.ApplyMaterialOrToolsModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.MaterielsBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.OrderPickingBean;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工单 领取物料和工具的数据
 */
public class OrderMaterialViewModel extends Base_ViewModel {
    public OrderMaterialViewModel(BaseViewModelInterface baseViewModelInterface, FatherActivity activity) {
        super(baseViewModelInterface, activity);
    }

    /**
     * Directive names the view receives after an apply request; both are sent with a null payload,
     * so the view learns only success or failure.
     */
    public static final String APPLY_MATERIAL_OR_TOOL = "APPLY_MATERIAL_OR_TOOL";
    public static final String APPLY_MATERIAL_OR_TOOL_FAIL = "APPLY_MATERIAL_OR_TOOL_FAIL";

    /**
     * Nothing in this class assigns these. applyMaterialOrTools copies materialRelationId when
     * request_type is material and toolRelationId when it is tool, so they must be set before that
     * call.
     */
    public String materialRelationId;
    public String toolRelationId;

    /**
     * 查询已经领取/归还的物料或者工具
     * @param order_id
     * @param request_type
     */
    public void queryMaterialOrToolsDetail(String order_id,String request_type) {
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", Constant.user_id);//用户id
            json.put("order_id", order_id);//工单id
            json.put("request_type", request_type);//请求类型
            // The flag is chosen by precedence: SOHO is tested before WANDA, and common is the
            // fallback when neither is set.
            if (Constant.SOHO){
                json.put("custom_flag", "SOHO");
            }else if (Constant.WANDA){
                json.put("custom_flag", "WANDA");
            }else {
                json.put("custom_flag", "common");
            }
        } catch (JSONException e) {
            // A JSONException is only printed; the request below is still sent with whatever
            // fields were put before the failure.
            e.printStackTrace();
        }

        sendRequest(RetrofitFactory.getInstance().queryMaterialOrToolsDetail(getRequestBody(json, 1)), new BaseObserver<OrderPickingBean>(mActivity) {
            @Override
            protected void onSuccess(OrderPickingBean list) {
                my_FaSheQi.SendDircetive("load_success", list);
            }

            @Override
            public void onError(Throwable e) {
                // Both error paths call super before sending load_failure with a null payload, so
                // the view gets no details of the failure.
                super.onError(e);
                my_FaSheQi.SendDircetive("load_failure", null);
            }

            @Override
            protected void onFailure(String failureMessage) {
                super.onFailure(failureMessage);
                my_FaSheQi.SendDircetive("load_failure", null);
            }
        }, true);
    }

    /**
     * 申请物料和工具
     * @param order_id 工单id
     * @param request_type 请求类型 material-物料 tool-工具
     * @param business_type 业务类型
     * @param bean 申请的物料和工具 模型
     * @param query_bean 自定义的物料和工具
     */
    public void applyMaterialOrTools(String order_id, ArrayList<MaterielsBean> bean, ArrayList<MaterielModel> query_bean, String request_type, String business_type){
        ReqApplyMaterialOrTools req = new ReqApplyMaterialOrTools();
        req.order_id = order_id;
        req.materials = bean;
        // A list that CommonUtils.IsNull rejects is replaced by a new empty list; custom_materials
        // gets no such substitution and is sent as given.
        if (CommonUtils.IsNull(req.materials)){
            req.materials = new ArrayList<>();
        }
        req.custom_materials = query_bean;
        req.request_type = request_type;

        // Any request_type other than material or tool leaves relation_id unset.
        if ("material".equals(request_type)){
            req.relation_id = materialRelationId;
        }else if ("tool".equals(request_type)){
            req.relation_id = toolRelationId;
        }

        req.business_type = business_type;

        // WANDA is tested before SOHO here, the reverse of the query method, so with both flags
        // set the query sends SOHO and the apply sends WANDA.
        if (Constant.WANDA)
            req.custom_flag = "WANDA";
        else if (Constant.SOHO)
            req.custom_flag = "SOHO";
        else
            req.custom_flag = "common";

        sendRequest(RetrofitFactory.getInstance().applyMaterialOrTools1(getRequestBody(req, 1)), new BaseObserver<ApplyMaterialOrToolsModel>(mActivity) {
            @Override
            protected void onSuccess(ApplyMaterialOrToolsModel workModel) {
                // The returned model is not passed on; only the directive name reaches the view.
                my_FaSheQi.SendDircetive(APPLY_MATERIAL_OR_TOOL, null);
            }

            @Override
            protected void onFailure(String failureMessage) {
                super.onFailure(failureMessage);
                my_FaSheQi.SendDircetive(APPLY_MATERIAL_OR_TOOL_FAIL, null);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                my_FaSheQi.SendDircetive(APPLY_MATERIAL_OR_TOOL_FAIL, null);
            }
        }, true);
    }
}
