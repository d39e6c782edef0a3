/*
 * Loads, for one message type, a count per business type and turns them into tab titles.
 * queryCountSubByBusinessType keeps the result in models and passes it on with
 * QUERY_COUNT_SUB_SUCCESS. getTitle then reads models, so it reflects the last successful load.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.Message;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Request.ReqQueryCountSubByBusinessType;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Result.QueryCountSubByBusinessTypeModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;
import java.util.List;

public class MessageVpViewModel extends Base_ViewModel {
    /**
     * Set from the isUpdate argument on every query, before the response comes back, for the
     * listener to read.
     */
    public boolean isUpdate;
    public MessageVpViewModel(BaseViewModelInterface my_FaSheQi, FatherActivity mActivity) {
        super(my_FaSheQi, mActivity);
    }
    private List<QueryCountSubByBusinessTypeModel> models = new ArrayList<>();
    public static final String QUERY_COUNT_SUB_SUCCESS = "QUERY_COUNT_SUB_SUCCESS";
    public void queryCountSubByBusinessType(String type_code, boolean isUpdate, boolean isRefresh) {
        this.isUpdate = isUpdate;
        ReqQueryCountSubByBusinessType bean = new ReqQueryCountSubByBusinessType();
        bean.msg_type = type_code;
        sendRequest(RetrofitFactory.getInstance().queryCountSubByBusinessType(getRequestBody(bean, 1)), new BaseObserver<List<QueryCountSubByBusinessTypeModel>>(mActivity) {
            @Override
            protected void onSuccess(List<QueryCountSubByBusinessTypeModel> queryCountSubByBusinessTypeModels) {
                models = queryCountSubByBusinessTypeModels;
                my_FaSheQi.SendDircetive(QUERY_COUNT_SUB_SUCCESS, queryCountSubByBusinessTypeModels);
            }
        }, true);
    }

    /**
     * Joins each business name and its count with no separator, for example a name Repair with
     * count 3 gives "Repair3". Before any successful load models is empty and an empty array is
     * returned.
     */
    public String[] getTitle() {
        String[] titles = new String[models.size()];
        for (int i = 0; i < models.size(); i++) {
            titles[i] = models.get(i).business_name + models.get(i).Count;
        }
        return titles;
    }
}
