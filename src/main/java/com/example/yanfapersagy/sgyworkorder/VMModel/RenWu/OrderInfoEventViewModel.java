/*
 * Fetches the field list of one event for its details screen and hands it to the view.
 * queryEventDetails builds the request from the event id and the event state id, and on success
 * sends the returned list as the payload of the "EVENT_DETAILS" directive.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.RenWu;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Request.RequestQueryCheckDetailsBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryCreateFieldsBean;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.List;

/**
 * 事件详情页的界面
 */

public class OrderInfoEventViewModel extends Base_ViewModel {
    public OrderInfoEventViewModel(BaseViewModelInterface faSheQi, FatherActivity activity) {
        super(faSheQi, activity);
    }



    public void queryEventDetails(String event_id,String eventStateId){
        RequestQueryCheckDetailsBean bean  =new RequestQueryCheckDetailsBean();
        bean.eventId=event_id;
        bean.eventStateId=eventStateId;
        sendRequest(RetrofitFactory.getInstance().queryEventDetails(getRequestBody(bean,1)), new BaseObserver<List<QueryCreateFieldsBean>>(mActivity) {
            @Override
            protected void onSuccess(List<QueryCreateFieldsBean> queryCheckDetailsBeans) {

                // The list itself is the payload, so the view gets the same instance this observer
                // received.
                my_FaSheQi.SendDircetive("EVENT_DETAILS",queryCheckDetailsBeans);
                for(QueryCreateFieldsBean  bean  : queryCheckDetailsBeans){
                    if("video".equals(bean.returnFieldKey)){

                    }else if("voice".equals(bean.returnFieldKey)){

                    }
                }

            }
        },true);
    }
}
