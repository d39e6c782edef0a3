/*
 * Fetches one bulletin for display and separately marks a bulletin as read on the server.
 * getBulletin stores the result in model before signalling, so the listener can read model as soon
 * as load_success arrives.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.Message;

import com.example.yanfapersagy.sgyworkorder.Base.BaseModel;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Request.ReqGetBulletin;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Request.ReqUpdateBulletinRecordState;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Result.GetBulletinModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

public class BulletinDetailViewModel extends Base_ViewModel {
    public BulletinDetailViewModel(BaseViewModelInterface my_FaSheQi, FatherActivity mActivity) {
        super(my_FaSheQi, mActivity);
    }

    public void updateBulletinRecordState(String bulletin_id) {
        ReqUpdateBulletinRecordState bean = new ReqUpdateBulletinRecordState();
        bean.bulletin_id = bulletin_id;
        // The record state sent is always "1"; the empty onSuccess means nothing local changes
        // after the update.
        bean.record_state = "1";
        sendRequest(RetrofitFactory.getInstance().updateBulletinRecordState(getRequestBody(bean, 1)), new BaseObserver<BaseModel.Nothing>(mActivity) {
            @Override
            protected void onSuccess(BaseModel.Nothing nothing) {

            }
        }, false);
    }

    public GetBulletinModel model;

    /**
     * A failed load leaves any earlier model unchanged.
     */
    public void getBulletin(String bulletin_id) {
        ReqGetBulletin bean = new ReqGetBulletin();
        bean.bulletin_id = bulletin_id;
        sendRequest(RetrofitFactory.getInstance().getBulletin(getRequestBody(bean, 1)), new BaseObserver<GetBulletinModel>(mActivity) {
            @Override
            protected void onSuccess(GetBulletinModel getBulletinModel) {
                // Assigned first so model is ready when the listener reacts; the directive itself
                // carries only the bulletin's state field.
                model = getBulletinModel;
                my_FaSheQi.SendDircetive("load_success", getBulletinModel.state);
            }

            // Reports load_failure with no payload and does not call the superclass handler, so
            // any default failure handling there is skipped.
            @Override
            protected void onFailure(String msg) {
                my_FaSheQi.SendDircetive("load_failure", null);
            }
        }, true);
    }
}
