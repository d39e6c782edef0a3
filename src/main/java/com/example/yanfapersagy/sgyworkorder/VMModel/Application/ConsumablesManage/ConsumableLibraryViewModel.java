/*
 * Queries one project's consumables in pages from either of two endpoints, the inventory ledger or
 * the project template list. Both share one request bean and one result list. initRequestBean
 * fills the bean's filters, each query moves the bean's page and posts it, and initData merges the
 * returned page into consumableDetailsModelList and signals the view. Because the page counter is
 * shared, switching between the two queries without a refresh continues from the other query's
 * page.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.Application.ConsumablesManage;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Request.ReqConsumableLibrary;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Result.ConsumableDetailsModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 耗材库
 * 1.查询某个项目的耗材台账
 * 2.耗材库 查询项目耗材模板列表
 */
public class ConsumableLibraryViewModel extends Base_ViewModel {

    /**
     * Built up page by page by initData. A refresh replaces it and a load-more appends to it.
     */
    public List<ConsumableDetailsModel> consumableDetailsModelList = new ArrayList<>();

    /**
     * Holds the filters and the page counter for both queries.
     */
    private ReqConsumableLibrary bean = new ReqConsumableLibrary();

    /**
     * Set at the start of each query and passed as the request's progress flag.
     */
    private boolean isShowProgress;

    public ConsumableLibraryViewModel(BaseViewModelInterface bivi, FatherActivity father) {
        super(bivi, father);
    }

    /**
     * Leaves page untouched, so the first query after this should be a refresh to start from page
     * 1.
     */
    public void initRequestBean(String project_id, String warehouse_id, String keyword, int page_limit) {
        bean.project_id = project_id;
        bean.warehouse_id = warehouse_id;
        bean.keyword = keyword;
        bean.page_limit = page_limit;
    }

    /**
     * 查询某个项目的耗材台账
     */
    public void queryInventoryList(final boolean isRefresh) {

        // The progress indicator is shown only when there is no keyword, so keyword queries run
        // without it.
        if (TextUtils.isEmpty(bean.keyword)) {
            isShowProgress = true;
        } else {
            isShowProgress = false;
        }

        // Recorded so that a failed request puts the counter back. For example, page 2 goes to 3
        // for a load-more, and a failure restores 2.
        final int previousPage = bean.page;
        if (isRefresh) {
            bean.page = 1;
        } else {
            bean.page++;
        }

        sendRequest(RetrofitFactory.getInstance().queryInventoryList(getRequestBody(bean, 1)), new BaseObserver<List<ConsumableDetailsModel>>(mActivity) {
            @Override
            protected void onSuccess(List<ConsumableDetailsModel> consumableDetailsModels) {
                // initData sends the directive itself, which is why this handler sends none.
                initData(consumableDetailsModels, isRefresh);

            }

            @Override
            protected void onFailure(String msg) {
                bean.page = previousPage;
                super.onFailure(msg);
                my_FaSheQi.SendDircetive("load_failure", "");
            }

            @Override
            public void onError(Throwable e) {
                bean.page = previousPage;
                super.onError(e);
                my_FaSheQi.SendDircetive("load_failure", "");
            }
        }, isShowProgress);
    }

    /**
     * 查询项目耗材模板列表
     */
    public void queryProjectConsumableTemplateList(final boolean isRefresh) {

        if (TextUtils.isEmpty(bean.keyword)) {
            isShowProgress = true;
        } else {
            isShowProgress = false;
        }

        final int previousPage = bean.page;
        if (isRefresh) {
            bean.page = 1;
        } else {
            bean.page++;
        }

        sendRequest(RetrofitFactory.getInstance().queryProjectConsumableTemplateList(getRequestBody(bean, 1)), new BaseObserver<List<ConsumableDetailsModel>>(mActivity) {
            @Override
            protected void onSuccess(List<ConsumableDetailsModel> consumableDetailsModels) {
                initData(consumableDetailsModels, isRefresh);

            }

            @Override
            protected void onFailure(String msg) {
                bean.page = previousPage;
                super.onFailure(msg);
                my_FaSheQi.SendDircetive("load_failure", "");
            }

            @Override
            public void onError(Throwable e) {
                bean.page = previousPage;
                super.onError(e);
                my_FaSheQi.SendDircetive("load_failure", "");
            }
        }, isShowProgress);
    }

    /**
     * @param isRefresh               是否清空缓存数据
     */
    public synchronized void initData(List<ConsumableDetailsModel> consumableDetailsModels, boolean isRefresh) {

        if (isRefresh) {
            consumableDetailsModelList.clear();
        }

        if (!CommonUtils.IsNull(consumableDetailsModels)) {

            consumableDetailsModelList.addAll(consumableDetailsModels);
            my_FaSheQi.SendDircetive("load_success", null);
        } else {
            if (consumableDetailsModelList.size() > 0) {
                my_FaSheQi.SendDircetive("no_more", null);
            } else {
                my_FaSheQi.SendDircetive("no_data", null);
            }
        }
    }
}
