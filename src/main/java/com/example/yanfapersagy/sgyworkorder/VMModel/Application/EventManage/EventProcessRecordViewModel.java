/*
 * Loads the processing records of one event. initParams stores the event id and state id in the
 * private request bean, and sendRequest_getProcessRecord posts it. On success the records replace
 * data_Array, one cell each, and "load_success" follows. Errors and failures both run the base
 * BaseObserver handling and then send "load_failure".
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.Application.EventManage;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Request.RequestEventProcessRecordBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.EventProcessRecordBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.List;

public class EventProcessRecordViewModel extends Base_ViewModel {
    public EventProcessRecordViewModel(BaseViewModelInterface my_FaSheQi, FatherActivity mActivity) {
        super(my_FaSheQi, mActivity);
    }

    private RequestEventProcessRecordBean mRequestBean = new RequestEventProcessRecordBean();

    public void initParams(String eventId, String eventStateId) {
        mRequestBean.eventId = eventId;
        mRequestBean.eventStateId = eventStateId;
    }

    /**
     * There is no paging. Each call fetches the whole record list again.
     */
    public void sendRequest_getProcessRecord() {
        sendRequest((RetrofitFactory.getInstance().queryProcessRecord(getRequestBody(mRequestBean, 1))), new BaseObserver<List<EventProcessRecordBean>>(mActivity) {
            @Override
            protected void onSuccess(List<EventProcessRecordBean> beansList) {
                initData(beansList);
                my_FaSheQi.SendDircetive("load_success","");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                my_FaSheQi.SendDircetive("load_failure","");
            }

            @Override
            protected void onFailure(String message) {
                super.onFailure(message);
                my_FaSheQi.SendDircetive("load_failure","");
            }
        }, true);
    }

    /**
     * A null or empty result returns before clear(), so the previously shown records stay while
     * "load_success" is still sent. Otherwise the list is fully replaced, and cells carry no cell
     * type.
     */
    private void initData(List<EventProcessRecordBean> beansList) {
        if(CommonUtils.IsNull(beansList)){
            return;
        }
        data_Array.clear();
        for (int i =0; i <beansList.size();i++){
            data_Array.add(new Universal_Cell_Class().set_Cell_Value(beansList.get(i)));
        }
    }
}
