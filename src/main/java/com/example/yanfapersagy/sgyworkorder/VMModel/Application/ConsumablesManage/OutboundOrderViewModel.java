/*
 * Loads the consumable outbound-order list page by page, using the filters held in bean, and
 * collects the results in outboundOrderModelList. initRequestBean sets the filters.
 * queryAppConsumableOutboundOrderList resets or advances bean.page and sends the request. initData
 * merges the response and reports the outcome through my_FaSheQi directives.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.Application.ConsumablesManage;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Request.ReqOutOrInBoundOrderList;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Result.OutboundOrderModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 耗材出库单控制器
 */
public class OutboundOrderViewModel extends Base_ViewModel {

    /**
     * Recomputed on each query from bean.keyword and passed to sendRequest as its last argument.
     */
    private boolean isShowProgress = false;

    /**
     * initRequestBean does not set bean.page; only the query method changes it.
     */
    public ReqOutOrInBoundOrderList bean = new ReqOutOrInBoundOrderList();

    public List<OutboundOrderModel> outboundOrderModelList = new ArrayList<>();
    public List<OutboundOrderModel> copyOutboundOrderModelList = new ArrayList<>();



    public OutboundOrderViewModel(BaseViewModelInterface viewModelInterface, FatherActivity activity) {
        super(viewModelInterface, activity);
    }



    /**
     * @des 初始化发起耗材出库单列表请求参数
     * @param project_id 项目ID
     * @param keyword 关键字
     * @param warehouse_id 仓库ID
     * @param status 状态
     * @param page_limit 分页大小
     */
    public void initRequestBean(String project_id,String type,String keyword,String warehouse_id,String status,int page_limit){
        // Overwrites each filter field but leaves page alone, so a query with isRefresh true is
        // needed to start again from page 1.
        this.bean.project_id = project_id;
        this.bean.type = type;
        this.bean.keyword = keyword;
        this.bean.warehouse_id = warehouse_id;
        this.bean.status = status;
        this.bean.page_limit = page_limit;
    }


    /**
     * @des 耗材出库单列表
     */
    public void queryAppConsumableOutboundOrderList(final boolean isRefresh) {

        //有关键字时不显示加载进度
        if (TextUtils.isEmpty(bean.keyword)) {
            isShowProgress = true;
        } else {
            isShowProgress = false;
        }

        // Load-more increments the page before sending. On failure the previous page is restored, so the
        // next attempt asks for the same page: page 2 loaded, load-more sends 3, failure returns
        // it to 2.
        final int previousPage = bean.page;
        // previousPage is captured before the reset, so a failed refresh restores the page held
        // before it, not 1.
        if (isRefresh) {
            bean.page = 1;
        } else {
            bean.page++;
        }

        sendRequest(RetrofitFactory.getInstance().queryAppConsumableOutboundOrderList(getRequestBody(bean, 1)), new BaseObserver<List<OutboundOrderModel>>(mActivity) {

            @Override
            protected void onSuccess(List<OutboundOrderModel> resultModel) {
                initData(resultModel,isRefresh);
            }

            @Override
            protected void onFailure(String failure) {
                // The page is restored before the base handling and the "load_failure" directive,
                // so a retry sees the restored page.
                bean.page = previousPage;
                super.onFailure(failure);
                my_FaSheQi.SendDircetive("load_failure","");
            }

            @Override
            public void onError(Throwable e) {
                bean.page = previousPage;
                super.onError(e);
                my_FaSheQi.SendDircetive("load_failure","");
            }
        }, isShowProgress);


    }


    /**
     * @des 处理耗材出库单列表数据请求返回结果
     */
    public void initData(List<OutboundOrderModel> outboundOrderModels,boolean isRefresh){

        // The list is cleared before merging, so a refresh that returns nothing ends in "no_data"
        // rather than "no_more".
        if (isRefresh) {
            this.outboundOrderModelList.clear();
        }

        if (!CommonUtils.IsNull(outboundOrderModels)) {
            this.outboundOrderModelList.addAll(outboundOrderModels);
            my_FaSheQi.SendDircetive("load_success","");
        }else{
            // Example: page 1 gave 10 orders and page 2 returns an empty list; the size is 10, so
            // "no_more" is sent. A first load that returns an empty list sends "no_data".
            if (this.outboundOrderModelList.size() > 0) {
                my_FaSheQi.SendDircetive("no_more",null);
            } else {
                my_FaSheQi.SendDircetive("no_data",null);
            }
        }

    }
}
