/*
 * Keeps the paging state for the inbound-order list and adds each page's results to
 * inboundOrderModelList. initRequestBean fills the filters in bean. Each call to
 * queryAppConsumableWarehousingEntryList then either resets to page 1 or moves one page forward,
 * and sends bean as the request body. initData merges the returned page and tells the screen
 * through my_FaSheQi whether rows were loaded, no more pages exist, or the list is empty.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.Application.ConsumablesManage;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Request.ReqOutOrInBoundOrderList;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Result.InboundOrderModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;
import java.util.List;

public class InboundOrderViewModel extends Base_ViewModel {

    /**
     * Request body shared by every list query. Only the query method and its two failure handlers
     * change its page.
     */
    public ReqOutOrInBoundOrderList bean = new ReqOutOrInBoundOrderList();

    private boolean isShowProgress = false;

    public List<InboundOrderModel> inboundOrderModelList = new ArrayList<>();
    public List<InboundOrderModel> copyInboundOrderModelList = new ArrayList<>();

    public InboundOrderViewModel(BaseViewModelInterface my_FaSheQi_p, FatherActivity mActivity) {
        super(my_FaSheQi_p, mActivity);
    }

    /**
     * Sets every filter except page, which keeps its current value until the next refresh query
     * resets it to 1.
     */
    public void initRequestBean(String project_id, String type, String keyword, String warehouse_id, String status, int page_limit){
        bean.project_id = project_id;
        bean.type = type;
        bean.keyword = keyword;
        bean.warehouse_id = warehouse_id;
        bean.status = status;
        bean.page_limit = page_limit;
    }

    public void queryAppConsumableWarehousingEntryList(final boolean isRefresh){
        // The progress indicator is shown only when no keyword is set, so keyword searches run
        // without it. The flag is read when sendRequest is called below.
        if (TextUtils.isEmpty(bean.keyword)) {
            isShowProgress = true;
        }else {
            isShowProgress = false;
        }
        // Saved before the page changes, so that both failure handlers can put it back.
        final int previousPage = bean.page;
        if (isRefresh) {
            //刷新
            bean.page = 1;
        }else {
            //加载
            bean.page += 1;
        }
        sendRequest(RetrofitFactory.getInstance().queryAppConsumableWarehousingEntryList(getRequestBody(bean, 1)),
                new BaseObserver<List<InboundOrderModel>>(mActivity){

                    @Override
                    protected void onSuccess(List<InboundOrderModel> inboundOrderModels) {
                        initData(inboundOrderModels, isRefresh);
                    }

                    @Override
                    protected void onFailure(String msg) {
                        // Restore the page held before the request so the next load asks for the
                        // same page again. For example, on page 3 a load-more sends 4, and a failure
                        // returns it to 3. A failed refresh keeps the page of the rows still shown.
                        bean.page = previousPage;
                        super.onFailure(msg);
                        my_FaSheQi.SendDircetive("load_failure","");
                    }

                    @Override
                    public void onError(Throwable e) {
                        bean.page = previousPage;
                        super.onError(e);
                        // In both failure paths the load_failure directive is sent after the base
                        // handler has run.
                        my_FaSheQi.SendDircetive("load_failure","");
                    }
                }, isShowProgress);
    }

    /**
     * With isRefresh set, the earlier rows are dropped first. For example, a refresh that returns
     * 10 rows leaves 10 rows and sends load_success. A later load-more that returns an empty list
     * keeps those 10 rows and sends no_more. A refresh that returns an empty list clears
     * everything and sends no_data.
     */
    public void initData( List<InboundOrderModel> inboundOrderModels, boolean isRefresh){
        if (isRefresh) {
            inboundOrderModelList.clear();
        }
        if(!CommonUtils.IsNull(inboundOrderModels)) {
            inboundOrderModelList.addAll(inboundOrderModels);
            my_FaSheQi.SendDircetive("load_success","");
        }else {
            if (inboundOrderModelList.size() > 0) {
                my_FaSheQi.SendDircetive("no_more",null);
            }else {
                my_FaSheQi.SendDircetive("no_data",null);
            }
        }
    }

}
