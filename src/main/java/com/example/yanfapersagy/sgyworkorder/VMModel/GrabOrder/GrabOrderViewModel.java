/*
 * A view model whose only network call asks the server for a grab count and passes the resulting
 * QueryGrabCountBean on through a "load_success" directive. initUIData only clears the inherited
 * data_Array and adds no rows.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.GrabOrder;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.GrabOrderModel.QueryGrabCountBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.GrabOrderModel.RequestQueryGrabCountBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.Repair_AllModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.Repair_Model;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

public class GrabOrderViewModel extends Base_ViewModel {
    public GrabOrderViewModel(BaseViewModelInterface object, FatherActivity mActivity) {
        super(object, mActivity);
    }


    public Repair_Model repair_model;
    public Repair_AllModel repair_allModel;

    public void initUIData() {

        data_Array.clear();

    }

    /**
     * The caller fills the request bean, which is passed to getRequestBody as it is. Only success
     * is handled here, so failures follow BaseObserver's own handling.
     */
    public void sendRequest_queryGrabCount(RequestQueryGrabCountBean mRequestQueryGrabCountBean) {
        sendRequest(RetrofitFactory.getInstance().queryGrabCount(getRequestBody(mRequestQueryGrabCountBean, 1)), new BaseObserver<QueryGrabCountBean>(mActivity) {
            @Override
            protected void onSuccess(QueryGrabCountBean queryGrabCountBean) {
                // The whole bean is passed as the parameter, so the receiver gets the count object
                // rather than a plain number.
                my_FaSheQi.SendDircetive("load_success", queryGrabCountBean);
            }
        }, false);
    }

}
