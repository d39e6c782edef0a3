/*
 * Pages through the current user's tool borrow orders for the project in Constant.project_id, ten
 * per page. queryMyToolBorrowOrderList moves bean.page, sends bean, and hands the result to
 * initData, which fills toolManageModelList and picks the directive. A refresh shows a loading
 * status and restarts at page 1. A failure restores the page that was set before the call.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.Personal;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ToolManage.Result.ToolManageModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.request.ReqPersonConsumablesApprovalBean;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;
import java.util.List;

public class PersonBorrowApprovalViewModel extends Base_ViewModel {

    /**
     * Request state shared by all calls; the constructor sets page_limit and project_id once.
     */
    public ReqPersonConsumablesApprovalBean bean = new ReqPersonConsumablesApprovalBean();
    public PersonBorrowApprovalViewModel(BaseViewModelInterface mobject, FatherActivity activity) {
        super(mobject, activity);
        bean.page_limit = 10;
        // An empty or null project id becomes "", so project_id is never left null.
        if(!TextUtils.isEmpty(Constant.project_id)){
            bean.project_id = Constant.project_id;
        }else{
            bean.project_id = "";
        }
    }
    /**
     * Filled only by initData; the view reads it after load_success.
     */
    public List<ToolManageModel> toolManageModelList = new ArrayList<>();

    public void queryMyToolBorrowOrderList(final boolean isRefresh){
        // Saved before the page changes so a failure can restore it: page 4, then a request for 5
        // that fails, leaves page at 4. A failed refresh also goes back to the old page rather
        // than 1.
        final int lastPage = bean.page;
        if(isRefresh){
            bean.page = 1;
            // Only a refresh shows this status; paging loads do not.
            mActivity.showWithStatus("正在加载数据");
        }else{
            bean.page ++ ;
        }
        sendRequest(RetrofitFactory.getInstance().queryMyToolBorrowOrderList(getRequestBody(bean,1)),
                new BaseObserver<List<ToolManageModel>>(mActivity){
                    @Override
                    protected void onSuccess(List<ToolManageModel> towPersonConsumablesApprovalBean) {
                        initData(towPersonConsumablesApprovalBean,isRefresh);
                    }
                    @Override
                    protected void onFailure(String msg) {
                        // Go back to the last loaded page so the same page is asked for again.
                        bean.page = lastPage;
                        super.onFailure(msg);
                        my_FaSheQi.SendDircetive("load_failure","");
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Same restore as in onFailure, for exceptions the observer reports.
                        bean.page = lastPage;
                        super.onError(e);
                        my_FaSheQi.SendDircetive("load_failure","");
                    }}, false);
    }

    /**
     * Public, so callers can feed it results directly. isRefresh true empties the list first.
     * Non-empty results are appended and send load_success. An empty or null result sends no_more
     * if rows remain, otherwise no_data, and in that case load_success is not sent.
     */
    public void initData(List<ToolManageModel> toolManageModels, boolean isRefresh) {
        if(isRefresh){
            toolManageModelList.clear();
        }
        if(!CommonUtils.IsNull(toolManageModels)){
            toolManageModelList.addAll(toolManageModels);
            my_FaSheQi.SendDircetive("load_success","");
        }else{
            if(toolManageModelList.size() > 0){
                my_FaSheQi.SendDircetive("no_more",null);
            }else{
                my_FaSheQi.SendDircetive("no_data",null);
            }
        }
    }
}
