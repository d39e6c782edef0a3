/*
 * Loads the work-type dictionary and the pending-order counts for the to-do screen. Work types go
 * into mList_workType, and getTitle turns them into tab titles. getTitle should be called after
 * the SUCCESS_WORK_TYPE directive, because before then the list is empty and the title array has
 * length zero. The count result is sent as "load_success", and neither request shows loading.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Order;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.OrderTypeModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Request.RequestGetOrderCountBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.GetOrderCountBean;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WillDoOrderViewModel extends Base_ViewModel {

    /**
     * Starts empty and is replaced as a whole on a successful dictionary response. getTitle reads
     * it.
     */
    public List<OrderTypeModel.Content> mList_workType = new ArrayList<>();

    public WillDoOrderViewModel(BaseViewModelInterface baseViewInterface, FatherActivity fatherActivity) {
        super(baseViewInterface, fatherActivity);
    }

    /**
     * 请求获取工单类型
     */
    public void sendRequest_getWorkType() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", Constant.user_id);
            jsonObject.put("dict_type", "work_type");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(RetrofitFactory.getInstance().queryGeneralDictByKey(getRequestBody(jsonObject, 1)), new BaseObserver<List<OrderTypeModel.Content>>(mActivity) {
            @Override
            protected void onSuccess(List<OrderTypeModel.Content> data) {
                // Assigned before the directive is sent, so a listener that calls getTitle sees
                // the new types.
                mList_workType = data;
                my_FaSheQi.SendDircetive(LaunchCommand.SUCCESS_WORK_TYPE, null);
            }

        }, false);
    }
    
    /**
     * 请求获取单据上的汇总
     */
    public void sendRequest_getOrderCount() {
        // The body is built from a fresh RequestGetOrderCountBean, so nothing from earlier screens
        // is carried over.
        sendRequest(RetrofitFactory.getInstance().getWillDoOrderCount(getRequestBody(new RequestGetOrderCountBean(), 1)), new BaseObserver<GetOrderCountBean>(mActivity) {
            @Override
            protected void onSuccess(GetOrderCountBean data) {
                my_FaSheQi.SendDircetive("load_success", data);
            }

        }, false);
    }
    /**
     * 为单据名称赋值
     */
    public String[] getTitle() {
        // Titles keep the list's order, so index j of the array matches work type j. An empty list
        // gives an empty array.
        String[] titles = new String[mList_workType.size()];
        for (int j = 0; j < mList_workType.size(); j++) {
            titles[j] = mList_workType.get(j).name;
        }
        return titles;
    }

    public String[] getNewTitle() {
        // Returns a one-element array whose only entry is null.
        return new String[1];
    }

    /**
     * Holds the directive name sent after work types load, so sender and listener share one
     * constant.
     */
    public static class LaunchCommand {
        public static final String SUCCESS_WORK_TYPE = "success_work_type";
    }
}
