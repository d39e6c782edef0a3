/*
 * Loads the inventory approval list page by page. initRequestBean fills the private request bean
 * with the audit flag, business types, project and page size. queryAuditStreamList then moves the
 * page number, posts the bean and hands the result to initData. initData keeps the gathered rows
 * in queryAuditStreamListModelList and tells the screen whether to show them, stop paging or show
 * an empty state. The page counter stays in the bean between calls and is put back when a request
 * fails.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Inventory;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Request.ReqQueryAuditStreamListModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.QueryAuditStreamListModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 库存管理-申请审批-显示申请列表
 */
public class WillDoApprovalViewModel extends Base_ViewModel {

    /**
     * Grows across pages; the screen reads it directly after load_success.
     */
    public List<QueryAuditStreamListModel.QueryAuditStreamModel> queryAuditStreamListModelList = new ArrayList<>();
    public WillDoApprovalViewModel (BaseViewModelInterface baseActivity_bigtype_inf, FatherActivity base_activity ){


        super(baseActivity_bigtype_inf,base_activity);
    }

    private ReqQueryAuditStreamListModel bean = new ReqQueryAuditStreamListModel();

    /**
     * 初始化请求参数
     */
    public void initRequestBean(String auditFlag ,List<String> businessTypeList , String projectId ,int pageSize) {
        this.bean.auditFlag = auditFlag;
        // addAll appends, so calling this twice leaves both sets of business types in the bean.
        this.bean.businessType.addAll(businessTypeList);
        this.bean.projectId = projectId;
        this.bean.pageSize = pageSize;
    }


    /**
     * 查询库存管理申请审批列表
     * @param is_refresh 刷新
     */
    public void queryAuditStreamList(boolean is_refresh){

        // Example: page 4 is loaded and a load-more moves it to 5; on failure it returns to 4, so
        // the next load-more asks for 5 again.
        final int previousPage = bean.page;
        if (is_refresh){
            //刷新
            bean.page= 1;
            // The loading status is shown only on refresh, not on load-more.
            mActivity.showWithStatus("正在加载数据");
        }else {
            ++bean.page;
        }
        sendRequest(RetrofitFactory.getInstance().queryAuditStreamList(getRequestBody(bean,1)), new BaseObserver<QueryAuditStreamListModel>(mActivity) {
            @Override
            protected void onSuccess(QueryAuditStreamListModel queryAuditStreamListModel) {
                initData(queryAuditStreamListModel.contents,is_refresh);

            }

            @Override
            protected void onFailure(String failure_str) {
                // This restores the page held before the request so the next load retries the same
                // page.
                bean.page = previousPage;
                super.onFailure(failure_str);

                my_FaSheQi.SendDircetive("load_failure","");
            }
            public void onError(Throwable e) {

                bean.page = previousPage;
                super.onError(e);

                my_FaSheQi.SendDircetive("load_failure","");
            }
        },false);
    }

    /**
     * 初始化数据
     * @param queryAuditStreamListModelList 本次查询到的数据
     * @param is_refresh 刷新
     */
    public void initData(List<QueryAuditStreamListModel.QueryAuditStreamModel> queryAuditStreamListModelList, boolean is_refresh) {



        // The parameter shadows the field, so this.queryAuditStreamListModelList is the stored
        // list and the bare name is the new page.
        if (is_refresh){
            //刷新
            this.queryAuditStreamListModelList.clear();
        }
        if (!CommonUtils.IsNull(queryAuditStreamListModelList)){
            this.queryAuditStreamListModelList.addAll(queryAuditStreamListModelList);
            my_FaSheQi.SendDircetive("load_success","");
        }else {
            // An empty page after earlier rows means the end was reached (no_more); with nothing
            // stored the result is empty (no_data). Neither case sends load_success.
            if (this.queryAuditStreamListModelList.size() > 0){
                my_FaSheQi.SendDircetive("no_more",null);
            }else {
                my_FaSheQi.SendDircetive("no_data",null);
            }
        }
    }
}
