/*
 * Loads the details of one problem application by its id and hands the parsed result to the
 * screen. Each call sends a fresh request that carries only the application id. On success, the
 * returned details model itself is forwarded as the payload of the load_success directive. This
 * class extends Base_ViewModel directly rather than the examine base, and it keeps no fields of
 * its own.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.examine;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.examine.request.ReqQueryProblemApplyDetails;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryProblemApplyDetailsModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

public class ExamineProcessViewModel extends Base_ViewModel {

    public ExamineProcessViewModel(BaseViewModelInterface itModel, FatherActivity mActivity) {
        super(itModel, mActivity);
    }

    public void queryProblemApplyDetails(String taskProblemApplyId){
        ReqQueryProblemApplyDetails bean = new ReqQueryProblemApplyDetails();
        bean.content.taskProblemApplyId = taskProblemApplyId;
        // A new request object is built on every call, so consecutive loads share no request
        // state.
        sendRequest(RetrofitFactory.getInstance().queryProblemApplyDetails(getRequestBody(bean, 1)),
                new BaseObserver<QueryProblemApplyDetailsModel>(mActivity) {
                    @Override
                    protected void onSuccess(QueryProblemApplyDetailsModel nothing) {
                        // The payload is the detail model the server returned, passed on unchanged
                        // for the screen to render.
                        my_FaSheQi.SendDircetive("load_success", nothing);
                    }
                }, true);
    }
}
