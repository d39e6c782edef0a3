/*
 * Fetches the approval flow of one consumable or tool application by its business id and exposes
 * the steps as a list for the view. queryAuditTaskStreamByBusinessId posts the user and business
 * ids. A non-empty result replaces consumableOrToolApplyProcessModelList through initData and
 * sends load_success, while an empty or null result sends no_data.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.Application.ConsumablesManage;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Result.ConsumableOrToolApplyProcessModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  耗材、工器具   申请流程
 */
public class ConsumableOrToolApplyProcessListViewModel extends Base_ViewModel {

    /**
     * Holds only the steps from the most recent non-empty response.
     */
    public List<ConsumableOrToolApplyProcessModel> consumableOrToolApplyProcessModelList = new ArrayList<>();

    public ConsumableOrToolApplyProcessListViewModel(BaseViewModelInterface bivi, FatherActivity father) {
        super(bivi, father);
    }

    /**
     * Clears the list before adding, so a repeated query replaces the steps instead of appending
     * to them.
     */
    private void initData(List<ConsumableOrToolApplyProcessModel> consumableOrToolApplyProcessModels) {
        consumableOrToolApplyProcessModelList.clear();
        consumableOrToolApplyProcessModelList.addAll(consumableOrToolApplyProcessModels);
        my_FaSheQi.SendDircetive("load_success",null);
    }

    /**
     * 查询申请流程
     * @param businessId 业务ID
     */
    public void queryAuditTaskStreamByBusinessId(String businessId) {

        // A JSONException is only logged, and the request is still sent.
        JSONObject detailsObj = new JSONObject();
        try {
            detailsObj.put("user_id", Constant.user_id);
            detailsObj.put("businessId", businessId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        sendRequest(RetrofitFactory.getInstance().queryAuditTaskStreamByBusinessId(getRequestBody(detailsObj, 1)),
                new BaseObserver<List<ConsumableOrToolApplyProcessModel>>(mActivity) {
                    @Override
                    protected void onSuccess(List<ConsumableOrToolApplyProcessModel> consumableOrToolApplyProcessModels) {
                        // An empty result sends no_data and leaves the earlier list untouched.
                        // There is no failure override, so errors get only the observer's default
                        // handling.
                        if (!CommonUtils.IsNull(consumableOrToolApplyProcessModels)) {
                            initData(consumableOrToolApplyProcessModels);
                        } else {
                            my_FaSheQi.SendDircetive("no_data", null);
                        }

                    }

                }, true);
    }

}
