/*
 * Loads the executors of one work order for the evaluation list. listWoExecutorsByOrderId sends
 * the order id, and each returned executor becomes one row in data_Array. my_FaSheQi is then told
 * "load_success", or "no_data" when CommonUtils.IsNull holds for the result.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Order;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.ListWoExecutorsByOrderIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.ReuqestBean.ReqListWoExecutorsByOrderId;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.List;

public class EvaluateViewModel extends Base_ViewModel {

    public EvaluateViewModel(BaseViewModelInterface object, FatherActivity activity) {
        super(object, activity);
    }

    /**
     * data_Array is not cleared here, so a second call appends the same executors again.
     */
    public void listWoExecutorsByOrderId(String order_id) {
        ReqListWoExecutorsByOrderId requestBean = new ReqListWoExecutorsByOrderId();
        requestBean.order_id = order_id;
        // Only onSuccess is overridden, so failure and error handling is whatever BaseObserver
        // does.
        sendRequest(RetrofitFactory.getInstance().listWoExecutorsByOrderId(getRequestBody(requestBean, 1)), new BaseObserver<List<ListWoExecutorsByOrderIdModel>>(mActivity) {
            @Override
            protected void onSuccess(List<ListWoExecutorsByOrderIdModel> listWoExecutorsByOrderIdModels) {
                if (!CommonUtils.IsNull(listWoExecutorsByOrderIdModels)) {
                    for (int i = 0; i < listWoExecutorsByOrderIdModels.size(); i++) {
                        // Each row carries the executor model itself as its cell value.
                        data_Array.add(new Universal_Cell_Class().set_Cell_Value(listWoExecutorsByOrderIdModels.get(i)));
                    }
                    my_FaSheQi.SendDircetive("load_success", null);
                } else {
                    my_FaSheQi.SendDircetive("no_data", null);
                }
            }
        }, true);
    }
}
