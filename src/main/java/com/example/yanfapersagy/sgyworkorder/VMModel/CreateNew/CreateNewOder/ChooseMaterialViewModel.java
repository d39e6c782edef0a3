/*
 * Pages through an inventory search for materials and keeps the accumulated rows in
 * consumableDetailsModelList for the page to read. initRequestBean fills the shared
 * ReqQueryInventory before any query. queryInventoryList then sets the page number, posts the
 * bean, and passes the rows to initData, which either appends them or starts over and reports
 * load_success, no_more or no_data. On failure or error, the page number is rolled back and
 * load_failure is sent.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewOder;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewOder.Request.ReqQueryInventory;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.MaterielsBean;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;
import java.util.List;

public class ChooseMaterialViewModel extends Base_ViewModel {
    public List<MaterielsBean> consumableDetailsModelList = new ArrayList<>();
    /**
     * One request bean is reused by every call, and its page field carries the paging state from
     * one call to the next.
     */
    private ReqQueryInventory bean = new ReqQueryInventory();
    private boolean isShowProgress = false;

    public ChooseMaterialViewModel(BaseViewModelInterface object, FatherActivity activity) {
        super(object, activity);
    }

    public void initRequestBean(String request_type, String keyword, int page_limit, String project_id) {
        bean.material_keyword = keyword;
        bean.project_id = project_id;
        bean.pageSize = page_limit;
        bean.request_type = request_type;
        //custom_flag 客户定制标识，默认common
        if (Constant.WANDA) {
            bean.custom_flag = "WANDA";
        } else if (Constant.SOHO) {
            bean.custom_flag = "SOHO";
        } else {
            bean.custom_flag = "common";
        }
    }

    public void queryInventoryList(boolean isRefresh) {
        // This flag, passed as sendRequest's last argument, is true only when there is no keyword.
        if (TextUtils.isEmpty(bean.material_keyword)) {
            isShowProgress = true;
        } else {
            isShowProgress = false;
        }
        // For example, after page 3 a load-more sends page 4; if that fails, page goes back to 3,
        // so the next load-more asks for 4 again. A refresh always sends page 1.
        final int prevPage = bean.page;
        if (isRefresh) {
            bean.page = 1;
        } else {
            bean.page += 1;
        }
        sendRequest(RetrofitFactory.getInstance().queryInventory(getRequestBody(bean, 1)), new BaseObserver<ArrayList<MaterielsBean>>(mActivity) {
            @Override
            protected void onSuccess(ArrayList<MaterielsBean> consumableDetailsModels) {
                initData(consumableDetailsModels, isRefresh);
            }

            @Override
            protected void onFailure(String msg) {
                // Restores the previous page so the next load-more retries the same page.
                bean.page = prevPage;
                super.onFailure(msg);
                my_FaSheQi.SendDircetive("load_failure", "");
            }

            @Override
            public void onError(Throwable e) {
                bean.page = prevPage;
                super.onError(e);
                my_FaSheQi.SendDircetive("load_failure", "");
            }
        }, isShowProgress);
    }

    public synchronized void initData(List<MaterielsBean> consumableDetailsModels, boolean isRefresh) {
        // A refresh drops the old rows even when the new result is empty, so an empty refresh ends
        // in no_data.
        if (isRefresh) {
            consumableDetailsModelList.clear();
        }
        if (!CommonUtils.IsNull(consumableDetailsModels)) {
            consumableDetailsModelList.addAll(consumableDetailsModels);
            my_FaSheQi.SendDircetive("load_success", null);
        } else {
            // On an empty result, no_more is sent if earlier pages left rows, and no_data if the
            // list is still empty.
            if (consumableDetailsModelList.size() > 0) {
                my_FaSheQi.SendDircetive("no_more", null);
            } else {
                my_FaSheQi.SendDircetive("no_data", null);
            }
        }
    }
}
