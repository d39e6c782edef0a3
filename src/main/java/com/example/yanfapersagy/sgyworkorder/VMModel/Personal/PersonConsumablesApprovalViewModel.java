/*
 * Pages through the current user's consumable outbound orders for the project in
 * Constant.project_id, ten per page. queryMyConsumableOutboundOrderList sets bean.page, sends
 * bean, and passes the response to initData, which updates consumablesApprovalList and sends one
 * directive. A refresh shows a loading status and asks for page 1, while a non-refresh asks for
 * the next page. On failure the page goes back to the value it had before the call.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.Personal;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.request.ReqPersonConsumablesApprovalBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.result.PersonConsumablesApprovalBean;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;
import java.util.List;

public class PersonConsumablesApprovalViewModel extends Base_ViewModel {

    /**
     * Request state kept between calls: page changes per call, while page_limit and project_id are
     * set once in the constructor.
     */
    public ReqPersonConsumablesApprovalBean bean = new ReqPersonConsumablesApprovalBean();
    public PersonConsumablesApprovalViewModel(BaseViewModelInterface mobject, FatherActivity activity) {
        super(mobject, activity);
        bean.page_limit = 10;
        // A null or empty global project id is stored as "", so the request never carries a null
        // project_id.
        if(!TextUtils.isEmpty(Constant.project_id)){
            bean.project_id = Constant.project_id;
        }else{
            bean.project_id = "";
        }
    }
    /**
     * Holds every page loaded since the last refresh; only initData changes it.
     */
    public List<PersonConsumablesApprovalBean> consumablesApprovalList = new ArrayList<>();

    public void queryMyConsumableOutboundOrderList(final boolean isRefresh){
        // Saved before the page moves: from page 2, a paging call requests 3, and a failure resets
        // to 2. After a failed refresh the old page stays, so the next paging call continues from
        // there.
        final int lastPage = bean.page;
        if(isRefresh){
            bean.page = 1;
            // The loading status appears only for a refresh.
            mActivity.showWithStatus("正在加载数据");
        }else{
            bean.page ++ ;
        }
        sendRequest(RetrofitFactory.getInstance().queryMyConsumableOutboundOrderList(getRequestBody(bean,1)),
                new BaseObserver<List<PersonConsumablesApprovalBean>>(mActivity){
                    @Override
                    protected void onSuccess(List<PersonConsumablesApprovalBean> towPersonConsumablesApprovalBean) {
                        // Success goes through initData, so the list update and the directive
                        // choice live in one place.
                        initData(towPersonConsumablesApprovalBean,isRefresh);
                    }
                    @Override
                    protected void onFailure(String msg) {
                        // Go back to the last loaded page so a retry asks for the page that failed.
                        bean.page = lastPage;
                        super.onFailure(msg);
                        my_FaSheQi.SendDircetive("load_failure","");
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Restores the page for thrown errors the same way as for failure
                        // messages.
                        bean.page = lastPage;
                        super.onError(e);
                        my_FaSheQi.SendDircetive("load_failure","");
                    }}, false);
    }

    /**
     * A refresh empties the list before adding. A non-empty result is appended and sends
     * load_success. A null or empty result sends no_more when earlier rows exist, or no_data when
     * the list is empty, and it never sends load_success.
     */
    public void initData(List<PersonConsumablesApprovalBean> consumableOutboundOrderModels, boolean isRefresh) {
        if(isRefresh){
            consumablesApprovalList.clear();
        }
        if(!CommonUtils.IsNull(consumableOutboundOrderModels)){
            consumablesApprovalList.addAll(consumableOutboundOrderModels);
            my_FaSheQi.SendDircetive("load_success","");
        }else{
            if(consumablesApprovalList.size() > 0){
                my_FaSheQi.SendDircetive("no_more",null);
            }else{
                my_FaSheQi.SendDircetive("no_data",null);
            }
        }
    }
}
