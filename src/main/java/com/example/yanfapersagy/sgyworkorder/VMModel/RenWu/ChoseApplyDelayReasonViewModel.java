/*
 * Loads the list of reasons a user can pick from when applying for a delay, for one work type. The
 * caller calls sendRequest_getDelayReason. When the reply arrives, the reasons are added to mBeans
 * and a "load_success" directive tells the view to read mBeans.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.RenWu;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Request.RequestApplyDelayReasonBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Response.ApplyDelayReasonBean;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;
import java.util.List;

public class ChoseApplyDelayReasonViewModel extends Base_ViewModel {
    /**
     * Reasons are appended here and never cleared, so calling the request twice leaves both
     * replies in the list.
     */
    public List<ApplyDelayReasonBean> mBeans = new ArrayList<>();

    public ChoseApplyDelayReasonViewModel(BaseViewModelInterface mSuper, FatherActivity activity) {
        super(mSuper, activity);
    }

    public void sendRequest_getDelayReason(String work_type) {
        RequestApplyDelayReasonBean requestApplyDelayReasonBean = new RequestApplyDelayReasonBean();
        requestApplyDelayReasonBean.work_type = work_type;
        // The request body holds only work_type. The final true argument and the observer go to
        // the shared sendRequest in Base_ViewModel.
        sendRequest(RetrofitFactory.getInstance().queryApplyReasonList(getRequestBody(requestApplyDelayReasonBean, 1)), new BaseObserver<List<ApplyDelayReasonBean>>(mActivity) {
            @Override
            protected void onSuccess(List<ApplyDelayReasonBean> baseResponse) {
                // An empty or null reply adds nothing, but "load_success" is still sent, so the
                // view must cope with an empty mBeans.
                if (!CommonUtils.IsNull(baseResponse)) {
                    mBeans.addAll(baseResponse);
                }
                my_FaSheQi.SendDircetive("load_success", null);
            }
        }, true);
    }

    public void initUIData() {

    }
}
