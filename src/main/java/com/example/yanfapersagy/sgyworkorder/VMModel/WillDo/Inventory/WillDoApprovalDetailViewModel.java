/*
 * Drives the network calls of the approval detail screen. checkRoutingExists posts the user id and
 * routing id. Only when the reply's exist_flag is "1" does it chain into getAuditTaskDetail, which
 * fetches the detail as an untyped object and converts it into a QueryAuditStreamModel sent with
 * load_success. auditStream submits the approve or reject decision with its opinion and reports
 * the outcome through the two public directive names. Results reach the screen through my_FaSheQi
 * directives, since every method returns void.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Inventory;

import com.example.yanfapersagy.sgyworkorder.Base.BaseModel;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Request.ReqInventoryAuditDetail;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Request.ReqInventoryAuditStream;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.ExistFlagModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.QueryAuditStreamListModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WillDoApprovalDetailViewModel extends Base_ViewModel {

    /**
     * Directive names sent after auditStream; public so the listener can compare against the same
     * strings.
     */
    public static final String INVENTORY_AUDIT_STREAM_SUCCESS = "INVENTORY_AUDIT_STREAM_SUCCESS";
    public static final String INVENTORY_AUDIT_STREAM_FAIL = "INVENTORY_AUDIT_STREAM_FAIL";
    /**
     * One Gson instance, reused for the JSON round trip in getAuditTaskDetail.
     */
    private Gson gson = new Gson();
    public WillDoApprovalDetailViewModel (BaseViewModelInterface baseActivity_bigtype_inf, FatherActivity base_activity ){


        super(baseActivity_bigtype_inf,base_activity);
    }

    /**
     * 查询存在标志
     */
    public void checkRoutingExists(String auditFlag_, String id_,String auditStreamId_){
        // A JSONException here is only printed, so the request still goes out with whatever keys
        // were put before it.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", Constant.user_id);
            jsonObject.put("auditRoutingId", id_);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(RetrofitFactory.getInstance().checkRoutingExists(getRequestBody(jsonObject,1)),
                new BaseObserver<ExistFlagModel>(mActivity) {
                    @Override
                    protected void onSuccess(ExistFlagModel existFlagModel) {
                        // A null reply sends no directive at all; any flag other than "1" is
                        // reported as no_data.
                        if (existFlagModel != null){
                            if ("1".equals(existFlagModel.exist_flag)){

                                // Argument order differs from checkRoutingExists: the detail call
                                // takes the stream id second and the routing id third.
                                getAuditTaskDetail(auditFlag_,auditStreamId_,id_);
                            }else {
                                my_FaSheQi.SendDircetive("no_data","");
                            }

                        }
                    }
                },true);


    }


    /**
     * 获取审批任务，页面的数据
     * @param auditFlag_ 审批标志
     * @param auditStreamId_ 申请单流水号
     * @param id_ 节点ID
     */
    private void getAuditTaskDetail(String auditFlag_, String auditStreamId_,String id_){
        ReqInventoryAuditDetail bean = new ReqInventoryAuditDetail();
        bean.auditFlag = auditFlag_;
        bean.auditStreamId = auditStreamId_;
        bean.auditRoutingId = id_;

        sendRequest(RetrofitFactory.getInstance().getAuditTaskDetail(getRequestBody(bean,1)),
                new BaseObserver<Object>(mActivity) {
            @Override
            protected void onSuccess(Object o) {
                if (o != null){
                    // The body arrives as a generic Object, so it is written back to JSON and read
                    // again as the typed model.
                    QueryAuditStreamListModel.QueryAuditStreamModel itemData = gson.fromJson(gson.toJson(o),QueryAuditStreamListModel.QueryAuditStreamModel.class);
                    if (itemData != null){
                        my_FaSheQi.SendDircetive("load_success",itemData);
                    }else {
                        my_FaSheQi.SendDircetive("load_failure",null);
                    }
                }else {
                    my_FaSheQi.SendDircetive("load_failure",null);
                }

            }
        },true);
    }

    /**
     * 库存管理/耗材申请审批/审批
     * @param auditStreamId 申请单流水号
     * @param auditNodeId 审批节点   主键，防乱序（被打回等情况）
     * @param auditRoutingId 当前审批节点 主键
     * @param auditResult 审批结果 0=被打回，1=通过
     * @param pictures 图片
     * @param describe 描述
     */
    public void auditStream(String auditStreamId,String auditNodeId,String auditRoutingId,String auditResult ,List<String> pictures,String describe){
        // Shows a progress status before the request is built and sent.
        mActivity.showWithStatus("提交中");
        ReqInventoryAuditStream bean = new ReqInventoryAuditStream();
        bean.auditStreamId = auditStreamId;
        bean.auditNodeId = auditNodeId;
        bean.auditRoutingId = auditRoutingId;
        bean.auditResult = auditResult;

        // AuditOpinion is an inner class, so it needs an enclosing instance; a separate
        // ReqInventoryAuditStream serves for that, not bean.
        ReqInventoryAuditStream.AuditOpinion auditOpinion = new ReqInventoryAuditStream().new AuditOpinion();

        // pictures and describe are passed through as given, null included.
        auditOpinion.pictures = pictures;
        auditOpinion.describe = describe;

        bean.auditOpinion = auditOpinion;

        sendRequest(RetrofitFactory.getInstance().auditStream(getRequestBody(bean,1)),
                new BaseObserver<BaseModel.Nothing>(mActivity) {
            @Override
            protected void onSuccess(BaseModel.Nothing nothing) {

                my_FaSheQi.SendDircetive(INVENTORY_AUDIT_STREAM_SUCCESS,"");
            }

            @Override
            public void onError(Throwable e) {
                // Sends FAIL without calling super.onError; onFailure is not overridden here, so
                // that path has only BaseObserver's own handling.
                my_FaSheQi.SendDircetive(INVENTORY_AUDIT_STREAM_FAIL,"");

            }
        },false);
    }

}
