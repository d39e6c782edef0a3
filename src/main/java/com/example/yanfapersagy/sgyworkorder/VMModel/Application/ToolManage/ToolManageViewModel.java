/*
 * Loads a project's tool borrow-order list page by page and reports each outcome to the view as a
 * directive string. Callers set the filters once with initRequestBean. They then call
 * queryAppToolBorrowOrderList with true to reload from page 1, or with false to fetch the next
 * page. A successful response goes through initData, which either replaces or extends
 * toolManageModelList. Every call changes the shared request bean, including its page counter.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.Application.ToolManage;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ToolManage.Request.ReqToolManageList;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ToolManage.Result.ToolManageModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;
import java.util.List;

public class ToolManageViewModel extends Base_ViewModel{
    public ToolManageViewModel(BaseViewModelInterface object, FatherActivity mActivity) {
        super(object, mActivity);
    }

    /**
     * Decided on each query: true only when there is no search keyword.
     */
    private boolean isShowProgress;
    private ReqToolManageList bean;
    /**
     * Rows of every page loaded so far, read by the view. A refresh empties it before the new page
     * is added.
     */
    public List<ToolManageModel> toolManageModelList = new ArrayList<>();
    public List<ToolManageModel> copyToolManageModelList = new ArrayList<>();

    {
        bean = new ReqToolManageList();
    }

    public void initRequestBean(String project_id,String type,String keyword,int page_limit){
        bean.project_id=project_id;
        bean.type=type;
        bean.keyword=keyword;
        bean.page_limit=page_limit;
    }

    /**
     * 工程工具管理主页列表
     * @param isRefresh
     */
    public void queryAppToolBorrowOrderList(final boolean isRefresh){
        // A null or "" keyword means a plain list load, which shows the progress indicator. A
        // search with a keyword loads without it.
        isShowProgress = TextUtils.isEmpty(bean.keyword)?true:false;
        // Captured before the page changes, so both failure callbacks can roll the counter back.
        final int prevPage = bean.page;
        if(isRefresh){
            bean.page=1;
        }else{
            // Load-more moves the counter forward, for example from page 2 to page 3, before the
            // request is sent.
            bean.page++;
        }
        sendRequest(RetrofitFactory.getInstance().queryAppToolBorrowOrderList( getRequestBody(bean,1)),new BaseObserver<List<ToolManageModel>>(mActivity) {
            @Override
            protected void onSuccess(List<ToolManageModel> toolManageModels) {
                initData(toolManageModels,isRefresh);
            }
            @Override
            protected void onFailure(String msg) {
                // This restores the page held before the request, so the next load-more asks for the
                // page after the ones already shown.
                bean.page = prevPage;
                super.onFailure(msg);
                my_FaSheQi.SendDircetive("load_failure","");

            }

            @Override
            public void onError(Throwable e) {
                bean.page = prevPage;
                super.onError(e);
                my_FaSheQi.SendDircetive("load_failure","");

            }
        },isShowProgress);
    }

    /**
     * When CommonUtils.IsNull finds no rows, the directive depends on earlier rows. A refresh that
     * returns nothing leaves the list empty and sends "no_data". A load-more that returns nothing
     * after earlier pages keeps those rows and sends "no_more".
     */
    public void initData(List<ToolManageModel> toolManageModels,boolean isRefresh){
        if(isRefresh){
            toolManageModelList.clear();
        }
        if(!CommonUtils.IsNull(toolManageModels)){
            toolManageModelList.addAll(toolManageModels);
            my_FaSheQi.SendDircetive("load_success","");

        }else{
            if(toolManageModelList.size()>0){
                my_FaSheQi.SendDircetive("no_more",null);
            }else{
                my_FaSheQi.SendDircetive("no_data",null);
            }
        }
    }
}
